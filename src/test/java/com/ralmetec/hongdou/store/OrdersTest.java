/*
 * Creates orders for a member through order(), then moves them to paid and shipped with
 * server.state's payOrder and shipOrder. It opens them from the Store tab's order list. The tests
 * check the state labels, the per-state tabs, cancelling and receiving, the detail with its
 * payment countdown, and the logistics list of a shipped parcel.
 */
package com.ralmetec.hongdou.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.OrderDetailActivity;
import com.ralmetec.hongdou.ui.activity.OrderListActivity;
import com.ralmetec.hongdou.ui.activity.OrderPayActivity;
import com.ralmetec.hongdou.ui.activity.WuLiuListActivity;

import org.junit.Test;

/** The orders by state, cancel and receive, the order detail, the logistics; an empty tab. */
public class OrdersTest extends StoreAppTest {

    /**
     * Opens the order list from member's Store tab.
     */
    private static OrderListActivity orders(int member) {
        MainActivity main = store(member);
        click(main, R.id.tv_store_order);
        return next(main, OrderListActivity.class);
    }

    private static String state(OrderListActivity list, int row) {
        return text(row(list, R.id.recycler, row), R.id.tv_state);
    }

    @Test
    public void ordersByStateCancelAndReceive() {
        login(2);
        address("赵六", true);
        // Three orders of 19.90 each, moved to three different states on the server before the
        // list loads.
        int unpaid = order(), paid = order(), shipped = order();
        server.state.payOrder(paid);
        server.state.payOrder(shipped);
        server.state.shipOrder(shipped);
        OrderListActivity list = orders(2);
        waitUntil(() -> count(list, R.id.recycler) == 3);
        // The list shows newest first: shipped, then paid, then unpaid.
        assertEquals("待收货", state(list, 0));
        assertEquals("待发货", state(list, 1));
        assertEquals("待付款", state(list, 2));
        assertEquals("需付款：¥19.90", text(row(list, R.id.recycler, 2), R.id.tv_xfk));

        click(list, R.id.fl_dpj);
        // The fl_dpj tab holds none of these orders and shows the empty image.
        waitUntil(() -> count(list, R.id.recycler) == 0 && shown(list, R.id.img_empty));
        click(list, R.id.fl_dfk);
        waitUntil(() -> count(list, R.id.recycler) == 1 && state(list, 0).equals("待付款"));
        toast("订单已取消", () -> tap(row(list, R.id.recycler, 0), R.id.tv_QXDD));
        // Cancelling sets the row to 已取消 and the server status to -1.
        waitUntil(() -> state(list, 0).equals("已取消"));
        assertTrue(call("/api/order/detail?order_id=" + unpaid, null).contains("\"orderstatus\":-1"));

        click(list, R.id.fl_dsh);
        waitUntil(() -> count(list, R.id.recycler) == 1 && state(list, 0).equals("待收货"));
        toast("确认收货成功", () -> tap(row(list, R.id.recycler, 0), R.id.tv_QRSH));
        // Receiving moves the shipped order to 已完成. Tapping its row then opens the detail with its
        // id as "oid".
        waitUntil(() -> state(list, 0).equals("已完成"));
        row(list, R.id.recycler, 0).performClick();
        assertEquals("" + shipped, next(list, OrderDetailActivity.class).getIntent().getStringExtra("oid"));
    }

    @Test
    public void detailShowsTheOrderAndCountsDown() {
        login(3);
        address("孙七", true);
        int id = order();
        OrderListActivity list = orders(3);
        row(list, R.id.recycler, 0).performClick();
        OrderDetailActivity d = next(list, OrderDetailActivity.class);
        waitUntil(() -> text(d, R.id.tv_state).equals("待付款"));
        assertEquals("孙七", text(d, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区人民路1号", text(d, R.id.tv_address));
        assertTrue(text(d, R.id.tv_DDBH).startsWith("HD"));
        // A single 19.90 item with 0.00 postage, so 19.90 is due.
        assertEquals("总计 ¥ 19.90", text(d, R.id.tv_order_pricess));
        assertEquals("0.00", text(d, R.id.tv_YF));
        assertEquals("19.90", text(d, R.id.tv_SFK));
        assertEquals(1, ((LinearLayout) d.findViewById(R.id.ll_googs_content)).getChildCount());
        // The prefix fixes hours and minutes, so it matches only while the countdown reads 00:29
        // and some seconds.
        waitUntil(() -> text(d, R.id.tv_time).startsWith("需付款：¥19.90  剩余时间：00:29:"));

        click(d, R.id.tv_QFK);
        assertEquals("" + id, next(d, OrderPayActivity.class).getIntent().getStringExtra("order_id"));
        // The detail screen can cancel the order as well, and its state text follows.
        toast("订单已取消", () -> click(d, R.id.tv_QXDD));
        waitUntil(() -> text(d, R.id.tv_state).equals("已取消"));
    }

    @Test
    public void logisticsShowTheParcel() {
        login(1);
        address("周八", true);
        int id = order();
        server.state.payOrder(id);
        server.state.shipOrder(id);
        OrderListActivity list = orders(1);
        tap(row(list, R.id.recycler, 0), R.id.tv_CKWL);
        WuLiuListActivity w = next(list, WuLiuListActivity.class);
        // Three logistics entries, newest first: the shipping entry at row 0 and the submitted
        // entry at row 2.
        waitUntil(() -> count(w, R.id.l_recycler) == 3);
        assertEquals("在途中", text(w, R.id.tv_wl_type));
        assertTrue(text(w, R.id.tv_wl_dh).startsWith("顺丰速运 SF"));
        assertEquals("商家已发货，快件已由顺丰速运揽收", text(row(w, R.id.l_recycler, 0), R.id.tv_ADDRESS));
        assertEquals("订单已提交", text(row(w, R.id.l_recycler, 2), R.id.tv_ADDRESS));
    }
}
