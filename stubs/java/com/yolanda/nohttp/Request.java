/* Stand-in for NoHttp 1.0.x (com.yolanda.nohttp, not served by any registry): only the members the app calls. */
package com.yolanda.nohttp;

/**
 * A request handed out by NoHttp (the app only passes it around).
 *
 * @param <T> the result type
 */
public interface Request<T> {
}
