/*
 * Binds BandFragment's four input views to its fields. Clicks on both the bank-name row and the
 * save button go to the single onViewClicked method, which tells them apart by the clicked view's
 * id. Each clickable view is kept so unbind() can detach its listener; unbind clears every field
 * and listener and throws IllegalStateException if called again.
 */
package com.ralmetec.hongdou.ui.menu.payfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class BandFragment_ViewBinding implements Unbinder {
  private BandFragment target;

  private View relativeBankNameView;

  private View btnSaveView;

  public BandFragment_ViewBinding(final BandFragment target, View source) {
    this.target = target;

    View view;
    target.nickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'nickName'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankName'", TextView.class);
    target.etZBank = Utils.findRequiredViewAsType(source, R.id.et_z_bank, "field 'etZBank'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    // The bank-name row is never stored on the fragment; only its click is bound, so this
    // reference exists here solely for unbinding.
    view = Utils.findRequiredView(source, R.id.relative_bank_name, "method 'onViewClicked'");
    relativeBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which onViewClicked switches on by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.bankName = null;
    target.etZBank = null;
    target.etBankId = null;

    // Both listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    relativeBankNameView.setOnClickListener(null);
    relativeBankNameView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
