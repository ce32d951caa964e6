package com.talrera.util;

import android.app.Activity;
import android.content.Intent;

import com.talrera.guest.GuestHelper;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.LoginActivity;

/**
 * Decides, after a silent login, whether the user must still sign in: when the account holds no
 * session the quick (one-tap) login, or the login screen, is opened.
 */
public class QuickLogin {

    private QuickLogin() {
    }

    public static QuickLogin newInstance() {
        return new QuickLogin();
    }

    /**
     * @return true when another screen was opened, so the caller stops its own follow-up work.
     */
    public boolean goNext(Activity activity) {
        if (activity == null || activity.isFinishing() || !GuestHelper.isGuestMode()) {
            return false;
        }
        LogUtil.i("QuickLogin：账号无登录凭证，去登录", true);
        if (activity instanceof BaseActivity) {
            GuestHelper.clickOnGuestMode(activity);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class).setAction("action_rreett"));
        }
        return true;
    }
}
