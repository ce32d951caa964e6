/* Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members the app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-down-to-refresh container. Children are a header (the child before the content, or a
 * spinner made here when there is none), the content, and an optional footer that stays hidden.
 * Pulling down while the content is at its top moves header and content; releasing past the
 * header height starts a refresh, which calls the listener and lasts until finishRefresh.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;

    /** Time the current refresh started (obfuscated name kept; subclasses read it). */
    protected long B0;

    private View mHeaderView;
    private View mContentView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private int mState = STATE_NONE;
    private float mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mDefaultHeaderHeight;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        setClipToPadding(false);
    }

    // ---------------------------------------------------------------- public API

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    /** Ends the refresh, keeping the header up at least one second after the refresh began. */
    public SmartRefreshLayout finishRefresh() {
        long passed = System.currentTimeMillis() - B0;
        return finishRefresh((int) Math.min(Math.max(0, 1000 - passed), 1000));
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING) {
                    mState = STATE_NONE;
                    animateSpinner(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** Obfuscated name of finishRefresh() kept for an older caller. */
    public SmartRefreshLayout a() {
        return finishRefresh();
    }

    // ---------------------------------------------------------------- children and layout

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int contentIndex = -1;
        for (int i = 0; i < count; i++) {
            if (isScrollable(getChildAt(i))) {
                contentIndex = i;
                break;
            }
        }
        if (contentIndex < 0) {
            contentIndex = count >= 2 ? 1 : 0;
        }
        mContentView = getChildAt(contentIndex);
        if (contentIndex > 0) {
            mHeaderView = getChildAt(contentIndex - 1);
        }
        if (contentIndex + 1 < count) {
            mFooterView = getChildAt(contentIndex + 1);
        }
        if (mHeaderView == null) {
            FrameLayout header = new FrameLayout(getContext());
            ProgressBar progress = new ProgressBar(getContext());
            progress.setIndeterminate(true);
            int size = mDefaultHeaderHeight / 2;
            header.addView(progress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            addView(header, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mDefaultHeaderHeight));
            mHeaderView = header;
        }
    }

    private static boolean isScrollable(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof ViewPager;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int hPadding = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
            int vPadding = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin;
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, hPadding, lp.width);
            int childHeightSpec;
            if (child == mContentView) {
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, vPadding, lp.height);
            } else if (lp.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                // A header that asks for the whole height gets the standard header height.
                childHeightSpec = MeasureSpec.makeMeasureSpec(mDefaultHeaderHeight, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - vPadding), MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (child == mContentView) {
                contentWidth = child.getMeasuredWidth() + hPadding;
                contentHeight = child.getMeasuredHeight() + vPadding;
            }
        }
        setMeasuredDimension(resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentTop = getPaddingTop();
        int contentBottom = getMeasuredHeight() - getPaddingBottom();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
            contentTop = top;
            contentBottom = top + mContentView.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContentView || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = child == mFooterView ? contentBottom : contentTop - child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------------------------------------------------------- dragging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            mDragging = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull() && !mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDragStart(ev);
                }
                if (mDragging) {
                    mState = STATE_PULLING;
                    moveSpinner(Math.max(0f, (ev.getY() - mDragStartY) * 0.5f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mSpinner >= getTriggerHeight()) {
                        startRefresh();
                    } else {
                        mState = STATE_NONE;
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPull() {
        return isEnabled() && mContentView != null && mState != STATE_REFRESHING
                && (mAnimator == null || !mAnimator.isRunning());
    }

    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (dy > mTouchSlop && dy > Math.abs(dx) && !canScrollUp(mContentView, mDownX, mDownY)) {
            mDragging = true;
            mDragStartY = mDownY + mTouchSlop;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /** Whether the view under the touch point (x, y in this view's parent coordinates) can still scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()) {
                    return canScrollUp(child, localX, localY);
                }
            }
        }
        return false;
    }

    private int getTriggerHeight() {
        int height = mHeaderView != null ? mHeaderView.getMeasuredHeight() : 0;
        return height > 0 ? height : mDefaultHeaderHeight;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        B0 = System.currentTimeMillis();
        animateSpinner(getTriggerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFooterView) {
                child.setTranslationY(spinner);
            }
        }
    }

    private void animateSpinner(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
