/*
 * Shows a first-order reduction offer. The confirm branch opens the AppConfig.firstOrderReduction
 * address in WebViewActivity and closes the dialog; the close branch only dismisses. The empty
 * arguments Bundle from newInstance is what lets onCreate apply the no-title dialog style.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.ExposedDialogFragment

import com.leyi.manghe.R
import com.talrera.module.app.AppConfig
import com.talrera.module.main.WebViewActivity
import com.talrera.voicebroadcast.databinding.DialogFirstOrderReductionBinding

class FirstOrderReductionDialog : ExposedDialogFragment(), View.OnClickListener {
    lateinit var inflate: DialogFirstOrderReductionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = DialogFirstOrderReductionBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.tvOk.setOnClickListener(this)
        inflate.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.b92 -> {
                // 点击了确定，打开首单立减网页
                WebViewActivity.toWebView(context, AppConfig.firstOrderReduction)
                dismissAllowingStateLoss()
            }
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = FirstOrderReductionDialog().apply {
            arguments = Bundle()
        }
    }
}
