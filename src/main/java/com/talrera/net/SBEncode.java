package com.talrera.net;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes URL-encoded (UTF-8) text of app:// links and topic names.
 */
public class SBEncode {

    /**
     * Returns the decoded text; null stays null and text that is not validly encoded is returned
     * unchanged.
     */
    public static String decodeCode(String code) {
        if (code == null) {
            return null;
        }
        try {
            return URLDecoder.decode(code, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return code;
        }
    }
}
