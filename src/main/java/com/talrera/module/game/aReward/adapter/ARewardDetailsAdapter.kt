/*
 * Binds prize entries into item views, styling "First" and "Last" prizes apart from the lettered
 * ones, and in home mode serves the list as a looping carousel. When isHome is set, getItemCount
 * inflates the count, while getItem and getItemViewType fold each adapter position back onto a
 * real entry with a modulo. isHome is read on every bind and count query, so it should be set
 * before the list is shown.
 */
package com.talrera.module.game.aReward.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.ARewardInfoEntity
import com.talrera.module.app.App
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.util.image.ImageUtil

class ARewardDetailsAdapter(layoutId: Int, data: List<ARewardInfoEntity.PrizeInfoBean>?) :
    BaseQuickAdapter<ARewardInfoEntity.PrizeInfoBean, BaseViewHolder>(layoutId, data) {

    /**
     * Switches the adapter into carousel mode: looping counts, modulo positions, fixed-width rows
     * and the name view hidden.
     */
    var isHome: Boolean = false

    var totalNum: Int = 0

    override fun convert(helper: BaseViewHolder?, item: ARewardInfoEntity.PrizeInfoBean?) {
        val ivPrize = helper?.getView<ImageView>(R.id.a33)
        val tvState = helper?.getView<TextView>(R.id.bcq)
        val tvPrice = helper?.getView<TextView>(R.id.b7r)
        val lineTitle = helper?.getView<TextView>(R.id.bda)
        val tvMoney = helper?.getView<TextView>(R.id.bcs)
        val dDDPrize = helper?.getView<LinearLayout>(R.id.a9j)

        item?.apply {
            ImageUtil.loadImg(ivPrize, prizePic)
            LogUtil.d("isReturn = " + item.isReturn)
            // The name gets a drawable prefix: the four placeholder characters "logo" are covered
            // by an ImageSpan over indices 0 to 4, so the span range must match the placeholder
            // length.
            if(item.isReturn > 0) {
                val builder = SpannableString("logo ${item.prizeName}")
                val drawable = App.mContext.resources.getDrawable(R.drawable.xc)
                // ImageSpan draws the drawable within its bounds, and a drawable with no bounds
                // set draws at zero size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
                val span = ImageSpan(drawable)
                builder.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                helper?.setText(R.id.b8_, builder)
            } else {
                helper?.setText(R.id.b8_, item.prizeName)
            }
            // The type check ignores case, so "first" or "LAST" also match. These prizes get dark
            // text, their own background, the probability view hidden, the title line shown, and
            // desc or a fixed fallback text in place of a price.
            if (TextUtils.equals(item.prizeType.toLowerCase(), "First".toLowerCase()) || TextUtils.equals(
                    item.prizeType.toLowerCase(),
                    "Last".toLowerCase()
                )
            ) {
                dDDPrize?.setBackgroundResource(if (TextUtils.equals(item.prizeType.toLowerCase(), "First".toLowerCase())) {
                    R.drawable.a3t
                } else {
                    R.drawable.a3u
                })
                tvState?.setTextColor(Color.parseColor("#0E0F12"))
                tvMoney?.setTextColor(Color.parseColor("#0E0F12"))
                val stateContent = item.prizeType.toString()
                tvState?.text = stateContent
                helper?.setGone(R.id.ba2, false)
                lineTitle?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(item.desc)) {
                    tvPrice?.text = item.desc
                } else {
                    tvPrice?.text = "全部赏售完后随机赠送"
                }
            } else {
                tvPrice?.text = "市场参考价：¥${APPUtils.subZeroAndDot(item.awardPrice)}"
                lineTitle?.visibility = View.GONE
                // Letter types a to d, in any case, share one background and all other types get
                // another: "B" lowercases to "b" and gets a3w, while "E" gets a3v.
                dDDPrize?.setBackgroundResource(if (arrayOf("a", "b", "c", "d").contains(item.prizeType.toLowerCase())) {
                    R.drawable.a3w
                } else {
                    R.drawable.a3v
                })
                tvState?.setTextColor(Color.parseColor("#FFFFFF"))
                tvMoney?.setTextColor(Color.parseColor("#FFFFFF"))
                val stateContent = item.prizeType.toString()
                tvState?.text = stateContent
                // The probability is shown only when it is non-empty, as "12.5" becomes "12.5%".
                if(!TextUtils.isEmpty(item.probability)) {
                    helper?.setGone(R.id.ba2, true)
                    helper?.setText(R.id.ba2, "${item.probability}%")
                } else {
                    helper?.setGone(R.id.ba2, false)
                }
            }
            if(isHome) {
                helper?.setGone(R.id.b8_, false)
                //根据设计修改宽度
                val mRootLp = helper?.itemView?.layoutParams as RecyclerView.LayoutParams
                mRootLp.width = App.dip2px(108.0f)
                mRootLp.marginStart = App.dip2px(10f)
            } else {
                helper?.setGone(R.id.b8_, true)
            }
            // Shows remaining over total, such as 3/10.
            helper?.setText(R.id.b1f, "${item.prizeSurplusNum}/${item.prizeTotalNum}")
            // setGone(id, true) makes the view visible, so the pre-sale badge shows only when
            // isPreSale is 1 and the sold-out marker only when nothing remains.
            helper?.setGone(R.id.b_o, item.isPreSale == 1)
            helper?.setGone(R.id.bdl, item.prizeSurplusNum == 0)
        }
    }

    override fun getItemCount(): Int {
        val itemCount: Int
        if (isHome) {
            // With more than 2 entries, the count is Integer.MAX_VALUE / 2, so scrolling
            // practically never reaches an end. With 0 to 2 entries the real size is used and
            // nothing loops.
            itemCount = if (data.size > 2) {
                //为了实现无限轮播的效果，最大数目肯定越大越好
                Integer.MAX_VALUE / 2
            } else {
                data.size
            }
        } else {
            itemCount = super.getItemCount()
        }
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        if (isHome) {
            var headerLayoutCount = headerLayoutCount
            val dataCount = data.size
            val superPosition: Int
            // The modulo base is headers plus entries, falling back to 1 so the modulo never
            // divides by zero. With 0 headers and 5 entries, position 12 maps to 12 % 5 = 2.
            if (headerLayoutCount + dataCount > 0) {
                headerLayoutCount += dataCount
            } else {
                headerLayoutCount = 1
            }
            superPosition = position % headerLayoutCount
            return super.getItemViewType(superPosition)
        }
        return super.getItemViewType(position)
    }

    override fun getItem(position: Int): ARewardInfoEntity.PrizeInfoBean? {
        if (isHome) {
            // Position 7 with 3 entries returns data[1].
            return data[position % data.size]
        }
        return super.getItem(position)
    }

}
