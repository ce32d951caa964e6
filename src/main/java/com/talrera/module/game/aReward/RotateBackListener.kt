/*
 * Third step of the flip chain. Once the card has turned edge-on, it hides the card, sets the back
 * image to -270 degrees and turns it a further -90 to -360, which faces the viewer. It then hands
 * off to FlipLoopEndListener, which decides whether to loop again.
 */
package com.talrera.module.game.aReward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.LinearInterpolator
import com.talrera.voicebroadcast.databinding.ActivityARewardDetailsNewBinding

/**
 * 翻转卡片listener
 */
class RotateBackListener(
    private val binding: ActivityARewardDetailsNewBinding,
    private val activity: ARewardDetailsActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.ivBack.alpha = 1f
        binding.consCard.alpha = 0f
        binding.ivBack.rotationY = -270f
        // The card image is refreshed while the card is hidden, so the change is not seen
        // mid-turn.
        activity.refreshCardImage()
        binding.ivBack.animate().rotationYBy(-90f).setDuration(
            activity.ANIMATIONTIME
        )
            .setInterpolator(LinearInterpolator())
            .setListener(FlipLoopEndListener(activity)).start()
    }
}
