/*
 * Binds HomeFragment's layout views into the fragment's fields and wires four of them to the
 * fragment's single click handler, then undoes all of it in unbind. The constructor looks up each
 * view by resource id inside the source view. It keeps its own references to the four clickable
 * views so that unbind can still clear their listeners after the fragment's fields are nulled.
 * unbind works once per binding: it nulls target first, so a second call throws.
 */
package com.ralmetec.hongdou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.view.CircleProgressbar;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept here, not only on the fragment, so unbind can reach the view after target's field has
   * been set to null.
   */
  private View imgLiveView;

  private View imgSearchView;

  private View tvFocusView;

  private View tvTuiView;

  /**
   * source is the inflated root; every lookup throws, quoting its description string, if the id is
   * missing or the view is not of the requested class, so the layout must contain all eleven ids.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.verticalPager = Utils.findRequiredViewAsType(source, R.id.vertical_pager, "field 'verticalPager'", VerticalViewPager.class);
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.circle_progressbar, "field 'circleProgressbar'", CircleProgressbar.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_live, "field 'imgLive' and method 'onViewClicked'");
    target.imgLive = Utils.castView(view, R.id.img_live, "field 'imgLive'", ImageView.class);
    imgLiveView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoRefresh = Utils.findRequiredViewAsType(source, R.id.video_refresh, "field 'mVideoRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tui, "field 'tvTui' and method 'onViewClicked'");
    target.tvTui = Utils.castView(view, R.id.tv_tui, "field 'tvTui'", TextView.class);
    tvTuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoEmpty = Utils.findRequiredViewAsType(source, R.id.img_video_empty, "field 'ivVideoEmpty'", ImageView.class);
    target.ivOpenAD = Utils.findRequiredViewAsType(source, R.id.iv_open_ad, "field 'ivOpenAD'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is the single-use marker: once nulled below, any later unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalPager = null;
    target.circleProgressbar = null;
    target.bottomBar = null;
    target.imgLive = null;
    target.imgSearch = null;
    target.mVideoRefresh = null;
    target.tvFocus = null;
    target.tvTui = null;
    target.ivVideoEmpty = null;
    target.ivOpenAD = null;
    target.ivGif = null;

    // Clearing the listeners drops the anonymous listeners, which capture target, so the views
    // stop holding on to the fragment.
    imgLiveView.setOnClickListener(null);
    imgLiveView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    tvTuiView.setOnClickListener(null);
    tvTuiView = null;
  }
}
