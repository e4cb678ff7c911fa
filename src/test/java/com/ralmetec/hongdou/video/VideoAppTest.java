package com.ralmetec.hongdou.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;
import com.taolei.common.utils.SpUtil;

import org.robolectric.Robolectric;

import java.time.Duration;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import stubserver.Member;

/** Helpers of the video tests: log in as LoginActivity stores it, open the app's Home tab, reach pager pages. */
abstract class VideoAppTest extends AppTest {

    static final int ME = 1;

    /** MainActivity (logged in as ME) with its Home tab filled. */
    static MainActivity main() {
        return main(ME);
    }

    static MainActivity main(int member) {
        login(member);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> home(main) != null && pager(main).getAdapter() != null && pager(main).getAdapter().getCount() > 0
                && page(main, 0) != null);
        return main;
    }

    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return (HomeFragment) f;
        return null;
    }

    static VerticalViewPager pager(android.app.Activity a) {
        return a.findViewById(com.ralmetec.hongdou.R.id.vertical_pager);
    }

    static int count(android.app.Activity a) {
        return pager(a).getAdapter() == null ? 0 : pager(a).getAdapter().getCount();
    }

    /** The page view of a position (pages carry their position as id). */
    static View page(android.app.Activity a, int position) {
        ViewGroup p = pager(a);
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i).getId() == position) return p.getChildAt(i);
        return null;
    }

    static void show(android.app.Activity a, int position) {
        pager(a).setCurrentItem(position, false);
        waitUntil(() -> page(a, position) != null);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static void tap(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
