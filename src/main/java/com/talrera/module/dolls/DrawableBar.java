/*
 * A ScrollBar whose slide view is a plain View with the given drawable as its background. Every
 * constructor funnels into the four-argument one, which creates the view; gravity defaults to
 * BOTTOM. The bar's size is the drawable's intrinsic size whatever the tab width, and it does
 * nothing on page scroll.
 */
package com.talrera.module.dolls;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class DrawableBar implements ScrollBar {
    protected View view;
    protected Drawable drawable;
    protected Gravity gravity;
    protected int color;

    public DrawableBar(Context context, int resId) {
        this(context, resId, Gravity.BOTTOM);
    }

    /**
     * setBackgroundColor replaces the drawable background on the view, but getWidth and getHeight
     * keep using the stored drawable's intrinsic size.
     */
    public void setColor(int color) {
        this.color = color;
        view.setBackgroundColor(color);
    }

    public DrawableBar(Context context, int resId, Gravity gravity) {
        this(context, context.getResources().getDrawable(resId),
                gravity);
    }

    public DrawableBar(Context context, Drawable drawable) {
        this(context, drawable, Gravity.BOTTOM);
    }

    /**
     * View.setBackground needs API 16, hence the annotation.
     */
    @TargetApi(16)
    public DrawableBar(Context context, Drawable drawable, Gravity gravity) {
        view = new View(context);
        this.drawable = drawable;
        view.setBackground(drawable);
        this.gravity = gravity;
    }

    public int getColor() {
        return color;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public int getHeight(int tabWidth) {
        // Drawables without an intrinsic size, such as a plain ColorDrawable, report -1 here.
        return drawable.getIntrinsicHeight();
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getWidth(int tabWidth) {
        return drawable.getIntrinsicWidth();

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public DrawableBar setGravity(Gravity gravity) {
        this.gravity = gravity;
        return this;
    }
}
