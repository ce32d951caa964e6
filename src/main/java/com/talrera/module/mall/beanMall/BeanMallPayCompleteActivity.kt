/*
 * Shows the payment-success screen for a bean-mall purchase, built from the extras that start puts
 * into the intent. initData reads the pay type, the amount list and the award type once and labels
 * the page with them. It keeps awardType in a field so that onClick can later send the second
 * button to coupons, item cards or the box cabinet before closing the screen.
 */
package com.talrera.module.mall.beanMall

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.leyi.manghe.R
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.dolls.MyDollActivity
import com.talrera.module.itemCard.ItemCardActivity
import com.talrera.util.APPUtils
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.ActivityBeanMallPayCompleteBinding
import kotlin.jvm.JvmStatic

class BeanMallPayCompleteActivity : BaseKotlinActivity<ActivityBeanMallPayCompleteBinding>(),
    View.OnClickListener {

    companion object {

        /**
         * Pay type codes passed to start. Any other value, including the 0 default when the extra
         * is missing, hides the pay type row.
         */
        val weChatPay = 1001
        val aliPay = 1002

        @JvmStatic
        fun start(context: Context, payType: Int, amount: ArrayList<Int>, awardType: String) {
            val intent = Intent(context, BeanMallPayCompleteActivity::class.java)
            intent.putExtra("payType", payType)
            intent.putIntegerArrayListExtra("amount", amount)
            intent.putExtra("awardType", awardType)
            context.startActivity(intent)
        }
    }

    lateinit var awardType: String
    override fun initData() {
        viewBinding?.apply {

            titleBar.setTitle("支付成功")
            tvComplete.setOnClickListener(this@BeanMallPayCompleteActivity)
            tvBox.setOnClickListener(this@BeanMallPayCompleteActivity)
            val payType = intent.getIntExtra("payType", 0)
            // Both extras are forced non-null, so launching this screen without the extras that
            // start sets throws here.
            val amount: ArrayList<Int> = intent?.getIntegerArrayListExtra("amount") as ArrayList<Int>
            awardType = intent?.getStringExtra("awardType")!!
            when (payType) {
                weChatPay -> tvPayType.text = "微信支付"
                aliPay -> tvPayType.text = "支付宝支付"
                else -> llPayType.visibility = View.GONE
            }
            // The award type picks the button text, and onClick applies the same three-way split,
            // so the two must change together. "charge" and "buy" share the coupon branch.
            if (TextUtils.equals(awardType, "charge") || TextUtils.equals(awardType.toString(), "buy")) {
                tvBox.text = "查看优惠券"
            } else if (TextUtils.equals(awardType, "card")) {
                tvBox.text = "查看道具卡"
            } else {
                tvBox.text = "去盒柜"
                tv1.text = "商品已存入你的盒柜"
            }
            // Uses the same price layout as the dialog: a cash part of 0 or less shows only beans.
            // Otherwise fen / 100.0 gives yuan; for example, 990 becomes 9.9.
            if (amount[1] <= 0) {
                val beanStr = getString(R.string.br, "${amount[0]}")
                FormatUtils.formatTextViewStyle(tvPayAmount, beanStr, "#0E0F12", 12f, "金豆")
            } else {
                val beanStr = getString(
                    R.string.bs,
                    "${amount[0]}",
                    FormatUtils.getTwoDecimal(amount[1] / 100.0)
                )
                FormatUtils.formatTextViewStyle(tvPayAmount, beanStr, "#0E0F12", 12f, "金豆+", "元")
            }
            tip.text =
                "付款成功后，" + getString(R.string.app_name) + "不会以付款异常、系统升级为由联系您。"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //完成
            R.id.b0w -> {
                finish()
            }
            //按类型查看优惠券、道具卡或盒柜
            R.id.azd -> {
                if (TextUtils.equals(awardType, "charge") || TextUtils.equals(
                        awardType,
                        "buy"
                    )
                ) {
                    APPUtils.dealUrl(this@BeanMallPayCompleteActivity, "app://couponPage")
                } else if (TextUtils.equals(awardType, "card")) {
                    ItemCardActivity.start(this)
                } else {
                    MyDollActivity.start(this)
                }
                // Every branch finishes after navigating, so the success page does not stay on the
                // back stack.
                finish()
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.bt
    }
}
