/*
 * Shows a paged list of users this account follows, with pull-to-refresh and load-more. initView
 * sets up the toolbar, refresh header and footer, and a vertical list. initEvent makes refresh and
 * load-more change pIndex and call netWork, which asks the FanListModel for that page with this
 * activity as the GetFocusListener. GetFocusListSuccess merges each page into dateList, which the
 * adapter shares, so notifyDataSetChanged is enough to redraw. Row taps either unfollow through a
 * direct SetAttent request or open OtherUserInfoActivity.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.FanListDateBean;
import com.ralmetec.hongdou.ui.fan.bean.FocusStatusDateBean;
import com.ralmetec.hongdou.ui.fan.dapter.FocusListAdapter;
import com.ralmetec.hongdou.ui.fan.listener.GetFocusListener;
import com.ralmetec.hongdou.ui.fan.model.FanListModel;
import com.ralmetec.hongdou.ui.fan.model.impl.FanListImpl;
import com.ralmetec.hongdou.ui.fragment.MineFragment;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FocusListActivity extends BaseActivity implements GetFocusListener {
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
     * Page number sent to the model: 1 means the response replaces the list, and anything higher
     * means it is appended.
     */
    private int pIndex = 1;
    FanListModel model = new FanListImpl();
    private FocusListAdapter adapter;
    /**
     * Handed to the adapter by reference and changed in place with clear, addAll and remove, so
     * the adapter always shows its current contents.
     */
    List<FanListDateBean> dateList = new ArrayList<>();

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("关注");
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; the spinner is closed right after the request is issued
                // rather than in the callback.
                pIndex++;
                netWork();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes GetFocusListSuccess replace dateList instead of
                // appending to it.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        netWork();
    }

    private void netWork() {
        // The activity is passed both as context and as the listener whose GetFocusListSuccess
        // receives the page.
        model.handlerFocusList(this,pIndex,this);
    }

    @Override
    public void GetFocusListSuccess(LzyResponse<FanListDateBean> listDateBeanLzyResponse) {
        // Code 0 is success; -10 hands the server message to OverdueUtil; any other code leaves
        // the screen unchanged.
        if (listDateBeanLzyResponse.code == 0) {
            // A page shorter than 20 rows counts as the last one: a 12-row page turns off
            // load-more when the content does not fill the screen, and nothing here turns it back
            // on.
            if (listDateBeanLzyResponse.info.size() < 20) {
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            // For later pages, an empty result only shows a toast and returns early, so the
            // adapter, the event post and the click listener are all skipped.
            if (pIndex > 1) {
                if (listDateBeanLzyResponse.info.size() == 0) {
                    CommonUtil.showToast("暂无数据~");
                    return;
                }
                dateList.addAll(listDateBeanLzyResponse.info);
            } else {
                // An empty first page hides the list and shows tvEmpty; dateList is not cleared in
                // this branch.
                if (listDateBeanLzyResponse.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Clearing first keeps a refresh from duplicating rows, because the same list
                    // object is reused.
                    if (dateList.size() != 0) {
                        dateList.clear();
                    }
                    dateList.addAll(listDateBeanLzyResponse.info);
                }
            }
            if (adapter == null) {
                adapter = new FocusListAdapter(this, dateList);
            }
            // The adapter is attached on the first response only; later responses just notify it.
            // recycler can be null after the view binding is cleared.
            if (recycler != null && recycler.getAdapter() == null) {
                recycler.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The event carries this page's row count as text, for example "20", not the total
            // held in dateList.
            EventBus.getDefault().post(new MineFragment.MessageEvent(listDateBeanLzyResponse.info.size()+""));

            // The listener is set again on every successful response and reads rows from dateList
            // by the clicked position.
            adapter.setOnItemClickListener(new FocusListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_is_focus:
                            // Sends the clicked row's uid as touid, with the stored token in the
                            // Token header.
                            OkGo.<FocusStatusDateBean>post("https://203.0.113.10/api/user/SetAttent")
                                    .headers("Token", Constants.TOKEN)
                                    .params("touid", dateList.get(position).getUid())
                                    .execute(new JsonCallback<FocusStatusDateBean>() {

                                        @Override
                                        public void onSuccess(Response<FocusStatusDateBean> response) {
                                            // On code 0 the row is removed and the remaining count
                                            // is posted, so 5 rows become "4"; on any other code
                                            // nothing changes.
                                            if (response.body().getCode()==0){
                                                dateList.get(position).setStatus("0");
                                                dateList.remove(position);
                                                adapter.notifyDataSetChanged();
                                                EventBus.getDefault().post(new MineFragment.MessageEvent(dateList.size() + ""));
                                            }
                                        }
                                    });
                            break;
                        case R.id.circle_head:
                            Intent intent = new Intent(FocusListActivity.this, OtherUserInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("avatar", dateList.get(position).getHeadIcon());
                            bundle.putString("niname", dateList.get(position).getNiName());
                            bundle.putString("id", dateList.get(position).getID() + "");
                            bundle.putString("sign", dateList.get(position).getPopularizeLink());
                            bundle.putString("fanNum", dateList.get(position).getStat().getFans_count() + "");
                            bundle.putString("focusNum", dateList.get(position).getStat().getFocus_count() + "");
                            bundle.putString("friends", dateList.get(position).getStat().getFriends_count() + "");
                            bundle.putInt("uid",dateList.get(position).getUid());
                            // The status passed to the profile is fixed at "1" here, whereas
                            // FriendListActivity passes each row's own status.
                            bundle.putString("status", "1");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            break;
                    }
                }
            });
        } else if (listDateBeanLzyResponse.code == -10) {
            OverdueUtil.overdueMessage(this, listDateBeanLzyResponse.msg);
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_focus_list;
    }


}
