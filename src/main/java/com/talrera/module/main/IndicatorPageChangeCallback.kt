/*
 * Forwards ViewPager2 page events to the indicator view in the main fragment's binding, so the
 * indicator follows swipes and selections.
 */
package com.talrera.module.main

import androidx.viewpager2.widget.ViewPager2
import com.talrera.voicebroadcast.databinding.FragmentMainBinding

class IndicatorPageChangeCallback(private val binding: FragmentMainBinding, private val fragment: MainFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Records the selected page on the fragment before updating the indicator, which keeps
        // MainFragment.curPosition in step with the pager.
        fragment.curPosition = position
        binding.indicator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        binding.indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }
}
