/*
 * Reveals a queue of prizes one at a time inside a dialog. The serialized prize list is read from
 * the arguments, its head is polled and bound, and each later entry is polled when the open button
 * is pressed after the previous reveal has finished. For a non-goods prize, two asynchronous
 * loaders each set a ready flag: one fetches the opening-animation files and the other fetches or
 * reuses the card image. showPrize continues only once both flags are set, and then starts a
 * countdown or shows an expiry prompt. Opening plays a chain of effects: a short rotation in
 * playOpenAnimation, the frame sequence in playOpenFrames, finishSpeedEffect, and the two-step
 * card move in playCardAnimation. pendingOpen records whether the current prize still awaits
 * opening, and it decides what the open button does next.
 */
package com.talrera.module.game.turnDisc.dialog

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.fragment.app.ExposedDialogFragment

import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.PrizesListEntity.PrizesEntity
import com.talrera.lib.http.TalreraDownloadListener
import com.talrera.lib.http.TalreraHeaders
import com.talrera.lib.http.TalreraHttp
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.module.wawajiLive.OpenBoxData
import com.talrera.net.NetCallback
import com.talrera.util.APPKotlinUtils
import com.talrera.util.APPKotlinUtils.DownloadAnimationListener
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.CustomRotateAnim
import com.talrera.view.dialog.EasyDialog
import com.talrera.voicebroadcast.databinding.TurnDiscUnboxingDialogBinding

import java.io.File
import java.util.LinkedList

import kotlin.jvm.JvmStatic

/**
 * 转盘开盒弹窗
 */
class TurnDiscUnBoxingDialog : ExposedDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so every method that touches a view assumes onCreateView has
     * already run.
     */
    lateinit var dialogBinding: TurnDiscUnboxingDialogBinding

    /**
     * Set by the animation download callback in bindPrize. showPrize needs it together with
     * cardReady and resets both, so the reveal fires once per pair of loads.
     */
    private var animationReady = false
    /**
     * Set by every outcome of loadCardImage, whether from the cache, a download, a download error
     * or an empty URL.
     */
    private var cardReady = false

    /**
     * startCountDown creates this timer at most once, because it returns early when the field is
     * already non-null. onDestroy cancels it, and so does the end of the reveal of the last prize.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * When true, playOpenFrames skips the frame sequence and goes straight to playCardAnimation.
     * No code in this class sets it.
     */
    var isDownloadAnimation = false

    var currentDownloadCount = 0

    /**
     * 是否试玩
     */
    var tryPlay = 0

    /**
     * 是否存在商品
     */
    var existGoods = false

    /**
     * Holds the prizes not yet shown. onViewCreated and onClick take from the head with poll, so
     * the list shrinks by one per prize, and an empty list marks the final reveal.
     */
    lateinit var list: LinkedList<PrizesEntity>
    /**
     * Holds the prize currently on screen. It is reassigned before the loaders for a new prize
     * start, and the asynchronous callbacks read it, so they see whichever prize is current when
     * they run.
     */
    lateinit var mPrizesEntity: PrizesEntity


    /**
     * Holds the app cache directory. Card images are stored there as <boxId><cellId>_card, and
     * opening-animation frames are read from .<seriesId>/kaihedonghua/ beneath it.
     */
    private var cachePath = ""

    /**
     * 是否等待拆盒
     */
    private var pendingOpen = true

    /**
     * Gives the ratio of card height to card width: 295 / 201 ≈ 1.468, so a container 201 px wide
     * becomes 295 px tall.
     */
    private var cardRatio = 295 / 201.0

    /**
     * Uses a title-less style and ignores outside touches. cachePath is read through !!, so the
     * fragment must already be attached to an activity when this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g5)
        setCanceledOnTouchOutside(false)
        cachePath = activity?.cacheDir!!.absolutePath
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogBinding = TurnDiscUnboxingDialogBinding.inflate(inflater)
        return dialogBinding.root
    }

    /**
     * Cancels any running countdown so that onTick stops writing to the views once the dialog is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * 入口
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is an unchecked cast. The arguments must hold a LinkedList under the key "list", as
        // newInstance stores it, otherwise the cast throws.
        list = arguments?.getSerializable("list") as LinkedList<PrizesEntity>

        //是否有商品
        for (prize in list) {
            if (TextUtils.equals(prize.type, "goods")) {
                existGoods = true
                break
            }
        }

        // poll removes the head and returns null on an empty list, which bindPrize's non-null
        // parameter rejects, so callers must pass at least one prize.
        val prizesEntity = list.poll()
        bindPrize(prizesEntity)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Routes every key through onBackKey. Returning true for back consumes the press, so the
        // back key cannot close the dialog, while other keys fall through.
        dialog.setOnKeyListener { _, keyCode, _ ->
            onBackKey(keyCode)
        }
    }

    private fun onBackKey(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    /**
     * Used as the runnable that showGoods posts.
     */
    private fun runCardAnimation() {
        playCardAnimation()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Stores the list as a Serializable argument under "list", which is the key onViewCreated
         * reads back. Arguments are kept when the framework recreates the fragment.
         */
        @JvmStatic
        fun newInstance(prizesEntity: LinkedList<PrizesEntity>): TurnDiscUnBoxingDialog {

            val dialog = TurnDiscUnBoxingDialog()
            val bundle = Bundle().apply {
                putSerializable("list", prizesEntity)
            }
            dialog.arguments = bundle
            return dialog

        }

    }

    /**
     * Shows the card image, then sets cardReady and calls showPrize on every path, so the ready
     * gate never waits on the card. For example, boxId "12" and cellId "3" give the file
     * cachePath/123_card.
     */
    private fun loadCardImage(
        seriesId: String,
        imageUrl: String?,
        boxId: String,
        cellId: String
    ) {
        val cardPath = cachePath + "/" + boxId + cellId + "_card"
        val file = File(cardPath)
        if (!file.exists()) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // Downloads under the same file name that the cache check uses, so the next call
                // for the same box cell takes the cached branch.
                TalreraHttp.createHttp().download(APPUtils.getImgUrl(imageUrl), cachePath, boxId + cellId + "_card", true, true, object : TalreraDownloadListener {
                    override fun onFinish(path: String) {
                        val drawable = BitmapDrawable(
                            resources,
                            BitmapFactory.decodeFile(path)
                        )
                        dialogBinding.ivCard.setImageDrawable(drawable)
                        cardReady = true
                        showPrize(seriesId)
                    }

                    // Still marks the card ready, so the reveal can go ahead with whatever ivCard
                    // currently shows.
                    override fun onDownloadError(e: Exception) {
                        LogUtil.i("转盘活动我是转盘，下载图片异常：" + e.message, true)
                        ToastUtil.showToast(activity, "下载图片异常：" + e.message)
                        cardReady = true
                        showPrize(seriesId)
                    }

                    override fun onStart(
                        isSupportRange: Boolean,
                        contentLength: Long,
                        responseHeaders: TalreraHeaders,
                        first: Long
                    ) {

                    }

                    override fun onProgress(progress: Int, fi: Long) {

                    }

                    override fun onCancel() {

                    }

                })
            } else {
                // With no URL there is nothing to fetch, so the card counts as ready straight
                // away.
                cardReady = true
                showPrize(seriesId)
            }
        } else {
            val drawable = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cardPath)
            )
            // Only the cached branch resizes the container. Its height is its current width times
            // cardRatio, so a width of 402 gives a height of 590.
            val layoutParams = dialogBinding.consCard.layoutParams
            layoutParams?.height = (dialogBinding.consCard.width * cardRatio).toInt()
            if (layoutParams != null) {
                dialogBinding.consCard.layoutParams = layoutParams
            }
            dialogBinding.ivCard.setImageDrawable(drawable)
            cardReady = true
            showPrize(seriesId)
        }
    }

    /**
     * Binds the first prize. A goods prize skips all downloads and goes to showGoods. Any other
     * prize starts both loaders in parallel and hides the cover and card until showPrize runs.
     */
    private fun bindPrize(prizesEntity: PrizesEntity) {

        mPrizesEntity = prizesEntity

        // The same listener serves all four buttons; onClick tells them apart by view id.
        dialogBinding.ivClose.setOnClickListener(this)
        dialogBinding.tvAgain1.setOnClickListener(this)
        dialogBinding.tvAgain2.setOnClickListener(this)
        dialogBinding.tvOpenBox.setOnClickListener(this)

        if (TextUtils.equals(mPrizesEntity.type, "goods")) {
            //是商品
            if (existGoods) {
                dialogBinding.tvOpenBox.text = "查看下一个奖励"
            }
            showGoods(mPrizesEntity)
            return
        }

        dialogBinding.rlLoading.visibility = View.VISIBLE

        //动画资源
        APPKotlinUtils.downloadOpenBoxAnimation(cachePath,prizesEntity.seriesId,object : DownloadAnimationListener{
            override fun onFinish() {
                dialogBinding.rlLoading.visibility = View.GONE
                animationReady = true

                showPrize(prizesEntity.seriesId)
            }

            override fun onFail(msg: String?) {
                dialogBinding.rlLoading.visibility = View.GONE
                LogUtil.i("转盘弹窗：下载错误： %s", msg)
            }

        })

        //抽奖卡牌图片资源
        loadCardImage(prizesEntity.seriesId, prizesEntity.cardpic, prizesEntity.boxId, prizesEntity.cellId)

        // INVISIBLE rather than GONE keeps their layout space while they wait to be revealed.
        dialogBinding.ivCover.visibility = View.INVISIBLE
        dialogBinding.consCard.visibility = View.INVISIBLE

        // A tryPlay value of 1 shows the free tip; any other value hides it.
        if (tryPlay == 1) {
            dialogBinding.tvFreeTip.visibility = View.VISIBLE
            LogUtil.i("转盘开盒弹窗：在中转盘开盒弹窗进行 试玩 开盒")
        } else {
            dialogBinding.tvFreeTip.visibility = View.GONE
        }

        dialogBinding.tvAgain1.visibility = View.GONE
    }

    //展示奖品
    private fun showPrize(seriesId: String) {
        // Both loaders call this method once per prize, and only the call that finds both flags
        // set continues. Resetting the flags here means a second pass needs two fresh loads.
        if (animationReady && cardReady) {
            animationReady = false
            cardReady = false

            dialogBinding.tv1.visibility = View.GONE
            dialogBinding.tv2.visibility = View.GONE

            dialogBinding.ivGuangsu.visibility = View.VISIBLE

            // Draws the prize picture into ivOpenAnimation. playOpenAnimation later replaces it
            // with the first animation frame.
            ImageUtil.loadImg(dialogBinding.ivOpenAnimation, mPrizesEntity.pic)

            val drawable = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + seriesId + "/kaihedonghua/fenmian.png")
            )
            dialogBinding.ivCover.setImageDrawable(drawable)

            val countdownTime = mPrizesEntity.countdownTime
            //倒计时拆盒
            if (countdownTime > 3) {
                startCountDown(countdownTime)
            } else {
                DialogUtils.showTwoBtnImageDialog(
                    App.mContext,
                    "",
                    "盲盒自动拆盒时间已到，请在我的盒柜中查看已拆开的盲盒",
                    0,
                    "再抽一次",
                    "去盒柜",
                    object : DialogUtils.IDialogSelect {
                        override fun onSelected(dialog: EasyDialog?, which: Int) {
                            when (which) {
                                0 -> {
                                    dismissLoadingProgress()
                                }
                                1 -> {
                                    APPUtils.dealUrl(App.mContext, "app://myBoxes")
                                }
                            }
                            dismissLoadingProgress()
                            dialog?.dismissDialog()
                        }

                    })
            }

        }
    }

    //点光动画
    private fun playLightAnimation() {
        // Shown only for hidden prizes (isHIde == 1). A one-shot run of 12 frames at 25 ms each
        // lasts 300 ms, and guan then keeps spinning.
        dialogBinding.ivHideBox?.visibility = View.INVISIBLE

        if (mPrizesEntity.isHIde == 1) {

            dialogBinding.ivHideBox?.visibility = View.VISIBLE
            val animationDrawable = AnimationDrawable()
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_h), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_i), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_j), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_k), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_l), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_m), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_n), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_o), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_p), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_q), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_r), 25)
            animationDrawable.addFrame(resources.getDrawable(R.drawable.a_s), 25)

            animationDrawable.isOneShot = true//只播放一次
            dialogBinding.guang.setImageDrawable(animationDrawable)
            animationDrawable.start()
            dialogBinding.guan.visibility = View.VISIBLE

            // Turning 3,600,000 degrees over 20,000,000 ms is 0.18 degrees per ms. That is one
            // full turn every 2 seconds, and the infinite repeat keeps it going.
            val animation: Animation =
                RotateAnimation(0f, 3600000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//绕自身中心点旋转
            animation.duration = 20000000;
            animation.interpolator = LinearInterpolator();
            animation.repeatCount = Animation.INFINITE;
            animation.repeatMode = Animation.RESTART;
            dialogBinding.guan.startAnimation(animation)
        }
    }

    //拆盒动画
    private fun playOpenAnimation() {
        // Called in try-play mode, after a successful server open, and after the next prize's
        // animation has downloaded. The 500 ms rotation hands off to playOpenFrames when it ends.
        BlindBoxRoomActivity.playClickSong(activity, "box_unpack.mp3")
        val rotateAnim = CustomRotateAnim.getCustomRotateAnim()
        rotateAnim.repeatCount = 0
        rotateAnim.duration = 500
        rotateAnim.interpolator = LinearInterpolator()
        rotateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                playOpenFrames(mPrizesEntity.seriesId)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        // Frame 00000 is shown while the rotation runs, and frames 00001 to 00012 follow in
        // playOpenFrames.
        val drawable = BitmapDrawable(
            resources,
            BitmapFactory.decodeFile(cachePath + "/." + mPrizesEntity.seriesId + "/kaihedonghua/kaihedonghua_00000.png")
        )
        dialogBinding.ivOpenAnimation.setImageDrawable(drawable)
        dialogBinding.ivOpenAnimation.visibility = View.VISIBLE

        dialogBinding.ivOpenAnimation.startAnimation(rotateAnim)
    }

    private fun playOpenFrames(id: String) {
        // Runs from an animation callback that can fire after the fragment has detached. The
        // method reads resources, which needs an attached fragment, so it returns early instead.
        if (!isAdded) {
            return
        }
        if (!isDownloadAnimation) {
            LogUtil.i("转盘弹窗：开盒动画id = $id")
            dialogBinding.ivCover.visibility = View.VISIBLE

            // Builds the 12 frames from the series' cached files. At 25 ms each, the sequence
            // lasts 300 ms.
            val animationDrawable = AnimationDrawable()
            //图片从本地缓存文件读取
            val drawable1 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00001.png")
            )
            val drawable2 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00002.png")
            )
            val drawable3 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00003.png")
            )
            val drawable4 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00004.png")
            )
            val drawable5 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00005.png")
            )
            val drawable6 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00006.png")
            )
            val drawable7 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00007.png")
            )
            val drawable8 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00008.png")
            )
            val drawable9 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00009.png")
            )
            val drawable10 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00010.png")
            )
            val drawable11 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00011.png")
            )
            val drawable12 = BitmapDrawable(
                resources,
                BitmapFactory.decodeFile(cachePath + "/." + id + "/kaihedonghua/kaihedonghua_00012.png")
            )
            animationDrawable.addFrame(drawable1, 25)
            animationDrawable.addFrame(drawable2, 25)
            animationDrawable.addFrame(drawable3, 25)
            animationDrawable.addFrame(drawable4, 25)
            animationDrawable.addFrame(drawable5, 25)
            animationDrawable.addFrame(drawable6, 25)
            animationDrawable.addFrame(drawable7, 25)
            animationDrawable.addFrame(drawable8, 25)
            animationDrawable.addFrame(drawable9, 25)
            animationDrawable.addFrame(drawable10, 25)
            animationDrawable.addFrame(drawable11, 25)
            animationDrawable.addFrame(drawable12, 25)
            animationDrawable.isOneShot = true//只播放一次
            dialogBinding.ivOpenAnimation?.setImageDrawable(animationDrawable)
            animationDrawable.start()

            // Waits 500 ms, which is longer than the 300 ms frame sequence, then drops the speed
            // effect and moves on to the card animation.
            dialogBinding.ivOpenAnimation?.postDelayed({ finishSpeedEffect() }, 500)
        } else {
            playCardAnimation()
        }

    }


    /**
     * Runs in two steps. The card starts at 35% scale and rises by a third of the screen width in
     * 500 ms; for example, a screen_width of 1080 gives a rise of 360 px, using integer division.
     * Then it scales back to full size and returns to translationY 0 over 300 ms.
     */
    private fun playCardAnimation() {
        dialogBinding.consCard.visibility = View.VISIBLE
        dialogBinding.consCard.alpha = 1f
        dialogBinding.consCard.scaleX = 0.35F
        dialogBinding.consCard.scaleY = 0.35F

        dialogBinding.consCard.animate()
            .translationY((-App.screen_width / 3).toFloat())
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Hides the box frames and cover once the card has risen, so only the card
                    // remains for the second step.
                    dialogBinding.ivOpenAnimation?.visibility = View.INVISIBLE
                    dialogBinding.ivCover?.visibility = View.INVISIBLE

                    dialogBinding.consCard.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationY(0f)
                        .setDuration(300)
                        .setListener(object : Animator.AnimatorListener {

                            override fun onAnimationStart(animation: Animator) {

                            }

                            // Shows the prize name, adding 隐藏款 for a hidden prize. It then
                            // re-enables the open button that onClick disabled.
                            override fun onAnimationEnd(animation: Animator) {
                                var giftName = mPrizesEntity.goodsName
                                if (mPrizesEntity.isHIde == 1) {
                                    giftName += "隐藏款"
                                }

                                dialogBinding.tv1.visibility = View.VISIBLE
                                dialogBinding.tv2.visibility = View.VISIBLE
                                dialogBinding.tvAgain1.visibility = View.VISIBLE
                                dialogBinding.tvAgain2.visibility = View.GONE
                                dialogBinding.tv2.text = giftName

                                dialogBinding.tvOpenBox.isEnabled = true

                                if (tryPlay == 1) {
                                    LogUtil.i("转盘开盒弹窗：试玩 开盒抽中-" + giftName, true)
                                }

                                playLightAnimation()

                                // On the last prize, it swaps the open button for tvAgain2, shows
                                // tvTip2 and stops the countdown, since there is nothing left to
                                // open.
                                if (list.isEmpty()) {
                                    dialogBinding.tvAgain2.visibility = View.VISIBLE
                                    dialogBinding.tvOpenBox.visibility=View.GONE
                                    countDownTimer?.cancel()

                                    dialogBinding.tvTip2.visibility = View.VISIBLE
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        })
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

    }

    /**
     * The step between the frame sequence and the card: it hides the speed effect and starts
     * playCardAnimation.
     */
    private fun finishSpeedEffect() {
        dialogBinding.ivGuangsu.visibility = View.GONE
        playCardAnimation()
    }

    //请求开盒数据
    private fun requestOpenBox(id: String) {

        // Sends openBox with the account's sid, the prize's order id and 0. A code of 200 clears
        // pendingOpen and plays the opening. Any other code shows the server message, and a null
        // body simply re-enables the open button so the user can retry.
        App.retrofit.create(IWawaMVP.Model::class.java).openBox(App.myAccount.data.sid, id, 0)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<OpenBoxData>> {
                override fun onResult(t: BaseEntity<OpenBoxData>?, requestId: Int) {
                    if (t != null) {
                        if (t.code == 200) {
                            pendingOpen = false
                            playOpenAnimation()
                        } else {
                            ToastUtil.showToast(context, t.msg)
                            dialogBinding.tvOpenBox.isEnabled = true
                        }
                    } else {
                        dialogBinding.tvOpenBox.isEnabled = true
                    }
                }
            }))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.axm//查看我的盒柜
            -> {

                APPUtils.dealUrl(context, "app://myBoxes")
                dismissAllowingStateLoss()
            }

            R.id.a1o ->
                dismissAllowingStateLoss()

            R.id.axn -> //再抽一次
                dismissAllowingStateLoss()

            R.id.b9a -> {

                // Disabled first so repeated taps cannot start a second request or animation. The
                // end of the card animation, or a failure path, turns it back on.
                view?.isEnabled = false

                // Try-play replays the animation without a server request and leaves pendingOpen
                // untouched, so the views below are not cleared on this path.
                if (tryPlay == 1) {
                    playOpenAnimation()
                } else {
                    // pendingOpen is true while the current prize has not been opened yet.
                    if (pendingOpen) {

                        // A goods prize needs no server call and is simply revealed.
                        if (TextUtils.equals(mPrizesEntity.type, "goods")) {
                            showGoods(mPrizesEntity)
                        } else {
                            requestOpenBox(mPrizesEntity.orderId)
                        }

                    } else {

                        // pendingOpen is false once the current prize has been opened, so the next
                        // prize is taken from the queue. If the queue is empty, only the clearing
                        // below runs.
                        if (!list.isEmpty()) {

                            val prizesEntity = list.poll()

                            mPrizesEntity = prizesEntity

                            // Returns before the view clearing below, because showGoods sets up
                            // its own views.
                            if (TextUtils.equals(mPrizesEntity.type, "goods")) {
                                //是商品
                                showGoods(mPrizesEntity)
                                return
                            }

                            dialogBinding.rlLoading.visibility = View.VISIBLE
                            //动画资源
                            APPKotlinUtils.downloadOpenBoxAnimation(cachePath,prizesEntity.seriesId,object : DownloadAnimationListener{
                                override fun onFinish() {
                                    dialogBinding.rlLoading.visibility = View.GONE
                                    //卡牌图片
                                    val drawable = BitmapDrawable(
                                        resources,
                                        BitmapFactory.decodeFile("$cachePath/${mPrizesEntity.boxId}${mPrizesEntity.cellId}_card")
                                    )
                                    dialogBinding.ivCard.setImageDrawable(drawable)
                                    dialogBinding.ivCover.setImageDrawable(
                                        BitmapDrawable(resources,
                                            BitmapFactory.decodeFile(cachePath + "/." + mPrizesEntity.seriesId + "/kaihedonghua/fenmian.png")))

                                    playOpenAnimation()
                                }

                                override fun onFail(msg: String?) {
                                    dialogBinding.rlLoading.visibility = View.GONE
                                    dialogBinding.tvOpenBox.isEnabled = true
                                    LogUtil.i("转盘弹窗：下载错误： %s", msg)
                                }

                            })

                            loadCardImage(prizesEntity.seriesId, prizesEntity.cardpic, prizesEntity.boxId, prizesEntity.cellId)
                        }
                    }

                    // Clears the previous reveal's text, card and light effects before the next
                    // opening starts.
                    dialogBinding.tv1.visibility = View.GONE
                    dialogBinding.tv2.visibility = View.GONE
                    dialogBinding.consCard.visibility = View.GONE

                    dialogBinding.guan.visibility = View.GONE
                    dialogBinding.guang.visibility = View.GONE
                    dialogBinding.ivGuangsu.visibility = View.GONE
                    dialogBinding.ivHideBox.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reveals a goods prize without any downloads or frame animation. It clears pendingOpen so the
     * next press advances the queue.
     */
    private fun showGoods(prizesEntity: PrizesEntity) {
        dialogBinding.ivOpenAnimation.visibility = View.INVISIBLE
        dialogBinding.ivCover.visibility = View.INVISIBLE
        dialogBinding.guan.visibility = View.GONE
        dialogBinding.ivGuangsu.visibility = View.GONE

        dialogBinding.tv2.text = prizesEntity.goodsName

        ImageUtil.loadImg(dialogBinding.ivCard, prizesEntity.cardpic)

        // Posting queues the card animation to run after the current call on the UI thread, rather
        // than starting it inside this method.
        dialogBinding.ivCard.post { runCardAnimation() }
        pendingOpen = false
    }


    /**
     * 开启计时
     * @param time 计时总时长 秒
     */
    private fun startCountDown(time: Long) {
        // Only one timer exists per dialog. It is not restarted for later prizes, even though each
        // prize carries its own countdownTime.
        if (countDownTimer != null) {
            return
        }
        // For example, a time of 10 runs for 10,000 ms with a tick each second.
        // millisUntilFinished / 1000 is integer division, so 9,400 ms shows as 9.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = millisUntilFinished / 1000
                LogUtil.d("倒计时：${second}")
                // Picks the label on every tick from pendingOpen and existGoods, so it follows
                // state changes between ticks; for example, "立即拆盒(10S)".
                dialogBinding.tvOpenBox.text = (if (pendingOpen) {
                    "立即拆盒"
                } else if (existGoods) {
                    "查看下一个奖励\n"
                } else {
                    "继续拆盒"
                }) + "($second" + "S)"
            }

            override fun onFinish() {

                // In try-play mode the dialog closes without a prompt.
                if (tryPlay == 1) {
                    dismissAllowingStateLoss()
                    return
                }

                //提示框
                DialogUtils.showTwoBtnImageDialog(
                    context,
                    "",
                    "盲盒自动拆盒时间已到，请在我的盒柜中查看已拆开的盲盒",
                    0,
                    "再抽一次",
                    "去盒柜",
                    object : DialogUtils.IDialogSelect {
                        override fun onSelected(dialog: EasyDialog?, which: Int) {
                            if (which == 1) {
                                APPUtils.dealUrl(context, "app://myBoxes")
                            }
                            dismissAllowingStateLoss()
                            dialog?.dismissDialog()
                        }

                    })
            }
        }.start()
    }
}
