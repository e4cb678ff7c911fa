/*
 * Ties AuthenticationNoFragment's recycler, smartRefresh and tvEmpty fields to views found by id
 * under the given root view, and sets those fields back to null when unbind is called.
 */
package com.ralmetec.hongdou.ui.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.hongdou.R;

public class AuthenticationNoFragment_ViewBinding implements Unbinder {
  private AuthenticationNoFragment target;

  @UiThread
  public AuthenticationNoFragment_ViewBinding(AuthenticationNoFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is absent from source or the view found is
    // not of the expected type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationNoFragment target = this.target;
    // A second unbind finds target already null and throws, because this.target is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
    target.tvEmpty = null;
  }
}
