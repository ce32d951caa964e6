/*
 * Shows a payment sheet for the goods entry passed in as LuckBagPayEntity, prices the order and
 * drives ordering and payment. After the view is built, loadCouponList fetches the user's beans,
 * bean ratio and coupons, preselects the first eligible coupon and hands off to updatePriceInfo,
 * which reruns whenever the bean toggle or coupon picker changes. A pay tap builds the goods JSON
 * in submitOrder and sends it down the WeChat (100), Alipay (200) or Huawei (300) order call, and
 * each path stores the server order id in mOrderId. Alipay results return through handler and
 * WeChat results through an EventBus event; both success paths end in queryOrderStatus, which
 * opens the order list and dismisses the sheet. A 180-second countdown started by the Alipay and
 * WeChat taps dismisses the sheet when it runs out.
 */
package com.talrera.module.mall

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ExposedDialogFragment
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.EventTypes
import com.talrera.module.HuaweiDataCallbackActivity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseCallBack
import com.talrera.module.checkIn.ConfirmOutstockDialog
import com.talrera.module.coin.buycoin.AliPayBean
import com.talrera.module.coin.buycoin.PayResult
import com.talrera.module.coin.buycoin.QueryOrderBean
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean
import com.talrera.module.common.ChargeDialog
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.net.ServerApi
import com.talrera.util.APPKotlinUtils
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.HandlerAlipay
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogLuckBagPayBinding
import de.greenrobot.event.EventBus
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.JvmStatic

/**
 * Must be created through newInstance, because onCreateView reads its entity from the arguments;
 * it also serves as click listener for the rows wired in initViews.
 */
class LuckBagPayDialog : ExposedDialogFragment(), View.OnClickListener {

    /**
     * Message what value given to the Alipay helper and matched by handler to recognise the
     * payment result.
     */
    val SDK_PAY_FLAG = 21
    lateinit var viewBinding: DialogLuckBagPayBinding
    /**
     * Chosen coupon; null means no coupon is applied. Its couponId goes into every order request
     * and its extra amount is subtracted in updatePriceInfo.
     */
    var tagInfo: CouponEntity.CouponsInfo? = null
    /**
     * Server order id from the latest successful order call; queryOrderStatus reads it after
     * payment succeeds, so a newer order overwrites the one that will be checked.
     */
    var mOrderId = ""
    /**
     * Only one countdown runs at a time: startCountDown cancels this timer before replacing it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Picker position passed to ChargeDialog; -2 marks that coupons are disallowed or the user
     * chose none, and it stops updatePriceInfo from rewriting the coupon label.
     */
    var index: Int = 0
    /**
     * Beans to spend, always a multiple of 1000, recomputed by updatePriceInfo; the pay taps send
     * it only while tvBean is selected.
     */
    var useBean: Int = 0
    /**
     * Share of the price that beans may cover; starts at 0.5 and is replaced only by a lower
     * server value, so it never rises above 0.5. A server value of 0.3 is taken, 0.8 is ignored.
     */
    var mallBeansPercentage = 0.5
    /**
     * Beans the user holds, as last reported by the coupon request.
     */
    var myBean: Int = 0
    /**
     * Coupons that pass the price, expiry and goodsId checks; filled by loadCouponList and offered
     * in the picker.
     */
    val conditionCouponList = ArrayList<CouponEntity.CouponsInfo>()

    /**
     * Set from the arguments in onCreateView; every pricing and order method reads it, so none of
     * them may run before that.
     */
    lateinit var payEntity: LuckBagPayEntity

    /**
     * Registers with EventBus here and unregisters in onDestroy, which is how the WeChat success
     * event reaches onEventMainThread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Throws when the dialog was not built by newInstance, because a missing argument cast to
        // the non-null type fails.
        payEntity = arguments?.getSerializable("entity") as LuckBagPayEntity
        viewBinding = DialogLuckBagPayBinding.inflate(inflater)
        // initViews also starts the coupon request, so payEntity and viewBinding must both be set
        // before this call.
        initViews(viewBinding, payEntity)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setCanceledOnTouchOutside(false)
        setupShippingConfig()
    }

    /**
     * 设置免运费配置
     */
    private fun setupShippingConfig() {
        APPUtils.freeShippingConfig(activity, viewBinding.tv22)
    }

    /**
     * 加载优惠券列表
     */
    private fun loadCouponList(goodsId: String, binding: DialogLuckBagPayBinding) {
        // Requests coupons for the "buy" scene of this goods id; the callback fills the bean
        // label, eligible coupon list and ratio, then prices the order once.
        App.retrofit.create(DollService::class.java)
            .getCouponNouseList(App.myAccount.data.sid, "buy", goodsId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<CouponEntity>> {
                override fun onResult(obj: BaseEntity<CouponEntity>?, id: Int) {
                    obj?.let {
                        // isAdded keeps a late response from touching the views of a dialog that
                        // has left its host; a 200 response arriving then is dropped without any
                        // message.
                        if (it.code == 200 && isAdded) {
                            val text = "金豆  共${it.data.beans}，满1000可用"
                            FormatKotlinUtils.formatTextViewStyle(
                                binding.tvBeanText,
                                text,
                                "#0E0F12",
                                13f,
                                false,
                                "金豆"
                            )
                            //遍历优惠券信息
                            if (it.data.couponList != null) {
                                // Expiry is compared in seconds against the server's response time
                                // when present, otherwise the device clock; endTime is in seconds,
                                // as the multiplication by 1000 for display shows.
                                val nowSeconds = (it.date?.time ?: System.currentTimeMillis()) / 1000
                                val b = StringBuffer()
                                val price = payEntity.price
                                it.data.couponList.forEach {
                                    // A coupon qualifies only when the unit price meets its
                                    // condition, it has not expired and its goodsId is 0. Example:
                                    // price 59.9 passes a condition of "50" but fails "60". The
                                    // list is appended to and not cleared here.
                                    if (price >= it.condition.toDouble() && it.endTime > nowSeconds && it.goodsId == 0) {
                                        conditionCouponList.add(it)
                                    }
                                    // Every coupon, eligible or not, goes into the debug log with
                                    // its validity window, condition and amount.
                                    b.append("使用时间：").append(
                                        FormatUtils.transformToDateY_M_D_H_M_S(it.createTime * 1000)
                                    ).append("--").append(
                                        FormatUtils.transformToDateY_M_D_H_M_S(it.endTime * 1000)
                                    ).append("-条件：").append(it.condition).append("-额度：")
                                        .append(it.extra)
                                        .append("\n")
                                }
                                LogUtil.i(b.toString())
                            }
                            // The first eligible coupon is preselected, which matches the starting
                            // index of 0.
                            if (conditionCouponList.isNotEmpty()) {
                                tagInfo = conditionCouponList[0]
                            }
                            if (it.data.mallBeansPercentage < 0.5) {
                                mallBeansPercentage = it.data.mallBeansPercentage
                            }
                            myBean = it.data.beans

                            LogUtil.i("福袋购买弹窗：金豆：${payEntity.isAbleUseBeans} 优惠券:${payEntity.isDiscount}",true)

                            // When the goods disallow coupons, any preselection is dropped and
                            // index becomes -2 so updatePriceInfo keeps the "不可用优惠券" label; the
                            // coupon click handler will not open the picker while that label
                            // shows.
                            if (payEntity.isDiscount != 1) {
                                viewBinding.tvCoupon.setTextColor(
                                    ContextCompat.getColor(
                                        App.mContext, R.color.di
                                    )
                                )
                                viewBinding.tvCoupon.setText(String.format("不可用优惠券"))
                                viewBinding.tvCoupon.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, 0, 0
                                )
                                tagInfo = null
                                index = -2
                            }
                            // Runs after tagInfo, the ratio and myBean are all settled, so the
                            // first price shown uses the server values.
                            updatePriceInfo(payEntity.price, mallBeansPercentage, myBean, tagInfo)
                        } else if (it.code != 200) {
                            ToastUtil.showToast(context, it.msg)
                        }
                    }
                }
            }))
    }

    /**
     * 提交订单
     */
    private fun submitOrder(payType: Int, bean: Int) {
        // Goods are sent as a one-element JSON array holding the entry id and count, a cart id of
        // "0" and goodsType 10.
        val goodsDetail = JSONArray()
        val jsonObject: JSONObject = JSONObject()
        jsonObject["goodsId"] = payEntity.id
        jsonObject["num"] = payEntity.count
        jsonObject["shoppingCartId"] = "0"
        jsonObject["goodsType"] = 10
        goodsDetail.add(jsonObject)
        (activity as? BaseActivity<*, *>)?.showLoadingProgress()
        when (payType) {
            100 -> submitWeixinOrder(goodsDetail, bean)
            200 -> submitAlipayOrder(goodsDetail, bean)
            300 -> submitHuaweiOrder(goodsDetail, bean)
        }
    }

    /**
     * 更新下单信息
     */
    private fun updatePriceInfo(
        price: Double,
        bili: Double,
        bean: Int,
        mTagInfo: CouponEntity.CouponsInfo?,
    ) {
        // Bean spend comes from the unit price minus the coupon, times bili. It needs at least 10
        // yuan eligible, 1000 held beans and isAbleUseBeans exactly 1; each whole 10 yuan buys
        // 1000 beans, capped at the held beans rounded down to a thousand. Example: price 59.9,
        // coupon 5, bili 0.5 gives 27.45, so 2000 beans; holding 1500 caps it at 1000.
        var coupon = 0.0
        if (mTagInfo != null) {
            viewBinding.tvCoupon.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2))
            viewBinding.tvCoupon.text = String.format("优惠%s元", mTagInfo.extra)
            viewBinding.tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0)
            // extra must parse as a number, since it is both shown and subtracted.
            coupon = mTagInfo.extra.toDouble()
            val beans = (price - coupon) * bili
            useBean = 0
            if (!(payEntity.isAbleUseBeans != 1 || beans < 10 || bean < 1000)) {
                useBean = ((beans / 10).toInt()) * 1000
                if (useBean > bean) {
                    useBean = (bean / 1000) * 1000
                }
            }
            LogUtil.i(
                String.format(
                    "福袋购买弹窗：使用优惠券下使用金豆情况，总金额：%s,优惠券：%s,使用金豆：%s,金豆比例：%s",
                    coupon,
                    price.toString(),
                    useBean.toString(),
                    bili.toString()
                ),
                true
            )
        } else {
            // Skipped when index is -2 so a "不可用优惠券" or "不使用优惠券" label set elsewhere stays in
            // place.
            if (index != -2) {
                viewBinding.tvCoupon.setTextColor(ContextCompat.getColor(App.mContext, R.color.di))
                viewBinding.tvCoupon.setText(String.format("无可用优惠券"))
                viewBinding.tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            val beans = price * bili
            useBean = 0
            if (!(payEntity.isAbleUseBeans != 1 || beans < 10 || bean < 1000)) {
                useBean = ((beans / 10).toInt()) * 1000
                if (useBean > bean) {
                    useBean = (bean / 1000) * 1000
                }
            }
            LogUtil.i(
                String.format(
                    "福袋购买弹窗：没有优惠券使用金豆情况，总金额：%s,使用金豆：%s,金豆比例：%s",
                    price.toString(),
                    useBean.toString(),
                    bili.toString()
                ), true
            )
        }
        // 100 beans equal one yuan, rounded half-up to two decimals: 2000 beans give 20.0.
        var beanPrice =
            BigDecimal.valueOf(useBean.toLong()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP).toDouble()
        // The label always shows the possible saving, but the saving is only subtracted while
        // tvBean is selected.
        viewBinding.tvBean.text = "-¥$beanPrice"
        beanPrice = if (viewBinding.tvBean.isSelected) beanPrice else 0.0
        // The toggle is hidden and disabled only when isAbleUseBeans is 0 or fewer than 1000 beans
        // are held, while the spend above needs isAbleUseBeans to be exactly 1.
        if (!(payEntity.isAbleUseBeans == 0 || bean < 1000)) {
            viewBinding.tvBean.visibility = View.VISIBLE
        } else {
            viewBinding.tvBean.isEnabled = false
            viewBinding.tvBean.visibility = View.GONE
        }
        // Total is unit price times count, minus the bean saving and the coupon once. Example:
        // 59.9 x 2 - 20 - 5 = 94.8.
        viewBinding.tvOrderPirce.setCustomizeText(
            App.mContext.getString(
                R.string.mt,
                FormatUtils.getTwoDecimal(price * payEntity.count - beanPrice - coupon)
            )
        )
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderStatus(b: String) {
        // Passes the order id, -100 and llPrice to APPUtils.queryOrder; on success it opens
        // LuckBagListActivity for the order, records it for ad statistics and closes the dialog.
        // Error codes and failures do nothing here, leaving the dialog open.
        APPUtils.queryOrder(b, -100, viewBinding.llPrice, object : APPUtils.QueryOrderListener {
            override fun querySuccess(orderBean: QueryOrderBean?) {
                // context is null once the fragment is detached; then only the dismissal runs.
                context?.let {
                    LuckBagListActivity.start(it, b)
                    APPUtils.advertisingOrderStatistics(b)
                }
                dismissAllowingStateLoss()
            }

            override fun queryErrorCode(code: Int, msg: String?) {}

            override fun queryFail(msg: String?) {}
        })
    }

    /**
     * 支付宝支付服务器下单
     */
    private fun submitAlipayOrder(goodsDetail: JSONArray, bean: Int) {
        // Same request shape as the other two order calls: session id, coupon id or null, bean
        // count as text, user id, unit price as text and the goods JSON.
        App.economicRetrofit.create(ServerApi::class.java)
            .mallGoodsLuckBagOrderByAlipay(
                App.myAccount.data.sid,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                tagInfo?.couponId,
                "",
                bean.toString(),
                App.myAccount.data.user_id,
                payEntity.price.toString(),
                "0",
                goodsDetail.toJSONString(),
                0,
                "0",
                1
            )
            .enqueue(NetCallback(object : BaseCallBack<AliPayBean> {
                override fun onResult(aliPayBean: AliPayBean?, id: Int) {
                    (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
                    aliPayBean?.let {
                        if (it.code == 200) {
                            // The order id is stored before paying so handler can query it once
                            // the payment result comes back.
                            val sign = it.data.ordersign
                            mOrderId = it.data.out_trade_no
                            // Payment is launched on a new thread, off the main thread; the result
                            // returns to handler tagged with SDK_PAY_FLAG.
                            object : Thread() {
                                override fun run() {
                                    // Single quotes in the sign are swapped for double quotes
                                    // before it is passed on.
                                    sign.replace("'", "\"").let { sign ->
                                        HandlerAlipay.payByAli(
                                            activity,
                                            sign,
                                            handler,
                                            SDK_PAY_FLAG
                                        )
                                    }
                                }
                            }.start()
                        } else if (it.code == 605) {
                            // 605 carries cart entries, which are shown in ConfirmOutstockDialog
                            // instead of paying.
                            ConfirmOutstockDialog.newInstance(it.data.shoppingLapseCartVos)
                                .show(childFragmentManager, "")
                        } else {
                            ToastUtil.showToast(context, it.msg)
                        }
                    }
                }
            }))
    }

    /**
     * 华为支付服务器下单
     */
    private fun submitHuaweiOrder(goodsDetail: JSONArray, bean: Int) {
        App.economicRetrofit.create(ServerApi::class.java)
            .mallGoodsLuckBagOrderByHuaweipay(
                App.myAccount.data.sid,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                tagInfo?.couponId,
                "",
                bean.toString(),
                App.myAccount.data.user_id,
                payEntity.price.toString(),
                "0",
                goodsDetail.toJSONString(),
                0,
                "0",
                1
            )
            .enqueue(NetCallback(object : BaseCallBack<AliPayBean> {
                override fun onResult(aliPayBean: AliPayBean?, id: Int) {
                    (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
                    aliPayBean?.let {
                        if (it.code == 200) {
                            // The order id is stored and copied into the payment request before
                            // that request is handed to HuaweiDataCallbackActivity along with
                            // 8002.
                            mOrderId = it.data.out_trade_no

                            it.data.payreq.oriderId = mOrderId
                            HuaweiDataCallbackActivity.start(activity, 8002, it.data.payreq)
                        } else if (it.code == 605) {
                            ConfirmOutstockDialog.newInstance(it.data.shoppingLapseCartVos)
                                .show(childFragmentManager, "")
                        } else {
                            ToastUtil.showToast(context, it.msg)
                        }
                    }
                }
            }))
    }

    /**
     * 微信支付服务器下单
     */
    private fun submitWeixinOrder(goodsDetail: JSONArray, bean: Int) {
        // WeChat order call; unlike the other two it passes an empty string rather than "0" as the
        // argument before the final 1.
        App.economicRetrofit.create(ServerApi::class.java)
            .mallGoodsLuckBagOrder(
                App.myAccount.data.sid,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                tagInfo?.couponId,
                "",
                bean.toString(),
                App.myAccount.data.user_id,
                payEntity.price.toString(),
                "0",
                goodsDetail.toJSONString(),
                0,
                "",
                1
            ).enqueue(NetCallback(object : BaseCallBack<WeiXinPayInfoBean> {
                override fun onResult(wxPayBean: WeiXinPayInfoBean?, id: Int) {
                    (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
                    wxPayBean?.let {
                        if (it.code == 200) {
                            // The order id here is the return value of APPKotlinUtils.weiXinPay;
                            // when the activity is gone no payment starts and mOrderId keeps its
                            // old value.
                            activity?.let { activity ->
                                mOrderId =
                                    APPKotlinUtils.weiXinPay(activity, wxPayBean.data)
                            }
                        } else if (it.code == 605) {
                            ConfirmOutstockDialog.newInstance(it.data.shoppingLapseCartVos)
                                .show(childFragmentManager, "")
                        } else {
                            ToastUtil.showToast(context, it.msg)
                        }
                    }
                }
            }))
    }

    // 倒计时
    private fun startCountDown(time: Long, rechargeChannel: Int) {
        // Any running timer is cancelled first, so each pay tap restarts the full countdown
        // instead of adding a second one.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        viewBinding?.tvDownText?.visibility = View.VISIBLE
        // time is in seconds: 180 gives 180000 ms, ticking once a second.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                // Integer division truncates, so 179600 ms remaining shows as "(179s)".
                val quitSeconds: Long = l / 1000
                viewBinding?.let {
                    it.tvDownText.text = "(" + quitSeconds + "s)"
                }
            }

            override fun onFinish() {
                viewBinding?.let {
                    // Only a MallDetailsActivity host gets the timeout dialog, with the entry
                    // count; under any host the sheet is dismissed.
                    if (activity is MallDetailsActivity) {
                        (activity as MallDetailsActivity).showTimeOutDialog(payEntity.count)
                    }
                    it.tvDownText.visibility = View.GONE
                    dismissAllowingStateLoss()
                }
            }
        }.start()
    }

    /**
     * Stops the countdown and hides its label; the timer reference is kept, and startCountDown
     * cancels and replaces it later.
     */
    fun cancelDownTime() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        viewBinding?.tvDownText?.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Bean toggle: flips the selection and reprices so the bean saving is added to or
            // removed from the total.
            R.id.ayx -> {
                v.isSelected = !v.isSelected
                updatePriceInfo(payEntity.price, mallBeansPercentage, myBean, tagInfo)
            }
            R.id.akf -> {
                // The tapped row is disabled for 1.5 seconds so rapid taps do not place duplicate
                // orders.
                v.isEnabled = false
                v.postDelayed({
                    v.isEnabled = true
                }, 1500)
                // Beans are sent only while tvBean is selected; then the Alipay path (200) is
                // ordered and the 180-second countdown starts.
                var bean = useBean
                bean = if (viewBinding?.tvBean!!.isSelected) bean else 0
                submitOrder(200, bean)
                startCountDown(180, 200)
            }
            R.id.amf -> {
                v.isEnabled = false
                v.postDelayed({
                    v.isEnabled = true
                }, 1500)
                // Same as the branch above, but for the WeChat path (100).
                var bean = useBean
                bean = if (viewBinding?.tvBean?.isSelected!!) bean else 0
                submitOrder(100, bean)
                startCountDown(180, 100)
            }
            R.id.a1o -> {
                dismissAllowingStateLoss()
            }
            // The picker opens only while the label shows an applied coupon or "不使用优惠券"; the two
            // no-coupon labels block it.
            R.id.a_0 -> if (!TextUtils.equals(viewBinding.tvCoupon.text, "无可用优惠券")
                && !TextUtils.equals(viewBinding.tvCoupon.text, "不可用优惠券")
            ) {
                val dialog = ChargeDialog.newInstance(conditionCouponList, index, 0)
                dialog.setConfirmListener {
                    // A null choice means the user opted out: index -2 keeps updatePriceInfo from
                    // overwriting the "不使用优惠券" label, and the arrow drawable stays so the picker
                    // can be reopened.
                    tagInfo = dialog.tagInfo
                    if (tagInfo != null) {
                        index = dialog.index
                    } else {
                        index = -2
                        viewBinding.tvCoupon.setTextColor(
                            ContextCompat.getColor(
                                App.mContext, R.color.di
                            )
                        )
                        viewBinding.tvCoupon.text = "不使用优惠券"
                        viewBinding.tvCoupon.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.aho, 0
                        )
                    }
                    // Reprices with the new choice, whether a coupon or none.
                    updatePriceInfo(payEntity.price, mallBeansPercentage, myBean, tagInfo)
                }
                    .show(childFragmentManager, "ChargeDialog")
            }
        }
    }

    // 初始化支付方式 处理华为，微信和支付宝的显示
    @SuppressLint("SetTextI18n")
    private fun initViews(binding: DialogLuckBagPayBinding, entity: LuckBagPayEntity) {
        // tvBean, the close icon, the Alipay and WeChat rows and the coupon row all route through
        // onClick; the Huawei row gets its own listener below.
        binding.tvBean.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.rlAlipay.setOnClickListener(this)
        binding.rlWxpay.setOnClickListener(this)
        binding.llCoupon.setOnClickListener(this)

        binding.tvName.text = entity.name
        binding.tvCount.text = "x " + entity.count
        binding.expected.visibility = View.GONE // 默认隐藏
        binding.tvPrice.setCustomizeText(FormatUtils.getTwoDecimal(entity.price))
        // Shown before coupons load: unit price times count with no deductions; loadCouponList
        // replaces it.
        val pricePayable = entity.price * entity.count
        binding.tvOrderPirce.setCustomizeText(
            App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(pricePayable))
        )
        // Pricing depends on this asynchronous request, so beans and coupons appear only after it
        // returns.
        loadCouponList(entity.id, binding)

        // 华为支付
        if (APPUtils.isHuaweiUnon) {
            binding.rlHuawei.visibility = View.VISIBLE
            binding.rlAlipay.visibility = View.GONE
            binding.rlWxpay.visibility = View.GONE
            binding.rlHuawei.setOnClickListener { view ->
                view.isEnabled = false
                view.postDelayed({
                    view.isEnabled = true
                }, 1500)
                // Huawei taps follow the same bean rule as the other rows but start no countdown.
                submitOrder(300, if (binding.tvBean.isSelected) useBean else 0)
            }
        } else {
            binding.rlHuawei.visibility = View.GONE
            binding.rlAlipay.visibility = View.VISIBLE
            binding.rlWxpay.visibility = View.VISIBLE
        }
    }

    /**
     * 支付成功回调
     */
    internal val handler: Handler = object : Handler() {
        // The no-argument Handler is bound to the Looper of the thread that creates the dialog, so
        // results sent from the payment thread are handled there.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // A message whose obj is not the expected map yields null, which falls into
                    // the failure branch.
                    @Suppress("UNCHECKED_CAST") val payResult = try {
                        val resultInfo = msg.obj as Map<String?, String?>
                        PayResult(resultInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val resultStatus = payResult?.resultStatus
                    // Any status other than "9000" posts MsgEvent 2001 on EventBus instead of
                    // querying the order.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 判断resultStatus 为9000则代表支付成功
                        ToastUtil.showToast(context, "支付成功")
                        queryOrderStatus(mOrderId)
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        EventBus.getDefault().post(MsgEvent.obtain(2001))
                    }
                }
            }
        }
    }

    /**
     * 微信支付成功
     */
    fun onEventMainThread(success: EventTypes.WeiXinPaySuccess?) {
        // EventBus calls this on the main thread for WeChat success events while the dialog is
        // registered; it checks mOrderId the same way the Alipay path does.
        ToastUtil.showToast(App.mContext, "支付成功")
        queryOrderStatus(mOrderId)
    }

    override fun onDestroy() {
        // Cancelling keeps a pending onFinish from dismissing a destroyed dialog, and
        // unregistering stops WeChat events from reaching it.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * isDiscount must be 1 for coupons to apply, and isAbleUseBeans governs bean use as described
     * in updatePriceInfo; price is the unit price, and count multiplies it only in the total.
     */
    data class LuckBagPayEntity(
        val id: String,
        val name: String,
        var price: Double,
        val count: Int,
        val isDiscount: Int,
        val isAbleUseBeans: Int,
    ) : Serializable

    companion object {
        @JvmStatic
        fun newInstance(
            entity: LuckBagPayEntity,
        ): LuckBagPayDialog {
            // Stores the entry under the "entity" key that onCreateView reads back.
            val bundle = Bundle()
            val luckBagPayDialog = LuckBagPayDialog()
            bundle.putSerializable("entity", entity)
            luckBagPayDialog.arguments = bundle
            return luckBagPayDialog
        }
    }
}
