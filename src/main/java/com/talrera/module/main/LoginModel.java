/*
 * Declares the login-related HTTP calls as a Retrofit service. Each method becomes a GET request
 * to its relative path, with every annotated argument appended as a query parameter. Each method
 * returns an unexecuted Call that the caller must execute or enqueue. Responses are turned into
 * BaseEntity wrappers or the account types by whatever converter the Retrofit instance is built
 * with.
 */
package com.talrera.module.main;

import com.talrera.bean.BaseEntity;
import com.talrera.module.account.Account;
import com.talrera.module.account.AccountChaoTing;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginModel {


    /**
     * 获取验证码
     */
    @GET("sys/sendSmsCode")
    Call<BaseEntity<String>> code(@Query("phone") String phone, @Query("type") String type);

    /**
     * Same endpoint as the two-argument overload, but it also sends sessionId; Retrofit leaves out
     * any query parameter whose argument is null, so unused arguments can be passed as null.
     */
    @GET("sys/sendSmsCode")
    Call<BaseEntity<String>> code(@Query("sessionId") String sessionId, @Query("phone") String phone, @Query("type") String type);


    /**
     * 登录
     */

    @GET("login/login")
    Call<Account> login(@Query("phone") String phone, @Query("imei") String imei, @Query("model") String model, @Query("push_token") String push_token,
                        @Query("token") String token, @Query("downfrom") String downfrom, @Query("third_token") String third_token,
                        @Query("third_type") String third_type, @Query("third_nick") String third_nick, @Query("verifycode") String verifycode,
                        @Query("third_avatar") String third_avatar, @Query("appname") String appname, @Query("version") String version,
                        @Query("mac") String mac, @Query("sex") String sex, @Query("country") String country, @Query("province") String province,
                        @Query("city") String city, @Query("openid") String openid, @Query("access_token") String access_token, @Query("channelName") String channelName, @Query("channelToken") String channelToken);

    /**
     * Unlike login, it goes to a separate path, sends no imei, and adds loginToken and
     * clientUniqueId to the same set of profile and third-party parameters.
     */
    @GET("auth/v2/aurora/login")
    Call<Account> loginJiGuang(@Query("phone") String phone, @Query("model") String model, @Query("push_token") String push_token,@Query("token") String token,@Query("downfrom") String downfrom, @Query("third_token") String third_token,
                        @Query("third_type") String third_type, @Query("third_nick") String third_nick, @Query("verifycode") String verifycode,
                        @Query("third_avatar") String third_avatar, @Query("appname") String appname, @Query("version") String version,
                        @Query("mac") String mac, @Query("sex") String sex, @Query("country") String country, @Query("province") String province,
                        @Query("city") String city, @Query("openid") String openid, @Query("access_token") String access_token, @Query("channelName") String channelName, @Query("channelToken") String channelToken,@Query("loginToken") String loginToken, @Query("clientUniqueId") String clientUniqueId);


    /**
     * 退出登录
     *
     * @param username 账号
     * @param imei     手机的唯一标示
     */
    @GET("sys/outLogin")
    Call<BaseEntity<String>> outLogin(@Query("username") String username, @Query("imei") String imei);


    /**
     * The Java parameter named token is sent under the query key sessionId, and the response is
     * parsed as AccountChaoTing rather than Account.
     */
    @GET("login/CSLogin")
    Call<AccountChaoTing> loginChaoTing(@Query("sessionId") String token, @Query("imei") String imei);


    /**
     * 绑定微信
     */

    @GET("userController/api/bindWeChat")
    Call<BaseEntity> goBindWeChat(@Query("sessionId") String sessionId, @Query("third_token") String third_token);

}
