/*
 * Shows a rule text, passed as an HTML string, in a scrollable, title-less dialog fragment.
 * newInstance puts the string in the arguments bundle and in the field. onCreate reads it back
 * from the bundle so it survives fragment recreation, and onViewCreated renders it.
 */
package com.talrera.module.game.PPLe.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.leyi.manghe.R
import com.talrera.module.base.CompatDialogK
import com.talrera.util.LogUtil
import com.talrera.voicebroadcast.databinding.DialogPpLeRuleBinding

/**
 * 玩法说明弹窗
 */
class PPLeRuleDialog : CompatDialogK<DialogPpLeRuleBinding>() {

    var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
        // If the arguments or the key are missing, the current field value is kept.
        content = arguments?.getString("content") ?: content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            LogUtil.i("加载的规则：$content")
            // The flag-taking fromHtml overload exists only from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvRule.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvRule.text = Html.fromHtml(content)
            }
            // Lets the TextView scroll long rules on its own.
            tvRule.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // A tap outside the dialog dismisses it.
        setCanceledOnTouchOutside(true)
    }

    companion object {
        fun newInstance(content: String): PPLeRuleDialog {
            val args = Bundle()
            args.putString("content", content)
            val dialog = PPLeRuleDialog()
            dialog.arguments = args
            dialog.content = content
            return dialog
        }
    }
}
