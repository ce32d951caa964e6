package com.talrera.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of one activity. The colour and its alpha are kept apart, so either can
 * be changed on its own.
 */
public class SystemBarTintManager {

    private final Window window;
    private int tintColor;
    private float alpha = 1f;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
        tintColor = window.getStatusBarColor();
    }

    public void setStatusBarTintColor(int color) {
        tintColor = color;
        apply();
    }

    /**
     * @param alpha 0 (transparent) to 1 (opaque)
     */
    public void setStatusBarAlpha(float alpha) {
        this.alpha = Math.max(0f, Math.min(1f, alpha));
        apply();
    }

    private void apply() {
        int a = Math.round(Color.alpha(tintColor) * alpha);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(a, Color.red(tintColor), Color.green(tintColor),
                Color.blue(tintColor)));
    }
}
