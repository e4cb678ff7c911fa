/*
 * Shows a paged list of fans in a RecyclerView inside a SmartRefreshLayout. initData sends the
 * first request. Pull-to-refresh resets pIndex to 1 and load-more raises it, and both then call
 * netWork, which asks FanListModel.handlerFanList and has the reply come back to
 * GetFanListSuccess. That callback replaces dateList for page 1 and appends to it for later pages.
 * One FanListAdapter, built over dateList, is attached once and then notified of changes, and its
 * click handler reads the same list by position.
 */
package com.ralmetec.hongdou.ui.fan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.fan.bean.FanListDateBean;
import com.ralmetec.hongdou.ui.fan.dapter.FanListAdapter;
import com.ralmetec.hongdou.ui.fan.listener.GetFanListListener;
import com.ralmetec.hongdou.ui.fan.model.FanListModel;
import com.ralmetec.hongdou.ui.fan.model.impl.FanListImpl;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity implements GetFanListListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Page number sent with each request; it starts at 1 and goes back to 1 on every refresh.
     */
    private int pIndex = 1;
    /**
     * Created at field initialisation, so each instance of this activity gets its own FanListImpl.
     */
    FanListModel model = new FanListImpl();
    private FanListAdapter adapter;
    /**
     * The adapter keeps this same list instance, so it is only cleared and refilled and never
     * reassigned; a new list here would leave the adapter showing the old one.
     */
    private List<FanListDateBean> dateList = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("粉丝");
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pIndex is raised before the request, so GetFanListSuccess sees the page number
                // that was asked for and takes the append path.
                pIndex++;
                netWork();
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts over at page 1, which sends GetFanListSuccess down the
                // replace path.
                pIndex = 1;
                netWork();
                refreshlayout.finishRefresh();
            }
        });

    }

    /**
     * The activity itself is passed as the listener, so every result lands in GetFanListSuccess.
     */
    private void netWork() {
        model.handlerFanList(FansActivity.this, pIndex, this);
    }

    @Override
    protected void initData() {
        netWork();
    }

    @Override
    public void GetFanListSuccess(LzyResponse<FanListDateBean> body) {
        // Code 0 takes the success path, -10 passes msg to OverdueUtil.overdueMessage, and any
        // other code shows msg as a toast.
        if (body.code == 0) {
            // When a page has fewer than 20 items, say 12, load-more is turned off while the list
            // does not fill the screen; nothing in this class turns it back on after a later full
            // page.
            if (body.info.size() < 20) {
                if (smartRefresh != null) {
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
            // Later pages are appended. An empty later page shows a toast and returns before the
            // adapter is touched, and pIndex keeps the number of that empty page.
            if (pIndex > 1) {
                if (body.info.size() == 0) {
                    CommonUtil.showToast("暂无数据~");
                    return;
                } else {
                    dateList.addAll(body.info);
                }
            } else {
                // An empty first page hides the list and shows tvEmpty; nothing in this class
                // makes the list visible again.
                if (body.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the contents by clearing and refilling, so the adapter keeps
                // holding the same list object.
                if (dateList.size() != 0) dateList.clear();
                dateList.addAll(body.info);
            }
            // The adapter is built only once, over dateList, and is reused for every later page.
            if (adapter == null) {
                adapter = new FanListAdapter(this, dateList);
            }
            // The first time round the recycler has no adapter, so it is attached; after that the
            // existing adapter is told the data changed.
            if (recycler != null && recycler.getAdapter() == null) {
                recycler.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // A new click listener is set on every successful response, replacing the previous
            // one; it looks items up in dateList by position, so positions must match what the
            // adapter shows.
            adapter.setOnItemClickListener(new FanListAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        // Only taps on the avatar view open the other user's page; any other view
                        // id matches no case and does nothing.
                        case R.id.circle_head:
                            Intent intent = new Intent(FansActivity.this, OtherUserInfoActivity.class);
                            Bundle bundle = new Bundle();
                            // Fields of the tapped item are copied into a Bundle: the numeric id
                            // and the stat counts become strings through + "", while uid goes in
                            // as an int. The keys must match what OtherUserInfoActivity reads.
                            bundle.putString("avatar", dateList.get(position).getHeadIcon());
                            bundle.putString("niname", dateList.get(position).getNiName());
                            bundle.putString("id", dateList.get(position).getID() + "");
                            bundle.putString("sign", dateList.get(position).getPopularizeLink());
                            bundle.putString("fanNum", dateList.get(position).getStat().getFans_count() + "");
                            bundle.putString("focusNum", dateList.get(position).getStat().getFocus_count() + "");
                            bundle.putString("friends", dateList.get(position).getStat().getFriends_count() + "");
                            bundle.putString("status", dateList.get(position).getStatus());
                            bundle.putInt("uid", dateList.get(position).getUid());

                            // The whole bundle travels under the single extra key "bundle".
                            intent.putExtra("bundle", bundle);

                            startActivity(intent);
                            break;
                    }
                }
            });

        } else if (body.code == -10) {
            OverdueUtil.overdueMessage(FansActivity.this, body.msg);
        } else CommonUtil.showToast(body.msg);
    }
}
