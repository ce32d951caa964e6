/*
 * Shows a story blind-box unboxing dialog. It caches a 14-image opening animation and a prize card
 * image, then lets the user open the box either by tapping or when a countdown runs out, and plays
 * shake, frame and card-reveal animations. Assets load from onViewCreated, and each frame and card
 * download callback sets a readiness flag and calls setupOpenButtons, which goes on only once both
 * flags are set. An open request answered with code 200 runs the chain playBoxShake,
 * playOpenFrames, showCard and showHiddenBoxEffect. The last step requests a red packet, which may
 * show a spinning share icon.
 */
package com.talrera.module.Story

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
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.PrizesListEntity
import com.talrera.bean.RedPackageEntity
import com.talrera.lib.http.TalreraDownloadListener
import com.talrera.lib.http.TalreraHeaders
import com.talrera.lib.http.TalreraHttp
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.CompatDialogK
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.module.wawajiLive.OpenBoxData
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.LogUtil
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.view.CustomRotateAnim
import com.talrera.view.dialog.EasyDialog
import com.talrera.voicebroadcast.databinding.StoryUnboxingDialogBinding
import de.greenrobot.event.EventBus
import java.io.File

/**
 * @desc 剧情拆盒弹窗
 */

class StoryUnBoxingDialog(private var prizesEntity: PrizesListEntity.PrizesEntity = PrizesListEntity.PrizesEntity()) : CompatDialogK<StoryUnboxingDialogBinding>() {

    /**
     * Height-to-width ratio used by sizeCard. With the fixed width of 590 px the card becomes (590
     * * 1.4676…).toInt() = 865 px tall.
     */
    private var cardScale = 1.4676616915422886
    /**
     * Created only by startCountDown. It is cancelled in playBoxShake so a manual open stops the
     * auto-open, and again in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in onCreate from the activity's cache directory. Every animation and card path is built
     * under it, so asset loading must not run before onCreate.
     */
    private var cacheDirPath: String = ""
    /**
     * Readiness gates checked by setupOpenButtons: animationReady covers the opening frames and
     * cardReady covers the card image. Both are cleared again once the buttons are set up.
     */
    private var animationReady = false
    private var cardReady = false
    /**
     * Set to true by any failed frame download. playOpenFrames then skips the frame animation and
     * goes straight to showCard.
     */
    var isDownloadAnimation: Boolean = false
    /**
     * Counts finished frame downloads, successes and failures alike. It is compared against the
     * total of 14 passed to downloadFrame and is never reset within one dialog instance.
     */
    var currentDownloadCount = 0

    /**
     * First step after a successful open request. It stops the countdown so the timer cannot fire
     * a second open, plays the unpack sound and rocks the box once for 500 ms.
     */
    private fun playBoxShake() {
        val binding = viewBinding
        countDownTimer?.cancel()
        BlindBoxRoomActivity.playClickSong(activity, "box_unpack.mp3")
        val rotateAnimation = CustomRotateAnim.getCustomRotateAnim()
        rotateAnimation.setDuration(500)
        rotateAnimation.setRepeatCount(0)
        rotateAnimation.setInterpolator(LinearInterpolator())
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                //开始
            }

            // When the shake ends, the cover image (fenmian.png, set in setupOpenButtons) is
            // revealed before the opening frames play on top.
            override fun onAnimationEnd(animation: Animation?) {
                //结束
                if (binding?.ivCover != null) {
                    binding.ivCover?.visibility = View.VISIBLE
                }
                playOpenFrames(prizesEntity.seriesId)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                //重复
            }
        })
        if (binding?.ivOpenAnimation != null) {
            binding.ivOpenAnimation.startAnimation(rotateAnimation)
        }
    }

    /**
     * Reveals the prize card in two chained animations. First the card rises at 0.35 scale by a
     * third of the screen width over 500 ms (for example 1080 / 3 = 360 px up). Then it grows to
     * full size and returns to its resting position over 300 ms.
     */
    private fun showCard() {
        val binding = viewBinding
        binding.consCard?.visibility = View.VISIBLE
        binding.consCard?.alpha = 1f
        binding.consCard?.scaleX = 0.35f
        binding.consCard?.scaleY = 0.35f
        val factor = App.screen_width / 3
        binding.consCard?.animate()?.translationY(-factor.toFloat())?.setDuration(500)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //开始
            }

            // After the rise, the box animation and cover are hidden so only the card stays
            // visible while it grows.
            override fun onAnimationEnd(animation: Animator) {
                binding.ivOpenAnimation?.visibility = View.INVISIBLE
                binding.ivCover?.visibility = View.INVISIBLE
                binding.consCard?.animate()?.scaleX(1f)?.scaleY(1f)?.translationY(0f)?.setDuration(300)?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        //开始
                    }

                    // When the card reaches full size, the buttons are swapped to the result
                    // state: tvAgain2 is shown and tvOpenBox and tvAgain1 are gone. The headline
                    // then names the goods, with a suffix when isHIde is 1.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.tvAgain2?.visibility = View.VISIBLE
                        var str = "恭喜获得" + prizesEntity.goodsName
                        if (prizesEntity.isHIde == 1) {//隐藏
                            str += "隐藏款"
                        }
                        binding.tv2?.text = str
                        binding.tvOpenBox?.visibility = View.GONE
                        binding.tvAgain1.visibility = View.GONE
                        showHiddenBoxEffect()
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
     * Downloads one animation image into <cacheDirPath>/.<seriesId>/kaihedonghua. Its callbacks
     * share currentDownloadCount, and only the callback that brings the count to pics marks the
     * animation ready.
     */
    private fun downloadFrame(url: String, seriesId: String?, fileName: String, pics: Int) {
        val talreraHttp = TalreraHttp.createHttp()
        talreraHttp.download(url, String.format("%s/.%s/kaihedonghua", cacheDirPath, seriesId), fileName, true, false, object : TalreraDownloadListener {
            override fun onCancel() {
            }

            override fun onDownloadError(ex: Exception) {
                //下载失败
                LogUtil.i("养成开盒弹窗：我是转盘，下载开盒动画异常：${ex.message}", true)
                // Failures count toward the total as well as successes, so animationReady still
                // becomes true after 14 callbacks even if some frames are missing.
                // isDownloadAnimation is set on any error, and in that case playOpenFrames later
                // skips frame playback.
                isDownloadAnimation = true
                currentDownloadCount++
                if (currentDownloadCount == pics) {//最后一个
                    animationReady = true
                    setupOpenButtons(seriesId)
                }
            }

            // A successful download only bumps the count. isDownloadAnimation is left alone, so
            // frames play only if no download failed.
            override fun onFinish(filePath: String) {
                //下载成功
                currentDownloadCount++
                LogUtil.i("养成开盒弹窗：当前:%s 下载完成 (%d/%d)", filePath, currentDownloadCount, pics)
                if (currentDownloadCount == pics) {//最后一个
                    animationReady = true
                    setupOpenButtons(seriesId)
                    LogUtil.i("购买盒子界面：动画全部下载完成")
                }
            }

            override fun onProgress(progress: Int, downloadLength: Long) {
            }

            override fun onStart(resume: Boolean, downloadLength: Long, responseHeaders: TalreraHeaders?, contentLength: Long) {
            }
        })
    }

    /**
     * Starts both asset loads. The 14 animation images are cached per series under
     * .<seriesId>/kaihedonghua, and the card image is cached per box and cell. Each finished load
     * calls setupOpenButtons, which continues only after both are ready. Cached assets count as
     * ready right away.
     */
    private fun loadAnimationAssets(boxAnimation: String?, seriesId: String?, cardpic: String?, boxId: String?, cellId: String?) {
        val binding = viewBinding
        val path = String.format("%s/.%s", cacheDirPath, seriesId)
        val file = File(path)
        LogUtil.i("养成开盒弹窗：下载开盒动画前，检查是否存:exists = %s,path=%s", if (file.exists()) "true" else "false", file.absolutePath)
        val kaihedonghuaPath = file.absolutePath + "/kaihedonghua"
        val kaihedonghuaFile = File(kaihedonghuaPath)
        var hasDownloaded = false//是否已经下载了开盒动画
        //检查开盒动画目录是否存在及是否完整
        if (kaihedonghuaFile.exists()) {
            // A folder holding at least 14 entries counts as complete. With fewer, all 14 images
            // are requested again, not only the missing ones.
            val list = kaihedonghuaFile.list()
            if (list.size >= 14) {//开盒动画完整
                hasDownloaded = true
            } else {//开盒动画不完整
                //文件目录存在，但不完整。再次下载
                LogUtil.i("养成开盒弹窗：开盒动画不完整，进行下载补充完整。")
            }
        } else {
            val needDownloadFilePath = "${file.absolutePath}/kaihedonghua"
            val needDownloadFile = File(needDownloadFilePath)
            if (!needDownloadFile.exists()) {
                // Creates the folder so the per-frame downloads have a target directory.
                needDownloadFile.mkdirs()
            }
        }
        if (!hasDownloaded) {//未下载
            // The loading overlay stays up until setupOpenButtons hides it once both assets are
            // ready.
            binding?.rlLoading?.visibility = View.VISIBLE
            LogUtil.i("养成开盒弹窗：我是在转盘下载的：$cacheDirPath/zip/$seriesId", true)
            //开始下载
            var i = 0
            // Index i maps to frame number i - 1. For example, with seriesId "5" in the OPERATION
            // environment, i = 3 fetches production-5-00002.png and saves it as
            // kaihedonghua_00002.png. Indexes 1 to 13 give frames 00000 to 00012.
            while (i < 14) {
                val str = if (AppConfig.environment === AppConfig.Environment.OPERATION) "production" else "development"
                var url = App.LOADIMAGE_URL + String.format("$str-%s-%05d.png", seriesId, i - 1)
                var fileName = String.format("kaihedonghua_%05d.png", i - 1)
                // Index 0 is replaced by the cover image fenmian.png, which makes 14 files in
                // total.
                if (i == 0) {//分面
                    url = App.LOADIMAGE_URL + String.format("$str-%s-fenmian.png", seriesId)
                    fileName = "fenmian.png"
                }
                LogUtil.i("养成开盒弹窗：开始下载动画- url=%s fileName = %s", url, fileName)
                downloadFrame(url, seriesId, fileName, 14)
                i++
            }
        } else {
            animationReady = true //动画准备就绪
            setupOpenButtons(seriesId)
        }
        // Card cache file name joins boxId, cellId and "_card" with no separator. For example,
        // boxId "7" and cellId "3" give "73_card".
        val cardPath = cacheDirPath + "/" + boxId + cellId + "_card"
        val cardFile = File(cardPath)
        if (!cardFile.exists()) {//未下载
            // With no card picture, the card still counts as ready, so the open flow can go on
            // with an empty card.
            if (TextUtils.isEmpty(cardpic)) {
                ToastUtil.showToast(activity, "没有拆盒卡片！")
                cardReady = true //卡片准备好
                setupOpenButtons(seriesId)
                return
            }
            //卡片未缓存-需要下载--------------------------------
            binding?.rlLoading?.visibility = View.VISIBLE
            val talreraHttp = TalreraHttp.createHttp()
            talreraHttp.download(APPUtils.getImgUrl(cardpic), cacheDirPath, boxId + cellId + "_card", true, true, object : TalreraDownloadListener {
                override fun onCancel() {
                }

                // A failed card download also marks the card ready, so the dialog does not stay
                // stuck behind the loading overlay.
                override fun onDownloadError(ex: Exception) {
                    //下载失败
                    LogUtil.i("养成开盒弹窗：我是转盘，下载图片异常：${ex.message}", true)
                    ToastUtil.showToast(activity, "下载图片异常：${ex.message}")
                    binding?.rlLoading?.visibility = View.GONE
                    cardReady = true //卡片准备好
                    setupOpenButtons(seriesId)
                }

                override fun onFinish(filePath: String?) {
                    //下载成功
                    val drawable = BitmapDrawable(App.mContext.resources, BitmapFactory.decodeFile(filePath))
                    sizeCard(binding)
                    binding?.ivCard?.setImageDrawable(drawable)
                    cardReady = true //卡片准备好
                    setupOpenButtons(seriesId)
                }

                override fun onProgress(progress: Int, downloadLength: Long) {
                }

                override fun onStart(resume: Boolean, downloadLength: Long, responseHeaders: TalreraHeaders?, contentLength: Long) {
                }
            })
        } else {
            // Cached card: it is decoded from disk, sized and marked ready at once.
            cardReady = true //卡片准备好
            val bitMap = BitmapFactory.decodeFile(cardPath)
            val drawable = BitmapDrawable(resources, bitMap)
            sizeCard(binding)
            binding?.ivCard?.setImageDrawable(drawable)
            setupOpenButtons(seriesId)
        }
    }

    /**
     * Fixes the card container at 590 px wide and scales its height by cardScale, giving 865 px
     * tall.
     */
    private fun sizeCard(binding: StoryUnboxingDialogBinding) {
        val layoutParams = binding.consCard.layoutParams
        layoutParams?.height = (590 * cardScale).toInt()
        layoutParams?.width = 590
        if (layoutParams != null) {
            binding.consCard.layoutParams = layoutParams
        }
    }

    /**
     * Runs only on the call that finds both assets ready. Clearing both flags right away keeps a
     * later callback from wiring the buttons and starting the countdown a second time.
     */
    private fun setupOpenButtons(seriesId: String?) {
        val binding = viewBinding
        if (!animationReady || !cardReady) {//未准备好--------
            return
        }
        animationReady = false
        cardReady = false
        binding.rlLoading?.visibility = View.GONE
        // Both "explore other stories" buttons close the dialog, open StorySelectActivity and
        // finish the hosting activity.
        binding.tvAgain1?.setOnClickListener {
            dismissAllowingStateLoss()
            context?.let {
                StorySelectActivity.start(it)
                activity?.finish()
            }
        }
        binding.tvAgain2?.setOnClickListener {
            dismissAllowingStateLoss()
            context?.let {
                StorySelectActivity.start(it)
                activity?.finish()
            }
        }
        binding.ivGuangsu.visibility = View.VISIBLE
        // The first frame (00000) is the static box picture before opening, and fenmian.png is the
        // cover revealed after the shake.
        binding.ivOpenAnimation.setImageDrawable(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00000.png")))
        binding.ivCover.setImageDrawable(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/fenmian.png")))
        binding.tvOpenBox.setOnClickListener {
            // Disabled until the request answers, which prevents repeated open requests. It is
            // re-enabled on any failure.
            binding.tvOpenBox?.isEnabled = false
            requestOpenBox(prizesEntity.orderId)
        }
        //设置倒计时内容
        val countDownTime = prizesEntity.countdownTime
        // For example, countdownTime 10 starts a ten-second auto-open. A value of 3 or less shows
        // a message instead that points the user to the box cabinet.
        if (countDownTime > 3) {//大于3s显示自动拆盒控件,否则弹窗提示可在我的盒柜中查看已拆开的盲盒
            startCountDown(countDownTime)
        } else {
            MessageDialog.newIns(0).setTitle("拆盒提示").setMsg("盲盒自动拆盒时间已到，请在我的盒柜中查看已拆开的盲盒")
                    .setButton("继续购买", "我的盒柜").setOnClickListener {
                        APPUtils.dealUrl(context, "app://myBoxes")
                        dismissAllowingStateLoss()
                    }.setOnCancelListener {
                        dismissAllowingStateLoss()
                    }.showAllowingLoss(childFragmentManager, "guestlogin")
        }
    }

    /**
     * 展示隐藏盒子的效果
     */
    private fun showHiddenBoxEffect() {
        // Runs after the card reveal. It always requests the red packet, and only for a hidden
        // item (isHIde == 1) it plays a 12-frame glow once and starts an endless rotation.
        val binding = viewBinding
        binding.ivHideBox.visibility = View.INVISIBLE
        val orderId = prizesEntity.orderId
        requestRedPacket(orderId)
        if (prizesEntity.isHIde == 1) {
            //动画出现
            binding.ivHideBox.visibility = View.VISIBLE
            //光效播放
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
            // 12 frames of 25 ms each make a 300 ms glow that stops on its last frame.
            animationDrawable.isOneShot = true
            binding.guang.setImageDrawable(animationDrawable)
            animationDrawable.start()
            //关效播放
            binding.guan.visibility = View.VISIBLE
            // 3,600,000 degrees over 20,000,000 ms is 0.18 degrees per ms, about one full turn
            // every 2 seconds. Infinite repeat keeps it spinning.
            val rotateAnimation = RotateAnimation(0f, 3600000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.duration = 20000000
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.repeatMode = Animation.RESTART
            binding.guan.startAnimation(rotateAnimation)
        }
    }

    /**
     * Called from the shake animation callback. The isAdded check stops it from touching resources
     * after the dialog has been removed.
     */
    private fun playOpenFrames(seriesId: String?) {
        if (!isAdded) {
            return
        }
        // Plays frames 00001 to 00012 at 25 ms each, 300 ms in total. The delayed block runs 500
        // ms after the start, so the card appears about 200 ms after the last frame.
        if (!isDownloadAnimation) {//播放开盒帧动画--------------
            val bigAnimation = AnimationDrawable()
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00001.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00002.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00003.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00004.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00005.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00006.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00007.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00008.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00009.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00010.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00011.png")), 25)
            bigAnimation.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cacheDirPath/.$seriesId/kaihedonghua/kaihedonghua_00012.png")), 25)
            viewBinding.ivOpenAnimation?.let {
                bigAnimation.isOneShot = true
                it.setImageDrawable(bigAnimation)
                bigAnimation.start()

                it.postDelayed({
                    viewBinding.ivGuangsu?.visibility = View.GONE
                    // Keeps the open button disabled during the reveal so the box cannot be opened
                    // a second time.
                    viewBinding.tvOpenBox?.isEnabled = false
                    showCard()
                }, 500)
            }
            return
        }
        //跳过帧动画，直接展示卡片--------------------------------------------------------
        showCard()
    }

    /**
     * Sends the open request for this order. The button is re-enabled on a non-200 code or an
     * empty response so the user can retry. Only code 200 starts the opening animations.
     */
    private fun requestOpenBox(orderId: String?) {
        App.retrofit.create(IWawaMVP.Model::class.java).openBox(App.myAccount.data.sid, orderId, 0)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<OpenBoxData>> {
                    override fun onResult(t: BaseEntity<OpenBoxData>?, errorno: Int) {
                        val binding = viewBinding
                        t?.let {
                            if (it.code == 200) {//成功
                                playBoxShake()
                            } else {
                                ToastUtil.showToast(context, it.msg)
                                binding?.tvOpenBox?.isEnabled = true
                            }
                        } ?: run {
                            binding?.tvOpenBox?.isEnabled = true
                        }
                    }
                }))
    }

    /**
     * Asks for a red packet tied to the order. The icon is shown and spun only when the answer has
     * code 200, shareRed is present and sharePopPic is non-empty. Otherwise the icon is hidden,
     * and a non-200 code shows the server message.
     */
    private fun requestRedPacket(orderId: String) {
        LogUtil.i("养成流星雨-红包弹窗：显示红包弹窗", true)
        val model = App.retrofit.create(IWawaMVP.Model::class.java)
        model.getRedPackage(App.myAccount.data.sid, orderId, 1, null, 0)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<RedPackageEntity>> {
                    override fun onResult(t: BaseEntity<RedPackageEntity>?, errorno: Int) {
                        t?.let {
                            if (it.code == 200 && it.data != null && it.data.shareRed != null) {
                                val binding = viewBinding
                                val shareRed = it.data.shareRed
                                if (shareRed != null && !TextUtils.isEmpty(shareRed.sharePopPic)) {
                                    binding!!.ivRedPacket.visibility = View.VISIBLE
                                    //开始旋转红包图片
                                    val rotateAnimation = CustomRotateAnim.getCustomRotateAnim()
                                    rotateAnimation.setDuration(500)
                                    rotateAnimation.setRepeatCount(Animation.INFINITE)
                                    rotateAnimation.setInterpolator(LinearInterpolator())
                                    binding.ivRedPacket.startAnimation(rotateAnimation)
                                    binding.ivRedPacket.setOnClickListener {
                                        //点击红包图片，打开弹窗
                                        DialogUtils.showOpenRedPackage(context, shareRed.sharePopPic
                                        ) { easyDialog: EasyDialog, i: Int ->
                                            if (i == 0) {//分享给好友
                                                // With no custom title, a default is built from
                                                // maxRedPacketPosition. Otherwise every "#" in
                                                // shareTitle is replaced by it. For example, "第#个"
                                                // with 3 becomes "第3个".
                                                val title: String
                                                title = if (TextUtils.isEmpty(shareRed.shareTitle)) {
                                                    String.format("快来抢！第%s个人领取的红包最大！", shareRed.maxRedPacketPosition)
                                                } else {
                                                    shareRed.shareTitle.replace("#", shareRed.maxRedPacketPosition.toString() + "", false)
                                                }
                                                val path = String.format("/pages/shareRedPackage/main?version=%s&os=%s&orderId=%s&shareFrom=%s&redType=1" + "&invitorType=7", App.curVersion, App.platForm, orderId, App.myAccount.data.user_id)
                                                // The share image prefers actHeadPic and falls back
                                                // to sharePic when actHeadPic is empty.
                                                val imageUrl: String
                                                imageUrl = if (TextUtils.isEmpty(shareRed.actHeadPic)) {
                                                    shareRed.sharePic
                                                } else {
                                                    shareRed.actHeadPic
                                                }
                                                ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(activity as BaseActivity<*, *>?, title, path, imageUrl)
                                            } else if (i == 1) {//关闭
                                                easyDialog.dismissDialog()
                                            }
                                        }.toggleDialog()
                                    }
                                } else {
                                    binding!!.ivRedPacket.visibility = View.GONE
                                }
                            } else {
                                if (it.code != 200) {
                                    ToastUtil.showToast(context, it.msg)
                                }
                            }
                        }
                    }
                }))
    }

    /**
     * Ticks once a second for downTime seconds. For example, 10 gives a 10,000 ms timer, and each
     * tick shows the remaining whole seconds on the open button. When it finishes, the open
     * request is sent with no tap needed.
     */
    private fun startCountDown(downTime: Long) {
        countDownTimer = object : CountDownTimer(downTime * 1000, 1000) {
            override fun onTick(millimSec: Long) {
                val binding = viewBinding
                val sec = millimSec / 1000
                LogUtil.d("倒计时：$sec")
                binding?.tvOpenBox?.text = "立即拆盒($sec" + "S)"
            }

            override fun onFinish() {
                LogUtil.d("倒计时完成")
                requestOpenBox(prizesEntity.orderId)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Arguments take precedence over the constructor value. A fragment recreated by the system
     * gets the default empty entity, so the real prize must come from the bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("prizes") as? PrizesListEntity.PrizesEntity)?.let { prizesEntity = it }
        setStyle(STYLE_NO_TITLE, R.style.g5)
        setCanceledOnTouchOutside(false)
        // The cache path has to be set here, before onViewCreated starts loading assets that rely
        // on it.
        cacheDirPath = activity?.cacheDir!!.absolutePath
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Any dismissal shows the cabinet hint and posts message 2044 on the EventBus, whether it
     * comes from the buttons, the message dialog or a back press.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ToastUtil.showToast(activity, "可在盒柜中查看已获得的盲盒")
        EventBus.getDefault().post(MsgEvent.obtain(2044))
    }

    /**
     * Starts the asset loads first, then sets the initial state: cover and card hidden, tvAgain1
     * visible, and the headline naming the series until showCard replaces it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        loadAnimationAssets(prizesEntity.boxAnimation, prizesEntity.seriesId, prizesEntity.cardpic, prizesEntity.boxId, prizesEntity.cellId)
        binding.ivCover?.visibility = View.INVISIBLE
        binding.consCard?.visibility = View.INVISIBLE
        binding.tvAgain1.visibility = View.VISIBLE
        binding.tvFreeTip.visibility = View.GONE
        binding.tvAgain1.text = "去探索其他故事"
        binding.tvAgain2.text = "去探索其他故事"
        binding.tvOpenBox.setBackgroundResource(R.drawable.np)
        binding.tvOpenBox.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2))
        binding.tvAgain2.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2))
        binding.tvAgain2.setBackgroundResource(R.drawable.np)
        binding.tv2.text = "恭喜获得${prizesEntity.seriesName}系列盲盒"
    }

    /**
     * Back presses are consumed on key-down and routed to tvAgain2's click. Once setupOpenButtons
     * has run, that click dismisses the dialog and opens StorySelectActivity.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setOnKeyListener { di, keyCode, event ->
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    viewBinding?.tvAgain2?.performClick()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(prizesEntity: PrizesListEntity.PrizesEntity): StoryUnBoxingDialog {
            val args = Bundle()
            // The prize entity is held in a field set by the constructor, and is also kept in the
            // arguments bundle so it survives recreation.
            args.putSerializable("prizes", prizesEntity)
            val fragment = StoryUnBoxingDialog(prizesEntity)
            fragment.arguments = args
            return fragment
        }
    }
}
