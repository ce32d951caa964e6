package com.talrera.module.game.turnDisc.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.leyi.manghe.R
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogTurenDiscListBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Leaderboard of a turn-disc activity: the current round (TurnDiscListCurFrag) and past rounds
 * (TurnDiscListPreFrag) as two pages under a tab strip.
 */
class TurnDiscListDialog : CompatDialogK<DialogTurenDiscListBinding>() {

    /**
     * Set by newInstance and kept in the arguments.
     */
    private var actId = "0"

    private val titles = arrayListOf("本期排行", "往期排行")

    companion object {
        @JvmStatic
        fun newInstance(actId: String): TurnDiscListDialog {
            return TurnDiscListDialog().apply {
                arguments = Bundle().apply { putString("actId", actId) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actId = arguments?.getString("actId") ?: "0"
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) TurnDiscListCurFrag.newInstance(actId) else TurnDiscListPreFrag.newInstance(actId)
            }
        }
        initIndicator()
    }

    private fun initIndicator() {
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 16f
                titleView.selectedColor = Color.parseColor("#333333")
                titleView.normalColor = Color.parseColor("#999999")
                titleView.setOnClickListener { viewBinding.vp.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        viewBinding.indicator.navigator = navigator
        viewBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                viewBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                viewBinding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                viewBinding.indicator.onPageScrollStateChanged(state)
            }
        })
    }
}
