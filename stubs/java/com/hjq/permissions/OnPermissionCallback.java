/* Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): only the members the app calls. */
package com.hjq.permissions;

import java.util.List;

/**
 * Result of {@link XXPermissions#request(OnPermissionCallback)}.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         true when every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       true when the system will no longer ask for at least one of them
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
