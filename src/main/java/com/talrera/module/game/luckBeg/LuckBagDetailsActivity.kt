/*
 * Shows one lucky-bag draw activity, lets the user buy 1, 5 or 10 draws, and animates the result
 * of each draw. initData reads the bag id and calls initView, which builds three adapters and
 * starts loadLuckBegInfo. A successful info load binds the page and then fires the level, share,
 * gold and record requests; on first open it also draws any order that was paid but not yet drawn.
 * A purchase goes from the pay dialog to Alipay (result via mHandler) or WeChat (result via
 * EventBus). Either one leads to queryOrder, then pumpLuckBag, then handleOrderSuccess, which
 * scrolls the carousel, runs the card animation and shows the result dialog. The try button feeds
 * a made-up draw into the same handleOrderSuccess path, and shared fields such as vpdata,
 * luckGradeInfo, mOrderId, callScroll and isScroll link these steps.
 */
package com.talrera.module.game.luckBeg

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.ExposedDialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.BlessGradeList
import com.talrera.bean.CollectMap
import com.talrera.bean.EventTypes
import com.talrera.bean.GoodsVos
import com.talrera.bean.LuckBagNotPump
import com.talrera.bean.LuckBagPumpEntity
import com.talrera.bean.LuckBagPumpListEntity
import com.talrera.bean.LuckBagRecordListEntity
import com.talrera.bean.LuckBegInfoEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.coin.buycoin.AliPayBean
import com.talrera.module.coin.buycoin.PayResult
import com.talrera.module.coin.buycoin.QueryOrderBean
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean
import com.talrera.module.common.CommonItemDecoration
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.game.luckBeg.dialog.LuckBagAnimaResultDialog
import com.talrera.module.game.luckBeg.dialog.LuckBagCollectionAllDialog
import com.talrera.module.game.luckBeg.dialog.LuckBagDetailsPayDialog
import com.talrera.module.game.luckBeg.dialog.LuckBagItemDetailsDialog
import com.talrera.module.main.IMainMVP
import com.talrera.module.main.WebViewActivity
import com.talrera.net.DollService
import com.talrera.net.MiniShareConf
import com.talrera.net.NetCallback
import com.talrera.net.ServerApi
import com.talrera.util.APPKotlinUtils
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.util.HandlerAlipay
import com.talrera.util.LogUtil
import com.talrera.util.ShareMiniProgramUtitls
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.util.visibility
import com.talrera.view.BubbleInfoEntity
import com.talrera.view.ComposeTextView
import com.talrera.voicebroadcast.databinding.ActivityLuckBagDetailsBinding
import com.zhpan.bannerview.BaseBannerAdapter

import de.greenrobot.event.EventBus

import java.math.BigDecimal

import kotlin.math.abs
import kotlin.random.Random

/**
 * Handles clicks for the rule, share and try views. It needs a "luckBagId" string extra, which the
 * companion start() puts on the intent.
 */
class LuckBagDetailsActivity : BaseKotlinActivity<ActivityLuckBagDetailsBinding>(),
    View.OnClickListener {

    /**
     * True only on the first scrollToIndex call of a draw, because continueScrollTo clears it
     * before every later step. This lets a draw whose target page is already showing still run its
     * completion block, while a delayed step that lands on the target only logs.
     */
    var callScroll = false
    /**
     * Set from the intent in initData before initView runs. The info, level and record requests
     * all use it.
     */
    lateinit var luckBagId: String
    /**
     * The last bound activity info. It is null until the first successful load, and the rule, try
     * and purchase handlers do nothing while it is null.
     */
    var mData: LuckBegInfoEntity? = null
    /**
     * The adapter for the grade rows, each row holding its goods. It is created in initView, and
     * bindActivityInfo refills it on every load.
     */
    lateinit var adapter: BaseQuickAdapter<BlessGradeList, BaseViewHolder>
    /**
     * Level entries from onLevelResult, matched to draws by grade. handleOrderSuccess takes their
     * pic and onPumpLuckBagResult takes their miniPic.
     */
    val luckGradeInfo = arrayListOf<GoodsVos>()
    /**
     * A flat list of every goods item, grade by grade in the order of blessGradeList. It is
     * exactly the carousel's data, so a position in it is also the carousel page index used as the
     * scroll target.
     */
    val vpdata = arrayListOf<GoodsVos>()
    /**
     * Set by each real draw, and null when the server sends no goodId. It is used at most once:
     * the "collection" action shows it and then clears it.
     */
    var collectLuckBag: CollectMap? = null

    /**
     * Stays null until the share configuration returns code 200. Until then the share click does
     * nothing.
     */
    var shareData: MiniShareConf.DataBean? = null
    /**
     * The user's gold balance, loaded by queryGold after each info load and passed into the pay
     * dialog. It is 0 until the first response arrives.
     */
    var myGold = 0
    /**
     * The order id of the latest payment. onAliPayResult and onWeChatPayResult write it, and
     * queryOrder and pumpLuckBag read it.
     */
    var mOrderId = ""
    /**
     * Holds the single endless bobbing animation of the try button. It is kept so a reload or
     * onDestroy can cancel it before another one is started.
     */
    private var tryAnimator: android.animation.ObjectAnimator? = null
    private fun onShareConfResult(
        activity: LuckBagDetailsActivity,
        conf: MiniShareConf?,
        index: Int
    ) {
        // A failed or null response leaves any earlier share data in place.
        if (conf != null && conf.getCode() == 200) {
            activity.shareData = conf.getData()
        }
    }

    //设置商品是几等奖
    private fun setGradeForGoods(grade: Int, goodsList: List<GoodsVos>) {
        // Writes the row's grade number into each goods object in place. Because vpdata is built
        // later from these same objects, every carousel item knows its grade.
        for (goods in goodsList) {
            goods.grade = grade
        }
    }

    /**
     * Takes the server's draw list, or the try button's single made-up entry, and shows the
     * result. With needScroller the carousel first steps to the won goods, then the card animation
     * plays, then the result dialog opens. Without it only the animation and dialog run. Both
     * paths finish by refreshing the page through loadLuckBegInfo(false).
     */
    private fun handleOrderSuccess(
        luckBagPumpEntityList: List<LuckBagPumpEntity>,
        isTry: Int,
        needScroller: Boolean
    ) {
        val binding = viewBinding ?: return
        // Only the first drawn entry drives the image, name and price shown on the page. The whole
        // list goes to the result dialog, so a 10-draw shows every prize there.
        val entity = luckBagPumpEntityList[0]
        ImageUtil.loadImg(binding.ivImage, entity.goodsPic)
        var pic = ""
        // Uses the first level entry whose grade matches and whose pic is not empty. If none
        // matches, pic stays "" and the level image is not reloaded.
        for (goodsVo in luckGradeInfo) {
            if (entity.grade == goodsVo.grade && !TextUtils.isEmpty(goodsVo.pic)) {
                ImageUtil.loadImg(binding.ivLevel, goodsVo.pic)
                pic = goodsVo.pic
                break
            }
        }
        // If the goodsId is not found in vpdata, the first carousel item and index 0 are used.
        var selectGoods = vpdata[0]
        var targetIndex = 0
        for (goodsVo in vpdata.withIndex()) {
            if (TextUtils.equals(goodsVo.value.goodsId, entity.goodsId)) {
                selectGoods = goodsVo.value
                // Stores the grade picture on the goods object itself, so the carousel page and
                // the selectGoods handed to the dialog both carry it.
                goodsVo.value.gradePic = pic
                binding.tvLuckName.text = goodsVo.value.name
                // Prices are held in cents. For example 1999 becomes 19.99 through BigDecimal;
                // dividing by 100 always terminates, so the exact divide never needs a rounding
                // mode.
                binding.tvLuckPrice.text = getString(
                    R.string.mt,
                    APPUtils.keepTwoDecimal(
                        BigDecimal.valueOf(goodsVo.value.price).divide(BigDecimal.valueOf(100))
                            .toDouble().toString()
                    )
                )
                targetIndex = goodsVo.index
                break
            }
        }
        if (needScroller) {
            // Stops auto-looping so the banner does not move on its own while it is being stepped
            // to the target.
            binding.vpLuck.stopLoop()
            // Makes scrollToIndex run the block right away if the target page is already the
            // current one.
            callScroll = true
            LogUtil.i(
                "福袋详情：开始轮播，目标targetIndex=" + targetIndex + ",current:" + binding.vpLuck.getCurrentItem(),
                true
            )
            // Order here: scrolling finishes, then the card slides up, then the dialog shows, then
            // the page reloads without a loading spinner.
            scrollToIndex(targetIndex) {
                pumpUpCard {
                    LuckBagAnimaResultDialog.newInstance(selectGoods, luckBagPumpEntityList, isTry)
                        .apply {
                            // The dialog reports its OK button with a tag. "try" replays the try
                            // flow with scrolling; "collection" shows the collect-all reward once
                            // if a real draw set one.
                            onClickListener = ExposedDialogFragment.OnClickListener { any, code ->
                                if (code == ExposedDialogFragment.ChooiceClickCode.OK) {
                                    if (TextUtils.equals(any.toString(), "try")) {
                                        // onClick reads isScroll as needScroller and resets it
                                        // afterwards, so this only affects the replay it starts.
                                        isScroll = true
                                        binding.ivTry.performClick()
                                    } else if (TextUtils.equals(
                                            any.toString(),
                                            "collection"
                                        )
                                    ) {
                                        // The collect reward is wrapped in a GoodsVos with empty
                                        // fields apart from its id, name and picture. It is
                                        // cleared right after showing, so the same reward is not
                                        // offered twice.
                                        if (collectLuckBag != null) {
                                            //判断是否可领取集齐福袋。
                                            val goodsV = GoodsVos(
                                                collectLuckBag!!.goodId,
                                                0,
                                                collectLuckBag!!.goodName,
                                                collectLuckBag!!.goodPic,
                                                "",
                                                0.0,
                                                "",
                                                0L
                                            )
                                            LuckBagCollectionAllDialog.newInstance(goodsV)
                                                .showAllowingLoss(supportFragmentManager, "")
                                            collectLuckBag = null
                                        }

                                    }
                                }
                            }
                        }
                        .showAllowingLoss(supportFragmentManager, "")
                    // Passing false skips the spinner and skips queryNotPumpOrder2, which only the
                    // first load runs.
                    loadLuckBegInfo(false)
                }
            }
        } else {
            // This path is reached only from a try made with isScroll false, so there is no
            // carousel scroll and no collection branch.
            pumpUpCard {
                LuckBagAnimaResultDialog.newInstance(selectGoods, luckBagPumpEntityList, isTry)
                    .apply {
                        //试玩
                        onClickListener = ExposedDialogFragment.OnClickListener { any, code ->
                            if (code == ExposedDialogFragment.ChooiceClickCode.OK) {
                                if (TextUtils.equals(any.toString(), "try")) {
                                    // Keeps the next replayed try without scrolling too, because
                                    // the result was already shown without it.
                                    isScroll = false
                                    binding.ivTry.performClick()
                                }
                            }
                        }
                    }
                    .showAllowingLoss(supportFragmentManager, "")
                loadLuckBegInfo(false)
            }
        }
    }

    /*轮播*/

    var isScroll = true

    /**
     * Asks the server to draw the paid order. The spinner shown here is dismissed in
     * onPumpLuckBagResult whatever the outcome.
     */
    private fun pumpLuckBag(orderId: String) {
        showLoadingProgress()
        val activity = this
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .pumpluckBag(orderId).enqueue(NetCallback { entity: BaseEntity<*>?, index: Int ->
                onPumpLuckBagResult(
                    activity,
                    entity,
                    index
                )
            })
    }

    /**
     * On code 200 with a non-empty list, this gives each drawn entry the miniPic of its grade,
     * stores the collect reward, and starts the scrolled result flow as a real draw (isTry 0). An
     * empty list or a null response only removes the spinner; any other code shows the server's
     * message.
     */
    private fun onPumpLuckBagResult(
        activity: LuckBagDetailsActivity,
        entity: BaseEntity<*>?,
        index: Int
    ) {
        activity.dismissLoadingProgress()
        if (entity != null) {
            if (entity.code == 200) {
                val list = (entity.data as LuckBagPumpListEntity). list
                if (!list.isNullOrEmpty()) {
                    for (luckBagPumpEntity in (entity.data as LuckBagPumpListEntity).list) {
                        for (goodsVo in activity.luckGradeInfo) {
                            if (luckBagPumpEntity.grade == goodsVo.grade) {
                                luckBagPumpEntity.gradePic = goodsVo.miniPic
                                break
                            }
                        }
                    }
                    activity.collectLuckBag =
                        (entity.data as LuckBagPumpListEntity).collectMap
                    // An empty goodId counts as no collect reward, so the dialog's "collection"
                    // action does nothing.
                    if (TextUtils.isEmpty(activity.collectLuckBag?.goodId)) {
                        activity.collectLuckBag = null
                    }

                    handleOrderSuccess(
                        (entity.data as LuckBagPumpListEntity).list,
                        0,
                        true
                    )
                }
            } else {
                ToastUtil.showToast(activity, entity.msg)
            }
        }
    }

    /**
     * Posted on the carousel so it runs after the pending page change. It slides the overlay up by
     * half the screen height in 100 ms. When the slide ends it hides the overlay, puts back the
     * translation it had at the start (so the next draw starts from the same place), and then runs
     * block.
     */
    private fun pumpUpCard(block: () -> Unit) {
        val binding = viewBinding ?: return
        binding.vpLuck.post {
            //动画操作
            val tranY = binding.consAnimation.translationY
            binding.consAnimation.visibility(true)
            binding.consAnimation.animate().translationY(-(App.screen_height / 2f)).setDuration(100)
                .setInterpolator(LinearInterpolator()).setListener(object :
                    AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.consAnimation.visibility(false)
                        binding.consAnimation.translationY = tranY
                        block.invoke()
                    }


                }).start()
        }
    }

    //查询福袋付款信息
    private fun queryNotPumpOrder2() {
        // Asks for an order that was paid but not drawn. Only the first load (block true) calls
        // this, so such an order is drawn as soon as the page opens.
        val activity = this
        App.actRetrofit.create(IMainMVP.Model::class.java).queryNotPumpOrder()
            .enqueue(NetCallback { entity: BaseEntity<*>?, index: Int ->
                onNotPumpOrderResult(
                    activity,
                    entity,
                    index
                )
            })
    }

    private fun onNotPumpOrderResult(
        activity: LuckBagDetailsActivity,
        entity: BaseEntity<*>?,
        index: Int
    ) {

        // Also handles a null response, which only dismisses the progress dialog.
        activity.dismissLoadingProgress()
        if (entity != null) {
            if (entity.code == 200) {
                val luckBagNotPump = entity.data as LuckBagNotPump?
                if (luckBagNotPump != null) {
                    //如果没有，也没有orderId。则不进行下一步操作 。
                    if (!TextUtils.isEmpty(luckBagNotPump.orderId)) {
                        // Draws the pending order through the same path as a fresh payment,
                        // including the result animation.
                        activity.pumpLuckBag(luckBagNotPump.orderId)
                    }
                }
            } else {
                ToastUtil.showToast(activity, entity.msg)
            }
        }
    }

    /**
     * Moves the carousel one page toward index and schedules the next step 80 ms later through
     * continueScrollTo, so the block runs once per draw. Example: current 2, target 5. It moves to
     * 3, then 4, then to 5; at that last step the distance is 1, so the block runs at once. The
     * delayed call then finds 5 == 5 with callScroll false and only logs.
     */
    private fun scrollToIndex(index: Int, block: () -> Unit) {
        val binding = viewBinding ?: return
        val current = binding.vpLuck.getCurrentItem()
        if (current != index) {
            var getIndex: Int
            getIndex = if (index > current) {
                current + 1

            } else {
                current - 1
            }
            // Moving only to the next page each time lets the user see the carousel pass over the
            // items in between.
            binding.vpLuck.setCurrentItem(getIndex)
            val activity = this
            binding.vpLuck.postDelayed({ activity.continueScrollTo(index, block) }, 80)
            // The block fires at the final step, in the same step that sets the target page, not
            // after the delay.
            if (abs(index - current) == 1) {
                block.invoke()
            }
        } else {
            if (callScroll) {
                block.invoke()
            } else {
                LogUtil.i("福袋详情：非第一次，targetIndex=" + index + ",current:" + current, true)
            }

        }
    }


    /**
     * Clears callScroll so that the recursive call landing on the target does not run the block a
     * second time.
     */
    private fun continueScrollTo(index: Int, block: () -> Unit) {
        callScroll = false
        scrollToIndex(index, block)
    }

    //绑定内容
    private fun bindActivityInfo(entity: LuckBegInfoEntity) {
        // Stores the info, picks one of two layouts, refills the grade and purchase lists, and
        // restarts the try-button animation. onLuckBegInfoResult calls it after every successful
        // load, including the refresh after each draw.
        val binding = viewBinding ?: return
        mData = entity
        binding.tvTitle.text = entity.actName

        val bgParams = binding.ivBg.layoutParams as ConstraintLayout.LayoutParams
        val collectTipTvParams = binding.tvBuyTip.layoutParams as ConstraintLayout.LayoutParams
        val vpLuckParams = binding.vpLuck.layoutParams as ConstraintLayout.LayoutParams

        // A collect condition of 0 selects the plain layout. This also keeps the mod below from
        // dividing by zero.
        if (entity.blessCollectVo != null && entity.blessCollectVo.condition != 0) {
            binding.ivBg.setImageResource(R.drawable.a74)
            binding.cons.setBackgroundResource(R.drawable.bp)
            bgParams.dimensionRatio = "750:1068"

            collectTipTvParams.verticalBias = 0.785f
            vpLuckParams.verticalBias = 0.47f
            binding.tvRewardName.visibility(true)

            binding.tvRewardName.text = Html.fromHtml(
                getString(
                    R.string.jm,
                    entity.blessCollectVo.condition
                        .toString(),
                    entity.blessCollectVo.goodsName,
                    entity.blessCollectVo.name
                )
            )
            binding.tvProgressText.visibility(true)
            // Shows progress within the current collect cycle. For example, with useCondition 7
            // and condition 5, 7 mod 5 = 2, so "2/5" is shown.
            binding.tvProgressText.text =
                (entity.blessCollectVo.useCondition.mod(entity.blessCollectVo.condition))
                    .toString() + "/" +entity.blessCollectVo.condition
                    .toString()

            binding.tvActivityTime.visibility(true)

            // The start and end times are multiplied by 1000 before formatting, so the formatter
            // receives milliseconds.
            binding.tvActivityTime.text = "活动时间：" + FormatUtils.transformToDateYMDHMSPoint(entity.blessCollectVo
                .startTime * 1000) + "～" + FormatUtils.transformToDateYMDHMSPoint(
                entity.blessCollectVo.endTime * 1000
            )
        } else {
            binding.ivBg.setImageResource(R.drawable.a75)
            binding.cons.setBackgroundResource(R.drawable.bq)
            bgParams.dimensionRatio = "750:914"

            collectTipTvParams.verticalBias = 0.935f
            vpLuckParams.verticalBias = 0.65f
            binding.tvRewardName.visibility(false)
            binding.tvProgressText.visibility(false)
            binding.tvActivityTime.visibility(false)
        }

        val entities = entity.blessGradeList
        adapter.setNewData(entities)

        // The unit price in cents. The discounted price is used only when it is above 0 and below
        // the full price: price 990 with discount 690 gives 690, while a discount of 0 or of 990
        // or more keeps 990.
        var buyOne = entity.price
        if (entity.discountPrice > 0 && entity.discountPrice < entity.price) {
            buyOne = entity.discountPrice
        }
        // Three fixed options of 1, 5 and 10 draws. The third constructor argument is the unit
        // price in yuan times the count, and the fourth is the full unit price in yuan. For
        // example, a unit price of 690 cents with 5 draws gives 6.9 × 5 = 34.5, and the fourth
        // argument is 9.9.
        val purchaseData = arrayListOf<PurchaseEntity>()
        //一次
        val buyOneDaolaEntity = PurchaseEntity(
            "买一次",
            1,
            BigDecimal.valueOf(buyOne).divide(BigDecimal.valueOf(100)).times(BigDecimal.valueOf(1L))
                .toDouble(),
            BigDecimal.valueOf(entity.price).divide(BigDecimal.valueOf(100)).toDouble()
        )
        purchaseData.add(buyOneDaolaEntity)

        //5次
        val buyFiveTimesDaolaEntity = PurchaseEntity(
            "买五次",
            5,
            BigDecimal.valueOf(buyOne).divide(BigDecimal.valueOf(100)).times(BigDecimal.valueOf(5L))
                .toDouble(),
            (BigDecimal.valueOf(entity.price).divide(BigDecimal.valueOf(100)))
                .toDouble()
        )
        purchaseData.add(buyFiveTimesDaolaEntity)

        //10次
        val buyTenTimesDaolaEntity = PurchaseEntity(
            "买十次",
            10,
            BigDecimal.valueOf(buyOne).divide(BigDecimal.valueOf(100)).times(
                BigDecimal.valueOf(10L)
            ).toDouble(),
            BigDecimal.valueOf(entity.price).divide(BigDecimal.valueOf(100)).toDouble()
        )
        purchaseData.add(buyTenTimesDaolaEntity)

        //按购买次数匹配打折数据


        for (mPurchase in purchaseData) {
            // The first entry in discountPriceList with the same buyNum and a positive
            // discountPrice replaces that option's discountPrice, converted from cents to yuan.
            // Options with no match keep the value set in the constructor.
            for (discountPrice in entity.discountPriceList) {
                if (mPurchase.buyNum == discountPrice.buyNum && discountPrice.discountPrice > 0) {
                    mPurchase.discountPrice =
                        BigDecimal.valueOf(discountPrice.discountPrice)
                            .divide(BigDecimal.valueOf(100)).toDouble()
                    break
                }

            }
        }
        adapterPurchase.setNewData(purchaseData)

        //试玩按钮循环上下浮动动画

        tryAnimator?.cancel()
        // Cancelling the old animator first keeps reloads from stacking endless animations. The
        // new one goes 0 → +5 dp → −10 dp → 0 over 2 s and repeats forever.
        val translation = android.animation.ObjectAnimator.ofFloat(
            binding.ivTry, "translationY", 0f,
            App.dip2px(5f).toFloat(), -App.dip2px(10f).toFloat(), 0f
        )
        translation.setRepeatCount(android.animation.ValueAnimator.INFINITE)
        translation.setDuration(2000)
        translation.setInterpolator(LinearInterpolator ())
        translation.start()
        tryAnimator = translation
    }


    private fun bindLuckGoods(goodsVoList: List<GoodsVos>) {
        // Needs mData, which bindActivityInfo sets before queryLuckBegLevel is sent. Without it
        // this returns and the carousel stays as it was.
        val binding = viewBinding ?: return
        val data = mData ?: return

        // Rebuilt from mData on every level response, so a carousel index always matches the
        // current grade lists.
        vpdata.clear()
        for (item in data.blessGradeList) {
            vpdata.addAll(item.goodsVos)
        }

        // Copies each level entry's pic and miniPic onto every goods item of the same grade. If
        // two entries share a grade, the later one wins.
        for (goodsVo in goodsVoList) {
            for (goodsVo2 in vpdata) {
                if (goodsVo2.grade == goodsVo.grade) {
                    goodsVo2.gradePic = goodsVo.pic
                    goodsVo2.miniPic = goodsVo.miniPic
                }
            }
        }
        // Recreates the banner pages from the rebuilt list.
        binding.vpLuck.create(vpdata)

    }

    private fun initView() {
        // Wires the views, creates all three adapters, and then starts the first load. initData
        // must set luckBagId before calling this.
        val binding = viewBinding ?: return
        val activity = this
        binding.ivBack.setOnClickListener { v: View ->
            activity.onBackClicked(
                activity,
                v
            )
        }
        binding.tvRule.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)

        binding.ivTry.setOnClickListener(this)

        binding.rvData.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Each grade row shows its name and probability. Grades 1 to 4 get their own icon and text
        // color, and any other grade gets a default one. Each row also holds a horizontal list of
        // that grade's goods.
        adapter =
            object : BaseQuickAdapter<BlessGradeList, BaseViewHolder>(R.layout.t5, arrayListOf()) {
                override fun convert(helper: BaseViewHolder?, item: BlessGradeList?) {
                    helper ?: return
                    item ?: return
                    val tvStyle = helper.getView(R.id.b6w) as ComposeTextView
                    tvStyle.setLeftText(item.gradeName)
                    tvStyle.setRightText("\t" + item.probability+ "%")
                    val ivRewardLevel = helper.getView(R.id.a0t) as ImageView
                    when (item.grade) {
                        1 -> {
                            ivRewardLevel.setImageResource(R.drawable.a6o)
                            tvStyle.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.hb
                                )
                            )
                        }
                        2 -> {
                            ivRewardLevel.setImageResource(R.drawable.a78)
                            tvStyle.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.ay
                                )
                            )
                        }

                        3 -> {
                            ivRewardLevel.setImageResource(R.drawable.a6h)
                            tvStyle.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.co
                                )
                            )
                        }
                        4 -> {
                            ivRewardLevel.setImageResource(R.drawable.a7b)
                            tvStyle.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.fd
                                )
                            )
                        }
                        else -> {
                            ivRewardLevel.setImageResource(R.drawable.a71)
                            tvStyle.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.q2
                                )
                            )
                        }
                    }
                    val rvGoods = helper.getView(R.id.anr) as RecyclerView
                    rvGoods.layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

                    // A new inner adapter is made each time a row is bound, backed by that row's
                    // goodsVos list. Tapping a goods item opens its detail dialog.
                    val ga: BaseQuickAdapter<GoodsVos, BaseViewHolder> =
                        object : BaseQuickAdapter<GoodsVos, BaseViewHolder>(
                            R.layout.t6,
                            item.goodsVos
                        ) {
                            override fun convert(helper: BaseViewHolder?, item: GoodsVos?) {
                                helper ?: return
                                item ?: return

                                val tvPrice = helper.getView(R.id.b_w) as ComposeTextView
                                ImageUtil.loadImg(helper.getView(R.id.a33), item.pic)
                                helper.setText(
                                    R.id.b4v,
                                    item.name.toString()
                                )
                                tvPrice.setRightText(
                                    APPUtils.keepTwoDecimal(
                                        (item.price / 100).toString()
                                    ).toString()
                                )
                                // The pre-sale marker shows only when preSaleTime is above 0.
                                helper.setVisible(R.id.a4l, item.preSaleTime > 0)
                            }
                        }

                    ga.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                        val data = adapter.getData()[position] as GoodsVos
                        LuckBagItemDetailsDialog.newInstance(data)
                            .showAllowingLoss(activity.supportFragmentManager, "")
                    }


                    rvGoods.adapter = ga
                    // The decoration object is shared. Removing it before adding it stops a reused
                    // row from getting the same spacing twice.
                    rvGoods.removeItemDecoration(decoration)
                    rvGoods.addItemDecoration(decoration)
                }

            }

        binding.rvData.adapter = adapter

        // Each banner page shows the goods image, the grade picture copied by bindLuckGoods, the
        // name, the price in yuan and the pre-sale marker.
        binding.vpLuck.setAdapter(object : BaseBannerAdapter<GoodsVos?>() {

            override fun bindData(
                holder: com.zhpan.bannerview.BaseViewHolder<GoodsVos?>?,
                data: GoodsVos?,
                position: Int,
                pageSize: Int
            ) {
                holder ?: return
                data ?: return
                val sdvImg = holder.findViewById<ImageView>(R.id.a33)
                val sdvLevel = holder.findViewById<ImageView>(R.id.a3h)
                val ivPre = holder.findViewById<ImageView>(R.id.a4l)
                ImageUtil.loadImg(sdvImg, data.pic)
                ImageUtil.loadImg(sdvLevel, data.gradePic)
                holder.setText(R.id.b7k, data.name)
                holder.setText(
                    R.id.b7m, getString(
                        R.string.mt,
                        APPUtils.keepTwoDecimal(
                            BigDecimal.valueOf(data.price).divide(BigDecimal.valueOf(100))
                                .toDouble().toString()
                        )
                    )
                )
                ivPre.visibility(data.preSaleTime > 0)
            }


            override fun getLayoutId(viewType: Int): Int {
                return R.layout.ug
            }

        })

        binding.rvPurchase.layoutManager = GridLayoutManager(this, 3)
        // The three option backgrounds, picked by position mod 3. For example, position 4 gets the
        // second one.
        val fgPurchaseRes = intArrayOf(R.drawable.a6k, R.drawable.a6l, R.drawable.a6m)


        adapterPurchase =
            object : BaseQuickAdapter<PurchaseEntity, BaseViewHolder>(R.layout.ng, arrayListOf()) {
                override fun convert(helper: BaseViewHolder?, item: PurchaseEntity?) {

                    helper ?: return
                    item ?: return
                    val ivBg = helper.getView(R.id.a0t) as ImageView
                    val tvDiscountPrice = helper.getView(R.id.b_w) as TextView
                    val tvDifference = helper.getView(R.id.b34) as TextView
                    val tvResidualPrice = helper.getView(R.id.b9q) as TextView
                    // The saving is worked out by PurchaseEntity. It and the struck-through total
                    // appear only for multi-draw options where the saving is above 0.
                    val differenceDaolaPrice = item.difference()
                    // The struck-through amount is item.price × buyNum, formatted to two decimals.
                    tvResidualPrice.text =
                        getString(
                            R.string.mt,
                            APPUtils.keepTwoDecimal(
                                BigDecimal.valueOf(item.price)
                                    .times(BigDecimal.valueOf(item.buyNum.toLong())).toString()
                            )
                        )
                    tvDiscountPrice.text = getString(
                        R.string.mt,
                        APPUtils.keepTwoDecimal(item.discountPrice.toString())
                    )
                    if (item.buyNum != 1 && differenceDaolaPrice > 0) {
                        tvDifference.text = APPUtils.keepTwoDecimal(differenceDaolaPrice.toString())
                        tvDifference.visibility(true)
                        tvResidualPrice.visibility(true)
                        tvResidualPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    } else {
                        tvDifference.visibility(false)
                        tvResidualPrice.visibility(false)
                    }
                    ivBg.setImageResource(fgPurchaseRes[helper.adapterPosition.mod(fgPurchaseRes.size)])

                    helper.setText(R.id.bfi, item.title)
                    // This sets the same view as tvDifference, so the text actually shown is this
                    // one, with the "立减¥" prefix.
                    helper.setText(R.id.b34, "立减¥" + APPUtils.keepTwoDecimal(differenceDaolaPrice.toString()))

                    // The text colors depend only on position: the second and third cells have
                    // their own colors, and any other position uses a shared one.
                    when (helper.adapterPosition) {
                        1 -> {
                            tvDiscountPrice.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.bh
                                )
                            )
                            tvResidualPrice.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.bx
                                )
                            )
                        }
                        2 -> {
                            tvDiscountPrice.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.cm
                                )
                            )
                            tvResidualPrice.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.cz
                                )
                            )
                        }
                        else -> {
                            tvDiscountPrice.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.e5
                                )
                            )
                            tvResidualPrice.setTextColor(
                                ContextCompat.getColor(
                                    App.mContext,
                                    R.color.e5
                                )
                            )
                        }
                    }
                }
            }

        binding.rvPurchase.adapter = adapterPurchase

        // Opens the pay dialog for the tapped option with the activity id, the option, the current
        // gold balance and the recovery value. An open pay dialog is dismissed first so only one
        // exists. The reference is kept so querySuccess can close it.
        adapterPurchase.setOnItemClickListener { adapter, view, position ->
            //拉起购买弹窗
            val purchaseData = adapter.getData()[position] as PurchaseEntity
            val mData = mData ?: return@setOnItemClickListener
            val luckBagPayEntity = LuckBagDetailsPayDialog.LuckBagPayEntity(
                mData.actId,
                purchaseData,
                myGold, mData.recovery
            )
            if (luckBagDetailsPayDialog != null) {
                luckBagDetailsPayDialog?.dismissAllowingStateLoss()
                luckBagDetailsPayDialog = null
            }
            LogUtil.i("福袋详情：购买，data=" + JSON.toJSON(luckBagPayEntity), true)
            luckBagDetailsPayDialog = LuckBagDetailsPayDialog.newInstance(luckBagPayEntity)
            luckBagDetailsPayDialog?.showAllowingLoss(supportFragmentManager, "")
        }

        // The first load, with a spinner; it is also the only load that checks for orders that
        // were paid but not drawn.
        loadLuckBegInfo(true)
    }

    /**
     * One instance is shared by every nested goods list. Its values are in dp, converted to pixels
     * once when the activity is created.
     */
    val decoration: CommonItemDecoration = CommonItemDecoration(
        App.dip2px(12f),
        App.dip2px(0f),
        App.dip2px(12f),
        App.dip2px(12f),
        App.dip2px(0f),
        App.dip2px(0f)
    )

    lateinit var adapterPurchase: BaseQuickAdapter<PurchaseEntity, BaseViewHolder>
    var luckBagDetailsPayDialog: LuckBagDetailsPayDialog? = null
    /**
     * Runs on the main looper and receives the Alipay result that payByAli sends with what 21. If
     * msg.obj cannot be turned into a PayResult, the status becomes "" and the failure branch
     * runs.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                21 -> {
                    val payResult: PayResult? = try {
                        @Suppress("UNCHECKED_CAST")
                        PayResult(msg.obj as Map<String?, String?>)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    val resultStatus = payResult?.getResultStatus() ?: ""
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.i("转盘详情：支付宝支付成功进行查单", true)
                        showLoadingProgress()
                        queryOrder()
                    } else {
                        // Any status other than the success code posts a MsgEvent instead of
                        // querying the order.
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
     * On code 200 it stores the out_trade_no as mOrderId before paying, so the later queryOrder
     * has the id. The Alipay call runs on a new thread, and its result comes back through
     * mHandler.
     */
    private fun onAliPayResult(
        activity: LuckBagDetailsActivity,
        bean: AliPayBean?,
        index: Int
    ) {
        activity.dismissLoadingProgress()
        if (bean != null) {
            if (bean.getCode() == 200) {
                val orderInfo = bean.getData().getOrdersign()
                object : Thread() {
                    override fun run() {
                        // Single quotes in the server's order string are replaced with double
                        // quotes before it is handed to the payment SDK.
                        val aliInfo = orderInfo.replace("\'", "\"")
                        activity.mOrderId = bean.getData().getOut_trade_no()
                        LogUtil.i(
                            "福袋详情：获取到服务器支付宝支付信息，去调起付宝支支付",
                            true
                        )
                        HandlerAlipay.payByAli(
                            activity,
                            aliInfo,
                            activity.mHandler,
                            21
                        )
                    }
                }.start()
            } else {
                ToastUtil.showToast(activity, bean.getMsg())
            }
        }
    }

    /**
     * On code 200 it stores the order id returned by weiXinPay. Success then arrives as a
     * WeiXinPaySuccess event handled by onEventMainThread.
     */
    private fun onWeChatPayResult(
        activity: LuckBagDetailsActivity,
        bean: WeiXinPayInfoBean?,
        index: Int
    ) {
        activity.dismissLoadingProgress()
        if (bean != null) {
            if (bean.getCode() == 200) {
                LogUtil.i(
                    "福袋详情：获取到服务器微信支付信息，去调起微信支付",
                    true
                )
                activity.mOrderId = APPKotlinUtils.weiXinPay(activity, bean.getData())
            } else {
                ToastUtil.showToast(activity, bean.getMsg())
            }
        }
    }

    /**
     * 获取我的金币数量
     */
    private fun queryGold() {
        // The balance is only read when the pay dialog is opened, so a late response just leaves
        // the earlier value in place.
        val activity = this
        App.economicRetrofit.create(DollService::class.java)
            .myGold.enqueue(
                NetCallback { entity: BaseEntity<*>?, index: Int ->
                    onGoldResult(
                        activity,
                        entity,
                        index
                    )
                }
            )
    }

    private fun onGoldResult(
        activity: LuckBagDetailsActivity,
        entity: BaseEntity<*>?,
        index: Int
    ) {
        // A failed or null response keeps the previous balance.
        if (entity != null && entity.code == 200) {
            activity.myGold = (entity.data as CouponEntity).getGold()
        }
    }

    /**
     * @param block true显示加载框
     * @description 拉取福袋活动信息
     */
    fun loadLuckBegInfo(block: Boolean) {
        // block controls both the spinner and whether the first-load-only queryNotPumpOrder2 runs.
        if (block) {
            showLoadingProgress()
        }
        val activity = this
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .getLuckBegInfo(luckBagId).enqueue(
                NetCallback { entity: BaseEntity<*>?, index: Int ->
                    onLuckBegInfoResult(
                        block,
                        activity,
                        entity,
                        index
                    )
                }
            )
    }

    /**
     * The order here matters. Grades are written into the goods first, so bindActivityInfo and the
     * later bindLuckGoods see them. Then the follow-up requests go out. A non-200 code closes the
     * activity, even when it comes from the refresh after a draw.
     */
    private fun onLuckBegInfoResult(
        block: Boolean,
        activity: LuckBagDetailsActivity,
        entity: BaseEntity<*>?,
        index: Int
    ) {
        if (block) {
            activity.dismissLoadingProgress()
        }
        if (entity != null) {
            if (entity.code == 200) {
                // The grades go into the same objects that bindActivityInfo stores in mData, so
                // vpdata built from them later carries grades.
                for (item in (entity.data as LuckBegInfoEntity).blessGradeList) {
                    activity.setGradeForGoods(
                        item.grade,
                        item.goodsVos
                    )
                }
                activity.bindActivityInfo(entity.data as LuckBegInfoEntity)
                activity.queryLuckBegLevel()
                activity.queryShareConf((entity.data as LuckBegInfoEntity).actId)

                activity.queryGold()
                activity.queryLuckBagRecord()
                if (block) {
                    activity.queryNotPumpOrder2()
                }

            } else {
                ToastUtil.showToast(activity, entity.msg)
                activity.finish()
            }
        }
    }

    /**
     * Gets recent draw records of this bag for the bubble ticker; it runs after every successful
     * info load.
     */
    private fun queryLuckBagRecord() {
        val activity = this
        App.actRetrofit.create(IMainMVP.Model::class.java).getLuckBagRecord(
            luckBagId, 1, 10
        ).enqueue(
            NetCallback { entity: BaseEntity<*>?, index: Int ->
                onRecordResult(
                    activity,
                    entity,
                    index
                )
            }
        )
    }

    private fun onRecordResult(
        activity: LuckBagDetailsActivity,
        entity: BaseEntity<*>?,
        index: Int
    ) {
        if (entity != null) {
            if (entity.code == 200) {
                // If the views are already gone, the records are dropped.
                val binding = activity.viewBinding ?: return
                val bubbleInfoList = arrayListOf<BubbleInfoEntity>()
                // Each record becomes one bubble showing the avatar, the nickname and "抽中了："
                // followed by the grade name and the goods name.
                for (items in (entity.data as LuckBagRecordListEntity).list) {
                    val bubbleInfoEntity = BubbleInfoEntity(
                        items.avatar,
                        items.nickName,
                        "抽中了：" + items.gradeName + " " + items.name
                    )
                    bubbleInfoList.add(bubbleInfoEntity)
                }
                binding.bubbleInfo.start(bubbleInfoList)
            } else {
                ToastUtil.showToast(activity, entity.msg)
            }
        }
    }

    private fun queryLuckBegLevel() {
        val activity = this
        App.actRetrofit.create(IMainMVP.Model::class.java)
            .getLuckBegLevel(luckBagId).enqueue(
                NetCallback { entity: BaseEntity<*>?, index: Int ->
                    onLevelResult(
                        activity,
                        entity,
                        index
                    )
                }
            )
    }

    /**
     * Replaces luckGradeInfo completely with the response, then rebuilds the carousel from it. A
     * later draw looks up grade pictures in this list.
     */
    private fun onLevelResult(
        activity: LuckBagDetailsActivity,
        entity: BaseEntity<*>?,
        index: Int
    ) {
        if (entity != null) {
            if (entity.code == 200) {
                activity.luckGradeInfo.clear()
                activity.luckGradeInfo.addAll(entity.data as Collection<GoodsVos>)
                //更新轮播器内数据，根据返回的level查询。

                activity.bindLuckGoods(entity.data as List<GoodsVos>)
            } else {
                ToastUtil.showToast(activity, entity.msg)
            }
        }
    }

    private fun queryShareConf(actId: String) {
        // actId  活动Id
        val activity = this
        // The request sends the account's sid and the activity id from the loaded info.
        App.retrofit.create(ServerApi::class.java)
            .miniShareConf(
                App.myAccount.data.sid, actId, "13",
                "0"
            ).enqueue(
                NetCallback { conf: MiniShareConf?, index: Int ->
                    onShareConfResult(
                        activity,
                        conf,
                        index
                    )
                }
            )
    }

    /**
     * Shows the spinner, and onAliPayResult dismisses it. id, count, coupon, payment and channel
     * go to the server unchanged.
     */
    fun callAliPay(id: String, type: Int, count: Int, couponId: String?, payment: Int, payChannel: Int) {
        //福袋支付
        showLoadingProgress()
        val activity = this
        App.actRetrofit.create(IMainMVP.Model::class.java).luckBagAliPay(
            App.myAccount.data.sid, id, payment,
            payChannel, couponId, count, type
        ).enqueue(
            NetCallback { bean: AliPayBean?, index: Int ->
                onAliPayResult(
                    activity,
                    bean,
                    index
                )
            }
        )
    }

    /**
     * Same as callAliPay, but the server returns WeChat payment info, which onWeChatPayResult
     * handles.
     */
    fun callWeChatPay(id: String, type: Int, count: Int, couponId: String?, payment: Int, payChannel: Int) {
        //福袋支付
        showLoadingProgress()
        val activity = this
        App.actRetrofit.create(IMainMVP.Model::class.java).luckBagWxPay(
            App.myAccount.data.sid, id, payment,
            payChannel, couponId, count, type
        ).enqueue(
            NetCallback { bean: WeiXinPayInfoBean?, index: Int ->
                onWeChatPayResult(
                    activity,
                    bean,
                    index
                )
            }
        )
    }

    override fun initData() {
        setStatusBarWordColor(true)
        // The cast to String needs the "luckBagId" extra to be present, and it must be set before
        // initView starts the first load.
        intent?.let { this.luckBagId = it.getStringExtra("luckBagId") as String }
        initView()
    }

    override fun onClick(v: View?) {
        // The tapped view is disabled for 2 s, so repeated taps within that time are ignored.
        v?.setEnabled(false)
        v?.postDelayed({ v.setEnabled(true) }, 2000)
        val binding = viewBinding ?: return
        when (v) {
            binding.tvRule -> {
               // Opens the rule content from the loaded info in a web view.
               mData?.let { WebViewActivity.toWebView(this,it.rule , "规则说明", true) }
                }
            binding.tvShare -> {
                shareData?.let {
                    // The mini-program path carries the activity id and the current user id. The
                    // share only happens once shareData has loaded.
                    val path = "/newActivityPackage/pages/luckyBagDetail/main?actId=${mData?.actId}&inviteId=${App.myAccount.data.user_id}&openType=appShare&invitorType=17"
                    ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
                        this, it.getTitle(),
                        path, it.getPic()
                    )

                }
            }
            binding.ivTry -> {
                // The try button only offers grade 1 or 2 goods from vpdata. If none exist, or the
                // info is not loaded, nothing happens.
                if (mData == null) return

                val necessaryLs = arrayListOf<GoodsVos>()
                for (goodsVo in vpdata) {
                    if (goodsVo.grade == 1 || goodsVo.grade == 2) {
                        necessaryLs.add(goodsVo)
                    }
                }
                if (necessaryLs.isEmpty()) {
                    return
                }
                // Random.nextInt(size) returns a value from 0 to size − 1, so any qualifying goods
                // item can be picked.
                val goodsVo = necessaryLs[Random.nextInt(necessaryLs.size)]
                val testData = arrayListOf<LuckBagPumpEntity>()
                // A made-up draw entry with empty ids, built from the picked goods item's id,
                // picture, grade and grade picture.
                val testDaola = LuckBagPumpEntity(
                    "",
                    0,
                    "",
                    goodsVo.goodsId,
                    "",
                    goodsVo.pic,
                    goodsVo.grade,
                    goodsVo.gradePic,
                    false
                )
                testData.add(testDaola)
                LogUtil.i("福袋详情：点击试玩，goods=" + JSON.toJSON(testData), true)
                // isTry 1 marks this as a try. isScroll decides whether the carousel scrolls and
                // is reset to true right after, so the false value set by a non-scrolled result
                // dialog lasts for only one replay.
                handleOrderSuccess(testData, 1, isScroll)
                isScroll = true
            }
        }
    }

    /**
     * Called on the main thread for a WeiXinPaySuccess event. It starts the same order check that
     * a successful Alipay payment leads to.
     */
    fun onEventMainThread(weiXinPaySuccess: EventTypes.WeiXinPaySuccess?) {
        ToastUtil.showToast(this, "支付成功")
        LogUtil.i("福袋详情：微信支付成功，进行查单", true)
        showLoadingProgress()
        queryOrder()
    }


    /**
     * Checks the order in mOrderId. On success it closes the pay dialog and draws that order. On
     * an error code it only logs and removes the spinner; on a failure it also shows the message.
     */
    fun queryOrder() {
        LogUtil.i("福袋详情：查单开始", true)
        val binding = viewBinding ?: return
        val ivBack = binding.ivBack ?: return
        APPUtils.queryOrder(
            mOrderId, -100, ivBack,
            object : APPUtils.QueryOrderListener {
                override fun queryErrorCode(code: Int, msg: String?) {
                    dismissLoadingProgress()
                    LogUtil.i("福袋详情：查单失败：code:$code msg:$msg", true)
                }

                override fun queryFail(msg: String?) {
                    LogUtil.i("福袋详情：查单失败：$msg", true)
                    dismissLoadingProgress()
                    ToastUtil.showToast(this@LuckBagDetailsActivity, msg)
                }

                override fun querySuccess(bean: QueryOrderBean?) {
                    LogUtil.i("福袋详情：查单成功", true)
                    dismissLoadingProgress()
                    luckBagDetailsPayDialog?.dismissAllowingStateLoss()
                    // pumpLuckBag shows its own spinner, and its result starts the full animated
                    // result flow.
                    pumpLuckBag(mOrderId)
                }
            }
        )
    }

    private fun onBackClicked(activity: LuckBagDetailsActivity, v: View) {
        activity.finish()
    }

    override fun onDestroy() {
        // Cancels the endless try-button animation so it stops when the activity is destroyed.
        tryAnimator?.cancel()
        tryAnimator = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, luckBagId: String) {
            val intent = Intent(context, LuckBagDetailsActivity::class.java)
            intent.putExtra("luckBagId", luckBagId)
            context.startActivity(intent)
        }
    }

    /**
     * Generic MsgEvent events are ignored here.
     */
    override fun onEventMainThread(event: MsgEvent) {
    }

}
