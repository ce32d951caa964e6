/*
 * Carries the fragment's page request to the model and enqueues the returned Retrofit call. When
 * the call finishes, it hands the result to the view as either a list of records or a load
 * failure.
 */
package com.talrera.module.dolls.dollscatchrecord;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

import retrofit2.Call;

public class DollsCatchRecordPresenter extends IDollsCatchRecordMVP.Presenter {

    /**
     * No request is made at startup; the fragment starts the first load itself from initData.
     */
    @Override
    protected void initRequest() {

    }

    @Override
    public void requestCatchRecords(String roomId, String page, String pageSize) {
        Call<BaseEntity<DollsCatchRecordEntity>> call = mModule.requestCatchRecords(roomId, page, pageSize);
        NetCallback<BaseEntity<DollsCatchRecordEntity>> netCallback = new NetCallback<>(new BaseCallBack<BaseEntity<DollsCatchRecordEntity>>() {

            @Override
            public void onResult(BaseEntity<DollsCatchRecordEntity> data, int code) {
                // A 200 code with a non-null body shows the page; any other result reports the
                // load as failed.
                if (code == 200 && data.data != null) {
                    mView.showCatchRecordsList(data.data);
                } else {
                    mView.showLoadFail();
                }
            }
        });

        // enqueue runs the call asynchronously, so requestCatchRecords returns at once and the
        // view only hears back through the callback.
        call.enqueue(netCallback);
    }
}
