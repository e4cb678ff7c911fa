/*
 * ButterKnife view binding for SplashActivity: it writes the countdown label and the container
 * into the activity's fields. It sets no listeners.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both ids are required, so binding throws if either one is missing.
   */
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionText = null;
    target.container = null;
  }
}
