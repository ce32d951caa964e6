package com.talrera.module.myinfo.act;

import com.talrera.module.myinfo.bean.MyInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoint of the user's personal centre data.
 */
public interface MyInfoApi {

    @GET("userController/myPersonalCenter")
    Call<MyInfo> getMyInfo(@Query("sessionId") String sessionId);
}
