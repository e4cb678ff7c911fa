/*
 * Connects MineFragment's view fields to views found in its layout and routes every clickable view
 * to the fragment's single onViewClicked method. The constructor looks up each view, casts it to
 * the field's type and stores it, and also keeps each clickable view in a field of its own. Later,
 * unbind nulls the fragment's fields and removes those click listeners. Construct it once per
 * inflated layout and unbind it once; a second unbind throws.
 */
package com.ralmetec.hongdou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.navigation.NavigationView;
import com.liji.circleimageview.CircleImageView;
import com.ralmetec.hongdou.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Clickable views kept only so unbind can remove their click listeners; four of them have no
   * fragment field at all.
   */
  private View view7f09040e;

  private View view7f0903d5;

  private View view7f090157;

  private View view7f090162;

  private View view7f090114;

  private View view7f090120;

  private View view7f090156;

  private View view7f090155;

  private View view7f09040d;

  private View view7f090124;

  /**
   * source is the root view to search. Every lookup is required, so a missing id stops binding
   * with an exception that names the field, rather than leaving the field null.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Looks the view up and casts it in one step; the quoted text is used only in the error
    // message when the view is missing or has another type.
    target.head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    // The view from the required lookup is cast into the field, and the same object also receives
    // the click listener and is kept for unbind.
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    view7f09040e = view;
    // Debounced listener: a click that arrives before the previous one has been handled is
    // dropped, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls this same method with the tapped view, so onViewClicked has to tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are bound to fields but get no listener here.
    target.userId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'userId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_rz, "field 'imgRz' and method 'onViewClicked'");
    target.imgRz = Utils.castView(view, R.id.img_rz, "field 'imgRz'", ImageView.class);
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_info, "field 'userInfo' and method 'onViewClicked'");
    target.userInfo = Utils.castView(view, R.id.img_user_info, "field 'userInfo'", ImageView.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'fans'", TextView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.tv_user_focus, "field 'focus'", TextView.class);
    target.friends = Utils.findRequiredViewAsType(source, R.id.tv_user_friends, "field 'friends'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    // The drawer and its navigation menu are bound too, so the fragment holds both directly.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawable, "field 'drawerLayout'", DrawerLayout.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.xtabs = Utils.findRequiredViewAsType(source, R.id.xtabs, "field 'xtabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_Refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvGradeLv = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGradeLv'", TextView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvUserStatus'", TextView.class);
    // The fan and follow count rows are both fields and clickable; the friend count row further
    // down is clickable only.
    view = Utils.findRequiredView(source, R.id.fan_num_linear, "field 'fanNumLinear' and method 'onViewClicked'");
    target.fanNumLinear = Utils.castView(view, R.id.fan_num_linear, "field 'fanNumLinear'", LinearLayout.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_num_linear, "field 'focusNumLinear' and method 'onViewClicked'");
    target.focusNumLinear = Utils.castView(view, R.id.focus_num_linear, "field 'focusNumLinear'", LinearLayout.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for the click: this view gets no fragment field, and the reference kept here
    // exists only so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'onViewClicked'");
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_menu, "method 'onViewClicked'");
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_grade, "method 'onViewClicked'");
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_num_linear, "method 'onViewClicked'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then the click listeners; call it once, when the
   * fragment's views are released.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind hits the guard above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views; fragment code must not
    // use them after this.
    target.head = null;
    target.userName = null;
    target.tvSign = null;
    target.userId = null;
    target.imgRz = null;
    target.userInfo = null;
    target.fans = null;
    target.focus = null;
    target.friends = null;
    target.navigationView = null;
    target.ivGrade = null;
    target.drawerLayout = null;
    target.ivRole = null;
    target.xtabs = null;
    target.viewpager = null;
    target.swipeRefreshLayout = null;
    target.tvGradeLv = null;
    target.tvUserStatus = null;
    target.fanNumLinear = null;
    target.focusNumLinear = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
