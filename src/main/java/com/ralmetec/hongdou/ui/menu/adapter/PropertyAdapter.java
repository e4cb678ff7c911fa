/*
 * Binds each entry of a bill flow list into an item_property row through the shared
 * RecyclerAdapter, which holds the list and the row layout and calls onBindView for each position
 * it shows. Each row shows the order type, the change time and a signed amount.
 */
package com.ralmetec.hongdou.ui.menu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.menu.model.bean.OldBillFlowBean;

import java.util.List;

public class PropertyAdapter extends RecyclerAdapter<OldBillFlowBean.ListBean> {

    public PropertyAdapter(Context _context, List<OldBillFlowBean.ListBean> _datas) {
        super(_context, _datas, R.layout.item_property);
    }

    @Override
    public void onBindView(RecyclerHolder holder, OldBillFlowBean.ListBean bean, int position) {
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvAddProperty = holder.getTextView(R.id.tv_add_property);
        TextView tvGetType = holder.getTextView(R.id.tv_get_type);
        if (bean != null) {
            tvGetType.setText(bean.getOrderType());
            tvTime.setText(bean.getChangeTime());
            // Only the exact flow type "expend" gets a minus sign; any other value is shown as
            // income, so an amount of 20 becomes "-20" for "expend" and "+20" otherwise.
            if (bean.getFlowType().equals("expend")) {
                tvAddProperty.setText("-"+bean.getChangMoney());
            } else {
                tvAddProperty.setText("+"+bean.getChangMoney());
            }
        }
    }
}
