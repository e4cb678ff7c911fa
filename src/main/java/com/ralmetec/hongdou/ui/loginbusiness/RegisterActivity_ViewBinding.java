/*
 * Binds RegisterActivity's views. The constructor looks up each required view in source, assigns
 * it to the activity's field, and routes four clickable views to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and the listeners, and
 * can run only once.
 */
package com.ralmetec.hongdou.ui.loginbusiness;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  /**
   * Views whose listeners unbind must remove. tvGoLoginView has no matching field on the activity,
   * so only this class holds it.
   */
  private View imgTuCodeView;
  private View tvCodeView;
  private View tvRegisterView;
  private View tvGoLoginView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, quoting the description string; castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_tu_code, "field 'imgTuCode' and method 'onViewClicked'");
    target.imgTuCode = Utils.castView(view, R.id.img_tu_code, "field 'imgTuCode'", ImageView.class);
    imgTuCodeView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a double tap
    // reaches onViewClicked once. All four clickable views share that method and pass it the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTuCode = Utils.findRequiredViewAsType(source, R.id.et_tu_code, "field 'etTuCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'etPwd2'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoneyPsd = Utils.findRequiredViewAsType(source, R.id.et_money_psd, "field 'etMoneyPsd'", EditText.class);
    target.etMoneyPsd2 = Utils.findRequiredViewAsType(source, R.id.et_money_psd2, "field 'etMoneyPsd2'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // This view is needed only for its click, so it is bound without a field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTuCode = null;
    target.etTuCode = null;
    target.etCode = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.etInviteCode = null;
    target.tvCode = null;
    target.tvRegister = null;
    target.etMoneyPsd = null;
    target.etMoneyPsd2 = null;
    target.editPhone = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    imgTuCodeView.setOnClickListener(null);
    imgTuCodeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
  }
}
