package com.talrera.module.myinfo.userdolls;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.UserDollsZanBean;
import com.talrera.module.customerService.bean.DollsRecordEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints relative to the base URL. Each Call sends nothing until it is executed or
 * enqueued, and only userPageLikes returns a bean not wrapped in BaseEntity.
 */
public interface IUserDollsMVP$Model {
    /**
     * The page argument is sent under the query name "start".
     */
    @GET("roomController/userdolls")
    Call<BaseEntity<UserDollsEntity>> requestUserDollsInfo(@Query("sessionId") String sessionId,
                                                           @Query("userid") String userId,
                                                           @Query("start") int page,
                                                           @Query("pageSize") int pageSize);

    /**
     * This one sends its page argument under the name "page".
     */
    @GET("userController/getGameRecord")
    Call<BaseEntity<DollsRecordEntity>> requestGetGameRecord(@Query("sessionId") String sessionId,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize);


    /**
     * 获取用户被赞数
     */
    @GET("userController/userPageLikes")
    Call<UserDollsZanBean> requestZan(@Query("sessionId") String sessionId, @Query("hisId") String hisId);
}
