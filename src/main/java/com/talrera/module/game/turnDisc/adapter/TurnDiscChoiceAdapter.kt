/*
 * Binds wheel entries for a selection list, showing the selected state, a name, a picture, a count
 * and a type label. The mBasic flag, set through setBasic, switches every row between two modes.
 * When it is false, entries with isBasic 1 get a pink "(保底)" prefix and the number is shown. When
 * it is true, the plain series name is used and the number is hidden.
 */
package com.talrera.module.game.turnDisc.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.TurnDiscChoiceEntity
import com.talrera.util.FormatUtils
import com.talrera.util.image.ImageUtil

class TurnDiscChoiceAdapter(layout: Int, data: List<TurnDiscChoiceEntity.WheelListBean>) :
    BaseQuickAdapter<TurnDiscChoiceEntity.WheelListBean, BaseViewHolder>(
        layout,
        data
    ) {
    /**
     * setBasic only assigns this flag, so rows that are already bound keep their old look until
     * they are rebound.
     */
    var mBasic = false
    override fun convert(helper: BaseViewHolder?, item: TurnDiscChoiceEntity.WheelListBean?) {
        val iv_img = helper?.getView<ImageView>(R.id.a16)
        val v_check = helper?.getView<View>(R.id.nt)
        if (item != null) {
            // Selection shows a2j and sets the selected state on nt.
            helper?.setGone(
                R.id.a2j, item.isSelect
            )
            v_check?.setSelected(item.isSelect)
            if (!mBasic && item.isBasic == 1) {
                val basketName = item.seriesName
                // For example, the seriesName "A" becomes "(保底)A", with "(保底)" in pink at 10f.
                val basic = "(保底)$basketName"
                FormatUtils.formatTextViewStyle(helper?.getView<TextView>(R.id.b8_), basic, "#FF6198", 10f, "(保底)")
            } else {
                helper?.setText(
                    R.id.b8_,
                    item.seriesName
                )
            }
            ImageUtil.loadImg(iv_img, item.pic)
            if (!mBasic) {
                helper?.setGone(R.id.b90, true)
                helper?.setText(R.id.b90, "" + item.number)
            } else {
                helper?.setGone(R.id.b90, false)
            }
            // The label is shown first, then hidden again for an unknown type. "goods" shows 指定款
            // and "series" shows 随机款.
            helper?.setGone(R.id.bcu, true)
            if (TextUtils.equals(item.type, "goods")) {
                helper?.setText(R.id.bcu, "指定款")
            } else if (TextUtils.equals(item.type, "series")) {
                helper?.setText(R.id.bcu, "随机款")
            } else {
                helper?.setGone(R.id.bcu, false)
            }
        }
    }

    fun setBasic(basic: Boolean) {
        mBasic = basic
    }
}
