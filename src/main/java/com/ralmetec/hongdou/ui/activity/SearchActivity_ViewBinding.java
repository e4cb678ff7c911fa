/*
 * ButterKnife view binding for SearchActivity: it writes the list, refresh layout, search box,
 * menu label and empty image into the activity's fields. It also sends clicks on the menu label
 * and the back button to onViewClicked(View), which tells them apart by id. The clickable views
 * are stored in fields so that unbind() can detach their listeners.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.hongdou.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept for unbind(), because the matching activity field is cleared before the listeners are
   * removed.
   */
  private View tvMenuIncludeView;

  /**
   * The back button has no activity field; this reference is the only way to detach its listener.
   */
  private View ivBackView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is required, so if the layout lacks one, or has a view of another type, binding throws
   * at this point.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_include, "field 'tvMenuInclude' and method 'onViewClicked'");
    target.tvMenuInclude = Utils.castView(view, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    tvMenuIncludeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // Only the click is bound here; the back view itself is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
    target.etSearchContent = null;
    target.tvMenuInclude = null;
    target.ivEmpty = null;

    // Detaching the listeners stops the views from holding onto the activity after it is unbound.
    tvMenuIncludeView.setOnClickListener(null);
    tvMenuIncludeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
