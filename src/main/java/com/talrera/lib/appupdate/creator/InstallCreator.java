/*
 * Base for building the install dialog for an update; subclasses implement create, and
 * sendUserCancel forwards a user cancel to the callback given to setCheckCB, if one is set.
 */
package com.talrera.lib.appupdate.creator;

import android.app.Activity;
import android.app.Dialog;

import com.talrera.lib.appupdate.callback.UpdateCheckCB;
import com.talrera.lib.appupdate.model.Update;

public abstract class InstallCreator {

    private UpdateCheckCB checkCB;

    public void setCheckCB(UpdateCheckCB checkCB) {
        this.checkCB = checkCB;
    }

    public void sendUserCancel(){
        if(checkCB != null)
            checkCB.onUserCancel();
    }

    public abstract Dialog create(Update update, String url, Activity activity);
}
