/*
 * Connects HongDouFragment's two annotated text view fields to the views with matching ids under
 * the given root, and unbind clears them again. findRequiredViewAsType throws when a view is
 * missing or has the wrong type.
 */
package com.ralmetec.hongdou.ui.menu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class HongDouFragment_ViewBinding implements Unbinder {
  private HongDouFragment target;

  public HongDouFragment_ViewBinding(HongDouFragment target, View source) {
    this.target = target;

    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
  }

  @Override
  public void unbind() {
    HongDouFragment target = this.target;
    // Unbinding twice fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProperty = null;
    target.tvLock = null;
  }
}
