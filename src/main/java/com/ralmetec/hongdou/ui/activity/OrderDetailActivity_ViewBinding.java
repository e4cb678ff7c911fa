/*
 * Connects OrderDetailActivity's annotated view fields to the views with matching ids, and later
 * releases them. A constructor looks up every field once under the given root view, and unbind
 * sets them all back to null. Between the two, OrderDetailActivity reads these fields freely.
 * After unbind, its countdown sees tvTime as null and stops posting ticks.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be present in the activity's
   * content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type. A layout change that drops or retypes one of these views therefore fails
    // when binding, not later on first use.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llGoogsContent = Utils.findRequiredViewAsType(source, R.id.ll_googs_content, "field 'llGoogsContent'", LinearLayout.class);
    target.tvOrderPricess = Utils.findRequiredViewAsType(source, R.id.tv_order_pricess, "field 'tvOrderPricess'", TextView.class);
    target.tvDDBH = Utils.findRequiredViewAsType(source, R.id.tv_DDBH, "field 'tvDDBH'", TextView.class);
    target.tvDDCJSJ = Utils.findRequiredViewAsType(source, R.id.tv_DDCJSJ, "field 'tvDDCJSJ'", TextView.class);
    target.tvKDFS = Utils.findRequiredViewAsType(source, R.id.tv_KDFS, "field 'tvKDFS'", TextView.class);
    target.llOrderType = Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'llOrderType'", LinearLayout.class);
    target.tvKDDH = Utils.findRequiredViewAsType(source, R.id.tv_KDDH, "field 'tvKDDH'", TextView.class);
    target.llOrderCode = Utils.findRequiredViewAsType(source, R.id.ll_order_code, "field 'llOrderCode'", LinearLayout.class);
    target.tvQXDD = Utils.findRequiredViewAsType(source, R.id.tv_QXDD, "field 'tvQXDD'", TextView.class);
    target.tvQFK = Utils.findRequiredViewAsType(source, R.id.tv_QFK, "field 'tvQFK'", TextView.class);
    target.tvCKWL = Utils.findRequiredViewAsType(source, R.id.tv_CKWL, "field 'tvCKWL'", TextView.class);
    target.tvQRSH = Utils.findRequiredViewAsType(source, R.id.tv_QRSH, "field 'tvQRSH'", TextView.class);
    target.tvSPZE = Utils.findRequiredViewAsType(source, R.id.tv_SPZE, "field 'tvSPZE'", TextView.class);
    target.tvSFK = Utils.findRequiredViewAsType(source, R.id.tv_SFK, "field 'tvSFK'", TextView.class);
    target.tvYF = Utils.findRequiredViewAsType(source, R.id.tv_YF, "field 'tvYF'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated call is caught by the check above.
    this.target = null;

    // After this, the activity no longer holds the views. Code that reads these fields later gets
    // null, which is what the countdown in OrderDetailActivity checks for on tvTime.
    target.tvState = null;
    target.btnBack = null;
    target.tvMenuInclude = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llContent = null;
    target.llGoogsContent = null;
    target.tvOrderPricess = null;
    target.tvDDBH = null;
    target.tvDDCJSJ = null;
    target.tvKDFS = null;
    target.llOrderType = null;
    target.tvKDDH = null;
    target.llOrderCode = null;
    target.tvQXDD = null;
    target.tvQFK = null;
    target.tvCKWL = null;
    target.tvQRSH = null;
    target.tvSPZE = null;
    target.tvSFK = null;
    target.tvYF = null;
  }
}
