/*
 * Shows a bottom-sheet checkout for one activity id and amount, with an optional coupon, and pays
 * through Huawei, Alipay or WeChat. The host creates it with newInstance, then calls setCouponList
 * and setPayCompleteListener before showing it. A pay button sends an order request carrying a
 * type code, the activity id and the selected coupon id, and the reply starts the matching payment
 * SDK. Results come back on two routes: Alipay through handler message 21, and WeChat, Huawei and
 * cancellation through EventBus events. A reported success runs queryOrder on the shared mOrderId,
 * and only a confirmed query notifies the listener and closes the dialog.
 */
package com.talrera.module.game

import android.annotation.SuppressLint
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
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.FormatUtils
import com.talrera.util.HandlerAlipay
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.view.dialog.EasyDialog
import com.talrera.view.dialog.FixBottomSheetDialogFragment
import com.talrera.voicebroadcast.databinding.TurntablePayDialogBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

class TurntablePayDialog constructor(private var actId:String = "",
                                                   private var title: String = "",
                                                   private var acount: String = "",
                                                   ) : FixBottomSheetDialogFragment() {

    /**
     * Holds the order id of the latest order. The Alipay and Huawei paths fill it from
     * out_trade_no, and launchWxPay fills it from orderNum. queryOrder reads it, so it stays empty
     * until an order reply arrives.
     */
    var mOrderId = ""
    var queryNum = 0

    private var couponList:List<CouponEntity.CouponsInfo>? = null
    private var selectedCoupon: CouponEntity.CouponsInfo? = null
    /**
     * Preselection index handed to ChargeDialog. It starts at 0 to match the first coupon, which
     * onViewCreated picks automatically.
     */
    private var selectedCouponIndex = 0

    private var binding: TurntablePayDialogBinding? = null
    lateinit var onPayComplete: OnPayComplete

    companion object {
        @JvmStatic
        fun newInstance(actId:String,title: String,acount: String): TurntablePayDialog {
            val args = Bundle()
            args.putString("actId", actId)
            args.putString("title", title)
            args.putString("acount", acount)
            val fragment = TurntablePayDialog(actId,title,acount)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values from arguments replace the constructor values, and the elvis keeps the
        // constructor value when there are no arguments.
        actId = arguments?.getString("actId", actId) ?: actId
        title = arguments?.getString("title", title) ?: title
        acount = arguments?.getString("acount", acount) ?: acount
        setStyle(STYLE_NO_TITLE, R.style.g6)
        backgroundDimEnabled = true
        // The onEventMainThread methods below only get events while registered, which runs from
        // here until onDestroy unregisters.
        EventBus.getDefault().register(this)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = TurntablePayDialogBinding.inflate(inflater)
        return binding?.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending Alipay result message, so the handler does not call queryOrder or post
        // a cancel after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coupon list and the pay listener are set only by the host after newInstance; a
        // dialog the system recreates has neither, so it closes itself.
        if (!this::onPayComplete.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding?.apply {
            // Starts with the full amount shown. updateAmountText replaces it when a coupon is
            // preselected.
            tvAmout.setCustomizeText(App.mContext.getString(R.string.mt,FormatUtils.getTwoDecimal(acount.toDouble())))
            tvOrderName.text = title
            tvCouponName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            if(!couponList.isNullOrEmpty()){
                tvCouponTip.text = "已选推荐优惠券"
                // The first coupon is picked automatically, which is why the tip reads as a
                // recommended selection.
                selectedCoupon = couponList!![0]
                tvCouponName.text = App.mContext.getString(R.string.mt,selectedCoupon?.extra)
                // The arrow drawable only appears when there is more than one coupon. The picker
                // click listener is still set when there is exactly one.
                if(couponList!!.size > 1){
                    tvCouponName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.b23,0)
                }
                // For example, acount "30" with a coupon extra of "5" shows 25.00.
                updateAmountText()
                llCoupon.setOnClickListener{
                    showChargeDialog(this@TurntablePayDialog,binding!!,it)
                }
            }else{
                tvCouponName.text = "无可用优惠券"
                tvCouponTip.visibility = View.GONE
            }
            // 是否华为支付
            if (APPUtils.isHuaweiUnon) {
                llHuawei.setOnClickListener { onHuaweiClick(this@TurntablePayDialog,it) }
                llHuawei.visibility = View.VISIBLE
                llAlipay.visibility = View.GONE
                llWxpay.visibility = View.GONE
            } else {
                llHuawei.visibility = View.GONE
                llAlipay.visibility = View.VISIBLE
                llWxpay.visibility = View.VISIBLE

                llAlipay.setOnClickListener { onAlipayClick(this@TurntablePayDialog,it) }
                llWxpay.setOnClickListener { onWxpayClick(this@TurntablePayDialog,it) }
            }
            updateFreeShippingHint()

        }
    }

    @SuppressLint("CheckResult")
    fun payCancel() {
        ToastUtil.showToast(activity, "支付取消")
        if (this::onPayComplete.isInitialized) {
            onPayComplete.cancel()
        }
    }

    fun paySuccess(orderId: String) {
        if (this::onPayComplete.isInitialized) {
            onPayComplete.success(orderId)
        }
    }


    interface OnPayComplete {
        fun success(orderId: String)
        fun cancel()
    }

    /**
     * WeChat reports success here. isAdded guards against an event that arrives after the dialog
     * was detached, and the server is still queried before success counts.
     */
    fun onEventMainThread(success: EventTypes.WeiXinPaySuccess?) {
        ToastUtil.showToast(activity, "支付成功")
        LogUtil.i("转盘：微信支付成功，进行查单", true)
        if (isAdded) {
            if (activity is BaseActivity<*, *>) {
                (activity as BaseActivity<*, *>?)!!.showLoadingProgress()
            }
            queryOrder()
        }
    }

    /**
     * The Huawei path confirms the same way as WeChat, with a query before anything counts as
     * paid.
     */
    fun onEventMainThread(success: EventTypes.HuaweiPaySuccess?) {
        ToastUtil.showToast(activity, "支付成功")
        LogUtil.i("转盘：华为支付成功，进行查单", true)
        if (isAdded) {
            if (activity is BaseActivity<*, *>) {
                (activity as BaseActivity<*, *>?)!!.showLoadingProgress()
            }
            queryOrder()
        }
    }

    @SuppressLint("CheckResult")
    fun onEventMainThread(msgEvent: MsgEvent?) {
        if (msgEvent == null) {
            return
        }
        when (msgEvent.what) {
            2001 -> payCancel()
        }
    }

    fun setCouponList(list: List<CouponEntity.CouponsInfo>) {
        couponList = list
    }

    fun setPayCompleteListener(callBack: OnPayComplete) {
        onPayComplete = callBack
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("CheckResult")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                21 -> {
                    // If msg.obj cannot be wrapped as a string map, payResult becomes null, and
                    // the code treats the payment as not successful.
                    val payResult: PayResult? = try {
                        val obj = msg.obj
                        PayResult(obj as Map<String?, String?>)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // Only resultStatus "9000" leads to a query. Any other status, or a null
                    // result, posts MsgEvent 2001, which this dialog's own subscriber turns into
                    // payCancel.
                    if (TextUtils.equals(payResult?.resultStatus, "9000")) {
                        LogUtil.i("转盘：支付宝支付成功进行查单", true)
                        if (isAdded) {
                            if (activity is BaseActivity<*, *>) {
                                (activity as BaseActivity<*, *>?)!!.showLoadingProgress()
                            }
                            queryOrder()
                        }
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(2001))
                    }
                }
                else -> LogUtil.i("转盘支付错误！", true)

            }
        }
    }

    // 支付宝支付
    private fun startAlipayOrder(type: Int, value: String) {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>?)!!.showLoadingProgress()
        }

        val model = App.economicRetrofit.create(IMainMVP.Model::class.java)
        model.getTurntablePlaceAliOrder(type, value, selectedCoupon?.couponId)
            .enqueue(NetCallback(object : BaseCallBack<AliPayBean> {
                override fun onResult(aliPayBean: AliPayBean?, status: Int) {
                    LogUtil.i("转盘：获取支付宝订单信息", true)
                    if (activity is BaseActivity<*, *>) {
                        (activity as BaseActivity<*, *>?)!!.dismissLoadingProgress()
                    }
                    if (aliPayBean != null) {
                        if (aliPayBean.code == 200) {
                            val ordersign: String = aliPayBean.data.ordersign
                            mOrderId = aliPayBean.data.out_trade_no
                            // The payment call runs on a new thread, and its result reaches the
                            // main thread only through handler message 21.
                            object : Thread() {
                                override fun run() {
                                    // Single quotes in the signed order string are turned into
                                    // double quotes before it is handed to HandlerAlipay.
                                    val orderInfo = ordersign.replace("'", "\"")
                                    HandlerAlipay.payByAli(activity, orderInfo, handler, 21)
                                }
                            }.start()
                        } else if (aliPayBean.code == 27003) {
                            // If the fragment is no longer attached, `activity ?: return` leaves
                            // onResult without showing the prompt.
                            DialogUtils.showTwoBtnSimpleDialog(activity ?: return, null, getString(R.string.hc),
                                "", "联系客服") { dialog, which -> dismissAndContactService(this@TurntablePayDialog, dialog, which) }
                        } else {
                            ToastUtil.showToast(context, aliPayBean.msg)
                        }
                    }
                }
            }))
    }

    // 华为支付
    private fun startHuaweiOrder(type: Int, value: String) {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>?)!!.showLoadingProgress()
        }

        val model = App.economicRetrofit.create(IMainMVP.Model::class.java)
        model.getTurntablePlaceAliOrder(type, value, selectedCoupon?.couponId)
            .enqueue(NetCallback(object : BaseCallBack<AliPayBean> {
                override fun onResult(aliPayBean: AliPayBean?, status: Int) {
                    LogUtil.i("转盘：获取华为订单信息", true)
                    if (activity is BaseActivity<*, *>) {
                        (activity as BaseActivity<*, *>?)!!.dismissLoadingProgress()
                    }
                    if (aliPayBean != null) {
                        if (aliPayBean.code == 200) {
                            mOrderId = aliPayBean.data.out_trade_no
                            aliPayBean.data.payreq.oriderId = mOrderId
                            HuaweiDataCallbackActivity.start(activity, 8002, aliPayBean.data.payreq)
                        } else if (aliPayBean.code == 27003) {
                            DialogUtils.showTwoBtnSimpleDialog(activity ?: return, null, getString(R.string.hc),
                                "", "联系客服") { dialog, which -> dismissAndContactService(this@TurntablePayDialog, dialog, which) }
                        } else {
                            ToastUtil.showToast(context, aliPayBean.msg)
                        }
                    }
                }
            }))
    }

    // 微信支付
    private fun startWxOrder(type: Int, value: String) {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>?)!!.showLoadingProgress()
        }
        val model = App.economicRetrofit.create(IMainMVP.Model::class.java)
        model.getTurntablePlaceWxOrder(type, value, selectedCoupon?.couponId)
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<WeiXinPayInfoBean.Data>> {
                override fun onResult(dataBaseEntity: BaseEntity<WeiXinPayInfoBean.Data>?, status: Int) {
                    if (activity is BaseActivity<*, *>) {
                        (activity as BaseActivity<*, *>?)!!.dismissLoadingProgress()
                    }
                    if (dataBaseEntity != null) {
                        if (dataBaseEntity.code == 200) {
                            LogUtil.i("转盘：获取微信订单信息", true)
                            launchWxPay(dataBaseEntity.data)
                        } else if (dataBaseEntity.code == 27003) {
                            DialogUtils.showTwoBtnSimpleDialog(activity ?: return, null, getString(R.string.hc),
                                "", "联系客服") { dialog, which -> dismissAndContactService(this@TurntablePayDialog, dialog, which) }
                        } else {
                            ToastUtil.showToast(context, dataBaseEntity.msg)
                        }
                    }
                }
            }))
    }

    /**
     * Requires selectedCoupon to be non-null. Only the displayed amount changes here, since the
     * order requests send just the coupon id. For example, acount 10 with extra 12 gives need -2,
     * which shows 0.01.
     */
    private fun updateAmountText(){
        binding?.apply {
            val need = acount.toDouble()-selectedCoupon!!.extra.toDouble()
            if(need <= 0.0){
                tvAmout.setCustomizeText(App.mContext.getString(R.string.mt,FormatUtils.getTwoDecimal(0.01)))
            }else{
                tvAmout.setCustomizeText(App.mContext.getString(R.string.mt,FormatUtils.getTwoDecimal(need)))
            }
        }
    }

    /**
     * On confirm, ChargeDialog's tagInfo and index become the new selection. A null tagInfo means
     * no coupon, which shows the "no coupon" text and the full amount. Either way the recommended
     * tip is hidden.
     */
    private fun showChargeDialog(dialog: TurntablePayDialog,binding: TurntablePayDialogBinding,view:View){
        val chargeDialog = ChargeDialog.newInstance(couponList, selectedCouponIndex, 0)
        chargeDialog.setConfirmListener {
            dialog.selectedCoupon = chargeDialog.tagInfo
            dialog.selectedCouponIndex = chargeDialog.index
            binding.tvCouponTip.visibility = View.GONE
            if(dialog.selectedCoupon != null){
                binding.tvCouponName.text =  App.mContext.getString(R.string.mt,dialog.selectedCoupon!!.extra)
                dialog.updateAmountText()
            }else{
                binding.tvCouponName.text = "不使用优惠券"
                binding.tvAmout.setCustomizeText(App.mContext.getString(R.string.mt,FormatUtils.getTwoDecimal(dialog.acount.toDouble())))
            }
        }.show(dialog.childFragmentManager,"ChargeDialog")
    }

    /**
     * Disables the Huawei button for 2000 ms so repeated taps within that window do not start
     * extra orders. enableView turns it back on.
     */
    private fun onHuaweiClick(dialog: TurntablePayDialog, view: View){
        view.isEnabled = false
        view.postDelayed({
            enableView(view)
        },2000)
        LogUtil.i("转盘：使用华为支付", true)
        dialog.startHuaweiOrder(10, dialog.actId)
    }

    /**
     * Logs the choice and starts an Alipay order with type 2 for this activity.
     */
    private fun onAlipayClick(dialog: TurntablePayDialog, view: View){
        LogUtil.i("转盘：使用支付宝支付", true)
        dialog.startAlipayOrder(2, dialog.actId)
    }

    /**
     * Logs the choice and starts a WeChat order with type 1 for this activity.
     */
    private fun onWxpayClick(dialog: TurntablePayDialog, view: View){
        LogUtil.i("转盘：使用微信支付", true)
        dialog.startWxOrder(1, dialog.actId)
    }

    /**
     * Nothing happens if the view binding is gone, for example after onDestroyView. The llAlipay
     * view is only passed through to APPUtils.queryOrder.
     */
    private fun queryOrder(){
        val view = binding?.llAlipay
        if(view != null){
            APPUtils.queryOrder(mOrderId, -100, view, object : APPUtils.QueryOrderListener{
                // An error code or a failure hides the loading indicator. Only a failure also
                // shows its message, and neither notifies the listener nor closes the dialog.
                override fun queryErrorCode(errorCode: Int, msg: String) {
                    if (activity is BaseActivity<*, *>) {
                        (activity as BaseActivity<*, *>?)!!.dismissLoadingProgress()
                    }
                }

                override fun queryFail(msg: String?) {
                    if (activity is BaseActivity<*, *>) {
                        (activity as BaseActivity<*, *>?)!!.dismissLoadingProgress()
                    }
                    ToastUtil.showToast(activity, msg)
                }

                // On a confirmed query this reports the ad order, resets queryNum, calls the
                // listener's success with mOrderId, hides loading and dismisses the dialog.
                override fun querySuccess(alipayOrderBean: QueryOrderBean?) {
                    LogUtil.i("转盘：$mOrderId" + "查单成功！！！", true)
                    ToastUtil.showToast(App.app, "支付成功，快去抽一个吧~")
                    LogUtil.i(String.format("统计-订单：转转星球-%s,支付完成", javaClass.simpleName), true)
                    // 上报广告订单
                    APPUtils.advertisingOrderStatistics(mOrderId)
                    queryNum = 0
                    paySuccess(mOrderId)
                    if (activity is BaseActivity<*, *>) {
                        (activity as BaseActivity<*, *>?)!!.dismissLoadingProgress()
                    }
                    dismissAllowingStateLoss()
                }
            })
        }

    }

    /**
     * Takes the app id from the "wechat" share config and copies the server's prepay fields into a
     * PayReq. Sending the request hands control to WeChat.
     */
    private fun launchWxPay(data: WeiXinPayInfoBean.Data){
        val shareCofig = ShareManager.getInstance().getConfig("wechat")
        val iwxapi = WXAPIFactory.createWXAPI(activity, shareCofig.appid)
        println("---mWxApi-->>" + shareCofig.appid)
        if (iwxapi != null) {
            val request = PayReq()
            request.appId = shareCofig.appid
            request.partnerId = data.partnerid
            // This is the only place the WeChat path sets mOrderId, so a later WeiXinPaySuccess
            // event queries this order.
            mOrderId = data.orderNum
            request.prepayId = data.prepayid
            request.packageValue = data.packageValue
            request.nonceStr = data.noncestr
            request.timeStamp = data.timestamp
            request.sign = data.sign
            iwxapi.sendReq(request)
        }
    }

    /**
     * Closes the prompt, opens the customer-service page through the app URL, and then closes the
     * payment dialog too.
     */
    private fun dismissAndContactService(dialog: TurntablePayDialog, dialog1:EasyDialog, which: Int){
        dialog1.dismissDialog()
        APPUtils.dealUrl(dialog.activity, "app://kefuPage")
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Fills tv22 through APPUtils.freeShippingConfig. It runs once, after the pay options are set
     * up.
     */
    private fun updateFreeShippingHint(){
        APPUtils.freeShippingConfig(activity,binding?.tv22)
    }

    /**
     * Called 2000 ms after onHuaweiClick disables the button.
     */
    private fun enableView(view: View){
        view.isEnabled = true
    }
}
