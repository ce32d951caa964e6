/* Stand-in for Huawei HMS / AppGallery Connect (com.huawei, not served by any registry): only the members the app calls. */
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Values of assets/agconnect-services.json, looked up by slash-separated path
 * (e.g. "client/app_id").
 */
public class AGConnectServicesConfig {

    private final JSONObject json;

    private AGConnectServicesConfig(JSONObject json) {
        this.json = json;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject json = new JSONObject();
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            json = new JSONObject(out.toString("UTF-8"));
        } catch (Exception ignored) {
            // No or unreadable file: every lookup answers null.
        }
        return new AGConnectServicesConfig(json);
    }

    /**
     * @return the value at the path, or null when there is none
     */
    public String getString(String path) {
        if (path == null) {
            return null;
        }
        Object node = json;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(part);
        }
        return node == null || node instanceof JSONObject ? null : String.valueOf(node);
    }
}
