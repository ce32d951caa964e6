package com.talrera.module.kefu;

class LoginAfterRegisterRunnable implements Runnable {
    final RegisterCallback callback;
    LoginAfterRegisterRunnable(RegisterCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        RegisterCallback o = this.callback;
        o.login.loginKefuClient(o.username, "123456");
    }
}
