/* Stand-in for NoHttp 1.0.x (com.yolanda.nohttp, not served by any registry): only the members the app calls. */
package com.yolanda.nohttp;

import android.util.Log;

/**
 * NoHttp's log; silent unless debug is on.
 */
public class Logger {

    private static final String TAG = "NoHttp";
    private static boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void i(Object message) {
        if (debug) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void e(Object message) {
        if (debug) {
            if (message instanceof Throwable) {
                Log.e(TAG, "", (Throwable) message);
            } else {
                Log.e(TAG, String.valueOf(message));
            }
        }
    }
}
