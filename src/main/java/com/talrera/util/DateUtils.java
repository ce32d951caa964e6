/*
 * Static helpers that turn durations and epoch millis into display text. They cover clock-style
 * strings ("mm:ss", "hh:mm:ss"), Chinese day/hour/minute phrases, SimpleDateFormat patterns in the
 * default time zone, and BigDecimal-based balance strings. No method keeps state between calls.
 */
package com.talrera.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * Only 0 to 9 get a leading zero, e.g. 7 gives "07". Negative values and values of 10 or more
     * come back as plain decimal text, e.g. -3 gives "-3".
     */
    public static String unitFormat(int i) {//单位格式化工具
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    private static long hourMillis = 60 * 60 * 1000l;
    private static long minuteMillis = 60 * 1000l;
    private static long secondMillis = 1000l;

    public static String getHMSTime(long millis) {
        // Takes whole hours first, then whole minutes and seconds of what remains, and drops
        // leftover millis. For example, 3725500 gives 1 h, leaving 125500, which gives 2 min,
        // leaving 5500, which gives 5 s: "01:02:05". A negative input makes every field 0.
        long hourTime = millis >= hourMillis ? millis / hourMillis : 0;
        hourTime = hourTime > 0 ? hourTime : 0;
        long minuteTime = (millis - (hourMillis * hourTime)) >= minuteMillis ? (millis - (hourMillis * hourTime)) / minuteMillis : 0;
        minuteTime = minuteTime > 0 ? minuteTime : 0;
        long secondTime = (millis - (hourMillis * hourTime + minuteMillis * minuteTime)) >= secondMillis ? (millis - (hourMillis * hourTime + minuteMillis * minuteTime)) / secondMillis : 0;
        secondTime = secondTime > 0 ? secondTime : 0;
        String hours = null;
        String minutes = null;
        String seconds = null;
        // Each field is padded to two digits only below 10, so 100 hours prints as "100".
        if (hourTime < 10) {
            hours = "0" + hourTime;
        } else {
            hours = hourTime + "";
        }
        if (minuteTime < 10) {
            minutes = "0" + minuteTime;
        } else {
            minutes = minuteTime + "";
        }
        if (secondTime < 10) {
            seconds = "0" + secondTime;
        } else {
            seconds = secondTime + "";
        }

        return hours + ":" + minutes + ":" + seconds;
    }

    /**
     * Takes whole seconds. Below one hour the result is "mm:ss", e.g. 7 gives "00:07" and 75 gives
     * "01:15". From 3600 on it is "hh:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String getHMSTime2(long totalSecond) {
        if (totalSecond < 10) {
            return "00:0" + totalSecond;
        }
        if (totalSecond < 60) {
            return "00:" + totalSecond;
        }
        if (totalSecond < 60 * 60) {
            long minute = totalSecond / 60;
            long lastSecond = totalSecond - 60 * minute;
            if (minute < 10) {
                if (lastSecond < 10) {
                    return "0" + minute + ":0" + lastSecond;
                }
                return "0" + minute + ":" + lastSecond;
            } else {
                if (lastSecond < 10) {
                    return minute + ":0" + lastSecond;
                }
                return minute + ":" + lastSecond;
            }

        }
        long hour = totalSecond / (60 * 60);
        long lastTime = totalSecond - 60 * 60 * hour;
        long minute = lastTime / 60;
        long lastSecond = lastTime - 60 * minute;
        if (hour < 10) {
            if (minute < 10) {
                if (lastSecond < 10) {
                    return "0" + hour + ":0" + minute + ":0" + lastSecond;
                }
                return "0" + hour + ":0" + minute + ":" + lastSecond;
            } else {
                if (lastSecond < 10) {
                    return "0" + hour + ":" + minute + ":0" + lastSecond;
                }
                return "0" + hour + ":" + minute + ":" + lastSecond;
            }
        } else {
            if (minute < 10) {
                if (lastSecond < 10) {
                    return hour + ":0" + minute + ":0" + lastSecond;
                }
                return hour + ":0" + minute + ":" + lastSecond;
            } else {
                if (lastSecond < 10) {
                    return hour + ":" + minute + ":0" + lastSecond;
                }
                return hour + ":" + minute + ":" + lastSecond;
            }
        }

    }

    public static String secToTime(int time) {
        String timeStr = null;
        int hour;
        int minute;
        int second;
        // Zero or negative input gives "00:00". Below 3600 s the result is "mm:ss". For example,
        // 3725 gives minute 62, which is at least 60, so hour is 1, minute is 2 and second is
        // 3725-3600-120 = 5: "01:02:05".
        if (time <= 0) {
            return "00:00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // From 100 hours on (time of 360000 s or more), the result is fixed at "99:59:59".
                if (hour > 99) {
                    return "99:59:59";
                }

                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static boolean overOneDay(long lastTime, long nowTime) {
        Date date = new Date(lastTime);
        Date now = new Date(nowTime);
        long mil = now.getTime() - date.getTime();
        // True only when nowTime is more than 86400000 ms after lastTime. Exactly 24 h, or a
        // nowTime earlier than lastTime, gives false.
        return mil > 24 * 60 * 60 * 1000;
    }

    public static String getLiveTime(long minutes) {
        String time = "";
        // Splits minutes into days (天), hours (小时) and minutes (分钟) and leaves out zero parts. For
        // example, 1565 gives 1 day with 125 left, which gives 2 hours and 5 minutes: "1天2小时5分钟".
        // 1445 gives "1天5分钟".
        if (minutes / (60 * 24) > 0) {
            time += minutes / (60 * 24) + "天";
            minutes -= 24 * 60 * (minutes / (60 * 24));
            if (minutes / 60 > 0) {
                time += minutes / 60 + "小时";
                minutes -= 60 * (minutes / 60);
                if (minutes > 0) {
                    time += minutes + "分钟";
                }
            } else {
                if (minutes > 0) {
                    time += minutes + "分钟";
                }
            }

        } else {
            if (minutes / 60 > 0) {
                time += minutes / 60 + "小时";
                minutes -= 60 * (minutes / 60);
                if (minutes > 0) {
                    time += minutes + "分钟";
                }
            } else {
                // Zero or negative minutes under one hour still show as "1分钟".
                if (minutes <= 0) {
                    time += "1分钟";
                } else {
                    time += minutes + "分钟";
                }

            }
        }
        return time;
    }

    public static String getEndLiveTime(long minutes) {
        String time = "";
        // Splits minutes the same way as getLiveTime. The only difference is under one hour, where
        // exactly 0 gives "未满1分钟" and any other value prints as that many minutes.
        if (minutes / (60 * 24) > 0) {
            time += minutes / (60 * 24) + "天";
            minutes -= 24 * 60 * (minutes / (60 * 24));
            if (minutes / 60 > 0) {
                time += minutes / 60 + "小时";
                minutes -= 60 * (minutes / 60);
                if (minutes > 0) {
                    time += minutes + "分钟";
                }
            } else {
                if (minutes > 0) {
                    time += minutes + "分钟";
                }
            }

        } else {
            if (minutes / 60 > 0) {
                time += minutes / 60 + "小时";
                minutes -= 60 * (minutes / 60);
                if (minutes > 0) {
                    time += minutes + "分钟";
                }
            } else {
                if (minutes == 0) {
                    time += "未满1分钟";
                } else {
                    time += minutes + "分钟";
                }

            }
        }
        return time;
    }

    public static String getFormatTime(long time) {
        // A new SimpleDateFormat is built on each call, so callers on different threads share no
        // formatter. Formatting uses the default time zone and locale.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date(time);
        return sf.format(d);

    }

    public static String getFormatTime2(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date(time);
        return sf.format(d);

    }

    public static String getFormatTime3(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        Date d = new Date(time);
        return sf.format(d);

    }


    public static String getFormatTime4(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date d = new Date(time);
        return sf.format(d);

    }

    public static String getPlayTime(long lastSecond) {
        // The hour field appears only above 3600 s, unpadded, e.g. 3725 gives "1:02:05". At 3600 s
        // and below the result is "mm:ss" with minutes reaching 60, e.g. 3600 gives "60:00".
        return lastSecond > 60 * 60 ? String.format("%1$d:%2$02d:%3$02d", lastSecond / (60 * 60), lastSecond % (60 * 60) / 60, lastSecond % 60)
                : String.format("%1$02d:%2$02d", lastSecond / 60, lastSecond % 60);
    }


    /**
     * The day of the moment as "yyyy-MM-dd" (default time zone).
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * A coin balance for display, without trailing zeros, e.g. "1200.50" gives "1200.5"; null,
     * empty or unreadable values give "0".
     */
    public static String formatBalance(String amount) {
        try {
            // A null amount fails in trim() and an empty or unreadable one fails in the BigDecimal
            // constructor. Both throw RuntimeException subclasses, so both return "0".
            // toPlainString avoids exponent form: "1200" strips to 1.2E+3 but prints "1200".
            return new java.math.BigDecimal(amount.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /**
     * A coin balance in short form: below 10000 as {@link #formatBalance}, from 10000 on in
     * units of 万 with one decimal, e.g. "123456" gives "12.3万".
     */
    public static String formatAmount(String amount) {
        java.math.BigDecimal value;
        try {
            // A null or unreadable amount gives "0", the same as in formatBalance.
            value = new java.math.BigDecimal(amount.trim());
        } catch (RuntimeException e) {
            return "0";
        }
        // The absolute value is compared, so negative amounts switch to 万 at -10000 as well.
        if (value.abs().compareTo(new java.math.BigDecimal(10000)) < 0) {
            return value.stripTrailingZeros().toPlainString();
        }
        // RoundingMode.DOWN truncates toward zero. For example, 123456 / 10000 = 12.3456 gives
        // "12.3万", -123456 gives "-12.3万", and 100000 gives 10.0, which strips to "10万".
        return value.divide(new java.math.BigDecimal(10000), 1, java.math.RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }
}
