package com.talrera.module.dolls.dollsrankinglist;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the catch ranking: the Retrofit model, the view and its presenter.
 */
public interface IDollsRankingListMVP {

    interface Model {

        @GET("roomController/catchRanking")
        Call<BaseEntity<DollsRankingListEntity>> requestDollsRankingList(@Query("sessionId") String sessionId,
                                                                        @Query("page") int page,
                                                                        @Query("pageSize") int pageSize);
    }

    interface View extends BaseView {
        void showRankingList(DollsRankingListEntity entity);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestDollsRankingList(int page, int pageSize);
    }
}
