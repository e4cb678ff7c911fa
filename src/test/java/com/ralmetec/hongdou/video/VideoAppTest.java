/*
 * Base of the video tests on top of AppTest. It logs in, starts MainActivity and waits until
 * HomeFragment's VerticalViewPager has an adapter with items and a view for page 0. Page views are
 * found by id, because each page's id is its position. players reads the txVodPlayer of each
 * playerInfoList entry, from HomeFragment or a video screen's adapter.
 */
package com.ralmetec.hongdou.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;

import com.tencent.rtmp.TXVodPlayer;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the video tests: open the app's Home tab, reach pager pages. */
abstract class VideoAppTest extends AppTest {

    static final int ME = 1;

    /** MainActivity (logged in as ME) with its Home tab filled. */
    static MainActivity main() {
        // Runs as member ME.
        return main(ME);
    }

    static MainActivity main(int member) {
        login(member);
        MainActivity main = start(MainActivity.class, new Intent());
        // All four conditions must hold, so tests never start on an empty pager or a missing first
        // page.
        waitUntil(() -> home(main) != null && pager(main).getAdapter() != null && pager(main).getAdapter().getCount() > 0
                && page(main, 0) != null);
        return main;
    }

    static HomeFragment home(MainActivity main) {
        return fragment(main, HomeFragment.class);
    }

    static VerticalViewPager pager(Activity a) {
        return a.findViewById(R.id.vertical_pager);
    }

    static int count(Activity a) {
        // The count is 0 while the pager has no adapter yet.
        return pager(a).getAdapter() == null ? 0 : pager(a).getAdapter().getCount();
    }

    /** The page view of a position (pages carry their position as id). */
    static View page(Activity a, int position) {
        // Only pages the pager currently holds as children can be found; any other position
        // returns null.
        ViewGroup p = pager(a);
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i).getId() == position) return p.getChildAt(i);
        return null;
    }

    static void show(Activity a, int position) {
        // false jumps to the position without smooth scrolling, and the call then waits until that
        // page's view exists.
        pager(a).setCurrentItem(position, false);
        waitUntil(() -> page(a, position) != null);
    }

    /** The players a pager made, one per page it holds (owner: HomeFragment or the video screens' adapter). */
    static List<TXVodPlayer> players(Object owner) {
        List<TXVodPlayer> players = new ArrayList<>();
        // Players come back in playerInfoList order, one per entry.
        for (Object info : ReflectionHelpers.<List<?>>getField(owner, "playerInfoList"))
            players.add(ReflectionHelpers.getField(info, "txVodPlayer"));
        return players;
    }
}
