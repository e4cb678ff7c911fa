package com.ralmetec.hongdou.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fan.FansActivity;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.ui.video.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 9 job 5: another user's profile: what its bundle says, follow / unfollow, the user's videos and likes. */
public class OtherUserTest extends UserAppTest {

    private static Bundle played(Activity from, RecyclerView grid) {
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        return intent(from, VideoPlayActivity.class).getBundleExtra("bundle");
    }

    @Test
    public void profileFollowsAndShowsTheUsersVideosAndLikes() {
        int works;
        synchronized (server.state) {
            server.state.social.toggleLike(2, server.state.social.video(4));
            works = server.state.social.videosBy(2).size();
        }
        MainActivity main = mine(ME);
        View mine = mineView(main);
        tap(mine.findViewById(R.id.fan_num_linear));
        FansActivity fans = next(main, FansActivity.class);
        tap(cell(rows(fans, R.id.recycler, 2), 0, R.id.circle_head));
        OtherUserInfoActivity profile = next(fans, OtherUserInfoActivity.class);
        assertEquals("春风十里", text(profile, R.id.tv_name));
        assertEquals("ID:HD0002", text(profile, R.id.tv_id));
        assertEquals("记录生活的美好", text(profile, R.id.tv_sign));
        assertEquals("1", text(profile, R.id.tv_fan_num));
        assertEquals("已关注", text(profile, R.id.tv_follow));

        // unfollow: the button flips and the Mine tab reloads its counts
        assertEquals("1", text(mine, R.id.tv_user_focus));
        tap(profile.findViewById(R.id.tv_follow));
        waitUntil(() -> "关注".equals(text(profile, R.id.tv_follow)));
        waitUntil(() -> "0".equals(text(mine, R.id.tv_user_focus)));
        synchronized (server.state) {
            assertFalse(server.state.social.isFollowing(ME, 2));
        }
        tap(profile.findViewById(R.id.tv_follow));
        waitUntil(() -> "已关注".equals(text(profile, R.id.tv_follow)));

        // 作品 and 喜欢: that user's videos and likes; a tap plays them with the profile's uid
        Bundle b = played(profile, rows(profile, R.id.recycler_RC, works));
        assertEquals(1, b.getInt("type"));
        assertEquals(2, b.getInt("uid"));
        b = played(profile, rows(profile, R.id.recycler, 1));
        assertEquals(2, b.getInt("type"));
        assertEquals(2, b.getInt("uid"));
        assertEquals(4, b.<com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean>getParcelableArrayList("data").get(0).getId());
    }

    @Test
    public void followingYourselfIsRefused() {
        login(ME);
        Bundle b = new Bundle();
        b.putString("oid", server.state.members.get(ME).OID);
        b.putInt("uid", ME);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OtherUserInfoActivity.class).putExtra("bundle", b);
        OtherUserInfoActivity profile = start(OtherUserInfoActivity.class, i);
        tap(profile.findViewById(R.id.tv_follow));
        waitForToast("不能关注自己~");
        assertTrue("关注".equals(text(profile, R.id.tv_follow)));
    }
}
