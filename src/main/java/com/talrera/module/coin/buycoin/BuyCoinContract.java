package com.talrera.module.coin.buycoin;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.coin.HoldMachineInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the coin shop screens (BuyCoinFragment and the hold-machine BajiCoinDialog): the
 * view, its Retrofit api and the presenter base.
 */
public interface BuyCoinContract {

    /**
     * A screen that lists recharge items.
     */
    interface BuyCoinView {
        void showPurcharseItem(List<PurchaseEntity> list);
    }

    /**
     * Retrofit endpoints of the coin shop. Each method is a GET; every argument is the query
     * parameter named in its annotation.
     */
    interface CoinApi {

        /**
         * The recharge page: common items, cards and activity items.
         */
        @GET("amountController/purchaseItem")
        Call<BaseEntity<PurchaseData>> getPurchaseList(@Query("isNew") int isNew, @Query("sessionId") String sessionId,
                                                       @Query("platform") String platform, @Query("appname") String appname);

        @GET("amountController/myAmount")
        Call<MyLeBiBean> getBalance(@Query("sessionId") String sessionId);

        @GET("amountController/chargeCoupon")
        Call<CouponBean> getCoupons(@Query("sessionId") String sessionId);

        @GET("amountController/holdMachineItem")
        Call<BaseEntity<HoldMachineInfo>> getOccupiedItems(@Query("sessionId") String sessionId, @Query("platform") String platform,
                                                           @Query("appname") String appName, @Query("version") String version);

        /**
         * Hold-machine order paid by WeChat; payType is "weixin".
         */
        @GET("order/holdMachineCreateOrder")
        Call<WeiXinPayInfoBean> createWeixinOrder(@Query("payType") String payType,
                                                  @Query("sessionId") String sessionId,
                                                  @Query("machineId") String machineId,
                                                  @Query("productId") String productId,
                                                  @Query("platform") String platform,
                                                  @Query("appname") String appname);

        /**
         * Hold-machine order paid by Alipay; payType is "alipay".
         */
        @GET("order/holdMachineCreateOrder")
        Call<AliPayBean> createAlipayOrder(@Query("payType") String payType,
                                           @Query("sessionId") String sessionId,
                                           @Query("machineId") String machineId,
                                           @Query("productId") String productId,
                                           @Query("platform") String platform,
                                           @Query("appname") String appname);

        /**
         * State of a hold-machine order.
         */
        @GET("wx/queryOrder")
        Call<QueryOrderBean> getOrderStatus(@Query("sessionId") String sessionId,
                                            @Query("orderNum") String orderNum,
                                            @Query("appname") String appName);

        @GET("wx/queryOrder")
        Call<QueryOrderBean> queryOrder(@Query("sessionId") String sessionId,
                                        @Query("orderNum") String orderNum,
                                        @Query("appname") String appName);

        /**
         * Coin recharge by WeChat.
         */
        @GET("wx/unifiedorder")
        Call<WeiXinPayInfoBean> payWeixin(@Query("requestId") String requestId,
                                          @Query("sessionId") String sessionId,
                                          @Query("productId") String productId,
                                          @Query("downFrom") String downFrom,
                                          @Query("platform") String platform,
                                          @Query("timestamp") String timestamp,
                                          @Query("appname") String appname,
                                          @Query("productType") String productType,
                                          @Query("couponId") String couponId,
                                          @Query("flow") String flow,
                                          @Query("boxId") String boxId,
                                          @Query("seriesId") String seriesId,
                                          @Query("extra") String extra,
                                          @Query("content") String content,
                                          @Query("amount") int amount,
                                          @Query("beans") String beans,
                                          @Query("gold") String gold,
                                          @Query("allBuy") String allBuy);

        /**
         * Coin recharge by Alipay, same keys as payWeixin.
         */
        @GET("alipay/createOrder")
        Call<AliPayBean> payAli(@Query("requestId") String requestId,
                                @Query("sessionId") String sessionId,
                                @Query("productId") String productId,
                                @Query("downFrom") String downFrom,
                                @Query("platform") String platform,
                                @Query("timestamp") String timestamp,
                                @Query("appname") String appname,
                                @Query("productType") String productType,
                                @Query("couponId") String couponId,
                                @Query("flow") String flow,
                                @Query("boxId") String boxId,
                                @Query("seriesId") String seriesId,
                                @Query("extra") String extra,
                                @Query("content") String content,
                                @Query("amount") int amount,
                                @Query("beans") String beans,
                                @Query("gold") String gold,
                                @Query("allBuy") String allBuy);
    }

    /**
     * Presenter of a coin shop screen.
     */
    abstract class CoinPresenter extends BasePresenter<CoinApi, BuyCoinView> {
    }
}
