/*
 * Connects GradeFragment's two annotated text view fields to the views with matching ids under the
 * given root, and unbind later clears them. findRequiredViewAsType throws if a view is missing or
 * has another type.
 */
package com.ralmetec.hongdou.ui.menu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class GradeFragment_ViewBinding implements Unbinder {
  private GradeFragment target;

  public GradeFragment_ViewBinding(GradeFragment target, View source) {
    this.target = target;

    target.tvMineLiveness = Utils.findRequiredViewAsType(source, R.id.tv_mine_liveness, "field 'tvMineLiveness'", TextView.class);
    target.tvTuiNum = Utils.findRequiredViewAsType(source, R.id.tv_tui_num, "field 'tvTuiNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GradeFragment target = this.target;
    // The first unbind nulls the target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineLiveness = null;
    target.tvTuiNum = null;
  }
}
