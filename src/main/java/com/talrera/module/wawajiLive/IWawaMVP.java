package com.talrera.module.wawajiLive;

import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BeansExchangeEntity;
import com.talrera.bean.BoxGameInfoEntity;
import com.talrera.bean.BoxHouseEntity;
import com.talrera.bean.BoxHouseItemEntity;
import com.talrera.bean.EndBoxEntity;
import com.talrera.bean.LikeEntity;
import com.talrera.bean.MiniCommonShareConf;
import com.talrera.bean.MyPropEntity;
import com.talrera.bean.PriceComparison;
import com.talrera.bean.RedPackageEntity;
import com.talrera.bean.SelectBoxData;
import com.talrera.bean.ShakeOrCutPropmtEntity;
import com.talrera.bean.WallBoxEntity;
import com.talrera.bean.WxConfigurationEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.main.ReserveBaseInfo;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Contract of the box rooms (盲盒房间) and the live room: the Retrofit model of rooms, boxes,
 * collections, props and sharing, the live-room view and its presenter.
 */
public interface IWawaMVP {

    /**
     * Retrofit endpoints. Each method is a GET whose arguments are the query parameters named in
     * their annotations, except requestNimiCode, which posts a JSON body to WeChat.
     */
    interface Model {

        /**
         * Enters a series room; boxId picks the box to show ("" = any), isChange "1" asks for
         * another box.
         */
        @GET("roomController/enterRoom")
        Call<BaseEntity<EnterBoxData>> enterRoom(@Query("sessionId") String sessionId,
                                                 @Query("seriesId") String seriesId,
                                                 @Query("boxId") String boxId,
                                                 @Query("isChange") String isChange,
                                                 @Query("isNew") int isNew);

        @GET("roomController/outRoom")
        Call<BaseBean> outRoom(@Query("roomId") String roomId, @Query("userId") String userId);

        @GET("roomController/selectBox")
        Call<BaseEntity<SelectBoxData>> selectBox(@Query("sessionId") String sessionId,
                                                  @Query("flow") String flow,
                                                  @Query("boxId") String boxId,
                                                  @Query("cellId") String cellId,
                                                  @Query("isNew") int isNew);

        @GET("roomController/changeGoods")
        Call<BaseEntity<SelectBoxData>> changeGoods(@Query("sessionId") String sessionId,
                                                    @Query("flow") String flow,
                                                    @Query("isNew") int isNew,
                                                    @Query("cellId") String cellId,
                                                    @Query("boxId") String boxId);

        @GET("roomController/unCheck")
        Call<BaseEntity> unCheck(@Query("sessionId") String sessionId);

        /**
         * Opens a bought box; tryPlay is 1 for a trial order.
         */
        @GET("roomController/openBox")
        Call<BaseEntity<OpenBoxData>> openBox(@Query("sessionId") String sessionId,
                                              @Query("orderId") String orderId,
                                              @Query("tryPlay") int tryPlay);

        @GET("roomController/boxGameInfo")
        Call<BaseEntity<BoxGameInfoEntity>> getBoxGameInfo(@Query("sessionId") String sessionId,
                                                           @Query("boxId") String boxId,
                                                           @Query("cellId") String cellId,
                                                           @Query("serialId") String serialId);

        /**
         * A shake (type "-1") or cue-card hint about the picked box.
         */
        @GET("roomController/shakeOrCutPrompt")
        Call<BaseEntity<ShakeOrCutPropmtEntity>> getShakeOrCutPropmt(@Query("sessionId") String sessionId,
                                                                     @Query("boxId") String boxId,
                                                                     @Query("cellId") String cellId,
                                                                     @Query("type") String type,
                                                                     @Query("serialId") String serialId);

        @GET("roomController/checkSeries")
        Call<BaseEntity> checkSeries(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

        @GET("roomController/giftBoxInfo")
        Call<BaseEntity<EndBoxEntity>> getGiftBoxInfo(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

        @GET("wall/boxInfo")
        Call<BaseEntity<WallBoxEntity>> getWallBoxInfo(@Query("seriesId") String seriesId);

        @GET("userController/isLike")
        Call<BaseEntity<LikeEntity>> isLike(@Query("sessionId") String sessionId,
                                            @Query("seriesId") String seriesId,
                                            @Query("type") String type);

        /**
         * Likes (type 1) or unlikes (type 0) a series.
         */
        @GET("userController/likeAndUnlike")
        Call<BaseEntity> likeAndUnlick(@Query("sessionId") String sessionId,
                                       @Query("seriesId") String seriesId,
                                       @Query("likeType") String likeType,
                                       @Query("type") int type);

        @GET("userController/myCollect")
        Call<BaseEntity<MyCollectData>> myCollect(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

        @GET("userController/myCollectInfo")
        Call<BaseEntity<List<BoxHouseItemEntity>>> myCollectInfo(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

        @GET("userController/myCollectListNew")
        Call<BaseEntity<BoxHouseEntity>> myCollectListNew(@Query("sessionId") String sessionId);

        @GET("userController/lightUpOrder")
        Call<BaseEntity> lightUpOrder(@Query("sessionId") String sessionId, @Query("catchId") String catchId);

        /**
         * The red packet shown after an order; isTurntable is 1 for turntable orders.
         */
        @GET("sys/redPackage")
        Call<BaseEntity<RedPackageEntity>> getRedPackage(@Query("sessionId") String sessionId,
                                                         @Query("orderId") String orderId,
                                                         @Query("isTurntable") int isTurntable,
                                                         @Query("actId") String actId,
                                                         @Query("type") int type);

        @GET("activity/miniCommonShareConf")
        Call<BaseEntity<MiniCommonShareConf>> getMiniCommonShareConf(@Query("sessionId") String sessionId, @Query("type") int type);

        @GET("sys/wxConfiguration")
        Call<BaseEntity<WxConfigurationEntity>> requestWxConfiguration(@Query("sessionId") String sessionId, @Query("type") String type);

        /**
         * The access token for drawing WeChat mini-program codes.
         */
        @GET("sys/accessToken")
        Call<BaseEntity<AppletSharingEntity>> requestAccess_token(@Query("sessionId") String sessionId,
                                                                  @Query("appId") String appId,
                                                                  @Query("appSecret") String appSecret);

        /**
         * Draws a mini-program code (WeChat wxacode api); the body is the JSON of scene, page and
         * width, the reply is the image.
         */
        @POST("wxa/getwxacodeunlimit")
        Call<ResponseBody> requestNimiCode(@Query("access_token") String accessToken, @Body RequestBody body);

        @GET("roomController/priceComparison")
        Call<BaseEntity<PriceComparison>> requestPriceComparison(@Query("seriesId") String seriesId,
                                                                 @Query("boxSeriesId") String boxSeriesId,
                                                                 @Query("sessionId") String sessionId,
                                                                 @Query("num") int num,
                                                                 @Query("tryPlay") int tryPlay);

        @GET("userController/myProp")
        Call<BaseEntity<MyPropEntity>> requestMyProp(@Query("sessionId") String sessionId);

        @GET("userController/beansExchangeProp")
        Call<BaseEntity<BeansExchangeEntity>> requestBeansExchange(@Query("sessionId") String sessionId,
                                                                   @Query("propType") int propType,
                                                                   @Query("boxId") String boxId,
                                                                   @Query("cellId") String cellId);

        @GET("userController/useProp")
        Call<BaseEntity<BeansExchangeEntity>> useProp(@Query("sessionId") String sessionId,
                                                      @Query("propId") String propId,
                                                      @Query("propType") String propType,
                                                      @Query("boxId") String boxId,
                                                      @Query("cellId") String cellId);

        @GET("roomController/giveUpGame")
        Call<BaseEntity<GiveUpKeepEntity>> giveUpGame(@Query("roomId") String roomId, @Query("userId") String userId);

        @GET("roomController/giveUpKeep")
        Call<BaseEntity<GiveUpKeepEntity>> giveUpKeep(@Query("roomId") String roomId, @Query("userId") String userId);

        @GET("roomController/rankPeople")
        Call<BaseEntity<YuyueInfo>> getRankPeople(@Query("gameId") String gameId, @Query("dollId") String dollId);

        @GET("roomController/reserve")
        Call<ReserveBaseInfo> getReserveData(@Query("gameId") String gameId,
                                             @Query("userId") String userId,
                                             @Query("dollId") String dollId);

        @GET("roomController/redEnvelope")
        Call<BaseEntity<String>> getRedEnvelopeData(@Query("gameId") String gameId,
                                                    @Query("userId") String userId,
                                                    @Query("dollId") String dollId);

        @GET("roomController/recordTitle")
        Call<BaseEntity<RecordTitleInfo>> getRecordTitle(@Query("dollNumber") String dollNumber,
                                                         @Query("downFrom") String downFrom,
                                                         @Query("os") String os);

        @GET("roomController/audienceList")
        Call<BaseEntity<AudienceBaseInfo>> getAudienceList(@Query("roomId") String roomId);
    }

    /**
     * The live room screen.
     */
    interface View {
        void handleComeAgain(BaseEntity<GiveUpKeepEntity> result, int id);

        void showRankInfo(BaseEntity<YuyueInfo> result, int id);

        void showReserveResult(ReserveBaseInfo result, int id);

        void showRedEnvelopeData(BaseEntity<String> result);

        void showRecordTitle(BaseEntity<RecordTitleInfo> result, int dialogType);

        void showAudienceList(BaseEntity<AudienceBaseInfo> result, int id);
    }

    /**
     * Live room requests.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void enterRoom(String roomid, String myid);

        public abstract void outRoom(String roomid, String myid);

        public abstract void giveUpGame(String roomid, String myid);

        public abstract void giveUpKeep(String roomid, String myid);

        public abstract void getRankPeople(String gameId, String dollId);

        public abstract void startGame(String gameId, String dollId);

        public abstract void getReserveData(String gameId, String userId, String dollId);

        public abstract void getRedEnvelopeData(String gameId, String userId, String dollId);

        public abstract void getRecordTitle(String dollNumber, int dialogType);

        public abstract void getAudienceList(String roomId);
    }
}
