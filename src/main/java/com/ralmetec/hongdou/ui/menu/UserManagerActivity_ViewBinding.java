/*
 * Connects a UserManagerActivity to its layout. The constructor fills four display fields and
 * sends clicks from the two password rows and the verification row to the activity's
 * onViewClicked, which picks the action by view id. The clickable views exist only in this class,
 * so unbind detaches them through the fields kept here. A missing id throws during construction,
 * and unbind may run only once.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class UserManagerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private UserManagerActivity target;

  private View updateLoginPsdView;
  private View updateDealPsdView;
  /**
   * The activity has no fields for these three views, so these references are the only way unbind
   * can reach them.
   */
  private View authenticationView;

  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYz = Utils.findRequiredViewAsType(source, R.id.tv_yz, "field 'tvYz'", TextView.class);
    View view;
    // Bound for clicks only; the view is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.tv_update_login_psd, "method 'onViewClicked'");
    updateLoginPsdView = view;
    // Debounced so that a double tap opens UpdateLoginPsdActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_deal_psd, "method 'onViewClicked'");
    updateDealPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Authentication, "method 'onViewClicked'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserManagerActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.tvPhone = null;
    target.tvYz = null;

    // Removing the listeners drops their captured references to the activity.
    updateLoginPsdView.setOnClickListener(null);
    updateLoginPsdView = null;
    updateDealPsdView.setOnClickListener(null);
    updateDealPsdView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
  }
}
