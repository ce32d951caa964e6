/* Stand-in for ViewPagerIndicator (com.shizhefei) 1.1.x, on androidx (not served by any registry): only the members the app calls. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Bar showing a drawable at its own size. */
public class DrawableBar implements ScrollBar {

    protected final View view;
    protected final Drawable drawable;
    protected Gravity gravity = Gravity.BOTTOM;

    public DrawableBar(Context context, int drawableId) {
        drawable = ContextCompat.getDrawable(context, drawableId);
        view = new View(context);
        view.setBackground(drawable);
    }

    public DrawableBar setGravity(Gravity gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public int getHeight(int tabHeight) {
        return drawable != null ? drawable.getIntrinsicHeight() : 0;
    }

    @Override
    public int getWidth(int tabWidth) {
        return drawable != null ? drawable.getIntrinsicWidth() : 0;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffsetPercent, int positionOffsetPixels) {
    }
}
