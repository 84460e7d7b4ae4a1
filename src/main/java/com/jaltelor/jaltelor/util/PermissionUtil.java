package com.jaltelor.jaltelor.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. A single permission is named by its code, an index into
 * PERMISSIONS (2 is storage, used before downloads); lists go with a request code of the caller's
 * own. The callback hears the request code once everything asked for is granted.
 */
public class PermissionUtil {

    /** Indexed by permission code. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    public interface PermissionCallback {
        void onPermissionResult(int resultCode);
    }

    private PermissionUtil() {
    }

    /**
     * False for a code outside PERMISSIONS.
     */
    public static boolean hasPermission(Context context, int code) {
        if (code < 0 || code >= PERMISSIONS.length) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, PERMISSIONS[code]) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permission of code, with code as the request code. Already granted: the
     * callback hears code at once.
     */
    public static void requestPermission(Activity activity, int code, PermissionCallback callback) {
        if (activity == null || code < 0 || code >= PERMISSIONS.length) {
            return;
        }
        if (hasPermission(activity, code)) {
            if (callback != null) {
                callback.onPermissionResult(code);
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{PERMISSIONS[code]}, code);
    }

    /**
     * Asks for those of permissions not yet granted, under requestCode. All granted already: the
     * callback hears requestCode at once.
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback, int requestCode) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onPermissionResult(requestCode);
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /**
     * Called from onRequestPermissionsResult: the callback hears requestCode when every
     * permission of the answer was granted, and nothing otherwise.
     */
    public static void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (callback != null) {
            callback.onPermissionResult(requestCode);
        }
    }
}
