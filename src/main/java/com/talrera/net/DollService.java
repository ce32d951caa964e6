package com.talrera.net;

import com.lljjcoder.bean.City;
import com.talrera.bean.AddCardInfo;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.CallBackFriendInfoBean;
import com.talrera.bean.CatchRecommendDollsBean;
import com.talrera.bean.CatchRoomInfoBean;
import com.talrera.bean.Data;
import com.talrera.bean.Distributor;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.DollsExchangeInfo;
import com.talrera.bean.ExchangePlan;
import com.talrera.bean.GetLotteryDialogInfo;
import com.talrera.bean.GoodsEntity;
import com.talrera.bean.HomeAcOrTopicInfoBean;
import com.talrera.bean.HomeIcon;
import com.talrera.bean.InviteFriendInfoBean;
import com.talrera.bean.LastRankingsEntity;
import com.talrera.bean.LotteryDetailDataBean;
import com.talrera.bean.LotteryInfoBean;
import com.talrera.bean.MyBoxGroupEntity;
import com.talrera.bean.MyBoxInfoBean;
import com.talrera.bean.MyCenterAdEntity;
import com.talrera.bean.PostageConfEntity;
import com.talrera.bean.RankDialogShareBean;
import com.talrera.bean.RecentOrdersEntity;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.bean.RecommendRoomInfoBean;
import com.talrera.bean.RrcommedDollEntity;
import com.talrera.bean.SignNoticeBean;
import com.talrera.bean.UserRewardEntity;
import com.talrera.bean.ZeroLotteryListBean;
import com.talrera.bean.ZeroLotteryListInJoinBean;
import com.talrera.module.appeal.SwitchInfo;
import com.talrera.module.cash.bean.AlipayAccount;
import com.talrera.module.cash.bean.Cash;
import com.talrera.module.cash.bean.CashBill;
import com.talrera.module.cash.bean.CashItem;
import com.talrera.module.cash.bean.ConvertItem;
import com.talrera.module.coin.buycoin.PurchaseEntity;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.dolls.Announcement;
import com.talrera.module.dolls.dollfavorites.DollsCollectionEntity;
import com.talrera.module.dolls.dollsorder.DefaultAddress;
import com.talrera.module.inviteqrcode.InvitedGuysBean;
import com.talrera.module.inviteqrcode.QRCodeBaseInfo;
import com.talrera.module.kefu.GreetingBean;
import com.talrera.module.main.FloatInfo;
import com.talrera.module.main.NewLoginSignBean;
import com.talrera.module.main.SignCompleteInfo;
import com.talrera.module.myinfo.SecBanner;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.module.order.OrderInfo;
import com.talrera.module.rankings.HeadwearEntity;
import com.talrera.module.rankings.HistoryRankingsTwoBean;
import com.talrera.module.thematic.ThematicEntity;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.ResultInfo;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DollService{

    /**
     * 完成任务
     *
     * @param sessionId sessionId
     * @param taskId    taskId
     * @return data
     */

    @GET("task/completeTask")
    Call<BaseEntity<SecBanner>> completeTask(@Query("sessionId") String sessionId,
                                             @Query("taskId") String taskId);

    /**
     * 兑换商品
     *
     * @param sessionId    sessionId
     * @param submitId     submitId
     * @param exchangeVo   兑换信息
     * @return data
     */
    @GET("order/exchangeGood")
    Call<BaseEntity<DollsExchangeInfo>> exchangeGoods(@Query("sessionId") String sessionId,
                                                      @Query("submitId") String submitId,
                                                      @Query("exchangeGoodVo") String exchangeVo);

    /**
     * 获取所有昵称
     *
     * @return Call
     */
    @GET("sys/allDollNicknames")
    Call<BaseEntity<String>> getAllWawaNickList();

    /**
     * 抽奖结果
     *
     * @param sessionId sessionId
     * @param lotteryId lotteryId
     * @return 结果
     */
    @GET("activity/lotteryResult")
    Call<GetLotteryDialogInfo> getLotteryInfo(@Query("sessionId") String sessionId,
                                              @Query("lotteryId") String lotteryId);

    /**
     * Sends a lottery request to activity/freeLottery using the same sessionId and lotteryId keys
     * as getLotteryInfo and requestLotteryDetail. The body is parsed directly into LotteryInfoBean
     * without a BaseEntity wrapper, so any status fields are read from that bean. A null lotteryId
     * is omitted from the query string rather than sent empty.
     */
    @GET("activity/freeLottery")
    Call<LotteryInfoBean> requestLottery(@Query("sessionId") String sessionId,
                                         @Query("lotteryId") String lotteryId);

    /**
     * 收藏娃娃
     *
     * @param dollId dollId
     * @param flag   flag
     * @return data
     */
    @GET("userController/collectDoll")
    Call<BaseEntity> collectDolls(@Query("sessionId") String sessionId,
                                  @Query("dollId") String dollId,
                                  @Query("collectType") String flag);

    /**
     * 商品列表
     *
     * @param goodsKind 分组id
     * @param pageNo    页码
     * @param pageSize  每页数量
     * @return data
     */
    @GET("homeV4/list")
    Call<BaseEntity<GoodsEntity>> getGoodsList(@Query("groupId") String goodsKind,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize);

    /**
     * 获取商品列表类型
     *
     * @return data
     */
    @GET("homeV4/listGroup")
    Call<BaseEntity<List<DollTypeItemInfo>>> getListGroup();

    /**
     * 获取购买金币的商品列表
     *
     * @param sessionId sessionId
     * @param channel   channel
     * @param appname   appname
     * @return data
     */
    @GET("amountController/purchaseItem")
    Call<BaseEntity<PurchaseEntity>> requestPurchaseItemDate(@Query("sessionId") String sessionId,
                                                             @Query("platform") String channel,
                                                             @Query("appname") String appname);

    /**
     * 添加或更新商品到购物车
     *
     * @param sessionId sessionId
     * @param goodsId   goodsId
     * @param num       num
     * @return data
     */
    @GET("mall/addOrUpdateToShoppingCart")
    Call<BaseEntity<AddCardInfo>> addOrUpdateToShoppingCart(@Query("sessionId") String sessionId,
                                                            @Query("goodsId") String goodsId,
                                                            @Query("num") int num,
                                                            @Query("cumulative") int flag);

    /**
     * 获取未使用的优惠券列表
     *
     * @param sessionId sessionId
     * @param type      type
     * @param seriesId  seriesId
     * @return data
     */
    @GET("chargeController/couponNouseList")
    Call<BaseEntity<CouponEntity>> getCouponNouseList(@Query("sessionId") String sessionId
        , @Query("type") String type
        , @Query("seriesId") String seriesId);

    /**
     * 取消订单
     * @param id 订单id
     * @return c
     */
    @GET("order/userCancelOrder")
    Call<BaseEntity> cancelOrder(@Query("submitId") String id);


    /**
     * 得到全部新订单
     *
     * @param sessionId sessionId
     * @param flag      status
     * @param type      original
     * @param page      page
     * @param pageSize  pageSize
     * @return data
     */
    @GET("order/newOrderList")
    Call<BaseEntity<OrderInfo>> requestAllNewOrder(@Query("sessionId") String sessionId, @Query("status") int flag, @Query("original") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 得到全部旧订单
     *
     * @param sessionId sessionId
     * @param type      type
     * @param page      page
     * @param pageSize  pageSize
     * @return data
     */
    @GET("order/orderList")
    Call<BaseEntity<OrderInfo>> requestAllOrder(@Query("sessionId") String sessionId, @Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 全局用户绑定手机号
     *
     * @param sessionId sessionId
     * @param phone     phone
     * @param smsCode   smscode
     * @return data
     */
    @GET("userController/api/bindingphone")
    Call<BaseEntity<JSONObject>> reqBindPhone(@Query("sessionId") String sessionId, @Query("phone") String phone, @Query("sms") String smsCode);

    /**
     * 获取抽奖活动详情
     *
     * @param sessionId sessionId
     * @param type      lotteryId
     * @return data
     */
    @GET("activity/lotteryInfo")
    Call<LotteryDetailDataBean> requestLotteryDetail(@Query("sessionId") String sessionId, @Query("lotteryId") String type);

    /**
     * 获取首页的抽奖活动列表
     *
     * @param sessionId sessionId
     * @param start     start
     * @param pageSize  pageSize
     * @param type      type
     * @return data
     */
    @GET("activity/lotteryActivityList")
    Call<ZeroLotteryListBean> requestZeroLotteryList(@Query("sessionId") String sessionId, @Query("start") String start, @Query("pageSize") String pageSize, @Query("type") String type);

    /**
     * 获取邀请的朋友
     *
     * @param start     start
     * @param pageSize  pageSize
     * @param sessionId sessionId
     * @return data
     */
    @GET("chargeController/inviteFriendList")
    Call<BaseEntity<InvitedGuysBean>> reqInvitedList(@Query("start") String start, @Query("pageSize") String pageSize, @Query("sessionId") String sessionId);

    /**
     * 获取邀请二维码信息
     *
     * @param sessionId sessionId
     * @param appName   应用名
     * @param isNew     是否新样式
     * @return data
     */
    @GET("userController/myInvitePicture")
    Call<QRCodeBaseInfo> getQRCode(@Query("sessionId") String sessionId, @Query("appname") String appName, @Query("isNew") String isNew);

    /**
     * 获取首页申明
     *
     * @param platform 平台
     * @return c
     */
    @GET("bulletin/bulletin_list")
    Call<BaseEntity<Announcement>> reqAnnounce(@Query("platform") String platform);

    /**
     * 获取最近10条订单
     *
     * @param sessionId sessionId
     * @return d
     */
    @GET("userController/tenRecentOrders")
    Call<BaseEntity<RecentOrdersEntity>> getRecentOrders(@Query("sessionId") String sessionId);

    /**
     * 获取分享回调
     *
     * @param sessionId sessionId
     * @param type      分享上报类型
     * @return Call
     */
    @GET("sys/shareCallback")
    Call<BaseEntity> getShareCallback(@Query("sessionId") String sessionId, @Query("type") String type, @Query("lotteryId") String lotteryId);

    /**
     * 获取签到信息
     *
     * @param sessionId sessionId
     * @param type      配置类型
     * @return data
     */
    @GET("userController/handleSignNotice")
    Call<SignNoticeBean> getSignNotice(@Query("sessionId") String sessionId, @Query("type") int type);

    /**
     * 获取用户中心奖励
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("userController/userRewardList")
    Call<BaseEntity<UserRewardEntity>> getUserRewardList(@Query("sessionId") String sessionId);

    /**
     * 获取用户收藏的娃娃列表
     *
     * @return data
     */
    @GET("userController/collectionDolls")
    Call<BaseEntity<DollsCollectionEntity>> reqUserDollsCollections(@Query("sessionId") String sessionId, @Query("page") int start, @Query("pageSize") int pageSize);

    /**
     * 获取用户货币金币
     *
     * @return data
     */
    @GET("gold/myGold")
    Call<BaseEntity<CouponEntity>> getMyGold();

    /**
     * 获取用户的豆
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("userController/myBenas")
    Call<BaseEntity<CouponEntity>> getBean(@Query("sessionId") String sessionId);

    /**
     * 签到送娃娃
     *
     * @param sessionId sessionId
     * @param uuid      uuid
     * @param signVer   版本号
     * @param signId    签到id
     * @return data
     */
    @GET("userController/signrewardnew")
    Call<BaseEntity<SignCompleteInfo>> signNewReward(@Query("sessionId") String sessionId, @Query("uuid") String uuid, @Query("signVer") String signVer, @Query("signId") String signId);

    /**
     * 发送短信邀请
     *
     * @param phone     手机号
     * @param sessionId s
     * @return c
     */
    @GET("userController/sendSMSInvitation")
    Call<BaseEntity> sendSMS(@Query("sessionId") String sessionId, @Query("phone") String phone);

    /**
     * 获取用户的娃娃盒子列表
     *
     * @param sessionId sessionId
     * @param pageBegin pageBegin
     * @param pageEnd   pageSize
     * @return data
     */
    @GET("userController/myBoxList")
    Call<BaseEntity<MyBoxInfoBean>> reqUserDolls(@Query("sessionId") String sessionId, @Query("start") int pageBegin, @Query("pageSize") int pageEnd, @Query("finished") String finished, @Query("condition") String condition);

    /**
     * 获取房间列表
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("roomController/recommendRoomInfo")
    Call<CatchRecommendDollsBean> reqCatchRooms(@Query("sessionId") String sessionId, @Query("start") int startPage, @Query("pageSize") int pageSize);

    /**
     * 获取娃娃房数据
     *
     * @param sessionId sessionId
     * @param roomId    roomId
     * @return data
     */
    @GET("roomController/recommendRoomAvatar")
    Call<CatchRoomInfoBean> reqCatchRoomInfo(@Query("sessionId") String sessionId, @Query("roomId") String roomId);

    /**
     * 新娃娃房接口
     *
     * @param sessionId sessionId
     * @param roomId    roomId
     * @return data
     */
    @GET("roomController/newRecommendRoom")
    Call<RecommendRoomInfoBean> reqNewRecommendRooms(@Query("sessionId") String sessionId, @Query("roomId") String roomId);

    /**
     * 禁言房间内的用户
     *
     * @param sessionId       sessionId
     * @param roomId          roomId
     * @param forbiddenUserId 被禁言的用户id
     * @return data
     */
    @GET("roomController/playerForbiddenRoomUser")
    Call<BaseEntity<JSONObject>> banUser(@Query("sessionId") String sessionId, @Query("roomId") String roomId, @Query("forbiddenUserId") String forbiddenUserId);

    /**
     * 请求签到
     *
     * @param sessionId sessionId
     * @param uuid      uuid
     * @return 签到信息
     */
    @GET("userController/loginsignnew")
    Call<BaseEntity<NewLoginSignBean>> loginSignNew(@Query("sessionId") String sessionId, @Query("uuid") String uuid);

    /**
     * 请求浮标信息
     *
     * @param sessionId sessionId
     * @return 浮标对象
     */
    @GET("sys/api/ad/float_icon")
    Call<BaseEntity<FloatInfo>> reqFloatButton(@Query("sessionId") String sessionId, @Query("version") String version
            , @Query("requestfrom") String requestFrom);

    /**
     * 得到开关
     *
     * @param sessionId sessionId
     * @param type      type
     * @return data
     */
    @GET("switch/querySwitch")
    Call<BaseEntity<SwitchInfo>> reqSwitch(@Query("sessionId") String sessionId, @Query("type") String type);

    /**
     * 系统版本(用于更新)
     *
     * @param appName  应用名
     * @param version  版本
     * @param downFrom 下载渠道
     * @param os       系统
     * @return 版本
     */
    @GET("distributor/api/query")
    Call<BaseEntity<Distributor>> reqDistributor(@Query("appName") String appName, @Query("version") String version, @Query("downFrom") String downFrom, @Query("os") String os);
    /**
     * 获取现金信息
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("amountController/api/user/rmb")
    Call<BaseEntity<Cash>> reqCash(@Query("sessionId") String sessionId);

    /**
     * 获取提现列表
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("sys/api/redpackage/cash")
    Call<BaseEntity<List<CashItem>>> reqWithdrawList(@Query("sessionId") String sessionId);

    /**
     * 获取提现明细
     *
     * @param sessionId sessionId
     * @param pageBegin start
     * @param pageCount count
     * @return data
     */
    @GET("amountController/api/withdrawflow")
    Call<BaseEntity<CashBill>> reqCashDetail(@Query("sessionId") String sessionId, @Query("pagebegin") int pageBegin, @Query("pagecount") int pageCount);

    /**
     * 提现接口
     *
     * @param sessionId  sessionId
     * @param money      money
     * @param bindcoount account
     * @param bindname   name
     * @return data
     */
    @GET("amountController/api/withDrawBywx")
    Call<BaseEntity<Cash>> reqWithdraw(@Query("sessionId") String sessionId, @Query("rmb") int money, @Query("account") String bindcoount, @Query("name") String bindname);

    /**
     * 兑换列表
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("sys/api/tocoin/items")
    Call<BaseEntity<List<ConvertItem>>> reqConvertList(@Query("sessionId") String sessionId);

    /**
     * 转成币
     *
     * @param sessionId sessionId
     * @param count     count
     * @return data
     */
    @GET("amountController/api/convertCoins")
    Call<BaseEntity<Cash>> reqConvertCoin(@Query("sessionId") String sessionId, @Query("count") long count);

    /**
     * 转换成积分
     *
     * @param sessionId sessionId
     * @param myDollIds myDollIds
     * @return data
     */
    @GET("userController/api/convertDollScore")
    Call<BaseEntity<JSONObject>> reqConvertCredit(@Query("sessionId") String sessionId, @Query("catchDolls") String myDollIds);

    /**
     * 上报日志文件
     *
     * @param userId 用户id
     * @param app    应用
     * @param os     系统
     * @param isVip  文件id
     * @return data
     */
    @GET("log/index")
    Call<JSONObject> reportLog(@Query(value = "user_id") String userId, @Query(value = "app") String app, @Query(value = "os") String os, @Query(value = "fileid") String isVip);

    /**
     * 获取房间推荐
     *
     * @return data
     */
    @GET("roomController/recommendDollList")
    Call<BaseEntity<RrcommedDollEntity>> reqRecommend();

    /**
     * 获取推荐列表
     *
     * @param sessionId sessionId
     * @param type      0:首页 1：抓娃娃房间
     * @param actId     系列
     * @return data
     */
    @GET("userController/boxRecommend")
    Call<BaseEntity<RecommendBoxBean>> reqRecommendBox(@Query("sessionId") String sessionId, @Query("type") int type, @Query("actId") String actId);

    /**
     * 获取推荐列表
     *
     * @param sessionId sessionId
     * @param type      0:首页 1：抓娃娃房间
     * @param actId     系列
     * @return data
     */
    @GET("userController/boxRecommend")
    Call<BaseEntity<RecommendBoxBean>> reqRecommendBox(@Query("sessionId") String sessionId, @Query("type") int type, @Query("actId") String actId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取抽奖卡弹窗配置
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("activity/lotteryCardPopConf")
    Call<LotteryCardPopConf> lotteryCardPopConf(@Query("sessionId") String sessionId);

    /**
     * 获取邀请好友信息
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("userController/myInviteInfo")
    Call<InviteFriendInfoBean> getInviteInfo(@Query("sessionId") String sessionId, @Query("appname") String inviteFriendPassword);

    /**
     * 召回好友
     *
     * @param sessionId sessionId
     * @param callId    callId
     * @return data
     */
    @GET("activity/callUser")
    Call<CallBackFriendInfoBean> reqCallFriendsBack(@Query("sessionId") String sessionId, @Query("callId") String callId);

    /**
     * 得到省
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("sys/api/region")
    Call<City> region(@Query("sessionId") String sessionId);

    /**
     * 获取广告列表
     *
     * @param sessionId sessionId
     * @param os        系统
     * @return data
     */
    @GET("userController/getAdvertiseInfo")
    Call<BaseEntity<MyCenterAdEntity>> reqAdList(@Query("sessionId") String sessionId, @Query("os") String os);

    /**
     * 获取游戏结果
     *
     * @return data
     */
    @GET("game/getGameResult")
    Call<BaseEntity<ResultInfo>> reqGameResult(@Query("flow") String flow, @Query("isNew") String isNew);

    /**
     * 绑定支付宝
     *
     * @param sessionId sessionId
     * @param account   alipayacount
     * @param bindcoount alipayname
     * @return data
     */
    @GET("sys/api/bindingAlipay")
    Call<BaseEntity<JSONObject>> bindAlipay(@Query("sessionId") String sessionId, @Query("alipayacount") String account, @Query("alipayname") String bindcoount);

    /**
     * 获取邀请排行分享配置
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("shareController/shareWeekRecord")
    Call<RankDialogShareBean> getInvitedRankShare(@Query("sessionId") String sessionId, @Query("platform") String platform);

    /**
     * 得到支付宝账号信息
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("sys/api/isbindingalipay")
    Call<BaseEntity<AlipayAccount>> reqAlipayStatus(@Query("sessionId") String sessionId);

    /**
     * 发送日志
     *
     * @param userId      用户id
     * @param machineId   娃娃机id
     * @param flowCheck  flow
     * @param jsonStr 操作记录
     * @return data
     */
    @GET("log/holdMachineLog")
    Call<BaseEntity<Data>> sendHoldMachineLog(@Query("userId") String userId, @Query("machineId") String machineId, @Query("flow") String flowCheck, @Query("logList") String jsonStr);

    /**
     * 获取玩家参与的抽奖结果
     *
     * @param sessionId
     * @return
     */
    @GET("activity/joinLotteryList")
    Call<BaseEntity<ZeroLotteryListInJoinBean>> getJoinLotteryList(@Query("sessionId") String sessionId, @Query("type") String type);

    /**
     * 可兑换的商品列表
     *
     * @param userId
     * @param dollId
     * @param orderId
     * @return
     */
    @GET("roomController/getExchangeDollPlan")
    Call<BaseEntity<ExchangePlan>> reqExchangePlan(@Query("userId") String userId, @Query("dollId") String dollId, @Query("orderId") String orderId);

    /**
     * 获取订单的邮费规则
     *
     * @param sessionId sessionId
     * @param goodsIds  商品id
     * @return entity
     */
    @GET("order/getPostageConf")
    Call<BaseEntity<PostageConfEntity>> getPostageConf(@Query("sessionId") String sessionId, @Query("goodsIds") String goodsIds);

    /**
     * 主题活动的列表
     *
     * @param sessionId
     * @param thematicTypeId  专题ID
     * @param pageNumber      页数
     * @param pageSize        一页显示条数
     * @return
     */
    @GET("thematic/thematicDollList")
    Call<BaseEntity<ThematicEntity>> reqThematicData(@Query("sessionId") String sessionId, @Query("thematicTypeId") String thematicTypeId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取我的盒子分组
     *
     * @param sessionId sessionId
     * @return data
     */
    @GET("userController/myBoxGroup")
    Call<BaseEntity<MyBoxGroupEntity>> reqMyBoxGroup(@Query("sessionId") String sessionId);

    /**
     * 游客进入房间
     *
     * @param seriesId 系列id
     * @return data
     */
    @GET("roomController/touristEnterRoom")
    Call<BaseEntity<EnterBoxData>> guestEnterRoom(@Query("seriesId") String seriesId);

    /**
     * 我的盒子搜索
     *
     * @param userId     用户id
     * @param pageNumber 页码
     * @param pageSize   返回数量
     * @param status     0 全部 1 完成 2 待取
     * @param name       娃娃名称
     * @return data
     */
    @GET("roomController/userdolls")
    Call<BaseEntity<UserDollsEntity>> reqSearchUserDolls(@Query("userid") String userId, @Query("start") int pageNumber, @Query("pageSize") int pageSize, @Query("status") int status, @Query("seekDollName") String name);

    /**
     * 新首页活动或专题的Icon接口
     *
     * @param sessionId 主session
     * @param themeType themeType
     * @param guest     guest
     * @param type      type
     * @return
     */
    @GET("userController/homeIcon")
    Call<HomeIcon> getHomeIcons(@Query("sessionId") String sessionId, @Query("themeType") String themeType, @Query("guest") String guest, @Query("type") int type);




    /**
     * 活动或者专题类型
     *
     * @return
     */
    @GET("activity/homeTheme")
    Call<HomeAcOrTopicInfoBean> getAcOrTopicInfo(@Query("sessionId") String sessionId, @Query("themeType") String type);


    /**
     * 获取默认地址
     * @param defaultAddr 用户id
     * @return
     */
    @GET("userController/getDefaultAddr")
    Call<BaseEntity<DefaultAddress>> getDefaulAddr(@Query("userid") String defaultAddr);

    /**
     * 历史排行（上周抓中排行与奖励）
     */
    @GET("rankController/historyRankList")
    Call<HistoryRankingsTwoBean> getHisTwoList(@Query("sessionId") String sessionId);

    /**
     * 上周排行榜
     */
    @GET("rankController/lastWeekRank")
    Call<BaseEntity<LastRankingsEntity>> reqLastRakingsList(@Query("sessionId") String sessionId);

    /**
     * 领取排行头饰奖励
     */
    @GET("rankController/receiveHeadwear")
    Call<BaseEntity> handleReceiveHeadwear(@Query("sessionId") String sessionId);

    /**
     * 头饰奖励弹窗数据
     */
    @GET("rankController/headwearWindow")
    Call<BaseEntity<HeadwearEntity>> reqHeadwearWindowData(@Query("sessionId") String sessionId, @Query("type") int type);

    /**
     * 客服欢迎语（环信客服，base url https://kefu.easemob.com/v1/）
     */
    @GET("webimplugin/welcome")
    Call<GreetingBean> reqGreeting(@Query("tenantId") String tenantId);
}
