/*
 * Drives the shop checkout screen: it takes the selected shopping-cart goods and a MallParameter
 * from the launching Intent, works out the goods total, freight, coupon or first-order reduction,
 * gold-bean deduction and the payable amount, and then places the order through one of three
 * payment routes. initData lays out the page and chains two requests, the coupon list and then the
 * postage configuration, and their callbacks fill the shared price fields (goodsSubtotal,
 * freightFee, discountAmount, beanDeduction) that refreshGoldBeans and refreshTotalMoney read. The
 * address comes from the saved default, from an address picked in the address manager, or from
 * manual entry with the province/city/district picker and a town list. submitOrder builds the
 * goods JSON and picks the payment call, and each call stores outTradeNo. The payment result
 * arrives through payHandler or EventBus events and leads to checkOrderPayment, which opens the
 * success page and closes this screen.
 */
package com.talrera.module.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.talrera.WheelView.view.WheelView;
import com.talrera.bean.AddressIdEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.EventTypes;
import com.talrera.bean.MallParameter;
import com.talrera.bean.PostageConfEntity;
import com.talrera.bean.RuleEntity;
import com.talrera.bean.TownEntity;
import com.talrera.bean.WelfareWxNumber;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.HuaweiDataCallbackActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.checkIn.ConfirmOrderMoreDialog;
import com.talrera.module.checkIn.ConfirmOutstockDialog;
import com.talrera.module.checkIn.PaymentSuccessfulActivity;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.common.ChargeDialog;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.dolls.dollsorder.AddressEntity;
import com.talrera.module.dolls.dollsorder.CheckDollsActivity;
import com.talrera.module.dolls.dollsorder.DefaultAddress;
import com.talrera.module.dolls.dollsorder.IEditAddrModel;
import com.talrera.module.dolls.dollsorder.OrderAddrManagementActivity;
import com.talrera.module.main.IMainMVP;
import com.talrera.net.DollService;
import com.talrera.net.MyShoppingCoartInf;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;
import com.talrera.view.TitleBar;
import com.talrera.view.dialog.EasyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @desc :商城确认订单
 */
public class MallConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.line1)
    View                                    line1;
    @BindView(R.id.line3)
    View                                    line3;
    @BindView(R.id.aq5)
    View                                    select_address;
    @BindView(R.id.xr)
    View                                    iconJiantouBig;
    @BindView(R.id.xs)
    ImageView                               icon_jiantou_big_2;
    @BindView(R.id.db)
    TextView                                area;
    @BindView(R.id.vs)
    RMBTextView                             goldbeansBottomtMoney;
    @BindView(R.id.hg)
    View                                    card1;
    @BindView(R.id.hs)
    View                                    card2;
    @BindView(R.id.p9)
    View                                    coupon2;
    @BindView(R.id.ca)
    EditText                                actualname;
    @BindView(R.id.qd)
    View                                    defaultTv;
    @BindView(R.id.ez)
    Switch                                  bnDefault;
    @BindView(R.id.ct)
    RMBTextView                             amountgoodsMoney;
    @BindView(R.id.iu)
    RMBTextView                             checkboxNormalMoney;
    @BindView(R.id.a8t)
    View                                    line_first;
    @BindView(R.id.qc)
    TextView                                defaultAddress;
    @BindView(R.id.cs)
    TextView                                amountgoods;
    @BindView(R.id.a8w)
    TextView                                lineYou;
    @BindView(R.id.ri)
    TextView                                tv_discount;
    @BindView(R.id.rj)
    RMBTextView                             discountMoney;
    @BindView(R.id.u7)
    TextView                                firstorderreduction;
    @BindView(R.id.aky)
    View                                    rlFirst;
    @BindView(R.id.aks)
    View                                    rlCoupon;
    @BindView(R.id.fw)
    TextView                                bottomBg;
    @BindView(R.id.ajg)
    TextView                                remind;
    @BindView(R.id.ks)
    TextView                                confirmName;
    @BindView(R.id.kt)
    TextView                                confirmPhone;
    @BindView(R.id.cf)
    TextView                                address;
    @BindView(R.id.cn)
    TextView                                alipaypayment;
    @BindView(R.id.bkm)
    TextView                                wechatpayment;
    @BindView(R.id.iw)
    CheckBox                                checkboxNormalWechatpay;
    @BindView(R.id.ir)
    CheckBox                                checkboxNormalAlipay;
    @BindView(R.id.akj)
    View                                    rlBean;
    @BindView(R.id.vt)
    TextView                                goldbeansMoney;
    @BindView(R.id.is)
    CheckBox                                checkboxNormalFirst;
    @BindView(R.id.it)
    CheckBox                                checkboxNormalGold;
    @BindView(R.id.qq)
    EditText                                detailedaddress;
    @BindView(R.id.az4)
    TextView                                tv_bean_tip;
    @BindView(R.id.ajb)
    View                                    reduction_tips;
    @BindView(R.id.aiv)
    EditText                                recipient;
    @BindView(R.id.vr)
    TextView                                goldbeansBottom;
    @BindView(R.id.v4)
    TextView                                freight;
    @BindView(R.id.v5)
    RMBTextView                             freightMoney;
    @BindView(R.id.ah2)
    TextView                                phonenumber;
    @BindView(R.id.aws)
    TextView                                tv_2_2;
    @BindView(R.id.aww)
    TextView                                tv_4;
    @BindView(R.id.b30)
    RMBTextView                             tv_ding_price;
    @BindView(R.id.bgx)
    RMBTextView                             tv_wei_price;
    @BindView(R.id.b7e)
    TextView                                tv_logistics_limit;
    @BindView(R.id.bg6)
    TextView                                tv_unfull_reduction;
    @BindView(R.id.agr)
    TextView                                payimmediately;
    @BindView(R.id.avs)
    TitleBar                                titlebar;
    @BindView(R.id.apk)
    NestedScrollView                        scroll;
    @BindView(R.id.afj)
    RMBTextView                             notusingcoupons;
    @BindView(R.id.auo)
    TextView                                textView4;
    @BindView(R.id.auv)
    TextView                                textaddress;
    @BindView(R.id.a8g)
    View                                    line2;
    @BindView(R.id.hh)
    View                                    card3;
    @BindView(R.id.hi)
    View                                    card4;
    @BindView(R.id.hj)
    View                                    card5;
    @BindView(R.id.hk)
    View                                    card6;
    @BindView(R.id.hl)
    View                                    card7;
    @BindView(R.id.hm)
    View                                    card8;
    @BindView(R.id.agq)
    TextView                                payLine;
    @BindView(R.id.aw6)
    TextView                                total;
    @BindView(R.id.aw7)
    RMBTextView                             totalMoney;
    @BindView(R.id.m7)
    View                                    con_ding;
    @BindView(R.id.vq)
    TextView                                goldbeans;
    @BindView(R.id.kl)
    RecyclerView                            commodity1;
    @BindView(R.id.km)
    RecyclerView                            commodity2;
    @BindView(R.id.abx)
    View                                    ll_tip;
    @BindView(R.id.ahh)
    TextView                                presale;
    @BindView(R.id.ah_)
    TextView                                pleasechoose;

    /**
     * Collects gold-bean debug text from refreshGoldBeans and the bean checkbox listener, and is
     * written only to LogUtil and LogService. When its marker appears after other text, the
     * listener cuts the text from that marker onward before appending, so repeated toggles replace
     * the last bean line instead of piling up.
     */
    StringBuffer logBuffer = new StringBuffer();
    /**
     * Created by selectAddress on first use and reused afterwards, so the picker keeps its
     * listener and reopens at the last chosen province, city and district.
     */
    private CityPickerView cityPicker;

    private String taskId; //vip专属任务id
    /**
     * Gold beans currently applied to the order: 0 when the bean box is unchecked, otherwise
     * usableBeanAmount. refreshTotalMoney divides it by 100 to get yuan, and every place*Order
     * call sends it as a string.
     */
    private int    beanDeduction;
    private MallParameter mallParameter;
    private double        mallBeansPercentage;//金豆替率
    private int           goldBeans;          //金豆总数
    /**
     * Largest number of beans this order may use, recomputed by refreshGoldBeans; both of its
     * formulas give multiples of 1000, e.g. 2000 beans take 20 yuan off. For an end-box order it
     * may be lowered to ableUseBeansCount.
     */
    private int           usableBeanAmount;   //可使用金币数
    private List<CouponEntity.CouponsInfo> coupons; //优惠券列表

    /**
     * Filled in the coupon callback with coupons that pass the threshold, expiry and goods checks;
     * ChargeDialog and the first-order listener index into it with couponIndex.
     */
    private List<CouponEntity.CouponsInfo> availableCoupons = new ArrayList<>(); //可用优惠券列表
    /**
     * Position of the chosen coupon in availableCoupons. It is -2 after the user picks no coupon
     * in ChargeDialog, which makes availableCoupons.get in the first-order listener throw and fall
     * back to no coupon.
     */
    private int                            couponIndex      = 0;                 //选中优惠券下标
    /**
     * Amount in yuan taken off the goods, from whichever source is active: the first-order
     * reduction, the chosen coupon's extra value, the end-box cutRmb, or 0. refreshGoldBeans
     * subtracts it before computing beans, and refreshTotalMoney subtracts it from the total.
     */
    double  discountAmount;//可以使用优惠券价格
    /**
     * Copy of goodsTotal taken in the coupon callback; the page shows it as the goods amount and
     * every place*Order call sends it as the order amount.
     */
    double  goodsAmount;  //商品总价
    /**
     * Set by the postage callback from PostageConfEntity, replaced by postage for end-box orders
     * and forced to 0 for deposit orders.
     */
    double  freightFee;   //运费
    /**
     * Built in initData from the selected goods before any request runs, and copied into
     * goodsSubtotal and goodsAmount once the coupons arrive.
     */
    private double  goodsTotal        = 0;//选中商品总数量价格
    /**
     * Taken from the first goods of the chosen group; a value above 0 turns on the first-order row
     * and blocks coupons while that box is checked.
     */
    double   firstDiscount;  //首单立减
    private int      goodsType;      //商品类型
    private String   seriesId;       //商品系列id
    /**
     * postage and cutRmb come from the first goods of the chosen group and only take effect for
     * end-box orders, where they replace freightFee and discountAmount.
     */
    private double   postage;        //端盒订单运费
    private double    cutRmb;         //端盒折扣
    /**
     * Base of the payable amount in refreshTotalMoney and of the 20-yuan bean threshold in
     * refreshGoldBeans; it also decides free shipping against the postage config's orderRmb.
     */
    private double    goodsSubtotal;  //总价 计算满减价格
    /**
     * Bean flag and count of the first goods: any flag other than 1 hides the bean checkbox, and
     * the count caps usableBeanAmount for end-box orders.
     */
    private int       ableUseBeansFlag; //是否可以使用金豆
    private int       ableUseBeansCount; //可以使用金豆数
    boolean   endBox;            //端盒
    /**
     * Order number from the last successful order request (the placeHuaweiOrder and
     * placeAlipayOrder replies, or orderNum in weiXinPay). Payment callbacks pass it to
     * checkOrderPayment, and a cancel event with it set opens CheckDollsActivity.
     */
    private String          outTradeNo;
    /**
     * Receiver fields sent with each order; they are filled by updateAddress, by the
     * address-manager result, by the picker, or by the manual inputs when the pay button is
     * pressed.
     */
    private String  receiverName;
    private String  phone;
    private String  addressDetail;
    private String  province;
    private String  city;
    private String  area2;
    private String  town;
    /**
     * Compared with the id carried by MsgEvent 2031 to switch back to manual entry; it is not sent
     * with the order.
     */
    private int     addressId;
    /**
     * Coupon whose id goes into the order request, or null, in which case "0" is sent; it is
     * cleared whenever the first-order reduction, the end-box rule or the deposit rule applies.
     */
    private CouponEntity.CouponsInfo  selectedCoupon;
    private IWXAPI  wxApi;
    /**
     * Cart passed in through start; initData, submitOrder, refreshGoldBeans and the success page
     * all read its ShoppingCartGoods, and most loops keep only entries with isSelected == 1.
     */
    MyShoppingCoartInf cartInfo;



    @Override
    protected int getContentView() {
        return R.layout.qz;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the page in order: it validates the extras, wires the pay and bean handlers, splits
     * the selected goods into two groups and totals them, decides the first-order reduction, then
     * starts the coupon request whose callback chains the postage request. The default-address
     * request, the two goods lists and the payment options are set up after those requests are
     * queued, so the price fields are only complete once the postage callback has run.
     */
    @Override
    protected void initData() {
        titlebar.setTitle("确认订单");//标题设置
        cartInfo = (MyShoppingCoartInf) getIntent().getSerializableExtra("myShoppingCoartInf");
        mallParameter = (MallParameter) getIntent().getSerializableExtra("parameter");

        // Without a MallParameter the page can neither price nor submit anything, so it closes at
        // once; cartInfo is dereferenced below without a check, so callers must pass it.
        if (mallParameter == null) {
            ToastUtil.showToast(this, "参数错误");
            finish();
            return;
        }
        endBox = mallParameter.isEndBox();
        taskId = getIntent().getStringExtra("taskId");
        // End-box orders rename the title and the discount label and hide the goods-amount row;
        // the preSaleDesc banner shows only when the cart carries one.
        if (endBox) {
            titlebar.setTitle("端盒订单");
            reduction_tips.setVisibility(View.GONE);
            tv_discount.setText("端盒立减");
            amountgoods.setVisibility(View.GONE);
            amountgoodsMoney.setVisibility(View.GONE);
            if (TextUtils.isEmpty(cartInfo.preSaleDesc)) {
                presale.setVisibility(View.GONE);
            } else {
                presale.setVisibility(View.VISIBLE);
                presale.setText(cartInfo.preSaleDesc);
            }
        }

        //立即支付按钮点击事件
        payimmediately.setOnClickListener(v -> {
            // Disabling the button for 5 s guards against a quick second tap while the order
            // request runs; it re-enables itself whether or not the order went through.
            payimmediately.setEnabled(false);
            payimmediately.postDelayed(() -> payimmediately.setEnabled(true), 5000);
            //判断是新地址还是原地址
            if (card1.getVisibility() == View.VISIBLE) {
                // When the manual-entry card is showing, the typed name, detail address and phone
                // are copied into the fields first, because checkAddAddressNew and the order
                // requests read the fields, not the inputs.
                receiverName = actualname.getText().toString();
                addressDetail = detailedaddress.getText().toString();
                phone = recipient.getText().toString();
                // A failed validation returns early, and the button stays disabled until the 5 s
                // delay ends.
                if (!checkAddAddressNew()) return;
            }
            //预售商品支付提示
            if (mallParameter != null && mallParameter.getIsDeposit() == 1) {
                // Deposit orders need the user's consent first: submitOrder runs only when the
                // second button (which == 1) is pressed, and the dialog is dismissed either way.
                DialogUtils.showTowBtnFixDialog(MallConfirmOrderActivity.this, true, "", "预售商品定金不支持退款，同意后可继续下单。", "我再想想", "同意下单", new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int which) {
                        if (which == 1) {
                            submitOrder();
                        }
                        dialog.dismissDialog();
                    }
                });

            } else {
                submitOrder();
            }

        });


        //配置金豆
        goldbeansBottomtMoney.setCustomizeText(getString(R.string.mt, "0.00"));

        //金豆勾选事件
        checkboxNormalGold.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (logBuffer.toString().indexOf("金豆总数：") > 0) {
                logBuffer.delete(logBuffer.toString().indexOf("金豆总数："), logBuffer.length());
            }

            if (!isChecked) {
                beanDeduction = 0;
            } else {
                // A checked box applies the whole usableBeanAmount; partial use is not offered.
                beanDeduction = usableBeanAmount;
            }
            // The label shows beanDeduction / 100 as yuan, e.g. 3000 beans show "- ¥30".
            goldbeansBottomtMoney.setCustomizeText("- ¥" + beanDeduction / 100);
            refreshTotalMoney();
            logBuffer.append("金豆总数：").append(goldBeans).append("-使用金豆：").append(beanDeduction);
            LogUtil.d(logBuffer.toString());
            LogService.writeLog(App.mContext, logBuffer.toString());
        });

        // Selected goods are split by eligibility: discountGoods allow both coupons and beans
        // (isDiscount and isAbleUseBeans both 1) and fill commodity1 in card4, and every other
        // selected item goes to normalGoods in commodity2 and card5.
        List<MyShoppingCoartInf.Data.ShoppingCartGoods> discountGoods = new ArrayList<>();
        List<MyShoppingCoartInf.Data.ShoppingCartGoods> normalGoods   = new ArrayList<>();
        /*遍历购物车点选商品列表*/
        for (MyShoppingCoartInf.Data.ShoppingCartGoods goods : cartInfo.data.ShoppingCartGoods) {
            if (goods.isSelected == 1) {
                /*过滤出不同类型的商品*/
                if (goods.isDiscount == 1 && goods.isAbleUseBeans == 1) {
                    discountGoods.add(goods);
                } else {
                    normalGoods.add(goods);
                }
            }
        }
        if (!discountGoods.isEmpty()) {//可以用首单立减和金豆
            card4.setVisibility(View.VISIBLE);
        } else {
            card4.setVisibility(View.GONE);
        }
        if (!normalGoods.isEmpty()) {//不可用首单立减和金豆
            card5.setVisibility(View.VISIBLE);
        } else {
            card5.setVisibility(View.GONE);
        }
        // Starts at 0 and only changes when the chosen group has at least one item.
        firstDiscount = 0;
        /*计算首单立减*/
        if (!discountGoods.isEmpty()) {
            // The total comes from discountGoods when it has items, otherwise from normalGoods.
            // Each item adds price × quantity, e.g. price "12.5" with 2 pieces adds 25.0; for a
            // deposit order the total is set to the deposit instead of summed.
            for (int i = 0; i < discountGoods.size(); i++) {
                MyShoppingCoartInf.Data.ShoppingCartGoods good = discountGoods.get(i);
                //真实商品支付的金额
                if (mallParameter != null && mallParameter.getIsDeposit() == 1) { //预售商品仅支付定金
                    goodsTotal = mallParameter.getDeposit();
                } else {
                    goodsTotal += Double.parseDouble(good.getPrice()) * good.shoppingGoodsNum;
                }
            }
            if (!discountGoods.isEmpty()) {
                // The first item of the group supplies the order-wide settings (first-order
                // reduction, goods type, series id, end-box postage and cut, bean flag and count);
                // later items do not change them.
                firstDiscount = discountGoods.get(0).firstDiscount;
                goodsType = discountGoods.get(0).goodsType;
                seriesId = discountGoods.get(0).getSeriesId();
                postage = discountGoods.get(0).postage;
                cutRmb = discountGoods.get(0).cutRmb;
                ableUseBeansFlag = discountGoods.get(0).isAbleUseBeans;
                ableUseBeansCount = discountGoods.get(0).ableUseBeans;
            }
        } else {
            // Same totalling and settings as above, taken from normalGoods when no selected item
            // qualifies for both coupons and beans.
            for (int i = 0; i < normalGoods.size(); i++) {
                MyShoppingCoartInf.Data.ShoppingCartGoods good = normalGoods.get(i);
                //真实商品支付的金额
                if (mallParameter != null && mallParameter.getIsDeposit() == 1) { //预售商品仅支付定金
                    goodsTotal = mallParameter.getDeposit();
                } else {
                    goodsTotal += Double.parseDouble(good.getPrice()) * good.shoppingGoodsNum;
                }
            }
            if (!normalGoods.isEmpty()) {
                firstDiscount = normalGoods.get(0).firstDiscount;
                goodsType = normalGoods.get(0).goodsType;
                seriesId = normalGoods.get(0).getSeriesId();
                postage = normalGoods.get(0).postage;
                cutRmb = normalGoods.get(0).cutRmb;
                ableUseBeansFlag = normalGoods.get(0).isAbleUseBeans;
                ableUseBeansCount = normalGoods.get(0).ableUseBeans;
            }
        }
        // goodsType -1 marks end-box goods (as in the item layouts below), and such orders hide
        // the coupon row entirely.
        if (goodsType == -1) {//如果包含端盒商品不使用优惠券。
            rlCoupon.setVisibility(View.GONE);
            notusingcoupons.setVisibility(View.GONE);
            lineYou.setVisibility(View.GONE);
        } else {
            notusingcoupons.setVisibility(View.VISIBLE);
            lineYou.setVisibility(View.VISIBLE);
        }
        // A positive first-order reduction shows its row and greys out the coupon entry, since the
        // two are not combined; the listener below switches between them.
        if (firstDiscount > 0) {
            rlFirst.setVisibility(View.VISIBLE);
            firstorderreduction.setVisibility(View.VISIBLE);
            checkboxNormalMoney.setVisibility(View.VISIBLE);
            checkboxNormalFirst.setVisibility(View.VISIBLE);
            line_first.setVisibility(View.VISIBLE);
            checkboxNormalMoney.setCustomizeText(getString(R.string.mx, String.valueOf(firstDiscount)));
            coupon2.setVisibility(View.GONE);
            notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));//不可用(灰色)
            notusingcoupons.setText("首单立减不可使用优惠券");
            notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // Checking applies firstDiscount and drops any coupon; unchecking restores the coupon
            // at couponIndex if there is one. Both paths then refresh the discount label and the
            // total.
            checkboxNormalFirst.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    selectedCoupon = null;
                    coupon2.setVisibility(View.GONE);
                    notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));//不可用(灰色)
                    notusingcoupons.setText("首单立减不可使用优惠券");
                    discountAmount = firstDiscount;
                } else {
                    // Math.min keeps an index that is past the end inside the list; an empty list
                    // (size - 1 = -1) or couponIndex -2 makes get throw, which is caught and
                    // treated as no coupon.
                    try {
                        selectedCoupon = availableCoupons.get(Math.min(couponIndex, availableCoupons.size() - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                        selectedCoupon = null;
                    }

                    if (selectedCoupon != null) {
                        coupon2.setVisibility(View.VISIBLE);
                        // getExtra is the coupon amount as a string, parsed for the arithmetic,
                        // e.g. "10" gives 10.0.
                        discountAmount = Double.parseDouble(selectedCoupon.getExtra());
                        notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                        notusingcoupons.setCustomizeText(getString(R.string.mx, selectedCoupon.getExtra()));
                        notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);
                    } else {
                        discountAmount = 0;
                        // Tells a user who declined the available coupons (label keeps its arrow
                        // and stays clickable) apart from a cart that has none at all.
                        if (availableCoupons != null && !availableCoupons.isEmpty()) {
                            coupon2.setVisibility(View.GONE);
                            notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));//不可用(灰色)
                            notusingcoupons.setText("不使用优惠券");
                            notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);
                        } else {
                            coupon2.setVisibility(View.GONE);
                            notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));//不可用(灰色)
                            notusingcoupons.setText("无可用优惠券");
                        }

                    }
                }

                discountMoney.setCustomizeText("- ¥" + discountAmount);
                refreshTotalMoney();
            });
            // The listener is registered before this call, so it handles the change; with
            // firstDiscount > 0 the reduction is on by default.
            checkboxNormalFirst.setChecked(true);
        } else {
            rlFirst.setVisibility(View.GONE);
            checkboxNormalMoney.setVisibility(View.GONE);
            checkboxNormalFirst.setVisibility(View.GONE);
            line_first.setVisibility(View.GONE);
        }

        //请求可用优惠券列表
        showLoadingProgress();
        // The coupon list for seriesId also returns the bean rate and the user's bean balance. Its
        // callback then requests the postage config, so coupon filtering, freight, discounts and
        // beans are all settled inside that nested callback.
        App.retrofit.create(DollService.class).getCouponNouseList(App.myAccount.data.sid, "buy", seriesId).enqueue
                (new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {

                    @Override
                    public void onResult(BaseEntity<CouponEntity> entity, int code) {
                        dismissLoadingProgress();
                        // A failed or non-200 reply stops here, so neither the coupon filtering
                        // nor the postage request runs.
                        if (entity == null || entity.getCode() != 200) {
                            ToastUtil.showToast(MallConfirmOrderActivity.this, "请求失败");
                            return;
                        }
                        if (entity.data != null && entity.data.getCouponList() != null) {
                            coupons = entity.data.getCouponList();
                            mallBeansPercentage = entity.data.getMallBeansPercentage();
                            goldBeans = entity.data.getBeans();
                            //可以使用金豆
                            card6.setVisibility(View.VISIBLE);
                            // The bean balance goes into an HTML string resource, and
                            // Html.fromHtml renders its markup.
                            String def = getString(R.string.bt, String.valueOf(goldBeans));
                            goldbeans.setText(Html.fromHtml(def));

                            // Both copies are taken only once the coupons arrive; before that they
                            // are 0.
                            goodsSubtotal = goodsTotal;

                            goodsAmount = goodsTotal;
                            //过滤掉不满足使用条件或不可使用的优惠券
                            if (coupons != null) {
                                // Coupon end times are compared in seconds, so the milliseconds
                                // are divided by 1000.
                                long currentTime = System.currentTimeMillis() / 1000;//当前时间
                                StringBuffer buffer = new StringBuffer();
                                double          nonfirstDiscount           = 0;
                                // nonfirstDiscount sums price × quantity of the selected goods
                                // with isDiscount == 1, whether or not they allow beans; this is
                                // the amount compared with each coupon's threshold.
                                if (cartInfo != null && cartInfo.data != null && cartInfo.data.ShoppingCartGoods != null){
                                    for (MyShoppingCoartInf.Data.ShoppingCartGoods goods : cartInfo.data.ShoppingCartGoods) {
                                        if (goods.isSelected == 1 && goods.isDiscount == 1) {
                                            /*可用券商品总额*/
                                            nonfirstDiscount += Double.parseDouble(goods.price) * goods
                                                    .shoppingGoodsNum;
                                        }

                                    }
                                }
                                for (int i = 0; i < coupons.size(); i++) {//遍历优惠券列表
                                    CouponEntity.CouponsInfo couponsInfo = coupons.get(i);
                                    // A coupon is kept when that sum reaches its condition and it
                                    // has not expired, and goodsId 0 needs no goods check.
                                    // Example: condition "50" with 60.0 of eligible goods and a
                                    // future end time is kept; with 45.0 it is dropped.
                                    if (nonfirstDiscount >= Double.parseDouble(couponsInfo.getCondition()) && couponsInfo.getEndTime() > currentTime && couponsInfo.getGoodsId() == 0) {//可以满足优惠券使用条件
                                        availableCoupons.add(couponsInfo);
                                    } else if (nonfirstDiscount >= Double.parseDouble(couponsInfo.getCondition()) && couponsInfo.getEndTime() > currentTime && couponsInfo.getGoodsId() != 0) {
                                        if (cartInfo != null && cartInfo.data != null && cartInfo.data.ShoppingCartGoods != null){
                                            for (MyShoppingCoartInf.Data.ShoppingCartGoods goods : cartInfo.data.ShoppingCartGoods) {
                                                if (TextUtils.equals(goods.goodsId, String.valueOf(couponsInfo.getGoodsId()))) {
                                                    availableCoupons.add(couponsInfo);
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // Logs each coupon's validity window, threshold and amount;
                                    // the timestamps are seconds, so they are multiplied by 1000
                                    // for formatting.
                                    buffer.append("使用时间：")
                                            .append(FormatUtils.transformToDateY_M_D_H_M_S(couponsInfo.getCreateTime() * 1000L))
                                            .append("--").append(FormatUtils.transformToDateY_M_D_H_M_S(couponsInfo.getEndTime() * 1000L))
                                            .append("-条件：").append(couponsInfo.getCondition()).append("-额度：").append(couponsInfo.getExtra()).append("\n");
                                }
                                LogUtil.i(buffer.toString());
                            }

                            // 获取邮费配置
                            String   goodsIdsJoin = "";
                            int dollcount    = 0;//商品总数量
                            // The postage request needs one id per piece: an item with quantity 2
                            // adds its id twice, so goods A×2 and B×1 give "A,A,B" after the
                            // trailing comma is cut, and dollcount becomes 3.
                            for (MyShoppingCoartInf.Data.ShoppingCartGoods good : cartInfo.data.ShoppingCartGoods) {
                                if (good.isSelected != 1) continue;
                                for (int i1 = 0; i1 < good.shoppingGoodsNum; i1++) {//根据数量组装商品id，用","隔开
                                    goodsIdsJoin = goodsIdsJoin + good.goodsId + ",";
                                }
                                dollcount = dollcount + good.getShoppingGoodsNum();
                            }
                            //goodsIdsJoin 商品id
                            if (!TextUtils.isEmpty(goodsIdsJoin) && goodsIdsJoin.endsWith(",")) {
                                // The comma is only stripped when there is one, so an empty join
                                // stays empty.
                                goodsIdsJoin = goodsIdsJoin.substring(0, goodsIdsJoin.length() - 1);
                            }
                            // Final copies are needed because the anonymous callback below
                            // captures them.
                            String finalGoodsIdsJoin = goodsIdsJoin;
                            showLoadingProgress();
                            int    allGoodsCount  = dollcount;
                            App.retrofit.create(DollService.class).getPostageConf(App.myAccount.data.sid, finalGoodsIdsJoin)
                                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<PostageConfEntity>>() {
                                        @Override
                                        public void onResult(BaseEntity<PostageConfEntity> entity, int code) {
                                            dismissLoadingProgress();
                                            // A null entity returns silently, without the toast
                                            // that the non-200 case shows.
                                            if (entity == null) {
                                                return;
                                            }
                                            if (entity.code != 200 || entity.data == null) {
                                                ToastUtil.showToast(MallConfirmOrderActivity.this, entity.msg);
                                                return;
                                            }
                                            //配置金额邮费
                                            PostageConfEntity.PostageConf postageConf = entity.data.getPostageConf();
                                            // Freight rules: with fewer pieces than dollAmount the
                                            // configured price is charged, and with enough pieces
                                            // the order ships free once goodsSubtotal reaches
                                            // orderRmb. Example: dollAmount 3 with 2 pieces
                                            // charges the price; 3 pieces with subtotal 99 and
                                            // orderRmb 99 give 0.
                                            if (postageConf != null) {
                                                if (postageConf.getDollAmount() > allGoodsCount) {//商品数量不足，收取邮费
                                                    freightFee = postageConf.getPrice();

                                                } else {//数量满足，按金额判断
                                                    if (goodsSubtotal >= postageConf.getOrderRmb()) {//可以免邮
                                                        freightFee = 0;
                                                    } else {
                                                        freightFee = postageConf.getPrice();
                                                    }
                                                }
                                            } else {
                                                // Without a postage config in the reply, 10 is
                                                // charged.
                                                freightFee = 10;
                                            }
                                            //配置邮费
                                            amountgoodsMoney.setCustomizeText(getString(R.string.mt, String.format("%.2f", goodsAmount)));
                                            // End-box orders ignore the computed freight and use
                                            // the first item's postage, shown as "包邮" when it is
                                            // 0.
                                            if (endBox) {
                                                if (postage == 0d) {
                                                    freightMoney.setText("包邮");
                                                } else {
                                                    freightMoney.setCustomizeText(getString(R.string.mt, String.valueOf(postage)));
                                                }
                                                freightFee = postage; // 端盒运费
                                            } else {
                                                freightMoney.setCustomizeText(getString(R.string.mt, String.valueOf(freightFee)));
                                            }
                                            //选择优惠金额
                                            if (!availableCoupons.isEmpty()) {//选择第一个
                                                // The first available coupon is the default choice;
                                                // the branches below may clear it again.
                                                selectedCoupon = availableCoupons.get(0);
                                            }

                                            // Precedence of discounts: an end box uses cutRmb,
                                            // then a positive first-order reduction wins, then the
                                            // default coupon, and otherwise there is none.
                                            if (endBox) {
                                                selectedCoupon = null;
                                                discountAmount = cutRmb;
                                                //端盒立减
                                            } else {

                                                if (firstDiscount > 0) {//存在首单立减
                                                    selectedCoupon = null;
                                                    discountAmount = firstDiscount;
                                                    coupon2.setVisibility(View.GONE);
                                                    notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));//不可用(灰色)
                                                    notusingcoupons.setText("首单立减不可使用优惠券");
                                                    notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                    selectedCoupon = null;
                                                } else {
                                                    // No coupon and no first-order reduction: the
                                                    // discount is 0 and the coupon row is greyed out.
                                                    if (selectedCoupon == null) {//无可用优惠券
                                                        discountAmount = 0;
                                                        coupon2.setVisibility(View.GONE);
                                                        notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));//不可用(灰色)
                                                        notusingcoupons.setText("无可用优惠券");
                                                        notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                    } else {

                                                        // A default coupon applies its extra amount and
                                                        // shows the coupon row with its arrow, and the
                                                        // first-order row stays hidden.
                                                        discountAmount = Double.parseDouble(selectedCoupon.getExtra());
                                                        coupon2.setVisibility(View.VISIBLE);
                                                        notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                                                        notusingcoupons.setCustomizeText(getString(R.string.mx, selectedCoupon.getExtra()));
                                                        notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);

                                                        //使用优惠券后隐藏首单立减
                                                        checkboxNormalMoney.setVisibility(View.GONE);
                                                        checkboxNormalFirst.setVisibility(View.GONE);
                                                        line_first.setVisibility(View.GONE);
                                                        rlFirst.setVisibility(View.GONE);
                                                    }
                                                }
                                            }

                                            // discountAmount is final at this point, which matters
                                            // because refreshGoldBeans computes the bean cap on
                                            // goods minus discount; refreshTotalMoney then uses
                                            // whatever bean amount that call checked in.
                                            discountMoney.setCustomizeText("- ¥" + discountAmount);

                                            refreshGoldBeans(mallBeansPercentage);
                                            refreshTotalMoney();

                                            //优惠券选择监听
                                            notusingcoupons.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    // Clicks are ignored while the label shows one of
                                                    // the disabled states set elsewhere (no coupons,
                                                    // first-order reduction active, deposit order); the
                                                    // label text is the only state checked here.
                                                    if (notusingcoupons.getText().toString().equals("无可用优惠券")) {
                                                        ToastUtil.showToast(MallConfirmOrderActivity.this,
                                                                "无可用优惠券");
                                                        return;
                                                    }
                                                    if ("首单立减不可使用优惠券".equals(notusingcoupons.getText())) {
                                                        return;
                                                    }
                                                    if ("非满减商品不能使用优惠券".equals(notusingcoupons.getText())) {
                                                        return;
                                                    }
                                                    if ("不可使用优惠券".equals(notusingcoupons.getText())) {
                                                        return;
                                                    }
                                                    // ChargeDialog gets the filtered list and the
                                                    // current couponIndex; its confirm button reports
                                                    // either a coupon or null for none.
                                                    ChargeDialog dialog = ChargeDialog.newInstance(availableCoupons, couponIndex, 0);
                                                    dialog.setConfirmListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // Changing the coupon changes the base for beans, so
                                                            // the bean box is unchecked, beanDeduction is zeroed
                                                            // and refreshGoldBeans runs again before the total;
                                                            // refreshGoldBeans may check the box again if the
                                                            // new cap still qualifies.
                                                            selectedCoupon = dialog.getTagInfo();
                                                            if (selectedCoupon != null) {//选择优惠券
                                                                couponIndex = dialog.getIndex();

                                                                coupon2.setVisibility(View.GONE);
                                                                notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                                                                notusingcoupons.setCustomizeText(getString(R.string.mx, selectedCoupon
                                                                        .getExtra()));
                                                                notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);
                                                                //重刷金额
                                                                discountAmount = Double.parseDouble(selectedCoupon.getExtra());
                                                                discountMoney.setCustomizeText("- ¥" + discountAmount);
                                                                checkboxNormalGold.setChecked(false);
                                                                beanDeduction = 0;
                                                                refreshGoldBeans(mallBeansPercentage);
                                                                refreshTotalMoney();
                                                            } else {//不使用优惠券
                                                                // -2 records the no-coupon choice, so the
                                                                // first-order listener finds no coupon at this index
                                                                // and does not fall back to an earlier one.
                                                                couponIndex = -2;
                                                                coupon2.setVisibility(View.GONE);
                                                                notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));//字体
                                                                notusingcoupons.setText("不使用优惠券");
                                                                notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                                                discountAmount = 0;
                                                                discountMoney.setCustomizeText("- ¥" + discountAmount);
                                                                checkboxNormalGold.setChecked(false);
                                                                beanDeduction = 0;
                                                                refreshGoldBeans(mallBeansPercentage);
                                                                refreshTotalMoney();

                                                            }
                                                        }
                                                    }).show(getSupportFragmentManager(), "ChargeDialog");
                                                }
                                            });

                                            // With beans allowed the row shows, with an end-box
                                            // hint where it applies, and refreshGoldBeans has
                                            // already decided whether the checkbox appears.
                                            // Otherwise beans are zeroed and the checkbox and
                                            // amount are hidden, while the row stays visible for
                                            // the hint.
                                            if (ableUseBeansFlag == 1) {//可以使用金豆
                                                rlBean.setVisibility(View.VISIBLE);
                                                if (endBox){
                                                    tv_bean_tip.setVisibility(View.VISIBLE);
                                                    tv_bean_tip.setText("该端盒可使用部分金豆");
                                                }else {
                                                    tv_bean_tip.setVisibility(View.GONE);
                                                }
                                            } else {
                                                beanDeduction = 0;
                                                rlBean.setVisibility(View.VISIBLE);
                                                if (endBox){
                                                    tv_bean_tip.setVisibility(View.VISIBLE);
                                                    tv_bean_tip.setText("该端盒不可使用金豆");
                                                }else {
                                                    tv_bean_tip.setVisibility(View.GONE);
                                                }
                                                goldbeansMoney.setVisibility(View.GONE);
                                                checkboxNormalGold.setVisibility(View.GONE);
                                            }

                                            // Deposit orders override everything above: no beans,
                                            // coupon, discount or freight, and the deposit and
                                            // final payment are shown instead. Since goodsTotal
                                            // was set to the deposit, the total equals it, e.g.
                                            // deposit 30 shows "¥30.00".
                                            if (mallParameter != null && mallParameter.getIsDeposit() == 1) {
                                                beanDeduction = 0;//不可以使用金豆
                                                discountAmount = 0;
                                                freightFee = 0;
                                                selectedCoupon = null;
                                                coupon2.setVisibility(View.GONE);
                                                rlFirst.setVisibility(View.GONE);
                                                goldbeansMoney.setVisibility(View.VISIBLE);
                                                goldbeansMoney.setText("不可使用金豆");
                                                goldbeansMoney.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                                                goldbeansMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(14));
                                                checkboxNormalGold.setVisibility(View.GONE);
                                                notusingcoupons.setText("不可使用优惠券");
                                                notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                                                notusingcoupons.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(14));
                                                card8.setVisibility(View.GONE);
                                                con_ding.setVisibility(View.VISIBLE);
                                                tv_ding_price.setCustomizeText(FormatUtils.getTwoDecimal(mallParameter.getDeposit()));
                                                tv_wei_price.setCustomizeText(FormatUtils.getTwoDecimal(mallParameter.getFinalPayment()));
                                                // The final-payment window timestamps are seconds,
                                                // multiplied by 1000 for formatting.
                                                tv_4.setText(String.format("%s-%s", FormatUtils.transformToDateYMDHMSSlash(mallParameter.getFinalPaymentStartTime() * 1000L), FormatUtils.transformToDateYMDHMSSlash(mallParameter.getFinalPaymentEndTime() * 1000L)));
                                                refreshTotalMoney();
                                            }

                                        }
                                    }));
                        }
                    }
                }));


        // commodity1 sits inside the NestedScrollView, so its own nested scrolling is turned off
        // and the outer scroll moves the page.
        commodity1.setNestedScrollingEnabled(false);

        // Request code 0 is the one onActivityResult handles to take the chosen address; the extra
        // "enter" 3001 is passed to OrderAddrManagementActivity as it is.
        card3.setOnClickListener(v -> {
            Intent intent = new Intent(MallConfirmOrderActivity.this, OrderAddrManagementActivity.class);
            intent.putExtra("enter", 3001);
            startActivityForResult(intent, 0);
        });

        // A saved default address switches the page to the address card (card3); otherwise the
        // manual-entry cards show and the region picker opens right away.
        getApi().getDefaulAddr(App.myAccount.data.getUser_id()).enqueue(new Tcallback<BaseEntity<DefaultAddress>>() {

            @Override
            public void onCallback(BaseEntity<DefaultAddress> entity, int code) {
                // code > -1 with a non-null address counts as success; anything else falls back to
                // manual entry.
                if (code > -1 && entity.data != null && entity.data.getAddress() != null) {
                    card3.setVisibility(View.VISIBLE);
                    card1.setVisibility(View.GONE);
                    card2.setVisibility(View.GONE);
                    updateAddress(entity.data.getAddress());
                } else {
                    card3.setVisibility(View.GONE);
                    card1.setVisibility(View.VISIBLE);
                    card2.setVisibility(View.VISIBLE);
                    tv_logistics_limit.setVisibility(View.GONE);
                    selectAddress();//选择地址
                }
            }
        });

        // The keyboard is hidden first so it does not cover the picker.
        select_address.setOnClickListener(v -> {
            APPUtils.hideKeyBoard(MallConfirmOrderActivity.this);
            selectAddress();
        });

        //可以使用首单立减的商品
        commodity1.setLayoutManager(new LinearLayoutManager(this, discountGoods.size() < 4 ? LinearLayoutManager
                .VERTICAL : LinearLayoutManager.HORIZONTAL, false) {
            // Returning false lets the NestedScrollView take vertical drags; with four or more
            // items the list runs horizontally instead.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Fewer than four goods use the detailed vertical row layout; four or more use the compact
        // horizontal layout, where convert only sets the image and the pre-sale badge.
        commodity1.setAdapter(new BaseQuickAdapter<MyShoppingCoartInf.Data.ShoppingCartGoods, BaseViewHolder>(discountGoods.size() < 4 ? R.layout.ew : R.layout.ex, discountGoods) {
            @Override
            protected void convert(BaseViewHolder helper, MyShoppingCoartInf.Data.ShoppingCartGoods item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.ah4), item.goodsPic);//商品封面

                if (discountGoods.size() < 4) {
                    helper.setText(R.id.af4, item.goodsName) //商品名称
                            .setText(R.id.agf, item.format) //商品规格
                            .setText(R.id.afk, String.format("×%d", item.shoppingGoodsNum));//商品数量
                    // 商品单价
                    ((RMBTextView) helper.getView(R.id.adx)).setCustomizeText("¥" + item.price);

                    //类型 -1 端盒
                    if (item.goodsType == -1) {
                        // End-box items show bfd and the alternative quantity view afl and hide
                        // the usual quantity afk and the note az0; the note checks that follow can
                        // show az0 again.
                        helper.setGone(R.id.bfd, true);
                        helper.setGone(R.id.az0, false);
                        helper.setGone(R.id.afk, false);
                        helper.setGone(R.id.afl, true);
                        helper.setText(R.id.afl, String.format("×%d", item.shoppingGoodsNum));
                    } else {
                        helper.setGone(R.id.bfd, false);
                        helper.setGone(R.id.afk, true);
                        helper.setGone(R.id.afl, false);
                    }
                    //券、金豆是否可用
                    if (item.isDiscount == 0 && item.isAbleUseBeans == 0) {
                        // The note names whichever of coupons and beans this item cannot use; an
                        // item that allows both shows no note.
                        helper.setGone(R.id.az0, true);
                        helper.setText(R.id.az0, "金豆、券不可用");
                    } else if (item.isDiscount == 0) {
                        helper.setGone(R.id.az0, true);
                        helper.setText(R.id.az0, "券不可用");
                    } else if (item.isAbleUseBeans == 0) {
                        helper.setGone(R.id.az0, true);
                        helper.setText(R.id.az0, "金豆不可用");

                    } else {
                        helper.setGone(R.id.az0, false);
                    }

                    //是否是预售商品
                    if (item.getIsPreSale() == 1 && !TextUtils.isEmpty(item.getPreSaleDesc())) {
                        // The pre-sale badge shows only with isPreSale 1 and a non-empty
                        // description.
                        helper.setVisible(R.id.b_p, true);
                        helper.setText(R.id.b_p, String.format("%s", item.getPreSaleDesc()));
                    } else {
                        helper.setVisible(R.id.b_p, false);
                    }
                } else {
                    // In the compact layout only the badge's visibility is set; its description
                    // text is not filled in.
                    if (item.getIsPreSale() == 1 && !TextUtils.isEmpty(item.getPreSaleDesc())) {
                        helper.setVisible(R.id.b_p, true);
                    } else {
                        helper.setVisible(R.id.b_p, false);
                    }

                }

            }
        });

        // 不可以使用首单立减的商品
        commodity2.setLayoutManager(new LinearLayoutManager(this, normalGoods.size() >= 4 ? LinearLayoutManager
                .HORIZONTAL : LinearLayoutManager.VERTICAL, false) {
            // Same fixed-height behaviour for commodity2; its orientation test gives the same
            // four-item split as commodity1's.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // This footer goes to commodity1 only; commodity2 inflates its own below, because one view
        // can have only one parent.
        View footer = View.inflate(this, R.layout.j5, null);
        // The arrow on the unfull-reduction label shows only when normalGoods runs horizontally,
        // with four or more items.
        if (normalGoods.size() < 4) {
            tv_unfull_reduction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tv_unfull_reduction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ahn, 0);
        }

        // Mirrors commodity1's adapter for normalGoods, without the end-box quantity swap.
        commodity2.setAdapter(new BaseQuickAdapter<MyShoppingCoartInf.Data.ShoppingCartGoods, BaseViewHolder>(normalGoods
                .size() >= 4 ? R.layout.ex : R.layout.ew, normalGoods) {

            @Override
            protected void convert(BaseViewHolder helper, MyShoppingCoartInf.Data.ShoppingCartGoods item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.ah4), item.goodsPic);//商品封面

                if (normalGoods.size() < 4) {
                    helper.setText(R.id.af4, item.goodsName) //商品名称
                            .setText(R.id.agf, item.format) //商品规格
                            .setText(R.id.afk, String.format("×%d", item.shoppingGoodsNum));//商品数量
                    // 商品单价
                    ((RMBTextView) helper.getView(R.id.adx)).setCustomizeText("¥" + item.price);
                    //类型 -1 端盒
                    if (item.goodsType == -1) {
                        helper.setGone(R.id.bfd, true);
                    } else {
                        helper.setGone(R.id.bfd, false);
                    }
                    //券、金豆是否可用
                    if (item.isDiscount == 0 && item.isAbleUseBeans == 0) {
                        helper.setGone(R.id.az0, true);
                        helper.setText(R.id.az0, "金豆、券不可用");
                    } else if (item.isDiscount == 0) {
                        helper.setGone(R.id.az0, true);
                        helper.setText(R.id.az0, "券不可用");
                    } else if (item.isAbleUseBeans == 0) {
                        helper.setGone(R.id.az0, true);
                        helper.setText(R.id.az0, "金豆不可用");
                    } else {
                        helper.setGone(R.id.az0, false);
                    }

                    //是否是预售商品
                    if (item.getIsPreSale() == 1 && !TextUtils.isEmpty(item.getPreSaleDesc())) {
                        helper.setVisible(R.id.b_p, true);
                        helper.setText(R.id.b_p, String.format("%s", item.getPreSaleDesc()));
                    } else {
                        helper.setVisible(R.id.b_p, false);
                    }
                } else {
                    if (item.getIsPreSale() == 1 && !TextUtils.isEmpty(item.getPreSaleDesc())) {
                        helper.setVisible(R.id.b_p, true);
                    } else {
                        helper.setVisible(R.id.b_p, false);
                    }

                }

            }
        });

        // card5's visibility is set again to match normalGoods.
        if (normalGoods.size() == 0) {
            card5.setVisibility(View.GONE);
        } else {
            card5.setVisibility(View.VISIBLE);
        }

        // Four or more items add the footer row to the list.
        if (discountGoods.size() >= 4) {
            ((BaseQuickAdapter) commodity1.getAdapter()).addFooterView(footer);
        }

        if (normalGoods.size() >= 4) {
            ((BaseQuickAdapter) commodity2.getAdapter()).addFooterView(View.inflate(this, R.layout.j5, null));
        }


        // Tapping a list opens ConfirmOrderMoreDialog with that group; the flag is true for
        // discountGoods and false for normalGoods.
        commodity1.setOnClickListener(v -> ConfirmOrderMoreDialog
                .newInstance(discountGoods, true)
                .show(getSupportFragmentManager(), "confirmOrderMoreDialog"));
        commodity2.setOnClickListener(v -> ConfirmOrderMoreDialog
                .newInstance(normalGoods, false)
                .show(getSupportFragmentManager(), "confirmOrderMoreDialog"));


        // With APPUtils.isHuaweiUnon set, both payment boxes are cleared and their card hidden,
        // because submitOrder then sends every order through placeHuaweiOrder whatever the boxes
        // say.
        if (APPUtils.isHuaweiUnon) {
            checkboxNormalWechatpay.setChecked(false);
            checkboxNormalAlipay.setChecked(false);
            card7.setVisibility(View.GONE);
        }

        APPUtils.freeShippingConfig(this, tv_2_2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results go to the superclass. Request code 0 is the address manager opened from
        // card3.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    card3.setVisibility(View.VISIBLE);
                    card1.setVisibility(View.GONE);
                    card2.setVisibility(View.GONE);
                    // The keys read here (addressID, to_name, addr, phone, addressbean) must match
                    // what OrderAddrManagementActivity puts in its result; province, city, area
                    // and town only change when addressbean is present.
                    addressId = data.getIntExtra("addressID", 0);
                    receiverName = data.getStringExtra("to_name");
                    addressDetail = data.getStringExtra("addr");
                    phone = data.getStringExtra("phone");
                    AddressEntity.DataBean.AddrsBean mDataBean = (AddressEntity.DataBean.AddrsBean) data
                            .getSerializableExtra("addressbean");
                    if (mDataBean != null) {
                        province = mDataBean.getProvince();
                        city = mDataBean.getCity();
                        area2 = mDataBean.getArea();
                        town = mDataBean.getTown();
                    }
                    if (mDataBean.getIs_default() == 1) {
                        defaultTv.setVisibility(View.VISIBLE);
                    } else {
                        defaultTv.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mDataBean.logisticsLimit)) {
                        tv_logistics_limit.setVisibility(View.VISIBLE);
                        tv_logistics_limit.setText(mDataBean.logisticsLimit);
                    } else {
                        tv_logistics_limit.setVisibility(View.GONE);
                    }

                    // textaddress gets addr as returned, without the region prefix that
                    // updateAddress may add.
                    confirmName.setText(receiverName);// 地址姓名
                    confirmPhone.setText(phone);// 地址电话
                    textaddress.setText(addressDetail);//地址详情
                    card3.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * 跳转到确认订单页面
     */
    public static void start(Context context, MyShoppingCoartInf shoppingCoartInf, MallParameter mallParameter,
                             String taskId) {
        // The extra keys must match those initData reads; an empty or null taskId skips the VIP
        // task report after payment.
        Intent intent = new Intent(context, MallConfirmOrderActivity.class);
        intent.putExtra("myShoppingCoartInf", shoppingCoartInf);
        intent.putExtra("parameter", mallParameter);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }


    private void selectAddress() {
        // An existing hidden picker is reopened at the stored province, city and district; a
        // picker already on screen does not match, so a new one is built.
        if (cityPicker != null && !cityPicker.isShow()) {
            cityPicker.setIndex(province, city, area2);
            cityPicker.show();
            return;
        }
        //创建三级联动选择器
        CityConfig cityConfig = new CityConfig.Builder(this)
                .title("　")
                .confirTextColor("#FF6198")
                .cancelTextColor("#000000")
                .textColor("#303030")
                .visibleItemsCount(5)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .itemPadding(15)
                .province(province)
                .city(city)
                .district(area2)
                .build();

        // The config preselects the wheels from the current province, city and area2 fields.
        cityPicker = new CityPickerView(cityConfig);
        cityPicker.setHeadTextSize(18);
        // It is hidden later by requestStreetTownship, once a town is picked or when the lookup
        // returns no towns.
        cityPicker.setSelfHide(false);//设置省市区选择器不自动消失
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // Choosing a district clears town, since the town list depends on the district;
                // the label shows the region and the towns are requested with the district's
                // zipcode.
                town = "";
                MallConfirmOrderActivity.this.province = province.getName();
                MallConfirmOrderActivity.this.city = city.getName();
                if (null != district) {
                    area2 = district.getName();
                    pleasechoose.setText(MallConfirmOrderActivity.this.province + MallConfirmOrderActivity.this.city + area2);

                    LogService.writeLog(MallConfirmOrderActivity.this, "获取乡镇的id：" + district.getZipcode());
                    if (!TextUtils.isEmpty(district.getZipcode())) {
                        requestStreetTownship(district.getZipcode());
                    }
                } else {
                    // Without a district only province and city are shown and no town lookup
                    // happens.
                    pleasechoose.setText(MallConfirmOrderActivity.this.province + MallConfirmOrderActivity.this.city);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.show();
    }

    /**
     * 请求乡镇列表
     *
     * @param zipCode 邮政编码
     */
    private void requestStreetTownship(String zipCode) {
        // Fetches the towns of a district and opens a wheel dialog; the chosen town is stored in
        // town and appended to the region label.
        showLoadingProgress();
        App.retrofit.create(IEditAddrModel.class).requestGetTownListAddr(App.myAccount.data.sid, zipCode).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<TownEntity>>() {
            @Override
            public void onResult(BaseEntity<TownEntity> entity, int code) {
                dismissLoadingProgress();
                // Only a non-empty list opens the dialog; an empty list closes the picker so the
                // district choice stands without a town, and a null entity leaves the picker open.
                if (entity != null && entity.code == 200 && entity.data != null && !entity.data.getTownList().isEmpty() ) {
                    final List<String> list = entity.data.getTownList();
                    // Preselects the current town if it is in the list, otherwise index 0;
                    // onSelected clears town just before this call, so index 0 is chosen unless
                    // the list has an empty entry.
                    int               tempIndex = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(town)) {
                            tempIndex = i;
                            break;
                        }
                    }
                    final int index = tempIndex;
                    DialogUtils.showStreetTownship(MallConfirmOrderActivity.this, list, index, new DialogUtils.IDialogSelectObjData() {
                        @Override
                        public void onSelected(EasyDialog dialog, int which, Object obj) {
                            if (which == 1) {
                                if (obj instanceof WheelView) {
                                    LogService.writeLog(MallConfirmOrderActivity.this, "最终选择：" + town);

                                    WheelView wheelView = (WheelView) obj;
                                    // An empty wheel value falls back to the preselected entry.
                                    if (!TextUtils.isEmpty((String) wheelView.getObject())) {
                                        town = (String) wheelView.getObject();
                                    } else {
                                        town = list.get(index);
                                    }
                                    // The town is appended to the text already in the label, after
                                    // the province, city and district, and the picker is then
                                    // closed.
                                    pleasechoose.setText(pleasechoose.getText() + town);
                                    cityPicker.hide();
                                }
                            }
                        }
                    });
                } else if (entity != null) {
                    if (cityPicker != null && cityPicker.isShow()) {
                        cityPicker.hide();
                    }
                }
            }
        }));
    }


    /**
     * Loads a saved address into the fields and the address card. The shown line gets province,
     * city, area and town in front of addr unless addr already contains that combined string, in
     * which case addr is shown unchanged.
     */
    private void updateAddress(AddressEntity.DataBean.AddrsBean addrsBean) {
        addressId = addrsBean.getId(); //地址id
        receiverName = addrsBean.getToname();//收件人姓名
        addressDetail = addrsBean.getAddr(); //街道详细地址
        phone = addrsBean.getPhone();//收件人电话
        province = addrsBean.getProvince();//省
        city = addrsBean.getCity();//市
        area2 = addrsBean.getArea();//区
        town = addrsBean.getTown();//乡
        // An empty addr leaves textaddress as it was.
        if (!TextUtils.isEmpty(addressDetail)) {
            if (addressDetail.contains(addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown())) {
                textaddress.setText(addressDetail);
            } else {
                textaddress.setText(addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown() + addrsBean.getAddr());
            }
        }
        // A non-empty logisticsLimit is shown under the address; otherwise the notice is hidden.
        if (!TextUtils.isEmpty(addrsBean.logisticsLimit)) {
            tv_logistics_limit.setVisibility(View.VISIBLE);
            tv_logistics_limit.setText(addrsBean.logisticsLimit);
        } else {
            tv_logistics_limit.setVisibility(View.GONE);
        }
        confirmName.setText(receiverName);
        confirmPhone.setText(phone);
        card3.setVisibility(View.VISIBLE);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Builds one JSON object per selected cart entry with the ids, quantity and type that the
        // goods order endpoints take; the end-box calls do not send it.
        JSONArray jsonArray = new JSONArray();
        for (MyShoppingCoartInf.Data.ShoppingCartGoods item : cartInfo.data.ShoppingCartGoods) {
            if (item.isSelected == 1) {
                JSONObject dataJson = new JSONObject();
                dataJson.put("goodsId", item.goodsId);
                dataJson.put("num", item.shoppingGoodsNum);
                dataJson.put("shoppingCartId", item.shoppingCartId);
                dataJson.put("goodsType", item.goodsType);
                dataJson.put("mainGoodsId", item.mainGoodsId);
                jsonArray.add(dataJson);

            }
        }
        // Payment route: isHuaweiUnon comes first, then the WeChat box, and Alipay in every other
        // case, including when neither box is checked.
        if (APPUtils.isHuaweiUnon) {
            placeHuaweiOrder(jsonArray);
        } else if (checkboxNormalWechatpay.isChecked()) {
            //微信支付
            placeWechatOrder(jsonArray);
        } else {
            placeAlipayOrder(jsonArray);
        }
        // A manually typed address is also saved to the address book, in parallel with the order,
        // which already carries the address fields.
        if (card1.getVisibility() == View.VISIBLE) {
            addAddressNew();
        }
    }

    /**
     * 下单华为支付
     */
    private void placeHuaweiOrder(JSONArray jsonArray) {
        // Places the order on the isHuaweiUnon route and passes the server's pay request to
        // HuaweiDataCallbackActivity with request code 8002; this class reacts to
        // EventTypes.HuaweiPaySuccess by checking the order.
        showLoadingProgress();
        if (endBox) {
            // End-box orders go to the gift endpoint with seriesId and no goods JSON; goodsAmount
            // and beanDeduction are sent as strings, e.g. 100.0 and 2000 become "100.0" and
            // "2000".
            App.economicRetrofit.create(ServerApi.class)
                    .mallGiftUnifiedOrderHuaweipay(App.myAccount.data.getSid(), addressDetail, phone, receiverName, province, city, area2, "", selectedCoupon == null ? "0" : selectedCoupon.getCouponId(), town, beanDeduction + "", seriesId, goodsAmount + "", checkboxNormalFirst.isChecked() ? "1" : "0")
                    .enqueue(new Callback<AliPayBean>() {
                        @Override
                        public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                            dismissLoadingProgress();
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }
                            // Code 200 goes on to payment, 605 lists the out-of-stock entries in
                            // ConfirmOutstockDialog, and any other code shows the server message.
                            if (response.body().getCode() == 200) {
                                // outTradeNo is kept for the later order check and is also set on
                                // the pay request.
                                outTradeNo = response.body().getData().getOut_trade_no();
                                response.body().getData().getPayreq().setOriderId(outTradeNo);
                                HuaweiDataCallbackActivity.start(MallConfirmOrderActivity.this, 8002, response.body().getData().getPayreq());
                            } else if (response.body().getCode() == 605) {
                                /*缺货提示*/
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos).show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<AliPayBean> call, Throwable t) {
                            // A network failure only hides the progress; the pay button becomes
                            // tappable again after its 5 s delay.
                            dismissLoadingProgress();
                        }
                    });
        } else {
            // isDeposit is 1 for a deposit order and 0 otherwise, and it is sent together with the
            // goods JSON and the user id.
            int isDeposit = mallParameter != null && mallParameter.getIsDeposit() == 1 ? 1 : 0;//是0不是1预售
            App.economicRetrofit.create(ServerApi.class)
                    .mallGoodsPlaceAnOrderByHuaweipay(App.myAccount.data.getSid(), addressDetail, phone, receiverName, province, city, area2, "", selectedCoupon == null ? "0" : selectedCoupon.getCouponId(), town, beanDeduction + "", App.myAccount.data.user_id, goodsAmount + "", checkboxNormalFirst.isChecked() ? "1" : "0", jsonArray.toJSONString(),
                            isDeposit, "") //0：正常下单；1：预售下单
                    .enqueue(new Callback<AliPayBean>() {
                        @Override
                        public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                            dismissLoadingProgress();
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                outTradeNo = response.body().getData().getOut_trade_no();
                                response.body().getData().getPayreq().setOriderId(outTradeNo);
                                HuaweiDataCallbackActivity.start(MallConfirmOrderActivity.this, 8002, response.body().getData().getPayreq());
                            } else if (response.body().getCode() == 605) {
                                /*缺货提示*/
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos).show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<AliPayBean> call, Throwable t) {
                            dismissLoadingProgress();
                        }
                    });
        }
    }

    /**
     * Saves the manually entered address, with the default flag taken from bnDefault; it does not
     * touch the page and the reply is only logged.
     */
    public void addAddressNew() {
        String phone = this.phone;
        String address = this.addressDetail;
        String name = receiverName;
        String town = this.town;
        App.retrofit.create(IEditAddrModel.class).requestAddUserAddress(App.myAccount.data.user_id,
                phone, address, name, this.province, city, area2, town, bnDefault.isChecked() ? 1 :
                        0).enqueue(new Callback<BaseEntity<AddressIdEntity>>() {

            // Retrofit calls onResponse for any HTTP reply, so this success log does not check the
            // body's code.
            @Override
            public void onResponse(Call<BaseEntity<AddressIdEntity>> call, Response<BaseEntity<AddressIdEntity>>
                    response) {
                LogService.writeLog(App.mContext, "申请发货：添加地址成功:");

            }

            @Override
            public void onFailure(Call<BaseEntity<AddressIdEntity>> call, Throwable t) {
                LogService.writeLog(App.mContext, "申请发货：添加地址失败");
            }
        });

    }

    /**
     * 校验新填写的收货地址
     */
    public boolean checkAddAddressNew() {
        // Validates the manual address in order: name, phone present and well formed, region
        // chosen, detail present and accepted, then the name rules; the first failure shows a
        // toast and returns false. phone, addressDetail and receiverName must already hold the
        // inputs, as the pay button handler copies them first.
        if (TextUtils.isEmpty(actualname.getText())) {
            ToastUtil.showToast(this, "请输入收件人姓名");
            return false;
        }
        if (TextUtils.isEmpty(recipient.getText())) {
            ToastUtil.showToast(this, "请输入手机号");
            return false;
        }
        if (!FormatUtils.verifyPhoneNumber(phone)) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            return false;
        }
        // "请选择" is the region label's placeholder, so seeing it means no region was picked.
        if (pleasechoose.getText().toString().equals("请选择")) {
            ToastUtil.showToast(this, "请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtil.showToast(this, "请输入详细地址");
            return false;
        }
        if (!FormatUtils.addrSpecial(addressDetail)) {
            ToastUtil.showToast(this, "请输入正确的地址");
            return false;
        }
        // checkReceiveNameCorrect returns an empty message for a valid name and the error text
        // otherwise.
        String nameError = FormatUtils.checkReceiveNameCorrect(receiverName);
        if (TextUtils.isEmpty(nameError)) {
            return true;
        }
        ToastUtil.showToast(this, nameError);
        return false;
    }

    /**
     * 下单微信支付
     */

    private void placeWechatOrder(JSONArray jsonArray) {
        // Same request flow as placeHuaweiOrder but against the WeChat endpoints; a 200 reply
        // carries the prepay data passed to weiXinPay.
        showLoadingProgress();
        if (endBox) {
            App.economicRetrofit.create(ServerApi.class)
                    .mallGiftUnifiedOrder(App.myAccount.data.getSid(), addressDetail, phone, receiverName, province, city, area2, "", selectedCoupon == null ? "0" : selectedCoupon.getCouponId(), town, beanDeduction + "", seriesId, goodsAmount + "", checkboxNormalFirst.isChecked() ? "1" : "0")
                    .enqueue(new Callback<WeiXinPayInfoBean>() {
                        @Override
                        public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                            dismissLoadingProgress();
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }
                            if (response.body().getCode() == 200) {


                                weiXinPay(response.body().getData());

                            } else if (response.body().getCode() == 605) {
                                /*缺货提示*/
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos)
                                        .show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                            dismissLoadingProgress();

                        }
                    });
        } else {
            int isDeposit = mallParameter != null && mallParameter.getIsDeposit() == 1 ? 1 : 0;//是0不是1预售
            App.economicRetrofit.create(ServerApi.class)
                    .mallGoodsPlaceAnOrder(App.myAccount.data.getSid(), addressDetail, phone, receiverName, province, city, area2, "", selectedCoupon == null ? "0" : selectedCoupon.getCouponId(), town, beanDeduction + "", App.myAccount.data.user_id, goodsAmount + "", checkboxNormalFirst.isChecked() ? "1" : "0", jsonArray.toJSONString(),
                            isDeposit, "") //0：正常下单；1：预售下单
                    .enqueue(new Callback<WeiXinPayInfoBean>() {
                        @Override
                        public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                            dismissLoadingProgress();
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                weiXinPay(response.body().getData());
                            } else if (response.body().getCode() == 605) {
                                /*缺货提示*/
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos)
                                        .show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                            dismissLoadingProgress();
                        }
                    });
        }


    }

    /**
     * Builds a PayReq from the server's prepay fields and the app id of the "wechat" share config
     * and sends it through the WeChat SDK; this class reacts to EventTypes.WeiXinPaySuccess by
     * checking the order.
     */
    private void weiXinPay(WeiXinPayInfoBean.Data info) {
        ShareCofig cofig = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(this, cofig.getAppid());
        System.out.println("---mWxApi-->>" + cofig.getAppid());
        if (wxApi != null) {
            PayReq payReq = new PayReq();
            payReq.appId = cofig.getAppid();
            payReq.partnerId = info.getPartnerid();
            // The order number is stored before sending, so checkOrderPayment can query it after
            // the payment event.
            outTradeNo = info.getOrderNum();
            payReq.prepayId = info.getPrepayid();
            payReq.packageValue = info.getPackageValue();
            payReq.nonceStr = info.getNoncestr();
            payReq.timeStamp = info.getTimestamp();
            payReq.sign = info.getSign();
            wxApi.sendReq(payReq);

        }

    }

    /**
     * 调起支付宝下单
     */
    private void placeAlipayOrder(JSONArray jsonArray) {
        // Alipay route: on a 200 reply the order sign is handed to FlavorHelper.payByAli, which
        // reports back to payHandler with what 21.
        showLoadingProgress();
        if (endBox) {//端盒下单
            App.economicRetrofit.create(ServerApi.class)
                    .mallGiftUnifiedOrderAlipay(App.myAccount.data.getSid(), addressDetail, phone, receiverName, province, city, area2, "", selectedCoupon == null ? "0" : selectedCoupon.getCouponId(), town, beanDeduction + "", seriesId, goodsAmount + "", checkboxNormalFirst.isChecked() ? "1" : "0")
                    .enqueue(new Callback<AliPayBean>() {
                        @Override
                        public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                            dismissLoadingProgress();
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                final String orderSign = response.body().getData().getOrdersign();
                                outTradeNo = response.body().getData().getOut_trade_no();

                                // The pay call runs on a separate thread, off the main thread;
                                // only payHandler touches the UI afterwards.
                                Thread payThread = new Thread() {
                                    @Override
                                    public void run() {
                                        // Single quotes in the returned sign are turned into
                                        // double quotes before it is passed on.
                                        String sign = orderSign.replace("'", "\"");
                                        FlavorHelper.payByAli(MallConfirmOrderActivity.this, sign, payHandler, 21);
                                    }
                                };
                                payThread.start();

                            } else if (response.body().getCode() == 605) {
                                /*缺货提示*/
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos)
                                        .show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<AliPayBean> call, Throwable t) {
                            dismissLoadingProgress();
                        }
                    });
        } else {
            int isDeposit = mallParameter != null && mallParameter.getIsDeposit() == 1 ? 1 : 0;//是0不是1预售
            App.economicRetrofit.create(ServerApi.class)
                    .mallGoodsPlaceAnOrderByAlipay(App.myAccount.data.getSid(), addressDetail, phone, receiverName, province, city, area2, "", selectedCoupon == null ? "0" : selectedCoupon.getCouponId(), town, beanDeduction + "", App.myAccount.data.user_id, goodsAmount + "", checkboxNormalFirst.isChecked() ? "1" : "0", jsonArray.toJSONString(), isDeposit, "")
                    .enqueue(new Callback<AliPayBean>() {
                        @Override
                        public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                            dismissLoadingProgress();
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                final String orderSign = response.body().getData().getOrdersign();
                                outTradeNo = response.body().getData().getOut_trade_no();

                                Thread payThread = new Thread() {
                                    @Override
                                    public void run() {
                                        String sign = orderSign.replace("'", "\"");
                                        FlavorHelper.payByAli(MallConfirmOrderActivity.this, sign, payHandler, 21);
                                    }
                                };
                                payThread.start();

                            } else if (response.body().getCode() == 605) {
                                /*缺货提示*/
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos)
                                        .show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<AliPayBean> call, Throwable t) {
                            dismissLoadingProgress();
                        }
                    });
        }


    }

    /**
     * Created on the thread that constructs the activity, so handleMessage runs there and can
     * update the UI; it only acts on what 21, the code passed to payByAli.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 21) {
                PayResult payResult = null;
                try {
                    payResult = new PayResult((Map<String, String>) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // "9000" counts as success: it posts 1000, then queries the order with
                    // outTradeNo. Any other status posts MsgEvent 2001, which onEventMainThread
                    // treats as a cancel.
                    ToastUtil.showToast(MallConfirmOrderActivity.this, "支付成功");
                    EventBus.getDefault().post(1000);
                    checkOrderPayment(outTradeNo, "支付宝支付");
                } else {
                    EventBus.getDefault().post(MsgEvent.obtain(2001));
                }
            }

        }
    };

    /**
     * 刷新实付金额
     */
    private void refreshTotalMoney() {
        // Payable = goodsSubtotal + freightFee - beanDeduction / 100 - discountAmount. Example:
        // 100 goods, 10 freight, 2000 beans and a 10 coupon give 100 + 10 - 20 - 10 = 80, shown as
        // "¥80.00".
        double payAmount = goodsSubtotal + freightFee - beanDeduction / 100 - discountAmount;
        // A result of 0 or less is shown as 0.01, e.g. 15 of goods with no freight and a 20
        // coupon; the value is only displayed and is not sent with the order.
        double showAmount = payAmount <= 0.0 ? 0.01 : payAmount;
        totalMoney.setCustomizeText("¥" + String.format("%.2f", showAmount));
    }

    /**
     * 刷新金豆使用
     */
    private void refreshGoldBeans(double mallBeansPercentage) {
        // Works out usableBeanAmount from the selected bean-eligible goods and the current
        // discountAmount, then decides whether the bean checkbox is offered and checks it when the
        // cap qualifies. Checking fires the bean listener, which sets beanDeduction, so callers
        // refresh the total afterwards.
        if(cartInfo == null || cartInfo.data == null || cartInfo.data.ShoppingCartGoods == null){
            return;
        }
        double beansPrice = 0;
        // Only selected goods with isAbleUseBeans 1 count, e.g. 2 pieces at 45.0 give beansPrice
        // 90.0.
        for (MyShoppingCoartInf.Data.ShoppingCartGoods good : cartInfo.data.ShoppingCartGoods) {
            if (good.isSelected == 1 && good.isAbleUseBeans == 1) {
                //可以使用金豆的商品金额=(数量*单价)
                beansPrice += (Double.parseDouble(good.price) * good.shoppingGoodsNum);
            }

        }

        //可以使用的金豆数量
        if (mallBeansPercentage < 0.5 && !endBox) { //使用后台配置的替率
            // A server rate below 0.5 is used for normal orders; end-box orders and rates of 0.5
            // or more use the fixed half below.
            logBuffer.append("使用后台配置比率：").append(mallBeansPercentage).append("-可以使用金豆的金额：").append(beansPrice)
                    .append("-优惠：").append(discountAmount);
            // Cap in beans: (price - discount) × rate truncated to whole yuan, then cut to tens of
            // yuan and × 1000. Example: beansPrice 100, discount 10, rate 0.25 give 22.5 → 22 → 2
            // → 2000 beans.
            usableBeanAmount = ((int) ((beansPrice - discountAmount) * mallBeansPercentage)) / 10 * 1000;
            // Above the balance the cap drops to the balance rounded down to thousands, e.g. 3500
            // becomes 3000.
            if (usableBeanAmount > goldBeans) {//金豆数大于用户拥有金豆数
                usableBeanAmount = goldBeans / 1000 * 1000;
            }

        } else {
            logBuffer.append("使用本地比率：").append(0.5).append("-可以使用金豆的金额：").append(beansPrice).append("-后台配置的使用金币数：").append(ableUseBeansCount)
                    .append("-优惠：").append(discountAmount);
            // Fixed half rate: (100 - 10) / 2 = 45 → 4 → 4000 beans.
            usableBeanAmount = ((int) ((beansPrice - discountAmount) / 2)) / 10 * 1000;
            if (usableBeanAmount > goldBeans) {
                usableBeanAmount = goldBeans / 1000 * 1000;
            }
        }
        //实付不低于20，才可以使用金豆
        if (goodsSubtotal - discountAmount >= 20) {
            // Beans are offered only when goods minus discount is at least 20 yuan; 25 of goods
            // with a 10 coupon leave 15, which disables the box.
            checkboxNormalGold.setEnabled(true);
            goldbeansMoney.setVisibility(View.VISIBLE);
            checkboxNormalGold.setVisibility(View.VISIBLE);
            //可抵扣金豆数满足后台配置值且不超过拥有数
            if (usableBeanAmount >= MyContext.beanMaxValue && goldBeans >= usableBeanAmount) {
                // The cap must reach MyContext.beanMaxValue and not exceed the balance for the box
                // to be checked; end-box orders are further capped by ableUseBeansCount before the
                // amount is shown.
                if (endBox) {//端盒可以使用积分判断
                    if (usableBeanAmount > ableUseBeansCount) {
                        usableBeanAmount = ableUseBeansCount;
                    }
                }
                goldbeansMoney.setText(String.valueOf(usableBeanAmount));
                goldbeansMoney.setVisibility(View.VISIBLE);
                // setChecked(true) fires the bean listener if the box was unchecked, and the
                // listener applies the cap as beanDeduction.
                checkboxNormalGold.setChecked(true);
                checkboxNormalGold.setVisibility(View.VISIBLE);
            } else {
                goldbeansMoney.setVisibility(View.GONE);
                checkboxNormalGold.setVisibility(View.GONE);
            }
            //金豆数量大于后台配置的使用金币最低值，才可以使用金币替抵
            if (goldBeans < MyContext.beanMaxValue) {
                // These later checks overwrite the visibility set above: a balance below
                // beanMaxValue hides the option, and the final usableBeanAmount == 0 test decides
                // what stays visible.
                goldbeansMoney.setVisibility(View.GONE);
                checkboxNormalGold.setVisibility(View.GONE);
            } else {
                goldbeansMoney.setVisibility(View.VISIBLE);
                checkboxNormalGold.setVisibility(View.VISIBLE);
            }
            if (usableBeanAmount == 0) {
                goldbeansMoney.setVisibility(View.GONE);
                checkboxNormalGold.setVisibility(View.GONE);
            } else {
                goldbeansMoney.setVisibility(View.VISIBLE);
                checkboxNormalGold.setVisibility(View.VISIBLE);
            }
        } else {
            // Below the threshold the box is disabled and unchecked, and unchecking a checked box
            // fires the listener, which sets beanDeduction to 0.
            checkboxNormalGold.setEnabled(false);//不能被选中
            checkboxNormalGold.setChecked(false);
            goldbeansMoney.setVisibility(View.GONE);
            checkboxNormalGold.setVisibility(View.GONE);
        }
    }


    /**
     * 查询订单支付状态
     */
    private void checkOrderPayment(String orderNum, String payMethod) {
        // Asks APPUtils.queryOrder about the paid order and routes the answer: an error code on an
        // end-box order shows a stock refund notice, a failure shows its message, and success
        // opens PaymentSuccessfulActivity and closes this page.
        showLoadingProgress();
        APPUtils.queryOrder(orderNum, 204, titlebar, new APPUtils.QueryOrderListener() {
            @Override
            public void queryErrorCode(int code, String msg) {
                dismissLoadingProgress();
                if (endBox) {
                    DialogUtils.showTowBtnFixDialog(MallConfirmOrderActivity.this,
                            true, null,
                            "库存不足，钱款将原路返回到您的账户，请注意查收",
                            null, "好的", new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int which) {
                                    dialog.dismissDialog();
                                    if (which == 1) {
                                        finish();
                                    }
                                }
                            });
                }

            }

            @Override
            public void queryFail(String msg) {
                dismissLoadingProgress();
                ToastUtil.showToast(App.mContext, msg);
            }

            @Override
            public void querySuccess(QueryOrderBean bean) {
                dismissLoadingProgress();
                // The analytics event fires only when MyConstants.mallBuy holds 1, 2 and 3, and
                // the list is then cleared so the same set is not counted again.
                List<Integer> mallBuyList = MyConstants.mallBuy;
                boolean       containsOne = mallBuyList.contains(1);
                boolean       containsTwo = mallBuyList.contains(2);
                boolean       containsTe  = mallBuyList.contains(3);
                if (containsOne && containsTwo && containsTe) {
                    MobclickAgent.onEvent(MallConfirmOrderActivity.this, "openpage_shop_buy");
                    LogUtil.i("商城购买打点：成功");
                    mallBuyList.clear();
                }

                LogUtil.i(String.format("统计-订单：商城确认订单-%s,支付完成", this.getClass().getSimpleName()), true);
                APPUtils.advertisingOrderStatistics(orderNum);
                // isPopUp "1" puts a new WelfareWxNumber into MyContext.
                String isPopUp = bean.getData().isPopUp;
                LogService.writeLog(MallConfirmOrderActivity.this, "领取专属福利：" + isPopUp);
                if (TextUtils.equals("1", isPopUp)) {
                    MyContext.welfareWxNumber = new WelfareWxNumber();
                }
                // The shipping line joins province, city, area, town and addr without separators.
                String shipping = province + city + area2 + town + addressDetail;
                // The goodsType of the first cart entry is passed as text, and 10 or 7 is chosen
                // by whether the order's goodsType is -1.
                PaymentSuccessfulActivity.start(MallConfirmOrderActivity.this, receiverName, phone, shipping, payMethod, totalMoney.getText() + "", orderNum, cartInfo.data.ShoppingCartGoods.get(0).goodsType + "", goodsType == -1 ? 10 : 7, mallParameter);
                // A VIP browsing task id from the launcher is reported together with the order
                // number.
                if (!TextUtils.isEmpty(taskId)) {//Vip浏览任务上报
                    String pun = endBox ? "端盒支付成功" : "商城购买成功";
                    LogUtil.i(String.format("vip浏览任务id:%s %s-开始上报", taskId, pun), true);
                    APPUtils.reportVipTaskOrder(taskId, orderNum);
                }
                // The page finishes before MsgEvent 2039 is posted, so this instance is already
                // closing when other listeners react.
                finish();
                EventBus.getDefault().post(MsgEvent.obtain(2039));
            }
        });
    }

    /**
     * 微信支付回调
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) {
        // WeChat success posts 1000 only when the first-order reduction was used, then checks the
        // order with outTradeNo.
        ToastUtil.showToast(App.mContext, "支付成功");
        LogUtil.i("选中了首单立减：" + checkboxNormalFirst.isChecked());
        if (checkboxNormalFirst.isChecked()) {
            EventBus.getDefault().post(1000);
            LogUtil.i("发送刷新首页消息。");
        }
        checkOrderPayment(outTradeNo, "微信支付");
    }

    /**
     * 华为支付回调
     */
    public void onEventMainThread(EventTypes.HuaweiPaySuccess event) {
        // Same handling as the WeChat event, with "华为支付" passed on as the payment method for the
        // success page.
        ToastUtil.showToast(App.mContext, "支付成功");
        LogUtil.i("选中了首单立减：" + checkboxNormalFirst.isChecked());
        if (checkboxNormalFirst.isChecked()) {
            EventBus.getDefault().post(1000);
            LogUtil.i("发送刷新首页消息。");
        }
        checkOrderPayment(outTradeNo, "华为支付");
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // 2001 comes from payHandler on any status other than "9000"; its toast shows only when
        // this page is on top.
        switch (event.what) {
            case 2001:
                if (isTopActivity(this)) {
                    ToastUtil.showToast(App.mContext, "支付取消");
                }
                // For non-end-box orders that already have an order number, the user is sent to
                // CheckDollsActivity and this page closes.
                if(!endBox) {//如果是端盒则不跳转页面
                    if (!TextUtils.isEmpty(outTradeNo)) {
                        CheckDollsActivity.start(this, 3, outTradeNo);
                        EventBus.getDefault().post(MsgEvent.obtain(2039));
                        finish();
                    }
                }
                break;
            case 2031:  //刷新确认订单
                // 2031 carries an address id; if it is the one in use, the page switches back to
                // manual entry.
                int addressid = (int) event.obj;
                if (addressId == addressid) {
                    card3.setVisibility(View.GONE);
                    card1.setVisibility(View.VISIBLE);
                    card2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @OnClick({R.id.ir, R.id.iw})
    public void onClick(View view) {

        // The two payment boxes act as radio buttons: tapping one checks it and clears the other.
        switch (view.getId()) {
            case R.id.ir:
                checkboxNormalWechatpay.setChecked(false);
                checkboxNormalAlipay.setChecked(true);
                break;
            case R.id.iw:
                checkboxNormalWechatpay.setChecked(true);
                checkboxNormalAlipay.setChecked(false);
                break;
        }
    }

    @OnClick({R.id.v4, R.id.vr})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.v4: //运费
                // The freight label fetches the rule text from the server on each tap and shows it
                // in a dialog; an empty rule asks the user to contact support.
                showLoadingProgress();
                App.mallRetrofit.create(IMainMVP.Model.class).getDepositRule(1, "").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RuleEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<RuleEntity> entity, int code) {
                        dismissLoadingProgress();
                        if (entity != null) {
                            if (entity.code == 200) {
                                String rule = entity.data.getRule();
                                if (TextUtils.isEmpty(rule)) {
                                    ToastUtil.showToast(MallConfirmOrderActivity.this, "运费信息为空，请联系客服");
                                    return;
                                }
                                DialogUtils.showOneBtnSimpleLRDialog(MallConfirmOrderActivity.this, "运费说明", rule, "知道了", true, null);
                            } else {
                                ToastUtil.showToast(MallConfirmOrderActivity.this, entity.msg);
                            }
                        }
                    }
                }));
                break;
            case R.id.vr: //金豆说明
                // The bean explanation is a local string resource, so no request is made.
                DialogUtils.showOneBtnSimpleLRDialog(MallConfirmOrderActivity.this, "金豆使用说明", getString(R.string.gb), "知道了", false, null);
                break;
        }
    }
}
