package com.talrera.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

/**
 * The object web pages reach as "client": {@code client.webCallAndroid(json)} hands a share
 * request (a {@link WebShareParam} as JSON) to the listener on the main thread, while the host
 * screen is still there.
 */
public class WebCallAndroid {

    public interface WebCallAndroidListener {
        void webCallAndroid(String json);
    }

    private final Activity activity;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebCallAndroidListener listener;

    public WebCallAndroid(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public WebCallAndroid(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setWebCallAndroidListener(WebCallAndroidListener listener) {
        this.listener = listener;
    }

    private boolean hostAlive() {
        if (fragment != null) {
            return fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
        }
        return activity != null && !activity.isFinishing();
    }

    @JavascriptInterface
    public void webCallAndroid(final String json) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && hostAlive()) {
                    listener.webCallAndroid(json);
                }
            }
        });
    }
}
