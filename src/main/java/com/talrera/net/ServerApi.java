/*
 * Describes the backend's HTTP endpoints as a Retrofit service. Retrofit generates the
 * implementation, and each method builds a GET request from the relative path in its @GET
 * annotation plus its @Query arguments. It returns an unsent Call that the caller must execute or
 * enqueue. The paths have no leading slash, so they resolve beneath the path of the base URL the
 * Retrofit instance is built with. Bodies are turned into the declared types by that instance's
 * converter, and Tcallback can consume these Calls but reports any body that is not a BaseEntity
 * as an error. Every endpoint is a GET, so even order details travel in the query string, and the
 * interface keeps no state.
 */
package com.talrera.net;

import com.talrera.bean.AddCardInfo;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.CouponIdEntity;
import com.talrera.bean.IntelligenceOneEntity;
import com.talrera.bean.LuckBagIdEntity;
import com.talrera.bean.PaySuccessRewardEntity;
import com.talrera.bean.PrizesListEntity;
import com.talrera.bean.ShoppingCartNumEntity;
import com.talrera.bean.TryPlayData;
import com.talrera.bean.TurntableEntity;
import com.talrera.bean.WxpayAndAliPayEntity;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.task.TaskBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServerApi {
    /**
     * Each String argument is formatted into the query with toString, and Retrofit leaves out any
     * parameter whose value is null. So passing a null seriesId sends only sessionId, while int
     * parameters can never be left out this way.
     */
    @GET("roomController/startBargain")
    Call<StartBargain> startBargain(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

    /**
     * seriesId is an int here but a String in startBargain. Both render the same, e.g. 12 and "12"
     * each produce seriesId=12, but callers must convert the value to match each signature.
     */
    @GET("roomController/examineBargain")
    Call<BaseBean> examineBargain(@Query("bargainId") String bargainId, @Query("seriesId") int seriesId);

    @GET("roomController/roomBargain")
    Call<RoomBargain> roomBargain(@Query("sessionId") String sessionId, @Query("seriesId") int seriesId);

    @GET("roomController/bargainDetail")
    Call<BargainDetail> bargainDetail(@Query("sessionId") String sessionId, @Query("bargainId") String bargainId);

    @GET("roomController/bargainPasswordInfo")
    Call<BargainPasswordInfo> bargainPasswordInfo(@Query("sessionId") String sessionId, @Query("bargainId") String bargainId);

    /**
     * bargainId is an int here, while bargainDetail and bargainPasswordInfo take it as a String,
     * so an id held as text must be parsed before joining.
     */
    @GET("roomController/joinBargain")
    Call<JoinBargain> joinBargain(@Query("sessionId") String sessionId, @Query("bargainId") int bargainId);

    @GET("userController/invitedUser")
    Call<InvitedUser> invitedUser(@Query("sessionId") String sessionId);

    /**
     * inviteds goes out as one query value, so whatever grouping of invited users the server
     * expects has to be built into that single string by the caller.
     */
    @GET("userController/invitedUserExchangeCard")
    Call<InvitedUserExchangeCard> invitedUserExchangeCard(@Query("sessionId") String sessionId, @Query("inviteds") String inviteds);

    @GET("userController/manualUpdateStatus")
    Call<ManualUpdateStatus> manualUpdateStatus(@Query("sessionId") String sessionId, @Query("submitId") String submitId);

    @GET("chargeController/couponExchangeList")
    Call<CouponExchangeList> couponExchangeList(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

    /**
     * Sends no sessionId and no other parameters, so the same request can be made before any user
     * session exists.
     */
    @GET("switch/tab")
    Call<SwitchTab> switchtab();

    /**
     * Shares the wall/beans/exchange path and parameters with beanMallPayAliPay, and only the
     * declared body type differs. The caller must choose the method matching the payType it sends,
     * otherwise the reply is decoded into the wrong model.
     */
    @GET("wall/beans/exchange")
    Call<BaseEntity<WeiXinPayInfoBean.Data>> beanMallPayWeChatPay(@Query("sessionId") String sessionId, @Query("id") String id,
                                                                   @Query("number") String number, @Query("payType") String payType);

    /**
     * AliPayBean counterpart of beanMallPayWeChatPay; the two produce identical request URLs for
     * identical arguments.
     */
    @GET("wall/beans/exchange")
    Call<AliPayBean> beanMallPayAliPay(@Query("sessionId") String sessionId, @Query("id") String id,
                                       @Query("number") String number, @Query("payType") String payType);

    /**
     * firstDiscount and stripIcon both decode into StripIcon, so a change to that model affects
     * both endpoints.
     */
    @GET("sys/firstDiscount")
    Call<StripIcon> firstDiscount();

    @GET("sys/stripIcon")
    Call<StripIcon> stripIcon();

    @GET("roomController/giftBoxInfo")
    Call<GiftBoxInfo> giftBoxInfo(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

    /**
     * position is an int and is therefore always present in the query, e.g. position=0 when zero
     * is passed.
     */
    @GET("userController/bulletinInformation")
    Call<BulletinInformation> bulletinInformation(@Query("sessionId") String sessionId, @Query("position") int position);

    /**
     * Paged by start plus pageSize, while other lists here page with page or pageNo, so the paging
     * names are not interchangeable between endpoints. topicId can be null to omit it.
     */
    @GET("roomController/historyBargain")
    Call<HistoryBargain> historyBargain(@Query("sessionId") String sessionId, @Query("type") int type, @Query("start") int start,
                                        @Query("pageSize") int pageSize,
                                        @Query("topicId") String topicId);

    @GET("roomController/historyBargainBarrage")
    Call<HistoryBargainBarrage> historyBargainBarrage(@Query("sessionId") String sessionId);

    /**
     * Paging values are Strings here, e.g. page "1" and pageSize "20" produce page=1&pageSize=20,
     * and a null guest drops that parameter.
     */
    @GET("mall/intelligenceList")
    Call<IntelligenceList> intelligenceList(@Query("sessionId") String sessionId, @Query("type") String type,
                                            @Query("page") String page, @Query("pageSize") String pageSize, @Query("guest") String guest);

    /**
     * Wraps the single item in BaseEntity, whose code, msg and data Tcallback reads.
     */
    @GET("mall/intelligenceInfo")
    Call<BaseEntity<IntelligenceOneEntity>> intelligenceInfo(@Query("sessionId") String sessionId, @Query("intelligenceId") String intelligenceId);

    /**
     * Requires only activityId, and no session is sent.
     */
    @GET("group/bargaining/info/listType")
    Call<ListType> listType(@Query("activityId") String activityId);

    @GET("group/bargaining/info/entrance")
    Call<Entrance> entrance(@Query("sessionId") String sessionId, @Query("activityId") String activityId);

    /**
     * Paged with pageNo rather than page or start. All five values are Strings, so any null one is
     * left out of the query.
     */
    @GET("group/bargaining/user/recordList")
    Call<RecordList> recordList(@Query("sessionId") String sessionId, @Query("activityId") String activityId, @Query("recordState") String recordState,
                                @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("group/bargaining/info/list")
    Call<ListInfo> listinfo(@Query("sessionId") String sessionId, @Query("totalGroupNum") String totalGroupNum, @Query("activityId") String activityId);

    @GET("group/bargaining/info/recentRecord")
    Call<RecentRecord> recentRecord(@Query("sessionId") String sessionId, @Query("activityId") String activityId);

    @GET("mall/shoppingCartNum")
    Call<BaseEntity<ShoppingCartNumEntity>> getShoppingCartNum(@Query("sessionId") String sessionId);

    /**
     * cartIds is one String value, so several cart ids must already be combined into it;
     * selectedGoodsCar and clearShoppingCart use the same parameter name.
     */
    @GET("mall/settlementOrderAmount")
    Call<SettlementOrderAmount> settlementOrderAmount(@Query("sessionId") String sessionId, @Query("cartIds") String cartIds);

    @GET("mall/myShoppingCartInfo")
    Call<MyShoppingCoartInf> myShoppingCoartInf(@Query("sessionId") String sessionId);

    /**
     * isSelected is a String, so the flag travels as whatever text the caller passes.
     */
    @GET("mall/selectedGoodsCar")
    Call<BaseBean> selectedGoodsCar(@Query("sessionId") String sessionId, @Query("cartIds") String cartIds, @Query("isSelected") String isSelected);


    /**
     * The Java parameter seriesId is sent under the query name relateId, so the URL never contains
     * seriesId for this call.
     */
    @GET("activity/miniShareConf")
    Call<MiniShareConf> miniShareConf(@Query("sessionId") String sessionId, @Query("relateId") String seriesId ,
                                      @Query("relateType") String relateType, @Query("type") String type );

    /**
     * The three giftUnifiedOrder methods take the same fourteen query parameters in the same
     * order. Only the path prefix (wx, alipay or hwpay) and the declared body type differ.
     */
    @GET("wx/giftUnifiedOrder")
    Call<WeiXinPayInfoBean> mallGiftUnifiedOrder(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                 @Query("phone") String phone, @Query("toname") String toname,
                                                 @Query("province") String province, @Query("city") String city,
                                                 @Query("area") String area, @Query("comment") String comment,
                                                 @Query("couponId") String couponId, @Query("town") String town,
                                                 @Query("beans") String beans, @Query("seriesId") String seriesId,
                                                 @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount);

    /**
     * Decodes into AliPayBean rather than WeiXinPayInfoBean, matching the alipay path prefix.
     */
    @GET("alipay/giftUnifiedOrder")
    Call<AliPayBean> mallGiftUnifiedOrderAlipay(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                @Query("phone") String phone, @Query("toname") String toname,
                                                @Query("province") String province, @Query("city") String city,
                                                @Query("area") String area, @Query("comment") String comment,
                                                @Query("couponId") String couponId, @Query("town") String town,
                                                @Query("beans") String beans, @Query("seriesId") String seriesId,
                                                @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount);

    /**
     * The hwpay variant also decodes into AliPayBean, so its reply must fit that model.
     */
    @GET("hwpay/giftUnifiedOrder")
    Call<AliPayBean> mallGiftUnifiedOrderHuaweipay(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                @Query("phone") String phone, @Query("toname") String toname,
                                                @Query("province") String province, @Query("city") String city,
                                                @Query("area") String area, @Query("comment") String comment,
                                                @Query("couponId") String couponId, @Query("town") String town,
                                                @Query("beans") String beans, @Query("seriesId") String seriesId,
                                                @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount);

    /**
     * Unlike the gift orders, this sends userId instead of seriesId and adds goodsPlaceAnOrder,
     * deposit and depositOrderId. deposit is an int, so it is always in the query, e.g. deposit=0.
     */
    @GET("wx/mallGoodsPlaceAnOrder")
    Call<WeiXinPayInfoBean> mallGoodsPlaceAnOrder(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                  @Query("phone") String phone, @Query("toname") String toname,
                                                  @Query("province") String province, @Query("city") String city,
                                                  @Query("area") String area, @Query("comment") String comment,
                                                  @Query("couponId") String couponId, @Query("town") String town,
                                                  @Query("beans") String beans, @Query("userId") String userId,
                                                  @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount,
                                                  @Query("goodsPlaceAnOrder") String goodsPlaceAnOrder, @Query("deposit") int deposit,
                                                  @Query("depositOrderId") String depositOrderId);

    /**
     * Same path as mallGoodsPlaceAnOrder with one extra int, isLuckyGoods, which is always sent;
     * the two requests differ only by that parameter.
     */
    @GET("wx/mallGoodsPlaceAnOrder")
    Call<WeiXinPayInfoBean> mallGoodsLuckBagOrder(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                  @Query("phone") String phone, @Query("toname") String toname,
                                                  @Query("province") String province, @Query("city") String city,
                                                  @Query("area") String area, @Query("comment") String comment,
                                                  @Query("couponId") String couponId, @Query("town") String town,
                                                  @Query("beans") String beans, @Query("userId") String userId,
                                                  @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount,
                                                  @Query("goodsPlaceAnOrder") String goodsPlaceAnOrder, @Query("deposit") int deposit,
                                                  @Query("depositOrderId") String depositOrderId, @Query("isLuckyGoods") int isLuckyGoods);

    /**
     * Same parameters as mallGoodsPlaceAnOrder under the alipay path, decoded into AliPayBean.
     */
    @GET("alipay/mallGoodsPlaceAnOrder")
    Call<AliPayBean> mallGoodsPlaceAnOrderByAlipay(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                   @Query("phone") String phone, @Query("toname") String toname,
                                                   @Query("province") String province, @Query("city") String city,
                                                   @Query("area") String area, @Query("comment") String comment,
                                                   @Query("couponId") String couponId, @Query("town") String town,
                                                   @Query("beans") String beans, @Query("userId") String userId,
                                                   @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount,
                                                   @Query("goodsPlaceAnOrder") String goodsPlaceAnOrder, @Query("deposit") int deposit,
                                                   @Query("depositOrderId") String depositOrderId);

    /**
     * Luck-bag form of the alipay order: identical to the method above plus isLuckyGoods.
     */
    @GET("alipay/mallGoodsPlaceAnOrder")
    Call<AliPayBean> mallGoodsLuckBagOrderByAlipay(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                   @Query("phone") String phone, @Query("toname") String toname,
                                                   @Query("province") String province, @Query("city") String city,
                                                   @Query("area") String area, @Query("comment") String comment,
                                                   @Query("couponId") String couponId, @Query("town") String town,
                                                   @Query("beans") String beans, @Query("userId") String userId,
                                                   @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount,
                                                   @Query("goodsPlaceAnOrder") String goodsPlaceAnOrder, @Query("deposit") int deposit,
                                                   @Query("depositOrderId") String depositOrderId, @Query("isLuckyGoods") int isLuckyGoods);

    /**
     * hwpay form of the goods order, also decoded into AliPayBean.
     */
    @GET("hwpay/mallGoodsPlaceAnOrder")
    Call<AliPayBean> mallGoodsPlaceAnOrderByHuaweipay(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                      @Query("phone") String phone, @Query("toname") String toname,
                                                      @Query("province") String province, @Query("city") String city,
                                                      @Query("area") String area, @Query("comment") String comment,
                                                      @Query("couponId") String couponId, @Query("town") String town,
                                                      @Query("beans") String beans, @Query("userId") String userId,
                                                      @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount,
                                                      @Query("goodsPlaceAnOrder") String goodsPlaceAnOrder, @Query("deposit") int deposit,
                                                      @Query("depositOrderId") String depositOrderId);

    /**
     * hwpay luck-bag form. Together with the five variants above, six methods share this parameter
     * list apart from isLuckyGoods, so a new order field has to be added to each of them.
     */
    @GET("hwpay/mallGoodsPlaceAnOrder")
    Call<AliPayBean> mallGoodsLuckBagOrderByHuaweipay(@Query("sessionId") String sessionId, @Query("addr") String addr,
                                                      @Query("phone") String phone, @Query("toname") String toname,
                                                      @Query("province") String province, @Query("city") String city,
                                                      @Query("area") String area, @Query("comment") String comment,
                                                      @Query("couponId") String couponId, @Query("town") String town,
                                                      @Query("beans") String beans, @Query("userId") String userId,
                                                      @Query("price") String price, @Query("isFirstDiscount") String isFirstDiscount,
                                                      @Query("goodsPlaceAnOrder") String goodsPlaceAnOrder, @Query("deposit") int deposit,
                                                      @Query("depositOrderId") String depositOrderId, @Query("isLuckyGoods") int isLuckyGoods);


    /**
     * num is a String quantity, and the reply carries an AddCardInfo inside BaseEntity.
     */
    @GET("mall/addOrUpdateToShoppingCart")
    Call<BaseEntity<AddCardInfo>> addOrUpdateToShoppingCart(@Query("sessionId") String sessionId, @Query("goodsId") String goodsId,
                                                            @Query("num") String num);

    /**
     * Raw BaseEntity with no type argument, so data has no declared type for the caller.
     */
    @GET("mall/clearShoppingCart")
    Call<BaseEntity> clearShoppingCart(@Query("sessionId") String sessionId, @Query("cartIds") String cartIds);

    /**
     * Sends only id, with no sessionId.
     */
    @GET("box_rule/get_box_rule")
    Call<GetboxRule> get_box_rule(@Query("id") String id);

    /**
     * This and the next three id-list calls take no arguments at all. firstDraw, lottery and wall
     * share CouponIdEntity, while bagIds uses LuckBagIdEntity.
     */
    @GET("first/draw/listIds")
    Call<BaseEntity<CouponIdEntity>> firstDraw();

    @GET("turntable/lottery/listIds")
    Call<BaseEntity<CouponIdEntity>> lottery();

    @GET("bag/ids")
    Call<BaseEntity<LuckBagIdEntity>> bagIds();

    @GET("wall/listIds")
    Call<BaseEntity<CouponIdEntity>> wall();

    @GET("task/reward")
    Call<Reward> reward(@Query("sessionId") String sessionId, @Query("taskId") String taskId);

    /**
     * The wx seckill order uses the path secKillUnifiedorder, while the alipay one below uses
     * secKillCreateOrder, though both send the same five parameters.
     */
    @GET("wx/secKillUnifiedorder")
    Call<WeiXinPayInfoBean> secKillUnifiedorder(@Query("sessionId") String sessionId, @Query("banner_id") String banner_id,
                                                @Query("seckill_id") String seckill_id, @Query("platform") String platform,
                                                @Query("site") String site);

    @GET("alipay/secKillCreateOrder")
    Call<AliPayBean> secKillCreateOrder(@Query("sessionId") String sessionId, @Query("banner_id") String banner_id,
                                        @Query("seckill_id") String seckill_id, @Query("platform") String platform,
                                        @Query("site") String site);


    /**
     * getAct takes only the series, but getActLeftNum below also needs actId, so that id must be
     * known before the left-count request is built.
     */
    @GET("seriesLimitAct/getAct")
    Call<GetAct> getAct(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

    @GET("seriesLimitAct/getActLeftNum")
    Call<GetActLeftNum> getActLeftNum(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId,
                                      @Query("actId") String actId);

    /**
     * Java names differ from the query names: rewardType is sent as type and orderId as order_id.
     * The reply is a list inside BaseEntity.
     */
    @GET("relate_award/get_award_info")
    Call<BaseEntity<List<PaySuccessRewardEntity>>> getAwardInfo(@Query("type") int rewardType, @Query("order_id") String orderId);

    /**
     * Keyed by actId alone, with no session.
     */
    @GET("userController/tenRecentTurntableOrders")
    Call<TenRecentTurntableOrders> tenRecentTurntableOrders(@Query("actId") String actId);

    /**
     * version is sent as a String, and a null value leaves it out.
     */
    @GET("task/userTasks")
    Call<TaskBean> userTasks(@Query("sessionId") String sessionId, @Query("version") String version);

    /**
     * Path switch/isFreePlay decodes into TryPlayData inside BaseEntity, keyed only by seriesId.
     */
    @GET("switch/isFreePlay")
    Call<BaseEntity<TryPlayData>> getFreePlayData(@Query("seriesId") String seriesId);
    @GET("userController/userProtocol")
    Call<BaseEntity> userProtocol(@Query("sessionId") String sessionId, @Query("protocolType") String protocolType);

    /**
     * limit is an int and always sent, e.g. limit=0 when zero is passed.
     */
    @GET("turntable/list")
    Call<BaseEntity<List<TurntableEntity>>> turntableList(@Query("sessionId") String sessionId,@Query("limit") int limit);

    @GET("turntable/pump")
    Call<TurntablePump> turntablePump(@Query("actId") String actId, @Query("orderId") String orderId);

    /**
     * Takes actId before sessionId, the reverse of most methods here, so positional arguments must
     * follow this order.
     */
    @GET("turntable/info")
    Call<TurntableInfo> turntableInfo(@Query("actId") String actId, @Query("sessionId") String sessionId);

    /**
     * isBasis is a String flag, and the reply is a single prize entity rather than a list.
     */
    @GET("turntable/getPrizes")
    Call<BaseEntity<PrizesListEntity.PrizesEntity>> getPrizes(@Query("prizeId") String prizeId, @Query("orderId") String orderId
                                                            ,@Query("isBasis")String isBasis);

    /**
     * Lives under the alipay path yet takes an int payType and isNewPay, both always sent. The
     * body is an untyped BaseEntity.
     */
    @GET("alipay/replace/pay")
    Call<BaseEntity> replacePay(@Query("sessionId") String sessionId,@Query("orderId") String orderId,@Query("payType") int payType,@Query("isNewPay") int isNewPay);

    /**
     * Decodes into WxpayAndAliPayEntity, one model for all payType values.
     */
    @GET("order/thirdPartyPlaceAnOrder")
    Call<WxpayAndAliPayEntity> thirdPartyPlaceAnOrder(@Query("sessionId") String sessionId, @Query("orderId") String orderId,@Query("payType") int payType);

    /**
     * 0元抽奖活动可直接购买的商品
     */
    @GET("activity/lotteryGoodsInfo")
    Call<LotteryGoodsInfo> lotteryGoodsInfo(@Query("sessionId") String sessionId, @Query("lotteryId") String lotteryId);
}
