/*
 * Shows one prize-draw activity and runs its purchase flow. requestData loads the activity and its
 * prizes, updateheadView renders prices and the rotating prize card, and a purchase moves through
 * a server stock check, a queue or turn check, order creation, the payment app and finally
 * queryOrder. Three pieces of shared state tie the steps together: curState (Idle, Queue, Buy)
 * decides what the queue view does and whether the pay dialog opens at once, actLock carries the
 * server's lock value into both payment calls, and mOrderId carries the current order into cancel,
 * timeout and query calls. Payment results reach the activity by two routes: the handler message
 * what 21 through mHandler, and the WeChat and Huawei success events through EventBus. Every
 * success path ends in queryOrder, which plays the reveal animation and refreshes the queue area.
 */
package com.talrera.module.game.aReward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.leyi.manghe.R
import com.talrera.bean.ARewardInfoEntity
import com.talrera.bean.ARewardQueueInfoEntity
import com.talrera.bean.ARewardSaleInfoEntity
import com.talrera.bean.ARewardScrapingRecordEntity
import com.talrera.bean.AppletSharingEntity
import com.talrera.bean.BaseEntity
import com.talrera.bean.EventTypes
import com.talrera.bean.QueuePlayEntity
import com.talrera.bean.RuleEntity
import com.talrera.bean.im.ARewardChange
import com.talrera.bean.im.ARewardPlay
import com.talrera.module.HuaweiDataCallbackActivity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.base.MyContext
import com.talrera.module.coin.buycoin.AliPayBean
import com.talrera.module.coin.buycoin.PayResult
import com.talrera.module.coin.buycoin.QueryOrderBean
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.GridDivider
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.game.aReward.adapter.ARewardDetailsAdapter
import com.talrera.module.game.aReward.dialog.ARewardItemDialog
import com.talrera.module.game.aReward.dialog.ARewardMoreDeatailsDialog
import com.talrera.module.game.aReward.dialog.ARewardPayDialog
import com.talrera.module.common.ARewardQueueInfoDialog
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.WebViewActivity
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.net.DollService
import com.talrera.net.MiniShareConf
import com.talrera.net.NetCallback
import com.talrera.net.ServerApi
import com.talrera.util.APPKotlinUtils
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.visibility
import com.talrera.view.BubbleInfoEntity
import com.talrera.voicebroadcast.databinding.ActivityARewardDetailsNewBinding
import com.umeng.analytics.MobclickAgent

import de.greenrobot.event.EventBus

import java.io.Serializable
import java.math.BigDecimal
import kotlin.math.min

/**
 * 一番赏详情
 */
class ARewardDetailsActivity : BaseKotlinActivity<ActivityARewardDetailsNewBinding>(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener {
    val titles = arrayListOf("商品详情", "刮卡记录")
    lateinit var aRewardEntity: ARewardParameter
    lateinit var adapter: ARewardDetailsAdapter
    /**
     * Null until updateheadView stores the server's draw info. The buy and queue click branches
     * reach it through ?. so taps made before the first load do nothing.
     */
    var aRewardInfo: ARewardInfoEntity.DrawInfoBean? = null
    /**
     * Copied into every ARewardPayEntity when a pay dialog opens. fetchMyBean and fetchMyGold fill
     * these fields asynchronously, so a dialog opened before their responses arrive carries 0.
     */
    var myBean = 0      //我的豆
    var myGold = 0      //金币
    /**
     * Set from the order response in callWeChatPay or callAliPayAndHuawei. It is read by
     * cancelFirstRewardPay, showTimeOutDialog and queryOrder; checkQueueAndShowPay and
     * querySuccess reset it to an empty string.
     */
    var mOrderId = ""     //订单号
    var aRewardPayDialog: ARewardPayDialog? = null
    /**
     * Only querySuccess sets it to true. onStart then consumes it once, performing a click on
     * ivRefresh and posting MsgEvent 2055.
     */
    var isPause = false
    /**
     * Passed unchanged into each ARewardPayEntity this activity builds.
     */
    var recovery = 0.0          //回收价格
    var queueInfoDialog: ARewardQueueInfoDialog? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * requestQueueInfo, joinQueue and startCountDownTimer set it. onClick reads it to choose
     * between joining and leaving the queue. showPayDialog reads it to skip the server turn check
     * when it is already Buy.
     */
    var curState = BuyStates.Idle  //当前玩家交互状态
    val time = 1000L
    /**
     * Duration of the first half of the flip in startFlipAnimation. The R.id.a55 branch drops it
     * to 100 ms and restores it from time (1000 ms) two seconds later.
     */
    var ANIMATIONTIME = 1000L
    /**
     * The eight star views added in initData. startXingAnimation shows three distinct ones per
     * round, so the list must hold at least three views.
     */
    var listXing = arrayListOf<View>()
    /**
     * refreshCardImage reads this index and then increments it, so after a call it points one past
     * the prize on display. queryOrder's success path clamps it back into range.
     */
    var cardImageIndex = 0  //轮播图下标
    var cardImage = arrayListOf<ARewardInfoEntity.PrizeInfoBean>()  //轮播
    /**
     * Share response stored by goOpenShare. Its title and seriesPrc take precedence over the
     * activity name and picture whenever they are non-empty.
     */
    var shareData: AppletSharingEntity? = null  //分享信息
    /**
     * Lets updateheadView start the flip and star animations only on its first run, even though
     * each suite load calls it again. onDestroy sets it back to false.
     */
    var animationLoop = false        //防止动画执行两次
    var prizeTotalNum = 0
    /**
     * Starts from the launch parameter. requestQueueInfo replaces it with lockUser, and
     * startQueuePlay and checkQueueAndShowPay replace it with the response's actLock. Both payment
     * requests send whatever value is current.
     */
    var actLock = ""
    val workHandler = WorkHandler(this, Looper.getMainLooper())
    /**
     * One shared listener that starts the next star round when the last star's scaleY animator
     * ends, which keeps the twinkle going indefinitely. The isDestroyed check ends the chain once
     * the activity is gone.
     */
    val animatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!isDestroyed) startXingAnimation()
        }
    }

    /**
     * Main-looper handler for payment results. Only messages with what 21 are acted on; their obj
     * must be a map that PayResult can wrap.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            if (msg.what == 21) {
                // A failed cast or conversion yields null, so resultStatus becomes empty. The
                // non-matching branch below then posts the cancel event, just as it does for any
                // other status.
                val payResult = try {
                        PayResult(msg.obj as Map<String?, String?>)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                val resultStatus = payResult?.resultStatus ?: ""
                // Status "9000" shows the loading dialog and starts queryOrder. Any other status
                // posts MsgEvent 2001, which onEventMainThread(MsgEvent) in this class turns into
                // a toast and a cancel request for mOrderId.
                if (TextUtils.equals(resultStatus, "9000")) {
                    LogUtil.i("一番赏-商品详情：支付宝支付成功进行查单", true)
                    showLoadingProgress()
                    queryOrder()
                } else {
                    EventBus.getDefault().post(MsgEvent.obtain(2001))
                }
            } else {
                LogUtil.i("一番赏支付错误！", true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, parameter: ARewardParameter) {
            // initData reads the extra back with the same "parameter" key as a Serializable, so
            // ARewardParameter must stay Serializable for this launch path to work.
            val intent = Intent(context, ARewardDetailsActivity::class.java)
            intent.putExtra("parameter", parameter)
            context.startActivity(intent)
        }
    }

    /**
     * 刷新轮播卡片
     */
    @SuppressLint("SetTextI18n")
    fun refreshCardImage() {
        // Shows the prize at cardImageIndex on the front card face, then advances the index so the
        // next call shows the following prize. The index is reset to 0 first once it reaches the
        // adapter's item count.
        viewBinding?.run {
            if (cardImageIndex >= adapter.data.size) {
                cardImageIndex = 0
            }
            ImageUtil.loadImg(ivCard, cardImage[cardImageIndex].prizePic)
            // Names of at most two characters get 30sp text and longer names get 15sp. For
            // example, a one-character grade fills the card, while a five-character name drops to
            // 15sp.
            if (cardImage[cardImageIndex].prizeName.length<=2){
                tvName.textSize = 30f
            }else{
                tvName.textSize = 15f
            }
            tvName.text = cardImage[cardImageIndex].prizeName
            tvShang.text = cardImage[cardImageIndex].prizeType
            cardImageIndex++

        }

    }

    /**
     * 请求accessToken
     */
    @SuppressLint("SetTextI18n")
    fun goOpenShare() {
        // A token cached under save_access_token_ plus the user id selects the request variant
        // with "1". Without a cached token the "0" variant is sent, and its returned access_token
        // is cached for later calls.
        showLoadingProgress()
        val accessToken =
            SPUtils.get(this@ARewardDetailsActivity, "save_access_token_" + App.myAccount.data.user_id, "") as String
        if (!TextUtils.isEmpty(accessToken)) {
            App.retrofit.create(IWawaMVP.Model::class.java)
                .requestAccess_token(App.myAccount.data.sid, "", "1")
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<AppletSharingEntity>> {
                    override fun onResult(entity: BaseEntity<AppletSharingEntity>?, index: Int) {
                        dismissLoadingProgress()
                        // On code 200 with data, the share panel is shown and the callback returns
                        // early. A 200 without data, or any other code, ends in a toast of the
                        // server message. A null entity only dismisses the loading dialog.
                        entity?.run {
                            if (code == 200) {
                                if (code == 200) {
                                    data?.let {
                                        shareData = it
                                        //分享携带的公告
                                        showShareCard(accessToken, it.seriesPrc ?: "", it.extra)
                                        return
                                    }
                                }
                                ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                            } else {
                                ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                            }
                        }
                    }
                }))
        } else {
            App.retrofit.create(IWawaMVP.Model::class.java)
                .requestAccess_token(App.myAccount.data.sid, "", "0")
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<AppletSharingEntity>> {
                    override fun onResult(entity: BaseEntity<AppletSharingEntity>?, index: Int) {
                        dismissLoadingProgress()
                        entity?.run {
                            if (code == 200) {
                                // Only this branch writes the token to preferences, and it does so
                                // after the panel is shown. A 200 without data falls through to
                                // the toast below.
                                data?.let {
                                    shareData = it
                                    showShareCard(it.access_token, it.seriesPrc ?: "", it.extra)
                                    SPUtils.put(
                                        this@ARewardDetailsActivity,
                                        "save_access_token_" + App.myAccount.data.user_id,
                                        it.access_token
                                    )
                                    return
                                }
                            }
                            ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                        }

                    }
                }))
        }
    }

    /**
     * Records the choice_share analytics event, renders the server's extra text as HTML into
     * tvShareText, and reveals consShare. The panel's tvWx, tvPyq and tvSave clicks lead to the
     * share actions in onClick.
     */
    private fun showShareCard(accessToken: String, seriesPic: String, extra: String?) {
        MobclickAgent.onEvent(this, "choice_share")
        App.checkVoiceLiveDir()
        viewBinding?.run {
            tvShareText.text = Html.fromHtml(getString(R.string.iv, extra))
            consShare.visibility = View.VISIBLE
        }
    }

    private fun shareToWxFriend(cover: String?) {
        with(aRewardInfo) {
            // The page path carries the activity id, the suite group, the current user id and a
            // fixed invitorType of 3. For activity 12, group 3 and user u1 it ends with
            // roomId=12&suiteId=3&invitor=u1&invitorType=3.
            val path = String.format(
                "/newActivityPackage/pages/firstDrawDetail/main?openType=appShare&roomId=%s&suiteId=%s&invitor=%s&invitorType=%d",
                this?.id, this?.group, App.myAccount.data.user_id, 3
            )
            // Uses shareData.title when it is non-empty, otherwise the activity name.
            val shareTitle = if (TextUtils.isEmpty(shareData?.title)) this?.actName else shareData?.title
            ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
                this@ARewardDetailsActivity,
                shareTitle,
                path,
                cover
            )
        }
    }

    private fun shareMiniCode(accessToken: String, cover: String?, saveImage: Boolean) {
        with(aRewardInfo) {
            // Joins id, group, user id, the fixed 14 and appShare with '#' and wraps the result in
            // quotes. For activity 12, group 3 and user u1 this gives "12#3#u1#14#appShare",
            // quotes included.
            val shareParam = "\"${this?.id}#${this?.group}#${App.myAccount.data.user_id}#14#appShare\""
            // saveImage is forwarded unchanged: the R.id.baa click passes false and the
            // granted-permission path passes true. The price and id are passed as their toString
            // text.
            ShareMiniProgramUtitls.requestMiniCode(
                this@ARewardDetailsActivity,
                accessToken,
                this?.actName, this?.id.toString(), cover, saveImage, this?.price.toString(), false, shareParam, "\"newActivityPackage/pages/firstDrawDetail/main\""
            )
        }
    }

    /**
     * 按固定数量显示支付Dialog
     */
    fun showPayDialogWithCount(count: Int) {
        // Used when curState is already Buy. It finds the discountPriceList entry whose buyNum
        // equals count. For example, count 3 with a 3-item entry of 25.0 gives
        // specialDiscountPrice 25.0 and single true. With no match, specialDiscountPrice stays 0.0
        // and single only reflects whether discountPrice is below price.
        aRewardInfo?.run {
            var specialDiscountPrice = 0.0
            var single = discountPrice < price
            for (item in discountPriceList) {
                if (item.buyNum == count) {
                    specialDiscountPrice = item.discountPrice
                    // A matching entry priced at 0.0 sets single to false, overriding the per-item
                    // discount flag.
                    single = specialDiscountPrice > 0.0
                    break
                }
            }
            val entity = ARewardPayDialog.ARewardPayEntity(id, group, actName, discountPrice, specialDiscountPrice, count, myBean, "", recovery, myGold, single, false)
            aRewardPayDialog = ARewardPayDialog.newInstance(entity)
            aRewardPayDialog?.showAllowingLoss(supportFragmentManager, "aRewardPayDialog")
        }

    }

    override fun getContentView(): Int {
        return R.layout.bl
    }

    /**
     * Resets both faces to unrotated, hides consCard and shows ivBack, then turns ivBack by -90
     * degrees over ANIMATIONTIME. FlipStartListener receives the binding and the activity when
     * this half turn ends.
     */
    fun startFlipAnimation() {
        viewBinding?.run {
            val scale = resources.displayMetrics.density
            // Camera distance scaled by 16000 times the screen density, so the Y-axis rotation is
            // drawn with little perspective distortion on any density.
            val cameraDistance = scale * 16000
            ivBack.cameraDistance = cameraDistance
            consCard.cameraDistance = cameraDistance
            ivBack.rotationY = 0f
            consCard.rotationY = 0f
            consCard.alpha = 0f
            ivBack.alpha = 1f
            ivBack.animate()
                .rotationYBy(-90f)
                .setDuration(ANIMATIONTIME)
                .setInterpolator(LinearInterpolator())
                .setListener(FlipStartListener(this,this@ARewardDetailsActivity))
                .start()
        }
    }

    /**
     * 一番赏取消支付
     */
    private fun cancelFirstRewardPay(orderId: String, source: String = "firstdraw") {
        // Sends the order id with source "firstdraw" by default. CancelPayCallBack gets the same
        // id and this activity to handle the response.
        App.actRetrofit.create(IMainMVP.Model::class.java).firstRewardCancelPay(
            App.myAccount.data.sid, orderId, source
        ).enqueue(NetCallback(CancelPayCallBack(orderId, this)))
    }

    /**
     * 获取我的金币
     */
    fun fetchMyGold() {
        // Only a response with code 200 updates myGold. Any other result leaves the previous value
        // and shows no toast.
        App.economicRetrofit.create(DollService::class.java).getMyGold()
            .enqueue(NetCallback { data, index ->
                if (data != null && data.code == 200) {
                    myGold = data.data.gold
                }
            })
    }

    fun loadScrapingRecords(page: Int) {
        // Asks for up to 10 records of the given page for the launch activity id. Each record
        // becomes a ticker entry of avatar, nickname and a text such as 获得A赏 for prizeType A.
        App.actRetrofit.create(IMainMVP.Model::class.java).firstRewardRecord(
            App.myAccount.data.sid, aRewardEntity.id, page, 1, 10
        ).enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardScrapingRecordEntity>> {
            override fun onResult(entity: BaseEntity<ARewardScrapingRecordEntity>?, index: Int) {
                entity?.run {
                    if (code == 200) {
                        viewBinding?.run {
                            // An empty page hides the ticker. Otherwise the ticker is restarted
                            // with the new list and stays enabled only when it holds more than one
                            // entry.
                            if (data.list.isEmpty()) {
                                bubbleInfo.visibility(false)
                            } else {
                                bubbleInfo.visibility(true)
                                val list = arrayListOf<BubbleInfoEntity>()
                                data.list.forEach {
                                    list.add(BubbleInfoEntity(it.avatar, it.nickName, "获得" + it.prizeType + "赏"))
                                }
                                bubbleInfo.start(list)
                                bubbleInfo.isEnabled = list.size != 1
                            }
                        }
                    } else {
                        ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                    }
                }
            }

        }))
    }

    /**
     * 刷新价格
     */
    @SuppressLint("SetTextI18n")
    private fun bindPriceViews(
        tvPrice: TextView,
        tvDiscount: TextView?,
        unitPrice: Double,
        specialPrice: Double,
        discounted: Boolean,
        count: Int
    ) {
        // When discounted, the text shows the charged amount first (the bundle price if one
        // exists, otherwise unitPrice × count), followed by price × count struck through and
        // faded. For example, with price 10, unitPrice 8, count 3 and no bundle, it reads 24.00,
        // then a struck 30.00, with 立减¥6.00. Price comes from aRewardInfo, so nothing is drawn
        // while it is null.
        aRewardInfo?.run {
            if (discounted) {
                var unitpr = 0.0
                if (specialPrice > 0.0) {
                    unitpr = specialPrice
                } else {
                    unitpr = unitPrice * count
                }
                val t1 = getString(R.string.mt, APPUtils.keepTwoDecimal(FormatUtils.getTwoDecimal(unitpr)))
                val t2 = String.format(
                    "%s", getString(R.string.mt, APPUtils.keepTwoDecimal(FormatUtils.getTwoDecimal(price * count)))
                )
                val ss = SpannableString("$t1$t2")
                // The dark translucent color is used only for a single item without a bundle
                // price; every other discounted row gets the light translucent color.
                val color = if (count == 1 && specialPrice == 0.0) "#330E0F12" else "#33FFFFFF"
                //设置t2的字体颜色
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    t1.length,
                    t1.length + t2.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                //设置t2的中划线
                ss.setSpan(
                    StrikethroughSpan(),
                    t1.length,
                    t1.length + t2.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                tvPrice.text = ss
                tvDiscount?.visibility(true)
                // The bundle saving is price × count minus the bundle price: 10 × 3 − 25 gives
                // 立减¥5.00. BigDecimal keeps the arithmetic exact, so 0.3 × 3 − 0.8 yields 0.1
                // rather than a binary remainder.
                if (specialPrice > 0.0) {
                    tvDiscount?.text = String.format(
                        "立减¥%s", APPUtils.keepTwoDecimal(
                            FormatUtils.getTwoDecimal(
                                BigDecimal.valueOf(price)
                                    .multiply(BigDecimal.valueOf(count.toLong()))
                                    .subtract(BigDecimal.valueOf(specialPrice)).toDouble()
                            )
                        )
                    )
                } else {
                    tvDiscount?.text = String.format(
                        "立减¥%s", APPUtils.keepTwoDecimal(
                            FormatUtils.getTwoDecimal(
                                BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(unitPrice))
                                    .multiply(BigDecimal.valueOf(count.toLong())).toDouble()
                            )
                        )
                    )
                }
            } else {
                // Without a discount the saving label is hidden and only price × count is shown.
                // tvDiscount is nullable, so a caller may pass no label at all.
                tvDiscount?.visibility(false)
                tvPrice.text = String.format("¥%s", APPUtils.keepTwoDecimal(FormatUtils.getTwoDecimal(price * count)))
            }
        }

    }

    fun cancelPlay(drawId: Int, group: Int, all: Boolean, type: Int = 0) {
        // Passes all, the activity and both ids to CancelPlayCallBack, which handles the server's
        // response.
        App.actRetrofit.create(IMainMVP.Model::class.java).requestCancelPlay(
            App.myAccount.data.sid, drawId, group, type
        ).enqueue(NetCallback(CancelPlayCallBack(all, this, drawId, group)))
    }

    /**
     * 清理MyContext.aRewardId中本活动的id
     */
    fun cleanId() {
        // MyContext.aRewardId holds comma-terminated entries whose first '#' field is an activity
        // id, for example "12#a,15#b,". Removing activity 12 leaves "15#b,", and the result is
        // written back under save_a_reward_id, the key initData loads it from.
        if (!TextUtils.isEmpty(MyContext.aRewardId)) {
            LogUtil.i("一番赏-商品详情：显示全部id：${MyContext.aRewardId}", true)
            // The contains test is only a quick filter: for id 12 it also matches "112#x". The
            // exact comparison of parts[0] below keeps such an entry. Only the first exact match
            // is removed, and only when a comma follows it, because the replaced text includes
            // that comma.
            if (MyContext.aRewardId.contains("${aRewardEntity.id}#")) {
                LogUtil.i("一番赏-商品详情：找到id：${aRewardEntity.id}", true)
                //进入房间标记的活动id存在，则清除本活动id的记录
                val split = MyContext.aRewardId.split(",")
                for (it in split) {
                    val parts = it.split("#")
                    if (parts.size < 2) {
                        continue
                    }
                    if (TextUtils.equals(parts[0], aRewardEntity.id.toString())) {
                        MyContext.aRewardId = MyContext.aRewardId.replace("$it,", "")
                        break
                    }
                }
                LogUtil.i("一番赏-商品详情：清理完成显示剩余id：${MyContext.aRewardId}", true)
                SPUtils.put(this, "save_a_reward_id", MyContext.aRewardId)
            }
        }
    }

    /**
     * 得到一番赏活动规则信息
     */
    fun getRule(activityId: Int) {
        // The loading dialog is dismissed before the code is checked, so it closes on failures
        // too. A 200 opens the server's rule content in WebViewActivity titled 规则.
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .firstRewardRule(App.myAccount.data.sid, activityId).enqueue(NetCallback(object : BaseCallBack<BaseEntity<RuleEntity>> {
                override fun onResult(entity: BaseEntity<RuleEntity>?, index: Int) {
                    dismissLoadingProgress()
                    entity?.run {
                        if (code == 200) {
                            WebViewActivity.toWebView(this@ARewardDetailsActivity, data.rule, "规则", true)
                        } else {
                            ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                        }
                    }
                }
            }))
    }

    /**
     * 得到一番赏排队信息
     */
    fun requestQueueInfo(drawId: Int, group: Int) {
        // Fetches the lock and queue state for one draw and group and redraws the bottom area from
        // it. goOutQueue, startQueuePlay, both payment calls and querySuccess rely on it to
        // resynchronise the page.
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).getARewardQueueInfo(App.myAccount.data.sid, drawId, group)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardQueueInfoEntity>> {
                @SuppressLint("SetTextI18n")
                override fun onResult(entity: BaseEntity<ARewardQueueInfoEntity>?, index: Int) {
                    dismissLoadingProgress()
                    entity?.run {
                        val queueInfo = data
                        if (code == 200 && queueInfo != null) {
                            //刷新队列信息区域
                            viewBinding?.run {
                                // Hides all three bottom areas and cancels any running countdown
                                // before choosing which area to show, so a countdown from an
                                // earlier state never outlives a refresh.
                                consBottomBg.visibility = View.GONE
                                consQueue.visibility = View.GONE
                                consSoldOut.visibility = View.GONE
                                countDownTimer?.cancel()
                                // There are four outcomes. If the current user holds the lock, the
                                // buy area and a ttl countdown appear (state Buy). If another user
                                // holds it and this user is queued, 取消排队 and the rank appear
                                // (state Queue). If another user holds it and this user is not
                                // queued, 立即排队 appears (state Idle). If no one holds it, the queue
                                // view appears when userRank > 0 and the buy area otherwise (both
                                // Idle).
                                if (!TextUtils.isEmpty(queueInfo.lockUser)) {
                                    consBottomBg.visibility = View.GONE
                                    consQueue.visibility = View.VISIBLE
                                    this@ARewardDetailsActivity.actLock = queueInfo.lockUser
                                    // lockUser is compared with the logged-in user's id. actLock
                                    // is updated only in this non-empty-lock branch.
                                    if (TextUtils.equals(App.myAccount.data.user_id, queueInfo.lockUser)) {
                                        //用户在抽
                                        consBottomBg.visibility = View.VISIBLE
                                        consQueue.visibility = View.GONE
                                        startCountDownTimer(queueInfo.ttl)
                                    } else {
                                        //用户在排队
                                        if (queueInfo.isQueue == 1) {
                                            tvQueue.setPadding(0, App.dip2px(5f), 0, 0)
                                            tvQueue.gravity = Gravity.CENTER_HORIZONTAL
                                            tvQueue.text = "取消排队"
                                            curState = BuyStates.Queue
                                            tvRankCount.visibility = View.VISIBLE
                                            tvRankCount.text = "(前面${queueInfo.userRank}人)"
                                        } else {
                                            tvQueue.gravity = Gravity.CENTER
                                            tvQueue.text = "立即排队"
                                            tvRankCount.visibility = View.GONE
                                            curState = BuyStates.Idle
                                        }
                                    }
                                } else {
                                    if (queueInfo.userRank > 0) {
                                        //有人在排队
                                        tvQueue.gravity = Gravity.CENTER
                                        tvQueue.text = "立即排队"
                                        consQueue.visibility = View.VISIBLE
                                        tvRankCount.visibility = View.GONE
                                        curState = BuyStates.Idle
                                    } else {
                                        consBottomBg.visibility = View.VISIBLE
                                        consQueue.visibility = View.GONE
                                        curState = BuyStates.Idle
                                    }
                                }

                            }
                            return
                        }
                        ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                    }

                }
            }))
    }


    /**
     * 加入排队
     */
    fun joinQueue(drawId: Int, group: Int, type: Int = 0) {
        // Code 200 with data switches the queue view to leave mode with the returned rank; for
        // example, userRank 4 shows (前面4人). The state becomes Queue so the next tap leaves the
        // queue.
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).requestJoinQueue(
            App.myAccount.data.sid, drawId, group, type
        ).enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardQueueInfoEntity>> {
            override fun onResult(entity: BaseEntity<ARewardQueueInfoEntity>?, index: Int) {
                dismissLoadingProgress()
                entity?.run {
                    if (code == 200 && this.data != null) {
                        //刷新队列信息区域
                        viewBinding?.run {
                            this.consQueue.visibility = View.VISIBLE
                            this.consBottomBg.visibility = View.GONE
                            tvQueue.setPadding(0, App.dip2px(5f), 0, 0)
                            tvQueue.gravity = Gravity.CENTER_HORIZONTAL
                            tvQueue.text ="取消排队"
                            tvRankCount.visibility = View.VISIBLE
                            tvRankCount.text ="(前面${entity.data.userRank}人)"
                            curState = BuyStates.Queue
                        }
                    } else if (code == 632) {
                        val parameter = ARewardQueueInfoDialog.Parameter(2, data.actPic, data.actName)
                        val dialog = ARewardQueueInfoDialog.newInstance(parameter)
                        dialog.onclick = JoinQueueClickListener(this@ARewardDetailsActivity, dialog)
                        dialog.showAllowingLoss(supportFragmentManager, "")
                    } else if (code == 633) {
                        startQueuePlay(drawId, group)
                    } else {
                        ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                    }
                }
            }
        }))
    }


    /**
     *  一番赏退出排队
     */
    fun goOutQueue(drawId: Int, group: Int) {
        // A successful leave does not edit the views itself. It re-reads the state through
        // requestQueueInfo, so the bottom area and curState come from the server.
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).requestGoOutQueue(App.myAccount.data.sid, drawId, group)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardQueueInfoEntity>> {
                override fun onResult(entity: BaseEntity<ARewardQueueInfoEntity>?, index: Int) {
                    dismissLoadingProgress()
                    entity?.run {
                        if (code == 200) {
                            requestQueueInfo(drawId, group)
                        } else {
                            ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                        }
                    }
                }
            }))
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Restores the pending-id list from save_a_reward_id, the same key cleanId writes, before
        // the parameter is read.
        MyContext.aRewardId = SPUtils.get(this, "save_a_reward_id", "") as String
        LogUtil.i("一番赏-商品详情：初始化 显示需要弹窗的id：${MyContext.aRewardId}", true)
        // Requires the Serializable "parameter" extra that start() puts in; without it the cast
        // throws.
        aRewardEntity = (intent?.getSerializableExtra("parameter") as ARewardParameter)
        actLock = aRewardEntity.actLock
        viewBinding?.run {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // 支付
            tvAllIn.setOnClickListener(this@ARewardDetailsActivity)
            tvThree.setOnClickListener(this@ARewardDetailsActivity)
            tvOne.setOnClickListener(this@ARewardDetailsActivity)
            tvTen.setOnClickListener(this@ARewardDetailsActivity)

            // 分享
            ivShare.setOnClickListener(this@ARewardDetailsActivity)

            //换一套
            ivRefresh.setOnClickListener(this@ARewardDetailsActivity)
            tvChange.setOnClickListener(this@ARewardDetailsActivity)

            //跳转规则页面
            consRule.setOnClickListener(this@ARewardDetailsActivity)

            //跳转赏列表
            tvAll.setOnClickListener(this@ARewardDetailsActivity)

            //关闭alert页面
            ivClose.setOnClickListener(this@ARewardDetailsActivity)

            //排队
            consQueue.setOnClickListener(this@ARewardDetailsActivity)

            //分享关闭 发送微信朋友和朋友圈
            consShare.setOnClickListener(this@ARewardDetailsActivity)
            tvWx.setOnClickListener(this@ARewardDetailsActivity)
            tvPyq.setOnClickListener(this@ARewardDetailsActivity)
            tvSave.setOnClickListener(this@ARewardDetailsActivity)

            //刮卡记录框
            bubbleInfo.loop = true
            // Opens the more-details dialog only after a load that reports prizeTotalNum above 0.
            // Before the first load aRewardInfo is null and the tap is ignored.
            bubbleInfo.setOnClickListener {
                aRewardInfo?.run {
                    if (this.prizeTotalNum > 0) {
                        val parameter = ARewardParameter(this.id, this.group)
                        ARewardMoreDeatailsDialog.newInstance(parameter,this.prizeTotalNum)
                            .showAllowingLoss(supportFragmentManager,"")
                    }
                }
            }

            //设置自己的头像
            ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar)

            listXing.add(ivXing1)
            listXing.add(ivXing2)
            listXing.add(ivXing3)
            listXing.add(ivXing4)
            listXing.add(ivXing5)
            listXing.add(ivXing6)
            listXing.add(ivXing7)
            listXing.add(ivXing8)


            //初始化RecyclerView
            rvData.layoutManager = GridLayoutManager(this@ARewardDetailsActivity, 3)
            // Three-column prize grid built on an empty list. Item taps go to this activity's
            // onItemClick.
            adapter = ARewardDetailsAdapter(R.layout.l6, arrayListOf())
            rvData.adapter = adapter
            rvData.addItemDecoration(
                GridDivider(
                    App.dip2px(9f), App.dip2px(10f), App.dip2px(12f), App.dip2px(18f)
                )
            )
            adapter.onItemClickListener = this@ARewardDetailsActivity

            //标题改变
            coordinator.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val proportion = (scrollY * 1.0f) / toolbar.height
                if ((proportion) > 1) {
                    viewBg.alpha = 1f
                    title.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5))
                } else {
                    viewBg.alpha = proportion
                    if (proportion <= 0.3f) {
                        title.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2))
                    }
                }
            })

            // First load: type 0 with the launch suiteId and load true, so the loading dialog is
            // shown.
            requestData(aRewardEntity.id, 0, aRewardEntity.suiteId, true)
        }
    }

    /**
     * Requests share settings for the current activity id with the fixed arguments "10" and "0",
     * then fills the share card with the returned picture, the user's nickname, the activity price
     * and its name. A 200 without data changes nothing and shows no toast.
     */
    fun miniShareInfo() {
        App.retrofit.create(ServerApi::class.java)
            .miniShareConf(App.myAccount.data.sid, aRewardInfo?.id.toString(), "10", "0")
            .enqueue(NetCallback(object : BaseCallBack<MiniShareConf> {
                override fun onResult(conf: MiniShareConf?, index: Int) {
                    conf?.run {
                        if (code == 200 && this.data != null) {
                            val shareConf = this.data
                            viewBinding?.run {
                                //分享图片
                                ImageUtil.loadImg(ivShareImage, shareConf.pic)
                                tvNick.text = App.myAccount.data.nick
                                tvSharePrice.text = getString(R.string.mt, FormatUtils.getTwoDecimal(aRewardInfo?.price ?: 0.0))
                                tvBoxName.text = aRewardInfo?.actName
                            }

                        } else if (code != 200) {
                            ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                        }
                    }
                }
            }))
    }

    override fun onClick(view: View?) {
        // Each clicked view is disabled and then re-enabled after 600 ms, so a quick double tap
        // does not fire twice.
        view?.let {
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 600L)
            when (view.id) {
                // The R.id.axt branch asks for the whole remaining stock with showAll true, so a
                // count cut down by stock is still accepted. The next three branches cap the
                // request at 1, 3 and 10; for example, with 2 left, the 10 branch asks for 2.
                R.id.axt -> {
                    aRewardInfo?.apply {
                        this.run {
                            showPayDialog(this.prizeSurplusNum, true)
                        }
                    }
                }
                R.id.b94 -> {
                    aRewardInfo?.apply {
                        this.run {
                            showPayDialog(if (this.prizeSurplusNum > 1) 1 else this.prizeSurplusNum)
                        }
                    }
                }

                R.id.bf1 -> {
                    aRewardInfo?.apply {
                        this.run {
                            showPayDialog(if (this.prizeSurplusNum > 3) 3 else this.prizeSurplusNum)
                        }
                    }
                }
                R.id.bek -> {
                    aRewardInfo?.apply {
                        this.run {
                            showPayDialog(if (this.prizeSurplusNum > 10) 10 else this.prizeSurplusNum)
                        }
                    }
                }

                R.id.b0f -> {
                    if (aRewardInfo != null) {
                        view.isEnabled = false
                        view.postDelayed({ view.isEnabled = true }, 1500L)
                    }
                }
                R.id.a5w -> {
                    view.isEnabled = false
                    view.postDelayed({ view.isEnabled = true }, 1500L)
                    goOpenShare()
                }
                R.id.a1o -> {
                    viewBinding?.consShare?.visibility = View.GONE
                }
                // In Idle the tap joins the queue and in Queue it leaves. In Buy the tap does
                // nothing.
                R.id.nk -> {
                    when (curState) {
                        BuyStates.Idle -> {
                            aRewardInfo?.run {
                                joinQueue(this.id, this.group)
                            }
                        }
                        BuyStates.Queue -> {
                            aRewardInfo?.run {
                                goOutQueue(this.id, this.group)
                            }
                        }
                        else -> {

                        }
                    }
                }
                // Cuts the flip duration to 100 ms and keeps the view disabled for two seconds.
                // After that it restores the duration, cancels both card animations and reloads
                // the same activity and group with type 1.
                R.id.a55 -> {
                    if (aRewardInfo != null) {
                        view.isEnabled = false
                        view.postDelayed({ view.isEnabled = true }, 2000L)
                        ANIMATIONTIME = 100L
                        view.postDelayed({
                            ANIMATIONTIME = time
                            viewBinding?.run {
                                consCard.animate().cancel()
                                consCardBack.animate().cancel()
                            }
                            aRewardInfo?.run {
                                LogUtil.i("一番赏-商品详情：收到进行“换一套”", true)
                                requestData(this.id, 1, this.group)
                            }
                        }, 2000L)
                    }
                }
                // Both share targets prefer shareData.seriesPrc and fall back to the activity
                // picture, then close the share panel.
                R.id.bh2 -> {
                    //分享微信好友
                    shareToWxFriend(if (TextUtils.isEmpty(shareData?.seriesPrc)) aRewardInfo?.pic else shareData?.seriesPrc)
                    viewBinding?.consShare?.visibility = View.GONE
                }
                R.id.baa -> {
                    //请求小程序码
                    val accessToken =
                        SPUtils.get(this@ARewardDetailsActivity, "save_access_token_" + App.myAccount.data.user_id, "") as String
                    shareMiniCode(accessToken, if (TextUtils.isEmpty(shareData?.seriesPrc)) aRewardInfo?.pic else shareData?.seriesPrc, false)
                    viewBinding?.consShare?.visibility = View.GONE
                }
                // If READ_MEDIA_IMAGES is already granted, requestSavePermission runs directly.
                // Otherwise a message dialog asks first, and its listener calls
                // requestSavePermission.
                R.id.bc4 -> {
                    if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                        requestSavePermission()
                    } else {
                        MessageDialog.newIns(1).setTitle("提示").setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是").setOnClickListener { requestSavePermission() }
                            .showAllowingLoss(supportFragmentManager, "")
                    }
                }
                R.id.nu -> {
                    getRule(aRewardEntity.id)
                }
                // Copies the adapter's current list into aRewardEntity before creating the details
                // dialog, so the dialog receives the prizes as loaded now.
                R.id.axq -> {
                    aRewardEntity.setLists(adapter.data)
                    ARewardMoreDeatailsDialog.newInstance(aRewardEntity,prizeTotalNum)
                        .showAllowingLoss(supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * On grant, reads the cached token again and calls shareMiniCode with saveImage true. A denial
     * takes no action.
     */
    private fun requestSavePermission() {
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    val accessToken =
                        SPUtils.get(this@ARewardDetailsActivity, "save_access_token_" + App.myAccount.data.user_id, "") as String
                    shareMiniCode(accessToken, if (TextUtils.isEmpty(shareData?.seriesPrc)) aRewardInfo?.pic else shareData?.seriesPrc, true)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {

                }
            })
    }

    /**
     * 获取一番赏商品信息
     */
    fun requestData(actId: Int, type: Int, suiteId: Int, load: Boolean = false) {
        // Type 0 is used for the first load. Type 1 is used when switching suite, after a
        // zero-stock check, and after codes 540 and 537. RequestDataCallBack receives load, the
        // activity and type to process the response.
        if (load) {
            showLoadingProgress()
        }
        App.actRetrofit.create(IMainMVP.Model::class.java).firstRewardInfo(App.myAccount.data.sid, actId, type, suiteId)
            .enqueue(NetCallback(RequestDataCallBack(load, this, type)))

    }


    override fun onDestroy() {
        // Cancelling the countdown keeps its callbacks from running against a destroyed activity.
        // The star loop ends through the isDestroyed check in animatorListenerAdapter.
        super.onDestroy()
        countDownTimer?.cancel()
        if (viewBinding != null) {
            animationLoop = false
        }
    }

    /**
     * 购买倒计时开始
     */
    fun startCountDownTimer(and: Int) {
        // Replaces any running timer, so at most one countdown exists, and switches the state to
        // Buy. The argument is in seconds: a ttl of 120 becomes 120000 ms for CountDownTimerImpl.
        viewBinding?.run {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            tvCountdown.setLeftText("购买倒计时：")
            countDownTimer = CountDownTimerImpl(this, this@ARewardDetailsActivity, and * 1000L)
            countDownTimer?.start()
            curState = BuyStates.Buy

        }
    }

    /**
     * 微信支付成功
     */
    fun onEventMainThread(payEntity: EventTypes.WeiXinPaySuccess?) {
        // Called by EventBus on the main thread for the WeChat success event. It queries mOrderId,
        // which callWeChatPay took from APPKotlinUtils.weiXinPay.
        ToastUtil.showToast(this@ARewardDetailsActivity, "支付成功")
        LogUtil.i("一番赏-商品详情：微信支付成功，进行查单", true)
        showLoadingProgress()
        queryOrder()
    }

    /**
     * The position is taken modulo the data size, so position 7 in a list of 5 opens item 2. The
     * chosen awardId and name are written into the shared aRewardEntity before ARewardItemDialog
     * is created from it.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter != null) {
            adapter.run {
                val item = adapter.data[position % adapter.data.size] as ARewardInfoEntity.PrizeInfoBean
                aRewardEntity.myGoodsIds(item.awardId)
                aRewardEntity.myGoodsName(item.prizeName)
                val itemDialog = ARewardItemDialog.newInstance(aRewardEntity)
                itemDialog.showAllowingLoss(supportFragmentManager, "")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs once after a paid order: the simulated ivRefresh click reloads the page, and
        // MsgEvent 2055 is posted on the bus.
        if (isPause) {
            isPause = false
            viewBinding?.run {
                ivRefresh.performClick()
                EventBus.getDefault().post(MsgEvent.obtain(2055))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 获取我的豆
     */
    private fun fetchMyBean() {
        // Code 200 updates myBean. Any other code shows the server message, and a null response
        // changes nothing.
        App.retrofit.create(DollService::class.java).getBean(App.myAccount.data.sid)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<CouponEntity>> {
                override fun onResult(data: BaseEntity<CouponEntity>?, index: Int) {
                    data?.run {
                        if (code == 200) {
                            myBean = this.data.beans
                        } else {
                            ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                        }
                    }
                }

            }))
    }


    /**
     * 华为支付成功
     */
    fun onEventMainThread(any: EventTypes.HuaweiPaySuccess?) {
        // Same path as the WeChat event. mOrderId was set from out_trade_no in callAliPayAndHuawei
        // before the Huawei screen opened.
        ToastUtil.showToast(this@ARewardDetailsActivity, "支付成功")
        LogUtil.i("一番赏-商品详情：华为支付成功，进行查单", true)
        showLoadingProgress()
        queryOrder()
    }


    override fun onEventMainThread(msg: MsgEvent) {
        // Event 2001 is what mHandler posts for a non-matching payment status. It cancels the
        // current order. Other MsgEvent codes are neither handled here nor passed to the
        // superclass.
        if (msg.what == 2001) {
            ToastUtil.showToast(this@ARewardDetailsActivity, "支付取消")
            cancelFirstRewardPay(mOrderId)
        }
    }

    /**
     * 排位人数变了
     */
    fun onEventMainThread(change: ARewardChange?) {
        // Rewrites only the rank text. Visibility and curState stay as they are.
        change?.let { rankChange ->
            viewBinding?.run {
                tvRankCount.text = "(前面${rankChange.userRank}人)"
            }
        }
    }


    /**
     * 轮到一番赏正常处理
     */
    override fun onEventMainThread(arewardPlay: ARewardPlay?) {
        // Handles the turn notice only when it matches the loaded activity and suite. With stock
        // left it calls startQueuePlay with type 1. With zero stock or code 540 it loads the next
        // suite. A notice for another activity goes to the superclass, but while aRewardInfo is
        // null neither branch runs.
        arewardPlay?.let { play ->
            aRewardInfo?.let { info ->
                if (info.id == play.actId && info.group == play.suiteId) {
                    App.actRetrofit.create(IMainMVP.Model::class.java).firstRewardSurplusNum(
                        info.id, info.group
                    ).enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardSaleInfoEntity>> {
                        override fun onResult(entity: BaseEntity<ARewardSaleInfoEntity>?, index: Int) {
                            entity?.run {
                                if (code == 200) { //code==200轮到的时候，显示库存
                                    if (data.surplusNum > 0) {
                                        startQueuePlay(play.actId, info.group, 1)
                                    } else {
                                        LogUtil.i("一番赏-商品详情：code=200,数量不足，换一套", true)
                                        requestData(info.id, 1, info.group)
                                    }
                                } else if (code == 540) {
                                    LogUtil.i("一番赏-商品详情：轮到一番赏处理， 数量不足，换一套", true)
                                    requestData(info.id, 1, info.group)
                                    ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                                } else {
                                    ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                                }
                            }
                        }
                    }))
                } else {
                    super.onEventMainThread(play)
                }
            }
        }
    }

    /**
     * Claims the turn for a draw and group. Code 200 with data stores the new actLock, shows the
     * buy area and starts the ttl countdown (state Buy). Code 9080 re-reads the queue state, and
     * any other code shows a toast.
     */
    private fun startQueuePlay(actId: Int, group: Int, type: Int = 0) {
        App.actRetrofit.create(IMainMVP.Model::class.java).requestQueuePlay(
            App.myAccount.data.sid, actId, group, type, 0
        ).enqueue(NetCallback(object : BaseCallBack<BaseEntity<QueuePlayEntity>> {
            override fun onResult(entity: BaseEntity<QueuePlayEntity>?, index: Int) {
                entity?.let {
                    if (it.code == 200) {
                        it.data?.run {
                            //刷新页面
                            viewBinding?.run {
                                this@ARewardDetailsActivity.actLock = it.data.actLock
                                this.consQueue.visibility = View.GONE
                                this.consBottomBg.visibility = View.VISIBLE

                                //能够购买
                                startCountDownTimer(it.data.ttl)
                            }
                        }
                    } else if (it.code == 9080) {
                        requestQueueInfo(actId, group)
                    } else {
                        ToastUtil.showToast(this@ARewardDetailsActivity, it.msg)
                    }
                }
            }
        }))

    }

    /**
     * 极简查单
     */
    fun queryOrder() {
        // Delegates the order check to APPUtils.queryOrder with mOrderId, -100 and the toolbar.
        // The caller has already shown the loading dialog, and each callback dismisses it.
        // queryErrorCode only logs; queryFail also shows a toast.
        LogUtil.i("一番赏-商品详情：查单开始", true)
        viewBinding?.run {
            this.toolbar.let {
                APPUtils.queryOrder(mOrderId, -100, it, object : APPUtils.QueryOrderListener {
                    override fun queryErrorCode(code: Int, msg: String?) {
                        dismissLoadingProgress()
                        LogUtil.i("一番赏-商品详情：查单失败：code:${code} msg:${msg}", true)
                    }

                    override fun queryFail(msg: String?) {
                        LogUtil.i("一番赏-商品详情：查单失败：${msg}", true)
                        dismissLoadingProgress()
                        ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                    }

                    override fun querySuccess(order: QueryOrderBean?) {
                        LogUtil.i("一番赏-商品详情：查单成功", true)
                        dismissLoadingProgress()
                        // isPause makes the next onStart reload the page. The order id is copied
                        // before it is cleared, so statistics still get it while later cancel or
                        // timeout calls see an empty id.
                        isPause = true
                        val paidOrderId = mOrderId
                        mOrderId = ""
                        aRewardPayDialog?.dismissAllowingStateLoss()
                        viewBinding?.run {
                            // Clamps to the last prize, because refreshCardImage has already moved
                            // the index one past the card on display. For example, with 4 prizes
                            // and index 4 the back face shows prize 3.
                            val prizeInfoBean = cardImage[Math.min(cardImageIndex, cardImage.size - 1)]
                            consCardBack.alpha = 1f
                            consCardBack.rotation = 0f
                            // The back face pivots on the screen's right edge at mid-height and
                            // rotates 90 degrees in 800 ms. QuerySuccessAnimatorListener receives
                            // the prize drawn on it.
                            consCardBack.pivotX = App.screen_width.toFloat()
                            consCardBack.pivotY = App.screen_height * 0.5f
                            ImageUtil.loadImg(ivCardBack, prizeInfoBean.prizePic)
                            if (prizeInfoBean.prizeName.length<=2){
                                tvNameBack.textSize = 30f
                            }else{
                                tvNameBack.textSize = 15f
                            }
                            tvNameBack.text = prizeInfoBean.prizeName
                            tvShangBack.text = prizeInfoBean.prizeType
                            consCardBack.animate().setDuration(800)
                                .rotation(90f).setInterpolator(LinearInterpolator())
                                .setListener(QuerySuccessAnimatorListener(this@ARewardDetailsActivity,prizeInfoBean)).start()
                        }
                        APPUtils.advertisingOrderStatistics(paidOrderId)
                        //刷新队列信息
                        requestQueueInfo(aRewardEntity.id, aRewardEntity.suiteId)
                    }
                })
            }
        }

    }

    /**
     * 开始星星闪烁
     */
    fun startXingAnimation() {
        // Hides all eight stars, then draws random stars until three distinct ones are visible,
        // retrying duplicates. Each chosen star scales from 0 to 1 and back over one second.
        listXing.forEach { it.visibility = View.GONE }

        val randomX = arrayListOf<View>()
        randomX.clear()
        do {
            val random = listXing.random()
            if (!randomX.contains(random)) {
                random.visibility = View.VISIBLE
                randomX.add(random)
            }
            if (randomX.size >= 3) {
                break
            }
        } while (true)
        randomX.forEach {
            val scaleXAnimator = ObjectAnimator.ofFloat(it, "scaleX", 0f, 1f, 0f)
            scaleXAnimator.duration = 1000 // 设置动画时长为1秒
            scaleXAnimator.start()
            val scaleYAnimator = ObjectAnimator.ofFloat(it, "scaleY", 0f, 1f, 0f)
            scaleYAnimator.duration = 1000 // 设置动画时长为1秒
            scaleYAnimator.start()
            // The shared listener is attached only to the last star's scaleY animator, so one end
            // callback per round starts the next round.
            scaleYAnimator.removeListener(animatorListenerAdapter)
            if (randomX.last() == it) {
                scaleYAnimator.addListener(animatorListenerAdapter)
            }
        }
    }

    /**
     * 更新一番赏信息
     */
    @SuppressLint("SetTextI18n")
    fun updateheadView(drawInfoBean: ARewardInfoEntity.DrawInfoBean, p: Int) {
        // Stores the info first, because bindPriceViews reads price from aRewardInfo and would
        // skip drawing while it is null.
        aRewardInfo = drawInfoBean
        viewBinding?.run {

            //刷新价格
            tvPrice.text = FormatUtils.getTwoDecimal(drawInfoBean.discountPrice)
            // Shows the current suite as group/groupNum, for example 2/5.
            tvChange.text = String.format("%s/%s", drawInfoBean.group, drawInfoBean.groupNum).toString()
            aRewardInfo?.run {
                // The buy-all price is discountPrice × prizeSurplusNum with no bundle pricing; for
                // example, 8.00 with 12 left gives 96.00. The single-item row never uses a bundle
                // price.
                val specialPrice = getString(
                    R.string.mt, APPUtils.keepTwoDecimal(FormatUtils.getTwoDecimal(this.discountPrice * this.prizeSurplusNum))
                )
                tvAllInPrice.text = specialPrice
                bindPriceViews(tvOneInPrice, tvOneDiscount, discountPrice, 0.0, discountPrice < price, 1)
            }
            //组装3连、10连优惠价格
            var threeDiscount = 0.0
            var tenDiscount = 0.0
            // Each of the 3- and 10-item rows takes the discountPriceList entry with the matching
            // buyNum. Having an entry marks the row discounted even when the single price is not
            // reduced, and a row without one shows discountPrice × count.
            var threeDiscounted = drawInfoBean.discountPrice < drawInfoBean.price
            var tenDiscounted = drawInfoBean.discountPrice < drawInfoBean.price
            drawInfoBean.discountPriceList.forEach {
                if (it.buyNum == 3) {
                    threeDiscount = it.discountPrice
                    threeDiscounted = true
                } else if (it.buyNum == 10) {
                    tenDiscount = it.discountPrice
                    tenDiscounted = true
                }
            }
            bindPriceViews(tvThreeInPrice, tvThreeDiscount, drawInfoBean.discountPrice, threeDiscount, threeDiscounted, 3)
            bindPriceViews(tvTenInPrice, tvTenDiscount, drawInfoBean.discountPrice, tenDiscount, tenDiscounted, 10)

            title.text = drawInfoBean.actName
            tvAll.text = "剩余${drawInfoBean.prizeSurplusNum}/${drawInfoBean.prizeTotalNum}"
            // Falls back to the activity picture while no prize cards are loaded. Otherwise it
            // shows the card the index currently points to, taken modulo the list size.
            if (cardImage.isNotEmpty()) {
                ImageUtil.loadImg(ivCard, cardImage[cardImageIndex % cardImage.size].prizePic)
            } else {
                ImageUtil.loadImg(ivCard, drawInfoBean.pic)
            }

            // Only the first call starts the card rotation, the flip and the star loop. Later
            // loads update the text and prices but do not start these animations again. Hardware
            // layers are set on both faces before the flip.
            if (!animationLoop) {
                animationLoop = true
                refreshCardImage()
                //开始翻转动画
                viewBinding?.run {
                    consCard.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    ivBack.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    startFlipAnimation()
                }
                startXingAnimation()
            }
        }
        //分享
        miniShareInfo()
    }

    /**
     * 显示选择支付,支付宝，微信
     */
    fun showPayDialog(needCount: Int, showAll: Boolean = false) {
        // Re-checks stock on the server before every order. count is the smaller of stock and
        // needCount; for example, 2 left with a 3-item request gives 2, which is rejected with
        // 库存不足 unless showAll is true. Only the R.id.axt branch passes true.
        aRewardInfo?.let { info ->
            showLoadingProgress()
            App.actRetrofit.create(IMainMVP.Model::class.java).firstRewardSurplusNum(info.id, info.group)
                .enqueue(NetCallback(object : BaseCallBack<BaseEntity<ARewardSaleInfoEntity>> {
                    override fun onResult(entity: BaseEntity<ARewardSaleInfoEntity>?, index: Int) {
                        dismissLoadingProgress()
                        entity?.run {
                            if (this.code == 200) { //显示对应库存 下单
                                //显示支付
                                val count = min(data.surplusNum, needCount) // 购买数量不能大于库存数
                                if (!showAll && count < needCount) {  //如果不可以全购，且库存<要购买的数量
                                    ToastUtil.showToast(this@ARewardDetailsActivity, "库存不足")
                                    return
                                }
                                // In Buy state the pay dialog opens at once. Otherwise
                                // checkQueueAndShowPay first asks the server for the turn.
                                if (curState == BuyStates.Buy) { //已在购买倒计时中
                                    showPayDialogWithCount(count)
                                } else {
                                    checkQueueAndShowPay(data.surplusNum, needCount)
                                }
                            } else if (this.code == 540) { //库存不足 切换下一套活动
                                LogUtil.i("一番赏-商品详情：数量不足，换一套", true)
                                requestData(info.id, 1, info.group)
                                ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                            } else {
                                ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                            }
                        }
                    }

                }))
        }
    }

    /**
     * 下单前向服务器确认排队状态，可购买时弹出支付
     */
    private fun checkQueueAndShowPay(surplusNum: Int, needCount: Int) {
        // Code 200 clears any old order id, stores actLock, works out the same bundle price as
        // showPayDialogWithCount, opens the pay dialog, and starts the ttl countdown that sets
        // state Buy. Code 632 opens a confirmation dialog (parameter 3) whose
        // QueuePlayConfirmListener keeps the original counts. Code 9080 puts the user into the
        // queue through joinQueue.
        aRewardInfo?.let { info ->
            App.actRetrofit.create(IMainMVP.Model::class.java).requestQueuePlay(
                App.myAccount.data.sid, info.id, info.group, 0, 0
            ).enqueue(NetCallback(object : BaseCallBack<BaseEntity<QueuePlayEntity>> {
                override fun onResult(entity: BaseEntity<QueuePlayEntity>?, index: Int) {
                    entity?.run {
                        if (this.code == 200) {
                            mOrderId = ""
                            this@ARewardDetailsActivity.actLock = data.actLock
                            //验证库存操作
                            val count = min(surplusNum, needCount)
                            var specialDiscountPrice = 0.0
                            var single = info.discountPrice < info.price
                            for (item in info.discountPriceList) {
                                if (item.buyNum == count) {
                                    specialDiscountPrice = item.discountPrice
                                    single = specialDiscountPrice > 0.0
                                    break
                                }
                            }
                            val id = info.id
                            val group = info.group
                            val actName = info.actName
                            val discountPrice = info.discountPrice
                            val entityPay = ARewardPayDialog.ARewardPayEntity(
                                id, group, actName, discountPrice, specialDiscountPrice, count, myBean, "", recovery, myGold, single, false
                            )
                            aRewardPayDialog = ARewardPayDialog.newInstance(entityPay)
                            aRewardPayDialog?.showAllowingLoss(supportFragmentManager, "aRewardPayDialog")

                            startCountDownTimer(data.ttl)
                        } else if (this.code == 632) {
                            val parameter = ARewardQueueInfoDialog.Parameter(3, data.actPic, data.actName)
                            val dialog = ARewardQueueInfoDialog.newInstance(parameter)
                            dialog.onclick = QueuePlayConfirmListener(info, surplusNum, needCount, this@ARewardDetailsActivity)
                            dialog.showAllowingLoss(supportFragmentManager, "")
                        } else if (code == 9080) {
                            joinQueue(info.id, info.group)
                        } else {
                            ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                        }
                    }

                }

            }))
        }
    }

    /**
     * 超出支付时间回调
     */
    fun showTimeOutDialog(timeOutDisp: Int) {
        // Cancels the pending order with mOrderId, then shows the single-button timeout dialog,
        // which TimeOutDialogSelect handles.
        LogUtil.i("一番赏-商品详情：显示倒计时超时弹窗", true)
        cancelFirstRewardPay(mOrderId)
        DialogUtils.showTowBtnFixDialog(this@ARewardDetailsActivity, true, "", "支付超出时间啦，请重新下单吧~", "", "好的", TimeOutDialogSelect())
    }

    /**
     * 点击支付后，执行微信支付
     */
    fun callWeChatPay(drawId: Int, buyNum: Int, usedBean: Int, suiteId: Int, usedGold: Int, ruleType: Int, couponId: String?) {
        // The request carries the latest actLock. Code 200 restarts the countdown with the order's
        // ttl before WeChat launches, and mOrderId becomes whatever weiXinPay returns. Code 9080
        // re-reads the queue state and closes the pay dialog; other codes close the dialog and
        // show a toast.
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).firstRewardPay(
            App.myAccount.data.sid, drawId, buyNum, usedBean, suiteId, usedGold, ruleType, actLock, couponId
        ).enqueue(NetCallback(object : BaseCallBack<WeiXinPayInfoBean> {
            override fun onResult(bean: WeiXinPayInfoBean?, index: Int) {
                dismissLoadingProgress()
                bean?.run {
                    if (code == 200) {
                        LogUtil.i("一番赏-商品详情：获取到服务器微信支付信息，去调起微信支付", true)
                        startCountDownTimer(data.ttl)
                        mOrderId = APPKotlinUtils.weiXinPay(this@ARewardDetailsActivity, data)
                    } else if (code == 9080) {
                        requestQueueInfo(drawId, suiteId)
                        aRewardPayDialog?.dismissAllowingStateLoss()
                    } else {
                        aRewardPayDialog?.dismissAllowingStateLoss()
                        ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                    }
                }
            }

        }))
    }

    /**
     * 点击支付后，执行支付宝或华为支付
     */
    fun callAliPayAndHuawei(drawId: Int, buyNum: Int, usedBean: Int, suiteId: Int, usedGold: Int, ruleType: Int, couponId: String?) {
        // ruleType 10 takes the Huawei route and every other value takes the Alipay route; both
        // store out_trade_no as mOrderId and restart the ttl countdown first. Code 537 reloads the
        // next suite, code 9080 re-reads the queue state, and every non-200 code closes the pay
        // dialog.
        showLoadingProgress()
        App.actRetrofit.create(IMainMVP.Model::class.java).firstRewardAliPay(
            App.myAccount.data.sid,
            drawId, buyNum, usedBean, suiteId, usedGold, ruleType, actLock, couponId
        ).enqueue(NetCallback(object : BaseCallBack<AliPayBean> {
            override fun onResult(bean: AliPayBean?, index: Int) {
                dismissLoadingProgress()
                bean?.run {
                    if (code == 200) {
                        //开始支付
                        val payName = if (ruleType == 10) "华为" else "支付宝"
                        LogUtil.i("一番赏-商品详情：获取到服务器${payName}支付信息，去调起${payName}支付", true)
                        mOrderId = data.out_trade_no
                        startCountDownTimer(data.ttl)
                        // Huawei gets the order id on its request and opens
                        // HuaweiDataCallbackActivity with 8002. The other route runs
                        // AliPayPayThread with the order sign and this activity off the main
                        // thread.
                        if (ruleType == 10) {
                            data.payreq.setOriderId(mOrderId)
                            HuaweiDataCallbackActivity.start(this@ARewardDetailsActivity, 8002, data.payreq)

                        } else {
                            val ordersign = data.ordersign
                            val thread = AliPayPayThread(ordersign, this@ARewardDetailsActivity)
                            thread.start()
                        }
                    } else if (code == 537) {
                        requestData(drawId,1,suiteId)
                        aRewardPayDialog?.dismissAllowingStateLoss()
                    } else if (code == 9080) {
                        requestQueueInfo(drawId, suiteId)
                        aRewardPayDialog?.dismissAllowingStateLoss()
                    } else {
                        aRewardPayDialog?.dismissAllowingStateLoss()
                        ToastUtil.showToast(this@ARewardDetailsActivity, msg)
                    }
                }
            }

        }))
    }

    /**
     * 购买状态
     */
    enum class BuyStates {
        Buy,    //验证可以开始购买时间
        Queue,  //购买队列中
        Idle    //普通样式
    }

    /**
     * 跳转商品详情参数类
     */
    data class ARewardParameter(var id: Int, var suiteId: Int,var actLock:String="") : Serializable {
        /**
         * list and the goods fields are declared in the class body, so they are left out of
         * equals, hashCode, copy and toString. Two parameters with the same id, suiteId and
         * actLock compare equal whatever their lists hold.
         */
        var list: List<ARewardInfoEntity.PrizeInfoBean> = ArrayList()
        var goodsId = ""
        var goodsName = ""

        /**
         * The one-argument overloads set the goods fields and the no-argument ones read them.
         * onItemClick sets both fields before handing this object to ARewardItemDialog.
         */
        fun myGoodsIds(goodsId: String) {
            this@ARewardParameter.goodsId = goodsId
        }

        fun myGoodsName(goodsName: String) {
            this@ARewardParameter.goodsName = goodsName
        }

        fun myGoodsIds(): String {
            return goodsId
        }

        fun myGoodsName(): String {
            return goodsName
        }

        fun getLists(): List<ARewardInfoEntity.PrizeInfoBean> {
            return list
        }

        fun setLists(lw: List<ARewardInfoEntity.PrizeInfoBean>) {
            list = lw
        }
    }
}
