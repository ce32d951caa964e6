/* Stand-in for JiGuang JVerification (cn.jiguang.verifysdk, not served by any registry): only the members the app calls. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One-tap carrier login. The carrier service is not available on this host: the SDK is never
 * initialised, verification is never enabled, and a login answers a failure code.
 */
public class JVerificationInterface {

    /** Result code of a login that could not get a token. */
    public static final int CODE_LOGIN_FAILED = 6001;

    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /**
     * Answers the listener on the main thread with {@link #CODE_LOGIN_FAILED} and no token; no
     * login page is shown.
     */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_LOGIN_FAILED, "one-tap login is not available", null, null);
            }
        });
    }

    /**
     * Closes the login page; none is ever open here.
     */
    public static void dismissLoginAuthActivity() {
    }
}
