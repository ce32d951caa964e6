/* Stand-in for the old Weibo SDK 3.x API (com.sina.weibo.sdk, not served by any registry): only the members the app calls. */
package com.sina.weibo.sdk.openapi.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo user as read from a users/show answer.
 */
public class User {

    public String id;
    public String name;
    public String gender;
    public String avatar_hd;
    public String province;
    public String city;

    /**
     * @return null when the text is no user document
     */
    public static User parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            User user = new User();
            user.id = json.optString("idstr", json.optString("id", ""));
            user.name = json.optString("name", "");
            user.gender = json.optString("gender", "");
            user.avatar_hd = json.optString("avatar_hd", "");
            user.province = json.optString("province", "");
            user.city = json.optString("city", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
