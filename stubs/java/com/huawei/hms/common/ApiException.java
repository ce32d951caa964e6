/* Stand-in for Huawei HMS / AppGallery Connect (com.huawei, not served by any registry): only the members the app calls. */
package com.huawei.hms.common;

/**
 * A failed HMS call with its status code.
 */
public class ApiException extends Exception {

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
