package common.permission.request.listener;

/**
 * Hears the request code of a permission request once everything it asked for is granted.
 */
public interface PermissionListener {
    void onResult(int requestCode);
}
