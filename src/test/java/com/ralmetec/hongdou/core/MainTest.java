/*
 * MainActivity tests. The first logs in a member and checks the loading overlay, the stored member
 * and referral code, tab switching and the double-back exit. The second stores an unknown token
 * and checks that the app returns to login exactly once and clears the stored session.
 */
package com.ralmetec.hongdou.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;
import com.ralmetec.hongdou.ui.fragment.MineFragment;
import com.ralmetec.hongdou.ui.fragment.StoreFragment;
import com.ralmetec.hongdou.ui.fragment.TaskFragment;
import com.ralmetec.hongdou.ui.loginbusiness.LoginActivity;
import com.ralmetec.hongdou.utils.SPUtil;
import com.taolei.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Member;

/** MainActivity's tabs, loading overlay, stored member and double back; a session that expired. */
public class MainTest extends CoreAppTest {

    /**
     * Clicks a tab, then asserts that only the expected fragment is present and not hidden, while
     * every other fragment is absent or hidden. The class name labels a failing assertion.
     */
    private static void tab(MainActivity main, int id, Class<? extends Fragment> shown) {
        click(main, id);
        for (Class<? extends Fragment> c : new Class[]{HomeFragment.class, StoreFragment.class, TaskFragment.class, MineFragment.class}) {
            Fragment f = fragment(main, c);
            assertEquals(c.getSimpleName(), c == shown, f != null && !f.isHidden());
        }
    }

    @Test
    public void mainShowsFourTabsStoresTheMemberAndClosesOnDoubleBack() {
        Member m = login(2);
        MainActivity main = open(MainActivity.class);
        // The overlay is visible right after open and must disappear once loading has answered.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_body).getVisibility());
        waitUntil(() -> main.findViewById(R.id.ll_body).getVisibility() == View.GONE);
        // SPUtil and SpUtil are two separate stores: the member is read from the first and the
        // referral code from the second.
        waitUntil(() -> SPUtil.getUser(main) != null);
        assertEquals(m.NiName, SPUtil.getUser(main).getNiName());
        assertEquals(m.ReferrCode, SpUtil.getInstance().getStringValue("ReferrCode"));

        tab(main, R.id.rb_store, StoreFragment.class);
        tab(main, R.id.rb_task, TaskFragment.class);
        tab(main, R.id.rb_mine, MineFragment.class);
        tab(main, R.id.rb_home, HomeFragment.class);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a toast. The second, sent with no clock
        // time passed, finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        waitForToast(main.getString(R.string.login_out));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionReturnsToLoginWithTheMessage() {
        SpUtil.getInstance().setStringValue("token", "no-such-token");
        // checked is set to true first so the test can see it reset to false on expiry.
        SpUtil.getInstance().setBooleanValue("checked", true);
        Constants.TOKEN = "no-such-token";
        MainActivity main = open(MainActivity.class);
        waitForToast("登录已过期，请重新登录");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class, classOf(login));
        assertEquals(1, ShadowToast.shownToastCount()); // once, though the task and video requests both answer -10
        // NEW_TASK combined with CLEAR_TASK makes the login screen replace the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", SpUtil.getInstance().getStringValue("token"));
        assertFalse(SpUtil.getInstance().getBooleanValue("checked"));
    }
}
