/*
 * A floating red-packet entry for an Activity that shows an image and either a title or an
 * hours/minutes/seconds countdown, taken from a FloatingModel. setContext must run before any
 * other call, because it inflates the binding that every other method uses. handlerData fills the
 * views and may start a CountDownTimer, and setVisibility and onDetachedFromWindow start or cancel
 * that timer. Tapping the view either slides it back from its half-hidden edge position or
 * requests a red packet from the server, then opens a share dialog. The slide methods share the
 * overHide and animating flags to keep track of the view's position.
 */
package com.talrera.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.leyi.manghe.R
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.module.main.FloatingModel
import com.talrera.module.main.HomeActivity
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.net.NetCallback
import com.talrera.util.ALDisplayMetricsManager
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.LogUtil
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DiaplayShareRedPackageBinding
import kotlin.jvm.JvmOverloads

/**
 * 转发抢红包悬浮窗
 */
class DisplayShareRedPackageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Binding for the inflated layout; it stays uninitialised until setContext has run.
     */
    lateinit var view: DiaplayShareRedPackageBinding
    /**
     * True while the view is slid right by half its width plus 5dp; the slide methods use it to
     * pick a direction.
     */
    var overHide = false
    var timer: CountDownTimer? = null
    /**
     * Set to true on each countdown tick and set back to false on finish; a true value stops
     * setVisibility and the share branch from restarting the timer.
     */
    var isTimeer = false
    /**
     * The most recent model accepted by handlerData; the click handler reads its freeRedMap ids.
     */
    var mPages: FloatingModel? = null
    /**
     * True between the start and end callbacks of a slide; every slide method returns early while
     * it is set, so slides never overlap.
     */
    private var animating = false
    private var activity:Activity? = null

    /**
     * Stores the Activity used for inflation and for the HomeActivity and BaseActivity casts in
     * requestRedPackage, then rebuilds the content.
     */
    fun setContext(activity: Activity?){
        this.activity = activity
        initView()
    }

    private fun initView() {
        // Inflated without attaching, so removeAllViews can clear any previous content before the
        // new root is added.
        view = DiaplayShareRedPackageBinding.inflate(LayoutInflater.from(activity), this, false)
        removeAllViews()
        addView(view.root)
        view.close.setOnClickListener(this)
        view.frame.setOnClickListener(this)
    }

    /**
     * Hides the view when there is no model, no freeRedMap, or a countdown of 0; otherwise shows
     * it and refreshes the image, title and timer.
     */
    fun handlerData(model: FloatingModel?) {
        if (model == null ||
                model.freeRedMap == null ||
                model.freeRedMap?.countdown == 0L) {
            visibility = View.GONE
            return
        }
        // This goes through the overridden setVisibility, which may restart the previous timer;
        // the cancel below then stops it before a new one is built.
        visibility = View.VISIBLE
        this.mPages = model
        ImageUtil.loadImg(view.ivImage, model.pic)
        view.tvTitle.text = model.title
        if (timer != null) {
            timer?.cancel()
        }
        val countdown = model.freeRedMap?.countdown
        // Only pic_type 2 shows the countdown row; any other type shows the title.
        if (model.pic_type == 2) {
            countdwonTime(countdown as Long)
        } else {
            view.consTime.visibility = View.GONE
            view.tvTitle.visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Keeps the timer tied to visibility: GONE cancels it, and any other value starts it unless it
     * is already ticking. CountDownTimer.start() always runs the full duration again.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            timer?.cancel()
        } else if (!isTimeer) {
            timer?.start()
        }

    }

    //倒计时
    fun countdwonTime(time: Long) {
        view.consTime.visibility = View.VISIBLE
        view.tvTitle.visibility = View.GONE
        //倒计时
        timer = object : CountDownTimer(time * 1000, 1000) {
            override fun onFinish() {
                isTimeer = false
                visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                isTimeer = true
                // Splits the remaining whole seconds, e.g. 3725000 ms gives 3725 s, so hours 1,
                // the remainder 125 gives minutes 2 and seconds 5, shown as 01:02:05.
                var diff = millisUntilFinished / 1000
                val hours = diff / 3600
                diff %= 3600
                val minutes = diff / 60
                val seconds = diff % 60 % 60
                view.timeHour.text = String.format("%02d", hours)
                view.timeMinute.text = String.format("%02d", minutes)
                view.timeSecond.text = String.format("%02d", seconds)
            }
        }
        // The timer object is always created, but it is only started for a positive time; zero or
        // a negative value shows the title row instead.
        if (time <= 0) {
            view.consTime.visibility = View.GONE
            view.tvTitle.visibility = View.VISIBLE
        } else {
            view.consTime.visibility = View.VISIBLE
            view.tvTitle.visibility = View.GONE
            timer?.start()
        }
    }

    /**
     * Slides the view left by half its width plus 5dp, but only when it is currently slid out and
     * no slide is running. For example, a width of 200px at density 3 moves it 115px.
     */
    fun showGetCoinAnimation() {
        if (animating) {
            return
        }
        if (!overHide)
            return
        val dip2px = width / 2 + ALDisplayMetricsManager.dip2px(App.mContext, 5f)
        animate().translationXBy((-dip2px).toFloat())
                .setDuration(200)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }
                }).start()
        // The flag changes right away when the animation starts, not when it ends.
        overHide = false
    }

    /**
     * Slides the view right by the same offset to park it half off the edge; it does nothing if
     * the view is already parked or a slide is running.
     */
    fun hideGetCoinAnimation() {
        if (animating) {
            return
        }
        if (overHide)
            return
        val dip2px = width / 2 + ALDisplayMetricsManager.dip2px(App.mContext, 5f)
        animate().translationXBy(dip2px.toFloat())
                .setDuration(200)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }
                }).start()
        overHide = true
    }

    /**
     * Toggles between the two positions. When not parked it moves right, otherwise it moves left,
     * and then it flips overHide.
     */
    fun handleGetCoinAnimation() {
        if (animating) {
            return
        }
        val dip2px = width / 2 + ALDisplayMetricsManager.dip2px(App.mContext, 5f)
        if (!overHide)
            animate().translationXBy(dip2px.toFloat())
                    .setDuration(200)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {
                            animating = true
                        }
                    }).start()
        else
            animate().translationXBy((-dip2px).toFloat())
                    .setDuration(200)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {
                            animating = true
                        }
                    }).start()
        overHide = !overHide
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.frame -> {
                // While parked, a tap on the frame only brings the view back; the red-packet
                // request happens only when the view is fully shown.
                if (overHide) {
                    handleGetCoinAnimation()
                } else {
                    requestRedPackage(mPages?.freeRedMap?.orderId, mPages?.freeRedMap?.redId!!)
                }
            }
            // Close does not remove the view; it toggles the half-hidden position.
            R.id.close -> {
                handleGetCoinAnimation()
            }
        }
    }

    /**
     * Requests the red packet with the account sid and the ids from the current model. A null
     * result does nothing. A non-200 code, or a 200 code without shareRed, shows an expiry toast;
     * on HomeActivity it also hides this view and refreshes the home float buttons. Otherwise it
     * opens the share dialog.
     */
    private fun requestRedPackage(orderId: String?, redId: Int) {
        LogUtil.i("首页悬浮窗-红包弹窗：请求红包数据", true)
        App.retrofit.create(IWawaMVP.Model::class.java)
                .getRedPackage(App.myAccount.data.sid, orderId, 0, redId.toString(), 1)
                .enqueue(NetCallback { result, _ ->
                    if (result != null) {
                        if (result.code != 200) {
                            ToastUtil.showToast(context, "红包已过期")
                            if (activity is HomeActivity) {
                                visibility = GONE
                                (activity as HomeActivity).dav.visibility = VISIBLE
                                val freeFloatButton = APPUtils.getFloatButtonList("home")
                                (activity as HomeActivity).dav.refresh(freeFloatButton,  "home")
                            }
                        } else {
                            result.data?.shareRed?.let { redBean ->
                                LogUtil.i("首页悬浮窗-红包弹窗：显示红包弹窗", true)
                                DialogUtils.showOpenRedPackage(context, redBean.sharePopPic) { dialog, which ->
                                    when (which) {
                                        // 红包转发出去
                                        0 -> {
                                            // Sharing starts the countdown from the server's value
                                            // unless a countdown is already ticking.
                                            if (!isTimeer) {
                                                countdwonTime(redBean.countdown)
                                            }
                                            // An empty shareTitle falls back to a built-in
                                            // template. Otherwise each "#" is replaced with
                                            // maxRedPacketPosition, so "No.# wins" with position 3
                                            // becomes "No.3 wins".
                                            val shareTitle = if (TextUtils.isEmpty(redBean.shareTitle)) {
                                                String.format("快来抢！第%s个人领取的红包最大！", redBean.maxRedPacketPosition)
                                            } else {
                                                redBean.shareTitle.replace("#",
                                                        redBean.maxRedPacketPosition.toString())
                                            }
                                            // 转发给朋友
                                            val shareUrl = String.format(
                                                    "/pages/shareRedPackage/main?version=%s&os=%s&orderId=%s&shareFrom=%s&redType=%d&redId=%s&invitorType=7&openType=appShare&isFreeRed=1",
                                                    App.curVersion,
                                                    App.platForm,
                                                    orderId,
                                                    App.myAccount.data.user_id,
                                                    0,
                                                    redId)
                                            // Uses sharePic as the share image when it is present,
                                            // otherwise actHeadPic; both branches require the
                                            // activity to be a BaseActivity.
                                            if (TextUtils.isEmpty(redBean.sharePic)) {
                                                ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(activity as BaseActivity<*, *>,
                                                        shareTitle,
                                                        shareUrl, redBean.actHeadPic)
                                            }else{
                                                ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(activity as BaseActivity<*, *>,
                                                        shareTitle,
                                                        shareUrl, redBean.sharePic)
                                            }
                                            LogUtil.d("""
                                    $shareTitle
                                    $shareUrl
                                    """.trimIndent())

                                        }
                                        // 取消红包
                                        1 -> {
                                            dialog.dismissDialog()
                                        }
                                    }
                                }.toggleDialog()

                            } ?: kotlin.run {
                                ToastUtil.showToast(context, "红包已过期")
                                if (activity is HomeActivity) {
                                    visibility = GONE
                                    (activity as HomeActivity).dav.visibility = VISIBLE
                                    val freeFloatButton = APPUtils.getFloatButtonList("home")
                                    (activity as HomeActivity).dav.refresh(freeFloatButton,  "home")
                                }
                            }

                        }
                    }
                })
    }
}
