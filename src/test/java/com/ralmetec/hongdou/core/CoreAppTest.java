package com.ralmetec.hongdou.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;
import com.taolei.common.utils.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Member;

/** Helpers of the core tests: log in as LoginActivity stores it, let time pass, find fragments. */
abstract class CoreAppTest extends AppTest {

    /** Starts the activity as the app starts it (setup = create, start, resume). */
    static <T extends Activity> T open(Class<T> cls) {
        HomeFragment.isShow = false;
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class of the activity this one started last (null if none). */
    static Class<?> started(Activity activity) {
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i == null ? null : classOf(i);
    }

    static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The added fragment of that class, or null. */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }
}
