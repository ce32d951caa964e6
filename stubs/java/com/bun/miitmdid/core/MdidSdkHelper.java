/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by any registry): only the members the app calls. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * OAID access. This host offers no OAID service: the certificate is not accepted and the device
 * is reported as unsupported, without calling the listener.
 */
public class MdidSdkHelper {

    public static final int SDK_VERSION_CODE = 20220815;

    /** InitSdk result: the device is not supported. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static long globalTimeout;

    /**
     * @return false: the certificate could not be checked, so it is not accepted
     */
    public static boolean InitCert(Context context, String pem) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    /**
     * @return {@link #INIT_ERROR_DEVICE_NOSUPPORT}
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
