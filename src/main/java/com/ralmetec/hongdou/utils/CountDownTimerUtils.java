/*
 * Drives a text view's countdown: every tick disables it and shows the seconds left, and finishing
 * re-enables it.
 */
package com.ralmetec.hongdou.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down on a "get code" button: disabled with the seconds left, then "重新获取". */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Re-disabled on every tick, so taps stay blocked for the whole countdown.
        textView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
    }

    /**
     * Only delegates to cancel(), which does not call onFinish, so the view keeps its last text
     * and stays unclickable.
     */
    public void cancle() {
        cancel();
    }
}
