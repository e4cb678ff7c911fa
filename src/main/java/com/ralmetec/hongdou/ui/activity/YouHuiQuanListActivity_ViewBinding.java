/*
 * Connects YouHuiQuanListActivity's four @BindView fields to its layout through ButterKnife, using
 * either the window decor view or a given root, and nulls them on unbind. A binding can be
 * released only once.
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

public class YouHuiQuanListActivity_ViewBinding implements Unbinder {
    private YouHuiQuanListActivity target;

    @UiThread
    public YouHuiQuanListActivity_ViewBinding(YouHuiQuanListActivity target) {
        // The decor view is only usable as a root once the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouHuiQuanListActivity_ViewBinding(YouHuiQuanListActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.lRecycler = Utils.findRequiredViewAsType(source, R.id.l_recycler, "field 'lRecycler'", RecyclerView.class);
        // The view at img_empty must be a TextView to match the field's type, or binding throws.
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouHuiQuanListActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.btnBack = null;
        target.lRecycler = null;
        target.imgEmpty = null;
    }
}
