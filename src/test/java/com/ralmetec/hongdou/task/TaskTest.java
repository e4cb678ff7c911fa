/*
 * Robolectric tests cover the Task tab of MainActivity and the screens it opens, against a server
 * whose `state` the tests read and change directly. `taskTab()` logs a member in and waits for the
 * in-progress fragment, and `open()` clicks an entry and returns the activity it started. `pull()`
 * calls the SmartRefreshLayout listener directly instead of simulating a drag. `holds()` adds
 * scroll records to the server's bag by building new instances of the class of its first element,
 * and `confirm()` answers the latest AlertDialog. Some tests hold the `server.state` lock while
 * starting screens so they can pull for more before any first page has arrived.
 */
package com.ralmetec.hongdou.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.menu.HongdouDetailActivity;
import com.ralmetec.hongdou.ui.task.activity.CompletenessActivity;
import com.ralmetec.hongdou.ui.task.activity.HDClassActivity;
import com.ralmetec.hongdou.ui.task.activity.RuleActivity;
import com.ralmetec.hongdou.ui.task.activity.ScrollStoreActivity;
import com.ralmetec.hongdou.ui.task.activity.TribeActivity;
import com.ralmetec.hongdou.ui.task.fragment.AuthenticationFragment;
import com.ralmetec.hongdou.ui.task.fragment.AuthenticationNoFragment;
import com.ralmetec.hongdou.ui.task.fragment.EndFragment;
import com.ralmetec.hongdou.ui.task.fragment.IngFragment;
import com.ralmetec.hongdou.ui.userinfo.MessageDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.Member;

/** The Task tab of MainActivity and the task screens it opens. */
public class TaskTest extends AppTest {

    /** Logs the member in as LoginActivity stores it, starts MainActivity and opens the Task tab. */
    private static MainActivity taskTab(Member m) {
        login(m.ID);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.rb_task);
        // Waiting for IngFragment to be attached shows that the tab switch has created its pages.
        waitUntil(() -> fragment(main, IngFragment.class) != null);
        return main;
    }

    /** Taps an entry and starts the screen it asked for. */
    private static <T extends Activity> T open(Activity from, View entry, Class<T> cls) {
        entry.performClick();
        return next(from, cls);
    }

    private static View row(RecyclerView list, int position) {
        // `findViewByPosition` returns null for rows not laid out, so callers first wait on
        // `rows()` for the list to fill.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Answers the latest AlertDialog with 是 after checking its question. */
    private static void confirm(String question) {
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the message before pressing makes a different question fail the test instead of
        // being confirmed.
        assertEquals(question, ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The end of a pull on the page's list: up loads more, down refreshes. */
    private static void pull(View page, boolean up) {
        SmartRefreshLayout layout = page.findViewById(R.id.smart_refresh);
        // The listener is read from the layout's private field so the load or refresh callback
        // runs at once, with no drag gesture needed.
        OnRefreshLoadMoreListener listener = ReflectionHelpers.getField(layout, "mRefreshListener");
        if (up) listener.onLoadMore(layout);
        else listener.onRefresh(layout);
    }

    /** Gives the member n more 一星卷轴 on the server, claimed daysAgo days ago (30 or more: ended). */
    private static void holds(Member m, int n, int daysAgo) {
        // The bag must already hold at least one record, because the class of its first element is
        // used to build the new ones.
        List<Object> held = server.state.bag("task.held", null);
        for (int i = 0; i < n; i++) {
            Object h = ReflectionHelpers.callConstructor(held.get(0).getClass());
            ReflectionHelpers.setField(h, "MemberID", m.ID);
            ReflectionHelpers.setField(h, "ScrollOID", "5C0A0000-0000-4000-8000-000000000001");
            // `since` is in epoch milliseconds, and 86400000 is one day. The long literal keeps
            // the product out of int range trouble; for example, 40 days is 3,456,000,000 ms,
            // which would overflow int.
            ReflectionHelpers.setField(h, "since", System.currentTimeMillis() - daysAgo * 86400000L);
            held.add(h);
        }
    }

    private static void back(Activity a) {
        // A full down-then-up pair is sent because Activity acts on the back key when it comes up.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void taskTabHostsTheTabsAndTheEntries() {
        MainActivity main = taskTab(server.state.members.get(1));
        XTabLayout tabs = main.findViewById(R.id.xtabs_task);
        assertEquals("进行中", tabs.getTabAt(0).getText().toString());
        assertEquals("已结束", tabs.getTabAt(1).getText().toString());
        // Each pair maps an entry view id to the activity class its click must start.
        // `nextStarted()` then reads the intent the click issued.
        Object[][] entries = {{R.id.tv_scroll_store, ScrollStoreActivity.class}, {R.id.tv_tribe, TribeActivity.class},
                {R.id.tv_completeness, CompletenessActivity.class}, {R.id.tv_hd_class, HDClassActivity.class},
                {R.id.tv_rule, RuleActivity.class}};
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void listsTasksInProgressAndEnded() {
        MainActivity main = taskTab(server.state.members.get(1));
        RecyclerView ing = rows(fragment(main, IngFragment.class).getView(), R.id.recycler, 1);
        assertEquals(1, ing.getAdapter().getItemCount());
        View scroll = row(ing, 0);
        assertEquals("一星卷轴", text(scroll, R.id.tv_scroll_name));
        assertEquals("活跃度1.0", text(scroll, R.id.tv_liveness));
        assertTrue(text(scroll, R.id.tv_end_date).startsWith("到期时间："));
        assertEquals("已产出:10.00%", text(scroll, R.id.tv_set_out));
        // The progress bar holds as an integer the same share the text shows as a percentage.
        assertEquals(10, ((ProgressBar) scroll.findViewById(R.id.progress)).getProgress());

        ((XTabLayout) main.findViewById(R.id.xtabs_task)).getTabAt(1).select();
        // Selecting the second tab brings EndFragment's list, which must reach two rows.
        RecyclerView end = rows(fragment(main, EndFragment.class).getView(), R.id.recycler, 2);
        View ended = row(end, 0);
        assertEquals("二星卷轴", text(ended, R.id.tv_scroll_name));
        // An ended row shows the expired liveness label in place of the due date, which is hidden.
        assertEquals("活跃度已到期", text(ended, R.id.tv_liveness_data));
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tv_liveness_data).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.tv_end_date).getVisibility());
        assertEquals("已产出:100.00%", text(ended, R.id.tv_set_out));
    }

    @Test
    public void taskListsPageAndRefreshWithoutRepeats() {
        // A fresh member has no scrolls, so both lists start empty and every row counted later
        // comes from `holds()`.
        Member m = server.state.addMember("13900000081", "123456", 0);
        login(m.ID);
        MainActivity main;
        synchronized (server.state) { // the first pages have not come yet: there is nothing more to load
            main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            click(main, R.id.rb_task);
            // `idleFor` lets the tab's fragments create their views before `pull()` looks up their
            // refresh layouts.
            idleFor(100);
            pull(fragment(main, IngFragment.class).getView(), true);
            pull(fragment(main, EndFragment.class).getView(), true);
        }
        // Once the lock is released, the empty first page arrives and the app shows the no-tasks
        // toast.
        waitForToast("暂无任务~");
        View ing = fragment(main, IngFragment.class).getView(), end = fragment(main, EndFragment.class).getView();
        // The ended list must also have 0 rows, which shows that the early load-more added
        // nothing.
        rows(end, R.id.recycler, 0);
        // Adding 21 in-progress and 21 ended scrolls gives each list one full page of 20 plus one
        // row on page 2.
        holds(m, 21, 0);
        holds(m, 21, 40);
        // A refresh loads page 1 only, which is 20 of the 21 rows.
        pull(ing, false);
        rows(ing, R.id.recycler, 20);
        // Loading more appends just the 21st row, with no row of page 1 repeated.
        pull(ing, true);
        rows(ing, R.id.recycler, 21);
        EventBus.getDefault().post(new SendMessagesEvent("SCROLL")); // a scroll bought: page 1 anew
        // Back to 20 rows means the event replaced the list instead of adding page 1 to it.
        rows(ing, R.id.recycler, 20);

        XTabLayout tabs = main.findViewById(R.id.xtabs_task);
        tabs.getTabAt(1).select();
        // The ended list must follow the same sequence: 20 rows after a refresh, then 21 after
        // loading more.
        pull(end, false);
        rows(end, R.id.recycler, 20);
        pull(end, true);
        rows(end, R.id.recycler, 21);
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select(); // shown again: page 1 anew
        rows(end, R.id.recycler, 20);
    }

    @Test
    public void claimsTheFreeScrollOnce() {
        MainActivity main = taskTab(server.state.members.get(3));
        // This member has no scrolls yet, so the empty-list toast comes before the store opens.
        waitForToast("暂无任务~");
        ScrollStoreActivity store = open(main, main.findViewById(R.id.tv_scroll_store), ScrollStoreActivity.class);
        // The scroll store lists nine kinds. Row 0 is the one claimed for free, and row 1 is the
        // one-star scroll costing 10 beans.
        RecyclerView list = rows(store, R.id.recycler, 9);
        assertEquals("一星卷轴", text(row(list, 1), R.id.tv_start_scroll_name));
        assertEquals("10.0颗", text(row(list, 1), R.id.tv_hd_need_num));
        row(list, 1).findViewById(R.id.tv_scroll_detail).performClick();
        // The detail dialog repeats the bean cost and is closed with its OK view before the claim.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("所需红豆：10.0颗", ((TextView) detail.findViewById(R.id.tv_detail_need)).getText().toString());
        detail.findViewById(R.id.tv_detail_ok).performClick();

        row(list, 0).findViewById(R.id.iv_get).performClick();
        confirm("是否要领取卷轴？");
        waitForToast("领取成功");
        RecyclerView ing = fragment(main, IngFragment.class).getView().findViewById(R.id.recycler);
        // After the claim, the Task tab's in-progress list reloads to one row and the store
        // finishes itself.
        waitUntil(() -> ing.getAdapter().getItemCount() == 1);
        waitUntil(store::isFinishing);

        ScrollStoreActivity again = open(main, main.findViewById(R.id.tv_scroll_store), ScrollStoreActivity.class);
        row(rows(again, R.id.recycler, 9), 0).findViewById(R.id.iv_get).performClick();
        // A second claim of the same row is refused with the repeat toast.
        waitForToast("不能重复领取~");
    }

    @Test
    public void buysAScrollWithBeansWhileTheBalanceLasts() {
        Member m = server.state.addMember("13900000061", "123456", 0);
        // 15 beans pay for one 10-bean scroll but not a second: 15 − 10 = 5, which is less than
        // 10.
        m.HD = 15;
        MainActivity main = taskTab(m);
        ScrollStoreActivity store = open(main, main.findViewById(R.id.tv_scroll_store), ScrollStoreActivity.class);
        row(rows(store, R.id.recycler, 9), 1).findViewById(R.id.iv_get).performClick();
        confirm("是否要兑换卷轴？");
        waitForToast("兑换成功");
        // A delta of 0 compares the bean balance exactly. The server changed it on the same Member
        // object the test holds.
        assertEquals(5, m.HD, 0);
        waitUntil(store::isFinishing);
        View bought = row(rows(fragment(main, IngFragment.class).getView(), R.id.recycler, 1), 0);
        // A newly bought scroll has produced nothing yet.
        assertEquals("已产出:0.00%", text(bought, R.id.tv_set_out));

        ScrollStoreActivity again = open(main, main.findViewById(R.id.tv_scroll_store), ScrollStoreActivity.class);
        row(rows(again, R.id.recycler, 9), 1).findViewById(R.id.iv_get).performClick();
        confirm("是否要兑换卷轴？");
        waitForToast("红豆不足，兑换一星卷轴需要10颗红豆");
        assertEquals(5, m.HD, 0);
        // A refused exchange leaves the store open, unlike a successful one.
        assertFalse(again.isFinishing());
        Bundle wallet = new Bundle(); // what 我的红豆 hands 红豆明细
        wallet.putInt("index", 1);
        HongdouDetailActivity detail = start(HongdouDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HongdouDetailActivity.class).putExtra("bundle", wallet));
        // The first row of the bean history records the purchase as minus 10.
        assertEquals("-10", text(row(rows(detail, R.id.recycler, 1), 0), R.id.tv_add_property));
    }

    @Test
    public void showsTheTribe() {
        MainActivity main = taskTab(server.state.members.get(1));
        TribeActivity tribe = open(main, main.findViewById(R.id.tv_tribe), TribeActivity.class);
        // The test waits for the header to be filled before reading its three fields.
        waitUntil(() -> text(tribe, R.id.tv_next).length() > 0);
        assertEquals("20.0", text(tribe, R.id.tv_tribe_liveness));
        assertEquals("root", text(tribe, R.id.tv_king));
        assertEquals("2", text(tribe, R.id.tv_next));
        // The verified tab lists one member, and its call icon must fire a dial intent for that
        // member's number.
        View first = row(rows(fragment(tribe, AuthenticationFragment.class).getView(), R.id.recycler, 1), 0);
        assertEquals("春风十里", text(first, R.id.tv_user_name));
        assertEquals("10-20 14:30:00", text(first, R.id.tv_date));
        first.findViewById(R.id.iv_call).performClick();
        Intent dial = nextStarted(tribe);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        ((XTabLayout) tribe.findViewById(R.id.xtabs)).getTabAt(1).select();
        RecyclerView unverified = rows(fragment(tribe, AuthenticationNoFragment.class).getView(), R.id.recycler, 1);
        assertEquals("山间明月", text(row(unverified, 0), R.id.tv_name));

        // For member 3, the verified tab shows its empty view and the king field shows a masked
        // number.
        MainActivity other = taskTab(server.state.members.get(3));
        TribeActivity mine = open(other, other.findViewById(R.id.tv_tribe), TribeActivity.class);
        waitUntil(() -> text(mine, R.id.tv_king).length() > 0);
        assertEquals("138****0001", text(mine, R.id.tv_king));
        View empty = fragment(mine, AuthenticationFragment.class).getView();
        waitUntil(() -> empty.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tribeListsPageAndRefresh() {
        Member leader = server.state.addMember("13900000071", "123456", 0);
        // 42 members join the leader's tribe, the first 21 verified and the rest not, so each tab
        // has a full page of 20 plus one row on page 2. The suffix 10 + i keeps every number
        // distinct.
        for (int i = 0; i < 42; i++) server.state.addMember("139000011" + (10 + i), "123456", leader.ID).IsRZ = i < 21;
        MainActivity main = taskTab(leader);
        TribeActivity tribe;
        synchronized (server.state) { // the first pages have not come yet: there is nothing more to load
            tribe = open(main, main.findViewById(R.id.tv_tribe), TribeActivity.class);
            idleFor(100);
            pull(fragment(tribe, AuthenticationFragment.class).getView(), true);
            pull(fragment(tribe, AuthenticationNoFragment.class).getView(), true);
        }
        // Both tabs run the same checks: a failed page 2, then a retry, then a refresh.
        for (Fragment tab : new Fragment[] {fragment(tribe, AuthenticationFragment.class), fragment(tribe, AuthenticationNoFragment.class)}) {
            View page = tab.getView();
            rows(page, R.id.recycler, 20);
            server.state.dropToken(token); // page 2 fails
            pull(page, true);
            waitForToast("登录已过期，请重新登录");
            // A new login gives a fresh token, and the retried load adds only the 21st row.
            login(leader.ID);
            pull(page, true);
            rows(page, R.id.recycler, 21);
            // A refresh goes back to page 1 alone.
            pull(page, false);
            rows(page, R.id.recycler, 20);
        }
    }

    @Test
    public void showsCompleteness() {
        MainActivity main = taskTab(server.state.members.get(2));
        CompletenessActivity done = open(main, main.findViewById(R.id.tv_completeness), CompletenessActivity.class);
        // Member 2 has 150 video records, and all of them must be listed.
        RecyclerView records = rows(done, R.id.recycler, 150);
        assertEquals(150, records.getAdapter().getItemCount());
        assertEquals("15秒", text(row(records, 0), R.id.tv_time));
        assertEquals("今日结算：4.4个", text(done, R.id.tv_accounts));
        // `value` is read from the progress view's field by reflection. 150 of 150 gives 100.
        assertEquals(100, (int) ReflectionHelpers.getField(done.findViewById(R.id.progress), "value"));
        // `login()` switches the stored token, so the next screen opened from the same
        // MainActivity loads member 1's data.
        login(1); // 3 of 150 videos today
        CompletenessActivity partial = open(main, main.findViewById(R.id.tv_completeness), CompletenessActivity.class);
        rows(partial, R.id.recycler, 3);
        // 3 of 150 is 2 percent, so the bar holds 2.
        assertEquals(2, (int) ReflectionHelpers.getField(partial.findViewById(R.id.progress), "value"));
    }

    @Test
    public void classRowOpensItsPage() {
        MainActivity main = taskTab(server.state.members.get(1));
        HDClassActivity hd = open(main, main.findViewById(R.id.tv_hd_class), HDClassActivity.class);
        RecyclerView list = rows(hd, R.id.recyclerView, 3);
        assertEquals("部落玩法介绍", text(row(list, 0), R.id.tv_class));
        // Tapping the class title opens a message page whose `oid` extra is the title itself.
        MessageDetailActivity page = open(hd, row(list, 0).findViewById(R.id.tv_class), MessageDetailActivity.class);
        assertEquals("部落玩法介绍", page.getIntent().getStringExtra("oid"));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is passed as the assertion message so that a mismatch shows the full address
        // loaded.
        assertTrue(url, url.contains("/QT/NoticeF/GetNewsDetail?") && url.contains("oid=部落玩法介绍"));
    }

    @Test
    public void rulesPageGoesBackInThePageFirst() {
        MainActivity main = taskTab(server.state.members.get(1));
        RuleActivity rule = open(main, main.findViewById(R.id.tv_rule), RuleActivity.class);
        // The WebView is the first child of the first child of the web container.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) rule.findViewById(R.id.web)).getChildAt(0)).getChildAt(0);
        assertEquals("https://203.0.113.2/QT/DefaultF/GetNewsDetail?token=" + Constants.TOKEN + "&AppRq=1&oid=规则说明",
                shadowOf(web).getLastLoadedUrl());
        // a link followed inside the page
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // Two history entries give the WebView a page to go back to, so the first back press is
        // spent inside the page.
        shadowOf(web).pushEntryToHistory("https://203.0.113.2/QT/DefaultF/GetNewsDetail?oid=合伙人");
        back(rule);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(rule.isFinishing());
        // With no earlier page left after the `goBack`, the second press finishes the activity.
        back(rule);
        assertTrue(rule.isFinishing());
    }
}
