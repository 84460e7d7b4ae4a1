package com.jaltelor.jaltelor.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The request-time parameter of the cinema and film requests.
 */
public class ParamUtils {

    private ParamUtils() {
    }

    /**
     * The current time in UTC, ISO 8601 with milliseconds, for example
     * "2024-05-01T09:30:00.000Z".
     */
    public static String getApiParam() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
