/* Stand-in for Huawei HMS / AppGallery Connect (com.huawei, not served by any registry): only the members the app calls. */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;

/**
 * HMS push token. HMS Core is not installed on this host, so no token can be had.
 */
public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * @throws ApiException always: HMS Core is missing
     */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HuaweiMobileServicesUtil.SERVICE_MISSING, "HMS Core is not available");
    }
}
