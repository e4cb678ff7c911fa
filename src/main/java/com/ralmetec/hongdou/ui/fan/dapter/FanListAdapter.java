/*
 * Binds user rows to the item_fan_list layout. Each bind sets the nickname, loads the avatar with
 * Glide and gives the avatar a click listener. The click passes the view and the row position to
 * whatever OnItemClickListener is set, so the screen decides what a tap does.
 */
package com.ralmetec.hongdou.ui.fan.dapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.fan.bean.FanListDateBean;

import java.util.List;

/**
 * Fan / friend rows on item_fan_list: avatar and nickname; avatar taps are reported.
 */
public class FanListAdapter extends RecyclerAdapter<FanListDateBean> {
    /**
     * Hands the list and the row layout to RecyclerAdapter, which keeps them and calls onBindView
     * for each row.
     */
    public FanListAdapter(Context context, List<FanListDateBean> data) {
        super(context, data, R.layout.item_fan_list);
    }

    @Override
    public void onBindView(RecyclerHolder holder, FanListDateBean item, int position) {
        ImageView head = holder.getImageView(R.id.circle_head);
        holder.getTextView(R.id.tv_name).setText(item.getNiName());
        Glide.with(context).load(item.getHeadIcon()).into(head);
        // A new listener is set on every bind and replaces the one from the row this view showed
        // before, so a recycled view reports the position it was last bound to.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnItemClickListener is called are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * Read inside onClick at tap time, so a listener set after rows were bound still receives
     * their taps.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 自定义RecyclerView的点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
