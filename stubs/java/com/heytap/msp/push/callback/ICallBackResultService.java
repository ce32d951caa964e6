/* Stand-in for OPPO/Heytap push (com.heytap.msp.push, not served by any registry): only the members the app calls. */
package com.heytap.msp.push.callback;

/**
 * Answers of the Heytap push service.
 */
public interface ICallBackResultService {

    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String pushTime);

    void onError(int errorCode, String message);
}
