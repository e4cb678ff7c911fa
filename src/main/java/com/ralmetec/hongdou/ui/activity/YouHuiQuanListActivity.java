/*
 * Lists the user's coupons. After binding, initData requests the coupon list with the Token
 * header. The first successful response creates a YHQListAdapter over the returned list, sets it
 * on the RecyclerView, and shows the empty label when the list has no items. Later responses are
 * passed to the adapter's addAll. Claiming a coupon is handled inside YHQListAdapter, not in this
 * activity.
 */
package com.ralmetec.hongdou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.CouponBean;

public class YouHuiQuanListActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
    @BindView(R.id.img_empty)
    TextView imgEmpty;
    private int pageIndex = 1;
    /**
     * Null until the first successful response; this null check chooses between building the list
     * and appending to it.
     */
    private YHQListAdapter adapter;

    @Override
    protected void initView() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(this);
        // The layout manager must be attached for the RecyclerView to lay out rows once the
        // adapter is set.
        lRecycler.setLayoutManager(mLayoutManger);

    }

    @Override
    protected void initData() {
        // The only request on this screen; the list stays empty until it returns.
        GetCouponList();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_yhq_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through YouHuiQuanListActivity_ViewBinding; they stay null
        // until this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    public void GetCouponList() {
        // Sends only the Token header, with no query parameters.
        OkGo.<CouponBean>get("https://203.0.113.1/api/coupon")
                .headers("Token", Constants.TOKEN)
                .execute(new JsonCallback<CouponBean>() {
                    @Override
                    public void onSuccess(Response<CouponBean> response) {
                        // A null body or info throws inside this try and is only printed, so the
                        // screen keeps its current state.
                        try {
                            if (adapter == null) {
                                // Only the first response sets the empty label: it shows for an
                                // empty list and is hidden otherwise.
                                if (response.body().getInfo().isEmpty()) {
                                    imgEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    imgEmpty.setVisibility(View.GONE);
                                }
                                adapter = new YHQListAdapter(YouHuiQuanListActivity.this, response.body().getInfo());
                                lRecycler.setAdapter(adapter);
                            } else if (pageIndex == 1) {
                                // Later responses append through addAll and leave the empty label
                                // as the first response set it.
                                adapter.addAll(response.body().getInfo());
                            } else {
                                adapter.addAll(response.body().getInfo());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<CouponBean> response) {
                        super.onError(response);

                    }
                });
    }

}
