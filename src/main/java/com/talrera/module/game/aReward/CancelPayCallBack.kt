/*
 * Handles the server reply to an order cancellation. On code 200 it logs the order id and stops
 * the pay dialog's countdown; any other code shows the server message.
 */
package com.talrera.module.game.aReward

import com.talrera.bean.BaseEntity
import com.talrera.module.base.BaseCallBack
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil

/**
 * 取消支付
 */
class CancelPayCallBack(private val orderId: String, private val activity: ARewardDetailsActivity) : BaseCallBack<BaseEntity<*>?> {
    override fun onResult(entity: BaseEntity<*>?, index: Int) {
        // A null reply is ignored, so the pay dialog and its countdown are left as they were.
        if (entity == null) {
            return
        }
        if (entity.code == 200) {
            LogUtil.i("一番赏-商品详情：取消订单成功-$orderId", true)
            activity.aRewardPayDialog?.cancelDownTime()
        } else {
            ToastUtil.showToast(activity, entity.msg)
        }
    }
}
