/*
 * Shows a dialog that renders an HTML rule string as scrollable text and closes when its root view
 * or close button is tapped. The rule comes in through the constructor, not the arguments. It is
 * saved to and restored from instance state under "rule", because re-creation uses the no-argument
 * constructor that the default value provides.
 */
package com.talrera.module.game.buildWalls

import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.leyi.manghe.R
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.WallRuleDialogBinding

class WallRuleDialog(var rule: String = "") : CompatDialogK<WallRuleDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(rule: String) =
            WallRuleDialog(rule).apply {
                // The bundle stays empty; the rule is not carried in the arguments.
                arguments = Bundle().apply { }
            }
    }

    private fun dismissOnRootClick(v : View) {
        dismiss()
    }

    private fun dismissOnCloseClick(v: View) {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewBinding.ggqTcBj.text = Html.fromHtml(rule)

        // This lets the text scroll on its own when the rule is longer than the view.
        viewBinding.ggqTcBj.movementMethod = ScrollingMovementMethod.getInstance()

        view?.let {
            it.setOnClickListener(this::dismissOnRootClick)
        }

        viewBinding.close.setOnClickListener(this::dismissOnCloseClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onActivityCreated, so a restored rule is already in place when the text is
        // set.
        savedInstanceState?.getString("rule")?.let { rule = it }
        setStyle(STYLE_NO_TITLE, R.style.g5)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("rule", rule)
    }
}
