/*
 * Binds TribeActivity's ten view fields, including the tab layout and pager, to views under a root
 * and clears them on unbind. initView uses these fields, so binding has to happen before it runs.
 * After unbind the activity's fields are null, and any late callback that touches them would fail.
 */
package com.ralmetec.hongdou.ui.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.hongdou.R;

public class TribeActivity_ViewBinding implements Unbinder {
  private TribeActivity target;

  public TribeActivity_ViewBinding(TribeActivity target) {
    // With no root given, lookups search the whole window's decor view, which needs the content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public TribeActivity_ViewBinding(TribeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is of another type.
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.tvTribeLiveness = Utils.findRequiredViewAsType(source, R.id.tv_tribe_liveness, "field 'tvTribeLiveness'", TextView.class);
    target.tvAllianceLiveness = Utils.findRequiredViewAsType(source, R.id.tv_alliance_liveness, "field 'tvAllianceLiveness'", TextView.class);
    target.tvHeroLiveness = Utils.findRequiredViewAsType(source, R.id.tv_hero_liveness, "field 'tvHeroLiveness'", TextView.class);
    target.tvKing = Utils.findRequiredViewAsType(source, R.id.tv_king, "field 'tvKing'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.xtabs = Utils.findRequiredViewAsType(source, R.id.xtabs, "field 'xtabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TribeActivity target = this.target;
    // target is nulled just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.tvTribeLiveness = null;
    target.tvAllianceLiveness = null;
    target.tvHeroLiveness = null;
    target.tvKing = null;
    target.tvNext = null;
    target.xtabs = null;
    target.viewpager = null;
  }
}
