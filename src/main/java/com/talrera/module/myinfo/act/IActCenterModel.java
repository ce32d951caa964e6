/*
 * Declares Retrofit HTTP GET endpoints for the activity list and several user features. Each
 * method maps to a path relative to the Retrofit base URL, and each @Query parameter is appended
 * under its given name. A returned Call does nothing until it is executed or enqueued, as
 * ActCenterActivity does with getActData. Most responses are wrapped in BaseEntity, whose code
 * ActCenterActivity checks before reading data, and most methods send the session id as sessionId.
 */
package com.talrera.module.myinfo.act;

import com.talrera.bean.ActInfo;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BirthdayEntity;
import com.talrera.bean.ItemCardEntity;
import com.talrera.bean.MyVipData;
import com.talrera.bean.NewcomerRewardEntity;
import com.talrera.bean.NewcomerRewardGuestEntity;
import com.talrera.bean.TryPlayData;
import com.talrera.bean.WelfareWxNumber;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.myinfo.bean.MyInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IActCenterModel {

    /**
     * page and pageSize carry the 1-based page number and the size used by ActCenterActivity; the
     * platform value is sent as os and the download source as downfrom.
     */
    @GET("userController/activity_list")
    Call<BaseEntity<List<ActInfo>>> getActData(@Query("sessionId") String sessionId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("version")String version, @Query("os")String platForm, @Query("downfrom")String downfrom);

    /**
     * lastTime is sent as text; MainActBaseInfo lives in this package, so it needs no import.
     */
    @GET("userController/window_list")
    Call<BaseEntity<MainActBaseInfo>> getMainActData(@Query("sessionId") String sessionId,@Query("version")String version,@Query("os")String platForm,@Query("downfrom")String downfrom,@Query("lastTime")String lastTime);

    // 新人豪礼
    @GET("userController/newcomerReward")
    Call<BaseEntity<NewcomerRewardEntity>> getNewcomerReward(@Query("sessionId") String sessionId);

    //领取新人礼包
    @GET("userController/receiveNewcomerReward")
    Call<BaseEntity<NewcomerRewardEntity>> getReceiveNewcomerReward(@Query("sessionId") String sessionId);

    // 访客领取豪礼
    @GET("Window/visitorWindow")
    Call<BaseEntity<NewcomerRewardGuestEntity>> getGuestVisitorWindow();

    /**
     * 获取是否有生日信息
     *
     * @return 如果有，返回生日日期
     */
    @GET("userController/birthday")
    Call<BaseEntity<BirthdayEntity>> getBirthday(@Query("sessionId") String sessionId);

    /**
     * 设置生日信息
     */
    @GET("userController/setBirthday")
    Call<BaseEntity> setBirthday(@Query("birthday") long birthday);

    /**
     * 获取卡片数量
     */
    @GET("prop/count")
    Call<BaseEntity<ItemCardEntity>> getCardNum(@Query("sessionId") String sessionId);

    /**
     * 获取卡片列表数据
     * @param type 卡牌类型
     * @param page 分页信息
     * @param pageSize 分页信息
     * @return 卡片列表数据
     */
    @GET("prop/list")
    Call<BaseEntity<ItemCardEntity>> getPropCard(@Query("sessionId") String sessionId, @Query("propType") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * tabBar上的小红点
     */
    @GET("userController/redDotPrompt")
    Call<BaseEntity<List<String>>> getRedDotPrompt(@Query("sessionId") String sessionId);

    /**
     * Returns a bare BaseEntity with no typed data, leaving callers only its status.
     */
    @GET("userController/clearRedDotPrompt")
    Call<BaseEntity> clearRedDotPrompt(@Query("sessionId") String sessionId, @Query("promptType") String promptType);

    /**
     * 试玩引导
     */
    @GET("amountController/tryProductOrder")
    Call<BaseEntity<TryPlayData>> getTryProductOrder(@Query("sessionId") String sessionId);


    /**
     * Unlike the other endpoints, the result is parsed straight into MyInfo rather than wrapped in
     * BaseEntity.
     */
    @GET("userController/myPersonalCenter")
    Call<MyInfo> getUserInfoData(@Query("sessionId") String sessionId);

    @GET("userController/userVipInfo")
    Call<BaseEntity<MyVipData>> getUserVipData(@Query("sessionId") String sessionId);

    // 优惠券列表数据
    @GET("chargeController/couponList")
    Call<BaseEntity<CouponEntity>> getCouponListData(@Query("sessionId") String sessionId, @Query("status") int status, @Query("start") int start, @Query("pageSize") int pageSize);

    // 公众号福利弹窗信息
    @GET("userController/window_welfare")
    Call<BaseEntity<WelfareWxNumber>> getWindow_welfare(@Query("sessionId") String sessionId);
}
