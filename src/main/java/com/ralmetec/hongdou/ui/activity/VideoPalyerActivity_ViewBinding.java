/*
 * ButterKnife view binding for VideoPalyerActivity: it writes the title and menu labels, the
 * toolbar and the llWebview container into the activity's fields. No click listeners are set, so
 * unbind() only clears fields.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class VideoPalyerActivity_ViewBinding implements Unbinder {
  private VideoPalyerActivity target;

  public VideoPalyerActivity_ViewBinding(VideoPalyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and type-checked, and throws if an id is missing or the view type
   * does not match.
   */
  public VideoPalyerActivity_ViewBinding(VideoPalyerActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    // The llWebview field holds a LinearLayout; the binding does not look for any other view
    // inside it.
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because target was cleared the first time.
    VideoPalyerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.llWebview = null;
  }
}
