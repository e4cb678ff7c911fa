/*
 * Covers submitting and paying orders. Buy now of the cup opens SubmitOrderActivity through a
 * controller, so its return from the address list can be replayed. The order screen picks up the
 * default address, postage and coupons, and submitting opens the pay screen. Paying with Alipay
 * fails in these tests. That lets them check the failure screen, paying the same order again, and
 * that the order stays unpaid on the server.
 */
package com.ralmetec.hongdou.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.AddressListActivity;
import com.ralmetec.hongdou.ui.activity.GoodPayActivity;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.OrderListActivity;
import com.ralmetec.hongdou.ui.activity.OrderPayActivity;
import com.ralmetec.hongdou.ui.activity.ShopDetailsActivity;
import com.ralmetec.hongdou.ui.activity.SubmitOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Submit an order (address, coupon, postage), then pay it (unpaid by the Alipay stand-in); repay keeps the price,
 * a second attempt shows one result screen, 去付款 after 返回 stays open; the default chosen in the address list shows
 * on return, one coupon ticked at a time, pay asks for a method.
 */
public class OrderTest extends StoreAppTest {

    /** Buy now of the cup (39.90, postage 8). */
    private static ActivityController<SubmitOrderActivity> buyCup(int member) {
        // Row 1 of the Store tab is the cup. Buy now opens the sheet, and its button starts the
        // order screen.
        ShopDetailsActivity d = detail(store(member), 1);
        click(d, R.id.btn_shoping);
        click(d, R.id.tv_shop_detail_add_gwc);
        // The order screen is rebuilt from the intent the detail would start, so the caller holds
        // its lifecycle.
        return Robolectric.buildActivity(SubmitOrderActivity.class, intent(d, SubmitOrderActivity.class)).setup();
    }

    @Test
    public void submitsWithDefaultAddressCouponAndPostage() {
        login(1);
        address("张三", false);
        address("李四", true);
        call("/api/coupon/take", "{\"id\":\"1\"}");
        ActivityController<SubmitOrderActivity> c = buyCup(1);
        SubmitOrderActivity s = c.get();
        // 李四 was added as default, so the order starts with that address.
        waitUntil(() -> bound(s, "tvName").equals("李四"));
        assertEquals("浙江省杭州市西湖区人民路1号", bound(s, "tvAddress"));
        click(s, R.id.ll_content);
        c.pause().stop();
        AddressListActivity addresses = next(s, AddressListActivity.class);
        // Row 0 is 张三. Making it default in the list shows on the order screen after the restart.
        toast("设置成功", () -> tap(row(addresses, R.id.l_recycler, 0), R.id.ll_MRDZ));
        c.restart().resume();
        waitUntil(() -> bound(s, "tvName").equals("张三"));
        waitUntil(() -> text(s, R.id.tv_yf).equals("快递 ¥8.0"));
        waitUntil(() -> count(s, R.id.recycler_yhq_list) == 1);

        click(s, R.id.ll_yhq);
        assertTrue(shown(s, R.id.ll_shop_list));
        tap(row(s, R.id.recycler_yhq_list, 0), R.id.rb_check);
        click(s, R.id.tv_YHQ_Submit);
        assertEquals("新人专享券-5.00", text(s, R.id.tv_yhq));
        click(s, R.id.tv_submit);
        waitUntil(s::isFinishing);
        Intent pay = nextStarted(s);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // 42.90 is the cup's 39.90 plus 8.0 postage, minus the 5.00 coupon.
        assertEquals("42.90", pay.getStringExtra("payprice"));
        // Submitting leaves the order unpaid, status 0.
        assertTrue(call("/api/order/detail?order_id=" + pay.getStringExtra("order_id"), null).contains("\"orderstatus\":0"));
    }

    @Test
    public void ticksOneCouponAtATime() {
        login(2);
        call("/api/coupon/take", "{\"id\":\"1\"}");
        call("/api/coupon/take", "{\"id\":\"2\"}");
        SubmitOrderActivity s = buyCup(2).get();
        tap(row(s, R.id.l_recycler, 0), R.id.img_jia);
        // The coupon list holds both taken coupons only after the cup is raised to 2, 79.80 in
        // all.
        waitUntil(() -> count(s, R.id.recycler_yhq_list) == 2);
        click(s, R.id.ll_yhq);
        tap(row(s, R.id.recycler_yhq_list, 0), R.id.rb_check);
        // Ticking the second coupon unticks the first.
        tap(row(s, R.id.recycler_yhq_list, 1), R.id.rb_check);
        assertFalse(((CheckBox) row(s, R.id.recycler_yhq_list, 0).findViewById(R.id.rb_check)).isChecked());
        click(s, R.id.tv_YHQ_Submit);
        assertEquals("满50减10-10.00", text(s, R.id.tv_yhq));
        // unticked again: the order takes no coupon
        click(s, R.id.ll_yhq);
        tap(row(s, R.id.recycler_yhq_list, 1), R.id.rb_check);
        click(s, R.id.tv_YHQ_Submit);
        assertEquals("选择优惠券 >", text(s, R.id.tv_yhq));
        // With no coupon ticked, YHQID goes back to null.
        assertNull(ReflectionHelpers.getField(s, "YHQID"));
    }

    @Test
    public void refusesAnOrderWithoutAddress() {
        login(2);
        address("王五", true);
        ActivityController<SubmitOrderActivity> c = buyCup(2);
        SubmitOrderActivity s = c.get();
        waitUntil(() -> bound(s, "tvName").equals("王五"));
        // the only address deleted in the list meanwhile
        call("/api/address/del", "{\"address_id\":\"" + firstAddress() + "\"}");
        c.pause().stop().restart().resume();
        waitUntil(() -> shown(s, R.id.tv_address_empty));
        toast("请选择收货地址", () -> click(s, R.id.tv_submit));
        // The refusal comes before any order is made: the member's order list is empty.
        assertTrue(call("/api/order/myorder?status=&page=1", null).contains("\"list\":[]"));
    }

    @Test
    public void payFailsAndRepaysTheSameOrder() {
        login(3);
        address("王五", true);
        // order() makes one unpaid order, and the pay screen shows its 19.90.
        int id = order();
        MainActivity main = store(3);
        click(main, R.id.tv_store_order);
        OrderListActivity list = next(main, OrderListActivity.class);
        tap(row(list, R.id.recycler, 0), R.id.tv_QFK);
        ActivityController<OrderPayActivity> first = Robolectric.buildActivity(OrderPayActivity.class, nextStarted(list)).setup();
        OrderPayActivity pay = first.get();
        assertEquals("¥19.90", text(pay, R.id.tv_price));
        waitUntil(() -> shown(pay, R.id.ll_ZFB) && shown(pay, R.id.ll_WX));
        // Only two payment methods are shown; ll_ZFB2 stays hidden.
        assertFalse(shown(pay, R.id.ll_ZFB2));

        toast("请选择支付方式", () -> click(pay, R.id.btn_submit));
        click(pay, R.id.ll_ZFB);
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_zfb)).isChecked());
        // The Alipay payment fails, the pay screen finishes itself and the failure screen opens.
        toast("支付失败，请重试", () -> click(pay, R.id.btn_submit));
        waitUntil(pay::isFinishing);
        GoodPayActivity result = next(pay, GoodPayActivity.class);
        assertTrue(shown(result, R.id.ll_badPay));
        assertFalse(shown(result, R.id.ll_goodPay));
        // Android destroys the pay screen that finished itself; Robolectric leaves that to the test
        first.pause().stop().destroy();
        click(result, R.id.btn_repay);
        OrderPayActivity again = next(result, OrderPayActivity.class);
        assertEquals("" + id, again.getIntent().getStringExtra("order_id"));
        assertEquals("¥19.90", text(again, R.id.tv_price));
        click(again, R.id.ll_ZFB);
        // Clearing earlier starts makes the null check below prove that the second failure opened
        // exactly one result screen.
        shadowOf(again).clearNextStartedActivities();
        toast("支付失败，请重试", () -> click(again, R.id.btn_submit));
        GoodPayActivity second = next(again, GoodPayActivity.class);
        assertNull(nextStarted(again));
        // Back from the failure screen, tapping 去付款 in the list again must open a pay screen that
        // stays open.
        click(second, R.id.btn_back);
        tap(row(list, R.id.recycler, 0), R.id.tv_QFK);
        assertFalse(next(list, OrderPayActivity.class).isFinishing());
        // After both failed payments the order is still unpaid on the server.
        assertTrue(call("/api/order/detail?order_id=" + id, null).contains("\"orderstatus\":0"));
    }
}
