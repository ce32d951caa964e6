package com.talrera.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.talrera.module.app.App;

/**
 * The keys the share and sign-in SDKs are registered with. They are read once from the
 * manifest's application meta-data: WECHAT_APP_ID, WECHAT_APP_SECRET, QQ_APP_ID, SINA_APP_KEY and
 * SINA_REDIRECT_URL; a missing entry reads as "".
 */
public class ShareLibManager {

    private static ShareLibManager sInstance;

    private final String wechatAppId;
    private final String wechatAppSecret;
    private final String qqAppId;
    private final String sinaAppKey;
    private final String sinaRedirectUrl;

    private ShareLibManager(Context context) {
        Bundle meta = null;
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                meta = info.metaData;
            } catch (Exception e) {
                meta = null;
            }
        }
        wechatAppId = read(meta, "WECHAT_APP_ID");
        wechatAppSecret = read(meta, "WECHAT_APP_SECRET");
        qqAppId = read(meta, "QQ_APP_ID");
        sinaAppKey = read(meta, "SINA_APP_KEY");
        sinaRedirectUrl = read(meta, "SINA_REDIRECT_URL");
    }

    private static String read(Bundle meta, String key) {
        if (meta == null || !meta.containsKey(key)) {
            return "";
        }
        Object value = meta.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static synchronized ShareLibManager getShareLibManager() {
        if (sInstance == null) {
            sInstance = new ShareLibManager(App.mContext);
        }
        return sInstance;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getSinaAppKey() {
        return sinaAppKey;
    }

    public String getSinaRedirectUrl() {
        return sinaRedirectUrl;
    }
}
