/*
 * Handles the join-queue dialog buttons: button 1 joins the queue for the current reward info's id
 * and group, and any other button closes the dialog.
 */
package com.talrera.module.game.aReward

import com.talrera.module.common.ARewardQueueInfoDialog

/**
 * 加入排队弹窗点击事件
 */
class JoinQueueClickListener(
    private val activity: ARewardDetailsActivity,
    private val dialog: ARewardQueueInfoDialog
) : ARewardQueueInfoDialog.OnClickListener {
    override fun onClick(which: Int, index: Int) {
        if (which == 1) {
            // If the reward info has not loaded yet, pressing button 1 does nothing and the dialog
            // stays open.
            activity.aRewardInfo?.let {
                activity.joinQueue(it.id, it.group, 1)
            }
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }
}
