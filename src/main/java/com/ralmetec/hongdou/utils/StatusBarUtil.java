/*
 * Makes the status bar transparent and lets the activity's layout extend under it.
 */
package com.ralmetec.hongdou.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Lays the screen under a transparent status bar. */
    public static void statusBarHide(Activity activity) {
        // The translucent flag must be cleared, because it would draw the system's own tint over
        // the transparent colour set below.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without DRAWS_SYSTEM_BAR_BACKGROUNDS, setStatusBarColor has no effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // With LAYOUT_FULLSCREEN, content starts at the top of the screen, so views that must
        // avoid the bar need their own padding.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
