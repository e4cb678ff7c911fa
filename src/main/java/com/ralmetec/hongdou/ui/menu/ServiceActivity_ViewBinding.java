/*
 * Connects a ServiceActivity to its layout. The constructor finds the title, menu and toolbar
 * views and three contact text views, and stores them in the activity's fields. Clicks on each
 * contact view go to the activity's single onViewClicked handler, which tells them apart by view
 * id. The clickable views are also kept here so unbind can detach their listeners; unbind may run
 * only once, and afterwards the activity's fields are null.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the bindings as already released.
   */
  private ServiceActivity target;

  private View tvQqView;
  private View tvWechatView;
  private View tvPhoneView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set
    // before this runs; a required id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // A second call fails here instead of calling setOnClickListener on views that were already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.tvQq = null;
    target.tvWechat = null;
    target.tvPhone = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
