/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.api;

/**
 * Image part of a Weibo share: raw bytes or a local file path.
 */
public class ImageObject {

    public byte[] imageData;
    public String imagePath;
}
