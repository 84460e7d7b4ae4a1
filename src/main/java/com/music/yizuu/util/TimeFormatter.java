/*
 * Turns a count of seconds into a colon-separated clock string whose number of fields grows with
 * the value.
 */
package com.music.yizuu.util;

import java.util.Locale;

public class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatDuration(long rawSeconds) {
        // Negative input is treated as zero, giving 0:00.
        long totalSeconds = rawSeconds < 0 ? 0 : rawSeconds;
        long days = totalSeconds / 86400;
        totalSeconds %= 86400;
        long hours = totalSeconds / 3600;
        totalSeconds %= 3600;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        // The largest nonzero unit picks the format: 3725 s is 1 h 2 min 5 s and prints 1:02:05,
        // while 65 s prints 1:05.
        if (days > 0) {
            return StringFormatter.format(Locale.US, "%d:%02d:%02d:%02d", days, hours, minutes, seconds);
        } else if (hours > 0) {
            return StringFormatter.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return StringFormatter.format(Locale.US, "%d:%02d", minutes, seconds);
        }
    }
}
