package com.talrera.module.wawaList;

import com.talrera.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the machine list.
 */
public interface WaWaListMVP {

    interface Model {

        /**
         * One page of the machines that hold the doll rid.
         */
        @GET("roomController/roomList")
        Call<BaseEntity<WaWaListBaseData>> getWaWaData(@Query("sessionId") String sessionId,
                                                       @Query("start") int start,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("rid") String rid);
    }
}
