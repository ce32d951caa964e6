package com.talrera.lib.appupdate;

import android.content.Context;

import com.talrera.lib.http.TalreraHttp;

/**
 * Settings of the app-update helpers: the context the download notification is posted with
 * (by default the application given to TalreraHttp.init).
 */
public class UpdateConfig {

    private static final UpdateConfig CONFIG = new UpdateConfig();

    private Context context;

    private UpdateConfig() {
    }

    public static UpdateConfig getConfig() {
        return CONFIG;
    }

    public UpdateConfig context(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    public Context getContext() {
        return context != null ? context : TalreraHttp.application;
    }
}
