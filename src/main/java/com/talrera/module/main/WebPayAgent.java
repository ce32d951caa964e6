package com.talrera.module.main;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talrera.bean.EventTypes;
import com.talrera.module.HuaweiDataCallbackActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.QueryProductOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.PayHelper;
import com.talrera.util.ToastUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网页 / 弹窗发起的充值：按商品 id 创建微信、支付宝或华为订单并拉起支付，支付后查询订单结果。
 * <p>
 * The order counts as paid only when the server's order query answers code 200; until then the
 * recharging progress stays up and the query is retried a few times.
 */
public class WebPayAgent {

    private static final int QUERY_MAX = 5;
    private static final long QUERY_INTERVAL = 2000;

    public Handler mHandler = new Handler(Looper.getMainLooper());
    public String mOrderId;

    private final BaseActivity activity;
    private String goodsType = "coin";
    private int queryTimes;

    public WebPayAgent(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 商品类型（coin 充值 / vip 会员 …），查询订单时带上
     */
    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * 网页支付链接，如 app://purchaseItem?product_id=..&pay_type=wx|ali|hw&product_type=..&coupon_id=..
     */
    public void pay(String url) {
        String productId = APPUtils.getValueByName(url, "product_id");
        String payType = APPUtils.getValueByName(url, "pay_type");
        String productType = APPUtils.getValueByName(url, "product_type");
        String couponId = APPUtils.getValueByName(url, "coupon_id");
        if (!TextUtils.isEmpty(productType)) {
            goodsType = productType;
        }
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.showToast(App.mContext, "商品信息有误");
            return;
        }
        if ("ali".equals(payType) || "alipay".equals(payType)) {
            requestAliPay(productId, couponId);
        } else if ("hw".equals(payType) || "huawei".equals(payType)) {
            reqHuaweiPay(productId);
        } else {
            requestWXpayInfo(productId, couponId);
        }
    }

    private IBuyCoinMVP.Model model() {
        return App.economicRetrofit.create(IBuyCoinMVP.Model.class);
    }

    private String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    private String appName() {
        return App.mContext.getString(com.leyi.manghe.R.string.ll);
    }

    /**
     * 微信下单并拉起微信支付
     */
    public void requestWXpayInfo(String productId, String couponId) {
        activity.showLoadingProgress();
        model().requestWXpayInfo(App.myAccount.data.sid, productId, App.downLoadUrl, App.platForm, timestamp(), appName(),
                goodsType, "", "", "", "", emptyToZero(couponId), "", 0, 0, "0", "0", "", "", 0, "", 0, 0)
                .enqueue(new Callback<WeiXinPayInfoBean>() {
                    @Override
                    public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                        activity.dismissLoadingProgress();
                        if (response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                            mOrderId = response.body().getData().getOrderNum();
                        }
                        PayHelper.wxPay(response);
                    }

                    @Override
                    public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                        activity.dismissLoadingProgress();
                        ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                    }
                });
    }

    /**
     * 支付宝下单并拉起支付宝
     */
    public void requestAliPay(String productId, String couponId) {
        activity.showLoadingProgress();
        model().requestAliPayInfo(App.myAccount.data.sid, productId, App.downLoadUrl, App.platForm, timestamp(), appName(),
                goodsType, "", "", "", "", emptyToZero(couponId), "", 0, 0, "0", "0", "", "", 0, "", 0, 0)
                .enqueue(new Callback<AliPayBean>() {
                    @Override
                    public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                        activity.dismissLoadingProgress();
                        if (response.body() == null) {
                            ToastUtil.showToast(App.mContext, "请求失败");
                            return;
                        }
                        if (response.body().getCode() != 200) {
                            ToastUtil.showToast(App.mContext, response.body().getMsg());
                            return;
                        }
                        if (response.body().getData() != null) {
                            mOrderId = response.body().getData().getOut_trade_no();
                        }
                        PayHelper.alPlay(activity, response);
                    }

                    @Override
                    public void onFailure(Call<AliPayBean> call, Throwable t) {
                        activity.dismissLoadingProgress();
                        ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                    }
                });
    }

    /**
     * 华为下单并打开华为支付
     */
    public void reqHuaweiPay(String productId) {
        activity.showLoadingProgress();
        model().requestHwpayInfo(App.myAccount.data.sid, productId, App.downLoadUrl, App.platForm, timestamp(), appName(),
                goodsType, "", "", "", "", "0", "", 0, "0", "0", "", "", 0, "", 0, 0)
                .enqueue(new Callback<AliPayBean>() {
                    @Override
                    public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                        activity.dismissLoadingProgress();
                        if (response.body() == null) {
                            ToastUtil.showToast(App.mContext, "请求失败");
                            return;
                        }
                        if (response.body().getCode() != 200 || response.body().getData() == null) {
                            ToastUtil.showToast(App.mContext, response.body().getMsg());
                            return;
                        }
                        mOrderId = response.body().getData().getOut_trade_no();
                        if (response.body().getData().getPayreq() != null) {
                            response.body().getData().getPayreq().setOriderId(mOrderId);
                        }
                        HuaweiDataCallbackActivity.start(activity, 8002, response.body().getData().getPayreq());
                    }

                    @Override
                    public void onFailure(Call<AliPayBean> call, Throwable t) {
                        activity.dismissLoadingProgress();
                        ToastUtil.showToast(App.mContext, "无法连接，请检查网络");
                    }
                });
    }

    private static String emptyToZero(String couponId) {
        return TextUtils.isEmpty(couponId) ? "0" : couponId;
    }

    /**
     * 查询订单结果：未确认时每 2 秒重查，最多 5 次。确认后更新余额 / 会员到期时间并通知账号变化。
     */
    public void queryOrder() {
        if (TextUtils.isEmpty(mOrderId)) {
            hideRecharging();
            return;
        }
        queryTimes = 0;
        mHandler.removeCallbacksAndMessages(null);
        doQuery();
    }

    private void doQuery() {
        queryTimes++;
        model().queryProductOrder(App.myAccount.data.sid, mOrderId, goodsType).enqueue(new Callback<QueryProductOrderBean>() {
            @Override
            public void onResponse(Call<QueryProductOrderBean> call, Response<QueryProductOrderBean> response) {
                QueryProductOrderBean body = response.body();
                if (body != null && body.getCode() == 200) {
                    hideRecharging();
                    if (body.getData() != null) {
                        if ("vip".equals(goodsType)) {
                            App.myAccount.data.vip_expiry_time = body.getData().expiryTime;
                        } else if (!TextUtils.isEmpty(body.getData().amount)) {
                            App.myAccount.data.amount = body.getData().amount;
                        }
                    }
                    LogUtil.i("网页充值：订单已确认 " + mOrderId, true);
                    EventBus.getDefault().post(App.myAccount);
                } else if (queryTimes < QUERY_MAX) {
                    mHandler.postDelayed(WebPayAgent.this::doQuery, QUERY_INTERVAL);
                } else {
                    hideRecharging();
                    ToastUtil.showToast(App.mContext, body == null ? "订单查询失败" : body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<QueryProductOrderBean> call, Throwable t) {
                if (queryTimes < QUERY_MAX) {
                    mHandler.postDelayed(WebPayAgent.this::doQuery, QUERY_INTERVAL);
                } else {
                    hideRecharging();
                }
            }
        });
    }

    /**
     * 显示“充值中”进度
     */
    public void showRecharging() {
        activity.showLoadingProgress();
    }

    public void hideRecharging() {
        activity.dismissLoadingProgress();
    }

    /**
     * 微信支付回调成功（WXPayEntryActivity 发出）
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) {
        showRecharging();
        queryOrder();
    }

    /**
     * 支付宝支付成功（PayHelper 发出）
     */
    public void onEventMainThread(EventTypes.ALPaySuccess event) {
        showRecharging();
        queryOrder();
    }

    /**
     * 支付宝支付失败或取消（2010）
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 2010) {
            hideRecharging();
        }
    }
}
