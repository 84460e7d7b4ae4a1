package com.jaltelor.jaltelor.util;

/**
 * Short view counts, for example "2.3" plus the table's word for million; the thresholds and
 * words are those of com.music.yizuu.util.CountFormatUtils.formatNumber.
 */
public class CountFormatUtils {

    private CountFormatUtils() {
    }

    public static String format(long count) {
        return com.music.yizuu.util.CountFormatUtils.formatNumber(count);
    }
}
