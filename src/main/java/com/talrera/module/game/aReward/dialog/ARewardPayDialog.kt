/*
 * Shows a purchase sheet that cannot be cancelled for an ARewardPayEntity given to the
 * constructor. It starts from the base amount and takes off a chosen coupon, then beans, then
 * gold, and starts payment through the hosting ARewardDetailsActivity. Taps on beans, gold or the
 * coupon picker change state (payEntity.isUseBean, selectUseGold, tagInfo, index), then rerun
 * refreshPayView directly or by posting to aRewardViewModel.test, whose observer redraws.
 * fetchCouponList loads coupons and the bean balance once per view creation. An EventBus
 * subscription from onCreate to onDestroy feeds the countdown label, and payment needs the
 * agreement box, whose state is kept in MMKV.
 */
package com.talrera.module.game.aReward.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ExposedDialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.leyi.manghe.R
import com.talrera.bean.ARewardCountDownEntity
import com.talrera.bean.BaseEntity
import com.talrera.bean.RuleEntity
import com.talrera.module.app.App
import com.talrera.module.base.BaseCallBack
import com.talrera.module.common.ChargeDialog
import com.talrera.module.common.MessageDialog
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.game.aReward.ARewardDetailsActivity
import com.talrera.module.game.aReward.ARewardViewModel
import com.talrera.module.main.IMainMVP
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.DialogARewardPayBinding
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Each refreshPayView pass rewrites myUseBean and myUseGold, and the payment handlers read them,
 * so a payment sends the amounts from the latest redraw.
 */
class ARewardPayDialog(entity: ARewardPayEntity? = null) : ExposedDialogFragment(), View.OnClickListener {
    // The entity is not Serializable, so it cannot go in the arguments; a restored dialog lacks it
    // and closes itself in onCreateView.
    lateinit var entity: ARewardPayEntity
    init { entity?.let { this.entity = it } }
    lateinit var aRewardViewModel: ARewardViewModel
    /**
     * A timer stored here is cancelled by cancelDownTime and onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
    var myBean = 0//可用于抵扣的我的金豆
    var myGold = 0//可用于抵扣的金币
    var myUseBean = 0//真正应该使用的金豆数量
    var myUseGold = 0//真正应该使用的金币数量
    /**
     * Survives redraws, because every refreshPayView pass resets tvGold's selection from this
     * flag; onClick toggles it.
     */
    var selectUseGold = false
    var mOrderId = ""

    private val coupons = ArrayList<CouponEntity.CouponsInfo>()
    /**
     * The chosen coupon, or null for none; index is its position in coupons and is handed to
     * ChargeDialog so the picker opens on the same entry.
     */
    var tagInfo: CouponEntity.CouponsInfo? = null
    var index = 0

    /**
     * The coupon id sent with payment. updateSelectedCoupon sets it, and it is cleared when the
     * user picks no coupon or when the entity is isDiscount.
     */
    var mCouponId: String? = null
    /**
     * After onCreateView this is the same object as entity. onClick changes isUseBean on it and
     * posts it to aRewardViewModel.test.
     */
    lateinit var payEntity: ARewardPayEntity
    lateinit var viewBinding: DialogARewardPayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it sits in onCreate. The ViewModel is
        // scoped to this fragment, so test lives only as long as this sheet.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6)
        // Registers onEventMainThread for countdown events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        aRewardViewModel = ViewModelProvider(this).get(ARewardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The back key does not close the sheet; ivClose, the countdown and ttl events close it.
        isCancelable = false
        viewBinding = DialogARewardPayBinding.inflate(inflater)
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return viewBinding.root
        }
        payEntity = entity
        viewBinding.run {
            tvBean.setOnClickListener(this@ARewardPayDialog)
            tvGold.setOnClickListener(this@ARewardPayDialog)
            ivClose.setOnClickListener(this@ARewardPayDialog)
            rlAlipay.setOnClickListener(this@ARewardPayDialog)
            rlWxpay.setOnClickListener(this@ARewardPayDialog)
            llCoupon.setOnClickListener(this@ARewardPayDialog)
            // Disabled on tap so repeated taps do not start parallel requests; type 3 fetches the
            // gold rules.
            tvGoldTip.setOnClickListener {
                tvGoldTip.isEnabled = false
                fetchDepositRule(3)
            }

            // The title starts at index 7, after the seven leading characters, and is 11
            // characters long with its brackets, so the span covers indexes 7 to 18; tapping it
            // fetches rule type 4.
            val payBuyProtocolIndex = "我已阅读并同意《潮玩家购买协议须知》".indexOf("《潮玩家购买协议须知》")
            val span = "我已阅读并同意《潮玩家购买协议须知》"
            val spannableString = SpannableString(span)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#6E70FF")
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    fetchDepositRule(4)
                }
            }
            spannableString.setSpan(
                clickableSpan,
                payBuyProtocolIndex,
                payBuyProtocolIndex + 11,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvProtocol.text = spannableString
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
            // decodeBool gives false for a key never written, so the box starts unticked on first
            // use; each tap writes the new state back, so it carries over to later purchases.
            val aBoolean = MMKV.defaultMMKV().decodeBool("save_first_pay_buy_protocol")
            ivSelect.isSelected = aBoolean
            ivSelect.setOnClickListener {
                ivSelect.isSelected = !ivSelect.isSelected
                MMKV.defaultMMKV().encode("save_first_pay_buy_protocol", ivSelect.isSelected)
            }

            LogUtil.i("一番赏：" + JSON.toJSON(payEntity))
            val text = "金豆  共${payEntity.myBean}，满1000可用"
            FormatKotlinUtils.formatTextViewStyle(
                tvBeanText,
                text,
                colorStr = "#0E0F12",
                textSize = 13f,
                keywords = arrayOf("金豆")
            )
            val text1 = "共${payEntity.myGold}（1金币=0.01元）"
            FormatKotlinUtils.formatTextViewStyle(
                tvGoldText,
                text1,
                colorStr = "#0E0F12",
                textSize = 13f,
                keywords = arrayOf("金币抵扣")
            )
            // getPercentInstance scales by 100, so a recovery of 0.8 is shown as 80%.
            if (payEntity.recovery > 0) {
                expected.text = String.format(
                    "支持%s兑换金币，金币可抵扣，盒柜需满3件包邮",
                    NumberFormat.getPercentInstance().format(payEntity.recovery)
                )
            } else {
                expected.text = "不支持兑换金币，盒柜需满3件包邮"
            }

            // Draws once with no coupon; fetchCouponList redraws when coupons and the bean balance
            // arrive.
            refreshPayView(this, payEntity)
            fetchCouponList()

            // Taps on tvBean and tvGold post payEntity here, and the observer redraws with it.
            aRewardViewModel.test.observe(this@ARewardPayDialog) {
                refreshPayView(this, it)
            }
        }
        return viewBinding.root
    }

    /**
     * The amount before coupon, beans and gold. A bundle price, when set, replaces unit price
     * times count. For example, a unit price of 9.9 with count 3 gives 29.70 unless
     * threeOrTenPrice is above 0.
     */
    private fun paidAmount(payEntity: ARewardPayEntity): Double =
        if (payEntity.threeOrTenPrice > 0) payEntity.threeOrTenPrice else payEntity.price * payEntity.count

    @SuppressLint("SetTextI18n")
    private fun refreshPayView(viewBinding: DialogARewardPayBinding, payEntity: ARewardPayEntity) {
        viewBinding.tvPrice.setCustomizeText(FormatUtils.getTwoDecimal(paidAmount(payEntity)))
        viewBinding.tvCount.text = "x ${payEntity.count}"
        var price = paidAmount(payEntity)
        if (tagInfo != null) {
            // An isDiscount entity drops any chosen coupon: the row is disabled and mCouponId is
            // cleared, so no coupon is sent, and the price keeps its full amount even though
            // tagInfo stays set.
            if (payEntity.isDiscount) {
                viewBinding.tvCouponName.text = "不支持选择用券"
                viewBinding.llCoupon.isEnabled = false
                viewBinding.tvRecommendCoupon.visibility(false)
                viewBinding.tvCouponName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mCouponId = null
            } else {
                price -= tagInfo!!.extra.toDouble()
                viewBinding.tvCouponName.text = "-¥" + tagInfo!!.extra
            }

        }
        // Beans are counted in hundredths of the currency, so 1000 beans display as -10.00.
        val calculatedBean = APPUtils.calculateGoldBean(price, payEntity.myBean, 0.5f)
        // Restored from payEntity.isUseBean on each pass, because onClick stores the bean toggle
        // there.
        viewBinding.tvBean.isSelected = payEntity.isUseBean
        if (calculatedBean > 0) {
            myUseBean = calculatedBean
            viewBinding.tvBean.visibility = View.VISIBLE
            val beanMoney = calculatedBean / 100.0
            viewBinding.tvBean.text = "-" + FormatUtils.getTwoDecimal(beanMoney)
            viewBinding.tvBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ca, 0)
        } else {
            viewBinding.tvBean.text = "不可使用金豆"
            context?.let { ContextCompat.getColor(it, R.color.i2) }
                ?.let { viewBinding.tvBean.setTextColor(it) }
            viewBinding.tvBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            myUseBean = 0
        }

        //用金豆之后的钱
        if (viewBinding.tvBean.isSelected) {
            // Subtracts through BigDecimal using the bean value's two-decimal string, so 25.0
            // minus 10.00 yields 15.0 at cent precision.
            price = BigDecimal.valueOf(price).subtract(BigDecimal(FormatUtils.getTwoDecimal(calculatedBean / 100.0)))
                .toDouble()
        }

        //用金币之后的钱
        val useGold = APPUtils.calculateGold(price, payEntity.myGold)
        if (useGold > 0) {
            viewBinding.tvGold.visibility(true)
            viewBinding.tvGold.isSelected = selectUseGold
            viewBinding.tvGold.text = "-¥" + FormatUtils.getTwoDecimal(useGold / 100.0)
            if (viewBinding.tvGold.isSelected) {
                price = BigDecimal.valueOf(price).subtract(BigDecimal(FormatUtils.getTwoDecimal(useGold / 100.0)))
                    .toDouble()
                myUseGold = useGold
            } else {
                myUseGold = 0
            }
        } else {
            viewBinding.tvGold.visibility(false)
        }

        //最终订单金额
        viewBinding.tvOrderPirce.setCustomizeText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(price)))

        //如果是华为平台则显示华为支付入口
        if (APPUtils.isHuaweiUnon) {
            viewBinding.rlHuawei.visibility = View.VISIBLE
            viewBinding.rlAlipay.visibility = View.GONE
            viewBinding.rlWxpay.visibility = View.GONE
            viewBinding.rlHuawei.setOnClickListener {
                if (!viewBinding.ivSelect.isSelected) {
                    ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                    return@setOnClickListener
                }
                // Locked for 1.5 s only after the checkbox check passes, so a tap with the box
                // unticked does not lock the row.
                it.isEnabled = false
                it.postDelayed({
                    it.isEnabled = true
                }, 1500)

                val count = this@ARewardPayDialog.payEntity.count
                if (count <= 0) {
                    ToastUtil.showToast(context, "库存不足")
                    return@setOnClickListener
                }

                var useBean = calculatedBean
                if (!viewBinding.tvBean.isSelected) {
                    useBean = 0
                }
                LogUtil.i("一番赏：调起华为支付 id=${this@ARewardPayDialog.payEntity.id},useBean=$useBean,suiteId=${this@ARewardPayDialog.payEntity.suiteId},count=${this@ARewardPayDialog.payEntity.count}", true)

                // Payment starts only when the host is ARewardDetailsActivity, with channel code
                // 10.
                if (activity is ARewardDetailsActivity)
                    (activity as ARewardDetailsActivity).callAliPayAndHuawei(
                        this@ARewardPayDialog.payEntity.id,
                        useBean,
                        myUseGold,
                        this@ARewardPayDialog.payEntity.suiteId,
                        this@ARewardPayDialog.payEntity.count,
                        10,
                        mCouponId
                    )
            }
        } else {
            viewBinding.rlHuawei.visibility = View.GONE
            viewBinding.rlAlipay.visibility = View.VISIBLE
            viewBinding.rlWxpay.visibility = View.VISIBLE
        }
    }

    //免邮文字配置
    private fun showFreeShippingConfig() {
        // Called from onViewCreated, after viewBinding exists, to fill tv22.
        APPUtils.freeShippingConfig(activity, viewBinding.tv22)
    }

    private fun fetchCouponList() {
        // Reads App.myAccount.data.sid and sends entity.id as a string under the scene key
        // firstdraw.
        App.retrofit
            .create(DollService::class.java)
            .getCouponNouseList(App.myAccount.data.sid, "firstdraw", entity.id.toString())
            .enqueue(NetCallback(object : BaseCallBack<BaseEntity<CouponEntity>> {
                override fun onResult(t: BaseEntity<CouponEntity>?, tag: Int) {
                    t?.run {
                        if (code == 200) {
                            // A coupon is kept only if the paid amount (the bundle price when set,
                            // else unit price times count) reaches its condition. For example,
                            // 10 × 3 = 30 keeps a coupon with condition 30.
                            val coupons = APPUtils.getAppropriateCoupon(t.data.getCouponList(), entity.id.toString())
                            this@ARewardPayDialog.coupons.clear()
                            val amount = paidAmount(entity)
                            for (info in coupons) {
                                if (amount >= info.condition.toDouble()) {
                                    this@ARewardPayDialog.coupons.add(info)
                                }
                            }
                            // The fresh balance overwrites payEntity.myBean, so the label and the
                            // next redraw use it.
                            this@ARewardPayDialog.myBean = t.data.getBeans()
                            this@ARewardPayDialog.payEntity.myBean = this@ARewardPayDialog.myBean
                            val text = "金豆  共${this@ARewardPayDialog.myBean}，满1000可用"
                            FormatKotlinUtils.formatTextViewStyle(
                                this@ARewardPayDialog.viewBinding.tvBeanText,
                                text,
                                colorStr = "#0E0F12",
                                textSize = 13f,
                                keywords = arrayOf("金豆")
                            )
                            if (this@ARewardPayDialog.coupons.isEmpty()) {
                                this@ARewardPayDialog.viewBinding.tvCouponName.text = "暂无可用"
                                this@ARewardPayDialog.viewBinding.tvRecommendCoupon.visibility = View.INVISIBLE
                                this@ARewardPayDialog.viewBinding.tvCouponName.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                refreshPayView(this@ARewardPayDialog.viewBinding, this@ARewardPayDialog.payEntity)
                            } else {
                                // index starts at 0, so on first load the first fitting coupon is
                                // preselected; updateSelectedCoupon then sets mCouponId and
                                // redraws.
                                tagInfo = this@ARewardPayDialog.coupons[index]
                                updateSelectedCoupon()
                            }
                        } else {
                            ToastUtil.showToast(context, msg)
                        }
                    }
                }
            }))
    }

    /**
     * Type 3 comes from tvGoldTip and type 4 from the agreement link; the rule text opens in a
     * one-button MessageDialog titled by type.
     */
    private fun fetchDepositRule(type: Int) {
        App.mallRetrofit
            .create(IMainMVP.Model::class.java)
            .getDepositRule(type, null)
            .enqueue(NetCallback({ t, i ->
                dismissLoadingProgress()
                if (type == 3) {
                    // tvGoldTip was disabled on tap to stop repeat requests. It is
                    // re-enabled as soon as the gold-rule reply arrives.
                    viewBinding.tvGoldTip.isEnabled = true
                }
                t?.let {
                    if (t.code == 200) {
                        val data: RuleEntity = t.data as RuleEntity
                        val rule = data.rule
                        var title = "购买须知"
                        if (type == 3) {
                            title = "金币说明"
                        }
                        MessageDialog.newIns(1).setTitle(title).setButton("", "知道了").setOneButton(true)
                            .setGravity(Gravity.LEFT).setOnClickListener {
                                // For the agreement rules, pressing the dialog's button ticks the
                                // box.
                                if (type == 4) {
                                    viewBinding.ivSelect.isSelected = true
                                }
                            }.setMsg(rule).showAllowingLoss(childFragmentManager, "")
                    } else {
                        ToastUtil.showToast(context, t.msg)
                    }
                }
            }))
    }

    override fun onClick(view: View?) {
        // Every tapped view is locked for 2 s. The payment rows then add a 1.5 s re-enable, which
        // fires first, so a row that passes the checkbox check unlocks after 1.5 s and a failed
        // check keeps it locked for 2 s.
        view?.isEnabled = false
        view?.postDelayed({ view.isEnabled = true }, 2000)
        if (view == viewBinding.tvGold) { //选择抵扣金币
            // Posting payEntity makes the observer redraw with the new selectUseGold.
            selectUseGold = !selectUseGold
            aRewardViewModel.test.value = payEntity
        } else if (view == viewBinding.llCoupon) { //选择优惠券
            // With no fitting coupons the picker does not open, though the row stays locked for 2
            // s.
            if (this@ARewardPayDialog.coupons.isEmpty()) {
                return
            }
            val chargeDialog = ChargeDialog.newInstance(coupons, index, 0)
            chargeDialog.setConfirmListener { v ->
                tagInfo = chargeDialog.tagInfo //上次所选的券
                if (tagInfo == null) {
                    viewBinding.tvCouponName.text = "不使用优惠券"
                    mCouponId = null
                }
                index = chargeDialog.index
                if (index == 0) {
                    viewBinding.tvRecommendCoupon.visibility = View.VISIBLE
                } else {
                    viewBinding.tvRecommendCoupon.visibility = View.INVISIBLE
                }
                updateSelectedCoupon()
            }
            chargeDialog.show(childFragmentManager, "ChargeDialog")
        } else if (view == viewBinding.tvBean) {//金豆
            view.isSelected = !view.isSelected
            payEntity.isUseBean = view.isSelected
            aRewardViewModel.test.value = payEntity
        } else if (view == viewBinding.rlAlipay) {//支付宝
            if (!viewBinding.ivSelect.isSelected) {
                ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                return
            }
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 1500)

            val count = payEntity.count
            if (count <= 0) {
                ToastUtil.showToast(context, "库存不足")
                return
            }

            // myUseBean is the bean count from the last redraw; it is sent only while tvBean is
            // ticked, otherwise 0.
            var useBean = myUseBean
            if (!viewBinding.tvBean.isSelected) {
                useBean = 0
            }
            LogUtil.i("一番赏：调起支付宝支付 id=${payEntity.id},useBean=$useBean,useGold=$myUseGold,suiteId=${payEntity.suiteId},count=${payEntity.count}", true)

            // Channel code 2 goes with the same ids, counts and coupon id.
            if (activity is ARewardDetailsActivity)
                (activity as ARewardDetailsActivity).callAliPayAndHuawei(
                    payEntity.id,
                    useBean,
                    myUseGold,
                    payEntity.suiteId,
                    payEntity.count,
                    2,
                    mCouponId
                )
        } else if (view == viewBinding.rlWxpay) {//微信
            // Same checks as rlAlipay, but sent through callWeChatPay with channel code 1.
            if (!viewBinding.ivSelect.isSelected) {
                ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                return
            }
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, 1500)

            val count = payEntity.count
            if (count <= 0) {
                ToastUtil.showToast(context, "库存不足")
                return
            }

            var useBean = myUseBean
            if (!viewBinding.tvBean.isSelected) {
                useBean = 0
            }
            LogUtil.i("一番赏：调起微信支付 id=${payEntity.id},useBean=$useBean,useGold=$myUseGold,suiteId=${payEntity.suiteId},count=${payEntity.count}", true)

            if (activity is ARewardDetailsActivity)
                (activity as ARewardDetailsActivity).callWeChatPay(
                    payEntity.id,
                    useBean,
                    myUseGold,
                    payEntity.suiteId,
                    payEntity.count,
                    1,
                    mCouponId
                )
        } else if (view == viewBinding.ivClose) {//关闭
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectedCoupon() {
        tagInfo?.let {
            mCouponId = it.couponId
            val text = String.format("选中：%s", "id=${it.couponId},满${it.condition}减${it.extra},${it.type}")
            LogUtil.i(text, true)
        }
        refreshPayView(viewBinding, entity)
    }

    /**
     * Stops the timer and hides its label; the next ARewardCountDownEntity shows the label again.
     */
    fun cancelDownTime() {
        countDownTimer?.cancel()
        viewBinding.tvDownText.visibility = View.GONE
    }

    /**
     * Unregistering stops countdown events, and cancelling the timer keeps onFinish from running
     * after the sheet is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        super.onDestroy()
    }
    /**
     * Extends LiveData of itself so one instance can be posted to aRewardViewModel.test; as a data
     * class, its equality covers every constructor field, isUseBean included.
     */
    data class ARewardPayEntity(
        val id: Int,
        val suiteId: Int,
        val name: String,
        var price: Double,//单个购买的金额
        var threeOrTenPrice: Double,
        var count: Int,
        var myBean: Int,
        var saleDesc: String,
        val recovery: Double,
        var myGold: Int,
        val isDiscount: Boolean,//是否不支持优惠券
        var isUseBean: Boolean = false,//是否使用金豆
    ) : LiveData<ARewardPayEntity>()

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name; each event
     * shows ttl seconds and closes the sheet once ttl is 0 or less.
     */
    fun onEventMainThread(entity: ARewardCountDownEntity?) {
        entity?.run {
            val viewBinding = viewBinding
            viewBinding.tvDownText.visibility = View.VISIBLE
            viewBinding.tvDownText.text = "($ttl" + "s)"
            if (ttl <= 0) dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Together with isCancelable false, neither outside taps nor back close the sheet.
        setCanceledOnTouchOutside(false)
        showFreeShippingConfig()
    }

    companion object {
        @JvmStatic
        fun newInstance(entity: ARewardPayEntity): ARewardPayDialog {
            val bundle = Bundle()
            val dialog = ARewardPayDialog(entity)
            dialog.arguments = bundle
            return dialog
        }
    }
}
