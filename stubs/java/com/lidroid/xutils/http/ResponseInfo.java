/* Stand-in for xUtils 2.6.x (com.lidroid.xutils, not served by any registry): only the members the app calls. */
package com.lidroid.xutils.http;

/**
 * Result of a finished request.
 *
 * @param <T> the result type
 */
public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
