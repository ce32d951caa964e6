/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * App key, redirect URL and scope of a Weibo authorisation.
 */
public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
