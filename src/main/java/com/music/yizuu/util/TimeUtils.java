/*
 * Time helpers: recency checks against the current clock, duration formatters for milliseconds or
 * seconds, SimpleDateFormat wrappers for several date patterns, and unit conversions between
 * hours, minutes, seconds and milliseconds. Each call creates its own formatter, so no formatter
 * is shared between calls or threads. The seconds formatters build their fields with padTwo or
 * padTwoLong.
 */
package com.music.yizuu.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;
    private static final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;

    /**
     * A timestamp in the future gives a negative difference, so it also counts as within the hour.
     */
    public static boolean isWithinLastHour(long timeMillis) {
        long now = System.currentTimeMillis();
        return now - timeMillis <= ONE_HOUR_MILLIS;
    }

    /**
     * Same rule over 24 hours.
     */
    public static boolean isWithinLastDay(long timeMillis) {
        long now = System.currentTimeMillis();
        return now - timeMillis <= ONE_DAY_MILLIS;
    }

    //01:01
    //00:01
    //1:01:00

    @SuppressLint("DefaultLocale")
    public static String formatDuration(int durationInMilli) {
        // Despite its name, this variable holds whole seconds. Example: 3,723,000 ms gives 3723 s,
        // which is 62 minutes, so the parts are 1 hour, 2 minutes and 3 seconds.
        int milliseconds = durationInMilli / 1000;   // 获取总秒数
        int minutes = milliseconds / 60;             // 转换为分钟：秒
        int hours = minutes / 60;
        minutes = minutes % 60;
        milliseconds = milliseconds % 60;
        // Hours appear only when nonzero. The hour field uses %2d rather than %02d, so unlike
        // minutes and seconds it is not zero-filled.
        if (hours != 0) {
            return FormatUtils.format("%2d:%02d:%02d",
                    hours, minutes, milliseconds);
        } else {
            return FormatUtils.format("%02d:%02d",
                    minutes, milliseconds);
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatDurationMillis(long duration) {
        // Long version of formatDuration, so durations beyond the int range split the same way.
        long milliseconds = duration / 1000;   // 获取总秒数
        long minutes = milliseconds / 60;             // 转换为分钟：秒
        long hours = minutes / 60;
        minutes = minutes % 60;
        milliseconds = milliseconds % 60;
        if (hours != 0) {
            return FormatUtils.format("%2d:%02d:%02d",
                    hours, minutes, milliseconds);
        } else {
            return FormatUtils.format("%02d:%02d",
                    minutes, milliseconds);
        }
    }

    /**
     * Parses text matching the pattern, which has no space after the comma and expects US-English
     * names. The offset in the input fixes the instant, and the result is written as yyyy-MM-dd in
     * the default zone. A ParseException gives an empty string; any other exception is not caught
     * here.
     */
    public static String formatPubDate(String pubDate) {
        String wwbtech_sdateStr = "";
        Date wwbtech_d = null;
        SimpleDateFormat wwbtech_sdf = new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss Z", Locale.US);
        wwbtech_sdf.setTimeZone(TimeZone.getTimeZone("-0500"));
        try {
            wwbtech_d = wwbtech_sdf.parse(pubDate);
            wwbtech_d.getTime();
            wwbtech_sdf = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println();
        } catch (ParseException e) {
            e.printStackTrace();
            return wwbtech_sdateStr;
        }
        wwbtech_sdateStr = wwbtech_sdf.format(wwbtech_d);
        return wwbtech_sdateStr;
    }

    /**
     * English month abbreviation and day without padding, for example "Mar 5".
     */
    public static String formatMonthDay(long timeInMillis) {
        return new SimpleDateFormat("MMM d", Locale.ENGLISH).format(new Date(timeInMillis));
    }

    /**
     * This formatter and the ones below it use the default locale and zone.
     */
    public static String formatDate(long timeInMillis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
    }
    public static String formatTime(long timeInMillis) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(timeInMillis));
    }

    public static String formatDateTime(long timeInMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeInMillis));
    }

    public static String formatMonthDayTime(long timeInMillis) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(timeInMillis));
    }

    public static String formatCompactDate(long timeInMillis) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(timeInMillis));
    }

    /**
     * Computed in int and widened only on return, so the result is exact for 0 to 596 hours; 597
     * hours already exceeds the int range.
     */
    public static long hoursToMillis(int hours) {
        return hours * 60 * 60 * 1000;
    }

    /**
     * The int product is exact up to 596,523 hours.
     */
    public static long hoursToSeconds(int hours) {
        return hours * 60 * 60;
    }

    /**
     * Same as hoursToSeconds.
     */
    public static long fromHours(int hours) {
        return hoursToSeconds(hours);
    }

    /**
     * Same as minutesToSeconds.
     */
    public static long fromMinutes(int minutes) {
        return minutesToSeconds(minutes);
    }

    /**
     * Truncates: 7,199,999 ms gives 1.
     */
    public static long millisToHours(long millis) {
        return (millis / 1000) / 60 / 60;
    }

    /**
     * The int product is exact up to 35,791 minutes.
     */
    public static long minutesToMillis(int minutes) {
        return minutes * 60 * 1000;
    }

    public static long minutesToSeconds(int minutes) {
        return minutes * 60;
    }

    public static String formatClock(long timestamp) {
        // Passes the long directly to format, which treats a Number as epoch milliseconds.
        return new SimpleDateFormat("HH:mm:ss").format(timestamp);
    }


    /**
     * Format a time (in seconds) to a formatted string.
     *
     * @see #padTwo
     */
    public static String formatSecondsPadded(int seconds) {
        // Zero and negative input both give 00:00.
        if (seconds <= 0) {
            return "00:00";
        }
        int minutes = seconds / 60;
        // Anything under an hour gives MM:SS; for example, 125 gives 02:05.
        if (minutes < 60) {
            int secondsLeft = seconds % 60;
            return padTwo(minutes) + ":" + padTwo(secondsLeft);
        }
        int hours = minutes / 60;
        // 360,000 seconds or more is capped at 99:59:59.
        if (hours > 99) {
            return "99:59:59";
        }
        minutes = minutes % 60;
        // Example: 3725 seconds gives 1 hour and 2 minutes, leaving 3725 - 3600 - 120 = 5 seconds,
        // so the result is 01:02:05.
        int secondsFinal = seconds - hours * 3600 - minutes * 60;
        return padTwo(hours) + ":" + padTwo(minutes) + ":" + padTwo(secondsFinal);
    }

    /**
     * format a time (in seconds) to a formatted string
     *
     * @see #padTwoLong(long)
     */
    public static String formatLongDuration(long seconds) {
        // Long twin of formatSecondsPadded, with the same cap and the same rules for short and
        // zero input.
        if (seconds <= 0) {
            return "00:00";
        }
        long minutes = seconds / 60;
        if (minutes < 60) {
            long secondsLeft = seconds % 60;
            return padTwoLong(minutes) + ":" + padTwoLong(secondsLeft);
        }
        long hours = minutes / 60;
        if (hours > 99) {
            return "99:59:59";
        }
        minutes = minutes % 60;
        long secondsFinal = seconds - hours * 3600 - minutes * 60;
        return padTwoLong(hours) + ":" + padTwoLong(minutes) + ":" + padTwoLong(secondsFinal);
    }

    /**
     * Add a leading 0 for numbers less than 10.
     *
     * @param time value of hours, minute or second
     * @return If time is less than 10, it will be add a leading 0 in the string of time, otherwise
     * it remains.
     */
    public static String padTwo(int time) {
        String result;
        // Negative values are left unpadded, so -5 gives "-5". Values of 10 and up are plain text,
        // so 123 gives "123".
        if (time >= 0 && time < 10) {
            // '0' is a char, but concatenating it with a String makes it text, giving for example
            // "07".
            result = '0' + Integer.toString(time);
        } else {
            result = "" + time;
        }
        return result;
    }

    /**
     * Long twin of padTwo with the same rules.
     */
    public static String padTwoLong(long time) {
        String result;
        if (time >= 0 && time < 10) {
            result = '0' + Long.toString(time);
        } else {
            result = "" + time;
        }
        return result;
    }

}
