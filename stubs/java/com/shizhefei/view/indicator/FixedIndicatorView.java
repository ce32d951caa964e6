/* Stand-in for ViewPagerIndicator (com.shizhefei) 1.1.x, on androidx (not served by any registry): only the members the app calls. */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs side by side (sharing the width equally), the tab views being the direct children. The
 * selected tab is marked selected, the scroll bar is drawn at the (interpolated) tab position and
 * the transition listener gets each tab's selected fraction.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnTransitionListener mOnTransitionListener;
    private ScrollBar mScrollBar;
    private boolean mItemClickable = true;
    /** false in a ScrollIndicatorView: tabs keep their own width. */
    boolean splitEqually = true;

    private int mSelectedTabIndex = -1;
    private int mPosition;
    private float mPositionOffset;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildTabs();
        }
    };

    private final OnClickListener mTabClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mItemClickable) {
                return;
            }
            int index = indexOfChild(v);
            if (index < 0) {
                return;
            }
            int pre = mSelectedTabIndex;
            setCurrentItem(index, true);
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(v, index, pre);
            }
        }
    };

    public FixedIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** Number of tabs. */
    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuildTabs();
    }

    private void rebuildTabs() {
        List<View> oldTabs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            oldTabs.add(getChildAt(i));
        }
        removeAllViews();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < oldTabs.size() ? oldTabs.get(i) : null;
            View tab = mAdapter.getView(i, convertView, this);
            if (tab.getParent() != null) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            tab.setOnClickListener(mTabClick);
            LayoutParams lp = splitEqually
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, lp);
        }
        int selected = mSelectedTabIndex;
        if (selected >= count) {
            selected = count - 1;
        }
        mSelectedTabIndex = -1;
        if (count > 0) {
            setCurrentItem(Math.max(selected, 0), false);
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public void setItemClickable(boolean clickable) {
        mItemClickable = clickable;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        mSelectedTabIndex = item;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(i == item);
        }
        mPosition = item;
        mPositionOffset = 0f;
        dispatchTransition();
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return mSelectedTabIndex;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        mOnTransitionListener = listener;
        dispatchTransition();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        if (mScrollBar != null) {
            mScrollBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        dispatchTransition();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void dispatchTransition() {
        if (mOnTransitionListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            float percent = 0f;
            if (i == mPosition) {
                percent = 1f - mPositionOffset;
            } else if (i == mPosition + 1) {
                percent = mPositionOffset;
            }
            mOnTransitionListener.onTransition(getChildAt(i), i, percent);
        }
    }

    /** Left edge and width of the (interpolated) current tab; null when there is none. */
    float[] currentTabBounds() {
        int count = getChildCount();
        if (count == 0) {
            return null;
        }
        int position = Math.max(0, Math.min(mPosition, count - 1));
        View current = getChildAt(position);
        float left = current.getLeft();
        float width = current.getWidth();
        if (mPositionOffset > 0f && position + 1 < count) {
            View next = getChildAt(position + 1);
            left += (next.getLeft() - current.getLeft()) * mPositionOffset;
            width += (next.getWidth() - current.getWidth()) * mPositionOffset;
        }
        return new float[]{left, width};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean background = mScrollBar != null && mScrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
        if (background) {
            drawScrollBar(canvas);
        }
        super.dispatchDraw(canvas);
        if (mScrollBar != null && !background) {
            drawScrollBar(canvas);
        }
    }

    private void drawScrollBar(Canvas canvas) {
        float[] bounds = currentTabBounds();
        View slide = mScrollBar.getSlideView();
        if (bounds == null || slide == null) {
            return;
        }
        int tabWidth = (int) bounds[1];
        int barWidth = mScrollBar.getWidth(tabWidth);
        int barHeight = mScrollBar.getHeight(getHeight());
        if (barWidth <= 0) {
            barWidth = tabWidth;
        }
        if (barHeight <= 0) {
            barHeight = getHeight();
        }
        slide.measure(MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
        slide.layout(0, 0, barWidth, barHeight);
        float x = bounds[0] + (bounds[1] - barWidth) / 2f;
        float y;
        switch (mScrollBar.getGravity()) {
            case TOP:
            case TOP_FLOAT:
                y = 0;
                break;
            case BOTTOM:
            case BOTTOM_FLOAT:
                y = getHeight() - barHeight;
                break;
            default:
                y = (getHeight() - barHeight) / 2f;
                break;
        }
        int save = canvas.save();
        canvas.translate(x, y);
        slide.draw(canvas);
        canvas.restoreToCount(save);
    }
}
