/*
 * Binds each home grid entry into a BaseQuickAdapter row. Each row gets an image, a background
 * picked by row position, a price label that shows only for positive prices, and a main and sub
 * title.
 */
package com.talrera.module.common.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.HomeGridEntity
import com.talrera.module.app.App
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.image.ImageUtil
import com.talrera.view.RMBTextView

class FourAdapter(val context: Context, layoutResId: Int, data: ArrayList<HomeGridEntity.HomeGridListEntity>) :
    BaseQuickAdapter<HomeGridEntity.HomeGridListEntity, BaseViewHolder>(
        layoutResId, data) {

    /**
     * Backgrounds are reused in a cycle by row position, so the pattern repeats every four rows.
     */
    val resBg =
        arrayListOf<Int>(R.drawable.aag, R.drawable.aah, R.drawable.aai, R.drawable.aaj)

    override fun convert(helper: BaseViewHolder?, item: HomeGridEntity.HomeGridListEntity?) {
        // If the holder or item is null, nothing is bound, so a recycled row keeps whatever it
        // showed before.
        if (helper == null || item == null) {
            return
        }
        //设置图片

        ImageUtil.loadImg(helper.getView(R.id.a2t), item.pic)
        // The adapter position is taken modulo the list size, so position 5 gives 5 % 4 = 1, which
        // is the second drawable, aah.
        val resBgId = resBg[helper.adapterPosition % resBg.size]
        helper.setBackgroundRes(R.id.amj, resBgId)

        //设置金额
        val tvMoney = helper.getView<RMBTextView>(R.id.b_w)
        // With setGone, true makes the view visible and false makes it GONE, so a price of zero or
        // less hides the label.
        if (item.price > 0) {
            tvMoney.setCustomizeText(App.mContext.getString(
                R.string.mt,
                APPUtils.keepTwoDecimal(FormatUtils.getTwoDecimal(item.price))))
            helper.setGone(R.id.b_w, true)
        }else{
            helper.setGone(R.id.b_w, false)
        }

        helper.setText(R.id.bfi, item.mainTitle)
        helper.setText(R.id.be5, item.sunTitle)
    }
}
