/*
 * Binds ProtocolDetailActivity's annotated view fields to views found by id, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the given source. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.ralmetec.hongdou.ui.loginbusiness;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.view.LollipopFixedWebView;

public class ProtocolDetailActivity_ViewBinding implements Unbinder {
    private ProtocolDetailActivity target;

    @UiThread
    public ProtocolDetailActivity_ViewBinding(ProtocolDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolDetailActivity_ViewBinding(ProtocolDetailActivity target, View source) {
        this.target = target;

        // Fields are assigned on the activity directly, so they must stay non-private there.
        target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
        target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
        target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtocolDetailActivity target = this.target;
        // unbind may run only once. The target is cleared first, so a second call throws instead
        // of nulling fields of a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleInclude = null;
        target.tvMenuInclude = null;
        target.tlToolbarInclude = null;
        target.webView = null;
        target.mProgressBar = null;
    }
}
