package com.talrera.module.box;

import android.view.View;

import com.talrera.util.APPUtils;

/**
 * "我的盒柜" of the auto-open notice: the box was opened into the box cabinet, so the cabinet
 * opens and the open page closes.
 */
class AutoOpenMyBoxesListener implements View.OnClickListener {

    final OpenBoxClickListener clickListener;

    AutoOpenMyBoxesListener(OpenBoxClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        APPUtils.dealUrl(this.clickListener.page, "app://myBoxes");
        this.clickListener.page.exitPage();
    }
}
