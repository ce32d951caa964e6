/*
 * Shows the details of one TurnDiscInfoEntity.ListBean passed in serialized form: its name, image,
 * pre-sale markers and a type label. newInstance puts the bean in the Bundle and onCreate
 * deserializes it. onViewCreated then fills the views from the bean, or dismisses at once if the
 * bean was never set.
 */
package com.talrera.module.common

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.bean.TurnDiscInfoEntity
import com.talrera.constant.setShow
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogTurnDiscDetailsBinding

class TurnDiscDetailsDialog : ExposedDialogFragment(), View.OnClickListener {
    lateinit var bean: TurnDiscInfoEntity.ListBean
    lateinit var inflate: DialogTurnDiscDetailsBinding

    companion object {
        fun newInstance(bean: TurnDiscInfoEntity.ListBean): TurnDiscDetailsDialog {
            val args = Bundle()
            args.putSerializable("bean", bean)
            val fragment = TurnDiscDetailsDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
        // Without arguments, bean stays uninitialized, and a stored value of another type makes
        // the cast throw.
        arguments?.apply {
            bean = getSerializable("bean") as TurnDiscInfoEntity.ListBean
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = DialogTurnDiscDetailsBinding.inflate(inflater)
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCanceledOnTouchOutside(true)
        // Reading an uninitialized lateinit would throw, so the dialog closes here instead of
        // drawing empty views.
        if (!this::bean.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        inflate.ivClose.setOnClickListener(this)
        bean.let {
            inflate.tvName.text = it.seriesName

            ImageUtil.loadImg(inflate.ivImage, it.pic)
            inflate.tvPersale setShow (it.isPerSale == 1)
            // The description line needs both the pre-sale flag equal to 1 and a non-empty
            // perSaleDesc, but its text is set in every case.
            inflate.tvPersaleText setShow (it.isPerSale == 1 && !TextUtils.isEmpty(it.perSaleDesc))
            inflate.tvPersaleText.text = it.perSaleDesc

            // A type of "series" picks the first label, and any other value, including null, picks
            // the second.
            val type = if (TextUtils.equals(it.type, "series")) "随机款" else "指定款"
            inflate.tvType.text = type

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.a1o -> dismissAllowingStateLoss()
        }
    }
}
