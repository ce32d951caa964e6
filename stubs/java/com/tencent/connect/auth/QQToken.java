/* Stand-in for the QQ open SDK 3.5x (com.tencent.connect, not served by any registry): only the members the app calls. */
package com.tencent.connect.auth;

/**
 * App id, open id and access token of a QQ session.
 */
public class QQToken {

    private final String appId;
    private String openId;
    private String accessToken;
    private String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * @param expiresIn seconds the token stays valid
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
