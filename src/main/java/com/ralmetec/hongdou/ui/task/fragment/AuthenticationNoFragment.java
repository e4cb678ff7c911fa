/*
 * Lists AuthenticationBean rows requested with the "false" flag, 20 per page, in a pull-to-refresh
 * RecyclerView backed by UnRZAdapter. initView creates the model, and initData requests page 1 at
 * once and then installs the pull listener. In that listener, refresh restarts at page 1, and
 * load-more moves on only while the last response reports more pages. GetAuthenticaSuccess
 * receives every response: it builds a new adapter for a first page and appends rows to the
 * adapter for later pages.
 */
package com.ralmetec.hongdou.ui.task.fragment;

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
import com.ralmetec.hongdou.ui.task.adapter.UnRZAdapter;
import com.ralmetec.hongdou.ui.task.bean.AuthenticationBean;
import com.ralmetec.hongdou.ui.task.listener.GetAuthenticaListener;
import com.ralmetec.hongdou.ui.task.model.TaskListImpl;
import com.ralmetec.hongdou.ui.task.model.TaskListModel;
import com.ralmetec.hongdou.utils.CommonUtil;

/**
 * 未认证
 */
public class AuthenticationNoFragment extends BaseFragment implements GetAuthenticaListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The 1-based page for the next request. Load-more raises it, refresh resets it, and a failed
     * later page lowers it again.
     */
    private int pIndex = 1;
    private int pSize = 20;
    private TaskListModel model;
    private AuthenticationBean data;
    private UnRZAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_authentication_no;
    }

    @Override
    protected void initView(View view) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // netWork uses model, so model must be set before the first netWork call in initData.
        model = new TaskListImpl();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first page is fetched here directly, before the pull listener exists, and no
        // autoRefresh is started.
        netWork();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data is the last successful response (none before the first). With 2 total
                // pages, load-more after page 2 shows the toast and sends no request.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("无更多数据~");
                }
                // The footer is closed at once, whether or not a request went out.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void netWork() {
        // Passes "false" as the second argument to handlerAuthentica. Replies arrive in
        // GetAuthenticaSuccess.
        model.handlerAuthentica(getActivity(),"false",pIndex,pSize,AuthenticationNoFragment.this);
    }

    @Override
    public void GetAuthenticaSuccess(EvcResponse<AuthenticationBean> Response) {
        if (Response.IsSuccess) {
            data = Response.getData();
            // The adapter is built anew from each first page's rows, so a refresh replaces them,
            // and later pages are appended with addAll.
            if (adapter == null || pIndex == 1) {
                adapter = new UnRZAdapter(getContext(), Response.getData().getList());
            }
            if (pIndex == 1) {
                // An empty first page hides the refresh layout, shows tvEmpty and returns without
                // attaching the new adapter.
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
                // A later page is appended only while pIndex is not past the server's current
                // page. For example, pIndex 2 with current page 2 is added.
                adapter.addAll(data.getList());
            }
        } else {
            // A failure only shows the error text. A failed load-more steps the page back, so the
            // next load-more asks for it again.
            if (pIndex > 1) {
                pIndex--;
            }
            CommonUtil.showToast(Response.getErrorMsg());
        }
    }
}
