package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator line under the selected title: {@link #setLineWidth} px wide, or half the title
 * text's width when no width is set, with rounded ends. It slides and changes colour while the
 * pages scroll.
 */
public class HalfIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private int[] colors;
    private int lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private List<PositionData> positionDataList;

    public HalfIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        if (colors != null && colors.length > 0) {
            int currentColor = colors[Math.abs(position) % colors.length];
            int nextColor = colors[Math.abs(position + 1) % colors.length];
            paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor));
        }
        PositionData current = positionData(position);
        PositionData next = positionData(position + 1);
        float currentLeft = leftOf(current);
        float currentRight = rightOf(current);
        lineRect.left = currentLeft + (leftOf(next) - currentLeft) * positionOffset;
        lineRect.right = currentRight + (rightOf(next) - currentRight) * positionOffset;
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        invalidate();
    }

    private PositionData positionData(int index) {
        index = Math.max(0, Math.min(index, positionDataList.size() - 1));
        return positionDataList.get(index);
    }

    private float width(PositionData data) {
        return lineWidth > 0 ? lineWidth : (data.mContentRight - data.mContentLeft) / 2f;
    }

    private float leftOf(PositionData data) {
        return data.mLeft + (data.mRight - data.mLeft - width(data)) / 2 + xOffset;
    }

    private float rightOf(PositionData data) {
        return leftOf(data) + width(data);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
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

    /**
     * Colours of the line, one per page in turn; a single colour is used for every page.
     */
    public void setColors(int... colors) {
        this.colors = colors;
        if (colors != null && colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /**
     * @param yOffset distance of the line from the view's bottom, in px
     */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
