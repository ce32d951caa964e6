/*
 * A dialog fragment that shows one text passed through newInstance. It closes itself when a
 * matching event arrives on the default EventBus.
 */
package com.talrera.module.main

import android.os.Bundle
import android.view.View
import com.leyi.manghe.R
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.FrPermissionFloatBinding
import de.greenrobot.event.EventBus

class PermissionFloatDialog : CompatDialogK<FrPermissionFloatBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(content: String): PermissionFloatDialog {
            val args = Bundle()
            args.putString("content", content)
            val fragment = PermissionFloatDialog()
            fragment.arguments = args
            // content is kept in the arguments bundle as well as in this field, so a dialog
            // recreated by the system shows the same text.
            fragment.content = content
            return fragment
        }
    }

    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fx)
        // The arguments take priority over the field. If neither is set, content stays null.
        content = arguments?.getString("content") ?: content
        // Registration here is paired with unregister in onDestroy, so the bus keeps no reference
        // after the fragment is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Only an event whose what is 2065 has an effect. dismissAllowingStateLoss lets the dialog
     * close even after its state has been saved.
     */
    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            2065 -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.stTips.text = content
    }

}
