package com.talrera.emotion;

/**
 * Text helpers of the emotion files.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * "smile.png" → "smile"; a name without a dot is returned as it is.
     */
    public static String removeSuffix(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
