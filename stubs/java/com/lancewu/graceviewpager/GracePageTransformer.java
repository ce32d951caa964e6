/* Stand-in for GraceViewPager (com.lancewu.graceviewpager) (not served by any registry): only the members the app calls. */
package com.lancewu.graceviewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that hands subclasses the page position measured from the pager's padded
 * content area, so the centred page is at 0 even when the pager has left padding.
 */
public abstract class GracePageTransformer implements ViewPager.PageTransformer {

    protected final GracePagerAdapter mAdapter;

    public GracePageTransformer(@NonNull GracePagerAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public final void transformPage(@NonNull View page, float position) {
        float corrected = position;
        if (page.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) page.getParent();
            int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            if (clientWidth > 0) {
                corrected = position - pager.getPaddingLeft() / (float) clientWidth;
            }
        }
        transformPageWithCorrectPosition(page, corrected);
    }

    public abstract void transformPageWithCorrectPosition(@NonNull View page, float position);
}
