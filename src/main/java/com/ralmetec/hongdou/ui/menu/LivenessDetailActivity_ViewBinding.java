/*
 * Connects LivenessDetailActivity's three bound fields to the views with matching resource ids,
 * and clears them on unbind. findRequiredViewAsType throws if a view is absent or has a different
 * type, so the layout must contain all three.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class LivenessDetailActivity_ViewBinding implements Unbinder {
  private LivenessDetailActivity target;

  public LivenessDetailActivity_ViewBinding(LivenessDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LivenessDetailActivity_ViewBinding(LivenessDetailActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LivenessDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.recycler = null;
  }
}
