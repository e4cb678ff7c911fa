/*
 * Custom view that draws a full track ring, then an arc for value percent starting at the top,
 * then the value with a percent sign centred inside. setValue stores the value and asks for a
 * redraw. Nothing clamps the value, so 150 draws a full ring and shows 150%.
 */
package com.ralmetec.hongdou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top by value (0 to 100), with the value as text inside.
 */
public class CircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density, so a stroke of 8 becomes 24 px at density
        // 3.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(Color.parseColor("#F7F6FA"));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(8 * density);
        valuePaint.setColor(Color.parseColor("#FF2951"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke, because the stroke is centred on the path; this
        // keeps the ring inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // -90 degrees is twelve o'clock; the sweep is value/100 of a full turn, so 25 gives 90
        // degrees clockwise.
        canvas.drawArc(oval, -90, 360f * value / 100, false, valuePaint);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs sit centred.
        canvas.drawText(value + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
