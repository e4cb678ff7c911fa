package com.ralmetec.hongdou.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fragment.MineFragment;
import com.taolei.common.utils.SpUtil;

import java.time.Duration;

import stubserver.Member;

/** Helpers of the drawer tests: log in as LoginActivity stores it, open the Mine tab, tap a drawer item. */
abstract class MenuAppTest extends AppTest {

    /** MainActivity, logged in as the member, on its Mine tab once the member is shown there. */
    static MainActivity mine(int id) {
        Member m = login(id);
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.rb_mine);
        waitUntil(() -> mineFragment(main) != null && m.NiName.equals(mineText(main, R.id.user_name)));
        return main;
    }

    static MineFragment mineFragment(MainActivity main) {
        return fragment(main, MineFragment.class);
    }

    static String mineText(MainActivity main, int id) {
        return ((TextView) mineFragment(main).getView().findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        return null;
    }

    /** Opens the drawer with img_menu and taps the item; returns what it started, or null. */
    static Intent drawer(MainActivity main, int item) {
        while (nextStarted(main) != null) ; // what the app started before (the permission request)
        View mine = mineFragment(main).getView();
        mine.findViewById(R.id.img_menu).performClick();
        ((NavigationView) mine.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        idle();
        return nextStarted(main);
    }

    /** Starts the activity `from` started last, after checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static <T extends Activity> T open(MainActivity main, int item, Class<T> cls) {
        Intent intent = drawer(main, item);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed posts (the detail lists' 500 ms) run while waiting. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
