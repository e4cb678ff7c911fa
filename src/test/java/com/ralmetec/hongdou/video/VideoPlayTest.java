/*
 * Tests VideoPlayActivity and VideoPlay2Activity, the players that the Mine and profile grids
 * open, plus the comments dialog. Each test builds the bundle a grid would: type (1 posted, 2
 * liked), data holding the server's first page as MineVideoListDateBean, pIndex 1, the tapped
 * position, and uid for a profile list. It then starts the screen, moves the pager with show, and
 * checks paging, follow marks, likes, gifts, lifecycle and comments against server.state. Adapter
 * and player fields are read through ReflectionHelpers.
 */
package com.ralmetec.hongdou.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.ralmetec.hongdou.ui.video.VideoPlay2Activity;
import com.ralmetec.hongdou.ui.video.VideoPlayActivity;
import com.ralmetec.hongdou.view.MessageBottomDialog;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Member;
import stubserver.Social;
import stubserver.State;

/** The video screens the Mine and profile grids open, and the comments dialog. */
public class VideoPlayTest extends VideoAppTest {

    /** The grid's list as its fragment holds it: the server's first page, read into the app's bean. */
    private static ArrayList<MineVideoListDateBean> firstPage(List<Social.Video> videos) {
        // Takes at most 20 videos (45 give 20, 3 give 3) and builds the server's view of each for
        // ME. The views are written with State.GSON and read back with Gson into the app's bean
        // type, as the app would parse them.
        List<Object> rows = new ArrayList<>();
        Member me = server.state.members.get(ME);
        for (Social.Video v : videos.subList(0, Math.min(20, videos.size())))
            rows.add(server.state.social.view(server.state, v, me));
        return new Gson().fromJson(State.GSON.toJson(rows), new TypeToken<ArrayList<MineVideoListDateBean>>() {}.getType());
    }

    /** The bundle a grid hands its player: the grid's type, its first page, and the tapped position. */
    private static Bundle grid(int type, List<Social.Video> videos, int position) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putParcelableArrayList("data", firstPage(videos));
        // pIndex 1 tells the screen that page 1 is already in data.
        b.putInt("pIndex", 1);
        b.putInt("position", position);
        return b;
    }

    /** The Intent the grids build: BaseFragment.toActivity(cls, bundle). */
    private static Intent open(Class<?> cls, Bundle b) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bundle", b);
    }

    /** VideoPlay2Activity from the liked grid (type 2) shows the tapped page; an empty next page keeps the list. */
    @Test
    public void likedListKeepsItsPagesOnAnEmptyPage() {
        login(ME);
        List<Social.Video> liked = new ArrayList<>();
        // Likes the first 20 videos not by ME, so the liked list is exactly one full page.
        for (Social.Video v : server.state.social.videos)
            if (v.Uid != ME && liked.size() < 20) {
                server.state.social.toggleLike(ME, v);
                liked.add(v);
            }
        Bundle b = grid(2, liked, 19);
        VideoPlay2Activity play = start(VideoPlay2Activity.class, open(VideoPlay2Activity.class, b));
        // Position 19 is the last item of page 1, so the screen asks for page 2, which comes back
        // empty.
        waitUntil(() -> pager(play).getCurrentItem() == 19 && page(play, 19) != null);
        idleFor(1000); // the empty page 2 arrives
        // The empty page leaves the list at 20, and page 19 still shows its like count.
        assertEquals(20, count(play));
        assertEquals(liked.get(19).Likes + "", text(page(play, 19), R.id.tv_zan_num));
    }

    /** Both players ask for the next page each time its last page shows; following in VideoPlay2Activity stays. */
    @Test
    public void playersLoadPageAfterPageAndKeepTheFollow() {
        Member author, fan;
        List<Social.Video> works;
        synchronized (server.state) {
            author = server.state.addMember("13900000131", "123456", 0);
            fan = server.state.addMember("13900000132", "123456", 0);
            // 45 videos by the author, ids 100 to 144, give pages of 20, 20 and 5.
            for (int i = 0; i < 45; i++) {
                Social.Video v = new Social.Video();
                v.Id = 100 + i;
                v.Uid = author.ID;
                v.Href = "https://203.0.113.1/video/1.mp4";
                server.state.social.videos.add(v);
            }
            works = server.state.social.videosBy(author.ID);
            // The fan likes them in reverse order, so the fan's liked list is expected to come out
            // in the same order as works.
            for (int i = works.size() - 1; i >= 0; i--) server.state.social.toggleLike(fan.ID, works.get(i));
        }
        login(ME);
        Bundle b = grid(1, works, 0);
        b.putInt("uid", author.ID);
        VideoPlayActivity play = start(VideoPlayActivity.class, open(VideoPlayActivity.class, b));
        waitUntil(() -> page(play, 0) != null);
        // Page 0's player is kept to send it a late end event once its page is gone.
        TXVodPlayer first = players(ReflectionHelpers.getField(play, "adapter")).get(0);
        show(play, 19);
        // Showing 19 loads page 2 (40 items), and showing 39 loads page 3, giving 45.
        show(play, 39);
        assertEquals(45, count(play));
        play.onPlayEvent(first, TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle()); // a late end from page 0's player, gone with its page

        login(fan.ID);
        b.putInt("type", 2); // the fan's liked list: the same videos
        b.putParcelableArrayList("data", firstPage(works)); // a list of its own: VideoPlayActivity added its pages to the first
        VideoPlay2Activity liked = start(VideoPlay2Activity.class, open(VideoPlay2Activity.class, b));
        waitUntil(() -> page(liked, 0) != null);
        TXVodPlayer firstLiked = players(ReflectionHelpers.getField(liked, "adapter")).get(0);
        // The follow made on page 0 must still hide the button when the pager returns to page 0
        // after paging to 39.
        tap(page(liked, 0), R.id.btn_follow);
        waitForToast("关注成功");
        tap(page(liked, 0), R.id.img_das);
        show(liked, 19);
        tap(page(liked, 19), R.id.img_das); // the gift goes to the video shown
        // The dialog opened on page 19 targets works.get(19), not the video where the first dialog
        // was opened.
        assertEquals(works.get(19).Id, (int) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "videoId"));
        show(liked, 39);
        assertEquals(45, count(liked));
        liked.onPlayEvent(firstLiked, TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        show(liked, 0);
        assertEquals(View.INVISIBLE, page(liked, 0).findViewById(R.id.btn_follow).getVisibility());
    }

    /** VideoPlayActivity on a liked list of two authors: a follow marks that author's pages alone, keeps the pages; gifts go to the video shown. */
    @Test
    public void likedListFollowsOneAuthorAndGiftsTheVideoShown() {
        List<Social.Video> liked = new ArrayList<>();
        synchronized (server.state) {
            // Member a owns videos 200 and 202, and other owns 201.
            Member a = server.state.addMember("13900000261", "123456", 0), other = server.state.addMember("13900000262", "123456", 0);
            for (int i = 0; i < 3; i++) {
                Social.Video v = new Social.Video();
                v.Id = 200 + i;
                v.Uid = i == 1 ? other.ID : a.ID;
                v.Href = "https://203.0.113.1/video/1.mp4";
                server.state.social.videos.add(v);
                liked.add(v);
            }
        }
        login(ME);
        Bundle b = grid(2, liked, 0);
        b.putInt("uid", ME);
        VideoPlayActivity play = start(VideoPlayActivity.class, open(VideoPlayActivity.class, b));
        waitUntil(() -> page(play, 1) != null);
        View first = page(play, 0);
        tap(first, R.id.btn_follow);
        waitForToast("关注成功");
        assertSame(first, page(play, 0)); // not made again: the video plays on
        // Following a from page 0 leaves page 1, by other, with a visible button, while page 2, by
        // a, turns INVISIBLE.
        assertEquals(View.VISIBLE, page(play, 1).findViewById(R.id.btn_follow).getVisibility());
        tap(first, R.id.img_das);
        show(play, 2);
        assertEquals(View.INVISIBLE, page(play, 2).findViewById(R.id.btn_follow).getVisibility());
        tap(page(play, 2), R.id.img_das);
        // The gift on page 2 targets video 202.
        assertEquals(liked.get(2).Id, (int) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "videoId"));
    }

    /** Both players: back from the background the video plays again; leaving the screen stops every player it made. */
    @Test
    public void playersPlayAgainAfterTheBackgroundAndStopWhenLeft() {
        login(ME);
        for (Class<? extends Activity> cls : Arrays.asList(VideoPlayActivity.class, VideoPlay2Activity.class)) {
            // Both screen classes get the same bundle: member 3's videos, type 1, uid 3.
            Bundle b = grid(1, server.state.social.videosBy(3), 0);
            b.putInt("uid", 3);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, open(cls, b)).setup();
            waitUntil(() -> ReflectionHelpers.getField(c.get(), "mTXVodPlayer") != null);
            TXVodPlayer current = ReflectionHelpers.getField(c.get(), "mTXVodPlayer");
            waitUntil(current::isPlaying);
            // A full background round trip through the controller must leave the same player
            // playing after 1 second.
            c.pause().stop().restart().resume();
            idleFor(1000);
            assertTrue(current.isPlaying());
            List<TXVodPlayer> all = players(ReflectionHelpers.getField(c.get(), "adapter"));
            // The adapter is expected to hold two players here.
            assertEquals(2, all.size());
            c.pause().stop().destroy();
            // After destroy, every player the adapter made reports a duration of 0.
            for (TXVodPlayer p : all) assertEquals(0, p.getDuration(), 0); // stopped: nothing prepared
        }
    }

    /** img_msg in VideoPlay2Activity (my works, type 1) lists the comments, sends one, shows it and the count. */
    @Test
    public void commentsListAndSend() {
        login(ME);
        List<Social.Video> mine = server.state.social.videosBy(ME);
        Bundle b = grid(1, mine, 0);
        VideoPlay2Activity play = start(VideoPlay2Activity.class, open(VideoPlay2Activity.class, b));
        waitUntil(() -> page(play, 0) != null);
        tap(page(play, 0), R.id.img_msg);
        MessageBottomDialog dialog = (MessageBottomDialog) ShadowDialog.getLatestDialog();
        // The empty image shows first, because ME's video 0 has no comments yet.
        waitUntil(() -> dialog.findViewById(R.id.img_comment_empty).getVisibility() == View.VISIBLE);
        ((android.widget.EditText) dialog.findViewById(R.id.et_msg)).setText("好看");
        dialog.findViewById(R.id.tv_send_comment).performClick();
        waitForToast("评论成功");
        // mine holds the server's video objects, so the new comment is read from the video's own
        // list.
        assertEquals(1, mine.get(0).comments.size());
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.tv_comment).equals("好看"));
        assertEquals(View.GONE, dialog.findViewById(R.id.img_comment_empty).getVisibility());
        // The page's comment count follows, reading 1.
        assertEquals("1", text(page(play, 0), R.id.tv_comment));
    }

    /** VideoPlayActivity from a profile's grid (uid): follow marks the author's pages, like counts, more pages load. */
    @Test
    public void profileListFollowsAndLikes() {
        login(ME);
        List<Social.Video> works = server.state.social.videosBy(3);
        Bundle b = grid(1, works, 0);
        b.putInt("uid", 3);
        VideoPlayActivity play = start(VideoPlayActivity.class, open(VideoPlayActivity.class, b));
        waitUntil(() -> page(play, 0) != null);
        View p = page(play, 0);
        int before = works.get(0).Likes;
        assertEquals(before + "", text(p, R.id.tv_zan_num));
        tap(p, R.id.img_zan);
        waitUntil(() -> text(p, R.id.tv_zan_num).equals(before + 1 + ""));
        assertTrue(server.state.social.likes(ME, works.get(0).Id));

        tap(p, R.id.btn_follow);
        waitForToast("关注成功");
        assertTrue(server.state.social.isFollowing(ME, 3));
        // The follow made on page 0 must hide the button on the author's last page as well.
        show(play, works.size() - 1);
        waitUntil(() -> page(play, works.size() - 1).findViewById(R.id.btn_follow).getVisibility() == View.INVISIBLE);
        idleFor(1000);
        // After the last page shows, the count still equals works.size(), so no page is added
        // twice.
        assertEquals(works.size(), count(play));
    }
}
