/*
 * Closes the timeout dialog for whichever button is selected; a null dialog is ignored.
 */
package com.talrera.module.game.aReward

import com.talrera.util.DialogUtils
import com.talrera.view.dialog.EasyDialog

/**
 * 时间到对话框点击事件
 */
class TimeOutDialogSelect : DialogUtils.IDialogSelect {
    override fun onSelected(dialog: EasyDialog?, index: Int) {
        dialog?.dismissDialog()
    }
}
