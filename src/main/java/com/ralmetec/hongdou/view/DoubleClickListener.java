/*
 * Holds back a single tap for DOUBLE_TIME ms and reports a double tap if a second one arrives
 * first.
 */
package com.ralmetec.hongdou.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Tells one tap from two quick taps: a second tap within 300 ms is a double tap, otherwise the tap
 * counts as single once the 300 ms are over.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_TIME = 300;
    /**
     * A main-looper handler, so the delayed single tap runs on the UI thread like onClick.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    @Override
    public void onClick(final View v) {
        // A pending runnable means a first tap is still inside the window, so its single report is
        // cancelled and a double is reported instead.
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
            onMultiClick(v);
            return;
        }
        // One pending slot serves every view using this instance, so taps on two such views within
        // 300 ms count as a double on the second.
        pending = () -> {
            // Cleared before the callback, so the next tap starts a fresh pair.
            pending = null;
            onSingeClick(v);
        };
        handler.postDelayed(pending, DOUBLE_TIME);
    }

    public abstract void onSingeClick(View v);

    public abstract void onMultiClick(View v);
}
