/*
 * Runs an Alipay payment on its own thread, handing the order string and the activity's handler to
 * HandlerAlipay with request code 21.
 */
package com.talrera.module.game.aReward

import com.talrera.util.HandlerAlipay

/**
 * 支付宝支付
 */
class AliPayPayThread(private val payInfo: String, private val activity: ARewardDetailsActivity) : Thread() {
    override fun run() {
        // Single quotes are swapped for double quotes, so {'a':'b'} is passed on as {"a":"b"}.
        val orderString = payInfo.replace("'", "\"")
        HandlerAlipay.payByAli(activity, orderString, activity.mHandler, 21)
    }
}
