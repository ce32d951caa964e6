package com.talrera.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView on a rounded background: the corners are half the view's shorter side, so the
 * background is a pill. The fill is a solid colour ({@link #setBackgroungColor}) or a
 * left-to-right gradient ({@link #setGradient}).
 */
public class RoundTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private boolean hasFill;

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the rounded background with one colour.
     */
    public void setBackgroungColor(int color) {
        background.setColors(null);
        background.setColor(color);
        applyBackground();
    }

    /**
     * Fills the rounded background with a gradient from startColor to endColor; a centerColor of
     * 0 means a two-colour gradient.
     */
    public void setGradient(int startColor, int centerColor, int endColor) {
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        if (centerColor == 0) {
            background.setColors(new int[]{startColor, endColor});
        } else {
            background.setColors(new int[]{startColor, centerColor, endColor});
        }
        applyBackground();
    }

    private void applyBackground() {
        hasFill = true;
        background.setCornerRadius(Math.min(getWidth(), getHeight()) / 2f);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (hasFill) {
            background.setCornerRadius(Math.min(w, h) / 2f);
        }
    }
}
