/*
 * Binds each AuthenticationBean entry into an item_authentica row showing the avatar, nickname,
 * trimmed register time and three counts. Taps on the call icon are not handled here. Instead they
 * are forwarded, with the row position, to an optional OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.ralmetec.hongdou.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.task.bean.AuthenticationBean;

import java.util.List;

public class RZAdapter extends RecyclerAdapter<AuthenticationBean.ListBean> {
    /**
     * Null until it is set; while it is null, taps on the call icon do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public RZAdapter(Context context, List<AuthenticationBean.ListBean> list) {
        super(context, list, R.layout.item_authentica);
    }

    @Override
    public void onBindView(RecyclerHolder holder, AuthenticationBean.ListBean listBean, int position) {
        CircleImageView ivHead = holder.getView(R.id.iv_head_icon);
        TextView tvName = holder.getTextView(R.id.tv_user_name);
        TextView tvDate = holder.getTextView(R.id.tv_date);
        ImageView ivCall = holder.getImageView(R.id.iv_call);
        TextView tvActNum = holder.getTextView(R.id.tv_activate_num);
        TextView tvRealNum = holder.getTextView(R.id.tv_tribe_activate_num);
        TextView tvValidNum = holder.getTextView(R.id.tv_valid_num);
        // Glide loads the head icon asynchronously into the circular view and shows the app logo
        // if loading fails.
        Glide.with(context).load(listBean.getHeadIcon()).error(R.mipmap.app_logo).into(ivHead);
        tvName.setText(listBean.getNiName());
        tvDate.setText(getSub(listBean.getRegisterTime()));
        // Appending an empty string turns each count into a String, so setText shows the value as
        // characters instead of treating an int as a resource id.
        tvActNum.setText(listBean.getSelfPerformance()+"");
        tvRealNum.setText(listBean.getTeamPerformance()+"");
        tvValidNum.setText(listBean.getTeamNumber()+"");

        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (onItemClickListener!=null){
                   onItemClickListener.onItemClick(v,position);
               }
            }
        });
    }

    /**
     * Drops the first five characters and returns an empty string for null or empty input; a
     * non-empty string shorter than five characters makes substring throw.
     */
    private String getSub(String s) {
        if (!TextUtils.isEmpty(s)) {
            return s.substring(5, s.length());
        } else {
            return "";
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
