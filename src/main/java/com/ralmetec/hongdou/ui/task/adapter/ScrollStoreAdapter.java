/*
 * Shows each ScrollStoreBean entry as an item_scroll_store card with its name, needed and
 * completed counts, a grade background and an action icon. The receive value fixed at
 * construction, together with each entry's grade, decides which action icon is drawn. Taps on the
 * detail text and on the action icon both go to the same optional listener with the row position,
 * so the listener tells them apart by the clicked view.
 */
package com.ralmetec.hongdou.ui.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.task.bean.ScrollStoreBean;

import java.util.List;

public class ScrollStoreAdapter extends RecyclerAdapter<ScrollStoreBean.ListBean> {
    public OnItemClickListener onItemClickListener;
    /**
     * Overwritten on every bind, so it holds the action icon of the row bound most recently rather
     * than that of any particular row.
     */
    private ImageView ivGet;
    /**
     * Defaults to -1, but the constructor always replaces it with the passed value, which is also
     * handed to the RecyclerAdapter constructor.
     */
    private int receive = -1;

    public ScrollStoreAdapter(Context context, List<ScrollStoreBean.ListBean> list, int receive) {
        super(context, list, R.layout.item_scroll_store, receive);
        this.receive = receive;
    }

    @Override
    public void onBindView(RecyclerHolder holder, ScrollStoreBean.ListBean bean, int position) {
        TextView tvScrollName = holder.getTextView(R.id.tv_start_scroll_name);
        TextView tvScrollDetail = holder.getTextView(R.id.tv_scroll_detail);
        TextView tvHelpNeed = holder.getTextView(R.id.tv_hd_need_num);
        TextView tvComplete = holder.getTextView(R.id.tv_complete_hd_num);
        ivGet = holder.getImageView(R.id.iv_get);

        tvScrollName.setText(bean.getInvestName());
        tvHelpNeed.setText(bean.getInvestCount() + "颗");
        tvComplete.setText(bean.getTotalCount() + "颗");
        // Only grade 0 depends on receive: receive 1 shows the get icon and receive 0 shows the
        // not-got icon. Any other grade, or grade 0 with another receive value such as -1, shows
        // the conversion icon; for example, receive 1 with grade 3 gives the conversion icon.
        if (receive == 1 && bean.getGrade() == 0) {
            ivGet.setImageResource(R.mipmap.icon_get);
        } else if (receive == 0 && bean.getGrade() == 0) {
            ivGet.setImageResource(R.mipmap.icon_no_get);
        } else {
            ivGet.setImageResource(R.mipmap.icon_conversion);
        }
        tvScrollDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        ImageView ivBg = holder.getView(R.id.iv_scroll_bg);

        // Grades 0 to 8 each map to their own background; any other grade leaves the image as it
        // was.
        if (bean.getGrade() == 0) {
            ivBg.setImageResource(R.mipmap.bg_happy_scroll);
        } else if (bean.getGrade() == 1) {
            ivBg.setImageResource(R.mipmap.bg_1start_scroll);
        } else if (bean.getGrade() == 2) {
            ivBg.setImageResource(R.mipmap.bg_2start_scroll);
        } else if (bean.getGrade() == 3) {
            ivBg.setImageResource(R.mipmap.bg_3start_scroll);
        } else if (bean.getGrade() == 4) {
            ivBg.setImageResource(R.mipmap.bg_4start_scroll);
        } else if (bean.getGrade() == 5) {
            ivBg.setImageResource(R.mipmap.bg_5start_scroll);
        } else if (bean.getGrade() == 6) {
            ivBg.setImageResource(R.mipmap.bg_6start_scroll);
        } else if (bean.getGrade() == 7) {
            ivBg.setImageResource(R.mipmap.bg_7start_scroll);
        } else if (bean.getGrade() == 8) {
            ivBg.setImageResource(R.mipmap.bg_8start_scroll);
        }

        ivGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
