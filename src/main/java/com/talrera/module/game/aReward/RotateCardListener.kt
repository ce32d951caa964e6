/*
 * Second step of the flip chain. After the card has turned to face the viewer at 0 degrees, it
 * turns it another -90 degrees to edge-on and hands off to RotateBackListener. Like the other
 * steps, it uses the activity's ANIMATIONTIME and a linear interpolator.
 */
package com.talrera.module.game.aReward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.LinearInterpolator
import com.talrera.voicebroadcast.databinding.ActivityARewardDetailsNewBinding

/**
 * 旋转rotateCard listener
 */
class RotateCardListener(
    private val binding: ActivityARewardDetailsNewBinding,
    private val activity: ARewardDetailsActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.consCard.animate().rotationYBy(-90f).setDuration(
            activity.ANIMATIONTIME
        )
            .setInterpolator(LinearInterpolator())
            .setListener(RotateBackListener(binding, activity)).start()
    }
}
