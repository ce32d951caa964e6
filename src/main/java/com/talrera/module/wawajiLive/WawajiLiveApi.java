package com.talrera.module.wawajiLive;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit services of the box house.
 */
public interface WawajiLiveApi {

    interface BoxHouseService {

        @GET("userController/myBoxHouse")
        Call<BoxHouse> getBoxHouse(@Query("sessionId") String sessionId);
    }
}
