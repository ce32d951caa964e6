/*
 * Requests one page of the ranking through the model, using the logged-in account's sid, and hands
 * the decoded body to the view.
 */
package com.talrera.module.dolls.dollsrankinglist;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class DollsRankingListPresenter extends IDollsRankingListMVP.Presenter {
    @Override
    protected void initRequest() {

    }

    @Override
    public void requestDollsRankingList(int page, int pageSize) {

        // This needs App.myAccount and its data to be set; the request is queued asynchronously.
        mModule.requestDollsRankingList(App.myAccount.data.sid, page, pageSize).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollsRankingListEntity>>() {
            @Override
            public void onResult(BaseEntity<DollsRankingListEntity> result, int id) {
                // The view is called only when the callback id is 200 and data is non-null. On any
                // other outcome the list keeps its current state, and load-more is not marked
                // complete.
                if (id == 200) {
                    if (result.data != null) {
                        mView.showRankingList(result.data);
                    }
                }
            }
        }));
    }
}
