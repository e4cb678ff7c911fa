/*
 * Shows a paged task list requested with type 0, twenty per page. Page 1 is reloaded on a pull, or
 * when a SendMessagesEvent with the content "SCROLL" arrives over EventBus. The fragment registers
 * with the default EventBus in initView and unregisters in onDestroy, so events reach onEvent on
 * the main thread only in between. initData asks for page 1 at once and installs the pull
 * listener. GetTaskListSuccess builds a fresh adapter for each first page and appends later pages
 * while the server's current page allows.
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
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.ui.task.adapter.MyTaskListAdapter;
import com.ralmetec.hongdou.ui.task.bean.TaskListBean;
import com.ralmetec.hongdou.ui.task.listener.GetTaskListListener;
import com.ralmetec.hongdou.ui.task.model.TaskListImpl;
import com.ralmetec.hongdou.ui.task.model.TaskListModel;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IngFragment extends BaseFragment implements GetTaskListListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private int pIndex = 1;
    private int pSize = 20;
    private TaskListModel model;
    private TaskListBean data;
    private MyTaskListAdapter adapter;
    private List<TaskListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_ing;
    }

    @Override
    protected void initView(View view) {
        model = new TaskListImpl();
        // This registration is matched by the unregister in onDestroy. Registering the same object
        // twice makes EventBus throw.
        EventBus.getDefault().register(this);
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Page 1 is fetched directly here, and no autoRefresh is used.
        netWork();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data is the last successful response (none before the first). With 2 total
                // pages, load-more on page 2 shows the toast and sends no request.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("没有更多任务~");
                }
                // The footer closes at once, before any response.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendMessagesEvent event) {
        // Only "SCROLL" triggers a request, and it fetches page 1 again, as a refresh does.
        if (event.getSendContent().equals("SCROLL")){
            pIndex = 1;
            netWork();
        }
    }
    private void netWork() {

        // Type 0 selects this list, and results go to GetTaskListSuccess.
        model.handlerTaskList(getActivity(),0,pIndex,pSize,IngFragment.this);
    }


    @Override
    public void GetTaskListSuccess(EvcResponse<TaskListBean> Response) {
        if (Response.IsSuccess) {
            data = Response.getData();
            if (pIndex == 1) {
                // An empty first page only shows a toast. The empty adapter is still attached, and
                // tvEmpty is left as it is.
                if (data.getList().size() == 0) {
                    CommonUtil.showToast("暂无任务~");
                }
                // Every first page gets a new adapter, which drops the rows from earlier pages.
                adapter = new MyTaskListAdapter(getActivity(), data.getList(), 0);
                if (recycler != null) {
                    recycler.setAdapter(adapter);
                }
            } else if (pIndex > 1 && pIndex <= data.getCurrentPageIndex()) {
                // A later page is appended while pIndex is within the server's current page, and
                // then the whole list is redrawn.
                adapter.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        } else {

            // A failed load-more steps the page back, so the next load-more asks for it again.
            if (pIndex > 1) {
                pIndex--;
            }
            // -10 goes to OverdueUtil with the message, and any other code shows the message as a
            // toast.
            if (Response.getErrorCode()==-10){
                OverdueUtil.overdueMessage(getActivity(),Response.getErrorMsg());
            }else {
                CommonUtil.showToast(Response.getErrorMsg());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further SCROLL events from reaching this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
