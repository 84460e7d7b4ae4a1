package com.music.yizuu.util;

/**
 * Same logging as Logger, under the names some callers use.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void log(String message) {
        Logger.log(message);
    }

    public static void debug(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void info(String tag, String message) {
        Logger.info(tag, message);
    }
}
