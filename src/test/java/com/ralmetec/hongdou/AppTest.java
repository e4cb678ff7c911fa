/*
 * Base of the Robolectric tests. One StubServer runs per test class, and its URL goes into the
 * hongdou.server system property before any test runs. login() writes a fresh server token into
 * the app's stored prefs and into Constants.TOKEN. Each test starts with ButterKnife clicks
 * enabled and an interceptor that records non-https requests; that record must be empty when the
 * test ends. The helpers drive the main looper by hand: waitUntil polls until no OkGo call is
 * running and a condition holds, and fragment, intent, rows and mine build on it and on the
 * shadow's started-intent queue.
 */
package com.ralmetec.hongdou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.lzy.okgo.OkGo;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;
import com.ralmetec.hongdou.ui.fragment.MineFragment;
import com.taolei.common.utils.SpUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stubserver.Member;
import stubserver.StubServer;

/** Runs the app against the backend stand-in, started on a free loopback port and named by the hongdou.server setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by all tests of a class. Its state is locked in login because the server answers on
     * other threads.
     */
    protected static StubServer server;
    /** The token of the member logged in last by login(). */
    protected static String token;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, so the URL must be read back with url().
        server = StubServer.start(0);
        System.setProperty("hongdou.server", server.url());
    }

    /**
     * ButterKnife ignores clicks until its "enable again" message has run on the main looper; a test that ends before
     * that would leave every later click ignored, so each test starts with clicks enabled.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Held per test instance, so each test's check sees only its own requests.
     */
    private final List<String> plainRequests = new ArrayList<>();

    /** Records each request of the app that is not https, before the setting sends it to the stand-in. */
    @Before
    public void recordPlainRequests() {
        // newBuilder keeps the current client's settings. The recorder is inserted at index 0 so
        // it sees each request before the interceptors already in the chain.
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        builder.interceptors().add(0, chain -> {
            if (!chain.request().url().isHttps()) plainRequests.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        });
        // Each test builds from the client the previous test left behind. Earlier recorders
        // therefore stay in the chain, but only this test's list is asserted.
        OkGo.getInstance().setOkHttpClient(builder.build());
    }

    @After
    public void noPlainRequests() {
        // Comparing against an empty list makes a failure print every plain URL the app requested.
        assertEquals(new ArrayList<>(), plainRequests);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Stores what LoginActivity stores for the member, with a fresh token of the server. */
    protected static Member login(int id) {
        // Holding the state lock keeps the member lookup and token creation consistent with server
        // threads that read the same state.
        synchronized (server.state) {
            Member m = server.state.members.get(id);
            token = server.state.newToken(m);
            // The same token goes to SpUtil, to Constants.TOKEN and to the static token field, so
            // a screen reading any of them sends it.
            SpUtil.getInstance().setStringValue("token", token);
            SpUtil.getInstance().setStringValue("MemberOID", m.OID);
            Constants.TOKEN = token;
            return m;
        }
    }

    /**
     * Runs the main looper, letting 16 ms pass each round so that timers and layout frames run, until the condition
     * holds with no request of the app still under way (the server answers on other threads, and a screen that asks
     * twice may be answered out of order).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is ten seconds of wall time, not looper time. The loop fails once it is
        // passed.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        // settled() is checked first, so a condition that holds while a call is still running does
        // not end the wait. For example, a list filled by the first of two answers still waits for
        // the second.
        while (!settled() || !condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                // The short real sleep gives the server and OkHttp threads time to answer, because
                // idleFor only moves the looper's clock.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** True when no request is under way and the answers already come are handled. */
    private static boolean settled() {
        // A running call means an answer is still due. Otherwise, one more idle runs the callbacks
        // posted when the calls ended.
        if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) return false;
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick runs the listener immediately, and the idle afterwards runs whatever the
        // listener posted to the main looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity this one started last. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run (timers, delayed posts). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view and runs what the tap posted. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** The fragment of that class in the activity or inside one of its fragments, or null. */
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The search goes only one level down: each top fragment first, then its children. A
            // fragment nested deeper is not found.
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return cls.cast(c);
        }
        return null;
    }

    /** The intent `from` started last for that class (others it started, e.g. permission requests, are skipped). */
    protected static Intent intent(Activity from, Class<?> cls) {
        idle();
        // Drains the started-intent queue until the wanted class appears. Intents taken before it
        // are consumed and unavailable to later calls.
        for (Intent i; (i = nextStarted(from)) != null; )
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Starts the screen `from` started for that class, as Android would start it. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, intent(from, cls));
    }

    /** Waits until the list (id, under root) has n rows, then lays it out so each row has its view. */
    protected static RecyclerView rows(View root, int id, int n) {
        RecyclerView list = root.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // An exact 1080x8000 px measure and layout give the RecyclerView room to bind views for
        // every row that fits within 8000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    protected static RecyclerView rows(Activity a, int id, int n) {
        return rows(a.getWindow().getDecorView(), id, n);
    }

    /** MainActivity, logged in as the member, on its Mine tab once the member shows there. */
    protected static MainActivity mine(int member) {
        Member m = login(member);
        // Cleared before the activity starts, as CoreAppTest.open also does.
        HomeFragment.isShow = false;
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.rb_mine);
        // Waits for the member's nickname, not just the view, so the profile answer has arrived
        // and been shown.
        waitUntil(() -> mineView(main) != null && m.NiName.equals(text(mineView(main), R.id.user_name)));
        while (nextStarted(main) != null) ; // what the app started before (the permission request)
        return main;
    }

    /** The Mine tab's view (the Home tab has views of the same ids). */
    protected static View mineView(MainActivity main) {
        MineFragment mine = fragment(main, MineFragment.class);
        return mine == null ? null : mine.getView();
    }
}
