package com.talrera.module.dolls.dollscatchrecord;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

import retrofit2.Call;

public class DollsCatchRecordPresenter extends IDollsCatchRecordMVP.Presenter {

    @Override
    protected void initRequest() {

    }

    /**
     * Fetches one page of catch records and passes it to the view.
     */
    @Override
    public void requestCatchRecords(String roomId, String page, String pageSize) {
        Call<BaseEntity<DollsCatchRecordEntity>> call = mModule.requestCatchRecords(roomId, page, pageSize);
        NetCallback<BaseEntity<DollsCatchRecordEntity>> netCallback = new NetCallback<>(new BaseCallBack<BaseEntity<DollsCatchRecordEntity>>() {

            @Override
            public void onResult(BaseEntity<DollsCatchRecordEntity> data, int code) {
                // Only a 200 code with a non-null body reaches the view; other results end here
                // without a view call.
                if (code == 200 && data.data != null) {
                    mView.showCatchRecordsList(data.data);
                }
            }
        });

        // The request runs asynchronously, so the view is updated later from the callback.
        call.enqueue(netCallback);
    }
}
