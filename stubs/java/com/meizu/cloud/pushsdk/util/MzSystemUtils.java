/* Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served by any registry): only the members the app calls. */
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

/**
 * Device checks for Meizu push.
 */
public class MzSystemUtils {

    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND);
    }
}
