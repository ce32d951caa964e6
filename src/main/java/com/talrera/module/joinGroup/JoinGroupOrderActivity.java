/*
 * Shows a checkout screen for one or more group-buy coupon orders passed in the intent, sums their
 * group prices, and lets the user pay by WeChat Pay or Alipay, or only through the Huawei channel
 * when APPUtils.isHuaweiUnon is set. A pay click calls launchPay, which asks the backend through
 * IJoinGroupModel for a payment order built from groupDetails and hands the reply to the chosen
 * payment path. Each path stores the server order number in orderNum. Success then arrives through
 * payHandler for Alipay, or through EventBus events for WeChat and Huawei, and all three call
 * queryOrderStatus(orderNum), which opens the order details screen and finishes this one once the
 * server confirms. initData must have run before a pay click, because launchPay reads
 * groupDetails.
 */
package com.talrera.module.joinGroup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.EventTypes;
import com.talrera.bean.MallGroupDetailsEntity;
import com.talrera.common.share.core.ShareManager;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.HuaweiDataCallbackActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class JoinGroupOrderActivity extends BaseActivity {
    @BindView(R.id.avo)
    NewTitleBar titleBar;
    @BindView(R.id.aog)
    RecyclerView rvOrder;

    /**
     * The two checkboxes act as one exclusive choice: onClick always checks one and unchecks the
     * other, and the pay button reads them to pick a channel.
     */
    @BindView(R.id.iw)
    CheckBox checkboxNormalWechatpay;
    @BindView(R.id.oe)
    ConstraintLayout consWeixpay;
    @BindView(R.id.ir)
    CheckBox checkboxNormalAlipay;
    @BindView(R.id.l7)
    ConstraintLayout consAlipay;

    @BindView(R.id.bfu)
    TextView tvTotalText;
    @BindView(R.id.b9x)
    TextView tvPay;
    @BindView(R.id.b_w)
    RMBTextView tvPrice;

    /**
     * 微信支付
     */
    public static final int WeixnPay = 1;
    /**
     * 支付宝支付
     */
    public static final int AliPay = 2;
    /**
     * 华为支付
     */
    public static final int HuaweiPay = 3;
    /**
     * The message code handed to FlavorHelper.payByAli along with payHandler; payHandler ignores
     * messages with any other what.
     */
    public static final int SDK_PAY_FLAG = 21;

    /**
     * Set by each pay path before control leaves this screen: from out_trade_no for Alipay and
     * Huawei, and from the WeChat data in weiXinPay. It is then read by the success handlers to
     * query the order.
     */
    private String orderNum;

    /**
     * After initData's loop this holds the last entry of the intent list. Only this entry's ids go
     * into the pay request, while the displayed total sums every entry.
     */
    private MallGroupDetailsEntity groupDetails;

    /**
     * The list travels as a Serializable extra under "order" and is read back under the same key
     * in initData.
     */
    public static void start(Context context, ArrayList<MallGroupDetailsEntity> orders) {
        Intent intent = new Intent(context, JoinGroupOrderActivity.class);
        intent.putExtra("order", orders);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.co;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("拼团订单");
        // arr is null if the activity was started without the extra; in that case no total is
        // shown and the list is given no items.
        ArrayList<MallGroupDetailsEntity> arr = (ArrayList<MallGroupDetailsEntity>) getIntent().getSerializableExtra("order");
        // With two or more orders the list is fixed at 310dp tall so it scrolls instead of pushing
        // the payment rows down; a single order keeps the layout's own height.
        if (arr != null && arr.size() > 1) {
            ViewGroup.LayoutParams params = rvOrder.getLayoutParams();
            if (params != null) {

                params.height = App.dip2px(310);
                rvOrder.setLayoutParams(params);
            }
        }
        if (arr != null) {
            // Worked example: group prices 9.9 and 19.9 sum to 29.8, which %.2f turns into "29.80"
            // before it is placed into R.string.mt.
            double totalPrice = 0;
            for (MallGroupDetailsEntity order : arr) {
                totalPrice += order.getGroupBargainingPrice();
                groupDetails = order;
            }
            tvPrice.setCustomizeText(getString(R.string.mt, String.format("%.2f", totalPrice)));
        }

        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(new BaseQuickAdapter<MallGroupDetailsEntity, BaseViewHolder>(R.layout.n6, arr) {
            @Override
            protected void convert(BaseViewHolder helper, MallGroupDetailsEntity item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.ah4), item.getBoxSeriesPic());
                // Each row shows the series picture and a title built from the series name, the
                // group price and the original price, with the quantity always passed as 1.
                helper.setText(R.id.af4, String.format("%s%s元抵%s元兑换券"
                        , item.getBoxSeriesName()
                        , APPUtils.subZeroAndDot(String.valueOf(item.getGroupBargainingPrice()))
                        , APPUtils.subZeroAndDot(String.valueOf(item.getOriginalPrice()))))
                        .setText(R.id.afk, getString(R.string.gs, String.valueOf(1)));

                TextView tv = (TextView) helper.getView(R.id.adx);
                tv.setText(getString(R.string.mt, String.format("%.2f", item.getGroupBargainingPrice())));
            }
        });

        // On the isHuaweiUnon build both payment rows are hidden and unchecked, because the pay
        // click ignores the boxes there and always uses HuaweiPay; otherwise WeChat is the default
        // choice.
        if (APPUtils.isHuaweiUnon) {
            consAlipay.setVisibility(View.GONE);
            consWeixpay.setVisibility(View.GONE);
            checkboxNormalWechatpay.setChecked(false);
            checkboxNormalAlipay.setChecked(false);
        } else {
            checkboxNormalWechatpay.setChecked(true);
            checkboxNormalAlipay.setChecked(false);
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so toasts and navigation triggered from the Alipay worker thread run on the UI
     * thread. msg.obj is expected to be a Map of result fields for PayResult.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = null;
                try {
                    payResult = new PayResult((Map<String, String>) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.showToast(JoinGroupOrderActivity.this, "支付成功");
                    // orderNum was set from the Alipay order reply before the payment thread
                    // started, so it is already filled in here.
                    queryOrderStatus(orderNum);
                } else {
                    ToastUtil.showToast(JoinGroupOrderActivity.this, "支付失败");
                }
            }
        }
    };

    @OnClick({R.id.iw, R.id.ir, R.id.b9x})
    public void onClick(View view) {
        // Disabling the tapped view for 2000 ms blocks repeat taps, such as a double pay request.
        // The view re-enables itself through its own postDelayed.
        view.setEnabled(false);
        view.postDelayed(() -> enableView(view), 2000);
        switch (view.getId()) {
            case R.id.iw:
                checkboxNormalWechatpay.setChecked(true);
                checkboxNormalAlipay.setChecked(false);
                break;
            case R.id.ir:
                checkboxNormalWechatpay.setChecked(false);
                checkboxNormalAlipay.setChecked(true);
                break;
            case R.id.b9x:
                // Priority order: the Huawei flag first, then the Alipay box, then the WeChat box.
                // If neither box is checked, the click does nothing.
                if (APPUtils.isHuaweiUnon) {
                    launchPay(HuaweiPay);
                } else {
                    if (checkboxNormalAlipay.isChecked()) {
                        launchPay(AliPay);
                    } else if (checkboxNormalWechatpay.isChecked()) {
                        launchPay(WeixnPay);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 支付
     */
    private void launchPay(final int i) {
        // All three branches show progress, send the same ids from groupDetails, and dismiss
        // progress when the reply arrives. A null reply ends there silently, and a code other than
        // 200 shows the server's message.
        if (i == WeixnPay) {
            showLoadingProgress();
            App.economicRetrofit.create(IJoinGroupModel.class).getWxPayLaunchOrJoinGroup(App.myAccount.data.getSid(),
                    String.valueOf(groupDetails.getCouponId()),
                    String.valueOf(groupDetails.getActListId()),
                    groupDetails.getTotalGroupNum(),
                    0,
                    "weixin",
                    "weixin",
                    groupDetails.getStartId()).enqueue((new NetCallback<>(new BaseCallBack<WeiXinPayInfoBean>() {
                @Override
                public void onResult(WeiXinPayInfoBean bean, int what) {
                    dismissLoadingProgress();
                    if (bean == null) return;
                    if (bean.getCode() == 200) {
                        weiXinPay(bean.getData());
                    } else
                        ToastUtil.showToast(JoinGroupOrderActivity.this, bean.getMsg());
                }
            })));
        } else if (i == AliPay) {
            showLoadingProgress();
            App.economicRetrofit.create(IJoinGroupModel.class).getAliPayLaunchOrJoinGroup(App.myAccount.data.getSid(),
                    String.valueOf(groupDetails.getCouponId()),
                    String.valueOf(groupDetails.getActListId()),
                    groupDetails.getTotalGroupNum(),
                    0,
                    "alipay",
                    "alipay",
                    groupDetails.getStartId()).enqueue((new NetCallback<>(new BaseCallBack<AliPayBean>() {
                @Override
                public void onResult(AliPayBean bean, int what) {
                    dismissLoadingProgress();
                    if (bean == null) return;
                    if (bean.getCode() == 200) {
                        // The order sign has each single quote replaced by a double quote, so
                        // "{'a':'1'}" becomes "{"a":"1"}". Payment then runs on a new thread, and
                        // its result comes back to payHandler under SDK_PAY_FLAG.
                        String orderSign = bean.getData().getOrdersign();
                        orderNum = bean.getData().getOut_trade_no();
                        new Thread() {
                            @Override
                            public void run() {
                                String result = orderSign.replace("'", "\"");
                                FlavorHelper.payByAli(JoinGroupOrderActivity.this, result, payHandler, SDK_PAY_FLAG);
                            }
                        }.start();
                    } else
                        ToastUtil.showToast(JoinGroupOrderActivity.this, bean.getMsg());
                }
            })));
        } else if (i == HuaweiPay) {
            showLoadingProgress();
            App.economicRetrofit.create(IJoinGroupModel.class).getHuaweiPayLaunchOrJoinGroup(App.myAccount.data.getSid(),
                    String.valueOf(groupDetails.getCouponId()),
                    String.valueOf(groupDetails.getActListId()),
                    groupDetails.getTotalGroupNum(),
                    0,
                    "alipay",
                    "alipay",
                    groupDetails.getStartId()).enqueue((new NetCallback<>(new BaseCallBack<AliPayBean>() {
                @Override
                public void onResult(AliPayBean bean, int what) {
                    dismissLoadingProgress();
                    if (bean == null) return;
                    if (bean.getCode() == 200) {
                        // The order number is copied into the pay request through setOriderId
                        // before the request is handed to HuaweiDataCallbackActivity with request
                        // code 8002. Success comes back later as a HuaweiPaySuccess event.
                        orderNum = bean.getData().getOut_trade_no();
                        bean.getData().getPayreq().setOriderId(orderNum);
                        HuaweiDataCallbackActivity.start(JoinGroupOrderActivity.this, 8002, bean.getData().getPayreq());
                    } else
                        ToastUtil.showToast(JoinGroupOrderActivity.this, bean.getMsg());
                }
            })));
        }
    }

    /**
     * Only a MsgEvent whose what is 2001 is handled here, as a payment failure; every other value
     * is ignored.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 2001) {
            ToastUtil.showToast(JoinGroupOrderActivity.this, "支付失败");
        }
    }

    /**
     * The WeChat result is delivered through EventBus on the main thread. It relies on orderNum
     * having been set in weiXinPay before sendReq.
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) {
        ToastUtil.showToast(JoinGroupOrderActivity.this, "支付成功");
        queryOrderStatus(orderNum);
    }

    public void onEventMainThread(EventTypes.HuaweiPaySuccess event) {
        ToastUtil.showToast(JoinGroupOrderActivity.this, "支付成功");
        queryOrderStatus(orderNum);
    }

    /**
     * 微信支付
     */
    private void weiXinPay(WeiXinPayInfoBean.Data data) {
        // The WeChat app id from the share config is used both to create the API and inside the
        // request. Every other PayReq field is copied unchanged from the server's data, and
        // orderNum is saved before the request is sent.
        String appId = ShareManager.getInstance().getConfig("wechat").getAppid();
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, appId);
        System.out.println("---mWxApi-->>" + appId);
        if (mWxApi != null) {
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = data.getPartnerid();
            orderNum = data.getOrderNum();
            request.prepayId = data.getPrepayid();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp();
            request.sign = data.getSign();
            mWxApi.sendReq(request);
        }

    }

    /**
     * This method is static, so the delayed lambda in onClick holds only the view and not the
     * activity.
     */
    private static void enableView(View view) {
        view.setEnabled(true);
    }

    /**
     * On confirmation it logs and reports the order, opens the details screen, posts MsgEvent 2037
     * and finishes this screen. A failure shows the message with the application context, and an
     * error code only dismisses progress.
     */
    private void queryOrderStatus(final String orderNum) {

        APPUtils.queryOrder(orderNum, -100, titleBar, new APPUtils.QueryOrderListener() {
            @Override
            public void queryFail(String msg) {
                dismissLoadingProgress();
                ToastUtil.showToast(App.mContext, msg);
            }

            @Override
            public void querySuccess(QueryOrderBean bean) {
                dismissLoadingProgress();
                LogUtil.i(String.format("统计-订单：拼团-%s,支付完成", getClass().getSimpleName()), true);
                APPUtils.advertisingOrderStatistics(orderNum);
                JoinGroupOrderDetailsActivity.start(JoinGroupOrderActivity.this, orderNum);
                EventBus.getDefault().post(MsgEvent.obtain(2037));
                JoinGroupOrderActivity.this.finish();
            }

            @Override
            public void queryErrorCode(int code, String orderNum) {
                dismissLoadingProgress();
            }
        });
    }
}
