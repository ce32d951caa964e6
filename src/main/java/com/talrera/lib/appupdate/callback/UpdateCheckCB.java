package com.talrera.lib.appupdate.callback;

/**
 * Told what the user did with the update offer.
 */
public interface UpdateCheckCB {

    void onUserCancel();
}
