/*
 * Connects WuLiuListActivity's seven @BindView fields to views in its layout through ButterKnife,
 * and nulls them again on unbind. A missing id, or a view of another type, throws
 * IllegalStateException at bind time.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class WuLiuListActivity_ViewBinding implements Unbinder {
    private WuLiuListActivity target;

    @UiThread
    public WuLiuListActivity_ViewBinding(WuLiuListActivity target) {
        // Uses the window decor view as the root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WuLiuListActivity_ViewBinding(WuLiuListActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.lRecycler = Utils.findRequiredViewAsType(source, R.id.l_recycler, "field 'lRecycler'", RecyclerView.class);
        // The view at img_empty must be a TextView, whatever the field's name suggests, or this
        // lookup throws.
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", TextView.class);
        target.imgWlLogo = Utils.findRequiredViewAsType(source, R.id.img_wl_logo, "field 'imgWlLogo'", ImageView.class);
        target.tvWlType = Utils.findRequiredViewAsType(source, R.id.tv_wl_type, "field 'tvWlType'", TextView.class);
        target.tvWlDh = Utils.findRequiredViewAsType(source, R.id.tv_wl_dh, "field 'tvWlDh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WuLiuListActivity target = this.target;
        // Because target is cleared before the fields are nulled, a second unbind throws instead
        // of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.btnBack = null;
        target.lRecycler = null;
        target.imgEmpty = null;
        target.imgWlLogo = null;
        target.tvWlType = null;
        target.tvWlDh = null;
    }
}
