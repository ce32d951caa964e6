package com.talrera.module.substitute;

import com.talrera.bean.BaseEntity;
import com.talrera.module.coin.buycoin.PurchaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ISubstituteMVP$Model{
    @GET("")
    Call<BaseEntity<PurchaseEntity>> getPurchaseData(@Query("sessionId") String sid, @Query("appname") String appName);

    /**
     * page is 1-based, as the record screen starts from 1.
     */
    @GET("amountController/api/otherpayhistory")
    Call<BaseEntity<SubstituteEntity>> getRecordData(@Query("sessionId") String sid, @Query("page") int page, @Query("pageSize") int pageSize);
}
