/*
 * Handles the confirm button of the queue dialog. Button 1 sends a queue-play request for the
 * draw's id and group with the account's sid, and NetCallback routes the reply to
 * QueuePlayCallBack. Other buttons do nothing here, and the dialog is not closed.
 */
package com.talrera.module.game.aReward

import com.talrera.bean.ARewardInfoEntity
import com.talrera.module.app.App
import com.talrera.module.common.ARewardQueueInfoDialog
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback

/**
 * 排队弹窗确认点击事件
 */
class QueuePlayConfirmListener(
    private val drawInfo: ARewardInfoEntity.DrawInfoBean,
    private val firstCount: Int,
    private val secondCount: Int,
    private val activity: ARewardDetailsActivity
) : ARewardQueueInfoDialog.OnClickListener {
    override fun onClick(which: Int, index: Int) {
        if (which == 1) {
            // The two counts are not used here; they are passed on to QueuePlayCallBack, which
            // picks the smaller one.
            App.actRetrofit.create(IMainMVP.Model::class.java)
                .requestQueuePlay(App.myAccount.data.sid, drawInfo.id, drawInfo.group, 0, 1)
                .enqueue(
                    NetCallback(
                        QueuePlayCallBack(
                            firstCount, secondCount,
                            activity, drawInfo
                        )
                    )
                )
        }
    }
}
