package com.talrera.module.main.api;

import com.talrera.bean.BaseEntity;
import com.talrera.module.main.MainBaseDolls;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 扭蛋页盲盒列表接口
 */
public interface MainPresenterContract {

    /**
     * 按分类分页获取盲盒列表；seriesType "1" 为扭蛋系列。
     */
    @GET("roomController/homeBoxList")
    Call<BaseEntity<MainBaseDolls>> getBoxList(@Query("sessionId") String sessionId,
                                               @Query("start") int start,
                                               @Query("pageSize") int pageSize,
                                               @Query("groupId") String groupId,
                                               @Query("seriesType") String seriesType);
}
