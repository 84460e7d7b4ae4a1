package com.jaltelor.jaltelor.util;

import android.content.Context;

import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.ScreenUtil;

/**
 * The device and app values the requests send, under the names DataSource uses; the values come
 * from DeviceUtil and ScreenUtil, as in the other request code.
 */
public class AppInfoUtils {

    private AppInfoUtils() {
    }

    public static String getAndroidId(Context context) {
        return ScreenUtil.getAndroidId(context);
    }

    public static String getLanguage() {
        return DeviceUtil.getLanguage();
    }

    public static String getScreenSize(Context context) {
        return DeviceUtil.getResolution(context);
    }

    public static String getVersionName(Context context) {
        return DeviceUtil.getVersionName(context);
    }
}
