/*
 * TextView that draws a track ring and a progress arc, and counts progress up by one every STEP
 * milliseconds while started. tick, start, stop and setProgress share progress, timeMillis and
 * running. progress and timeMillis set both the arc sweep and the text, which shows the steps
 * left. start posts tick one step later, and tick advances, redraws, reports to the listener with
 * listenerWhat and reposts itself until progress reaches timeMillis. Ticks run on the view's own
 * handler, so calls belong on the UI thread.
 */
package com.ralmetec.hongdou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round countdown: a ring that fills one step a second from 0 up to the time set by
 * {@link #setTimeMillis(long)}, with the steps left as text in the middle. Each step is reported to the
 * countdown listener with its "what".
 */
public class CircleProgressbar extends AppCompatTextView {

    /** COUNT fills the ring as progress grows. */
    public enum ProgressType {
        COUNT
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private static final long STEP = 1000;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Counted in steps, not milliseconds: the default 100 fills the ring after 100 ticks of STEP
     * each.
     */
    private long timeMillis = 100;
    private int progress;
    private int listenerWhat;
    private OnCountdownProgressListener listener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copy of itself, so only one tick chain runs.
            removeCallbacks(this);
            // Already full, for example after setProgress reached timeMillis: stops without
            // advancing or reporting.
            if (progress >= timeMillis) {
                running = false;
                return;
            }
            progress++;
            // Shows the steps left: with timeMillis 5 and progress now 2, the text reads 3.
            setText(String.valueOf(timeMillis - progress));
            invalidate();
            if (listener != null)
                listener.onProgress(listenerWhat, progress);
            // The last step ends the chain here, so the listener sees progress equal to timeMillis
            // exactly once.
            if (running && progress < timeMillis)
                postDelayed(this, STEP);
            else
                running = false;
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#66000000"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.RED);
        // Stroke width is in raw pixels, unlike CircleProgress, which scales by density.
        setProgressLineWidth(8);
    }

    public void setProgressLineWidth(int width) {
        ringPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /** COUNT is the only type: the ring fills as progress grows. */
    public void setProgressType(ProgressType type) {
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        // what is handed back unchanged with every report, so one listener can tell several bars
        // apart.
        this.listenerWhat = what;
        this.listener = listener;
    }

    /** The number of one-second steps of a full ring. */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    /**
     * Moves the position without starting or stopping; a running chain continues from the new
     * value on its next tick.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        setText(String.valueOf(timeMillis - progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Starts (or goes on) counting from the current progress. */
    public void start() {
        // Removing the callback before posting stops repeated start calls from stacking parallel
        // chains. The first step lands one STEP after the call.
        running = true;
        removeCallbacks(tick);
        postDelayed(tick, STEP);
    }

    public void stop() {
        // Keeps progress, so a later start resumes from where it stopped.
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = ringPaint.getStrokeWidth() / 2;
        oval.set(w, w, getWidth() - w, getHeight() - w);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Guards against a zero or negative total; progress 30 of 120 sweeps 90 degrees.
        float part = timeMillis <= 0 ? 0 : 360f * progress / timeMillis;
        canvas.drawArc(oval, -90, part, false, progressPaint);
        // Called last, so the TextView's countdown text is painted over the rings.
        super.onDraw(canvas);
    }
}
