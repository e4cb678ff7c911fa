/*
 * Shows the delivery tracking for one order. After the layout is bound, initData fetches the
 * order's express record using the order_id extra from the launching Intent. It fills a header
 * with the carrier logo, the delivery state, and the carrier name with tracking number, plus a
 * list of tracking entries. The first successful response builds a WuLiuListAdapter and sets it on
 * the RecyclerView; any later response hands its entries to that adapter's addAll. The adapter
 * field is the state that links the request callback to the rest of the activity.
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
import com.ralmetec.hongdou.ui.activity.bean.MyOrderExpressBean;
import com.ralmetec.hongdou.utils.ImageLoaderUtil;

public class WuLiuListActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
    @BindView(R.id.img_empty)
    TextView imgEmpty;
    @BindView(R.id.img_wl_logo)
    ImageView imgWlLogo;
    @BindView(R.id.tv_wl_type)
    TextView tvWlType;
    @BindView(R.id.tv_wl_dh)
    TextView tvWlDh;
    private int pageIndex = 1;
    /**
     * Null until the first successful response; while it is null, onSuccess fills the header and
     * creates the list instead of appending to it.
     */
    private WuLiuListAdapter adapter;

    @Override
    protected void initView() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A layout manager has to be attached for the RecyclerView to lay out any rows once the
        // adapter is set.
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(this);
        lRecycler.setLayoutManager(mLayoutManger);
    }

    @Override
    protected void initData() {
        // Sends the only request on this screen; nothing from the server shows until it returns.
        GetOrderExpress();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_wuliu_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields from the window's decor view through
        // WuLiuListActivity_ViewBinding; each field stays null until this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    public void GetOrderExpress() {
        // Sends a GET with the Token header and the order_id extra; if the Intent carries no
        // order_id, getStringExtra supplies null.
        OkGo.<MyOrderExpressBean>get("https://203.0.113.1/api/order/express")
                .headers("Token", Constants.TOKEN)
                .params("order_id", getIntent().getStringExtra("order_id"))
                .execute(new JsonCallback<MyOrderExpressBean>() {
                    @Override
                    public void onSuccess(Response<MyOrderExpressBean> response) {
                        // Any exception while reading the response, for example from a null body,
                        // info or list, is caught and printed, and the screen keeps its current
                        // state.
                        try {
                            if (adapter == null) {
                                // Only the first response decides the empty label: an empty list
                                // shows it, any entries hide it.
                                if (response.body().getInfo().getList().isEmpty()) {
                                    imgEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    imgEmpty.setVisibility(View.GONE);
                                }
                                ImageLoaderUtil.getInstance().loadImage(WuLiuListActivity.this, response.body().getInfo().getLogo(), imgWlLogo);
                                // Maps the numeric delivery state to a label: 1 in transit, 2 out
                                // for delivery, 3 signed for, 4 delivery failed. Any other value
                                // leaves tvWlType with its layout text.
                                switch (response.body().getInfo().getDeliverystatus()) {
                                    case 1:
                                        tvWlType.setText("在途中");
                                        break;
                                    case 2:
                                        tvWlType.setText("派件中");
                                        break;
                                    case 3:
                                        tvWlType.setText("已签收");
                                        break;
                                    case 4:
                                        tvWlType.setText("派送失败");
                                        break;
                                }
                                // Joins the carrier name and the tracking number with one space;
                                // for example, typename "A" and express_sn "12345" give "A 12345".
                                tvWlDh.setText(response.body().getInfo().getTypename() + " " + response.body().getInfo().getExpress_sn());
                                // Creating the adapter makes the field non-null, so every later
                                // response skips the header code above.
                                adapter = new WuLiuListAdapter(WuLiuListActivity.this, response.body().getInfo().getList());
                                lRecycler.setAdapter(adapter);
                            } else if (pageIndex == 1) {
                                adapter.addAll(response.body().getInfo().getList());
                            } else {
                                adapter.addAll(response.body().getInfo().getList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Failures are handled only by JsonCallback's onError; this screen shows no
                    // message and no empty state for them.
                    @Override
                    public void onError(Response<MyOrderExpressBean> response) {
                        super.onError(response);

                    }
                });
    }

}
