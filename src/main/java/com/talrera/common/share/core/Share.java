package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One share platform. {@link ShareManager} calls initParams once with the platform's keys, then
 * sendRequest for each share; handleRespond passes the platform's answer on.
 */
public abstract class Share {

    /** Set by a platform once its SDK object is registered. */
    protected boolean isInit;

    public abstract void initParams(Context context, ShareCofig config);

    public abstract void sendRequest(Activity activity, ShareParams params);

    public abstract void handleRespond(Intent intent, Object data);
}
