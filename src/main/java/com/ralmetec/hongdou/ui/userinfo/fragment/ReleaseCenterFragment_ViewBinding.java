/*
 * Binds only the refresh layout and the empty view by id, and clears them on unbind. The grid is
 * not bound here because the fragment looks it up itself. A missing or mistyped view fails at
 * binding time.
 */
package com.ralmetec.hongdou.ui.userinfo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.hongdou.R;

public class ReleaseCenterFragment_ViewBinding implements Unbinder {
  private ReleaseCenterFragment target;

  public ReleaseCenterFragment_ViewBinding(ReleaseCenterFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.Ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseCenterFragment target = this.target;
    // Unbinding twice throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.llEmpty = null;
  }
}
