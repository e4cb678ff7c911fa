/*
 * Covers the app's entry flow: the splash countdown, login, the one-time guide and the SMS
 * password reset, run against the stub server. member adds accounts to server state under its
 * lock, and logIn types the phone and password and waits for LoginActivity to finish. Results are
 * checked through the values SpUtil stores, and these carry from one step to the next within a
 * test. The order of steps therefore matters: the "checked" flag set in the splash test changes
 * where the second countdown goes.
 */
package com.ralmetec.hongdou.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.GuideActivity;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.SplashActivity;
import com.ralmetec.hongdou.ui.loginbusiness.FindPsdActivity;
import com.ralmetec.hongdou.ui.loginbusiness.LoginActivity;
import com.taolei.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Member;

/** The start (Splash), login, the guide and a forgotten password. */
public class StartTest extends CoreAppTest {

    /**
     * The new member is created in server state under the same lock the other tests hold.
     */
    private static Member member(String tel, String pwd) {
        synchronized (server.state) {
            return server.state.addMember(tel, pwd, 0);
        }
    }

    /** Logs in through LoginActivity and returns it once it has moved on. */
    private static LoginActivity logIn(String tel, String pwd) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, tel);
        type(login, R.id.et_psd, pwd);
        click(login, R.id.tv_login);
        // The login answer comes back asynchronously; isFinishing becomes true only once it has
        // been handled and the next screen chosen.
        waitUntil(login::isFinishing);
        return login;
    }

    @Test
    public void splashCountsDownThenOpensLoginOrTheRememberedMain() {
        SplashActivity splash = open(SplashActivity.class);
        assertTrue(text(splash, R.id.action_text).endsWith("秒后跳转"));
        // Advancing the clock by three seconds runs the countdown to its end; with no remembered
        // login, the splash finishes and opens LoginActivity.
        idleFor(3000);
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class, started(splash));

        // With "checked" set to true, the same countdown opens MainActivity instead.
        SpUtil.getInstance().setBooleanValue("checked", true);
        SplashActivity again = open(SplashActivity.class);
        idleFor(3000);
        assertEquals(MainActivity.class, started(again));

        // A splash destroyed before its countdown ends must start nothing, so the pending timer
        // must not fire after destroy.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        idleFor(3000);
        assertEquals(null, started(left)); // left before the countdown ended: it opens nothing
    }

    @Test
    public void loginStoresTheSessionAndOpensGuideOnceThenMain() {
        Member m = member("13900000021", "abc123");
        LoginActivity login = open(LoginActivity.class);
        // The login button stays disabled until both the phone and the password have text.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_phone, "13900000021");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_psd, "wrong1");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        // A wrong password shows an error toast, keeps the activity open and stores no token; the
        // token reads as an empty string.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SpUtil.getInstance().getStringValue("token"));

        type(login, R.id.et_psd, "abc123");
        ((CheckBox) login.findViewById(R.id.cb_save_psd)).setChecked(true);
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        // The first successful login opens GuideActivity, and the token is kept both in SpUtil and
        // in Constants.TOKEN.
        assertEquals(GuideActivity.class, started(login));
        String token = SpUtil.getInstance().getStringValue("token");
        assertEquals(token, Constants.TOKEN);
        synchronized (server.state) {
            assertEquals(m, server.state.memberForToken(token));
        }
        assertEquals(m.OID, SpUtil.getInstance().getStringValue("MemberOID"));
        assertEquals(m.NiName, SpUtil.getInstance().getStringValue("MemberName"));
        // Ticking cb_save_psd stores the password and sets "checked", the flag the splash reads to
        // skip login.
        assertEquals("abc123", SpUtil.getInstance().getStringValue("psd"));
        assertTrue(SpUtil.getInstance().getBooleanValue("checked"));

        // The phone is filled in from the earlier saved login; this second login goes to
        // MainActivity rather than the guide.
        LoginActivity second = open(LoginActivity.class);
        assertEquals("13900000021", text(second, R.id.et_phone));
        ((CheckBox) second.findViewById(R.id.cb_save_psd)).setChecked(false);
        click(second, R.id.tv_login);
        waitUntil(second::isFinishing);
        assertEquals(MainActivity.class, started(second));
        // Unticking the box before logging in means the next LoginActivity shows an empty phone
        // field.
        assertEquals("", text(open(LoginActivity.class), R.id.et_phone)); // unticked: nothing is kept
    }

    @Test
    public void guideLeadsToMain() {
        GuideActivity guide = open(GuideActivity.class);
        click(guide, R.id.tv_guide_start);
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class, started(guide));
    }

    @Test
    public void forgottenPasswordIsResetThroughAnSmsCode() {
        member("13900000022", "old111");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        assertEquals(FindPsdActivity.class, started(login));

        FindPsdActivity find = open(FindPsdActivity.class);
        // The captcha loads asynchronously; encode becomes non-null once it has arrived, and the
        // stub server's captcha(encode) gives the answer to type.
        waitUntil(() -> ReflectionHelpers.getField(find, "encode") != null);
        type(find, R.id.edit_phone, "13900000022");
        type(find, R.id.et_tu_code, server.state.captcha(ReflectionHelpers.getField(find, "encode")));
        click(find, R.id.tv_code);
        // The countdown text appears only after the server accepted the captcha and sent the code,
        // so smsCode is read after this wait.
        waitUntil(() -> text(find, R.id.tv_code).endsWith("秒后重新获取"));
        type(find, R.id.et_code, server.state.smsCode("13900000022"));
        type(find, R.id.et_pwd_1, "new222");
        type(find, R.id.et_pwd_2, "new222");
        click(find, R.id.tv_find_psd);
        waitForToast("密码已重置");
        assertTrue(find.isFinishing());

        // Reaching GuideActivity with the new password shows the reset was stored on the server.
        assertEquals(GuideActivity.class, started(logIn("13900000022", "new222")));
    }
}
