/* Stand-in for JiGuang JVerification (cn.jiguang.verifysdk, not served by any registry): only the members the app calls. */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/**
 * Outcome of a one-tap login: code 6000 with a login token, anything else is a failure.
 */
public interface VerifyListener {

    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
