/*
 * Walks member 1's address book, reached from the order list. It starts with an empty list, adds
 * an address through the three-level region picker, edits it, adds a second address on the server,
 * makes that default and deletes the first. The list screen is driven through an
 * ActivityController: it is paused and stopped while the add screen is on top, then restarted. So
 * the assertions see the reload the list does on return.
 */
package com.ralmetec.hongdou.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.AddAddressActivity;
import com.ralmetec.hongdou.ui.activity.AddressListActivity;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The address list: add (with the city picker), edit, set default, delete; changes show on return. */
public class AddressTest extends StoreAppTest {

    /**
     * Depth-first search for the first ListView under v, returning null when there is none. It
     * reaches the picker dialog's list by type.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Opens the add/edit screen from the list (which goes to the back), saves it, and returns to the list. */
    private static AddAddressActivity edit(ActivityController<AddressListActivity> c) {
        // Stopping the list first matches it going behind the new screen, so that save's
        // restart().resume() replays the return that reloads it.
        c.pause().stop();
        return next(c.get(), AddAddressActivity.class);
    }

    private static void save(AddAddressActivity add, ActivityController<AddressListActivity> c) {
        toast("保存成功", () -> click(add, R.id.btn_submit));
        // A saved address closes its own screen; the list is brought back only after that.
        assertTrue(add.isFinishing());
        c.restart().resume();
    }

    private static String name(AddressListActivity a, int row) {
        return text(row(a, R.id.l_recycler, row), R.id.tv_SHR);
    }

    @Test
    public void addEditDefaultAndDelete() {
        MainActivity main = store(1);
        click(main, R.id.tv_store_order);
        OrderListActivity orders = next(main, OrderListActivity.class);
        click(orders, R.id.tv_address);
        idle();
        // Built through a controller from the intent the order list started, so the test can stop
        // and restart the list itself.
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class, nextStarted(orders)).setup();
        AddressListActivity list = c.get();
        waitUntil(() -> shown(list, R.id.img_empty));

        click(list, R.id.tv_ADDRESS);
        AddAddressActivity add = edit(c);
        assertEquals("添加地址", text(add, R.id.titleView));
        // Validation checks the name first. Later, with the three texts filled, the missing region
        // is the next thing refused.
        toast("请输入收货人姓名", () -> click(add, R.id.btn_submit));
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13911112222");
        type(add, R.id.et_address, "文一路2号");
        toast("请选择所在地区", () -> click(add, R.id.btn_submit));
        click(add, R.id.tv_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // One pick per level (province, city, district), each time the first entry. The list is
        // looked up again on every pass so each pick goes to whatever list the dialog shows at
        // that point.
        for (int level = 0; level < 3; level++) listIn(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        // The field joins the three picks into one string.
        assertEquals("北京市北京市东城区", text(add, R.id.tv_address));
        save(add, c);
        waitUntil(() -> count(list, R.id.l_recycler) == 1);
        assertFalse(shown(list, R.id.img_empty));
        assertEquals("收货人：李四", name(list, 0));

        tap(row(list, R.id.l_recycler, 0), R.id.ll_BJ);
        AddAddressActivity change = edit(c);
        assertEquals("编辑地址", text(change, R.id.titleView));
        assertEquals("北京市北京市东城区", text(change, R.id.tv_address));
        type(change, R.id.et_name, "李小四");
        save(change, c);
        waitUntil(() -> name(list, 0).equals("收货人：李小四"));

        login(1);
        address("王五", false);
        // The second address is added on the server directly, so the list shows it only after this
        // stop and restart reloads it.
        c.pause().stop().restart().resume();
        waitUntil(() -> count(list, R.id.l_recycler) == 2);
        toast("设置成功", () -> tap(row(list, R.id.l_recycler, 1), R.id.ll_MRDZ));
        // The new default is checked on the server's own address list, not on the screen.
        assertTrue(call("/api/address/index", null).contains("\"is_default\":1,\"name\":\"王五\""));
        // Deleting row 0, the edited address, leaves 王五 as the only row.
        toast("删除成功", () -> tap(row(list, R.id.l_recycler, 0), R.id.ll_SC));
        waitUntil(() -> count(list, R.id.l_recycler) == 1);
        assertEquals("收货人：王五", name(list, 0));
    }
}
