/*
 * ButterKnife view binding for PayForActivity: it looks up the back button, the user avatar, the
 * name and level labels, the open button and the submit label, and writes them into the activity's
 * fields. The back, open and submit views all send clicks to the one onViewClicked(View) method,
 * which tells them apart by view id. The binder keeps the clickable views so that unbind() can
 * detach their listeners later. Fields can be read only between construction and unbind().
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liji.circleimageview.CircleImageView;
import com.ralmetec.hongdou.R;

public class PayForActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the bindings as cleared.
   */
  private PayForActivity target;

  /**
   * Kept only so unbind() can remove its click listener; the activity field cannot be used for
   * this because unbind() nulls it first.
   */
  private View ivPayBackView;

  private View ivPayOpenView;

  private View tvPaySubmitView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public PayForActivity_ViewBinding(PayForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or has the wrong view type, so a layout change that
   * drops one of these ids fails here.
   */
  public PayForActivity_ViewBinding(final PayForActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pay_back, "field 'ivPayBack' and method 'onViewClicked'");
    target.ivPayBack = Utils.castView(view, R.id.iv_pay_back, "field 'ivPayBack'", ImageView.class);
    ivPayBackView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayUserHead = Utils.findRequiredViewAsType(source, R.id.iv_pay_user_head, "field 'ivPayUserHead'", CircleImageView.class);
    target.tvPayUserName = Utils.findRequiredViewAsType(source, R.id.tv_pay_user_name, "field 'tvPayUserName'", TextView.class);
    target.tvPayLv = Utils.findRequiredViewAsType(source, R.id.tv_pay_lv, "field 'tvPayLv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay_open, "field 'ivPayOpen' and method 'onViewClicked'");
    target.ivPayOpen = Utils.castView(view, R.id.iv_pay_open, "field 'ivPayOpen'", ImageView.class);
    ivPayOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_submit, "field 'tvPaySubmit' and method 'onViewClicked'");
    target.tvPaySubmit = Utils.castView(view, R.id.tv_pay_submit, "field 'tvPaySubmit'", TextView.class);
    tvPaySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayForActivity target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayBack = null;
    target.ivPayUserHead = null;
    target.tvPayUserName = null;
    target.tvPayLv = null;
    target.ivPayOpen = null;
    target.tvPaySubmit = null;

    // The listeners are detached after the fields are nulled; the saved view references are what
    // make this possible.
    ivPayBackView.setOnClickListener(null);
    ivPayBackView = null;
    ivPayOpenView.setOnClickListener(null);
    ivPayOpenView = null;
    tvPaySubmitView.setOnClickListener(null);
    tvPaySubmitView = null;
  }
}
