/*
 * Binds HongdouDetailActivity's title, toolbar and RecyclerView fields to views found by id, taken
 * from the window's decor view unless another root is given. A missing or mistyped view makes the
 * constructor fail at once. unbind nulls the three fields and marks the binding as spent, so
 * calling it twice throws IllegalStateException.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class HongdouDetailActivity_ViewBinding implements Unbinder {
  private HongdouDetailActivity target;

  public HongdouDetailActivity_ViewBinding(HongdouDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HongdouDetailActivity_ViewBinding(HongdouDetailActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  /**
   * No click handlers are bound here, so unbind has no listeners to detach.
   */
  @Override
  public void unbind() {
    HongdouDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.recycler = null;
  }
}
