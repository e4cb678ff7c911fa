/*
 * Tests member search in SearchActivity, opened from Home's img_search. It searches by a typed
 * keyword, unfollows from a row, opens a row's profile, shows the empty image, pages with
 * load-more, and checks that a new search starts again at page 1. search types the keyword and
 * presses tv_menu_include. row waits until the list holds exactly one row with the given name and
 * returns it.
 */
package com.ralmetec.hongdou.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.activity.SearchActivity;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Search from the Home tab; a new search replaces the rows. */
public class SearchTest extends VideoAppTest {

    private static void search(SearchActivity s, String keyword) {
        type(s, R.id.et_search_content, keyword);
        click(s, R.id.tv_menu_include);
    }

    private static View row(SearchActivity s, String name) {
        RecyclerView list = s.findViewById(R.id.recycler);
        // The row must be the only child, so a row left over from an earlier search keeps the wait
        // going.
        waitUntil(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.tv_user_name).equals(name));
        return list.getChildAt(0);
    }

    @Test
    public void searchFollowsAndReplacesRows() {
        MainActivity main = main();
        click(main, R.id.img_search);
        Intent next = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity s = start(SearchActivity.class, next);

        search(s, "春风");
        View row = row(s, "春风十里");
        assertEquals("红豆ID:HD0002", text(row, R.id.tv_user_id));
        assertEquals("已关注", text(row, R.id.tv_is_focus));
        // Tapping 已关注 unfollows member 2. The label is then read from a fresh row lookup until it
        // reads 关注.
        tap(row, R.id.tv_is_focus);
        waitForToast("已取消关注");
        assertFalse(server.state.social.isFollowing(ME, 2));
        waitUntil(() -> text(row(s, "春风十里"), R.id.tv_is_focus).equals("关注"));

        search(s, "山间");
        tap(row(s, "山间明月"), R.id.circle_head);
        Intent other = nextStarted(s);
        assertEquals(OtherUserInfoActivity.class.getName(), other.getComponent().getClassName());
        // The row for member 3 opens that member's profile with uid 3.
        assertEquals(3, other.getBundleExtra("bundle").getInt("uid"));

        search(s, "没有这个人");
        waitUntil(() -> s.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);

        // Adds 21 members, i from 10 to 30, whose names match the keyword. Page 1 shows 20 of
        // them, and one load-more adds the 21st.
        for (int i = 10; i < 31; i++) server.state.addMember("139000026" + i, "123456", 0); // 用户2610 ... 用户2630
        search(s, "用户26");
        rows(s, R.id.recycler, 20);
        SmartRefreshLayout more = s.findViewById(R.id.smart_refresh);
        // The load-more listener is called directly, read from SmartRefreshLayout by reflection.
        ReflectionHelpers.<OnLoadMoreListener>getField(more, "mLoadMoreListener").onLoadMore(more);
        rows(s, R.id.recycler, 21);
        search(s, "春风"); // a new search starts at page 1
        row(s, "春风十里");
    }
}
