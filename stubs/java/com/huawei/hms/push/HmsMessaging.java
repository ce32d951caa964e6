/* Stand-in for Huawei HMS / AppGallery Connect (com.huawei, not served by any registry): only the members the app calls. */
package com.huawei.hms.push;

import android.content.Context;
import android.util.Log;

/**
 * HMS push topics. HMS Core is not installed on this host, so subscribing has no effect.
 */
public class HmsMessaging {

    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context;
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void subscribe(String topic) {
        Log.w("HmsMessaging", "HMS Core is not available; not subscribed to " + topic);
    }
}
