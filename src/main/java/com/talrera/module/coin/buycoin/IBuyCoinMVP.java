package com.talrera.module.coin.buycoin;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.FreeOderEntity;
import com.talrera.bean.PayEntity;
import com.talrera.bean.WxpayAndAliPayExposedEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.coin.HoldMachineInfo;
import com.talrera.module.dolls.dollsorder.OrderEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the coin purchase screens: the Retrofit model of purchases, payment orders and order
 * queries, the view that lists purchase items, and the presenter that loads them.
 */
public interface IBuyCoinMVP {

    /**
     * Retrofit service for coin purchases, payment orders and order queries. Each method issues a GET
     * to its path, and every argument becomes the query parameter named in its annotation. Retrofit
     * leaves out a query parameter whose value is null, but int parameters are always sent, zero
     * included.
     */
    interface Model {

        /**
         * Creates a WeChat Pay order. The Java parameter named coupon is sent under the key allBuy, so
         * the key is what the server reads.
         */
        @GET("wx/unifiedorder")
        Call<WeiXinPayInfoBean> requestWXpayInfo(@Query("sessionId") String sessionId,
                                                 @Query("productId") String productId,
                                                 @Query("downFrom") String downFrom,
                                                 @Query("platform") String platform,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("appname") String appname,
                                                 @Query("productType") String productType,
                                                 @Query("flow") String flow,
                                                 @Query("boxId") String boxId,
                                                 @Query("seriesId") String seriesId,
                                                 @Query("cellId") String cellId,
                                                 @Query("couponId") String couponId,
                                                 @Query("price") String price,
                                                 @Query("beans") int beans,
                                                 @Query("gold") int gold,
                                                 @Query("allBuy") String coupon,
                                                 @Query("isBargain") String isBargain,
                                                 @Query("isFirstDiscount") String isFirstDiscount,
                                                 @Query("activityId") String activityId,
                                                 @Query("freePlay") int freePlay,
                                                 @Query("tryOrderId") String tryOrderId,
                                                 @Query("isNewMode") int isNewMode,
                                                 @Query("isNewUserBuy") int isNewUserBuy);


        /**
         * Passes content, sign and orderId to the server as given. Nothing is encoded or checked here.
         */
        @GET("hwpay/huaweiNotify")
        Call<BaseEntity> nottifyHuaweiPay(@Query("content") String content, @Query("sign") String sign, @Query("orderId") String orderid);

        /**
         * Returns an exposure entity for the given activity, goods, coupon and payType.
         */
        @GET("wx/followHeartMatch")
        Call<WxpayAndAliPayExposedEntity> followHeartMatch(@Query("actId") String actId,
                                                           @Query("actDesc") String actDesc,
                                                           @Query("goodsId") String goodsId,
                                                           @Query("couponId") String couponId,
                                                           @Query("discountAmount") String discountAmount,
                                                           @Query("rmb") String rmb,
                                                           @Query("sessionId") String sessionId,
                                                           @Query("payType") String payType);

        /**
         * Cancels a try-play order by its id only. No session is sent.
         */
        @GET("amountController/cancelTryPlay")
        Call<BaseEntity> cancelTryPlay(@Query("orderId") String orderId);

        /**
         * Sends the session id under the lower-case key sessionId, whatever the Java parameter is
         * called.
         */
        @GET("amountController/chargeCoupon")
        Call<CouponBean> getUserCoupon(@Query("sessionId") String SessionId);


        /**
         * The parameter outTradeNo goes out under the key orderNum.
         */
        @GET("amountController/queryProductOrder")
        Call<QueryProductOrderBean> queryProductOrder(@Query("sessionId") String SessionId, @Query("orderNum") String outTradeNo, @Query("productType") String productType);

        @GET("amountController/myAmount")
        Call<MyLeBiBean> getMyLeBi(@Query("sessionId") String SessionId);

        @GET("amountController/holdMachineItem")
        Call<BaseEntity<HoldMachineInfo>> requestHoldMachineItem(@Query("sessionId") String sessionId, @Query("platform") String platform,
                                                             @Query("appname") String appName, @Query("version") String version);

        /**
         * Shares its path with requestPurchaseItemDate but expects a list body. Pick the method whose
         * response type matches what the server returns for the parameters sent.
         */
        @GET("amountController/purchaseItem")
        Call<BaseEntity<List<PurchaseEntity>>> requestPurchaseItem(@Query("sessionId") String sessionId,
                                                                   @Query("platform") String platform,
                                                                   @Query("appname") String appname,
                                                                   @Query("otherpay") boolean otherpay);

        /**
         * Same path as requestPurchaseItem, with isNew added and no otherpay. The body is parsed as
         * one PurchaseData rather than a list.
         */
        @GET("amountController/purchaseItem")
        Call<BaseEntity<PurchaseData>> requestPurchaseItemDate(@Query("isNew") int isNew, @Query("sessionId") String sessionId,
                                                               @Query("platform") String platform, @Query("appname") String appname);

        /**
         * Huawei order creation. It has no gold parameter, unlike the WeChat and Alipay versions, and
         * its response is parsed as AliPayBean.
         */
        @GET("hwpay/createOrder")
        Call<AliPayBean> requestHwpayInfo(@Query("sessionId") String sessionId,
                                          @Query("productId") String productId,
                                          @Query("downFrom") String downFrom,
                                          @Query("platform") String platform,
                                          @Query("timestamp") String timestamp,
                                          @Query("appname") String appname,
                                          @Query("productType") String productType,
                                          @Query("flow") String flow,
                                          @Query("boxId") String boxId,
                                          @Query("seriesId") String seriesId,
                                          @Query("cellId") String cellId,
                                          @Query("couponId") String couponId,
                                          @Query("price") String price,
                                          @Query("beans") int beans,
                                          @Query("allBuy") String coupon,
                                          @Query("isBargain") String isBargain,
                                          @Query("isFirstDiscount") String isFirstDiscount,
                                          @Query("activityId") String activityId,
                                          @Query("freePlay") int freePlay,
                                          @Query("tryOrderId") String tryOrderId,
                                          @Query("isNewMode") int isNewMode,
                                          @Query("isNewUserBuy") int isNewUserBuy);

        /**
         * Alipay order creation. Its parameters match requestWXpayInfo one for one. The Java name
         * coupon is again sent as allBuy.
         */
        @GET("alipay/createOrder")
        Call<AliPayBean> requestAliPayInfo(@Query("sessionId") String sessionId,
                                           @Query("productId") String productId,
                                           @Query("downFrom") String downFrom,
                                           @Query("platform") String platform,
                                           @Query("timestamp") String timestamp,
                                           @Query("appname") String appname,
                                           @Query("productType") String productType,
                                           @Query("flow") String flow,
                                           @Query("boxId") String boxId,
                                           @Query("seriesId") String seriesId,
                                           @Query("cellId") String cellId,
                                           @Query("couponId") String couponId,
                                           @Query("price") String price,
                                           @Query("beans") int beans,
                                           @Query("gold") int gold,
                                           @Query("allBuy") String coupon,
                                           @Query("isBargain") String isBargain,
                                           @Query("isFirstDiscount") String isFirstDiscount,
                                           @Query("activityId") String activityId,
                                           @Query("freePlay") int freePlay,
                                           @Query("tryOrderId") String tryOrderId,
                                           @Query("isNewMode") int isNewMode,
                                           @Query("isNewUserBuy") int isNewUserBuy);


        /**
         * Goods order through WeChat. count is sent as a string, while beans and gold are always sent
         * as ints.
         */
        @GET("wx/goodsorder")
        Call<WeiXinPayInfoBean> requestWXpayGoodsInfo(@Query("sessionId") String sessionId,
                                                      @Query("productId") String productId,
                                                      @Query("timestamp") String timestamp,
                                                      @Query("appname") String appname,
                                                      @Query("couponId") String couponId,
                                                      @Query("price") String price,
                                                      @Query("beans") int beans,
                                                      @Query("gold") int gold,
                                                      @Query("count") String count);


        /**
         * Alipay counterpart of requestWXpayGoodsInfo, with the same keys in the same order.
         */
        @GET("alipay/goodsorder")
        Call<AliPayBean> requestAliPayGoodsInfo(@Query("sessionId") String sessionId,
                                                @Query("productId") String productId,
                                                @Query("timestamp") String timestamp,
                                                @Query("appname") String appname,
                                                @Query("couponId") String couponId,
                                                @Query("price") String price,
                                                @Query("beans") int beans,
                                                @Query("gold") int gold,
                                                @Query("count") String count);

        /**
         * Order status query. The orderNum key is shared with queryProductOrder and queryOrderRmb.
         */
        @GET("wx/queryOrder")
        Call<QueryOrderBean> queryOrder(@Query("sessionId") String sessionId,
                                        @Query("orderNum") String orderNum,
                                        @Query("appname") String appName);

        /**
         * Postage payment via Alipay. orderIdList is a single string; any joining of several ids is
         * left to the caller.
         */
        @GET("alipay/createPostageOrder")
        Call<BaseEntity<PayEntity>> payExpressAli(@Query("sessionId") String sessionId,
                                                  @Query("productType") String productType,
                                                  @Query("productId") String productId,
                                                  @Query("orderIdList") String orderIdList,
                                                  @Query("addressId") int addressId);

        /**
         * WeChat postage order. Unlike the Alipay and Huawei versions, the body is WeiXinPayInfoBean
         * rather than BaseEntity<PayEntity>.
         */
        @GET("wx/createPostageOrder")
        Call<WeiXinPayInfoBean> payExpressWx(@Query("sessionId") String sessionId,
                                             @Query("productType") String productType,
                                             @Query("productId") String productId,
                                             @Query("orderIdList") String orderIdList,
                                             @Query("addressId") int addressId);

        /**
         * Huawei postage order, parsed the same way as payExpressAli.
         */
        @GET("hwpay/createPostageOrder")
        Call<BaseEntity<PayEntity>> payExpresshuawei(@Query("sessionId") String sessionId,
                                                     @Query("productType") String productType,
                                                     @Query("productId") String productId,
                                                     @Query("orderIdList") String orderIdList,
                                                     @Query("addressId") int addressId);


        /**
         * Looks up a postage order by number.
         */
        @GET("chargeController/selectPostageOrder")
        Call<BaseEntity<OrderEntity>> queryOrderRmb(@Query("sessionId") String sessionId,
                                                    @Query("orderNum") String orderNum);


        /**
         * Same path as requestholdMachineCreateOrderByAL. payType tells the two apart on the wire, and
         * the caller chooses the response type to match.
         */
        @GET("order/holdMachineCreateOrder")
        Call<WeiXinPayInfoBean> requestholdMachineCreateOrder(@Query("payType") String payType,
                                                              @Query("sessionId") String sessionId,
                                                              @Query("machineId") String machineId,
                                                              @Query("productId") String productId,
                                                              @Query("platform") String platform,
                                                              @Query("appname") String appname);


        /**
         * Alipay form of the hold-machine order. The body is parsed as AliPayBean.
         */
        @GET("order/holdMachineCreateOrder")
        Call<AliPayBean> requestholdMachineCreateOrderByAL(@Query("payType") String payType,
                                                           @Query("sessionId") String sessionId,
                                                           @Query("machineId") String machineId,
                                                           @Query("productId") String productId,
                                                           @Query("platform") String platform,
                                                           @Query("appname") String appname);


        /**
         * Overload without productId or isGroupExchange. Java picks an overload by argument count, and
         * both versions hit wx/couponorder.
         */
        @GET("wx/couponorder")
        Call<BaseEntity<FreeOderEntity>> requestCouponorder(@Query("sessionId") String sessionId,
                                                            @Query("downFrom") String downFrom,
                                                            @Query("platform") String platform,
                                                            @Query("timestamp") String timestamp,
                                                            @Query("appname") String appname,
                                                            @Query("productType") String productType,
                                                            @Query("flow") String flow,
                                                            @Query("boxId") String boxId,
                                                            @Query("seriesId") String seriesId,
                                                            @Query("cellId") String cellId,
                                                            @Query("couponId") String couponId);

        /**
         * Overload adding productId and isGroupExchange. Those keys are sent only through this
         * version.
         */
        @GET("wx/couponorder")
        Call<BaseEntity<FreeOderEntity>> requestCouponorder(@Query("sessionId") String sessionId,
                                                            @Query("productId") String productId,
                                                            @Query("downFrom") String downFrom,
                                                            @Query("platform") String platform,
                                                            @Query("timestamp") String timestamp,
                                                            @Query("appname") String appname,
                                                            @Query("productType") String productType,
                                                            @Query("flow") String flow,
                                                            @Query("boxId") String boxId,
                                                            @Query("seriesId") String seriesId,
                                                            @Query("cellId") String cellId,
                                                            @Query("couponId") String couponId,
                                                            @Query("isGroupExchange") String isGroupExchange);

        /**
         * Internal-user order. allCell is a string, and beans is always sent as an int.
         */
        @GET("wx/internalUserOrder")
        Call<BaseEntity<FreeOderEntity>> requestInternalUserOrder(@Query("sessionId") String sessionId,
                                                                  @Query("productId") String productId,
                                                                  @Query("downFrom") String downFrom,
                                                                  @Query("platform") String platform,
                                                                  @Query("timestamp") String timestamp,
                                                                  @Query("appname") String appname,
                                                                  @Query("productType") String productType,
                                                                  @Query("flow") String flow,
                                                                  @Query("boxId") String boxId,
                                                                  @Query("seriesId") String seriesId,
                                                                  @Query("cellId") String cellId,
                                                                  @Query("couponId") String couponId,
                                                                  @Query("price") String price,
                                                                  @Query("beans") int beans,
                                                                  @Query("allCell") String allCell);
    }

    /**
     * A screen listing purchase items.
     */
    interface View {
        void showPurcharseItem(List<PurchaseEntity> list);
    }

    /**
     * Loads the purchase items for its view.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestPurcharseItem(String sid, String uid, String best, boolean isBest);
    }
}
