/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The visitor's card, sent under "weichat" / "visitor".
 */
public class VisitorInfo implements Content, Parcelable {

    private final JSONObject json;

    VisitorInfo() {
        this(new JSONObject());
    }

    private VisitorInfo(JSONObject json) {
        this.json = json;
    }

    private VisitorInfo set(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        return set("userNickname", nickName);
    }

    public VisitorInfo name(String name) {
        return set("trueName", name);
    }

    public VisitorInfo description(String description) {
        return set("description", description);
    }

    public VisitorInfo phone(String phone) {
        return set("phone", phone);
    }

    public VisitorInfo qq(String qq) {
        return set("qq", qq);
    }

    public VisitorInfo companyName(String companyName) {
        return set("companyName", companyName);
    }

    public VisitorInfo vip(List<String> tags) {
        return set("tags", tags == null ? null : new JSONArray(tags));
    }

    @Override
    public String getParentName() {
        return "weichat";
    }

    @Override
    public String getName() {
        return "visitor";
    }

    @Override
    public Object getContent() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    public static final Creator<VisitorInfo> CREATOR = new Creator<VisitorInfo>() {
        @Override
        public VisitorInfo createFromParcel(Parcel source) {
            try {
                return new VisitorInfo(new JSONObject(source.readString()));
            } catch (JSONException e) {
                return new VisitorInfo();
            }
        }

        @Override
        public VisitorInfo[] newArray(int size) {
            return new VisitorInfo[size];
        }
    };
}
