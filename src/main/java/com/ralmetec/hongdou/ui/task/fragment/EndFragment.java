/*
 * Shows a paged task list requested with type 1, twenty per page, through MyTaskListAdapter in a
 * pull-to-refresh view. Page 1 is requested when autoRefresh fires the listener, on each pull, and
 * from setUserVisibleHint whenever the fragment becomes visible. Load-more advances pIndex only
 * while the last response reports more pages. GetTaskListSuccess keeps a single adapter, refilling
 * it for page 1 and appending later pages. An error code of -10 goes to OverdueUtil instead of a
 * toast.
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
import com.ralmetec.hongdou.ui.task.adapter.MyTaskListAdapter;
import com.ralmetec.hongdou.ui.task.bean.TaskListBean;
import com.ralmetec.hongdou.ui.task.listener.GetTaskListListener;
import com.ralmetec.hongdou.ui.task.model.TaskListImpl;
import com.ralmetec.hongdou.ui.task.model.TaskListModel;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;

import java.util.ArrayList;
import java.util.List;

public class EndFragment extends BaseFragment implements GetTaskListListener{
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The next page to request, 1-based. It is shared by the pull listener, setUserVisibleHint and
     * the response handler.
     */
    private int pIndex = 1;
    private int pSize = 20;
    private TaskListModel model;
    private TaskListBean data;
    private MyTaskListAdapter adapter;
    private List<TaskListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_end;
    }

    @Override
    protected void initView(View view) {

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // No direct request is made here; page 1 comes through onRefresh, which this autoRefresh
        // triggers.
        smartRefresh.autoRefresh();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        model = new TaskListImpl();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data is the last successful response (none before the first). With 4 total
                // pages, load-more on page 4 shows the toast and sends no request.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("没有更多任务~");
                }
                // Closes the footer right away, independent of when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always starts over from page 1.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });

    }

    private void netWork() {

        // Type 1 selects this list, and answers come back to GetTaskListSuccess.
        model.handlerTaskList(getActivity(),1,pIndex,pSize, EndFragment.this);

    }

    /**
     * Each time the fragment becomes visible it requests page 1 again, as a refresh does.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // pIndex is reset before netWork so that the response is handled as a first page.
            pIndex = 1;
            netWork();
        }
    }

    @Override
    public void GetTaskListSuccess(EvcResponse<TaskListBean> Response) {
        if(Response.IsSuccess){
            data=Response.getData();
            // The adapter is created only on the first page-1 response; later ones replace its
            // rows and reattach it. An empty page leaves tvEmpty hidden.
            if(pIndex==1){
                if(adapter==null){
                    adapter=new MyTaskListAdapter(getActivity(),data.getList(),1);
                }else{
                    // Swaps the existing adapter's rows for this page's rows instead of creating a
                    // new adapter.
                    adapter.refresh(data.getList());
                }
                if(recycler!=null){
                    recycler.setAdapter(adapter);
                }
            }else if(pIndex>1 && pIndex <= data.getCurrentPageIndex()){
                // Appends the page and redraws the whole list. For example, page 2 of 3 is added
                // when the server reports current page 2.
                adapter.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            // A failed load-more steps the page back, so the next load-more asks for it again.
            if(pIndex>1){
                pIndex--;
            }
            // -10 is the only code passed to OverdueUtil together with the message; any other code
            // just shows the message as a toast.
            if (Response.getErrorCode()==-10){
                OverdueUtil.overdueMessage(getActivity(),Response.getErrorMsg());
            }else {
                CommonUtil.showToast(Response.getErrorMsg());
            }

        }
    }
}
