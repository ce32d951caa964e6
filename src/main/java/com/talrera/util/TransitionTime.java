package com.talrera.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Relative times ("3分钟前") counted from a reference moment, and the "is this popup due" rule of
 * the home activities.
 */
public class TransitionTime {

    private final long now;

    /**
     * @param now the reference moment in ms
     */
    public TransitionTime(long now) {
        this.now = now;
    }

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String formartTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * Whether an activity popup is due.
     *
     * @param lastTime  when it was last shown, epoch seconds; "" or null when never
     * @param frequency "1"/"always": every time; "2"/"day": once per day; "3"/"once": only once.
     *                  Anything else counts as every time.
     * @param type      for "once per day": 0 counts calendar days, 1 counts 24 hours since lastTime
     */
    public static boolean needShowAct(String lastTime, String frequency, int type) {
        if (TextUtils.isEmpty(lastTime)) {
            return true;
        }
        long last;
        try {
            last = Long.parseLong(lastTime.trim()) * 1000L;
        } catch (NumberFormatException e) {
            return true;
        }
        String f = frequency == null ? "" : frequency.trim().toLowerCase(Locale.ROOT);
        long current = System.currentTimeMillis();
        switch (f) {
            case "3":
            case "once":
                return false;
            case "2":
            case "day":
            case "daily":
            case "everyday":
                if (type == 1) {
                    return current - last >= 24L * 3600L * 1000L;
                }
                return !isSameDay(last, current);
            default:
                return true;
        }
    }

    private static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @param duration seconds since the event ("120"), or the event's epoch time in s or ms
     * @return "刚刚", "N分钟前", "N小时前", "N天前", or the date for older events; the text itself
     * when it is no number.
     */
    public String dateDistanceOfDay(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(duration.trim());
        } catch (NumberFormatException e) {
            return duration;
        }
        if (value >= 1000000000L) {
            return distance(toMillis(value));
        }
        return distance(now - value * 1000L);
    }

    /**
     * @param time the event's time: epoch seconds or ms, or "yyyy-MM-dd HH:mm:ss"
     * @return the distance from the reference moment, as in {@link #dateDistanceOfDay}.
     */
    public String twoDateDistanceOfDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return distance(toMillis(Long.parseLong(time.trim())));
        } catch (NumberFormatException e) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim());
                return date == null ? time : distance(date.getTime());
            } catch (ParseException ex) {
                return time;
            }
        }
    }

    private static long toMillis(long epoch) {
        return epoch < 100000000000L ? epoch * 1000L : epoch;
    }

    private String distance(long eventMillis) {
        long seconds = Math.max(0, (now - eventMillis) / 1000L);
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30L * 86400L) {
            return seconds / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(eventMillis));
    }
}
