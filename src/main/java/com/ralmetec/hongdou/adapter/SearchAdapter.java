/*
 * Binds search results into item_search rows. Glide loads the avatar, text views show the name, ID
 * and fan and follow counts, and the follow label depends on Is_focus. Taps on the avatar or on
 * the follow label go to one FocusListAdapter.OnItemClickListener, which tells them apart by the
 * view it receives.
 */
package com.ralmetec.hongdou.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.SearchBean;
import com.ralmetec.hongdou.ui.fan.dapter.FocusListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of SearchActivity: avatar, name, ID, counts and the follow toggle. The avatar and the toggle
 * report to the listener with the tapped view.
 */
public class SearchAdapter extends RecyclerAdapter<SearchBean> {

    private FocusListAdapter.OnItemClickListener listener;

    public SearchAdapter(Context context, List<SearchBean> list) {
        // Copies the list, so later changes to the caller's list don't reach the adapter. A null
        // list throws here, before the base class's null check can run.
        super(context, new ArrayList<>(list), R.layout.item_search);
    }

    public void setOnItemClickListener(FocusListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindView(RecyclerHolder holder, SearchBean item, final int position) {
        CircleImageView head = holder.getView(R.id.circle_head);
        // Shows the app logo when the load fails.
        Glide.with(context).load(item.getHeadIcon()).error(R.mipmap.app_logo).into(head);
        holder.getTextView(R.id.tv_user_name).setText(item.getNiName());
        holder.getTextView(R.id.tv_user_id).setText("红豆ID:" + item.getID());
        holder.getTextView(R.id.tv_user_num).setText("粉丝 " + item.getStat().getFans_count()
                + "  关注 " + item.getStat().getFocus_count());
        TextView focus = holder.getTextView(R.id.tv_is_focus);
        // Only the exact string "1" counts as followed. Null or any other value shows the follow
        // prompt.
        focus.setText("1".equals(item.getIs_focus()) ? "已关注" : "关注");
        // The position is fixed at bind time, but listener is read at tap time, so a listener set
        // after binding still receives taps.
        head.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(v, position);
        });
        focus.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(v, position);
        });
    }
}
