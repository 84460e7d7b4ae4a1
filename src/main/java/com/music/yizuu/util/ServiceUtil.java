/*
 * Reports whether a service with the given class name appears among the running services that
 * ActivityManager returns; a null manager, name or list counts as not running.
 */
package com.music.yizuu.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtil {

    private ServiceUtil() {
    }

    /**
     * True when a service of this process's app with the given class name runs.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || className == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for as many entries as the system will give; on Android 8 and
        // later the list holds only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The full class name must match exactly, so a simple name such as "PlayService" never
            // matches.
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
