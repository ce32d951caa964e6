package com.talrera.module.inviteqrcode;

import com.talrera.bean.BaseEntity;
import com.talrera.module.wawaList.InvitationSwitch;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints; each path is resolved against the client's base URL and arguments go out as
 * query parameters.
 */
public interface IInviteQRCodeMVP$Model {
    @GET("userController/myInvitePicture")
    Call<QRCodeBaseInfo> getQRCode(@Query("sessionId") String sessionId, @Query("appname") String appname, @Query("isNew") String isNew);

    @GET("userController/myInviteInfo")
    Call<BaseEntity<InviteBean>> getInviteInfo(@Query("sessionId") String sessionId, @Query("appname") String appname);
    @GET("sys/api/invitation_switch")
    Call<InvitationSwitch> invitation_switch(@Query("sessionId") String sessionId, @Query("platform") String platform, @Query("version") String version);
    @GET("userController/api/sms/others")
    Call<BaseEntity<String>> sms_others(@Query("sessionId") String sessionId, @Query("phone") String phone,@Query("nick") String nick);
    /**
     * 分享成功之后通知服务器
     */
    @GET("userController/shareSuccess")
    Call<BaseEntity<String>> notifyServerShared(@QueryMap Map<String, Object> params);

    /**
     * 获取邀请列表
     */
    @GET("chargeController/inviteFriendList")
    Call<BaseEntity<InvitedGuysBean>> getFriends(@Query("start") String start, @Query("pageSize") String pageSize, @Query("sessionId") String sessionId);
}
