/*
 * Retrofit endpoints used at launch. One reports device activation with version, channel and
 * signed key parameters; the other fetches the start-up cover ad.
 */
package com.talrera.module.main;

import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IWelcomeModel {

    @GET("client/activateuser/index")
    Call<BaseBean> activateUser(@Query("imei") String imei, @Query("version") String versionName, @Query("downfrom") String channelName, @Query("key") String key, @Query("sign") String sign);

    @GET("admin/startUpCover")
    Call<BaseEntity<ADWelcomeBean>> requestWelcomeAD();

}
