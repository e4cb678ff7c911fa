/*
 * Fills each of OrderListActivity's @BindView fields by finding its view id under a root view and
 * casting it to the field's type, and sets them all back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. Each lookup is a required one,
 * with the field's name passed as its description. unbind can succeed only once, because it clears
 * target, and a second call throws.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.hongdou.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which marks the bindings as
   * released.
   */
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Binds against the whole window content, so every id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class; the quoted text names
    // the field for the failure message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llOrderQb1 = Utils.findRequiredViewAsType(source, R.id.ll_order_qb_1, "field 'llOrderQb1'", LinearLayout.class);
    target.llOrderQb2 = Utils.findRequiredViewAsType(source, R.id.ll_order_qb_2, "field 'llOrderQb2'", LinearLayout.class);
    target.llOrderDfk1 = Utils.findRequiredViewAsType(source, R.id.ll_order_dfk_1, "field 'llOrderDfk1'", LinearLayout.class);
    target.llOrderDfk2 = Utils.findRequiredViewAsType(source, R.id.ll_order_dfk_2, "field 'llOrderDfk2'", LinearLayout.class);
    target.llOrderDfh1 = Utils.findRequiredViewAsType(source, R.id.ll_order_dfh_1, "field 'llOrderDfh1'", LinearLayout.class);
    target.llOrderDfh2 = Utils.findRequiredViewAsType(source, R.id.ll_order_dfh_2, "field 'llOrderDfh2'", LinearLayout.class);
    target.llOrderDsh1 = Utils.findRequiredViewAsType(source, R.id.ll_order_dsh_1, "field 'llOrderDsh1'", LinearLayout.class);
    target.llOrderDsh2 = Utils.findRequiredViewAsType(source, R.id.ll_order_dsh_2, "field 'llOrderDsh2'", LinearLayout.class);
    target.llOrderDpj1 = Utils.findRequiredViewAsType(source, R.id.ll_order_dpj_1, "field 'llOrderDpj1'", LinearLayout.class);
    target.llOrderDpj2 = Utils.findRequiredViewAsType(source, R.id.ll_order_dpj_2, "field 'llOrderDpj2'", LinearLayout.class);
    target.lRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'lRecycler'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", TextView.class);
    target.flQb = Utils.findRequiredViewAsType(source, R.id.fl_qb, "field 'flQb'", FrameLayout.class);
    target.flDfk = Utils.findRequiredViewAsType(source, R.id.fl_dfk, "field 'flDfk'", FrameLayout.class);
    target.flDfh = Utils.findRequiredViewAsType(source, R.id.fl_dfh, "field 'flDfh'", FrameLayout.class);
    target.flDsh = Utils.findRequiredViewAsType(source, R.id.fl_dsh, "field 'flDsh'", FrameLayout.class);
    target.flDpj = Utils.findRequiredViewAsType(source, R.id.fl_dpj, "field 'flDpj'", FrameLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even if a later
    // line throws.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views. Any use of these
    // fields after unbind would meet null.
    target.titleView = null;
    target.btnBack = null;
    target.tvAddress = null;
    target.llOrderQb1 = null;
    target.llOrderQb2 = null;
    target.llOrderDfk1 = null;
    target.llOrderDfk2 = null;
    target.llOrderDfh1 = null;
    target.llOrderDfh2 = null;
    target.llOrderDsh1 = null;
    target.llOrderDsh2 = null;
    target.llOrderDpj1 = null;
    target.llOrderDpj2 = null;
    target.lRecycler = null;
    target.imgEmpty = null;
    target.flQb = null;
    target.flDfk = null;
    target.flDfh = null;
    target.flDsh = null;
    target.flDpj = null;
    target.smartRefresh = null;
  }
}
