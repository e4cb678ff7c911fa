/*
 * Shows "like" entries from a list the caller supplies. Each row gets the user's nickname, avatar,
 * time and an optional video thumbnail. The adapter keeps that list itself rather than a copy. add
 * appends to it and reports only the inserted range, while refresh replaces its contents and
 * redraws everything. An avatar tap goes to the optional listener with the row position.
 */
package com.ralmetec.hongdou.ui.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.userinfo.bean.CommentZanDateBean;

import java.util.List;

public class CommentZanAdapter extends RecyclerView.Adapter<CommentZanAdapter.ViewHolder> {
    private Context context;
    private List<CommentZanDateBean> mDate;
    /**
     * Finds each row's views once when the row is created, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvComment,tvUserName,tvTime,textType;
        private RoundedImageView videoThumb;
        private ImageView imgHead;

        public ViewHolder(View view) {
            super(view);
            tvUserName = view.findViewById(R.id.tv_username);
            tvComment = view.findViewById(R.id.tv_comment);
            textType = view.findViewById(R.id.tv_comment_type);
            tvTime = view.findViewById(R.id.tv_time);
            imgHead = view.findViewById(R.id.civ_head);
            videoThumb = view.findViewById(R.id.round_img);
        }
    }

    /**
     * The list is stored as given, so the caller and add/refresh change one shared list. It must
     * not be null, because getItemCount reads its size.
     */
    public CommentZanAdapter(Context context, List<CommentZanDateBean> mDate)
    {
        this.context=context;
        this.mDate=mDate;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.item_comment_zan,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvUserName.setText(mDate.get(position).getUserinfo().getNiName());
        // The type label is hidden on every row of this list.
        holder.textType.setVisibility(View.GONE);
        holder.tvTime.setText(mDate.get(position).getAddtime());
        // getUserinfo() must not be null for any item, and getVideo() must not be null either.
        Glide.with(context)
                .load(mDate.get(position).getUserinfo().getHeadIcon())
                .into(holder.imgHead);
        // The thumbnail is loaded only when the item has a video, else cleared. If loading fails,
        // app_logo is shown instead.
        if(mDate.get(position).getVideo().size()!=0){
            Glide.with(context)
                    .load(mDate.get(position).getVideothumb()).error(R.mipmap.app_logo)
                    .into(holder.videoThumb);
        }else {
            // Rows are recycled, so the thumbnail is cleared to keep an earlier item's image off a
            // row without a video.
            Glide.with(context).clear(holder.videoThumb);
        }

        // The listener reports the position captured when this row was bound.
        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is always the current size of the shared list.
        return mDate.size();
    }

    /**
     * Appends after the current end. Example: 20 rows plus 5 new ones places the new rows at
     * indexes 20 to 24, and notifyItemRangeInserted is called with 20 and 5.
     */
    public void add(List<CommentZanDateBean> moreData) {
        int position = mDate.size();
        mDate.addAll(position, moreData);
        notifyItemRangeInserted(position, moreData.size());
    }

    public void refresh(List<CommentZanDateBean> list) {
        // The argument must not be the adapter's own list, because clear would empty it before
        // addAll copies it.
        mDate.clear();
        mDate.addAll(list);
        notifyDataSetChanged();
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
