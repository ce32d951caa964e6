/*
 * Wobble animation shared through one static instance: each call to the getter resets its repeat
 * count and clears its listener, so every caller reuses the same object.
 */
package com.talrera.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CustomRotateAnim extends Animation {
    private static CustomRotateAnim instance;
    private int width, height;

    public static CustomRotateAnim getCustomRotateAnim() {
        if (instance == null) {
            instance = new CustomRotateAnim();
        }
        instance.setRepeatCount(0);
        instance.setAnimationListener(null);
        return instance;
    }

    /**
     * The angle is 5·sin(2πt) degrees around the view's bottom center: 0 at t=0, +5 at 0.25, −5 at
     * 0.75, and back to 0 at 1.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        //设置距离中心轴所旋转的角度
        t.getMatrix().setRotate((float) (5 * Math.sin(2 * Math.PI * interpolatedTime)),
                width / 2, height);
        super.applyTransformation(interpolatedTime, t);

    }

    /**
     * Stores the size so applyTransformation can place the pivot; width / 2 uses integer division,
     * so a width of 101 gives 50.
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        this.width = width;
        this.height = height;
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
