/*
 * Binds each tracking entry of an order's express record into an item_wuliu_list row, showing the
 * entry's status text and time and marking the first row with a red dot.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.activity.bean.MyOrderExpressBean;

import java.util.List;

public class WuLiuListAdapter extends RecyclerAdapter<MyOrderExpressBean.InfoBean.ListBean> {

    /**
     * Used only to load the dot drawables in onBindView.
     */
    Context context;

    public WuLiuListAdapter(Context context, List<MyOrderExpressBean.InfoBean.ListBean> dataList) {
        super(context, dataList, R.layout.item_wuliu_list);
        this.context = context;
    }

    @Override
    public void onBindView(RecyclerHolder holder, MyOrderExpressBean.InfoBean.ListBean listBean, int position) {
        ImageView img_yuan = holder.getView(R.id.img_yuan);
        TextView tv_ADDRESS = holder.getView(R.id.tv_ADDRESS);
        TextView tv_time = holder.getView(R.id.tv_time);
        // Both branches set the background, so a recycled holder that once showed row 0 loses the
        // red dot when it is rebound to, say, position 3.
        if (position == 0) {
            img_yuan.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan_red));
        } else {
            img_yuan.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan));
        }
        // tv_ADDRESS receives the entry's status text.
        tv_ADDRESS.setText(listBean.getStatus());
        tv_time.setText(listBean.getTime());
    }
}
