/*
 * Wraps PermissionUtil under yizuu types: it checks one permission locally and hands requests and
 * their results to PermissionUtil unchanged. A screen requests permissions here, then passes its
 * onRequestPermissionsResult arguments to onRequestPermissionsResult so PermissionUtil can route
 * them to the callback.
 */
package com.music.yizuu.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.jaltelor.jaltelor.util.PermissionUtil;

/**
 * The yizuu screens' name for PermissionUtil: permission codes index PermissionUtil.PERMISSIONS
 * (2 is storage), request codes 10 and 12 ask for the storage and the required sets.
 */
public class PermissionUtils {

    /**
     * These hold the same array objects as PermissionUtil's fields, not copies, so changing an
     * element changes both.
     */
    public static final String[] REQUEST_10_PERMISSIONS = PermissionUtil.STORAGE_PERMISSIONS;
    public static final String[] REQUEST_12_PERMISSIONS = PermissionUtil.REQUIRED_PERMISSIONS;

    /**
     * Adds no methods; it exists so callers can implement a yizuu type that still passes straight
     * to PermissionUtil.
     */
    public interface PermissionCallback extends PermissionUtil.PermissionCallback {
    }

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED gives true, so a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, int code, PermissionCallback callback) {
        PermissionUtil.requestPermission(activity, code, callback);
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback, int requestCode) {
        PermissionUtil.requestPermissions(activity, permissions, callback, requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        PermissionUtil.handlePermissionsResult(activity, requestCode, permissions, grantResults, callback);
    }
}
