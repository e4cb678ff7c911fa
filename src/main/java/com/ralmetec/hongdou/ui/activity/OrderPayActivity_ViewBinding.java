/*
 * Finds each view by id under a root view and stores it in the matching OrderPayActivity field,
 * and clears those fields again on unbind. findRequiredViewAsType fails with the field name in its
 * message if an id is missing or has another type.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Uses the window's decor view as the root, so the search covers the activity's whole layout.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.cbZfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cbZfb'", CheckBox.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.llZFB = Utils.findRequiredViewAsType(source, R.id.ll_ZFB, "field 'llZFB'", LinearLayout.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.llWX = Utils.findRequiredViewAsType(source, R.id.ll_WX, "field 'llWX'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.cbZfb2 = Utils.findRequiredViewAsType(source, R.id.cb_zfb2, "field 'cbZfb2'", CheckBox.class);
    target.tvZfb2 = Utils.findRequiredViewAsType(source, R.id.tv_zfb2, "field 'tvZfb2'", TextView.class);
    target.llZFB2 = Utils.findRequiredViewAsType(source, R.id.ll_ZFB2, "field 'llZFB2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // Unbinding works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleView = null;
    target.btnBack = null;
    target.tvPrice = null;
    target.cbZfb = null;
    target.tvZfb = null;
    target.llZFB = null;
    target.cbWx = null;
    target.llWX = null;
    target.btnSubmit = null;
    target.cbZfb2 = null;
    target.tvZfb2 = null;
    target.llZFB2 = null;
  }
}
