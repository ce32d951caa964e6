package com.talrera.WheelView.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.talrera.WheelView.adapter.WheelAdapter;
import com.talrera.WheelView.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel: the items scroll past a centre band framed by two divider lines; the
 * item that settles in the band is selected and reported to the listener. Items may loop
 * ({@link #setCyclic}). {@link #setObject}/{@link #getObject} carry the value the owner chose to
 * remember for the current selection.
 */
public class WheelView extends View {

    public enum DividerType {
        /** Dividers across the whole width. */
        FILL,
        /** Dividers as wide as the centre text. */
        WRAP
    }

    private static final int ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING = 2.2f;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private Object object;

    private boolean cyclic = true;
    private boolean isOptions;
    private DividerType dividerType = DividerType.FILL;
    private int gravity = Gravity.CENTER;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float itemHeight;
    /** Scroll position in pixels; item i is centred at i * itemHeight. */
    private int offset;
    private int selectedIndex;

    private final OverScroller scroller;
    private boolean scrolling;
    private VelocityTracker velocityTracker;
    private float lastY;
    private final int minFling;
    private final int maxFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(16f);
        setTextOuterSize(14f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        int count = count();
        selectedIndex = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        scroller.forceFinished(true);
        offset = Math.round(selectedIndex * itemHeight);
        invalidate();
    }

    public int getCurrentItem() {
        return selectedIndex;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Marks the wheel as one of several linked option wheels. */
    public void setIsOptions(boolean options) {
        this.isOptions = options;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /**
     * @param size size of the centre item in sp
     */
    public void setTextSize(float size) {
        centerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        itemHeight = Math.max(centerPaint.getFontSpacing(), outPaint.getFontSpacing()) * LINE_SPACING;
        offset = Math.round(selectedIndex * itemHeight);
        requestLayout();
        invalidate();
    }

    /**
     * @param size size of the other items in sp
     */
    public void setTextOuterSize(float size) {
        outPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        itemHeight = Math.max(centerPaint.getFontSpacing(), outPaint.getFontSpacing()) * LINE_SPACING;
        offset = Math.round(selectedIndex * itemHeight);
        requestLayout();
        invalidate();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String label(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) Math.ceil(itemHeight * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        int desiredWidth = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < count(); i++) {
            desiredWidth = Math.max(desiredWidth, (int) centerPaint.measureText(label(i)) + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        float centerTextWidth = count == 0 ? 0 : centerPaint.measureText(label(wrap(selectedFromOffset(), count)));
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && centerTextWidth > 0) {
            float pad = itemHeight / 2f;
            left = Math.max(0, (getWidth() - centerTextWidth) / 2f - pad);
            right = Math.min(getWidth(), (getWidth() + centerTextWidth) / 2f + pad);
        }
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        int base = (int) Math.floor(offset / itemHeight);
        float frac = offset - base * itemHeight;
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = base + k;
            if (cyclic) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight - frac;
            boolean inCenter = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = inCenter ? centerPaint : outPaint;
            String text = label(index);
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    private static int wrap(int index, int count) {
        int r = index % count;
        return r < 0 ? r + count : r;
    }

    private int selectedFromOffset() {
        return itemHeight <= 0 ? 0 : Math.round(offset / itemHeight);
    }

    private int minOffset() {
        return cyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        return cyclic ? Integer.MAX_VALUE / 2 : Math.round(Math.max(0, count() - 1) * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                scrolling = false;
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                offset = (int) Math.max(minOffset(), Math.min(maxOffset(), offset - dy));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vy) > minFling) {
                    scroller.fling(0, offset, 0, (int) -vy, 0, 0, minOffset(), maxOffset());
                    scrolling = true;
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void snap() {
        int target = Math.round(selectedFromOffset() * itemHeight);
        target = Math.max(minOffset(), Math.min(maxOffset(), target));
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset, 200);
            scrolling = true;
            postInvalidateOnAnimation();
        } else {
            settle();
        }
    }

    private void settle() {
        int count = count();
        if (count == 0) {
            return;
        }
        int index = selectedFromOffset();
        if (cyclic) {
            index = wrap(index, count);
            offset = Math.round(index * itemHeight);
        }
        selectedIndex = Math.max(0, Math.min(index, count - 1));
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedIndex);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        } else if (scrolling) {
            scrolling = false;
            snap();
        }
    }
}
