/*
 * Shows the result of a payment attempt. The intent's "type" extra chooses between the success
 * panel and the failure panel. The failure panel is the default when the extra is missing or
 * empty. An optional "msg" extra replaces the text of tv_content. Button clicks go through
 * onClick, which closes this screen, raises the static OrderPayActivity.isfinish flag, or, for
 * repay, opens OrderPayActivity again with the order id and pay price carried over from this
 * screen's intent.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;

public class GoodPayActivity extends BaseActivity implements View.OnClickListener {
    private ImageView btn_back;
    private Button btn_lookorder;
    private Button btn_gotomain;
    private Button btn_repay;
    private Button btn_abckorder;
    private LinearLayout ll_badPay;
    private LinearLayout ll_goodPay;
    private TextView tv_content;
    /**
     * Holds "good" or, after defaulting, "bad"; any value other than "good" also shows the failure
     * panel, because only "good" is tested.
     */
    private String type;
    /**
     * Order id from the "order_id" extra, passed on by repay so the payment screen reopens for the
     * same order.
     */
    private String orderid;
    private String order;


    @Override
    protected void initView() {
        btn_back = findViewById(R.id.btn_back);
        btn_lookorder = findViewById(R.id.btn_lookorder);
        btn_gotomain = findViewById(R.id.btn_gotomain);
        btn_repay = findViewById(R.id.btn_repay);
        btn_abckorder = findViewById(R.id.btn_abckorder);
        ll_badPay = findViewById(R.id.ll_badPay);
        ll_goodPay = findViewById(R.id.ll_goodPay);
        tv_content = findViewById(R.id.tv_content);
        btn_back.setOnClickListener(this);
        btn_lookorder.setOnClickListener(this);
        btn_gotomain.setOnClickListener(this);
        btn_repay.setOnClickListener(this);
        btn_abckorder.setOnClickListener(this);

        type = getIntent().getStringExtra("type");
        String room = getIntent().getStringExtra("room");
        // When "msg" is null or empty, the text from the layout stays.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("msg"))){
            tv_content.setText(getIntent().getStringExtra("msg"));
        }
        orderid = getIntent().getStringExtra("order_id");
        order = getIntent().getStringExtra("order");
        // The default means a missing extra shows the failure panel, and the equals call below
        // never sees null.
        if(TextUtils.isEmpty(type)){
            type = "bad";
        }
        if (type.equals("good")) {
            ll_goodPay.setVisibility(View.VISIBLE);
            ll_badPay.setVisibility(View.GONE);
        } else {
            ll_goodPay.setVisibility(View.GONE);
            ll_badPay.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_good_pay;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                OrderPayActivity.isfinish = true;
                break;

            // Only raises the flag; this screen is not finished here.
            case R.id.btn_lookorder:
                OrderPayActivity.isfinish = true;
                break;

            case R.id.btn_gotomain:
                finish();
                OrderPayActivity.isfinish = true;
                break;

            // Opens a new payment screen for the same order, passing payprice straight from this
            // intent, then closes this one without touching isfinish.
            case R.id.btn_repay:
                startActivity(new Intent(this, OrderPayActivity.class).putExtra("order_id", orderid).putExtra("payprice", getIntent().getStringExtra("payprice")));
                finish();

                break;

            case R.id.btn_abckorder:
                finish();
                OrderPayActivity.isfinish = true;
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
