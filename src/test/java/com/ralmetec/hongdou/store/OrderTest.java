package com.ralmetec.hongdou.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.GoodPayActivity;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.OrderListActivity;
import com.ralmetec.hongdou.ui.activity.OrderPayActivity;
import com.ralmetec.hongdou.ui.activity.ShopDetailsActivity;
import com.ralmetec.hongdou.ui.activity.SubmitOrderActivity;

import org.junit.Test;

/** Issue 5 jobs 6 and 7: submit an order (address, coupon, postage), then pay it (unpaid by the Alipay stand-in). */
public class OrderTest extends StoreAppTest {

    /** Buy now of the cup (39.90, postage 8). */
    private static SubmitOrderActivity buyCup(int member) {
        ShopDetailsActivity d = detail(store(member), 1);
        click(d, R.id.btn_shoping);
        click(d, R.id.tv_shop_detail_add_gwc);
        return follow(d, SubmitOrderActivity.class);
    }

    @Test
    public void submitsWithDefaultAddressCouponAndPostage() {
        login(1);
        address("张三", false);
        address("李四", true);
        call("/api/coupon/take", "{\"id\":\"1\"}");
        SubmitOrderActivity s = buyCup(1);
        waitUntil(() -> bound(s, "tvName").equals("李四"));
        assertEquals("浙江省杭州市西湖区人民路1号", bound(s, "tvAddress"));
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
        assertEquals("42.90", pay.getStringExtra("payprice"));
        assertTrue(call("/api/order/detail?order_id=" + pay.getStringExtra("order_id"), null).contains("\"orderstatus\":0"));
    }

    @Test
    public void refusesAnOrderWithoutAddress() {
        SubmitOrderActivity s = buyCup(2);
        waitUntil(() -> shown(s, R.id.tv_address_empty));
        toast("请选择收货地址", () -> click(s, R.id.tv_submit));
        assertTrue(call("/api/order/myorder?status=&page=1", null).contains("\"list\":[]"));
    }

    @Test
    public void payFailsAndRepaysTheSameOrder() {
        login(3);
        address("王五", true);
        int id = order();
        MainActivity main = store(3);
        click(main, R.id.tv_store_order);
        OrderListActivity list = follow(main, OrderListActivity.class);
        tap(row(list, R.id.recycler, 0), R.id.tv_QFK);
        OrderPayActivity pay = follow(list, OrderPayActivity.class);
        assertEquals("¥19.90", text(pay, R.id.tv_price));
        waitUntil(() -> shown(pay, R.id.ll_ZFB) && shown(pay, R.id.ll_WX));
        assertFalse(shown(pay, R.id.ll_ZFB2));

        click(pay, R.id.ll_ZFB);
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_zfb)).isChecked());
        toast("支付失败，请重试", () -> click(pay, R.id.btn_submit));
        waitUntil(pay::isFinishing);
        GoodPayActivity result = follow(pay, GoodPayActivity.class);
        assertTrue(shown(result, R.id.ll_badPay));
        assertFalse(shown(result, R.id.ll_goodPay));
        click(result, R.id.btn_repay);
        assertEquals("" + id, nextStarted(result).getStringExtra("order_id"));
        assertTrue(call("/api/order/detail?order_id=" + id, null).contains("\"orderstatus\":0"));
    }
}
