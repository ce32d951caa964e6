/*
 * Supplies the child order pages to a ViewPager, one per title. Each OrderChildFragment is created
 * on first request with the status code at the same index and the shared type, then cached and
 * reused.
 */
package com.talrera.module.order.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrera.module.order.OrderChildFragment;

public class MyViewPageAdapter extends FragmentPagerAdapter {

    private OrderChildFragment[] fragments;
    private String[] titles;
    private final int type;
    /**
     * Six codes for the six titles, matched by index: position 1 gets 9001 and position 5 gets
     * 100. A position past 5 would overrun this array.
     */
    int[] statusCodes = new int[]{4, 9001, 1, 2, 3, 100};

    public MyViewPageAdapter(FragmentManager fm, String[] titles, int type) {
        super(fm);
        this.titles = titles;
        this.fragments = new OrderChildFragment[titles.length];

        this.type = type;
    }

    @Override
    public OrderChildFragment getItem(int position) {

        // The cache makes repeated getItem calls return the same instance, so OrderGrabFragment
        // refreshes the fragment that is actually shown.
        if (fragments[position] == null) {
            fragments[position] = OrderChildFragment.newInstance(statusCodes[position], type);
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
