/*
 * Tests the account screens reached from the drawer: changing the login and trade passwords with
 * an SMS code, and identity verification that needs a paid order. SMS codes and orders are read
 * from the stub server's state. The @After hook resets PayTask's test result so one test's payment
 * outcome does not carry into another. In the verification test the main looper is left idle while
 * the test pays the new order on the server, so the app only reads the 9000 result after payment.
 */
package com.ralmetec.hongdou.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.alipay.sdk.app.PayTask;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.loginbusiness.LoginActivity;
import com.ralmetec.hongdou.ui.menu.IdentityAuthenticationActivity;
import com.ralmetec.hongdou.ui.menu.InviteCodeActivity;
import com.ralmetec.hongdou.ui.menu.UpdateLoginPsdActivity;
import com.ralmetec.hongdou.ui.menu.UserManagerActivity;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import stubserver.Member;
import stubserver.MenuRoutes;

/** 用户管理 (login and trade password) and 实名认证. */
public class AccountTest extends MenuAppTest {

    /**
     * The result set by setResultForTest is cleared after each test so later payments start from
     * no preset result.
     */
    @After
    public void unpaid() {
        PayTask.setResultForTest(null);
    }

    @Test
    public void changesTheLoginPasswordWithTheSmsCode() {
        MainActivity main = mine(3);
        UserManagerActivity manager = open(main, R.id.nav_menu_item1, UserManagerActivity.class);
        assertEquals("13800000003", text(manager, R.id.tv_phone));
        assertEquals("会员", text(manager, R.id.tv_yz));
        click(manager, R.id.tv_update_login_psd);
        UpdateLoginPsdActivity update = next(manager, UpdateLoginPsdActivity.class);
        assertEquals("修改登录密码", text(update, R.id.tv_title_include));

        click(update, R.id.tv_code);
        waitForToast("验证码已发送");
        assertTrue(text(update, R.id.tv_code).endsWith("秒后重新获取"));
        String code = server.state.smsCode("13800000003");
        // Swapping the first digit gives a wrong code of the same length: a code starting with 1
        // gets 2, any other gets 1, so 123456 becomes 223456.
        type(update, R.id.et_phone_code, code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        type(update, R.id.et_login_psd, "abc888");
        type(update, R.id.et_login_psd_ok, "abc888");
        click(update, R.id.btn_save);
        // The wrong code is rejected with a failure toast; the real code on the next save
        // succeeds.
        waitForToast("修改失败！");
        type(update, R.id.et_phone_code, code);
        click(update, R.id.btn_save);
        waitForToast("修改成功！");

        // A successful change leads to LoginActivity, and logging in with the new password proves
        // the server stored it.
        LoginActivity login = next(update, LoginActivity.class);
        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_psd, "abc888");
        click(login, R.id.tv_login);
        waitForToast("登录成功");
    }

    @Test
    public void changesTheTradePasswordAndOpensVerification() {
        MainActivity main = mine(1);
        UserManagerActivity manager = open(main, R.id.nav_menu_item1, UserManagerActivity.class);
        click(manager, R.id.rl_Authentication);
        assertEquals(IdentityAuthenticationActivity.class.getName(), nextStarted(manager).getComponent().getClassName());
        click(manager, R.id.tv_update_deal_psd);
        UpdateLoginPsdActivity update = next(manager, UpdateLoginPsdActivity.class);
        assertEquals("修改交易密码", text(update, R.id.tv_title_include));
        click(update, R.id.tv_code);
        waitForToast("验证码已发送");
        type(update, R.id.et_phone_code, server.state.smsCode("13800000001"));
        type(update, R.id.et_login_psd, "246810");
        type(update, R.id.et_login_psd_ok, "246810");
        click(update, R.id.btn_save);
        waitForToast("修改成功！");
        // Only SecondPwd in the account data changed; the member's login password keeps its
        // earlier value.
        synchronized (server.state) {
            assertEquals("246810", MenuRoutes.data(server.state).accounts.get(1).SecondPwd);
            assertEquals("123456", server.state.members.get(1).LoginPwd);
        }
    }

    @Test
    public void verifiesOnlyOnceTheServerIsPaid() throws Exception {
        // Started with an empty intent before any login; the verification row still opens
        // IdentityAuthenticationActivity.
        UserManagerActivity unknown = start(UserManagerActivity.class, new Intent()); // no member stored yet
        click(unknown, R.id.rl_Authentication);
        assertEquals(IdentityAuthenticationActivity.class.getName(), nextStarted(unknown).getComponent().getClassName());
        MainActivity main = mine(1);
        Member me = server.state.members.get(1);
        // For an unverified member, the invite item starts nothing and shows a toast instead;
        // after verification the same item opens InviteCodeActivity.
        assertNull(drawer(main, R.id.nav_menu_item5));
        waitForToast("未认证");
        // The manager screen is opened now so that, at the end, its status can be checked to have
        // changed once verification succeeds.
        UserManagerActivity manager = open(main, R.id.nav_menu_item1, UserManagerActivity.class);

        mineView(main).findViewById(R.id.img_rz).performClick();
        IdentityAuthenticationActivity auth = next(main, IdentityAuthenticationActivity.class);
        RadioGroup types = auth.findViewById(R.id.rg_pay_type);
        // The pay types load asynchronously as a single radio button with id 0, and that button
        // must be checked before submitting.
        waitUntil(() -> types.getChildCount() == 1 && types.getCheckedRadioButtonId() == 0);
        click(auth, R.id.btn_submit);
        // Submitting with empty fields stops at the real-name prompt.
        waitForToast("请输入真实姓名");
        type(auth, R.id.et_real_name, "王小明");
        type(auth, R.id.et_id_card, "11010119950505123X");
        click(auth, R.id.btn_submit);
        // With no preset PayTask result, submitting ends in a cancel toast and the member stays
        // unverified.
        waitForToast("已取消支付");
        synchronized (server.state) {
            assertFalse(me.IsRZ);
        }

        // The user pays at Alipay: the payment provider confirms the order to the server, the app hears 9000.
        PayTask.setResultForTest("9000");
        int before = server.state.unpaidOrders().size();
        auth.findViewById(R.id.btn_submit).performClick();
        // Polls with Thread.sleep for up to 10 seconds, without idling the looper, until a new
        // unpaid order appears; the newest one is then paid on the server.
        List<String> orders; // the main looper stays still meanwhile: the app reads the answer only after the payment
        for (long end = System.currentTimeMillis() + 10000; (orders = server.state.unpaidOrders()).size() == before
                && System.currentTimeMillis() < end; ) Thread.sleep(10);
        assertTrue(server.state.pay(orders.get(orders.size() - 1)));
        // The app handles the 9000 result only from here on, when the looper runs again, and sees
        // the order already paid.
        waitForToast("认证成功");
        assertTrue(auth.isFinishing());
        assertTrue(me.IsRZ);

        // Verification shows in three places: the Mine tab status, the hidden img_rz, and the
        // manager screen, while the drawer's invite item now opens its screen.
        waitUntil(() -> "已认证".equals(text(mineView(main), R.id.tv_user_status)));
        assertEquals(View.GONE, mineView(main).findViewById(R.id.img_rz).getVisibility());
        assertEquals("已认证", text(manager, R.id.tv_yz));
        assertEquals(InviteCodeActivity.class.getName(), drawer(main, R.id.nav_menu_item5).getComponent().getClassName());
    }
}
