/*
 * Drives MainActivity's Mine tab and its side drawer through Robolectric, against a stub server
 * whose state the test both changes and reads. Each test calls openMine first, which fills the
 * main and mine fields that text and tap read from. Server state is always touched inside
 * synchronized(server.state), the lock held by every write to it in these tests. The first test
 * checks the member header and counts, then refreshes and taps each entry. The second walks the
 * drawer menu in order and ends with logout, which has to come last because it clears the session.
 */
package com.ralmetec.hongdou.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.manager.DBManager;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fan.FansActivity;
import com.ralmetec.hongdou.ui.fan.FocusListActivity;
import com.ralmetec.hongdou.ui.fan.FriendListActivity;
import com.ralmetec.hongdou.ui.loginbusiness.LoginActivity;
import com.ralmetec.hongdou.ui.loginbusiness.ProtocolDetailActivity;
import com.ralmetec.hongdou.ui.menu.AboutHdActivity;
import com.ralmetec.hongdou.ui.menu.DealTypeActivity;
import com.ralmetec.hongdou.ui.menu.HongDouPropertyActivity;
import com.ralmetec.hongdou.ui.menu.InviteCodeActivity;
import com.ralmetec.hongdou.ui.menu.MasonryActivity;
import com.ralmetec.hongdou.ui.menu.PartnerActivity;
import com.ralmetec.hongdou.ui.menu.ServiceActivity;
import com.ralmetec.hongdou.ui.menu.UserManagerActivity;
import com.ralmetec.hongdou.ui.menu.model.bean.OldBillFlowBean;
import com.ralmetec.hongdou.ui.userinfo.StartGradeActivity;
import com.ralmetec.hongdou.ui.userinfo.UpdateSignActivity;
import com.ralmetec.hongdou.ui.userinfo.UserInfoActivity;
import com.ralmetec.hongdou.ui.userinfo.UserMessageActivity;
import com.ralmetec.hongdou.view.LoginOutDialog;
import com.taolei.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import stubserver.Member;

/** The Mine tab (member, counts, refresh, its clicks) and its drawer. */
public class MineTest extends CoreAppTest {

    /**
     * Both stay null until openMine runs, so every helper below fails if a test skips that call.
     */
    private MainActivity main;
    private View mine;

    /** MainActivity logged in as the member, on the Mine tab once the member shows. */
    private void openMine(int member) {
        main = mine(member);
        mine = mineView(main);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * A click can leave work posted on the main looper; idling it runs that work so started(main)
     * reports the activity the click launched, or null if there was none.
     */
    private Class<?> tap(int id) {
        mine.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(main);
    }

    /**
     * Reads the member's social counters under the same lock the test holds when it changes them,
     * so the values compared are the ones the server would send.
     */
    private Map<String, Object> stat(Member m) {
        synchronized (server.state) {
            return server.state.social.stat(m.ID);
        }
    }

    @Test
    public void mineShowsTheMemberAndCountsRefreshesAndOpensItsScreens() {
        // Sixteen characters are set as the note; the tab shows the first fourteen followed by
        // "...", as asserted on the next check.
        Member m = server.state.members.get(2);
        synchronized (server.state) {
            m.Note = "一二三四五六七八九十一二三四五六";
        }
        openMine(2);
        assertEquals("一二三四五六七八九十一二三四...", text(R.id.tv_sign));
        assertEquals("红豆ID:" + m.ReferrCode, text(R.id.tv_user_id));
        assertEquals(m.Grade2Name, text(R.id.tv_grade));
        assertEquals("已认证", text(R.id.tv_user_status));
        assertEquals(View.GONE, mine.findViewById(R.id.img_rz).getVisibility());
        assertNotNull(((ImageView) mine.findViewById(R.id.iv_grade)).getDrawable());
        assertNotNull(((ImageView) mine.findViewById(R.id.iv_role)).getDrawable());
        // The counts arrive with a later answer than the header, so the test waits for the fans
        // count and then compares focus and friends once.
        waitUntil(() -> text(R.id.tv_user_fans).equals(stat(m).get("fans_count") + ""));
        assertEquals(stat(m).get("focus_count") + "", text(R.id.tv_user_focus));
        assertEquals(stat(m).get("friends_count") + "", text(R.id.tv_user_friends));

        // The rename and the follow change only server state; the tab must show them only after
        // the refresh triggered below.
        synchronized (server.state) {
            m.NiName = "改过的名字";
            server.state.social.follow(3, 2);
        }
        SwipeRefreshLayout swipe = mine.findViewById(R.id.swipe_Refresh);
        // The pull gesture is skipped: the listener that SwipeRefreshLayout keeps in its mListener
        // field is called directly, which runs the same reload a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Both the new name and the updated fans count must appear, proving that the refresh
        // reloads the header and the counters.
        waitUntil(() -> "改过的名字".equals(text(R.id.user_name)) && text(R.id.tv_user_fans).equals(stat(m).get("fans_count") + ""));

        assertEquals(UserInfoActivity.class, tap(R.id.img_user_info));
        assertEquals(UserMessageActivity.class, tap(R.id.img_msg));
        assertEquals(UpdateSignActivity.class, tap(R.id.tv_sign));
        assertEquals(StartGradeActivity.class, tap(R.id.user_name));
        assertEquals(FansActivity.class, tap(R.id.fan_num_linear));
        assertEquals(FocusListActivity.class, tap(R.id.focus_num_linear));
        assertEquals(FriendListActivity.class, tap(R.id.friend_num_linear));
    }

    @Test
    public void drawerOpensEachScreenClearsTheCacheAndLogsOut() throws Exception {
        openMine(2);
        String token = SpUtil.getInstance().getStringValue("token");
        // The menu button starts no activity; it only opens the drawer, which is checked next.
        assertEquals(null, tap(R.id.img_menu));
        DrawerLayout drawer = mine.findViewById(R.id.drawable);
        // No drawing frames run here, so computeScroll is called on each poll to advance the slide
        // until the drawer reports open at the END edge.
        waitUntil(() -> {
            drawer.computeScroll(); // what drawing frames run: the slide of the drawer
            return drawer.isDrawerOpen(GravityCompat.END);
        });

        Menu menu = ((NavigationView) mine.findViewById(R.id.navigation)).getMenu();
        // screens and items are parallel arrays: item i must start screens[i], so reordering one
        // without the other breaks the loop.
        Class<?>[] screens = {UserManagerActivity.class, HongDouPropertyActivity.class, DealTypeActivity.class,
                MasonryActivity.class, InviteCodeActivity.class, PartnerActivity.class, ServiceActivity.class, AboutHdActivity.class};
        int[] items = {R.id.nav_menu_item1, R.id.nav_menu_item2, R.id.nav_menu_item3, R.id.nav_menu_item4,
                R.id.nav_menu_item5, R.id.nav_menu_item6, R.id.nav_menu_item7, R.id.nav_menu_item8};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i], started(main));
        }
        // Items 9 and 10 open the same protocol screen and differ only in the title extra, so the
        // intent is read directly instead of through started.
        menu.performIdentifierAction(R.id.nav_menu_item9, 0);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(ProtocolDetailActivity.class, classOf(privacy));
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        menu.performIdentifierAction(R.id.nav_menu_item10, 0);
        assertEquals("用户协议", shadowOf(main).getNextStartedActivity().getStringExtra("title"));

        // A file placed in the cache directory beforehand must be gone after item 11, which shows
        // that this item deletes cache files.
        File cached = new File(main.getCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        menu.performIdentifierAction(R.id.nav_menu_item11, 0);
        assertTrue(!cached.exists());

        // One record is stored under "HD" first, so the empty list after logout shows that logout
        // cleared it, not that it was never filled.
        DBManager.setHDDataList("HD", Collections.singletonList(new OldBillFlowBean.ListBean()));
        menu.performIdentifierAction(R.id.nav_menu_item12, 0);
        // Item 12 only shows a confirmation dialog; nothing is cleared until its OK button is
        // clicked.
        LoginOutDialog dialog = (LoginOutDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出当前账号？", ((TextView) dialog.findViewById(R.id.tv_login_out_msg)).getText().toString());
        dialog.findViewById(R.id.tv_login_out_ok).performClick();
        // The token may not be emptied at once after the OK click, so the test waits for it before
        // checking the local list.
        waitUntil(() -> SpUtil.getInstance().getStringValue("token").isEmpty());
        assertTrue(DBManager.getHDDataList("HD").isEmpty());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class, classOf(login));
        // The login screen must start with NEW_TASK and CLEAR_TASK together, so no earlier screen
        // stays underneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        synchronized (server.state) {
            // The token read before logout must no longer map to a member on the server, so logout
            // also ended the session there.
            assertEquals(null, server.state.memberForToken(token));
        }
    }
}
