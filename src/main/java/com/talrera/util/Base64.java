package com.talrera.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 texts to and from UTF-8 texts.
 */
public class Base64 {

    private Base64() {
    }

    /**
     * @return the UTF-8 text that the Base64 text holds; "" for null or undecodable input.
     */
    public static String decode(String base64) {
        if (base64 == null) {
            return "";
        }
        try {
            byte[] data = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            return new String(data, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            LogUtil.e("Base64.decode: " + e.getMessage());
            return "";
        }
    }

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }
}
