/*
 * Fills a member's cart through the server API, opens it from the Store tab and checks ticks,
 * totals, quantity steps, settling and deleting. The first test also taps select all and settle
 * while the lock on server.state keeps the cart from arriving. The second test scrolls a ticked
 * row off screen and checks that the ticked count survives.
 */
package com.ralmetec.hongdou.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.ShopCarListActivity;
import com.ralmetec.hongdou.ui.activity.SubmitOrderActivity;

import org.junit.Test;

/**
 * The cart: tick, select all, amounts, settle, delete; untick one after select all; taps before the cart has come,
 * a ticked row scrolled out of view.
 */
public class CartTest extends StoreAppTest {

    @Test
    public void cartTicksChangesSettlesAndDeletes() {
        login(3);
        call("/api/cart/push?goods_id=2&skukey=&skutitle=&buycount=1", null);
        call("/api/cart/push?goods_id=3&skukey=&skutitle=&buycount=1", null);
        MainActivity main = store(3);
        click(main, R.id.tv_store_car);
        ShopCarListActivity cart;
        synchronized (server.state) { // 全选 and 结算 before the cart has come
            cart = next(main, ShopCarListActivity.class);
            press(cart, "rbCheck");
            click(cart, R.id.tv_JS);
        }
        waitUntil(() -> count(cart, R.id.l_recycler) == 2);
        assertEquals("共2件宝贝", text(cart, R.id.tv_count));
        // Neither early tap ticked anything, so settling is still refused.
        toast("请选择要下单的商品", () -> click(cart, R.id.tv_JS));

        tap(row(cart, R.id.l_recycler, 0), R.id.rb_check);
        waitUntil(() -> text(cart, R.id.tv_JS).equals("结算:(1)"));
        // Row 0 alone comes to 39.90. One more of it doubles that to 79.80, and select all then
        // adds row 1's 19.90, giving 99.70.
        assertEquals("¥39.90", bound(cart, "tvPrice"));
        toast("修改成功", () -> tap(row(cart, R.id.l_recycler, 0), R.id.img_jia));
        waitUntil(() -> bound(cart, "tvPrice").equals("¥79.80"));
        // Row 1 is at quantity 1, the lower limit, so stepping down is refused.
        toast("不能再少了～", () -> tap(row(cart, R.id.l_recycler, 1), R.id.img_jian));

        press(cart, "rbCheck");
        waitUntil(() -> text(cart, R.id.tv_JS).equals("结算:(2)"));
        assertEquals("¥99.70", bound(cart, "tvPrice"));
        assertTrue(((CheckBox) row(cart, R.id.l_recycler, 1).findViewById(R.id.rb_check)).isChecked());
        click(cart, R.id.tv_JS);
        next(cart, SubmitOrderActivity.class);
        // Settling hands both rows over through the static orderGoodsBeans, and the first row
        // keeps the quantity 2 set above.
        assertEquals(2, SubmitOrderActivity.orderGoodsBeans.size());
        assertEquals(2, SubmitOrderActivity.orderGoodsBeans.get(0).getAmount());
        assertEquals("1", SubmitOrderActivity.orderGoodsBeans.get(1).getBuytype());

        // Unticking one row after select all leaves the other one ticked, so the count drops to 1.
        tap(row(cart, R.id.l_recycler, 1), R.id.rb_check);
        waitUntil(() -> text(cart, R.id.tv_JS).equals("结算:(1)"));
        // The toggle switches to edit mode, shown by the label 完成. Delete then removes the ticked
        // cup row, leaving 红豆帆布袋.
        click(cart, R.id.tv_GL);
        assertEquals("完成", text(cart, R.id.tv_GL));
        toast("删除成功", () -> click(cart, R.id.tv_delete));
        waitUntil(() -> text(cart, R.id.tv_count).equals("共1件宝贝"));
        assertEquals("红豆帆布袋", text(row(cart, R.id.l_recycler, 0), R.id.tv_title));
    }

    @Test
    public void aRowScrolledOutOfViewKeepsItsTick() {
        login(1);
        // Seven pushes with distinct goods and spec keys make seven cart rows, more than fit on
        // screen.
        for (String goods : new String[]{"1&skukey=1_1", "1&skukey=1_2", "1&skukey=2_2", "2&skukey=", "3&skukey=", "4&skukey=1", "4&skukey=2"})
            call("/api/cart/push?goods_id=" + goods + "&skutitle=&buycount=1", null);
        MainActivity main = store(1);
        click(main, R.id.tv_store_car);
        ShopCarListActivity cart = next(main, ShopCarListActivity.class);
        waitUntil(() -> count(cart, R.id.l_recycler) == 7);
        tap(row(cart, R.id.l_recycler, 0), R.id.rb_check);
        waitUntil(() -> text(cart, R.id.tv_JS).equals("结算:(1)"));
        RecyclerView list = cart.findViewById(R.id.l_recycler);
        // 30 steps of 40 px, 1200 px in all, move row 0 out of view so its view can be reused. The
        // tick is expected to stay with the item.
        for (int i = 0; i < 30; i++) list.scrollBy(0, 40);
        idle();
        assertEquals("结算:(1)", text(cart, R.id.tv_JS));
    }
}
