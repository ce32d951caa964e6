/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * Kefu client. There is no Kefu server here: registering and logging in answer onError
 * ("not available"), so no user is ever signed in.
 */
public class ChatClient {

    /** Error code of every server request: the SDK's network error (2), as the Kefu server is not reachable. */
    public static final int ERROR_NOT_AVAILABLE = 2;
    static final String NOT_AVAILABLE = "Kefu server is not available";

    /**
     * Settings of the client.
     */
    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean showAgentInputState;
        private boolean showVisitorWaitCount;
        private String mipushAppId;
        private String mipushAppKey;
        private boolean consoleLog = true;

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public Options showAgentInputState() {
            this.showAgentInputState = true;
            return this;
        }

        public Options showVisitorWaitCount() {
            this.showVisitorWaitCount = true;
            return this;
        }

        public void setMipushConfig(String appId, String appKey) {
            this.mipushAppId = appId;
            this.mipushAppKey = appKey;
        }

        public void setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
        }
    }

    private static ChatClient instance;

    private final ChatManager chatManager = new ChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private Options options;
    private volatile String currentUser;

    private ChatClient() {
    }

    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    /**
     * @return true: the client is set up (it works locally)
     */
    public boolean init(Context context, Options options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        return true;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String currentUserName() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public void register(String username, String password, Callback callback) {
        notAvailable(callback);
    }

    public void login(String username, String password, Callback callback) {
        notAvailable(callback);
    }

    /**
     * Signs the user out locally.
     */
    public void logout(boolean unbindToken, final Callback callback) {
        currentUser = null;
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private void notAvailable(final Callback callback) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE);
            }
        });
    }
}
