/*
 * Applies the reward detail reply to the activity. It hides the loading indicator if the caller
 * showed one and always refreshes the gold balance. On code 200 it fills the prize adapter and
 * card image list, shows sold-out or requests queue info, updates the header, loads scraping
 * records and builds the probability rule text. Any other code shows the message and closes the
 * activity, and a null reply stops after the first two steps.
 */
package com.talrera.module.game.aReward

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.bean.ARewardInfoEntity
import com.talrera.bean.BaseEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.ActivityARewardDetailsNewBinding

/**
 * 详情请求数据回调
 */
class RequestDataCallBack(
    private val showLoading: Boolean,
    private val activity: ARewardDetailsActivity,
    private val headIndex: Int
) : BaseCallBack<BaseEntity<ARewardInfoEntity?>?> {
    override fun onResult(
        entity: BaseEntity<ARewardInfoEntity?>?,
        index: Int
    ) {
        // The indicator is dismissed only when showLoading says this request showed one.
        if (showLoading) {
            activity.dismissLoadingProgress()
        }
        activity.myBean
        // The gold balance is refetched on every reply, including failures and null replies.
        activity.fetchMyGold()
        if (entity != null) {
            if (entity.code == 200) {
                activity.adapter.setNewData(entity.data!!.prizeInfo)
                // The adapter gets both the prize list and the draw's total prize count.
                activity.adapter.totalNum = entity.data!!.drawInfo.prizeTotalNum
                entity.data?.let {
                    val prizeInfo: List<ARewardInfoEntity.PrizeInfoBean?>? = it.prizeInfo
                    if (prizeInfo != null && prizeInfo.isNotEmpty()) {
                        for (bean in it.prizeInfo!!) {
                            // Beans are appended, so entries already in cardImage are kept.
                            activity.cardImage.add(bean)
                        }
                    }
                    // Without a view binding the rest of this let block is skipped, but the steps
                    // after the block still run.
                    val binding: ActivityARewardDetailsNewBinding =
                        activity.viewBinding ?: return@let
                    it.drawInfo?.let { bean ->
                        if (bean.prizeSurplusNum <= 0) {
                            binding.consBottomBg.visibility = View.GONE
                            binding.consQueue.visibility = View.GONE
                            binding.consSoldOut.visibility = View.VISIBLE
                        } else {
                            activity.requestQueueInfo(it.drawInfo!!.id, bean.group)
                        }
                        // The label shows remaining over total, for example 3/10, and the right
                        // text is blanked.
                        binding.tvCountdown.setLeftText("剩余数量" + bean.prizeSurplusNum + "/" + bean.prizeTotalNum)
                        binding.tvCountdown.setRightText(" ")
                    }
                }
                activity.recovery = entity.data!!.recovery
                activity.updateheadView(entity.data!!.drawInfo, headIndex)
                // Scraping records load only when aRewardInfo is set, using its group.
                activity.aRewardInfo?.let {
                    activity.loadScrapingRecords(it.group)
                }
                activity.viewBinding?.let { binding ->
                    activity.prizeTotalNum = entity.data!!.drawInfo.prizeTotalNum
                    val stringBuffer = StringBuffer()
                    // The spacer height is set to 90 dp in pixels. The params are reassigned after
                    // the loop so the view picks up the change.
                    val layoutParams = binding.viewBlank.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = App.dip2px(90f)
                    for (bean in entity.data!!.prizeInfo) {
                        // First and Last prizes are left out of the rule text, compared
                        // case-insensitively.
                        if (!TextUtils.equals(
                                bean!!.prizeType.toLowerCase(),
                                "First".toLowerCase()
                            )
                            && !TextUtils.equals(
                                bean.prizeType.toLowerCase(),
                                "Last".toLowerCase()
                            )
                        ) {
                            // Each other prize adds text such as "A赏概率为5%，", so the rule text ends
                            // with a trailing comma.
                            val result =
                                bean.prizeType + "赏概率为" + bean.probability + "%，"
                            stringBuffer.append(result)
                        }
                    }
                    binding.tvRule.text = stringBuffer.toString()
                    binding.viewBlank.layoutParams = layoutParams
                }
            } else {
                ToastUtil.showToast(activity, entity.msg)
                activity.finish()
            }
        }
    }
}
