/*
 * Helpers for the core tests, built on AppTest. open starts an activity from an explicit intent
 * after clearing HomeFragment.isShow. started and classOf turn the next started intent into its
 * class.
 */
package com.ralmetec.hongdou.core;

import android.app.Activity;
import android.content.Intent;

import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the core tests: start a screen as the app starts it, the class of the screen one started. */
abstract class CoreAppTest extends AppTest {

    /** Starts the activity as the app starts it (setup = create, start, resume). */
    static <T extends Activity> T open(Class<T> cls) {
        // Cleared on every open because the flag is static and outlives the previous test's
        // activities.
        HomeFragment.isShow = false;
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The class of the activity this one started last (null if none). */
    static Class<?> started(Activity activity) {
        Intent i = nextStarted(activity);
        return i == null ? null : classOf(i);
    }

    static Class<?> classOf(Intent i) {
        try {
            // A load failure becomes an AssertionError, so callers need no checked exception.
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
