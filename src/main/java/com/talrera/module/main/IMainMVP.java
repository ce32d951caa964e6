package com.talrera.module.main;

import com.talrera.bean.ARewardEntity;
import com.talrera.bean.ARewardInfoEntity;
import com.talrera.bean.ARewardItemEntity;
import com.talrera.bean.ARewardQueueInfoEntity;
import com.talrera.bean.ARewardSaleInfoEntity;
import com.talrera.bean.ARewardScrapingRecordEntity;
import com.talrera.bean.ARewardScratchListEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BeanMallDataEntity;
import com.talrera.bean.BeanMallDetailsEntity;
import com.talrera.bean.BeanMallRecordEntity;
import com.talrera.bean.BeansEntity;
import com.talrera.bean.CatchHistory;
import com.talrera.bean.CheckInEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.ExchangeGoldListEntity;
import com.talrera.bean.FineSelectionEntity;
import com.talrera.bean.FosterReceiveEntity;
import com.talrera.bean.FreePlayEntity;
import com.talrera.bean.FreeShippingAndAmountEntity;
import com.talrera.bean.FreeShippingEntity;
import com.talrera.bean.FuliEntity;
import com.talrera.bean.GoldRecordListEntity;
import com.talrera.bean.GoodsVos;
import com.talrera.bean.HomeGridEntity;
import com.talrera.bean.HotIpEntity;
import com.talrera.bean.JiuGongGeEntity;
import com.talrera.bean.JumpEntity;
import com.talrera.bean.LimitTimeActEntity;
import com.talrera.bean.LimitTimeListEntity;
import com.talrera.bean.LuckBagEntity;
import com.talrera.bean.LuckBagNotPump;
import com.talrera.bean.LuckBagPumpListEntity;
import com.talrera.bean.LuckBagRecordListEntity;
import com.talrera.bean.LuckBegInfoEntity;
import com.talrera.bean.MallDetailsEntity;
import com.talrera.bean.MallTopicEntity;
import com.talrera.bean.MyRankingEntity;
import com.talrera.bean.NewJiuGongGeEntity;
import com.talrera.bean.PPLeDescInfoEntity;
import com.talrera.bean.PPLeEntity;
import com.talrera.bean.PPLePrizePollEntity;
import com.talrera.bean.PPLeRecordEntity;
import com.talrera.bean.PPLeResultInfoEntity;
import com.talrera.bean.PreSaleDescEntity;
import com.talrera.bean.PrizesListEntity;
import com.talrera.bean.ProbabilityEntity;
import com.talrera.bean.QueuePlayEntity;
import com.talrera.bean.RankingEntity;
import com.talrera.bean.RankingHistoryEntity;
import com.talrera.bean.RecommendEnity;
import com.talrera.bean.RuleEntity;
import com.talrera.bean.SaleTopicInfoBean;
import com.talrera.bean.SaleTopicListEntity;
import com.talrera.bean.SensitiveWorldBean;
import com.talrera.bean.SingleStoryEntity;
import com.talrera.bean.SpikeEntity;
import com.talrera.bean.StoryEntity;
import com.talrera.bean.TheaterDescEntity;
import com.talrera.bean.TheaterEntity;
import com.talrera.bean.TheaterInfoEntity;
import com.talrera.bean.TuentablePoolEntity;
import com.talrera.bean.TuentableRecordEntity;
import com.talrera.bean.TurnDiscBarrageEntity;
import com.talrera.bean.TurnDiscChoiceEntity;
import com.talrera.bean.TurnDiscEntity;
import com.talrera.bean.TurnDiscInfoEntity;
import com.talrera.bean.TurnDiscPreRankEntity;
import com.talrera.bean.TurnDiscRankEntity;
import com.talrera.bean.UnlockTheaterEntity;
import com.talrera.bean.VipEntity;
import com.talrera.bean.VipTaskEntity;
import com.talrera.bean.WallsEndEntity;
import com.talrera.bean.WallsEntity;
import com.talrera.bean.WallsHistoryEntity;
import com.talrera.bean.WallsSelectedEntity;
import com.talrera.bean.WallsStatusEntity;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.common.ARewardRecoverDialog;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 首页 MVP 约定：Model 为首页及各玩法共用的 Retrofit 接口，View 为首页类页面，Presenter 为 MainPresenter 的基类。
 */
public interface IMainMVP {

    interface Model {


        /**
         * Both values are strings. A null sessionId or os drops that key from the URL.
         */
        @GET("thematic/userThematic")
        Call<BaseEntity<HomePageEntity>> getHomePageData(@Query("sessionId") String sessionId,
                                                         @Query("os") String os);

        /**
         * guest is sent as the exact string passed in. getHotIp takes a boolean instead, which goes
         * out as "true" or "false".
         */
        @GET("userController/userbanner")
        Call<BaseEntity<BannerBaseInfo>> getBanner(
                @Query("sessionId") String sessionId,
                @Query("position") String position,
                @Query("guest") String guest);

        /**
         * 清除用户数据
         *
         * @param sessionId
         * @return
         */
        @GET("user/clearUserData")
        Call<BaseEntity> logOut(@Query("sessionId") String sessionId);

        /**
         * Sends no query parameters; the request is the bare path.
         */
        @GET("kill/list")
        Call<BaseEntity<SpikeEntity>> getSpikeData();

        /**
         * page and pageSize are ints and always sent. The response bean is the same as for
         * boxTotalRanking and collectTotalRanking; only the path differs.
         */
        @GET("ranking/week")
        Call<BaseEntity<RankingEntity>> boxWeekRanking(@Query("sessionId") String sessionId,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);

        /**
         * Same parameters and response bean as boxWeekRanking, against the whole-ranking path.
         */
        @GET("ranking/whole")
        Call<BaseEntity<RankingEntity>> boxTotalRanking(@Query("sessionId") String sessionId,
                                                        @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

        /**
         * Same parameters and response bean as boxTotalRanking, against the collect path.
         */
        @GET("ranking/collect/whole")
        Call<BaseEntity<RankingEntity>> collectTotalRanking(@Query("sessionId") String sessionId,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);

        /**
         * 往期排行
         */
        @GET("ranking/past/week")
        Call<BaseEntity<RankingHistoryEntity>> historyRanking(@Query("sessionId") String sessionId,
                                                              @Query("isLast") int isLast,
                                                              @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

        /**
         * Reads the sign-in data only; the sign-in itself is requestSign.
         */
        @GET("userController/signInterface")
        Call<BaseEntity<CheckInEntity>> getSignData(@Query("sessionId") String sessionId);

        /**
         * 用户签到
         */
        @GET("userController/userSign")
        Call<BaseEntity> requestSign(@Query("sessionId") String sessionId);

        /**
         * The Java name is rankingType, but the key sent is type.
         */
        @GET("ranking/myRanking")
        Call<BaseEntity<MyRankingEntity>> myRanking(@Query("sessionId") String sessionId,
                                                    @Query("type") int rankingType);

        /**
         * Sends the ranking type under the same type key as myRanking. The reply is a raw BaseEntity.
         */
        @GET("ranking/setUpRanking")
        Call<BaseEntity> setMyRanking(@Query("sessionId") String sessionId,
                                      @Query("type") int rankingType);

        /**
         * position is a String here. clickOn and orderStatistics send their position as an int.
         */
        @GET("homeV4/poster")
        Call<BaseEntity<List<FuliEntity>>> getFuliPoster(@Query("position") String position);

        /**
         * Only seriesId is sent; no session key goes with it.
         */
        @GET("roomController/box/probability")
        Call<BaseEntity<ProbabilityEntity>> getProbability(@Query("seriesId") String seriesId);

        /**
         * Uses the same actId key as getLuckBegLevel and getLuckBagRecord.
         */
        @GET("bag/info")
        Call<BaseEntity<LuckBegInfoEntity>> getLuckBegInfo(@Query("actId") String actId);

        /**
         * data is parsed as a list of GoodsVos inside BaseEntity.
         */
        @GET("bag/grade/info")
        Call<BaseEntity<List<GoodsVos>>> getLuckBegLevel(@Query("actId") String actId);

        /**
         * This endpoint pages with pageNo, while the ranking calls use page. Key names differ per
         * endpoint, so paging code cannot share one key across these paths.
         */
        @GET("bag/record")
        Call<BaseEntity<LuckBagRecordListEntity>> getLuckBagRecord(@Query("actId") String actId,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

        /**
         * Keyed by orderId rather than actId.
         */
        @GET("bag/pump")
        Call<BaseEntity<LuckBagPumpListEntity>> pumpluckBag(@Query("orderId") String orderId);

        /**
         * 查询未抽取的福袋订单
         */
        @GET("bag/not/pump")
        Call<BaseEntity<LuckBagNotPump>> queryNotPumpOrder();

        /**
         * Same path as getNewJiuGongGe below. The two methods differ only in the bean the response
         * body is parsed into. Changing the path or adding a parameter here does not change the other
         * method, so keep both in step if the endpoint moves.
         */
        @GET("topic/homeJiuGongGe")
        Call<BaseEntity<JiuGongGeEntity>> getJiuGongGe();

        /**
         * Same path as getJiuGongGe. The caller picks which response shape to read by choosing the
         * method.
         */
        @GET("topic/homeJiuGongGe")
        Call<BaseEntity<NewJiuGongGeEntity>> getNewJiuGongGe();

        /**
         * Paged with pageNo and pageSize, both always sent.
         */
        @GET("gold/log/list")
        Call<BaseEntity<GoldRecordListEntity>> getGoldRecord(@Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize);

        /**
         * catchIds is one query value, so several ids have to be combined into this single string
         * before the call. The reply is read as a raw BaseEntity with no typed payload.
         */
        @GET("gold/exchange")
        Call<BaseEntity> exchangeGold(@Query("catchIds") String catchIds);

        /**
         * orderId is dropped from the URL when null. sessionId is sent alongside it.
         */
        @GET("roomController/lucky/list")
        Call<BaseEntity<LuckBagEntity>> luckBagList(@Query("sessionId") String sessionId,
                                                    @Query("orderId") String orderId);

        /**
         * 第一抽-列表
         */
        @GET("first/draw/list")
        Call<BaseEntity<ARewardEntity>> firstRewardList(@Query("sessionId") String sessionId,
                                                        @Query("random") int random,
                                                        @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

        /**
         * 第一抽-待开售信息
         */
        @GET("first/draw/pre/info")
        Call<BaseEntity<List<ARewardSaleInfoEntity>>> firstRewardSaleInfo(@Query("sessionId") String sessionId,
                                                                          @Query("id") int id,
                                                                          @Query("suiteId") int suiteId);

        /**
         * 第一抽--获取赏品详情
         *
         * @param goodsId
         * @return
         */
        @GET("mall/detail/pic")
        Call<BaseEntity<PreSaleDescEntity>> firstRewardItemDetail(@Query("sessionId") String sessionId,
                                                                  @Query("goodsId") String goodsId);


        /**
         * 第一抽--活动详情
         *
         * @param sessionId
         * @param id        活动id
         * @return
         */
        @GET("first/draw/info")
        Call<BaseEntity<ARewardInfoEntity>> firstRewardInfo(@Query("sessionId") String sessionId,
                                                            @Query("id") int id,
                                                            @Query("another") int another,
                                                            @Query("suiteId") int suiteId);

        /**
         * 第一抽-抽赏记录
         *
         * @param sessionId
         * @param id        活动id
         * @return
         */
        @GET("first/draw/record")
        Call<BaseEntity<ARewardScrapingRecordEntity>> firstRewardRecord(@Query("sessionId") String sessionId,
                                                                        @Query("id") int id,
                                                                        @Query("suiteId") int suiteId,
                                                                        @Query("page") int page,
                                                                        @Query("pageSize") int pageSize);

        /**
         * 第一抽-抽赏规则
         *
         * @param sessionId
         * @param id        活动id
         * @return
         */
        @GET("first/draw/rule")
        Call<BaseEntity<RuleEntity>> firstRewardRule(@Query("sessionId") String sessionId,
                                                     @Query("id") int id);

        /**
         * 第一抽-刮卡页面信息
         */
        @GET("first/draw/scratch/list")
        Call<BaseEntity<ARewardScratchListEntity>> firstRewardScratchList(@Query("sessionId") String sessionId,
                                                                          @Query("actId") int id,
                                                                          @Query("suiteId") int suiteId);

        /**
         * 第一抽--刮刮卡
         *
         * @param sessionId
         * @param id        活动id
         * @return
         */
        @GET("turntable/first/draw/open")
        Call<BaseEntity<ARewardItemEntity>> firstRewardScratch(@Query("sessionId") String sessionId,
                                                               @Query("id") String id);

        /**
         * 第一抽-购买信息
         *
         * @param sessionId
         * @param beans
         * @param gold
         * @param payType
         * @return
         */
        @GET("first/draw/buy")
        Call<WeiXinPayInfoBean> firstRewardPay(@Query("sessionId") String sessionId,
                                               @Query("id") int id,
                                               @Query("beans") int beans,
                                               @Query("gold") int gold,
                                               @Query("suiteId") int suiteId,
                                               @Query("buyNum") int buyNum,
                                               @Query("payType") int payType,
                                               @Query("actLock") String actLock,
                                               @Query("couponId") String couponId);

        /**
         * 第一抽-购买信息
         *
         * @param sessionId
         * @param beans
         * @param gold
         * @param payType
         * @return
         */
        @GET("first/draw/buy")
        Call<AliPayBean> firstRewardAliPay(@Query("sessionId") String sessionId,
                                           @Query("id") int id,
                                           @Query("beans") int beans,
                                           @Query("gold") int gold,
                                           @Query("suiteId") int suiteId,
                                           @Query("buyNum") int buyNum,
                                           @Query("payType") int payType,
                                           @Query("actLock") String actLock,
                                           @Query("couponId") String couponId);

        /**
         * 第一抽-购买中取消支付
         */
        @GET("first/draw/cancel/buy")
        Call<BaseEntity> firstRewardCancelPay(@Query("sessionId") String sessionId,
                                              @Query("orderId") String orderId,
                                              @Query("orderType") String orderType);

        /**
         * 第一抽-查询剩余库存
         */
        @GET("first/draw/surplus/num")
        Call<BaseEntity<ARewardSaleInfoEntity>> firstRewardSurplusNum(@Query("id") int id,
                                                                      @Query("suiteId") int suiteId);


        /**
         * Unlike most methods here, the body is parsed directly into WallList rather than into a
         * BaseEntity wrapper. Any status handling written for BaseEntity does not apply to this reply.
         */
        @GET("wall/list")
        Call<WallList> wallList(@Query("page") int page, @Query("pageSize") int pageSize);

        /**
         * 墙弹窗展示
         */
        @GET("wall/window")
        Call<WallWindow> wallWindow();

        /**
         * actId is a String here, while the first-draw and queue calls send their activity id as an
         * int.
         */
        @GET("turntable/getPastRank")
        Call<BaseEntity<TurnDiscPreRankEntity>> getPastRank(@Query("actId") String actId);

        /**
         * issueNumber is passed through as a string, together with actId.
         */
        @GET("turntable/getPastRankDetail")
        Call<BaseEntity<TurnDiscRankEntity>> getPastRankDetail(@Query("actId") String actId, @Query("issueNumber") String issueNumber);

        /**
         * 获取免费玩次数
         */
        @GET("turntable/freePlay")
        Call<BaseEntity<FreePlayEntity>> freePlay(@Query("actId") String actId);


        /**
         * 获取墙详情
         *
         * @param actId
         * @return
         */
        @GET("wall/info")
        Call<BaseEntity<WallsEntity>> getWallsData(@Query("actId") String actId);

        /**
         * 墙活动结束
         */
        @GET("wall/goAway")
        Call<BaseEntity> goAwayWalls(@Query("actId") String actId);

        /**
         * 墙活动结束页面
         */
        @GET("wall/end/info")
        Call<BaseEntity<WallsEndEntity>> getWallsEndData(@Query("actId") String actId);

        /**
         * 购买前校验
         */
        @GET("wall/verification")
        Call<BaseEntity<WallsStatusEntity>> getWallsVerificationData(@Query("actId") String actId);
        /**
         * 墙分类展示
         */
        @GET("wall/selected")
        Call<BaseEntity<WallsSelectedEntity>> wallsSelected(@Query("actId") String actId, @Query("serialNumber") String wallSerialNumber);

        /**
         * 墙库存记录
         */
        @GET("wall/history")
        Call<BaseEntity<WallsHistoryEntity>> wallsHistory(@Query("actId") String actId);

        /**
         * Same path and query keys as getWallPlaceAliOrder. The declared return type alone decides how
         * the body is parsed: here it is a BaseEntity wrapping WeiXinPayInfoBean.Data. The payType
         * passed should therefore be one whose reply has that shape. Calling the wrong twin for a
         * given payType parses the reply into the wrong bean.
         */
        @GET("wall/placeOrder")
        Call<BaseEntity<WeiXinPayInfoBean.Data>> getWallPlaceWxOrder(@Query("payType") int payType,
                                                                     @Query("actId") String actId,
                                                                     @Query("wallSerialNumber") String wallSerialNumber,
                                                                     @Query("couponId") String couponId);

        /**
         * Same request as getWallPlaceWxOrder, but the body is parsed straight into AliPayBean,
         * without the BaseEntity wrapper. A null couponId leaves that key out of the URL.
         */
        @GET("wall/placeOrder")
        Call<AliPayBean> getWallPlaceAliOrder(@Query("payType") int payType,
                                              @Query("actId") String actId,
                                              @Query("wallSerialNumber") String wallSerialNumber,
                                              @Query("couponId") String couponId);

        /**
         * Takes no parameters; the payload is read as a list of strings.
         */
        @GET("chat/chatWordList")
        Call<BaseEntity<List<String>>> getChatHotWord();

        /**
         * 获取转盘列表
         */
        @GET("turntable/lottery/list")
        Call<BaseEntity<List<TurnDiscEntity>>> turnDiscList(@Query("limit") int limit, @Query("random") int random);

        /**
         * 获取转盘详情
         */
        @GET("turntable/lottery/info")
        Call<BaseEntity<TurnDiscInfoEntity>> turnDiscInfo(@Query("sessionId") String sessionId, @Query("actId") String actId);

        /**
         * 获取转盘弹幕
         */
        @GET("turntable/lottery/barrage")
        Call<BaseEntity<List<TurnDiscBarrageEntity>>> turnDiscBarrage(@Query("sessionId") String sessionId, @Query("actId") String actId);

        /**
         * 转盘收货选一
         */
        @GET("turntable/lottery/pump")
        Call<BaseEntity<TurnDiscChoiceEntity>> turnDiscPump(@Query("sessionId") String sessionId, @Query("actId") String actId, @Query("orderNo") String orderNo);

        /**
         * 转盘-支付宝
         */
        @GET("turntable/lottery/pay")
        Call<AliPayBean> turnDiscAliPay(@Query("sessionId") String sessionId,
                                        @Query("id") String id,
                                        @Query("method") int method,
                                        @Query("payType") int payType,
                                        @Query("drawNum") int drawNum,
                                        @Query("turnId") int turnId,
                                        @Query("turnNum") int turnNum,
                                        @Query("couponId") String couponId,
                                        @Query("beans") int beans,
                                        @Query("gold") int gold);

        /**
         * 转盘-微信
         * @param sessionId
         * @param id
         * @return
         */
        @GET("turntable/lottery/pay")
        Call<WeiXinPayInfoBean> turnDiscWxPay(@Query("sessionId") String sessionId,
                                              @Query("id") String id,
                                              @Query("method") int method,
                                              @Query("payType") int payType,
                                              @Query("tryPlay") int tryPlay,
                                              @Query("drawNum") int drawNum,
                                              @Query("turnId") int turnId,
                                              @Query("turnNum") int turnNum,
                                              @Query("couponId") String couponId,
                                              @Query("beans") int beans,
                                              @Query("gold") int gold);

        /**
         * 获取转盘当前活动排名
         * @param actId
         * @return
         */
        @GET("turntable/getRank")
        Call<BaseEntity<TurnDiscRankEntity>> turnDiscRank(@Query("actId") String actId);

        /**
         * 转盘下单
         */
        @GET("turntable/placeOrder")
        Call<AliPayBean> getTurntablePlaceAliOrder(@Query("payType") int payType,
                                                   @Query("actId") String actId,
                                                   @Query("couponId") String couponId);

        /**
         * Shares turntable/placeOrder and its three query keys with getTurntablePlaceAliOrder. Only
         * the parsed shape differs: BaseEntity around WeiXinPayInfoBean.Data here, bare AliPayBean
         * there. Any new parameter has to be added to both.
         */
        @GET("turntable/placeOrder")
        Call<BaseEntity<WeiXinPayInfoBean.Data>> getTurntablePlaceWxOrder(@Query("payType") int payType,
                                                                          @Query("actId") String actId,
                                                                          @Query("couponId") String couponId);
        /**
         * 转盘中奖记录
         */
        @GET("turntable/actRecord")
        Call<BaseEntity<TuentableRecordEntity>> getTurntableRecord(@Query("actId") String actId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        /**
         * 转盘个人记录
         */
        @GET("turntable/myRecord")
        Call<BaseEntity<TuentableRecordEntity>> getTurntableMyRecord(@Query("actId") String actId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        /**
         * 转盘选品
         */
        @GET("turntable/getWheelPrizes")
        Call<BaseEntity<PrizesListEntity>> turnDiscFixSelect(@Query("sessionId") String sessionId, @Query("ids") String ids, @Query("orderId") String orderId);

        /**
         * 转盘奖池
         */
        @GET("turntable/windows")
        Call<BaseEntity<TuentablePoolEntity>> getTurntablePoolData(@Query("actId") String actId);

        /**
         * 获取点击次数统计
         */
        @GET("mall/clickOn")
        Call<BaseEntity> clickOn(@Query("position") int position, @Query("id") String id, @Query("userId") String userId);

        /**
         * 下单统计
         */
        @GET("mall/orderStatistics")
        Call<BaseEntity> orderStatistics(@Query("position") int position, @Query("id") String id, @Query("userId") String userId, @Query("fenRmb") String fenRmb, @Query("orderId") String orderId);

        /**
         * 游客激活
         *
         * @param uuid
         * @return
         */
        @GET("userController/loginsign")
        Call<LoginSignBaseInfo> getLoginSignInfo(@Query("sessionId") String sessionId,
                                                 @Query("uuid") String uuid);

        /**
         * Unlike getLoginSignInfo, whose body is parsed straight into LoginSignBaseInfo, this reply is
         * wrapped in BaseEntity. requestFrom is the extra key it adds.
         */
        @GET("userController/loginsignnew")
        Call<BaseEntity<NewLoginSignBean>> getNewLoginSignInfo(@Query("sessionId") String sessionId,
                                                               @Query("uuid") String uuid,
                                                               @Query("requestFrom") String requestFrom);

        /**
         * 用户签到
         *
         * @param sessionId
         * @param uuid
         * @param signVer
         * @return
         */
        @GET("userController/signreward")
        Call<BaseEntity<LoginSignInfo>> signReward(@Query("sessionId") String sessionId,
                                                   @Query("uuid") String uuid,
                                                   @Query("signVer") String signVer);

        /**
         * 用户签到(新)
         *
         * @param sessionId
         * @param uuid
         * @param signVer
         * @return
         */
        @GET("userController/signrewardnew")
        Call<BaseEntity<SignCompleteInfo>> signNewReward(@Query("sessionId") String sessionId,
                                                         @Query("uuid") String uuid,
                                                         @Query("signVer") String signVer,
                                                         @Query("signId") String signId);

        /**
         * 获取豆子明细
         *
         * @param userId
         * @return
         */
        @GET("chargeController/beansHistory")
        Call<BaseEntity<BeansEntity>> getBeansHistory(@Query("sessionId") String userId,
                                                      @Query("start") int start,
                                                      @Query("pageSize") int pageSize);

        /**
         * 获取积分兑换列表
         */
        @GET("homeV4/exchange/list")
        Call<BaseEntity<ExchangeGoldListEntity>> getExchangeGoldList(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

        /**
         * 发送用户信息
         *
         * @param userId
         * @param json
         * @return
         */
        @GET("analysis/click")
        Call<BaseEntity> userClick(@Query("userId") String userId,
                                   @Query("desc") String json);

        /**
         * 发送用户消息与推送点击数据
         *
         * @param userId
         * @param json
         * @return
         */
        @GET("analysis/touch")
        Call<BaseEntity> userClickMessageAndPush(@Query("userId") String userId,
                                                 @Query("desc") String json,
                                                 @Query("touchId") String touchId,
                                                 @Query("msgType") String msgType);

        /**
         * 用户时长
         *
         * @param userId
         * @param start
         * @param second
         * @param sign
         * @return
         */
        @GET("analysis/duration")
        Call<BaseEntity> userDuration(@Query("userId") String userId,
                                      @Query("startTime") String start,
                                      @Query("duration") String second,
                                      @Query("imei") String sign);

        /**
         * 获取签到记录
         *
         * @param sessionId
         * @return
         */
        @GET("userController/userSignInfoList")
        Call<BaseEntity<List<String>>> userSignInfoList(@Query("sessionId") String sessionId);

        /**
         * 设置签到提醒
         *
         * @param sessionId
         * @param remind
         * @return
         */
        @GET("userController/reserveSignRemind")
        Call<BaseEntity> requestSetSignRemind(@Query("sessionId") String sessionId,
                                              @Query("remind") int remind);


        /**
         * 设置秒杀提醒
         *
         * @param isRemind 是否需要提醒 0不提醒 1提醒
         * @param killId   秒杀id
         * @return
         */
        @GET("kill/setUpRemind")
        Call<BaseEntity> setUnremind(@Query("isRemind") int isRemind,
                                     @Query("killId") String killId);

        /**
         * 添加用户行为——订单
         *
         * @param userId
         * @param desc
         * @param id     订单id
         * @return
         */
        @GET("analysis/order")
        Call<BaseEntity> userOrder(@Query("userId") String userId,
                                   @Query("desc") String desc,
                                   @Query("orderId") String id);

        /**
         * 打开红包
         *
         * @return
         */
        @GET("chargeController/goToHongBao")
        Call<BaseEntity<String>> openRedPacket(@Query("sessionId") String sessionId);

        /**
         * 新人任务完成上报
         */
        @GET("activity/new_user_act/finishTask")
        Call<BaseEntity> newPerson430TaskReport(@Query("type") String type);

        /**
         * 获取用户优惠券状态
         *
         * @return
         */
        @GET("chargeController/couponReminder")
        Call<BaseEntity<CouponEntity>> getCouponReminder(@Query("sessionId") String storeSessionId,
                                                         @Query("type") String type
        );

        /**
         * minAppSid is the only key; no sessionId is sent.
         */
        @GET("activity/vip_task_act/get_task")
        Call<BaseEntity<VipTaskEntity>> getVipTask(@Query("minAppSid") String minAppSid);

        /**
         * The keys sent are task_id and minAppSid, exactly as the annotations spell them. Renaming the
         * Java parameters has no effect on the request, but editing these strings changes what the
         * server receives.
         */
        @GET("activity/vip_task_act/click_take")
        Call<BaseEntity> getVipTaskReward(@Query("task_id") String taskId,
                                          @Query("minAppSid") String minAppSid);

        /**
         * Keys are snake_case (task_id, order_id) as written in the annotations. The return type is
         * raw BaseEntity, so no typed payload is read from the reply.
         */
        @GET("activity/vip_task_act/get_complete_order")
        Call<BaseEntity> vipTaskOrderReport(@Query("task_id") String taskId,
                                            @Query("order_id") String orderId,
                                            @Query("sign") String sign);

        /**
         * The three keys go out exactly as the annotation strings spell them. storyId is sent under
         * the annotation's key, not under its Java name.
         */
        @GET("activity/vip_task_act/finished_task")
        Call<BaseEntity> vipTaskReport(@Query("task_id") String taskId,
                                       @Query("sign") String sign,
                                       @Query("stroy_id") String storyId);

        /**
         * The reply is parsed into VipEntity wrapped in BaseEntity.
         */
        @GET("userController/vipInfo")
        Call<BaseEntity<VipEntity>> vipInfo(@Query("sessionId") String sessionId);

        /**
         * 拉取活动详情V4
         *
         * @param userId
         * @return
         */
        @GET("activity/homeThemeDetails")
        Call<BaseEntity<SaleTopicInfoBean>> getSalTopicDataForHome(
                @Query("sessionId") String userId,
                @Query("topicId") String topicId,
                @Query("themeType") String themeType
        );

        /**
         * topicId is sent as a string.
         */
        @GET("topic/topicList")
        Call<BaseEntity<SaleTopicListEntity>> getTopicList(@Query("topicId") String topicId);

        /**
         * Takes no parameters.
         */
        @GET("topic/recommendedAds")
        Call<BaseEntity<RecommendEnity>> getRecommendedBanner();

        /**
         * version and platform are both sent as strings.
         */
        @GET("login/marketIcon")
        Call<BaseEntity<MarketInfo>> getMarketIcon(@Query("version") String version,
                                                   @Query("platform") String platform);

        /**
         * 限时上新
         *
         * @return
         */
        @GET("seriesLimitAct/reduce/list")
        Call<BaseEntity<List<LimitTimeListEntity>>> getSeriesLimitList(@Query("sessionId") String sessionId);

        /**
         * 限时上新游戏中--取消优惠
         *
         * @return
         */
        @GET("seriesLimitAct/reduce/room/prompt")
        Call<BaseEntity<LimitTimeActEntity>> getSeriesChooseLimitActPrompt(@Query("sessionId") String sessionId,
                                                                           @Query("seriesId") String seriesId);

        /**
         * 限时上新大厅图标
         *
         * @param sessionId
         * @return
         */
        @GET("seriesLimitAct/reduce/icon")
        Call<BaseEntity<LimitTimeActEntity>> getSeriesLimitAct(@Query("sessionId") String sessionId);

        /**
         * 限时上新选择系列弹窗
         *
         * @param sessionId
         * @param seriesId
         * @return
         */
        @GET("seriesLimitAct/reduce/prompt")
        Call<BaseEntity<LimitTimeActEntity>> getSeriesLimitActPrompt(@Query("sessionId") String sessionId,
                                                                     @Query("seriesId") String seriesId);

        /**
         * 限时上新右下角弹窗
         *
         * @param sessionId
         * @param seriesId
         * @return
         */
        @GET("seriesLimitAct/reduce/window")
        Call<BaseEntity<LimitTimeActEntity>> getSeriesLimitActWindow(@Query("sessionId") String sessionId,
                                                                     @Query("seriesId") String seriesId);

        /**
         * 接口上报
         */
        @GET("roomController/seriesSaleMsg")
        Call<BaseEntity> seriesSaleMsg(@Query("saleTime") long saleTime,
                                       @Query("seriesId") String seriesId,
                                       @Query("type") int type,
                                       @Query("msgType") int msgType);


        /**
         * 获取敏感词
         *
         * @return
         */
        @GET("sys/sensitiveWord")
        Call<SensitiveWorldBean> getSensitiveWorld();

        /**
         * 免邮金额
         *
         * @param version
         * @return
         */
        @GET("sys/freeShippingInfo")
        Call<BaseEntity<List<FreeShippingAndAmountEntity>>> freeShippingAndAmountConfig(@Query("version") String version);

        /**
         * 首页四宫格
         *
         * @return
         */
        @GET("userController/homeGrid")
        Call<BaseEntity<HomeGridEntity>> getHomeGrid();

        /**
         * 赛道列表
         */
        @GET("first/queue/info")
        Call<BaseEntity<ARewardQueueInfoEntity>> getARewardQueueInfo(@Query("sessionId") String sessionId, @Query("actId") int id, @Query("suiteId") int suiteId);

        /**
         * 加入排队
         */
        @GET("first/queue/join")
        Call<BaseEntity<ARewardQueueInfoEntity>> requestJoinQueue(@Query("sessionId") String sessionId, @Query("actId") int id, @Query("suiteId") int suiteId, @Query("cancelOldLineUp") int cancelOldLineUp);

        /**
         * 退出排队
         */
        @GET("first/queue/goOut")
        Call<BaseEntity<ARewardQueueInfoEntity>> requestGoOutQueue(@Query("sessionId") String sessionId, @Query("actId") int id, @Query("suiteId") int suiteId);


        /**
         * 游戏排队开始
         */
        @GET("first/queue/play")
        Call<BaseEntity<QueuePlayEntity>> requestQueuePlay(@Query("sessionId") String sessionId,
                                                           @Query("actId") int actId, @Query("suiteId") int suiteId, @Query("appointment") int appointment,
                                                           @Query("cancelOldLineUp") int cancelOldLineUp);

        /**
         * 恢复游戏排队开始
         */
        @GET("first/queue/play")
        Call<BaseEntity<QueuePlayEntity>> requestRecoverQueuePlay(@Query("sessionId") String sessionId,
                                                                  @Query("actId") int actId, @Query("suiteId") int suiteId, @Query("appointment") int appointment,
                                                                  @Query("cancelOldLineUp") int cancelOldLineUp, @Query("actLock") String actLock);


        /**
         * 游戏排队取消游戏
         */
        @GET("first/queue/cancel/play")
        Call<BaseEntity> requestCancelPlay(@Query("sessionId") String sessionId,
                                           @Query("actId") int actId, @Query("suiteId") int suiteId, @Query("appointment") int appointment);

        /**
         * 获取正在游戏中状态
         */
        @GET("first/queue/inProgress/play")
        Call<BaseEntity<ARewardRecoverDialog.Parameter>> requestInProgressPlay(@Query("sessionId") String sessionId);

        /**
         * 故事列表
         */
        @GET("foster/story/list")
        Call<BaseEntity<List<StoryEntity>>> storyList(@Query("sessionId") String sessionId);

        /**
         * 故事订阅
         */
        @GET("foster/selected/story")
        Call<BaseEntity> selectedStory(@Query("sessionId") String sessionId, @Query("storyId") int storyId);

        /**
         * 剧场列表
         */
        @GET("foster/theater/list")
        Call<BaseEntity<List<TheaterEntity>>> theaterList(@Query("sessionId") String sessionId, @Query("storyId") String storyId);

        /**
         * 培育介绍
         */
        @GET("foster/story/desc")
        Call<BaseEntity<TheaterDescEntity>> theaterDesc(@Query("sessionId") String sessionId, @Query("storyId") int storyId);


        /**
         * 剧场详情
         */
        @GET("foster/theater/info")
        Call<BaseEntity<TheaterInfoEntity>> theaterInfo(@Query("sessionId") String sessionId, @Query("storyId") int storyId, @Query("theaterId") int theaterId);

        /**
         * 解锁提示
         */
        @GET("foster/theater/desc")
        Call<BaseEntity<UnlockTheaterEntity>> unlockTheater(@Query("sessionId") String sessionId, @Query("storyId") int storyId, @Query("theaterId") int theaterId, @Query("isRaiders") int isRaiders);

        /**
         * 跳转
         */
        @GET("foster/jump")
        Call<BaseEntity<JumpEntity>> fosterJump(@Query("sessionId") String sessionId);

        /**
         * 解锁剧场
         */
        @GET("foster/unlock/theater")
        Call<BaseEntity<JumpEntity>> selectedTheater(@Query("sessionId") String sessionId, @Query("storyId") int storyId);

        /**
         * 使用体验卡
         */
        @GET("foster/use/up/experience")
        Call<BaseEntity> useExperience(@Query("sessionId") String sessionId, @Query("storyId") int storyId, @Query("theaterId") int theaterId);

        /**
         * 领取体验卡
         */
        @GET("foster/receive/experience")
        Call<BaseEntity> receiveExperience(@Query("sessionId") String sessionId, @Query("storyId") int storyId, @Query("theaterId") int theaterId);

        /**
         * 结束剧目
         */
        @GET("foster/complete/story")
        Call<BaseEntity> completeStory(@Query("sessionId") String sessionId, @Query("storyId") int storyId, @Query("lastTheaterId") int theaterId);

        /**
         * 体验结束列表
         */
        @GET("foster/goods/list")
        Call<BaseEntity<List<FosterReceiveEntity>>> fosterGoodsList(@Query("sessionId") String sessionId, @Query("storyId") int storyId, @Query("type") int type);

        /**
         * 培育兑换
         */
        @GET("turntable/foster/exchange")
        Call<BaseEntity<PrizesListEntity.PrizesEntity>> fosterExchange(@Query("sessionId") String sessionId, @Query("storyId") int storyId, @Query("seriesId") String seriesId);

        /**
         * 领取剧场奖励
         */
        @GET("foster/receive/theater/award")
        Call<BaseEntity<List<SingleStoryEntity>>> completeSingleStory(@Query("sessionId") String sessionId, @Query("storyId") int storyId, @Query("theaterId") int theaterId);

        /**
         * 拉取抓中娃娃
         */
        @GET("roomController/homepageCatchHistory")
        Call<CatchHistory> getHomePageCatchHistory();

        /**
         * 拉取轮播图
         */
        @GET("topic/mallTopic")
        Call<BaseEntity<MallTopicEntity>> getMallTopic();

        /**
         * 拉取商城列表
         *
         * @param start    开始
         * @param pagesize 条数
         * @param topicId  上次轮播图id
         * @return
         */
        @GET("roomController/homeMallList")
        Call<BaseEntity<MainBaseDolls>> getMallData(@Query("sessionId") String sessionId,
                                                    @Query("start") int start,
                                                    @Query("pageSize") int pagesize,
                                                    @Query("groupId") String topicId,
                                                    @Query("limit") int limitEnd);

        /**
         * 获取商城列表
         */
        @GET("roomController/homeBoxList")
        Call<BaseEntity<MainBaseDolls>> getWaWaData(@Query("sessionId") String sessionId,
                                                    @Query("start") int start,
                                                    @Query("pageSize") int pagesize,
                                                    @Query("groupId") String topicId,
                                                    @Query("seriesType") String seriesType,
                                                    @Query("guest") String guest,
                                                    @Query("limit") int limitEnd);

        /**
         * 获取商品类型
         *
         * @param type
         * @return
         */
        @GET("roomController/boxTypeConf")
        Call<BaseEntity<DollTypeInfo>> getWaWaType(@Query("sessionId") String sessionId,
                                                   @Query("type") int type,
                                                   @Query("guest") String guest);

        /**
         * 获取热销娃娃
         * 商城使用
         *
         * @return
         */
        @GET("roomController/hotIpList")
        Call<BaseEntity<List<HotIpEntity>>> getHotIp(@Query("sessionId") String sessionId,
                                                     @Query("limit") int limit,
                                                     @Query("guest") boolean guest);

        /**
         * 获取热销系列
         *
         * @param sessionId
         * @param hotIpId   商品id
         * @param page
         * @param pageSize
         * @return
         */
        @GET("roomController/hotIpInfo")
        Call<BaseEntity<MainBaseDolls>> getHotIpList(@Query("sessionId") String sessionId,
                                                     @Query("hotIpId") String hotIpId,
                                                     @Query("page") int page,
                                                     @Query("pageSize") int pageSize);

        /**
         * 获取商品库存info
         * 商城商品
         *
         * @param goodsId
         * @return
         */
        @GET("mall/mallGoodsDetail")
        Call<BaseEntity<MallDetailsEntity>> getMallDetailsData(@Query("sessionId") String sessionId, @Query("goodsId") String goodsId);

        /**
         * 豆子商城列表
         */
        @GET("mall/beans/list")
        Call<BaseEntity<BeanMallDataEntity>> beanMallData(@Query("sessionId") String sessionId);

        /**
         * 豆子商城商品详情
         */
        @GET("mall/beans/details")
        Call<BaseEntity<BeanMallDetailsEntity>> beanMallDetails(@Query("sessionId") String sessionId,
                                                                @Query("id") String id);

        /**
         * 豆子商城兑换记录
         */
        @GET("mall/exchange/list")
        Call<BaseEntity<List<BeanMallRecordEntity>>> beanMallexchangeRecord(@Query("sessionId") String sessionId,
                                                                            @Query("pageNo") int pageNo,
                                                                            @Query("pageSize") int pageSize);

        /**
         * 寄存规则
         */
        @GET("mall/deposit/rule")
        Call<BaseEntity<RuleEntity>> getDepositRule(@Query("type") int type,
                                                    @Query("actId") String actId);

        /**
         * 免邮地址
         *
         * @return
         */
        @GET("roomController/freeShippingConfig")
        Call<BaseEntity<FreeShippingEntity>> freeShippingConfig(@Query("sessionId") String sessionId);

        /**
         * 单独检查商品是否有库存
         */
        @GET("mall/verifyGoods")
        Call<BaseEntity<MallDetailsEntity>> verifyGoods(@Query("sessionId") String sessionId,
                                                        @Query("goodsIds") String goodsIds,
                                                        @Query("verifyType") String verifyType,
                                                        @Query("goodsNum") int goodsNum);

        /**
         * bag/buy is declared twice with identical query keys. This variant parses the reply as
         * WeiXinPayInfoBean, and luckBagAliPay parses it as AliPayBean. beans, gold, drawNum and
         * payType are ints and are always sent, so 0 reaches the server as a real value rather than an
         * omitted one. couponId is dropped when null.
         */
        @GET("bag/buy")
        Call<WeiXinPayInfoBean> luckBagWxPay(@Query("sessionId") String sessionId,
                                             @Query("id") String id,
                                             @Query("beans") int beans,
                                             @Query("gold") int gold,
                                             @Query("couponId") String couponId,
                                             @Query("drawNum") int drawNum,
                                             @Query("payType") int payType);

        /**
         * Twin of luckBagWxPay on the same endpoint. Keep both parameter lists identical, and pick the
         * method whose return type matches the payType being sent.
         */
        @GET("bag/buy")
        Call<AliPayBean> luckBagAliPay(@Query("sessionId") String sessionId,
                                       @Query("id") String id,
                                       @Query("beans") int beans,
                                       @Query("gold") int gold,
                                       @Query("couponId") String couponId,
                                       @Query("drawNum") int drawNum,
                                       @Query("payType") int payType);

        /**
         * 放箱活动列表
         */
        @GET("putbox/actList")
        Call<BaseEntity<PPLeEntity>> pplActList();

        /**
         * 放箱活动说明
         */
        @GET("putbox/actInfo")
        Call<BaseEntity<PPLeDescInfoEntity>> pplActDescInfo(@Query("actId") String actId);

        /**
         * 放箱兑换
         */
        @GET("putbox/exchange")
        Call<BaseEntity> pplActExchange(@Query("ids") String ids);

        /**
         * 放箱加入排队
         */
        @GET("putbox/join")
        Call<BaseEntity<Map<String, String>>> pplActJoinQueue(@Query("actId") String actId);

        /**
         * 放箱查询排队
         */
        @GET("putbox/queueRank")
        Call<BaseEntity<Map<String, String>>> pplActQueryQueue(@Query("actId") String actId);

        /**
         * 放箱退出排队
         */
        @GET("putbox/goOut")
        Call<BaseEntity> pplActQueueOut(@Query("actId") String actId);

        /**
         * 放箱结果
         */
        @GET("putbox/result")
        Call<BaseEntity<PPLeResultInfoEntity>> pplActResult(@Query("orderId") String orderId);

        /**
         * 放箱购买记录
         */
        @GET("putbox/buyRecord")
        Call<BaseEntity<PPLeRecordEntity>> pplBuyRecord(@Query("actId") String actId);

        /**
         * 放箱奖池
         */
        @GET("putbox/prizePool")
        Call<BaseEntity<PPLePrizePollEntity>> pplPrizePool(@Query("actId") String actId);

        /**
         * putbox/buy, paired with ppleWxPay. cells is a single query value, so several cells must be
         * combined into one string by the caller before this call.
         */
        @GET("putbox/buy")
        Call<AliPayBean> ppleAliPay(@Query("id") String id,
                                    @Query("cells") String cells,
                                    @Query("payType") int payType,
                                    @Query("couponId") String couponId,
                                    @Query("beans") int beans,
                                    @Query("gold") int gold);

        /**
         * Same endpoint and parameters as ppleAliPay, but the reply is parsed as WeiXinPayInfoBean
         * instead.
         */
        @GET("putbox/buy")
        Call<WeiXinPayInfoBean> ppleWxPay(@Query("id") String id,
                                          @Query("cells") String cells,
                                          @Query("payType") int payType,
                                          @Query("couponId") String couponId,
                                          @Query("beans") int beans,
                                          @Query("gold") int gold);

        /**
         * isGoodPlay is an int and always sent, so 0 reaches the server as a value rather than being
         * omitted. Paging uses pageNo and pageSize.
         */
        @GET("fineLottery/list")
        Call<BaseEntity<FineSelectionEntity>> fineLotteryList(@Query("sessionId") String sessionId,
                                                              @Query("isGoodPlay") int isGoodPlay,
                                                              @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);
    }

    interface View extends BaseView {

        void showBanner(BaseEntity<BannerBaseInfo> t, int id);

        void showMidBanner(BaseEntity<BannerBaseInfo> t, int id);

        void showSelfCenterBanner(BaseEntity<BannerBaseInfo> t, int id);

        void showGoodsBanner(BaseEntity<BannerBaseInfo> t, int id);

        void showJiuGongGe(BaseEntity<JiuGongGeEntity> t, int id);

        void showWaWaType(BaseEntity<DollTypeInfo> t, int id);

        void showWaWaData(BaseEntity<MainBaseDolls> t, int id);

        void showThematicData(List<ThematicItemEntity> list);

        void showMallTopic(BaseEntity<MallTopicEntity> t, int id);

        void showLoginSignInfo(LoginSignBaseInfo t, int id);

        void showNewLoginSignInfo(BaseEntity<NewLoginSignBean> t);

        void showRecommendedBanner(BaseEntity<RecommendEnity> t, int id);

        void showSignReward(BaseEntity<LoginSignInfo> t);

        void showNewSignReward(BaseEntity<SignCompleteInfo> t);

        void showOpenRedPacket(BaseEntity<String> t);

        void showHotIP(BaseEntity<List<HotIpEntity>> t, int id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getBanner(String position);

        public abstract void getJiuGongGe(String json);

        public abstract void getWaWaType(int gameType);

        public abstract void getWaWaData(String sid, int typesId, int start, String isRecommand);

        public abstract void getHomePageData(String sid, String areaId);

        public abstract void getMallTopic();

        public abstract void getLoginSignInfo(String sid, String token);

        public abstract void getNewLoginSignInfo(String sid, String token);

        public abstract void getRecommendedBanner();

        public abstract void signReward(String sid, String token);

        public abstract void signNewReward(String sid, String token, String rewardId);

        public abstract void openRedPacket(String manage_rule_id);

        public abstract void getHotIp(String sid, int page, boolean btn);
    }
}
