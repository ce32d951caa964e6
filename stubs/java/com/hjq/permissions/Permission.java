/* Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): only the members the app calls. */
package com.hjq.permissions;

/**
 * Permission names used by the app.
 */
public final class Permission {

    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    private Permission() {
    }
}
