package com.music.yizuu.mvc.utils.grantor;

/**
 * Answer of PermissionsUtil: the permissions asked for, all granted or not all granted.
 */
public interface PermissionCallback {
    void onGranted(String[] permissions);

    void onDenied(String[] permissions);
}
