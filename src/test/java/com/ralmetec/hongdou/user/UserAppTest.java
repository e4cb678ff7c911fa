package com.ralmetec.hongdou.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.hongdou.AppTest;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;
import com.ralmetec.hongdou.ui.fragment.MineFragment;
import com.taolei.common.utils.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Member;

/** Helpers of the user-area tests: the app started logged in on its Mine tab, the screens it opens, their lists. */
abstract class UserAppTest extends AppTest {

    static final int ME = 1;

    /** MainActivity, logged in as ME, on its Mine tab once the member is shown. */
    static MainActivity mine() {
        Member m = login(ME);
        HomeFragment.isShow = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_mine);
        waitUntil(() -> mineView(main) != null && m.NiName.equals(((TextView) mineView(main).findViewById(R.id.user_name)).getText().toString()));
        return main;
    }

    /** The Mine tab's view (the Home tab has views of the same ids). */
    static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) return f.getView();
        return null;
    }

    /** The intent `from` started last for that class (others it started, e.g. permission requests, are skipped). */
    static Intent intent(Activity from, Class<?> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Starts the activity `from` started for that class, as Android would start it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, intent(from, cls)).setup().get();
    }

    /** Checks that `from` started that activity. */
    static void started(Activity from, Class<?> cls) {
        intent(from, cls);
    }

    /** Taps the view (clicks go through ButterKnife's debouncer, which needs the looper to turn). */
    static void tap(View v) {
        v.performClick();
        idle(100);
    }

    /** Waits until the list (id, under root) has n rows, then lays it out so each row has its view. */
    static RecyclerView rows(View root, int id, int n) {
        waitUntil(() -> {
            RecyclerView r = root.findViewById(id);
            return r.getAdapter() != null && r.getAdapter().getItemCount() == n;
        });
        RecyclerView r = root.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 8000);
        return r;
    }

    static RecyclerView rows(Activity a, int n) {
        return rows(a.getWindow().getDecorView(), R.id.recycler, n);
    }

    /** The view with this id in row i of the list (rows laid out). */
    static View cell(RecyclerView r, int row, int id) {
        return r.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
