/*
 * Holds the MMKV keys and event code shared by the push classes, plus helpers to read manifest
 * meta-data, open a screen for a link and cut a value out of a jump link.
 */
package com.dorsavik.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class MyConstants {
    //推送订阅的token
    public static final String OTHER_PUSH_TOKEN = "other_token";
    //推送订阅的厂商类型
    public static final String OTHER_PUSH_TYPE = "other_type";

    public static final String TAG = "push";
    /**
     * Sent as PushEvent.what by MixPushManager and handled by MiddlePushActivity.
     */
    public static final int REGISTER = 100;//表示推送注册完成
    public static final String Huawei_DownLoadUrl = "huaweidevice.com";

    /**
     * Returns an empty string when the key is absent; every UNIFIEDPUSH- occurrence is removed, so
     * UNIFIEDPUSH-123 becomes 123.
     */
    public static String getMetaValue(Context context, String key) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String value = "";
        if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey(key)) {
            value = appInfo.metaData.getString(key);
        }
        if (value != null) {
            value = value.replace("UNIFIEDPUSH-", "");
        }
        return value;
    }

    public static void startActivityForUri(Context context, Class<?> cls, String url) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(url)) {
            intent.setData(Uri.parse(url));
        }
        intent.setClass(context, cls);
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP reuses a running instance by
        // closing those above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static String getValueByName(String url, String name) {
        // Plain text replacement: the jump prefix plus url=abc gives abc, and a link without that
        // prefix comes back unchanged.
        return url.replace("push://app.example/jump?" + name + "=", "");

    }
}
