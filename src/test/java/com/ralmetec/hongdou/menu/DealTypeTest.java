/*
 * Tests DealTypeActivity's two tabs: the bank card form in BandFragment and the Alipay form in
 * AlipayFragment. Each form is first submitted incomplete to check its prompt, then filled and
 * saved to the stub server. A fresh DealTypeActivity started with the same intent must load and
 * show every saved value. set writes straight into a view's text, which is enough for these forms.
 */
package com.ralmetec.hongdou.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.menu.DealTypeActivity;
import com.ralmetec.hongdou.ui.menu.payfragment.AlipayFragment;
import com.ralmetec.hongdou.ui.menu.payfragment.BandFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 交易类型: bank card and Alipay details saved and shown again. */
public class DealTypeTest extends MenuAppTest {

    @Test
    public void savesTheBankCardAndAlipayAndShowsThemAgain() {
        MainActivity main = mine(3);
        DealTypeActivity deal = open(main, R.id.nav_menu_item3, DealTypeActivity.class);
        // Waiting for AlipayFragment means both tab fragments exist before their views are used.
        waitUntil(() -> fragment(deal, AlipayFragment.class) != null);
        TabLayout tabs = deal.findViewById(R.id.xtabs);
        assertEquals("银行卡", tabs.getTabAt(0).getText());
        assertEquals("支付宝", tabs.getTabAt(1).getText());

        View bank = fragment(deal, BandFragment.class).getView();
        // An empty bank form stops at the card holder name prompt first.
        bank.findViewById(R.id.btn_save).performClick();
        waitForToast("请输入持卡人姓名");
        set(bank, R.id.et_nickname, "张三");
        // The bank name is chosen from a list dialog; idle lets the dialog show before it is
        // looked up, and row 3 gives the bank asserted next.
        bank.findViewById(R.id.relative_bank_name).performClick();
        idle();
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.list_bank);
        shadowOf(banks).performItemClick(3);
        assertEquals("中国建设银行", text(bank, R.id.tv_bank_name));
        set(bank, R.id.et_z_bank, "上海浦东支行");
        set(bank, R.id.et_bank_id, "6217000010001234");
        bank.findViewById(R.id.btn_save).performClick();
        waitForToast("保存成功");

        View ali = fragment(deal, AlipayFragment.class).getView();
        set(ali, R.id.et_nickname, "张三");
        // With only the name filled, the Alipay save asks for the account.
        ali.findViewById(R.id.ti_bt_select).performClick();
        waitForToast("请输入支付宝账号");
        set(ali, R.id.et_ali_id, "zhangsan@example.com");
        ali.findViewById(R.id.ti_bt_select).performClick();
        waitForToast("保存成功");

        // A new activity built from the same intent has to read the saved details back from the
        // server, not from the old screen.
        DealTypeActivity again = start(DealTypeActivity.class, deal.getIntent());
        waitUntil(() -> fragment(again, AlipayFragment.class) != null);
        bank = fragment(again, BandFragment.class).getView();
        assertEquals("张三", text(bank, R.id.et_nickname));
        assertEquals("中国建设银行", text(bank, R.id.tv_bank_name));
        assertEquals("上海浦东支行", text(bank, R.id.et_z_bank));
        assertEquals("6217000010001234", text(bank, R.id.et_bank_id));
        ali = fragment(again, AlipayFragment.class).getView();
        assertEquals("zhangsan@example.com", text(ali, R.id.et_ali_id));
        assertEquals("张三", text(ali, R.id.et_nickname));
    }

    /**
     * Sets the text directly on the TextView found under root.
     */
    private static void set(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
