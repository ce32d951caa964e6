/*
 * Starts the card flip animation for every message handled on the given looper, whatever the
 * message's what value.
 */
package com.talrera.module.game.aReward

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 翻页handler
 */
class WorkHandler(private val activity: ARewardDetailsActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        activity.startFlipAnimation()
    }
}
