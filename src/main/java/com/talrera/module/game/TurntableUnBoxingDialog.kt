/*
 * Shows a blind-box opening dialog. It fetches a cover image and 13 opening frames into the app
 * cache, plus a card image, and waits until both sets are ready. The user then opens the box,
 * which plays a shake, a frame sequence and a card reveal. Downloads run asynchronously and report
 * through shared fields: animationReady and cardReady gate onLoadingDone, currentDownloadCount
 * counts frame callbacks, and isDownloadAnimation decides whether frames are played. The order is
 * prepareAssets, onLoadingDone, then on tap either requestOpenBox (paid) or shakeBox (free),
 * followed by playOpenAnimation, animateCard and showHideEffect, which also asks the server for a
 * red packet share entry. A countdown, when started, shows an auto-open notice if the box is not
 * opened in time.
 */
package com.talrera.module.game

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.fragment.app.ExposedDialogFragment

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
import com.talrera.voicebroadcast.databinding.TurntableUnboxingDialogBinding

import de.greenrobot.event.EventBus

import java.io.File

import kotlin.jvm.JvmStatic

/**
 * 转转星球开盒弹窗：下载开盒动画帧和卡片图片，播放开盒动画并展示卡片。
 */
class TurntableUnBoxingDialog(var prizesEntity: PrizesListEntity.PrizesEntity = PrizesListEntity.PrizesEntity(),
                              private var free: Boolean = false) : ExposedDialogFragment(){

    // 开盒动画帧已就绪
    private var animationReady = false
    // 卡片图片已就绪
    private var cardReady = false
    /**
     * Created only for paid boxes in onLoadingDone, and cancelled by shakeBox and onDestroy so its
     * finish notice cannot appear after opening has begun or after the fragment is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in onCreateView; every method reads it through a null check or a safe call, so callbacks
     * arriving without a view do nothing.
     */
    private var binding: TurntableUnboxingDialogBinding? = null
    /**
     * Becomes true only when the frame download that brings currentDownloadCount to the total ends
     * in an error; playOpenAnimation then skips the frame sequence and goes straight to
     * animateCard.
     */
    var isDownloadAnimation = false
    /**
     * Shared by all frame downloads started in one prepareAssets call. Successes and errors both
     * add one, so readiness is reached once every request has answered, whatever its outcome.
     */
    var currentDownloadCount = 0
    /**
     * Cache directory of the host activity, filled in onCreate. Frames live under
     * cachePath/.<seriesId>/kaihedonghua and the card under cachePath/<boxId><cellId>_card.
     */
    private var cachePath = ""
    /**
     * Applied only to a card found in the cache: its container height becomes width times this
     * value, truncated, so a card 200 px wide gets a height of 293 px.
     */
    private val cardAspectRatio = 1.4676616915422886 // 高/宽

    companion object {
        /**
         * 创建开盒弹窗实例
         */
        @JvmStatic
        fun newInstance(prizesEntity: PrizesListEntity.PrizesEntity, free: Boolean) =
                TurntableUnBoxingDialog(prizesEntity, free).apply {
                    // Both values also go into the arguments because a fragment recreated by the
                    // system uses the no-argument constructor, which here yields the defaults;
                    // onCreate restores them from this bundle.
                    arguments = Bundle().apply { putSerializable("prizes", prizesEntity); putBoolean("free", free) }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("prizes") as? PrizesListEntity.PrizesEntity)?.let { prizesEntity = it }
        free = arguments?.getBoolean("free", free) ?: free
        setStyle(STYLE_NO_TITLE, R.style.g5)
        setCanceledOnTouchOutside(false)
        // 缓存路径
        cachePath = activity?.cacheDir!!.absolutePath
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TurntableUnboxingDialogBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its onFinish cannot try to show a dialog through a destroyed
        // fragment.
        countDownTimer?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whichever button caused it: a paid open also gets a toast, and
        // MsgEvent 2044 is posted every time.
        super.onDismiss(dialog)
        if (!free) {
            ToastUtil.showToast(activity, "可在盒柜中查看已获得的盲盒")
        }
        EventBus.getDefault().post(MsgEvent.obtain(2044))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asset preparation starts first; its callbacks may arrive later, or run synchronously
        // when files are cached, and drive onLoadingDone. The cover and card stay hidden until the
        // shake and reveal steps show them.
        binding?.apply {
            // 准备资源：检查并下载动画和卡片图片
            prepareAssets(
                    prizesEntity.boxAnimation,
                    prizesEntity.seriesId,
                    prizesEntity.cardpic,
                    prizesEntity.boxId,
                    prizesEntity.cellId
            )
            // 初始状态设置
            ivCover.visibility = View.INVISIBLE
            consCard.visibility = View.INVISIBLE
            // 根据是否免费显示不同UI
            if (free) {
                // A free open hides the first retry button and shows the free tip in its place.
                tvAgain1.visibility = View.GONE
                tvFreeTip.visibility = View.VISIBLE
            } else {
                tvAgain1.visibility = View.VISIBLE
                tvFreeTip.visibility = View.GONE
            }
        }
    }

    /**
     * 震动盒子
     */
    private fun shakeBox() {
        val binding = binding ?: return
        // Cancelling the countdown first keeps the auto-open notice from appearing once opening
        // has begun.
        countDownTimer?.cancel()
        BlindBoxRoomActivity.playClickSong(activity, "box_unpack.mp3")
        // 创建震动动画
        val animation: Animation = CustomRotateAnim.getCustomRotateAnim()
        animation.repeatCount = 0
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // The 500 ms shake runs once. Its end reveals the cover and passes the series id to
            // playOpenAnimation, the same folder name the frames were saved under.
            override fun onAnimationEnd(animation: Animation?) {
                binding.ivCover.visibility = View.VISIBLE
                playOpenAnimation(prizesEntity.seriesId)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.ivOpenAnimation.startAnimation(animation)
    }

    /**
     * 卡片动画
     */
    private fun animateCard() {
        val binding = binding ?: return
        // The attachment check guards the resource reads that showHideEffect may perform at the
        // end of the reveal.
        if (!isAdded) return

        // 1. 初始状态设置
        binding.consCard.visibility = View.VISIBLE
        binding.consCard.alpha = 1f
        // The card starts at 35 % size, then rises by a third of the screen width in 500 ms (360
        // px on a screen 1080 px wide). Only when that ends are the box views hidden and the card
        // grown to full size and its original position in 300 ms.
        binding.consCard.scaleX = 0.35f
        binding.consCard.scaleY = 0.35f
        // 2. 上移动画（500ms）
        binding.consCard.animate()
                .translationY(-(App.screen_width / 3).toFloat())
                .setDuration(500)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // 隐藏盲盒动画（无淡出效果，直接消失）
                        binding.ivOpenAnimation?.visibility = View.INVISIBLE
                        binding.ivCover?.visibility = View.INVISIBLE

                        // 3. 卡片撑开动画（300ms）
                        binding.consCard.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .translationY(0f)
                                .setDuration(300)
                                .setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}
                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                    override fun onAnimationEnd(animation: Animator) {
                                        // 显示文字和按钮
                                        binding.tv1.visibility = View.VISIBLE
                                        binding.tv2.visibility = View.VISIBLE
                                        binding.tvAgain2.visibility = View.VISIBLE
                                        val goodsName = prizesEntity.goodsName
                                        binding.tv2.text = if (prizesEntity.isHIde == 1) goodsName + "隐藏款" else goodsName
                                        binding.tvOpenBox?.visibility = View.GONE
                                        binding.tvAgain1?.visibility = View.GONE

                                        // 4. 显示隐藏款效果
                                        showHideEffect()
                                    }
                                })
                    }
                })
    }


    /**
     * 下载开盒动画
     */
    private fun downloadOpenFrames(url: String, folderName: String, fileName: String, totalCount: Int) {
        val http = TalreraHttp.createHttp()
        // Writes into the same kaihedonghua folder that prepareAssets checks, so a later opening
        // of the same series finds the frames in the cache.
        val path = String.format("%s/.%s/kaihedonghua", cachePath, folderName)
        http.download(url, path, fileName, true, false, object : TalreraDownloadListener {
            override fun onStart(resumable: Boolean, offset: Long, responseHeaders: TalreraHeaders, contentLength: Long) {
                // 下载开始
            }

            override fun onProgress(progress: Int, downloadSize: Long) {
                // 下载进度
            }

            override fun onFinish(filePath: String) {
                currentDownloadCount++
                LogUtil.i("转转星球开盒弹窗：当前:%s 下载完成 (%d/%d)", filePath, currentDownloadCount, totalCount)
                // Equality fires readiness once per batch: with 14 requests, the 14th answer
                // triggers it.
                if (currentDownloadCount == totalCount) {
                    animationReady = true
                    onLoadingDone(folderName)
                    LogUtil.i("购买盒子界面：动画全部下载完成")
                }
            }

            override fun onDownloadError(ex: Exception) {
                LogUtil.i("转转星球开盒弹窗：我是转盘，下载开盒动画异常：${ex.message}", true)
                currentDownloadCount++
                if (currentDownloadCount == totalCount) {
                    // An error on the last answer still counts as ready so the dialog can
                    // continue, and it sets isDownloadAnimation so the frame sequence is skipped.
                    animationReady = true
                    onLoadingDone(folderName)
                    isDownloadAnimation = true
                }
            }

            override fun onCancel() {
                // 下载取消
            }
        })
    }

    /**
     * Starts the two independent loads that onLoadingDone waits for: the frame set for folderName
     * and the card image for boxId plus cellId. Each branch, whether it finds the file cached,
     * downloads it or gives up, ends by setting its ready flag and calling onLoadingDone.
     */
    private fun prepareAssets(boxAnimation: String, folderName: String, cardPicUrl: String, boxId: String, cellId: String) {
        val binding = binding ?: return
        // 下载开盒动画
        val folder = File(String.format("%s/.%s", cachePath, folderName))
        LogUtil.i("转转星球开盒弹窗：下载开盒动画前，检查是否存:exists = %s,path=%s", folder.exists().toString(), folder.absoluteFile)
        val animationPath = folder.absolutePath + "/kaihedonghua"
        // 判断动画资源是否下载完整
        val isDownloadAnimationComplete = File(animationPath).run {
            if (exists()) {
                // The folder counts as complete with at least 14 entries, the cover plus 13
                // frames. With fewer, all 14 downloads are started again, not only the missing
                // ones.
                if (list().size >= 14) {
                    true // 帧数不少于14个，正常
                } else {
                    LogUtil.i("转转星球开盒弹窗：开盒动画不完整，进行下载补充完整。")
                    false
                }
            } else {
                // 不存在动画文件夹，重新创建
                File(folder.absolutePath + "/kaihedonghua").mkdirs()
                // A missing folder is created before returning false, so the frame downloads have
                // a directory to write into.
                false
            }
        }
        if (!isDownloadAnimationComplete) {
            // The loading overlay stays up until onLoadingDone passes its readiness check, or
            // until a card download fails.
            binding.rlLoading?.visibility = View.VISIBLE
            LogUtil.i("转转星球开盒弹窗：我是在转盘下载的：${cachePath + "/zip/" + folderName}", true)
            val totalFrames = 14
            for (i in 0 until totalFrames) {
                // 获取动画资源地址
                val env = if (AppConfig.environment == AppConfig.Environment.OPERATION) "production" else "development"
                // Remote and local names shift the index by one: i = 1 gives frame 00000 and i =
                // 13 gives 00012. i = 0 is replaced below by the cover, so the 14 requests yield
                // the cover and 13 frames.
                val frameName = String.format("%s-%s-%05d.png", env, folderName, i - 1)
                var url = String.format("%s%s", App.LOADIMAGE_URL, frameName)
                var fileName = String.format("kaihedonghua_%05d.png", i - 1) // 设置下载后的图片本地名称
                if (i == 0) { // 第一帧下载封面
                    url = String.format("%s%s-%s-fenmian.png", App.LOADIMAGE_URL, env, folderName)
                    fileName = "fenmian.png"
                }
                LogUtil.i("转转星球开盒弹窗： url=%s fileName = %s", url, fileName)
                downloadOpenFrames(url, folderName, fileName, totalFrames)
            }
        } else {
            animationReady = true
            onLoadingDone(folderName)
        }
        // 下载/设置缓存卡片图片
        val file = File(cachePath + "/" + boxId + cellId + "_card")
        // The cache name joins boxId and cellId with no separator, so the same card file is reused
        // whenever that pair repeats.
        if (!file.exists()) {
            // With no URL there is nothing to download, so the card is marked ready anyway and the
            // opening flow is not blocked.
            if (!TextUtils.isEmpty(cardPicUrl)) {
                binding.rlLoading?.visibility = View.VISIBLE
                val http = TalreraHttp.createHttp()
                http.download(APPUtils.getImgUrl(cardPicUrl), cachePath, "$boxId$cellId" + "_card", true, true, object : TalreraDownloadListener {
                    override fun onStart(resumable: Boolean, offset: Long, responseHeaders: TalreraHeaders, contentLength: Long) {
                        // 下载开始
                    }

                    override fun onProgress(progress: Int, downloadSize: Long) {
                        // 下载进度
                    }

                    override fun onFinish(filePath: String) {
                        // Fragment resources need an attached context, so a finish after
                        // detachment is ignored and cardReady stays unset.
                        if (!isAdded) return
                        val d = BitmapDrawable(resources, BitmapFactory.decodeFile(filePath))
                        binding.ivCard?.setImageDrawable(d)
                        cardReady = true
                        onLoadingDone(folderName)
                    }

                    override fun onDownloadError(ex: Exception) {
                        LogUtil.i("转转星球我是转盘，下载图片异常：${ex.message}", true)
                        ToastUtil.showToast(activity, "下载图片异常：${ex.message}")
                        // On failure the card still counts as ready, leaving ivCard without the
                        // downloaded image.
                        binding.rlLoading?.visibility = View.GONE
                        cardReady = true
                        onLoadingDone(folderName)
                    }

                    override fun onCancel() {
                        // 下载取消
                    }
                })
            } else {
                ToastUtil.showToast(activity, "没有拆盒卡片！")
                cardReady = true
                onLoadingDone(folderName)
            }
        } else {
            cardReady = true
            val d = BitmapDrawable(resources, BitmapFactory.decodeFile(file.path))
            // Posted so the container has been laid out and has a real width before the height is
            // derived from cardAspectRatio.
            binding.consCard.post {
                val layoutParams = binding.consCard.layoutParams
                layoutParams?.height = (binding.consCard.width * cardAspectRatio).toInt()
                if (layoutParams != null) {
                    binding.consCard.layoutParams = layoutParams
                }
            }
            binding.ivCard?.setImageDrawable(d)
            onLoadingDone(folderName)
        }
    }

    /**
     * Called by every loading branch. It proceeds only when both flags are true, which happens on
     * whichever of the two loads finishes last.
     */
    private fun onLoadingDone(folderName: String) {
        val binding = binding ?: return
        if (!isAdded) return
        // 动画帧和卡片图片都就绪后才继续
        if (!animationReady || !cardReady) {
            return
        }
        // Both flags are cleared, so any later call returns early instead of attaching listeners
        // and images a second time.
        animationReady = false
        cardReady = false
        binding.rlLoading.visibility = View.GONE
        // 关闭按钮点击
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 再抽一次（第一处）点击
        binding.tvAgain1.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 再抽一次（第二处）点击
        binding.tvAgain2.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.ivGuangsu.visibility = View.VISIBLE
        // 设置盲盒初始图片
        binding.ivOpenAnimation.setImageDrawable(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00000.png")))
        // 设置盲盒封面图片
        binding.ivCover.setImageDrawable(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/fenmian.png")))
        // 开盒按钮点击
        binding.tvOpenBox.setOnClickListener {
            // Disabling first prevents a second request or shake while one is running. The button
            // is re-enabled after a failed request or at the end of the frame sequence.
            binding.tvOpenBox.isEnabled = false
            if (!free) {
                requestOpenBox(prizesEntity.orderId)
            } else {
                shakeBox()
            }
        }
        val countdownTime = prizesEntity.countdownTime
        // With more than 3 seconds, a paid box starts the countdown and a free box only gets the
        // open label with no timer. With 3 seconds or less (for example exactly 3), the auto-open
        // notice appears at once.
        if (countdownTime > 3) {
            if (!free) {
                startCountDown(countdownTime) //开始倒计时
            } else {
                binding.tvOpenBox?.text = "立即拆盒"
            }
        } else { // 盲盒时间太短
            MessageDialog.newIns(0).setTitle("拆盒提示")
                    .setMsg("盲盒自动拆盒时间已到，请在我的盒柜中查看已拆开的盲盒")
                    .setButton("继续购买", "我的盒柜")
                    .setOnClickListener {
                        APPUtils.dealUrl(context, "app://myBoxes")
                        dismissAllowingStateLoss()
                    }.setOnCancelListener {
                        dismissAllowingStateLoss()
                    }.showAllowingLoss(childFragmentManager, "guestlogin")
        }
    }

    /**
     * 显示隐藏款效果
     */
    fun showHideEffect() {
        // Runs at the end of animateCard for every box, so the red packet request is made whether
        // or not the item is hidden.
        val binding = binding ?: return
        binding.ivHideBox.visibility = View.INVISIBLE

        val orderId = prizesEntity.orderId
        requestRedPacket(orderId)

        // 显示隐藏款效果
        if (prizesEntity.isHIde == 1) {
            binding.ivHideBox.visibility = View.VISIBLE
            // Twelve bundled frames at 25 ms each play once, 300 ms in total, on guang.
            val anim = AnimationDrawable()
            anim.addFrame(resources.getDrawable(R.drawable.a_h), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_i), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_j), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_k), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_l), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_m), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_n), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_o), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_p), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_q), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_r), 25)
            anim.addFrame(resources.getDrawable(R.drawable.a_s), 25)
            anim.isOneShot = true
            binding.guang?.setImageDrawable(anim)
            anim.start()
            binding.guan?.visibility = View.VISIBLE
            // 10,000 turns over 20,000,000 ms is 180 degrees per second, one turn every 2 seconds.
            // The infinite repeat keeps guan spinning beyond that span.
            val rotateAnimation1 = RotateAnimation(
                    0f,
                    360 * 10000f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f)
            rotateAnimation1.duration = 20000000L
            rotateAnimation1.interpolator = LinearInterpolator()
            rotateAnimation1.repeatCount = Animation.INFINITE
            rotateAnimation1.repeatMode = Animation.RESTART
            binding.guan?.startAnimation(rotateAnimation1)
        }
    }

    /**
     * 播放开盒动画
     */
    fun playOpenAnimation(folderName: String) {
        // The attachment check comes first because building each BitmapDrawable reads resources.
        if (!isAdded) {
            return
        }
        if (!isDownloadAnimation) {
            // 播放序列帧动画
            val anim = AnimationDrawable()
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00001.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00002.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00003.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00004.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00005.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00006.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00007.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00008.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00009.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00010.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00011.png")), 25)
            anim.addFrame(BitmapDrawable(resources, BitmapFactory.decodeFile("$cachePath/.$folderName/kaihedonghua/kaihedonghua_00012.png")), 25)
            binding?.apply {
                anim.isOneShot = true
                ivOpenAnimation.setImageDrawable(anim)
                anim.start()
                // The 500 ms delay outlasts the 300 ms sequence, so the last frame stays visible
                // before the card reveal starts.
                ivOpenAnimation.postDelayed({
                    ivGuangsu.visibility = View.GONE
                    tvOpenBox.isEnabled = true
                    animateCard()
                }, 500)
            }
        } else {
            // When the frame batch ended in an error the frames may be missing, so the reveal
            // starts immediately after the shake.
            animateCard();
        }

    }

    /**
     * 请求开盒
     */
    private fun requestOpenBox(orderId: String?) {
        // A paid open must be confirmed by the server first; only code 200 continues to shakeBox.
        val bean = App.retrofit
                .create(IWawaMVP.Model::class.java)
                .openBox(App.myAccount.data.sid, orderId, 0)
        bean.enqueue(NetCallback(object : BaseCallBack<BaseEntity<OpenBoxData>> {

            override fun onResult(info: BaseEntity<OpenBoxData>?, code: Int) {
                binding?.apply {
                    // Any other code shows the server message, and a missing response re-enables
                    // the button silently, so the user can tap again.
                    if (info != null) {
                        if (info.code == 200) {
                            shakeBox()
                        } else {
                            ToastUtil.showToast(context, info.msg)
                            tvOpenBox?.isEnabled = true
                        }
                    } else {
                        tvOpenBox?.isEnabled = true
                    }
                }

            }

        }))
    }

    /**
     * 获取红包邀请并展示红包入口
     */
    private fun requestRedPacket(orderId: String) {
        LogUtil.i("转转星球流星雨-红包弹窗：显示红包弹窗", true)
        // The entry icon appears only when the response has code 200, carries shareRed and has a
        // non-empty pop-up picture.
        App.retrofit.create(IWawaMVP.Model::class.java)
                .getRedPackage(App.myAccount.data.sid, orderId, 1, null, 0)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<RedPackageEntity>> {
                    override fun onResult(info: BaseEntity<RedPackageEntity>?, code: Int) {
                        // No response means nothing to show and no message.
                        if (info == null) {
                            return
                        }
                        if (info.code == 200 && info.data?.shareRed != null) {
                            val bean = info.data!!.shareRed
                            binding?.apply {
                                if (!TextUtils.isEmpty(bean.sharePopPic)) {
                                    ivRedPacket?.visibility = View.VISIBLE
                                    val animation = CustomRotateAnim.getCustomRotateAnim()
                                    animation.duration = 500
                                    // A repeat count of -1 equals Animation.INFINITE, so the icon
                                    // keeps shaking in 500 ms cycles while it is shown.
                                    animation.repeatCount = -1
                                    animation.interpolator = LinearInterpolator()
                                    ivRedPacket.startAnimation(animation)
                                    ivRedPacket.setOnClickListener { v -> openRedPacketShare(bean, orderId, v) }
                                } else {
                                    ivRedPacket?.visibility = View.GONE
                                }
                            }

                        } else {
                            // A non-200 response, or a 200 response without shareRed, shows the
                            // server message.
                            ToastUtil.showToast(context, info.msg)
                        }
                    }
                }))
    }

    /**
     * 打开红包分享
     */
    private fun openRedPacketShare(bean: RedPackageEntity.ShareRedBean, orderId: String, v: View) {
        // The pop-up reports a position: 0 shares the order as a mini-program page to a friend,
        // and 1 closes the pop-up.
        DialogUtils.showOpenRedPackage(context, bean.sharePopPic) { easyDialog, position ->
            when (position) { // 0分享给微信好友，1关闭
                0 -> {
                    // Without a custom title, the default title names maxRedPacketPosition.
                    // Otherwise every # in shareTitle is replaced by it, so with position 3 each #
                    // becomes 3.
                    val title = if (TextUtils.isEmpty(bean.shareTitle)) {
                        String.format("快来抢！第%s个人领取的红包最大！", bean.maxRedPacketPosition)
                    } else {
                        bean.shareTitle.replace("#", bean.maxRedPacketPosition.toString())
                    }
                    // The path carries app version, platform, the order and the sharing user's id
                    // as shareFrom, with fixed redType 1 and invitorType 7.
                    val path = String.format(
                            "/pages/shareRedPackage/main?version=%s&os=%s&orderId=%s&shareFrom=%s&redType=1&invitorType=7",
                            App.curVersion,
                            App.platForm,
                            orderId,
                            App.myAccount.data.user_id)
                    // actHeadPic is preferred as the share image and sharePic is used when it is
                    // empty; the host activity is cast to BaseActivity in both cases.
                    if (TextUtils.isEmpty(bean.actHeadPic)) {
                        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
                                activity as BaseActivity<*, *>, title, path, bean.sharePic)
                    } else {
                        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
                                activity as BaseActivity<*, *>, title, path, bean.actHeadPic)
                    }
                }

                1 -> easyDialog.dismissDialog()
            }
        }.toggleDialog()
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(countdownTime: Long) {
        // countdownTime is in seconds: 10 becomes 10,000 ms with a tick every second.
        countDownTimer = object : CountDownTimer(countdownTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4,999 ms remaining shows 4.
                val secondsLeft = millisUntilFinished / 1000
                LogUtil.d("倒计时：$secondsLeft")
                binding?.tvOpenBox?.text = "立即拆盒($secondsLeft" + "S)"
            }

            override fun onFinish() {
                LogUtil.d("倒计时完成")
                // Reaching zero shows the same notice as a countdown of 3 seconds or less.
                // shakeBox cancels the timer, so this happens only when the box was not opened in
                // time.
                MessageDialog.newIns(0).setTitle("拆盒提示")
                        .setMsg("盲盒自动拆盒时间已到，请在我的盒柜中查看已拆开的盲盒")
                        .setButton("继续购买", "我的盒柜")
                        .setOnClickListener {
                            APPUtils.dealUrl(context, "app://myBoxes")
                            dismissAllowingStateLoss()
                        }.setOnCancelListener {
                            dismissAllowingStateLoss()
                        }.showAllowingLoss(childFragmentManager, "guestlogin")
            }
        }.start()
    }

}
