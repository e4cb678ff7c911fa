/*
 * Wires the layout's views into HongDouPropertyActivity's fields and routes taps on the menu text
 * to onViewClicked. The constructor looks up each view by id, either from the window's decor view
 * or from a given root. It fails at once if a view is missing or has the wrong type. unbind clears
 * those fields and detaches the listener, and it can run only once.
 */
package com.ralmetec.hongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.hongdou.R;

public class HongDouPropertyActivity_ViewBinding implements Unbinder {
  private HongDouPropertyActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been nulled.
   */
  private View tvMenuIncludeView;

  public HongDouPropertyActivity_ViewBinding(HongDouPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HongDouPropertyActivity_ViewBinding(final HongDouPropertyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.xtabs = Utils.findRequiredViewAsType(source, R.id.xtabs, "field 'xtabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_include, "field 'tvMenuInclude' and method 'onViewClicked'");
    target.tvMenuInclude = Utils.castView(view, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    tvMenuIncludeView = view;
    // The debouncing listener drops taps that come in quick succession, so a fast double tap opens
    // only one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HongDouPropertyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.xtabs = null;
    target.viewpager = null;
    target.tvMenuInclude = null;

    tvMenuIncludeView.setOnClickListener(null);
    tvMenuIncludeView = null;
  }
}
