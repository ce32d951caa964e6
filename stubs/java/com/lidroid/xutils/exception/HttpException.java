/* Stand-in for xUtils 2.6.x (com.lidroid.xutils, not served by any registry): only the members the app calls. */
package com.lidroid.xutils.exception;

/**
 * A failed HTTP request.
 */
public class HttpException extends Exception {

    public HttpException(int statusCode, String message) {
        super("HTTP " + statusCode + (message != null ? " " + message : ""));
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
