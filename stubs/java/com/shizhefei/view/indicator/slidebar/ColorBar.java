/* Stand-in for ViewPagerIndicator (com.shizhefei) 1.1.x, on androidx (not served by any registry): only the members the app calls. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/** Bar of a plain colour; width 0 means the tab's width. */
public class ColorBar implements ScrollBar {

    protected final View view;
    protected int width;
    protected int height;

    public ColorBar(Context context, int color, int height) {
        this.view = new View(context);
        this.view.setBackgroundColor(color);
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height == 0 ? tabHeight : height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width == 0 ? tabWidth : width;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onPageScrolled(int position, float positionOffsetPercent, int positionOffsetPixels) {
    }
}
