/*
 * Turns a count into a short display string by range: below 1000 as-is, thousands as a whole
 * number plus localized string 507, and millions and billions with one decimal, a space and
 * localized string 506 or 625.
 */
package com.music.yizuu.util;

import android.content.Context;

import java.util.Locale;

public class CountFormatUtils {
    public static String formatNumber(long number) {
        String str = "";
        // Integer division drops the remainder, so 1999 gives "1" followed by string 507.
        if (number >= 1000 && number < 1000000) {
            str = (number/1000) + LanguageManager.getInstance().getStringById(507);
        }
        if (number < 1000) {
            str = "" + number;
        }
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale; 1,500,000
        // gives "1.5" followed by a space and string 506.
        if (number >= 1000000 && number < 1000000000) {
            str = StringFormatter.format(Locale.ENGLISH, "%.1f", number / 1000000.0) + " " + LanguageManager.getInstance().getStringById(506);
        }
        if (number >= 1000000000) {
            str = StringFormatter.format(Locale.ENGLISH, "%.1f", number / 1000000000.0) + " " + LanguageManager.getInstance().getStringById(625);
        }
        return str;
    }

    /**
     * Uses the same ranges and strings as formatNumber, so it returns the same result for every
     * input.
     */
    public static String formatNumberWithContext(Context context, long number) {
        String str = "";
        if (number >= 1000 && number < 1000000) {
            str = (number/1000) + LanguageManager.getInstance().getStringById(507);
        }
        if (number < 1000) {
            str = "" + number;
        }
        if (number >= 1000000 && number < 1000000000) {
            str = StringFormatter.format(Locale.ENGLISH, "%.1f", number / 1000000.0) + " " + LanguageManager.getInstance().getStringById(506);
        }
        if (number >= 1000000000) {
            str = StringFormatter.format(Locale.ENGLISH, "%.1f", number / 1000000000.0) + " " + LanguageManager.getInstance().getStringById(625);
        }
        return str;
    }
}
