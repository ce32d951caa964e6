package com.talrera.emotion;

import android.os.Build;

/**
 * Platform version checks.
 */
public class Utils {

    private Utils() {
    }

    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }
}
