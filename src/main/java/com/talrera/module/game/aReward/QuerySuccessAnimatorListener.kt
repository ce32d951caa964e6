/*
 * Shows the prize result dialog when an animation ends, built from the activity's current reward
 * info and the prize bean passed in.
 */
package com.talrera.module.game.aReward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.talrera.bean.ARewardInfoEntity
import com.talrera.module.game.aReward.dialog.ARewardResultDialog

/**
 * 动画结束后展示结果弹窗listener
 */
class QuerySuccessAnimatorListener(
    private val activity: ARewardDetailsActivity,
    private val bean: ARewardInfoEntity.PrizeInfoBean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Without loaded reward info no result dialog is shown.
        activity.aRewardInfo?.let {
            ARewardResultDialog.newInstance(it, bean).showAllowingLoss(activity.supportFragmentManager, "")
        }
    }
}
