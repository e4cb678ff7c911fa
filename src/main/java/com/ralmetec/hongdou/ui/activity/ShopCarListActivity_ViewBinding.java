/*
 * Binds the ten views that ShopCarListActivity uses to its fields by resource id, and sets those
 * fields back to null on unbind.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class ShopCarListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ShopCarListActivity target;

    public ShopCarListActivity_ViewBinding(ShopCarListActivity target) {
        // Looks the views up under the activity's decor view, the root of its whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ShopCarListActivity_ViewBinding(ShopCarListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has a different type, so a layout mismatch shows up at bind time.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvGL = Utils.findRequiredViewAsType(source, R.id.tv_GL, "field 'tvGL'", TextView.class);
        target.lRecycler = Utils.findRequiredViewAsType(source, R.id.l_recycler, "field 'lRecycler'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvJS = Utils.findRequiredViewAsType(source, R.id.tv_JS, "field 'tvJS'", TextView.class);
        target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", CheckBox.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.llCarHj = Utils.findRequiredViewAsType(source, R.id.ll_car_hj, "field 'llCarHj'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopCarListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views.
        target.titleView = null;
        target.btnBack = null;
        target.tvGL = null;
        target.lRecycler = null;
        target.tvPrice = null;
        target.tvJS = null;
        target.rbCheck = null;
        target.tvDelete = null;
        target.tvCount = null;
        target.llCarHj = null;
    }
}
