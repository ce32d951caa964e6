/*
 * Binds each GoodsItem to a recycled grid cell on a home tab, then sends taps to a detail screen
 * chosen by latticeType. convert works in a fixed order: image ratio, prices, sale badges, stock
 * progress, price range, and the putBoxActVo override. It then sets the discount label, builds a
 * tagged title, and attaches the click listener. Most optional view groups are hidden first and
 * shown only when their data applies, because a recycled cell keeps the state of whatever item it
 * showed last. Clicks go to the companion handleItemClick, which may stop at a guest check before
 * opening a screen and playing a click sound.
 */
package com.talrera.module.main

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.leyi.manghe.R
import com.talrera.bean.GoodsItem
import com.talrera.guest.GuestHelper
import com.talrera.module.app.App
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.game.PPLe.PPLeDescActivity
import com.talrera.module.game.aReward.ARewardDetailsActivity
import com.talrera.module.game.luckBeg.LuckBagDetailsActivity
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.image.ImageUtil
import com.talrera.util.visibility
import com.talrera.view.RMBTextView
import com.talrera.view.RoundTextView
import com.talrera.view.span.CustomVerticalCenterSpan
import java.math.BigDecimal

/**
 * A single-layout BaseQuickAdapter over a mutable GoodsItem list; every cell is filled by convert
 * below.
 */
class HomeTabAdapter(
    context: Context,
    layoutResId: Int,
    data: MutableList<GoodsItem>
) : BaseQuickAdapter<GoodsItem, BaseViewHolder>(layoutResId, data) {
    /**
     * Called for each bound position. A null helper ends the call at once. A null item still gets
     * a 1:1 image ratio but skips everything inside the let block, so that cell's other views keep
     * their recycled content.
     */
    override fun convert(helper: BaseViewHolder?, item: GoodsItem?) {
        if(null ==helper){
            return
        }
        val imageLayoutParams = (helper.getView<ShapeableImageView>(R.id.yy) as ShapeableImageView).layoutParams as ConstraintLayout.LayoutParams
        // The image uses 1:1 when pic is empty or contains neither "w=" nor "h=". Otherwise the
        // ratio is built as the w value, a colon, then the h value, both read from pic by
        // APPUtils.getValueByName.
        if(TextUtils.isEmpty(item?.pic)||(!TextUtils.isEmpty(item?.pic)&&!item?.pic?.contains("w=")!!&&!item?.pic?.contains("h=")!!)){
            imageLayoutParams.dimensionRatio = "1:1"
        }else{
            imageLayoutParams.dimensionRatio = APPUtils.getValueByName(item?.pic,"w")+":"+ APPUtils.getValueByName(item?.pic,"h")
        }
        item?.let {
            ImageUtil.loadImg(
                helper.getView<ShapeableImageView>(R.id.yy) as ShapeableImageView,
                item.pic
            )

            val priceRMBText = helper.getView<RMBTextView>(R.id.b_w)
            val mTopName = helper.getView<TextView>(R.id.azg)
            val mTopPrice = helper.getView<TextView>(R.id.b9r)

            // The struck-through original price appears only when actualPrice is below price; with
            // equal prices it is hidden and only actualPrice is shown.
            if (item.actualPrice < item.price) {
                visibility(mTopPrice, true)
                mTopPrice.text =
                    App.mContext.getString(R.string.mt,APPUtils.keepTwoDecimal(APPUtils.fen2yuan(item.price).toString()))
                // Assigning flags replaces the paint's whole flag set, so strike-through and
                // anti-aliasing are the only flags left on this TextView.
                mTopPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                visibility(mTopPrice, false)
            }
            priceRMBText.setCustomizeText(APPUtils.keepTwoDecimal(APPUtils.fen2yuan(item.actualPrice).toString()))

            // With this library, setGone(id, false) makes the view GONE and true makes it VISIBLE.
            // The presale badge and the sale-time group are reset here so a recycled cell starts
            // hidden.
            helper.setGone(R.id.aap, false)
            helper.setGone(R.id.nv, false)

            item?.homeV4BaseGoodsVo?.let {
                helper.setGone(R.id.aap, it.preSale > 0)
                // saleTime is in seconds, so it is compared with the current time divided by 1000
                // and multiplied by 1000 for formatting. Example: a saleTime 100 seconds ahead
                // shows the nv group with its formatted time, while 0 or a past time hides it.
                if(it.saleTime !=0L&& it.saleTime> System.currentTimeMillis() / 1000) {
                    helper.setGone(R.id.nv, true)
                    helper.setText(R.id.bdq,FormatUtils.transformToDateYMDHM(it.saleTime * 1000))
                }else{
                    helper.setGone(R.id.nv, false)
                }
            }
            helper.setGone(R.id.nj, false)
            item?.homeV4FirstVo?.let {
                // Progress counts what remains. Example: num 10, useNum 3 gives max 10, progress 7
                // and the text "剩余数量：7/10". A num of 0 or below hides the group.
                if(it.num>0){
                    val progressbar = helper.getView<ProgressBar>(R.id.aho)
                    progressbar?.max = it.num
                    progressbar?.progress = it.num - it.useNum
                    helper.setGone(R.id.nj, true)
                    helper.setText(R.id.ba7, "剩余数量：" + (it.num- it.useNum) + "/" + it.num)
                }else{
                    helper.setGone(R.id.nj, false)
                }
            }
            helper.setGone(R.id.ob, false)
            item?.homeV4WheelVo?.let {
                helper.setGone(R.id.ob, true)
                // Dividing by exactly 100 always gives a terminating decimal, so BigDecimal.divide
                // without a rounding mode cannot throw here. Example: minPrice 1990 and maxPrice
                // 9900 become 19.9 and 99.0 before keepTwoDecimal.
                helper.setText(
                    R.id.bgk,
                    "¥"+ APPUtils.keepTwoDecimal(
                        BigDecimal.valueOf(it.minPrice).divide(BigDecimal.valueOf(100.0)).toDouble().toString()
                        )
                            +"-¥" + APPUtils.keepTwoDecimal(
                        BigDecimal.valueOf(it.maxPrice).divide(BigDecimal.valueOf(100.0)).toDouble().toString()))//需要除以100  分和元的转化
            }
            // Runs after the wheel block, so when both objects exist the bag range overwrites the
            // wheel range in bgk.
            item?.homeV4BagVo?.let {
                helper.setGone(R.id.ob, true)
                helper.setText(
                    R.id.bgk,
                    "¥"+ APPUtils.keepTwoDecimal(
                        BigDecimal.valueOf(it.minPrice).divide(BigDecimal.valueOf(100.0)).toDouble().toString()
                    )
                            +"-¥" + APPUtils.keepTwoDecimal(
                        BigDecimal.valueOf(it.maxPrice).divide(BigDecimal.valueOf(100.0)).toDouble().toString()))//需要除以100  分和元的转化
            }
            helper.setGone(R.id.o2, false)
            // Overrides the progress and price set above. The remaining count is unsold out of
            // unsold plus soldOut; for example, unsold 0 and soldOut 5 gives "剩余数量：0/5" with
            // progress 0.
            item?.putBoxActVo?.let {
                helper.setGone(R.id.nj, true)
                val total = it.unsold + it.soldOut
                if (total > 0) {
                    val progressbar = helper.getView<ProgressBar>(R.id.aho)
                    progressbar?.max = total
                    progressbar?.progress = it.unsold
                    helper.setGone(R.id.nj, true)
                    helper.setText(R.id.ba7, "剩余数量：" + (it.unsold) + "/" + total)
                } else {
                    helper.setGone(R.id.nj, false)
                }
                // o2 is shown exactly when nothing is unsold, including negative counts.
                if(it.unsold<=0) {
                        helper.setGone(R.id.o2, true)
                }else{
                    helper.setGone(R.id.o2, false)
                }
                // Writes to the shared data item itself, so the discount switch below takes its
                // else branch and hides both labels for this cell and for every later rebind of
                // the same item.
                item.discountType = 0
                priceRMBText.setCustomizeText(APPUtils.keepTwoDecimal(APPUtils.fen2yuan(it.price).toString()))
                visibility(mTopPrice, false)
            }


            val dsManunJb = helper.getView<RoundTextView>(R.id.b2d)
            // Both discount labels start visible, and each case hides whichever one it doesn't
            // use.
            helper.setGone(R.id.b2d, true)
            helper.setGone(R.id.b_z, true)
            when (item.discountType) {
                1 -> {
                    //              '折扣价',
                    helper.setText(
                        R.id.b_z,
                        "折扣价"
                    )
                    helper.setGone(R.id.b2d, false)
                }

                2 -> {
//              '券后价',
                    helper.setText(
                        R.id.b_z,
                        "券后价"
                    )
                    helper.setGone(R.id.b2d, false)
                }

                3 -> {
//              '首单立减',
                    helper.setGone(R.id.b_z, false)
                    // Only this case restyles b2d with a fixed text colour and background. When
                    // firstDiscountYuan is missing or not above zero, the label is hidden instead
                    // of showing "首单立减0元".
                    dsManunJb.setTextColor(ContextCompat.getColor(App.mContext!!, R.color.i2))
                    dsManunJb.setBackgroungColor(Color.parseColor("#F7F9FB"))
                    val firstDiscountYuan = item?.homeV4BaseGoodsVo?.firstDiscountYuan ?: 0.0
                    if (firstDiscountYuan > 0) {
                        helper.setText(
                            R.id.b2d,
                            "首单立减${APPUtils.keepTwoDecimal(firstDiscountYuan.toString())}元"
                        )
                    } else {
                        helper.setGone(R.id.b2d, false)
                    }
                }

                4 -> {
//              '特价',
                    helper.setText(
                        R.id.b_z,
                        if (item.discountType == 4) "特价" else "折扣价"
                    )
                    helper.setGone(R.id.b2d, false)
                }

                5 -> {
//              '新人价',
                    helper.setText(
                        R.id.b_z,
                        "新人价"
                    )
                    helper.setGone(R.id.b2d, false)
                }
                else -> {
                    helper.setGone(R.id.b_z, false)
                    helper.setGone(R.id.b2d, false)
                }
            }
            // Holds the coloured tags placed before the title. latticeType 1 and any value outside
            // 2 to 5 add none, which leaves a plain title.
            var n = mutableListOf<ColorText>()
            helper.setGone(R.id.bfy, false)
            when (item.latticeType) {
                1 -> {}
                2 -> {
                    //转盘
                    n = mutableListOf<ColorText>()
                    item?.homeV4WheelVo?.let {
                        if (it.luckyBall > 0) {
                            n.add(
                                ColorText(
                                    " 幸运球 ",
                                    "#0E0F12",
                                    "#5AF0F3"
                                )
                            )
                        }
                    }
                    n.add(
                        ColorText(
                            "  转盘  ",
                            "#0E0F12",
                            "#71C9FF"
                        )
                    )
                }

                3 -> {
                    //一番赏
                    n = mutableListOf<ColorText>()
                    n.add(
                        ColorText(
                            " 一番赏 ",
                            "#0E0F12",
                            "#B7FF79"
                        )
                    )
                }

                4 -> {
                    //福袋
                    n = mutableListOf<ColorText>()
                    item?.homeV4BagVo?.let {
                        if (it.bagCollect > 0) {
                            n.add(
                                ColorText(
                                    " 集赏池 ",
                                    "#0E0F12",
                                    "#FFDB65"
                                )
                            )
                        }
                    }
                    n.add(
                        ColorText(
                            "  福袋  ",
                            "#0E0F12",
                            "#FF8CE2"
                        )
                    )
                }

                5 -> {
                    //拼拼乐
                    n = mutableListOf<ColorText>()
                    n.add(
                        ColorText(
                            " 拼拼乐 ",
                            "#0E0F12",
                            "#FFA29A"
                        )
                    )
                }
            }

            if (n.isNotEmpty()) {
                // The title becomes each tag followed by a space, then the name. Each tag's span
                // range is taken from the first index of its text in that string; since tags come
                // first, that index lands on the tag and not on the name.
                val sb = StringBuffer()
                n.forEach {
                    sb.append(it.text + " ")
                }
                sb.append(item.name)
                val ss: Spannable = SpannableString(sb.toString())
                n.forEach {
                    // Example: a wheel item with luckyBall gives " 幸运球 " (5 chars) at 0 to 5, a
                    // space, then "  转盘  " (6 chars) at 6 to 12, then the name.
                    val si = sb.toString().indexOf(it.text)
                    val ei: Int = si + it.text.length
                    // Each tag gets a CustomVerticalCenterSpan with App.dip2px(10F) and the tag's
                    // text and background colours. SPAN_INCLUSIVE_INCLUSIVE also lets the span
                    // cover text inserted at either end.
                    ss.setSpan(
                        CustomVerticalCenterSpan(
                            App.dip2px( 10F),
                            it.textColor,
                            it.bgColor
                        ), si, ei, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                mTopName.text = ss

            } else {
                mTopName.text = item.name
            }
            // The listener is replaced on every bind, so a recycled view always opens the item it
            // currently shows.
            helper.itemView.setOnClickListener {
                handleItemClick(item, this, it)
            }

        }

    }
    /**
     * handleItemClick keeps no state of its own; it reads everything it needs from the item and
     * the adapter passed in.
     */
    companion object {

        /**
         * Type 1 opens BlindBoxRoomActivity with no guest check. Types 2 to 5 first ask
         * GuestHelper.interceptClick and return early when it reports true, which also skips the
         * click sound.
         */
        private fun handleItemClick(item: GoodsItem, adapter: HomeTabAdapter, it: View) {
            try {
                if (item.latticeType == 1) {
                    BlindBoxRoomActivity.start(
                        adapter.mContext,
                        item.id,
                        "0"
                    )
                } else if (item.latticeType == 2) {
                    if (GuestHelper.interceptClick(adapter.mContext)) {
                        return
                    }
                    TurnDiscDetailsActivity.Companion.start(adapter.mContext, item.id)
                } else if (item.latticeType == 3) {
                    if (GuestHelper.interceptClick(adapter.mContext)) {
                        return
                    }
                    // The suite is suiteId when it is above zero and 1 otherwise. Elvis binds
                    // tighter than the comparison, so a null suiteId becomes 0 and fails the test;
                    // for example, suiteId 3 gives 3, while null or 0 gives 1.
                    val params = ARewardDetailsActivity.ARewardParameter(item.id.toInt(),
                        if (item?.homeV4FirstVo?.suiteId ?:0 >0)  item?.homeV4FirstVo?.suiteId?:1 else 1, "")
                    ARewardDetailsActivity.Companion.start(adapter.mContext, params)
                } else if (item.latticeType == 4) {
                    if (GuestHelper.interceptClick(adapter.mContext)) {
                        return
                    }
                    LuckBagDetailsActivity.Companion.start(
                        adapter.mContext,
                        item.id
                    )
                } else if (item.latticeType == 5) {
                    if (GuestHelper.interceptClick(adapter.mContext)) {
                        return
                    }
                    PPLeDescActivity.Companion.start(adapter.mContext, item.id)
                }
                // Reached after any branch that did not return, including a latticeType outside 1
                // to 5 that opens nothing. Any exception thrown in this handler is printed and
                // otherwise ignored.
                BlindBoxRoomActivity.playClickSong(adapter.mContext, "click.mp3")

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
