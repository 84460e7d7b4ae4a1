package com.music.yizuu.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen sizes and the device facts sent with requests and reports: build, locale, SIM, install
 * time, login state. Values the app stores (login, user id, interests, ad id) are read from the
 * preference keys of PreferenceKeys.
 */
public class ScreenUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private ScreenUtil() {
    }

    private static Context app() {
        return AppContextHolder.getContext();
    }

    // ---- screen ----

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getAltScreenWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Width and height in pixels, for example "1080*1920".
     */
    public static String getResolution(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getScreenResolution(Context context) {
        return getResolution(context);
    }

    /**
     * The screen density in dots per inch, for example 480.
     */
    public static int getDisplay(Context context) {
        return metrics(context).densityDpi;
    }

    public static int getDisplayInfo(Context context) {
        return getDisplay(context);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * metrics(context).density;
    }

    public static Uri getResourceUri(int resId, String packageName) {
        return Uri.parse("android.resource://" + packageName + "/" + resId);
    }

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : app()).getResources().getDisplayMetrics();
    }

    // ---- build and app ----

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * "pad" on a large screen, otherwise "phone".
     */
    public static String getDeviceType(Context context) {
        int layout = (context != null ? context : app()).getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }

    public static String getDeviceType() {
        return getDeviceType(app());
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static int getVersionCode() {
        return getVersionCode(app());
    }

    private static PackageInfo packageInfo(Context context) {
        Context c = context != null ? context : app();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // ---- ids ----

    /**
     * The Settings.Secure ANDROID_ID, or "" when the device gives none.
     */
    public static String getAndroidId(Context context) {
        Context c = context != null ? context : app();
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getDeviceNo(Context context) {
        return getAndroidId(context);
    }

    public static String getUniqueId() {
        return getAndroidId(app());
    }

    /**
     * The advertising id stored under IDFA, or "".
     */
    public static String getAdId() {
        return PrefUtil.getString(app(), PreferenceKeys.idfa, "");
    }

    // ---- locale ----

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountryLanguage() {
        return getLanguage();
    }

    /**
     * Language and country joined by "_", for example "en_US".
     */
    public static String getLanguageCode() {
        return Locale.getDefault().toString();
    }

    public static String getLocaleTag() {
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * The SIM's country in upper case, else the network's, else the locale's.
     */
    public static String getCountry(Context context) {
        TelephonyManager tm = telephony(context);
        String country = null;
        if (tm != null) {
            country = tm.getSimCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    public static String getCountry() {
        return getCountry(app());
    }

    public static String getCountryFromContext(Context context) {
        return getCountry(context);
    }

    public static String getCountryCode() {
        return getCountry(app());
    }

    public static String getCountryCode(Context context) {
        return getCountry(context);
    }

    public static String getCountryCode(Locale locale) {
        return locale == null ? "" : locale.getCountry();
    }

    /**
     * The short GMT offset of the default zone, for example "GMT+08:00".
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getTimezone() {
        return getTimeZone();
    }

    // ---- SIM and network ----

    private static TelephonyManager telephony(Context context) {
        Context c = context != null ? context : app();
        return (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean hasSimCard() {
        TelephonyManager tm = telephony(app());
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean isSimCardReady() {
        TelephonyManager tm = telephony(app());
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * The mobile country code of the SIM operator, or 0 when there is none.
     */
    public static int getMcc(Context context) {
        TelephonyManager tm = telephony(context);
        String operator = tm != null ? tm.getSimOperator() : null;
        if (operator != null && operator.length() >= 3) {
            try {
                return Integer.parseInt(operator.substring(0, 3));
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    /**
     * TelephonyManager's data connection state, or -1 without telephony.
     */
    public static int getData(Context context) {
        TelephonyManager tm = telephony(context);
        return tm != null ? tm.getDataState() : -1;
    }

    public static int getDataState(Context context) {
        return getData(context);
    }

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }

    // ---- install time ----

    /**
     * firstInstallTime of this package in epoch milliseconds, 0 if unknown.
     */
    private static long firstInstallTime() {
        PackageInfo info = packageInfo(app());
        return info != null ? info.firstInstallTime : 0L;
    }

    /**
     * Milliseconds since the app was first installed.
     */
    public static long getInstallDuration() {
        long first = firstInstallTime();
        return first > 0 ? System.currentTimeMillis() - first : 0L;
    }

    public static long getInstallLength() {
        return getInstallDuration();
    }

    /**
     * Whole days since the app was first installed.
     */
    public static long getInstallDays() {
        return getInstallDuration() / DAY_MILLIS;
    }

    public static long getInstallTime() {
        return getInstallDays();
    }

    public static String getInstallLen() {
        return String.valueOf(getInstallDays());
    }

    /**
     * First install time in whole seconds since the epoch.
     */
    public static long getInstTime() {
        return firstInstallTime() / 1000L;
    }

    /**
     * The install time the server gave, stored under SERVER_INSTALL_TIME; 0 until stored.
     */
    public static long getServerInstallTime() {
        return PrefUtil.getLong(app(), PreferenceKeys.serverInstallTime, 0L);
    }

    public static long getInstallType() {
        return getServerInstallTime();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000L;
    }

    // ---- user ----

    /**
     * 1 when a user is logged in, else 0.
     */
    public static int getLoginState() {
        return PrefUtil.getBoolean(app(), PreferenceKeys.isLogin, false) ? 1 : 0;
    }

    public static String getUserId() {
        return PrefUtil.getString(app(), PreferenceKeys.loginUserId, "");
    }

    /**
     * The interests chosen by the user, "en" until chosen.
     */
    public static String getPrefer() {
        return PrefUtil.getString(app(), PreferenceKeys.interestChoose, "en");
    }
}
