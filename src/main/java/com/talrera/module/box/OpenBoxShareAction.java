package com.talrera.module.box;

import android.view.View;

import com.talrera.bean.BaseEntity;
import com.talrera.module.wawajiLive.OpenBoxData;
import com.talrera.view.TitleBar;

/**
 * Share action (its word 分享) put in the title bar after a box is opened: opens the share page of
 * the goods just won.
 */
class OpenBoxShareAction extends TitleBar.TextAction {

    final OpenBoxResultCallback resultCallback;

    final BaseEntity<OpenBoxData> result;

    OpenBoxShareAction(OpenBoxResultCallback resultCallback, int drawable, BaseEntity<OpenBoxData> result) {
        super("分享");
        this.resultCallback = resultCallback;
        this.result = result;
    }

    @Override
    public void performAction(View view) {
        OpenBoxActivity page = this.resultCallback.openRequest.clickListener.page;
        OpenBoxShareActivity.start(page, page.box.seriesId, this.result.data.goods.boxId,
                this.result.data.goods.cellId, page.isHide);
    }
}
