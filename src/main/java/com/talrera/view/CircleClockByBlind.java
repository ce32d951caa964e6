package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round countdown clock of the blind box rooms: a ring whose arc shrinks with the seconds left
 * out of {@link #setMax}, with the seconds left in the middle.
 */
public class CircleClockByBlind extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 1;
    private int leftSecs;
    private int shownSecs;

    public CircleClockByBlind(Context context) {
        this(context, null);
    }

    public CircleClockByBlind(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleClockByBlind(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#4DFFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param max seconds of the whole countdown
     */
    public void setMax(int max) {
        this.max = Math.max(1, max);
    }

    /**
     * @param leftSecs seconds left; shown at the next {@link #start()}
     */
    public void setLeftSecs(int leftSecs) {
        this.leftSecs = Math.max(0, leftSecs);
    }

    /**
     * Draws the clock with the seconds left last set.
     */
    public void start() {
        shownSecs = leftSecs;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360f * Math.min(shownSecs, max) / max, false, arcPaint);
        textPaint.setTextSize(size / 3);
        float baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(shownSecs), size / 2, baseline, textPaint);
    }
}
