/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.api;

/**
 * Text part of a Weibo share.
 */
public class TextObject {

    public String title;
    public String text;
    public String actionUrl;
}
