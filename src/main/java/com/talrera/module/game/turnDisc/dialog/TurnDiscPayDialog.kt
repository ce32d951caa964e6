/*
 * Shows a payment dialog for a turn disc order. The user can apply a coupon, gold beans and gold
 * coins, and the final amounts are handed to the host activity's payment methods. newInstance
 * stores a TurnDiscPayEntity in the arguments. onCreateView inflates the binding, and bindViews
 * reads that entity, wires the clicks and starts loadCoupons. The coupon response fills coupons,
 * myBean and tagInfo, and every coupon change or toggle ends in updatePrices, which sets the shown
 * total and the myUseBean and myUseGold values that pay sends. The agreement checkbox must be
 * ticked before any pay button works, and the rule dialog opened by fetchDepositRule with type 4
 * can tick it.
 */
package com.talrera.module.game.turnDisc.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.ExposedDialogFragment
import com.leyi.manghe.R
import com.talrera.bean.BaseEntity
import com.talrera.bean.RuleEntity
import com.talrera.bean.TurnDiscInfoEntity
import com.talrera.module.app.App
import com.talrera.module.common.ChargeDialog
import com.talrera.module.common.MessageDialog
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity
import com.talrera.module.main.IMainMVP
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.DialogTurenDiscPayBinding
import com.tencent.mmkv.MMKV
import java.io.Serializable
import java.math.BigDecimal
import java.text.NumberFormat
import kotlin.jvm.JvmStatic

/**
 * Holds selection state shared by the network callbacks and click handlers; entity and inflate are
 * lateinit and only set during onCreateView, so no handler may run before that.
 */
class TurnDiscPayDialog : ExposedDialogFragment(),View.OnClickListener {

    lateinit var entity: TurnDiscPayEntity

    lateinit var inflate: DialogTurenDiscPayBinding
    /**
     * Coupon id sent with the payment; updateSelectedCoupon sets it from tagInfo, and it is
     * cleared only when the coupon picker returns no selection.
     */
    var mCouponId: String? = null

    /**
     * Position of the chosen coupon in coupons; it starts at 0, so the first eligible coupon is
     * preselected, and the picker writes it back on confirm.
     */
    var index = 0
    var selectUseBean = false// 是否使用金豆
    var selectUseGold = false// 是否使用金币
    var tagInfo: CouponEntity.CouponsInfo? = null

    /**
     * Server coupons that also pass the price threshold in loadCoupons; the coupon row does
     * nothing while this is empty.
     */
    private val coupons = ArrayList<CouponEntity.CouponsInfo>()
    /**
     * myBean is the bean balance from the coupon response and myGold is copied from entity;
     * myUseBean and myUseGold are the amounts actually deducted, rewritten by every updatePrices
     * call and passed to pay.
     */
    var myBean = 0
    var myUseGold = 0
    var myGold = 0
    var myUseBean = 0

    /**
     * Requests the unused coupons for this entity id, then sets the eligible list, the bean
     * balance and the default coupon before recalculating prices.
     */
    private fun loadCoupons() {

        App.retrofit.create(DollService::class.java)
            .getCouponNouseList(App.myAccount.data.sid, "wheel", entity.id)
            .enqueue(NetCallback { entity, _ ->
                entity ?: return@NetCallback
                if (entity.code != 200) {
                    ToastUtil.showToast(context, entity.msg)
                    return@NetCallback
                }

                // Inside the callback, entity is the response and shadows the dialog's field, so
                // the order data is read through this.entity.
                val couponList =
                    APPUtils.getAppropriateCoupon(entity.data.couponList, this.entity.id)
                coupons.clear()
                couponList.forEach {
                    // Keeps a coupon only when its threshold is reachable: with discountPrice
                    // 99.0, a coupon with condition 100 is dropped and one with condition 50 is
                    // kept.
                    if (this.entity.item.discountPrice >= it.condition.toDouble()) {
                        coupons.add(it)
                    }
                }
                myBean = entity.data.beans
                val s = "金豆  共$myBean，满1000可用"
                FormatKotlinUtils.formatTextViewStyle(inflate.tvBeanText, s, "#0E0F12", 13f, text = arrayOf("金豆"))
                val s1 = "共$myGold（1金币=0.01元）"
                FormatKotlinUtils.formatTextViewStyle(inflate.tvGoldText, s1, "#0E0F12", 13f, text = arrayOf("金币抵扣"))
                // With nothing eligible, tagInfo stays null, so updatePrices applies no coupon
                // discount.
                if (coupons.isEmpty()) {
                    inflate.tvCouponName.text = "暂无可用"
                    inflate.tvRecommendCoupon.visibility = View.INVISIBLE
                    inflate.tvCouponName.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                } else {
                    tagInfo = coupons[index]// 默认
                }
                // Runs in both branches, so the bean and gold rows are recomputed with the balance
                // that just arrived.
                updateSelectedCoupon()
            })
    }

    private fun bindViews(binding: DialogTurenDiscPayBinding) {
        // The cast needs the "entity" argument that newInstance stores; a dialog created any other
        // way fails here.
        entity = arguments?.getSerializable("entity") as TurnDiscPayEntity
        val inflate1 = binding
        inflate1.rlAlipay.setOnClickListener(this)
        inflate1.rlWxpay.setOnClickListener(this)
        inflate1.rlHuawei.setOnClickListener(this)
        inflate1.ivClose.setOnClickListener(this)
        inflate1.llCoupon.setOnClickListener(this)
        inflate1.tvTotalPrice.setCustomizeText(App.mContext.getString(R.string.mt,FormatUtils.getTwoDecimal(entity.item.discountPrice) ))

        inflate1.tvGoldTip.setOnClickListener {
            // The rule link stays disabled until the gold rule (type 3) request answers,
            // which blocks repeat requests.
            inflate1.tvGoldTip.isEnabled = false
            fetchDepositRule(3)
        }

        //《潮玩家购买协议须知》
        val string = "我已阅读并同意《潮玩家购买协议须知》"
        // The indexOf + 11 end below is the length of this bracketed title, so the clickable span
        // covers exactly the title.
        val indexOf = string.indexOf(string = "《潮玩家购买协议须知》", 0, false)
        val ssb = SpannableString(string)
        //设置点击事件
        ssb.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#6E70FF")
                ds.isUnderlineText = false
            }

            override fun onClick(v: View) {
                fetchDepositRule(4)
            }

        }, indexOf, indexOf + 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        inflate1.tvProtocol.text = ssb
        inflate1.tvProtocol.movementMethod = LinkMovementMethod.getInstance()

        // The agreement checkbox state is kept in MMKV, so once ticked it stays ticked on later
        // openings; a missing key reads as false.
        val decodeBool =
            MMKV.defaultMMKV().decodeBool("save_first_pay_buy_protocol")
        inflate1.ivSelect.isSelected = decodeBool
        inflate1.ivSelect.setOnClickListener {
            inflate1.ivSelect.isSelected = !inflate1.ivSelect.isSelected
            MMKV.defaultMMKV().encode("save_first_pay_buy_protocol", inflate1.ivSelect.isSelected)
        }

        // recovery is a fraction; the percent formatter turns, for example, 0.3 into "30%" in the
        // text.
        if (entity.recovery > 0) {
            inflate1.tvRecovery.text = String.format(
                "支持%s兑换金币，金币可抵扣，盒柜需满3件包邮",
                NumberFormat.getPercentInstance().format(entity.recovery)
            )
        } else {
            inflate1.tvRecovery.text = "不支持兑换金币，盒柜需满3件包邮"
        }
        // Set before the toggles are wired, because updatePrices reads myGold, not entity.
        myGold = entity.myGold
        inflate1.tvGold.setOnClickListener {
            // The toggles only flip the flag; updatePrices copies it into the view's selected
            // state and decides the deduction.
            selectUseGold = !selectUseGold
            updatePrices()
        }
        inflate1.tvBean.setOnClickListener {
            selectUseBean = !selectUseBean
            updatePrices()
        }

        inflate1.tvCount.text = "转${entity.item.turnNum}选${entity.item.drawNum}"
        inflate1.tvOrderPirce.setCustomizeText( getString(R.string.mt,FormatUtils.getTwoDecimal(entity.item.discountPrice)))


        // Only one group of payment rows is shown: the Huawei row when isHuaweiUnon is true,
        // otherwise the Alipay and WeChat rows.
        if (APPUtils.isHuaweiUnon) {
            inflate1.rlHuawei.visibility = View.VISIBLE
            inflate1.rlAlipay.visibility = View.GONE
            inflate1.rlWxpay.visibility = View.GONE
        } else {
            inflate1.rlHuawei.visibility = View.GONE
            inflate1.rlAlipay.visibility = View.VISIBLE
            inflate1.rlWxpay.visibility = View.VISIBLE
        }

        APPUtils.freeShippingConfig(activity, inflate1.tv22)

        loadCoupons()
    }

    /**
     * With tagInfo null, mCouponId is left as it was and only the prices are recomputed.
     */
    private fun updateSelectedCoupon() {
        tagInfo?.let {
            mCouponId = it.couponId
            val format = "id=${mCouponId},满${it.condition}减${it.extra}," + it.type
            LogUtil.i(String.format("选中：%s", format), true)
        }
        updatePrices()
    }

    /**
     * Deductions stack in a fixed order: coupon, then beans on what is left, then gold on what
     * remains. Example: discountPrice 100.00 with coupon extra 10 gives 90.00. Selected beans
     * worth 500 take off 5.00, giving 85.00. Selected gold worth 300 then takes off 3.00, so the
     * shown total is 82.00.
     */
    private fun updatePrices() {
        val inflate = this.inflate
        var preferentialPrice = entity.item.discountPrice
        // true，不可使用优惠券
        val couponIsUnable = entity.item.discountPrice < entity.item.price
        tagInfo?.let {
            if (couponIsUnable) {
                inflate.tvCouponName.text = "不支持选择用券"
                inflate.llCoupon.isEnabled = false
                inflate.tvRecommendCoupon.visibility(false)
                inflate.tvCouponName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                preferentialPrice -= it.extra.toDouble()
                inflate.tvCouponName.text = StringBuilder().append("-¥").append(it.extra).toString()
            }
        }


            // Bean and gold amounts are in hundredths of the price unit, hence the division by
            // 100.0 before they are shown and subtracted.
            val calculateGoldBean =
                APPUtils.calculateGoldBean(preferentialPrice, myBean, 0.5f)
            // 是否使用金豆。
            inflate.tvBean.isSelected = selectUseBean
            if (calculateGoldBean > 0) {
                myUseBean = calculateGoldBean
                inflate.tvBean.visibility = View.VISIBLE
                inflate.tvBean.text = "-" + FormatUtils.getTwoDecimal(calculateGoldBean / 100.0)
                inflate.tvBean.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ca,
                    0
                )
            } else {
                inflate.tvBean.text = "不可使用金豆"
                context?.let {
                    inflate.tvBean.setTextColor(
                        ContextCompat.getColor(it, R.color.i2)
                    )
                }
                inflate.tvBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                myUseBean = 0
            }

            // The subtracted amount is built from the same two-decimal string shown in the row, so
            // the total matches the displayed deduction.
            if (inflate.tvBean.isSelected) {
                preferentialPrice = BigDecimal.valueOf(preferentialPrice)
                    .subtract(BigDecimal(FormatUtils.getTwoDecimal(calculateGoldBean / 100.0)))
                    .toDouble()
            } else {
                // An unselected bean row deducts nothing, so the amount sent to pay is reset even
                // when beans were available.
                myUseBean = 0
            }
            // 金币
            val calculateGold = APPUtils.calculateGold(preferentialPrice, myGold)
            if (calculateGold > 0) {
                inflate.tvGold.visibility(true)
                inflate.tvGold.isSelected = selectUseGold
                val s1 = "-¥" + FormatUtils.getTwoDecimal(calculateGold / 100.0)
                inflate.tvGold.text = s1

                if (inflate.tvGold.isSelected) {
                    preferentialPrice = BigDecimal.valueOf(preferentialPrice)
                        .subtract(BigDecimal(FormatUtils.getTwoDecimal(calculateGold / 100.0)))
                        .toDouble()
                    myUseGold = calculateGold
                } else {
                    myUseGold = 0
                }
            } else {
                inflate.tvGold.visibility(false)
                myUseGold = 0
            }

        // Replaces the order price first set in bindViews with the total after all deductions.
        inflate.tvOrderPirce.setCustomizeText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(preferentialPrice)))
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        inflate = DialogTurenDiscPayBinding.inflate(inflater)
        bindViews(inflate)
        return inflate.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setCanceledOnTouchOutside(true)

    }

    override fun onClick(v: View?) {


        // Whichever branch runs, the tapped view is disabled for 2000 ms and then re-enabled,
        // which throttles repeated payment taps and picker openings.
        v?.isEnabled = false
        v?.postDelayed(
            {
                enableView(v)
            }, 2000
        )

        when (v) {
            inflate.rlAlipay -> {
                // Each payment row is refused with a toast until the agreement checkbox is ticked.
                if (!inflate.ivSelect.isSelected) {
                    ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                } else {
                    pay(200)
                }
            }
            inflate.rlWxpay -> {
                if (!inflate.ivSelect.isSelected) {
                    ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                } else {
                    pay(100)
                }
            }
            inflate.rlHuawei -> {
                if(!inflate.ivSelect.isSelected){
                    ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                }else{
                    pay(300)
                }
            }
            inflate.ivClose -> {
                dismissAllowingStateLoss()
            }
            inflate.llCoupon -> {
                // The early return still leaves the delayed re-enable posted above in place.
                if (coupons.isEmpty()) return

                val dialog = ChargeDialog.newInstance(
                    coupons,
                    index,
                    0
                )
                // Confirming copies the picker's choice: a null tagInfo clears the coupon id and
                // shows the no-coupon label, and index 0 shows the recommended badge again.
                dialog.setConfirmListener { _: View? ->
                    tagInfo = dialog.tagInfo
                    if (tagInfo == null) {
                        mCouponId = null
                        inflate.tvCouponName.text = "不使用优惠券"
                    }
                    index = dialog.index
                    if (index == 0)
                        inflate.tvRecommendCoupon.visibility = View.VISIBLE
                    else
                        inflate.tvRecommendCoupon.visibility = View.INVISIBLE
                    updateSelectedCoupon()
                }.show(childFragmentManager, "ChargeDialog")
            }
        }
    }

    /**
     * Order data carried through the fragment arguments, so it and its nested item must be
     * Serializable.
     */
    data class TurnDiscPayEntity(
        val id: String,
        val item: TurnDiscInfoEntity.MethodBean,
        var myGold: Int,
        var recovery: Double
    ) : Serializable

    companion object {
        @JvmStatic
        fun newInstance(entity: TurnDiscPayEntity): TurnDiscPayDialog {
            val args = Bundle()
            val fragment = TurnDiscPayDialog()
            args.putSerializable("entity", entity)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * payType 100=微信支付，200=支付宝支付，300=华为支付
     */
    fun pay(payType: Int) {
        // Only acts when hosted by TurnDiscDetailsActivity; any other host or payType does
        // nothing. Each call passes the order ids and counts, the coupon id, and the current bean
        // and gold deductions. The channel code differs: 2 for 200, 1 for 100, 10 for 300. The
        // WeChat call takes an extra 0.
        val activity = this.activity
        if (activity is TurnDiscDetailsActivity) {
            when(payType){
                200->{
                    activity.callAliPayAndHuawei(
                        entity.id,2,
                        entity.item.drawNum,entity.item.turnId,entity.item.turnNum, this@TurnDiscPayDialog.mCouponId,myUseBean,this.myUseGold
                    )
                }
                100->{
                    activity.callWeChatPay(
                        entity.id,1,
                        entity.item.drawNum,entity.item.turnId,entity.item.turnNum,0, this@TurnDiscPayDialog.mCouponId,myUseBean,this.myUseGold
                    )
                }
                300->{
                    activity.callAliPayAndHuawei(
                        entity.id,10,
                        entity.item.drawNum,entity.item.turnId,entity.item.turnNum, this@TurnDiscPayDialog.mCouponId,myUseBean,this.myUseGold
                    )
                }

            }

        }
    }


    private fun enableView(view: View?) {
        view?.isEnabled = true
    }

    /**
     * 拉取规则说明
     */
    private fun fetchDepositRule(type: Int) {
        // Loads rule text of the given type and shows it in a one-button message dialog; type 3
        // gets the gold title, and any other type uses the purchase-notice title.
        App.mallRetrofit.create(IMainMVP.Model::class.java)
            .getDepositRule(type, null)
            .enqueue(
                NetCallback { entity, _ ->
                    dismissLoadingProgress()
                    // Re-enables the gold tip before any check, so an error or empty response also
                    // frees the link again.
                    if (type == 3) {
                        inflate.tvGoldTip.isEnabled = true
                    }
                    entity ?: return@NetCallback
                    if (entity.code != 200) {
                        ToastUtil.showToast(context, entity.msg)
                        return@NetCallback
                    }
                    val rule = (entity as BaseEntity<RuleEntity>).data.rule

                    var title = "购买须知"
                    if (type == 3) {
                        title = "金币说明"
                    }
                    MessageDialog.newIns(1)
                        .setTitle(title)
                        .setButton("", "知道了")
                        .setOneButton(true)
                        .setGravity(Gravity.LEFT)
                        .setOnClickListener { _: View? ->
                            if (type == 4) {
                                // Confirming the purchase notice ticks the agreement checkbox, but
                                // unlike the checkbox's own click listener it does not write the
                                // MMKV value.
                                inflate.ivSelect.isSelected = true
                            }
                        }
                        .setMsg(rule)
                        .showAllowingLoss(childFragmentManager, "")
                }
            )
    }
}
