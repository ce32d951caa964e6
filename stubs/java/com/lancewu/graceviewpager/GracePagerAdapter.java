/* Stand-in for GraceViewPager (com.lancewu.graceviewpager) (not served by any registry): only the members the app calls. */
package com.lancewu.graceviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter over a list: c(...) creates a page view, b(...) binds it (obfuscated names kept
 * for the app's overrides). hasFocus is true while the page is the current one.
 */
public abstract class GracePagerAdapter<T> extends PagerAdapter {

    private final List<T> mItems;
    private final Map<View, Integer> mPositions = new HashMap<>();
    private View mPrimaryView;

    public GracePagerAdapter(@NonNull List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
    }

    /** Binds an item to its page view. */
    protected abstract void b(@NonNull View view, T item, int position, boolean hasFocus);

    /** Creates the page view of an item. */
    @NonNull
    protected abstract View c(@NonNull ViewGroup parent, T item, int position);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T item = mItems.get(position);
        View view = c(container, item, position);
        mPositions.put(view, position);
        container.addView(view);
        b(view, item, position, false);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mPositions.remove(object);
        if (mPrimaryView == object) {
            mPrimaryView = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        View view = (View) object;
        if (view == mPrimaryView) {
            return;
        }
        if (mPrimaryView != null) {
            Integer oldPosition = mPositions.get(mPrimaryView);
            if (oldPosition != null && oldPosition < mItems.size()) {
                b(mPrimaryView, mItems.get(oldPosition), oldPosition, false);
            }
        }
        mPrimaryView = view;
        b(view, mItems.get(position), position, true);
    }
}
