/*
 * Shows the user's orders as a paged list with five filter tabs, fetched from a server and
 * rendered through OrderListAdapter in a RecyclerView wrapped by a SmartRefreshLayout. The shared
 * fields status and pageIndex together form each query. A tab click sets status and resets
 * pageIndex to 1, pull-to-refresh resets the page, and load-more increments it; each of these then
 * calls GetOrderList. On the first successful response the callback builds the adapter. After that
 * it either replaces the adapter's data (page 1) or appends to it (later pages), and toggles the
 * empty-state view.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.click.OnRecyclerOnItemClick;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.MyOrderBean;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_order_qb_1)
    LinearLayout llOrderQb1;
    @BindView(R.id.ll_order_qb_2)
    LinearLayout llOrderQb2;
    @BindView(R.id.ll_order_dfk_1)
    LinearLayout llOrderDfk1;
    @BindView(R.id.ll_order_dfk_2)
    LinearLayout llOrderDfk2;
    @BindView(R.id.ll_order_dfh_1)
    LinearLayout llOrderDfh1;
    @BindView(R.id.ll_order_dfh_2)
    LinearLayout llOrderDfh2;
    @BindView(R.id.ll_order_dsh_1)
    LinearLayout llOrderDsh1;
    @BindView(R.id.ll_order_dsh_2)
    LinearLayout llOrderDsh2;
    @BindView(R.id.ll_order_dpj_1)
    LinearLayout llOrderDpj1;
    @BindView(R.id.ll_order_dpj_2)
    LinearLayout llOrderDpj2;
    @BindView(R.id.recycler)
    RecyclerView lRecycler;
    @BindView(R.id.img_empty)
    TextView imgEmpty;
    @BindView(R.id.fl_qb)
    FrameLayout flQb;
    @BindView(R.id.fl_dfk)
    FrameLayout flDfk;
    @BindView(R.id.fl_dfh)
    FrameLayout flDfh;
    @BindView(R.id.fl_dsh)
    FrameLayout flDsh;
    @BindView(R.id.fl_dpj)
    FrameLayout flDpj;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Null until the first successful response; whether it is null decides if the callback builds
     * the adapter or updates it.
     */
    private OrderListAdapter adapter;
    /**
     * 1-based page sent as the "page" parameter; reset to 1 on resume, refresh and tab change, and
     * incremented by load-more.
     */
    private int pageIndex=1;

    /**
     * Sent as the "status" parameter: the empty string for the qb tab and "0" to "3" for the other
     * four tabs.
     */
    private String status="";
    @Override
    protected int getlayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every return to the screen makes the callback take its replace
        // branch, so the list is reloaded rather than appended to.
        pageIndex=1;
        GetOrderList();
    }
    @Override
    protected void initView() {

        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching so the callback sees pageIndex other than 1
                // and appends. For example, from page 1 this requests page 2 and adds its rows
                // below.
                pageIndex++;
                GetOrderList();
                // Called right after the request is queued, so the footer animation ends without
                // waiting for the response.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the response replaces the whole list instead of being
                // appended.
                pageIndex=1;
                GetOrderList();
                refreshLayout.finishRefresh();
            }
        });


        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OrderListActivity.this, AddressListActivity.class));
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lRecycler.setLayoutManager(linearLayoutManager);

        // The starting tab state matches the qb tab, in line with status starting as the empty
        // string: qb's "1" layout is shown and its "2" layout hidden, and the other four tabs the
        // reverse.
        llOrderQb1.setVisibility(View.VISIBLE);
        llOrderDfk1.setVisibility(View.GONE);
        llOrderDsh1.setVisibility(View.GONE);
        llOrderDfh1.setVisibility(View.GONE);
        llOrderDpj1.setVisibility(View.GONE);
        llOrderQb2.setVisibility(View.GONE);
        llOrderDfk2.setVisibility(View.VISIBLE);
        llOrderDfh2.setVisibility(View.VISIBLE);
        llOrderDsh2.setVisibility(View.VISIBLE);
        llOrderDpj2.setVisibility(View.VISIBLE);
        // Every tab handler follows the same pattern: set status, show only its own *1 layout,
        // hide only its own *2 layout, then refetch from page 1 so the old tab's rows are
        // replaced.
        flQb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status="";
                llOrderQb1.setVisibility(View.VISIBLE);
                llOrderDfk1.setVisibility(View.GONE);
                llOrderDsh1.setVisibility(View.GONE);
                llOrderDfh1.setVisibility(View.GONE);
                llOrderDpj1.setVisibility(View.GONE);
                llOrderQb2.setVisibility(View.GONE);
                llOrderDfk2.setVisibility(View.VISIBLE);
                llOrderDfh2.setVisibility(View.VISIBLE);
                llOrderDsh2.setVisibility(View.VISIBLE);
                llOrderDpj2.setVisibility(View.VISIBLE);
                pageIndex=1;
                GetOrderList();
            }
        });
        // Same pattern with status "0": the dfk layouts are flipped and the other four tabs are
        // set to their unselected state.
        flDfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status="0";
                llOrderQb1.setVisibility(View.GONE);
                llOrderDfk1.setVisibility(View.VISIBLE);
                llOrderDsh1.setVisibility(View.GONE);
                llOrderDfh1.setVisibility(View.GONE);
                llOrderDpj1.setVisibility(View.GONE);
                llOrderQb2.setVisibility(View.VISIBLE);
                llOrderDfk2.setVisibility(View.GONE);
                llOrderDfh2.setVisibility(View.VISIBLE);
                llOrderDsh2.setVisibility(View.VISIBLE);
                llOrderDpj2.setVisibility(View.VISIBLE);
                pageIndex=1;
                GetOrderList();
            }
        });
        flDfh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status="1";
                llOrderQb1.setVisibility(View.GONE);
                llOrderDfk1.setVisibility(View.GONE);
                llOrderDsh1.setVisibility(View.GONE);
                llOrderDfh1.setVisibility(View.VISIBLE);
                llOrderDpj1.setVisibility(View.GONE);
                llOrderQb2.setVisibility(View.VISIBLE);
                llOrderDfk2.setVisibility(View.VISIBLE);
                llOrderDfh2.setVisibility(View.GONE);
                llOrderDsh2.setVisibility(View.VISIBLE);
                llOrderDpj2.setVisibility(View.VISIBLE);
                pageIndex=1;
                GetOrderList();
            }
        });
        flDsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status="2";
                llOrderQb1.setVisibility(View.GONE);
                llOrderDfk1.setVisibility(View.GONE);
                llOrderDsh1.setVisibility(View.VISIBLE);
                llOrderDfh1.setVisibility(View.GONE);
                llOrderDpj1.setVisibility(View.GONE);
                llOrderQb2.setVisibility(View.VISIBLE);
                llOrderDfk2.setVisibility(View.VISIBLE);
                llOrderDfh2.setVisibility(View.VISIBLE);
                llOrderDsh2.setVisibility(View.GONE);
                llOrderDpj2.setVisibility(View.VISIBLE);
                pageIndex=1;
                GetOrderList();
            }
        });
        // Last tab, status "3". A new tab would need its layouts toggled in every other handler as
        // well as here.
        flDpj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status="3";
                llOrderQb1.setVisibility(View.GONE);
                llOrderDfk1.setVisibility(View.GONE);
                llOrderDsh1.setVisibility(View.GONE);
                llOrderDfh1.setVisibility(View.GONE);
                llOrderDpj1.setVisibility(View.VISIBLE);
                llOrderQb2.setVisibility(View.VISIBLE);
                llOrderDfk2.setVisibility(View.VISIBLE);
                llOrderDfh2.setVisibility(View.VISIBLE);
                llOrderDsh2.setVisibility(View.VISIBLE);
                llOrderDpj2.setVisibility(View.GONE);
                pageIndex=1;
                GetOrderList();
            }
        });

    }

    @Override
    protected void initData() {
        // First fetch with the field defaults: page 1 and the empty status.
        GetOrderList();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Sends an asynchronous GET with the Token header and the current status and page. The
     * callback reads pageIndex when the response arrives, not when the request was sent, so that
     * later value decides between replacing and appending.
     */
    public void GetOrderList() {
        OkGo.<MyOrderBean>get("https://203.0.113.1/api/order/myorder")
                .headers("Token", Constants.TOKEN)
                .params("status", status)
                .params("page", pageIndex+"")
                .execute(new JsonCallback<MyOrderBean>() {
                    @Override
                    public void onSuccess(Response<MyOrderBean> response) {
                        try {
                            // A response with fewer than 20 rows turns off load-more for content
                            // that does not fill the view. For example, 12 rows disables it.
                            if (response.body().getInfo().getList().size() < 20) {
                                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                            }
                            // First success: the empty view is set from the response list, the
                            // adapter is built over that list, and item clicks are wired.
                            if(adapter==null){
                                if (response.body().getInfo().getList().isEmpty()) {
                                    imgEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    imgEmpty.setVisibility(View.GONE);
                                }
                                adapter = new OrderListAdapter(OrderListActivity.this, response.body().getInfo().getList());
                                lRecycler.setAdapter(adapter);
                                adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                                    @Override
                                    protected void onItemClick(View v, int position) {
                                        // Opens OrderDetailActivity with the clicked row's id as
                                        // the string extra "oid". The row is looked up in the
                                        // adapter's current list, so the id stays right after
                                        // refreshes and appends.
                                        startActivity(new Intent(OrderListActivity.this, OrderDetailActivity.class).putExtra("oid", "" + adapter.getDataList().get(position).getId()));
                                    }
                                });
                            }else{
                                // Page 1 replaces the data and recomputes the empty view from the
                                // adapter. Later pages only append and leave the empty view as it
                                // was.
                                if(pageIndex==1){
                                    adapter.refresh(response.body().getInfo().getList());
                                    imgEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
                                }else{
                                    adapter.addAll(response.body().getInfo().getList());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while handling, such as a null body, info or list,
                            // stops handling this response and only prints the stack trace.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<MyOrderBean> response) {
                        // Errors are left to JsonCallback's own handling; the displayed list is
                        // not touched.
                        super.onError(response);
                    }
                });

    }


}
