/*
 * Receives the result of ChatClient.register for one username and moves it to the UI thread.
 * Success goes to a login and failure goes to RegisterErrorRunnable; progress is ignored.
 */
package com.talrera.module.kefu;

import com.hyphenate.helpdesk.callback.Callback;

class RegisterCallback implements Callback {
    final KefuLogin login;
    /**
     * This is the full prefixed username, reused for the later login.
     */
    final String username;

    RegisterCallback(KefuLogin login, String username) {
        this.login = login;
        this.username = username;
    }

    @Override
    public void onSuccess() {
        login.activity.runOnUiThread(new LoginAfterRegisterRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        login.activity.runOnUiThread(new RegisterErrorRunnable(this, code, error));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
