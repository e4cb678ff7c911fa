/*
 * Shows a paged list of AuthenticationBean rows, fetched with the "true" flag at 20 per page, in a
 * pull-to-refresh RecyclerView. initView starts an automatic refresh. The listener set in initData
 * resets pIndex to 1 on refresh, and on load-more it moves to the next page only while the last
 * response reports more pages. Every request is answered through GetAuthenticaSuccess, which
 * rebuilds or extends the adapter. It also mirrors the rows in list so that a tap can dial the
 * tapped row's phone number.
 */
package com.ralmetec.hongdou.ui.task.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.adapter.RZAdapter;
import com.ralmetec.hongdou.ui.task.bean.AuthenticationBean;
import com.ralmetec.hongdou.ui.task.listener.GetAuthenticaListener;
import com.ralmetec.hongdou.ui.task.model.TaskListImpl;
import com.ralmetec.hongdou.ui.task.model.TaskListModel;
import com.ralmetec.hongdou.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationFragment extends BaseFragment implements GetAuthenticaListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The 1-based page that the next netWork call asks for. Load-more raises it, refresh resets it
     * to 1, and a failed later page lowers it again.
     */
    private int pIndex = 1;
    private int pSize = 20;
    private TaskListModel model;
    private AuthenticationBean data;
    private RZAdapter adapter;
    /**
     * Holds the rows received since the last first page, in the order they were shown. The tap
     * handler looks up a position here, so this list has to keep pace with the adapter.
     */
    private List<AuthenticationBean.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragmeng_authentication;
    }

    @Override
    protected void initView(View view) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // No direct request is made in this fragment's setup; page 1 comes through onRefresh,
        // which this autoRefresh triggers.
        smartRefresh.autoRefresh();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        model = new TaskListImpl();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data holds the last successful response (none before the first), and its page
                // count decides whether another page exists. With 3 total pages, load-more on page
                // 3 fails 3 > 3 and shows the toast instead of fetching.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("无更多数据~");
                }
                // Closes the footer as soon as the request is sent or refused, without waiting for
                // the response.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always starts over at page 1, whose response clears list and builds a new
                // adapter.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void netWork() {
        // Passes "true" as the second argument to handlerAuthentica. The reply comes back to this
        // fragment's GetAuthenticaSuccess.
        model.handlerAuthentica(getActivity(),"true",pIndex,pSize,AuthenticationFragment.this);
    }

    @Override
    public void GetAuthenticaSuccess(EvcResponse<AuthenticationBean> Response) {
        if (Response.IsSuccess) {
            data = Response.getData();
            // The adapter is built anew from each first page's rows, so after a refresh it holds
            // the same rows as the tap list. Later pages reach it through addAll.
            if (adapter == null || pIndex == 1) {
                adapter = new RZAdapter(getActivity(), data.getList());
            }
            // On page 1, list is cleared first. An empty first page then hides the refresh layout,
            // shows tvEmpty and returns before any tap listener is set.
            if (pIndex == 1) {
                list.clear();
                if (data.getList().size() == 0) {
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (recycler != null) {
                    recycler.setAdapter(adapter);
                }
            } else if (pIndex > 1 && pIndex <= data.getCurrentPageIndex()) {
                // A later page is appended only if pIndex is not beyond the page the server
                // reports as current. For example, pIndex 3 with current page 3 is added.
                adapter.addAll(data.getList());
            }
            // Every successful page's rows are added here, so a position tapped in the list
            // indexes the matching entry.
            list.addAll(data.getList());
            // The listener is set again after each successful page. It reads list only when
            // tapped, so it also sees rows added afterwards.
            adapter.setOnItemClickListener(new RZAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //页面跳转拨号
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position).getTel()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            // A failed response only shows its error text, and the rows stay as they were. A
            // failed load-more steps the page back, so the next load-more asks for it again.
            if (pIndex > 1) {
                pIndex--;
            }
            CommonUtil.showToast(Response.getErrorMsg());
        }
    }
}
