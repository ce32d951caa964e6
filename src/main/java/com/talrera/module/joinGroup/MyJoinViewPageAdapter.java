/*
 * Pager adapter that gives one MyJoinGroupChildFragment per title, each sharing the same typeId
 * and filtered by the states entry at its position. getItem creates a page lazily and caches it,
 * and instantiateItem overwrites the cache with the fragment the pager actually uses.
 */
package com.talrera.module.joinGroup;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyJoinViewPageAdapter extends FragmentPagerAdapter {
    private final String typeId;
    private String[] titles;
    private MyJoinGroupChildFragment[] fragments;
    // 各页对应的订单状态筛选值
    String[] states = {"", "0", "1", "-1"};

    public MyJoinViewPageAdapter(FragmentManager fm, String[] titles, String typeId) {
        super(fm);
        this.titles = titles;
        fragments = new MyJoinGroupChildFragment[titles.length];
        this.typeId = typeId;
    }

    @Override
    public MyJoinGroupChildFragment getItem(int position) {
        if (fragments[position] == null) {
            fragments[position] = MyJoinGroupChildFragment.newInstance(typeId, states[position]);
        }
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keeps the fragment the pager shows, which after a recreation is the restored one.
        fragments[position] = (MyJoinGroupChildFragment) super.instantiateItem(container, position);
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
