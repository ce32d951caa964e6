package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator that draws a drawable under the selected title and slides it along while the
 * pages scroll.
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    /** The drawable spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The drawable spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The drawable has the width set by {@link #setDrawableWidth}, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private Drawable indicatorDrawable;
    private float drawableHeight;
    private float drawableWidth;
    private float yOffset;
    private float xOffset;
    private List<PositionData> positionDataList;
    private float left;
    private float right;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicatorDrawable == null || positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        PositionData current = positionData(position);
        PositionData next = positionData(position + 1);
        float currentLeft = leftOf(current);
        float currentRight = rightOf(current);
        left = currentLeft + (leftOf(next) - currentLeft) * positionOffset;
        right = currentRight + (rightOf(next) - currentRight) * positionOffset;
        invalidate();
    }

    private PositionData positionData(int index) {
        index = Math.max(0, Math.min(index, positionDataList.size() - 1));
        return positionDataList.get(index);
    }

    private float leftOf(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.mContentLeft + xOffset;
            case MODE_EXACTLY:
                return data.mLeft + (data.mRight - data.mLeft - drawableWidth) / 2;
            default:
                return data.mLeft + xOffset;
        }
    }

    private float rightOf(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return data.mContentRight - xOffset;
            case MODE_EXACTLY:
                return data.mLeft + (data.mRight - data.mLeft + drawableWidth) / 2;
            default:
                return data.mRight - xOffset;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorDrawable == null || right <= left) {
            return;
        }
        float height = drawableHeight > 0 ? drawableHeight : getHeight();
        int bottom = (int) (getHeight() - yOffset);
        indicatorDrawable.setBounds((int) left, (int) (bottom - height), (int) right, bottom);
        indicatorDrawable.draw(canvas);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    /**
     * @param mode {@link #MODE_MATCH_EDGE}, {@link #MODE_WRAP_CONTENT} or {@link #MODE_EXACTLY}
     */
    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    // Height and width take any number, as callers pass both int and float pixel values.
    public Number getDrawableHeight() {
        return drawableHeight;
    }

    public void setDrawableHeight(Number drawableHeight) {
        this.drawableHeight = drawableHeight.floatValue();
    }

    public Number getDrawableWidth() {
        return drawableWidth;
    }

    public void setDrawableWidth(Number drawableWidth) {
        this.drawableWidth = drawableWidth.floatValue();
    }

    public float getYOffset() {
        return yOffset;
    }

    /**
     * @param yOffset distance of the drawable's bottom from the view's bottom, in px
     */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
