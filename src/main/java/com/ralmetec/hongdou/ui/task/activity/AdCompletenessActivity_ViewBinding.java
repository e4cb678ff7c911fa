/*
 * Fills AdCompletenessActivity's view fields from a view tree and sends clicks from six text views
 * to the activity's onViewClicked, then undoes both on unbind. The constructor looks up each view
 * by resource id, casts it to the field's type and assigns it into the activity. For each
 * clickable view it also keeps the view in a private field, so unbind can later detach that view's
 * listener. unbind clears the target first, so it may run only once after construction; a second
 * call throws IllegalStateException.
 */
package com.ralmetec.hongdou.ui.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class AdCompletenessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private AdCompletenessActivity target;

  /**
   * Each of the six view fields holds one clickable view only so that unbind can reach it and
   * remove its listener.
   */
  private View view7f0906d8;

  private View view7f090715;

  private View view7f0906f8;

  private View view7f090716;

  private View view7f090717;

  private View view7f090718;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public AdCompletenessActivity_ViewBinding(AdCompletenessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired helpers throw when an id is absent or the view has the wrong type; the quoted
   * description names the field in that error message.
   */
  public AdCompletenessActivity_ViewBinding(final AdCompletenessActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and its listener setup.
    View view;
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.tvAllAward = Utils.findRequiredViewAsType(source, R.id.tv_all_award, "field 'tvAllAward'", TextView.class);
    // Lookup and cast are split into two steps so the same View instance can both fill the field
    // and be kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_award, "field 'tvGetAward' and method 'onViewClicked'");
    target.tvGetAward = Utils.castView(view, R.id.tv_get_award, "field 'tvGetAward'", TextView.class);
    view7f0906d8 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvLookVideo = Utils.findRequiredViewAsType(source, R.id.tv_look_video, "field 'tvLookVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_ad_video, "field 'tvOpenAdVideo' and method 'onViewClicked'");
    target.tvOpenAdVideo = Utils.castView(view, R.id.tv_open_ad_video, "field 'tvOpenAdVideo'", TextView.class);
    view7f090715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_local_video, "field 'tvLocalVideo' and method 'onViewClicked'");
    target.tvLocalVideo = Utils.castView(view, R.id.tv_local_video, "field 'tvLocalVideo'", TextView.class);
    view7f0906f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_new, "field 'tvOpenNew' and method 'onViewClicked'");
    target.tvOpenNew = Utils.castView(view, R.id.tv_open_new, "field 'tvOpenNew'", TextView.class);
    view7f090717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_wechat, "field 'tvOpenWechat' and method 'onViewClicked'");
    target.tvOpenWechat = Utils.castView(view, R.id.tv_open_wechat, "field 'tvOpenWechat'", TextView.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener, so no private view field is kept for them.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvAwardNum = Utils.findRequiredViewAsType(source, R.id.tv_award_num, "field 'tvAwardNum'", TextView.class);
    target.tvLookVideoCj = Utils.findRequiredViewAsType(source, R.id.tv_look_video_cj, "field 'tvLookVideoCj'", TextView.class);
    target.tvKcj = Utils.findRequiredViewAsType(source, R.id.tv_kcj, "field 'tvKcj'", TextView.class);
    // This clickable view is bound last although its field is declared fourth; unbind clears the
    // fields by reference, so the order does not matter.
    view = Utils.findRequiredView(source, R.id.tv_open_ad_video_cj, "field 'tvOpenAdVideoCj' and method 'onViewClicked'");
    target.tvOpenAdVideoCj = Utils.castView(view, R.id.tv_open_ad_video_cj, "field 'tvOpenAdVideoCj'", TextView.class);
    view7f090716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable after this.target is cleared on the next line.
    AdCompletenessActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields twice and call
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, every bound field on the activity reads null, so code that runs later must
    // not touch these views.
    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.tvAllAward = null;
    target.tvGetAward = null;
    target.tvLookVideo = null;
    target.tvOpenAdVideo = null;
    target.text2 = null;
    target.tvLocalVideo = null;
    target.text3 = null;
    target.tvOpenNew = null;
    target.text4 = null;
    target.tvOpenWechat = null;
    target.recycler = null;
    target.tvCompleteTime = null;
    target.tvAwardNum = null;
    target.tvLookVideoCj = null;
    target.tvKcj = null;
    target.tvOpenAdVideoCj = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from the
    // view; the field is then nulled.
    view7f0906d8.setOnClickListener(null);
    view7f0906d8 = null;
    view7f090715.setOnClickListener(null);
    view7f090715 = null;
    view7f0906f8.setOnClickListener(null);
    view7f0906f8 = null;
    view7f090717.setOnClickListener(null);
    view7f090717 = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
    view7f090716.setOnClickListener(null);
    view7f090716 = null;
  }
}
