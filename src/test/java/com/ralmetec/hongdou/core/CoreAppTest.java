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

    /** Stores what LoginActivity stores for the member (with a fresh server token). */
    static Member login(int id) {
        synchronized (server.state) {
            Member m = server.state.members.get(id);
            String token = server.state.newToken(m);
            SpUtil.getInstance().setStringValue("token", token);
            SpUtil.getInstance().setStringValue("MemberOID", m.OID);
            Constants.TOKEN = token;
            return m;
        }
    }

    /** Starts the activity as the app starts it (setup = create, start, resume). */
    static <T extends Activity> T open(Class<T> cls) {
        HomeFragment.isShow = false;
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Like waitFor, but lets 16 ms of clock pass each round, so timers and layout frames run. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) org.junit.Assert.fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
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
