/*
 * Shows a dialog that offers to resume a saved trial play. It shows the goods name, the goods
 * image and a per-second countdown, and the dialog closes itself when the countdown ends.
 * Confirming re-enters the box room, works out a price from the new-user price or a
 * price-comparison request, and opens a pay dialog. The chosen route (free coupon order, WeChat or
 * Alipay) stores an order number in orderNum, and each route ends in queryPayOrder, which on
 * success clears the saved trial data and dismisses. The EventBus registration made in onCreate is
 * removed in onDestroy, and in between it delivers the WeChat and Huawei payment-success events.
 */
package com.talrera.module.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.EventTypes
import com.talrera.bean.FreeOderEntity
import com.talrera.bean.PriceComparison
import com.talrera.bean.TryPlayData
import com.talrera.common.share.core.ShareManager
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseCallBack
import com.talrera.module.coin.buycoin.AliPayBean
import com.talrera.module.coin.buycoin.IBuyCoinMVP
import com.talrera.module.coin.buycoin.PayResult
import com.talrera.module.coin.buycoin.QueryOrderBean
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.wawajiLive.EnterBoxData
import com.talrera.module.wawajiLive.IWawaMVP
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.util.HandlerAlipay
import com.talrera.util.LogUtil
import com.talrera.util.SPUtils
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.dialog.handledialog.PayDialogFragment
import com.talrera.voicebroadcast.databinding.DialogPennyTryBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Build it through newInstance so the arguments hold the TryPlayData that onCreate reads; the
 * class is its own click listener for the two buttons.
 */
class PennyTryDialog : ExposedDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and read in onViewCreated and queryPayOrder (its title view), so it
     * must not be touched before the view exists.
     */
    lateinit var inflate: DialogPennyTryBinding

    /**
     * Set in onCreate only when arguments exist; every request and the countdown read its ids,
     * orderId and leftTime.
     */
    lateinit var mData: TryPlayData
    /**
     * Replaced by loadCoupons and emptied for the new-user price; the pay dialog receives whatever
     * list is here when showPayDialog runs.
     */
    private var coupons: ArrayList<CouponEntity.CouponsInfo> = arrayListOf()
    /**
     * Written by both loadCoupons and loadBeans, so whichever response arrives last sets the
     * value.
     */
    private var beans: Int = 0
    /**
     * Holds the comparison result, or an empty PriceComparison on the new-user path;
     * requestPayInfo reads isBargain and bargainPrice from it.
     */
    private var priceComparison: PriceComparison? = null
    /**
     * Filled by the coupon order (orderNo), the Alipay response (out_trade_no) or launchWeChatPay;
     * queryPayOrder reads it, so it must be set before any query.
     */
    private var orderNum = ""
    /**
     * Kept so onDestroy can cancel it; otherwise onFinish could still dismiss and clear data after
     * the fragment is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * 创建PennyTryDialog
         */
        @JvmStatic
        fun newInstance(data: TryPlayData): PennyTryDialog {
            // Uses the same "TryPlayData" key that onCreate reads; arguments survive fragment
            // recreation, unlike constructor parameters.
            val args = Bundle()
            args.putSerializable("TryPlayData", data)
            val fragment = PennyTryDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 加载优惠券列表
     */
    private fun loadCoupons() {
        // Requests the unused coupon list with the fixed "charge" and "0" filters for the current
        // sid.
        val retrofit = App.retrofit.create(DollService::class.java)
            .getCouponNouseList(
                App.myAccount.data.sid,
                "charge", "0"
            )
        // Failures and non-200 codes are ignored silently, which leaves the earlier coupons and
        // beans in place.
        retrofit.enqueue(NetCallback { t, code ->
            //优惠券列表
            if (t == null || t.code != 200) {
                return@NetCallback
            }
            val data = t.data ?: return@NetCallback
            // Beans are updated only together with a non-null coupon list.
            data.couponList?.let {
                this.coupons = it
                beans = data.beans
            }
        })
    }

    /**
     * 加载乐币
     */
    private fun loadBeans() {
        // Fetches the bean balance on its own; it is used when the box allows beans but the coupon
        // call may not run.
        App.retrofit.create(DollService::class.java).getBean(App.myAccount.data.sid)
            .enqueue(
                NetCallback(object :
                    BaseCallBack<BaseEntity<CouponEntity>> {
                    override fun onResult(t: BaseEntity<CouponEntity>?, code: Int) {
                        if (t == null) {
                            return
                        }
                        // A 200 code replaces beans; any other code only shows the server message.
                        if (t.code == 200) {
                            beans = t.data.beans
                        } else {
                            ToastUtil.showToast(context, t.msg)
                        }
                    }
                })
            )
    }

    /**
     * Created with the no-argument Handler on the main thread, so the Alipay result sent from the
     * worker thread in requestPayInfo is handled there; postDelayed calls also go through it.
     */
    internal val handler: Handler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what 21 is handled; it matches the code passed to HandlerAlipay.payByAli.
            when (msg.what) {
                21 -> {
                    var payResult: PayResult? = null
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val map = msg.obj as Map<String?, String?>
                        payResult = PayResult(map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val result = payResult!!.resultStatus
                    // Only status "9000" goes on to the order query, using the out_trade_no stored
                    // before the payment started.
                    if (TextUtils.equals(result, "9000")) {
                        queryPayOrder()
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        EventBus.getDefault().post(MsgEvent.obtain(2001))
                    }
                }
            }

        }
    }

    /**
     * The EventBus registration here is paired with the unregister in onDestroy, which keeps one
     * registration per instance.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the no-title style with the g5 theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g5)
        EventBus.getDefault().register(this)
        LogUtil.i("试玩恢复现场弹窗：显示试玩恢复现场弹窗", true)

        // 获取必要数据
        arguments?.let {
            // When arguments are null, mData stays uninitialized and onViewCreated fails on first
            // access.
            @Suppress("DEPRECATION")
            mData = it.getSerializable("TryPlayData") as TryPlayData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without the container; the binding root becomes the dialog content.
        inflate = DialogPennyTryBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    /**
     * 查询微信支付结果
     */
    fun onEventMainThread(event: EventTypes.WeiXinPaySuccess?) {
        ToastUtil.showToast(App.mContext, "支付成功")
        queryPayOrder()
    }

    /**
     * 查询华为支付结果
     */
    fun onEventMainThread(event: EventTypes.HuaweiPaySuccess?) {
        ToastUtil.showToast(App.mContext, "支付成功")
        queryPayOrder()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Wires the buttons, fills the name and image, then starts the countdown that limits how long
     * the offer stays open.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inflate.run {
            // Inside run, this refers to the binding, so the fragment is passed by qualified this.
            tvOk.setOnClickListener(this@PennyTryDialog)
            tvCancel.setOnClickListener(this@PennyTryDialog)

            tvName.text = mData.goodsName
            ImageUtil.loadImg(ivImage, mData.cardpic)

            // The duration is leftTime seconds in milliseconds with a tick every second; for
            // example, leftTime 30 gives 30000 ms.
            countDownTimer = object : CountDownTimer(mData.leftTime * 1000L, 1000) {
                override fun onFinish() {
                    dismissAllowingStateLoss()
                    // Overwrites save_box_try_data with an empty string, the same step taken on
                    // cancel and after a successful payment.
                    SPUtils.put(App.mContext, "save_box_try_data", "")
                    LogUtil.i("试玩恢复现场弹窗：超时自动关闭", true)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 29500 ms left shows "29s".
                    tvCountDown.text = "${millisUntilFinished / 1000L}s"
                }

            }.start()
        }
    }

    /**
     * Only the two ids below react; clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.azz -> {
                //退出
                SPUtils.put(App.mContext, "save_box_try_data", "")
                dismissAllowingStateLoss()
            }

            R.id.b92 -> {
                //恢复现场，重新进房
                requestEnterRoom()
            }
        }
    }

    /**
     * 重新进入房间
     */
    fun requestEnterRoom() {
        // Re-enters the box room, sets off the coupon and bean loads, then chooses between the
        // new-user price and the price comparison.
        showLoadingProgress()
        App.retrofit.create(IWawaMVP.Model::class.java)
            .enterRoom(App.myAccount.data.sid, mData.serialId, mData.boxId, "0", 1)
            .enqueue(
                NetCallback(object : BaseCallBack<BaseEntity<EnterBoxData>> {
                    override fun onResult(t: BaseEntity<EnterBoxData>?, code: Int) {
                        dismissLoadingProgress()
                        if (t == null) return
                        // A non-200 code shows the server message and stops, so no pay dialog
                        // appears.
                        if (t.code != 200) {
                            ToastUtil.showToast(context, t.msg)
                            return
                        }
                        try {
                            val box = t.data.box
                            if (box.isAbleUseCoupon == 1) {
                                // These loads run asynchronously and are not awaited, so the pay
                                // dialog may open before their values arrive.
                                loadCoupons()
                            }
                            if (box.isAbleUseBeans == 1) {
                                loadBeans()
                            }

                            //新人价特殊处理
                            if (box.newUserPrice > 0 && App.myAccount.data.isNewPeople()) {
                                // Coupons are cleared so the pay dialog offers none with the
                                // new-user price.
                                coupons.clear()
                                val fake = PriceComparison()
                                priceComparison = fake
                                // The price shown is newUserPrice minus 0.01; for example, 1.0
                                // shows 0.99, and gotoPay adds the 0.01 back when the order is
                                // placed.
                                showPayDialog((box.newUserPrice - 0.01).toString(), false, box, fake)
                            } else {
                                requestPriceComparison(box)
                            }
                        } catch (e: Exception) {
                            // Any exception here is only printed, and no pay dialog is shown.
                            e.printStackTrace()
                        }
                    }
                })
            )
    }


    /**
     * 比价接口
     */
    private fun requestPriceComparison(box: EnterBoxData.Box) {
        // Uses economicRetrofit and passes seriesId twice; the loading indicator shown here is
        // dismissed in the callback.
        showLoadingProgress()
        App.economicRetrofit.create(IWawaMVP.Model::class.java)
            .requestPriceComparison(box.seriesId, box.seriesId, App.myAccount.data.sid, 1, 2)
            .enqueue(NetCallback<BaseEntity<PriceComparison>?> { t, code ->
                dismissLoadingProgress()
                if (t == null) return@NetCallback
                if (t.code == 200 && t.data != null) {
                    // Stored before the price check so requestPayInfo can read bargainPrice and
                    // isBargain later.
                    priceComparison = t.data

                    val data = t.data ?: return@NetCallback
                    val originalPrice = data.originalPrice
                    // originalPrice is parsed as a double; a non-numeric value throws inside the
                    // callback.
                    val realPrice = originalPrice.toDouble()
                    val isSpcPrice = data.isSpecialOffer

                    //当前价格低于原价，说明特价已结束，提示用户并按原价支付
                    if (box.price.toDouble() < realPrice) {
                        // For example, box.price "9.9" against original "19.9": the toast appears
                        // and the dialog opens 2 seconds later at 19.9.
                        ToastUtil.showToastOnCenter(context, "特价结束，商品已恢复原价")
                        handler.postDelayed({
                            // box.price is rewritten so that the later clamp in gotoPay compares
                            // against the original price.
                            box.price = realPrice.toString()
                            showPayDialog(realPrice.toString(), false, box, t.data)
                        }, 2000)
                        return@NetCallback
                    }

                    // The special-offer flag is passed only on this path; the delayed path always
                    // passes false.
                    showPayDialog(realPrice.toString(), isSpcPrice == 1, box, t.data)
                    // Set after the dialog is built, but before any click, so gotoPay reads the
                    // updated price.
                    box.price = realPrice.toString()

                } else ToastUtil.showToast(context, t.msg)
            })

    }

    /**
     * Builds the shared pay dialog from the box, the chosen display price and the comparison data,
     * and sends its choice to the free-coupon or paid order path.
     */
    private fun showPayDialog(factPrice: String, isSpcPrice: Boolean, b: EnterBoxData.Box, data: PriceComparison) {
        // New users with a new-user price get 0 for the first-discount value; everyone else gets
        // the box firstDiscount.
        val freeCount: Double = if (b.newUserPrice > 0 && App.myAccount.data.isNewPeople()) {
            0.0
        } else {
            b.firstDiscount
        }

        PayDialogFragment(
            b.name, factPrice, "", b.boxId, b.seriesId,
            data.isBargain, data.bargainPrice,
            freeCount, b.isSpecialOffer == 1, b.preSaleTime.toString(), b
        ).run {
            setSpecialPrice(isSpcPrice)
            setBuyType(PayDialogFragment.TYPE.BOX)
            // Beans and coupons are copied in as they stand at this moment.
            setBeans(this@PennyTryDialog.beans)//乐币
            setCouponList(this@PennyTryDialog.coupons)//优惠券
            setOnGoToPay(object : PayDialogFragment.OnGoToPay {
                override fun gotoPay(
                    type: Int,
                    couponId: String,
                    isUseOld: Boolean,
                    price: String,
                    tryCount: Int,
                    reduceCoupon: Int,
                    reduceBeans: Int,
                ) {
                    // Despite the name, this holds only a payment-method label for the log; an
                    // unknown type leaves it empty.
                    var realPrice = ""
                    when (type) {
                        100 -> realPrice = "支付方式：微信"
                        200 -> realPrice = "支付方式：支付宝"
                        300 -> realPrice = "支付方式：华为"
                    }
                    val stringBuffer = StringBuffer()
                    stringBuffer.append(realPrice).append("-优惠券id:$couponId").append(if (isUseOld) "-免费提交" else "-不是免费提交")
                    LogService.writeLog(App.mContext, stringBuffer.toString())

                    // The free path ignores price and the payment type and places a coupon-only
                    // order.
                    if (isUseOld) {
                        // 免费提交
                        requestCouponOrder(couponId, b)
                    } else {
                        var newPrice = price
                        try {
                            // Clamps the dialog price to the box price; for example, "25" against
                            // "19.9" sends "19.9". A parse failure keeps the dialog price.
                            if (price.toDouble() > b.price.toDouble()) {
                                newPrice = b.price
                            }
                            //新人则传入价格+0.01下单
                            try {
                                if (b.newUserPrice > 0 && App.myAccount.data.isNewPeople()) {
                                    // This replaces newPrice with the dialog price plus 0.01,
                                    // overriding the clamp above; 0.99 becomes 1.0.
                                    newPrice = ((price.toDouble()) + 0.01).toString()
                                }
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }

                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                        requestPayInfo(type, couponId, newPrice, tryCount, reduceCoupon, reduceBeans, b)
                    }
                }
            })
            // Shown in this dialog's child fragment manager under the tag "payDialogFragment".
            show(this@PennyTryDialog.childFragmentManager, "payDialogFragment")
        }
    }

    /**
     * Places an order paid entirely by the coupon and, after it is accepted, queries that order.
     */
    private fun requestCouponOrder(couponId: String, b: EnterBoxData.Box) {
        showLoadingProgress()
        App.economicRetrofit.create(IBuyCoinMVP.Model::class.java)
            .requestCouponorder(
                App.myAccount.data.sid, App.downLoadUrl, App.platForm,
                System.currentTimeMillis().toString(),
                getString(R.string.ll), "", "",
                mData.boxId, mData.serialId, mData.cellId, couponId
            )
            .enqueue(object : Callback<BaseEntity<FreeOderEntity>> {
                override fun onResponse(
                    call: Call<BaseEntity<FreeOderEntity>>,
                    response: Response<BaseEntity<FreeOderEntity>>,
                ) {
                    if (response.body() == null) {
                        dismissLoadingProgress()
                        ToastUtil.showToast(App.mContext, "请求失败")
                        return
                    }
                    val body = response.body()!!
                    if (body.code == 200) {
                        // Only a non-empty orderNo goes on to the query; orderNum must be set
                        // before queryPayOrder reads it.
                        if (!TextUtils.isEmpty(body.data.orderNo)) {
                            orderNum = body.data.orderNo
                            // After a 2-second wait the indicator is dismissed, and queryPayOrder
                            // shows it again.
                            handler.postDelayed({
                                dismissLoadingProgress()
                                queryPayOrder()
                            }, 2000)
                        }
                    } else {
                        dismissLoadingProgress()
                        ToastUtil.showToast(App.mContext, body.msg)
                    }
                }

                override fun onFailure(call: Call<BaseEntity<FreeOderEntity>>, t: Throwable) {
                    dismissLoadingProgress()
                    ToastUtil.showToast(context, "连接服务器异常")
                }

            })
    }

    /**
     * 请求支付订单信息
     */
    private fun requestPayInfo(
        type: Int,
        couponId: String,
        price: String,
        tryCount: Int,
        reduceCoupon: Int,
        reduceBeans: Int,
        box: EnterBoxData.Box,
    ) {
        // requestPayInfo chooses the price and bargain flag, then requests WeChat or Alipay
        // payment data for the box identified by mData.
        val payType = getString(R.string.ll)
        // With couponId "0" this is the comparison isBargain as text (1 gives "1"); with any other
        // coupon it is "0". couponId must be numeric.
        var isSpcPrice = if (couponId.toInt() == 0) {
            priceComparison?.isBargain.toString() + ""
        } else {
            "0"
        }

        //新人价标记
        val isNewbiePrice =
            if (box.newUserPrice > 0 && App.myAccount.data.isNewPeople()) 1 else 0
        // Only types 100 and 200 start a request; any other type sends nothing.
        when (type) {
            100 -> {
                showLoadingProgress()
                // Requests WeChat prepay data; payment completion comes back later as a
                // WeiXinPaySuccess event, not through this callback.
                App.economicRetrofit.create(IBuyCoinMVP.Model::class.java)
                    .requestWXpayInfo(
                        App.myAccount.data.sid, mData.serialId, App.downLoadUrl, App.platForm,
                        System.currentTimeMillis().toString(), payType, "", "0",
                        mData.boxId, mData.serialId, mData.cellId, couponId, if ("0" == isSpcPrice) {
                            price//不是特殊优惠，使用传入的价格
                        } else {
                            priceComparison?.bargainPrice.toString() + ""//是特殊优惠，使用比价接口的特价
                        }, tryCount, reduceCoupon, "0", if (couponId.toInt() == 0) {
                            priceComparison?.isBargain.toString() + ""
                        } else {
                            "0"
                        }, reduceBeans.toString() + "", "", 2, mData.orderId, 1, isNewbiePrice
                    )
                    .enqueue(object : Callback<WeiXinPayInfoBean> {
                        override fun onResponse(
                            call: Call<WeiXinPayInfoBean>,
                            response: Response<WeiXinPayInfoBean>,
                        ) {
                            dismissLoadingProgress()
                            if (response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败")
                                return
                            }
                            val body = response.body()!!
                            if (body.code == 200) {
                                // launchWeChatPay stores the order number before opening WeChat.
                                launchWeChatPay(body.data)
                            } else {
                                ToastUtil.showToast(App.mContext, body.msg)
                            }
                        }

                        override fun onFailure(call: Call<WeiXinPayInfoBean>, t: Throwable) {
                            dismissLoadingProgress()
                            ToastUtil.showToast(App.mContext, "无法连接，请检查网络")
                        }
                    })
            }

            200 -> {
                showLoadingProgress()
                // Requests a signed Alipay order string with the same arguments as the WeChat
                // request.
                App.economicRetrofit.create(IBuyCoinMVP.Model::class.java)
                    .requestAliPayInfo(
                        App.myAccount.data.sid, mData.serialId, App.downLoadUrl, App.platForm,
                        System.currentTimeMillis().toString(), payType, "", "0",
                        mData.boxId, mData.serialId, mData.cellId, couponId, if ("0" == isSpcPrice) {
                            price//不是特殊优惠，使用传入的价格
                        } else {
                            priceComparison?.bargainPrice.toString() + ""//是特殊优惠，使用比价接口的特价
                        }, tryCount, reduceCoupon, "0", if (couponId.toInt() == 0) {
                            priceComparison?.isBargain.toString() + ""
                        } else {
                            "0"
                        }, reduceBeans.toString() + "", "", 2, mData.orderId, 1, isNewbiePrice
                    )
                    .enqueue(object : Callback<AliPayBean> {
                        // A transport failure only dismisses the loading indicator, with no
                        // message.
                        override fun onFailure(call: Call<AliPayBean>, t: Throwable) {
                            dismissLoadingProgress()
                        }

                        override fun onResponse(
                            call: Call<AliPayBean>,
                            response: Response<AliPayBean>,
                        ) {
                            dismissLoadingProgress()
                            // A null body returns silently after the indicator is dismissed.
                            if (response.body() == null) return
                            val body = response.body()!!
                            if (body.code == 200) {
                                if (body.data != null) {
                                    val ordersign = body.data.ordersign
                                    // Stored before payment starts, because the handler's success
                                    // branch queries this number.
                                    orderNum = body.data.out_trade_no
                                    val payThread = object : Thread() {
                                        override fun run() {
                                            // Single quotes in the returned sign are replaced with
                                            // double quotes before payByAli gets it.
                                            val orderInfo = ordersign.replace("\'", "\"")
                                            HandlerAlipay.payByAli(
                                                activity,
                                                orderInfo,
                                                handler,
                                                21
                                            )
                                        }
                                    }
                                    // payByAli runs on this worker thread; its result comes back
                                    // to handler as what 21.
                                    payThread.start()
                                }
                            } else {
                                ToastUtil.showToast(App.mContext, body.msg)
                            }
                        }

                    })
            }
        }
    }

    /**
     * 调微信支付
     */
    private fun launchWeChatPay(info: WeiXinPayInfoBean.Data) {
        // Creates the WeChat API with the appid from the "wechat" share config.
        val mWxApi =
            WXAPIFactory.createWXAPI(
                activity,
                ShareManager.getInstance().getConfig("wechat").appid
            )
        println("---mWxApi-->>" + ShareManager.getInstance()
            .getConfig("wechat").appid)
        if (null != mWxApi) {
            val request = PayReq()
            request.appId = ShareManager.getInstance().getConfig("wechat").appid
            request.partnerId = info.partnerid
            // Stored before sendReq so the WeiXinPaySuccess event later queries this order.
            orderNum = info.orderNum
            request.prepayId = info.prepayid
            request.packageValue = info.packageValue
            request.nonceStr = info.noncestr
            request.timeStamp = info.timestamp
            request.sign = info.sign
            // Every request field is copied from the server response except appId.
            mWxApi.sendReq(request)
        }

    }

    /**
     * Shows loading and asks APPUtils.queryOrder about orderNum, passing -100 and the binding
     * title view.
     */
    private fun queryPayOrder() {
        showLoadingProgress()
        APPUtils.queryOrder(orderNum, -100, inflate.title, object :
            APPUtils.QueryOrderListener {
            override fun queryFail(msg: String) {
                //查询订单失败
                dismissLoadingProgress()
                ToastUtil.showToast(App.mContext, msg)
            }

            override fun querySuccess(queryOrderBean: QueryOrderBean) {
                dismissLoadingProgress()
                // Logs the class name and sends orderNum to order statistics before the success
                // toast.
                LogUtil.i("统计-订单：开盒界面-${javaClass.simpleName},支付完成", true)
                APPUtils.advertisingOrderStatistics(orderNum)
                ToastUtil.showToast(context, "支付成功，已存入盒柜")

                //支付成功后清除试玩缓存数据
                LogUtil.i("试玩恢复现场弹窗：支付尾款成功,清除试玩缓存数据", true)
                // Clearing the cache here means this dialog will not be offered again for the same
                // trial.
                SPUtils.put(App.mContext, "save_box_try_data", "")

                dismissAllowingStateLoss()
            }

            // An error code only hides the indicator and keeps the dialog open without a message.
            override fun queryErrorCode(errorcode: Int, msg: String) {
                dismissLoadingProgress()
            }
        })
    }
}
