/* Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served by any registry): only the members the app calls. */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.util.Log;

/**
 * Meizu push. The Flyme push service is not on this host, so registration never yields a token.
 */
public class PushManager {

    public static void register(Context context, String appId, String appKey) {
        Log.w("MzPushManager", "Flyme push service is not available; no registration");
    }
}
