/*
 * The fans, friends and follows lists are opened from the three count areas on the Mine tab and
 * checked against the social graph in the server's state. An avatar opens the profile with the
 * user's id. Tapping the follow toggle on the only followed row empties the list, sets the Mine
 * follow count to 0 and removes the follow on the server. The second test adds 22 mutual follows
 * so that friends and fans span two pages of 20. It then checks that loading more appends the rest
 * and that the fans list keeps its scroll position.
 */
package com.ralmetec.hongdou.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fan.FansActivity;
import com.ralmetec.hongdou.ui.fan.FocusListActivity;
import com.ralmetec.hongdou.ui.fan.FriendListActivity;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import stubserver.Member;

/** Fans, follows and friends from the Mine counts; unfollowing removes the row; friends and fans page on. */
public class FansTest extends UserAppTest {

    private static String name(RecyclerView r, int row) {
        return ((TextView) cell(r, row, R.id.tv_name)).getText().toString();
    }

    @Test
    public void fansFollowsAndFriendsFromTheMineCounts() {
        MainActivity main = mine(ME);
        View mine = mineView(main);

        tap(mine.findViewById(R.id.fan_num_linear));
        FansActivity fans = next(main, FansActivity.class);
        RecyclerView r = rows(fans, R.id.recycler, 2);
        assertEquals("春风十里", name(r, 0));
        assertEquals("山间明月", name(r, 1));
        tap(cell(r, 1, R.id.circle_head));
        assertEquals(3, intent(fans, OtherUserInfoActivity.class).getBundleExtra("bundle").getInt("uid"));

        tap(mine.findViewById(R.id.friend_num_linear));
        FriendListActivity friends = next(main, FriendListActivity.class);
        r = rows(friends, R.id.recycler, 1);
        assertEquals("春风十里", name(r, 0));
        tap(cell(r, 0, R.id.circle_head));
        assertEquals(2, intent(friends, OtherUserInfoActivity.class).getBundleExtra("bundle").getInt("uid"));

        tap(mine.findViewById(R.id.focus_num_linear));
        FocusListActivity focus = next(main, FocusListActivity.class);
        r = rows(focus, R.id.recycler, 1);
        assertEquals("春风十里", name(r, 0));
        tap(cell(r, 0, R.id.tv_is_focus));
        // The wait ends only when the unfollowed row has left the list.
        rows(focus, R.id.recycler, 0);
        // The Mine count is read from the view the test already holds, so it must have been
        // updated in place.
        assertEquals("0", ((TextView) mine.findViewById(R.id.tv_user_focus)).getText().toString());
        synchronized (server.state) {
            assertFalse(server.state.social.isFollowing(ME, 2));
        }
    }

    @Test
    public void loadingMoreFriendsAndFansShowsTheNextPage() {
        int total, fanTotal;
        synchronized (server.state) {
            // Following both ways makes each new member both a friend and a fan of ME.
            // `String.format` pads `i` to four digits so every number is distinct.
            for (int i = 0; i < 22; i++) {
                Member m = server.state.addMember("1390000" + String.format("%04d", i), "123456", 0);
                server.state.social.follow(ME, m.ID);
                server.state.social.follow(m.ID, ME);
            }
            // Totals are read from the server under the lock, so they include the existing friends
            // and fans as well as the 22 added.
            total = server.state.social.friends(ME).size();
            fanTotal = server.state.social.fans(ME).size();
        }
        MainActivity main = mine(ME);
        tap(mineView(main).findViewById(R.id.friend_num_linear));
        FriendListActivity friends = next(main, FriendListActivity.class);
        rows(friends, R.id.recycler, 20);
        ((SmartRefreshLayout) friends.findViewById(R.id.smart_refresh)).autoLoadMore();
        RecyclerView r = rows(friends, R.id.recycler, total);
        // The last row is the last member added, whose index is 21.
        assertEquals("用户0021", name(r, total - 1));

        // the fans' next page comes below the rows scrolled to: the list stays where it was
        tap(mineView(main).findViewById(R.id.fan_num_linear));
        FansActivity fans = next(main, FansActivity.class);
        RecyclerView f = rows(fans, R.id.recycler, 20);
        LinearLayoutManager manager = (LinearLayoutManager) f.getLayoutManager();
        // Scrolling near the end of page 1 and noting the first visible row gives a position to
        // compare against after the append.
        f.scrollToPosition(19);
        waitUntil(() -> manager.findFirstVisibleItemPosition() > 0);
        int top = manager.findFirstVisibleItemPosition();
        ((SmartRefreshLayout) fans.findViewById(R.id.smart_refresh)).autoLoadMore();
        waitUntil(() -> f.getAdapter().getItemCount() == fanTotal);
        // `idleFor` lets any later layout pass run first. A list that jumped back to the top would
        // report 0 here.
        idleFor(100);
        assertTrue(manager.findFirstVisibleItemPosition() >= top);
    }
}
