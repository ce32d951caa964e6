/*
 * Drives the detail screen of one wheel activity: it loads the activity, expands its prize ranges
 * into numbered grid cells, and offers the play methods, the paid and trial draws, a barrage
 * strip, a luck-ball panel and a box of bouncing marbles. initData wires the views and then calls
 * loadTurnDiscInfo and requestData; each successful info load refills data, basieData and
 * newMethod and rebuilds the method picker, whose taps open TurnDiscPayDialog. A payment result
 * arrives through mHandler (what 21) or an EventBus pay-success event, and either path calls
 * queryOrder. A successful query shakes the marbles and then calls requestPlayAgain, which asks
 * the server for the draw and shows TurnDiscChoiceDialog. mOrderId is the shared state for this
 * flow: the pay calls write it, and queryOrder, cancelPay and requestPlayAgain read it.
 */
package com.talrera.module.game.turnDisc

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.EventTypes
import com.talrera.bean.PrizesListEntity
import com.talrera.bean.RuleEntity
import com.talrera.bean.TurnDiscBarrageEntity
import com.talrera.bean.TurnDiscChoiceEntity
import com.talrera.bean.TurnDiscEntity
import com.talrera.bean.TurnDiscInfoEntity
import com.talrera.module.HuaweiDataCallbackActivity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.coin.buycoin.AliPayBean
import com.talrera.module.coin.buycoin.PayResult
import com.talrera.module.coin.buycoin.QueryOrderBean
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.common.TurnDiscDetailsDialog
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.game.turnDisc.adapter.TurnDiscAdapter
import com.talrera.module.game.turnDisc.dialog.TurnDiscChoiceDialog
import com.talrera.module.game.turnDisc.dialog.TurnDiscItemDetailsDialog
import com.talrera.module.game.turnDisc.dialog.TurnDiscListDialog
import com.talrera.module.game.turnDisc.dialog.TurnDiscPayDialog
import com.talrera.module.game.turnDisc.dialog.TurnDiscResultDialog
import com.talrera.module.game.turnDisc.dialog.TurnDiscShareDialog
import com.talrera.module.main.IMainMVP
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.APPKotlinUtils
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.FormatUtils
import com.talrera.util.HandlerAlipay
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.ActivityTurnDiscDetailsBinding
import de.greenrobot.event.EventBus
import java.util.ArrayList
import java.util.LinkedList
import java.util.Random

/**
 * 转盘详情
 */
class TurnDiscDetailsActivity : BaseKotlinActivity<ActivityTurnDiscDetailsBinding>(), View.OnClickListener {

    // 转盘活动列表
    val list = ArrayList<TurnDiscEntity>()

    // 转盘弹幕列表
    val windowList = ArrayList<TurnDiscBarrageEntity>()
    /**
     * Adapter for the list of other wheel activities in rvData. It is assigned in initData before
     * the first requestData call, and requestData's callback needs it.
     */
    lateinit var adapter: TurnDiscAdapter
    /**
     * Grid adapter for prize cells whose isBasic is not 1; loadTurnDiscInfo hands it the data list
     * on every successful load.
     */
    lateinit var adapterReward: BaseQuickAdapter<TurnDiscInfoEntity.ListBean, BaseViewHolder>
    /**
     * Grid adapter for prize cells with isBasic == 1, fed from basieData; it is built by
     * getAdapter2 like adapterReward.
     */
    lateinit var adapterBasieReward: BaseQuickAdapter<TurnDiscInfoEntity.ListBean, BaseViewHolder>

    /**
     * Holds the most recently opened pay dialog so that a failed pay request or a successful order
     * query can dismiss it.
     */
    var turnDiscPayDialog: TurnDiscPayDialog? = null
    /**
     * One entry per numbered slot after each server range has been expanded. The same list
     * instance is cleared and refilled on each load and then passed to setNewData.
     */
    val data: MutableList<TurnDiscInfoEntity.ListBean> = arrayListOf()
    val basieData: MutableList<TurnDiscInfoEntity.ListBean> = arrayListOf()
    /**
     * Backing list of the rvChoose adapter. It is cleared and refilled in place, so the adapter
     * built in the same load sees the new entries.
     */
    val newMethod: MutableList<TurnDiscInfoEntity.MethodBean> = arrayListOf()
    /**
     * Sent to turnDiscList together with offset 0, so only the first page of activities is ever
     * requested.
     */
    val pageSize = 20
    /**
     * Order id set by callAliPayAndHuawei or callWeChatPay. It stays empty until one of them gets
     * a 200 response, and it is later read by queryOrder, cancelPay and requestPlayAgain.
     */
    var mOrderId: String = ""

    /**
     * Set from the intent in initData and replaced when another activity is tapped in rvData;
     * every request for this screen uses the current value.
     */
    var actId = ""

    // 是否弹幕播放结束
    var windowComplete = true
    /**
     * A single shared instance, so the remove-then-add in loadTurnDiscInfo keeps at most one copy
     * of it on rvChoose across reloads.
     */
    var commonItemDecoration = CommonItemDecoration(App.dip2px(14f), App.dip2px(14f))

    // 试玩次数
    var currentTry = 3
    // 试玩最大次数
    var maxTry = 3

    /**
     * Coin balance filled by loadGold after each info response; it is 0 until the first gold
     * request returns, and a method tap reads it at click time.
     */
    private var gold = 0

    /**
     * Entry point for other screens. The actId extra is read back in initData, where a missing
     * value becomes an empty string.
     */
    companion object {

        @JvmStatic
        fun start(context: Context, actId: String) {
            context.startActivity(Intent(context, TurnDiscDetailsActivity::class.java).apply {
                putExtra("actId", actId)
            })
        }
    }

    /**
     * Fetches the activity details and rebuilds every section that depends on them. showLoading is
     * true for the first load and for activity switches; it is false for pull-to-refresh and for
     * the reload after the result dialog closes, and only the true case also loads the barrage.
     */
    private fun loadTurnDiscInfo(showLoading: Boolean, actId: String) {
        // Start time kept only for the duration logged at the end of a successful load.
        val time = System.currentTimeMillis()
        LogUtil.i("开始加载-> time=$time")
        if (showLoading) {
            showLoadingProgress()
        }
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscInfo(App.myAccount.data.sid, actId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<TurnDiscInfoEntity>> {
                override fun onResult(entity: BaseEntity<TurnDiscInfoEntity>?, i: Int) {
                    // The refresh spinner is stopped and the gold balance reloaded whatever the
                    // response was, including null.
                    viewBinding?.swipeRefreshLayout?.finishRefresh()
                    loadGold()

                    if (entity != null) {
                        if (entity.code == 200) {
                            // Counts cells by type. If every entry is "goods" or every entry is
                            // "series", the type is blanked below, so the grid shows only the
                            // percentage without a type label. Example: 3 goods entries give
                            // numType 3 == size 3, so all types become ""; 2 goods and 1 series
                            // keep their types.
                            var numType = 0
                            var seriesType = 0

                            // 统计指定款、随机款数量
                            entity.data.list.forEach {
                                if (TextUtils.equals(it.type, "goods")) {
                                    numType++
                                } else if (TextUtils.equals(it.type, "series")) {
                                    seriesType++
                                }
                            }

                            val number = entity.data.list.size == numType
                            val seriesNumber = entity.data.list.size == seriesType

                            data.clear()
                            basieData.clear()

                            entity.data.list.forEach {
                                // Each server entry covers the inclusive range sortStart..sortEnd.
                                // Example: sortStart 5 and sortEnd 8 give maxSize 4 and cells
                                // numbered 5, 6, 7 and 8. When sortEnd is below sortStart, maxSize
                                // is 0 or less and the loop adds nothing.
                                val maxSize = it.sortEnd - it.sortStart + 1
                                for (i in 0 until maxSize) {
                                    val bean = TurnDiscInfoEntity.ListBean()
                                    bean.pic = it.pic
                                    bean.price = it.price
                                    bean.isHot = it.isHot
                                    bean.isBasic = it.isBasic
                                    bean.seriesName = it.seriesName
                                    bean.isPerSale = it.isPerSale
                                    bean.perSaleDesc = it.perSaleDesc
                                    bean.number = it.sortStart + i
                                    bean.type = if (number || seriesNumber) "" else it.type
                                    bean.prob = it.prob

                                    // The cells are split by isBasic: 1 goes to the basic grid and
                                    // every other value goes to the main grid.
                                    if (it.isBasic == 1) {
                                        basieData.add(bean)
                                    } else {
                                        data.add(bean)
                                    }
                                }
                            }


                            // The list is cleared even when newMethod is null, which leaves the
                            // picker empty.
                            newMethod.clear()
                            entity.data.newMethod?.let {
                                newMethod.addAll(it)
                            }

                            viewBinding?.apply {
                                // 两种以上玩法时两列显示
                                val spanCount = if (entity.data.newMethod.size >= 2) 2 else 1
                                val params = rvChoose.layoutParams

                                if (spanCount == 1) {
                                    if (params is ConstraintLayout.LayoutParams) {
                                        params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                        rvChoose.layoutParams = params
                                    }
                                } else {
                                    if (params is ConstraintLayout.LayoutParams) {
                                        params.width = 0
                                        rvChoose.layoutParams = params
                                    }
                                }

                                rvChoose.layoutManager = GridLayoutManager(this@TurnDiscDetailsActivity, spanCount)
                                // A new adapter is built on every load. The click lambda reads
                                // actId and gold when the tap happens, while entity.data.recovery
                                // comes from the response of the load that built this adapter.
                                rvChoose.adapter = object : BaseQuickAdapter<TurnDiscInfoEntity.MethodBean, BaseViewHolder>(R.layout.p6, newMethod) {
                                    override fun convert(helper: BaseViewHolder?, item: TurnDiscInfoEntity.MethodBean?) {
                                        helper?.apply {
                                            item?.apply {
                                                setText(R.id.text, "转${this.turnNum}选${this.drawNum}")
                                                itemView.setOnClickListener {
                                                    turnDiscPayDialog = TurnDiscPayDialog.newInstance(
                                                        TurnDiscPayDialog.TurnDiscPayEntity(actId, item, gold, entity.data.recovery)
                                                    )
                                                    turnDiscPayDialog?.showAllowingLoss(supportFragmentManager, "turnDiscPayDialog")
                                                }
                                            }
                                        }
                                    }
                                }

                                // Removing before adding stops the same decoration instance from
                                // stacking up offsets on repeated two-column loads.
                                if (spanCount != 1) {
                                    rvChoose.removeItemDecoration(commonItemDecoration)
                                    rvChoose.addItemDecoration(commonItemDecoration)
                                }

                                // A non-empty orderId here means the server has an order waiting
                                // for its draw. Ids already handled are stored per user in one
                                // string with commas around each id, e.g. ",a1,,b2,", so
                                // contains(",a1,") matches whole ids only and the dialog opens at
                                // most once per order.
                                if (!TextUtils.isEmpty(entity.data.orderId)) {
                                    val ids = SPUtils.get(App.mContext, "save_turn_disc_dialog_${App.myAccount.data.user_id}", "") as String
                                    if (!ids.contains(",${entity.data.orderId},")) {
                                        // tv31 and tv52 are disabled for 2000 ms while the pending
                                        // draw dialog is being fetched.
                                        tv31.isEnabled = false
                                        tv52.isEnabled = false
                                        tv31.postDelayed({
                                            tv31.isEnabled = true
                                            tv52.isEnabled = true
                                        }, 2000L)

                                        showChoiceDialog(entity.data.orderId, 0)

                                        // The id is saved right after the fetch starts, not after
                                        // the dialog shows, so a failed fetch is not retried on
                                        // later loads.
                                        SPUtils.put(App.mContext, "save_turn_disc_dialog_${App.myAccount.data.user_id}", "$ids,${entity.data.orderId},")
                                    }
                                }

                                // The button row becomes visible after a successful load.
                                llButton.visibility = View.VISIBLE
                                LogUtil.i("结束加载-> time=$time 时间差=${System.currentTimeMillis() - time}item-height${rvReward.layoutManager?.height}")
                            }

                            // Trial counts come from the server on each load and replace any local
                            // decrements.
                            currentTry = entity.data.tryNum
                            maxTry = entity.data.maxTryNum
                            refreshTryCount()

                            adapterReward.setNewData(data)
                            adapterBasieReward.setNewData(basieData)

                            viewBinding?.apply {
                                // The panel is shown when state is 1, or when state is 2 and an
                                // avatar exists. Any other state, or a null luckBall, resets the
                                // layout to the no-ball form.
                                entity.data.luckBall?.also {
                                    if (it.state == 1 || (it.state == 2 && !TextUtils.isEmpty(it.avatar))) {
                                        showLuckBall(it)
                                    } else {
                                        resetLuckBall()
                                    }
                                } ?: resetLuckBall()

                                // Called on every successful load; initBolls itself returns early
                                // once the marbles exist.
                                initBolls()

                                tvProbability.visibility = View.VISIBLE
                                // When the server sends no probDesc, a fixed warning text is shown
                                // instead.
                                if (!TextUtils.isEmpty(entity.data.probDesc)) {
                                    tvProbability.text = entity.data.probDesc
                                } else {
                                    tvProbability.text = "转盘活动存在概率性，付费请谨慎"
                                }
                            }
                        } else {
                            // Any non-200 code shows the server message and closes the screen. A
                            // null entity does neither.
                            ToastUtil.showToast(this@TurnDiscDetailsActivity, entity.msg)
                            finish()
                        }
                    }

                    // The loader is dismissed only on the path that showed it. This also means
                    // loadBarrage runs only for showLoading loads, and it appends to windowList
                    // each time.
                    if (showLoading) {
                        dismissLoadingProgress()
                        loadBarrage(actId)
                    }
                }
            }))
    }

    /**
     * 显示转盘抽取弹窗
     */
    private fun showChoiceDialog(orderId: String, tryPlay: Int) {
        // Requests the draw options for orderId and shows TurnDiscChoiceDialog with tryPlay, which
        // is 0 for a pending paid order and the isPlayAgain value after a payment or trial. A
        // non-200 code only shows a toast; a null response only hides the loader.
        showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscPump(App.myAccount.data.sid, actId, orderId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<TurnDiscChoiceEntity>> {
                override fun onResult(entity: BaseEntity<TurnDiscChoiceEntity>?, i: Int) {
                    dismissLoadingProgress()

                    if (entity != null) {
                        if (entity.code == 200) {
                            TurnDiscChoiceDialog.newInstance(TurnDiscChoiceDialog.PumpEntity(actId, orderId, entity.data)).apply {
                                this.tryPlay = tryPlay
                                a = this@TurnDiscDetailsActivity
                            }.showAllowingLoss(supportFragmentManager,"")
                        } else {
                            ToastUtil.showToast(this@TurnDiscDetailsActivity, entity.msg)
                        }
                    }
                }
            }))
    }

    /**
     * 显示幸运球中奖信息
     */
    private fun showLuckBall(award: TurnDiscInfoEntity.LuckAward) {
        // Switches to the luck-ball background and moves the two spacers (biases 0.74 and 0.17) to
        // make room; resetLuckBall restores 0.685 and 0.2. The layout params are changed in place
        // on the existing objects.
        viewBinding?.apply {
            val spaceLayoutParams = space1.layoutParams as ConstraintLayout.LayoutParams
            val spaceLayoutParams2 = spaceBoll.layoutParams as ConstraintLayout.LayoutParams
            bg1.setImageResource(R.drawable.a26)
            spaceLayoutParams.verticalBias = 0.74f
            spaceLayoutParams2.verticalBias = 0.17f

            consLuck.visibility(true)
            // endTime is in seconds: it is compared with the current time divided by 1000 and
            // multiplied by 1000 for formatting. Once the time has passed, the text says the prize
            // has been awarded; before that it shows the deadline.
            if (System.currentTimeMillis() / 1000 >= award.endTime) {
                tvDeadTime.text = String.format("转转幸运球，%s已发奖", FormatUtils.transformToDateYMDHMPoint(award.endTime * 1000L))
            } else {
                tvDeadTime.text = String.format("转转幸运球，截止%s发奖", FormatUtils.transformToDateYMDHMPoint(award.endTime * 1000L))
            }
            tvLuckNumber.text = "${award.luckNum}"
            tvAwardName.text = award.goodsName
            // An empty nickname shows a placeholder text meaning the spot is still open.
            tvLeadNick.text = if (TextUtils.isEmpty(award.nickName)) {
                "虚位以待"
            } else {
                award.nickName
            }

            if (!TextUtils.isEmpty(award.avatar)) {
                ImageUtil.loadImg(ivLeadAvatar, award.avatar)
            } else {
                ImageUtil.loadImg(ivLeadAvatar, R.drawable.adv)
            }
            ImageUtil.loadImg(ivAwardIcon, award.goodsPic)
            tvChou.text = "幸运榜单"

            consAward.setOnClickListener {
                // 点击商品
                TurnDiscItemDetailsDialog.newInstance(award).showAllowingLoss(supportFragmentManager, "")
            }
            // The leader area and the number area both open the ranking dialog; the number area
            // does so by forwarding the click.
            consLead.setOnClickListener {
                // 点击领先
                TurnDiscListDialog.newInstance(actId).showAllowingLoss(supportFragmentManager,"")
            }

            consNumber.setOnClickListener {
                // 点击转运球数量
                consLead.performClick()
            }
        }
    }

    /**
     * 刷新试玩次数
     */
    private fun refreshTryCount() {
        // Called after currentTry changes, both after a load and after a trial tap.
        viewBinding?.apply {
            if (currentTry <= 0) {
                tvTry.visibility = View.VISIBLE
                tvTry.text = ""
            } else {
                tvTry.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 取消订单
     */
    private fun cancelPay(orderId: String, buyType: String) {
        // Cancels an order on actRetrofit with the given buyType. It is reached only from the 2001
        // event, with mOrderId and "wheel". Success is only logged, a non-200 code shows a toast,
        // and a null response is ignored.
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardCancelPay(App.myAccount.data.sid, orderId, buyType)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<Any?>> {
                override fun onResult(entity: BaseEntity<Any?>?, i: Int) {
                    if (entity != null) {
                        if (entity.code == 200) {
                            LogUtil.i("转盘-商品详情：取消订单成功-$orderId", true)
                        } else {
                            ToastUtil.showToast(this@TurnDiscDetailsActivity, entity.msg)
                        }
                    }
                }
            }))
    }

    /**
     * Reads the coin balance from economicRetrofit. The untyped response is cast to
     * BaseEntity<CouponEntity> to read gold, and only a 200 code updates it.
     */
    private fun loadGold() {
        App.economicRetrofit.create(DollService::class.java)
            .myGold
            .enqueue(NetCallback(BaseCallBack { entity, i ->
                if (entity == null) return@BaseCallBack
                if (entity.code == 200) {
                    entity as BaseEntity<CouponEntity>
                    gold = entity.data.gold
                }
            }))
    }

    /**
     * 显示弹幕View
     */
    private fun showBarrageWindow(entity: TurnDiscBarrageEntity) {
        // Plays one barrage item in three steps: it slides in from 800 dp to the right over 3000
        // ms, stays for 3000 ms, then slides out to 1.6 screen widths to the left over 3000 ms, so
        // each item takes about 9 s. windowList[0] is always the item on screen and is removed
        // only after it has left.
        windowComplete = false
        viewBinding?.apply {
            consWindow.translationX = App.dip2px(800f).toFloat()

            ImageUtil.loadImg(ivAvatar, entity.avatar)
            // The background is reset on every item because the goodsType 1 branch swaps it;
            // without the reset, a hidden-item background would carry over to later items.
            ivBg.setImageResource(R.drawable.a2e)

            // 1隐藏 2热款
            if (entity.goodsType == 1) {
                // 隐藏
                ivBg.setImageResource(R.drawable.a2f)
                FormatUtils.formatTextViewStyle(tvWindowText, "${entity.nickName}转到了隐藏${entity.goodsName}", "#37FFF3", 12.0f, "隐藏")
            } else if (entity.goodsType == 2) {
                // 热款
                FormatUtils.formatTextViewStyle(tvWindowText, "${entity.nickName}转到了热款${entity.goodsName}", "#FA639B", 12.0f, "热款")
            } else {
                tvWindowText.text = "${entity.nickName}转到了${entity.goodsName}"
            }

            // consWindow.animate() returns the same per-view animator, so the exit step's
            // setListener replaces this entry listener. Without that, the entry callback would
            // fire again at the end of the exit animation.
            consWindow.animate().translationX(0f).setDuration(3000)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        consWindow.postDelayed({
                            consWindow.animate().translationX( -App.screen_width * 1.6f).setDuration(3000).setListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // After the item has slid out, the chain moves to the next
                                    // queued item. When the queue is empty, windowComplete is set
                                    // so that the next loadBarrage can restart it.
                                    windowList.removeAt(0)
                                    if (windowList.isNotEmpty()) {
                                        showBarrageWindow(windowList[0])
                                    } else {
                                        windowComplete = true
                                    }
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            }).start()
                        }, 3000)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                }).start()
        }
    }

    /**
     * 重置幸运球
     */
    private fun resetLuckBall() {
        // Restores the default background and spacer biases and hides the luck panel; used when
        // there is no ball to show.
        viewBinding?.apply {
            val spaceLayoutParams = space1.layoutParams as ConstraintLayout.LayoutParams
            val spaceLayoutParams2 = spaceBoll.layoutParams as ConstraintLayout.LayoutParams
            bg1.setImageResource(R.drawable.a2a)
            spaceLayoutParams.verticalBias = 0.685f
            spaceLayoutParams2.verticalBias = 0.2f

            consLuck.visibility(false)
        }
    }

    /**
     * Eleven drawables, one marble ImageView each in flBoll.
     */
    val imgs = arrayListOf(
        R.drawable.a2m, R.drawable.a2n, R.drawable.a2o,
        R.drawable.a2p, R.drawable.a2q, R.drawable.a2r,
        R.drawable.a2i, R.drawable.a2j, R.drawable.a2k,
        R.drawable.a2h, R.drawable.a2u
    )

    /**
     * 初始化弹珠
     */
    private fun initBolls() {
        // 不能重复初始化
        if ((viewBinding?.flBoll?.childCount ?: 0) > 0) {
            // Returns once flBoll has children, because loadTurnDiscInfo calls this on every
            // successful load and would otherwise add eleven more marbles each time.
            return
        }

        // One centred wrap-content params object is shared by every marble.
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER

        for (i in 0 until imgs.size) {
            val imageView = ImageView(this)
            imageView.setImageResource(imgs[i])
            imageView.setTag(R.id.adw, true)
            viewBinding?.apply {
                flBoll.addView(imageView, lp)
                // One delayed call is posted per marble, so eleven shakeBolls calls run about 2 s
                // later, each calling random(20).
                flBoll.postDelayed({ shakeBolls(this) }, 2000)
            }
        }
    }

    /**
     * Wires the screen, then loads the activity info and the activity list. The three adapters are
     * assigned before those two requests because their callbacks use the lateinit fields.
     */
    override fun initData() {
        viewBinding?.apply {
            // A missing extra becomes "", and that value is then sent to the info request.
            actId = intent.getStringExtra("actId") ?: ""

            titleBar.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.q0))
            titleBar.setLeftImageResource(R.drawable.aja)
            titleBar.setTitleColor(ContextCompat.getColor(App.mContext, R.color.q2))


            // All five views route to onClick, which also disables the tapped view for 3 s.
            tv31.setOnClickListener(this@TurnDiscDetailsActivity)
            tv52.setOnClickListener(this@TurnDiscDetailsActivity)
            ivShare.setOnClickListener(this@TurnDiscDetailsActivity)
            viewRule.setOnClickListener(this@TurnDiscDetailsActivity)
            tvTry.setOnClickListener(this@TurnDiscDetailsActivity)

            val balls = ArrayList<View>()
            balls.apply {
                add(ivBall1)
                add(ivBall2)
                add(ivBall3)
                add(ivBall4)
                add(ivBall5)
            }

            balls.forEach {
                // Each decorative ball bobs from -5 to 10 and back to -5 px over 5000 ms, forever.
                // A random start delay of 0 to 1999 ms keeps the five balls out of step.
                val translation = ObjectAnimator.ofFloat(it, "translationY", -5f, 10f, -5f)
                translation.startDelay = Random().nextInt(2000).toLong()
                translation.repeatCount = ValueAnimator.INFINITE
                translation.duration = 5000
                translation.interpolator = LinearInterpolator()
                translation.start()
            }

            // Pull-to-refresh reloads without the loader, so the barrage is not reloaded.
            swipeRefreshLayout.setOnRefreshListener {
                loadTurnDiscInfo(false, actId)
            }

            titleBar.setTitle("转盘活动")
            // 第一列表数据
            rvData.layoutManager = LinearLayoutManager(this@TurnDiscDetailsActivity)

            adapter = TurnDiscAdapter(R.layout.p5, list)
            rvData.adapter = adapter
            rvData.isNestedScrollingEnabled = false


            // Switching activity replaces actId before both reloads, so they and any later click
            // use the new id. The loader path also appends the new activity's barrage to whatever
            // is still queued.
            adapter.setOnItemClickListener { adapter, _, position ->
                val entity = adapter.data[position] as TurnDiscEntity
                actId = entity.actId.toString()
                loadTurnDiscInfo(true, actId)
                requestData()
                scroll.smoothScrollTo(0, 0, 300)
            }

            scroll.setOnScrollChangeListener { v : NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                // 头部滑动状态栏、标题栏变色
                val ratio = scrollY * 1f / titleBar.height
                if (ratio > 1) {
                    viewTop.alpha = 1f
                    titleBar.setLeftImageResource(R.drawable.ww_icon_jiantou_black)
                    titleBar.setTitleColor(ContextCompat.getColor(App.mContext, R.color.b5))
                } else {
                    viewTop.alpha = ratio
                    if (ratio == 0f) {
                        titleBar.setLeftImageResource(R.drawable.aja)
                        titleBar.setTitleColor(ContextCompat.getColor(App.mContext, R.color.q2))
                    }
                }
            }

            // 奖励列表数据
            rvReward.layoutManager = GridLayoutManager(this@TurnDiscDetailsActivity, 4)
            adapterReward = getAdapter2()
            rvReward.adapter = adapterReward
            rvReward.isNestedScrollingEnabled = false
            // 四列需要添加奖励列表间距
            rvReward.addItemDecoration(CommonItemDecoration(App.dip2px(8f), App.dip2px(20f)))

            // Tapping a cell opens the detail dialog for that cell's ListBean.
            adapterReward.setOnItemClickListener { adapter, _, position ->
                val entity = adapter.data[position] as TurnDiscInfoEntity.ListBean
                // 点击商品
                TurnDiscDetailsDialog.newInstance(entity).showAllowingLoss(supportFragmentManager, "")
            }

            // 基本奖列表数据
            rvBasieReward.layoutManager = GridLayoutManager(this@TurnDiscDetailsActivity, 4)
            adapterBasieReward = getAdapter2()
            rvBasieReward.adapter = adapterBasieReward
            rvBasieReward.isNestedScrollingEnabled = false
            // 四列需要添加奖励列表间距
            rvBasieReward.addItemDecoration(CommonItemDecoration(App.dip2px(8f), App.dip2px(20f)))

            // Same as the main grid: tapping a basic cell opens its detail dialog.
            adapterBasieReward.setOnItemClickListener { adapter, _, position ->
                val entity = adapter.data[position] as TurnDiscInfoEntity.ListBean
                TurnDiscDetailsDialog.newInstance(entity).showAllowingLoss(supportFragmentManager, "")
            }


            // The first info load uses the loader, so it also starts the barrage.
            loadTurnDiscInfo(true, actId)
            requestData()
        }
    }

    /**
     * 加载弹幕数据
     */
    private fun loadBarrage(actId: String) {
        // Appends the barrage items to windowList. A chain that is already running reads the queue
        // head on each step and picks up the new items; otherwise the chain is started here.
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscBarrage(App.myAccount.data.sid, actId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<List<TurnDiscBarrageEntity>>> {
                override fun onResult(entity: BaseEntity<List<TurnDiscBarrageEntity>>?, i: Int) {
                    if (entity != null) {
                        if (entity.code == 200) {
                            windowList.addAll(entity.data)
                            if (windowList.isNotEmpty() && windowComplete) {
                                showBarrageWindow(windowList[0])
                            }
                        } else {
                            ToastUtil.showToast(this@TurnDiscDetailsActivity, entity.msg)
                        }
                    }
                }
            }))
    }

    /**
     * Every tapped view is disabled for 3000 ms to absorb repeated taps; the delayed lambda
     * re-enables the same view.
     */
    override fun onClick(v: View?) {
        v?.isEnabled = false
        v?.postDelayed({ v.isEnabled = true }, 3000)
        when (v?.id) {
            R.id.tv31, R.id.tv52 -> {
            }
            R.id.a5w -> {
                // 分享
                viewBinding?.apply {
                    // The share dialog gets the first method's price, or 0.0 when no method has
                    // loaded.
                    val price = if (newMethod.isNotEmpty()) newMethod[0].price else 0.0
                    TurnDiscShareDialog.newInstance(TurnDiscShareDialog.ParameterEntity(actId, price))
                        .showAllowingLoss(supportFragmentManager, "")
                }
            }
            R.id.bjn -> {
                // 规则
                showLoadingProgress()
                // Fetches the rule text for actId and shows it in a one-button dialog. A non-200
                // code shows a toast instead.
                App.mallRetrofit.create(IMainMVP.Model::class.java)
                    .getDepositRule(2, actId)
                    .enqueue(NetCallback(object : BaseCallBack<BaseEntity<RuleEntity>> {
                        override fun onResult(entity: BaseEntity<RuleEntity>?, i: Int) {
                            dismissLoadingProgress()
                            if (entity != null) {
                                if (entity.code == 200) {
                                    val rule = entity.data.rule
                                    DialogUtils.showOneBtnSimpleLRDialog(
                                        this@TurnDiscDetailsActivity,
                                        "规则说明",
                                        rule,
                                        "知道了",
                                        false,
                                        null
                                    )
                                } else {
                                    ToastUtil.showToast(this@TurnDiscDetailsActivity, entity.msg)
                                }
                            }
                        }
                    }))
            }
            R.id.bfv -> {
                // 试玩
                if (currentTry > 0) {
                    currentTry -= 1
                    refreshTryCount()
                    callWeChatPay(actId, 0, 1, 0, 3, 1, "", 0, 0, 0)
                    LogUtil.i("转盘详情：点击了试玩开始", true)
                } else {
                    ToastUtil.showToast(this, "试玩次数达到上限")
                }
            }
        }
    }

    /**
     * Event 2001 is posted by mHandler when the Alipay result is not the success status; it
     * cancels the order in mOrderId.
     */
    override fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            2001 -> {
                cancelPay(mOrderId, "wheel")
            }
        }
    }

    /**
     * The marble physics runs only while the screen is started and is paused in onStop.
     */
    override fun onStart() {
        super.onStart()
        viewBinding?.apply {
            flBoll.getmMobike().onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        viewBinding?.apply {
            flBoll.getmMobike().onStop()
        }
    }

    /**
     * Checks mOrderId through APPUtils.queryOrder. Callers show the loader first, and every
     * outcome hides it. On success it closes the pay dialog, kicks the marbles by half the box
     * height, and after 1000 ms shows the draw dialog with isPlayAgainValue. An error code is only
     * logged; a failure also shows a toast.
     */
    fun queryOrder(isPlayAgainValue: Int = 0) {
        LogUtil.i("转盘详情：查单开始", true)
        viewBinding?.apply {
            APPUtils.queryOrder(mOrderId, -100, titleBar, object : APPUtils.QueryOrderListener {
                override fun queryErrorCode(i: Int, msg: String?) {
                    dismissLoadingProgress()
                    LogUtil.i("转盘详情：查单失败：code:$i msg:$msg", true)
                }

                override fun queryFail(msg: String?) {
                    LogUtil.i("转盘详情：查单失败：$msg", true)
                    dismissLoadingProgress()
                    ToastUtil.showToast(this@TurnDiscDetailsActivity, msg)
                }

                override fun querySuccess(bean: QueryOrderBean?) {
                    LogUtil.i("转盘详情：查单成功", true)
                    dismissLoadingProgress()
                    turnDiscPayDialog?.dismissAllowingStateLoss()

                    viewBinding?.apply {
                        flBoll.getmMobike().random(flBoll.height / 2)
                        flBoll.postDelayed({ requestPlayAgain(isPlayAgainValue) }, 1000)
                        APPUtils.advertisingOrderStatistics(mOrderId)
                    }
                }
            })
        }
    }

    /**
     * 获取转盘活动列表
     */
    fun requestData() {
        // Loads the first page of wheel activities into rvData. loadMoreEnd receives true only
        // when more than four entries came back, e.g. 3 entries give false. start() is called on
        // the adapter 1000 ms after the data is set.
        showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscList(pageSize, 0)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<List<TurnDiscEntity>>> {
                override fun onResult(entity: BaseEntity<List<TurnDiscEntity>>?, i: Int) {
                    dismissLoadingProgress()

                    if (entity != null) {
                        if (entity.code == 200) {
                            // 列表数据
                            val data = entity.data
                            adapter.setNewData(data)
                            adapter.loadMoreEnd(data.size > 4)

                            viewBinding?.rvData?.postDelayed({
                                adapter.start()
                            }, 1000)
                        } else {
                            ToastUtil.showToast(this@TurnDiscDetailsActivity, entity.msg)
                        }
                    }
                }
            }))
    }

    /**
     * 支付宝/华为支付
     */
    fun callAliPayAndHuawei(actId: String, payType: Int, isBroadcast: Int, isExcitation: Int, number: Int, mark: String?, giftLotteryType: Int, gainNum: Int, activitiesType: Int = 0) {
        // Creates a server order for Alipay, or for Huawei when payType is 10, and stores
        // out_trade_no in mOrderId before starting payment. Huawei payment goes through
        // HuaweiDataCallbackActivity with request code 8002; the Alipay sign string has its single
        // quotes replaced by double quotes and is paid on a worker thread with mHandler and what
        // 21. A non-200 code closes the pay dialog and shows the message.
        showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscAliPay(
                App.myAccount.data.sid,
                actId,
                activitiesType,
                payType,
                isBroadcast,
                isExcitation,
                number,
                mark,
                giftLotteryType,
                gainNum
            )
            .enqueue(NetCallback(object : BaseCallBack<AliPayBean> {
                override fun onResult(bean: AliPayBean?, i: Int) {
                    dismissLoadingProgress()
                    if (bean != null) {
                        if (bean.code == 200) {
                            val payTypeValue = if (payType == 10) "华为" else "支付宝"
                            LogUtil.i("转盘详情：获取到服务器${payTypeValue}支付信息，去调起${payTypeValue}支付", true)
                            this@TurnDiscDetailsActivity.mOrderId = bean.data.out_trade_no

                            if (payType == 10) {
                                bean.data.payreq.setOriderId(mOrderId)
                                HuaweiDataCallbackActivity.start(this@TurnDiscDetailsActivity, 8002, bean.data.payreq)
                            } else {
                                val payStr = bean.data.ordersign
                                object : Thread(){
                                    override fun run() {
                                        val finalStr = payStr.replace("'","\"")
                                        HandlerAlipay.payByAli(this@TurnDiscDetailsActivity, finalStr, mHandler, 21)
                                    }
                                }.start()
                            }
                        } else {
                            turnDiscPayDialog?.dismissAllowingStateLoss()
                            ToastUtil.showToast(this@TurnDiscDetailsActivity, bean.msg)
                        }
                    }
                }
            }))
    }

    /**
     * 微信支付
     * @param isPlayAgain 是否开启试玩 1开启
     */
    fun callWeChatPay(actId: String, payType: Int, isBroadcast: Int, isExcitation: Int, number: Int, isPlayAgain: Int, mark: String?, giftLotteryType: Int, gainNum: Int, activitiesType: Int = 0) {
        showLoadingProgress()
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .turnDiscWxPay(
                App.myAccount.data.sid,
                actId,
                activitiesType,
                payType,
                isPlayAgain,
                isBroadcast,
                isExcitation,
                number,
                mark,
                giftLotteryType,
                gainNum
            )
            .enqueue(NetCallback(object : BaseCallBack<WeiXinPayInfoBean> {
                override fun onResult(bean: WeiXinPayInfoBean?, i: Int) {
                    dismissLoadingProgress()
                    if (bean != null) {
                        if (bean.code == 200) {
                            if (isPlayAgain == 1) {
                                LogUtil.i("转盘详情：开启试玩查单")
                                this@TurnDiscDetailsActivity.mOrderId = bean.data.orderNo

                                viewBinding?.apply {
                                    flBoll.getmMobike().random(flBoll.height / 2)
                                    flBoll.postDelayed({ requestPlayAgain(isPlayAgain) }, 500)
                                }
                            } else {
                                LogUtil.i("转盘详情：获取到服务器微信支付信息，去调起微信支付", true)
                                this@TurnDiscDetailsActivity.mOrderId = APPKotlinUtils.weiXinPay(this@TurnDiscDetailsActivity, bean.data)
                            }
                        } else {
                            turnDiscPayDialog?.dismissAllowingStateLoss()
                            ToastUtil.showToast(this@TurnDiscDetailsActivity, bean.msg)
                        }
                    }
                }
            }))
    }

    /**
     * Runs on the main looper so that the Alipay result from the worker thread can update the UI.
     * Only what 21 is handled; any other message is only logged.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                21 -> {
                    // If msg.obj is not the expected map, payResult becomes null and the failure
                    // branch runs.
                    val payResult = try {
                        PayResult(msg.obj as Map<String?, String?>)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    // "9000" is the status this branch treats as paid, and it leads to
                    // queryOrder(0). Any other status, or a null result, posts event 2001, which
                    // cancels the order.
                    if (TextUtils.equals(payResult?.resultStatus, "9000")) {
                        LogUtil.i("转盘详情：支付宝支付成功进行查单", true)
                        showLoadingProgress()
                        queryOrder(0)
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(2001))
                    }
                }
                else -> {
                    LogUtil.i("转盘详情支付错误！", true)
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread because of the method name. The WeChat success
     * path shows the loader before querying, as queryOrder expects.
     */
    fun onEventMainThread(paySuccess: EventTypes.WeiXinPaySuccess?) {
        ToastUtil.showToast(this, "支付成功")
        LogUtil.i("转盘详情：微信支付成功，进行查单", true)
        showLoadingProgress()
        queryOrder(0)
    }


    /**
     * The same handling for the Huawei success event: toast, loader, then queryOrder(0).
     */
    fun onEventMainThread(paySuccess: EventTypes.HuaweiPaySuccess?) {
        ToastUtil.showToast(this, "支付成功")
        LogUtil.i("转盘详情：华为支付成功，进行查单", true)
        showLoadingProgress()
        queryOrder(0)
    }

    /**
     * 查单成功后显示抽取弹窗
     */
    private fun requestPlayAgain(tryPlay: Int) {
        // Uses whatever mOrderId holds when the delayed call runs; both callers set it before
        // posting.
        showChoiceDialog(mOrderId, tryPlay)
    }

    /**
     * 播放弹球
     */
    private fun shakeBolls(binding: ActivityTurnDiscDetailsBinding) {
        // Gives every marble a random kick of strength 20; called from the delayed posts in
        // initBolls.
        binding.apply {
            flBoll.getmMobike().random(20)
        }
    }

    /**
     * Timestamps taken when position 0 of the main grid (l) or the basic grid (bl) is bound; used
     * only for timing logs.
     */
    var l: Long = 0L
    var bl: Long = 0L
    /**
     * Builds a grid adapter with its own empty list; both prize grids use one. A cell shows the
     * price divided by 100 with two decimals (1990 becomes 19.90), its number padded to two digits
     * (7 becomes "07"), a hot badge background when isHot is 1, and b_d only when isPerSale is 1.
     */
    private fun getAdapter2(): BaseQuickAdapter<TurnDiscInfoEntity.ListBean, BaseViewHolder> {
        val list = arrayListOf<TurnDiscInfoEntity.ListBean>()
        return object : BaseQuickAdapter<TurnDiscInfoEntity.ListBean, BaseViewHolder>(R.layout.pa, list) {
            override fun convert(helper: BaseViewHolder?, item: TurnDiscInfoEntity.ListBean?) {
                val img = helper?.getView<ImageView>(R.id.a33)
                if (helper?.adapterPosition == 0) {
                    if (item?.isBasic == 1) {
                        this@TurnDiscDetailsActivity.bl = System.currentTimeMillis()
                        LogUtil.i("基本-生成数据开始:${this@TurnDiscDetailsActivity.bl}")
                    } else {
                        this@TurnDiscDetailsActivity.l = System.currentTimeMillis()
                        LogUtil.i("生成数据开始:${this@TurnDiscDetailsActivity.l}")
                    }
                }
                item?.apply {
                    ImageUtil.loadImg(img, pic)

                    helper?.setText(
                        R.id.b_w, this@TurnDiscDetailsActivity.getString(
                            R.string.mt,
                            FormatUtils.getTwoDecimal(price / 100.0)
                        )
                    )
                    helper?.setText(R.id.b8_, seriesName)
                    helper?.setText(R.id.b90, if (number < 10) "0$number" else "$number")

                    if (isHot == 1) {
                        helper?.setBackgroundRes(R.id.b90, R.drawable.a2u)
                    } else {
                        helper?.setBackgroundRes(R.id.b90, R.drawable.a2t)
                    }
                    helper?.setGone(R.id.b_d, isPerSale == 1)
                }

                // When the last position is bound, the time since that grid's start stamp is
                // logged.
                if (helper?.adapterPosition == data.size - 1) {
                   if (item?.isBasic == 1) {
                       LogUtil.i("基本-生成数据end:${System.currentTimeMillis() - this@TurnDiscDetailsActivity.bl}")
                   } else {
                       LogUtil.i("生成数据end:${System.currentTimeMillis() - this@TurnDiscDetailsActivity.l}")
                   }
                }

                helper?.apply {
                    // setGone with true keeps the label visible. The label reads "指定款 x%" for
                    // goods, "随机款 x%" for series, and just "x%" when loadTurnDiscInfo blanked the
                    // type.
                    setGone(R.id.bcu, true)

                    val prob = item?.prob
                    if (TextUtils.equals(item?.type, "goods")) {
                        setText(R.id.bcu, String.format("指定款 %s", "$prob%"))
                    } else if (TextUtils.equals(item?.type, "series")) {
                        setText(R.id.bcu, String.format("随机款 %s", "$prob%"))
                    } else {
                        setText(R.id.bcu, String.format("%s", "$prob%"))
                    }
                }
            }
        }
    }

    /**
     * Shows the draw results together with the trial flag. Closing the dialog reloads the activity
     * info without the loader, which refreshes prizes, trial counts and the luck ball without
     * reloading the barrage.
     */
    fun showUnBoxingDialog(linkList: LinkedList<PrizesListEntity.PrizesEntity>, isPlayAgain: Int) {
        TurnDiscResultDialog.newInstance(linkList).apply {
            tryPlay = isPlayAgain
            this.showAllowingLoss(supportFragmentManager, "")

            setOnDismissListening {
                this@TurnDiscDetailsActivity.loadTurnDiscInfo(false, this@TurnDiscDetailsActivity.actId)
            }
        }
    }
}
