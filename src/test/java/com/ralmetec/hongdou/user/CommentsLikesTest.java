/*
 * The comment and like lists reached from the Mine tab's message screen must show what the
 * server's social state holds, and an avatar tap must open the profile with that user's details.
 * Comments and likes are added under the `server.state` lock before any screen opens. `messages()`
 * then walks from Mine to the message screen to the chosen list, and `profile()` taps the first
 * row's avatar and reads the bundle of the profile intent it requested.
 */
package com.ralmetec.hongdou.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.userinfo.CommentActivity;
import com.ralmetec.hongdou.ui.userinfo.CommentZanActivity;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.ui.userinfo.UserMessageActivity;
import com.ralmetec.hongdou.ui.userinfo.adapter.CommentAdapter;

import org.junit.Test;

/** The comments and the likes others left on my videos; an avatar opens that user's profile. */
public class CommentsLikesTest extends UserAppTest {

    /** The message screen's list behind the given link, from the app's Mine tab. */
    private static <T extends Activity> T messages(int link, Class<T> cls) {
        MainActivity main = mine(ME);
        tap(mineView(main).findViewById(R.id.img_msg));
        UserMessageActivity msg = next(main, UserMessageActivity.class);
        tap(msg.findViewById(link));
        return next(msg, cls);
    }

    private static String cellText(RecyclerView r, int row, int id) {
        return ((TextView) cell(r, row, id)).getText().toString();
    }

    /** Taps the avatar of row 0 and returns the profile's bundle. */
    private static Bundle profile(Activity list, RecyclerView r) {
        tap(cell(r, 0, R.id.civ_head));
        // The profile's data travels in the "bundle" extra of the intent the tap requested.
        return intent(list, OtherUserInfoActivity.class).getBundleExtra("bundle");
    }

    @Test
    public void commentsOnMyVideosOpenTheCommenter() {
        // Server state is changed under its monitor, as the other tests here do.
        synchronized (server.state) {
            server.state.social.comment(server.state.social.video(6), 2, "日落真美", "2026-12-14 18:00");
            server.state.social.comment(server.state.social.video(13), 3, "学到了", "2026-12-15 09:30");
        }
        CommentActivity comments = messages(R.id.tv_comment, CommentActivity.class);
        // The later comment is listed first, so row 0 holds the second comment added and row 1 the
        // first.
        RecyclerView r = rows(comments, R.id.recycler, 2);
        assertEquals("山间明月", cellText(r, 0, R.id.tv_username));
        assertEquals("学到了", cellText(r, 0, R.id.tv_comment));
        assertEquals("2026-12-15 09:30", cellText(r, 0, R.id.tv_time));
        assertEquals("日落真美", cellText(r, 1, R.id.tv_comment));
        Bundle b = profile(comments, r);
        // The bundle carries the commenter's id and nickname.
        assertEquals(3, b.getInt("uid"));
        assertEquals("山间明月", b.getString("niname"));

        // a row bound again to a comment without its video shows no thumbnail
        waitUntil(() -> ((ImageView) cell(r, 0, R.id.round_img)).getDrawable() != null);
        ((CommentAdapter) r.getAdapter()).getItem(0).getVideo().clear();
        // Rebinding after clearing the video list must drop the drawable the row showed before.
        r.getAdapter().notifyDataSetChanged();
        // `rows()` is called again because the rebound row may have a new view after
        // `notifyDataSetChanged`.
        waitUntil(() -> ((ImageView) cell(rows(comments, R.id.recycler, 2), 0, R.id.round_img)).getDrawable() == null);
    }

    @Test
    public void likesOfMyVideosOpenTheLiker() {
        synchronized (server.state) {
            server.state.social.toggleLike(2, server.state.social.video(6));
        }
        CommentZanActivity likes = messages(R.id.tv_zan, CommentZanActivity.class);
        RecyclerView r = rows(likes, R.id.recycler, 1);
        assertEquals("春风十里", cellText(r, 0, R.id.tv_username));
        Bundle b = profile(likes, r);
        assertEquals(2, b.getInt("uid"));
        // A like row also passes "1" as `status` to the profile.
        assertEquals("1", b.getString("status"));
    }
}
