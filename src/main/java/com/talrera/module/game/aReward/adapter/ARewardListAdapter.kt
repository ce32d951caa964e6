/*
 * Binds activity rows, each holding a nested four-column grid of up to four prize cards, and runs
 * a per-row Handler loop that flips one card every 2 seconds. convert drops "First" and "Last"
 * prizes from the entry's prizeList, trims it to four, and fills in the price, name, counts and
 * progress. It then creates the row's Handler and keeps it both in aRewardList and in the nested
 * list's tag. The nested adapter collects card holders as it binds them and, once all are bound,
 * posts the first flip message. After that, handleMessage flips the next card through flipCard and
 * reposts itself.
 */
package com.talrera.module.game.aReward.adapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.ARewardEntity
import com.talrera.module.app.App
import com.talrera.module.common.CommonItemDecoration
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.image.ImageUtil

import java.util.ArrayList

class ARewardListAdapter(layoutId: Int, data: List<ARewardEntity.ListData>) :
    BaseQuickAdapter<ARewardEntity.ListData, BaseViewHolder>(layoutId, data) {


    /**
     * A single decoration is shared by all rows. It is created once, then removed and re-added on
     * each bind so a recycled nested list never stacks duplicate spacing.
     */
    var itemDecorationReward: CommonItemDecoration? = null

    /**
     * Holds the flip Handler made by convert for each bound row; a rebind stops and drops the row's previous one.
     */
    var aRewardList = arrayListOf<Handler>()
    override fun convert(helper: BaseViewHolder?, item: ARewardEntity.ListData?) {
        val insideList = arrayListOf<ARewardEntity.ListData.PrizeListBean>()
        item?.apply {
            helper?.setGone(R.id.bdl, surplusNum <= 0)
            // The loop iterates a copy, so removing items from prizeList does not disturb the
            // iteration. The removal changes the bean's own list.
            insideList.addAll(prizeList)
            insideList.forEach {
                if (TextUtils.equals(
                        "First".toLowerCase(),
                        it.name.toLowerCase()
                    ) || TextUtils.equals("Last".toLowerCase(), it.name.toLowerCase())
                ) {
                    prizeList.remove(it)
                }
            }
            // Six remaining entries become the first four, one per grid column.
            if (prizeList.size > 4)
                prizeList = prizeList.subList(0, 4)
            val arPic = helper?.getView<ImageView>(R.id.a33)
            val rvRewardList = helper?.getView<RecyclerView>(R.id.aox)
            val pbRewardProgress = helper?.getView<ProgressBar>(R.id.aho)
            ImageUtil.loadImg(arPic, pic)
            helper?.setText(R.id.b_w, App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(discountPrice)))
            helper?.setText(R.id.bfi, actName)
            // The original price is shown struck through only when the discount price is lower.
            if (discountPrice < price) {
                helper?.setGone(R.id.b9r, true)
                helper?.getView<TextView>(R.id.b9r)?.text =
                    App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(price))
                helper?.getView<TextView>(R.id.b9r)?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                helper?.setGone(R.id.b9r, false)
            }
            if(totalNum == 0) {
                helper?.setText(R.id.b1f, "剩余0/0")
            } else {
                helper?.setText(
                    R.id.b1f, String.format(
                        "剩余%s/%s",
                        surplusNum.toString(),
                        totalNum.toString()
                    )
                )
            }
            // The bar shows the sold count: total 10 with 3 remaining gives 7 of 10.
            pbRewardProgress?.max = totalNum
            pbRewardProgress?.progress = totalNum - surplusNum
            helper?.setGone(R.id.b43, isFirst)
            helper?.setGone(R.id.b6l, isLast)
            //动画效果
            val viewList = arrayListOf<BaseViewHolder>()
            LogUtil.i("首页：一番赏 动画构建view 列表")
            val cardSize = prizeList.size
            // Holds the index of the next card to flip and the flip phase. Phase 0 turns cards
            // from picture to back, and phase 1 turns them back again.
            val mVposition:IntArray = intArrayOf(0, 0)
            //set to the objectAnimator
            val anim1 = AnimatorInflater.loadAnimator(App.mContext, R.animator.d) as AnimatorSet
            val anim2 = AnimatorInflater.loadAnimator(App.mContext, R.animator.e) as AnimatorSet

            @SuppressLint("HandlerLeak") val mHandler: Handler = object : Handler() {
                override fun handleMessage(msg: Message) {
                    // Only message code 3001 is handled. Its obj carries the card holders, and
                    // reposting it every 2000 ms keeps the loop alive until
                    // removeCallbacksAndMessages clears it.
                    if (msg.what == 3001) {
                        mVposition?.let { flipState ->
                            val mCardList = msg.obj as ArrayList<BaseViewHolder>
                            // With 3 cards, indices 0, 1 and 2 flip in phase 0. The index then
                            // resets and the phase becomes 1, reversing each card, and the
                            // following pass wraps the phase back to 0.
                            if(flipState[0] >= cardSize) {
                                flipState[0] = 0
                                //向上翻转
                                flipState[1]++
                                if(flipState[1] % 2 == 0) {
                                    flipState[1] = 0
                                }
                            }
                            flipCard(mCardList[flipState[0] % cardSize], anim1, anim2, flipState[1] % 2 == 0)
                            flipState[0]++
                            val deliverMessage = Message()
                            deliverMessage.what = 3001
                            deliverMessage.obj = mCardList
                            this.sendMessageDelayed(deliverMessage, 2000)
                        }
                    }
                }
            }

            (rvRewardList?.tag as? Handler)?.let { oldHandler ->
                oldHandler.removeCallbacksAndMessages(null)
                aRewardList.remove(oldHandler)
            }
            aRewardList.add(mHandler)
            rvRewardList?.tag = mHandler

            rvRewardList?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(mContext, 4)
            rvRewardList?.adapter = object : BaseQuickAdapter<ARewardEntity.ListData.PrizeListBean, BaseViewHolder>(
                R.layout.nz, prizeList
            ) {
                override fun convert(helper: BaseViewHolder, cardItem: ARewardEntity.ListData.PrizeListBean) {
                    val cardIcon = helper.getView<ImageView>(R.id.a0f)
                    ImageUtil.loadImg(cardIcon, cardItem.pic)
                    helper.setText(R.id.bcq, cardItem.name + "赏")
                        .setTextColor(R.id.bcq, ContextCompat.getColor(mContext, R.color.b5))
                    helper.setText(R.id.b1f, "X" + cardItem.num)
                        .setTextColor(R.id.b1f, ContextCompat.getColor(mContext, R.color.b5))
                    helper.setGone(R.id.bcq, true)
                    helper.setGone(R.id.b1f, true)
                    // Holders collect as cards bind. When their count equals prizeList's size, the
                    // first flip is scheduled on the Handler currently stored in the tag.
                    viewList.add(helper)
                    if (item.prizeList.size == viewList.size) {
                        var deliverMessage = Message()
                        deliverMessage.what = 3001
                        deliverMessage.obj = viewList
                        val mHandler = rvRewardList?.tag as Handler

                        mHandler.sendMessageDelayed(deliverMessage, 2000)
                    }
                }
            }
            if(itemDecorationReward == null) {
                itemDecorationReward = CommonItemDecoration(App.dip2px(9F), 0)
            } else {
                rvRewardList?.removeItemDecoration(itemDecorationReward!!)
            }
            rvRewardList?.addItemDecoration(itemDecorationReward!!)
        }
    }

    //info 背面动画
    fun flipCard(view: BaseViewHolder, from: AnimatorSet, to: AnimatorSet, down: Boolean) {
        val pic = view.getView<ImageView>(R.id.a0f)
        val backName = view.getView<View>(R.id.li)
        // The camera distance scales with screen density so the 3D rotation keeps a similar
        // perspective across screens.
        var scale: Float = mContext.resources.displayMetrics.density * 16000
        backName.cameraDistance = scale
        pic.cameraDistance = scale
        // When down is true, `from` animates the picture and `to` the back view. Otherwise the
        // targets swap, so one animator pair plays the flip in both directions. Each 1000 ms flip
        // ends before the next 2000 ms message.
        from.setTarget(if(down) pic else backName)
        to.setTarget(if(down) backName else pic)
        from.duration = 1000
        to.duration = 1000
        from.start()
        to.start()
    }
}
