package com.talrera.module.box;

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
        // 0 is View.VISIBLE.
        page.get_good.setVisibility(0);
        page.justBuyIt.setClickable(true);
    }
}
