/*
 * Connects UserMessageActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields. It also attaches debouncing click listeners to four views, and
 * each listener forwards to onViewClicked. unbind must run once, after binding: it nulls the
 * fields and removes the listeners.
 */
package com.ralmetec.hongdou.ui.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.hongdou.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener later.
   */
  private View viewTvNotice;
  private View viewTvZan;
  private View viewTvComment;
  private View viewTvFannum;

  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // The root view is the window's decor view, so the activity's layout must already be set, or
    // the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    
    // findRequiredViewAsType fails at once if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitleInclude = 
        Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    
    target.tlToolbarInclude = 
        Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    
    target.recycler = 
        Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    
    target.smartRefresh = 
        Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    
    target.tvEmpty = 
        Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    
    view = 
        Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    
    viewTvNotice = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = 
        Utils.findRequiredView(source, R.id.tv_zan, "method 'onViewClicked'");
    viewTvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    
    view = 
        Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    
    view = 
        Utils.findRequiredView(source, R.id.tv_fannum, "method 'onViewClicked'");
    viewTvFannum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the activity.
    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.recycler = null;
    target.smartRefresh = null;
    target.tvEmpty = null;

    viewTvNotice.setOnClickListener(null);
     viewTvNotice = null;
    viewTvZan.setOnClickListener(null);
     viewTvZan = null;
    viewTvComment.setOnClickListener(null);
     viewTvComment = null;
    viewTvFannum.setOnClickListener(null);
     viewTvFannum = null;
  }
}
