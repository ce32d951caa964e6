/*
 * Counts an ARewardPayDialog's payment window down in whole seconds, writing "(Ns)" into its
 * tvDownText. On finish it shows the host's timeout dialog, hides the label and dismisses the
 * dialog.
 */
package com.talrera.module.game.aReward.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import com.talrera.module.game.aReward.ARewardDetailsActivity

@SuppressLint("SetTextI18n")
class ARewardPayCountDownTimer protected constructor(millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {
    /**
     * Must be set before start(), because both callbacks read it.
     */
    lateinit var dialog: ARewardPayDialog
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 59999 ms shows as 59s.
        val second: Long = millisUntilFinished / 1000
        dialog.viewBinding.tvDownText.text = "($second" + "s)"
    }

    override fun onFinish() {
        val viewBinding = dialog.viewBinding
        if (dialog.activity is ARewardDetailsActivity)
            (dialog.activity as ARewardDetailsActivity).showTimeOutDialog(dialog.payEntity.count)
        viewBinding.tvDownText.visibility = View.GONE
        dialog.dismissAllowingStateLoss()
    }
}
