/*
 * Counts down the buyer's queue time in one-second ticks, showing the seconds left and posting
 * each value on EventBus for other screens. When time runs out it closes the queue dialog,
 * restores the remaining-stock label, tells the user, and cancels the queue place through the
 * activity.
 */
package com.talrera.module.game.aReward

import android.os.CountDownTimer
import android.text.TextUtils
import com.talrera.bean.ARewardCountDownEntity
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.ActivityARewardDetailsNewBinding
import de.greenrobot.event.EventBus

/**
 * 排队倒计时实现类
 */
class CountDownTimerImpl(
    private val binding: ActivityARewardDetailsNewBinding,
    private val activity: ARewardDetailsActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4,999 ms left shows as "4s".
        val time = millisUntilFinished / 1000
        binding.tvCountdown.setRightText("${time}s")
        EventBus.getDefault().post(ARewardCountDownEntity(time))
    }

    override fun onFinish() {
        activity.queueInfoDialog?.dismissAllowingStateLoss()
        activity.aRewardInfo?.let {
            binding.tvCountdown.setLeftText("剩余数量" + it.prizeSurplusNum + "/" + it.prizeTotalNum)
            binding.tvCountdown.setRightText(" ")
        }
        // A non-empty order id means an order was already placed, so the timeout dialog is shown
        // instead of a plain toast.
        if (!TextUtils.isEmpty(activity.mOrderId)) {
            activity.showTimeOutDialog(0)
        } else {
            ToastUtil.showToastLong(activity, "购买时间已结束")
        }
        activity.cancelPlay(activity.aRewardEntity.id, activity.aRewardEntity.suiteId, true, 1)
    }
}
