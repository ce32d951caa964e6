/* Stand-in for the QQ open SDK 3.5x (com.tencent.tauth, not served by any registry): only the members the app calls. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * QQ login and share entry. QQ is not available on this host, so every login or share request
 * answers onError ("not available") on the main thread.
 */
public class Tencent {

    /** Error code reported for every request: QQ is not available. */
    public static final int ERROR_NOT_AVAILABLE = -6;
    static final String NOT_AVAILABLE = "QQ is not available";

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /**
     * Hands a QQ activity result to the listener. No QQ activity is ever started here, so there
     * is nothing to hand over.
     *
     * @return false: the result was not QQ's
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * @return the SDK's request state; -1: the login did not start
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        notAvailable(listener);
        return -1;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    /**
     * Answers onError on the main thread.
     */
    public static void notAvailable(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE, null));
            }
        });
    }
}
