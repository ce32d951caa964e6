/*
 * Shows a payment dialog for a 拼拼乐 order where the user picks a coupon, can spend 金豆 and 金币, must
 * accept the purchase notice, and then picks a payment row. The order arrives through newInstance
 * as a PPLePayEntity in the arguments. bindViews reads it, wires the views and starts the coupon
 * request, and also the gold request when coinSwitch is 1. Both replies, the coupon picker and the
 * bean and gold toggles all end in refreshPrices, which rebuilds the payable total from
 * entity.price and the shared selection fields. pay hands the chosen coupon id and the bean and
 * gold amounts to the hosting PPLeDescActivity, and an EventBus countdown closes the dialog when
 * it reaches zero.
 */
package com.talrera.module.game.PPLe.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.leyi.manghe.R
import com.talrera.bean.RuleEntity
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.ChargeDialog
import com.talrera.module.common.MessageDialog
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.game.PPLe.PPLeDescActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.DialogPplPayBinding
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import java.io.Serializable
import java.math.BigDecimal
import java.text.NumberFormat
import kotlin.jvm.JvmStatic

/**
 * 拼拼乐-支付方式弹框
 */
class PPLePayDialog : CompatDialogK<DialogPplPayBinding>(), View.OnClickListener {


    /**
     * Set in bindViews from the arguments. refreshPrices, loadCouponList and pay all read it, so
     * none of them may run before bindViews.
     */
    lateinit var entity: PPLePayEntity
    /**
     * Coupon id sent with the payment. It is set from tagInfo in refreshCouponSelection and
     * cleared when the picker confirms without a coupon.
     */
    var mCouponId: String? = null
    /**
     * Server coupons whose condition does not exceed entity.price. The picker opens only when this
     * list has at least one entry.
     */
    private val couponList = ArrayList<CouponEntity.CouponsInfo>()
    var tagInfo: CouponEntity.CouponsInfo? = null
    /**
     * Position of tagInfo in couponList, as reported by ChargeDialog. Entry 0 is preselected once
     * the list loads, and choosing it shows tvRecommendCoupon.
     */
    var index = 0
    /**
     * Gold balance from loadGold. It stays 0 when coinSwitch is not 1, because that request is
     * never made.
     */
    var myGold = 0
    /**
     * Gold amount passed to pay. refreshPrices keeps it at 0 unless gold is both usable and
     * selected.
     */
    var myUseGold: Int = 0
    var selectUseGold: Boolean = false
    /**
     * Bean amount passed to pay. It is non-zero only when beans are both usable and selected.
     */
    var myUseBean: Int = 0
    var selectUseBean: Boolean = false
    /**
     * 金豆 balance, which comes from the coupon list reply rather than from loadGold.
     */
    var myBean: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6)
        // Registering here and unregistering in onDestroy ties the countdown subscription to the
        // fragment's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this on the main thread for every posted MsgEvent, and only what 2062 is
     * handled. For example, arg 15 shows "(15s)"; arg 0 hides the label, shows the timeout toast
     * and closes the dialog.
     */
    fun onEventMainThread(event: MsgEvent?) {
        event ?: return
        // 2062: 支付倒计时
        if (event.what == 2062) {
            viewBinding.tvDownText.text = "(${event.arg}s)"
            if (event.arg > 0) {
                showView(viewBinding.tvDownText)
            } else {
                hideView(viewBinding.tvDownText)
                ToastUtil.showToast(context, "支付超时")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCanceledOnTouchOutside(true)
        bindViews(viewBinding)
    }


    private fun bindViews(binding: DialogPplPayBinding) {
        // The cast needs the "entity" argument written by newInstance, so the dialog must be
        // created through that factory.
        entity = arguments?.getSerializable("entity") as PPLePayEntity
        binding.run {
            rlAlipay.setOnClickListener(this@PPLePayDialog)
            rlWxpay.setOnClickListener(this@PPLePayDialog)
            rlHuawei.setOnClickListener(this@PPLePayDialog)
            ivClose.setOnClickListener(this@PPLePayDialog)
            llCoupon.setOnClickListener(this@PPLePayDialog)
            tvTotalPrice.setCustomizeText(
                App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(entity.price))
            )

            tvGoldTip.setOnClickListener {
                // The tip is disabled until the type 3 rule response arrives, which prevents
                // stacking several rule dialogs.
                tvGoldTip.isEnabled = false
                loadDepositRule(3)
            }

            tvCount.text = "x${entity.count}"
            // Only the 《…》 part is clickable. Its span starts at protocolPlace, runs for the
            // title's length and opens rule type 4.
            val protocol = "我已阅读并同意《潮玩家购买协议须知》"
            val protocolPlace = protocol.indexOf("《潮玩家购买协议须知》")
            val span = SpannableString(protocol)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    loadDepositRule(4)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#6E70FF")
                    ds.isUnderlineText = false
                }
            }, protocolPlace, protocolPlace + "《潮玩家购买协议须知》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tvProtocol.text = span
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
            // The tick is remembered in MMKV across dialogs. decodeBool gives false when the key
            // was never written, so the box starts unticked the first time.
            ivSelect.isSelected = MMKV.defaultMMKV().decodeBool("save_first_pay_buy_protocol")
            ivSelect.setOnClickListener {
                ivSelect.isSelected = !ivSelect.isSelected
                MMKV.defaultMMKV().encode("save_first_pay_buy_protocol", ivSelect.isSelected)
            }

            // recovery is a fraction, and the percent formatter turns 0.85 into "85%".
            if (entity.recovery > 0) {
                tvRecovery.text = String.format(
                    "支持%s兑换金币，金币可抵扣，盒柜需满3件包邮",
                    NumberFormat.getPercentInstance().format(entity.recovery)
                )
            } else {
                tvRecovery.text = "盒柜需满3件包邮"
            }

            // When coinSwitch is not 1, the gold row is hidden and myGold stays 0.
            if (entity.coinSwitch == 1) {
                loadGold()
            } else {
                hideView(llGold)
            }
            tvGold.setOnClickListener {
                selectUseGold = !selectUseGold
                refreshPrices()

            }
            tvBean.setOnClickListener {
                selectUseBean = !selectUseBean
                refreshPrices()
            }
            tvOrderPirce.setCustomizeText(getString(R.string.mt, FormatUtils.getTwoDecimal(entity.price)))
            // isHuaweiUnon decides which payment rows appear: either rlHuawei alone, or rlAlipay
            // and rlWxpay together.
            if (APPUtils.isHuaweiUnon) {
                rlHuawei.visibility = View.VISIBLE
                rlAlipay.visibility = View.GONE
                rlWxpay.visibility = View.GONE
            } else {
                rlHuawei.visibility = View.GONE
                rlAlipay.visibility = View.VISIBLE
                rlWxpay.visibility = View.VISIBLE
            }
            APPUtils.freeShippingConfig(activity, tv22)
            // The coupon request runs after all views are wired, and its reply triggers the first
            // refreshPrices.
            loadCouponList()
        }
    }


    override fun onClick(view: View?) {
        // Every clicked view, including close and coupon, is disabled for 2000 ms and then
        // re-enabled by reEnableView. This absorbs repeated taps in that window. Because the
        // re-enable is posted before llCoupon's early return, that view comes back too.
        view?.isEnabled = false
        view?.postDelayed({ reEnableView(view) }, 2000)
        viewBinding.run {
            when (view) {
                rlAlipay -> {
                    // Each payment row requires the notice tick. The code passed to pay (100, 200
                    // or 300) selects the activity call there.
                    if (!ivSelect.isSelected) {
                        ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                    } else {
                        pay(200)
                    }
                }
                rlWxpay -> {
                    if (!ivSelect.isSelected) {
                        ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                    } else {
                        pay(100)
                    }
                }
                rlHuawei -> {
                    if (!ivSelect.isSelected) {
                        ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                    } else {
                        pay(300)
                    }
                }
                ivClose -> {
                    dismissAllowingStateLoss()
                }
                llCoupon -> {
                    if (couponList.isEmpty()) return
                    // The picker gets the filtered list and the current index. On confirm, its
                    // tagInfo and index replace the dialog's own.
                    val chargeDialog = ChargeDialog.newInstance(couponList, index, 0)
                    chargeDialog.setConfirmListener {
                        tagInfo = chargeDialog.tagInfo
                        // A null tagInfo means no coupon. The id and label are cleared here,
                        // because refreshCouponSelection skips its let block and refreshPrices
                        // only writes the label for a coupon.
                        if (tagInfo == null) {
                            mCouponId = null
                            tvCouponName.text = "不使用优惠券"
                        }
                        index = chargeDialog.index
                        if (index == 0) {
                            tvRecommendCoupon.visibility = View.VISIBLE
                        } else {
                            tvRecommendCoupon.visibility = View.INVISIBLE
                        }
                        refreshCouponSelection()
                    }.show(childFragmentManager, "ChargeDialog")
                }

            }

        }
    }

    /**
     * 刷新选择的优惠卷
     */
    private fun refreshCouponSelection() {
        // Logs and sets mCouponId only when a coupon is chosen; refreshPrices runs in either case.
        tagInfo?.let {
            mCouponId = it.couponId
            val string = "id=$mCouponId,满${it.condition}减${it.extra},${it.type}"
            val trace = String.format("选中：%s", string)
            LogUtil.i(trace, true)
        }
        refreshPrices()
    }

    /**
     * The price is reduced in the order coupon, then beans, then gold, and each step sees the
     * total left by the one before. Example: price 10.00 with coupon extra 3 gives 7.00. If
     * calculateGoldBean returned 150 and beans are selected, "-1.50" is shown and 5.50 remains.
     * Gold is then calculated against 5.50.
     */
    private fun refreshPrices() {
        viewBinding.run {
            var total = entity.price
            tagInfo?.let {
                total -= it.extra.toDouble()
                tvCouponName.text = "-¥${it.extra}"
            }
            //可使用金豆数
            val canUseBeanNum: Int = APPUtils.calculateGoldBean(total, myBean, 0.5f)
            // The toggle state is applied even when no beans are usable. On that path myUseBean is
            // set to 0 either way.
            tvBean.isSelected = selectUseBean
            if (canUseBeanNum > 0) {
                myUseBean = canUseBeanNum
                tvBean.visibility = View.VISIBLE
                tvBean.text = "-" + FormatUtils.getTwoDecimal(canUseBeanNum / 100.0)
                tvBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ca, 0)

            } else {
                tvBean.text = "不可使用金豆"
                context?.let {
                    tvBean.setTextColor(ContextCompat.getColor(it, R.color.i2))
                }
                tvBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                myUseBean = 0
            }
            // The deduction is a BigDecimal built from the two-decimal string, so the amount
            // subtracted matches the label exactly.
            if (tvBean.isSelected) {
                total = BigDecimal.valueOf(total).subtract(BigDecimal(FormatUtils.getTwoDecimal(canUseBeanNum / 100.0))).toDouble()
            } else {
                myUseBean = 0
            }

            //可使用金币数
            val canUseGoldNum: Int = APPUtils.calculateGold(total, myGold)
            if (canUseGoldNum > 0) {
                visibility(tvGold, true)
                tvGold.isSelected = selectUseGold
                tvGold.text = "-¥" + FormatUtils.getTwoDecimal(canUseGoldNum / 100.0)
                if (tvGold.isSelected) {
                    total = BigDecimal.valueOf(total).subtract(BigDecimal(FormatUtils.getTwoDecimal(canUseGoldNum / 100.0))).toDouble()
                    myUseGold = canUseGoldNum
                } else {
                    myUseGold = 0
                }
            } else {
                visibility(tvGold, false)
                myUseGold = 0
            }
            tvOrderPirce.setCustomizeText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(total)))
        }
    }


    /**
     * 加载优惠卷列表
     */
    private fun loadCouponList() {
        // Requests unused coupons for "putbox". The reply also carries the bean balance.
        App.retrofit.create(DollService::class.java).getCouponNouseList(App.myAccount.data.sid, "putbox", "0")
            .enqueue(NetCallback { baseEntity, _ ->
                if (baseEntity != null) {
                    if (baseEntity.code == 200) {
                        val couponEntity = baseEntity.data as CouponEntity
                        val list: ArrayList<CouponEntity.CouponsInfo> = couponEntity.couponList
                        couponList.clear()
                        for (couponsInfo in list) {
                            // condition is compared as a number. With price 30.00, a coupon with
                            // condition "50" is dropped and one with "30" is kept.
                            if (entity.price >= couponsInfo.condition.toDouble()) {
                                couponList.add(couponsInfo)
                            }
                        }
                        myBean = (baseEntity.data as CouponEntity).beans
                        val tip = "金豆  共${myBean}，满1000可用"
                        FormatKotlinUtils.formatTextViewStyle(viewBinding.tvBeanText, tip, "#0E0F12", 13f, false, "金豆")
                        // Shows whatever myGold holds when this response arrives; loadGold, a
                        // separate request, redraws the label when its own reply arrives.
                        showGoldText()
                        if (couponList.isEmpty()) {
                            viewBinding.tvCouponName.text = "暂无可用"
                            viewBinding.tvRecommendCoupon.visibility = View.INVISIBLE
                            viewBinding.tvCouponName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        } else {
                            // index is 0 on the first load, so the first qualifying coupon is
                            // preselected.
                            tagInfo = couponList[index]
                        }
                        // Runs in both branches, so prices and the bean row are drawn even when
                        // there are no coupons.
                        refreshCouponSelection()
                    } else {
                        // A non-200 reply shows the server message; a null reply does nothing.
                        ToastUtil.showToast(context, baseEntity.msg)
                    }
                }
            })
    }

    /**
     * 获取金币信息
     */
    private fun loadGold() {
        // Called only when coinSwitch is 1. A null or non-200 reply leaves myGold unchanged.
        App.economicRetrofit.create(DollService::class.java).myGold
            .enqueue(NetCallback { baseEntity, _ ->
                if (baseEntity != null) {
                    if (baseEntity.code == 200) {
                        myGold = (baseEntity.data as CouponEntity).gold
                        showGoldText()
                        // Prices are recalculated because gold usability depends on the balance
                        // that just arrived.
                        refreshPrices()
                    }
                }
            })
    }

    /**
     * Writes the current myGold into the gold label.
     */
    private fun showGoldText() {
        val tipGold = "共$myGold（1金币=0.01元）"
        FormatKotlinUtils.formatTextViewStyle(viewBinding.tvGoldText, tipGold, "#0E0F12", 13f, false, "金币抵扣")
    }

    /**
     * 拉取规则
     */
    private fun loadDepositRule(type: Int) {
        // Type 3 fetches the gold explanation and type 4 the purchase notice. The rule text is
        // shown in a one-button MessageDialog.
        App.mallRetrofit.create(IMainMVP.Model::class.java).getDepositRule(type, null)
            .enqueue(NetCallback { baseEntity, _ ->
                dismissLoadingProgress()
                if (type == 3) {
                    // tvGoldTip is re-enabled on every reply, failures included, before the reply
                    // is checked.
                    viewBinding.tvGoldTip.isEnabled = true
                }
                if (baseEntity != null) {
                    if (baseEntity.code == 200) {
                        val ruleEntity = baseEntity.data as RuleEntity
                        var title = "购买须知"

                        if (type == 3) {
                            title = "金币说明"
                        }
                        MessageDialog.newIns(1).setTitle(title).setButton("", "知道了").setOneButton(true).setGravity(Gravity.LEFT)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    when (type) {
                                        // Confirming the type 4 notice ticks the agreement box on
                                        // screen.
                                        4 -> {
                                            viewBinding.ivSelect.isSelected = true
                                        }
                                    }
                                }
                            }).setMsg(ruleEntity.rule).showAllowingLoss(childFragmentManager, "")
                    } else {
                        ToastUtil.showToast(context, baseEntity.msg)
                    }
                }
            })
    }

    /**
     * Posted from onClick to undo the 2000 ms disable.
     */
    private fun reEnableView(view: View?) {
        view?.isEnabled = true
    }

    /**
     * Acts only when the host is PPLeDescActivity; any other host or an unknown payType does
     * nothing. The row code is mapped to another integer (100→1, 200→2, 300→10), which is passed
     * with entity.id, entity.cells, mCouponId, myUseBean and myUseGold.
     */
    fun pay(payType: Int) {
        if (activity is PPLeDescActivity) {
            val activity = activity as PPLeDescActivity
            when (payType) {
                100 -> {
                    activity.callWeChatPay(entity.id, entity.cells, 1, mCouponId, myUseBean, myUseGold)
                }
                200 -> {
                    activity.callAliPayAndHuawei(entity.id, entity.cells, 2, mCouponId, myUseBean, myUseGold)
                }
                300 -> {
                    activity.callAliPayAndHuawei(entity.id, entity.cells, 10, mCouponId, myUseBean, myUseGold)
                }
            }
        }
    }

    /**
     * Serializable so it can travel in the fragment arguments. price serves both as the displayed
     * order price and as the coupon threshold.
     */
    data class PPLePayEntity(
        val id: String, //拼拼乐ID
        val cells: String,
        var price: Double, //实际支付金额
        var count: Int, //数量
        var recovery: Double, //回收比例
        var coinSwitch: Int = 0 //金币开关
    ) : Serializable

    companion object {
        @JvmStatic
        fun newInstance(entity: PPLePayEntity): PPLePayDialog {
            // Stores entity under the "entity" key that bindViews reads back.
            val args = Bundle()
            val fragment = PPLePayDialog()
            args.putSerializable("entity", entity)
            fragment.arguments = args
            return fragment
        }
    }


}
