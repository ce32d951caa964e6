/*
 * Runs a bottom-sheet checkout for one wall box: it shows the title, box number and price, loads
 * usable coupons and the bean balance, and takes payment through Huawei, Alipay or WeChat. A pay
 * button asks the server for an order, stores its id in mOrderId and hands the order to the
 * payment SDK. Alipay results return through payHandler, and WeChat and Huawei results return as
 * EventBus events. A success leads to queryPayOrder, which calls OnPayComplete and closes the
 * sheet. A failed Alipay result posts MsgEvent 2001, which payCancel turns into a server-side
 * cancel of mOrderId. EventBus registration spans onCreate to onDestroy, and view-touching code
 * needs onCreateView to have set inflate.
 */
package com.talrera.module.game.buildWalls

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.EventTypes
import com.talrera.common.share.core.ShareManager
import com.talrera.module.HuaweiDataCallbackActivity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseCallBack
import com.talrera.module.coin.buycoin.AliPayBean
import com.talrera.module.coin.buycoin.PayResult
import com.talrera.module.coin.buycoin.QueryOrderBean
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean
import com.talrera.module.common.ChargeDialog
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.main.IMainMVP
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.HandlerAlipay
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.view.dialog.EasyDialog
import com.talrera.view.dialog.FixBottomSheetDialogFragment
import com.talrera.voicebroadcast.databinding.WallPayDialogBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

/**
 * 购买弹窗.
 */
class WallPayDialog constructor(
    /**
     * 支付页面 活动号
     */
    private var actId: String = "", private var title: String = "",
    /**
     * 支付页面 总价
     */
    private var totalAmount: Double = 0.0,
    /**
     * 盒子编号,id
     */
    var boxNumber: String = "",
) : FixBottomSheetDialogFragment() {
    var queryNum: Int = 0
    /**
     * Bean balance taken from the coupon response and shown in tvBeanText.
     */
    var myBean: Int = 0

    /**选中的优惠券.*/
    var index = 0
    /**
     * Currently chosen coupon; null means no coupon is applied and the full totalAmount is shown.
     */
    var tagInfo: CouponEntity.CouponsInfo? = null
    /**
     * Coupon id sent with each order request; null orders without a coupon.
     */
    var mCouponId: String? = null
    /**
     * Set from out_trade_no for Alipay and Huawei or from orderNum for WeChat, then read by the
     * order query and by cancelPay; it stays empty until an order is created.
     */
    var mOrderId = ""
    /**
     * Optional host callback; every use checks isInitialized first, so the host may leave it
     * unset.
     */
    lateinit var onPayComplete: OnPayComplete
    /**
     * Assigned in onCreateView; loadCoupons, refreshSelectedCoupon and the timeText setter write
     * to it, so they must run only after the view exists.
     */
    lateinit var inflate: WallPayDialogBinding
    /**
     * Coupons the user may choose from; addAll appends, so a repeated load would add the same
     * coupons again.
     */
    private val coupons = ArrayList<CouponEntity.CouponsInfo>()

    /**
     * Bound to the main looper so the Alipay result, sent from a worker thread, can update the UI;
     * pending messages are cleared in onDestroy.
     */
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // 21 is the same what code passed to HandlerAlipay.payByAli below.
            if (msg.what == 21) {

                // If msg.obj is not a usable map, payResult becomes null, and a null status does
                // not equal "9000", so the else branch below runs.
                val payResult: PayResult? = try {
                    PayResult(msg.obj as Map<String?, String?>)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Only status "9000" leads to the order query; any other status posts MsgEvent
                // 2001, which this dialog receives and turns into payCancel.
                if (TextUtils.equals(payResult?.resultStatus, "9000")) {
                    LogUtil.i("砌墙：支付宝支付成功进行查单", true)
                    // Skips the query when the fragment is no longer attached to an activity.
                    if (isAdded) {
                        (activity as? BaseActivity<*, *>)?.showLoadingProgress()
                        queryPayOrder()
                    }
                } else EventBus.getDefault().post(MsgEvent.obtain(2001))
            } else {
                LogUtil.i("砌墙支付错误！", true)
            }
        }
    }

    /**
     * Asks the server to cancel the order under the given type; a 200 response is only logged,
     * other codes show the server message, and a null response is ignored.
     */
    private fun cancelPay(orderId: String, type: String) {
        App.actRetrofit
            .create<IMainMVP.Model>(IMainMVP.Model::class.java)
            .firstRewardCancelPay(App.myAccount.data.sid, orderId, type)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<*>> {
                override fun onResult(baseEntity: BaseEntity<*>?, id: Int) {
                    if (baseEntity != null) {
                        if (baseEntity.code == 200) {
                            LogUtil.i("刮刮墙活动：取消订单成功-$orderId", true)
                        } else ToastUtil.showToast(context, baseEntity.msg)
                    }
                }
            }))
    }

    /**
     * Fetches unused "wall" coupons for actId, keeps those that fit this price, shows the bean
     * balance and preselects the coupon at index.
     */
    private fun loadCoupons() {
        App.retrofit
            .create<DollService>(DollService::class.java)
            .getCouponNouseList(App.myAccount.data.sid, "wall", actId)
            .enqueue(NetCallback(object :
                BaseCallBack<BaseEntity<CouponEntity>> {
                override fun onResult(baseEntity: BaseEntity<CouponEntity>?, i: Int) {
                    if (baseEntity != null) {
                        if (baseEntity.code == 200) {

                            val appropriateCoupons = APPUtils.getAppropriateCoupon(baseEntity.data.couponList, actId)
                            val temp = mutableListOf<CouponEntity.CouponsInfo>()
                            appropriateCoupons.forEach {
                                // Keeps a coupon only when the price reaches its threshold, e.g.
                                // totalAmount 30.0 keeps condition "20" and drops "50".
                                if (totalAmount >= it.condition.toDouble()) {
                                    temp.add(it)
                                }
                            }
                            coupons.addAll(temp)

                            val data = baseEntity.data
                            myBean = data.beans
                            val string = "金豆  共" + myBean + "，满1000可用"
                            FormatKotlinUtils.formatTextViewStyle(inflate.tvBeanText, string, "#B9BDC3", 13f, false, arrayOf("金豆"))

                            // With no coupon left, the name reads "暂无可用", the recommend label is
                            // hidden and the arrow drawable is removed.
                            if (coupons.isEmpty()) {
                                inflate.tvCouponName.text = "暂无可用"
                                inflate.tvRecommendCoupon.visibility = View.INVISIBLE
                                inflate.tvCouponName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            } else {
                                // index starts at 0, so the first matching coupon is applied
                                // without user action.
                                tagInfo = coupons[index]
                                refreshSelectedCoupon()
                            }

                        } else ToastUtil.showToast(context, baseEntity.msg)
                    }
                }
            }))
    }

    /**
     * payType 10 creates a Huawei order and any other value an Alipay order; the click listeners
     * pass 10 or 2.
     */
    private fun goAliAndHuaweiPay(
        payType: Int,
        actId: String,
        coupon: String?
    ) {
        (activity as? BaseActivity<*, *>)?.showLoadingProgress()
        App.economicRetrofit.create(IMainMVP.Model::class.java).getWallPlaceAliOrder(payType, actId, boxNumber, coupon)
            .enqueue(NetCallback(object : BaseCallBack<AliPayBean> {
                override fun onResult(baseEntity: AliPayBean?, i: Int) {
                    val s = if (payType == 10) "华为" else "支付宝"
                    LogUtil.i("砌墙：获取${s}订单信息", true)
                    (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
                    if (baseEntity != null) {
                        if (baseEntity.code == 200) {
                            // The id is stored before the SDK is launched so that the later query
                            // and cancel refer to this order.
                            mOrderId = baseEntity.data.out_trade_no
                            if (payType == 10) {
                                baseEntity.data.payreq.setOriderId(mOrderId)
                                // Hands the Huawei pay request to HuaweiDataCallbackActivity with
                                // code 8002; success is handled by the HuaweiPaySuccess event
                                // handler below.
                                HuaweiDataCallbackActivity.start(activity, 8002, baseEntity.data.payreq)
                            } else {
                                val orderSign = baseEntity.data.ordersign
                                // The Alipay call runs on its own thread, and its result returns
                                // through payHandler with what 21.
                                object : Thread() {
                                    override fun run() {
                                        // Single quotes in the server's order string are replaced
                                        // with double quotes before it is passed to the SDK.
                                        val ordersign = orderSign.replace("'", "\"")
                                        HandlerAlipay.payByAli(activity, ordersign, payHandler, 21)
                                    }
                                }.start()
                            }

                        } else if (baseEntity.code == 27003) DialogUtils.showTwoBtnSimpleDialog(activity ?: return, null, getString(R.string.hc), "", "联系客服") { easyDialog: EasyDialog, _: Int ->
                            easyDialog.dismissDialog()
                            APPUtils.dealUrl(activity, "app://kefuPage")
                            this@WallPayDialog.dismissAllowingStateLoss()
                        } else ToastUtil.showToast(context, baseEntity.msg)
                    }
                }
            }))
    }

    /**
     * Creates a WeChat order (payType 1) and launches WeChat Pay with it; code 27003 shows the
     * same contact-support prompt as the Alipay path.
     */
    private fun goWxPay(payType: Int, actId: String, couponId: String?) {
        (activity as? BaseActivity<*, *>)?.showLoadingProgress()
        App.economicRetrofit
            .create<IMainMVP.Model>(IMainMVP.Model::class.java)
            .getWallPlaceWxOrder(payType, actId, boxNumber, couponId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<WeiXinPayInfoBean.Data>> {
                override fun onResult(baseEntity: BaseEntity<WeiXinPayInfoBean.Data>?, i: Int) {
                    (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()

                    if (baseEntity != null) {
                        if (baseEntity.code == 200) {
                            LogUtil.i("砌墙：获取微信订单信息", true)
                            launchWxPay(baseEntity.data)
                        } else if (baseEntity.code == 27003) DialogUtils.showTwoBtnSimpleDialog(activity ?: return, null, getString(R.string.hc), "", "联系客服") { easyDialog: EasyDialog, _: Int ->
                            easyDialog.dismissDialog()
                            APPUtils.dealUrl(activity, "app://kefuPage")
                            this@WallPayDialog.dismissAllowingStateLoss()
                        } else ToastUtil.showToast(context, baseEntity.msg)
                    }
                }
            }))
    }

    /**
     * Each assignment copies the text into inflate.time, so setting it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    var timeText: String by Delegates.observable("(59s)") { _, _, _ ->
        inflate.time.text = timeText
    }

    companion object {
        /**
         * 购买
         */
        @JvmStatic
        fun newInstance(actId: String, title: String, totalAmount: Double, boxNumber: String): WallPayDialog {
            // The values are held in the constructor properties and kept in the arguments Bundle too.
            val arguments = Bundle()
            // The same values go into arguments so that onCreate can restore them when the system
            // recreates the fragment with the default constructor values.
            arguments.putString("actId", actId)
            arguments.putString("title", title)
            arguments.putDouble("totalAmount", totalAmount)
            arguments.putString("boxNumber", boxNumber)
            val fragment = WallPayDialog(actId, title, totalAmount, boxNumber)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Arguments override the constructor values; each stored value falls back to the
            // current field when a key is absent.
            actId = getString("actId", actId); title = getString("title", title)
            totalAmount = getDouble("totalAmount", totalAmount); boxNumber = getString("boxNumber", boxNumber)
        }
        setStyle(STYLE_NO_TITLE, R.style.g6)
        backgroundDimEnabled = true
        // Registration enables the onEventMainThread handlers; it is balanced by unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflate = WallPayDialogBinding.inflate(inflater)
        return inflate.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops an Alipay result still queued for this dialog so that it is not handled after
        // destruction.
        payHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host hears about the dismissal before the fragment's own dismiss handling runs.
        if (::onPayComplete.isInitialized) onPayComplete.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    /**
     * WeChat success notice; the order is confirmed with the server before success is reported.
     */
    fun onEventMainThread(weiXinPaySuccess: EventTypes.WeiXinPaySuccess?) {
        /*微信支付成功通知.*/
        ToastUtil.showToast(activity, "支付成功")
        LogUtil.i("砌墙：微信支付成功，进行查单", true)
        if (isAdded) {
            (activity as? BaseActivity<*, *>)?.showLoadingProgress()
            queryPayOrder()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = inflate
        binding.tvOrderName.text = this.title
        binding.tvAmout.setCustomizeText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(totalAmount)))

        binding.boxNum.text = this.boxNumber

        // Huawei builds show only the Huawei option; other builds show only Alipay and WeChat.
        if (APPUtils.isHuaweiUnon) {
            binding.llHuawei.visibility = View.VISIBLE
            binding.llAlipay.visibility = View.GONE
            binding.llWxpay.visibility = View.GONE

            binding.llHuawei.setOnClickListener {
                // Disables the button for 2000 ms so a quick second tap cannot create a second
                // order.
                it.isEnabled = false
                it.postDelayed({ resetViewEnabled(it) }, 2000)
                LogUtil.i("砌墙：使用华为支付", true)
                goAliAndHuaweiPay(10, actId, mCouponId)
            }
        } else {
            binding.llAlipay.setOnClickListener {
                LogUtil.i("砌墙：使用支付宝支付", true)
                goAliAndHuaweiPay(2, actId, mCouponId)
            }
            binding.llWxpay.setOnClickListener {
                LogUtil.i("砌墙：使用微信支付", true)
                goWxPay(1, actId, mCouponId)
            }
        }

        binding.llCoupon.setOnClickListener {
            // Without usable coupons, the picker does not open.
            if (coupons.isEmpty()) return@setOnClickListener
            val newInstance = ChargeDialog.newInstance(coupons, index, 0)
            newInstance.setConfirmListener { _: View ->
                tagInfo = newInstance.getTagInfo()
                // A null pick clears the coupon id and restores the full price;
                // refreshSelectedCoupon then does nothing, because tagInfo is null.
                if (tagInfo == null) {
                    inflate.tvCouponName.text = "不使用优惠券"
                    mCouponId = null
                    binding.tvAmout.setCustomizeText(getString(R.string.mt, FormatUtils.getTwoDecimal(totalAmount)))
                }
                index = newInstance.getIndex()
                // The recommend label is shown only while the first coupon in the list is
                // selected.
                if (index == 0) inflate.tvRecommendCoupon.visibility = View.VISIBLE
                else inflate.tvRecommendCoupon.visibility = View.INVISIBLE
                refreshSelectedCoupon()
            }.show(childFragmentManager, "ChargeDialog")
        }

        // These calls write into the binding, so they run after the view is created.
        loadCoupons()
        loadFreeShippingConfig()
    }

    /**
     * Cancels mOrderId on the server and tells the host; queryErrorCode passes false to skip the
     * "支付取消" toast.
     */
    fun payCancel(toast: Boolean = true) {
        if (toast) ToastUtil.showToast(activity, "支付取消")
        cancelPay(mOrderId, "wall")
        if (::onPayComplete.isInitialized) onPayComplete.cancel()
    }

    fun paySuccess(orderId: String) {
        if (::onPayComplete.isInitialized) onPayComplete.success(orderId)
    }

    fun onEventMainThread(huaweiPaySuccess: EventTypes.HuaweiPaySuccess?) {
        ToastUtil.showToast(activity, "支付成功")
        LogUtil.i("砌墙：华为支付成功，进行查单", true)
        if (isAdded) {
            (activity as? BaseActivity<*, *>)?.showLoadingProgress()
            queryPayOrder()
        }
    }

    /**
     * 2001 is the code payHandler posts for a failed or unparsable Alipay result.
     */
    fun onEventMainThread(msgEvent: MsgEvent?) {
        when (msgEvent?.what) {
            2001 -> {
                payCancel()
            }
        }
    }

    private fun loadFreeShippingConfig() {
        APPUtils.freeShippingConfig(activity, inflate.tv22)
    }


    /**
     * 优惠券选中逻辑.
     */
    private fun refreshSelectedCoupon() {
        // Price after discount is totalAmount minus extra, clamped at zero, e.g. 30.0 with extra
        // 10 shows 20.00, and with extra 50 it shows 0.00.
        tagInfo?.run {
            mCouponId = this.couponId
            val couponDesc = "id=${this.couponId},满${this.condition}减${extra},${this.type}"
            val fInfo = String.format("选中：%s", couponDesc)
            LogUtil.i(fInfo, true)
            inflate.tvCouponName.text = "-$extra"
            var payAmount = totalAmount - extra.toDouble()
            if (payAmount < 0) payAmount = 0.0
            inflate.tvAmout.setCustomizeText(getString(R.string.mt, FormatUtils.getTwoDecimal(payAmount)))
        }
    }

    private fun resetViewEnabled(view: View) {
        view.setEnabled(true)
    }

    private fun launchWxPay(data: WeiXinPayInfoBean.Data) {
        // The app id comes from the "wechat" share config and is used both to create the API and
        // to fill the request.
        val config = ShareManager.getInstance().getConfig("wechat")
        /*拉起微信支付.*/
        val mWxApi = WXAPIFactory.createWXAPI(activity, config.appid)
        println("---mWxApi-->>" + config.appid)
        if (mWxApi != null) {
            val request = PayReq()
            request.appId = config.appid
            request.partnerId = data.partnerid
            // The WeChat order number becomes mOrderId so that the query and cancel use it.
            mOrderId = data.orderNum
            request.prepayId = data.prepayid
            request.packageValue = data.packageValue
            request.nonceStr = data.noncestr
            request.timeStamp = data.timestamp
            request.sign = data.sign
            mWxApi.sendReq(request)
        }
    }

    /**
     * 查单.
     */
    private fun queryPayOrder() {
        // Confirms mOrderId with the server (type 203); on success it resets queryNum, reports the
        // order id to the host and closes the sheet.
        APPUtils.queryOrder(mOrderId, 203, inflate.llAlipay, object : APPUtils.QueryOrderListener {
            override fun queryFail(msg: String?) {
                (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
                ToastUtil.showToast(activity, msg)
            }

            override fun querySuccess(queryOrderBean: QueryOrderBean?) {
                LogUtil.i("砌墙：" + mOrderId + "查单成功！！！", true)
                ToastUtil.showToast(App.app, "支付成功")
                // this here is the anonymous listener, so simpleName is the listener's class name,
                // not WallPayDialog.
                val fInfo = String.format("统计-订单：刮刮墙-%s,支付完成", this::class.java.simpleName)
                LogUtil.i(fInfo, true)
                APPUtils.advertisingOrderStatistics(mOrderId) //广告统计

                queryNum = 0
                paySuccess(mOrderId)
                (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
                dismissAllowingStateLoss()
            }

            override fun queryErrorCode(code: Int, msg: String) {
                (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
                // The prompt is shown on the activity, and the lines below dismiss the sheet at
                // once; tapping "好的" later cancels the order without a toast.
                DialogUtils.showTwoBtnSimpleDialog(activity, "购买提醒", msg, "", "好的") { Dialog, _ ->
                    Dialog.dismissDialog()
                    dismissAllowingStateLoss()
                    payCancel(false)
                }

                (activity as? BaseActivity<*, *>)?.dismissLoadingProgress()
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * 支付完成回调.
     */
    interface OnPayComplete {
        /**
         * dialog消失.
         */
        fun onDismiss(dialog: DialogInterface)

        /**
         * Called from payCancel after the server cancel request is sent.
         */
        fun cancel()
        /**
         * Receives the order id once the server query confirms payment.
         */
        fun success(orderId: String)
    }
}
