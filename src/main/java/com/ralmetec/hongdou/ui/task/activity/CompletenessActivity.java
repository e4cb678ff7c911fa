/*
 * Shows the completion screen: it requests task completion data once and, on success, fills a
 * circular percentage gauge, a settlement line and a list of completed entries. The request is
 * fired from initEvent, which depends on initView having already created model. Every view field
 * is null-checked in the callback because unbind() clears them and the response can arrive later.
 */
package com.ralmetec.hongdou.ui.task.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.adapter.TaskCompleteAdapter;
import com.ralmetec.hongdou.ui.task.bean.TaskCompleteBean;
import com.ralmetec.hongdou.ui.task.listener.GetTaskCompleteListener;
import com.ralmetec.hongdou.ui.task.model.TaskListImpl;
import com.ralmetec.hongdou.ui.task.model.TaskListModel;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.view.CircleProgress;

public class CompletenessActivity extends BaseActivity implements GetTaskCompleteListener {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.progress)
    CircleProgress progress;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private TaskListModel model;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_completeness;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("完成度");
        model = new TaskListImpl();
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        model.handlerTaskComplete(this, this);
    }

    @Override
    public void GetTaskCompleteSuccess(EvcResponse<TaskCompleteBean> response) {

        if (response.IsSuccess) {
            TaskCompleteBean data = response.getData();
            //进度
            int pro = data.getInfo().getMyBrowsevideoCount();
            int total = data.getInfo().getBrowsevideoCount();
            // The gauge takes a whole percentage capped at 100: pro 3 of total 8 gives 300 / 8 =
            // 37 by integer division, pro 10 of 8 gives 100, and pro 0 gives 0 without dividing.
            if (pro == 0 && progress != null) {
                progress.setValue(0);
            } else if (pro >= total) {
                if (progress != null) {
                    progress.setValue(100);
                }
            } else if (progress != null) {
                progress.setValue(pro * 100 / total);
            }
            //完成Text
            if (tvAccounts != null) {
                // A nonzero gold total shows the settled amount; with no gold but some viewed
                // videos a pending message appears; if both are zero the text is left untouched.
                if (data.getInfo().getTotalGold() != 0D) {
                    tvAccounts.setText("今日结算：" + data.getInfo().getTotalGold() + "个");
                } else if (data.getInfo().getMyBrowsevideoCount() != 0) {
                    tvAccounts.setText("系统结算中...");
                }
            }
            // A new adapter is built on each successful response and replaces any earlier one.
            TaskCompleteAdapter completeAdapter = new TaskCompleteAdapter(this, data.getList());
            if (recycler != null) {
                recycler.setAdapter(completeAdapter);
            }
        }else {
            // Only error code -10 is handled, by passing the server's message to
            // OverdueUtil.overdueMessage; other failures leave the screen as it was.
            if (response.getErrorCode()==-10){
                OverdueUtil.overdueMessage(this, response.getErrorMsg());
            }
        }
    }
}
