/*
 * Declares the Retrofit GET requests for the user's liked items, each paged by page and pageSize
 * and tied to a session id.
 */
package com.talrera.module.like;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.LikeDataEntity;
import com.talrera.module.main.MainBaseDolls;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ILikeModel {

    /**
     * type selects which list is returned; LikeActivity always passes 1.
     */
    @GET("mall/intelligenceList")
    Call<BaseEntity<LikeDataEntity>> getLikeData(
            @Query("sessionId") String sessionId,
            @Query("type") int type,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("userController/iLikeBoxList")
    Call<BaseEntity<MainBaseDolls>> getBoxLikeData(
            @Query("sessionId") String sessionId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
}
