/* Stand-in for Huawei HMS / AppGallery Connect (com.huawei, not served by any registry): only the members the app calls. */
package com.huawei.hms.api;

import android.content.Context;

/**
 * HMS availability. HMS Core is not installed on this host.
 */
public class HuaweiMobileServicesUtil {

    /** Result: HMS Core is missing. */
    public static final int SERVICE_MISSING = 1;

    /**
     * @return 0 when HMS is usable, else an error code; here always {@link #SERVICE_MISSING}
     */
    public static int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
