package com.talrera.common.register;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the third-party sign-in screens (WeChat, QQ, Weibo). Each screen fills {@link #mRespond}
 * and reports it on EventBus when it ends.
 */
public class BaseRegisterActivity extends Activity {

    /**
     * Broadcast sent by the WeChat entry activity after an authorisation, with extras "errcode"
     * (int) and "code" (String); it must name this app's package.
     */
    public static final String ACTION_WECHAT_AUTH_SUCCESS = "com.talrera.common.register.ACTION_WECHAT_AUTH_SUCCESS";

    /** The sign-in outcome; code 1 with a user, 2 when none came. */
    protected ThirdPartyRespond mRespond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
