/*
 * Shows a prompt to turn on push notifications. The confirm branch opens the permission settings
 * screen through XXPermissions with request code CheckInActivity.pushCode, so the result comes
 * back to the hosting activity, and then dismisses. The close branch only dismisses.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.ExposedDialogFragment

import com.hjq.permissions.XXPermissions
import com.leyi.manghe.R
import com.talrera.module.checkIn.CheckInActivity
import com.talrera.voicebroadcast.databinding.DialogCommonPushBinding

class CommonPushDialog : ExposedDialogFragment(), View.OnClickListener {
    lateinit var inflate: DialogCommonPushBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set only when arguments exist, which is why newInstance attaches an empty
        // Bundle.
        arguments?.let {
            setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = DialogCommonPushBinding.inflate(LayoutInflater.from(context))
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
                // 点击了确定，跳转系统设置页面
                val list = mutableListOf("android.permission.NOTIFICATION_SERVICE")
                // If the fragment is no longer attached, it neither opens settings nor dismisses.
                activity?.let {
                    XXPermissions.startPermissionActivity(it, list, CheckInActivity.pushCode)
                    dismissAllowingStateLoss()
                }
            }
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CommonPushDialog().apply {
            arguments = Bundle()
        }
    }

}
