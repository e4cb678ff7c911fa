/*
 * Fills item_comment rows from CommentDateBean items through the shared RecyclerAdapter base.
 * onBindView writes the commenter's nickname, the content and the time, loads the avatar and the
 * video thumbnail, and wires an avatar tap to the optional listener.
 */
package com.ralmetec.hongdou.ui.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.userinfo.bean.CommentDateBean;

import java.util.List;

public class CommentAdapter  extends RecyclerAdapter<CommentDateBean> {
    public CommentAdapter(Context context, List<CommentDateBean> data) {
        super(context, data, R.layout.item_comment);
    }

    @Override
    public void onBindView(RecyclerHolder holder, CommentDateBean item, int position) {
        TextView tvUserName = holder.getTextView(R.id.tv_username);
        TextView tvComment = holder.getTextView(R.id.tv_comment);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        // civ_head is the avatar. Glide fills it below, and it is also the view that gets the
        // click listener.
        ImageView circleImageView = holder.getImageView(R.id.civ_head);
        // getUserinfo() must not be null for any item.
        tvUserName.setText(item.getUserinfo().getNiName());
        tvComment.setText(item.getContent());
        tvTime.setText(item.getAddtime());
        Glide.with(context)
                .load(item.getUserinfo().getHeadIcon())
                .into(holder.getImageView(R.id.civ_head));

        // The thumbnail is loaded only when the video list is non-empty, else cleared. getVideo()
        // must not be null.
        if (item.getVideo().size()!=0){
            Glide.with(context)
                    .load(item.getVideothumb())
                    .into(holder.getImageView(R.id.round_img));
        }else {
            // Rows are recycled, so clearing the thumbnail stops an earlier item's image from
            // staying on a row without a video.
            Glide.with(context).clear(holder.getImageView(R.id.round_img));
        }

        // The listener is attached on every bind and reports the position captured at that bind.
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);

                }
            }
        });
    }

    /**
     * While this is null, avatar taps are ignored.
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
