package com.talrera.module.box;

/**
 * Runs on the main thread once the opening frames are built: plays them in the box view, shows
 * what was won and lets the open button take taps again.
 */
class OpenBoxActivity$11$4$1$3$1$1 implements Runnable {

    final OpenBoxActivity$11$4$1$3$1 thread;

    OpenBoxActivity$11$4$1$3$1$1(OpenBoxActivity$11$4$1$3$1 thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        OpenBoxActivity page = this.thread.listener.callback.task.clickListener.page;
        page.boxView.setImageDrawable(page.animationDrawable);
        page.animationDrawable.start();
        // 0 is View.VISIBLE.
        page.get_good.setVisibility(0);
        page.justBuyIt.setClickable(true);
    }
}
