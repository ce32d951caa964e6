/*
 * Lists the Retrofit GET requests behind address editing and the saved-address book. They read,
 * add, update and delete saved addresses, set the default address, attach an address to an order
 * and list the towns of an area.
 */
package com.talrera.module.dolls.dollsorder;

import com.talrera.bean.AddressIdEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.TownEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IEditAddrModel {

    @GET("roomController/getAddress")
    Call<BaseEntity<AddressEntity>> getAddr(@Query("sessionId") String sessionId);

    /**
     * Sends one orderId with only name, phone and street address. IDollsOrderMVP.setCatchAddress
     * instead sends an id list plus region fields to a different path.
     */
    @GET("roomController/setCatchAddress")
    Call<BaseEntity<OrderEntity>> editAddr(@Query("sessionId") String sessionId, @Query("orderId") String orderId,
                                           @Query("toname") String toname, @Query("phone") String phone,
                                           @Query("addr") String addr);

    /**
     * is_default is sent as an int, and the record is keyed by userid rather than sessionId.
     */
    @GET("userController/addUserAddress")
    Call<BaseEntity<AddressIdEntity>> requestAddUserAddress(@Query("userid") String userid, @Query("phone") String phone, @Query("addr") String addr, @Query("toname") String toname, @Query("province") String province,
                                                            @Query("city") String city, @Query("area") String area, @Query("town") String town, @Query("is_default") int isDefault);

    @GET("userController/updateUserAddress")
    Call<BaseEntity> requestUpdateUserAddress(@Query("id") String id, @Query("phone") String phone, @Query("addr") String addr, @Query("toname") String toname, @Query("province") String province,
                                              @Query("city") String city, @Query("area") String area, @Query("town") String town, @Query("is_default") int isDefault, @Query("userid") String userid);

    @GET("sys/api/townList")
    Call<BaseEntity<TownEntity>> requestGetTownListAddr(@Query("sessionId") String sessionId, @Query("areaId") String areaId);

    /**
     * This request and requestUserAddress return AddressEntity directly, not wrapped in
     * BaseEntity.
     */
    @GET("userController/getDefaultAddr")
    Call<AddressEntity> requestGetDefaultAddr(@Query("userid") String userid);

    @GET("userController/getUserAddress")
    Call<AddressEntity> requestUserAddress(@Query("userid") String userid);

    @GET("userController/setDefaultAddr")
    Call<BaseEntity> requestSetDefaultAddr(@Query("userid") String userid, @Query("id") String id);

    /**
     * The address is identified only by its id; no user parameter is sent.
     */
    @GET("userController/delUserAddress")
    Call<BaseEntity> requestDelUserAddress(@Query("id") String id);
}
