/* Stand-in for LitePal 3.x (org.litepal, not served by any registry): only the members the app calls. */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

/**
 * Handle of a save running in the background. The listener is told on the main thread, also when
 * it is attached after the save has finished.
 */
public class SaveExecutor {

    private SaveCallback callback;
    private boolean finished;
    private boolean success;

    public void listen(SaveCallback callback) {
        boolean deliver;
        synchronized (this) {
            this.callback = callback;
            deliver = finished;
        }
        if (deliver) {
            deliver(callback, success);
        }
    }

    /**
     * Called by the saving thread with the result.
     */
    public void finish(boolean success) {
        SaveCallback target;
        synchronized (this) {
            this.finished = true;
            this.success = success;
            target = callback;
        }
        if (target != null) {
            deliver(target, success);
        }
    }

    private static void deliver(final SaveCallback callback, final boolean success) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(success);
            }
        });
    }
}
