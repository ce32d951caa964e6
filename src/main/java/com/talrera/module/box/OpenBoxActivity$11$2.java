package com.talrera.module.box;

import android.view.View;

/**
 * "继续购买" of the auto-open notice: leaves the open page, back to the room.
 */
class OpenBoxActivity$11$2 implements View.OnClickListener {

    final OpenBoxActivity$11 clickListener;

    OpenBoxActivity$11$2(OpenBoxActivity$11 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        this.clickListener.page.exitPage();
    }
}
