/*
 * Shows a dialog with two click actions, chosen by view id in onClick. On id b92 it fills the
 * placeholder in AppConfig.newPeopleTask with "0", opens the resulting address in WebViewActivity
 * and closes. On id a1o it only closes. newInstance attaches an empty argument Bundle, which
 * onCreate needs before it applies the style, and onViewCreated sends clicks from both views to
 * the one onClick.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.module.app.AppConfig
import com.talrera.module.main.TopicHomeFragment
import com.talrera.module.main.WebViewActivity
import com.talrera.voicebroadcast.databinding.DialogNewAreaReductionBinding
import kotlin.jvm.JvmStatic

class NewcomerAreaDialog : ExposedDialogFragment(), View.OnClickListener {
    lateinit var inflate: DialogNewAreaReductionBinding

    var fragment: TopicHomeFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(): NewcomerAreaDialog {
            val fragment = NewcomerAreaDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set only when arguments exist, so a dialog built through newInstance gets
        // it and one built with the bare constructor does not.
        arguments?.let {
            setStyle(STYLE_NO_TITLE, R.style.g5)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = DialogNewAreaReductionBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.tvOk.setOnClickListener(this)
        inflate.ivClose.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.b92 -> {
                val url = String.format(AppConfig.newPeopleTask, "0")
                WebViewActivity.toWebView(context, url)
                // Dismissal comes after the web view is launched, and the state-loss variant does
                // not throw if the host has already saved its state.
                dismissAllowingStateLoss()
            }
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
        }
    }

}
