/*
 * Shows a dialog with a probability value passed in through arguments and a free-shipping line
 * that starts from built-in numbers and is then replaced by values from the server. newInstance
 * stores the probability in the Bundle and onCreate reads it back. onViewCreated fills the views,
 * writes the default line and starts freeShippingConfig, whose callback overwrites that line if
 * the reply is usable.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.bean.FreeShippingEntity
import com.talrera.module.app.App
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.voicebroadcast.databinding.DialogProbabilityBinding
import kotlin.jvm.JvmStatic

class ProbabilityDialog : ExposedDialogFragment(), View.OnClickListener {
    lateinit var inflate: DialogProbabilityBinding

    var probability = ""

    companion object {
        @JvmStatic
        fun newInstance(probability: String): ProbabilityDialog {
            val fragment = ProbabilityDialog()
            val args = Bundle()
            args.putString("probability", probability)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            setStyle(STYLE_NO_TITLE, R.style.g5)
            // A missing key reads as an empty string, and then the probability view keeps the text
            // from its layout.
            probability = it.getString("probability", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inflate = DialogProbabilityBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.tvOk.setOnClickListener(this)
        inflate.tvProbabilityText.visibility = View.VISIBLE
        inflate.tvProbability.visibility = View.VISIBLE
        if (!probability.isNullOrEmpty()) {
            inflate.tvProbability.text = probability
        }

        // This is the default line, which stays until the request returns, or for good if the
        // request fails.
        val sb = getString(R.string.t3, "3", "100")
        inflate.tvFreePost.text = sb
        freeShippingConfig()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.b92 -> {
                dismissAllowingStateLoss()
            }
        }
    }

    fun freeShippingConfig() {
        val model = App.retrofit.create(IMainMVP.Model::class.java)
        val call = model.freeShippingConfig(App.myAccount.data.sid)
        call.enqueue(NetCallback { baseEntity, _ ->
            baseEntity?.let {
                val data = baseEntity.data as? FreeShippingEntity
                // The text is updated only when the code is 200, the data is a FreeShippingEntity
                // and the fragment is still added, because getString needs an attached context.
                if (baseEntity.code == 200 && data != null && isAdded) {
                    // Server values of zero or below fall back to defaults: freeShippingNum 0
                    // shows 3, and mallFreeAmount 0 becomes 100.00, which formats as "100.0".
                    val freeShippingNum = if (data.freeShippingNum > 0) {
                        data.freeShippingNum
                    } else {
                        3
                    }
                    val mallFreeAmount = if (data.mallFreeAmount > 0) {
                        data.mallFreeAmount
                    } else {
                        100.00
                    }
                    val tv = getString(R.string.t3, freeShippingNum.toString(), mallFreeAmount.toString())
                    inflate.tvFreePost.text = tv
                }
            }
        })
    }
}
