package com.talrera.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Shared preferences of the app (file "share_data"). {@link #put} stores by the value's type;
 * {@link #get} returns the stored value, or the default when the key is absent.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    public static SharedPreferences get(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = get(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value in the type of {@code defaultObject}: a value stored under another
     * type is converted where it can be, else the default is returned.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        Map<String, ?> all = get(context).getAll();
        if (!all.containsKey(key)) {
            return defaultObject;
        }
        Object value = all.get(key);
        if (value == null || defaultObject == null || defaultObject.getClass() == value.getClass()) {
            return value;
        }
        try {
            String s = String.valueOf(value);
            if (defaultObject instanceof String) {
                return s;
            } else if (defaultObject instanceof Integer) {
                return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(s);
            } else if (defaultObject instanceof Long) {
                return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(s);
            } else if (defaultObject instanceof Float) {
                return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(s);
            } else if (defaultObject instanceof Boolean) {
                return Boolean.parseBoolean(s);
            }
        } catch (NumberFormatException e) {
            return defaultObject;
        }
        return defaultObject;
    }

    public static void remove(Context context, String key) {
        get(context).edit().remove(key).apply();
    }

    public static boolean contains(Context context, String key) {
        return get(context).contains(key);
    }
}
