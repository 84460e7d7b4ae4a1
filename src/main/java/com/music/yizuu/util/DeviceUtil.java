package com.music.yizuu.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Device and app facts under the names some callers use; the values come from ScreenUtil.
 */
public class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getDeviceId(Context context) {
        return ScreenUtil.getDeviceId(context);
    }

    public static String getDeviceNo(Context context) {
        return ScreenUtil.getDeviceNo(context);
    }

    public static String getResolution(Context context) {
        return ScreenUtil.getResolution(context);
    }

    public static String getLanguage() {
        return ScreenUtil.getLanguage();
    }

    public static String getVersionName(Context context) {
        return ScreenUtil.getVersionName(context);
    }

    /**
     * The version name, for example "1.0.7".
     */
    public static String getAppVersion(Context context) {
        return ScreenUtil.getVersionName(context);
    }

    /**
     * "_" and the device language, for example "_en"; ends the name of the language file.
     */
    public static String getFileSuffix() {
        return "_" + Locale.getDefault().getLanguage();
    }

    public static String getDeviceSuffix() {
        return getFileSuffix();
    }

    /**
     * Opens the app's store page, in the store app when there is one, else in the browser.
     */
    public static void openPage(Activity activity) {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
