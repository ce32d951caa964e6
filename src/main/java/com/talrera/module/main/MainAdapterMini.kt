/*
 * Binds MainDolls items into cells, each with a resized image, a name, a price and a sale-state
 * overlay. Every time check compares item timestamps, in seconds, with mDate when setDate has
 * given one, and with the device clock otherwise. An exception while binding is caught and
 * printed, so one bad item leaves its cell partly bound instead of crashing the list.
 */
package com.talrera.module.main

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.image.ImageUtil
import java.util.Date
import java.util.Locale

class MainAdapterMini(context: Context, layoutResId: Int, data: List<MainDolls>?)
    : BaseQuickAdapter<MainDolls, BaseViewHolder>(layoutResId, data) {

    init {
        this.mContext = context
    }

    var mDate: Date? = null
    private fun bindItem(helper: BaseViewHolder, item: MainDolls) {
        val tvNewTips = helper.getView<TextView>(R.id.bdq)
        // The image URL gets a query suffix whose width and height are both App.dip2px(165f).
        val url = String.format(Locale.US, "%s?imageView2/1/w/%d/h/%d", item.pic, App.dip2px(165f), App.dip2px(165f))
        ImageUtil.loadImg(helper.getView<View>(R.id.yy) as ImageView, url)
        // The series name is used when present, with the goods name as the fallback.
        if (TextUtils.isEmpty(item.seriesName)) {
            helper.setText(R.id.azg, item.goodsName)
        } else {
            helper.setText(R.id.azg, item.seriesName)
        }
        val time = if (mDate != null) {
            mDate!!.time / 1000
        } else {
            System.currentTimeMillis() / 1000
        }
        val price: String =
                if (TextUtils.equals("1", item.isSpecialOffer) && time < item.specialEndTime) {
                    APPUtils.keepTwoDecimal(item.specialPrice)
                } else {
                    APPUtils.keepTwoDecimal(item.price)
                }

        val twoDecimal = APPUtils.keepTwoDecimal(price)
        val priceText = mContext.getString(R.string.mt, twoDecimal)
        helper.getView<TextView>(R.id.b_w).text = priceText
        // Both overlays are hidden first, because recycled cells may still show them from an
        // earlier item.
        helper.setGone(R.id.nv, false)
        helper.setGone(R.id.o2, false)
        if (item.isSoldOut == 1) {
            helper.setGone(R.id.o2, true)
            helper.setGone(R.id.bdm, true)
        } else {
            // An item that is not sold out and not yet on sale shows the coming-soon overlay.
            // saleTime is multiplied by 1000 to pass milliseconds to the date formatter.
            if (time < item.saleTime) {
                helper.setGone(R.id.nv, true)
                helper.setText(R.id.bdp, "即将开售")
                tvNewTips.text = mContext.getString(R.string.qg, FormatUtils.transformToDateMDHM(item.saleTime * 1000), "开售")
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MainDolls) {
        try {
            bindItem(helper, item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The item id is the row position.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    fun setDate(date: Date?) {
        this.mDate = date
    }
}
