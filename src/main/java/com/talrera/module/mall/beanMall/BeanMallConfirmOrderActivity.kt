/*
 * Shows a confirmation screen for one bean-mall item passed in through start, totals its bean and
 * fen price, and sends the order down a payment path when the pay button is tapped. initData must
 * run first, because it fills info, list and the totals that onClick, the network callbacks and
 * the result query all read. Priced items go to payByAliPay or payByWeChat, while bean-only items
 * go through payByWeChat with mode "0" and finish as soon as the request succeeds. Alipay results
 * come back on the main-looper handler and WeChat results as an EventBus event, and both paths end
 * in queryPayResult, which needs mOrderId from the earlier request.
 */
package com.talrera.module.mall.beanMall

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.BeanMallDetailsEntity
import com.talrera.bean.EventTypes
import com.talrera.bean.WelfareWxNumber
import com.talrera.common.share.core.ShareManager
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
import com.talrera.net.NetCallback
import com.talrera.net.ServerApi
import com.talrera.service.LogService
import com.talrera.util.APPUtils
import com.talrera.util.DialogUtils
import com.talrera.util.FormatUtils
import com.talrera.util.HandlerAlipay
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.view.RMBTextView
import com.talrera.view.dialog.EasyDialog
import com.talrera.voicebroadcast.databinding.ActivityBeanMallConfirmOrderBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.greenrobot.event.EventBus

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class BeanMallConfirmOrderActivity : BaseKotlinActivity<ActivityBeanMallConfirmOrderBinding>(), View.OnClickListener {

    /**
     * Filled in initData from the "info" extra. Reading it earlier, for example from a click or a
     * callback, throws because it is lateinit.
     */
    lateinit var info: BeanMallDetailsEntity
    /**
     * Set from out_trade_no in the Alipay response or from orderNum in weiXinPay. A WeChat success
     * event that arrives before either has run throws on access.
     */
    lateinit var mOrderId: String
    /**
     * Holds only info. It is a list because both the adapter and the totals loop iterate over it.
     */
    var list = ArrayList<BeanMallDetailsEntity>()

    /**
     * rmbTotal is in fen and is divided by 100.0 for display, while beanTotal is a bean count.
     * Both are sums of unit price times count.
     */
    var rmbTotal = 0
    var beanTotal = 0

    companion object {

        @JvmStatic
        fun start(context: Context, bean: BeanMallDetailsEntity) {
            val intent = Intent(context, BeanMallConfirmOrderActivity::class.java)
            intent.putExtra("info", bean)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): Int {
        return R.layout.br
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Without a binding no listeners are attached and no fields are filled.
        val binding = viewBinding ?: return
        binding.titleBar.title = "确认订单"
        binding.llWx.setOnClickListener(this)
        binding.llAlipay.setOnClickListener(this)
        binding.payimmediately.setOnClickListener(this)
        binding.payimmediately.isSelected = true
        // The cast throws if the extra is missing or has another type.
        info = intent.getSerializableExtra("info") as BeanMallDetailsEntity
        list.add(info)
        rmbTotal = 0
        beanTotal = 0
        // Example: fenRmb 1990, beans 100 and count 2 give rmbTotal 3980 (39.8 yuan) and beanTotal
        // 200.
        for (entity in list) {
            rmbTotal += entity.fenRmb * entity.count
            beanTotal += entity.beans * entity.count
        }
        // With no money due, the payment-method row is hidden and only the bean total is shown,
        // with the bean word styled. Otherwise both amounts are shown, and the yuan value (3980 /
        // 100.0 = 39.8) goes through getTwoDecimal.
        if (rmbTotal <= 0) {
            binding.llWxOrAlipay.visibility = View.GONE
            val msg = getString(R.string.br, beanTotal.toString())
            FormatUtils.formatTextViewStyle(binding.totalMoney, msg, "#0E0F12", 14f, "金豆")
        } else {
            val msg = getString(R.string.bs, beanTotal.toString(), FormatUtils.getTwoDecimal((rmbTotal / 100.0)))
            FormatUtils.formatTextViewStyle(binding.totalMoney, msg, "#0E0F12", 14f, "金豆+","元")
        }
        // Each row prices its own item from that item's fenRmb and beans, not from the totals, and
        // styles the numeric parts.
        val adapter =
            object : BaseQuickAdapter<BeanMallDetailsEntity, BaseViewHolder>(R.layout.ew, list) {

                @SuppressLint("SetTextI18n")
                override fun convert(holder: BaseViewHolder?, item: BeanMallDetailsEntity?) {
                    val price = holder?.getView<RMBTextView>(R.id.adx)
                    val image = holder?.getView<ImageView>(R.id.ah4)
                    val name = holder?.getView<TextView>(R.id.af4)
                    val count = holder?.getView<TextView>(R.id.afk)
                    val format = holder?.getView<TextView>(R.id.agf)
                    item?.let {
                        name?.text = item.goodsName
                        ImageUtil.loadImg(image, item.coverPic)
                        format?.text = item.format
                        count?.text = "x ${item.count}"
                        // Uses the same zero threshold as the total, so a bean-only row shows no
                        // money amount.
                        if (item.fenRmb <= 0) {
                            val amount = getString(R.string.br, item.beans.toString())
                            FormatUtils.formatTextViewStyle(price, amount, "#FF6198", 18f, item.beans.toString())
                        } else {
                            val amount = getString(R.string.bs, item.beans.toString(), FormatUtils.getTwoDecimal((item.fenRmb / 100.0)))
                            FormatUtils.formatTextViewStyle(price, amount, "#FF6198", 18f, item.beans.toString(), FormatUtils.getTwoDecimal((item.fenRmb / 100.0)))
                        }
                    }
                }
            }

        binding.rvData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvData.adapter = adapter
        if (rmbTotal > 0) {
            binding.payimmediately.text = "立即支付"
        } else {
            binding.payimmediately.text = "立即兑换"
        }
        // On isHuaweiUnon both payment choices are hidden, and onClick sends priced orders to
        // payByAliPay with type "10" without checking any box.
        if (APPUtils.isHuaweiUnon) {
            binding.llWx.visibility = View.GONE
            binding.llAlipay.visibility = View.GONE
        } else {
            binding.llWx.visibility = View.VISIBLE
            binding.llAlipay.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        val vb = viewBinding ?: return
        when (view?.id) {
            // The two rows act as a radio pair: checking one box always unchecks the other.
            R.id.aca -> {
                vb.checkboxNormalWechatpay.isChecked = true
                vb.checkboxNormalAlipay.isChecked = false
            }

            R.id.a9d -> {
                vb.checkboxNormalWechatpay.isChecked = false
                vb.checkboxNormalAlipay.isChecked = true
            }

            R.id.agr -> {
                // The button is disabled for 3 seconds to absorb repeat taps. The re-enable is
                // scheduled before any check, so it also runs after the early return below.
                view.isEnabled = false
                view.postDelayed({
                    enableView(view)
                }, 3000L)
                // The branch follows info.fenRmb rather than rmbTotal. With a single item of
                // positive count, the two have the same sign.
                if (info.fenRmb > 0) {
                    if (APPUtils.isHuaweiUnon) {
                        payByAliPay(info.id.toString(), info.count.toString(), "10")
                    } else {
                        // If neither box is checked, a toast is shown and nothing is requested.
                        if (!vb.checkboxNormalWechatpay.isChecked && !vb.checkboxNormalAlipay.isChecked) {
                            ToastUtil.showToast(this, "请选择支付方式")
                            return
                        }
                        if (vb.checkboxNormalAlipay.isChecked) {
                            payByAliPay(info.id.toString(), info.count.toString(), "2")
                        } else {
                            payByWeChat(info.id.toString(), info.count.toString(), "1")
                        }
                    }
                } else {
                    // Bean-only redemption uses the WeChat endpoint. Mode "0" makes payByWeChat
                    // treat success as a finished exchange.
                    payByWeChat(info.id.toString(), info.count.toString(), "0")
                }
            }
        }
    }

    /**
     * Shows loading, and the callback dismisses it in every case. On code 200 the order number is
     * stored, and then either the payreq, tagged with that number, is handed to
     * HuaweiDataCallbackActivity with 8002, or the Alipay SDK is started. A null entity only
     * dismisses the loading.
     */
    private fun payByAliPay(id: String, count: String, payType: String) {
        showLoadingProgress()
        App.economicRetrofit.create(ServerApi::class.java).beanMallPayAliPay(App.myAccount.data.sid, id, count, payType).enqueue(
            NetCallback(object : BaseCallBack<AliPayBean> {
                override fun onResult(entity: AliPayBean?, code: Int) {
                    dismissLoadingProgress()
                    entity?.also {
                        if (it.code == 200) {
                            mOrderId = entity.data.out_trade_no
                            if (APPUtils.isHuaweiUnon) {
                                entity.data.payreq.oriderId = mOrderId
                                HuaweiDataCallbackActivity.start(this@BeanMallConfirmOrderActivity, 8002, entity.data.payreq)
                            } else {
                                val orderaliInfo = entity.data.ordersign
                                // payByAli runs on its own thread, off the main thread, and
                                // reports back to handler as message 21.
                                val payThread: Thread = object : Thread() {
                                    override fun run() {
                                        // Single quotes are turned into double quotes, so
                                        // {'a':'b'} becomes {"a":"b"}.
                                        val orderInfo = orderaliInfo.replace("'", "\"")
                                        HandlerAlipay.payByAli(this@BeanMallConfirmOrderActivity, orderInfo, handler, 21)
                                    }
                                }
                                payThread.start()
                            }
                        } else {
                            ToastUtil.showToast(this@BeanMallConfirmOrderActivity, entity.msg)
                        }
                    }
                }
            })
        )
    }

    /**
     * The request always sends the literal "1" as its last argument, whatever payMode is. payMode
     * only decides what happens locally on success: "1" starts the WeChat SDK, and any other value
     * shows the exchange result and finishes.
     */
    private fun payByWeChat(id: String, count: String, payMode: String) {
        showLoadingProgress()
        App.economicRetrofit.create(ServerApi::class.java).beanMallPayWeChatPay(App.myAccount.data.sid, id, count, "1").enqueue(
            NetCallback(object : BaseCallBack<BaseEntity<WeiXinPayInfoBean.Data>> {
                override fun onResult(entity: BaseEntity<WeiXinPayInfoBean.Data>?, code: Int) {
                    dismissLoadingProgress()
                    entity?.also {
                        if (it.code == 200) {
                            if (TextUtils.equals(payMode, "1")) { // 微信
                                weiXinPay(it.data)
                            } else { // 金豆兑换
                                ToastUtil.showToast(this@BeanMallConfirmOrderActivity, "兑换成功")

                                // The list holds the bean amount first and then the money amount.
                                // Money is 0 here because nothing was paid in cash.
                                val payList = ArrayList<Int>()
                                payList.add(beanTotal)
                                payList.add(0)
                                BeanMallPayCompleteActivity.start(this@BeanMallConfirmOrderActivity, 0, payList, info.awardType)
                                EventBus.getDefault().post(MsgEvent.obtain(2050))
                                finish()
                            }
                        } else {
                            ToastUtil.showToast(this@BeanMallConfirmOrderActivity, entity.msg)
                        }
                    }
                }
            })
        )
    }

    /**
     * Event 2001 is posted by the handler itself when Alipay returns any status other than "9000",
     * so such results close this screen.
     */
    override fun onEventMainThread(event: MsgEvent) {
        if (event.what == 2001) {
            finish()
        }
    }

    /**
     * EventBus delivers the WeChat success event here. The order number that weiXinPay stored is
     * then checked on the server with the weChatPay type.
     */
    fun onEventMainThread(event: EventTypes.WeiXinPaySuccess) {
        queryPayResult(mOrderId, BeanMallPayCompleteActivity.weChatPay)
    }

    /**
     * Bound to the main looper, so result handling and the query's UI work run on the main thread
     * even though payByAli runs on a worker thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                21 -> {
                    var payResult: PayResult? = null
                    try {
                        payResult = PayResult(msg.obj as Map<String, String>)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val resultStatus = payResult!!.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        queryPayResult(mOrderId, BeanMallPayCompleteActivity.aliPay)
                    } else {
                        // onEventMainThread receives this event and finishes the activity.
                        EventBus.getDefault().post(MsgEvent.obtain(2001))
                    }
                }
            }
        }
    }

    /**
     * 微信返回的数据
     *
     * @param data
     */
    private fun weiXinPay(data: WeiXinPayInfoBean.Data) {
        // The same app id from the "wechat" share config is used to create the API and to fill the
        // request. The request is sent only when createWXAPI returns non-null.
        val shareConfig = ShareManager.getInstance().getConfig("wechat")
        val mWxApi = WXAPIFactory.createWXAPI(this, shareConfig.appid)
        val toast = "---mWxApi-->>" + shareConfig.appid
        println(toast)
        if (mWxApi != null) {
            val req = PayReq()
            req.appId = shareConfig.appid
            req.partnerId = data.partnerid
            // Stored before sendReq so that the later success event can query this order.
            mOrderId = data.orderNum
            req.prepayId = data.prepayid
            req.packageValue = data.packageValue
            req.nonceStr = data.noncestr
            req.timeStamp = data.timestamp
            req.sign = data.sign
            mWxApi.sendReq(req)
        }
    }

    /**
     * On success this opens the complete screen and finishes without dismissing the loading
     * progress. On a query failure the loading progress is dismissed and a toast is shown.
     */
    private fun queryPayResult(orderId: String, payType: Int) {
        // Does nothing if the binding is gone. The order is checked through APPUtils.queryOrder
        // with 204 and the title bar, and the result goes to the listener below.
        viewBinding?.also { binding ->
            showLoadingProgress()
            APPUtils.queryOrder(orderId, 204,
                binding.titleBar,
                object : APPUtils.QueryOrderListener {
                    override fun querySuccess(bean: QueryOrderBean?) {
                        // Only when isPopUp is "1" is MyContext.welfareWxNumber replaced with a
                        // new WelfareWxNumber. Both branches log the value.
                        if (TextUtils.equals("1", bean?.data?.isPopUp)) {
                            LogService.writeLog(this@BeanMallConfirmOrderActivity, "领取专属福利：${bean?.data?.isPopUp}")
                            MyContext.welfareWxNumber = WelfareWxNumber()
                        } else {
                            LogService.writeLog(this@BeanMallConfirmOrderActivity, "领取专属福利：${bean?.data?.isPopUp}")
                        }
                        // Same order as the exchange path: beans first, then the fen total that
                        // was charged.
                        val payList = ArrayList<Int>()
                        payList.add(beanTotal)
                        payList.add(rmbTotal)
                        BeanMallPayCompleteActivity.start(this@BeanMallConfirmOrderActivity, payType, payList, info.awardType)
                        EventBus.getDefault().post(MsgEvent.obtain(2050))
                        finish()
                    }

                    // Loading is dismissed first. The dialog finishes the activity only when the
                    // callback reports which == 1, and otherwise just closes.
                    override fun queryErrorCode(errorCode: Int, msg: String?) {
                        dismissLoadingProgress()
                        DialogUtils.showTowBtnFixDialog(this@BeanMallConfirmOrderActivity, true, null,
                            "库存不足，钱款将原路返回到您的账户，请注意查收",
                            null, "好的") { dialog: EasyDialog?, which: Int ->
                            dialog?.dismissDialog()
                            if (which == 1) {
                                finish()
                            }
                        }
                    }

                    override fun queryFail(msg: String?) {
                        dismissLoadingProgress()
                        ToastUtil.showToast(App.mContext, msg)
                    }
                })
        }
    }

    /**
     * Called from the 3-second delayed post in onClick to undo the anti-repeat disable.
     */
    private fun enableView(view: View) {
        view.isEnabled = true
    }
}
