/*
 * Shows one order's details and lets the user act on it, in one of two modes chosen from the
 * launch intent. In wait-pay mode it loads an unpaid order. It then runs a payment countdown or a
 * presale deposit/final-payment window, works out coupon and bean deductions for the final
 * payment, and starts WeChat Pay, Alipay or the isHuaweiUnon payment path. In detail mode it loads
 * a placed order and shows its logistics, status, price breakdown and source, and it offers
 * receipt confirmation and a one-time address change. requestData fills either waitPayBean or
 * order, and the click handlers, payment callbacks and address-change result read whichever one
 * was loaded. The activity also holds a single countdowntimer, the address fields and mOrderId,
 * which the payment-success handlers pass on to the success screen.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxMainInfoBean;
import com.talrera.bean.EventTypes;
import com.talrera.bean.HuaweiOrderEntity;
import com.talrera.bean.MallParameter;
import com.talrera.bean.MyBoxInfoBean;
import com.talrera.bean.OrderWaitPayInfo;
import com.talrera.bean.RuleEntity;
import com.talrera.bean.WelfareWxNumber;
import com.talrera.bean.WxpayAndAliPayEntity;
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
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.common.ChargeDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.dolls.Announcement;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.module.order.OrderDetailsInfo;
import com.talrera.module.order.OrderInfo;
import com.talrera.net.DollService;
import com.talrera.net.ManualUpdateStatus;
import com.talrera.net.MyShoppingCoartInf;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.EasyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order requests go through mModel from the base activity. Payment, cancel, rule and address
 * requests build their own Retrofit services from App. The View callbacks from IDollsOrderMVP are
 * kept empty or only dismiss loading.
 */
public class CheckDollsActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements IDollsOrderMVP.View {
    /**
     * Intent extra key for the caller type. The back button and the hardware back key read it to
     * decide how to report back before finishing.
     */
    public static final String TYPE = "type";
    /**
     * Caller type for which back returns RESULT_OK with IS_FINISH set to false.
     */
    public static final int NOTICE_ACTIVITY = 1;
    /**
     * Caller type for which back posts the integer event 2026 on EventBus before finishing.
     */
    public static final int USERDOLLS_ACTIVITY = 2;
    /**
     * Result extra key. It is only ever written as false when the caller type is NOTICE_ACTIVITY.
     */
    public static final String IS_FINISH="isFinish";
    /**
     * The Alipay and WeChat checkboxes act as one choice. onViewClicked checks one and unchecks
     * the other, and gotoPay and the final-payment branch read only the WeChat box.
     */
    @BindView(R.id.ir)
    CheckBox checkbox_normal_alipay;
    @BindView(R.id.iw)
    CheckBox checkbox_normal_wechatpay;
    /**
     * Gold-bean checkbox. handleBean zeroes beanUse while it is unchecked, and in final-payment
     * mode its change listener recomputes the totals.
     */
    @BindView(R.id.it)
    CheckBox checkbox_normal_gold;
    @BindView(R.id.vq)
    TextView goldbeans;
    /**
     * Shows the bean count handleBean computed, or the "cannot use beans" text for deposit orders.
     * It is hidden when no beans apply.
     */
    @BindView(R.id.vt)
    TextView goldbeans_money;
    /**
     * Item list for entries that allow both coupons and beans. cons_doll hides it when that group
     * is empty.
     */
    @BindView(R.id.anh)
    RecyclerView rvDoll;
    /**
     * Item list for entries where a coupon, beans or both are not allowed. cons_box_other hides it
     * when that group is empty.
     */
    @BindView(R.id.anj)
    RecyclerView rvDollOther;
    /**
     * Tap target that opens the full-item dialog when rvDoll shows only a 4-thumbnail preview.
     * iv_full forwards its clicks here.
     */
    @BindView(R.id.h2)
    View but_rv_doll;
    /**
     * Tap target that opens the full-item dialog for rvDollOther's preview. iv_full2 forwards its
     * clicks here.
     */
    @BindView(R.id.h3)
    View but_rv_other;
    @BindView(R.id.abp)
    View ll_status;
    @BindView(R.id.aaj)
    View ll_pay_info;
    @BindView(R.id.ne)
    View cons_pay;
    @BindView(R.id.aak)
    View ll_pay_no_time;
    @BindView(R.id.aar)
    View ll_produce_info;
    @BindView(R.id.a9v)
    View ll_complete;
    @BindView(R.id.agp)
    View pay_layout;
    @BindView(R.id.aqa)
    View send_layout;
    @BindView(R.id.ajn)
    View resubmit_layout;
    @BindView(R.id.ab9)
    View llRewardInfo;
    @BindView(R.id.tc)
    View express;
    @BindView(R.id.vx)
    View goto_logistics;
    @BindView(R.id.od)
    View cons_waitpay;
    @BindView(R.id.m7)
    View cons_ding;
    @BindView(R.id.ov)
    TextView copy_ems_no;
    @BindView(R.id.sb)
    TextView ems_no;
    @BindView(R.id.ajm)
    TextView resubmit;
    @BindView(R.id.ajo)
    TextView resubmit_tag;
    @BindView(R.id.bfi)
    TextView tv_title;
    @BindView(R.id.b9l)
    TextView tv_order_source;
    @BindView(R.id.b32)
    TextView tv_ding_tip;
    /**
     * The pay button (R.id.b9x). It is disabled for 5 seconds after each tap, and it is disabled
     * with a changed label before the final-payment window opens.
     */
    @BindView(R.id.b9x)
    TextView tv_pay;
    @BindView(R.id.bgx)
    RMBTextView tv_wei_price;
    @BindView(R.id.b30)
    RMBTextView tv_ding_price;
    @BindView(R.id.b3x)
    RMBTextView tv_fare_price;
    @BindView(R.id.b0d)
    TextView tvCatchTime;
    @BindView(R.id.b0x)
    TextView tv_complete_time;
    @BindView(R.id.b_k)
    TextView tvPhoneNumber;
    @BindView(R.id.bao)
    TextView tvRealName;
    @BindView(R.id.bar)
    TextView tvReceiveAddr;
    @BindView(R.id.beu)
    TextView tv_text4;
    @BindView(R.id.cg)
    TextView address_content;
    @BindView(R.id.ci)
    TextView address_time;
    @BindView(R.id.ch)
    View address_layout;
    @BindView(R.id.aw_)
    View tracking_number;
    @BindView(R.id.t1)
    TextView etNote;
    @BindView(R.id.bjf)
    View view_line;
    @BindView(R.id.bjg)
    View view_line1;
    @BindView(R.id.b_3)
    TextView tv_pay_time;
    @BindView(R.id.bck)
    TextView tv_send_time;
    @BindView(R.id.ba5)
    RMBTextView tv_product_price;
    @BindView(R.id.az2)
    RMBTextView tv_bean_price;
    @BindView(R.id.b_w)
    RMBTextView tv_price;
    @BindView(R.id.b1x)
    RMBTextView tv_coupon_price;
    @BindView(R.id.b4o)
    RMBTextView tv_gold_price;
    @BindView(R.id.b4q)
    TextView tv_gold_text;
    @BindView(R.id.bft)
    RMBTextView tv_total_price;
    @BindView(R.id.b26)
    TextView tvCurState;
    @BindView(R.id.a2b)
    View iv_full;
    @BindView(R.id.a2c)
    View iv_full2;
    @BindView(R.id.bik)
    ImageView viewBg;
    @BindView(R.id.ass)
    TextView state_content;
    @BindView(R.id.lz)
    View cons_coupon_bean;
    /**
     * Coupon selector label. Its text doubles as state: onViewClicked refuses to open the coupon
     * dialog while it reads 无可用优惠券.
     */
    @BindView(R.id.afj)
    RMBTextView  notusingcoupons;
    /**
     * Shows either the HH:mm:ss wait-pay countdown or the day/hour/minute/second final-payment
     * countdown, whichever timer was started last.
     */
    @BindView(R.id.b1m)
    TextView tv_countdown;
    @BindView(R.id.b_6)
    TextView tvPayType;
    @BindView(R.id.b_1)
    TextView tv_pay_no;
    @BindView(R.id.b7e)
    TextView tvLogisticsLimit;
    @BindView(R.id.acc)
    View ll_wx_or_alipay;
    @BindView(R.id.a_5)
    View ll_discount;
    /**
     * Address-change link. It is shown only for orders awaiting payment or shipment whose id is
     * not yet in the stored list of changed orders.
     */
    @BindView(R.id.bg7)
    View tv_update_address;
    @BindView(R.id.b_7)
    TextView tv_pay_type_text;
    @BindView(R.id.azz)
    TextView tv_cancel;
    @BindView(R.id.ma)
    View cons_fix;
    @BindView(R.id.lo)
    View cons_box_other;
    @BindView(R.id.m8)
    View cons_doll;
    @BindView(R.id.b9j)
    TextView tvOrderNo;
    @BindView(R.id.bhv)
    PercentFrameLayout vAnnounce;
    @BindView(R.id.ay1)
    TextView tvAnnounce;
    @BindView(R.id.b9z)
    TextView tv_pay_deposit;
    @BindView(R.id.ag5)
    View ordertime;
    @BindView(R.id.ag4)
    View order_source;
    @BindView(R.id.a0f)
    View bnBack;
    @BindView(R.id.b5r)
    TextView tv_info_pay_time;
    @BindView(R.id.bap)
    TextView tv_receipt;
    @BindView(R.id.apa)
    View sa_layout;
    @BindView(R.id.beo)
    View  tv_text;
    @BindView(R.id.awo)
    TextView tv_1;
    @BindView(R.id.awt)
    TextView tv_3;
    @BindView(R.id.aww)
    TextView tv_4;
    @BindView(R.id.az4)
    TextView tv_bean_tip;
    /**
     * Position of the chosen coupon, passed back into ChargeDialog so it reopens on that choice.
     * The value -2 marks an explicit "no coupon" choice, and handleBean then keeps the 不使用优惠券
     * label instead of 无可用优惠券.
     */
    int index;
    /**
     * Set only when the launch intent carries a "dolls" extra. Its first box supplies defaults for
     * submitId and goods_type when those extras are empty.
     */
    private MyBoxInfoBean mDollEntity;
    /**
     * Adapter for a linear full list. Both lists in setupDollList assign this field, so it holds
     * whichever list was built last.
     */
    private RecyclerAdapter<OrderDetailsInfo.Data.Order.OrderDolls> mDollAdp;
    /**
     * Adapter for a 4-thumbnail grid preview. Like mDollAdp, it is shared by both lists and keeps
     * the last one built.
     */
    private RecyclerAdapter<OrderDetailsInfo.Data.Order.OrderDolls> mDollAdpOher;
    private RecyclerAdapter<OrderWaitPayInfo.DataBean.GoodsListBean> mDollAdpOherString;
    private RecyclerAdapter<OrderWaitPayInfo.DataBean.GoodsDiscountListBean> mDollAdpOherGoodsDiscountListBean;
    /**
     * Non-null only after a detail-mode load returns code 200. In wait-pay mode it stays null, and
     * the shared handlers fall back to waitPayBean.
     */
    public OrderDetailsInfo.Data.Order order;
    /**
     * The order id from the intent. It keys the wait-pay fetch, cancel, third-party ordering and
     * replacePay, and it is passed along on detail fetches.
     */
    String orderId;
    String submitId;
    String goods_type;
    /**
     * Caller type read from the TYPE extra. It defaults to 0, in which case back only finishes.
     */
    private int type;
    /**
     * The waitPay extra value that switches the activity into wait-pay mode.
     */
    public static final int waitPayType = 3;
    /**
     * The mode flag from the intent. It also decides whether item rows show the prize_num count
     * label; they never do in wait-pay mode.
     */
    int waitPay = 0;

    /**
     * Formats the remaining milliseconds of the wait-pay countdown. updateViewWaitPay sets its
     * time zone to GMT so the value reads as a duration rather than a wall-clock time.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    /**
     * The single timer for whichever countdown is running. Every new start cancels the previous
     * one first, and orderTimeOut and onDestroy cancel it, so at most one timer writes to
     * tv_countdown.
     */
    CountDownTimer countdowntimer;
    /**
     * selectTown through newPhone copy the wait-pay order's delivery data. The deposit ordering
     * requests send them, and both payment-success handlers build the success screen's address
     * from them.
     */
    private String selectTown;
    private String selectProvince;
    private String selectCity;
    private String selectDistrict;
    private String newAddr;
    private String newToName;
    private String newPhone;
    /**
     * The wait-pay order header. The payment-success handlers read it to check the first-order
     * discount.
     */
    private OrderWaitPayInfo.DataBean.WaitPayOrderInfoBean info;
    /**
     * Passed from start(...). For original 7 or 10 it picks 2 (true) or 1 (false) as the fourth
     * argument of getOrderInfo.
     */
    private boolean isFinal;
    /**
     * Set to "0" in updateViewWaitPay and only forwarded to PaymentSuccessfulActivity.
     */
    private String goodsType;

    /**
     * The user's bean balance from getCouponList. handleBean uses it as the cap on beanUse.
     */
    int myBean;
    /**
     * Beans to deduct, in multiples of 1000 as computed by handleBean. It is 0 when the checkbox
     * is off or the item disallows beans, and it is sent as a string with the final-payment order.
     */
    int beanUse;
    public static final int PAY_WEIXIN = 100;
    public static final int PAY_ALIPAY = 200;
    public static final int PAY_HUAWEI = 300;
    /**
     * Coupons that qualify for the current final payment. getCouponList clears and refills it, and
     * ChargeDialog shows it for selection.
     */
    List<CouponEntity.CouponsInfo> conditionCouponList = new ArrayList<>();
    /**
     * The selected coupon, or null for none. getCouponList defaults it to the first qualifying
     * coupon, and the coupon dialog can replace it.
     */
    CouponEntity.CouponsInfo tagInfo;
    /**
     * Message `what` used by payByAli to post the Alipay result to mHandler.
     */
    public static final int SDK_PAY_FLAG = 21;
    /**
     * The order-source code from start(...). Values 7 and 10 make requestData and updateView use
     * the alternative query and price fields.
     */
    int original = 0;


    @Override
    protected int getContentView() {
        return R.layout.bb;

    }

    /**
     * Reads the launch extras, lays out the view for the chosen mode, starts the load and wires
     * the receipt and back buttons. Nothing is shown until a load succeeds.
     */
    @Override
    protected void initData() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jr));
        // The content stays invisible until requestData gets a code 200 response. Every other
        // outcome finishes the activity, except the 204 stock dialog, so a half-filled page is
        // never revealed.
        findViewById(R.id.content).setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("dolls");
        if (serializable != null) {
            mDollEntity = (MyBoxInfoBean) serializable;
            // An explicit submitId extra wins. Otherwise the first box of the parcelled entity
            // supplies it, which needs boxList to have at least one element.
            submitId = TextUtils.isEmpty(intent.getStringExtra("submitId")) ? mDollEntity.boxList.get(0).submitId : intent.getStringExtra("submitId");
            // goodsType is turned into a String by concatenating it with "" so both branches yield
            // the same type as the intent extra.
            goods_type = TextUtils.isEmpty(intent.getStringExtra("goods_type")) ? mDollEntity.boxList.get(0).goodsType + "" : intent.getStringExtra("goods_type");
        } else {
            submitId = intent.getStringExtra("submitId");
            goods_type = intent.getStringExtra("goods_type");
        }

        waitPay = intent.getIntExtra("waitPay", 0);
        orderId = intent.getStringExtra("orderId");
        original = intent.getIntExtra("original", 0);
        isFinal = intent.getBooleanExtra("isFinal", false);

        // The wait-pay layout needs both waitPay == 3 and a non-empty orderId. requestData itself
        // checks only waitPay when choosing the endpoint.
        if (waitPay == waitPayType && !TextUtils.isEmpty(orderId)) {
            tv_title.setText("待付款");
            ll_status.setVisibility(View.GONE);
            address_layout.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
            sa_layout.setBackgroundResource(R.drawable.pb);
            cons_waitpay.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            cons_fix.setVisibility(View.VISIBLE);
            ll_pay_info.setVisibility(View.VISIBLE);
            ll_produce_info.setVisibility(View.GONE);
            iv_full.setVisibility(View.GONE);
            iv_full2.setVisibility(View.GONE);
            ll_wx_or_alipay.setVisibility(View.VISIBLE);

        } else {
            ll_status.setVisibility(View.VISIBLE);
            cons_waitpay.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            cons_fix.setVisibility(View.GONE);
            tv_text.setVisibility(View.VISIBLE);
            iv_full.setVisibility(View.GONE);
            iv_full2.setVisibility(View.GONE);
            ll_pay_info.setVisibility(View.GONE);
            ll_produce_info.setVisibility(View.VISIBLE);
            ll_wx_or_alipay.setVisibility(View.GONE);
            cons_ding.setVisibility(View.GONE);
        }

        // type is read after the mode layout but before any response can arrive, so the back
        // handlers always see it.
        type = intent.getIntExtra(TYPE, 0);

        requestData();
        tv_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Button index 0 is 取消 and 1 is 确定. Only the confirm branch calls the server.
                DialogUtils.showTwoBtnSimpleDialog(CheckDollsActivity.this, null,
                        "是否确认已收货？\n确认收货后，订单变为已完成。",
                        "取消", "确定", new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog dialog, int which) {
                                if (which == 0) {
                                    dialog.dismissDialog();
                                } else {
                                    showLoadingProgress();
                                    // Uses order.submitId, so the button only works once a
                                    // detail-mode order has loaded; in wait-pay mode order is
                                    // null.
                                    App.retrofit.create(ServerApi.class).manualUpdateStatus(App.myAccount.data.sid, order.submitId).
                                            enqueue(new Callback<ManualUpdateStatus>() {
                                                @Override
                                                public void onResponse(Call<ManualUpdateStatus> call, Response<ManualUpdateStatus> response) {
                                                    dismissLoadingProgress();
                                                    // A null body or any other exception here is caught
                                                    // and only printed, leaving the page as it was.
                                                    try {
                                                        if (response.body().getCode() == 200) {
                                                            // After the server accepts the receipt, the page
                                                            // posts event 154145456 and reloads itself so the
                                                            // new status is shown.
                                                            EventBus.getDefault().post(MsgEvent.obtain(154145456));
                                                            requestData();
                                                        } else {
                                                            Toast.makeText(CheckDollsActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<ManualUpdateStatus> call, Throwable t) {
                                                    dismissLoadingProgress();
                                                }
                                            });

                                    // The dialog is dismissed right after the request is queued;
                                    // it does not wait for the response.
                                    dialog.dismissDialog();
                                }
                            }
                        }).showDialog();
            }
        });

        //返回
        bnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NOTICE_ACTIVITY callers get RESULT_OK with IS_FINISH false, and
                // USERDOLLS_ACTIVITY callers get event 2026. Every type still reaches the finish()
                // call below.
                if(type==NOTICE_ACTIVITY){
                    Intent intent = new Intent();
                    intent.putExtra(IS_FINISH,false);
                    setResult(RESULT_OK, intent);
                    finish();
                }else if(type==USERDOLLS_ACTIVITY){
                    EventBus.getDefault().post(2026);
                    finish();
                }
                finish();
            }
        });
        setAnnounceView();
    }

    private void setAnnounceView() {
        if (!APPUtils.isListEmpty(MyContext.announcement)) {
            for (Announcement.Bean bean : MyContext.announcement) {
                if ("app://orderInfoPage".equals(bean.getDisplay_page())) {
                    vAnnounce.setVisibility(View.VISIBLE);
                    tvAnnounce.setText(bean.getTitle() + "：" + bean.getMessage());
                    tvAnnounce.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    break;
                }
            }
        }
    }

    /**
     * Picks one of three order endpoints. Wait-pay mode loads OrderWaitPayInfo by orderId.
     * Original 7 or 10 loads OrderDetailsInfo with state 2 or 1 from isFinal. All other details
     * load with state 0.
     */
    private void requestData() {
        showLoadingProgress();
        if (waitPay == waitPayType) {
            mModel.getOrderWaitPayInfo(App.myAccount.data.sid, orderId).enqueue(new Callback<OrderWaitPayInfo>() {
                @Override
                public void onResponse(Call<OrderWaitPayInfo> call, Response<OrderWaitPayInfo> response) {
                    dismissLoadingProgress();
                    if (response.body() != null) {

                        if (response.body().getCode() == 200) {
                            // waitPayBean is stored before updateViewWaitPay runs, because
                            // handleBean and the final-payment set-up read it during that call.
                            waitPayBean = response.body().getData();

                            // The server's HTTP Date header replaces the device clock when
                            // present. The deposit window checks then compare the server's pay
                            // times with server time, so a skewed phone clock does not open or
                            // close the window early.
                            Date serverTime = new Date();
                            if (response.headers() != null) {
                                Date date = response.headers().getDate("Date");
                                if (date != null) {
                                    serverTime = date;
                                }
                            }
                            // This also runs on reload (event 2022), so the view is rebuilt from
                            // the fresh data each time.
                            updateViewWaitPay(response.body().getData(), serverTime);

                            findViewById(R.id.content).setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showToast(CheckDollsActivity.this, response.body().getMsg());
                            // A non-200 code shows the server message and closes the page.
                            finish();
                        }
                    } else {
                        ToastUtil.showToast(CheckDollsActivity.this, "请重新进入");
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<OrderWaitPayInfo> call, Throwable t) {
                    dismissLoadingProgress();
                    ToastUtil.showToast(CheckDollsActivity.this, "请重新进入");
                    finish();
                }
            });

        } else {
            if (original == 7 || original == 10) {
                // Both callbacks below fill order and build the lists. They differ only in that
                // this one handles code 204.
                mModel.getOrderInfo(App.myAccount.data.sid, submitId, goods_type, isFinal ? 2 : 1, orderId)
                        .enqueue(new Callback<OrderDetailsInfo>() {
                            @Override
                            public void onResponse(Call<OrderDetailsInfo> call, Response<OrderDetailsInfo> response) {
                                dismissLoadingProgress();
                                if (response.body() != null) {
                                    if (response.body().code == 200) {
                                        order = response.body().data.order;
                                        updateView();
                                        setupDollList();
                                        findViewById(R.id.content).setVisibility(View.VISIBLE);
                                    } else if (response.body().code == 204) {
                                        DialogUtils.showTowBtnFixDialog(CheckDollsActivity.this, true, null,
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
                                    } else {
                                        ToastUtil.showToast(CheckDollsActivity.this, response.body().msg);
                                        finish();
                                    }
                                } else {
                                    ToastUtil.showToast(CheckDollsActivity.this, "请重新进入");
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<OrderDetailsInfo> call, Throwable t) {
                                dismissLoadingProgress();
                                ToastUtil.showToast(CheckDollsActivity.this, "请重新进入");
                                finish();
                            }
                        });
            } else {
                mModel.getOrderInfo(App.myAccount.data.sid, submitId, goods_type, 0, orderId)
                        .enqueue(new Callback<OrderDetailsInfo>() {
                            @Override
                            public void onResponse(Call<OrderDetailsInfo> call, Response<OrderDetailsInfo> response) {
                                dismissLoadingProgress();
                                if (response.body() != null) {
                                    if (response.body().code == 200) {
                                        // updateView is called before setupDollList; both read the
                                        // freshly assigned order.
                                        order = response.body().data.order;
                                        updateView();
                                        setupDollList();
                                        findViewById(R.id.content).setVisibility(View.VISIBLE);
                                    } else {
                                        ToastUtil.showToast(CheckDollsActivity.this, response.body().msg);
                                        finish();
                                    }
                                } else {
                                    ToastUtil.showToast(CheckDollsActivity.this, "请重新进入");
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<OrderDetailsInfo> call, Throwable t) {
                                dismissLoadingProgress();
                                ToastUtil.showToast(CheckDollsActivity.this, "请重新进入");
                                finish();
                            }
                        });
            }

        }
    }

    /**
     * 设置商品列表
     */
    private void setupDollList() {
        // Splits the order's items into a coupon-and-bean list and a restricted list. Each list
        // then becomes a linear full list when it has three items or fewer, or a 4-thumbnail grid
        // preview with a tap-through dialog when it has more.
        List<OrderDetailsInfo.Data.Order.OrderDolls> lsitDiscount = new ArrayList<>();
        List<OrderDetailsInfo.Data.Order.OrderDolls> lsitUnDiscount = new ArrayList<>();
        if (order != null) {
            for (OrderDetailsInfo.Data.Order.OrderDolls orderDoll : order.orders) {
                // The check reduces to isDiscount == 1 with isAbleUseBeans != 0. For example, an
                // item with isDiscount 1 but isAbleUseBeans 0 goes to the restricted list, and so
                // does any item with isDiscount 2.
                if (orderDoll.isDiscount == 1 && orderDoll.isAbleUseBeans != 0 && orderDoll.isDiscount != 0){
                    lsitDiscount.add(orderDoll);
                }else {
                    lsitUnDiscount.add(orderDoll);
                }
            }
        }
        //可以使用券和金豆的商品
        if (!lsitDiscount.isEmpty()) {
            cons_doll.setVisibility(View.VISIBLE);
            // With 4 or more items only the first four are previewed. The rest are reachable
            // through but_rv_doll's dialog.
            if (lsitDiscount.size() > 3) {
                rvDoll.setPadding(App.dip2px(8), 0, App.dip2px(8), 0);
                rvDoll.setLayoutManager(new GridLayoutManager(this, 4));
                final List<OrderDetailsInfo.Data.Order.OrderDolls> listImage = new ArrayList<>();
                // size > 3 guarantees indexes 0 to 3 exist. A 7-item list previews items 0, 1, 2
                // and 3.
                for (int i = 0; i < 4; i++) {
                    listImage.add(lsitDiscount.get(i));
                }
                mDollAdpOher = new RecyclerAdapter<OrderDetailsInfo.Data.Order.OrderDolls>(this, R.layout.nw, listImage) {
                    @Override
                    protected void convert(BaseViewHolder holder, OrderDetailsInfo.Data.Order.OrderDolls s) {
                        ImageUtil.loadImg((ImageView) holder.getView(R.id.yy), s.image);
                        // Only the last preview cell shows the view R.id.dc. setVisibleNotGone
                        // keeps the other cells' space reserved.
                        if (holder.getAdapterPosition() == listImage.size() - 1) {
                            holder.setVisibleNotGone(R.id.dc, true);
                        } else {
                            holder.setVisibleNotGone(R.id.dc, false);
                        }

                        // A presale description takes precedence: the label reads 预售. Otherwise,
                        // outside wait-pay mode, it shows the prize_num count only when that count
                        // is positive.
                        if (!TextUtils.isEmpty(s.preSaleDesc)) {
                            holder.setVisible(R.id.ba1, true);
                            holder.setText(R.id.ba1, "预售");
                        } else {
                            if (waitPay != waitPayType) {
                                if (s.prize_num > 0) {
                                    holder.setVisible(R.id.ba1, true);
                                    holder.setText(R.id.ba1, String.format("%d个盲盒", s.prize_num));
                                } else {
                                    holder.setVisible(R.id.ba1, false);
                                }

                            } else {
                                holder.setVisible(R.id.ba1, false);
                            }

                        }
                    }
                };
                rvDoll.setAdapter(mDollAdpOher);
                but_rv_doll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog gets the whole lsitDiscount list, not the 4-item preview.
                        // Each entry is copied field by field into a cart-goods object.
                        List<MyShoppingCoartInf.Data.ShoppingCartGoods> list = new ArrayList();
                        for (int i = 0; i < lsitDiscount.size(); i++) {
                            OrderDetailsInfo.Data.Order.OrderDolls doll = lsitDiscount.get(i);
                            MyShoppingCoartInf.Data.ShoppingCartGoods shoppingCartGoods = new MyShoppingCoartInf.Data.ShoppingCartGoods();
                            shoppingCartGoods.goodsPic = doll.image;
                            shoppingCartGoods.goodsName = doll.boxName;
                            shoppingCartGoods.format = doll.format;
                            shoppingCartGoods.price = doll.price;
                            shoppingCartGoods.shoppingGoodsNum = doll.boxNum;
                            shoppingCartGoods.isAbleUseBeans = doll.isAbleUseBeans;
                            shoppingCartGoods.isDiscount = doll.isDiscount;
                            shoppingCartGoods.setPrize_num(doll.prize_num);
                            list.add(shoppingCartGoods);
                        }

                        // The second argument is true for the coupon-and-bean group and false for
                        // the restricted group below.
                        ConfirmOrderMoreDialog confimrOrderMoreDialog = ConfirmOrderMoreDialog.newInstance(list, true);
                        confimrOrderMoreDialog.setWaitPay(waitPay);
                        if (order != null) {
                            // Only this group passes a source flag: 1 when the order is a box
                            // submission, else 0.
                            confimrOrderMoreDialog.setSrc(order.isBoxSubmission == 1 ? 1 : 0);
                        }
                        confimrOrderMoreDialog.show(getSupportFragmentManager(), "confirmOrderMoreDialog");
                    }
                });
            } else {
                // Three or fewer items are shown as full rows with image, name, format, price and
                // quantity.
                rvDoll.setLayoutManager(new LinearLayoutManager(this));
                mDollAdp = new RecyclerAdapter<OrderDetailsInfo.Data.Order.OrderDolls>(this, R.layout.qi, lsitDiscount) {
                    @Override
                    protected void convert(BaseViewHolder holder, OrderDetailsInfo.Data.Order.OrderDolls doll) {
                        if (!TextUtils.isEmpty(doll.image)) {
                            holder.setImageUrl(R.id.a20, doll.image);
                        } else {
                            // An empty image URL falls back to the app launcher drawable.
                            holder.setImageDrawable(R.id.a20, ContextCompat.getDrawable(CheckDollsActivity.this, R.drawable.app_launcher));
                        }

                        holder.setText(R.id.b36, doll.boxName);
                        holder.setText(R.id.b45, doll.format);
                        // A predicted ship time wins over the presale description. It is formatted
                        // by FormatUtils.transformToDateMD2 into the 陆续发货 line.
                        if (doll.predictTime > 0) {
                            holder.setVisible(R.id.ahh, true);
                            holder.setText(R.id.ahh, String.format("[预售]%s陆续发货", FormatUtils.transformToDateMD2(doll.predictTime)));
                        } else {
                            if (TextUtils.isEmpty(doll.preSaleDesc)) {
                                holder.setVisible(R.id.ahh, false);
                            } else {
                                holder.setVisible(R.id.ahh, true);
                                holder.setText(R.id.ahh, String.format("[预售]%s", doll.preSaleDesc));
                            }
                        }
                        RMBTextView tv_product_price = holder.getView(R.id.b_w);
                        TextView cost_price = holder.getView(R.id.b9r);
                        // An empty price hides the price view. For new-style orders the price text
                        // is overwritten further down.
                        if (!TextUtils.isEmpty(doll.price)) {
                            tv_product_price.setVisibility(View.VISIBLE);
                            tv_product_price.setCustomizeText(App.mContext.getString(R.string.mt, doll.price + ""));
                        } else {
                            tv_product_price.setVisibility(View.GONE);
                        }


                        holder.setText(R.id.b1f, String.format("x%d", doll.boxNum));

                        if (waitPay != waitPayType) {
                            if (doll.prize_num > 0) {
                                holder.setVisible(R.id.ba1, true);
                                holder.setText(R.id.ba1, String.format("%d个盲盒", doll.prize_num));
                            } else {
                                holder.setVisible(R.id.ba1, false);
                            }

                        } else {
                            holder.setVisible(R.id.ba1, false);
                        }
                        // For new-style orders the paid price buyRmb replaces price. For example,
                        // originalPrice 99 with buyRmb 79 shows a struck-through 原价 of 99 and a
                        // 折后价 of 79. With originalPrice 79 the strike-through view is hidden and
                        // plain 79 is shown.
                        if (order.isNewOrder == 1) {
                            if (doll.originalPrice <= doll.buyRmb) {
                                cost_price.setVisibility(View.GONE);
                                tv_product_price.setCustomizeText(String.format("%s", getString(R.string.mt, doll.buyRmb + "")));
                            } else {
                                // Setting the flags replaces the paint's flags with strike-through
                                // plus anti-aliasing, rather than adding to the existing ones.
                                cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                cost_price.setVisibility(View.VISIBLE);
                                cost_price.setText(String.format("原价%s", getString(R.string.mt, doll.originalPrice + "")));
                                tv_product_price.setCustomizeText(String.format("折后价%s", getString(R.string.mt, doll.buyRmb + "")));
                            }
                        }

                    }
                };
                rvDoll.setAdapter(mDollAdp);
            }
        } else {
            cons_doll.setVisibility(View.GONE);
        }

        //券或金豆不可用的商品
        if (!lsitUnDiscount.isEmpty()) {
            // The restricted group mirrors the logic above. It adds a tag saying which of coupon
            // and beans is blocked, and that tag is suppressed for box-submission orders.
            cons_box_other.setVisibility(View.VISIBLE);
            if (lsitUnDiscount.size() > 3) {
                rvDollOther.setPadding(App.dip2px(8), 0, App.dip2px(8), 0);
                rvDollOther.setLayoutManager(new GridLayoutManager(this, 4));
                final List<OrderDetailsInfo.Data.Order.OrderDolls> listImage = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    listImage.add(lsitUnDiscount.get(i));
                }
                // Reassigns the same preview adapter field the first group may have set; each
                // RecyclerView keeps its own adapter reference.
                mDollAdpOher = new RecyclerAdapter<OrderDetailsInfo.Data.Order.OrderDolls>(this, R.layout.nw, listImage) {
                    @Override
                    protected void convert(BaseViewHolder holder, OrderDetailsInfo.Data.Order.OrderDolls s) {
                        ImageUtil.loadImg((ImageView) holder.getView(R.id.yy), s.image);
                        if (holder.getAdapterPosition() == listImage.size() - 1) {
                            holder.setVisibleNotGone(R.id.dc, true);
                        } else {
                            holder.setVisibleNotGone(R.id.dc, false);
                        }
                        if (order != null && order.isBoxSubmission == 1) {
                            holder.setVisible(R.id.az0,false);
                        }else {
                            // The tag picks the most specific text. Both flags 0 gives 金豆、券不可用.
                            // Only isDiscount 0 gives 券不可用. Only isAbleUseBeans 0 gives 金豆不可用. An
                            // item with neither flag 0 shows no tag.
                            if (s.isDiscount == 0 && s.isAbleUseBeans == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "金豆、券不可用");
                            } else if (s.isDiscount == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "券不可用");
                            } else if (s.isAbleUseBeans == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "金豆不可用");
                            } else {
                                holder.setVisible(R.id.az0, false);
                            }
                        }



                        if (!TextUtils.isEmpty(s.preSaleDesc)) {
                            holder.setVisible(R.id.ba1, true);
                            holder.setText(R.id.ba1, "预售");
                        } else {
                            if (waitPay != waitPayType) {
                                if (s.prize_num > 0) {
                                    holder.setVisible(R.id.ba1, true);
                                    holder.setText(R.id.ba1, String.format("%d个盲盒", s.prize_num));
                                } else {
                                    holder.setVisible(R.id.ba1, false);
                                }

                            } else {
                                holder.setVisible(R.id.ba1, false);
                            }

                        }
                    }
                };
                rvDollOther.setAdapter(mDollAdpOher);
                but_rv_other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<MyShoppingCoartInf.Data.ShoppingCartGoods> list = new ArrayList();
                        // The dialog again gets the full restricted list; no source flag is set
                        // for this group.
                        for (int i = 0; i < lsitUnDiscount.size(); i++) {
                            OrderDetailsInfo.Data.Order.OrderDolls doll = lsitUnDiscount.get(i);
                            MyShoppingCoartInf.Data.ShoppingCartGoods shoppingCartGoods = new MyShoppingCoartInf.Data.ShoppingCartGoods();
                            shoppingCartGoods.goodsPic = doll.image;
                            shoppingCartGoods.goodsName = doll.boxName;
                            shoppingCartGoods.format = doll.format;
                            shoppingCartGoods.price = doll.price;
                            shoppingCartGoods.isAbleUseBeans = doll.isAbleUseBeans;
                            shoppingCartGoods.isDiscount = doll.isDiscount;
                            shoppingCartGoods.shoppingGoodsNum = doll.boxNum;
                            shoppingCartGoods.setPrize_num(doll.prize_num);
                            list.add(shoppingCartGoods);
                        }

                        ConfirmOrderMoreDialog confimrOrderMoreDialog = ConfirmOrderMoreDialog.newInstance(list, false);
                        confimrOrderMoreDialog.setWaitPay(waitPay);
                        confimrOrderMoreDialog.show(getSupportFragmentManager(), "confirmOrderMoreDialog");
                    }
                });
            } else {
                rvDollOther.setLayoutManager(new LinearLayoutManager(this));
                mDollAdp = new RecyclerAdapter<OrderDetailsInfo.Data.Order.OrderDolls>(this, R.layout.qi, lsitUnDiscount) {
                    @Override
                    protected void convert(BaseViewHolder holder, OrderDetailsInfo.Data.Order.OrderDolls doll) {
                        if (!TextUtils.isEmpty(doll.image)) {
                            holder.setImageUrl(R.id.a20, doll.image);
                        } else {
                            holder.setImageDrawable(R.id.a20, ContextCompat.getDrawable(CheckDollsActivity.this, R.drawable.app_launcher));
                        }

                        holder.setText(R.id.b36, doll.boxName);
                        holder.setText(R.id.b45, doll.format);
                        RMBTextView tv_product_price = holder.getView(R.id.b_w);
                        TextView cost_price = holder.getView(R.id.b9r);
                        if (!TextUtils.isEmpty(doll.price)) {
                            tv_product_price.setVisibility(View.VISIBLE);
                            tv_product_price.setCustomizeText(App.mContext.getString(R.string.mt, doll.price + ""));
                        } else {
                            tv_product_price.setVisibility(View.GONE);
                        }


                        if (doll.predictTime > 0) {
                            holder.setVisible(R.id.ahh, true);
                            holder.setText(R.id.ahh, String.format("[预售]%s陆续发货", FormatUtils.transformToDateMD2(doll.predictTime)));
                        } else {
                            if (TextUtils.isEmpty(doll.preSaleDesc)) {
                                holder.setVisible(R.id.ahh, false);
                            } else {
                                holder.setVisible(R.id.ahh, true);
                                holder.setText(R.id.ahh, String.format("[预售]%s", doll.preSaleDesc));

                            }
                        }

                        holder.setText(R.id.b1f, String.format("x%d", doll.boxNum));
                        if (order != null && order.isBoxSubmission == 1) {
                            holder.setVisible(R.id.az0,false);
                        }else {
                            if (doll.isDiscount == 0 && doll.isAbleUseBeans == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "金豆、券不可用");
                            } else if (doll.isDiscount == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "券不可用");
                            } else if (doll.isAbleUseBeans == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "金豆不可用");
                            } else {
                                holder.setVisible(R.id.az0, false);
                            }
                        }


                        if (waitPay != waitPayType) {
                            if (doll.prize_num > 0) {
                                holder.setVisible(R.id.ba1, true);
                                holder.setText(R.id.ba1, String.format("%d个盲盒", doll.prize_num));
                            } else {
                                holder.setVisible(R.id.ba1, false);
                            }

                        } else {
                            holder.setVisible(R.id.ba1, false);
                        }
                        // Like the first group, this reads order.isNewOrder without a null check,
                        // which holds because setupDollList only runs after order is assigned.
                        if (order.isNewOrder == 1) {
                            if (doll.originalPrice <= doll.buyRmb) {
                                cost_price.setVisibility(View.GONE);
                                tv_product_price.setCustomizeText(String.format("%s", getString(R.string.mt, doll.buyRmb + "")));
                            } else {
                                cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                cost_price.setVisibility(View.VISIBLE);
                                cost_price.setText(String.format("原价%s", getString(R.string.mt, doll.originalPrice + "")));
                                tv_product_price.setCustomizeText(String.format("折后价%s", getString(R.string.mt, doll.buyRmb + "")));
                            }
                        }
                    }
                };
                rvDollOther.setAdapter(mDollAdp);
            }
        } else {
            cons_box_other.setVisibility(View.GONE);
        }

        // Both inner lists stop nested scrolling so they move with the outer page instead of
        // scrolling on their own.
        rvDoll.setNestedScrollingEnabled(false);
        rvDollOther.setNestedScrollingEnabled(false);
    }


    /**
     * Launches detail mode. waitPay is not set, so it defaults to 0, and isFinal only matters when
     * original is 7 or 10.
     */
    public static void start(Context context, int original, String submitId, String goods_type, String orderId, boolean isFinal) {
        Intent intent = new Intent(context, CheckDollsActivity.class);
        intent.putExtra("original", original);
        intent.putExtra("submitId", submitId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goods_type", goods_type);
        intent.putExtra("isFinal", isFinal);

        context.startActivity(intent);
    }

    /**
     * Launches wait-pay mode. Only waitPay and orderId are passed, so submitId and goods_type stay
     * null and original stays 0.
     */
    public static void start(Context context, int waitPay, String orderId) {
        Intent intent = new Intent(context, CheckDollsActivity.class);
        intent.putExtra("waitPay", waitPay);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    @Override
    public void handleSetAddress(OrderEntity orderEntity) {

    }

    @Override
    public void hideLoadView() {
        dismissLoadingProgress();
    }

    @Override
    public void showAddrInfo(List<UserDollsEntity.Dolls> list) {

    }

    private OrderWaitPayInfo.DataBean waitPayBean;

    /**
     * Fills the wait-pay layout in a fixed order. First it resolves the order status and
     * countdown, then copies the delivery data into the select and new fields, builds the two item
     * lists, fills the price summary, and finally reworks the view for a presale deposit or final
     * payment when one is attached.
     */
    private void updateViewWaitPay(final OrderWaitPayInfo.DataBean data, Date serverTime) {
        address_layout.setVisibility(View.GONE);
        view_line1.setVisibility(View.GONE);
        sa_layout.setBackgroundResource(R.drawable.pb);

        if (data != null) {
            viewBg.setImageResource(R.drawable.apm);
            info = data.getWaitPayOrderInfo();
            tvRealName.setText(info.getToname());
            tvPhoneNumber.setText(info.getPhone());
            // The countdown is in seconds and is only used while status is 1.
            long countDown = info.getCountdown();
            // A server cancel reason overrides every status branch below and marks the order
            // closed.
            if (!TextUtils.isEmpty(info.getCancelDesc())) {
                orderTimeOut("取消原因：" + info.getCancelDesc());
                tv_title.setText("已关闭");
                viewBg.setImageResource(R.drawable.apn);
            } else if (countDown > 0 && info.getStatus() == 1) { //剩余时间,单位秒
                //待支付的倒计时
                format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                // Cancels a timer left over from a previous load, for example after the reload
                // triggered by event 2022.
                if (countdowntimer != null) {
                    countdowntimer.cancel();
                }
                countdowntimer = new CountDownTimer(countDown * 1000L, 1000) {
                    public void onTick(long millisUntilFinished) {
                        String time = format.format(millisUntilFinished);
                        tv_countdown.setText(getString(R.string.ur, time));

                    }

                    // When time runs out, orders with a deposit show the unpaid-deposit reason and
                    // hide the payment choice. Other orders only show the timeout reason.
                    public void onFinish() {
                        countdowntimer.cancel();
                        if (data.getDepositGoodsOrder() != null) {
                            orderTimeOut("取消原因：未按时支付定金，订单已取消");
                            tv_title.setText("已关闭");
                            ll_wx_or_alipay.setVisibility(View.GONE);
                        } else {
                            orderTimeOut("取消原因：超时未支付");
                        }
                        ToastUtil.showToast(CheckDollsActivity.this, "待支付订单超时");
                    }
                }.start();


            } else if (info.getStatus() == 2) {
                if (data.getDepositGoodsOrder() != null) {
                    orderTimeOut("取消原因：未按时支付定金，订单已取消");
                } else {
                    orderTimeOut("取消原因：超时未支付");
                }
                tv_title.setText("已关闭");
                viewBg.setImageResource(R.drawable.apn);
                ll_wx_or_alipay.setVisibility(View.GONE);
            } else if (info.getStatus() == 3) {
                orderTimeOut("已支付");
                ll_wx_or_alipay.setVisibility(View.GONE);
            } else if (info.getStatus() == 4) {
                orderTimeOut("取消原因：用户主动取消");
                tv_title.setText("已关闭");
                viewBg.setImageResource(R.drawable.apn);
                ll_wx_or_alipay.setVisibility(View.GONE);
            }
            // An address bean is built only so APPUtils.getAddress can format the order's
            // province, city, area, town and street into one line.
            AddressEntity.DataBean.AddrsBean addrsBean = new AddressEntity.DataBean.AddrsBean();
            addrsBean.setAddr(info.getAddr());
            addrsBean.setProvince(info.getProvince());
            addrsBean.setCity(info.getCity());
            addrsBean.setArea(info.getArea());
            addrsBean.setTown(info.getTown());
            tvReceiveAddr.setText(APPUtils.getAddress(addrsBean));
            if (!TextUtils.isEmpty(info.logisticsLimit)) {
                tvLogisticsLimit.setVisibility(View.VISIBLE);
                tvLogisticsLimit.setText(info.logisticsLimit);
            } else {
                tvLogisticsLimit.setVisibility(View.GONE);
            }

            // The delivery data is copied here because the deposit ordering calls and the success
            // screen read these fields rather than info.
            selectProvince = info.getProvince();
            selectCity = info.getCity();
            selectDistrict = info.getArea();
            selectTown = info.getTown();
            newToName = info.getToname();
            newAddr = info.getAddr();
            newPhone = info.getPhone();
            goodsType = "0";
            // A null or empty discount list hides the whole coupon-and-bean section.
            if (data.getGoodsDiscountList() != null && !data.getGoodsDiscountList().isEmpty()) {
                cons_doll.setVisibility(View.VISIBLE);
                // With more than three items only four thumbnails are shown, and both but_rv_doll
                // and iv_full open the full-list dialog.
                if (data.getGoodsDiscountList().size() > 3) {
                    iv_full.setVisibility(View.VISIBLE);
                    rvDoll.setLayoutManager(new GridLayoutManager(this, 4));
                    final List<OrderWaitPayInfo.DataBean.GoodsDiscountListBean> listImage = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        listImage.add(data.getGoodsDiscountList().get(i));
                    }
                    mDollAdpOherGoodsDiscountListBean = new RecyclerAdapter<OrderWaitPayInfo.DataBean.GoodsDiscountListBean>(this, R.layout.nw, listImage) {
                        @Override
                        protected void convert(BaseViewHolder holder, OrderWaitPayInfo.DataBean.GoodsDiscountListBean s) {
                            ImageUtil.loadImg((ImageView) holder.getView(R.id.yy), s.getTitlePic());
                            ImageView iv = holder.getView(R.id.dc);
                            if (holder.getAdapterPosition() == listImage.size() - 1) {
                                iv.setVisibility(View.VISIBLE);
                            } else {
                                iv.setVisibility(View.INVISIBLE);
                            }
                        }
                    };
                    rvDoll.setAdapter(mDollAdpOherGoodsDiscountListBean);
                    but_rv_doll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<MyShoppingCoartInf.Data.ShoppingCartGoods> list = new ArrayList();
                            // The dialog reads data.getGoodsDiscountList() at click time, so it
                            // lists every item, not just the four previews.
                            for (int i = 0; i < data.getGoodsDiscountList().size(); i++) {
                                OrderWaitPayInfo.DataBean.GoodsDiscountListBean goodsListBean = data.getGoodsDiscountList().get(i);
                                MyShoppingCoartInf.Data.ShoppingCartGoods shoppingCartGoods = new MyShoppingCoartInf.Data.ShoppingCartGoods();
                                shoppingCartGoods.goodsPic = goodsListBean.getTitlePic();
                                shoppingCartGoods.goodsName = goodsListBean.getGoodsName();
                                shoppingCartGoods.format = goodsListBean.getFormat();
                                shoppingCartGoods.price = goodsListBean.getPrice();
                                shoppingCartGoods.shoppingGoodsNum = goodsListBean.getGoodsNum();
                                shoppingCartGoods.isAbleUseBeans = goodsListBean.isAbleUseBeans;
                                shoppingCartGoods.isDiscount = goodsListBean.isDiscount;
                                shoppingCartGoods.setPrize_num(goodsListBean.prize_num);
                                list.add(shoppingCartGoods);
                            }

                            ConfirmOrderMoreDialog confimrOrderMoreDialog = ConfirmOrderMoreDialog.newInstance(list, true);
                            confimrOrderMoreDialog.setWaitPay(waitPay);
                            // order is null in wait-pay mode, so no source flag is set from this
                            // screen.
                            if (order != null) {
                                confimrOrderMoreDialog.setSrc(order.isBoxSubmission == 1 ? 1 : 0);
                            }
                            confimrOrderMoreDialog.show(getSupportFragmentManager(), "confirmOrderMoreDialog");
                        }
                    });

                    iv_full.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            but_rv_doll.performClick();
                        }
                    });
                } else {
                    iv_full.setVisibility(View.GONE);
                    rvDoll.setLayoutManager(new LinearLayoutManager(this));
                    // Short lists show full rows. Missing images here use drawable aq8, while the
                    // restricted list uses the launcher icon.
                    rvDoll.setAdapter(new RecyclerAdapter<OrderWaitPayInfo.DataBean.GoodsDiscountListBean>(this, R.layout.qi, data.getGoodsDiscountList()) {
                        @Override
                        protected void convert(BaseViewHolder holder, OrderWaitPayInfo.DataBean.GoodsDiscountListBean item) {
                            if (!TextUtils.isEmpty(item.getTitlePic())) {
                                holder.setImageUrl(R.id.a20, item.getTitlePic());
                            } else {
                                holder.setImageDrawable(R.id.a20, ContextCompat.getDrawable(CheckDollsActivity.this, R.drawable.aq8));
                            }

                            holder.setText(R.id.b36, item.getGoodsName());
                            holder.setText(R.id.b45, item.getFormat());
                            RMBTextView tv_product_price = holder.getView(R.id.b_w);
                            if (!TextUtils.isEmpty(item.getPrice())) {
                                tv_product_price.setVisibility(View.VISIBLE);
                                tv_product_price.setCustomizeText(App.mContext.getString(R.string.mt, item.getPrice()));
                            } else {
                                tv_product_price.setVisibility(View.GONE);
                            }
                            // A quantity of 0 or less hides the 'x' count instead of showing x0.
                            if (item.getGoodsNum() <= 0) {
                                holder.setVisible(R.id.b1f, false);
                            } else {
                                holder.setVisible(R.id.b1f, true);
                                holder.setText(R.id.b1f, String.format("x%d", item.getGoodsNum()));
                            }
                            if (!TextUtils.isEmpty(item.getPreSaleDesc())) {
                                holder.setVisible(R.id.ahh, true);
                                holder.setText(R.id.ahh, item.getPreSaleDesc());
                            } else {
                                holder.setVisible(R.id.ahh, false);
                            }
                        }
                    });
                }
            } else {
                cons_doll.setVisibility(View.GONE);
            }

            if (data.getGoodsList() != null && !data.getGoodsList().isEmpty()) {
                cons_box_other.setVisibility(View.VISIBLE);
                // The restricted wait-pay list follows the same preview rule, with iv_full2
                // forwarding to but_rv_other.
                if (data.getGoodsList().size() > 3) {
                    iv_full2.setVisibility(View.VISIBLE);
                    rvDollOther.setLayoutManager(new GridLayoutManager(this, 4));
                    final List<OrderWaitPayInfo.DataBean.GoodsListBean> listImage = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        listImage.add(data.getGoodsList().get(i));
                    }
                    mDollAdpOherString = new RecyclerAdapter<OrderWaitPayInfo.DataBean.GoodsListBean>(this, R.layout.nw, listImage) {
                        @Override
                        protected void convert(BaseViewHolder holder, OrderWaitPayInfo.DataBean.GoodsListBean s) {
                            ImageUtil.loadImg((ImageView) holder.getView(R.id.yy), s.getTitlePic());
                            ImageView iv = holder.getView(R.id.dc);
                            if (holder.getAdapterPosition() == listImage.size() - 1) {
                                iv.setVisibility(View.VISIBLE);
                            } else {
                                iv.setVisibility(View.INVISIBLE);
                            }
                            // The grid preview always shows the coupon/bean tag, while the linear
                            // rows below skip it for box-submission orders.
                            if (s.isDiscount == 0 && s.isAbleUseBeans == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "金豆、券不可用");
                            } else if (s.isDiscount == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "券不可用");
                            } else if (s.isAbleUseBeans == 0) {
                                holder.setVisible(R.id.az0, true);
                                holder.setText(R.id.az0, "金豆不可用");
                            } else {
                                holder.setVisible(R.id.az0, false);
                            }
                        }
                    };
                    rvDollOther.setAdapter(mDollAdpOherString);
                    but_rv_other.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<MyShoppingCoartInf.Data.ShoppingCartGoods> list = new ArrayList();
                            for (int i = 0; i < data.getGoodsList().size(); i++) {
                                OrderWaitPayInfo.DataBean.GoodsListBean good = data.getGoodsList().get(i);
                                MyShoppingCoartInf.Data.ShoppingCartGoods shoppingCartGoods = new MyShoppingCoartInf.Data.ShoppingCartGoods();
                                shoppingCartGoods.goodsPic = good.getTitlePic();
                                shoppingCartGoods.goodsName = good.getGoodsName();
                                shoppingCartGoods.format = good.getFormat();
                                shoppingCartGoods.price = good.getPrice();
                                shoppingCartGoods.isAbleUseBeans = good.isAbleUseBeans;
                                shoppingCartGoods.isDiscount = good.isDiscount;
                                shoppingCartGoods.shoppingGoodsNum = good.getGoodsNum();
                                shoppingCartGoods.setPrize_num(good.getPrize_num());
                                list.add(shoppingCartGoods);
                            }

                            ConfirmOrderMoreDialog confimrOrderMoreDialog = ConfirmOrderMoreDialog.newInstance(list, false);
                            confimrOrderMoreDialog.setWaitPay(waitPay);
                            confimrOrderMoreDialog.show(getSupportFragmentManager(), "confirmOrderMoreDialog");
                        }
                    });
                    iv_full2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            but_rv_other.performClick();
                        }
                    });
                } else {
                    iv_full2.setVisibility(View.GONE);
                    rvDollOther.setLayoutManager(new LinearLayoutManager(this));
                    rvDollOther.setAdapter(new RecyclerAdapter<OrderWaitPayInfo.DataBean.GoodsListBean>(this, R.layout.qi, data.getGoodsList()) {
                        @Override
                        protected void convert(BaseViewHolder holder, OrderWaitPayInfo.DataBean.GoodsListBean item) {
                            if (!TextUtils.isEmpty(item.getTitlePic())) {
                                holder.setImageUrl(R.id.a20, item.getTitlePic());
                            } else {
                                holder.setImageDrawable(R.id.a20, ContextCompat.getDrawable(CheckDollsActivity.this, R.drawable.app_launcher));
                            }

                            holder.setText(R.id.b36, item.getGoodsName());
                            holder.setText(R.id.b45, item.getFormat());
                            RMBTextView tv_product_price = holder.getView(R.id.b_w);
                            TextView cost_price = holder.getView(R.id.b9r);
                            if (!TextUtils.isEmpty(item.getPrice())) {
                                tv_product_price.setVisibility(View.VISIBLE);
                                tv_product_price.setCustomizeText(App.mContext.getString(R.string.mt, item.getPrice()));
                            } else {
                                tv_product_price.setVisibility(View.GONE);
                            }
                            // The struck-through original price is filled with a fixed --.00
                            // placeholder here; its visibility is left as the layout set it.
                            cost_price.setText(getString(R.string.mt, "--.00"));
                            cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            if (item.getGoodsNum() <= 0) {
                                holder.setVisible(R.id.b1f, false);
                            } else {
                                holder.setVisible(R.id.b1f, true);
                                holder.setText(R.id.b1f, String.format("x%d", item.getGoodsNum()));
                            }

                            if (!TextUtils.isEmpty(item.getPreSaleDesc())) {
                                holder.setVisible(R.id.ahh, true);
                                holder.setText(R.id.ahh, item.getPreSaleDesc());
                            } else {
                                holder.setVisible(R.id.ahh, false);
                            }
                            if (order != null && order.isBoxSubmission == 1) {
                                holder.setVisible(R.id.az0,false);
                            }else {
                                if (item.isDiscount == 0 && item.isAbleUseBeans == 0) {
                                    holder.setVisible(R.id.az0, true);
                                    holder.setText(R.id.az0, "金豆、券不可用");
                                } else if (item.isDiscount == 0) {
                                    holder.setVisible(R.id.az0, true);
                                    holder.setText(R.id.az0, "券不可用");
                                } else if (item.isAbleUseBeans == 0) {
                                    holder.setVisible(R.id.az0, true);
                                    holder.setText(R.id.az0, "金豆不可用");
                                } else {
                                    holder.setVisible(R.id.az0, false);
                                }
                            }
                        }
                    });
                }
            } else {
                cons_box_other.setVisibility(View.GONE);
            }
            rvDoll.setNestedScrollingEnabled(false);
            rvDollOther.setNestedScrollingEnabled(false);
            //条目

            ll_discount.setVisibility(View.VISIBLE);
            // The price summary reads the header: the original price and postage shown to two
            // decimals.
            tv_product_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", info.getOriginalPrice())));
            tv_fare_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", info.getPostage())));
            // A non-zero first-order discount is shown in place of the coupon amount; otherwise
            // couponPrice is shown.
            if (info.getFirstDiscount() != 0) {
                tv_coupon_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", info.getFirstDiscount())));
            } else {
                tv_coupon_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", info.getCouponPrice())));
            }
            // Beans are shown as money at 100 beans per unit. For example, 2500 beans shows 25.00.
            tv_bean_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", info.getBeans() / 100f)));
            ll_produce_info.setVisibility(View.GONE);
            //实际付款
            ll_pay_info.setVisibility(View.VISIBLE);
            //订单编号
            tv_pay_no.setText(info.getOrderId());
            //创建时间
            tv_info_pay_time.setText(FormatUtils.transformToDateY_M_D_H_M_S(info.getCreateTime() * 1000L));
            //合计
            double a = Double.parseDouble(info.getTotalFee()) + info.getPostage();
            tv_total_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", a)));
            //实际付款
            tv_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", a)));

            // The address link needs the title to still read 待付款, meaning no status branch closed
            // the order, and the order id to be absent from the stored list of changed orders.
            if (TextUtils.equals(tv_title.getText(), "待付款")) {
                if (!findModifyUpdateOrder(data.getWaitPayOrderInfo().getOrderId())) {
                    tv_update_address.setVisibility(View.VISIBLE);
                } else {
                    tv_update_address.setVisibility(View.GONE);
                }
            } else {
                tv_update_address.setVisibility(View.GONE);
            }

            // This runs after the status branches and sets the payment-choice row again, so the
            // isHuaweiUnon flag decides its final visibility here.
            if (APPUtils.isHuaweiUnon) {
                ll_wx_or_alipay.setVisibility(View.GONE);

            } else {
                ll_wx_or_alipay.setVisibility(View.VISIBLE);
            }

            // A deposit order changes the layout by type: 1 is the deposit still due, 2 is the
            // final payment, 3 is the final payment already made.
            if (data.getDepositGoodsOrder() != null) {
                cons_ding.setVisibility(View.VISIBLE);
                OrderWaitPayInfo.DataBean.DepositGoodsOrder depositGoodsOrder = data.getDepositGoodsOrder();
                // The deposit and final amounts are shown with FormatUtils.getTwoDecimal. The time
                // range shows the final-payment window converted from seconds to milliseconds.
                tv_ding_price.setCustomizeText(FormatUtils.getTwoDecimal(depositGoodsOrder.getDeposit()));
                tv_wei_price.setCustomizeText(FormatUtils.getTwoDecimal(depositGoodsOrder.getFinalPay()));
                tv_4.setText(String.format("%s-%s", FormatUtils.transformToDateYMDHMSSlash(depositGoodsOrder.getPayStartTime() * 1000L),
                        FormatUtils.transformToDateYMDHMSSlash(depositGoodsOrder.getPayEndTime() * 1000L)));
                tv_pay_deposit.setVisibility(View.GONE);
                // While the deposit is due, coupons and beans are shown as unusable and the
                // discount rows are hidden. getMyBean only refreshes the balance text.
                if (depositGoodsOrder.getType() == 1) {
                    //预售定金
                    tv_text4.setText("待付定金 ");
                    tv_1.setText("定金待支付");
                    // The amount due is the deposit alone, replacing the total computed above.
                    tv_price.setCustomizeText(FormatUtils.getTwoDecimal(depositGoodsOrder.getDeposit()));
                    cons_ding.setVisibility(View.GONE);
                    //不可使用券和金豆
                    cons_coupon_bean.setVisibility(View.VISIBLE);
                    notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext,R.color.di));
                    notusingcoupons.setText(String.format("不可使用优惠券"));
                    notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    checkbox_normal_gold.setVisibility(View.GONE);
                    goldbeans_money.setText("不可使用金豆");
                    goldbeans_money.setTextColor(ContextCompat.getColor(App.mContext,R.color.di));
                    ll_discount.setVisibility(View.GONE);
                    tv_bean_tip.setVisibility(View.GONE);
                    getMyBean();

                } else if (depositGoodsOrder.getType() == 2) {
                    //尾款
                    tv_text4.setText("待付尾款 ");
                    tv_pay.setText("去付尾款");
                    tv_3.setText("尾款未支付");
                    tv_price.setCustomizeText(FormatUtils.getTwoDecimal(depositGoodsOrder.getFinalPay()));
                    tv_pay_deposit.setVisibility(View.VISIBLE);
                    tv_pay_deposit.setText(String.format("（已付%s定金）", FormatUtils.getTwoDecimal(depositGoodsOrder.getDeposit())));
                    cons_waitpay.setVisibility(View.VISIBLE);
                    cons_pay.setVisibility(View.VISIBLE);
                    cons_coupon_bean.setVisibility(View.VISIBLE);
                    state_content.setVisibility(View.GONE);
                    cons_fix.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    tv_ding_tip.setVisibility(View.VISIBLE);
                    ll_pay_no_time.setPadding(0, 0, 0, App.dip2px(45));
                    ll_status.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);

                    // The goods price is the sum of the two parts. For example, a final payment of
                    // 150 with a deposit of 50 shows 200.00.
                    tv_product_price.setCustomizeText(FormatUtils.getTwoDecimal(depositGoodsOrder.getFinalPay()+depositGoodsOrder.getDeposit()));

                    tv_total_price.setCustomizeText(FormatUtils.getTwoDecimal(depositGoodsOrder.getFinalPay()+depositGoodsOrder.getPostage()));


                    // Coupon lookup needs one item. The first discount-list entry is copied field
                    // by field (id, quantity, flags); otherwise the first restricted entry is used
                    // as is. One of the lists must be non-empty.
                    OrderWaitPayInfo.DataBean.GoodsListBean goodsListBean = null;
                    goodsListBean = new OrderWaitPayInfo.DataBean.GoodsListBean();
                    if (!waitPayBean.getGoodsDiscountList().isEmpty()) {
                        OrderWaitPayInfo.DataBean.GoodsDiscountListBean goodsListBean1 = waitPayBean.getGoodsDiscountList().get(0);
                        goodsListBean.setGoodsId(goodsListBean1.getGoodsId());
                        goodsListBean.setGoodsNum(goodsListBean1.getGoodsNum());
                        goodsListBean.isDiscount = goodsListBean1.isDiscount;
                        goodsListBean.isAbleUseBeans = goodsListBean1.isAbleUseBeans;

                    } else {
                        goodsListBean = waitPayBean.getGoodsList().get(0);
                    }

                    // The request is asynchronous. handleBean runs from its callback once the
                    // balance, ratio and coupons arrive.
                    getCouponList(waitPayBean.getDepositGoodsOrder(), goodsListBean);

                    // Any change of the bean checkbox recomputes the totals with the current
                    // tagInfo. handleBean zeroes beanUse when the box is unchecked.
                    checkbox_normal_gold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (waitPayBean != null && waitPayBean.getDepositGoodsOrder() != null) {
                                LogUtil.i("选择金豆");
                                double finalPrice = depositGoodsOrder.getFinalPay() + depositGoodsOrder.getDeposit();
                                double deposit = depositGoodsOrder.getDeposit();
                                double postPrice = depositGoodsOrder.getPostage();
                                handleBean(finalPrice, deposit, postPrice, tagInfo);
                            }

                        }
                    });
                    // Before the window opens, the countdown runs to the window start with prefix
                    // R.string.ut and the pay button is disabled and relabelled. Inside the window
                    // it runs to the window end with prefix R.string.us.
                    String str = getString(R.string.us);
                    long endTime;
                    if (depositGoodsOrder.getPayStartTime() * 1000L > serverTime.getTime()) {
                        //未到尾款支付时间
                        str = getString(R.string.ut);
                        endTime = depositGoodsOrder.getPayStartTime() * 1000L;
                        tv_pay.setText("未到尾款支付时间");
                        tv_pay.setEnabled(false);
                        tv_pay.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(12));
                    } else {
                        //处于尾款支付时间
                        endTime = depositGoodsOrder.getPayEndTime() * 1000L;
                    }

                    String finalStr = str;
                    // Both end times and the server time are in milliseconds. A result of zero or
                    // less means the chosen end has already passed.
                    long oueLookTime = endTime - serverTime.getTime();
                    if(oueLookTime>0){
                        if (countdowntimer != null) {
                            countdowntimer.cancel();
                        }
                        countdowntimer = new CountDownTimer(oueLookTime, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining time into whole days, hours, minutes and
                                // seconds. For example, 90,061,000 ms is 90,061 s, which gives 1
                                // day, 1 hour, 1 minute and 1 second, shown as 01天01时01分01秒 after
                                // the prefix.
                                long day = millisUntilFinished / 1000L / (60L * 60L * 24L);
                                long hour = (millisUntilFinished / 1000L - day * 60L * 60L * 24L) / (60L * 60L);
                                long minute = (millisUntilFinished / 1000L - day * 60L * 60L * 24L - hour * 60L * 60L) / 60L;
                                long second = ((millisUntilFinished / 1000L - day * 60L * 60L * 24L - hour * 60L * 60L) % 60L) % 60L;
                                tv_countdown.setText(String.format("%s%02d天%02d时%02d分%02d秒", finalStr, day, hour, minute, second));
                            }

                            @Override
                            public void onFinish() {
                                // Closing the order hides the pay bar, the deposit tip and the
                                // payment choice, and retitles the page 已关闭.
                                countdowntimer.cancel();
                                orderTimeOut("取消原因：未按时支付尾款，订单已取消");
                                ToastUtil.showToast(CheckDollsActivity.this, "待支付订单超时");
                                tv_ding_tip.setVisibility(View.GONE);
                                tv_title.setText("已关闭");
                                ll_wx_or_alipay.setVisibility(View.GONE);
                            }
                        }.start();
                    }else {
                        // With no time left, the server's cancel reason is preferred over the
                        // default unpaid-final-payment message, and the coupon section is hidden
                        // as well.
                        if (!TextUtils.isEmpty(info.getCancelDesc())) {
                            orderTimeOut("取消原因：" + info.getCancelDesc());
                        } else {
                            orderTimeOut("取消原因：未按时支付尾款，订单已取消");
                        }
                        tv_ding_tip.setVisibility(View.GONE);
                        tv_title.setText("已关闭");
                        ll_wx_or_alipay.setVisibility(View.GONE);
                        cons_coupon_bean.setVisibility(View.GONE);
                    }

                } else if (depositGoodsOrder.getType() == 3) {
                    //尾款已支付
                    tv_3.setText("尾款已支付");
                }
            }
        }

    }

    /**
     * Only refreshes the bean balance line, here in deposit mode; it does not touch beanUse or
     * myBean.
     */
    private void getMyBean() {
        App.retrofit.create(DollService.class).getBean(App.myAccount.data.sid)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<CouponEntity> entity, int position) {
                        if (entity != null) {
                            if (entity.code == 200) {
                                String str = String.format("金豆 共%d，满1000可用", entity.data.getBeans());
                                // The word 金豆 inside the text is styled with colour #0E0F12 at
                                // size 14.
                                FormatUtils.formatTextViewStyle(goldbeans, str, "#0E0F12", 14, new String[]{"金豆"});

                            } else {
                                ToastUtil.showToast(CheckDollsActivity.this, entity.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * Switches from the pay layout to the status layout with the given reason. It also stops any
     * running countdown, which the timer's onFinish relies on too.
     */
    private void orderTimeOut(String desc) {
        cons_waitpay.setVisibility(View.GONE);
        state_content.setVisibility(View.GONE);
        cons_fix.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        ll_status.setVisibility(View.VISIBLE);
        tvCurState.setText(desc);
        if (countdowntimer != null) {
            countdowntimer.cancel();
        }

    }

    /**
     * The share of the price that beans may cover. It starts at 0.5, and getCouponList only
     * replaces it with server values strictly between 0 and 0.5.
     */
    double mallBeansPercentage=0.5;
    /**
     * Loads the bean balance, the ratio cap and the coupons usable for one item, then computes the
     * balance totals. conditionCouponList is cleared and refilled here.
     */
    private void getCouponList(OrderWaitPayInfo.DataBean.DepositGoodsOrder depositGoodsOrder, OrderWaitPayInfo.DataBean.GoodsListBean goodsListBean) {
        showLoadingProgress();
        App.retrofit.create(DollService.class).getCouponNouseList(App.myAccount.data.sid, "buy",
                goodsListBean.getGoodsId())
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<CouponEntity> entity, int position) {
                        dismissLoadingProgress();
                        if (entity != null) {
                            if (entity.code == 200 && entity.data != null) {
                                myBean = entity.data.getBeans();
                                // For example, a server ratio of 0.3 is taken, while 0.6 or 0
                                // leaves the current ratio unchanged.
                                if(entity.data.getMallBeansPercentage()<0.5&&entity.data.getMallBeansPercentage()>0){
                                    mallBeansPercentage  = entity.data.getMallBeansPercentage();
                                }
                                String str = String.format("金豆 共%d，满1000可用", entity.data.getBeans());
                                FormatUtils.formatTextViewStyle(goldbeans, str, "#0E0F12", 14, new String[]{"金豆"});
                                // Coupons are only looked up for discountable goods. Otherwise
                                // tagInfo keeps its previous value and handleBean still runs
                                // below.
                                if (goodsListBean.isDiscount != 0) {
                                    StringBuffer sb = new StringBuffer();
                                    double finalPrice = depositGoodsOrder.getFinalPay() + depositGoodsOrder.getDeposit();
                                    // Coupon end times are compared in seconds, so the device
                                    // clock is divided down to seconds.
                                    long currentTime = System.currentTimeMillis() / 1000;
                                    conditionCouponList.clear();
                                    for (int i = 0; i < entity.data.getCouponList().size(); i++) {
                                        CouponEntity.CouponsInfo couponsInfo = entity.data.getCouponList().get(i);
                                        // A coupon qualifies when the goods total (final plus
                                        // deposit) reaches its condition and it has not expired. A
                                        // general coupon (goodsId 0) is added and the scan goes
                                        // on. A coupon for this exact goods id is added and stops
                                        // the scan, so later coupons are neither considered nor
                                        // logged. For example, with a total of 200, a coupon with
                                        // condition "199" qualifies and one with "300" does not.
                                        if (finalPrice >= Double.parseDouble(couponsInfo.getCondition()) && couponsInfo.getEndTime() > currentTime
                                                && couponsInfo.getGoodsId() == 0) {
                                            conditionCouponList.add(couponsInfo);
                                        } else if (finalPrice >= Double.parseDouble(couponsInfo.getCondition()) && couponsInfo.getEndTime() > currentTime
                                                && couponsInfo.getGoodsId() != 0) {
                                            if (TextUtils.equals(goodsListBean.getGoodsId(),
                                                    String.valueOf(couponsInfo.getGoodsId()))) {
                                                conditionCouponList.add(couponsInfo);
                                                break;
                                            }
                                        }

                                        // Every coupon visited is logged, whether it qualified or
                                        // not.
                                        sb.append("使用时间：");
                                        sb.append(FormatUtils.transformToDateY_M_D_H_M_S(couponsInfo.getCreateTime() * 1000L));
                                        sb.append("--");
                                        sb.append(FormatUtils.transformToDateY_M_D_H_M_S(couponsInfo.getEndTime() * 1000L));
                                        sb.append("-条件：");
                                        sb.append(couponsInfo.getCondition());
                                        sb.append("-额度：");
                                        sb.append(couponsInfo.getExtra());
                                        sb.append("\n");
                                    }
                                    LogUtil.i(sb.toString());

                                    // The first qualifying coupon is pre-selected. With none,
                                    // tagInfo keeps its earlier value, which is null on first
                                    // load.
                                    if (!conditionCouponList.isEmpty()) {
                                        tagInfo = conditionCouponList.get(0);
                                    }

                                }
                                // The totals are recomputed even when the request found no usable
                                // coupon.
                                double finalPrice = depositGoodsOrder.getFinalPay() + depositGoodsOrder.getDeposit();
                                double deposit = depositGoodsOrder.getDeposit();
                                double postPrice = depositGoodsOrder.getPostage();
                                handleBean(finalPrice, deposit, postPrice, tagInfo);
                            } else {
                                ToastUtil.showToast(CheckDollsActivity.this, entity.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * 计算优惠券与金豆抵扣后的价格
     *
     * @param finalPrice 商品总金额（尾款加定金）
     * @param deposit    已付定金
     * @param postPrice  邮费
     * @param tagInfo    选中的优惠券，可为空
     */
    private void handleBean(double finalPrice, double deposit, double postPrice, CouponEntity.CouponsInfo tagInfo) {
        double extra;
        if (tagInfo != null) {
            //选择优惠券，使用优惠券情况下使用金豆
            notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext,R.color.di));
            notusingcoupons.setText(String.format("优惠%s元", tagInfo.getExtra()));
            notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.aho,0);
            extra = Double.parseDouble(tagInfo.getExtra());
            // Beans can cover mallBeansPercentage of the price after the coupon, and they are
            // counted in blocks of 1000 beans per 10 units. For example, a total of 200 with a
            // coupon of 20 at 0.5 gives 90, so 9 blocks and 9000 beans. A balance of 4500 caps
            // this at 4000.
            double num = (finalPrice - extra) *mallBeansPercentage;
            beanUse = 0;
            //整除（向下取整）
            if (num >= 10) {
                int i = (int) (num / 10);
                // A balance under 1000 leaves beanUse at 0, whatever the price allows.
                if (myBean >= 1000) {
                    beanUse = i * 1000;
                }

                if (myBean >= 1000 && beanUse > myBean) {
                    beanUse = (myBean / 1000) * 1000;
                }

            }
            LogUtil.i(String.format("订单详情：使用优惠券下使用金豆情况，总金额：%s,优惠券：%s,使用金豆：%s,金豆比例：%s",extra,finalPrice,beanUse,mallBeansPercentage),true);

        } else {
            //未选择优惠券
            if(index!=-2){
                notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext,R.color.di));
                notusingcoupons.setText(String.format("无可用优惠券"));
                notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }

            // Without a coupon the whole goods total is used. For example, 200 at 0.5 gives 100,
            // so 10 blocks and 10000 beans, capped by the balance the same way.
            double num2 = finalPrice *mallBeansPercentage;
            beanUse = 0;
            if (num2 >= 10) {
                int i = (int) (num2 / 10);
                if (myBean >= 1000) {
                    beanUse = i * 1000;
                }

                if (myBean >= 1000 && beanUse > myBean) {
                    beanUse = (myBean / 1000) * 1000;
                }

            }
            LogUtil.i(String.format("订单详情：没有优惠券使用金豆情况，总金额：%s,使用金豆：%s,金豆比例：%s",finalPrice,beanUse,mallBeansPercentage),true);
            extra = 0;
        }
        // The offered count is shown before the checkbox test, so the user sees what checking it
        // would deduct.
        goldbeans_money.setText(String.valueOf(beanUse));
        if (beanUse > 0) {
            checkbox_normal_gold.setVisibility(View.VISIBLE);
            goldbeans_money.setTextColor(Color.parseColor("#FF6198"));
        } else {
            checkbox_normal_gold.setVisibility(View.GONE);
            goldbeans_money.setVisibility(View.GONE);
        }
        // An unchecked box sends no beans, and none are subtracted below, although the offer stays
        // displayed.
        if (!checkbox_normal_gold.isChecked()) {
            beanUse = 0;
        }

        // Bean eligibility comes from the first restricted item if any, else from the first
        // discount item. A 0 hides the bean controls and forces beanUse to 0.
        int isAbleUseBeans = 0;
        if (!waitPayBean.getGoodsList().isEmpty()) {
            isAbleUseBeans = waitPayBean.getGoodsList().get(0).isAbleUseBeans;
        } else if(!waitPayBean.getGoodsDiscountList().isEmpty()){
            isAbleUseBeans = waitPayBean.getGoodsDiscountList().get(0).isAbleUseBeans;
        }
        if (isAbleUseBeans == 0) {
            beanUse = 0;
            checkbox_normal_gold.setVisibility(View.GONE);
            goldbeans_money.setVisibility(View.GONE);
            LogUtil.i(String.format("订单详情：不使用金豆，因为有不能使用金豆商品"),true);
        } else {
            checkbox_normal_gold.setEnabled(true);
            // The bean deduction is shown as beanUse divided by 100. For example, 4000 beans shows
            // 40.0.
            tv_bean_price.setCustomizeText(getString(R.string.mx, String.valueOf(beanUse/100d)));
        }
        // The amount due is the goods total plus postage, minus the deposit already paid, the
        // coupon amount and the beans. For example, 200 + 10 - 50 - 20 - 4000/100 = 100.00.
        double totalPrice =  finalPrice + postPrice - deposit - extra- beanUse/100d;
        LogUtil.i(String.format("计算总价：finalPay=%f,postPrice=%f,extra=%f,beanUse=%d totalPrice=%f",  finalPrice, postPrice, extra, beanUse,totalPrice),true);
        tv_coupon_price.setCustomizeText(getString(R.string.mx, FormatUtils.getTwoDecimal(extra))); //优惠券金额
        tv_price.setCustomizeText(FormatUtils.getTwoDecimal(totalPrice));
        tv_total_price.setCustomizeText(FormatUtils.getTwoDecimal(totalPrice));
    }

    /**
     * Fills detail mode from order. It covers the price rows, payment or postage text, logistics
     * block, source, status text and icon, recipient, completion time, note, address-change link
     * and deposit summary. Views not handled by a branch keep their layout state.
     */
    private void updateView() {
        if (order != null) {
            cons_fix.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            cons_box_other.setVisibility(View.GONE);
            tv_text.setVisibility(View.VISIBLE);
            iv_full.setVisibility(View.GONE);
            tvOrderNo.setText(order.submitId);

            // For original 7 or 10 the rows use the order's own amounts, and the payment method
            // comes from order.getPayTime(payType).
            if (original == 7 || original == 10) {
                tv_pay_type_text.setText("支付方式：");
                ll_discount.setVisibility(View.VISIBLE);
                tv_product_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", order.orderAmount)));
                tv_fare_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", order.postage)));
                tv_coupon_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", order.discountAmount)));
                tv_bean_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", order.beans / 100f)));

                tvPayType.setText(order.getPayTime(order.payType));
            } else {
                // New-style orders use the *New totals. Their bean total is divided by 100.0, the
                // same money scale used elsewhere.
                if (order.isNewOrder == 1) {
                    ll_discount.setVisibility(View.VISIBLE);
                    tv_product_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", order.totalBuyRmbNew)));
                    tv_fare_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", order.totalPostageNew)));
                    tv_coupon_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", order.totalDiscountNew)));
                    tv_bean_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", order.totalBeanNew / 100.0)));
                } else {
                    ll_discount.setVisibility(View.VISIBLE);
                    tv_product_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", order.orderAmount)));
                    tv_fare_price.setCustomizeText(getString(R.string.mt, String.format("%.2f", order.postage)));
                    tv_coupon_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", order.discountAmount)));
                    tv_bean_price.setCustomizeText(getString(R.string.mx, String.format("%.2f", order.beans / 100f)));
                }
                tv_pay_type_text.setText("支付邮费：");
                // Gold-paid orders (isRmb "0") and balance-paid orders share the postage text. A
                // positive sendMoney shows the amount, -1 shows 包邮券抵扣, and any other value shows
                // 免邮费.
                if (("0").equals(order.isRmb)) {//金币支付
                    tvPayType.setText(order.sendMoney > 0 ? order.sendMoney + getString(R.string.gk) : (order.sendMoney != -1 ? "免邮费" : "包邮券抵扣"));
                } else {//余额支付
                    String payInfo = order.sendMoney > 0 ? getString(R.string.mv, String.valueOf(order.sendMoney)) : (order.sendMoney != -1 ? "免邮费" : "包邮券抵扣");
                    // For status 6, a postage payment or a postage coupon gets 已退回 appended. For
                    // example, sendMoney 8 becomes the R.string.mv text for 8 plus （已退回）.
                    if (order.status == 6) {
                        if (order.sendMoney > 0 || order.sendMoney == -1) {
                            tvPayType.setText(payInfo + "（已退回）");
                        } else {
                            tvPayType.setText(payInfo);
                        }
                    } else {
                        tvPayType.setText(payInfo);
                    }
                }
            }

            // The gold total is divided by 100 to two decimals with half-up rounding. For example,
            // 1234 shows 12.34.
            tv_gold_price.setCustomizeText(getString(R.string.mx, FormatUtils.getTwoDecimal(BigDecimal.valueOf(order.totalGoldNew).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).doubleValue())));
            // Any score other than empty or "0" hides the express block.
            if (!TextUtils.isEmpty(order.goods_score) && !order.goods_score.equals("0")) {
                express.setVisibility(View.GONE);
            }
            // A missing address time falls back to the pay time, and the fallback is written back
            // into order.
            if (order.addr_time == 0) {
                order.addr_time = (int) order.payTime;
            }

            tvCatchTime.setText(FormatUtils.transformToDateYMDHMS(order.addr_time * 1000L));
            if (TextUtils.isEmpty(order.re_submitid)) {
                resubmit_layout.setVisibility(View.GONE);
            } else {
                // Status 5 labels the linked id as the reissued order; any other status labels it
                // as the original order.
                if (order.status == 5) {
                    resubmit_tag.setText("重发订单号：");
                } else {
                    resubmit_tag.setText("原订单号：");
                }
                resubmit.setText(order.re_submitid);
            }
            if (order.goods_type == 1) {
                goto_logistics.setVisibility(View.GONE);
            }
            tv_title.setText(UserDollsEntity.getStatusTitle(order.status));
            // For voided orders the reason comes from order.comment. This runs before the comment
            // defaults to 无, so an empty comment gives an empty reason.
            if ("已作废".equals(UserDollsEntity.getStatusTitle(order.status))) {
                tvCurState.setText("作废原因：" + order.comment);
            }
            // ERP orders with no logistics text show 仓库正在备货中 with the accept time, or the current
            // time when that is empty, and the logistics block cannot be tapped. With logistics
            // text it shows the latest entry and can be tapped.
            if (order.isERP()) {
                if (TextUtils.isEmpty(order.logisticsInfo)) {
                    address_content.setText("仓库正在备货中");
                    if (TextUtils.isEmpty(order.acceptTime)) {
                        address_time.setText(FormatUtils.transformToDateY_M_D_H_M_S(System.currentTimeMillis()));
                    } else {
                        address_time.setText(order.acceptTime);
                    }
                    address_layout.setVisibility(View.VISIBLE);
                    sa_layout.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.q2));
                    address_layout.setEnabled(false);
                    goto_logistics.setVisibility(View.GONE);
                } else {
                    address_content.setText(order.logisticsInfo);
                    address_time.setText(order.acceptTime);
                    address_layout.setVisibility(View.VISIBLE);
                    sa_layout.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.q2));
                    address_layout.setEnabled(true);
                    goto_logistics.setVisibility(View.VISIBLE);
                }
            } else {
                // Non-ERP orders show the courier and tracking number. When send_code is
                // "exchange" the same field shows a redemption code instead; the equals call needs
                // send_code to be non-null.
                if (!order.send_code.equals("exchange")) {
                    tracking_number.setVisibility(View.VISIBLE);ems_no.setText("快递单号：" + order.send_id);
                    address_content.setText("快递公司：" + order.send_name);
                    try {
                        address_time.setText(FormatUtils.transformToDateY_M_D_H_M_S(order.send_time * 1000L));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tracking_number.setVisibility(View.VISIBLE);
                    address_content.setVisibility(View.GONE);
                    ems_no.setText("兑换码：" + order.send_id);
                    address_time.setText(FormatUtils.transformToDateY_M_D_H_M_S(order.send_time * 1000L));
                    address_layout.setVisibility(View.VISIBLE);
                    sa_layout.setBackgroundColor(ContextCompat.getColor(App.mContext, R.color.q2));
                }
            }

            // A zero timestamp hides the payment row; the same rule applies to the send row below.
            if (order.payTime == 0) {
                pay_layout.setVisibility(View.GONE);
            } else {
                tv_pay_time.setText(FormatUtils.transformToDateYMDHMS(order.payTime * 1000));
            }

            if (order.send_time == 0) {
                send_layout.setVisibility(View.GONE);
            } else {
                tv_send_time.setText(FormatUtils.transformToDateYMDHMS(order.send_time * 1000));
            }
            //订单的来源
            String orderSource = orderSource();
            // A non-empty source label shows the source row.
            if (!TextUtils.isEmpty(orderSource)) {
                order_source.setVisibility(View.VISIBLE);
                tv_order_source.setText(orderSource);
            } else {
                if(order.isBoxSubmission==1){
                    tv_order_source.setText("抽盒订单");

                }else {
                    order_source.setVisibility(View.GONE);
                }

            }


            // A pending order that is itself a reissue gets its own status text and background,
            // skipping the status-string mapping below.
            if (order.status == 0 && !TextUtils.isEmpty(order.re_submitid)) {
                tvCurState.setText("待发货 |  重发订单");
                viewBg.setImageResource(R.drawable.apl);
            } else {
                String statusString = UserDollsEntity.getStatusString(order.status);
                // The mapped status string picks the headline. Only 待收货 shows the receipt button
                // together with the fixed bottom bar.
                if (TextUtils.equals("待收货", statusString)) {
                    tvCurState.setText("包裹正在旅途中");
                    tv_receipt.setVisibility(View.VISIBLE);
                    cons_pay.setVisibility(View.GONE);
                    cons_fix.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("待发货", statusString)) {
                    tvCurState.setText("包裹正在整装待发");
                } else if (TextUtils.equals("已作废", statusString)) {
                    state_content.setVisibility(View.GONE);
                } else if (TextUtils.equals("已完成", statusString)) {
                    tvCurState.setText("交易成功");
                    state_content.setText("期待您的下次购买");
                } else if (TextUtils.equals("已重发", statusString)) {
                    tvCurState.setText("订单已重发");
                    state_content.setVisibility(View.GONE);
                } else {
                    tvCurState.setText(statusString);
                }
                viewBg.setImageResource(UserDollsEntity.getStatusIcon(order.status));
            }

            //收件人信息
            if (TextUtils.isEmpty(order.toname) && order.goods_type != 2) {
                sa_layout.setVisibility(View.GONE);
            }

            // For goods_type 2 the name is the user's nickname, the phone row is hidden and the
            // address row shows 充值账号 with the phone field.
            if (order.goods_type == 2) {
                tvRealName.setText(App.myAccount.data.nick);
            } else {
                tvRealName.setText(order.toname);
            }
            if (order.goods_type != 2) {
                tvPhoneNumber.setVisibility(View.VISIBLE);
                tvPhoneNumber.setText(order.phone);
            } else {
                tvPhoneNumber.setVisibility(View.GONE);
            }
            AddressEntity.DataBean.AddrsBean addrsBean = new AddressEntity.DataBean.AddrsBean();
            addrsBean.setAddr(order.addr);
            addrsBean.setProvince(order.province);
            addrsBean.setCity(order.city);
            addrsBean.setArea(order.area);
            addrsBean.setTown(order.town);
            if (order.goods_type == 2) {
                tvReceiveAddr.setText("充值账号：" + order.phone);
            } else {
                tvReceiveAddr.setText(APPUtils.getAddress(addrsBean));
                if (!TextUtils.isEmpty(order.logisticsLimit)) {
                    tvLogisticsLimit.setVisibility(View.VISIBLE);
                    tvLogisticsLimit.setText(order.logisticsLimit);
                } else {
                    tvLogisticsLimit.setVisibility(View.GONE);
                }
            }

            // The completion row needs status 3 and a non-zero completion time.
            if (order.status == 3 && order.completeTime != 0) {
                ll_complete.setVisibility(View.VISIBLE);
                tv_complete_time.setText(FormatUtils.transformToDateYMDHMS(order.completeTime * 1000));
            } else {
                ll_complete.setVisibility(View.GONE);
            }

            //留言
            if (TextUtils.isEmpty(order.comment)) {
                // An empty note is replaced by 无 in order itself, not just in the view.
                order.comment = "无";
            }
            etNote.setText(order.comment);

            // The changed-address lookup uses order_id, or submitId when that is empty.
            // updateAddress stores both, so either one matches.
            String orderKey = TextUtils.isEmpty(order.order_id) ? order.submitId : order.order_id;
            if (TextUtils.equals(tv_title.getText(), "待发货")) {
                if (!findModifyUpdateOrder(orderKey)) {
                    tv_update_address.setVisibility(View.VISIBLE);
                } else {
                    tv_update_address.setVisibility(View.GONE);
                }
            } else {
                tv_update_address.setVisibility(View.GONE);
            }

            // A deposit order's summary is always labelled 尾款已支付 in detail mode.
            OrderInfo.OrderlistBean.DepositInfo depositInfo = order.getDepositInfo();
            if(depositInfo!=null){
                cons_ding.setVisibility(View.VISIBLE);
                tv_ding_price.setCustomizeText(FormatUtils.getTwoDecimal(depositInfo.getDeposit()));
                tv_wei_price.setCustomizeText(FormatUtils.getTwoDecimal(depositInfo.getFinalPay()));
                tv_4.setText(String.format("%s-%s",FormatUtils.transformToDateYMDHMSSlash(depositInfo.getPayStartTime()*1000L),
                        FormatUtils.transformToDateYMDHMSSlash(depositInfo.getPayEndTime()*1000L)));
                tv_3.setText("尾款已支付");
            }else {
                cons_ding.setVisibility(View.GONE);
            }

        }
    }

    /**
     * One handler for the bound clicks. Cases that need wait-pay data check waitPayBean, and cases
     * that need detail data read order.
     */
    @OnClick({R.id.ch, R.id.ir, R.id.a9d, R.id.iw, R.id.aca, R.id.ov, R.id.ow, R.id.ox, R.id.oy, R.id.a3d,
            R.id.afj, R.id.az3, R.id.azz, R.id.b4q, R.id.b9x, R.id.bd4, R.id.bg7})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            // Opens the recharge record screen for the current user with selector 0.
            case R.id.a3d://跳转到充值记录
                String id = App.myAccount.data.user_id;
                DollsRecordActivity.startDollsSelectorActivity(CheckDollsActivity.this, id, 0);
                break;
            // Two views select Alipay and two select WeChat. Each sets both checkboxes, so exactly
            // one stays checked.
            case R.id.a9d:
            case R.id.ir://支付宝支付
                checkbox_normal_alipay.setChecked(true);
                checkbox_normal_wechatpay.setChecked(false);
                break;
            case R.id.aca:
            case R.id.iw://微信支付
                checkbox_normal_alipay.setChecked(false);
                checkbox_normal_wechatpay.setChecked(true);
                break;
            case R.id.ov:
                if (!TextUtils.isEmpty(ems_no.getText())) {
                    FormatUtils.copyText(CheckDollsActivity.this, ems_no.getText().toString(), false);
                    // The copied text includes its 快递单号 or 兑换码 prefix, since it is read from
                    // ems_no as displayed.
                    if (!order.send_code.equals("exchange")) {
                        ToastUtil.showToast(CheckDollsActivity.this, "快递单号已复制到剪切板");
                    } else {
                        ToastUtil.showToast(CheckDollsActivity.this, "兑换码已复制到剪切板");
                    }
                } else {
                    ToastUtil.showToast(CheckDollsActivity.this, "复制异常");
                }
                break;
            // Copies the wait-pay order id. The third argument is true only here, unlike the other
            // copy cases.
            case R.id.ox:
                if (!TextUtils.isEmpty(tv_pay_no.getText())) {
                    FormatUtils.copyText(CheckDollsActivity.this, tv_pay_no.getText().toString(), true);
                } else {
                    ToastUtil.showToast(CheckDollsActivity.this, "复制异常");
                }
                break;
            case R.id.ow:
                if (!TextUtils.isEmpty(tvOrderNo.getText())) {
                    FormatUtils.copyText(CheckDollsActivity.this, tvOrderNo.getText().toString(), false);
                    ToastUtil.showToast(CheckDollsActivity.this, "订单号已复制到剪切板");
                } else {
                    ToastUtil.showToast(CheckDollsActivity.this, "复制异常");
                }
                break;
            case R.id.oy:
                if (!TextUtils.isEmpty(resubmit.getText())) {
                    FormatUtils.copyText(CheckDollsActivity.this, resubmit.getText().toString(), false);
                    if (order.status == 5) {
                        ToastUtil.showToast(CheckDollsActivity.this, "重发订单号已复制到剪切板");
                    } else {
                        ToastUtil.showToast(CheckDollsActivity.this, "原订单号已复制到剪切板");
                    }
                } else {
                    ToastUtil.showToast(CheckDollsActivity.this, "复制异常");
                }
                break;

            // The logistics screen opens only for non-1 goods types that have a tracking id. It
            // gets the courier code, id, name and goods type.
            case R.id.ch://查看物流
                try {
                    if (order.goods_type == 1) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(order.send_id)) {
                    return;
                }
                BoxMainInfoBean doll2 = new BoxMainInfoBean();
                doll2.sendCode = order.send_code;
                doll2.sendId = order.send_id;
                doll2.sendName = order.send_name;
                doll2.goodsType = order.goods_type;
                Intent it2 = new Intent(this, LogisticsActivity.class);
                it2.putExtra("doll", doll2);
                startActivity(it2);
                break;
            // The coupon dialog is only for deposit orders. In any other case the method returns
            // without opening it.
            case R.id.afj://选择优惠券
                if (waitPayBean != null && waitPayBean.getDepositGoodsOrder() != null) {
                    if (TextUtils.equals("无可用优惠券", notusingcoupons.getText())) {
                        ToastUtil.showToast(CheckDollsActivity.this, "无可用优惠券");
                        return;
                    }
                    final ChargeDialog chargeDialog = ChargeDialog.newInstance(conditionCouponList, index, 0);
                    chargeDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null choice means no coupon: index becomes -2 and the label
                            // changes, so handleBean keeps that label. A coupon choice stores its
                            // position for the next time the dialog opens.
                            tagInfo = chargeDialog.getTagInfo();
                            if (tagInfo != null) {
                                index = chargeDialog.getIndex();
                            } else {
                                index = -2;
                                notusingcoupons.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
                                notusingcoupons.setText("不使用优惠券");
                                notusingcoupons.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aho, 0);
                            }
                            // The totals are recomputed from the deposit data with the chosen
                            // coupon, just like after the initial coupon load.
                            double finalPrice = waitPayBean.getDepositGoodsOrder().getFinalPay() + waitPayBean.getDepositGoodsOrder().getDeposit();
                            double deposit = waitPayBean.getDepositGoodsOrder().getDeposit();
                            double postPrice = waitPayBean.getDepositGoodsOrder().getPostage();
                            handleBean(finalPrice, deposit, postPrice, tagInfo);
                        }
                    }).show(getSupportFragmentManager(), "ChargeDialog");
                    break;
                }
                return;
            case R.id.azz://订单取消
                DialogUtils.showTwoBtnSimpleDialog(this, null,
                        getString(R.string.n2), getString(R.string.c8), getString(R.string.sp), new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog dialog, int which) {
                                // Button index 1 is the confirm button, and the dialog closes in
                                // either case.
                                if (which == 1) {
                                    requestCancelOrder();
                                }
                                dialog.dismissDialog();
                            }
                        });
                break;
            case R.id.b4q: //点击金豆图标
                // The gold-description link stays disabled until getGoldDesc gets any response.
                tv_gold_text.setEnabled(false);
                getGoldDesc(3);
                break;
            // The address screen is pre-filled from order in detail mode, or from the wait-pay
            // header otherwise. The chosen address comes back through onActivityResult with
            // UPDATE_ADDRESS.
            case R.id.bg7:
                AddressEntity.DataBean.AddrsBean addrsBean = new AddressEntity.DataBean.AddrsBean();
                if (order != null) {
                    addrsBean.setProvince(order.province);
                    addrsBean.setCity(order.city);
                    addrsBean.setArea(order.area);
                    addrsBean.setTown(order.town);
                    addrsBean.setAddr(order.addr);
                    addrsBean.setToname(order.toname);
                    addrsBean.setPhone(order.phone);
                } else {
                    if (waitPayBean != null && waitPayBean.getWaitPayOrderInfo() != null) {
                        OrderWaitPayInfo.DataBean.WaitPayOrderInfoBean waitPayOrderInfo = waitPayBean.getWaitPayOrderInfo();
                        addrsBean.setProvince(waitPayOrderInfo.getProvince());
                        addrsBean.setCity(waitPayOrderInfo.getCity());
                        addrsBean.setArea(waitPayOrderInfo.getArea());
                        addrsBean.setTown(waitPayOrderInfo.getTown());
                        addrsBean.setAddr(waitPayOrderInfo.getAddr());
                        addrsBean.setToname(waitPayOrderInfo.getToname());
                        addrsBean.setPhone(waitPayOrderInfo.getPhone());
                    }
                }
                Intent intent = new Intent(this, OrderAddrManagementActivity.class);
                intent.putExtra("enter", 3003);
                intent.putExtra("AddrsBean", addrsBean);
                startActivityForResult(intent, UPDATE_ADDRESS);
                break;
            case R.id.b9x: //去付尾款或者去支付
                // Disables the button for 5 seconds so repeated taps cannot start several
                // payments.
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 5000);
                if (waitPayBean != null && waitPayBean.getDepositGoodsOrder() != null) {

                    // Paying the deposit first requires agreeing that it is non-refundable (button
                    // index 1). Only then does gotoPay run.
                    if (waitPayBean.getDepositGoodsOrder().getType() == 1) {
                        //支付定金
                        DialogUtils.showTowBtnFixDialog(this, true, "",
                                "预售商品定金不支持退款，同意后可继续下单。",
                                "我再想想", "同意下单", new DialogUtils.IDialogSelect() {
                                    @Override
                                    public void onSelected(EasyDialog dialog, int which) {
                                        if (which == 1) {
                                            gotoPay();
                                        }
                                        dialog.dismissDialog();
                                    }
                                });
                    } else {
                        // The goods payload lists only discount-list items, each with its id,
                        // quantity, and cart id and goods type fixed to "0".
                        JSONArray jsonArray = new JSONArray();
                        for (OrderWaitPayInfo.DataBean.GoodsDiscountListBean goodsListBean : waitPayBean.getGoodsDiscountList()) {
                            JSONObject json = new JSONObject();
                            json.put("goodsId", goodsListBean.getGoodsId());
                            json.put("num", goodsListBean.getGoodsNum());
                            json.put("shoppingCartId", "0");
                            json.put("goodsType", "0");
                            jsonArray.add(json);
                        }


                        OrderWaitPayInfo.DataBean.DepositGoodsOrder depositGoodsOrder = waitPayBean.getDepositGoodsOrder();
                        // The final payment goes through the mall ordering endpoints with the
                        // chosen coupon, the bean count and depositType 2. The isHuaweiUnon flag
                        // takes precedence over the checkboxes.
                        if (depositGoodsOrder.getType() == 2) {
                            //尾款
                            if (APPUtils.isHuaweiUnon) {
                                gotoHuaweiPayDeposit(2, waitPayBean.getWaitPayOrderInfo().getOrderId(),
                                        FormatUtils.getTwoDecimal(depositGoodsOrder.getFinalPay() * 1000),
                                        tagInfo, jsonArray.toJSONString(), String.valueOf(beanUse));

                            } else {
                                if (checkbox_normal_wechatpay.isChecked()) {
                                    gotoWXPayDeposit(2, waitPayBean.getWaitPayOrderInfo().getOrderId(),
                                            FormatUtils.getTwoDecimal(depositGoodsOrder.getFinalPay() * 1000),
                                            tagInfo, jsonArray.toJSONString(), String.valueOf(beanUse));
                                } else {
                                    gotoAliPayDeposit(2, waitPayBean.getWaitPayOrderInfo().getOrderId(),
                                            FormatUtils.getTwoDecimal(depositGoodsOrder.getFinalPay() * 1000),
                                            tagInfo, jsonArray.toJSONString(), String.valueOf(beanUse));
                                }
                            }
                        }
                    }
                } else {
                    // Orders without a deposit are paid through the third-party ordering call.
                    gotoPay();
                }
                break;
            // Loads the freight rule (type 1) and shows it in a dialog, or a toast when the rule
            // text is empty.
            case R.id.bd4://查看运费说明
                showLoadingProgress();
                App.mallRetrofit.create(IMainMVP.Model.class)
                        .getDepositRule(1,"")
                        .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RuleEntity>>() {
                            @Override
                            public void onResult(@Nullable BaseEntity<RuleEntity> entity, int position) {
                                dismissLoadingProgress();
                                if (entity != null) {
                                    if (entity.code == 200) {
                                        String rule = entity.data.getRule();
                                        if(!TextUtils.isEmpty(rule)){
                                            DialogUtils.showOneBtnSimpleLRDialog(CheckDollsActivity.this, "运费说明", rule, "知道了",true, null);
                                        }else {
                                            ToastUtil.showToast(CheckDollsActivity.this,"运费信息为空，请联系客服");
                                        }
                                    } else {
                                        ToastUtil.showToast(CheckDollsActivity.this, entity.msg);
                                    }
                                }
                            }
                        }));
                break;
            case R.id.az3://查看金豆说明
                DialogUtils.showOneBtnSimpleLRDialog(this, "金豆使用说明", getString(R.string.gb), "知道了", false, null);
                break;
            default:
                break;
        }
    }


    /**
     * Receives the Alipay result that payByAli posts with SDK_PAY_FLAG. The Handler is built
     * without a Looper argument, so it uses the thread that created the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = null;
                    try {
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String resultStatus = payResult.getResultStatus();

                    // Status "9000" is handled as success. It logs stats for mOrderId, may post
                    // event 1000 for a first-order discount, posts 2030 and opens the success
                    // screen. Any other status posts event 2001.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.i(String.format("统计-订单：拼团-%s,支付完成", getClass().getSimpleName()), true);
                        APPUtils.advertisingOrderStatistics(mOrderId);
                        ToastUtil.showToast(CheckDollsActivity.this, "支付成功");
                        if (waitPay == waitPayType) {
                            if (info != null) {
                                if (info.getFirstDiscount() > 0) {
                                    EventBus.getDefault().post(1000);
                                }
                            }
                        }
                        EventBus.getDefault().post(MsgEvent.obtain(2030));
                        String addreess = null;
                        // If the street line already contains the joined province, city, district
                        // and town, it is used alone; otherwise they are prefixed. For example, P,
                        // C, D, T with street "PCDT 5" stays "PCDT 5", while street "No. 5"
                        // becomes "PCDTNo. 5".
                        if (!TextUtils.isEmpty(newAddr) && newAddr.contains(selectProvince + selectCity + selectDistrict + selectTown)) {
                            addreess = newAddr;
                        } else {
                            addreess = selectProvince + selectCity + selectDistrict + selectTown + newAddr;
                        }
                        MallParameter mallParameter = null;
                        if(waitPayBean!=null&&waitPayBean.getDepositGoodsOrder()!=null){
                            mallParameter= new MallParameter();
                            mallParameter.setIsDeposit(waitPayBean.getDepositGoodsOrder().getType());
                        }
                        // The success screen gets the amount as currently shown in tv_total_price,
                        // and the mall parameter is set only for deposit orders.
                        PaymentSuccessfulActivity.start(CheckDollsActivity.this, newToName, newPhone,
                                addreess, "支付宝支付", tv_total_price.getText() + "", mOrderId, goodsType, mallParameter);
                        finish();
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(2001));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信支付成功
    public void onEventMainThread(final EventTypes.WeiXinPaySuccess success) {
        ToastUtil.showToast(App.mContext, "支付成功");
        if(waitPay == waitPayType) {
            if (info != null) {
                if (info.getFirstDiscount() > 0) {
                    EventBus.getDefault().post(1000);
                }
            }
        }
        EventBus.getDefault().post(MsgEvent.obtain(2030));
        String addreess = null;
        if (!TextUtils.isEmpty(newAddr) && newAddr.contains(selectProvince + selectCity + selectDistrict + selectTown)) {
            addreess = newAddr;
        } else {
            addreess = selectProvince + selectCity + selectDistrict + selectTown + newAddr;
        }
        LogUtil.i(String.format("统计-订单：拼团-%s,支付完成", getClass().getSimpleName()), true);
        APPUtils.advertisingOrderStatistics(mOrderId);
        MallParameter mallParameter = null;
        if(waitPayBean!=null&&waitPayBean.getDepositGoodsOrder()!=null){
            mallParameter= new MallParameter();
            mallParameter.setIsDeposit(waitPayBean.getDepositGoodsOrder().getType());
        }

        PaymentSuccessfulActivity.start(CheckDollsActivity.this, newToName, newPhone,
                addreess, TextUtils.isEmpty(success.data) ? "微信支付" : success.data, tv_total_price.getText() + "", mOrderId, goodsType, mallParameter);
        finish();
    }

    //华为支付成功
    public void onEventMainThread(final EventTypes.HuaweiPaySuccess success) {
        EventTypes.WeiXinPaySuccess success1 = new EventTypes.WeiXinPaySuccess();
        success1.data = "华为支付";
        onEventMainThread(success1);

    }

    /**
     * Integer event 2022 reloads the order; other integers are ignored.
     */
    public void onEventMainThread(Integer event) {
        if (event == 2022) {
            requestData();
        }
    }

    /**
     * 订单的来源
     */
    private String orderSource() {
        String orderSource = "";
        switch (order.original) {
            case 0:
                orderSource = "抽盒订单";
                break;
            case 1:
                orderSource = "兑换订单";
                break;
            case 2:
                orderSource = "平台补单";
                break;
            case 3:
                orderSource = "0元抽奖";
                break;
            case 4://商城
            case 7:
                orderSource = "商城直购";
                break;
            case 5:
                orderSource = "扭蛋购买";
                break;
            case 6:
                orderSource = "免费抽盒";
                break;
            case 8:
                orderSource = "精品抽选";
                break;
            case 9:
                orderSource = "限时限购奖励";
                break;
            case 10:
                orderSource = "端盒";
                break;
            case 11:
                orderSource = "活动赠送";
                break;
            case 12:
                orderSource = "新人奖励";
                break;
            case 13:
                orderSource = "转转星球";
                break;
            case 14:
                orderSource = "拼箱拆拆乐";
                break;
            case 15:
                orderSource = "客服补单";
                break;
            case 16:
                orderSource = "金豆商城兑换";
                break;
            case 17:
                orderSource = "养成获得";
                break;
            case 18:
                orderSource = "一番赏";
                break;
            case 19:
                orderSource = "福袋";
                break;
            case 20:
                orderSource = "转盘活动";
                break;
            case 30:
                orderSource = "拼拼乐";
                break;
            default:
                orderSource = "未知方式";
                break;

        }

        return orderSource;

    }

    /**
     * The stored value is a JSON array of order ids under the key user_id + "_" +
     * MODIFY_UPDATE_ORDER. It returns true only when that list holds the given non-empty id; a
     * missing list or an empty id gives false.
     */
    public boolean findModifyUpdateOrder(String orderId) {
        String s = (String) SPUtils.get(this, App.myAccount.data.user_id + "_" + MyConstants.MODIFY_UPDATE_ORDER, "");//已修改地址的订单号
        LogUtil.i(String.format("订单详情：修改地址的订单号-%s", s), true);
        boolean result = false;
        if (!TextUtils.isEmpty(s)) {
            List<String> list = JSON.parseArray(s, String.class);
            if (orderId != null && !orderId.isEmpty()) {
                result = list.contains(orderId);
            }
        }

        return result;
    }

    /**
     * Cancels the wait-pay order by orderId. On code 200 the view switches to the cancelled status
     * and event 2030 is posted.
     */
    private void requestCancelOrder() {
        showLoadingProgress();
        App.mallRetrofit.create(IDollsOrderMVP.Model.class)
                .getOrderWaitPayCancel(App.myAccount.data.sid, orderId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<String>>() {
                    @Override
                    public void onResult(BaseEntity<String> entity, int position) {
                        dismissLoadingProgress();
                        if (entity != null) {
                            if (entity.code == 200) {
                                orderTimeOut("取消原因：用户主动取消");
                                EventBus.getDefault().post(MsgEvent.obtain(2030));
                            } else {
                                ToastUtil.showToast(CheckDollsActivity.this, entity.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * The rule type is passed through; the link is re-enabled as soon as any response arrives.
     */
    private void getGoldDesc(int type) {


        App.mallRetrofit.create(IMainMVP.Model.class).getDepositRule(type, null)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RuleEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<RuleEntity> entity, int position) {
                        tv_gold_text.setEnabled(true);
                        if (entity != null) {
                            if (entity.code == 200) {
                                String desc = entity.data.getRule();
                                // showAllowingLoss lets the dialog show even if the activity's
                                // state has already been saved.
                                MessageDialog.newIns(1).setTitle("金币说明").setButton("", "知道了").setOneButton(true).setGravity(Gravity.LEFT).setMsg(desc)
                                        .showAllowingLoss(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(CheckDollsActivity.this, entity.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * Asks the economic API for the payment status of mOrderId. Code 200 logs stats, posts event
     * 1014 and, when isPopUp is "1", sets a new WelfareWxNumber on MyContext.
     */
    private void queryOrder() {
        showLoadingProgress();
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).queryOrder(App.myAccount.data.sid, mOrderId, getString(R.string.ll))
                .enqueue(new Callback<QueryOrderBean>() {
                    @Override
                    public void onResponse(Call<QueryOrderBean> call, Response<QueryOrderBean> response) {
                        dismissLoadingProgress();
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                LogUtil.i(String.format("统计-订单：拼团-%s,支付完成", getClass().getSimpleName()), true);
                                APPUtils.advertisingOrderStatistics(mOrderId);
                                EventBus.getDefault().post(MsgEvent.obtain(1014));
                                String isPopUp = response.body().getData().isPopUp;
                                LogService.writeLog(CheckDollsActivity.this, "领取专属福利：" + isPopUp);
                                if (TextUtils.equals("1", isPopUp)) {
                                    MyContext.welfareWxNumber = new WelfareWxNumber();
                                }
                                ToastUtil.showToast(CheckDollsActivity.this, "支付成功");
                            } else {
                                ToastUtil.showToast(App.mContext, response.message());
                            }
                        } else {
                            ToastUtil.showToast(App.mContext, "请求失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryOrderBean> call, Throwable t) {
                        ToastUtil.showToast(App.mContext, "请求失败");
                    }
                });
    }



    /**
     * Asks the server for payment data for orderId, using payType 1 for WeChat, 2 for Alipay, or
     * 10 when isHuaweiUnon is set. Whichever payment data comes back is launched, checked in the
     * order Alipay, WeChat, Huawei.
     */
    private void gotoPay() {
        int payType;
        if (checkbox_normal_wechatpay.isChecked()) {
            payType = 1;
        } else {
            payType = 2;
        }

        if (APPUtils.isHuaweiUnon) {
            showLoadingProgress();
            payType = 10;
        } else {
            showLoadingProgress();
        }

        App.retrofit.create(ServerApi.class).thirdPartyPlaceAnOrder(App.myAccount.data.sid, orderId, payType).
                enqueue(new NetCallback<>(new BaseCallBack<WxpayAndAliPayEntity>() {
                    @Override
                    public void onResult(WxpayAndAliPayEntity entity, int position) {
                        dismissLoadingProgress();
                        if (entity != null) {
                            if (entity.getCode() == 200 && entity.getData() != null) {
                                WeiXinPayInfoBean.Data weChatPayInfo = entity.getData().getWeChatPayInfo();
                                WxpayAndAliPayEntity.DataBean.AliPayInfo aliPayInfo = entity.getData().getAliPayInfo();
                                HuaweiOrderEntity huaweiPayInfoVo = entity.getData().getHuaweiPayInfoVo();
                                if (aliPayInfo != null && !TextUtils.isEmpty(aliPayInfo.getOrdersign())) {
                                    // mOrderId is taken from the payment data for Alipay and
                                    // Huawei. For WeChat, weiXinPay sets it from the order number.
                                    mOrderId = aliPayInfo.getOut_trade_no();
                                    gotoPayAliPay(aliPayInfo.getOrdersign());
                                } else if (weChatPayInfo != null && !TextUtils.isEmpty(weChatPayInfo.getAppid())) {
                                    gotoPayWeiXin(weChatPayInfo);
                                } else if (huaweiPayInfoVo != null) {
                                    mOrderId = huaweiPayInfoVo.getRequestId();
                                    gotoPayHuaweiPay(huaweiPayInfoVo);
                                } else {
                                    ToastUtil.showToast(CheckDollsActivity.this, "支付失败，请联系客服");
                                }
                            } else if (entity.getCode() == 628) {
                                LogUtil.i("待支付：出现628，需要重新调用新的下单 replace/pay 然后在调用 thirdPartyPlaceAnOrder", true);

                                replacePay(orderId, checkbox_normal_wechatpay.isChecked() ? 1 : 2);
                            } else {
                                ToastUtil.showToast(CheckDollsActivity.this, entity.getMsg());
                            }
                        }

                    }
                }));
    }

    /**
     * Only UPDATE_ADDRESS with RESULT_OK is handled. Wait-pay orders send type 0 with their order
     * id, and detail orders send type 1 with order_id and submitId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATE_ADDRESS://选择新地址后提交修改

                    AddressEntity.DataBean.AddrsBean addressbean = (AddressEntity.DataBean.AddrsBean) data.getSerializableExtra("addressbean");
                    if (addressbean != null) {
                        int type = 1;
                        String orderId = "";
                        String submitId = "";
                        if (waitPayBean != null) {
                            type = 0;
                            orderId = waitPayBean.getWaitPayOrderInfo().getOrderId();
                            submitId = "";
                        } else {
                            orderId = order.order_id;
                            submitId = order.submitId;
                        }
                        updateAddress(orderId, submitId, type, addressbean);

                    } else {
                        ToastUtil.showToast(CheckDollsActivity.this, "无效地址");
                    }

                    break;
            }
        }
    }

    /**
     * Request code for the address screen, checked in onActivityResult.
     */
    public static final int UPDATE_ADDRESS = 1002;

    /**
     * Submits the new address. On success it updates the recipient views, hides the change link
     * and appends the ids to the stored changed-orders list, so findModifyUpdateOrder keeps the
     * link hidden on later visits. Ids are appended without checking for duplicates.
     */
    private void updateAddress(final String orderId, final String submitId, int type, final AddressEntity.DataBean.AddrsBean addrsBean) {
        App.retrofit.create(IDollsOrderMVP.Model.class).updateAddress(App.myAccount.data.sid, addrsBean.getPhone(), addrsBean.getToname(), addrsBean.getProvince(), addrsBean.getCity(),
                addrsBean.getArea(), addrsBean.getTown(), addrsBean.getAddr(), orderId, submitId, type).enqueue(new NetCallback<BaseEntity>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(@Nullable BaseEntity entity, int position) {
                if (entity != null) {
                    if (entity.code == 200) {
                        tv_update_address.setVisibility(View.GONE);
                        ToastUtil.showToast(CheckDollsActivity.this, "地址修改成功");
                        tvReceiveAddr.setText(APPUtils.getAddress(addrsBean));
                        tvRealName.setText(addrsBean.getToname());//收件人姓名
                        tvPhoneNumber.setText(addrsBean.getPhone());
                        if (!TextUtils.isEmpty(addrsBean.logisticsLimit)) {
                            tvLogisticsLimit.setVisibility(View.VISIBLE);
                            tvLogisticsLimit.setText(addrsBean.logisticsLimit);
                        } else {
                            tvLogisticsLimit.setVisibility(View.GONE);
                        }
                        String s = (String) SPUtils.get(CheckDollsActivity.this, App.myAccount.data.user_id + "_" + MyConstants.MODIFY_UPDATE_ORDER, "");
                        LogUtil.i(String.format("订单详情：已保存修改地址订单号-%s", s), true);
                        if (TextUtils.isEmpty(s)) {
                            List<String> stringList = new ArrayList<>();
                            if (!TextUtils.isEmpty(orderId)) {
                                stringList.add(orderId);
                            }
                            if (!TextUtils.isEmpty(submitId)) {
                                stringList.add(submitId);
                            }
                            String stringAdd = JSON.toJSONString(stringList);
                            LogUtil.i(String.format("订单详情：保存修改地址订单号-%s", stringAdd), true);
                            SPUtils.put(CheckDollsActivity.this, App.myAccount.data.user_id + "_" + MyConstants.MODIFY_UPDATE_ORDER, stringAdd);
                        } else {
                            List<String> orderStringList = JSON.parseArray(s, String.class);
                            if (orderStringList != null) {
                                if (!TextUtils.isEmpty(orderId)) {
                                    orderStringList.add(orderId);
                                }
                                if (!TextUtils.isEmpty(submitId)) {
                                    orderStringList.add(submitId);
                                }

                                String stringAdd = JSON.toJSONString(orderStringList);
                                LogUtil.i(String.format("订单详情：保存修改地址订单号-%s", stringAdd), true);
                                SPUtils.put(CheckDollsActivity.this, App.myAccount.data.user_id + "_" + MyConstants.MODIFY_UPDATE_ORDER, stringAdd);
                            }

                        }
                    } else if (entity.code != 302) {
                        ToastUtil.showToast(CheckDollsActivity.this, entity.msg);
                    }

                }
            }
        }));
    }


    /**
     * Copies the request id into the order-id field before handing the payment data to
     * HuaweiDataCallbackActivity with request code 8002.
     */
    public void gotoPayHuaweiPay(HuaweiOrderEntity huaweiPayInfoVo) {
        huaweiPayInfoVo.setOriderId(huaweiPayInfoVo.getRequestId());
        HuaweiDataCallbackActivity.start(CheckDollsActivity.this, 8002, huaweiPayInfoVo);
    }

    public void gotoPayWeiXin(final WeiXinPayInfoBean.Data data) {
        weiXinPay(data);
    }

    /**
     * Alipay runs on a new thread and reports back through mHandler. Single quotes in the order
     * string are turned into double quotes before it is passed on.
     */
    public void gotoPayAliPay(String ordersign) {
        new Thread() {
            public void run() {
                FlavorHelper.payByAli(CheckDollsActivity.this, ordersign.replace("'", "\""), mHandler, SDK_PAY_FLAG);
            }
        }.start();
    }

    /**
     * mWxApi is created on each WeChat payment. mOrderId holds the last payment's order number for
     * stats and the success screen, and it starts empty.
     */
    private IWXAPI mWxApi;
    private String mOrderId="";

    /**
     * Builds the WeChat PayReq from the server's signed fields and the app id of the "wechat"
     * share config, then sends it. The result comes back as a WeiXinPaySuccess event.
     */
    private void weiXinPay(WeiXinPayInfoBean.Data data) {
        ShareCofig wechat = ShareManager.getInstance().getConfig("wechat");
        mWxApi = WXAPIFactory.createWXAPI(this, wechat.getAppid());
        System.out.println("---mWxApi-->>" + wechat.getAppid());
        if (mWxApi != null) {
            PayReq req = new PayReq();
            req.appId = wechat.getAppid();
            req.partnerId = data.getPartnerid();
            mOrderId =data.getOrderNum();
            req.prepayId = data.getPrepayid();
            req.packageValue = data.getPackageValue();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();
            mWxApi.sendReq(req);
        }

    }

    /**
     * Places the final-payment order for Alipay using the stored delivery fields, the coupon id
     * ("0" when none), the bean count, the goods JSON and the deposit type. Code 605 lists the
     * out-of-stock goods.
     */
    private void gotoAliPayDeposit(int depositType, String orderId, String payPrice, CouponEntity.CouponsInfo couponsInfo, String goods, String beanNum) {
        App.economicRetrofit.create(ServerApi.class).mallGoodsPlaceAnOrderByAlipay(App.myAccount.data.getSid(), newAddr, newPhone, newToName, selectProvince, selectCity, selectDistrict, "",
                        couponsInfo == null ? "0" : couponsInfo.getCouponId(), selectTown, beanNum + "", App.myAccount.data.user_id, payPrice + "", "0", goods, depositType, orderId)
                .enqueue(new Callback<AliPayBean>() {
                    @Override
                    public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                        dismissLoadingProgress();
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                final String ordersign = response.body().getData().getOrdersign();
                                mOrderId = response.body().getData().getOut_trade_no();
                                new Thread() {
                                    public void run() {
                                        FlavorHelper.payByAli(CheckDollsActivity.this, ordersign.replace("'", "\""), mHandler, SDK_PAY_FLAG);
                                    }
                                }.start();
                            } else if (response.body().getCode() == 605) {
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos).show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        } else {
                            ToastUtil.showToast(App.mContext, "请求失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<AliPayBean> call, Throwable t) {
                        dismissLoadingProgress();

                    }
                });
    }

    /**
     * The WeChat version of the deposit order; on success the returned data goes straight to
     * weiXinPay.
     */
    private void gotoWXPayDeposit(int depositType, String orderId, String payPrice, CouponEntity.CouponsInfo couponsInfo, String goods, String beanNum) {
        App.economicRetrofit.create(ServerApi.class).mallGoodsPlaceAnOrder(App.myAccount.data.getSid(), newAddr, newPhone, newToName, selectProvince, selectCity, selectDistrict, "",
                        couponsInfo == null ? "0" : couponsInfo.getCouponId(), selectTown, beanNum + "", App.myAccount.data.user_id, payPrice, "0", goods, depositType, orderId).
                enqueue(new Callback<WeiXinPayInfoBean>() {
                    @Override
                    public void onResponse(Call<WeiXinPayInfoBean> call, retrofit2.Response<WeiXinPayInfoBean> response) {
                        dismissLoadingProgress();
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                weiXinPay(response.body().getData());
                            } else if (response.body().getCode() == 605) {
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos).show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        } else {
                            ToastUtil.showToast(App.mContext, "请求失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Callback for logistics requests that only dismisses the loading progress on success or
     * failure.
     */
    private Callback<BaseEntity<Logistic>> callback = new Callback<BaseEntity<Logistic>>() {
        @Override
        public void onResponse(Call<BaseEntity<Logistic>> call, Response<BaseEntity<Logistic>> response) {
            dismissLoadingProgress();
        }

        @Override
        public void onFailure(Call<BaseEntity<Logistic>> call, Throwable t) {
            dismissLoadingProgress();
        }
    };


    /**
     * The Huawei version of the deposit order. It stamps the out-trade number onto the payment
     * request and starts HuaweiDataCallbackActivity with 8002.
     */
    private void gotoHuaweiPayDeposit(int depositType, String orderId, String payPrice, CouponEntity.CouponsInfo couponsInfo, String goods, String beanNum) {
        App.economicRetrofit.create(ServerApi.class).mallGoodsPlaceAnOrderByHuaweipay(App.myAccount.data.getSid(), newAddr, newPhone, newToName, selectProvince, selectCity, selectDistrict, "",
                        couponsInfo == null ? "0" : couponsInfo.getCouponId(), selectTown, beanNum + "", App.myAccount.data.user_id, payPrice + "", "0", goods, depositType, orderId)
                .enqueue(new Callback<AliPayBean>() {
                    @Override
                    public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                        dismissLoadingProgress();
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                mOrderId = response.body().getData().getOut_trade_no();
                                response.body().getData().getPayreq().setOriderId(mOrderId);
                                HuaweiDataCallbackActivity.start(CheckDollsActivity.this, 8002, response.body().getData().getPayreq());
                            } else if (response.body().getCode() == 605) {
                                ConfirmOutstockDialog.newInstance(response.body().getData().shoppingLapseCartVos).show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        } else {
                            ToastUtil.showToast(App.mContext, "请求失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<AliPayBean> call, Throwable t) {
                        dismissLoadingProgress();

                    }
                });
    }

    /**
     * Re-places a wait-pay order for the given source (1 WeChat, 2 Alipay). When the server
     * returns code 200, gotoPay runs again.
     */
    private void replacePay(String orderId, int source) {
        App.economicRetrofit.create(ServerApi.class).replacePay(App.myAccount.data.sid, orderId, source, 0)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(@Nullable BaseEntity entity, int position) {
                        if (entity != null) {
                            if (entity.code == 200) {
                                gotoPay();
                            } else {
                                ToastUtil.showToast(CheckDollsActivity.this, entity.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * The hardware back key does what the back button does and consumes the event; other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(type==NOTICE_ACTIVITY){
                Intent intent = new Intent();
                intent.putExtra(IS_FINISH,false);
                setResult(RESULT_OK, intent);
                finish();
            }else if(type==USERDOLLS_ACTIVITY){
                EventBus.getDefault().post(2026);
                finish();
            }

            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Stops any countdown so its ticks and onFinish do not touch views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdowntimer != null) {
            countdowntimer.cancel();
        }
    }
}
