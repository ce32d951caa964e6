package com.talrera.module.box;

import android.view.View;

/**
 * "继续购买" of the auto-open notice: leaves the open page, back to the room.
 */
class AutoOpenContinueBuyingListener implements View.OnClickListener {

    final OpenBoxClickListener clickListener;

    AutoOpenContinueBuyingListener(OpenBoxClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        this.clickListener.page.exitPage();
    }
}
