package com.talrera.module.box;

/**
 * Runs a second after a failed open: the open button takes taps again so the user can retry.
 */
class OpenButtonRetryEnabler implements Runnable {

    final OpenBoxResultCallback callback;

    OpenButtonRetryEnabler(OpenBoxResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.task.clickListener.page.justBuyIt.setClickable(true);
    }
}
