/*
 * Binds each AuthenticationBean entry into an item_unauthentica row with its avatar, nickname and
 * trimmed register time. Taps on the call icon are handled here directly by opening the phone
 * dialer for that entry's number. Unlike RZAdapter, it takes no click listener.
 */
package com.ralmetec.hongdou.ui.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class UnRZAdapter extends RecyclerAdapter<AuthenticationBean.ListBean> {

    public UnRZAdapter(Context context, List<AuthenticationBean.ListBean> list) {
        super(context, list, R.layout.item_unauthentica);
    }

    @Override
    public void onBindView(RecyclerHolder holder, AuthenticationBean.ListBean listBean, int position) {
        CircleImageView ivHead = holder.getView(R.id.iv_head_icon);
        TextView tvName = holder.getTextView(R.id.tv_name);
        TextView tvData = holder.getTextView(R.id.tv_data);
        ImageView ivCall = holder.getImageView(R.id.iv_call);
        // The head icon value is appended to a fixed base address before Glide loads it; if
        // loading fails, the app logo is shown.
        Glide.with(context).load("https://203.0.113.1/" + listBean.getHeadIcon()).error(R.mipmap.app_logo).into(ivHead);
        tvName.setText(listBean.getNiName());
        tvData.setText(getSub(listBean.getRegisterTime()));

        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user. The new-task flag lets startActivity work when context is
                // not an Activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listBean.getTel()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    private String getSub(String s) {
        if (!TextUtils.isEmpty(s)) {
            return s.substring(5, s.length());
        } else {
            return "";
        }
    }
}
