/*
 * Builds a bottom-sheet checkout dialog that works out the amount to pay from a base price minus
 * an optional first-order cut, a coupon, golden beans and gold, then hands the chosen payment
 * channel and those choices to an OnGoToPay callback. Callers construct it and call the setters
 * before it is shown, because onCreate filters the coupon list and preselects a coupon, and
 * onCreateDialog then runs bindViews, which reads every one of those fields to fill and wire the
 * views. Each deduction toggle and coupon choice leads to refreshPrice, which recomputes payAmount
 * and the total text from the shared selection state. The price string is shared state too:
 * bindViews subtracts the limit-time discount from it, and each pay method adds that discount back
 * before calling gotoPay.
 */
package com.talrera.view.dialog.handledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.RuleEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.box.SelectBoxActivity;
import com.talrera.module.coin.buycoin.CouponBean;
import com.talrera.module.common.ChargeDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.net.NetCallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.RMBTextView;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PayDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * When true, bindViews hides the coupon, cut and bean rows and shows tryPlayPrice in place of
     * the computed total.
     */
    private boolean tryPlay;
    private final String title;
    private final String subtitle;
    private final String extraInfo;
    private final String chargeAmount;

    /**
     * A value of 1 marks a single (bargain) buy: onCreate derives isSingleBuy from it, and the
     * constructor then forces firstCutAmount to 0.
     */
    private final int mode;
    /**
     * Subtracted from the price while cutCheck is selected; when it is 0, bindViews hides the cut
     * row and blocks nothing.
     */
    private final double firstCutAmount;
    private final boolean noCoupon;
    /**
     * "0" means no presale; any other value is parsed as epoch seconds and shown as the expected
     * arrival date in the tip text.
     */
    private final String presaleTime;
    private final EnterBoxData.Box box;
    private final double originalPrice;
    TextView cutCheck;

    TextView beansHintText;

    private int beanCount;
    /**
     * maxBeans is the most beans refreshPrice allows for the current price, while beansToUse and
     * goldToUse are the amounts actually sent to gotoPay, which are 0 while their toggle is off.
     */
    private int maxBeans;
    private int beansToUse;
    private int goldToUse;
    private TextView beansDeductionText;
    /**
     * Set by setLimitTimePrice; bindViews takes it off price once, and payAlipay, payWechat and
     * payHuawei add it back so the bill amount sent is the undiscounted price.
     */
    private double limitTimePrice;
    private int pageIndex = 0;
    private LinearLayout couponLayout;
    private ConstraintLayout mainPanel;
    RMBTextView couponValue;
    /**
     * The coupon currently applied; null means no coupon, which updateCouponInfo and the pay
     * methods (coupon id "0") treat as the no-coupon case.
     */
    private CouponEntity.CouponsInfo selectedCoupon;
    /**
     * True when the selected coupon covers the whole price; the dialog then shows 0.01 but stores
     * payAmount as 0, and the flag is passed to gotoPay as couponFullUse.
     */
    private boolean couponFullyCovered;
    private TextView couponDescText;
    private ConstraintLayout couponPanel;
    private PayDialogAdapter couponAdapter;
    private List<CouponEntity.CouponsInfo> couponList;
    private List<CouponEntity.CouponsInfo> availableCoupons = new ArrayList<>();
    /**
     * Index into availableCoupons handed to ChargeDialog; -2 marks a single buy (shown as not
     * using a coupon) and -3 marks that the first-order cut blocks coupons.
     */
    private int couponIndex = 0;
    /**
     * saveTagInfo and saveIndex keep the preselected coupon and its index when bindViews clears
     * them because a first-order cut applies.
     */
    public CouponEntity.CouponsInfo saveTagInfo;
    public int saveIndex;
    private CouponBean.DataBean.ChargeCouponBean chargeCoupon;

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private OnGoToPay onGoToPay;
    private boolean isSingleBuy = false;// 砍价优惠不能与其他优惠同享
    private TYPE buyType = TYPE.BOX;
    private boolean specialPrice;
    private String price;
    /**
     * The amount last computed for display; refreshPrice, updateCouponInfo and the MALL branch of
     * bindViews each overwrite it.
     */
    private double payAmount;
    private boolean allBuy;
    private TextView titleText;
    private View loadingView;
    /**
     * Created and started only on the first Alipay tap, so later taps reuse the running countdown;
     * onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;
    private String purchaseCount;
    private TextView productNameText;
    private RMBTextView totalPriceText;
    private View alipayButton;
    private View wechatButton;
    private double tryPlayPrice;
    ImageView protocolCheck;
    TextView protocolText;
    private View closeButton;
    private TextView countdownText;
    private TextView beansCountText;
    private LinearLayout couponLayout2;
    private LinearLayout couponLayout22;
    private LinearLayout couponLayout3;
    TextView couponArrow;
    TextView couponUnavailableText;
    TextView shippingText;
    TextView goldText;
    private TextView tipText;
    private View tipBackground;
    TextView goldDeductionCheck;
    private int goldCount;
    /**
     * A fraction; the tip text shows it as a whole percentage, so 0.3 becomes "30%" after
     * (int)(0.3 * 100).
     */
    private double recoveryRate;

    /**
     * No-argument constructor for when the framework recreates the fragment; presaleTime "0" means
     * no presale and firstCutAmount 0 hides the cut row.
     */
    public PayDialogFragment() {
        this.title = "";
        this.price = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.chargeAmount = "";
        this.mode = 0;
        this.originalPrice = 0;
        this.noCoupon = false;
        this.presaleTime = "0";
        this.box = new EnterBoxData.Box();
        this.firstCutAmount = 0;
    }

    /**
     * When specialPrice2 is true, coupons are disabled and cleared and the total is set from p, or
     * from p minus the first-order cut floored at 0.01 when the cut is checked; otherwise the
     * coupon row is enabled again. In both cases the closing refreshPrice call recomputes
     * payAmount and rewrites the total text, so the value left on screen is the one from
     * refreshPrice.
     */
    public void updatePriceCoupon(double p, boolean specialPrice2) { // 特价时隐藏优惠券
        this.price = String.valueOf(p);
        double finalAmount = 0;
        if (specialPrice2) {
            couponLayout.setEnabled(false);
            couponArrow.setVisibility(View.GONE);
            couponValue.setVisibility(View.GONE);
            couponUnavailableText.setVisibility(View.VISIBLE);

            selectedCoupon = null;
            couponFullyCovered = false;

            NumberFormat format = new DecimalFormat("0.00");
            payAmount = p;
            if (isSingleBuy) {
                finalAmount = originalPrice - firstCutAmount;
                if (finalAmount <= 0)
                    finalAmount = 0.01;
                // Example: originalPrice 10 and firstCutAmount 12 give -2, which is floored to
                // 0.01 and shown as "¥0.01" while the cut is checked.
                totalPriceText.setCustomizeText("¥" + format.format(cutCheck.isSelected() ? finalAmount : originalPrice));
            } else {
                finalAmount = p - firstCutAmount;
                if (finalAmount <= 0)
                    finalAmount = 0.01;
                totalPriceText.setCustomizeText("¥" + format.format(cutCheck.isSelected() ? finalAmount : p));
            }
        } else {
            couponValue.setVisibility(View.VISIBLE);
            couponUnavailableText.setVisibility(View.GONE);
            couponLayout.setEnabled(true);
        }
        refreshPrice();
    }

    /**
     * Selects the label for the unavailable-coupon text and the analytics events; MALL also
     * multiplies the price by purchaseCount.
     */
    public enum TYPE {
        BOX, CAPSULE, MALL
    }

    /**
     * isVip2 becomes mode, where 1 means a single buy; chargeTime is kept as chargeAmount and
     * later parsed as an int for ChargeDialog.
     */
    public PayDialogFragment(String topTitle, String price, String productName, String productDesc, String chargeTime,
                             int isVip2, double originalPrice, double firstCut, boolean noCoupon, String presaleTime, EnterBoxData.Box box) {
        this.title = topTitle;
        this.price = price;
        this.subtitle = productName;
        this.extraInfo = productDesc;
        this.chargeAmount = chargeTime;
        this.mode = isVip2;
        this.originalPrice = originalPrice;
        this.noCoupon = noCoupon;
        this.presaleTime = presaleTime;
        this.box = box;
        // A first-order cut never applies when coupons are off or the buy is a single buy, so the
        // cut row stays hidden in those cases.
        this.firstCutAmount = (noCoupon || isVip2 == 1) ? 0 : firstCut;
    }

    /**
     * Fetches the rule text of the given type (3 for the gold explanation, 4 for the purchase
     * notice) and shows it through onRuleLoaded.
     */
    private void loadDepositRule(int type) {
        App.mallRetrofit.create(IMainMVP.Model.class).getDepositRule(type, null)
                .enqueue(new NetCallback<>((entity, code) -> onRuleLoaded(type, entity, code)));
    }

    /**
     * Deductions are applied in a fixed order, each on what is left by the previous one:
     * first-order cut, coupon, beans, then gold. Example: price 39.9, cut 5 checked gives 34.9;
     * coupon extra "10" gives 24.9; with 1000 usable beans selected (10.00) it gives 14.9; with
     * 500 gold selected (5.00) it gives 9.9. BigDecimal is used for each subtraction so the steps
     * do not build up binary rounding errors.
     */
    private void refreshPrice() {
        double p = Double.parseDouble(price);
        if (isSingleBuy){
            // A single buy is priced from originalPrice, not from price.
            p = originalPrice;
        }
        if (firstCutAmount > 0 && cutCheck.isSelected()) {
            p = BigDecimal.valueOf(p).subtract(BigDecimal.valueOf(firstCutAmount)).doubleValue();
        }

        // The coupon counts only when the box allows coupons, coupons are not switched off, and
        // one is selected.
        if (box.isAbleUseCoupon == 1 && !noCoupon && selectedCoupon != null) {
            p = BigDecimal.valueOf(p).subtract(new BigDecimal(selectedCoupon.getExtra())).doubleValue();
        }

        if (box.isAbleUseBeans == 1 && beanCount > 0) {
            beansDeductionText.setVisibility(View.VISIBLE);
            // The bean cap is computed from the price already reduced by cut and coupon, then
            // limited by the box's ableUseBeans.
            maxBeans = APPUtils.calculateGoldBean(p, beanCount, 0.5f);
            if (maxBeans > box.ableUseBeans) {
                maxBeans = box.ableUseBeans;
            }

            // 100 beans equal 1 yuan, rounded half-up to two decimals, so 1234 beans become 12.34.
            double beanCost = BigDecimal.valueOf(maxBeans).divide(BigDecimal.valueOf(100),
                    2, RoundingMode.HALF_UP).doubleValue();

            if (beansDeductionText.isSelected()) {
                p = BigDecimal.valueOf(p).subtract(BigDecimal.valueOf(beanCost)).doubleValue();
                beansToUse = maxBeans;
            } else {
                beansToUse = 0;
            }

            // The bean row stays visible only when the deduction is worth more than 0.
            if (beanCost > 0) {
                beansDeductionText.setText("-¥" + FormatUtils.getTwoDecimal(beanCost));
            } else {
                beansDeductionText.setVisibility(View.GONE);
            }
        } else {
            beansDeductionText.setVisibility(View.GONE);
        }

        // Gold is computed after the beans are taken off, so the usable gold depends on whether
        // the bean toggle is on.
        int canUseGold = APPUtils.calculateGold(p, goldCount);
        if (canUseGold > 0) {
            double price2 = BigDecimal.valueOf(canUseGold).divide(BigDecimal.valueOf(100), 2
                    , RoundingMode.HALF_UP).doubleValue();
            goldDeductionCheck.setText("-¥" + FormatUtils.getTwoDecimal(price2));
            goldDeductionCheck.setVisibility(View.VISIBLE);

            if (goldDeductionCheck.isSelected()) {
                goldToUse = canUseGold;
                p = BigDecimal.valueOf(p).subtract(BigDecimal.valueOf(price2)).doubleValue();
            } else {
                goldToUse = 0;
            }
        } else {
            goldDeductionCheck.setVisibility(View.GONE);
        }

        payAmount = p;
        // Shown without fixed decimal formatting, unlike the totals set elsewhere with two
        // decimals.
        totalPriceText.setCustomizeText("¥" + payAmount);
    }

    /**
     * Binds all views and sets their starting state in a required order: the limit-time discount
     * must come off price before payAmount and the totals are set, and the coupon state and
     * updatePriceCoupon must run after the cut row is configured, since refreshPrice reads
     * cutCheck.
     */
    private void bindViews(Dialog dialog) {
        productNameText = dialog.findViewById(R.id.ag1);
        tipText = dialog.findViewById(R.id.ta);
        tipBackground = dialog.findViewById(R.id.apk);
        totalPriceText = dialog.findViewById(R.id.ag3);
        couponLayout = dialog.findViewById(R.id.a_0);
        couponLayout2 = dialog.findViewById(R.id.a_f);
        couponLayout22 = dialog.findViewById(R.id.a_e);
        couponLayout3 = dialog.findViewById(R.id.abh);
        cutCheck = dialog.findViewById(R.id.bd6);
        beansHintText = dialog.findViewById(R.id.a7f);
        alipayButton = dialog.findViewById(R.id.akf);
        loadingView = dialog.findViewById(R.id.tp);
        wechatButton = dialog.findViewById(R.id.amf);
        huaweiPayButton = dialog.findViewById(R.id.fd);
        closeButton = dialog.findViewById(R.id.a1o);
        countdownText = dialog.findViewById(R.id.bld);
        shippingText = dialog.findViewById(R.id.aws);
        goldText = dialog.findViewById(R.id.b4l);
        goldDeductionCheck = dialog.findViewById(R.id.bga);
        protocolText = dialog.findViewById(R.id.ba9);
        protocolCheck = dialog.findViewById(R.id.a5q);

        SpannableString string = new SpannableString("我已阅读并同意《潮玩家购买协议须知》");
        // The clickable span covers characters 7 to 18, which is the bracketed notice title at the
        // end of the 18-character string; flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        string.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#6E70FF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                loadDepositRule(4);
            }
        }, 7, 18, 18);
        protocolText.setText(string);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement tick is restored from the MMKV flag written by toggleProtocol, so a user
        // who agreed once stays agreed.
        MMKV mmkv = MMKV.defaultMMKV();
        boolean encoded = mmkv.decodeBool("save_first_pay_buy_protocol");
        protocolCheck.setSelected(encoded);
        protocolCheck.setOnClickListener(v -> toggleProtocol(v));

        dialog.findViewById(R.id.aad).setVisibility(View.GONE);
        TextView tvNumber = dialog.findViewById(R.id.b9e);

        // Example: price "30" with limitTimePrice 5 becomes "25.0"; a result below 0 is replaced
        // with "0.01".
        if (this.limitTimePrice > 0.0) {
            LogUtil.i(String.format("支付弹窗-处理限时立减金额 原价：%s,立减金额：%f", price, limitTimePrice), true);
            this.price = String.valueOf(Double.parseDouble(this.price) - this.limitTimePrice);
            if (Double.parseDouble(this.price) < 0) {
                this.price = "0.01";
            }
        }
        payAmount = Double.parseDouble(this.price);

        // 金豆使用说明
        dialog.findViewById(R.id.az4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentText = getString(R.string.gb);
                MessageDialog.newIns(1).setMsg(contentText)
                        .setButton("", "知道了").setOneButton(true).setTitle("金豆使用说明")
                        .showAllowingLoss(getChildFragmentManager(), "");
            }
        });
        dialog.findViewById(R.id.b4r).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDepositRule(3);
            }
        });

        // An activated cutCheck is treated as having no cut available; with a cut it starts
        // selected, so the cut is applied by default.
        if (firstCutAmount == 0) {
            couponLayout3.setVisibility(View.GONE);
            cutCheck.setActivated(true);
            cutCheck.setSelected(false);
        } else {
            couponLayout3.setVisibility(View.VISIBLE);
            cutCheck.setText("" + firstCutAmount);
            cutCheck.setActivated(false);
            cutCheck.setSelected(true); // 立减默认选中
        }

        // The bean hint shows only for balances of at least 1000 beans, and only when the box
        // either forbids beans or allows a partial amount.
        beansHintText.setVisibility(View.VISIBLE);
        if (box.isAbleUseBeans == 0) {
            if (beanCount >= 1000) {
                beansHintText.setText("该抽盒不可使用金豆");
            } else {
                beansHintText.setVisibility(View.GONE);
            }
        } else if (box.ableUseBeans > 0) {
            if (beanCount >= 1000) {
                beansHintText.setText("该抽盒可使用部分金豆");
            } else {
                beansHintText.setVisibility(View.GONE);
            }
        } else {
            beansHintText.setVisibility(View.GONE);
        }

        cutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutCheck.setSelected(!cutCheck.isSelected());
                refreshPrice();
            }
        });

        // Starting total before any coupon or bean logic; later steps in this method overwrite it.
        if (isSingleBuy) {
            double tmp = originalPrice - firstCutAmount;
            if (tmp <= 0) tmp = 0.01;
            totalPriceText.setCustomizeText("¥" + FormatUtils.getTwoDecimal(cutCheck.isSelected() ? tmp : originalPrice));
        } else {
            double tmp = Double.parseDouble(price) - firstCutAmount;
            if (tmp <= 0) tmp = 0.01;
            totalPriceText.setCustomizeText("¥" + FormatUtils.getTwoDecimal(cutCheck.isSelected() ? tmp : Double.parseDouble(price)));
        }

        // Without presale the tip states the gold exchange percentage or that no exchange is
        // possible; with presale it shows the arrival date or the box's own description, plus the
        // exchange note when recoveryRate is above 0.
        if (presaleTime.equals("0")) {
            if (recoveryRate > 0) {
                //回收率大于0 展示回收率
                tipBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.q2));
                tipText.setText(String.format("购买后支持%s%%兑换金币，金币可抵扣，盒柜需满3件包邮", (int) (recoveryRate * 100)));
            }
            else {
                tipBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.q2));
                tipText.setText("不支持兑换金币，盒柜需满3件包邮");
            }
        } else {
            tipText.setVisibility(View.VISIBLE);
            tipBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.q2));
            SimpleDateFormat dataFormat = new SimpleDateFormat("MM月dd日");
            // presaleTime is in seconds, so it is multiplied by 1000 for SimpleDateFormat.
            String date = dataFormat.format(Long.parseLong(presaleTime) * 1000);
            if (TextUtils.isEmpty(box.preSaleDesc)) {
                tipText.setText("预计" + date + "可到货" + ",到货后方可提交订单");
            } else {
                tipText.setText(box.preSaleDesc + ",到货后方可提交订单");
            }
            if (recoveryRate > 0) {
                tipText.append(String.format("(购买后支持%s%%兑换金币，金币可抵扣，盒柜需满3件包邮)", (int) (recoveryRate * 100)));
            }
        }

        productNameText.setText(title);
        beansDeductionText = dialog.findViewById(R.id.bg_);
        titleText = dialog.findViewById(R.id.bfi);
        beansCountText = dialog.findViewById(R.id.b4t);
        beansCountText.setText(getString(R.string.nj, String.valueOf(beanCount)));
        beansCountText = dialog.findViewById(R.id.b4l);
        goldText.setText(getString(R.string.nk, String.valueOf(goldCount)));

        couponArrow = dialog.findViewById(R.id.b0n);
        couponValue = dialog.findViewById(R.id.b1q);
        couponUnavailableText = dialog.findViewById(R.id.bdn);
        // MALL shows the quantity row, and for it purchaseCount must have been set to a numeric
        // string through setCount before the dialog is shown.
        if (buyType == TYPE.MALL) {
            couponUnavailableText.setText("特价商品不可使用");
            dialog.findViewById(R.id.aad).setVisibility(View.VISIBLE);
            tvNumber.setText("×" + purchaseCount);
            // Example: price 12.5 and count "3" give 37.5, shown as "¥37.50".
            payAmount = Double.parseDouble(price) * Integer.parseInt(purchaseCount);
            totalPriceText.setCustomizeText("¥" + decimalFormat.format(payAmount) + "");
        } else if (buyType == TYPE.CAPSULE) {
            couponUnavailableText.setText("特价扭蛋不可使用");
        } else {
            couponUnavailableText.setText("特价盲盒不可使用");
        }

        alipayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment is refused until the agreement is ticked.
                if (!protocolCheck.isSelected()) {
                    ToastUtil.showToast(getContext(), "请先勾选《潮玩家购买须知》");
                    return;
                }
                // Both buttons are disabled for 1.5 seconds so a quick second tap cannot start a
                // second payment.
                alipayButton.setEnabled(false);
                wechatButton.setEnabled(false);
                alipayButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alipayButton.setEnabled(true);
                        wechatButton.setEnabled(true);
                    }
                }, 1500);
                if (buyType == TYPE.BOX) {
                    if (allBuy) {
                        MobclickAgent.onEvent(getContext(), "choice_buy_alipay");
                    } else {
                        MobclickAgent.onEvent(getContext(), "purchase_buy_alipay");
                    }
                } else if (buyType == TYPE.MALL) {
                    MobclickAgent.onEvent(getContext(), "goods_bug_alipay");
                }

                payAlipay();

            }
        });

        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!protocolCheck.isSelected()) {
                    ToastUtil.showToast(getContext(), "请先勾选《潮玩家购买须知》");
                    return;
                }
                alipayButton.setEnabled(false);
                wechatButton.setEnabled(false);
                wechatButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alipayButton.setEnabled(true);
                        wechatButton.setEnabled(true);
                    }
                }, 1500);

                if (buyType == TYPE.BOX) {
                    if (allBuy) {
                        MobclickAgent.onEvent(getContext(), "choice_buy_wechat");
                    } else {
                        MobclickAgent.onEvent(getContext(), "purchase_buy_wechat");
                    }
                } else if (buyType == TYPE.MALL) {
                    MobclickAgent.onEvent(getContext(), "goods_bug_wechat");
                }

                payWechat();
                // A WeChat payment closes the dialog right away unless allBuy is set; Alipay keeps
                // it open behind the countdown overlay.
                if (!allBuy) {
                    dismissAllowingStateLoss();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        beansDeductionText.setOnClickListener(v -> onCouponClick(v));

        goldDeductionCheck.setOnClickListener(v -> onGoldClick(v));

        couponLayout.setOnClickListener(v -> onCouponSelect(v));

        // A single buy starts with the "not using a coupon" state.
        if (isSingleBuy) {
            couponIndex = -2;
        }

        // A first-order cut excludes coupons: the preselected coupon is parked in saveTagInfo and
        // cleared, and couponIndex -3 makes updateCouponInfo show the blocking text.
        if (firstCutAmount > 0) {
            saveTagInfo = selectedCoupon;
            saveIndex = couponIndex;
            selectedCoupon = null;
            couponIndex = -3;
        }

        // Writes the coupon text and a first total; the lines below can replace the text with the
        // single-buy or first-cut notice that onCouponSelect checks for.
        updateCouponInfo();

        if (isSingleBuy) {
            couponValue.setText("砍价优惠不能与其他优惠同享");
            couponArrow.setVisibility(View.GONE);
        }

        if (firstCutAmount > 0) {
            couponValue.setText("首单立减不可使用优惠券");
            couponArrow.setVisibility(View.GONE);
        }

        if (tryPlay) {
            couponLayout.setVisibility(View.GONE);
            couponLayout2.setVisibility(View.GONE);
            couponLayout22.setVisibility(View.GONE);
            beansHintText.setVisibility(View.GONE);
            couponLayout3.setVisibility(View.GONE);
            // tryPlayPrice is in cents, so 990 is shown as 9.90.
            totalPriceText.setCustomizeText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(tryPlayPrice / 100f)));
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            couponLayout2.setVisibility(View.VISIBLE);
            couponLayout3.setVisibility(couponLayout3.getVisibility());
            // Runs the special-price handling, which ends in refreshPrice, so the non-trial total
            // shown comes from refreshPrice.
            updatePriceCoupon(Double.parseDouble(price), specialPrice);
        }

        // On the Huawei build flag only the Huawei button is shown; it is blocked for 2 seconds
        // after a tap and reuses the WeChat analytics events.
        if (APPUtils.isHuaweiUnon) {
            alipayButton.setVisibility(View.GONE);
            wechatButton.setVisibility(View.GONE);
            huaweiPayButton.setVisibility(View.VISIBLE);
            huaweiPayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!protocolCheck.isSelected()) {
                        ToastUtil.showToast(getContext(), "请先勾选《潮玩家购买须知》");
                        return;
                    }
                    huaweiPayButton.setEnabled(false);
                    huaweiPayButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            huaweiPayButton.setEnabled(true);
                        }
                    }, 2000);

                    if (buyType == TYPE.BOX) {
                        if (allBuy) {
                            MobclickAgent.onEvent(getContext(), "choice_buy_wechat");
                        } else {
                            MobclickAgent.onEvent(getContext(), "purchase_buy_wechat");
                        }
                    } else if (buyType == TYPE.MALL) {
                        MobclickAgent.onEvent(getContext(), "goods_bug_wechat");
                    }

                    payHuawei();

                    if (!allBuy) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        } else {
            alipayButton.setVisibility(View.VISIBLE);
            wechatButton.setVisibility(View.VISIBLE);
            huaweiPayButton.setVisibility(View.GONE);
        }

        // Lets APPUtils fill the shipping text view for the host activity.
        loadFreeShipping();
    }

    /**
     * Shows the rule in a one-button dialog on code 200, or the server message as a toast
     * otherwise; a null entity shows nothing.
     */
    private void onRuleLoaded(int type, BaseEntity<RuleEntity> entity, int code) {
        if (entity != null) {
            if (entity.code == 200) {
                RuleEntity ruleEntity = entity.data;
                String content = ruleEntity.getRule();
                String title = type == 3 ? "金币说明" : "购买须知";
                MessageDialog.newIns(1).setTitle(title).setMsg(content).setButton("", "知道了")
                        .setOneButton(true).setOnClickListener(view -> onProtocolAgreed(type, view))
                        .setButton("", "知道了").showAllowingLoss(getChildFragmentManager(), "");
            } else {
                ToastUtil.showToast(getContext(), entity.msg);
            }
        }
    }

    /**
     * Acknowledging the purchase notice (type 4) ticks the agreement box; only the view changes
     * here, since the MMKV flag is written only by toggleProtocol.
     */
    private void onProtocolAgreed(int type, View v) {
        if (type == 4) { // 购买须知
            protocolCheck.setSelected(true);
        }
    }

    /**
     * Static because it uses only the tapped view and MMKV; the new tick state is saved at once so
     * bindViews restores it next time.
     */
    private static void toggleProtocol(View v) {
        v.setSelected(!v.isSelected());

        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("save_first_pay_buy_protocol", v.isSelected());
    }

    /**
     * Flips the bean deduction and recomputes the total.
     */
    private void onCouponClick(View v) {
        beansDeductionText.setSelected(!beansDeductionText.isSelected());
        refreshPrice();
    }

    /**
     * Flips the gold deduction and recomputes the total.
     */
    private void onGoldClick(View v) {
        goldDeductionCheck.setSelected(!goldDeductionCheck.isSelected());
        refreshPrice();
    }

    /**
     * The blocking cases are detected by the text bindViews and updateCouponInfo put in
     * couponValue, so those strings must stay the same in both places.
     */
    private void onCouponSelect(View v) { // 选择优惠券条件
        if (couponValue.getText().toString().equals("首单立减不可使用优惠券")) {
            ToastUtil.showToast(getActivity(), "首单立减不可使用优惠券");
            return;
        }
        if (couponValue.getText().toString().equals("砍价优惠不能与其他优惠同享")) {
            ToastUtil.showToast(getActivity(), "砍价优惠不能与其他优惠同享");
            return;
        }
        // The picker opens only when a coupon is selected or for a single buy; with no coupon and
        // no -2 index the tap does nothing. An empty chargeAmount is passed as 0.
        if (selectedCoupon != null || couponIndex == -2) {
            ChargeDialog chargeDialog = ChargeDialog
                    .newInstance(availableCoupons, couponIndex, TextUtils.isEmpty(chargeAmount) ? 0 :
                            Integer.parseInt(chargeAmount));
            chargeDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCoupon = chargeDialog.getTagInfo();
                    couponIndex = chargeDialog.getIndex();
                    couponArrow.setVisibility(View.GONE);
                    updateCouponInfo();
                    // 优惠券抵扣后再检查金豆抵用
                    beansDeductionText.setActivated(true);
                    beansDeductionText.setSelected(false);
                    beansToUse = 0;
                    refreshPrice();
                }
            }).show(getChildFragmentManager(), "ChargeDialog");
        }
    }

    /**
     * Sets the coupon text and a first total from price alone, without cut, beans or gold; callers
     * that need the full total call refreshPrice afterwards.
     */
    private void updateCouponInfo() {
        if (selectedCoupon == null) { // 未选择优惠券
            if (couponIndex == -2) {
                couponFullyCovered = false;
                couponValue.setText("不使用");
            } else if (couponIndex == -3) {
                couponFullyCovered = false;
                couponValue.setText("首单立减不可使用优惠券");
            } else {
                // Any other index with no coupon means none was usable, so the row is disabled and
                // its arrow and drawables removed.
                couponLayout.setEnabled(false);
                if (box.isAbleUseCoupon == 1) {
                    couponValue.setText("没有可用优惠券");
                    if (App.myAccount.data.isNewPeople()) {
                        couponValue.setText("不可用优惠券");
                        couponArrow.setVisibility(View.GONE);
                    }
                } else {
                    couponValue.setText("不可用优惠券");
                }
                couponValue.setCompoundDrawables(null, null, null, null);
                couponArrow.setVisibility(View.GONE); // 没有可用优惠券
            }

            // For MALL the total is price times purchaseCount; otherwise the same floored
            // first-cut logic as bindViews is repeated.
            if (buyType == TYPE.MALL) {
                payAmount = Double.parseDouble(price) * Integer.parseInt(purchaseCount);
                totalPriceText.setCustomizeText("¥" + decimalFormat.format(Double.parseDouble(price) * Integer.parseInt
                        (purchaseCount)));
            } else {
                payAmount = Double.parseDouble(price);
                if (isSingleBuy) {
                    double tmp = originalPrice - firstCutAmount;
                    if (tmp <= 0) {
                        tmp = 0.01;
                    }
                    totalPriceText.setCustomizeText("¥" + (cutCheck.isSelected() ? decimalFormat.format(tmp) : decimalFormat.format
                            (originalPrice)) + "");
                } else {
                    double tmp = Double.parseDouble(price) - firstCutAmount;
                    if (tmp <= 0) {
                        tmp = 0.01;
                    }
                    totalPriceText.setCustomizeText("¥" + (cutCheck.isSelected() ? decimalFormat.format(tmp) : decimalFormat.format
                            (Double.parseDouble(price))) + "");
                }
            }
        } else { // 到这里 selectedCoupon不为空已经
            couponValue.setText("优惠 " + selectedCoupon.getExtra() + " 元");
            double total;
            if (buyType == TYPE.MALL) {
                total = Double.parseDouble(price) * Integer.parseInt(purchaseCount) - Double.parseDouble(selectedCoupon
                        .getExtra());
            } else {
                // Example: price 20 and coupon extra "25" give -5, so the branch below shows 0.01
                // and marks the coupon as fully covering.
                total = Double.parseDouble(price) - Double.parseDouble(selectedCoupon.getExtra());
            }
            LogService.writeLog(getContext(), "选择的优惠券id:" + selectedCoupon.getCouponId() + " - 价格：" + price + " - 优惠券抵扣金额：" + selectedCoupon.getExtra
                    () + " - 总金额：" + decimalFormat.format(total));

            if (total <= 0) {
                couponFullyCovered = true; // 优惠券全额抵扣，显示0.01

                payAmount = 0;
                totalPriceText.setCustomizeText("¥" + decimalFormat.format(0.01));
            } else {
                couponFullyCovered = false;
                payAmount = total;
                totalPriceText.setCustomizeText("¥" + decimalFormat.format(total));
            }
        }
    }

    /**
     * Shows the loading overlay and a 120-second countdown, then sends channel code 200 to
     * gotoPay.
     */
    private void payAlipay() {
        loadingView.setVisibility(View.VISIBLE);
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(120000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownText.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // 支付超时通知
                    if (getActivity() instanceof SelectBoxActivity) {
                        // On timeout a host SelectBoxActivity is told through an EventBus MsgEvent
                        // with code 2001, and the dialog is closed.
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }
                    dismissAllowingStateLoss(); // 支付超时
                }
            };
            countDownTimer.start();
        }

        if (null != onGoToPay) {
            if (limitTimePrice > 0) {
                // The limit-time discount is added back so the amount sent matches the price
                // before bindViews took it off.
                this.price = String.valueOf(Double.parseDouble(this.price) + limitTimePrice);
            }
            // Coupon id "0" stands for no coupon, and the last argument is 1 while the first-order
            // cut is checked.
            onGoToPay.gotoPay(200, selectedCoupon != null ? selectedCoupon.getCouponId() : "0", couponFullyCovered,
                    price, beansToUse, goldToUse, cutCheck.isSelected() ? 1 : 0);
        }
    }

    private TextView huaweiPayButton;

    /**
     * Same payload as payAlipay with channel code 300 and no countdown overlay.
     */
    private void payHuawei() {
        if (limitTimePrice > 0) {
            this.price = String.valueOf(Double.parseDouble(this.price) + limitTimePrice);
        }
        if (null != onGoToPay) {
            onGoToPay.gotoPay(300, selectedCoupon != null ? selectedCoupon.getCouponId() : "0"
                    , couponFullyCovered, price, beansToUse, goldToUse, cutCheck.isSelected() ? 1 : 0);
        }
    }

    /**
     * Same payload as payAlipay with channel code 100 and no countdown overlay.
     */
    private void payWechat() {
        if (limitTimePrice > 0) {
            this.price = String.valueOf(Double.parseDouble(this.price) + limitTimePrice);
        }
        if (null != onGoToPay) {
            onGoToPay.gotoPay(100, selectedCoupon != null ? selectedCoupon.getCouponId() : "0"
                    , couponFullyCovered, price, beansToUse, goldToUse, cutCheck.isSelected() ? 1
                            : 0);
        }
    }

    private void loadFreeShipping() {
        APPUtils.freeShippingConfig(getActivity(), shippingText);
    }

    /**
     * Handles taps by view id: the close id dismisses, the coupon row id slides the coupon panel
     * in over the main panel, and the back id either slides back and copies the adapter's coupon
     * into the description or, when pageIndex is 0, closes the dialog.
     */
    @Override
    public void onClick(View v) {
        Animation rightEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.r);
        Animation rightExit = AnimationUtils.loadAnimation(getActivity(), R.anim.s);
        Animation leftEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.w);
        Animation leftExit = AnimationUtils.loadAnimation(getActivity(), R.anim.x);

        int id = v.getId();
        if (id == R.id.a1o) {
            getDialog().dismiss();
        } else if (id == R.id.a_0) {
            couponPanel.startAnimation(leftEnter);
            couponPanel.setVisibility(View.VISIBLE);
            mainPanel.startAnimation(rightExit);
            mainPanel.setVisibility(View.GONE);
        } else if (id == R.id.b14) {
            if (pageIndex > 0) {
                mainPanel.startAnimation(rightEnter);
                mainPanel.setVisibility(View.VISIBLE);
                couponPanel.startAnimation(leftExit);
                couponPanel.setVisibility(View.GONE);
                chargeCoupon = couponAdapter.getBean();
                if (chargeCoupon != null) {
                    // Coupon id 0 shows a fixed text; otherwise the condition is divided by 100
                    // before being shown, so 1000 is shown as 10.0.
                    if (chargeCoupon.getCoupon_id() == 0) {
                        couponDescText.setText(getString(R.string.u1));
                    } else {
                        couponDescText.setText(getString(R.string.di, String.valueOf(chargeCoupon.getCondition() / 100f),
                                String.valueOf(chargeCoupon
                                        .getExtra())));
                    }
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * Runs before onCreateDialog, so the coupon chosen here is what bindViews starts from; price
     * must already hold a number because it is parsed at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double currentPrice = Double.parseDouble(price);
        isSingleBuy = 1 == mode;
        // 筛选可用的优惠券，最优的默认选中，如果最优优惠金额相同，则选倒计时最短的
        long syncTime = System.currentTimeMillis() / 1000;

        LogService.writeLog(getContext(), "系统时间：" + syncTime + ":日期：" + FormatUtils.transformToDateY_M_D_H_M_S(syncTime * 1000));
        // When the box allows coupons, couponList must have been set, since each entry is logged
        // and kept only if its condition is at most the current price and the current time in
        // seconds lies within its start and end times, both ends included.
        if (box.isAbleUseCoupon == 1) {

            for (int i = 0; i < couponList.size(); i++) {
                CouponEntity.CouponsInfo info = couponList.get(i);

                StringBuffer sb = new StringBuffer();
                sb.append("抽盒券：");
                sb.append(info.getCouponName() + " - ");
                sb.append(info.getCouponId() + " - ");
                sb.append(FormatUtils.transformToDateY_M_D_H_M_S(info.getStartTime() * 1000) + " - ");
                sb.append(FormatUtils.transformToDateY_M_D_H_M_S(info.getEndTime() * 1000) + " - ");
                LogService.writeLog(getContext(), sb.toString());
                LogUtil.i(sb.toString());

                if (Double.parseDouble(info.getCondition()) > currentPrice) {
                    continue;
                }

                if (syncTime < info.getStartTime() || syncTime > info.getEndTime()) {
                    continue;
                }

                availableCoupons.add(info);
            }
        }

        // Picks the coupon with the largest extra and, on a tie, the one ending soonest. Example:
        // extras 5, 10, 10 where the third ends sooner: index 1 replaces index 0 on amount, then
        // index 2 replaces index 1 on the tie, so couponIndex becomes 2. If the first entry is
        // best, couponIndex stays 0.
        if (!isSingleBuy && !noCoupon && !availableCoupons.isEmpty()) {
            selectedCoupon = availableCoupons.get(0);
            for (int i = 1; i < availableCoupons.size(); i++) { // 比较金额和剩余时间
                CouponEntity.CouponsInfo info = availableCoupons.get(i);
                if (Double.parseDouble(info.getExtra()) > Double.parseDouble(selectedCoupon.getExtra())) {
                    selectedCoupon = info;
                    couponIndex = i;
                }
                if (Double.parseDouble(info.getExtra()) == Double.parseDouble(selectedCoupon.getExtra()) && (info
                        .getEndTime() - syncTime < selectedCoupon.getEndTime() - syncTime)) {
                    selectedCoupon = info;
                    couponIndex = i;
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A titleless dialog pinned to the bottom edge, full width and as tall as its content,
        // which closes on an outside tap.
        Dialog dialog = new Dialog(getActivity(), R.style.ha);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = View.inflate(getActivity(), R.layout.g3, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.hb);
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        bindViews(dialog);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts this fragment on EventBus so subscribers learn the view is gone, then stops any
        // running payment countdown.
        EventBus.getDefault().post(this);
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 设置title
     *
     * @param time 时间
     */
    public void setTvTitle(long time) {
        // Updates the heading only while the fragment is attached and its title view has been
        // bound.
        if (isAdded()) {
            if (null != titleText) {
                titleText.setText(String.format("订单确认%ds", time));
            }
        }
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, then adds
     * itself with commitAllowingStateLoss so showing after the host saved its state does not
     * throw. getSuperclass() is DialogFragment only while the runtime class is this one, and a
     * missing field is caught and printed.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            Field miDismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field miShownByMe = getClass().getSuperclass().getDeclaredField("mShownByMe");
            miDismissed.setAccessible(true);
            miShownByMe.setAccessible(true);
            miDismissed.setBoolean(this, false);
            miShownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setOnGoToPay(OnGoToPay pay) {
        this.onGoToPay = pay;
    }

    public void setCouponList(List<CouponEntity.CouponsInfo> couponsInfos) {
        this.couponList = couponsInfos;
    }

    public void setAllBuy(boolean isBuyAllDetail) {
        allBuy = isBuyAllDetail;
    }

    public void setCount(String purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public void setSpecialPrice(boolean isY) {
        this.specialPrice = isY;
    }

    public void setLimitTimePrice(double limitTimePrice) {
        this.limitTimePrice = limitTimePrice;
    }

    public void setBeans(int beans) {
        this.beanCount = beans;
    }

    public void setGold(int gold) {
        this.goldCount = gold;
    }

    public void setBuyType(TYPE type) {
        this.buyType = type;
    }

    public void setTryPlay(boolean tryPlay) {
        this.tryPlay = tryPlay;
    }

    public void setTryPlayPrice(double tryPlayPrice) {
        this.tryPlayPrice = tryPlayPrice;
    }

    public void setRecovery(double recoveryRate) {

        this.recoveryRate = recoveryRate;
    }


    public interface OnGoToPay {
        /**
         * type is the channel code (100 WeChat, 200 Alipay, 300 Huawei as sent by the pay
         * methods), couponId is "0" without a coupon, billAmount is the price string with the
         * limit-time discount added back, and cutFly is 1 when the first-order cut applies.
         */
        void gotoPay(int type, String couponId, boolean couponFullUse, String billAmount, int beans, int gold, int
                cutFly);
    }

    /**
     * Receives the chosen pay channel with the extra pay data, whether to show the tip, the order
     * id and the amounts.
     */
    public interface OnPayListener {
        void gotoPay(int type, String payExtra, boolean showTip, String orderId, int allAmount, int activityAmount);
    }

}
