package com.talrera.module.box;

/**
 * Runs a second after a failed open: the open button takes taps again so the user can retry.
 */
class OpenBoxActivity$11$4$1$1 implements Runnable {

    final OpenBoxActivity$11$4$1 callback;

    OpenBoxActivity$11$4$1$1(OpenBoxActivity$11$4$1 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.task.clickListener.page.justBuyIt.setClickable(true);
    }
}
