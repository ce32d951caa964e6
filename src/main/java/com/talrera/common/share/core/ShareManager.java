package com.talrera.common.share.core;

import android.app.Activity;

import com.talrera.common.ShareLibManager;

import java.util.EnumMap;
import java.util.Map;

/**
 * Entry to sharing: keeps one {@link Share} per platform, registered with that platform's keys
 * from {@link ShareLibManager}.
 */
public class ShareManager {

    public enum SharePlatform {
        wechat, qq, qzone, sinaweibo
    }

    private static ShareManager sInstance;

    private final Map<SharePlatform, Share> shares = new EnumMap<>(SharePlatform.class);

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance() {
        if (sInstance == null) {
            sInstance = new ShareManager();
        }
        return sInstance;
    }

    /**
     * @param platform "wechat", "qq", "qzone" or "sinaweibo"
     * @return the platform's keys; a config with empty keys for an unknown name.
     */
    public ShareCofig getConfig(String platform) {
        ShareLibManager keys = ShareLibManager.getShareLibManager();
        if ("wechat".equals(platform)) {
            return new ShareCofig(platform, keys.getWechatAppId(), keys.getWechatAppSecret(), "");
        } else if ("qq".equals(platform) || "qzone".equals(platform)) {
            return new ShareCofig(platform, keys.getQqAppId(), "", "");
        } else if ("sinaweibo".equals(platform)) {
            return new ShareCofig(platform, keys.getSinaAppKey(), "", keys.getSinaRedirectUrl());
        }
        return new ShareCofig(platform, "", "", "");
    }

    private synchronized Share shareOf(SharePlatform platform, Activity activity) {
        Share share = shares.get(platform);
        if (share == null) {
            switch (platform) {
                case wechat:
                    share = new WechatShare();
                    break;
                case qq:
                    share = new QQShare();
                    break;
                case qzone:
                    share = new QzoneShare();
                    break;
                case sinaweibo:
                default:
                    share = new SinaWeiboShare();
                    break;
            }
            shares.put(platform, share);
        }
        share.initParams(activity.getApplicationContext(), getConfig(platform.name()));
        return share;
    }

    /**
     * Sends the share to the platform's app. The outcome comes back as a {@link ShareRespond}
     * event (QQ, Qzone, Weibo) or through the WeChat entry activity.
     */
    public void share(SharePlatform platform, Activity activity, ShareParams params) {
        if (platform == null || activity == null || params == null) {
            return;
        }
        shareOf(platform, activity).sendRequest(activity, params);
    }

    /**
     * Passes a platform's answer (its result intent and handler) to the platform's Share.
     */
    public void handleRespond(SharePlatform platform, android.content.Intent intent, Object handler) {
        Share share;
        synchronized (this) {
            share = shares.get(platform);
        }
        if (share != null) {
            share.handleRespond(intent, handler);
        }
    }
}
