/*
 * Flags a call made within delayed milliseconds of the previous one; every call, fast or not,
 * updates the shared timestamp.
 */
package com.talrera.util;

public class NoFastClickUtils {
    private static long lastClickTime = 0;

    public static boolean isFastClick(int delayed) {
        long time = System.currentTimeMillis();
        boolean rlt = time - lastClickTime <= delayed;
        lastClickTime = time;
        return rlt;
    }
}
