/* Stand-in for ShadowLayout (com.lihang) 3.x (not served by any registry): only the members the app calls. */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame that draws a soft shadow of a given colour around its content area. */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowRadius;
    private int shadowColor = 0x2A000000;
    private boolean shadowHidden;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowRadius = 5 * context.getResources().getDisplayMetrics().density;
        shadowPaint.setColor(Color.TRANSPARENT);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            // Room for the shadow around the content.
            int padding = (int) shadowRadius;
            setPadding(padding, padding, padding, padding);
        }
    }

    public void setShadowHidden(boolean isShowShadow) {
        this.shadowHidden = isShowShadow;
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shadowHidden && Color.alpha(shadowColor) != 0) {
            rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            shadowPaint.setColor(shadowColor);
            shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            float corner = Math.min(rect.width(), rect.height()) / 2f;
            canvas.drawRoundRect(rect, corner, corner, shadowPaint);
        }
        super.onDraw(canvas);
    }
}
