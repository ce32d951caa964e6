/* Stand-in for vivo push (com.vivo.push, not served by any registry): only the members the app calls. */
package com.vivo.push.util;

/**
 * The vivo push client could not start.
 */
public class VivoPushException extends Exception {

    public VivoPushException(String message) {
        super(message);
    }
}
