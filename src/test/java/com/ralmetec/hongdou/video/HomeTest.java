/*
 * Drives the Home feed of MainActivity, a vertical pager of videos, and checks it against
 * server.state. It covers paging, pull to refresh, the 推荐/关注 switch, a failed load, like and
 * unlike, follow, pause and resume, the author's profile, share, gifts and the live entry.
 * HomeFragment's private fields are read through ReflectionHelpers: mTCLiveInfoList for the items,
 * mTXVodPlayer for the current player, and isPreloadLoade for a load in flight. Most checks wait
 * with waitUntil or waitForToast, because every server call answers asynchronously.
 */
package com.ralmetec.hongdou.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.OkGo;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.LiveActivity;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.ui.video.model.bean.VideoDateBean;
import com.ralmetec.hongdou.view.CircleProgressbar;
import com.ralmetec.hongdou.view.GiftBottomDialog;
import com.ralmetec.hongdou.view.ShareShopBottomDialog;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import stubserver.Social;

/** The Home tab of MainActivity (logged in as member 1; member 1 follows 2 in the seed). */
public class HomeTest extends VideoAppTest {

    /**
     * Reads the server's video by id, for comparing titles, like counts and links.
     */
    private static Social.Video video(int id) {
        return server.state.social.video(id);
    }

    /**
     * These reflective reads depend on HomeFragment's field names, so renaming those fields breaks
     * the tests.
     */
    private static List<VideoDateBean> items(MainActivity main) {
        return ReflectionHelpers.getField(home(main), "mTCLiveInfoList");
    }

    private static TXVodPlayer player(MainActivity main) {
        return ReflectionHelpers.getField(home(main), "mTXVodPlayer");
    }

    /** 推荐 pages (the next page, not page 1 again), pull to refresh, 关注 = videos of whom I follow. */
    @Test
    public void feedPagesRefreshesAndSwitches() {
        MainActivity main = main();
        // Page 1 holds 20 items. Item 0 is video 1, and its seed comment count is 2.
        assertEquals(20, count(main));
        View first = page(main, 0);
        assertEquals(video(1).Title, text(first, R.id.tv_title));
        assertEquals(video(1).Likes + "", text(first, R.id.tv_zan_num));
        assertEquals("2", text(first, R.id.tv_comment));
        waitUntil(() -> player(main) != null && player(main).isPlaying());

        // Showing position 19, the last item of page 1, asks for page 2, which brings 5 more: 20 +
        // 5 = 25, and item 20 is video 21.
        show(main, 19);
        waitUntil(() -> count(main) == 25);
        assertEquals(video(21).Title, items(main).get(20).getTitle());
        show(main, 24); // page 3 is empty: the feed stays
        // The load flag must clear before counting, so the 25 is checked after the empty page 3
        // came back.
        waitUntil(() -> !(boolean) ReflectionHelpers.getField(home(main), "isPreloadLoade"));
        assertEquals(25, count(main));
        // An empty later page must not bring up the empty image.
        assertEquals(View.GONE, main.findViewById(R.id.img_video_empty).getVisibility());

        SwipeRefreshLayout swipe = main.findViewById(R.id.video_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // A refresh reloads page 1, giving 20 items rather than 45.
        waitUntil(() -> count(main) == 20);

        // 关注 lists only videos by members ME follows: none by ME, and each item marked isattent
        // "1".
        click(main, R.id.tv_focus);
        waitUntil(() -> items(main).stream().noneMatch(v -> v.getUid() == ME));
        for (VideoDateBean v : items(main)) {
            assertTrue(server.state.social.isFollowing(ME, v.getUid()));
            assertEquals("1", v.getIsattent());
        }
        click(main, R.id.tv_tui);
        // Switching back to 推荐 reloads page 1: 20 items, starting with video 1.
        waitUntil(() -> count(main) == 20 && items(main).get(0).getId() == 1);
    }

    /** A feed request that fails stops the spinner and lets the same page be asked again. */
    @Test
    public void failedLoadStopsTheSpinnerAndIsAskedAgain() {
        MainActivity main = main();
        // The flag lives in an array so the interceptor lambda can see it change. While it is
        // true, only paths ending in getVideoList fail, and every other request goes through.
        boolean[] offline = {true};
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        // Index 0 puts this interceptor before the ones the client already had.
        builder.interceptors().add(0, chain -> {
            if (offline[0] && chain.request().url().encodedPath().endsWith("getVideoList")) throw new IOException("offline");
            return chain.proceed(chain.request());
        });
        OkGo.getInstance().setOkHttpClient(builder.build());
        click(main, R.id.tv_tui); // spins while it asks again
        SwipeRefreshLayout swipe = main.findViewById(R.id.video_refresh);
        waitUntil(() -> !swipe.isRefreshing());
        // The preload at 19 fails while offline. Once online, moving to 18 and back to 19 asks for
        // page 2 again, which brings the count to 25.
        show(main, 19);
        offline[0] = false;
        show(main, 18);
        show(main, 19);
        waitUntil(() -> count(main) == 25);
        assertEquals(video(21).Title, items(main).get(20).getTitle());
    }

    /** img_zan likes, a double tap on the video unlikes; icon and count follow the server. */
    @Test
    public void likeAndDoubleTapUnlike() {
        MainActivity main = main();
        show(main, 1); // video 2, by member 3
        View p = page(main, 1);
        // A tap on img_zan must raise the count by one and switch the icon to icon_select_heart.
        int before = video(2).Likes;
        tap(p, R.id.img_zan);
        waitUntil(() -> text(p, R.id.tv_zan_num).equals(before + 1 + ""));
        assertTrue(server.state.social.likes(ME, 2));
        assertEquals(R.mipmap.icon_select_heart, shadowOf(((ImageView) p.findViewById(R.id.img_zan)).getDrawable()).getCreatedFromResId());

        View video = p.findViewById(R.id.videoPlayer);
        // Two clicks on the video in a row act as the double tap. This unlikes, returns the count
        // to before and restores icon_heart_normal.
        video.performClick();
        video.performClick();
        waitUntil(() -> text(p, R.id.tv_zan_num).equals(before + ""));
        assertFalse(server.state.social.likes(ME, 2));
        assertEquals(R.mipmap.icon_heart_normal, shadowOf(((ImageView) p.findViewById(R.id.img_zan)).getDrawable()).getCreatedFromResId());
    }

    /** Following an author marks every page of that author; following yourself is refused. */
    @Test
    public void followMarksEveryPageOfTheAuthor() {
        MainActivity main = main();
        show(main, 1); // video 2, by member 3
        View shown = page(main, 1);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.btn_follow).getVisibility());
        tap(shown, R.id.btn_follow);
        waitForToast("关注成功");
        assertSame(shown, page(main, 1)); // not made again: the video plays on
        assertTrue(server.state.social.isFollowing(ME, 3));
        // After following member 3, items by 3 and by 2 (followed in the seed) are marked "1", and
        // every other item "0".
        for (VideoDateBean v : items(main))
            assertEquals(v.getUid() == 3 || v.getUid() == 2 ? "1" : "0", v.getIsattent());
        // The follow button on page 1 becomes INVISIBLE, keeping its space in the layout.
        waitUntil(() -> page(main, 1) != null && page(main, 1).findViewById(R.id.btn_follow).getVisibility() == View.INVISIBLE);

        show(main, 5); // video 6, my own
        tap(page(main, 5), R.id.btn_follow);
        // Video 6 is ME's own, so following is refused with this toast.
        waitForToast("不能关注自己~");
    }

    /** A tap pauses the player and the watch countdown, another tap resumes both. */
    @Test
    public void tapPausesAndResumes() {
        MainActivity main = main();
        CircleProgressbar circle = main.findViewById(R.id.circle_progressbar);
        waitUntil(() -> player(main) != null && player(main).isPlaying() && circle.getVisibility() == View.VISIBLE);
        // idleFor lets 3 seconds pass, after which the watch countdown must have moved.
        idleFor(3000);
        assertTrue(circle.getProgress() > 0);
        View video = page(main, 0).findViewById(R.id.videoPlayer);
        video.performClick();
        idleFor(1000);
        assertFalse(player(main).isPlaying());
        // While paused, the countdown stays at the same progress after 3 more seconds.
        int paused = circle.getProgress();
        idleFor(3000);
        assertEquals(paused, circle.getProgress());

        video.performClick();
        idleFor(3000);
        assertTrue(player(main).isPlaying());
        assertTrue(circle.getProgress() > paused);
    }

    /** The author's avatar opens OtherUserInfoActivity with the bundle Home builds. */
    @Test
    public void avatarOpensTheAuthor() {
        MainActivity main = main();
        tap(page(main, 0), R.id.avatar);
        // The bundle names member 2 by uid, niname, id and oid, status "1" because ME follows 2,
        // fanNum taken from the server's fans, and position 0 of the tapped page.
        Intent next = nextStarted(main);
        assertEquals(OtherUserInfoActivity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getBundleExtra("bundle");
        assertEquals(2, b.getInt("uid"));
        assertEquals("春风十里", b.getString("niname"));
        assertEquals("HD0002", b.getString("id"));
        assertEquals(server.state.members.get(2).OID, b.getString("oid"));
        assertEquals("1", b.getString("status"));
        assertEquals(server.state.social.fans(2).size() + "", b.getString("fanNum"));
        assertEquals(0, b.getInt("position"));
    }

    /** img_share opens the share dialog with the video's link and title; the stand-in shares nothing. */
    @Test
    public void shareOpensTheDialog() {
        MainActivity main = main();
        tap(page(main, 0), R.id.img_share);
        ShareShopBottomDialog dialog = (ShareShopBottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's Url and title fields hold the shown video's Href and Title.
        assertEquals(video(1).Href, ReflectionHelpers.getField(dialog, "Url"));
        assertEquals(video(1).Title, ReflectionHelpers.getField(dialog, "title"));
        dialog.findViewById(R.id.tv_share_wechat).performClick();
        waitForToast("分享失败！");
    }

    /** A gift moves 红豆 from me to the author, for the video shown; a short balance is refused. */
    @Test
    public void giftMovesHongdouOrIsRefused() {
        MainActivity main = main();
        // Balances are doubles, so they are compared within 0.001.
        double mine = server.state.members.get(ME).HD, author = server.state.members.get(2).HD;
        show(main, 2); // video 3, by member 2
        tap(page(main, 2), R.id.img_das);
        GiftBottomDialog gift = (GiftBottomDialog) ShadowDialog.getLatestDialog();
        // The 5 gift on position 2 (video 3, by member 2) must take 5 from ME and add 5 to member
        // 2.
        gift.findViewById(R.id.tv_gift_5).performClick();
        gift.findViewById(R.id.tv_gift_send).performClick();
        waitForToast("打赏成功");
        assertEquals(mine - 5, server.state.members.get(ME).HD, 0.001);
        assertEquals(author + 5, server.state.members.get(2).HD, 0.001);

        show(main, 0);
        tap(page(main, 0), R.id.img_das);
        GiftBottomDialog second = (GiftBottomDialog) ShadowDialog.getLatestDialog();
        // The second dialog targets video 1, the page now shown, not video 3 from the first gift.
        assertEquals(1, (int) ReflectionHelpers.getField(second, "videoId"));
        second.findViewById(R.id.tv_gift_50).performClick();
        second.findViewById(R.id.tv_gift_send).performClick();
        // The 50 gift is refused for a short balance, and ME's balance stays at mine - 5.
        waitForToast("红豆余额不足");
        assertEquals(mine - 5, server.state.members.get(ME).HD, 0.001);
    }

    /** img_live opens LiveActivity, which says the feature is not open. */
    @Test
    public void liveIsNotOpen() {
        MainActivity main = main();
        click(main, R.id.img_live);
        Intent next = nextStarted(main);
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        // start launches the LiveActivity of that Intent, whose message reads 暂未开放~.
        assertEquals("暂未开放~", text(start(LiveActivity.class, next), R.id.tv_live_msg));
    }
}
