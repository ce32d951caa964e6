/*
 * Runs the checkout screen for a shopping cart passed in through start. It first fetches the
 * user's coupons and bean balance, then the server's settlement amounts, and from these sets the
 * freight, the applied discount (a platform coupon or a first-order reduction) and how many beans
 * may be spent. computeBeansDiscount recomputes totalPrice and beansToUse whenever the coupon, the
 * first-order box or the bean box changes, and updateTotalMoney turns totalPrice, freightPrice and
 * selectedBeans into the payable amount shown. The shipping address comes from the saved default
 * address, from the address-management screen, or from typed fields that checkAddAddressNew
 * validates. The pay button sends the order to a Huawei, WeChat or Alipay endpoint, and the
 * payment result, arriving through payHandler or EventBus events, leads to onPaySuccess.
 */
package com.talrera.module.checkIn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.talrera.WheelView.view.WheelView;
import com.talrera.bean.AddressIdEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.EventTypes;
import com.talrera.bean.RuleEntity;
import com.talrera.bean.TownEntity;
import com.talrera.bean.WelfareWxNumber;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.HuaweiDataCallbackActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.common.ChargeDialog;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.coupon.bean.CouponEntity.CouponsInfo;
import com.talrera.module.dolls.dollsorder.AddressEntity;
import com.talrera.module.dolls.dollsorder.CheckDollsActivity;
import com.talrera.module.dolls.dollsorder.DefaultAddress;
import com.talrera.module.dolls.dollsorder.IEditAddrModel;
import com.talrera.module.dolls.dollsorder.OrderAddrManagementActivity;
import com.talrera.module.main.IMainMVP;
import com.talrera.net.DollService;
import com.talrera.net.MyShoppingCoartInf;
import com.talrera.net.MyShoppingCoartInf.Data.ShoppingCartGoods;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.SettlementOrderAmount;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife from layout R.layout.f0. Most pricing state lives in plain
 * fields that the network callbacks, the checkbox listeners and computeBeansDiscount read and
 * overwrite in turn, so the order of those calls decides what the screen shows.
 */
public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Its id is also routed to onViewClicked, which opens the static bean-usage explanation
     * dialog.
     */
    @BindView(R.id.vr)
    TextView            goldbeansBottom;
    @BindView(R.id.a8w)
    TextView            lineYou;
    @BindView(R.id.fw)
    TextView            bottomBg;
    @BindView(R.id.u7)
    TextView            firstorderreduction;
    @BindView(R.id.avs)
    TitleBar            titlebar;
    @BindView(R.id.agr)
    TextView            payimmediately;
    @BindView(R.id.agq)
    TextView            payLine;
    @BindView(R.id.apk)
    NestedScrollView    scroll;
    @BindView(R.id.ks)
    TextView            confirmName;
    @BindView(R.id.kt)
    TextView            confirmPhone;
    @BindView(R.id.auv)
    TextView            textaddress;
    @BindView(R.id.qc)
    TextView            defaultAddress;
    @BindView(R.id.qd)
    TextView            defaultTv;
    @BindView(R.id.aiv)
    EditText            recipient;
    @BindView(R.id.qq)
    EditText            detailedaddress;
    @BindView(R.id.hg)
    CardView            card1;
    @BindView(R.id.kl)
    RecyclerView        commodity1;
    @BindView(R.id.ah_)
    EditText            pleasechoose;
    @BindView(R.id.hs)
    CardView            card2;
    @BindView(R.id.km)
    RecyclerView        commodity2;
    @BindView(R.id.ca)
    EditText            actualname;
    @BindView(R.id.cf)
    TextView            address;
    @BindView(R.id.ah2)
    TextView            phonenumber;

    @BindView(R.id.hh)
    CardView card3;
    @BindView(R.id.hi)
    CardView card4;
    @BindView(R.id.hj)
    CardView card5;
    @BindView(R.id.hk)
    CardView card6;
    @BindView(R.id.hl)
    CardView card7;
    @BindView(R.id.hm)
    CardView   card8;
    /**
     * Its id is also routed to onViewClicked, which fetches the freight rule text from the server
     * and shows it in a dialog.
     */
    @BindView(R.id.v4)
    TextView   freight;
    @BindView(R.id.v5)
    RMBTextView   freightMoney;
    @BindView(R.id.db)
    TextView   area;
    @BindView(R.id.cs)
    TextView   amountgoods;
    @BindView(R.id.ct)
    RMBTextView   amountgoodsMoney;
    @BindView(R.id.gc)
    Button     btn1;
    @BindView(R.id.gd)
    Button     btn2;
    @BindView(R.id.rj)
    RMBTextView discountMoney;
    @BindView(R.id.aw6)
    TextView   total;
    @BindView(R.id.aw7)
    RMBTextView   totalMoney;
    @BindView(R.id.bg6)
    TextView   tv_unfull_reduction;
    @BindView(R.id.b7e)
    TextView   tv_logistics_limit;
    @BindView(R.id.ez)
    Switch     bnDefault;
    @BindView(R.id.bkm)
    TextView   wechatpayment;
    @BindView(R.id.cn)
    TextView   alipaypayment;

    @BindView(R.id.afj)
    RMBTextView notusingcoupons;

    @BindView(R.id.ajg)
    TextView remind;
    @BindView(R.id.p8)
    TextView coupon;
    @BindView(R.id.p9)
    TextView coupon2;
    @BindView(R.id.ir)
    CheckBox checkboxNormalAlipay;
    @BindView(R.id.iu)
    RMBTextView checkboxNormalMoney;
    @BindView(R.id.is)
    CheckBox checkboxNormalFirst;
    @BindView(R.id.vq)
    TextView goldbeans;
    @BindView(R.id.iw)
    CheckBox checkboxNormalWechatpay;
    @BindView(R.id.vt)
    TextView goldbeansMoney;
    @BindView(R.id.vs)
    RMBTextView goldbeansBottomtMoney;
    @BindView(R.id.it)
    CheckBox checkboxNormalGold;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.a8g)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.ajb)
    View reduction_tips;

    @BindView(R.id.auo)
    TextView   textView4;
    @BindView(R.id.xs)
    ImageView icon_jiantou_big_2;

    @BindView(R.id.aws)
    TextView tv_2_2;
    @BindView(R.id.aq5)
    View select_address;

    @BindView(R.id.xr)
    View iconJiantouBig;


    /**
     * Set once in initData from the intent extra. Every price loop in this class walks
     * cartInfo.data.ShoppingCartGoods and keeps only goods whose isSelected is 1.
     */
    MyShoppingCoartInf   cartInfo;
    /**
     * Filled from the getCouponNouseList response. It is filtered into availableCoupons only after
     * the settlement response arrives, because the filter needs the selected goods' totals and the
     * current time.
     */
    private List<CouponsInfo>    couponList;          //优惠卷集合
    /**
     * computeBeansDiscount takes its coupon branch whenever this is non-null, so clearing it
     * (first-order box checked, or no coupon picked in the dialog) switches the calculation to the
     * first-order or full-price branch.
     */
    private CouponsInfo          selectedCoupon;      //最终选择的优惠卷，Null表示无可用优惠卷
    private String               province;            //省份名
    private String               city;                //城市中文名
    private String               town;                //城镇中文名
    /**
     * Reset to an empty string on every city pick. requestStreetTownship uses it to preselect the
     * wheel row and then stores the chosen township here and in town.
     */
    String                       selectedTown = "";          //选择的城镇名
    private String               area1;                //区名
    private String               detailAddress;       //详细地址
    private String               receiverName;        //实际收货人
    private String               orderNum;            //订单号
    private String               receiverPhone;       //收货电话
    /**
     * Set from the settlement response's postage rules. It is added to totalPrice only for display
     * in updateTotalMoney and is not part of the totalPrice sent with the order.
     */
    double                       freightPrice;             //运费
    /**
     * Taken from the coupon response. Only values strictly between 0 and 0.2 are used as the bean
     * ratio; any other value, 0 included, makes computeBeansDiscount fall back to a fixed one
     * fifth.
     */
    private double               beansPercentage;     //金豆使用比例存储值
    private int                  totalBeans;          //金豆总数
    /**
     * Either 0 or beansToUse. It is sent as the bean count when the bean box is checked, and is
     * divided by 100 (integer division) wherever it is shown or subtracted as money.
     */
    private int                  selectedBeans;       //选择使用的金豆数量
    /**
     * Always a whole multiple of 1000 by construction in computeBeansDiscount, and capped to
     * totalBeans rounded down to a thousand.
     */
    private int                  beansToUse;          //可使用的金豆数量
    private int                  discountType;        //金额类型，0表示无可用优惠策略，1表示首次满减，2表示满减优惠卷
    /**
     * Currency value of the discount currently applied: a coupon's extra, the server's
     * discountAmount, or 0 when no coupon is used.
     */
    double                       discountAmount;      //折扣金额
    /**
     * Snapshot of the server's discountAmount, restored into discountAmount when the first-order
     * box is checked.
     */
    private double               originalDiscount;    //接口返回的折扣金额
    /**
     * Starts as the settlement total minus the server discount and is reset from
     * settlementTotalPrice when a coupon is picked. The bean checkbox is enabled only while it is
     * at least 20, and toggling the box moves beansToUse/100 in or out of it.
     */
    private double               beansPayable;        //可使用金豆的金额
    /**
     * Index into availableCoupons, passed to ChargeDialog as its initial selection. After the
     * dialog closes it holds the dialog's index, where -2 marks the option that applies no coupon.
     */
    private int selectedCouponIndex = 0;
    /**
     * Cleared each time the coupon response arrives and refilled in the settlement callback with
     * coupons whose condition, end time and product match the selected goods.
     */
    private List<CouponsInfo> availableCoupons = new ArrayList<>();    //满足满减金额的优惠卷
    /**
     * Set from the saved or chosen address. A 2031 event carrying this same id sends the screen
     * back to manual address entry.
     */
    private int addressId;

    /**
     * Created lazily by selectAddress and then reused, so the province, city and district wheels
     * keep their position between opens.
     */
    private CityPickerView cityPicker;

    private IWXAPI wxApi;

    @Override
    protected int getContentView() {
        return R.layout.f0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Recomputes totalPrice as the order amount after the current discount and derives beansToUse
     * from the part of it that beans may pay for. It has three branches: a selected coupon, the
     * first-order reduction when discountType is 1 and its box is checked, or plain full price. It
     * then refreshes the bean views, replaces the bean checkbox listener, reapplies the box's
     * current state and calls updateTotalMoney. It must run after discountAmount and
     * selectedCoupon are set, because it reads both.
     */
    private void computeBeansDiscount(double beansPercentage) {
        List<ShoppingCartGoods> selectedGoodsList = new ArrayList<>();      //所有被选择的商品
        List<ShoppingCartGoods> canUseBeansList = new ArrayList<>();    //金豆可使用的列表
        List<ShoppingCartGoods> canUseCouponList = new ArrayList<>();   //优惠卷可使用的列表
        List<ShoppingCartGoods> canNotUseCouponOrBeansList = new ArrayList<>(); //无金豆、优惠卷的列表

        // Without cart data it returns before touching totalPrice, the bean views or the bean
        // checkbox listener.
        if (cartInfo == null || cartInfo.data == null || cartInfo.data.ShoppingCartGoods == null) return;
        // A good may land in both the bean list and the coupon list. Only goods with both flags 0
        // go to the third list, so a good with beans 0 and coupon 1 sits only in the coupon list.
        for (ShoppingCartGoods shoppingCartGoods : cartInfo.data.ShoppingCartGoods) {
            if (shoppingCartGoods.isSelected == 1) {
                selectedGoodsList.add(shoppingCartGoods);

                //金豆可使用的列表
                if (shoppingCartGoods.isAbleUseBeans == 1) canUseBeansList.add(shoppingCartGoods);
                //优惠卷可使用的列表
                if (shoppingCartGoods.isDiscount == 1) canUseCouponList.add(shoppingCartGoods);
                //无金豆、优惠卷的列表
                if (shoppingCartGoods.isAbleUseBeans == 0 && shoppingCartGoods.isDiscount == 0)
                    canNotUseCouponOrBeansList.add(shoppingCartGoods);
            }
        }
        // Currency amount, after discounts, that beans are allowed to pay for. The bean count is
        // derived from it at the end of the method.
        double ableConsumeBeans = 0;//可消费的金豆
        if (selectedCoupon != null) {
            // Coupon branch. strFormCoupon is the coupon value in currency, couponCondition the
            // threshold from getCondition (Double.parseDouble throws on non-numeric text), and
            // ableUseCouponTotl the full-price subtotal of coupon-eligible goods.
            LogUtil.i("计算金豆：金豆可使用的列表:"+canUseBeansList.toString(),true);
            LogUtil.i("计算金豆：优惠券可使用的列表:"+canUseCouponList.toString(),true);
            LogUtil.i("计算金豆：无金豆、优惠券使用的列表:"+canNotUseCouponOrBeansList.toString(),true);
            //校验优惠卷是否满足使用金豆条件
            double strFormCoupon = discountAmount;
            //计算可使用的金豆可消费部分
            //计算优惠卷满足条件
            double couponCondition = Double.parseDouble(selectedCoupon.getCondition());
            //计算所有可使用优惠卷的总额
            double ableUseCouponTotl = 0;
            for (ShoppingCartGoods shoppingCartGoods : canUseCouponList) {
                ableUseCouponTotl += Double.parseDouble(shoppingCartGoods.price) * shoppingCartGoods.getShoppingGoodsNum();
            }
            //校验条件,特定商品优先

            if (selectedCoupon.getGoodsId() != 0) {
                // A nonzero goodsId ties the coupon to one product. Only that product's line is
                // reduced; every other bean-eligible good counts at full price toward
                // ableConsumeBeans.
                LogUtil.i(String.format("计算金豆：存在特定满足条件：%s,优惠金额：%s", selectedCoupon.getCondition(),selectedCoupon.getExtra()), true);
                LogUtil.i(String.format("计算金豆：存在特定满足条件列表：%s", selectedGoodsList.toString()), true);
                for (ShoppingCartGoods selectedGoods : selectedGoodsList) {
                    if (selectedGoods.isSelected == 1)
                        if (TextUtils.equals(selectedGoods.goodsId, String.valueOf(selectedCoupon.getGoodsId()))) {
                            double goodsPrice = Double.parseDouble(selectedGoods.getPrice());
                            LogUtil.i(String.format("计算金豆：遍历金豆，商品金额%f，条件:：%f", goodsPrice,couponCondition), true);
                            // The threshold is compared with the unit price, not with the line
                            // total. Example: price 30, quantity 2, condition 25, extra 10 stores
                            // a useCouponPrice of 60 - 10 = 50. Here useCouponPrice holds the
                            // whole reduced line, unlike the general branch, where it holds a
                            // per-unit price.
                            if (goodsPrice >= couponCondition) {
                                selectedGoods.setUseCouponPrice(goodsPrice * selectedGoods.getShoppingGoodsNum() - Double.parseDouble(selectedCoupon.getExtra()));  //计算出可使用优惠卷的开销后价格
                                //金豆金额计算
                                if (selectedGoods.isAbleUseBeans == 1) {
                                    ableConsumeBeans += selectedGoods.getUseCouponPrice();
                                }
                            } else {
                                if (selectedGoods.isAbleUseBeans == 1)
                                    ableConsumeBeans += Double.parseDouble(selectedGoods.price) * selectedGoods.getShoppingGoodsNum();
                            }
                        } else {
                            //其他金豆消费计算
                            if (selectedGoods.isAbleUseBeans == 1)
                                ableConsumeBeans += Double.parseDouble(selectedGoods.price) * selectedGoods.getShoppingGoodsNum();
                        }
                }
            } else {
                // A general coupon applies only when the coupon-eligible subtotal reaches the
                // condition. When it does not, ableConsumeBeans stays at 0 and no useCouponPrice
                // is written in this pass.
                if (ableUseCouponTotl >= couponCondition) {
                    // The coupon value is spread over the eligible goods in proportion to each
                    // line's share of the subtotal.
                    double ableUseCouponMoney = ableUseCouponTotl - strFormCoupon;   //可使用金豆对应的金额
                    ableConsumeBeans = 0;
                    for (ShoppingCartGoods goods : canUseBeansList) {
                        if (goods.isDiscount == 1) {
                            // Per-unit reduced price = line total / eligible subtotal × reduced
                            // subtotal / quantity. Example: A is 60 × 1 and B is 20 × 2, so the
                            // subtotal is 100; a coupon of 10 leaves 90. A becomes 54 per unit and
                            // B becomes 18 per unit (36 for the line). With both usable for beans,
                            // ableConsumeBeans is 54 + 36 = 90.
                            goods.setUseCouponPrice(Double.parseDouble(goods.price) * goods.shoppingGoodsNum / ableUseCouponTotl * ableUseCouponMoney / goods.getShoppingGoodsNum());    //计算每件商品可消费金额
                            ableConsumeBeans += goods.getUseCouponPrice() * goods.getShoppingGoodsNum();
                        } else {
                            ableConsumeBeans += Double.parseDouble(goods.price) * goods.getShoppingGoodsNum();
                        }
                    }
                    // Writes the same per-unit reduced price for coupon goods that are not usable
                    // for beans, so the total below can use it for every coupon good.
                    for (ShoppingCartGoods goods : canUseCouponList) {
                        if (goods.isDiscount == 1) {
                            goods.setUseCouponPrice(Double.parseDouble(goods.price) * goods.shoppingGoodsNum / ableUseCouponTotl * ableUseCouponMoney / goods.getShoppingGoodsNum());    //计算每件商品可消费金额
                        }
                    }
                }
            }
            LogUtil.i(String.format("计算金豆：计算新的金豆总价列表：%s",canUseBeansList.toString()),true);
            LogUtil.i(String.format("计算金豆：计算新的金豆总价：%f, 金豆比例：%f",ableConsumeBeans,beansPercentage),true);

            ////////////////////////////计算优惠卷/////////////////////////////////////////////////
            double totalMoney = 0;
            // Rebuilds the order total from the reduced prices. For a product-bound coupon, the
            // matching line whose unit price meets the condition adds its stored line total; every
            // other line adds price × quantity.
            if (selectedCoupon.getGoodsId() != 0) {
                //特定商品优惠卷
                for (ShoppingCartGoods kpro : selectedGoodsList) {
                    if (TextUtils.equals(kpro.goodsId, String.valueOf(selectedCoupon.getGoodsId())) && Double.parseDouble(kpro.price) >= couponCondition) {
                        totalMoney = totalMoney + kpro.getUseCouponPrice();
                    } else {
                        totalMoney = totalMoney + (Double.parseDouble(kpro.price) * kpro.shoppingGoodsNum);
                    }
                }
            } else {
                // Gathers every selected good exactly once, in the order bean-eligible,
                // coupon-only, then neither, so the sum below covers the whole selection.
                List<ShoppingCartGoods> shoppingCartGoodsList = new ArrayList<>();
                shoppingCartGoodsList.addAll(canUseBeansList);
                for (ShoppingCartGoods discountcart : canUseCouponList) {
                    if (!shoppingCartGoodsList.contains(discountcart))  //确保不重复
                        shoppingCartGoodsList.add(discountcart);
                }
                shoppingCartGoodsList.addAll(canNotUseCouponOrBeansList);
                LogUtil.i("计算金豆：计算总价的列表：" + shoppingCartGoodsList.toString(), true);
                for (ShoppingCartGoods kpro : shoppingCartGoodsList) {
                    // Coupon goods contribute their per-unit reduced price times quantity; the
                    // others contribute full price.
                    if (kpro.isDiscount == 1) {
                        totalMoney += kpro.getUseCouponPrice() * kpro.getShoppingGoodsNum();
                    } else {
                        totalMoney += Double.parseDouble(kpro.price) * kpro.getShoppingGoodsNum();
                    }
                }
            }
            if (totalMoney > 0) this.totalPrice = totalMoney; //判断有优惠卷
            LogUtil.i("计算金豆：赋值新的总价：" + totalPrice, true);
        } else {
            // First-order branch: it is used only with no coupon selected, discountType 1 and the
            // box checked. In every other no-coupon case the plain full-price branch below runs.
            if (discountType == 1 && checkboxNormalFirst.isChecked()) { //首单方式
                double discountTotal = 0;
                for (ShoppingCartGoods shoppingCartGoods : cartInfo.data.ShoppingCartGoods) {
                    if (shoppingCartGoods.isSelected == 1) {
                        if (shoppingCartGoods.getIsFirstDiscount() == 1) { //验证首单立减
                            discountTotal += Double.parseDouble(shoppingCartGoods.price) * shoppingCartGoods.getShoppingGoodsNum();
                        }
                    }
                }
                // Remaining amount of the first-order-eligible subtotal after the reduction. When
                // it is zero or negative, totalPrice is left unchanged and ableConsumeBeans stays
                // at 0.
                double ableDiscountMount = discountTotal - discountAmount;
                double newTotalAmount = 0;
                List<ShoppingCartGoods> firstList = new ArrayList<>();
                if (ableDiscountMount > 0) { //优惠可以的情况
                    for (ShoppingCartGoods shoppingCartGoods : cartInfo.data.ShoppingCartGoods) {
                        if (shoppingCartGoods.isSelected == 1) {
                            firstList.add(shoppingCartGoods);
                            if (shoppingCartGoods.getIsFirstDiscount() == 1) { //可使用首单立减的逻辑
                                // Spreads the remaining amount by unit price share. Example: A
                                // costs 40 and B costs 60, one of each, so discountTotal is 100; a
                                // reduction of 10 leaves 90, giving A 36 and B 54.
                                shoppingCartGoods.setUseCouponPrice(ableDiscountMount * (Double.parseDouble(shoppingCartGoods.price) / discountTotal)); //首单每个商品应该消费的的金额
                            }

                            //计算可使用的金豆的最终金额
                            if (shoppingCartGoods.isAbleUseBeans == 1)  //判断商品是否可以使用金豆
                                ableConsumeBeans += shoppingCartGoods.getIsFirstDiscount() == 1? shoppingCartGoods.getUseCouponPrice() * shoppingCartGoods.getShoppingGoodsNum(): Double.parseDouble(shoppingCartGoods.price) * shoppingCartGoods.getShoppingGoodsNum();

                            newTotalAmount += shoppingCartGoods.getIsFirstDiscount() == 1? shoppingCartGoods.getUseCouponPrice() * shoppingCartGoods.getShoppingGoodsNum(): Double.parseDouble(shoppingCartGoods.price) * shoppingCartGoods.getShoppingGoodsNum();
                        }


                    }
                    this.totalPrice = newTotalAmount;
                    LogUtil.i(String.format("计算金豆： 首单方式  商品列表：%s ,计算出来的金豆金额：%f, 计算出来的总金额：%f, 金豆使用比率：%f",firstList.toString(),ableConsumeBeans,this.totalPrice,beansPercentage),true);
                }
            }else {
                // No discount in force: totalPrice becomes the full price of the whole selection,
                // and beans may cover the full price of the bean-eligible goods.
                double amountGoods = 0;
                for (ShoppingCartGoods shoppingCartGoods : cartInfo.data.ShoppingCartGoods) {
                    if (shoppingCartGoods.isSelected == 1){
                        if(shoppingCartGoods.isAbleUseBeans == 1){ //计算金豆可使用的商品
                            ableConsumeBeans += Double.parseDouble(shoppingCartGoods.price) * shoppingCartGoods.shoppingGoodsNum;
                        }
                            amountGoods += Double.parseDouble(shoppingCartGoods.price) * shoppingCartGoods.shoppingGoodsNum;
                    }
                }
                this.totalPrice = amountGoods;
                LogUtil.i("计算金豆：金豆商品的总价：%f, 不使用券的总价:%f, 金豆比例：%f",ableConsumeBeans,totalPrice,beansPercentage,true);
            }
        }
        // Collects the ratio used, the spendable amount and the bean numbers into one line written
        // to both LogUtil and LogService.
        StringBuffer stringBuffer = new StringBuffer();
        //做一个判断,判断是否使用的本地的兑换比率,一般最大兑换1/5
        if (beansPercentage < 0.2 && beansPercentage > 0) {
            stringBuffer.append("使用后台配置比率：");
            stringBuffer.append(beansPercentage);
            stringBuffer.append("-可使用金豆金额："+ableConsumeBeans);
            // Each 10 currency units of allowance becomes 1000 beans, rounded down. Example: 250 ×
            // 0.1 = 25 → 2 → 2000 beans, while 95.7 × 0.1 = 9.57 → 9 → 0 beans.
            beansToUse = (((int) (ableConsumeBeans * beansPercentage)) / 10) * 1000;
            if(beansToUse > totalBeans){
                // Caps to the balance rounded down to a thousand: a balance of 3500 allows 3000.
                beansToUse = (totalBeans / 1000) * 1000;
                stringBuffer.append("-使用金豆大于所有金豆-");
            }
        } else {
            stringBuffer.append("使用本地比率："+0.2);
            stringBuffer.append("-可使用金豆金额：" + ableConsumeBeans);
            //这里就按照本地比率计算
            beansToUse = (((int) (ableConsumeBeans / 5)) / 10) * 1000;
            if(beansToUse > totalBeans){
                beansToUse = (totalBeans / 1000) * 1000;
                stringBuffer.append("-使用金豆大于所有金豆- ");
            }
        }

        // The bean amount and its checkbox are shown only when beansToUse reaches
        // MyContext.beanMaxValue and the balance covers it.
        if (!(beansToUse >= MyContext.beanMaxValue && totalBeans >= beansToUse)) {
            goldbeansMoney.setVisibility(View.GONE);
            checkboxNormalGold.setVisibility(View.GONE);
        } else {
            goldbeansMoney.setText(String.valueOf(beansToUse));    //可用金豆的显示
            goldbeansMoney.setVisibility(View.VISIBLE);
            checkboxNormalGold.setVisibility(View.VISIBLE);
        }
        // Enabling depends on beansPayable, not on beansToUse. Below 20 the box is also unchecked,
        // and that unchecking runs whichever listener is still installed from an earlier call, if
        // the state actually changes.
        if (beansPayable >= 20) {
            checkboxNormalGold.setEnabled(true);
        } else {
            checkboxNormalGold.setEnabled(false);
            checkboxNormalGold.setChecked(false);
        }
        //再加上你一共有多少个金豆
        stringBuffer.append("金豆总数：" + totalBeans);
        stringBuffer.append("-选择金豆数：" + beansToUse);

        LogUtil.i(stringBuffer.toString());
        LogService.writeLog(App.mContext, stringBuffer.toString());


        // Replaces any listener set by an earlier call, so only the newest beansToUse is used.
        // beansToUse / 100 is integer division: 5000 beans move 50 out of or back into
        // beansPayable.
        checkboxNormalGold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    // Unchecking returns the bean value to beansPayable and shows a zero
                    // deduction.
                    beansPayable = beansPayable + beansToUse / 100;
                    selectedBeans = 0;
                    goldbeansBottomtMoney.setCustomizeText("- ¥" + selectedBeans);
                } else {
                    // Checking takes the bean value out of beansPayable, floors it at 0 and shows
                    // the deduction in whole currency units.
                    beansPayable = beansPayable - beansToUse / 100;
                    selectedBeans = beansToUse;
                    if (beansPayable < 0) {
                        beansPayable = 0;
                    }
                    goldbeansBottomtMoney.setCustomizeText("- ¥" + selectedBeans / 100);
                }
                updateTotalMoney();
            }
        });

        // Applies the box's current state at once, without waiting for a toggle, so that a
        // recomputation while the box is checked uses the new beansToUse in selectedBeans.
        if (!checkboxNormalGold.isChecked()) {
            selectedBeans = 0;
            goldbeansBottomtMoney.setCustomizeText("- ¥" + selectedBeans);
        } else {
            beansPayable = beansPayable - beansToUse / 100;
            selectedBeans = beansToUse;
            if (beansPayable < 0) {
                beansPayable = 0;
            }
            goldbeansBottomtMoney.setCustomizeText("- ¥" + selectedBeans / 100);
        }
        updateTotalMoney();
    }

    /**
     * Order amount after discount but before freight and beans. computeBeansDiscount and the
     * settlement callback write it, and it is sent as text with the order.
     */
    double totalPrice;
    /**
     * Unchanged copy of the server's settlement total, used as the base when a newly picked coupon
     * resets beansPayable.
     */
    private double settlementTotalPrice;


    /**
     * Builds the screen from the cart extra and wires the listeners. It starts the chained coupon
     * and settlement requests and the default-address request, and fills the two goods lists. The
     * network callbacks finish later and overwrite the pricing fields, so the totals shown depend
     * on them arriving.
     */
    @Override
    protected void initData() {
        titlebar.setTitle("确认订单");
        // Reads the Serializable extra stored under the key that start uses. A missing cart closes
        // the screen before any request is made.
        cartInfo = (MyShoppingCoartInf) getIntent().getSerializableExtra("myShoppingCoartInf");
        if (cartInfo == null) {
            ToastUtil.showToast(this, "参数错误");
            finish();
            return;
        }
        // The first-order box and a coupon exclude each other. Checking it drops the coupon and
        // restores the server discount; unchecking it brings back the coupon at
        // selectedCouponIndex.
        checkboxNormalFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    coupon2.setVisibility(View.GONE);
                    notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
                    notusingcoupons.setText("首单立减不可使用优惠券");
                    notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    selectedCoupon = null;
                    discountAmount = originalDiscount;
                    computeBeansDiscount(ConfirmOrderActivity.this.beansPercentage);
                }else {
                    try {
                        // The index is clamped to the last available coupon. With an empty list
                        // get(-1) throws, the exception is caught, and selectedCoupon keeps its
                        // previous value, which leads to the no-coupon labels below.
                        selectedCoupon = ConfirmOrderActivity.this.availableCoupons.get(Math.min(selectedCouponIndex, ConfirmOrderActivity.this.availableCoupons.size() - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (selectedCoupon != null) {
                        coupon2.setVisibility(View.VISIBLE);
                        // The coupon's extra text is parsed as the discount in currency.
                        discountAmount = Double.parseDouble(selectedCoupon.getExtra());
                        notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                        notusingcoupons.setCustomizeText(getString(R.string.mx, selectedCoupon.getExtra()));
                        discountMoney.setCustomizeText("- ¥" + String.format("%.2f", discountAmount));
                        notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);
                    } else {
                        discountAmount = 0;
                        coupon2.setVisibility(View.GONE);
                        notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
                        notusingcoupons.setText("无可用优惠券");
                        notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    //重新计算金豆
                    computeBeansDiscount(ConfirmOrderActivity.this.beansPercentage);
                }
                discountMoney.setCustomizeText("- ¥" + String.format("%.2f", discountAmount));
                updateTotalMoney();
            }
        });

        // Collects the address, builds the goods list, validates a typed address, and then places
        // the order through one of three endpoints.
        payimmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // card1 is visible only when no saved address is in use, so the typed fields then
                // overwrite the receiver values taken from a saved address.
                if (card1.getVisibility() == View.VISIBLE) {
                    receiverName = actualname.getText().toString(); //实际收货人
                    detailAddress = detailedaddress.getText().toString();  //详细地址
                    receiverPhone = recipient.getText().toString();
                }
                List<ShoppingCartGoods> shoppingCartGoodsList = cartInfo.data.ShoppingCartGoods;
                JSONArray goodsIds = new JSONArray();
                JSONObject goodsId;
                // One JSON object per selected good carries goodsId, num, shoppingCartId and
                // goodsType. The list is sent as a single JSON string parameter.
                for (ShoppingCartGoods shoppingCartGoods : shoppingCartGoodsList)
                    if (shoppingCartGoods.isSelected == 1) {
                        goodsId = new JSONObject();
                        goodsId.put("goodsId", shoppingCartGoods.goodsId);
                        goodsId.put("num", shoppingCartGoods.shoppingGoodsNum);
                        goodsId.put("shoppingCartId", shoppingCartGoods.shoppingCartId);
                        goodsId.put("goodsType", shoppingCartGoods.goodsType);
                        goodsIds.add(goodsId);
                    }
                // A typed address that passes checkAddAddressNew is saved by addAddressNew without
                // waiting for its reply, and the order continues with the typed values. A failed
                // check has already shown its toast and stops here. When card1 is hidden, the
                // order uses the saved address fields.
                if (card1.getVisibility() == View.VISIBLE && checkAddAddressNew())
                    addAddressNew();
                else {
                    if (card1.getVisibility() == View.VISIBLE)
                        return;
                }
                // The Huawei channel flag outranks the payment checkboxes.
                if (APPUtils.isHuaweiUnon) {
                    // The coupon id is "0" when none is selected, the bean count is "0" unless the
                    // bean box is checked, and the first-order flag is "1" or "0". totalPrice goes
                    // as Java's double text, for example 90.0, without freight or beans taken into
                    // account.
                    App.economicRetrofit.create(ServerApi.class).mallGoodsPlaceAnOrderByHuaweipay(App.myAccount.data.getSid(), detailAddress,
                            receiverPhone, receiverName, province, city, area1, "", (selectedCoupon == null ? "0" : selectedCoupon.getCouponId()),town,(checkboxNormalGold.isChecked() ? selectedBeans + "" : "0"),
                            App.myAccount.data.user_id, totalPrice + "", (checkboxNormalFirst.isChecked() ? "1" : "0"), goodsIds.toJSONString(), 0, "").enqueue(new Callback<AliPayBean>() {
                        @Override
                        public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }
                            // Keeps the returned trade number so later success handling can query
                            // it. It is also stored on the pay request before
                            // HuaweiDataCallbackActivity is started with request code 8002.
                            if (response.body().getCode() == 200) {
                                orderNum = response.body().getData().getOut_trade_no();
                                response.body().getData().getPayreq().setOriderId(orderNum);  //构造唯一的订单号
                                HuaweiDataCallbackActivity.start(ConfirmOrderActivity.this, 8002, response.body().getData().getPayreq());
                            } else if (response.body().getCode() == 605) {
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos).show(getSupportFragmentManager(), "");
                            } else
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                        }

                        @Override
                        public void onFailure(Call<AliPayBean> call, Throwable t) {
                            ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                        }
                    });
                }else if (checkboxNormalWechatpay.isChecked()) {     //微信支付
                    // WeChat path with the same parameters; a 200 reply hands the pay data to
                    // weiXinPay.
                    App.economicRetrofit.create(ServerApi.class).mallGoodsPlaceAnOrder(App.myAccount.data.getSid(), detailAddress,
                            receiverPhone, receiverName, province, city, area1, "", (selectedCoupon == null ? "0" : selectedCoupon.getCouponId()),town, (checkboxNormalGold.isChecked() ? selectedBeans + "" : "0"),
                            App.myAccount.data.user_id, totalPrice + "", (checkboxNormalFirst.isChecked() ? "1" : "0"), goodsIds.toJSONString(), 0, "")
                            .enqueue(new Callback<WeiXinPayInfoBean>() {
                                @Override
                                public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                                    if (response == null || response.body() == null) {
                                        ToastUtil.showToast(App.mContext, "请求失败");
                                        return;
                                    }
                                    if (response.body().getCode() == 200) {
                                        weiXinPay(response.body().getData());
                                    } else if (response.body().getCode() == 605) {
                                        ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos).show(getSupportFragmentManager(), "");
                                    } else
                                        ToastUtil.showToast(App.mContext, response.body().getMsg());
                                }

                                @Override
                                public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                                    ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                                }
                            });
                } else {
                    //支付宝支付
                    App.economicRetrofit.create(ServerApi.class).mallGoodsPlaceAnOrderByAlipay(App.myAccount.data.getSid(), detailAddress,
                            receiverPhone, receiverName, province, city, area1, "", (selectedCoupon == null ? "0" : selectedCoupon.getCouponId()), town,(checkboxNormalGold.isChecked() ? selectedBeans + "" : "0"),
                            App.myAccount.data.user_id, totalPrice + "", (checkboxNormalFirst.isChecked() ? "1" : "0"), goodsIds.toJSONString(), 0, "")
                            .enqueue(new Callback<AliPayBean>() {
                                @Override
                                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                                    if (response == null || response.body() == null) {
                                        ToastUtil.showToast(App.mContext, "请求失败");
                                        return;
                                    }
                                    AliPayBean beanAli = response.body();
                                    if (beanAli.getCode() == 200) {
                                        // The sign string has single quotes turned into double
                                        // quotes and is passed to FlavorHelper.payByAli on a new
                                        // thread. The result comes back to payHandler as message
                                        // what 21.
                                        String ordersign = response.body().getData().getOrdersign();
                                        orderNum = response.body().getData().getOut_trade_no();
                                        Thread th = new Thread() {
                                            @Override
                                            public void run() {

                                                String signInfo = ordersign.replace("'", "\"");
                                                FlavorHelper.payByAli(ConfirmOrderActivity.this, signInfo, payHandler, 21);
                                            }
                                        };
                                        th.start();
                                    } else if (response.body().getCode() == 605) {
                                        ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos).show(getSupportFragmentManager(), "");
                                    } else
                                        ToastUtil.showToast(App.mContext, beanAli.getMsg());
                                }

                                @Override
                                public void onFailure(Call<AliPayBean> call, Throwable t) {
                                    ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                                }
                            });
                }
            }
        });

        // The two payment boxes behave as a radio pair: checking one disables it so it cannot be
        // unchecked by a tap, and re-enables and unchecks the other.
        checkboxNormalWechatpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxNormalWechatpay.setEnabled(false);
                    checkboxNormalAlipay.setEnabled(true);
                    checkboxNormalAlipay.setChecked(false);
                }
            }
        });

        checkboxNormalAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxNormalAlipay.setEnabled(false);
                    checkboxNormalWechatpay.setEnabled(true);
                    checkboxNormalWechatpay.setChecked(false);
                }
            }
        });

        //获取优惠卷以及抵扣卷接口
        App.retrofit.create(DollService.class).getCouponNouseList(App.myAccount.data.sid, "buy", "0")
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
            // The settlement request is started only inside this callback, so the coupon list and
            // bean balance are already stored when the settlement code filters coupons. A non-200
            // reply or a missing coupon list means no settlement request is made.
            @Override
            public void onResult(@Nullable BaseEntity<CouponEntity> response, int code) {
                if (response == null || response.getCode() != 200) {
                    ToastUtil.showToast(ConfirmOrderActivity.this, "请求失败");
                } else if (response.data != null && response.data.getCouponList() != null) {
                    couponList = response.data.getCouponList();
                    beansPercentage = response.data.getMallBeansPercentage();
                    totalBeans = response.data.getBeans(); //获取剩余的金豆
                    // Clearing here keeps a repeated response from duplicating coupons in the
                    // list.
                    availableCoupons.clear();
                    String goldbeansString = getString(R.string.bt, String.valueOf(totalBeans));
                    goldbeans.setText(Html.fromHtml(goldbeansString));
                    // Joins the selected cart ids with commas and drops the final comma, for
                    // example "12,15," becomes "12,15". With nothing selected, substring(0, -1)
                    // throws, the exception is caught, and ids stays empty.
                    String ids = "";
                    try {
                        for (ShoppingCartGoods shoppingCartGoods : cartInfo.data.ShoppingCartGoods) {
                            if (shoppingCartGoods.isSelected == 1) {
                                ids += shoppingCartGoods.shoppingCartId + ",";
                            }
                        }
                        ids = ids.substring(0, ids.length() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    App.mallRetrofit.create(ServerApi.class).settlementOrderAmount(App.myAccount.data.getSid(), ids)
                            .enqueue(new Callback<SettlementOrderAmount>() {
                                @Override
                                public void onResponse(Call<SettlementOrderAmount> call, Response<SettlementOrderAmount> response) {
                                    // A missing body or data returns without setting any totals;
                                    // onFailure does nothing either.
                                    SettlementOrderAmount settlementOrderAmount = response.body();
                                    if (settlementOrderAmount == null || settlementOrderAmount.data == null) {
                                        return;
                                    }
                                    totalPrice = settlementOrderAmount.data.totalPrice; //订单总额
                                    settlementTotalPrice = totalPrice;
                                    discountType = settlementOrderAmount.data.discountType; //折扣类型
                                    // Starting amount that beans may cover: the settlement total
                                    // minus the server discount.
                                    beansPayable = totalPrice - settlementOrderAmount.data.discountAmount; //初期可使用金豆的金额

                                    amountgoodsMoney.setCustomizeText("¥" + String.format("%.2f", totalPrice));
                                    // 判断运费是否免费
                                    if (settlementOrderAmount.data.postage == 0) {  //运费金额为0,无免邮费设定
                                        freightPrice = 0;
                                    } else if (settlementOrderAmount.data.postage > 0 && settlementOrderAmount.data.freeShippingNum > 0) { //运费金额大于0，"免邮费次数大于0"
                                        freightPrice = settlementOrderAmount.data.postage;
                                    } else if (totalPrice < settlementOrderAmount.data.freeShippingQuota) {
                                        freightPrice = settlementOrderAmount.data.postage;
                                    } else {
                                        freightPrice = 0;
                                    }
                                    freightMoney.setCustomizeText("¥" + String.format("%.2f", freightPrice));
                                    if (settlementOrderAmount.data.discountType == 1) {
                                        //首单立减

                                        coupon2.setVisibility(View.GONE);
                                        notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
                                        notusingcoupons.setText("首单立减不可使用优惠券");
                                        notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                        checkboxNormalMoney.setCustomizeText("-¥" + settlementOrderAmount.data.discountAmount);
                                        // If the box was unchecked, this fires its listener, which
                                        // runs computeBeansDiscount before discountAmount and
                                        // originalDiscount are assigned further down. The call at
                                        // the end of this callback then recomputes with the server
                                        // amount.
                                        checkboxNormalFirst.setChecked(true);
                                    } else if (settlementOrderAmount.data.discountType == 2) {
                                        //平台优惠卷
                                        try {
                                            selectedCoupon = ConfirmOrderActivity.this.availableCoupons.get(0);
                                            for (int i = 0; i < ConfirmOrderActivity.this.availableCoupons.size(); ++i) {
                                                CouponsInfo kCon = ConfirmOrderActivity.this.availableCoupons.get(i);
                                                if ((Double.parseDouble(kCon.getExtra())) == settlementOrderAmount.data.discountAmount) {
                                                 selectedCoupon = kCon;
                                                 selectedCouponIndex = i;
                                                 break;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        //默认优惠券已选的处理
                                        coupon2.setVisibility(View.VISIBLE);
                                        notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                                        notusingcoupons.setCustomizeText(getString(R.string.mx, settlementOrderAmount.data.discountAmount + ""));
                                        checkboxNormalMoney.setVisibility(View.GONE);
                                        checkboxNormalFirst.setVisibility(View.GONE);
                                        firstorderreduction.setVisibility(View.GONE);
                                        notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);
                                    } else {
                                        // No discount type: shows the no-coupon label and hides
                                        // the first-order controls.
                                        coupon2.setVisibility(View.GONE);
                                        notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
                                        notusingcoupons.setText("无可用优惠券");
                                        notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        checkboxNormalMoney.setVisibility(View.GONE);
                                        checkboxNormalFirst.setVisibility(View.GONE);
                                        firstorderreduction.setVisibility(View.GONE);
                                    }
                                    if (couponList != null) {
                                        //计算商品总金额,用于校验优惠卷是否可用
                                        double total = 0;
                                        if (cartInfo != null && cartInfo.data != null && cartInfo.data.ShoppingCartGoods != null) {
                                            for (ShoppingCartGoods goods : cartInfo.data.ShoppingCartGoods) {
                                                if (goods.isSelected == 1 && goods.isDiscount == 1)
                                                    total += Double.parseDouble(goods.price) * goods.shoppingGoodsNum;
                                            }
                                        }
                                        //获取当前时间
                                        long time = System.currentTimeMillis() / 1000;
                                        StringBuffer resultCon = new StringBuffer();
                                        //遍历优惠券找出能使用的优惠卷
                                        for (int i = 0; i < couponList.size(); i++) {
                                            CouponsInfo vo = couponList.get(i);
                                            // Keeps a coupon when the coupon-eligible subtotal
                                            // reaches its condition and its endTime, compared in
                                            // seconds, is still ahead. A product-bound coupon also
                                            // needs its product among the selected goods. Example:
                                            // condition "99", subtotal 120, endTime in the future
                                            // and goodsId 0 means the coupon is kept.
                                            if (total >= Double.parseDouble(vo.getCondition()) && vo.getEndTime() > time && vo.getGoodsId() == 0) {
                                                //保留满足条件的优惠券
                                                availableCoupons.add(vo);
                                            } else if (total >= Double.parseDouble(vo.getCondition()) && vo.getEndTime() > time && vo.getGoodsId() != 0) {
                                                for (ShoppingCartGoods shoppingCartGoods : cartInfo.data.ShoppingCartGoods) {
                                                    if (shoppingCartGoods.isSelected == 1) {
                                                        if (vo.getGoodsId() != 0 && TextUtils.equals(shoppingCartGoods.goodsId, String.valueOf(vo.getGoodsId()))) {   //匹配商品Id
                                                            availableCoupons.add(vo);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // Create and end times are in seconds and are
                                            // multiplied by 1000 for the date formatter.
                                            resultCon.append("使用时间：" + FormatUtils.transformToDateY_M_D_H_M_S(vo.getCreateTime() * 1000L) + "--" + FormatUtils.transformToDateY_M_D_H_M_S(vo.getEndTime() * 1000L)
                                                    + "-条件：" + vo.getCondition() + "-额度：" + vo.getExtra() + "\n");

                                        }
                                        LogUtil.i(resultCon.toString()); //打印优惠券
                                    }
                                    // With discountType 1, the coupon with the largest extra is
                                    // recorded in selectedCoupon and selectedCouponIndex.
                                    // Otherwise the first coupon whose extra equals the server
                                    // discountAmount is taken ("10" parses to 10.0 and matches
                                    // 10.0). With no match both fields keep their earlier values.
                                    double maxDiscountAmount = 0;
                                    for (int i = 0; i < availableCoupons.size(); i++){
                                        CouponsInfo vo = availableCoupons.get(i);
                                        if (settlementOrderAmount.data.discountType == 1){
                                            //首单可用时，取优惠金额最大的卡券
                                            double extraAmount = Double.parseDouble(vo.getExtra());
                                            if (extraAmount > maxDiscountAmount){
                                                selectedCouponIndex = i;
                                                selectedCoupon = vo;
                                                maxDiscountAmount = extraAmount;
                                            }
                                        }else if(Double.parseDouble(vo.getExtra()) == settlementOrderAmount.data.discountAmount) {
                                            selectedCouponIndex = i;
                                            selectedCoupon = vo;
                                            break;
                                        }
                                    }
                                    discountAmount = settlementOrderAmount.data.discountAmount;
                                    // originalDiscount keeps the server amount so that checking
                                    // the first-order box can restore it after coupon changes.
                                    originalDiscount = discountAmount;

                                    discountMoney.setCustomizeText("- ¥" + String.format("%.2f", discountAmount));

                                    // First full pricing pass, run once discountAmount,
                                    // selectedCoupon and the freight are in place.
                                    computeBeansDiscount(beansPercentage);
                                    updateTotalMoney();

                                    // Installed only after settlement so the dialog gets the
                                    // filtered availableCoupons. The guards compare the label text
                                    // with the exact strings set elsewhere, so changing those
                                    // strings changes the guards.
                                    notusingcoupons.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (notusingcoupons.getText().toString().equals("无可用优惠券")) {
                                                ToastUtils.showShortToast(ConfirmOrderActivity.this, "无可用优惠券");
                                                return;
                                            }
                                            if (notusingcoupons.getText().toString().equals("首单立减不可使用优惠券")) {
                                                ToastUtils.showShortToast(ConfirmOrderActivity.this, "首单立减不可使用优惠券");
                                                return;
                                            }
                                            ChargeDialog dialog = ChargeDialog.newInstance(availableCoupons, selectedCouponIndex, 0);
                                            dialog.setConfirmListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The dialog returns the chosen coupon and its
                                                    // index. A null coupon with index -2 is the
                                                    // no-coupon option; any other null shows no coupon
                                                    // available. Both set the discount to 0 and
                                                    // recompute.
                                                    selectedCoupon = (CouponsInfo) dialog.getTagInfo(); //选择的卷
                                                    selectedCouponIndex = dialog.getIndex();
                                                    if (selectedCoupon == null) {  //判断为空的情况
                                                        coupon2.setVisibility(View.GONE);
                                                        if (selectedCouponIndex == -2){ //不使用优惠券的情况

                                                            notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
                                                            notusingcoupons.setText("不使用优惠券");
                                                            notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);
                                                        }else {
                                                            notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
                                                            notusingcoupons.setText("无可用优惠券");
                                                            notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                        }
                                                        discountMoney.setCustomizeText("- ¥" + "0.00");
                                                        discountAmount = 0;
                                                        computeBeansDiscount(beansPercentage);
                                                        updateTotalMoney();
                                                        return;
                                                    }
                                                    coupon2.setVisibility(View.VISIBLE);
                                                    // Resets beansPayable from the untouched settlement
                                                    // total, for example 120 - 10 = 110, which drops any
                                                    // earlier bean-box adjustment.
                                                    beansPayable = settlementTotalPrice - Double.parseDouble(selectedCoupon.getExtra());
                                                    notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                                                    notusingcoupons.setCustomizeText(getString(R.string.mx, selectedCoupon.getExtra()));
                                                    notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);
                                                    discountAmount = Double.parseDouble(selectedCoupon.getExtra()); //设置优惠卷金额
                                                    discountMoney.setCustomizeText("- ¥" + String.format("%.2f", discountAmount));

                                                    //重新计算业务
                                                    computeBeansDiscount(beansPercentage);
                                                    updateTotalMoney();
                                                }
                                            }).show(getSupportFragmentManager(), "ChargeDialog");

                                        }
                                    });

                                }

                                @Override
                                public void onFailure(Call<SettlementOrderAmount> call, Throwable t) {

                                }
                            });


                }


            }
        }));

        // Every selected good goes to exactly one list: datList gets goods usable for both coupon
        // and beans, and datList2 gets all the rest.
        List<ShoppingCartGoods> datList = new ArrayList<>();                  //可以消费和优惠卷集合

        List<ShoppingCartGoods> datList2 = new ArrayList<>();

        for (ShoppingCartGoods shoppingCartGoods : cartInfo.data.ShoppingCartGoods) {
            if (shoppingCartGoods.isSelected == 1) { //选择狀態下
                if (shoppingCartGoods.isDiscount == 1) {   //判断是否为优惠卷商品
                    if (shoppingCartGoods.isAbleUseBeans == 1) { //可以消费的商品
                        datList.add(shoppingCartGoods);
                    } else {
                        datList2.add(shoppingCartGoods);   //不可消费的商品
                    }
                } else {
                    datList2.add(shoppingCartGoods);
                }
            }
        }

        // The first goods card is hidden when no good qualifies for both coupon and beans.
        if (datList.isEmpty()) {
            card4.setVisibility(View.GONE);
        }
        commodity1.setNestedScrollingEnabled(false);
        //进入地址管理
        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens address management with extra "enter" = 3001 under request code 0, which
                // onActivityResult handles.
                Intent intent = new Intent(ConfirmOrderActivity.this, OrderAddrManagementActivity.class);
                intent.putExtra("enter", 3001);
                startActivityForResult(intent, 0);
            }
        });

        getApi().getDefaulAddr(App.myAccount.data.getUser_id()).enqueue(new Tcallback<BaseEntity<DefaultAddress>>() {
            @Override
            public void onCallback(BaseEntity<DefaultAddress> entity, int code) {
                // A failed request (code -1 or below) or no saved address switches to
                // typed-address entry and hides the logistics notice. Otherwise the saved address
                // card is shown and its fields are copied in by updateAddress.
                if (code <= -1 || entity.data == null || entity.data.getAddress() == null) {  //无默认地址的情况
                    card3.setVisibility(View.GONE);
                    card1.setVisibility(View.VISIBLE);
                    card2.setVisibility(View.VISIBLE);
                    tv_logistics_limit.setVisibility(View.GONE);
                    return;
                }
                card3.setVisibility(View.VISIBLE);
                card1.setVisibility(View.GONE);
                card2.setVisibility(View.GONE);
                updateAddress(entity.data.getAddress());
            }
        });

        //选择地址
        select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard first so the picker is not covered by the typed-address
                // fields.
                APPUtils.hideKeyBoard(ConfirmOrderActivity.this);
                selectAddress();
            }
        });

        //可以选择的商品
        commodity1.setLayoutManager(new LinearLayoutManager(this, datList.size() < 4 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false) {
            // Fewer than four goods are listed vertically as full rows; four or more become a
            // horizontal strip. Vertical scrolling is off so the outer NestedScrollView does the
            // scrolling.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (datList.size() >= 4) {
            reduction_tips.setVisibility(View.VISIBLE);
        } else {
            reduction_tips.setVisibility(View.VISIBLE);
        }
        // Shows at most the first four goods, using layout ew for full rows and ex for thumbnails.
        // btn1 opens the complete datList.
        commodity1.setAdapter(new BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder>(datList.size() < 4 ? R.layout.ew : R.layout.ex, datList.subList(0, Math.min(4, datList.size()))) {

            @Override
            protected void convert(BaseViewHolder helper, ShoppingCartGoods item) {
                ImageView imageView = helper.getView(R.id.ah4);
                ImageUtil.loadSmallRoundImg(imageView, item.goodsPic, App.dip2px(8f));
                // Thumbnail mode sets only the image and the spacing: the item at position
                // datList.size() - 1 gets no right padding, and every other item gets 8dp.
                if (datList.size() < 4)
                    helper.setText(R.id.af4, item.goodsName).setText(R.id.agf, item.format).setText(R.id.afk, "x" + item.shoppingGoodsNum);
                else {
                    if (helper.getAdapterPosition() == datList.size() - 1)
                        helper.itemView.setPadding(0, 0, 0, 0);
                    else helper.itemView.setPadding(0, 0, App.dip2px(8f), 0);
                }
                if (datList.size() < 4) {
                    RMBTextView rMBTextView = helper.getView(R.id.adx);
                    rMBTextView.setCustomizeText("¥" + item.price);
                }

                // The presale badge needs both the presale flag and a description. Its text is set
                // only in full-row mode.
                if (item.getIsPreSale() == 1 && !TextUtils.isEmpty(item.getPreSaleDesc())) {
                    helper.setVisible(R.id.b_p, true);
                    if (datList.size() < 4) {
                        helper.setText(R.id.b_p, String.format("%s", item.getPreSaleDesc()));
                    }
                } else {
                    helper.setVisible(R.id.b_p, false);
                }

                // Chooses the tag by the two flags: neither usable, coupon not usable, or beans
                // not usable. setGone(..., false) is called only when both flags are 1.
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

            }
        });

        //不可积分商品
        commodity2.setLayoutManager(new LinearLayoutManager(this, datList2.size() < 4 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false) {
            // Same orientation rule as the first list, applied to datList2.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        View.inflate(this, R.layout.j5, null);
        View.inflate(this, R.layout.j5, null);
        // Fewer than four goods show no arrow icon and keep nested scrolling off; four or more add
        // the arrow and turn nested scrolling on.
        if (datList2.size() < 4) {
            tv_unfull_reduction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            commodity2.setNestedScrollingEnabled(false);
        } else {
            tv_unfull_reduction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ahn, 0);
            commodity2.setNestedScrollingEnabled(true);
        }
        // Mirrors the first adapter for datList2, except that full-row prices are formatted
        // through string resource R.string.mt.
        BaseQuickAdapter adapter_2 = new BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder>(datList2.size() < 4 ? R.layout.ew : R.layout.ex, datList2.subList(0, Math.min(4, datList2.size()))) {

            @Override
            protected void convert(BaseViewHolder helper, ShoppingCartGoods item) {
                ImageView imageView = helper.getView(R.id.ah4);
                ImageUtil.loadSmallRoundImg(imageView, item.goodsPic, App.dip2px(8f));
                if (datList2.size() < 4)
                    helper.setText(R.id.af4, item.goodsName).setText(R.id.agf, item.format).setText(R.id.afk, "x" + item.shoppingGoodsNum);
                else {
                    if (helper.getAdapterPosition() == datList2.size() - 1) {
                        helper.itemView.setPadding(0, 0, 0, 0);
                    } else
                        helper.itemView.setPadding(0, 0, App.dip2px(8f), 0);
                }
                if (datList2.size() < 4) {
                    RMBTextView rMBTextView = helper.getView(R.id.adx);
                    rMBTextView.setCustomizeText(getString(R.string.mt, item.price));
                }
                if (item.getIsPreSale() == 1 && !TextUtils.isEmpty(item.getPreSaleDesc())) {
                    helper.setVisible(R.id.b_p, true);
                    if (datList2.size() < 4) {
                        helper.setText(R.id.b_p, String.format("%s", item.getPreSaleDesc()));
                    }
                } else {
                    helper.setVisible(R.id.b_p, false);
                }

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


            }
        };
        commodity2.setAdapter(adapter_2);

        // The second goods card is hidden when every selected good is usable for both coupon and
        // beans.
        if (datList2.size() == 0) {
            card5.setVisibility(View.GONE);
        }

        datList.size();
        datList2.size();

        //具体的各种商品显示
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list in ConfirmOrderMoreDialog; the second argument is true for
                // the coupon-and-beans list and false for the other list.
                ConfirmOrderMoreDialog.newInstance(datList, true).show(getSupportFragmentManager(), "confirmOrderMoreDialog");
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmOrderMoreDialog.newInstance(datList2, false).show(getSupportFragmentManager(), "confirmOrderMoreDialog");
            }
        });

        // On the Huawei channel both payment boxes are cleared and card7 is hidden; the pay button
        // then routes to the Huawei endpoint by the same flag.
        if (APPUtils.isHuaweiUnon) {  //开启渠道校验
            checkboxNormalWechatpay.setChecked(false);
            checkboxNormalAlipay.setChecked(false);
            card7.setVisibility(View.GONE);
        }

        // APPUtils fills tv_2_2 from the free-shipping configuration.
        APPUtils.freeShippingConfig(this, tv_2_2);
    }

    /**
     * Payable = totalPrice + freightPrice - selectedBeans/100, with a floor of 0.01. selectedBeans
     * / 100 is integer division. Example: 90 + 8 - 5000/100 = 48.00, while 90 + 8 - 10000/100
     * would be -2 and shows 0.01.
     */
    private void updateTotalMoney() {
        if (checkboxNormalGold.isChecked()) {
            double temp = totalPrice + freightPrice - selectedBeans / 100;
            if (temp <= 0) temp = 0.01;
            totalMoney.setCustomizeText("¥" + String.format("%.2f", temp));
        } else {
            double temp = totalPrice + freightPrice;
            if (temp <= 0) temp = 0.01;
            totalMoney.setCustomizeText("¥" + String.format("%.2f", temp));
        }
    }

    /**
     * Request code 0 comes from the address-management screen. A RESULT_OK with any other request
     * code does nothing, and only non-OK results reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  //根据回调参数取得值
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    card3.setVisibility(View.VISIBLE);
                    card1.setVisibility(View.GONE);
                    card2.setVisibility(View.GONE);
                    // Receiver fields come from individual extras, while province, city, area and
                    // town come from the serialized address bean.
                    addressId = data.getIntExtra("addressID", 0);
                    receiverName = data.getStringExtra("to_name");
                    detailAddress = data.getStringExtra("addr");
                    receiverPhone = data.getStringExtra("phone");
                    AddressEntity.DataBean.AddrsBean addressbean = (AddressEntity.DataBean.AddrsBean) data.getSerializableExtra("addressbean");
                    if (addressbean != null){
                        province = addressbean.getProvince();
                        city = addressbean.getCity();
                        area1 = addressbean.getArea();
                        town = addressbean.getTown();
                    }
                    // The default tag and the logistics notice follow the returned address bean.
                    if (addressbean.getIs_default() == 1)
                        defaultTv.setVisibility(View.VISIBLE);
                    else {
                        defaultTv.setVisibility(View.GONE);
                    }

                    //物流限制
                    if (!TextUtils.isEmpty(addressbean.logisticsLimit)) {
                        tv_logistics_limit.setVisibility(View.VISIBLE);
                        tv_logistics_limit.setText(addressbean.logisticsLimit);
                    } else {
                        tv_logistics_limit.setVisibility(View.GONE);
                    }

                    confirmName.setText(receiverName);

                    confirmPhone.setText(receiverPhone);
                    textaddress.setText(detailAddress);
                    card3.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reuses a hidden picker and moves it to the current province, city and district. A null
     * picker, or one that is already showing, leads to building a new picker from a fresh config.
     */
    private void selectAddress() {
        if (cityPicker != null && !cityPicker.isShow()) {
            cityPicker.setIndex(province, city, area1);
            cityPicker.show();
        } else {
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
                    .district(area1)
                    .build();
            cityPicker = new CityPickerView(cityConfig);
            cityPicker.setHeadTextSize(18);
            // With self-hiding off, the picker is hidden by requestStreetTownship after a township
            // is picked, or when the township lookup comes back without a list.
            cityPicker.setSelfHide(false);
            cityPicker.show();

            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // A new district invalidates the earlier township. The district zipcode drives
                    // the township lookup; without a district only province and city are written
                    // to the field.
                    selectedTown = "";
                    ConfirmOrderActivity.this.province = province.getName();
                    ConfirmOrderActivity.this.city = city.getName();
                    if (district != null) {
                        ConfirmOrderActivity.this.area1 = district.getName();
                        pleasechoose.setText(ConfirmOrderActivity.this.province + ConfirmOrderActivity.this.city + ConfirmOrderActivity.this.area1);
                        LogService.writeLog(ConfirmOrderActivity.this,"获取乡镇的id："+ district.getZipcode());
                        if (!TextUtils.isEmpty(district.getZipcode())) {
                            requestStreetTownship(district.getZipcode());
                        }
                    } else {
                        pleasechoose.setText(ConfirmOrderActivity.this.province + ConfirmOrderActivity.this.city);
                    }

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 2001 is posted by payHandler when Alipay does not report success. The toast appears only
     * when this screen is on top; if an order number exists, CheckDollsActivity opens with it and
     * mode 3, 2039 is posted and the screen closes. 2031 carries an address id as an int.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        int what = event.what;
        if (what == 2001) {
            if (BaseActivity.isTopActivity(ConfirmOrderActivity.this)) {
                ToastUtil.showToast(App.mContext, "支付取消");
            }
            if (!TextUtils.isEmpty(orderNum)) {
                CheckDollsActivity.start(ConfirmOrderActivity.this, 3, orderNum);
                EventBus.getDefault().post(MsgEvent.obtain(2039));
                finish();
            }
        } else if (what == 2031) {
            int deletedId = (int) event.obj;
            // Only the deletion of the address currently in use switches the screen back to typed
            // entry.
            if (addressId == deletedId) {
                card3.setVisibility(View.GONE);
                card1.setVisibility(View.VISIBLE);
                card2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created with the thread's looper when the activity is constructed, so the result posted from
     * the Alipay worker thread is handled on the main thread. Only message what 21 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 21) {
                PayResult payResult = null;
                try {
                    // msg.obj is expected to be the payment result map; PayResult reads its status
                    // from it.
                    payResult = new PayResult((Map<String, String>) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    onPaySuccess(orderNum, "支付宝支付");
                } else {
                    // Any other status is turned into event 2001, which onEventMainThread handles.
                    EventBus.getDefault().post(MsgEvent.obtain(2001));
                }
            }
        }
    };

    /**
     * Shared by the Alipay, WeChat and Huawei success paths. It queries the order through
     * APPUtils.queryOrder, and only a successful query opens PaymentSuccessfulActivity and
     * finishes this screen; failures just close the progress and, in queryFail, show the message.
     */
    private void onPaySuccess(String orderNum, String title) {
        showLoadingProgress();
        APPUtils.queryOrder(orderNum, -100, titlebar, new APPUtils.QueryOrderListener() {
            @Override
            public void querySuccess(QueryOrderBean queryOrderBean) {
                dismissLoadingProgress();
                String isPopUp = queryOrderBean.getData().isPopUp;
                LogService.writeLog(ConfirmOrderActivity.this, "领取专属福利："+ isPopUp);
                // A popUp flag of "1" stores a new WelfareWxNumber in MyContext.
                if (TextUtils.equals("1", isPopUp)) {
                    MyContext.welfareWxNumber = new WelfareWxNumber();
                }
                LogUtil.i(String.format("统计-订单：购物车确认订单-%s,支付完成", getClass().getSimpleName()), true);
                APPUtils.advertisingOrderStatistics(orderNum); //订单付款成功

                String address;
                // Avoids repeating the region: when detailAddress already contains
                // province+city+area+town it is used as is. Otherwise the region is prefixed, for
                // example P, C, A, T and "No.5" give "PCATNo.5".
                if (detailAddress != null && detailAddress.contains(province + city + area1 + town)) {
                    address = detailAddress;
                } else {
                    address = province + city + area1+town + detailAddress;
                }
                // The amount passed is the displayed payable text, and the goods type comes from
                // the first cart entry.
                PaymentSuccessfulActivity.start(ConfirmOrderActivity.this, receiverName, receiverPhone, address, title, totalMoney.getText() + "", orderNum, cartInfo.data.ShoppingCartGoods.get(0).goodsType + "",null);
                finish();
                // Event 2039 is posted after the success screen is started and this one finished.
                EventBus.getDefault().post(MsgEvent.obtain(2039));
            }

            @Override
            public void queryFail(String msg) {
                dismissLoadingProgress();
                ToastUtil.showToast(App.mContext, msg);
            }

            @Override
            public void queryErrorCode(int code, String msg) {
                dismissLoadingProgress();
            }
        });
    }

    /**
     * Builds a WeChat PayReq from the server's prepay fields and the app id of the "wechat" share
     * config. orderNum is stored before the request is sent, so the later WeiXinPaySuccess event
     * can query that order.
     */
    private void weiXinPay(WeiXinPayInfoBean.Data info) {
        // 调起微信支付
        ShareCofig share = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(this, share.getAppid());
        System.out.println("---mWxApi-->>" + share.getAppid());
        if (wxApi != null) {
            PayReq req = new PayReq();

            req.appId = share.getAppid();

            req.partnerId = info.getPartnerid();

            orderNum = info.getOrderNum();

            req.prepayId = info.getPrepayid();

            req.packageValue = info.getPackageValue();

            req.nonceStr = info.getNoncestr();

            req.timeStamp = info.getTimestamp();

            req.sign = info.getSign();

            wxApi.sendReq(req);
        }
    }

    @OnClick({R.id.v4, R.id.vr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fetches rule type 1 and shows its text. An empty rule shows a contact-support toast,
            // and a non-200 reply shows the server message.
            case R.id.v4:   //运费说明
                showLoadingProgress();
                App.mallRetrofit.create(IMainMVP.Model.class).getDepositRule(1, "").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RuleEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<RuleEntity> response1, int code1) {
                        dismissLoadingProgress();

                        if (response1 == null)
                            return;
                        if (response1.code == 200) {
                            String ruleString1 = response1.data.getRule();
                            if (TextUtils.isEmpty(ruleString1)) {
                                ToastUtil.showToast(ConfirmOrderActivity.this, "运费信息为空，请联系客服");
                                return;
                            }
                            DialogUtils.showOneBtnSimpleLRDialog(ConfirmOrderActivity.this, "运费说明", ruleString1, "知道了", true, null);
                        } else {
                            ToastUtil.showToast(ConfirmOrderActivity.this, response1.msg);
                        }
                    }
                }));
                break;


            case R.id.vr:
                // Shows static text from string resource R.string.gb; no request is made.
                DialogUtils.showOneBtnSimpleLRDialog(ConfirmOrderActivity.this, "金豆使用说明", getString(R.string.gb), "知道了", false, null);
                break;
        }
    }

    /**
     * Fired after a successful WeChat payment; it relies on orderNum set in weiXinPay.
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess paySuccess) {
        ToastUtil.showToast(App.mContext, "支付成功");
        onPaySuccess(orderNum, "微信支付");

    }

    /**
     * Fired after a successful Huawei payment; it relies on orderNum set from the Huawei order
     * reply.
     */
    public void onEventMainThread(EventTypes.HuaweiPaySuccess paySuccess) {
        ToastUtil.showToast(App.mContext, "支付成功");
        onPaySuccess(orderNum, "华为支付");
    }

    /**
     * Loads the townships for a district zipcode and shows them in a wheel dialog with the
     * previous choice preselected. The choice is appended to the address field and stored in town.
     */
    private void requestStreetTownship(String zipcode) {
        showLoadingProgress();
        IEditAddrModel model = App.retrofit.create(IEditAddrModel.class);

        model.requestGetTownListAddr(App.myAccount.data.sid,zipcode).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<TownEntity>>() {

            @Override
            public void onResult(@Nullable BaseEntity<TownEntity> baseEntity, int code) {
                dismissLoadingProgress();
                // A null reply leaves the picker as it is. A non-null reply that is not 200, has
                // no data or has an empty list just hides the picker.
                if (baseEntity != null && baseEntity.code == 200 && baseEntity.data != null && !baseEntity.data.getTownList().isEmpty()) {
                    List<String> streets = baseEntity.data.getTownList();
                    int index = 0;
                    // Row 0 is preselected when selectedTown is not in the list, for example after
                    // a new district pick reset it to an empty string.
                    for (int i = 0; i < streets.size(); i++) {
                        if (streets.get(i).equals(selectedTown)) {
                            index = i;
                            break;
                        }
                    }
                    int defaultIndex = index;
                    DialogUtils.showStreetTownship(ConfirmOrderActivity.this, streets, index, new DialogUtils.IDialogSelectObjData() {
                        @Override
                        public void onSelected(EasyDialog easyDialog, int position, Object t) {
                            // Only position 1 with a WheelView payload counts as a confirmation;
                            // other positions do nothing here.
                            if (position == 1 && t instanceof WheelView) {
                                LogService.writeLog(ConfirmOrderActivity.this, "最终选择：" + selectedTown);
                                WheelView wheelView = (WheelView) t;
                                if (!TextUtils.isEmpty((String) wheelView.getObject())) {
                                    selectedTown = (String) wheelView.getObject();
                                }else {
                                   // An empty wheel value falls back to the row preselected when
                                   // the dialog opened.
                                   selectedTown = streets.get(defaultIndex);
                                }
                                town = selectedTown;
                                // Appends the township to the province, city and district text
                                // already in the field.
                                pleasechoose.setText(pleasechoose.getText() + selectedTown);
                                cityPicker.hide();
                            }
                        }
                    });
                } else if (baseEntity != null) {
                    if (cityPicker != null && cityPicker.isShow()) {
                        cityPicker.hide();
                    }
                }

            }
        }));
    }

    /**
     * Saves the typed address, using town as the fourth region level and the switch as the default
     * flag. Success and failure are only logged, and the order request does not wait for this
     * call.
     */
    public void addAddressNew() {
        String recipent = this.receiverPhone;
        String detailedaddress2 = this.detailAddress;
        String actualName = this.receiverName;
        String area2 = this.town;
        App.retrofit.create(IEditAddrModel.class).requestAddUserAddress(App.myAccount.data.user_id, recipent, detailedaddress2, actualName, province, city, area1, area2, bnDefault.isChecked() ? 1 : 0).enqueue(new Callback<BaseEntity<AddressIdEntity>>() {
            @Override
            public void onResponse(Call<BaseEntity<AddressIdEntity>> call, Response<BaseEntity<AddressIdEntity>> response) {
                LogService.writeLog(App.mContext, "申请发货：添加地址成功:");
            }

            @Override
            public void onFailure(Call<BaseEntity<AddressIdEntity>> call, Throwable t) {
                LogService.writeLog(App.mContext, "申请发货：添加地址失败");
            }
        });
    }


    /**
     * Checks run in order: name present, phone present, phone format, address present, no special
     * characters, then FormatUtils.checkReceiveNameCorrect. The first failure shows its toast and
     * returns false; a non-empty message from the name check also counts as failure.
     */
    public boolean checkAddAddressNew() {
        if (TextUtils.isEmpty(receiverName)) {  //收件人姓名

            ToastUtil.showToast(ConfirmOrderActivity.this, "请输入收件人姓名");
            return false;
        }

        if (TextUtils.isEmpty(receiverPhone)) {
            ToastUtil.showToast(ConfirmOrderActivity.this, "请输入手机号");
            return false;
        }
        if (!FormatUtils.verifyPhoneNumber(receiverPhone)) {
            ToastUtil.showToast(ConfirmOrderActivity.this, "请输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showToast(ConfirmOrderActivity.this, "请输入详细地址");
            return false;
        } else if (!FormatUtils.addrSpecial(detailAddress)) {
            ToastUtil.showToast(ConfirmOrderActivity.this, "请输入正确地址，不要出现特殊字符");
            return false;
        }

        //地址，用户姓名
        String receiveNameTips = FormatUtils.checkReceiveNameCorrect(receiverName);
        if (!TextUtils.isEmpty(receiveNameTips)) {  //地址，用户姓名检测
            ToastUtil.showToast(ConfirmOrderActivity.this, receiveNameTips);
            return false;
        }
        return true;
    }


    /**
     * Copies a saved address into the order fields and the address card. detailAddress is made to
     * contain the full region text, which onPaySuccess later relies on to avoid adding the region
     * twice.
     */
    private void updateAddress(AddressEntity.DataBean.AddrsBean address) {//更新地址
        addressId = address.getId();
        receiverName = address.getToname();
        detailAddress = address.getAddr();
        receiverPhone = address.getPhone();
        province = address.getProvince();
        city = address.getCity();
        area1 = address.getArea();
        town = address.getTown();

        if (!TextUtils.isEmpty(detailAddress)) {
            // Example: province P, city C, area A, town T and addr "No.5" give "PCATNo.5". An addr
            // that already contains "PCAT" is kept unchanged.
            if (detailAddress.contains(address.getProvince() + address.getCity() + address.getArea() + address.getTown())) {
                textaddress.setText(detailAddress);
            } else {
                detailAddress = address.getProvince() + address.getCity() + address.getArea() + address.getTown()+ address.getAddr();
                textaddress.setText(detailAddress);
            }
        }

        //物流限制
        if (!TextUtils.isEmpty(address.logisticsLimit)) {
            tv_logistics_limit.setVisibility(View.VISIBLE);
            tv_logistics_limit.setText(address.logisticsLimit);
        } else {
            tv_logistics_limit.setVisibility(View.GONE);
        }

        confirmName.setText(receiverName);

        confirmPhone.setText(receiverPhone);

        card3.setVisibility(View.VISIBLE);
    }


    /**
     * Stores the cart under the extra key that initData reads; a context that is not an Activity
     * would need a new-task flag for startActivity, which this method does not add.
     */
    public static void start(Context context,MyShoppingCoartInf kkuInf) {

        Intent newIntent = new Intent(context, ConfirmOrderActivity.class);
        newIntent.putExtra("myShoppingCoartInf", kkuInf);
        context.startActivity(newIntent);
    }
}
