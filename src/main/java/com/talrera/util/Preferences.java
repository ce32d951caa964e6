package com.talrera.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the install was reported as activated (file "preferences").
 */
public class Preferences {

    private static final String FILE_NAME = "preferences";
    private static final String KEY_ACTIVE = "active";

    private static SharedPreferences sp;

    private Preferences() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sp = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return true once {@link #saveActive(boolean)} stored true; false before {@link #init}.
     */
    public static boolean enableActive() {
        return sp != null && sp.getBoolean(KEY_ACTIVE, false);
    }

    public static void saveActive(boolean active) {
        if (sp != null) {
            sp.edit().putBoolean(KEY_ACTIVE, active).apply();
        }
    }
}
