/*
 * Checks OtherUserInfoActivity, another member's profile, reached from the Fans list or started
 * directly with a "bundle" extra holding uid and oid. Tests seed server.state under its lock and
 * open the profile. They then check the header, the follow button's two labels, the Mine tab's
 * follow count, and the two grids: recycler_RC for the member's own videos (type 1) and recycler
 * for their likes (type 2). The paging test swaps OkGo's OkHttpClient for one that always fails
 * and then restores it, to show that a failed or empty load-more is asked again.
 */
package com.ralmetec.hongdou.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fan.FansActivity;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.ui.userinfo.fragment.CollectCenterFragment;
import com.ralmetec.hongdou.ui.userinfo.fragment.ReleaseCenterFragment;
import com.ralmetec.hongdou.ui.video.VideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.OkHttpClient;
import stubserver.Member;

/** Another user's profile: what its bundle says, follow / unfollow, the user's videos and likes. */
public class OtherUserTest extends UserAppTest {

    /**
     * Always taps row 0 and expects the bundle that started VideoPlayActivity, not
     * VideoPlay2Activity as on the Mine tab.
     */
    private static Bundle played(Activity from, RecyclerView grid) {
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        return intent(from, VideoPlayActivity.class).getBundleExtra("bundle");
    }

    @Test
    public void profileFollowsAndShowsTheUsersVideosAndLikes() {
        int works;
        synchronized (server.state) {
            // Member 2 likes video 4, so the 喜欢 grid has one row. works records how many videos
            // member 2 posted, for the 作品 grid's row count.
            server.state.social.toggleLike(2, server.state.social.video(4));
            works = server.state.social.videosBy(2).size();
        }
        MainActivity main = mine(ME);
        View mine = mineView(main);
        tap(mine.findViewById(R.id.fan_num_linear));
        FansActivity fans = next(main, FansActivity.class);
        // ME's Fans list shows two rows, and the avatar in row 0 opens member 2's profile.
        tap(cell(rows(fans, R.id.recycler, 2), 0, R.id.circle_head));
        OtherUserInfoActivity profile = next(fans, OtherUserInfoActivity.class);
        assertEquals("春风十里", text(profile, R.id.tv_name));
        assertEquals("ID:HD0002", text(profile, R.id.tv_id));
        assertEquals("记录生活的美好", text(profile, R.id.tv_sign));
        // From the seed: member 2 has one fan, and ME already follows member 2, so the button
        // reads 已关注.
        assertEquals("1", text(profile, R.id.tv_fan_num));
        assertEquals("已关注", text(profile, R.id.tv_follow));

        // unfollow: the button flips and the Mine tab reloads its counts
        assertEquals("1", text(mine, R.id.tv_user_focus));
        tap(profile.findViewById(R.id.tv_follow));
        waitUntil(() -> "关注".equals(text(profile, R.id.tv_follow)));
        // mine is the Mine tab view kept from before, and its follow count drops from 1 to 0
        // without the tab being reopened.
        waitUntil(() -> "0".equals(text(mine, R.id.tv_user_focus)));
        synchronized (server.state) {
            assertFalse(server.state.social.isFollowing(ME, 2));
        }
        // A second tap follows again, leaving the seed relation in place for the grid checks.
        tap(profile.findViewById(R.id.tv_follow));
        waitUntil(() -> "已关注".equals(text(profile, R.id.tv_follow)));

        // 作品 and 喜欢: that user's videos and likes; a tap plays them with the profile's uid
        Bundle b = played(profile, rows(profile, R.id.recycler_RC, works));
        assertEquals(1, b.getInt("type"));
        // uid is the profile's member, 2, not ME.
        assertEquals(2, b.getInt("uid"));
        b = played(profile, rows(profile, R.id.recycler, 1));
        assertEquals(2, b.getInt("type"));
        assertEquals(2, b.getInt("uid"));
        assertEquals(4, b.<com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean>getParcelableArrayList("data").get(0).getId());
    }

    /** A load-more that failed (作品) or came back empty (喜欢) is asked again: no page is skipped. */
    @Test
    public void videosAndLikesPageOnAfterAFailedOrEmptyLoadMore() {
        Member author;
        synchronized (server.state) {
            // The author posts 21 videos, ids 400 to 420, and likes 400 to 419. Both grids
            // therefore get a full first page of 20, 作品 has one row on page 2, and 喜欢 has none
            // yet.
            author = memberWithVideos("13900000252", 400, 21);
            for (int i = 0; i < 20; i++) server.state.social.toggleLike(author.ID, server.state.social.video(400 + i));
        }
        login(ME);
        Bundle b = new Bundle();
        b.putInt("uid", author.ID);
        OtherUserInfoActivity profile = start(OtherUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherUserInfoActivity.class).putExtra("bundle", b));
        rows(profile, R.id.recycler_RC, 20);
        rows(profile, R.id.recycler, 20);

        SmartRefreshLayout works = fragment(profile, ReleaseCenterFragment.class).getView().findViewById(R.id.smart_refresh);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Every request through this client throws IOException, so the next load-more fails.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        works.autoLoadMore();
        // The failed load must settle before the original client is restored. The next load-more
        // must ask for page 2 again, and a 21st row proves no page was skipped.
        waitUntil(() -> works.getState() == RefreshState.None);
        OkGo.getInstance().setOkHttpClient(client);
        works.autoLoadMore();
        rows(profile, R.id.recycler_RC, 21);

        SmartRefreshLayout likes = fragment(profile, CollectCenterFragment.class).getView().findViewById(R.id.smart_refresh);
        // Page 2 of likes is empty, which the toast shows. Liking video 420 afterwards gives page
        // 2 one row, so the next ask must return it and reach 21 rows.
        likes.autoLoadMore();
        waitForToast("暂无更多数据~");
        synchronized (server.state) {
            server.state.social.toggleLike(author.ID, server.state.social.video(420));
        }
        waitUntil(() -> likes.getState() == RefreshState.None);
        likes.autoLoadMore();
        rows(profile, R.id.recycler, 21);
    }

    @Test
    public void followingYourselfIsRefused() {
        login(ME);
        Bundle b = new Bundle();
        // oid and uid both name ME, so this profile is the user's own.
        b.putString("oid", server.state.members.get(ME).OID);
        b.putInt("uid", ME);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OtherUserInfoActivity.class).putExtra("bundle", b);
        OtherUserInfoActivity profile = start(OtherUserInfoActivity.class, i);
        tap(profile.findViewById(R.id.tv_follow));
        waitForToast("不能关注自己~");
        // The refusal leaves the button at 关注.
        assertTrue("关注".equals(text(profile, R.id.tv_follow)));
    }
}
