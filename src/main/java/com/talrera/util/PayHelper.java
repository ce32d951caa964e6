/*
 * Starts Alipay or WeChat payments from server responses and refreshes the signed-in account after
 * a purchase. Each payment path stores the server's order number in the static mOrderId, which
 * queryOrder reads, so a query only does anything after a payment call has run. For Alipay, a new
 * thread hands the order sign to FlavorHelper.playByAL and posts the returned map to the static
 * handler, which turns it into EventBus events. For WeChat, the payment fields either go out as a
 * broadcast in plugin mode or go straight to the WeChat open SDK.
 */
package com.talrera.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrera.bean.EventTypes;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryProductOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.service.LogService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayHelper {
    /**
     * Message code linking the Alipay worker thread to the handler; any other message code is
     * ignored.
     */
    public static final int SDK_PAY_FLAG = 21;
    public static String mOrderId;
    private static IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            PayResult payResult = null;
            switch (what) {
                case SDK_PAY_FLAG:
                    LogService.writeLog(App.mContext, "支付宝 消息回调");
                    try {
                        payResult = new PayResult((Map) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the status string 9000 counts as success; any other status posts
                    // MsgEvent code 2010 instead of a success event.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        EventBus.getDefault().post(new EventTypes.ALPaySuccess());
                        ToastUtil.showToast(App.mContext, "支付成功");
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtain(2010));
                    }
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    public static void alPlay(final Activity activity, Response<AliPayBean> response) {

        if (response.body().getData() != null) {
            final String orderSign = response.body().getData().getOrdersign();
            // Set before the payment starts so queryOrder can look up this order afterwards.
            mOrderId = response.body().getData().getOut_trade_no();

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // Single quotes in the server's sign are turned into double quotes before it
                    // is handed to the payment call.
                    String sign = orderSign.replace("'", "\"");

                    Map result = FlavorHelper.playByAL(activity, sign);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // Results go through the handler rather than being handled on the worker
                    // thread, so the toast and events come from the handler's thread.
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.showToast(App.mContext, response.body().getMsg());
        }
    }

    private static void sendWeixinPayBroadcast(WeiXinPayInfoBean.Data data) {
        PayReq request = new PayReq();
        request.partnerId = data.getPartnerid();
        mOrderId = data.getOrderNum();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageValue();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();

        Intent intent = new Intent();
        // Plugin mode passes each of the six payment fields as a named extra on this broadcast
        // action.
        intent.setAction("from_wawaji_weixin_pay");
        intent.putExtra("from_wawaji_weixin_partnerId", data.getPartnerid());
        intent.putExtra("from_wawaji_weixin_prepayId", data.getPrepayid());
        intent.putExtra("from_wawaji_weixin_packageValue", data.getPackageValue());
        intent.putExtra("from_wawaji_weixin_nonceStr", data.getNoncestr());
        intent.putExtra("from_wawaji_weixin_timeStamp", data.getTimestamp());
        intent.putExtra("from_wawaji_weixin_sign", data.getSign());
        App.mContext.sendBroadcast(intent);
    }

    private static void payByWxApi(WeiXinPayInfoBean.Data data) {
        // The app id comes from the wechat share config and is used both to create the API and as
        // the request's appId.
        ShareCofig shareCofig = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(App.mContext, shareCofig.getAppid());

        System.out.println("---mWxApi-->>"+shareCofig.getAppid());
        if (null != wxApi) {
            PayReq request = new PayReq();
            request.appId = shareCofig.getAppid();
            request.partnerId = data.getPartnerid();
            mOrderId = data.getOrderNum();
            request.prepayId = data.getPrepayid();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp();
            request.sign = data.getSign();
            wxApi.sendReq(request);
        }
    }

    /**
     * @param type 充值的类型 用来判断是充vip还是币
     */
    public static void queryOrder(final String type) {
        // Without an order number from a prior payment call there is nothing to query, so no
        // request is sent.
        if (TextUtils.isEmpty(mOrderId))
            return;

        App.economicRetrofit.create(IBuyCoinMVP.Model.class).queryProductOrder(App.myAccount.data.sid, mOrderId, type).enqueue(new Callback<QueryProductOrderBean>() {
            @Override
            public void onResponse(Call<QueryProductOrderBean> call, Response<QueryProductOrderBean> response) {
                if (null != response) {
                    if (null != response.body()) {
                        if (response.body().getCode() == 200) {
                            // A vip query copies the new expiry time and a coin query copies the
                            // new balance into App.myAccount; any other type changes nothing, even
                            // on code 200.
                            if (type.equals("vip")) {
                                // 兑换vip
                                App.myAccount.data.vip_expiry_time = response.body().getData().getExpiryTime();
                            } else if (type.equals("coin")) {
                                // 充值币
                                App.myAccount.data.amount = response.body().getData().amount;
                            }
                        } else {
                            // Non-200 codes are only logged, using the HTTP status message rather
                            // than the body's text.
                            LogUtil.d(response.message());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryProductOrderBean> call, Throwable t) {
                // 请求失败
                ToastUtil.showToast(App.mContext, "请求失败");
            }
        });
    }

    /**
     * 微信支付
     */
    public static void wxPay(Response<WeiXinPayInfoBean> response) {
        if (null != response && null != response.body()) {
            // Code 200 means the body holds payment data; otherwise the body's message is shown as
            // a toast.
            if (response.body().getCode() == 200) {
                // 成功

                if (AppConfig.isPlugin) {
                    // AppConfig.isPlugin chooses the broadcast path; otherwise the WeChat SDK is
                    // called directly.
                    sendWeixinPayBroadcast(response.body().getData());
                } else {
                    payByWxApi(response.body().getData());
                }
            } else {
                ToastUtil.showToast(App.mContext, response.body().getMsg());
            }
        } else {
            ToastUtil.showToast(App.mContext, "请求失败");
        }
    }

}
