/* Stand-in for the jbox2d "Mobike" view (org.jbox2d.weiget; not served by any registry): only the members the app calls. */
package org.jbox2d.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame whose children behave as balls: they fall, bounce off the walls and each other, and can be shaken. */
public class MobikeView extends FrameLayout {

    private final Mobike mMobike;

    public MobikeView(Context context) {
        this(context, null);
    }

    public MobikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMobike = new Mobike(this);
    }

    public Mobike getmMobike() {
        return mMobike;
    }

    @Override
    protected void onDetachedFromWindow() {
        mMobike.onStop();
        super.onDetachedFromWindow();
    }
}
