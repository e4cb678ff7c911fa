/*
 * Read-only detail dialog for one market scroll. The bean passed to the constructor is kept and
 * read only in onCreate, which fills six labels and wires the single button to close the dialog.
 */
package com.ralmetec.hongdou.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.task.bean.ScrollStoreBean;

/**
 * Shows one scroll of the market: its name, price, output and cycle. 知道了 closes it.
 */
public class LookScrollDetailDialog extends Dialog implements View.OnClickListener {

    private ScrollStoreBean.ListBean bean;

    public LookScrollDetailDialog(Context context, ScrollStoreBean.ListBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_look_scroll_detail);
        TextView tvName = findViewById(R.id.tv_detail_name);
        TextView tvNeed = findViewById(R.id.tv_detail_need);
        TextView tvTotal = findViewById(R.id.tv_detail_total);
        TextView tvDay = findViewById(R.id.tv_detail_day);
        TextView tvCycle = findViewById(R.id.tv_detail_cycle);
        TextView tvContribution = findViewById(R.id.tv_detail_contribution);
        findViewById(R.id.tv_detail_ok).setOnClickListener(this);

        // Each label is a fixed Chinese prefix joined to the bean value by string concatenation.
        // For example, an invest count of 100 shows as 所需红豆：100颗. The contribution line has no
        // unit.
        tvName.setText(bean.getInvestName());
        tvNeed.setText("所需红豆：" + bean.getInvestCount() + "颗");
        tvTotal.setText("总产出：" + bean.getTotalCount() + "颗");
        tvDay.setText("每日产出：" + bean.getDayCount() + "颗");
        tvCycle.setText("周期：" + bean.getMaxDay() + "天");
        tvContribution.setText("活跃度：" + bean.getContribution());
    }

    /**
     * The only view registered with this listener is the OK button, so any click closes the dialog
     * without checking the id.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
