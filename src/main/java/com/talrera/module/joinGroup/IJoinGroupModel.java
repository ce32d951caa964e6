/*
 * Declares the Retrofit GET calls for group buying: product and order details, group verification,
 * starting or joining a group through three payment paths, a refund request and a series check.
 * Every method sends the session as sessionId and returns a Call that has not run yet, so callers
 * choose enqueue or execute. Query names on the wire can differ from the Java parameter names, so
 * the @Query strings, not the names, define each request.
 */
package com.talrera.module.joinGroup;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.MallGroupDetailsEntity;
import com.talrera.bean.OrderDetailsEntity;
import com.talrera.bean.NormalExchangeEntity;
import com.talrera.bean.VerificationEntity;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The three launchOrJoinGroup calls take the same eight parameters and differ only in path; the
 * hwpay one is parsed into AliPayBean, and totalGroupNum is an int there but a long in the detail
 * and verification calls.
 */
public interface IJoinGroupModel {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null startId is dropped from
     * the URL instead of being sent as text.
     */
    @GET("group/bargaining/product/details")
    Call<BaseEntity<MallGroupDetailsEntity>> getMallGroupDetails(@Query("sessionId") String sessionId, @Query("activityId") long activityId, @Query("couponId") long couponId, @Query("totalGroupNum") long totalGroupNum, @Query("startId") String startId);


    //拼团验证
    @GET("wx/verificationGroup")
    Call<BaseEntity> verificationGroup(@Query("sessionId") String sessionId, @Query("productId") String productId,
                                       @Query("actListId") String actListID, @Query("totalGroupNum") long totalGroupNum, @Query("startId") String startId);


    //微信支付
    @GET("wx/launchOrJoinGroup")
    Call<WeiXinPayInfoBean> getWxPayLaunchOrJoinGroup(@Query("sessionId") String sessionId, @Query("productId") String productId,
                                                      @Query("actListId") String actListID, @Query("totalGroupNum") int totalGroupNum, @Query("isNewPay") int isNewPay,
                                                      @Query("chargeType") String chargeType, @Query("groupChargeType") String groupChargeType, @Query("startId") String startId);

    //支付宝
    @GET("alipay/launchOrJoinGroup")
    Call<AliPayBean> getAliPayLaunchOrJoinGroup(@Query("sessionId") String sessionId, @Query("productId") String productId,
                                                @Query("actListId") String actListID, @Query("totalGroupNum") int totalGroupNum, @Query("isNewPay") int isNewPay,
                                                @Query("chargeType") String chargeType, @Query("groupChargeType") String groupChargeType, @Query("startId") String startId);

    //华为
    @GET("hwpay/launchOrJoinGroup")
    Call<AliPayBean> getHuaweiPayLaunchOrJoinGroup(@Query("sessionId") String sessionId, @Query("productId") String productId,
                                                   @Query("actListId") String actListID, @Query("totalGroupNum") int totalGroupNum, @Query("isNewPay") int isNewPay,
                                                   @Query("chargeType") String chargeType, @Query("groupChargeType") String groupChargeType, @Query("startId") String startId);

    /*拼团详情页*/
    @GET("group/bargaining/order/details")
    Call<BaseEntity<OrderDetailsEntity>> getOrderDetails(@Query("sessionId") String sessionId, @Query("payOrderId") String orderId);

    //退款申请
    @GET("group/bargaining/order/refund")
    Call<BaseEntity> applyRefund(@Query("sessionId") String sessionId, @Query("payOrderId") String orderId);

    /**
     * Sends actId under the query name orderId; verificationExchange below calls the same path
     * with the same parameters and differs only in the response type it is parsed into.
     */
    @GET("roomController/examineSeries")
    Call<BaseEntity<VerificationEntity>> verificationRight(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId,
                                                           @Query("orderId") String actId, @Query("couponId") String couponId);

    /**
     * The same check read as an exchange verdict (data.allowTake), for exchange coupons.
     */
    @GET("roomController/examineSeries")
    Call<NormalExchangeEntity> verificationExchange(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId,
                                                    @Query("orderId") String actId, @Query("couponId") String couponId);


}
