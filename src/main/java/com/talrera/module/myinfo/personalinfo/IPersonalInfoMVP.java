package com.talrera.module.myinfo.personalinfo;

import com.talrera.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the personal info page: its Retrofit model.
 */
public interface IPersonalInfoMVP {

    /**
     * 个人信息MVP
     */
    interface Model {

        /**
         * 修改头像
         *
         * @param sid
         * @param pic 图片路径
         */
        @GET("userController/modifyAvatar")
        Call<BaseBean> changeHead(@Query("sessionId") String sid
            , @Query("avatar") String pic);
    }
}
