/*
 * Connects SubmitOrderActivity's view fields to the views in its layout through ButterKnife, and
 * later disconnects them. The one-argument constructor searches the activity's window decor view.
 * The two-argument constructor takes any root view and assigns each field the view with the
 * matching id, cast to the field's declared type. unbind drops its own reference to the activity
 * first and then nulls every field, so a binding can be released only once.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already released.
     */
    private SubmitOrderActivity target;

    @UiThread
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        // Passes the decor view as the root, so the activity's content view must already be set or
        // every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when source has no view with
        // that id or the view is not of the given type. A layout missing any of these twenty ids
        // therefore fails at bind time, not later with a null field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.lRecycler = Utils.findRequiredViewAsType(source, R.id.l_recycler, "field 'lRecycler'", RecyclerView.class);
        target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
        target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
        target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
        // etBz is the only field bound as an EditText; if the view at et_bz becomes a plain
        // TextView in the layout, this lookup throws.
        target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvShopListCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_list_count, "field 'tvShopListCount'", TextView.class);
        target.imgOrderYhqClose = Utils.findRequiredViewAsType(source, R.id.img_order_yhq_close, "field 'imgOrderYhqClose'", ImageView.class);
        // recyclerYhqList and lRecycler are two separate RecyclerViews found by different ids, so
        // each needs its own entry in the layout.
        target.recyclerYhqList = Utils.findRequiredViewAsType(source, R.id.recycler_yhq_list, "field 'recyclerYhqList'", RecyclerView.class);
        target.llShopList = Utils.findRequiredViewAsType(source, R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
        target.tvYHQSubmit = Utils.findRequiredViewAsType(source, R.id.tv_YHQ_Submit, "field 'tvYHQSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and clearing this.target before nulling fields means a
        // second unbind call hits the null check and throws.
        SubmitOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds any of the views, and any later
        // read of these fields gets null.
        target.titleView = null;
        target.btnBack = null;
        target.tvAddressEmpty = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llContent = null;
        target.lRecycler = null;
        target.tvYhq = null;
        target.llYhq = null;
        target.tvYf = null;
        target.etBz = null;
        target.tvCount = null;
        target.tvMoney = null;
        target.tvSubmit = null;
        target.tvShopListCount = null;
        target.imgOrderYhqClose = null;
        target.recyclerYhqList = null;
        target.llShopList = null;
        target.tvYHQSubmit = null;
    }
}
