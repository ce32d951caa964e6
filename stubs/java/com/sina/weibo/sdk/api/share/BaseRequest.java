/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.api.share;

/**
 * A request sent to the Weibo app.
 */
public abstract class BaseRequest {

    public String transaction;
}
