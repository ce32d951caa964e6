/* Stand-in for NoHttp 1.0.x (com.yolanda.nohttp, not served by any registry): only the members the app calls. */
package com.yolanda.nohttp;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context that requests run with.
 */
public class NoHttp {

    private static Context context;

    public static void init(Application application) {
        context = application;
    }
}
