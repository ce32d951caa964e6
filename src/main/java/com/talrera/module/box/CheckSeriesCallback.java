/*
 * Handles the reply to the series check sent by CheckSeriesClickListener. On code 200 it may
 * reopen the series room and always closes the activity. On any other code it shows a long toast
 * and asks the server for a recommended box, which RecommendBoxCallback handles. A null reply only
 * hides the progress indicator.
 */
package com.talrera.module.box;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.util.ToastUtil;

class CheckSeriesCallback implements BaseCallBack<BaseEntity> {

    final CheckSeriesClickListener clickListener;

    CheckSeriesCallback(CheckSeriesClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(BaseEntity baseEntity, int code) {
        this.clickListener.page.dismissLoadingProgress();
        if (baseEntity != null) {
            if (baseEntity.code == 200) {
                // The room is opened only when no order data was passed to the click listener; the
                // activity exits in both cases.
                if (this.clickListener.orderData == null) {
                    BlindBoxRoomActivity.start(this.clickListener.page, this.clickListener.page.box.seriesId, "0");
                }
                this.clickListener.page.exitPage();
                return;
            }
            ToastUtil.showToastLong(this.clickListener.page, "该系列已下架，为您推荐其他款");
            this.clickListener.page.showLoadingProgress();
            this.clickListener.page.getApi().reqRecommendBox(App.myAccount.data.sid, 0, "").enqueue(new RecommendBoxCallback(this));
        }
    }
}
