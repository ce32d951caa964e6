/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.util;

/**
 * The SDK's log.
 */
public class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
