/* Stand-in for OPPO/Heytap push (com.heytap.msp.push, not served by any registry): only the members the app calls. */
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Heytap (OPPO/realme/OnePlus) push. The Heytap push service is not on this host: push is not
 * supported and registration answers a failure code without a register id.
 */
public class HeytapPushManager {

    /** onRegister code: the push service is not available. */
    public static final int CODE_NOT_SUPPORTED = -2;

    private static boolean debug;

    public static void init(Context context, boolean needLog) {
        debug = needLog;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(CODE_NOT_SUPPORTED, null);
            }
        });
    }

    /**
     * Asks for the notification permission through the push service; there is none here.
     */
    public static void requestNotificationPermission() {
    }

    /**
     * @return the register id, or null before a successful registration (always here)
     */
    public static String getRegisterID() {
        return null;
    }
}
