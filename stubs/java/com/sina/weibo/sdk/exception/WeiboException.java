/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.exception;

/**
 * A failed Weibo request.
 */
public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
