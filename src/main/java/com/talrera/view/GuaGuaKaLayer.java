package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch-card cover: a grey layer over what lies below it. Dragging a finger wipes the layer
 * away; once about half of it is wiped, the complete listener is called (once).
 */
public class GuaGuaKaLayer extends View {

    private static final float COMPLETE_RATIO = 0.5f;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap layer;
    private Canvas layerCanvas;
    private OnCompleteListener completeListener;
    private boolean completed;

    public GuaGuaKaLayer(Context context) {
        this(context, null);
    }

    public GuaGuaKaLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaKaLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        layerCanvas.drawColor(Color.parseColor("#C0C0C0"));
        path.reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layerCanvas == null || completed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                layerCanvas.drawPath(path, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                layerCanvas.drawPath(path, erasePaint);
                invalidate();
                checkComplete();
                break;
            default:
                break;
        }
        return true;
    }

    private void checkComplete() {
        int w = layer.getWidth();
        int h = layer.getHeight();
        int[] pixels = new int[w * h];
        layer.getPixels(pixels, 0, w, 0, 0, w, h);
        int wiped = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 0) {
                wiped++;
            }
        }
        if (wiped >= pixels.length * COMPLETE_RATIO) {
            completed = true;
            layerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            invalidate();
            if (completeListener != null) {
                completeListener.onComplete();
            }
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
