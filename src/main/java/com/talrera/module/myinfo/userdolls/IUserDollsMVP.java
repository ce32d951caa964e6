package com.talrera.module.myinfo.userdolls;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.UserDollsZanBean;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;
import com.talrera.module.customerService.bean.DollsRecordEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of a user's item wall and game records: the Retrofit model, the view and its presenter.
 */
public interface IUserDollsMVP {

    /**
     * Retrofit endpoints relative to the base URL. Each Call sends nothing until it is executed or
     * enqueued, and only userPageLikes returns a bean not wrapped in BaseEntity.
     */
    interface Model {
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

    /**
     * Both requests report failure through the single showLoadFail.
     */
    interface View extends BaseView {
        void showUserDollsInfo(UserDollsEntity dollsEntity);

        void showGetGameRecord(DollsRecordEntity gameRecordEntity);

        void showLoadFail();
    }

    /**
     * Concrete presenters issue the Model calls and report results through the View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestUserDollsInfo(String toUserId, int page, int pageSize);

        public abstract void requestGetGameRecord(String token, int page, int pageSize);
    }
}
