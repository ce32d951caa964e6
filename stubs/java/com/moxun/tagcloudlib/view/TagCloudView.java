/* Stand-in for TagCloudView (com.moxun.tagcloudlib 1.2.x, customised by the app) (not served by any registry): only the members the app calls. */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Tags spread over a sphere that turns slowly while started; dragging turns it by hand, front
 * tags are drawn larger and over the back ones. While a finger turns the sphere the enclosing
 * scroll view and refresh layout are held still.
 */
public class TagCloudView extends ViewGroup {

    private static final float BASE_SPEED = 0.6f; // degrees per frame
    private static final float RADIUS_PERCENT = 0.9f;
    private static final long FRAME_MS = 16;

    private TagsAdapter adapter;
    private float[][] points = new float[0][];
    private Integer[] drawOrder = new Integer[0];

    private float speedX = BASE_SPEED;
    private float speedY = BASE_SPEED;
    private float boost = 1f;
    private boolean running;

    private ViewGroup scrollView;
    private SmartRefreshLayout refreshLayout;
    private boolean refreshWasEnabled;
    private boolean holding;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            rotate(speedX * boost, speedY * boost);
            if (boost > 1f) {
                boost = Math.max(1f, boost * 0.97f);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public final void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        points = new float[count][];
        drawOrder = new Integer[count];
        for (int i = 0; i < count; i++) {
            // Even spread over the sphere: golden-angle spiral from pole to pole.
            double phi = Math.acos(-1.0 + (2.0 * i + 1.0) / count);
            double theta = Math.sqrt(count * Math.PI) * phi;
            points[i] = new float[]{
                    (float) (Math.cos(theta) * Math.sin(phi)),
                    (float) (Math.sin(theta) * Math.sin(phi)),
                    (float) Math.cos(phi)};
            drawOrder[i] = i;
            addView(adapter.getView(getContext(), i, this));
        }
        updateTags();
    }

    public void start() {
        if (!running) {
            running = true;
            postDelayed(frame, FRAME_MS);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
    }

    /** Spins the sphere fast for a moment; the speed then falls back. */
    public void acceleration() {
        boost = 12f;
        start();
    }

    public void setScrollView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    public void setSwipeRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /** The tag whose item (kept as the view's tag) has the given series id, or null. */
    public View findTagetView(Object seriesId) {
        String wanted = String.valueOf(seriesId);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object item = child.getTag();
            if (item == null) {
                continue;
            }
            try {
                Method getter = item.getClass().getMethod("getSeriesId");
                getter.setAccessible(true);
                if (wanted.equals(String.valueOf(getter.invoke(item)))) {
                    return child;
                }
            } catch (ReflectiveOperationException ignored) {
                // Not an item with a series id.
            }
        }
        return null;
    }

    private void rotate(float degreesX, float degreesY) {
        double ax = Math.toRadians(degreesX);
        double ay = Math.toRadians(degreesY);
        float sinX = (float) Math.sin(ax);
        float cosX = (float) Math.cos(ax);
        float sinY = (float) Math.sin(ay);
        float cosY = (float) Math.cos(ay);
        for (float[] p : points) {
            float y1 = p[1] * cosX - p[2] * sinX;
            float z1 = p[1] * sinX + p[2] * cosX;
            float x2 = p[0] * cosY + z1 * sinY;
            float z2 = -p[0] * sinY + z1 * cosY;
            p[0] = x2;
            p[1] = y1;
            p[2] = z2;
        }
        updateTags();
    }

    private void updateTags() {
        int count = Math.min(points.length, getChildCount());
        int maxPopularity = 1;
        for (int i = 0; i < count; i++) {
            maxPopularity = Math.max(maxPopularity, adapter.getPopularity(i));
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            float radius = Math.max(0f, Math.min(getWidth() - child.getWidth(), getHeight() - child.getHeight()) / 2f * RADIUS_PERCENT);
            child.setTranslationX(points[i][0] * radius);
            child.setTranslationY(points[i][1] * radius);
            float depth = (points[i][2] + 1f) / 2f; // 0 at the back, 1 at the front
            float scale = 0.6f + 0.4f * depth;
            float alpha = 0.3f + 0.7f * depth;
            child.setScaleX(scale);
            child.setScaleY(scale);
            float popularity = adapter.getPopularity(i) / (float) maxPopularity;
            int gray = (int) (0xEE - 0x99 * popularity);
            adapter.onThemeColorChanged(child, 0xFF000000 | (gray << 16) | (gray << 8) | gray, alpha);
        }
        Arrays.sort(drawOrder, 0, count, (a, b) -> Float.compare(points[a][2], points[b][2]));
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (drawingPosition < drawOrder.length && drawOrder.length == childCount) {
            return drawOrder[drawingPosition];
        }
        return drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST), 0, lp.height));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Every tag is laid out at the centre; updateTags moves it onto the sphere. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(centerX - w / 2, centerY - h / 2, centerX - w / 2 + w, centerY - h / 2 + h);
        }
        updateTags();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                holdParents(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                holdParents(false);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                holdParents(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                float size = Math.max(1, Math.min(getWidth(), getHeight()));
                rotate(-dy / size * 180f, dx / size * 180f);
                if (Math.abs(dx) + Math.abs(dy) > 0) {
                    // Keep turning in the direction of the drag afterwards.
                    speedX = Math.signum(-dy) * BASE_SPEED;
                    speedY = Math.signum(dx) * BASE_SPEED;
                }
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                holdParents(false);
                return true;
            default:
                return true;
        }
    }

    private void holdParents(boolean hold) {
        if (hold == holding) {
            return;
        }
        holding = hold;
        if (scrollView != null) {
            scrollView.requestDisallowInterceptTouchEvent(hold);
        }
        getParent().requestDisallowInterceptTouchEvent(hold);
        if (refreshLayout != null) {
            if (hold) {
                refreshWasEnabled = refreshLayout.isEnabled();
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setEnabled(refreshWasEnabled);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(frame);
            postDelayed(frame, FRAME_MS);
        }
    }
}
