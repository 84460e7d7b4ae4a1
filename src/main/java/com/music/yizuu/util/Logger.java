/*
 * Static forwarders to AppLogger grouped by level: log, debug and logDebug go to AppLogger.debug,
 * info and logInfo to logInfo, and e, error and logError to logError. Debug and info messages pass
 * through String.valueOf, so a null message arrives as the text "null".
 */
package com.music.yizuu.util;

/**
 * The names the callers log under; each goes to AppLogger, which holds the tag and the switch.
 */
public class Logger {

    private Logger() {
    }

    public static void log(String message) {
        AppLogger.debug(String.valueOf(message));
    }

    public static void log(String tag, String message) {
        AppLogger.debug(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        AppLogger.debug(tag, String.valueOf(message));
    }

    public static void logDebug(String message) {
        AppLogger.debug(String.valueOf(message));
    }

    public static void info(String tag, String message) {
        AppLogger.logInfo(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        AppLogger.logInfo(tag, String.valueOf(message));
    }

    /**
     * Error messages without a tag skip String.valueOf, so a null message reaches AppLogger as
     * null.
     */
    public static void e(String message) {
        AppLogger.logError(message);
    }

    public static void error(String message) {
        AppLogger.logError(message);
    }

    public static void error(String tag, String message) {
        AppLogger.logError(tag, String.valueOf(message));
    }

    public static void logError(String message) {
        AppLogger.logError(message);
    }
}
