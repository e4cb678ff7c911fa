/*
 * Shows a paged list of CommentZanDateBean entries in a pull-to-refresh RecyclerView and opens a
 * user's profile when an avatar is tapped. It follows the same flow as CommentActivity but calls
 * NoticeModel.handlerCommentZan. initEvent sends the request for page 1 and installs the refresh
 * listener; pulling down resets pIndex to 1 and pulling up increments it. GetCommentZanSuccess
 * merges each page into commentZanDateBeans, the list the adapter was built on, and pIndex at the
 * time of the response decides whether that page replaces or extends the list.
 */
package com.ralmetec.hongdou.ui.userinfo;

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
import com.ralmetec.hongdou.ui.userinfo.adapter.CommentZanAdapter;
import com.ralmetec.hongdou.ui.userinfo.bean.CommentZanDateBean;
import com.ralmetec.hongdou.ui.userinfo.listener.GetCommentZanListener;
import com.ralmetec.hongdou.ui.userinfo.model.NoticeModel;
import com.ralmetec.hongdou.ui.userinfo.model.impl.NoticeImpl;
import com.ralmetec.hongdou.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentZanActivity extends BaseActivity implements GetCommentZanListener {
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
     * Page number, starting at 1; the response handler reads it to choose between replacing and
     * appending.
     */
    private int pIndex = 1;
    /**
     * model is created along with the field, so it already exists when initEvent sends the first
     * request, even though initData is empty.
     */
    private NoticeModel model = new NoticeImpl();
    private CommentZanAdapter adapter;
    private List<CommentZanDateBean> commentZanDateBeans = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.activity_comment_fan;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("点赞");
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The first page is requested here, before the refresh listener is attached; no other
        // place requests a page without a pull.
        initDate();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pIndex is not lowered when a page comes back empty, so each later pull asks for
                // the next page number.
                pIndex++;
                initDate();
                // The footer closes as soon as the request has started, before the response comes
                // back.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pIndex = 1;
                initDate();
                refreshlayout.finishRefresh();
            }
        });

    }

    private void initDate() {
        model.handlerCommentZan(this, pIndex, this);
    }

    @Override
    public void GetCommentZanSuccess(LzyResponse<CommentZanDateBean> body) {
        // Unlike CommentActivity, there is no separate case for -10: any non-zero code only shows
        // the server message. On success no toast appears, except for an empty later page.
        if (body.code == 0) {
            // Fewer than 20 items means the last page: a 19-item page turns off load-more while
            // the content does not fill the screen, a 20-item page does not.
            if (body.info.size() < 20) {
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            if (pIndex > 1) {
                // An empty later page shows a toast and returns, so the adapter and the rows
                // already shown are left unchanged.
                if (body.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    return;
                } else {
                    commentZanDateBeans.addAll(body.info);
                }
            } else {
                // An empty first page swaps the refresh layout for tvEmpty, and nothing here swaps
                // them back.
                if (body.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Clearing first stops a pull-to-refresh from appending page 1 a second time
                    // onto the rows already shown.
                    if (commentZanDateBeans.size() != 0) {
                        commentZanDateBeans.clear();
                    }
                    commentZanDateBeans.addAll(body.info);
                }
            }
            // The adapter is created only once; after that, responses change commentZanDateBeans
            // and then notify.
            if (adapter == null) {
                adapter = new CommentZanAdapter(this, commentZanDateBeans);
            }
            // The adapter is attached on the first successful response; every later response
            // redraws the whole list instead.
            if (recycler != null && recycler.getAdapter() == null) {
                recycler.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            adapter.setOnItemClickListener(new CommentZanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only avatar taps open OtherUserInfoActivity. The bundle uses the same keys
                    // as in CommentActivity, but has no oid entry.
                    if(view.getId() == R.id.civ_head){
                        Intent intent = new Intent(CommentZanActivity.this,OtherUserInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("avatar",commentZanDateBeans.get(position).getUserinfo().getHeadIcon());
                        bundle.putString("niname",commentZanDateBeans.get(position).getUserinfo().getNiName());
                        bundle.putString("id",commentZanDateBeans.get(position).getUserinfo().getID()+"");
                        bundle.putString("sign",commentZanDateBeans.get(position).getUserinfo().getPopularizeLink());
                        bundle.putString("fanNum",commentZanDateBeans.get(position).getStat().getFans_count()+"");
                        bundle.putString("focusNum",commentZanDateBeans.get(position).getStat().getFocus_count()+"");
                        bundle.putString("friends",commentZanDateBeans.get(position).getStat().getFriends_count()+"");
                        bundle.putString("status",commentZanDateBeans.get(position).getIs_attention());
                        // uid is the only value stored as an int; every other value is a string.
                        bundle.putInt("uid",commentZanDateBeans.get(position).getUid());
                        intent.putExtra("bundle",bundle);
                        startActivity(intent);
                    }

                }
            });
        } else {
            CommonUtil.showToast(body.msg);
        }

    }
}
