/*
 * Binds the views of the shop details screen to fields on ShopDetailsActivity using Butter Knife's
 * view-binding pattern. The constructor looks up each view by resource id under a root view, casts
 * it to the declared type and stores it on the activity. unbind() clears those fields and the
 * stored target, so it can run only once per binding. The one-argument constructor searches the
 * activity's window, so the layout must already be set on the activity when it runs.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.hongdou.R;
import com.youth.banner.Banner;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; non-null while bound and set to null by unbind(), which is how a
     * repeated unbind is detected.
     */
    private ShopDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so every id looked up below must be present
     * in the layout the activity has set as its content.
     */
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call finds the view by id under source and casts it to the given
     * class; if the id is absent or the view has another type it throws, naming the quoted field
     * in the message. The lookups run in order, so a failure partway leaves the earlier fields
     * already assigned.
     */
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
        this.target = target;

        // The layout element must be the Banner view class itself, otherwise the typed lookup
        // fails.
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
        target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
        target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
        target.tvSpxq = Utils.findRequiredViewAsType(source, R.id.tv_spxq, "field 'tvSpxq'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        // btnAddcar and btnShoping are bound as Button while btnGwc is bound as ImageView;
        // changing an element's type in the layout requires changing the class passed here and the
        // field type on the activity.
        target.btnAddcar = Utils.findRequiredViewAsType(source, R.id.btn_addcar, "field 'btnAddcar'", Button.class);
        target.btnShoping = Utils.findRequiredViewAsType(source, R.id.btn_shoping, "field 'btnShoping'", Button.class);
        target.tvShopListCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_list_count, "field 'tvShopListCount'", TextView.class);
        target.imgShopListCar = Utils.findRequiredViewAsType(source, R.id.img_shop_list_car, "field 'imgShopListCar'", ImageView.class);
        target.imgShopListOrder = Utils.findRequiredViewAsType(source, R.id.img_shop_list_order, "field 'imgShopListOrder'", ImageView.class);
        // The element must be an androidx RecyclerView for this cast to succeed.
        target.recyclerShopList = Utils.findRequiredViewAsType(source, R.id.recycler_shop_list, "field 'recyclerShopList'", RecyclerView.class);
        target.llShopList = Utils.findRequiredViewAsType(source, R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
        target.imgShopDetailClose = Utils.findRequiredViewAsType(source, R.id.img_shop_detail_close, "field 'imgShopDetailClose'", ImageView.class);
        target.imgShopDetailImg = Utils.findRequiredViewAsType(source, R.id.img_shop_detail_img, "field 'imgShopDetailImg'", ImageView.class);
        target.tvShopDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_price, "field 'tvShopDetailPrice'", TextView.class);
        target.tvShopDetailGuige = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_guige, "field 'tvShopDetailGuige'", TextView.class);
        target.llShopGuigeContent = Utils.findRequiredViewAsType(source, R.id.ll_shop_guige_content, "field 'llShopGuigeContent'", LinearLayout.class);
        target.imgJian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'imgJian'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.imgJia = Utils.findRequiredViewAsType(source, R.id.img_jia, "field 'imgJia'", ImageView.class);
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.tvShopDetailAddGwc = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_add_gwc, "field 'tvShopDetailAddGwc'", TextView.class);
        target.llShopDetail = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
        target.flShopContent = Utils.findRequiredViewAsType(source, R.id.fl_shop_content, "field 'flShopContent'", FrameLayout.class);
        target.btnGwc = Utils.findRequiredViewAsType(source, R.id.btn_gwc, "field 'btnGwc'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so a second call finds null and throws instead of running again.
        ShopDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so any activity code still reading
        // them after unbind() gets null.
        target.homeBanner = null;
        target.titleView = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvYf = null;
        target.tvYhq = null;
        target.llYhq = null;
        target.tvSpxq = null;
        target.llContent = null;
        target.imgShare = null;
        target.btnAddcar = null;
        target.btnShoping = null;
        target.tvShopListCount = null;
        target.imgShopListCar = null;
        target.imgShopListOrder = null;
        target.recyclerShopList = null;
        target.llShopList = null;
        target.imgShopDetailClose = null;
        target.imgShopDetailImg = null;
        target.tvShopDetailPrice = null;
        target.tvShopDetailGuige = null;
        target.llShopGuigeContent = null;
        target.imgJian = null;
        target.tvCount = null;
        target.imgJia = null;
        target.llCount = null;
        target.tvShopDetailAddGwc = null;
        target.llShopDetail = null;
        target.flShopContent = null;
        target.btnGwc = null;
    }
}
