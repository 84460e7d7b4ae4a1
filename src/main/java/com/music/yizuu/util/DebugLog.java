package com.music.yizuu.util;

/**
 * Same logging as Logger.
 */
public class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Logger.log(message);
    }
}
