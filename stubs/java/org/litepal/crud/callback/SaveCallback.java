/* Stand-in for LitePal 3.x (org.litepal, not served by any registry): only the members the app calls. */
package org.litepal.crud.callback;

/**
 * Told on the main thread when an asynchronous save has finished.
 */
public interface SaveCallback {

    void onFinish(boolean success);
}
