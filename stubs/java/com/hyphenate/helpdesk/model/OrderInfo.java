/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order card, sent under "msgtype" / "order".
 */
public class OrderInfo implements Content {

    private final JSONObject json;

    OrderInfo() {
        this(new JSONObject());
    }

    OrderInfo(JSONObject json) {
        this.json = json;
    }

    private OrderInfo set(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public OrderInfo title(String title) {
        return set("title", title);
    }

    public OrderInfo orderTitle(String orderTitle) {
        return set("order_title", orderTitle);
    }

    public OrderInfo desc(String desc) {
        return set("desc", desc);
    }

    public OrderInfo imageUrl(String imageUrl) {
        return set("img_url", imageUrl);
    }

    public String getTitle() {
        return json.optString("title", null);
    }

    public String getOrderTitle() {
        return json.optString("order_title", null);
    }

    public String getDesc() {
        return json.optString("desc", null);
    }

    public String getImageUrl() {
        return json.optString("img_url", null);
    }

    @Override
    public String getParentName() {
        return "msgtype";
    }

    @Override
    public String getName() {
        return "order";
    }

    @Override
    public Object getContent() {
        return json;
    }
}
