/*
 * Binds CommentZanActivity's title, toolbar, list, refresh layout and empty-text view onto its
 * fields, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one searches any root it is given.
 */
package com.ralmetec.hongdou.ui.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.hongdou.R;

public class CommentZanActivity_ViewBinding implements Unbinder {
  private CommentZanActivity target;

  public CommentZanActivity_ViewBinding(CommentZanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentZanActivity_ViewBinding(CommentZanActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all five ids.
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentZanActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.recycler = null;
    target.smartRefresh = null;
    target.tvEmpty = null;
  }
}
