/* Stand-in for the QQ open SDK 3.5x (com.tencent.connect, not served by any registry): only the members the app calls. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Reads the QQ user's profile; QQ is not available here, so it answers onError.
 */
public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Tencent.notAvailable(listener);
    }
}
