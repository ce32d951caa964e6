package com.talrera.analyticsData.deleySend;

import com.talrera.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ILogModel {

    /**
     * GETs the base URL itself, passing data as the query parameter named data, which Retrofit
     * URL-encodes.
     */
    @GET(".")
    Call<BaseEntity> uploadLog(@Query("data") String data);
}
