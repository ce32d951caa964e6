/*
 * Hosts three ranking pages in a ViewPager with a tab indicator above them, and opens a rules web
 * page from the header. start passes a page index as the "pos" extra, which initData reads after
 * wiring the indicator and the pager. The titles list and the fragment list in MyFragmentPage
 * share indexes, so tab i and page i show the same ranking. Selecting any page asks every hosted
 * fragment to refresh. refreashBg lets callers fade in the header backdrop and restyle the icons
 * and tab colors by a scale where 1 means fully opaque.
 */
package com.talrera.module.rankingList

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.main.WebViewActivity
import com.talrera.module.rankingList.fragment.RankingCollectionTotalFragment
import com.talrera.module.rankingList.fragment.RankingTotalFragment
import com.talrera.module.rankingList.fragment.RankingWeekFragment
import com.talrera.view.HalfIndicator
import com.talrera.view.HomePagerTitleView
import com.talrera.voicebroadcast.databinding.ActivityRankingListBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class RankingListActivity : BaseKotlinActivity<ActivityRankingListBinding>(), View.OnClickListener {

    /**
     * Tab labels, in the same order as the fragments added in MyFragmentPage; the list size also
     * sets the tab count and the offscreen page limit.
     */
    val titles = arrayListOf("抽盒周榜", "抽盒总榜", "集盒总榜")

    companion object {
        @JvmStatic
        fun start(context: Context, position: Int = 0) {
            val intent = Intent(context, RankingListActivity::class.java)
            intent.putExtra("pos", position)
            context.startActivity(intent)
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs across the full indicator width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val home = HomePagerTitleView(context)
                val simplePagerTitleView = home.textView
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.mContext.resources.getDimensionPixelSize(R.dimen.km).toFloat())
                home.setSelectedColor(ContextCompat.getColor(App.mContext, R.color.q2))
                home.setNormalColor(ContextCompat.getColor(App.mContext, R.color.ix))

                home.setManScale(0.875f)

                // Tapping a tab switches the pager; syncing in the other direction comes from
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener { viewBinding?.vp?.currentItem = index }
                return home
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = HalfIndicator(context)
                indicator.setColors(App.mContext.resources.getColor(R.color.q2))
                // 设置指示器特性
                indicator.lineHeight =  App.dip2px(2f) // 设置底部线条的高度
                indicator.lineWidth =  App.dip2px(5f).toFloat()  // 设置底部线条的宽度
                indicator.roundRadius =  App.dip2px(1f).toFloat() // 设置线条两端的圆角
                return indicator
            }
        }
        viewBinding?.let {
            it.indicator.navigator = commonNavigator
            // Binding forwards pager scroll and selection to the indicator, so the highlight
            // follows swipes.
            ViewPagerHelper.bind(it.indicator, it.vp)
        }
    }

    override fun initData() {
        viewBinding?.let {
            it.ivRule.setOnClickListener(this)
            // A missing extra falls back to 0; a null intent yields null, which the currentItem
            // assignment also maps to 0.
            val type = intent?.getIntExtra("pos", 0)
            it.titleBar.setBackgroundColor(Color.TRANSPARENT)
            it.titleBar.setLeftImageResource(R.drawable.aja)

            initIndicator()
            val fragmentManager = supportFragmentManager
            val fragmentPage = MyFragmentPage(fragmentManager)
            it.vp.adapter = fragmentPage
            // With a limit of 3 and three pages, no page is torn down while switching between
            // them.
            it.vp.offscreenPageLimit = titles.size
            it.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Every hosted BaseKotlinFragment is refreshed, not just the newly selected one.
                override fun onPageSelected(position: Int) {//viewPager滑动会执行刷新
                    for (fragment in fragmentPage.getFragment()) {
                        if (fragment is BaseKotlinFragment<*>) {
                            fragment.refreshFragment()
                        }
                    }
                }
            })
            // Set last, after the adapter and the listener are attached; ViewPager clamps an
            // out-of-range value to a valid page.
            it.vp.currentItem = type ?: 0
        }

    }

    /**
     * Only the a5m view is handled; it opens the rules URL from AppConfig in the in-app web view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.a5m -> {
                val url = String.format(AppConfig.rangingRule)
                WebViewActivity.toWebView(this, url)
            }
        }
    }

    /**
     * Builds the three fragments eagerly and keeps them in the same index order as titles.
     */
    class MyFragmentPage(val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        val fragments = ArrayList<Fragment>()

        init {
            fragments.add(RankingWeekFragment.newInstance())
            fragments.add(RankingTotalFragment.newInstance())
            fragments.add(RankingCollectionTotalFragment.newInstance())
        }

        fun getFragment(): ArrayList<Fragment> {
            return fragments
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * After recreation FragmentPagerAdapter may return a fragment restored by the
         * FragmentManager instead of calling getItem, so the list entry is replaced with that live
         * instance; getFragment then gives onPageSelected the fragments actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }




    }


    override fun getContentView(): Int {
        return R.layout.dj
    }



    /**
     * scale is the backdrop alpha; at 1 or above the header switches to dark icons and dark tab
     * text, and below 1 to the light set. Tab colors are chosen by comparing each title's child
     * index with the pager's current item, e.g. with page 1 selected and scale 1, tab 1 gets b5
     * and tabs 0 and 2 get el.
     */
    fun refreashBg(scale: Float) {
        viewBinding?.let {
            it.viewBg.alpha = scale
            viewBinding?.let {
                if (scale >= 1.0f) {
                    it.titleBar.setLeftImageResource(R.drawable.ww_icon_jiantou_black)
                    it.ivRule.setImageResource(R.drawable.ah9)
                } else {
                    it.titleBar.setLeftImageResource(R.drawable.aja)
                    it.ivRule.setImageResource(R.drawable.al0)
                }
                // Only title views inside a CommonNavigator are recolored here; any other
                // navigator type leaves the tab colors unchanged.
                if (it.indicator.navigator is CommonNavigator) {
                    val commomNavigator = it.indicator.navigator as CommonNavigator
                    val titleContainer = commomNavigator.titleContainer
                    for (indexView in 0 until titleContainer.childCount) {
                        if (titleContainer.getChildAt(indexView) is HomePagerTitleView) {
                            val title = titleContainer.getChildAt(indexView) as HomePagerTitleView
                            if (scale >= 1.0f) {
                                if (it.vp.currentItem == indexView) {
                                    title.textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5))
                                } else {
                                    title.textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.el))
                                }
                            } else {
                                if (it.vp.currentItem == indexView) {
                                    title.textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2))
                                } else {
                                    title.textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.ix))
                                }
                            }
                        }
                    }

                }
            }
        }

    }

}
