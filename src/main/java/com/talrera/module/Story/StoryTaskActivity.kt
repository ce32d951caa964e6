/*
 * Shows one story theater's unlock progress and lets the user spend, collect and earn experience
 * for it. initData builds the decorative balls and wires the clicks and the fading title bar, then
 * calls requestData. Its response fills theaterInfo and every progress, text and collection view,
 * and it reuses or downloads a zipped Lottie animation that downloadAnimation unpacks into the
 * cache and playAnimation loads. Spending runs useExperience2 and then a timed chain:
 * startFluorescenceAnimation, moveBallsToTarget, finishFluorescenceBall and animateProgress, which
 * changes the shared theaterInfo locally instead of reloading it. The collect branch of onClick
 * reads back the label text that requestData wrote, so those strings act as state, and the same
 * onClick steps through the first-visit guide overlay.
 */
package com.talrera.module.Story

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.chad.library.adapter.base.BaseQuickAdapter
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.RecommendBoxBean
import com.talrera.bean.SingleStoryEntity
import com.talrera.bean.TheaterInfoEntity
import com.talrera.common.share.core.ShareRespond
import com.talrera.emotion.ZipUtils
import com.talrera.lib.http.TalreraDownloadListener
import com.talrera.lib.http.TalreraHeaders
import com.talrera.lib.http.TalreraHttp
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.box.BlindBoxRoomActivity
import com.talrera.module.main.CaughtDollRecommendAdapter
import com.talrera.module.main.IMainMVP
import com.talrera.net.NetCallback
import com.talrera.net.Tcallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.WebShareParam
import com.talrera.util.image.ImageUtil
import com.talrera.view.CustomRotateAnim
import com.talrera.voicebroadcast.databinding.ActivityPlotTaskBinding
import com.robinhood.ticker.TickerView
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Random
import kotlin.io.readText
import kotlin.math.min
import kotlin.text.contains
import kotlin.text.replace
import kotlin.text.startsWith

/**
 * Serves as the click listener for every control and as the item listener for the recommendation
 * grid, so one onClick dispatches all view clicks by id.
 */
class StoryTaskActivity : BaseKotlinActivity<ActivityPlotTaskBinding>(), BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Built by the task branch of onClick on its first use and reused on later clicks; onStart may
     * show it again and then drop it, so the next click builds a new one.
     */
    var plotTaskDialog: StoryTaskDialog? = null
    /**
     * Kept so that requestData can dismiss it once a theater has loaded.
     */
    var plotTheaterListDialog: StoryTheaterListDialog? = null
    /**
     * Guard for the spend animation: startFluorescenceAnimation sets it, and only
     * animateProgress's delayed runnable clears it, about 1.3 s later.
     */
    var animation: Boolean = false
    /**
     * Both ids are replaced on every requestData call and are sent with each server call made on
     * this screen.
     */
    var storyId: Int = 0
    var theaterId: Int = 0
    lateinit var webShareParam: WebShareParam
    /**
     * Cache directory path, set in initData; zips are downloaded here and unpacked into a folder
     * named after the zip with its .zip text removed.
     */
    lateinit var animationPath: String
    /**
     * The five ImageViews added to flFluorescence in initData; they are shown, scattered and flown
     * to the progress ball on every spend.
     */
    var fluourescenceList: java.util.ArrayList<ImageView> = arrayListOf()
    /**
     * Latest theater response; animateProgress and addExp change its counters locally, and the
     * next requestData overwrites them with server values.
     */
    var theaterInfo: TheaterInfoEntity.InfoBean = TheaterInfoEntity.InfoBean()
    var recommendAdapter: CaughtDollRecommendAdapter? = null
    var storyName = ""
    /**
     * Chosen in initData and always 1, 2 or 3 after the clamp there.
     */
    var randomBigBall = 4
    /**
     * Passed negated as setText's second argument in requestData, so the first handled response
     * uses false and later ones use true.
     */
    var first = true

    companion object {
        @JvmStatic
        fun start(context: Context, storyId: Int, theaterId: Int, storyName: String = "") {
            val intent = Intent(context, StoryTaskActivity::class.java)
            intent.putExtra("storyId", storyId)
            intent.putExtra("theaterId", theaterId)
            intent.putExtra("storyName", storyName)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dg
    }

    override fun initData() {
        val b = viewBinding
        // Without a binding nothing below runs, so no listeners, balls or requests are set up.
        b ?: return
        animationPath = cacheDir.absolutePath
        // Missing id extras default to 0; a missing storyName extra becomes the text "null",
        // because toString is called on a nullable value.
        storyId = intent?.getIntExtra("storyId", 0)!!
        theaterId = intent?.getIntExtra("theaterId", 0)!!
        storyName = intent?.getStringExtra("storyName").toString()
        b.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.q2))
        b.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.q0))
        b.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.q2))
        b.titleBar.setLeftImageResource(R.drawable.aja)
        b.btnPlot.setOnClickListener(this)
        b.btnExperience.setOnClickListener(this)
        b.consAddValue.setOnClickListener(this)
        b.consReceive.setOnClickListener(this)
        b.ivRaiders.setOnClickListener(this)
        b.ivLiwu.setOnClickListener(this)
        b.tvReceiveValue.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)

        // 引导
        val guideComplete = SPUtils.get(this, "storyGuide_${App.myAccount.data.user_id}", false) as Boolean
        // The guide flag is keyed by user id, so each account sees the guide once; the 500 ms
        // delay lets layout finish before showGuide reads window positions.
        if (!guideComplete) {
            b.tvReceiveValue.postDelayed({ showGuide(b, this) }, 500)
        }

        // nextInt(5) - 1 yields -1 to 3, and the clamp below turns -1, 0 and 1 into 1, so 1 is
        // picked with chance 3/5 and 2 or 3 with 1/5 each.
        randomBigBall =
            Random().nextInt(5) - 1 // 随机选出一个大球，序号 1~3
        if (randomBigBall <= 0) {
            randomBigBall = 1
        }
        for (i in 1..5) {
            val ivFluorescence = ImageView(this)
            ivFluorescence.visibility = View.INVISIBLE
            ivFluorescence.setImageResource(R.drawable.adb)
            b.flFluorescence.addView(ivFluorescence)
            val params = ivFluorescence.layoutParams as FrameLayout.LayoutParams
            // Ball i (1 to 5) sits at list index i - 1. The ball whose i equals randomBigBall gets
            // a fixed 10 dp square, and the others get independent random widths and heights from
            // 0 to one pixel under 10 dp, for example 0 to 29 px at density 3.
            if (randomBigBall == i) {
                params.height = App.dip2px(10f).toInt()
                params.width = App.dip2px(10f).toInt()
            } else {
                params.height = Random().nextInt(App.dip2px(10f).toInt())
                params.width = Random().nextInt(App.dip2px(10f).toInt())
            }
            // All balls start invisible and stacked in the center of flFluorescence;
            // startFluorescenceAnimation scatters them.
            params.gravity = Gravity.CENTER
            fluourescenceList.add(ivFluorescence)
        }
        b.ivProgressBall.visibility = View.INVISIBLE

        // Fades viewBlock in over the first stretch of scrolling and switches the title bar to the
        // dark icon and text once more than 75 percent of that stretch is scrolled.
        b.scroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val textViewHeight = b.consRoot.height - App.screen_height
            val textViewHeight2 = if (textViewHeight <= 0) 0 else textViewHeight
            // The fade distance is the title bar height, capped by how far the content overflows
            // the screen; it is 0 when nothing overflows, and the next line then divides by 1.
            // Example: a 150 px bar, a 2400 px root and a 2000 px screen give min(150, 400) = 150,
            // so scrollY 120 gives a rate of 0.8 and the dark style.
            val fixedHeight = min(b.titleBar.height, textViewHeight2) //max 为0 , divide 0 error
            val rate = (scrollY * 1.0f) / (if (fixedHeight == 0) 1 else fixedHeight)
            b.viewBlock.alpha = rate
            if (rate > 0.75f) {
                b.titleBar.setLeftImageResource(R.drawable.ww_icon_jiantou_black)
                b.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.b5))
            } else {
                b.titleBar.setLeftImageResource(R.drawable.aja)
                b.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.q2))
            }
        }
        first = true
        requestData(storyId, theaterId, true)
        loadRecommendBox()
    }

    /**
     * 请求剧场信息并刷新页面
     */
    fun requestData(storyId: Int, theaterId: Int, isLoading: Boolean) {
        // Stores the ids so that later clicks, the task URL and the spend and collect calls use
        // the theater now shown.
        this.storyId = storyId
        this.theaterId = theaterId
        if (isLoading) {
            showLoadingProgress()
        }
        // The handler wraps the refresh in run, so each return@run still reaches the line after
        // the try that clears first.
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .theaterInfo(App.myAccount.data.sid, storyId, theaterId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<TheaterInfoEntity>> {
                override fun onResult(response: BaseEntity<TheaterInfoEntity>?, code: Int) {
                    // RuntimeExceptions raised while filling the views, such as Color.parseColor
                    // on a malformed color or a zero eachUserAddNum in updateCountView, are
                    // printed, and the rest of the refresh is skipped.
                    try {
                        run {
                            if (isLoading) {
                                // The loading overlay is dismissed before the null and code
                                // checks, so it also closes when the call fails.
                                dismissLoadingProgress()
                            }
                            response ?: return@run


                            if (response.code != 200) {
                                ToastUtil.showToast(this@StoryTaskActivity, response.msg)
                                return@run
                            }

                            val viewBinding = viewBinding
                            viewBinding ?: return@run

                            // A list dialog opened by the theater list branch is closed once a
                            // theater has loaded.
                            if (plotTheaterListDialog != null) {
                                plotTheaterListDialog?.dismissAllowingStateLoss()
                            }
                            theaterInfo = response.data.info

                            viewBinding.progressBar.max = theaterInfo.unlockExperience
                            viewBinding.progressBar.progress = theaterInfo.consumedExperience
                            // Places the ball at the filled fraction of the bar's width; for
                            // example, a 600 px bar at progress 30 of 100 gives x = 180.
                            moveProgressBall(viewBinding.progressBar.width * (viewBinding.progressBar.progress * 1.0f / viewBinding.progressBar.max))

                            if (!TextUtils.isEmpty(theaterInfo.storyPic)) {
                                ImageUtil.loadImg(viewBinding.ivBg2, theaterInfo.storyPic)
                            }


                            // Only values that start with # are applied as the background color.
                            if (theaterInfo.storyColor != null) {
                                if (theaterInfo.storyColor.startsWith("#")) {
                                    viewBinding.ivBg.setBackgroundColor(Color.parseColor(theaterInfo.storyColor))
                                }
                            }


                            viewBinding.tvText2.setText("我的经验值${theaterInfo.myExperience}", !first)

                            viewBinding.tvAddValue.text = "+${theaterInfo.eachUserAddNum}"
                            var text = ""
                            // value is the experience still needed; 0 or less means the theater is
                            // unlocked, which shows the view label and hides the experience text.
                            var value = theaterInfo.unlockExperience - theaterInfo.consumedExperience
                            if (value <= 0) {
                                viewBinding.tvValue.text = "已解锁该剧情"
                                viewBinding.tvText1.text = "查看${theaterInfo.theaterName}"
                                viewBinding.tvText2.visibility = View.GONE
                            } else {
                                viewBinding.tvText1.text = "加经验值"
                                viewBinding.tvText2.visibility = View.VISIBLE
                                // giftPack 2 selects the prize wording, and any other value
                                // selects the mystery-gift wording.
                                if (theaterInfo.giftPack == 2) {
                                    text = "还差${value}经验值就可以兑换奖品了"
                                } else {
                                    text = "还差${value}经验值就可以获得神秘大礼"
                                }
                                FormatKotlinUtils.formatTextViewStyle(
                                    viewBinding.tvValue,
                                    text,
                                    "#00E1D4",
                                    12f,
                                    true,
                                    "$value"
                                )


                                // Only the locked branch refreshes the spend count badge.
                                updateCountView()
                            }

                            var takeSeconds = theaterInfo.takeSeconds
                            // today is local midnight, found by formatting now as a date and
                            // parsing it back, and takeSeconds is an offset from that midnight.
                            // For example, takeSeconds 36000 points at 10:00: with something to
                            // collect, the label asks for a tap after that time and shows today's
                            // time before it.
                            val nowT = System.currentTimeMillis() / 1000
                            val nowTime = FormatUtils.transformToDateY_M_D(System.currentTimeMillis())
                            val today = SimpleDateFormat("yyyy-MM-dd").parse(nowTime)
                            val str = FormatUtils.transformToDateH_M((today.time) + takeSeconds * 1000)
                            // The label's 点击领取, 今天 or 明天 prefix is what onClick later reads to
                            // decide whether to call receiveExperience2, and animateProgress reads
                            // the 明天 prefix to grow expectedCollectionNum.
                            if (theaterInfo.canCollectionNum > 0) {
                                if (nowT - today.time / 1000 > takeSeconds) {
                                    viewBinding.tvReceiveValue.text = theaterInfo.canCollectionNum.toString()
                                    viewBinding.tvReceiveTime.text = "点击领取"
                                } else {
                                    viewBinding.tvReceiveValue.text = theaterInfo.canCollectionNum.toString()
                                    viewBinding.tvReceiveTime.text = "今天${str}\n可领"
                                }
                            } else {
                                viewBinding.tvReceiveValue.text = theaterInfo.expectedCollectionNum.toString()
                                viewBinding.tvReceiveTime.text = "明天${str}\n可领"
                            }

                            viewBinding.titleBar.setTitle(theaterInfo.theaterName)


                            //开始加载动画...
                            if (!TextUtils.isEmpty(theaterInfo.theaterAnimation)) {
                                if (theaterInfo.theaterAnimation.contains(".zip")) {
                                    viewBinding.lottie.pauseAnimation()
                                    var path = theaterInfo.theaterAnimation
                                    // Relative paths are resolved against App.LOADIMAGE_URL.
                                    if (!path?.startsWith("http")!!) {
                                        path = App.LOADIMAGE_URL + path
                                    }

                                    // The cache folder name is the URL's last segment with .zip
                                    // removed, the same name downloadAnimation unzips into, so an
                                    // existing folder is loaded without downloading again.
                                    // Example: a path ending in /anim/theater1.zip maps to
                                    // cacheDir/theater1.
                                    val newPath =
                                        animationPath + "/" + path.substring(path.lastIndexOf("/") + 1, path.length)
                                            .replace(".zip", "")
                                    val file = File(newPath)
                                    LogUtil.i("动画加载- 查找动画：${file.absolutePath}", true)
                                    if (file.exists()) {
                                        LogUtil.i("动画加载- 存在直接加载", true)
                                        playAnimation(file.absolutePath.toString())
                                    } else {
                                        LogUtil.i("动画加载- 不存在需要下载", true)
                                        downloadAnimation(path)
                                    }

                                    // The gift icon is shown only for giftPack 1, the same case in
                                    // which animateProgress spins it and calls
                                    // completeSingleStory2.
                                    if (theaterInfo.giftPack == 1) {
                                        viewBinding.ivLiwu.visibility = View.VISIBLE
                                    } else {
                                        viewBinding.ivLiwu.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                    // Cleared after every response, including failed ones.
                    first = false
                }
            }))
    }

    /**
     * Aligns the two guide overlays with the tops of the real add-value and task controls using
     * window coordinates, then shows step one. It stores the done flag at once, so the guide never
     * returns for this user even if it is left unfinished. The guide views send their clicks to
     * onClick, whose branches advance to step two and then hide everything. The two 2 s animators
     * repeat without end to wiggle the pointer image.
     */
    private fun showGuide(b: ActivityPlotTaskBinding, activity: StoryTaskActivity) {
        val location = IntArray(2)
        val location2 = IntArray(2)
        b.consAddValue.getLocationInWindow(location)
        b.btnExperience.getLocationInWindow(location2)
        val y = location[1]
        val params1 = b.consAddValueGuide.layoutParams as ViewGroup.MarginLayoutParams
        params1.topMargin = y
        b.consAddValueGuide.layoutParams = params1

        val params2 = b.btnExperienceGuide.layoutParams as ViewGroup.MarginLayoutParams
        params2.topMargin = location2[1]
        b.btnExperienceGuide.layoutParams = params2

        b.viewGuideBg.visibility = View.VISIBLE
        b.tvTextGuide1.visibility = View.VISIBLE
        b.consAddValueGuide.visibility = View.VISIBLE
        b.ivGuide1.visibility = View.VISIBLE
        b.tvTextGuide1.text = "嗨，我的名字叫${activity.storyName}，初次见面，\n送你200经验值～快去添加吧！"

        SPUtils.put(this, "storyGuide_${App.myAccount.data.user_id}", true)
        b.consAddValueGuide.setOnClickListener(activity)
        b.btnExperienceGuide.setOnClickListener(activity)
        b.viewGuideBg.setOnClickListener(activity)
        // 设置垂直上下移动的动画
        val animatorY = ObjectAnimator.ofFloat(
            b.ivGuide1,
            "translationY",
            0f,
            App.dip2px(5f).toFloat(),
            App.dip2px(-10f).toFloat(),
            0f
        ) // 你可以根据需要修改偏移量
        animatorY.repeatCount = ObjectAnimator.INFINITE // 设置无限循环
        animatorY.duration = 2000 // 设置动画持续时间
        animatorY.start()

        val animatorX = ObjectAnimator.ofFloat(b.ivGuide1, "translationX", 0f, App.dip2px(5f).toFloat(), App.dip2px(-10f).toFloat(), 0f)
        animatorX.repeatCount = ObjectAnimator.INFINITE // 设置无限循环
        animatorX.duration = 2000 // 设置动画持续时间
        animatorX .start()
    }

    /**
     * Experience earned by a task done in the task dialog: it is added to the user's experience
     * and the experience text and spend count are refreshed.
     */
    fun addExp(num: Int) {
        // Only the local copy changes; the server value comes back with the next requestData.
        theaterInfo.myExperience += num
        viewBinding?.tvText2?.setText("我的经验值${theaterInfo.myExperience}", true)
        updateCountView()
    }

    /**
     * Shows how many spends the current experience allows, using integer division: 250 experience
     * at 100 per spend shows 2, and less than one spend hides the badge. eachUserAddNum must not
     * be 0, because Int division by zero throws ArithmeticException.
     */
    fun updateCountView() {
        val b = viewBinding
        b ?: return
        val count = theaterInfo.myExperience / theaterInfo.eachUserAddNum
        if (count > 0) {
            b.tvCount.visibility = View.VISIBLE
            b.tvCount.text = "$count"
        } else {
            b.tvCount.visibility = View.GONE
        }

    }


    /**
     * Fetches recommended boxes once, from initData, and shows them in a two-column grid whose
     * item clicks go to onItemClick. An empty or missing list hides the grid, and a code of -1 or
     * lower leaves the grid as laid out.
     */
    private fun loadRecommendBox() {
        getApi().reqRecommendBox(App.myAccount.data.sid, 0, "")
            .enqueue(object : Tcallback<BaseEntity<RecommendBoxBean>>() {
                override fun onCallback(t: BaseEntity<RecommendBoxBean>?, code: Int) {
                    if (code > -1) {
                        val b = viewBinding
                        b ?: return
                        val boxList = t?.data?.boxList
                        if (boxList.isNullOrEmpty()) {
                            b.rvRecommend.visibility = View.GONE
                            b.rvRecommend.visibility = View.GONE
                        } else {
                            b.rvRecommend.visibility = View.VISIBLE
                            b.rvRecommend.visibility = View.VISIBLE
                            val layoutManager = GridLayoutManager(this@StoryTaskActivity, 2)
                            b.rvRecommend.layoutManager = layoutManager
                            recommendAdapter = CaughtDollRecommendAdapter(this@StoryTaskActivity, R.layout.ja, boxList)
                            recommendAdapter?.setDate(t?.date)
                            recommendAdapter?.setColor(ContextCompat.getColor(App.mContext, R.color.q2))
                            recommendAdapter?.setPriceColor(ContextCompat.getColor(App.mContext, R.color.i2))
                            b.rvRecommend.adapter = recommendAdapter
                            recommendAdapter?.setOnItemClickListener(this@StoryTaskActivity)

                            recommendAdapter?.setNewData(boxList)
                        }
                    }
                }
            })
    }

    /**
     * Dispatches every click on this screen by view id and returns at once when the binding is
     * gone.
     */
    override fun onClick(v: View?) {
        viewBinding ?: return
        when (v?.id) {
            R.id.l5 -> { //点击增值
                // The add-value control is disabled for 2 s so that repeated taps are dropped
                // while a spend starts.
                viewBinding?.consAddValue?.isEnabled = false
                viewBinding?.consAddValue?.postDelayed({ viewBinding?.consAddValue?.isEnabled = true }, 2000)

                // A full bar opens the unlock detail dialog, whose refresh callback reloads with
                // the ids it passes. Otherwise a spend is sent only when at least one spend's
                // worth of experience is held; if not, the click is forwarded to btnExperience,
                // whose listener is this same method.
                if (viewBinding!!.progressBar.progress >= viewBinding!!.progressBar.max) {
                    val theaterUnlockDetailDialog = TheaterUnlockDetailDialog.newInstance(storyId, theaterId)
                    theaterUnlockDetailDialog.setOnclickRefreshData(
                        object : TheaterUnlockDetailDialog.OnclickRefreshData {
                            override fun isRefresh(theaterId: Int, storyId: Int) {
                                this@StoryTaskActivity.storyId = storyId
                                this@StoryTaskActivity.theaterId = theaterId
                                requestData(storyId, theaterId, true)
                            }
                        })
                    theaterUnlockDetailDialog.show(supportFragmentManager, "theaterUnlockDetailDialog")
                } else if (theaterInfo.myExperience >= theaterInfo.eachUserAddNum) {
                    useExperience2()
                } else {
                    ToastUtil.showToast(this, "加油做任务，才能快速解锁故事哦~")
                    viewBinding?.btnExperience?.performClick()
                }
            }

            // Step one of the guide: hides the first hint and shows the second, with the same
            // wiggle animators that showGuide uses.
            R.id.l6 -> { //引导1
                viewBinding?.tvTextGuide1?.visibility = View.GONE
                viewBinding?.consAddValueGuide?.visibility = View.GONE

                viewBinding?.ivGuide1?.visibility = View.GONE
                viewBinding?.tvTextGuide2?.visibility = View.VISIBLE
                viewBinding?.ivGuide2?.visibility = View.VISIBLE
                viewBinding?.btnExperienceGuide?.visibility = View.VISIBLE
                // 设置垂直上下移动的动画
                val animatorY = ObjectAnimator.ofFloat(
                    viewBinding?.ivGuide2,
                    "translationY",
                    0f,
                    App.dip2px(5f).toFloat(),
                    App.dip2px(-10f).toFloat(),
                    0f
                )
                animatorY.repeatCount = ObjectAnimator.INFINITE
                animatorY.duration = 2000
                animatorY.start()

                val animatorX = ObjectAnimator.ofFloat(
                    viewBinding?.ivGuide2,
                    "translationX",
                    0f,
                    App.dip2px(5f).toFloat(),
                    App.dip2px(-10f).toFloat(),
                    0f
                )
                animatorX.repeatCount = ObjectAnimator.INFINITE
                animatorX.duration = 2000
                animatorX.start()
            }

            // Step two of the guide: hides the remaining guide views and the dim background.
            R.id.gp -> { //引导2
                viewBinding?.tvTextGuide2?.visibility = View.GONE
                viewBinding?.ivGuide2?.visibility = View.GONE
                viewBinding?.btnExperienceGuide?.visibility = View.GONE
                viewBinding?.viewGuideBg?.visibility = View.GONE
            }

            R.id.go -> { // 做任务
                // The task page address carries the session id and storyId and switches host in
                // the TEST environment. An existing dialog is shown again as it was built, so a
                // changed storyId only reaches a newly built dialog.
                var url = "https://www.app.example/client/develop_doll/task.html?sid=${App.myAccount.data.sid}&storyId=$storyId"
                if (AppConfig.environment === AppConfig.Environment.TEST) {
                    url = "https://test.app.example:1443/client/develop_doll/task.html?sid=${App.myAccount.data.sid}&storyId=$storyId"
                }
                if (plotTaskDialog == null) {
                    plotTaskDialog = StoryTaskDialog.newInstance(url)
                    plotTaskDialog?.show(supportFragmentManager, "plotTaskDialog")
                } else {
                    plotTaskDialog?.show(supportFragmentManager, "plotTaskDialog")
                }
            }

            // The current theaterId is passed only when the bar is full; otherwise 0 is passed.
            R.id.gt -> { //剧情列表
                plotTheaterListDialog = StoryTheaterListDialog.newInstance(
                    storyId, false, if (viewBinding!!.progressBar.max <= viewBinding!!.progressBar.progress) this.theaterId else 0
                )
                plotTheaterListDialog?.show(supportFragmentManager, "plotTheaterListDialog")

            }

            R.id.nn -> { // 领取经验值

                // Only the label prefix decides: 明天 shows tomorrow's time, 今天 says it is too
                // early, and any other text claims the experience.
                val takeSeconds = theaterInfo.takeSeconds
                val nowTime = FormatUtils.transformToDateY_M_D(System.currentTimeMillis())
                val today = SimpleDateFormat("yyyy-MM-dd").parse(nowTime)

                when {
                    viewBinding?.tvReceiveTime?.text!!.startsWith("明天") -> {
                        ToastUtil.showToast(
                            this, "明日${FormatUtils.transformToDateH_M((today.time) + takeSeconds * 1000)}点可以领哦"
                        )
                    }

                    viewBinding?.tvReceiveTime?.text!!.startsWith("今天") -> {
                        ToastUtil.showToast(this, "还未到领取时间哦~")
                    }

                    else -> {
                        receiveExperience2()
                    }
                }
            }

            R.id.a4u -> {
                StoryRaidersActivity.start(this, storyId, theaterId)
            }
        }
    }

    /**
     * Claims collectable experience. On code 200 it reloads the theater without the loading
     * overlay, so the counters and label come from the server; on a non-200 or null response it
     * re-enables consReceive.
     */
    private fun receiveExperience2() {
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).receiveExperience(App.myAccount.data.sid, storyId, theaterId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>> {
                override fun onResult(response: BaseEntity<*>?, code: Int) {
                    dismissLoadingProgress()
                    val b = viewBinding ?: return
                    if (response != null) {
                        if (response.code == 200) {
                            requestData(storyId, theaterId, false)
                        } else {
                            b.consReceive.setEnabled(true)
                            ToastUtil.showToast(this@StoryTaskActivity, response?.msg)
                        }
                    } else {
                        b.consReceive.setEnabled(true)
                    }
                }
            }))
    }


    /**
     * Called when a gift-pack theater becomes fully unlocked in animateProgress; the first
     * returned entity goes to playLiwuAnimation, and an empty or null list does nothing.
     */
    private fun completeSingleStory2() {
        val sid = App.myAccount.data.sid
        App.actRetrofit.create(IMainMVP.Model::class.java).completeSingleStory(sid, storyId, theaterId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<List<SingleStoryEntity>>> {
                override fun onResult(response: BaseEntity<List<SingleStoryEntity>>?, code: Int) {
                    if (response != null) {
                        if (response.code == 200) {
                            val data = response.data
                            if (data != null && data.isNotEmpty()) {
                                playLiwuAnimation(data[0])
                            }
                        } else {
                            ToastUtil.showToast(this@StoryTaskActivity, response.msg)
                        }
                    }
                }
            }))
    }

    /**
     * Spins the gift icon once for 800 ms, then hides it and opens the reward dialog at the icon's
     * window position, raised by 17 dp. The position is read right after the spin starts, before
     * the icon is hidden.
     */
    private fun playLiwuAnimation(entity: SingleStoryEntity) {
        viewBinding?.run {
            val anim = CustomRotateAnim.getCustomRotateAnim()
            anim.duration = 800
            anim.repeatCount = 0
            anim.interpolator = LinearInterpolator()
            viewBinding!!.ivLiwu.startAnimation(anim)
            val location = IntArray(2)
            ivLiwu.getLocationInWindow(location)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    ivLiwu.visibility = View.GONE
                    val storyRewardDialog = StoryRewardDialog.newInstance(
                        storyId, location[0].toFloat(), (location[1] - App.dip2px(17f)).toFloat(), entity
                    )
                    storyRewardDialog.showAllowingLoss(supportFragmentManager, "")
                    storyRewardDialog.setOnDismissListening { onDismissRewardDialog(it) }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    private fun onDismissRewardDialog(it: DialogInterface?) {
    }

    /**
     * Spends eachUserAddNum experience on the server, and only a code 200 reply starts the local
     * animation. The animation begins at the progress ball's center in window coordinates and
     * receives eachUserAddNum as the amount the bar advances; animateProgress then updates the
     * local counters instead of a reload.
     */
    private fun useExperience2() {
        App.actRetrofit.create(IMainMVP.Model::class.java).useExperience(App.myAccount.data.sid, storyId, theaterId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>> {
                override fun onResult(response: BaseEntity<*>?, code: Int) {
                    if (response != null) {
                        if (response.code == 200) {
                            val b = viewBinding
                            b ?: return


                            var ballLocation = IntArray(2)
                            b.ivProgressBall.getLocationInWindow(ballLocation)
                            var lottieLocation = IntArray(2)
                            b.lottie.getLocationInWindow(lottieLocation)

                            startFluorescenceAnimation(
                                ballLocation[0] + b.ivProgressBall.width / 2f,
                                ballLocation[1] + b.ivProgressBall.height / 2f,
                                theaterInfo.eachUserAddNum.toFloat()
                            )
                        } else {
                            ToastUtil.showToast(this@StoryTaskActivity, response.msg)
                        }
                    }
                }
            }))
    }

    /**
     * Runs one spend animation at a time. At 0 ms it shows the five balls, each offset by up to 19
     * px either way, pops the +value text and starts flying the balls to (viewX, viewY). At 500 ms
     * finishFluorescenceBall hides them and animateProgress advances the bar by delay.
     */
    private fun startFluorescenceAnimation(viewX: Float, viewY: Float, delay: Float) {
        val b = viewBinding
        b ?: return

        if (animation) return
        animation = true
        for (view in fluourescenceList) {
            val r = Random()
            // nextInt(20) gives 0 to 19, and a value above 50 from nextInt(100) flips the sign;
            // for example, x 12 with xx 73 becomes -12.
            var x = r.nextInt(20)
            var y = r.nextInt(20)
            val xx = r.nextInt(100)
            val yy = r.nextInt(100)
            if (xx > 50) x = -x
            if (yy > 50) y = -y
            view.visibility = View.VISIBLE
            view.scaleX = 1.0f
            view.scaleY = 1.0f
            view.translationX = x.toFloat()
            view.translationY = y.toFloat()
        }


        for (view in fluourescenceList) {
            val tran = IntArray(2)
            view.getLocationInWindow(tran)
        }

        animateAddValue()
        moveBallsToTarget(viewX, viewY, 500)

        b.progressBar.postDelayed({
            finishFluorescenceBall(this, viewX, viewY, 500, delay)
        }, 500)
    }

    /**
     * Issues one more move toward the target with the given duration, hides all balls at once,
     * then passes the amount on to animateProgress.
     */
    private fun finishFluorescenceBall(
        activity: StoryTaskActivity, viewX: Float, viewY: Float, duration: Long, delay: Float
    ) {
        activity.moveBallsToTarget(viewX, viewY, duration)
        for (view in activity.fluourescenceList) {
            view.visibility = View.INVISIBLE
        }
        activity.animateProgress(delay)
    }

    /**
     * Pops the +value label from 0.1 to 1.5 scale and from transparent to opaque while it rises 70
     * dp over 500 ms with an overshoot; then resetAddValueAnimation slides it back and fades it
     * out over another 500 ms.
     */
    private fun animateAddValue() {
        val b = viewBinding
        b ?: return
        val translateY = App.dip2px(-70f).toFloat()
        val textLocation = IntArray(2)
        b.tvAddValue.getLocationInWindow(textLocation)
        b.tvAddValue.visibility = View.VISIBLE
        b.tvAddValue.alpha = 0F
        b.tvAddValue.alpha = 0F
        b.tvAddValue.scaleX = 0.1F
        b.tvAddValue.scaleY = 0.1F
        b.tvAddValue.animate().translationY(translateY).scaleX(1.5F).scaleY(1.5F)
            .setInterpolator(AnticipateOvershootInterpolator()).alpha(1F).setDuration(500).withEndAction {
                resetAddValueAnimation(b)
            }.start()
    }

    private fun resetAddValueAnimation(binding: ActivityPlotTaskBinding) {
        binding.tvAddValue.animate().translationY(0F).alpha(0F).setDuration(500).start()
    }

    /**
     * Moves each ball by translation from its current window center to the target. The ball at
     * list index min(randomBigBall, size) starts now, and every other ball gets a random start
     * delay of 0 to 199 ms; ViewPropertyAnimator starts on the next frame even without start().
     */
    private fun moveBallsToTarget(viewX: Float, viewY: Float, duration: Long) {
        val binding = viewBinding
        binding ?: return
        for (view in fluourescenceList.iterator()) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val startX = location[0] + (view.width / 2f)
            val startY = location[1] + (view.height / 2f)
            if (view == fluourescenceList[min(randomBigBall, fluourescenceList.size)]) {
                val animation = view.animate().translationX(viewX - startX).translationY(viewY - startY)
                animation.setDuration(duration).start()
            } else {
                val interval = (Random().nextInt(200)).toLong()
                val animation =
                    view.animate().translationX(viewX - startX).translationY(viewY - startY).setDuration(duration)
                        .setStartDelay(interval)
            }
        }

        // Starts the Lottie animation 200 ms after the move ends unless it is already running;
        // startFluorescenceAnimation and finishFluorescenceBall both call this method, so the
        // check runs twice.
        binding.progressBar.postDelayed(Runnable {
            if (!binding.lottie.isAnimating) {
                binding.lottie.playAnimation()
            }
        }, duration + 200)
    }

    /**
     * Animates the bar from its progress to progress plus delay with ValueAnimator's default
     * duration, moving the ball along, and spins the gift icon for giftPack 1. After 800 ms it
     * applies the spend to the local theaterInfo, clears the animation guard and refreshes the
     * texts.
     */
    private fun animateProgress(delay: Float) {
        val b = viewBinding ?: return
        b.ivProgressBall.visibility = View.VISIBLE
        var animator =
            ValueAnimator.ofFloat(b.progressBar.progress.toFloat(), b.progressBar.progress + delay)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                b.ivProgressBall.visibility = View.INVISIBLE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            // ProgressBar clamps progress to max, which is why the later full check compares max
            // <= progress. Example: progress 80, max 100 and delay 30 animate toward 110, but the
            // bar stops at 100.
            b.progressBar.progress = animatedValue.toInt()
            val percent = b.progressBar.progress * 1F / b.progressBar.max
            moveProgressBall(b.progressBar.width * percent)
            if (b.progressBar.progress + delay <= animatedValue) {
                animator.removeAllUpdateListeners()
            }
        })
        animator.start()

        if (theaterInfo.giftPack == 1) {
            val anim = CustomRotateAnim.getCustomRotateAnim()
            anim.duration = 800
            anim.repeatCount = 0
            anim.interpolator = LinearInterpolator()
            b.ivLiwu.startAnimation(anim)
        }

        b.progressBar.postDelayed(object : Runnable {
            override fun run() {
                // The local numbers mirror the spend: at 100 per spend, myExperience 250 and
                // consumedExperience 80 become 150 and 180.
                theaterInfo.myExperience -= theaterInfo.eachUserAddNum
                b?.tvText2?.text = "我的经验值${theaterInfo.myExperience}"
                theaterInfo.consumedExperience += theaterInfo.eachUserAddNum
                // The expected amount grows by eachAdditionNum per spend only while the label
                // shows tomorrow's time.
                if (b.tvReceiveTime.text.startsWith("明天")) {
                    theaterInfo.expectedCollectionNum += theaterInfo.eachAdditionNum
                    b.tvReceiveValue.text = "${theaterInfo.expectedCollectionNum}"
                }
                // Clearing the guard here allows the next spend animation to run.
                animation = false

                // A full bar switches to the unlocked texts, and on a gift-pack theater it asks
                // the server for the reward through completeSingleStory2.
                if (b.progressBar.max <= b.progressBar.progress) {
                    b.tvValue.text = "已解锁该剧情"
                    b.tvText1.text = "查看${theaterInfo.theaterName}"
                    b.tvText2.visibility = View.GONE
                    if (theaterInfo.giftPack == 1) {
                        completeSingleStory2()
                    }
                } else {
                    val text: String
                    var value = theaterInfo.unlockExperience - theaterInfo.consumedExperience
                    if (value < 0) {
                        b.tvValue.text = "已解锁该剧情"
                        b.tvText1.text = "查看${theaterInfo.theaterName}"
                        b.tvText2.visibility = View.GONE
                    } else {
                        // Here the remaining text always uses the unlock wording, whatever the
                        // giftPack value.
                        text = "还差${value}经验值就可以解锁了"
                        FormatKotlinUtils.formatTextViewStyle(
                            b.tvValue,
                            text,
                            "#00E1D4",
                            12f,
                            true,
                            "${value}"
                        )
                        updateCountView()
                    }
                }

            }
        }, 800)



    }

    /**
     * 刷新左边球移动位置
     *
     * @param x
     */
    private fun moveProgressBall(x: Float) {
        val binding = viewBinding
        binding ?: return
        // Puts the ball's left edge two thirds of its width before x; for example, x 180 with a 30
        // px ball gives a margin of 160, and assigning layoutParams back requests a new layout.
        val params = binding.ivProgressBall.layoutParams as ConstraintLayout.LayoutParams
        if (params != null) {
            params.leftMargin = x.toInt() - binding.ivProgressBall.width * 2 / 3
        }
        binding.ivProgressBall.layoutParams = params
    }

    /**
     * Shows a toast for each share result code: 1 for success, 2 for cancel, 3 for failure, and 4
     * or 5 for an error. On success a pending webShareParam taskId is reported through
     * APPUtils.reportVipTaskInfo and then cleared, so the same task is reported once; the
     * isInitialized check stops an unset lateinit from throwing.
     */
    fun onEventMainThread(event: ShareRespond?) {
        if (event == null) return
        when (event.code) {
            1 -> {
                ToastUtil.showToast(this@StoryTaskActivity, "分享成功")
                if (this::webShareParam.isInitialized && webShareParam != null) {
                    var taskId = webShareParam.taskId
                    if (!TextUtils.isEmpty(taskId)) {
                        var format = String.format("养成任务分享成功,养成任务界面。任务id:%s", taskId);
                        LogUtil.i(format, true)
                        APPUtils.reportVipTaskInfo(taskId, "");
                        webShareParam.taskId = ""
                    }
                }
            }

            2 -> ToastUtil.showToast(this@StoryTaskActivity, "分享取消")
            3 -> ToastUtil.showToast(this@StoryTaskActivity, "分享失败")
            4, 5 -> ToastUtil.showToast(
                this@StoryTaskActivity, "分享出现错误"
            )
        }
    }

    /**
     * Opens the blind box room for the clicked box's seriesId, with "0" as the second argument;
     * the item is looked up in the adapter built by loadRecommendBox.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        BlindBoxRoomActivity.start(this, (recommendAdapter!!.data.get(position) as RecommendBoxBean.BoxList).seriesId.toString(), "0")
    }

    override fun onDestroy() {
        viewBinding?.run {
            // Pauses a running Lottie animation before the views go away.
            if (lottie.isAnimating) {
                lottie.pauseAnimation()
            }
        }
        super.onDestroy()
    }

    /**
     * When it is true at the next onStart, the existing task dialog is shown once more and then
     * dropped.
     */
    var gotoTask = false

    override fun onStart() {
        super.onStart()
        if (gotoTask) {
            plotTaskDialog?.show(supportFragmentManager, "plotTaskDialog")
            gotoTask = false
            // Dropping the reference makes the next task click build a new dialog with the current
            // URL.
            plotTaskDialog = null
        }
    }

    /**
     * 下载动画
     */
    fun downloadAnimation(url: String) {
        // Saves the zip in animationPath under the URL's last segment. When the download finishes,
        // it unzips the file beside it into the folder that requestData checks, then loads it.
        // Unzip errors are only logged, and the start, progress, error and cancel callbacks do
        // nothing, so a failed download leaves the animation unloaded until a later requestData
        // tries again.
        val fileName = url.substring(url.lastIndexOf("/") + 1, url.length)
        TalreraHttp.createHttp().download(url, animationPath, fileName, true, true, object : TalreraDownloadListener {
            override fun onStart(isSupportRanges: Boolean, contentLength: Long, headers: TalreraHeaders?, mCode: Long) {

            }

            override fun onProgress(progress: Int, urlFileSize: Long) {
            }

            override fun onFinish(path: String?) {
                try {
                    LogUtil.i("动画加载- 下载完成：$path", true)
                    // replace removes every .zip occurrence in the name, which matches the folder
                    // name that requestData builds.
                    val targetPath = animationPath + "/" + fileName.replace(".zip", "")
                    LogUtil.i("动画加载- 解压开始：$targetPath", true)
                    ZipUtils.unzip(path, targetPath, false)
                    LogUtil.i("动画加载- 解压完成：$targetPath  去播动画", true)
                    playAnimation(targetPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.i("动画加载- 解压动画异常：${e.message}", true)
                }
            }

            override fun onDownloadError(errorException: Exception?) {

            }

            override fun onCancel() {

            }
        })
    }

    /**
     * 播放动画
     */
    fun playAnimation(path: String) {
        // Finds the JSON file and images folder in an unpacked animation, reads the JSON as UTF-8
        // and gives it to the Lottie view along with a delegate that decodes each image asset from
        // disk. It only loads the animation; moveBallsToTarget starts playback.
        val b = viewBinding ?: return

        LogUtil.i("动画加载- 播放地址：$path", true)
        // The defaults assume the zip's files sit at the top of the folder.
        var animImageFile = File("$path/images")
        var jsonFile = File("$path/data.json")
        var mainPath = File(path)
        if (mainPath.isDirectory) {
            val listFiles = mainPath.listFiles()
            for (f in listFiles) {
                //解压后目录里可能包含目录下json也有可能在压缩包内，所以这里尝试一下两种
                LogUtil.i("f 存在 文件：${f.getAbsolutePath()}", true)
                // Top-level scan: a file whose name contains .json replaces the default, a
                // directory named images replaces the image folder, and any other directory is
                // searched one level down for both; later matches win, in listFiles order.
                if (f.isFile && f.name.contains(".json")) {
                    LogUtil.i("找到了 json 文件：${f.name}", true)
                    jsonFile = f
                } else if (f.isDirectory) {
                    LogUtil.i("${f.name} 存在 文件：${f.name}", true)
                    if (f.isDirectory) {
                        if (TextUtils.equals(f.name, "images")) {
                            LogUtil.i("找到了image 目录 文件：${f.name}", true)
                            animImageFile = f
                        } else if (TextUtils.equals(f.name, ".json")) {
                            LogUtil.i("找到了 json 文件：${f.name}", true)
                            jsonFile = f
                        } else {
                            for (file in f.listFiles()) {
                                if (TextUtils.equals(file.name, "images")) {
                                    LogUtil.i("找到了image 目录 文件：${file.name}", true)
                                    animImageFile = file
                                } else if (file.name.contains(".json")) {
                                    LogUtil.i("找到了 json 文件：${file.name}", true)
                                    jsonFile = file
                                }
                            }
                        }
                    }
                }
            }
        }

        LogUtil.i("动画加载- 动画资源：${animImageFile.absolutePath}", true)
        LogUtil.i("动画加载- 动画资源json：${jsonFile.absolutePath}", true)
        try {
            // A missing JSON file is only logged, and read errors are caught and logged, so the
            // view keeps whatever animation it already had.
            if (jsonFile.isFile && jsonFile.exists()) {
                val reader = InputStreamReader(FileInputStream(jsonFile), "utf-8")
                val br = BufferedReader(reader)
                val jsonString: String = br.readText()
                br.close()
                val ImageAssetDelegate =
                    object : ImageAssetDelegate {
                        override fun fetchBitmap(asset: LottieImageAsset): Bitmap {
                            // Each asset is decoded from the chosen images folder using its
                            // fileName.
                            val bitmap = BitmapFactory.decodeFile("$animImageFile" + "/" + asset.fileName)
                            return bitmap
                        }
                    }

                b.lottie.enableMergePathsForKitKatAndAbove(true);
                b.lottie.setImageAssetDelegate(ImageAssetDelegate)
                b.lottie.setAnimationFromJson(jsonString)
            } else {
                LogUtil.i("动画加载- 文件不存在", true)
            }
        } catch (e: java.lang.Exception) {
            LogUtil.i("动画加载- 文件读取错误！" + e.message, true)
        }
    }
}
