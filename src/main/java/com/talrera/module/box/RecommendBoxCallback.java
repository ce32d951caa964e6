/*
 * Handles the recommendation reply requested after a series is found withdrawn. It walks the
 * returned box list in order. At the first entry that is not sold out, it posts MsgEvent 2046,
 * opens that series' room and closes the activity. An empty or missing list with a non-negative
 * code shows a toast asking the user to contact support, and a negative code only hides the
 * progress.
 */
package com.talrera.module.box;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.module.app.MsgEvent;
import com.talrera.net.Tcallback;
import com.talrera.util.ToastUtil;

import de.greenrobot.event.EventBus;

class RecommendBoxCallback extends Tcallback<BaseEntity<RecommendBoxBean>> {

    final CheckSeriesCallback resultCallback;

    RecommendBoxCallback(CheckSeriesCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onCallback(BaseEntity<RecommendBoxBean> entity, int code) {
        this.resultCallback.clickListener.page.dismissLoadingProgress();
        if (code > -1 && entity.data != null && entity.data.getBoxList() != null && entity.data.getBoxList().size() > 0) {
            int listSize = entity.data.getBoxList().size();
            for (int i = 0; i < listSize; i++) {
                RecommendBoxBean.BoxList boxList = entity.data.getBoxList().get(i);
                // Null entries and entries with a non-zero sold-out flag are skipped; if every
                // entry is skipped, nothing happens beyond hiding the progress.
                if (boxList != null && boxList.getIsSoldOut() == 0) {
                    EventBus.getDefault().post(MsgEvent.obtain(2046));
                    // Passes "0" as the last argument, the same value CheckSeriesCallback uses
                    // when it reopens a room.
                    BlindBoxRoomActivity.start(this.resultCallback.clickListener.page, boxList.getSeriesId(), "0");
                    this.resultCallback.clickListener.page.exitPage();
                    return;
                }
            }
        } else if (code > -1) {
            ToastUtil.showToast(this.resultCallback.clickListener.page, "没有找到推荐款，请联系客服");
        }
    }
}
