package com.dorsavik.push;

import android.app.Activity;

/**
 * What the app does when the user taps a push notification.
 */
public abstract class MessageClickAdapter {

    /**
     * @param activity the screen that received the tap (MiddlePushActivity)
     * @param url      the push's target link, may be null
     * @param noAccess true when the app was not running, so the launch page was started first
     */
    public abstract void onNotificationMessageClicked(Activity activity, String url, boolean noAccess);
}
