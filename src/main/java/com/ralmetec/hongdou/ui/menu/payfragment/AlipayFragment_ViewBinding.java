/*
 * Binds AlipayFragment's views: the constructor looks up each required view in the inflated
 * layout, assigns it to the fragment's fields, and routes save-button clicks to onViewClicked
 * through a debouncing listener. unbind() reverses this once, clearing the fields and the
 * listener; a second call throws IllegalStateException.
 */
package com.ralmetec.hongdou.ui.menu.payfragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class AlipayFragment_ViewBinding implements Unbinder {
  private AlipayFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tiBtSelectView;

  public AlipayFragment_ViewBinding(final AlipayFragment target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.relativeNiName = Utils.findRequiredViewAsType(source, R.id.relative_ni_name, "field 'relativeNiName'", RelativeLayout.class);
    target.etAliId = Utils.findRequiredViewAsType(source, R.id.et_ali_id, "field 'etAliId'", EditText.class);
    // Looked up once as a plain View, so one reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ti_bt_select, "field 'tiBtSelect' and method 'onViewClicked'");
    target.tiBtSelect = Utils.castView(view, R.id.ti_bt_select, "field 'tiBtSelect'", Button.class);
    tiBtSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlipayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.relativeNiName = null;
    target.etAliId = null;
    target.tiBtSelect = null;

    // The anonymous listener captures target, so detaching it stops the button from keeping the
    // fragment reachable.
    tiBtSelectView.setOnClickListener(null);
    tiBtSelectView = null;
  }
}
