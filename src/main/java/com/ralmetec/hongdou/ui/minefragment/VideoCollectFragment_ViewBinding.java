/*
 * Binds the fragment's recycler, smartRefresh and LlEmpty fields to the views with those ids under
 * the given root view, and unbind sets the same fields back to null.
 */
package com.ralmetec.hongdou.ui.minefragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmetec.hongdou.R;

public class VideoCollectFragment_ViewBinding implements Unbinder {
    private VideoCollectFragment target;

    @UiThread
    public VideoCollectFragment_ViewBinding(VideoCollectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into its message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.LlEmpty = Utils.findRequiredViewAsType(source, R.id.Ll_empty, "field 'LlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCollectFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.smartRefresh = null;
        target.LlEmpty = null;
    }
}
