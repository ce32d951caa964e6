/*
 * Handles a failed visitor registration on the UI thread and picks the reaction by error code.
 */
package com.talrera.module.kefu;

import com.leyi.manghe.R;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import android.widget.Toast;

class RegisterErrorRunnable implements Runnable {
    final RegisterCallback callback;
    final int code;
    final String message;

    RegisterErrorRunnable(RegisterCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // Code 203 is not treated as a failure: it logs in with the same username and password and
        // keeps the spinner showing.
        if(code == 203){
            callback.login.loginKefuClient(callback.username, "123456");
        } else if(code == 2){
            callback.login.activity.dismissLoadingProgress();
            ToastUtil.showToast(callback.login.activity, R.string.vp);
        } else {
            LogUtil.i(String.format("注册客服错误码：%d,%s", code, message));
            callback.login.activity.dismissLoadingProgress();
            Toast.makeText(callback.login.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
