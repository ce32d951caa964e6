/* Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served by any registry): only the members the app calls. */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Xiaomi push. The MiPush service is not on this host, so registration never yields a token.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Log.w("MiPushClient", "MiPush service is not available; no registration");
    }
}
