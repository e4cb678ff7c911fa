/*
 * Turns a plain view click into a click that carries the row's position.
 */
package com.ralmetec.hongdou.adapter.click;

import android.view.View;

/** A row click of a RecyclerAdapter: the adapter keeps the row's position in the item view's tag. */
public abstract class OnRecyclerOnItemClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Unboxes the tag, so a null or non-Integer tag throws here.
        onItemClick(v, (Integer) v.getTag());
    }

    protected abstract void onItemClick(View view, int position);
}
