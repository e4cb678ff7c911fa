/*
 * A generic single-layout RecyclerView adapter. Subclasses supply onBindView, while this class
 * inflates layoutId for every row, wraps it in a RecyclerHolder and keeps the rows in mData. When
 * a click listener is set, each bound row view carries its position as its tag, and the shared
 * OnRecyclerOnItemClick reads that tag back. addAll and refresh change mData and then redraw every
 * row with notifyDataSetChanged.
 */
package com.ralmetec.hongdou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.adapter.click.OnRecyclerOnItemClick;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    protected Context context;
    /**
     * This is the caller's own list object, not a copy, unless null was passed. Changes made to it
     * from outside show only after a notify call.
     */
    protected List<T> mData;
    /**
     * Only stored here, 0 by default, for subclasses to read.
     */
    protected int flag;
    private final int layoutId;
    private OnRecyclerOnItemClick onItemClick;

    public RecyclerAdapter(Context context, List<T> data, int layoutId) {
        this(context, data, layoutId, 0);
    }

    public RecyclerAdapter(Context context, List<T> data, int layoutId, int flag) {
        this.context = context;
        this.mData = data == null ? new ArrayList<>() : data;
        this.layoutId = layoutId;
        this.flag = flag;
    }

    public abstract void onBindView(RecyclerHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new RecyclerHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // The tag is set on every bind so a recycled row reports its new position.
        // OnRecyclerOnItemClick casts this tag to Integer.
        if (onItemClick != null) {
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(onItemClick);
        }
        onBindView(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getDataList() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void addAll(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and then copies, so the adapter keeps its own list object. Passing getDataList()
     * itself would empty it before the copy, leaving no rows.
     */
    public void refresh(List<T> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnRecyclerOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
