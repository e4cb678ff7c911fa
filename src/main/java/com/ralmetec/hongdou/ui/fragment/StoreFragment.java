/*
 * Shows the goods on sale from a paged list request, 20 per page. initData loads page 1.
 * Pull-to-refresh resets pageIndex to 1 and reloads; pulling up increments it and loads the next
 * page. GetGoodsList builds the adapter from the first answer, then replaces the rows for page 1
 * or appends them for later pages. It turns loading more off when a page comes back short and
 * shows the empty text when no rows remain.
 */
package com.ralmetec.hongdou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.adapter.click.OnRecyclerOnItemClick;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.OrderListActivity;
import com.ralmetec.hongdou.ui.activity.ShopCarListActivity;
import com.ralmetec.hongdou.ui.activity.ShopDetailsActivity;
import com.ralmetec.hongdou.ui.fragment.model.bean.GoodsListBean;
import com.ralmetec.hongdou.utils.ImageLoaderUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 商城: the goods on sale, two to a row, a page at a time; a row opens its detail. The cart and the
 * orders are reached from the title bar.
 */
public class StoreFragment extends BaseFragment {

    private SmartRefreshLayout smartRefresh;
    private RecyclerView recycler;
    private TextView imgEmpty;
    private RecyclerAdapter<GoodsListBean.InfoBean.ListsBean> adapter;
    /**
     * Page to request. GetGoodsList reads it when sending the request and reads it again when the
     * answer arrives, to choose between replacing and appending.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView(View view) {
        smartRefresh = view.findViewById(R.id.smart_refresh);
        recycler = view.findViewById(R.id.recycler);
        imgEmpty = view.findViewById(R.id.img_empty);
        view.findViewById(R.id.tv_store_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ShopCarListActivity.class);
            }
        });
        view.findViewById(R.id.tv_store_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(OrderListActivity.class);
            }
        });
        // Two columns, so rows are laid out two per line from left to right.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request, for example from 1 to 2, so page 2 is
                // fetched and then appended.
                pageIndex++;
                GetGoodsList();
                // Called right after the request is sent, so the footer closes before the answer
                // arrives; the new rows appear when onSuccess runs.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1, so the answer replaces the rows instead of adding to them.
                pageIndex = 1;
                GetGoodsList();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First load, with pageIndex at 1; its answer creates the adapter.
        GetGoodsList();
    }

    public void GetGoodsList() {
        // Page and size are sent as text. The size of 20 must match the full-page check below,
        // which decides whether loading more stays on.
        OkGo.<GoodsListBean>get("https://203.0.113.10/api/goods/index")
                .headers("Token", Constants.TOKEN)
                .params("page", pageIndex + "")
                .params("size", 20 + "")
                .execute(new JsonCallback<GoodsListBean>() {
                    @Override
                    public void onSuccess(Response<GoodsListBean> response) {
                        // Any exception while reading the answer, such as a missing body or info,
                        // is printed and the list is left as it was.
                        try {
                            // The first successful answer always creates the adapter from the
                            // received list, whatever pageIndex is. The click handler then reads
                            // rows back from this adapter by position.
                            if (adapter == null) {
                                adapter = new RecyclerAdapter<GoodsListBean.InfoBean.ListsBean>(getActivity(), response.body().getInfo().getLists(), R.layout.item_store_goods) {
                                    @Override
                                    public void onBindView(RecyclerHolder holder, GoodsListBean.InfoBean.ListsBean item, int position) {
                                        ImageView imgGood = holder.getView(R.id.img_good);
                                        ImageLoaderUtil.getInstance().loadImage(context, item.getImage(), imgGood);
                                        holder.getTextView(R.id.tv_title).setText(item.getTitle());
                                        // The price is shown after a yen sign, so a price of 12.5
                                        // shows as ¥12.5.
                                        holder.getTextView(R.id.tv_price).setText("¥" + item.getPrice());
                                    }
                                };
                                adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                                    @Override
                                    protected void onItemClick(View v, int position) {
                                        // The goods id is turned into text and passed as the "oid"
                                        // extra to ShopDetailsActivity.
                                        startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("oid", "" + adapter.getItem(position).getId()));
                                    }
                                });
                                recycler.setAdapter(adapter);
                            } else if (pageIndex == 1) {
                                adapter.refresh(response.body().getInfo().getLists());
                            } else {
                                // Later pages are added after the existing rows.
                                adapter.addAll(response.body().getInfo().getLists());
                            }
                            // Loading more stays on only after a full page: 20 rows keep it on,
                            // while 13 rows turn it off, because a short page is taken as the last
                            // one.
                            smartRefresh.setEnableLoadMore(response.body().getInfo().getLists().size() >= 20);
                            // Based on the adapter's total, not on this page: an empty page 3
                            // after 40 rows leaves the empty text hidden.
                            imgEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
