package com.talrera.util;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Log helper over android.util.Log with the tag "talrera". The varargs forms format the message
 * with String.format when it holds a '%'; otherwise, or when it does not format, the arguments are
 * appended to it.
 */
public class LogUtil {

    public static final String TAG = "talrera";

    private LogUtil() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * @param important marks lines that matter for tracing a user's flow; they are logged at
     *                  warning level so they stand out.
     */
    public static void i(String msg, boolean important) {
        if (important) {
            Log.w(TAG, String.valueOf(msg));
        } else {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    /**
     * {@code i(tag, msg, throwable)} logs the throwable under the tag; otherwise the first argument
     * is a format string for the rest. A trailing boolean in the arguments only marks importance.
     */
    public static void i(String format, Object... args) {
        if (args != null && args.length == 2 && args[0] instanceof String && args[1] instanceof Throwable) {
            Log.i(String.valueOf(format), (String) args[0], (Throwable) args[1]);
            return;
        }
        Log.i(TAG, format(format, args));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        if (format == null || format.indexOf('%') < 0) {
            // "tag, message" style: the arguments follow the first text.
            StringBuilder sb = new StringBuilder(String.valueOf(format));
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
        try {
            return String.format(String.valueOf(format), args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(String.valueOf(format));
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
