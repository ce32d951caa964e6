/*
 * A MagicIndicator tab title made of a title and a subtitle, switched between two fixed looks by
 * the navigator's select and deselect callbacks. Each callback writes title and subTitle into the
 * text views again, so set both before the navigator first calls onSelected or onDeselected.
 * Selection shows the ivBg, ivXing1 and ivXing2 images and applies colors b5 and h6 with
 * background n8. Deselection hides those images with INVISIBLE, so their space stays and the tab
 * width does not change, and applies color di with background r3. onEnter and onLeave are empty,
 * so nothing changes during a scroll, only when a tab is selected or deselected.
 */
package com.talrera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.voicebroadcast.databinding.PagerImageTitleViewBinding
import kotlin.jvm.JvmOverloads
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class SelectImagePagerTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), IPagerTitleView {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout.
     */
    var binding: PagerImageTitleViewBinding? = PagerImageTitleViewBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String = ""
    var subTitle: String = ""

    var tv: TextView? = null

    override fun onSelected(index: Int, totalCount: Int) {
        binding?.let {
            it.ivBg.visibility = View.VISIBLE
            it.ivXing1.visibility = View.VISIBLE
            it.ivXing2.visibility = View.VISIBLE
            it.tvTitle.text = title
            it.tvTitle.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5))
            it.tvSubTitle.text = subTitle
            it.tvSubTitle.setTextColor(ContextCompat.getColor(App.mContext, R.color.h6))
            it.tvSubTitle.setBackgroundResource(R.drawable.n8)
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onDeselected(index: Int, totalCount: Int) {
        binding?.let {
            it.ivBg.visibility = View.INVISIBLE
            it.ivXing1.visibility = View.INVISIBLE
            it.ivXing2.visibility = View.INVISIBLE
            it.tvTitle.text = title
            it.tvTitle.setTextColor(ContextCompat.getColor(App.mContext, R.color.di))
            it.tvSubTitle.text = subTitle
            it.tvSubTitle.setTextColor(ContextCompat.getColor(App.mContext, R.color.di))
            it.tvSubTitle.setBackgroundResource(R.drawable.r3)
        }
    }

}
