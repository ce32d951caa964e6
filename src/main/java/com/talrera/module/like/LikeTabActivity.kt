/*
 * Shows a two-screen tab page: a tab strip built from titles sits above a ViewPager that holds
 * LikeBoxFragment, then LikeIntelligenceFragment. initData makes the title bar text bold, builds
 * the tab navigator, and then gives the pager its adapter. Tabs and pager are linked both ways:
 * tapping a title moves the pager, and ViewPagerHelper passes pager scrolling back to the
 * indicator.
 */
package com.talrera.module.like

import android.content.Context
import android.content.Intent
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.like.fragment.LikeBoxFragment
import com.talrera.module.like.fragment.LikeIntelligenceFragment
import com.talrera.view.HalfIndicator
import com.talrera.view.HomePagerTitleView
import com.talrera.voicebroadcast.databinding.ActivityLikeTabBinding

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class LikeTabActivity : BaseKotlinActivity<ActivityLikeTabBinding>() {

    companion object {
        /**
         * Static so Java callers can use it; it starts the screen with no extras, because the
         * screen reads no input.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LikeTabActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Tab labels in page order; titles[i] must match fragments[i] in MyFragmentPage, and the size
     * sets the tab count, so change both lists together.
     */
    val titles = arrayListOf("盲盒", "情报")

    override fun getContentView(): Int {
        return R.layout.ct
    }

    /**
     * Every step runs only when viewBinding is non-null; the navigator takes its count from
     * titles, not from the pager, so it can be set up before the pager has an adapter.
     */
    override fun initData() {
        viewBinding?.apply {
            titleBar.setCenterTextBold(true)
            setupIndicator()
            vp.adapter = MyFragmentPage(supportFragmentManager)
        }

    }

    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adjustMode = true//关键方法，是否自动填充
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // Builds one title view per index, sizing text in raw pixels from R.dimen.km and
            // taking colours from the application context, not the passed one.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = HomePagerTitleView(context)
                pagerTitleView.textView.text = titles[index]
                pagerTitleView.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    App.mContext.resources.getDimensionPixelSize(R.dimen.km).toFloat()
                )
                pagerTitleView.selectedColor =
                    ContextCompat.getColor(App.mContext, R.color.b5)
                pagerTitleView.normalColor =
                    ContextCompat.getColor(App.mContext, R.color.el)
                pagerTitleView.setManScale(0.8888889f)

                // A tap only changes the pager page; the title highlight then follows through the
                // pager binding set up in setupIndicator.
                pagerTitleView.textView.setOnClickListener {
                    viewBinding?.vp?.currentItem = index
                }

                return pagerTitleView
            }

            // One indicator drawn under the selected title, with its width from R.dimen.jq, a 2dp
            // line, a 1dp corner radius, and no offset on either axis.
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = HalfIndicator(context)
                indicator.setColors(App.mContext.resources.getColor(R.color.b5))
                indicator.xOffset = 0f
                indicator.yOffset = App.dip2px(0f).toFloat()
                indicator.lineWidth = App.mContext.resources.getDimension(R.dimen.jq)
                indicator.roundRadius = App.dip2px(1f).toFloat()
                indicator.lineHeight = App.dip2px(2f)
                return indicator
            }
        }
        viewBinding?.apply {
            indicator.navigator = commonNavigator
            // Sends pager scroll and page-change events to the indicator, so swiping the pager
            // moves the indicator too.
            ViewPagerHelper.bind(indicator, vp)
        }
    }

    /**
     * Creates one instance of each page in init and keeps it for the adapter's lifetime; getItem
     * hands back those same objects instead of building new ones.
     */
    class MyFragmentPage(val fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, 0) {


        val fragments: ArrayList<Fragment> =
            ArrayList<Fragment>()

        init {
            fragments.add(LikeBoxFragment.newInstance())
            fragments.add(LikeIntelligenceFragment.newInstance())
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

}
