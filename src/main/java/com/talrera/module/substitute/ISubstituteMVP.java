package com.talrera.module.substitute;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;
import com.talrera.module.coin.buycoin.PurchaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the pay-on-behalf records: the Retrofit model, the view and its presenter.
 */
public interface ISubstituteMVP {

    interface Model{
        @GET("")
        Call<BaseEntity<PurchaseEntity>> getPurchaseData(@Query("sessionId") String sid, @Query("appname") String appName);

        /**
         * page is 1-based, as the record screen starts from 1.
         */
        @GET("amountController/api/otherpayhistory")
        Call<BaseEntity<SubstituteEntity>> getRecordData(@Query("sessionId") String sid, @Query("page") int page, @Query("pageSize") int pageSize);
    }

    interface View extends BaseView{
        /**
         * Each page of records arrives together with the total page count.
         */
        void showRecordData(List<SubstituteEntity.Record> substituteList, int totalPage);

        void showPurchaseData(List<PurchaseEntity> substituteList, int totalPage);
    }

    /**
     * Presenter contract for the substitute screen, tied to its model and view interfaces.
     */
    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void getPurchaseData();
        public abstract void getRecordData();
    }
}
