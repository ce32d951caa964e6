/*
 * Shows more reward details in a dialog as a ViewPager with two child pages: a scraping-record
 * page and a details page. newInstance puts the reward parameter and a total count into the
 * arguments, and onCreate reads them back before the view is built. onCreateView inflates the
 * binding first, because initIndicator reads viewBinding to attach the tab navigator. It then
 * installs a pager adapter that builds both pages from the same parameter. ViewPagerHelper links
 * the tab strip and the pager so that swipes and tab clicks select the same page.
 */
package com.talrera.module.game.aReward.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.module.game.aReward.ARewardDetailsActivity
import com.talrera.module.game.aReward.fregment.ARewardDetailsFragment
import com.talrera.module.game.aReward.fregment.ARewardScrapingRecordFragment
import com.talrera.util.visibility
import com.talrera.view.CommonPagerIndicator
import com.talrera.view.HomePagerTitleView
import com.talrera.voicebroadcast.databinding.DialogARewardMoreDetailsBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ARewardMoreDeatailsDialog : ExposedDialogFragment() {

    lateinit var aRewardEntity: ARewardDetailsActivity.ARewardParameter

    /**
     * Passed only to the details page, through MyFragmentAdapter.
     */
    var totalNum = 0

    var viewBinding: DialogARewardMoreDetailsBinding? = null

    /**
     * Holds one title while the pager has two pages, so the tab strip can only ever select page 0.
     */
    val titles = arrayListOf("刮卡记录")

    companion object {
        @JvmStatic
        fun newInstance(aRewardEntity: ARewardDetailsActivity.ARewardParameter, totalNum: Int): ARewardMoreDeatailsDialog {
            return ARewardMoreDeatailsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("entity", aRewardEntity)
                    putInt("totalNum", totalNum)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aRewardEntity = arguments?.getSerializable("entity") as ARewardDetailsActivity.ARewardParameter
        // The !! throws when the dialog was not created with arguments; a missing "totalNum" key
        // falls back to 0.
        totalNum = arguments?.getInt("totalNum",0)!!
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogARewardMoreDetailsBinding.inflate(inflater)
        viewBinding?.run {
            // Runs inside the binding scope after inflation, so the indicator and vp it binds
            // already exist.
            initIndicator()
            indicator.visibility(false)
            // Uses childFragmentManager so the pages belong to this dialog and are removed along
            // with it.
            vp.adapter = MyFragmentAdapter(childFragmentManager, aRewardEntity, totalNum)
        }
        return viewBinding?.root
    }


    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setCanceledOnTouchOutside(true)

    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the other
     * page stays at most STARTED.
     */
    class MyFragmentAdapter(
        val fm: FragmentManager,
        aRewardEntity: ARewardDetailsActivity.ARewardParameter,
        totalNum: Int
    ): FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

        /**
         * Both pages are created up front, and the insertion order fixes the indexes: 0 is the
         * scraping record and 1 is the details.
         */
        var fragments: ArrayList<Fragment> = arrayListOf()

        init {
            fragments.add(
                ARewardScrapingRecordFragment.newInstance(aRewardEntity)
            )
            fragments.add(
                ARewardDetailsFragment.newInstance(aRewardEntity,totalNum)
            )
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position already exists in
         * the manager, so the prebuilt instance is used once per position.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    private fun initIndicator() {
        val commonNavigator: CommonNavigator = CommonNavigator(context)
        // With adjust mode off, titles keep their natural width and scroll instead of stretching
        // to fill the strip.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = HomePagerTitleView(context)
                val textView = titleView.textView
                textView.text = titles[index]
                val padding = context.resources.getDimensionPixelSize(R.dimen.lj)
                // The first title gets the kv dimension as left padding and every later title gets
                // lj, so the first tab can be inset differently.
                titleView.setPadding(
                    if (index == 0) context.resources.getDimensionPixelSize(R.dimen.kv) else padding,
                    0, 0, 0
                )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                titleView.selectedColor = App.mContext.resources.getColor(R.color.b5)
                titleView.normalColor = App.mContext.resources.getColor(R.color.el)
                titleView.manScale = 0.93333334f
                // Clicking a title moves the pager to the page with the same index.
                textView.setOnClickListener { selectPage(this@ARewardMoreDeatailsDialog, index, it) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val commonPagerIndicator = CommonPagerIndicator(context)
                commonPagerIndicator.indicatorDrawable =
                    App.mContext.resources.getDrawable(R.drawable.ajw)
                commonPagerIndicator.mode = 2
                // dip2px converts dp to pixels, so the indicator drawable is 27dp wide and 7dp
                // tall.
                commonPagerIndicator.drawableHeight = App.dip2px(7f).toFloat()
                commonPagerIndicator.drawableWidth = App.dip2px(27f).toFloat()
                commonPagerIndicator.setX(App.dip2px(10f).toFloat())
                // A negative y offset of 1dp shifts the indicator drawable from its default
                // vertical position.
                commonPagerIndicator.yOffset = App.dip2px(-1f).toFloat()
                return commonPagerIndicator
            }

            private fun selectPage(
                dialog: ARewardMoreDeatailsDialog,
                index: Int,
                view: View
            ) {
                dialog.viewBinding?.vp?.setCurrentItem(index)
            }
        }
        // Uses safe calls, so the navigator is attached only if the binding was inflated first.
        viewBinding?.indicator?.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(viewBinding?.indicator, viewBinding?.vp)
    }
}
