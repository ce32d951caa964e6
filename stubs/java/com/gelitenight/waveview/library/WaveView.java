/* Stand-in for WaveView (com.gelitenight.waveview) 1.0.0 (not served by any registry): only the members the app calls. */
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circle filled with water up to a level, its surface drawn as two sine waves (behind and
 * front) that a helper moves through the ratio setters below.
 */
public class WaveView extends View {

    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;
    private static final float DEFAULT_WAVE_LENGTH_RATIO = 1.0f;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();

    private int behindWaveColor = 0x28FFFFFF;
    private int frontWaveColor = 0x3CFFFFFF;
    private boolean showWave;
    private float amplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    private float waterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;
    private float waveShiftRatio = 0f;

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        wavePaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    /** Horizontal shift of the waves, 0 to 1 of the view width. */
    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    /** Water level, 0 (empty) to 1 (full). */
    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    /** Wave height as a part of the view height. */
    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float border = borderPaint.getStrokeWidth();
        float radius = Math.min(width, height) / 2f - border;
        if (showWave) {
            clip.reset();
            clip.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(clip);
            drawWave(canvas, width, height, behindWaveColor, waveShiftRatio + 0.25f);
            drawWave(canvas, width, height, frontWaveColor, waveShiftRatio);
            canvas.restoreToCount(save);
        }
        if (border > 0) {
            canvas.drawCircle(width / 2f, height / 2f, radius + border / 2f, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, float width, float height, int color, float shift) {
        float waterTop = height * (1f - waterLevelRatio);
        float amplitude = height * amplitudeRatio;
        double angularFrequency = 2 * Math.PI / (DEFAULT_WAVE_LENGTH_RATIO * width);
        wave.reset();
        wave.moveTo(0, height);
        for (int x = 0; x <= (int) width; x++) {
            float y = (float) (waterTop + amplitude * Math.sin(angularFrequency * x + 2 * Math.PI * shift));
            wave.lineTo(x, y);
        }
        wave.lineTo(width, height);
        wave.close();
        wavePaint.setColor(color);
        canvas.drawPath(wave, wavePaint);
    }
}
