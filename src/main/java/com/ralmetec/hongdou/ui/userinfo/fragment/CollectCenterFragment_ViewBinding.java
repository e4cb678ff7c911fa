/*
 * Binds the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup is required, so a missing id or a view of another
 * type fails at binding time, with the quoted field name in the message.
 */
package com.ralmetec.hongdou.ui.userinfo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.hongdou.R;

public class CollectCenterFragment_ViewBinding implements Unbinder {
  private CollectCenterFragment target;

  public CollectCenterFragment_ViewBinding(CollectCenterFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.Ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectCenterFragment target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
    target.llEmpty = null;
  }
}
