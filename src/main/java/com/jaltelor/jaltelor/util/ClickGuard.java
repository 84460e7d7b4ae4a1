package com.jaltelor.jaltelor.util;

/**
 * The click checks under the names this package uses. Both share the one last-click time of
 * com.music.yizuu.util.ClickGuard, so a click accepted by one starts the window for the other.
 */
public class ClickGuard {

    private ClickGuard() {
    }

    /**
     * True for a click within a second of the last accepted one.
     */
    public static boolean isFastClick() {
        return com.music.yizuu.util.ClickGuard.isDoubleClick();
    }

    /**
     * True for a click within intervalMillis of the last accepted one.
     */
    public static boolean isDoubleClick(long intervalMillis) {
        return com.music.yizuu.util.ClickGuard.isDoubleClickWithin(intervalMillis);
    }
}
