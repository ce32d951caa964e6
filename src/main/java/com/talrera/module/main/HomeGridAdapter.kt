/*
 * Binds grid items with an image, main and sub titles and an optional price; rows with a null
 * holder or item are left unbound.
 */
package com.talrera.module.main

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.HomeGridEntity
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.view.RMBTextView

class HomeGridAdapter(layoutResId: Int, data: List<HomeGridEntity.HomeGridListEntity>) : BaseQuickAdapter<HomeGridEntity.HomeGridListEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: HomeGridEntity.HomeGridListEntity?) {
        helper ?: return
        item ?: return
        val image = helper.getView<ImageView>(R.id.a33)
        val price = helper.getView<RMBTextView>(R.id.b_w)
        ImageUtil.loadImg(image, item.pic)
        helper.setText(R.id.bf4, item.mainTitle)
        helper.setText(R.id.be4, item.sunTitle)
        // Visibility is set in both branches because recycled rows may keep the previous item's
        // state; a price of 0 or below hides the view, otherwise its string form goes through
        // APPUtils.subZeroAndDot.
        if (item.price > 0) {
            price.visibility = View.VISIBLE
            price.setCustomizeText(APPUtils.subZeroAndDot(item.price.toString()).toString())
        } else {
            price.visibility = View.GONE

        }
    }
}
