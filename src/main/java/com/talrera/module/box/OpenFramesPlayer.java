package com.talrera.module.box;

import android.view.View;

/**
 * Runs on the main thread once the opening frames are built: plays them in the box view, shows
 * what was won and lets the open button take taps again.
 */
class OpenFramesPlayer implements Runnable {

    final OpenFramesLoadThread loadThread;

    OpenFramesPlayer(OpenFramesLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public void run() {
        OpenBoxActivity page = this.loadThread.rotateEndListener.resultCallback.openRequest.clickListener.page;
        page.boxView.setImageDrawable(page.animationDrawable);
        page.animationDrawable.start();
        page.get_good.setVisibility(View.VISIBLE);
        page.justBuyIt.setClickable(true);
    }
}
