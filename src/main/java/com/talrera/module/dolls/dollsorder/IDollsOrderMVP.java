/*
 * States the contract for the doll-order screens in MVP form. Model is a Retrofit service whose
 * methods each describe one GET request. View lists the callbacks a screen implements to receive
 * results, and Presenter names the operations a presenter must offer. A caller invokes a Model
 * method, runs the returned Call and reports back through View. LogisticsActivity, for example,
 * calls queryLogistics and enqueues the Call itself.
 */
package com.talrera.module.dolls.dollsorder;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxDetailInfoBean;
import com.talrera.bean.MyBoxInfoBean;
import com.talrera.bean.OrderWaitPayInfo;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.module.order.OrderDetailsInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDollsOrderMVP {

    /**
     * Each method only builds a Call; nothing is sent until execute or enqueue runs. Paths are
     * relative to the Retrofit base URL, and every argument becomes a query parameter. A null
     * String value is left out of the URL, while int values are always sent.
     */
    interface Model {
        @GET("roomController/userdolls")
        Call<BaseEntity<UserDollsEntity>> getUncommitDolls(@Query("userid") String userid, @Query("start") int start, @Query("pageSize") int pagesize,
                                                           @Query("finished") int finished, @Query("platform") String platform);

        /**
         * All order ids go in the one orderIdList string, passed through exactly as given.
         */
        @GET("roomController/setOrderAddress")
        //多个子订单使用的接口
        Call<BaseEntity<OrderEntity>> setCatchAddress(@Query("sessionId") String sessionId, @Query("orderIdList") String orderIds, @Query("toname") String toname,
                                                      @Query("phone") String phone, @Query("addr") String addr, @Query("province") String province,
                                                      @Query("city") String city, @Query("area") String area, @Query("town") String town,
                                                      @Query("comment") String comment, @Query("couponId") String couponId, @Query("expressConfId") int expressConfId);

        @GET("order/update/address")
        //修改收货地址
        Call<BaseEntity> updateAddress(@Query("sessionId") String sessionId, @Query("phone") String phone, @Query("toname") String toname,
                                       @Query("province") String province, @Query("city") String city, @Query("area") String area,
                                       @Query("town") String town, @Query("addr") String addr, @Query("orderId") String orderId,
                                       @Query("submitId") String submitId, @Query("type") int type);

        @GET("userController/myBoxList")
        Call<BaseEntity<MyBoxInfoBean>> reqMyBoxForOrder(@Query("sessionId") String sessionId, @Query("start") int start, @Query("pageSize") int pageSize,
                                                         @Query("submit") int submit, @Query("condition") String condition, @Query("finished") String finished);

        @GET("userController/getLogisticsInfo")
        Call<BaseEntity<Logistic>> queryLogistics(@Query("sendId") String sendId, @Query("sendCode") String sendCode);

        @GET("mall/initiativeCancelOrder")
        Call<BaseEntity<String>> getOrderWaitPayCancel(@Query("sessionId") String sessionId, @Query("orderId") String orderId);

        @GET("userController/orderDetail")
        Call<BaseEntity<BoxDetailInfoBean>> queryOrderInfo(@Query("sessionId") String sessionId, @Query("orderId") String orderId);

        /**
         * Unlike most methods here, this one and getOrderInfo return their body type directly, not
         * wrapped in BaseEntity, so callers read fields from the body itself.
         */
        @GET("order/orderWaitInfo")
        Call<OrderWaitPayInfo> getOrderWaitPayInfo(@Query("sessionId") String sessionId, @Query("orderId") String orderId);

        /**
         * The Java parameter name does not reach the server: boxId is sent as orderId.
         */
        @GET("order/userOrder")
        Call<BaseEntity<DollOrderInfoEntity>> getUserOrder(@Query("sessionId") String sessionId, @Query("orderId") String boxId);

        /**
         * Likewise, boxId is sent as submitId and cursor is sent as type.
         */
        @GET("order/orderInfo")
        Call<OrderDetailsInfo> getOrderInfo(@Query("sessionId") String sessionId, @Query("submitId") String boxId, @Query("goods_type") String goodsType,
                                            @Query("type") int cursor, @Query("orderId") String orderId);
    }

    /**
     * A screen implements these callbacks to receive results. hideLoadView ends the loading
     * indicator.
     */
    interface View extends BaseView {
        void showAddrInfo(List<UserDollsEntity.Dolls> info);

        void handleSetAddress(OrderEntity result);

        void hideLoadView();
    }

    /**
     * Binds BasePresenter to this module's Model and View. The parameters of setCatchAddress match
     * the Model call of the same name one to one.
     */
    public abstract static class Presenter extends BasePresenter<IDollsOrderMVP.Model, IDollsOrderMVP.View> {
        public abstract void setCatchAddress(String sessionId, String orderIds, String toname,
                                             String phone, String addr, String province, String city, String area,
                                             String town, String comment, String couponId, int expressConfId);

        public abstract void queryOrderInfo(String orderId);
    }
}
