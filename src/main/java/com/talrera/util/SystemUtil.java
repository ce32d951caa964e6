package com.talrera.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Device facts sent with login and logout: a device id, the Wi-Fi MAC address and the model.
 */
public class SystemUtil {

    private SystemUtil() {
    }

    /**
     * The phone's IMEI when the app may read it (before Android 10, with READ_PHONE_STATE),
     * otherwise the ANDROID_ID; "" when neither is known.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        if (context == null) {
            return "";
        }
        String id = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            LogUtil.e("SystemUtil.getIMEI: " + e);
        }
        if (TextUtils.isEmpty(id)) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                LogUtil.e("SystemUtil.getIMEI android_id: " + e);
            }
        }
        return id == null ? "" : id;
    }

    /**
     * The MAC address that WifiInfo reports ("02:00:00:00:00:00" on newer systems); "" when there
     * is no Wi-Fi service.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getLocalMacAddressFromWifiInfo(Context context) {
        if (context == null) {
            return "";
        }
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) {
                return "";
            }
            WifiInfo info = wifi.getConnectionInfo();
            if (info == null || info.getMacAddress() == null) {
                return "";
            }
            return info.getMacAddress();
        } catch (Exception e) {
            LogUtil.e("SystemUtil.getLocalMacAddressFromWifiInfo: " + e);
            return "";
        }
    }

    /**
     * 获取手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
