/*
 * Shows a payment sheet for a lucky-bag purchase, reading a serialized LuckBagPayEntity from the
 * fragment arguments and recomputing the payable price as the user picks a coupon and toggles bean
 * and gold deductions. Data flows from bindViews to the coupon request in loadUnusedCoupons, then
 * through refreshSelectedCoupon into updatePriceDisplay, which writes mCouponId, myUseBean and
 * myUseGold. pay later hands those fields to the hosting LuckBagDetailsActivity. Every payment
 * click first requires the agreement checkbox, whose state persists in MMKV, and rule texts are
 * fetched on demand into a MessageDialog.
 */
package com.talrera.module.game.luckBeg.dialog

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
import com.talrera.module.app.App
import com.talrera.module.common.ChargeDialog
import com.talrera.module.common.MessageDialog
import com.talrera.module.coupon.bean.CouponEntity
import com.talrera.module.game.luckBeg.LuckBagDetailsActivity
import com.talrera.module.game.luckBeg.PurchaseEntity
import com.talrera.module.main.IMainMVP
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.FormatKotlinUtils
import com.talrera.util.FormatUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.util.visibility
import com.talrera.voicebroadcast.databinding.DialogLuckBagDetailsPayBinding
import com.tencent.mmkv.MMKV
import java.io.Serializable
import java.math.BigDecimal
import java.text.NumberFormat

class LuckBagDetailsPayDialog : ExposedDialogFragment(), View.OnClickListener {
    /**
     * Coupons from the server whose threshold the discounted price meets; the picker dialog
     * indexes into this list through index.
     */
    private val coupons = ArrayList<CouponEntity.CouponsInfo>()
    var tagInfo: CouponEntity.CouponsInfo? = null
    lateinit var inflate: DialogLuckBagDetailsPayBinding
    /**
     * Bean balance, filled only when the coupon response arrives, so deductions computed before
     * that use zero.
     */
    var myBean = 0
    var myGold = 0
    /**
     * Bean and gold amounts that pay sends; updatePriceDisplay divides them by 100 for the
     * displayed deduction and resets them to 0 when unselected or unusable.
     */
    var myUseBean = 0
    var myUseGold = 0
    var selectUseBean = false
    var selectUseGold = false
    var mCouponId: String? = null
    var index = 0
    lateinit var entity: LuckBagPayEntity

    companion object {
        @JvmStatic
        fun newInstance(entity: LuckBagPayEntity): LuckBagDetailsPayDialog {
            val args = Bundle()
            val fragment = LuckBagDetailsPayDialog()
            args.putSerializable("entity", entity)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.g6)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be stored before bindViews runs, because every later callback reads it
        // through this field.
        inflate = DialogLuckBagDetailsPayBinding.inflate(inflater)
        bindViews(inflate)
        return inflate.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 点击弹窗外部可关闭弹窗
        setCanceledOnTouchOutside(true)
    }

    private fun bindViews(inflate: DialogLuckBagDetailsPayBinding) {
        // The unchecked cast throws if the dialog was not built through newInstance.
        entity = arguments?.getSerializable("entity") as LuckBagPayEntity

        inflate.rlAlipay.setOnClickListener(this)
        inflate.rlWxpay.setOnClickListener(this)
        inflate.rlHuawei.setOnClickListener(this)
        inflate.ivClose.setOnClickListener(this)
        inflate.llCoupon.setOnClickListener(this)
        inflate.tvTotalPrice.customizeText =
            App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(entity.item.discountPrice))
        //查看金币说明
        inflate.tvGoldTip.setOnClickListener {
            // Disabled until the rule request answers; the callback in requestDepositRule
            // re-enables it for rule type 3 only.
            inflate.tvGoldTip.isEnabled = false
            requestDepositRule(3)
        }
        //超链接文本
        val tag = "《潮玩家购买协议须知》"
        val contentText = "我已阅读并同意${tag}"
        // The span covers only the tag: the prefix is 7 characters and the tag 11, so start is 7
        // and end is 18.
        val start = contentText.indexOf(tag)
        val end = start + tag.length
        val clickableText = SpannableString(contentText)
        clickableText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                requestDepositRule(4)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#6E70FF")
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        inflate.tvProtocol.text = clickableText
        //设置MovementMethod来处理文本中链接的点击事件
        inflate.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        //勾选购买须知
        //是否已勾选过购买协议
        val userOffer = MMKV.defaultMMKV().decodeBool("save_first_pay_buy_protocol")
        inflate.ivSelect.isSelected = userOffer
        inflate.ivSelect.setOnClickListener {
            inflate.ivSelect.isSelected = !inflate.ivSelect.isSelected
            //save
            MMKV.defaultMMKV().encode("save_first_pay_buy_protocol", inflate.ivSelect.isSelected)
        }
        //兑换规则说明
        if (entity.recovery > 0.0) {
            // recovery is a fraction; the percent formatter multiplies by 100, so 0.85 shows as
            // 85%.
            inflate.tvRecovery.text = String.format("支持%s兑换金币，金币可抵扣，盒柜需满3件包邮",
                NumberFormat.getPercentInstance().format(entity.recovery))
        } else {
            inflate.tvRecovery.text = "不支持兑换金币，盒柜需满3件包邮"
        }
        //可抵扣的金币以及金豆
        myGold = entity.myGold
        inflate.tvGold.setOnClickListener {
            selectUseGold = !selectUseGold
            updatePriceDisplay()
        }
        inflate.tvBean.setOnClickListener {
            selectUseBean = !selectUseBean
            updatePriceDisplay()
        }
        inflate.tvCount.text = "×" + entity.item.buyNum
        inflate.tvOrderPirce.customizeText = getString(R.string.mt, FormatUtils.getTwoDecimal(entity.item.discountPrice))
        val isHuawei = APPUtils.isHuaweiUnon
        // Huawei builds show only the Huawei option; others show Alipay and WeChat Pay.
        if (isHuawei) {
            inflate.rlHuawei.visibility = View.VISIBLE
            inflate.rlAlipay.visibility = View.GONE
            inflate.rlWxpay.visibility = View.GONE
        } else {
            inflate.rlHuawei.visibility = View.GONE
            inflate.rlAlipay.visibility = View.VISIBLE
            inflate.rlWxpay.visibility = View.VISIBLE
        }
        //运费说明
        APPUtils.freeShippingConfig(activity, inflate.tv22)
        //优惠券
        loadUnusedCoupons()
    }

    /**
     * Fetches unused coupons for this bag id; a null response does nothing, and a non-200 code
     * only shows a toast without refreshing the price.
     */
    private fun loadUnusedCoupons() {//获取对应的优惠券
        val callUse = App.retrofit.create(DollService::class.java)
            .getCouponNouseList(App.myAccount.data.sid, "blessbag", entity.id)
        //启动异步请求
        callUse.enqueue(NetCallback { useData, _ ->
            useData?.let {
                if (it.code == 200) {
                    val couponList =
                        APPUtils.getAppropriateCoupon(useData.data!!.couponList, entity.id)

                    coupons.clear()
                    couponList.forEach { coupon ->
                        if (entity.item.discountPrice >= coupon.condition.toDouble()) {
                            coupons.add(coupon)
                        }
                    }

                    myBean = useData.data?.beans ?: 0
                    val tvBeanTextContent = "金豆  共" + myBean + "，满1000可用"
                    FormatKotlinUtils.formatTextViewStyle(inflate.tvBeanText, tvBeanTextContent, "#0E0F12", 13f, false,"金豆")
                    val tvGoldCurrentContent = "共" + myGold + "（1金币=0.01元）"
                    FormatKotlinUtils.formatTextViewStyle(inflate.tvGoldText, tvGoldCurrentContent, "#0E0F12", 13f, false,"金币抵扣")
                    if (coupons.isEmpty()) {
                        inflate.tvCouponName.text = "暂无可用"
                        inflate.tvRecommendCoupon.visibility = View.INVISIBLE
                        inflate.tvCouponName.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    } else {
                        // Preselects the coupon at index, which is 0 before the user opens the
                        // picker, so the first entry is the default.
                        tagInfo = coupons[index]
                    }

                    // Runs even with no coupons so the bean and gold rows are computed with the
                    // balance just loaded.
                    refreshSelectedCoupon()
                } else {
                    ToastUtil.showToast(context, it.msg)
                }
            }
        })
    }

    /**
     * When no coupon is selected, mCouponId keeps whatever value the caller left, so the picker
     * clears it itself before calling here.
     */
    private fun refreshSelectedCoupon() {
        val selected = tagInfo
        if (selected != null) {
            mCouponId = selected.couponId
            val condition = "id=${mCouponId},满${selected.condition}减${selected.extra},${selected.type}"
            LogUtil.i(String.format("选中：%s", condition), true)
        }
        updatePriceDisplay()
    }

    /**
     * Deductions apply in a fixed order (coupon, then beans, then gold), each limited by the price
     * left after the previous step: with a discounted price of 100 and a coupon of 10, beans are
     * sized against 90, and if they take 30.00 gold is sized against 60.
     */
    private fun updatePriceDisplay() {
        val iv = inflate
        var finalPrice = entity.item.discountPrice.toDouble()
        // When the discounted price is below the list price, the coupon is refused: its id is
        // cleared and the picker row is disabled.
        var notSupport = entity.item.discountPrice < entity.item.price
        //是否符合条件使用优惠券
        val selected = tagInfo
        if (selected != null) {
            if (notSupport) {//不符合优惠券使用
                mCouponId = null
                iv.tvCouponName.text = "不支持选择用券"
                iv.llCoupon.isEnabled = false
                iv.tvRecommendCoupon.visibility(false)
                iv.tvCouponName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                finalPrice -= selected.extra.toDouble()
                iv.tvCouponName.text = "-¥" + selected.extra
            }
        }
        //判断金豆用多少个
        val maxUsedBean = APPUtils.calculateGoldBean(finalPrice, myBean, 0.5f)
        // The selection mark follows the user flag even when no beans are usable; the subtraction
        // below then removes 0.
        iv.tvBean.isSelected = selectUseBean
        if (maxUsedBean > 0) {
            myUseBean = maxUsedBean
            iv.tvBean.visibility = View.VISIBLE
            iv.tvBean.text = "-" + FormatUtils.getTwoDecimal(maxUsedBean / 100.0)
            iv.tvBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ca, 0)
        } else {
            iv.tvBean.text = "不可使用金豆"
            context?.let {
                iv.tvBean.setTextColor(ContextCompat.getColor(it, R.color.i2))
            }
            iv.tvBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            myUseBean = 0
        }
        finalPrice = if (iv.tvBean.isSelected) {
            // The deduction is rounded to two decimals and subtracted in BigDecimal, so 90.0 minus
            // 30.00 yields exactly 60.0 before converting back.
            BigDecimal.valueOf(finalPrice).subtract(BigDecimal(FormatUtils.getTwoDecimal(maxUsedBean / 100.0))).toDouble()
        } else {
            myUseBean = 0
            finalPrice
        }
        //判断金币用多少个
        val maxUserGold = APPUtils.calculateGold(finalPrice, myGold)
        if (maxUserGold > 0) {
            iv.tvGold.visibility(true)
            iv.tvGold.isSelected = selectUseGold
            iv.tvGold.text = "-¥" + FormatUtils.getTwoDecimal(maxUserGold / 100.0).toString()
            // Gold is subtracted only when its row is selected, and myUseGold records the amount
            // only in that case.
            finalPrice = if (iv.tvGold.isSelected) {
                myUseGold = maxUserGold
                BigDecimal.valueOf(finalPrice).subtract(BigDecimal(FormatUtils.getTwoDecimal(maxUserGold / 100.0))).toDouble()
            } else {
                myUseGold = 0
                finalPrice
            }
        } else {
            iv.tvGold.visibility(false)
            myUseGold = 0
        }
        iv.tvOrderPirce.customizeText = App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(finalPrice))
    }

    override fun onClick(v: View?) {
        // Every clicked view, close and coupon rows included, is disabled for 2000 ms to absorb
        // repeated taps.
        v?.isEnabled = false
        v?.postDelayed({ v.isEnabled = true }, 2000)
        when (v) {
            inflate.rlAlipay -> {
                val agreeItem = inflate.ivSelect.isSelected
                if (!agreeItem) {
                    ToastUtil.showToast(context, "请先勾选《潮玩家购买须知》")
                } else {
                    LogUtil.i("福袋详情支付弹窗：点击支付宝支付", true)
                    // Payment codes: 200 for Alipay, 100 for WeChat Pay, 300 for Huawei; pay
                    // translates them into the activity calls.
                    pay(200)
                }
            }

            inflate.rlWxpay-> {
                val agreeItem = inflate.ivSelect.isSelected
                if (!agreeItem) {
                    ToastUtil.showToast(context,  "请先勾选《潮玩家购买须知》")
                } else {
                    LogUtil.i("福袋详情支付弹窗：点击微信支付", true)
                    pay(100)
                }
            }

            inflate.rlHuawei -> {
                val agreeItem2 = inflate.ivSelect.isSelected
                if (!agreeItem2) {
                    ToastUtil.showToast(context,  "请先勾选《潮玩家购买须知》")
                } else {
                    pay(300)
                }
            }

            inflate.ivClose -> {
                this.dismissAllowingStateLoss()
                return
            }

            inflate.llCoupon -> {
                // With no eligible coupon the picker is not opened at all.
                if (coupons.isEmpty()) {
                    return
                }
                val couponDialog = ChargeDialog.newInstance(coupons, index, 0)
                // On confirm, a null selection means no coupon: the id is cleared and the label
                // changed before the price is recomputed.
                couponDialog.setConfirmListener{
                    tagInfo = couponDialog.tagInfo
                    if (tagInfo == null) {
                        mCouponId = null
                        inflate.tvCouponName.text = "不使用优惠券"
                    }
                    this@LuckBagDetailsPayDialog.index = couponDialog.index // 更新状态
                    // The recommendation label shows only while the first, default coupon is
                    // chosen.
                    if (index == 0) {
                        inflate.tvRecommendCoupon.visibility = View.VISIBLE
                    } else {
                        inflate.tvRecommendCoupon.visibility = View.INVISIBLE
                    }
                    refreshSelectedCoupon()
                }
                couponDialog.show(childFragmentManager, "ChargeDialog")
                return
            }
        }
    }

    /**
     * id is used both for the coupon query and the payment calls; recovery is the fraction shown
     * as a percentage in the exchange rule text.
     */
    data class LuckBagPayEntity(val id: String, val item: PurchaseEntity, var myGold: Int,
                                var recovery: Double): Serializable

    /**
     * Acts only when hosted by LuckBagDetailsActivity, and forwards the coupon id and the bean and
     * gold amounts left by the last updatePriceDisplay call, with channel 1 for code 100 and 2 for
     * code 200.
     */
    fun pay(payType: Int) {
        val activity = activity
        if (activity is LuckBagDetailsActivity) {
            val detailsActivity = activity
            when (payType) {
                100 -> {
                    //微信
                    detailsActivity.callWeChatPay(entity.id, 1, entity.item.buyNum, mCouponId, myUseBean, myUseGold)
                }

                200 -> {
                    //支付宝
                    detailsActivity.callAliPay(entity.id, 2, entity.item.buyNum, mCouponId, myUseBean, myUseGold)
                }
            }
        }
    }

    /**
     * Rule type 3 loads the gold explanation and 4 the purchase notice; the title chosen below
     * follows the same split.
     */
    private fun requestDepositRule(ruleType: Int) {//查询规则说明
        App.mallRetrofit.create(IMainMVP.Model::class.java).getDepositRule(ruleType, null)
            .enqueue(NetCallback { t, _ ->
                dismissLoadingProgress()
                // The gold tip is re-enabled whatever the outcome, including a null response, so
                // it cannot stay locked.
                if (ruleType == 3) {
                    inflate.tvGoldTip.isEnabled = true
                }
                t?.let { result ->
                    if (result.code == 200) {
                        val msg = result.data!!.rule
                        val title = if (ruleType == 3)"金币说明" else "购买须知"
                        MessageDialog.newIns(1).setTitle(title)
                            .setButton("","知道了").setOneButton(true).setGravity(Gravity.LEFT).setOnClickListener {
                                // Acknowledging the purchase notice also ticks the agreement box.
                                if (ruleType == 4){
                                    inflate.ivSelect.isSelected = true
                                }
                            }.setMsg(msg).showAllowingLoss(childFragmentManager, "")
                    } else {
                        ToastUtil.showToast(context, result.msg)
                    }
                }
            })
    }
}
