/*
 * A ViewHolder that caches findViewById lookups in a SparseArray keyed by view id, so rebinding a
 * recycled row searches for each child only once.
 */
package com.ralmetec.hongdou.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A null result is stored too, but it reads as a miss, so it is searched again on each
        // call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: if the caller's expected type does not match the view, a
        // ClassCastException is thrown at the caller's assignment.
        return (V) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }
}
