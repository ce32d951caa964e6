/*
 * Asks the user to confirm a choice about a queued or selected product, showing its image and
 * name. The Parameter given to newInstance travels in the arguments Bundle. Its from value picks
 * the wording: 2 and 3 ask whether to switch to this product, and any other value asks whether to
 * give up the purchase. A click on either button reports to the registered OnClickListener and
 * then dismisses the dialog.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.module.main.TopicHomeFragment
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogARewardQueueInfoBinding
import java.io.Serializable

class ARewardQueueInfoDialog : ExposedDialogFragment(), View.OnClickListener {

    lateinit var inflate: DialogARewardQueueInfoBinding
    lateinit var parameter: Parameter
    /**
     * Not kept in the arguments, so a recreated dialog has it null until the caller sets it again.
     * While it is null, a click only dismisses.
     */
    var onclick: OnClickListener? = null

    var fragment: TopicHomeFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(parameter: Parameter): ARewardQueueInfoDialog {
            val args = Bundle()
            val fragment = ARewardQueueInfoDialog()
            args.putSerializable("parameter", parameter)
            fragment.arguments = args
            return fragment
        }
    }

    data class Parameter(
        val from: Int,
        val image: String,
        val name: String
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            setStyle(STYLE_NO_TITLE, R.style.g5)
            parameter = it.getSerializable("parameter") as Parameter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflate = DialogARewardQueueInfoBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(inflate) {
            // Without arguments, onCreate never sets parameter, so the dialog closes at once
            // instead of reading an uninitialized lateinit.
            if (!this@ARewardQueueInfoDialog::parameter.isInitialized) {
                dismissAllowingStateLoss()
                return
            }

            val parameter = this@ARewardQueueInfoDialog.parameter
            negative.setOnClickListener(this@ARewardQueueInfoDialog)
            positive.setOnClickListener(this@ARewardQueueInfoDialog)

            if (parameter.from == 2) {
                title.text = "您正在排队${parameter.name}(商品)\n确定更换为排队此商品吗？"
                positive.text = "确定"
                negative.text = "取消"

            } else if (parameter.from == 3) {
                title.text = "您正在排队${parameter.name}(商品)\n确定更换为此商品吗？"
                positive.text = "确定"
                negative.text = "取消"
            } else {
                title.text = "您正在选购该一番赏商品\n确定放弃购买并退出？"
                positive.text = "再看看"
                negative.text = "退出"
            }
            ImageUtil.loadImg(ivImage, parameter.image)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ahd -> {
                onclick?.onClick(1, parameter.from)
            }
            R.id.af7 -> {
                onclick?.onClick(0, parameter.from)
            }
        }
        // Runs for every click, including ids that neither branch matches.
        dismissAllowingStateLoss()
    }

    /**
     * btn is 1 for the view with id ahd and 0 for af7. from echoes Parameter.from, so one listener
     * can tell which wording the user answered.
     */
    interface OnClickListener {
        fun onClick(btn: Int, from: Int)
    }
}
