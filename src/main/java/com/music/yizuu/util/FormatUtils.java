/*
 * Static-only forwarder to StringFormatter; the private constructor blocks any instances.
 */
package com.music.yizuu.util;

/**
 * Same as StringFormatter.format.
 */
public class FormatUtils {

    private FormatUtils() {
    }

    public static String format(String format, Object... args) {
        return StringFormatter.format(format, args);
    }
}
