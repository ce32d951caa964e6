/*
 * Pages one list fragment per group-size value in typeList, passing each value as text along with
 * the activity id. Fragments are created lazily in getItem and cached in pages, and
 * instantiateItem overwrites that cache with whatever fragment the pager actually attached.
 */
package com.talrera.module.joinGroup;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class JoinViewPageAdapter extends FragmentPagerAdapter {
    /**
     * Sized once from typeList, so the list must not grow after construction or a position past
     * the array's end would throw.
     */
    private JoinGroupChildFragment[] pages;
    List<Integer> typeList;
    private final String mActivityId;


    public JoinViewPageAdapter(FragmentManager fm, List<Integer> typeList, String activityId) {
        super(fm);
        this.typeList = typeList;
        pages = new JoinGroupChildFragment[typeList.size()];
        mActivityId = activityId;
    }

    @Override
    public JoinGroupChildFragment getItem(int position) {
        if (pages[position] == null) {

            // The value is turned into text, so a list entry of 3 becomes the type "3".
            pages[position] = JoinGroupChildFragment.newInstance(typeList.get(position) + "", mActivityId);
        }
        return pages[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keeps the fragment the pager shows, which after a recreation is the restored one.
        pages[position] = (JoinGroupChildFragment) super.instantiateItem(container, position);
        return pages[position];
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeList.get(position) + "人拼团";
    }
}
