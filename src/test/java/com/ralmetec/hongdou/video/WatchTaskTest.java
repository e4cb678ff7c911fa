/*
 * Drives MainActivity under Robolectric to test the Home tab's CircleProgressbar count, which
 * starts at 150, and the award that ends it, read as HD on server.state. One test steps through
 * new videos until the award toast shows, then checks that HD rose by exactly 1 and that a fresh
 * activity pays nothing more. The other destroys the activity mid-count and checks that a new one
 * keeps the count.
 */
package com.ralmetec.hongdou.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.ui.activity.MainActivity;
import com.ralmetec.hongdou.view.CircleProgressbar;
import com.taolei.common.utils.SpUtil;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The watch-video countdown on the Home tab and its award. */
public class WatchTaskTest extends VideoAppTest {

    /** Watching 150 s (a new video each 14 s, as a replayed one stops the count) claims the award once. */
    @Test
    public void countdownClaimsTheAwardOnce() {
        // Clears any saved check, progress and date so the circle starts at the full 150.
        SpUtil.getInstance().removeValue("checked", "progress", "datetime");
        MainActivity main = main();
        CircleProgressbar circle = main.findViewById(R.id.circle_progressbar);
        waitUntil(() -> circle.getVisibility() == View.VISIBLE);
        assertEquals("150", circle.getText().toString());
        double hd = server.state.members.get(ME).HD;
        String award = "观看视频奖励已到账，获得1红豆";
        // At most 12 rounds of 14 s, 168 s in all, which covers the 150 s; the loop ends early
        // once the award toast is the latest one.
        for (int i = 0; i < 12 && !award.equals(ShadowToast.getTextOfLatestToast()); i++) {
            show(main, i);
            idleFor(14000);
        }
        waitForToast(award);
        assertEquals(View.GONE, circle.getVisibility());
        assertEquals(hd + 1, server.state.members.get(ME).HD, 0.001);

        MainActivity again = main();
        idleFor(2000);
        assertEquals(View.GONE, again.findViewById(R.id.circle_progressbar).getVisibility());
        assertEquals(hd + 1, server.state.members.get(ME).HD, 0.001);
    }

    /** A remembered login keeps the count when the Home tab goes away the same day. */
    @Test
    public void progressSurvivesLeavingTheTab() {
        SpUtil.getInstance().removeValue("progress", "datetime");
        SpUtil.getInstance().setBooleanValue("checked", true);
        login(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        CircleProgressbar circle = main.findViewById(R.id.circle_progressbar);
        waitUntil(() -> circle.getProgress() > 3);
        List<TXVodPlayer> players = players(home(main));
        controller.pause().stop().destroy();
        for (TXVodPlayer p : players) assertEquals(0, p.getDuration(), 0); // every player stopped
        // Read after destroy, so this is the last count the torn-down tab reached.
        int left = circle.getProgress();

        MainActivity again = main(2);
        CircleProgressbar restored = again.findViewById(R.id.circle_progressbar);
        assertEquals(View.VISIBLE, restored.getVisibility());
        // At least, not equal: the new tab may count on before this check runs.
        assertTrue(restored.getProgress() >= left);
        // Drops the remembered login so later tests start without it.
        SpUtil.getInstance().removeValue("checked");
    }
}
