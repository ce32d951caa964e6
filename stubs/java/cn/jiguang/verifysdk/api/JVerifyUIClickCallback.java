/* Stand-in for JiGuang JVerification (cn.jiguang.verifysdk, not served by any registry): only the members the app calls. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Click on a custom view of the login page.
 */
public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
