package com.talrera.module.dolls.dollscatchrecord;

import com.talrera.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDollsCatchRecordMVP$Model {

    /**
     * pagebegin carries the 1-based page number and pagecount the page size, both as strings.
     */
    @GET("roomController/catchhistory")
    Call<BaseEntity<DollsCatchRecordEntity>> requestCatchRecords(@Query("roomid") String roomId,
                                                                 @Query("pagebegin") String page,
                                                                 @Query("pagecount") String pageSize);
}
