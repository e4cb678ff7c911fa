/*
 * Fills each item_task row with one task entry: its name, dates, a produced percentage with a
 * progress bar, and a grade icon. The flag given at construction chooses, for every row, between
 * showing the due date and showing an expired notice, and it is also passed on to the
 * RecyclerAdapter constructor. Dates go through getSub, which drops their first five characters.
 */
package com.ralmetec.hongdou.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.task.bean.TaskListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * scroll滚动普通项目 Adapter
 */

public class MyTaskListAdapter extends RecyclerAdapter<TaskListBean.ListBean> {

    /**
     * Fixed for the adapter's lifetime: 0 selects the due-date line and any other value selects
     * the expired text.
     */
    private int flag;

    public MyTaskListAdapter(Context context, List<TaskListBean.ListBean> list, int flag) {
        super(context, list, R.layout.item_task, flag);
        this.flag = flag;
    }

    @Override
    public void onBindView(RecyclerHolder holder, TaskListBean.ListBean bean, int position) {

        ImageView imgScroll = holder.getImageView(R.id.img_scroll);
        TextView tvScrollName = holder.getTextView(R.id.tv_scroll_name);
        TextView tvLiveness = holder.getTextView(R.id.tv_liveness);
        TextView tvEndDate = holder.getTextView(R.id.tv_end_date);
        TextView tvLivenessEndTime = holder.getTextView(R.id.tv_liveness_end_time);
        TextView tvGetDate = holder.getTextView(R.id.tv_get_date);
        TextView tvSetOut = holder.getTextView(R.id.tv_set_out);
        ProgressBar progress = holder.getView(R.id.progress);
        TextView tvLivenessData = holder.getTextView(R.id.tv_liveness_data);


        tvScrollName.setText(bean.getInvestName());
        // Only the chosen TextView is made visible; this method never hides the other one.
        if (flag == 0) {
            tvEndDate.setVisibility(View.VISIBLE);
            tvEndDate.setText("到期时间："+getSub(bean.getRefundTime()));
        } else {
            tvLivenessData.setVisibility(View.VISIBLE);
            tvLivenessData.setText("活跃度已到期");
        }

        tvLiveness.setText("活跃度"+bean.getRebateRatio());
        tvLivenessEndTime.setText("活跃度有效期："+bean.getRebateCountTotal());
        tvGetDate.setText("领取时间：" + getSub(bean.getInvestTime()));

        int already = bean.getRebateCountAlready();
        int total = bean.getRebateCountTotal();

        // Both counts are cast to double so the division keeps its fraction. For example, 3
        // already out of 8 total gives 0.375, which shows as 37.50% with the bar at 37 because the
        // int cast truncates. A total of 0 does not throw here, since floating-point division
        // yields NaN or infinity instead.
        double ratio = (double) already / (double) total;
        double percent = ratio * 100;

        Log.e("MYADAPTER", "" + percent);
        DecimalFormat format = new DecimalFormat("0.00");
        tvSetOut.setText("已产出:" + format.format(percent) + "%");
        progress.setProgress((int) percent);

        // Grades 0 to 8 each pick their own icon; any other grade leaves the image view as it was.
        if (bean.getInvestGrade() == 0) {
            imgScroll.setImageResource(R.mipmap.icon_scroll);
        } else if (bean.getInvestGrade() == 1) {
            imgScroll.setImageResource(R.mipmap.icon_1start_scroll);
        } else if (bean.getInvestGrade() == 2) {
            imgScroll.setImageResource(R.mipmap.icon_2start_scroll);

        } else if (bean.getInvestGrade() == 3) {
            imgScroll.setImageResource(R.mipmap.icon_3start_scroll);

        } else if (bean.getInvestGrade() == 4) {
            imgScroll.setImageResource(R.mipmap.icon_4start_scroll);

        } else if (bean.getInvestGrade() == 5) {
            imgScroll.setImageResource(R.mipmap.icon_5start_scroll);
        } else if (bean.getInvestGrade() == 6) {
            imgScroll.setImageResource(R.mipmap.icon_6start_scroll);
        } else if (bean.getInvestGrade() == 7) {
            imgScroll.setImageResource(R.mipmap.icon_7start_scroll);
        } else if (bean.getInvestGrade() == 8) {
            imgScroll.setImageResource(R.mipmap.icon_8start_scroll);
        }

    }


    /**
     * Returns the text after its first five characters, or an empty string for null or empty
     * input; a non-empty string shorter than five characters makes substring throw.
     */
    private String getSub(String s) {
        if (!TextUtils.isEmpty(s)) {
            return s.substring(5, s.length());
        } else {
            return "";
        }
    }
}
