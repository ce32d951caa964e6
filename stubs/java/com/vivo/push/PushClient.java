/* Stand-in for vivo push (com.vivo.push, not served by any registry): only the members the app calls. */
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.util.VivoPushException;

/**
 * vivo push client. The vivo push service is not on this host: push is not supported, turning it
 * on answers a failure state, and there is no registration id.
 */
public class PushClient {

    /** onStateChanged state: the push service is not available. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    private final Context context;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(final IPushActionListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(STATE_NOT_SUPPORTED);
            }
        });
    }

    /**
     * @return the registration id, or null when not registered (always here)
     */
    public String getRegId() {
        return null;
    }
}
