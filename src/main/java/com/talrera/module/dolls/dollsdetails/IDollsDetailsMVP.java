package com.talrera.module.dolls.dollsdetails;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the doll details: the Retrofit model, the view and its presenter.
 */
public interface IDollsDetailsMVP {

    interface Model {

        @GET("roomController/dollDetails")
        Call<BaseEntity<DollsDetailsEntity>> requestDollsDetails(@Query("dollId") String dollId);
    }

    interface View extends BaseView {
        void showDollsDetails(DollsDetailsEntity entity);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestDollsDetails(String id);
    }
}
