/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.openapi.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo error document.
 */
public class ErrorInfo {

    public String error;
    public String error_code;
    public String request;

    /**
     * Never null: text that is no error document becomes the error message itself.
     */
    public static ErrorInfo parse(String jsonString) {
        ErrorInfo info = new ErrorInfo();
        if (TextUtils.isEmpty(jsonString)) {
            return info;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            info.error = json.optString("error", "");
            info.error_code = json.optString("error_code", "");
            info.request = json.optString("request", "");
        } catch (JSONException e) {
            info.error = jsonString;
        }
        return info;
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + error_code + ", request: " + request;
    }
}
