/*
 * Connects an UpdateLoginPsdActivity to its layout. The constructor finds nine required views by
 * id and assigns them to the activity's fields. Clicks on the code view and the save button go to
 * the shared onViewClicked handler. A missing id throws during construction. unbind clears every
 * field, detaches both listeners and may run only once.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class UpdateLoginPsdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as released.
   */
  private UpdateLoginPsdActivity target;

  /**
   * Kept so that unbind can remove the listeners even after the activity's own fields are nulled.
   */
  private View tvCodeView;
  private View btnSaveView;

  public UpdateLoginPsdActivity_ViewBinding(UpdateLoginPsdActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateLoginPsdActivity_ViewBinding(final UpdateLoginPsdActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    // One lookup serves both the field and the click binding; castView throws if the view is not a
    // TextView.
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'etLoginPsd'", EditText.class);
    target.etLoginPsdOk = Utils.findRequiredViewAsType(source, R.id.et_login_psd_ok, "field 'etLoginPsdOk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Debounced like the code view, so a rapid double tap on save starts at most one update
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateLoginPsdActivity target = this.target;
    // A second unbind fails here rather than reaching the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.tvPhone = null;
    target.etPhoneCode = null;
    target.tvCode = null;
    target.etLoginPsd = null;
    target.etLoginPsdOk = null;
    target.btnSave = null;

    // Detaching the listeners releases their references to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
