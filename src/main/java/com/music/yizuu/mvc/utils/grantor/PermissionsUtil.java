package com.music.yizuu.mvc.utils.grantor;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a set of permissions and tells the callback whether all were granted. Already granted:
 * onGranted at once. Otherwise a FragmentActivity asks the user through a view-less fragment;
 * any other context can't ask, and onDenied follows at once.
 */
public class PermissionsUtil {

    private static final String FRAGMENT_TAG = "grantor_permission_request";
    private static final int REQUEST_CODE = 0x6a;

    private PermissionsUtil() {
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * showTip and tip ask for an explanation before the request; no explanation is shown.
     */
    public static void requestPermission(Context context, PermissionCallback callback, String[] permissions,
                                         boolean showTip, Object tip) {
        if (hasPermission(context, permissions)) {
            callback.onGranted(permissions);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            callback.onDenied(permissions);
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static void requestPermissions(Context context, PermissionCallback callback, String[] permissions,
                                          boolean showTip, Object tip) {
        requestPermission(context, callback, permissions, showTip, tip);
    }

    /**
     * Asks once when added and removes itself with the answer.
     */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated after a process restart with no caller left to answer.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (callback != null) {
                if (denied.isEmpty() && asked.length > 0) {
                    callback.onGranted(permissions);
                } else {
                    callback.onDenied(denied.isEmpty() ? permissions : denied.toArray(new String[0]));
                }
            }
            remove();
        }

        private void remove() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
