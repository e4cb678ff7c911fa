/*
 * Connects LivenessFragment's three annotated text view fields to the views with matching ids
 * under the given root, and unbind sets them back to null. findRequiredViewAsType throws when a
 * view is missing or has another type, so the layout must contain all three ids.
 */
package com.ralmetec.hongdou.ui.menu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class LivenessFragment_ViewBinding implements Unbinder {
  private LivenessFragment target;

  public LivenessFragment_ViewBinding(LivenessFragment target, View source) {
    this.target = target;

    target.tvMineLiveness = Utils.findRequiredViewAsType(source, R.id.tv_mine_liveness, "field 'tvMineLiveness'", TextView.class);
    target.tvBaseLiveness = Utils.findRequiredViewAsType(source, R.id.tv_base_liveness, "field 'tvBaseLiveness'", TextView.class);
    target.tvAdditionLiveness = Utils.findRequiredViewAsType(source, R.id.tv_addition_liveness, "field 'tvAdditionLiveness'", TextView.class);
  }

  @Override
  public void unbind() {
    LivenessFragment target = this.target;
    // The first unbind nulls the target, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineLiveness = null;
    target.tvBaseLiveness = null;
    target.tvAdditionLiveness = null;
  }
}
