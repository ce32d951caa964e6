/*
 * Requests a doll's details from the inherited module and hands the result to the view, but only
 * when the response succeeds.
 */
package com.talrera.module.dolls.dollsdetails;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class DollsDetailsPresenter extends IDollsDetailsMVP.Presenter {
    @Override
    protected void initRequest() {

    }

    @Override
    public void requestDollsDetails(String id) {
        // With a code other than 200 or a null entity, nothing reaches the view and no error is
        // reported.
        mModule.requestDollsDetails(id).enqueue(new NetCallback<BaseEntity<DollsDetailsEntity>>(new BaseCallBack<BaseEntity<DollsDetailsEntity>>() {
            @Override
            public void onResult(BaseEntity<DollsDetailsEntity> entity, int code) {
                if(code == 200 && entity != null){
                    mView.showDollsDetails(entity.data);
                }
            }
        }));
    }


}
