package com.talrera.module.coin.buycoin;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoint of the bills page.
 */
public interface BillsModel {

    /**
     * One page of bills; page and pageSize are sent as strings.
     */
    @GET("amountController/billsList")
    Call<BillsBean> requestList(@Query("sessionId") String sessionId, @Query("page") String page, @Query("pageSize") String pageSize);
}
