/*
 * Shows a dialog with two click actions, chosen by view id in onClick. On id b92 it starts
 * CheckInActivity with true and then closes, and on id a1o it only closes. newInstance attaches an
 * empty Bundle so that onCreate applies the style, and onViewCreated sends clicks from both views
 * to onClick.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.module.checkIn.CheckInActivity
import com.talrera.voicebroadcast.databinding.DialogSignBinding
import kotlin.jvm.JvmStatic

class SignDialog : ExposedDialogFragment(), View.OnClickListener {
    lateinit var inflate: DialogSignBinding

    companion object {
        @JvmStatic
        fun newInstance(): SignDialog {
            val fragment = SignDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            setStyle(STYLE_NO_TITLE, R.style.g5)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = DialogSignBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.tvOk.setOnClickListener(this)
        inflate.ivClose.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Any other id matches no branch, so the click does nothing.
        when (view?.id) {
            R.id.b92 -> {
                // The activity is started only while the fragment has a host activity, but the
                // dialog is dismissed either way.
                activity?.let {
                    CheckInActivity.start(it, true)
                }
                dismissAllowingStateLoss()
            }
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
