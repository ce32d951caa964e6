/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.api.share;

/**
 * The Weibo app's answer to a request.
 */
public abstract class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}
