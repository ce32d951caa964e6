package com.talrera.module.wawajiLive.api;

import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.module.main.ReserveBaseInfo;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.MyCollectData;
import com.talrera.module.wawajiLive.StartGameData;
import com.talrera.module.wawajiLive.YuyueInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the capsule (扭蛋) room: enter a box, queue for it, play and end a game.
 * Each method is a GET whose arguments are the query parameters named in their annotations.
 */
public interface BoxApi {

    /**
     * Enters a box of the series; isChange "1" asks for another box.
     */
    @GET("roomController/enterBox")
    Call<BaseEntity<EnterBoxData>> enterBox(@Query("sessionId") String sessionId,
                                            @Query("seriesId") String seriesId,
                                            @Query("version") String version,
                                            @Query("boxId") String boxId,
                                            @Query("reserveBoxId") String reserveBoxId,
                                            @Query("isChange") String isChange);

    @GET("roomController/queueInfo")
    Call<BaseEntity<YuyueInfo>> getQueueInfo(@Query("sessionId") String sessionId, @Query("boxId") String boxId);

    /**
     * Joins ("true") or leaves ("false") the queue of a box.
     */
    @GET("roomController/reserveBox")
    Call<ReserveBaseInfo> reserve(@Query("sessionId") String sessionId,
                                  @Query("boxId") String boxId,
                                  @Query("reserve") String reserve);

    @GET("roomController/startGame")
    Call<BaseEntity<StartGameData>> startGame(@Query("sessionId") String sessionId, @Query("boxId") String boxId);

    @GET("roomController/endGame")
    Call<BaseBean> endGame(@Query("sessionId") String sessionId,
                           @Query("flow") String flow,
                           @Query("boxId") String boxId);

    @GET("userController/myCollect")
    Call<BaseEntity<MyCollectData>> getMyCollect(@Query("sessionId") String sessionId, @Query("seriesId") String seriesId);

    @GET("sys/shareInfo")
    Call<BaseEntity<AppletSharingEntity>> getShareInfo(@Query("sessionId") String sessionId,
                                                       @Query("seriesId") String seriesId,
                                                       @Query("type") String type);
}
