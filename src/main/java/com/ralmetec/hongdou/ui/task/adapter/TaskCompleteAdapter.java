/*
 * Lists completion records in item_task_complete rows, each showing a duration in seconds and a
 * creation time with its first five characters removed by getSub.
 */
package com.ralmetec.hongdou.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.task.bean.TaskCompleteBean;

import java.util.List;

/**
 * 任务完成 Adapter
 */

public class TaskCompleteAdapter extends RecyclerAdapter<TaskCompleteBean.ListBean> {

    public TaskCompleteAdapter(Context context, List<TaskCompleteBean.ListBean> list) {
        super(context, list, R.layout.item_task_complete);
    }

    @Override
    public void onBindView(RecyclerHolder holder, TaskCompleteBean.ListBean bean, int position) {

        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvDate = holder.getTextView(R.id.tv_date);

        // Concatenating with the seconds suffix makes the value text, so setText does not take it
        // as a resource id.
        tvTime.setText(bean.getSecond() + "秒");
        tvDate.setText(getSub(bean.getCreateTime()));
    }

    /**
     * Returns an empty string for null or empty input; otherwise substring(5) keeps everything
     * after the fifth character. For example, a 10-character string leaves its last 5, while a
     * non-empty string shorter than five characters throws.
     */
    private String getSub(String s) {
        if (!TextUtils.isEmpty(s)) {
            return s.substring(5, s.length());
        } else {
            return "";
        }
    }

}
