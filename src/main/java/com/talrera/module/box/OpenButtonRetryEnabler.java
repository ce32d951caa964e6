package com.talrera.module.box;

/**
 * Runs a second after a failed open: the open button takes taps again so the user can retry.
 */
class OpenButtonRetryEnabler implements Runnable {

    final OpenBoxResultCallback resultCallback;

    OpenButtonRetryEnabler(OpenBoxResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        this.resultCallback.openRequest.clickListener.page.justBuyIt.setClickable(true);
    }
}
