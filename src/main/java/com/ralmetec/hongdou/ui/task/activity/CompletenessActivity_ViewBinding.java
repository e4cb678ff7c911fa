/*
 * Wires CompletenessActivity's annotated view fields to views in its layout and later clears them.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. unbind() may run only once, and afterwards every bound field is null,
 * which is why the activity null-checks them in its network callback.
 */
package com.ralmetec.hongdou.ui.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.view.CircleProgress;

public class CompletenessActivity_ViewBinding implements Unbinder {
  private CompletenessActivity target;

  @UiThread
  public CompletenessActivity_ViewBinding(CompletenessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletenessActivity_ViewBinding(CompletenessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is absent, so a
    // layout missing any of these ids fails at bind time rather than later.
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgress.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
    target.tvAccounts = Utils.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletenessActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind() fail here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.progress = null;
    target.tvPro = null;
    target.tvAccounts = null;
    target.recycler = null;
  }
}
