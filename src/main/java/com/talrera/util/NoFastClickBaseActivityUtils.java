package com.talrera.util;

/**
 * Fast-repeat guard for BaseActivity's event handlers; its own timestamp, apart from
 * {@link NoFastClickUtils}.
 */
public class NoFastClickBaseActivityUtils {
    private static long lastClickTime = 0;

    /**
     * Returns true if the previous call was within delayed ms. Every call resets the timestamp.
     */
    public static synchronized boolean isFastClick(int delayed) {
        long time = System.currentTimeMillis();
        boolean rlt = time - lastClickTime <= delayed;
        lastClickTime = time;
        return rlt;
    }
}
