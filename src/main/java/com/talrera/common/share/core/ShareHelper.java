package com.talrera.common.share.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Checks whether a share platform's app is installed, optionally telling the user when not.
 */
public class ShareHelper {

    private ShareHelper() {
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWechatInstalled(Context context, boolean showToast) {
        boolean installed = isInstalled(context, "com.tencent.mm");
        if (!installed && showToast) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
        return installed;
    }

    public static boolean isSinaWeiboInstalled(Context context, boolean showToast) {
        boolean installed = isInstalled(context, "com.sina.weibo");
        if (!installed && showToast) {
            Toast.makeText(context, "请先安装微博", Toast.LENGTH_SHORT).show();
        }
        return installed;
    }
}
