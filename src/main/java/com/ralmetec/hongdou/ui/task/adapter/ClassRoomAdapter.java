/*
 * Binds each notice item's title into an item_class_room row and forwards taps on that title to an
 * optional listener, along with the row's position. The listener is read from the field at click
 * time, so it can be set before or after rows are bound.
 */
package com.ralmetec.hongdou.ui.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.ui.userinfo.bean.NoticeListBean;

import java.util.List;

public class ClassRoomAdapter extends RecyclerAdapter<NoticeListBean.ListBean> {
    /**
     * Null until setOnItemClickListener is called; while it is null, taps on a title are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public ClassRoomAdapter(Context context, List<NoticeListBean.ListBean> list) {
        super(context, list, R.layout.item_class_room);
    }

    @Override
    public void onBindView(RecyclerHolder holder, NoticeListBean.ListBean bean, int position) {
        TextView tvClass = holder.getTextView(R.id.tv_class);
        tvClass.setText(bean.getTitle());
        tvClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when this row was bound.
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
