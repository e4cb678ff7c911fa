/*
 * Binds followed users to the item_focus_list layout. The avatar and the unfollow button share one
 * click listener, which passes the view and the row position to the screen.
 */
package com.ralmetec.hongdou.ui.fan.dapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.fan.bean.FanListDateBean;

import java.util.List;

/**
 * Follow rows on item_focus_list: avatar, nickname and the unfollow button; taps on the avatar and
 * on the button are reported. The caller's list is kept, so removing from it and notifying
 * updates the rows.
 */
public class FocusListAdapter extends RecyclerAdapter<FanListDateBean> {
    public FocusListAdapter(Context context, List<FanListDateBean> data) {
        super(context, data, R.layout.item_focus_list);
    }

    @Override
    public void onBindView(RecyclerHolder holder, FanListDateBean item, int position) {
        ImageView head = holder.getImageView(R.id.circle_head);
        TextView focus = holder.getTextView(R.id.tv_is_focus);
        holder.getTextView(R.id.tv_name).setText(item.getNiName());
        Glide.with(context).load(item.getHeadIcon()).into(head);
        // One listener serves both views. The receiver tells an avatar tap from a button tap by
        // the id of the view passed in, such as R.id.tv_is_focus for the button.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so a listener set after binding still gets taps; with no
                // listener set, the tap is dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        };
        head.setOnClickListener(click);
        focus.setOnClickListener(click);
    }

    /**
     * Both public and settable; assigning it either way replaces the previous listener.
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
