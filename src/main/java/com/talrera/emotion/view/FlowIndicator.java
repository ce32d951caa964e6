/*
 * Draws a row of dots that marks the current page among count pages. The constructor reads the
 * count, spacing, radius and colours from XML attributes. onMeasure sizes the view to fit the row
 * unless its size is exact, and onDraw centres the row and colours the dot at currentIndex as
 * selected. next and previous wrap around at the ends, while setCount and setSeletion store the
 * value as given and redraw.
 */
package com.talrera.emotion.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talrera.emotion.R;

/**
 * 流程指示器
 */
public class FlowIndicator extends View {

    private int    count;           // 圆点个数
    private float  space;           // 每个圆点之间的距离
    private Paint  paint;           // 画笔
    private float  pointRadius;     // 每个圆点半径
    private int    currentIndex = 0;// 当前选中
    private int    normalColor;     // 未选中圆点的颜色
    private int    selectedColor;   // 选中圆点的颜色

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

        // 获取FlowIndicator在XML布局中的参数
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowIndicator);
        // 一共几个循环点
        count = array.getInteger(R.styleable.FlowIndicator_count, 4);
        // 每个圆点之间的距离
        space = array.getDimension(R.styleable.FlowIndicator_space, 9);
        // 圆的半径
        pointRadius = array.getDimension(R.styleable.FlowIndicator_point_radius, 9);
        // 未选中圆点的颜色
        normalColor = array.getColor(R.styleable.FlowIndicator_point_normal_color, 0x00000000);
        // 当前选中圆点的颜色
        selectedColor = array.getColor(R.styleable.FlowIndicator_point_seleted_color, 0x00FFFF07);

        // Recycling must come after every attribute read, because the TypedArray cannot be used
        // once it is released.
        array.recycle();
    }

    /**
     * 圆点测量(高度)
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // The preferred height is one diameter plus padding plus 1 px; for radius 9 and no
            // padding that is 19. AT_MOST caps it at the parent size, and UNSPECIFIED uses it as
            // is.
            int prefer = (int) (pointRadius * 2 + 1 + getPaddingTop() + getPaddingBottom());
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(prefer, size);
            } else {
                size = prefer;
            }
        }
        return size;
    }

    /**
     * 圆点测量(宽度)
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // The preferred width is count diameters plus count−1 gaps plus padding plus 1. For
            // count 4, radius 9 and space 9 that is 72+27+1=100.
            int prefer = (int) (pointRadius * 2 * count + space * (count - 1)
                    + getPaddingLeft() + getPaddingRight() + 1);
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(prefer, size);
            } else {
                size = prefer;
            }
        }
        return size;
    }

    /**
     * 滑动下一个
     */
    public void next() {
        // Wraps forward, so with count 4 an index of 3 goes back to 0.
        if (currentIndex < (count - 1)) {
            currentIndex += 1;
        } else {
            currentIndex = 0;
        }
        invalidate();
    }

    /**
     * 处理绘制方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        // Offset past the left padding that centers the dot row in the content width; dot centers
        // then lie 2 * radius + space apart.
        float ox = (getWidth() - getPaddingLeft() - getPaddingRight()
                - (pointRadius * 2 * count + space * (count - 1))) / 2;
        for (int i = 0; i < count; ++i) {
            if (i == currentIndex) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            // Each dot's centre is 2r+space from the last. For width 120, no padding, count 4, r 9
            // and space 9, the row is 99 wide and ox is 10.5, giving centres at 19.5, 46.5, 73.5
            // and 100.5.
            canvas.drawCircle(getPaddingLeft() + ox + pointRadius + i * (pointRadius * 2 + space),
                    getHeight() / 2, pointRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * 滑动上一个
     */
    public void previous() {
        // Wraps backward, so index 0 goes to count−1.
        if (currentIndex > 0) {
            currentIndex -= 1;
        } else {
            currentIndex = count - 1;
        }
        invalidate();
    }

    /**
     * 设置个数
     */
    public void setCount(int count) {
        // Keeps currentIndex as it is; if that index is now at or above count, no dot is drawn
        // selected.
        this.count = count;
        invalidate();
    }

    /**
     * 设置当前页
     */
    public void setSeletion(int position) {
        // The position is not clamped, so a value outside 0 to count−1 leaves every dot in the
        // normal colour.
        currentIndex = position;
        invalidate();
    }
}
