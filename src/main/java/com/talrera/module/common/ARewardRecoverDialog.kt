/*
 * Shows a dialog asking whether to resume a purchase that was interrupted, for the goods named in
 * a serialized Parameter. The Parameter is passed through the arguments Bundle by newInstance and
 * read back in onCreate. If more than 3 seconds remain, a countdown on the right button calls
 * cancelPlay when it runs out. The cancel click branch also calls cancelPlay. The continue branch
 * either calls queuePlay (gameType 0) to get a new actLock or opens the details screen directly.
 * Both network calls dismiss the dialog only on a response code of 200; any other code shows the
 * server message as a toast.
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
import com.talrera.voicebroadcast.databinding.DialogARewardRevocerBinding

import java.io.Serializable

class ARewardRecoverDialog : ExposedDialogFragment(), View.OnClickListener {
    lateinit var inflate: DialogARewardRevocerBinding
    /**
     * Set only in onCreate when arguments exist, so reading it without arguments throws because it
     * is lateinit.
     */
    lateinit var parameter: Parameter
    /**
     * Stays null when ttl is 3 or less, and is cleared in onDestroyView; both click branches
     * cancel it.
     */
    var countDownTimer: CountDownTimer? = null
    var fragment: TopicHomeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The style is applied only when arguments are present, and newInstance always
            // supplies them.
            setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
            parameter = it.getSerializable("parameter") as Parameter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = DialogARewardRevocerBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.tvTitle.visibility = View.GONE // 把标题去除
        inflate.tvContent.text = "系统检测到您异常退出，是否需要继续购买${parameter.goodsName}商品？"
        inflate.tvLeftBtn.text = "不买了"
        inflate.tvLeftBtn.setOnClickListener(this)
        inflate.tvRightBtn.setOnClickListener(this)
        // ttl is read as seconds, so ttl = 10 gives a 10000 ms timer. The label counts down by
        // truncated whole seconds, and onFinish cancels the game. With ttl of 3 or less there is
        // no timer, so the button keeps its layout text and the game is never cancelled
        // automatically.
        if (parameter.ttl > 3) {
            // 剩余时间大于3秒才开始倒计时
            val countdown = parameter.ttl * 1000L
            countDownTimer = object : CountDownTimer(countdown, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    inflate.tvRightBtn.text = "去购买($seconds" + "s)"
                }

                override fun onFinish() {
                    LogUtil.i("一番赏恢复现场：时间超时，取消游戏。",true)
                    // Time ran out, so the server is asked to cancel. The dialog stays open until
                    // that call returns 200.
                    cancelPlay(parameter.actId, parameter.suiteId)
                }
            }.also {
                it.start()
            }
        } else {
            LogUtil.i("一番赏恢复现场：时间过低，无法进行上场(countdown=${parameter.ttl}s)。", true)
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick from writing to the destroyed binding, and stops onFinish
        // from sending a late cancel request.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Disables the tapped view for 2 seconds so repeated taps cannot send duplicate requests.
        // It is re-enabled through enableView.
        v?.isEnabled = false
        v?.postDelayed({ enableView(v) }, 2000L)
        when (v?.id) {
            R.id.b6s -> {
                LogUtil.i("一番赏恢复现场：手动点击，取消游戏。",true)
                countDownTimer?.cancel()
                cancelPlay(parameter.actId, parameter.suiteId)
            }
            R.id.bbx -> {
                LogUtil.i("一番赏恢复现场：手动点击，开始游戏。",true)
                countDownTimer?.cancel()
                // For gameType 0 the server must restore the queue and return a new actLock before
                // the details screen opens. For any other type the stored actLock is used and the
                // dialog closes at once.
                if (parameter.gameType == 0) {
                    queuePlay(parameter.actId, parameter.suiteId, parameter.actLock)
                } else {
                    // 跳转到一番赏详情页面
                    val parameter =
                        ARewardDetailsActivity.ARewardParameter(parameter.actId, parameter.suiteId, parameter.actLock)
                    context?.let {
                        ARewardDetailsActivity.start(it, parameter)
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Sends the recover request with a fixed 0 argument and mode defaulting to 1. On code 200 it
     * opens the details screen with the returned actLock and dismisses. A null body does nothing
     * and leaves the dialog open.
     */
    fun queuePlay(actId: Int, suiteId: Int, actLock: String, mode: Int = 1) {
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        model.requestRecoverQueuePlay(App.myAccount.data.sid, actId, suiteId, mode, 0, actLock)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<QueuePlayEntity>> {
                override fun onResult(t: BaseEntity<QueuePlayEntity>?, code: Int) {
                    t?.let {
                        if (it.code == 200) {
                            // 返回正常，拿到保存的actLock，然后关闭页面。
                            val actLock: String = it.data.actLock
                            // 保存参数，并跳转到一番赏详情
                            val parameter = ARewardDetailsActivity.ARewardParameter(actId, suiteId, actLock)
                            activity?.let { activity ->
                                ARewardDetailsActivity.start(activity, parameter)
                            }
                            dismissAllowingStateLoss()
                        } else {
                            // 异常处理
                            ToastUtil.showToast(activity, it.msg)
                        }
                    }
                }

            }))
    }

    /**
     * Used both by the timer and by the cancel click. A null body or a non-200 code keeps the
     * dialog showing, with a toast for the non-200 case.
     */
    fun cancelPlay(actId: Int, suiteId: Int, mode: Int = 1) {
        val model = App.actRetrofit.create(IMainMVP.Model::class.java)
        model.requestCancelPlay(App.myAccount.data.sid, actId, suiteId, mode)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>> {
                override fun onResult(t: BaseEntity<*>?, code: Int) {
                    t?.let {
                        if (it.code == 200) {
                            // 返回正常
                            dismissAllowingStateLoss()
                        } else {
                            // 异常处理
                            ToastUtil.showToast(activity, it.msg)
                        }
                    }
                }

            }))
    }

    /**
     * Serializable so it can be stored in the arguments Bundle and survive fragment recreation.
     * ttl is the remaining time in seconds.
     */
    data class Parameter(
        val actId: Int,
        val suiteId: Int,
        var ttl: Int,
        val actLock: String,
        val goodsName: String,
        val gameType: Int
    ) : Serializable

    companion object {
        private fun enableView(v: View?) {
            v?.isEnabled = true
        }

        @JvmStatic
        fun newInstance(parameter: Parameter) = ARewardRecoverDialog().apply {
            arguments = Bundle().apply {
                putSerializable("parameter", parameter)
            }
        }
    }
}
