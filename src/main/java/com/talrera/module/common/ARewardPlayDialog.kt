/*
 * Shows a countdown prompt when the user's turn comes in a queue, then joins the game or gives up
 * the place through the server. The Parameter given to newInstance is kept in the arguments Bundle
 * and read back in onCreate. If ttl is above 3, a CountDownTimer writes the seconds left into
 * message and calls cancelPlay when it runs out. A button click cancels that timer first and then
 * calls queuePlay or cancelPlay; both requests send the account's sid through App.actRetrofit.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.QueuePlayEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.game.aReward.ARewardDetailsActivity
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.TopicHomeFragment
import com.talrera.net.NetCallback
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogARewardPlayBinding
import java.io.Serializable

class ARewardPlayDialog : ExposedDialogFragment(), View.OnClickListener {

    lateinit var inflate: DialogARewardPlayBinding
    lateinit var parameter: Parameter
    /**
     * Set only when ttl is above 3. onDestroyView cancels and clears it so onFinish cannot call
     * cancelPlay after the view is gone.
     */
    var countDownTimer: CountDownTimer? = null

    var fragment: TopicHomeFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(parameter: Parameter): ARewardPlayDialog {
            val args = Bundle()
            val fragment = ARewardPlayDialog()
            // Keeping the Parameter as a Serializable argument lets it be restored when the
            // framework recreates the dialog.
            args.putSerializable("parameter", parameter)
            fragment.arguments = args
            return fragment
        }
    }

    data class Parameter(
        val actId: Int,
        val suiteId: Int,
        val ttl: Int,
        val actLock: String,
        val goodsName: String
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
        inflate = DialogARewardPlayBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(inflate) {
            title.text = "一番赏轮到你啦～"
            negative.setOnClickListener(this@ARewardPlayDialog)
            positive.setOnClickListener(this@ARewardPlayDialog)

            // With 3 seconds or less, no timer starts and the case is only logged, so only a
            // button click acts. For ttl = 10, the timer runs for 10000 ms and ticks every 1000
            // ms.
            if (parameter.ttl > 3) {
                countDownTimer = object : CountDownTimer(parameter.ttl * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 9500 ms left shows as 9s.
                        val more = millisUntilFinished / 1000
                        message.text = "${more}s"
                    }

                    override fun onFinish() {
                        LogUtil.i("一番赏轮到上场弹窗：时间超时，取消游戏。", true)
                        cancelPlay(parameter.actId, parameter.suiteId)
                    }

                }
                countDownTimer?.start()
            } else {
                LogUtil.i("一番赏轮到上场弹窗：时间过低，无法进行上场(countdown=${parameter.ttl}s)。", true)
            }
        }
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * Tells the server to give up the turn; type defaults to 1. The dialog is dismissed whatever
     * the response, even a null body. On code 200, a host ARewardDetailsActivity reloads its queue
     * info; otherwise the server message is toasted.
     */
    fun cancelPlay(actId: Int, suiteId: Int, type: Int = 1) {
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .requestCancelPlay(App.myAccount.data.sid, actId, suiteId, type)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>?> {
                override fun onResult(t: BaseEntity<*>?, code: Int) {
                    t?.let {
                        if (t.code == 200) {
                            if (activity is ARewardDetailsActivity) {
                                (activity as ARewardDetailsActivity).requestQueueInfo(
                                    actId,
                                    suiteId
                                )
                            }
                        } else {
                            ToastUtil.showToast(activity, it.msg)
                        }
                    }
                    dismissAllowingStateLoss()

                }
            }))
    }

    /**
     * Asks the server to start the turn. The callback hides the loading indicator first. On a
     * non-200 code the message is toasted and the dialog stays open.
     */
    fun queuePlay(actId: Int, suiteId: Int, type: Int = 1) {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .requestQueuePlay(App.myAccount.data.sid, actId, suiteId, type, 0)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<QueuePlayEntity>?> {
                override fun onResult(t: BaseEntity<QueuePlayEntity>?, code: Int) {
                    dismissLoadingProgress()
                    t?.let {
                        if (t.code == 200) {
                            //一番赏机器开始
                            val parameter =
                                ARewardDetailsActivity.ARewardParameter(actId, suiteId, t.data.actLock)
                            activity?.let {
                                ARewardDetailsActivity.start(it, parameter)
                            }
                            dismissAllowingStateLoss()
                            // A host that is already an ARewardDetailsActivity is finished after
                            // the new one starts, so only the screen with the fresh actLock
                            // remains.
                            if (activity is ARewardDetailsActivity) {
                                activity?.finish()
                            }
                        } else {
                            ToastUtil.showToast(activity, it.msg)
                        }
                    }
                }
            }))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ahd -> {
                LogUtil.i("一番赏轮到上场弹窗：手动点击，开始游戏。", true)
                // Stops the countdown first, so onFinish cannot send a cancel request while the
                // start request is pending.
                countDownTimer?.cancel()
                queuePlay(parameter.actId, parameter.suiteId)
            }
            R.id.af7 -> {
                LogUtil.i("一番赏轮到上场弹窗：手动点击，取消游戏。", true)
                countDownTimer?.cancel()
                cancelPlay(parameter.actId, parameter.suiteId)
            }
        }
    }
}
