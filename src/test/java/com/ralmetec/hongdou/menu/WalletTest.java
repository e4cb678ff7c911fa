/*
 * Checks the screens a member reaches from the drawer against the values the test server holds.
 * These are the red-bean wallet's three tabs, its two detail lists, the diamond balance, its
 * records and the recharge dialog. Holding the lock on server.state delays the server's answers.
 * That lets a test act before data has come, or fix the order in which two answers land. Lists are
 * read by polling until their row count matches.
 */
package com.ralmetec.hongdou.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.manager.DBManager;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.menu.HongDouPropertyActivity;
import com.ralmetec.hongdou.ui.menu.HongdouDetailActivity;
import com.ralmetec.hongdou.ui.menu.LivenessDetailActivity;
import com.ralmetec.hongdou.ui.menu.MasonryActivity;
import com.ralmetec.hongdou.ui.menu.fragment.GradeFragment;
import com.ralmetec.hongdou.ui.menu.fragment.HongDouFragment;
import com.ralmetec.hongdou.ui.menu.fragment.LivenessFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 我的红豆 (wallet tabs and the two detail lists) and 钻石 (balance, records, recharge). */
public class WalletTest extends MenuAppTest {

    @Test
    public void showsTheWalletTabsAndTheirDetails() throws Exception {
        MainActivity main = mine(1);
        HongDouPropertyActivity wallet = open(main, R.id.nav_menu_item2, HongDouPropertyActivity.class);
        assertEquals("12.5", text(fragment(wallet, HongDouFragment.class).getView(), R.id.tv_property));
        assertEquals("0.0", text(fragment(wallet, HongDouFragment.class).getView(), R.id.tv_lock));
        View liveness = fragment(wallet, LivenessFragment.class).getView();
        assertEquals("3.0+20.0", text(liveness, R.id.tv_mine_liveness));
        assertEquals("一星会员", text(fragment(wallet, GradeFragment.class).getView(), R.id.tv_mine_liveness));
        assertEquals("2", text(fragment(wallet, GradeFragment.class).getView(), R.id.tv_tui_num));

        click(wallet, R.id.tv_menu_include);
        HongdouDetailActivity hd = nextWithOldRecordsLate(wallet, HongdouDetailActivity.class);
        // The records asked for late must be stored under "HD" before the rows are checked, so the
        // list is read only once both sets are in.
        waitUntil(() -> DBManager.getHDDataList("HD").size() == 1); // the old records, kept for the day
        // Two rows, each given as type then amount: the video reward row first, the registration
        // reward row second.
        assertRows(hd, "观看视频奖励", "+2.5", "注册奖励", "+10");

        ((ViewPager) wallet.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The same header item opens a different detail screen on each page. The pager is moved to
        // the liveness page first, and its records are stored under "HYD".
        click(wallet, R.id.tv_menu_include);
        LivenessDetailActivity hyd = nextWithOldRecordsLate(wallet, LivenessDetailActivity.class);
        waitUntil(() -> DBManager.getHDDataList("HYD").size() == 1);
        assertRows(hyd, "任务活跃度", "+2", "签到活跃度", "+1");
    }

    /** Opens the detail screen: its old records answer only once the list shows, 500 ms after the new ones. */
    private static <T extends Activity> T nextWithOldRecordsLate(Activity wallet, Class<T> cls) throws InterruptedException {
        T detail;
        // The detail screen starts and sends its first request while the lock is held, so the
        // server cannot answer until this block ends.
        synchronized (server.state) {
            detail = next(wallet, cls);
        }
        while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) Thread.sleep(5);
        synchronized (server.state) {
            idle(); // the new records come, the old ones are asked for
            // Advancing 600 ms passes the lists' 500 ms delay while the lock still holds back the
            // old records. The list is therefore drawn with the new records alone, and the old
            // ones arrive after it.
            idleFor(600);
        }
        return detail;
    }

    /** The list shows these rows (type, ± amount), in order. */
    private static void assertRows(Activity detail, String... rows) {
        RecyclerView recycler = detail.findViewById(R.id.recycler);
        // Each row takes two strings, so four strings mean two rows; an odd last string is
        // ignored. Every poll idles 10 ms so that the delayed adapter gets set.
        waitUntil(() -> {
            idleFor(10); // the lists set their adapter 500 ms after the answer
            return recycler.getChildCount() == rows.length / 2;
        });
        // getChildAt only reaches views that are attached, so this check holds only while every
        // expected row fits on screen.
        for (int i = 0; i < rows.length / 2; i++) {
            assertEquals(rows[2 * i], text(recycler.getChildAt(i), R.id.tv_get_type));
            assertEquals(rows[2 * i + 1], text(recycler.getChildAt(i), R.id.tv_add_property));
        }
    }

    @Test
    public void showsDiamondsAndRechargeStaysUnpaid() {
        MainActivity main = mine(2);
        MasonryActivity masonry;
        synchronized (server.state) { // 充值 before the coins have come does nothing
            masonry = open(main, R.id.nav_menu_item4, MasonryActivity.class);
            // This tap happens while the lock still holds back the coins, and per the comment
            // above it opens nothing.
            click(masonry, R.id.tv_menu_include);
        }
        // The balance text turns to 5 only once the answer held back by the lock above has been
        // handled.
        waitUntil(() -> "5".equals(text(masonry, R.id.tv_masonry_num)));
        assertRows(masonry, "充值", "+5");
        SmartRefreshLayout refresh = masonry.findViewById(R.id.smart_refresh);
        refresh.autoRefresh();
        // After a pull refresh settles, the list still has one record. A refresh replaces the
        // records rather than appending them again.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(1, ((RecyclerView) masonry.findViewById(R.id.recycler)).getAdapter().getItemCount());

        click(masonry, R.id.tv_menu_include);
        GridView golds = ShadowDialog.getLatestDialog().findViewById(R.id.gv_gold);
        idle();
        // Six price options are shown; the first costs 10.0 yuan for 100.0 coins.
        assertEquals(6, golds.getChildCount());
        assertEquals("100.0", text(golds.getChildAt(0), R.id.tv_virtual_bi));
        assertEquals("10.0元", text(golds.getChildAt(0), R.id.tv_money));
        // Tapping option 1 and then option 2 leaves only the last tap highlighted. Position 2
        // takes the selected colour, and every other position, 1 included, has the plain colour.
        shadowOf(golds).performItemClick(1);
        shadowOf(golds).performItemClick(2);
        idle();
        for (int i = 0; i < 6; i++) {
            int color = ((ColorDrawable) golds.getChildAt(i).findViewById(R.id.Ll).getBackground()).getColor();
            assertEquals(i == 2 ? 0xFFFF2951 : 0xFF3B3E48, color);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
        // The payment is cancelled, so neither the shown balance nor the member's ZS on the server
        // moves from 5. The delta of 0 compares ZS exactly.
        waitForToast("已取消支付");
        assertEquals("5", text(masonry, R.id.tv_masonry_num));
        synchronized (server.state) {
            assertEquals(5, server.state.members.get(2).ZS, 0);
        }
    }
}
