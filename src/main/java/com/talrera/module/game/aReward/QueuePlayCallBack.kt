/*
 * Handles the reply to a queue request. Success stores the lock, opens the pay dialog and starts
 * the countdown; code 9080 re-requests queue info for the draw; any other code shows the server
 * message.
 */
package com.talrera.module.game.aReward

import com.talrera.bean.ARewardInfoEntity
import com.talrera.bean.BaseEntity
import com.talrera.bean.QueuePlayEntity
import com.talrera.module.base.BaseCallBack
import com.talrera.util.ToastUtil

/**
 * 请求排队回调
 */
class QueuePlayCallBack(
    private val firstCount: Int,
    private val secondCount: Int,
    private val activity: ARewardDetailsActivity,
    private val drawInfo: ARewardInfoEntity.DrawInfoBean
) : BaseCallBack<BaseEntity<QueuePlayEntity>?> {
    override fun onResult(entity: BaseEntity<QueuePlayEntity>?, index: Int) {
        if (entity == null) {
            return
        }
        when (entity.code) {
            200 -> {
                // The pay dialog gets the smaller of the two counts; for example, 5 and 3 give 3.
                val totalCount = firstCount.coerceAtMost(secondCount)
                activity.actLock = entity.data.actLock
                activity.showPayDialogWithCount(totalCount)
                // The timer length comes from the ttl field of the reply.
                activity.startCountDownTimer(entity.data.ttl)
            }
            // For 9080 no message is shown; the queue info is fetched again for this draw's id and
            // group instead.
            9080 -> {
                activity.requestQueueInfo(drawInfo.id, drawInfo.group)
            }
            else -> {
                ToastUtil.showToast(activity, entity.msg)
            }
        }
    }
}
