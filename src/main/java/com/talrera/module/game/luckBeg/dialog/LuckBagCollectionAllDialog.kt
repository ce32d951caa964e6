/*
 * Shows a goods item's picture and name, plays a drop-and-spin reveal of the card, and only then
 * shows the button row. The goods field is set only by newInstance and never put into the
 * arguments Bundle, so a recreated instance finds it unset and dismisses itself. onCreateView
 * fills the views, moves the animated container and posts the animation. The close and again
 * buttons both just dismiss, while exchangeGold is a separate network action.
 */
package com.talrera.module.game.luckBeg.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.bean.GoodsVos
import com.talrera.module.app.App
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.DialogLuckBagCollectionAllBinding

class LuckBagCollectionAllDialog : ExposedDialogFragment() {

    lateinit var inflate: DialogLuckBagCollectionAllBinding
    lateinit var goods: GoodsVos

    companion object {
        @JvmStatic
        fun newInstance(goods: GoodsVos) =
            LuckBagCollectionAllDialog().apply {
                this.goods = goods
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g5)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inflate = DialogLuckBagCollectionAllBinding.inflate(LayoutInflater.from(context))
        // Reading the lateinit field while unset would throw, so the dialog closes at once and
        // returns the bare layout.
        if (!::goods.isInitialized) {
            dismissAllowingStateLoss()
            return inflate.root
        }

        ImageUtil.loadImg(inflate.ivImage, goods.pic)
        inflate.tvLuckName.text = goods.name

        inflate.consButton.visibility(false)
        // In ConstraintLayout, 0 is the parent id and -1 means unset. The container's bottom is
        // pinned to the parent's top, so it starts just above the visible area.
        val param = inflate.consAnimation.layoutParams as ConstraintLayout.LayoutParams
        param.bottomToTop = 0
        param.topToTop = -1
        param.bottomToBottom = -1
        // Posted so that ivBg1.bottom has been measured by the time the animation reads it.
        inflate.consAnimation.post {
            playOpenAnimation(inflate)
        }


        // 再来一次
        inflate.tvAgain.setOnClickListener {
            dismissAllowingStateLoss()
        }
        inflate.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        return inflate.root
    }

    private fun playOpenAnimation(binding: DialogLuckBagCollectionAllBinding) {
        // A large camera distance keeps the Y-axis rotation from being distorted or clipped by
        // perspective.
        val scale = resources.displayMetrics.density * 16000
        binding.consAnimation.cameraDistance = scale
        // Slides down by ivBg1's bottom edge in its parent's coordinates while turning once. For
        // example, a bottom of 800 gives an 800 px drop over 1000 ms.
        val translationY = ObjectAnimator.ofFloat(binding.consAnimation, "translationY", 0.0f, binding.ivBg1.bottom.toFloat())
        val rotationY = ObjectAnimator.ofFloat(binding.consAnimation, "rotationY", 0.0f, 360f)
        AnimatorSet().apply {
            playTogether(translationY, rotationY)
            duration = 1000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.consButton.visibility(true)
                }
            })
            start()
        }
    }

    fun exchangeGold(id: String) {
        App
                .economicRetrofit
                .create(IMainMVP.Model::class.java)
                .exchangeGold(id)
                .enqueue(NetCallback { entity, _ ->
                    if (entity != null) {
                        // A null response is ignored. Code 200 confirms and closes the dialog, and
                        // any other code shows the server's message and leaves the dialog open.
                        if (entity.code == 200) {
                            ToastUtil.showToast(context, "兑换成功")
                            dismissAllowingStateLoss()
                        } else {
                            ToastUtil.showToast(context, entity.msg)
                        }
                    }
                })
    }
}
