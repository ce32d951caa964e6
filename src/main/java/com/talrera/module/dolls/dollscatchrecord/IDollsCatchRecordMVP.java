package com.talrera.module.dolls.dollscatchrecord;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of a room's catch records: the Retrofit model, the list view and its presenter.
 */
public interface IDollsCatchRecordMVP {

    interface Model {

        /**
         * pagebegin carries the 1-based page number and pagecount the page size, both as strings.
         */
        @GET("roomController/catchhistory")
        Call<BaseEntity<DollsCatchRecordEntity>> requestCatchRecords(@Query("roomid") String roomId,
                                                                     @Query("pagebegin") String page,
                                                                     @Query("pagecount") String pageSize);
    }

    /**
     * Callbacks the presenter drives with a fetched page or a load failure.
     */
    interface View extends BaseView {

        void showCatchRecordsList(DollsCatchRecordEntity data);

        void showLoadFail();
    }

    /**
     * Contract the fragment calls to fetch one page of a room's catch records.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void requestCatchRecords(String roomId, String page, String pageSize);

    }
}
