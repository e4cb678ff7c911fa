/*
 * Shows notices of type "公告" in a paged pull-to-refresh list and sends taps on the header items to
 * other screens. initView sets up the toolbar, the refresh header and footer, and a vertical list.
 * initEvent makes a refresh reset pIndex to 1 and a load-more raise it; both then call loadPage.
 * loadPage asks NoticeModel for a page and passes GetNoticeListSuccess as the callback. The
 * callback merges each page into noticeListBeans, which the single NoticeAdapter shares, and then
 * installs or notifies that adapter.
 */
package com.ralmetec.hongdou.ui.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.fan.FansActivity;
import com.ralmetec.hongdou.ui.userinfo.adapter.NoticeAdapter;
import com.ralmetec.hongdou.ui.userinfo.bean.NoticeListBean;
import com.ralmetec.hongdou.ui.userinfo.listener.GetNoticeListListener;
import com.ralmetec.hongdou.ui.userinfo.model.NoticeModel;
import com.ralmetec.hongdou.ui.userinfo.model.impl.NoticeImpl;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends BaseActivity implements GetNoticeListListener {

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
     * pSize is the number of rows per request. pIndex is the 1-based page number; refresh sets it
     * back to 1 and load-more raises it by one.
     */
    private int pSize = 20;
    private int pIndex = 1;


    /**
     * Source of the notice pages; each result comes back through GetNoticeListSuccess.
     */
    private NoticeModel model = new NoticeImpl();


    /**
     * Notice type sent with every request; nothing here assigns it again.
     */
    private String type = "公告";


    private NoticeAdapter adapter;
    /**
     * Backing list handed to NoticeAdapter; the callback changes it in place instead of replacing
     * it, so the adapter keeps seeing it.
     */
    private List<NoticeListBean.ListBean> noticeListBeans = new ArrayList<>();


    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("消息");



        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));


        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void initEvent() {

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested; for example, after the first page, pIndex goes from
                // 1 to 2.
                pIndex++;
                loadPage();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pIndex = 1;
                loadPage();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadPage() {
        // Sends the current pSize, pIndex and type; the method reference makes this activity's
        // GetNoticeListSuccess receive the response.
        model.handlerNoticeList(this, pSize, pIndex, type, this::GetNoticeListSuccess);
    }

    @Override
    protected void initData() {
        loadPage();
    }


    /**
     * tv_notice is bound too, but it has no case, so tapping it does nothing.
     */
    @OnClick({R.id.tv_notice, R.id.tv_zan, R.id.tv_comment, R.id.tv_fannum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zan:
                toActivity(CommentZanActivity.class);
                break;
            case R.id.tv_comment:
                toActivity(CommentActivity.class);
                break;
            case R.id.tv_fannum:
                toActivity(FansActivity.class);
                break;
        }
    }

    @Override
    public void GetNoticeListSuccess(EvcResponse<NoticeListBean> response) {
        if (response.IsSuccess) {
            NoticeListBean data = response.getData();

            // A total of 20 or fewer fits in one page of pSize 20. A zero total hides the list and
            // shows tv_empty when both views are bound; a non-zero total turns off load-more for
            // the short list.
            if (data.getTotalItemCount() <= 20) {
                if (data.getTotalItemCount() == 0) {
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        //不允许开启
                        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);

                        noticeListBeans.addAll(data.getList());
                    }
                } else {
                    //不允许开启
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);

                    noticeListBeans.addAll(data.getList());
                }
            }


            // For a later page, rows are appended when the total is non-zero. For the first page
            // the list is cleared and refilled, so it replaces any earlier rows, including those
            // appended above.
            if (pIndex > 1) {
                if (data.getTotalItemCount() != 0) {
                    noticeListBeans.addAll(data.getList());
                }
            } else {
                if (noticeListBeans != null) {
                    noticeListBeans.clear();
                }
                noticeListBeans.addAll(data.getList());

            }
            // The adapter is built once around noticeListBeans and set once, so later pages change
            // that shared list and notify the adapter.
            if (adapter == null) {
                adapter = new NoticeAdapter(this, noticeListBeans);
            }
            if (recycler != null && recycler.getAdapter() == null) {
                recycler.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The listener is set again on every response. The tapped position indexes
            // noticeListBeans, and that row's OID is sent as the "oid" extra to
            // MessageDetailActivity.
            adapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (view.getId() == R.id.relative_layout) {
                        Intent intent = new Intent(UserMessageActivity.this, MessageDetailActivity.class);
                        intent.putExtra("oid",noticeListBeans.get(position).getOID() );
                        startActivity(intent);
                    }

                }
            });

        } else {
            // Error code -10 is handled by OverdueUtil.overdueMessage; every other failure shows
            // ErrorMsg as a toast.
            if (response.getErrorCode() == -10) {
                OverdueUtil.overdueMessage(this, response.getErrorMsg());
            } else {
                CommonUtil.showToast(response.ErrorMsg);
            }

        }
    }


}
