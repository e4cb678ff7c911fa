/*
 * Fills item_notice rows from NoticeListBean.ListBean items through the shared RecyclerAdapter
 * base. Each row shows the title and the creation time. A tap on the row's relative_layout goes to
 * the optional listener, and UserMessageActivity checks that same id to open the notice details.
 */
package com.ralmetec.hongdou.ui.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.userinfo.bean.NoticeListBean;

import java.util.List;

public class NoticeAdapter extends RecyclerAdapter<NoticeListBean.ListBean> {
    public NoticeAdapter(Context context, List<NoticeListBean.ListBean> data) {
        super(context, data, R.layout.item_notice);
    }

    @Override
    public void onBindView(RecyclerHolder holder, NoticeListBean.ListBean item, int position) {
        // tv_time holds the creation time; the title goes to tv_item_title.
        TextView time = holder.getTextView(R.id.tv_time);
        // The whole-row layout is the click target; its id is what the activity's listener tests.
        RelativeLayout relativeLayout =  holder.getView(R.id.relative_layout);

        holder.getTextView(R.id.tv_item_title).setText(item.getTitle());
        time.setText(item.getCreateTime());
        // The listener is attached on every bind and passes the position from that bind, which the
        // activity uses as an index into its notice list.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);

                }
            }
        });
    }

    /**
     * While this is null, row taps are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 自定义RecyclerView的点击接口
     */
    public interface OnItemClickListener {
        /**
         * view is the clicked relative_layout, and position is the row's index in the adapter's
         * data.
         */
        void onItemClick(View view, int position);

    }
}
