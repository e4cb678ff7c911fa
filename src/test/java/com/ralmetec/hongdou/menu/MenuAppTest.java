/*
 * Gives the drawer tests two steps on MainActivity's Mine tab. drawer opens the menu with
 * img_menu, runs the item's action and returns the intent that action started. open checks that
 * this intent names the expected activity class and then starts it. Intents the app started
 * earlier are drained first, so drawer only ever returns the tap's own intent.
 */
package com.ralmetec.hongdou.menu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;

/** Helpers of the drawer tests: tap a drawer item of the Mine tab, open the screen it starts. */
abstract class MenuAppTest extends AppTest {

    /** Opens the drawer with img_menu and taps the item; returns what it started, or null. */
    static Intent drawer(MainActivity main, int item) {
        while (nextStarted(main) != null) ; // what the app started before
        View mine = mineView(main);
        mine.findViewById(R.id.img_menu).performClick();
        ((NavigationView) mine.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        idle();
        return nextStarted(main);
    }

    /**
     * If the tap started nothing, drawer returns null and the next line fails with a
     * NullPointerException rather than an assertion message.
     */
    static <T extends Activity> T open(MainActivity main, int item, Class<T> cls) {
        Intent intent = drawer(main, item);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }
}
