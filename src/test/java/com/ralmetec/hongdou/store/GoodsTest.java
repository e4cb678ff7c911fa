/*
 * Tests the Store tab and the goods detail. detail picks a goods row; the spec sheet is opened by
 * add to cart or buy now and steered through value and choose. Each choice resolves a spec
 * combination to its label, price or an out-of-stock refusal. The resulting cart rows and order
 * totals are checked on the screens those buttons open. Share is also tapped before the detail
 * arrives, and afterwards its link is read.
 */
package com.ralmetec.hongdou.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.OrderListActivity;
import com.ralmetec.hongdou.ui.activity.ShopCarListActivity;
import com.ralmetec.hongdou.ui.activity.ShopDetailsActivity;
import com.ralmetec.hongdou.ui.activity.SubmitOrderActivity;
import com.ralmetec.hongdou.view.ShareShopBottomDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Store tab, goods detail and specs, add to cart, buy now, share; add and buy now with the preselected spec,
 * the order total's text; the sheet's 数量 stepper.
 */
public class GoodsTest extends StoreAppTest {

    /** A value button of a spec group in the detail's sheet. */
    private static Button value(ShopDetailsActivity d, int group, int index) {
        // Spec groups are children of ll_shop_guige_content in order, and each group's values sit
        // in its own gl_guige_content grid. index counts values within that grid.
        ViewGroup g = (ViewGroup) ((ViewGroup) d.findViewById(R.id.ll_shop_guige_content)).getChildAt(group);
        ViewGroup grid = g.findViewById(R.id.gl_guige_content);
        return grid.getChildAt(index).findViewById(R.id.button);
    }

    private static void choose(ShopDetailsActivity d, int group, int index) {
        value(d, group, index).performClick();
        // idle lets the sheet update its spec label, price and toasts before the next assertion.
        idle();
    }

    @Test
    public void storeTabListsGoodsAndOpensThem() {
        MainActivity main = store(3);
        // The Store tab shows four goods; row 1 is the cup, id 2, at 39.90.
        assertEquals(4, count(main, R.id.recycler));
        assertEquals("红豆保温杯", text(row(main, R.id.recycler, 1), R.id.tv_title));
        assertEquals("¥39.90", text(row(main, R.id.recycler, 1), R.id.tv_price));

        row(main, R.id.recycler, 1).performClick();
        idle();
        // The row passes its goods id as the "oid" extra.
        assertEquals("2", nextStarted(main).getStringExtra("oid"));
        ShopDetailsActivity d = detail(main, 1);
        assertEquals("红豆保温杯 316不锈钢 长效保温", text(d, R.id.tv_title));

        click(main, R.id.tv_store_car);
        next(main, ShopCarListActivity.class);
        click(main, R.id.tv_store_order);
        next(main, OrderListActivity.class);
    }

    @Test
    public void specsResolveTheSku() {
        ShopDetailsActivity d = detail(store(1), 0);
        assertEquals(2, ((Banner) d.findViewById(R.id.home_banner)).getRealCount());
        assertEquals("¥45.00", text(d, R.id.tv_price));
        assertEquals("全场包邮 · 48小时内发货", text(d, R.id.tv_yf));

        click(d, R.id.btn_addcar);
        assertTrue(shown(d, R.id.ll_shop_detail));
        // The sheet opens with a spec already chosen: red, large.
        assertEquals("规格:红色-大号", text(d, R.id.tv_shop_detail_guige));
        assertEquals("尺寸", text(((ViewGroup) d.findViewById(R.id.ll_shop_guige_content)).getChildAt(1), R.id.tv_guige_name));
        choose(d, 1, 1);
        // Group 1 is size. Small costs 49.00, where the goods show 45.00.
        assertEquals("规格:红色-小号", text(d, R.id.tv_shop_detail_guige));
        assertEquals("¥ 49.00", text(d, R.id.tv_shop_detail_price));
        choose(d, 0, 1);
        assertEquals("规格:白色-小号", text(d, R.id.tv_shop_detail_guige));
        toast("所选规格暂无货", () -> choose(d, 1, 0));
        assertEquals("所选规格暂无货", text(d, R.id.tv_shop_detail_guige));
        // White-large has no stock, so the label says so and the price falls back to 45.00.
        assertEquals("¥ 45.00", text(d, R.id.tv_shop_detail_price));
        // a spec with no stock adds nothing, not the spec chosen before
        toast("所选规格暂无货", () -> click(d, R.id.tv_shop_detail_add_gwc));
    }

    @Test
    public void addToCartPutsTheItemInTheCart() {
        MainActivity main = store(2);
        ShopDetailsActivity d = detail(main, 0);
        click(d, R.id.btn_addcar);
        // The first add uses the preselected red-large without any choice; the second uses
        // red-small.
        toast("加入购物车成功", () -> click(d, R.id.tv_shop_detail_add_gwc));
        choose(d, 1, 1);
        toast("加入购物车成功", () -> click(d, R.id.tv_shop_detail_add_gwc));
        // goods without specs (skuswitch 0) add their own id
        ShopDetailsActivity cup = detail(main, 1);
        click(cup, R.id.btn_addcar);
        toast("加入购物车成功", () -> click(cup, R.id.tv_shop_detail_add_gwc));

        click(cup, R.id.btn_gwc);
        ShopCarListActivity cart = next(cup, ShopCarListActivity.class);
        // Rows keep the order they were added in: the two specs of the first goods, then the cup.
        waitUntil(() -> count(cart, R.id.l_recycler) == 3);
        assertEquals("红色-大号", text(row(cart, R.id.l_recycler, 0), R.id.tv_guige));
        assertEquals("红色-小号", text(row(cart, R.id.l_recycler, 1), R.id.tv_guige));
        assertEquals("红豆保温杯", text(row(cart, R.id.l_recycler, 2), R.id.tv_title));
        assertEquals("共3件宝贝", text(cart, R.id.tv_count));
    }

    @Test
    public void buyNowOpensTheOrderWithThatItem() {
        MainActivity main = store(3);
        ShopDetailsActivity pillow = detail(main, 0);
        click(pillow, R.id.btn_shoping);
        // Quantity starts at 1 and cannot go lower.
        toast("不能再少了～", () -> click(pillow, R.id.img_jian));
        click(pillow, R.id.img_jia);
        assertEquals("2", text(pillow, R.id.tv_count));
        click(pillow, R.id.tv_shop_detail_add_gwc);
        // Two pillows at 69.00 each give 138.00, and the quantity reaches the order as 2.
        assertEquals("¥138.00", text(next(pillow, SubmitOrderActivity.class), R.id.tv_money));
        assertEquals(2, SubmitOrderActivity.orderGoodsBeans.get(0).getAmount());

        ShopDetailsActivity d = detail(main, 1);
        click(d, R.id.btn_shoping);
        assertEquals("立即购买", text(d, R.id.tv_shop_detail_add_gwc));
        click(d, R.id.tv_shop_detail_add_gwc);
        SubmitOrderActivity order = next(d, SubmitOrderActivity.class);
        assertEquals("2", SubmitOrderActivity.orderGoodsBeans.get(0).getGoods_id());
        assertEquals("共1件，小计:", bound(order, "tvCount"));
        assertEquals("¥39.90", text(order, R.id.tv_money));
        assertEquals("39.90", text(row(order, R.id.l_recycler, 0), R.id.tv_price));
        // Two steps up from 1 make 3 cups: 3 × 39.90 = 119.70.
        tap(row(order, R.id.l_recycler, 0), R.id.img_jia);
        tap(row(order, R.id.l_recycler, 0), R.id.img_jia);
        assertEquals("¥119.70", text(order, R.id.tv_money));
    }

    @Test
    public void shareOpensTheShareDialog() {
        MainActivity main = store(1);
        row(main, R.id.recycler, 0).performClick();
        ShopDetailsActivity d;
        synchronized (server.state) { // share and buy now before the detail has come
            d = next(main, ShopDetailsActivity.class);
            click(d, R.id.img_share);
            click(d, R.id.btn_shoping);
            click(d, R.id.tv_shop_detail_add_gwc);
        }
        // A non-empty title shows that the held-back detail has arrived.
        waitUntil(() -> text(d, R.id.tv_title).length() > 0);
        click(d, R.id.img_share);
        ShareShopBottomDialog dialog = (ShareShopBottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The share link is read from the dialog's private Url field; it carries the goods id and
        // the member's user id.
        String url = ReflectionHelpers.getField(dialog, "Url");
        assertEquals("https://203.0.113.10/api//wap/goodsDetail?id=1&user_id=HD0001", url);
        // Sharing to WeChat reports failure, and the dialog stays open until it is cancelled.
        toast("分享失败！", () -> {
            dialog.findViewById(R.id.tv_share_wechat).performClick();
            idle();
        });
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
