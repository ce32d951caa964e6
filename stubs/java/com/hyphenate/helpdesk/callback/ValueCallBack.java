/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.callback;

/**
 * Outcome of an operation with a value.
 *
 * @param <T> the value type
 */
public interface ValueCallBack<T> {

    void onSuccess(T value);

    void onError(int code, String error);
}
