/*
 * Opens the coupon list twice from the same goods detail and reads the first coupon's fields. It
 * then takes that coupon on the fresh list and tries again on the stale list, whose row still
 * offers it. So the server itself must refuse the second take.
 */
package com.ralmetec.hongdou.store;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.ShopDetailsActivity;
import com.ralmetec.hongdou.ui.activity.YouHuiQuanListActivity;

import org.junit.Test;

/** The coupons from the goods detail; taking one shows it taken, a second take is refused. */
public class CouponTest extends StoreAppTest {

    /**
     * Opens the list from the detail and waits until the server's three coupons are shown.
     */
    private static YouHuiQuanListActivity coupons(ShopDetailsActivity d) {
        click(d, R.id.ll_yhq);
        YouHuiQuanListActivity list = next(d, YouHuiQuanListActivity.class);
        waitUntil(() -> count(list, R.id.l_recycler) == 3);
        return list;
    }

    @Test
    public void takesACouponOnce() {
        ShopDetailsActivity d = detail(store(2), 0);
        YouHuiQuanListActivity list = coupons(d);
        YouHuiQuanListActivity stale = coupons(d);
        View first = row(list, R.id.l_recycler, 0);
        assertEquals("¥5.00", text(first, R.id.tv_money));
        assertEquals("新人专享券", text(first, R.id.tv_title));
        assertEquals("类型：新人券", text(first, R.id.tv_type));
        assertEquals("2026-01-01--2027-12-31", text(first, R.id.tv_time));

        toast("领取成功", () -> tap(first, R.id.img_ljlq));
        // Once taken, the row's take button is disabled.
        waitUntil(() -> !row(list, R.id.l_recycler, 0).findViewById(R.id.img_ljlq).isEnabled());
        toast("您已领取过该优惠券", () -> tap(row(stale, R.id.l_recycler, 0), R.id.img_ljlq));
    }
}
