package com.talrera.module.appeal;

import com.talrera.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the appeal (申诉) feature: its Retrofit model and its view.
 */
public interface IAppealMVP {

    interface Model {

        /**
         * Sends an appeal for the game flow with the chosen reason and the user's explanation.
         */
        @GET("roomController/appeal")
        Call<BaseEntity> sendAppeal(@Query("sessionId") String sessionId,
                                    @Query("flow") String flow,
                                    @Query("problemName") String problemName,
                                    @Query("problemId") String problemId,
                                    @Query("content") String content);
    }

    interface View {
        void showSendAppealResult(String msg);
    }
}
