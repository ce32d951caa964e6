/*
 * Handles the reply to leaving the queue. On code 200 it either re-requests queue info for the
 * stored id and group or closes the activity, chosen by refreshQueue; any other code shows the
 * server message.
 */
package com.talrera.module.game.aReward

import com.talrera.bean.BaseEntity
import com.talrera.module.base.BaseCallBack
import com.talrera.util.ToastUtil

/**
 * 取消排队回调
 */
class CancelPlayCallBack(
    private val refreshQueue: Boolean,
    private val activity: ARewardDetailsActivity,
    private val id: Int,
    private val group: Int
) : BaseCallBack<BaseEntity<*>?> {
    override fun onResult(entity: BaseEntity<*>?, index: Int) {
        // A null reply does nothing, so the activity stays open.
        if (entity == null) {
            return
        }
        if (entity.code == 200) {
            if (refreshQueue) {
                activity.requestQueueInfo(id, group)
            } else {
                activity.finish()
            }
        } else {
            ToastUtil.showToast(activity, entity.msg)
        }
    }
}
