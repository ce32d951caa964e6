package com.talrera.module.inviteqrcode;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;
import com.talrera.module.wawaList.InvitationSwitch;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Contract of the invite QR code page: the Retrofit model, the view and its presenter.
 */
public interface IInviteQRCodeMVP {

    /**
     * Retrofit endpoints; each path is resolved against the client's base URL and arguments go out as
     * query parameters.
     */
    interface Model {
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

    interface View extends BaseView {
        /**
         * Each result arrives together with a separate int code.
         */
        void showQRCode(QRCodeBaseInfo qrCodeBaseInfo, int code);

        void showInvite(BaseEntity<InviteBean> inviteBeanBaseEntity, int code);
    }

    /**
     * Presenter contract; subclasses issue the two requests and report back through the View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getQRCode(String platform, String version);

        public abstract void getInviteInfo(String platform, String version);
    }
}
