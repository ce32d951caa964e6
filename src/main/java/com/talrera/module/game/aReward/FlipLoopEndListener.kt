/*
 * Keeps the card flip repeating: when the last flip step ends it sends message 0 to the work
 * handler, but only while the activity's animationLoop flag is set.
 */
package com.talrera.module.game.aReward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 翻页结束listener
 */
class FlipLoopEndListener(private val activity: ARewardDetailsActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (activity.animationLoop) {
            activity.workHandler.sendEmptyMessage(0)
        }
    }
}
