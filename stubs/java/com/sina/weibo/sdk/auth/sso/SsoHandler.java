/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Weibo single sign-on. Weibo is not available on this host, so authorize answers
 * onWeiboException ("not available") on the main thread.
 */
public class SsoHandler {

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("Weibo is not available"));
            }
        });
    }

    /**
     * Hands the Weibo activity's result to the listener; no Weibo activity is ever started here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
