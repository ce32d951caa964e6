/*
 * A ViewPager whose height follows the page at the current item index instead of filling the space
 * its parent offers. onMeasure first lets ViewPager measure normally, then measures the child at
 * getCurrentItem() again with the pager's own specs. It then passes that child's measured height
 * through resolveHeight, which applies the rules of the incoming height spec.
 */
package com.talrera.module.myinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {

    /**
     * Derives the pager height from the spec mode and the child's measured height, where a null
     * view counts as 0. For example, AT_MOST 800 with a 500-high child gives 500, a 1000-high
     * child gives 800, and UNSPECIFIED gives the child height unchanged.
     */
    private int resolveHeight(int heightMeasureSpec, View view) {
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                return MeasureSpec.getSize(heightMeasureSpec);
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED: {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int height = (view != null ? view.getMeasuredHeight() : 0);
                return (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                        ? Math.min(height, size)
                        : height);
            }
        }

        return MeasureSpec.getSize(heightMeasureSpec);
    }

    public void measeureView(View view) {
        // Measures the view with no constraint in either direction, so its measured width and
        // height become its natural size.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Runs first so ViewPager sets the width and measures its pages before the current one
            // is measured again.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            View tab = this.getChildAt(this.getCurrentItem());
            // Measures the child with the pager's own height spec, so under AT_MOST the child's
            // wrap height is what resolveHeight caps.
            if(tab != null) tab.measure(widthMeasureSpec, heightMeasureSpec);
            int h = resolveHeight(heightMeasureSpec, tab);

            // Only the height is replaced; the width comes from the super call. If anything above
            // throws, the stack trace is printed and the size the super call set is left in place.
            setMeasuredDimension(getMeasuredWidth(), h);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two-argument constructor is the one the layout inflater calls when building the view
     * from XML.
     */
    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
