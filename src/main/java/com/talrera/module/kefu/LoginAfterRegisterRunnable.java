/*
 * Runs on the UI thread after registration succeeds and logs in with the registered username and
 * the shared fixed password.
 */
package com.talrera.module.kefu;

class LoginAfterRegisterRunnable implements Runnable {
    final RegisterCallback callback;
    LoginAfterRegisterRunnable(RegisterCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.login.loginKefuClient(callback.username, "123456");
    }
}
