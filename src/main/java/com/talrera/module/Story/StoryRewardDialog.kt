/*
 * Plays a reward reveal inside a dialog. A reward image flies in from a given point while growing,
 * spins, and shrinks away, and then the panel with the award picture and the "name xN" text pops
 * in. newInstance packs the story id, the start point and the SingleStoryEntity into arguments.
 * onCreate copies them into fields, onCreateView inflates the binding, and onViewCreated fills the
 * panel and chains the animations. Tapping tvClick closes the dialog.
 */
package com.talrera.module.Story

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.fragment.app.ExposedDialogFragment

import com.leyi.manghe.R
import com.talrera.bean.SingleStoryEntity
import com.talrera.module.app.App
import com.talrera.util.image.ImageUtil
import com.talrera.view.CustomRotateAnim
import com.talrera.voicebroadcast.databinding.DialogRewardStoryBinding

class StoryRewardDialog : ExposedDialogFragment(), View.OnClickListener {
    var mStoryId = 0
    /**
     * The start point of the fly-in, measured against App.screen_width and App.screen_height.
     */
    var viewX = 0f
    var viewY = 0f
    var data: SingleStoryEntity? = null
    lateinit var inflate: DialogRewardStoryBinding
    /**
     * Used for the fly-in, the shrink and the panel pop-in; the spin between them takes 800 ms.
     */
    val animationTime: Long = 500

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.b0p -> {
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mStoryId = getInt("storyId")
            viewX = getFloat("viewX")
            viewY = getFloat("viewY")
            // The value read back is the one stored by newInstance.
            data = getSerializable("data") as SingleStoryEntity
        }
        setStyle(STYLE_NO_TITLE, R.style.g5)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        inflate = DialogRewardStoryBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.run {
            tvClick.setOnClickListener(this@StoryRewardDialog)
            data?.run {
                ImageUtil.loadImg(ivRewardImage, this.awardPic)
                tvRewardTip.text = "${this.awardName} x${this.awardNum}"
            }
            // The panel stays at zero scale, and so is invisible, until the last step of the
            // chain.
            consDialog.scaleX = 0f
            consDialog.scaleY = 0f
            val screenCenterX = App.screen_width.div(2).toFloat()
            val screenCenterY = App.screen_height.div(2).toFloat()
            // The image is offset by the start point's distance from the screen centre. For
            // example, a screen width of 1080 gives a centre of 540, so viewX 200 gives
            // translationX -340, and the image then animates back to 0.
            ivReward.translationX = viewX.minus(screenCenterX)
            ivReward.translationY = viewY.minus(screenCenterY)
            // The image starts at 10% of its size and grows to full size during the fly-in.
            ivReward.scaleX = 0.1f
            ivReward.scaleY = 0.1f
            ivReward.animate().apply {
                translationX(0f)
                translationY(0f)
                scaleX(1f)
                scaleY(1f)
                duration = animationTime
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The spin runs once, linearly, for 800 ms, and starts only after the
                        // fly-in ends.
                        val customRotateAnim: Animation = CustomRotateAnim.getCustomRotateAnim()
                        customRotateAnim.apply {
                            duration = 800
                            repeatCount = 0
                            interpolator = LinearInterpolator()
                        }
                        ivReward.startAnimation( customRotateAnim)
                        customRotateAnim.setAnimationListener(object :
                            Animation.AnimationListener {
                            // When the spin finishes, the image shrinks to nothing.
                            override fun onAnimationEnd(animation: Animation?) {
                                ivReward.animate().apply {
                                    scaleX(0f)
                                    scaleY(0f)
                                    duration = animationTime
                                    setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            // The panel pops in last. The whole sequence takes 500
                                            // + 800 + 500 + 500 = 2300 ms.
                                            consDialog.animate().apply {
                                                scaleX(1f)
                                                scaleY(1f)
                                                duration = animationTime
                                            }.start()
                                        }
                                    })
                                }.start()
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationStart(animation: Animation?) {}
                        })
                    }
                })
            }.start()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            storyId: Int,
            viewX: Float,
            viewY: Float,
            singleStoryEntity: SingleStoryEntity,
        ): StoryRewardDialog {
            // The keys must match the ones onCreate reads back.
            val args = Bundle()
            val fragment = StoryRewardDialog()
            args.run {
                putInt("storyId", storyId)
                putFloat("viewX", viewX)
                putFloat("viewY", viewY)
                putSerializable("data", singleStoryEntity)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
