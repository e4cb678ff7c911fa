/*
 * Binds coupons to rows showing a checkbox, the title and the discount as a negative amount, and
 * keeps at most one coupon checked across the whole list.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.activity.bean.CouponEffectiveBean;

import java.util.List;

/**
 * 优惠券列表
 */
public class OrderYHQListAdapter extends RecyclerAdapter<CouponEffectiveBean.InfoBean> {

    Context context;

    public OrderYHQListAdapter(Context ct, List<CouponEffectiveBean.InfoBean> datas) {
        super(ct, datas, R.layout.item_order_content_yhqlist);
        context = ct;
    }

    @Override
    public void onBindView(RecyclerHolder holder, CouponEffectiveBean.InfoBean listBean, int position) {
        CheckBox rb_check = holder.getView(R.id.rb_check);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        tv_title.setText(listBean.getTitle());
        tv_price.setText("-" + listBean.getDiscount_price());

        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not fire the old listener and clear the selections.
        rb_check.setOnCheckedChangeListener(null);
        rb_check.setChecked(listBean.isIscheck());
        rb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every coupon is unchecked first, then only the tapped one is set if checked. For
                // example, if A is checked and B is tapped, A becomes false, B becomes true and
                // the list redraws; unchecking B leaves nothing selected.
                for (int i = 0; i < getDataList().size(); i++) {
                    getDataList().get(i).setIscheck(false);
                }
                if (isChecked) {
                    listBean.setIscheck(true);
                }
                notifyDataSetChanged();
            }
        });


    }
}
