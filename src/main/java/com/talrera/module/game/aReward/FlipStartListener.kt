/*
 * Starts the card flip chain. When the opening animation ends it hides the back image, shows the
 * card and turns it from 90 to 0 degrees, then hands off to RotateCardListener, which turns it
 * away again.
 */
package com.talrera.module.game.aReward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.LinearInterpolator
import com.talrera.voicebroadcast.databinding.ActivityARewardDetailsNewBinding

/**
 * 启动翻页listener
 */
class FlipStartListener(
    private val binding: ActivityARewardDetailsNewBinding,
    private val activity: ARewardDetailsActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.ivBack.alpha = 0f
        binding.consCard.alpha = 1f
        // At 90 degrees the card is edge-on, so it appears to turn in from the side rather than
        // pop into view.
        binding.consCard.rotationY = 90f
        binding.consCard.animate().rotationYBy(-90f).setDuration(
            activity.ANIMATIONTIME
        )
            .setInterpolator(LinearInterpolator())
            .setListener(RotateCardListener(binding, activity)).start()
    }
}
