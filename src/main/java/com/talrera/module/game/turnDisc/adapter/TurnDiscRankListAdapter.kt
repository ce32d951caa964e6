/*
 * Binds ranking rows with a nickname, rank number, avatar and prize count. The count number is
 * highlighted. View a1v is shown only for rank 1, and b7s only when the row's userId equals
 * Account.curUid().
 */
package com.talrera.module.game.turnDisc.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.TurnDiscRankEntity
import com.talrera.module.account.Account
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.image.ImageUtil

class TurnDiscRankListAdapter(layout: Int, data: List<TurnDiscRankEntity.RankEntity>) : BaseQuickAdapter<TurnDiscRankEntity.RankEntity, BaseViewHolder>(layout, data) {

    override fun convert(helper: BaseViewHolder?, item: TurnDiscRankEntity.RankEntity?) {
        helper?.let {
            // The background is set on every row, even when the item is null.
            it.itemView.setBackgroundResource(R.drawable.r3)
            if (item!=null){
                helper.setText(R.id.b8j,item.nick)
                helper.setText(R.id.bah,item.rank.toString())
                helper.setGone(R.id.a1v,item.rank == 1)
                helper.setGone(R.id.b7s,TextUtils.equals(item.userId,Account.curUid()))
                ImageUtil.loadImg(helper.getView<ImageView>(R.id.a07),item.avatar)
                // For example, prizeNum 3 gives "抽中3个", with "3" in pink at 16f.
                val str = "抽中${item.prizeNum}个"
                FormatKotlinUtils.formatTextViewStyle(helper.getView<TextView>(R.id.bdk),str,"#FF6198",16f,true,item.prizeNum.toString())
            }
        }
    }

}
