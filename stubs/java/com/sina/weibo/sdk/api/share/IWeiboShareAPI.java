/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Sharing through the Weibo app.
 */
public interface IWeiboShareAPI {

    boolean registerApp();

    /**
     * @return false when the request could not be handed to the Weibo app
     */
    boolean sendRequest(Activity activity, BaseRequest request);

    /**
     * @return true when the intent carried a Weibo answer, which then went to the handler
     */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
