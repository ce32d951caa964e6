/* Stand-in for ViewPagerIndicator (com.shizhefei) 1.1.x, on androidx (not served by any registry): only the members the app calls. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

/** Obfuscated name of DrawableBar kept for an older caller; a() is setGravity(). */
public class b extends DrawableBar {

    public b(Context context, int drawableId) {
        super(context, drawableId);
    }

    public DrawableBar a(ScrollBar.Gravity gravity) {
        return setGravity(gravity);
    }
}
