/*
 * Connects HDClassActivity's annotated fields to views found under the decor view or a supplied
 * root, and nulls them again on unbind(). Each lookup throws, naming the field, if the id is
 * absent or of the wrong type. unbind() refuses a second call by throwing IllegalStateException.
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

public class HDClassActivity_ViewBinding implements Unbinder {
  private HDClassActivity target;

  @UiThread
  public HDClassActivity_ViewBinding(HDClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDClassActivity_ViewBinding(HDClassActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a repeated unbind() be caught by the check above.
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    // After this point recyclerView is null, so the activity must not touch it.
    target.recyclerView = null;
  }
}
