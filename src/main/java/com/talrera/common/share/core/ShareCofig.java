package com.talrera.common.share.core;

/**
 * The keys one share platform is registered with.
 */
public class ShareCofig {

    private String platform;
    private String appid;
    private String appSecret;
    private String redirectUrl;

    public ShareCofig() {
    }

    public ShareCofig(String platform, String appid, String appSecret, String redirectUrl) {
        this.platform = platform;
        this.appid = appid;
        this.appSecret = appSecret;
        this.redirectUrl = redirectUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
