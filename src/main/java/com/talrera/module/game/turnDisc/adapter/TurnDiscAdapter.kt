/*
 * Binds each turntable activity to a row with a cover picture, badges, a name, prices and a
 * horizontal strip of prize pictures. Each row gets its own nested adapter for the strip. When
 * there are four or more pictures, that adapter reports a huge item count and maps positions back
 * by modulo, so the strip loops. Such rows also add their AutoPollRecyclerView to a shared list.
 * start and stop act on every strip in that list, so they reach only rows that have already been
 * bound.
 */
package com.talrera.module.game.turnDisc.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.TurnDiscEntity
import com.talrera.module.app.App
import com.talrera.util.FormatUtils
import com.talrera.util.image.ImageUtil
import com.talrera.util.visibility
import com.talrera.view.AutoPollRecyclerView
import com.talrera.view.RMBTextView
import java.util.ArrayList

class TurnDiscAdapter(layout: Int, data: List<TurnDiscEntity?>?) :
    BaseQuickAdapter<TurnDiscEntity?, BaseViewHolder>(layout, data) {

    /**
     * Calls start on each registered strip and skips null entries.
     */
    public fun start(){
        autoPollRecyclerViews.forEach {
            it?.let { nonnull ->
                nonnull.start()
            }
        }
    }
    public fun stop(){
        autoPollRecyclerViews.forEach {
            it?.let { nonnull ->
                nonnull.stop()
            }
        }
    }

    /**
     * Grows as rows bind. The contains check keeps a rebound holder from being added twice, and
     * nothing in this class removes entries.
     */
    private val autoPollRecyclerViews = ArrayList<AutoPollRecyclerView?>()
    fun getRvs():ArrayList<AutoPollRecyclerView?>{
        return autoPollRecyclerViews
    }
    override fun convert(helper: BaseViewHolder?, item: TurnDiscEntity?) {
        val iv_img = helper?.getView<ImageView>(R.id.bk8)
        val rv_laorRound = helper?.getView<AutoPollRecyclerView>(R.id.and)
        val tv_nowprice = helper?.getView<RMBTextView>(R.id.b_w)
        val tv_originprice = helper?.getView<TextView>(R.id.b9r)
        // A fresh horizontal layout manager is set on every bind, including when a holder is
        // reused.
        rv_laorRound?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false)
        if (item != null) {
            if (item.prizePicList!=null && item.prizePicList.isNotEmpty()){
                ImageUtil.loadImg(iv_img,item.prizePicList[0].pic)
            }
            
            // A non-empty luckyPic shows the n1 group and loads the picture into a3v. Otherwise
            // the group is hidden.
            if (!TextUtils.isEmpty(item.luckyPic)){
                helper?.setGone(R.id.n1,true)
                ImageUtil.loadImg(helper?.getView<ImageView>(R.id.a3v),item.luckyPic)
            }else{
                helper?.setGone(R.id.n1,false)
            }
            //腾球图标
            helper?.setGone(R.id.b7q,item.luckyBall > 0)
            // 转盘名字
            helper?.setText(R.id.b8_,item.actName)
            // Both prices go through the mt string with two decimals.
            val price = App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(item.discountPrice))
            //设置转盘金额
            tv_nowprice?.setCustomizeText(price)
            // The original price shows only when it is higher than the discount price. For
            // example, 9.9 against 19.9 shows both prices, while equal prices hide the original.
            if (item.discountPrice < item.price){
                //原金额
                tv_originprice?.let {
                    visibility(it,true)
                    it.text = App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(item.price))
                }
            }else{
                tv_originprice?.let {
                    visibility(it,false)
                }
            }
            val adapter = object :BaseQuickAdapter<TurnDiscEntity.PrizePicListBean, BaseViewHolder>(R.layout.p7, item.prizePicList) {
                override fun convert(helper: BaseViewHolder?, item: TurnDiscEntity.PrizePicListBean?) {
                    val iv_type = helper?.getView<ImageView>(R.id.image)
                    if (item != null) {
                        ImageUtil.loadImg(iv_type,item.pic)
                        // The marker is hidden first, then shown for isBasic 1, so a reused holder
                        // does not keep the previous picture's marker.
                        helper?.setGone(R.id.b7q, false)
                        if (item.isBasic ==1) {
                            helper?.setGone(R.id.b7q, true)
                        }
                    }
                }
                //使用虚拟化套路，按取模后的位置取数据
                override fun getItemViewType(position: Int): Int {
                    // Folds the huge position back into the real range. coerceAtLeast(1) avoids
                    // dividing by zero when the list is empty. For example, with 5 pictures and no
                    // header, position 12 maps to 2.
                    val newPosition = position % (headerLayoutCount + mData.size).coerceAtLeast(1)
                    return super.getItemViewType(newPosition)
                }

                override fun getItem(position: Int): TurnDiscEntity.PrizePicListBean? {
                    // Uses the same modulo as getItemViewType. With 5 pictures, position
                    // 1073741822 maps to index 2.
                    return mData[position % mData.size]
                }
                //数量不少于4可以无限滚动，否则就停止滚动
                override fun getItemCount(): Int {
                    // Here item is the outer TurnDiscEntity, not a picture. Fewer than 4 pictures
                    // give the real count and no looping; otherwise the count is Int.MAX_VALUE /
                    // 2, which is 1073741823.
                    return if (item.prizePicList.size < 4) {
                        item.prizePicList.size
                    } else {
                        Int.MAX_VALUE / 2
                    }
                }
            }
            rv_laorRound?.adapter = adapter
            rv_laorRound?.setProhibitTouch(true)
            // Uses the same threshold of 4 as getItemCount, so only looping strips are handed to
            // start and stop.
            if (item.prizePicList.size >= 4 && !autoPollRecyclerViews.contains(rv_laorRound)){
                autoPollRecyclerViews.add(rv_laorRound)
            }
        }
    }
}
