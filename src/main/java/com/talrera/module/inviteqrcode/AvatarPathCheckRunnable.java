/*
 * Builds the current account's avatar path into a local variable, using the avatar as is when it
 * starts with "http" and otherwise prefixing App.ICON_PATH, and does nothing when the avatar is
 * empty.
 */
package com.talrera.module.inviteqrcode;

import android.text.TextUtils;

import com.talrera.module.app.App;

class AvatarPathCheckRunnable implements Runnable {
    @Override
    public void run() {
        if (!TextUtils.isEmpty(App.myAccount.data.avatar)) {
            if (App.myAccount.data.avatar.startsWith("http")) {
                String avatarPath = App.myAccount.data.avatar;
            } else {
                String avatarPath = new StringBuilder().append(App.ICON_PATH).append(App.myAccount.data.avatar).toString();
            }
        }
    }
}
