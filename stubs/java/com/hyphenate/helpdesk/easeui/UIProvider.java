/* Stand-in for the Easemob kefu-easeui module as customised by the app (com.hyphenate.helpdesk.easeui, not served by any registry): only the members the app calls; views are built in code. */
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * UI-wide settings of the chat screens: the notifier, the open chat activities and the provider
 * of nicknames and avatars.
 */
public class UIProvider {

    /**
     * Shows the nickname and avatar of a message's sender.
     */
    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    private static UIProvider instance;

    private Notifier notifier;
    private UserProfileProvider userProfileProvider;
    private final List<Activity> activities = new ArrayList<>();

    private UIProvider() {
    }

    public static synchronized UIProvider getInstance() {
        if (instance == null) {
            instance = new UIProvider();
        }
        return instance;
    }

    public void init(Context context) {
        notifier = new Notifier(context);
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /**
     * Records an opened chat activity (the newest first).
     */
    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setUserProfileProvider(UserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    public UserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }
}
