/*
 * Pages through a caller-supplied list of fragments with FragmentStatePagerAdapter: the page count
 * is the list size and each position returns the fragment at that index, so positions must stay
 * below the size.
 */
package com.talrera.module.vip

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyFragmentAdapter(private val fragmentManager: FragmentManager,
                        val fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(fragmentManager){
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }
    val fm: FragmentManager
        get() = fragmentManager

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
