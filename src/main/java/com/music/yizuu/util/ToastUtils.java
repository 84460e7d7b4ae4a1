/*
 * Shows short toasts, with overloads that take a Context or fall back to the application context
 * from AppContextHolder; every variant ends in showToast(Context, String).
 */
package com.music.yizuu.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {


    /**
     * 显示Toast
     */
    public static void showToast(Context context, String string) {
        try {
            // Any exception from building or showing the toast is dropped, so callers never see
            // it.
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    public static void show(Context context, String string) {
        showToast(context, string);
    }

    /**
     * With the application context.
     */
    public static void show(String string) {
        showToast(AppContextHolder.getContext(), string);
    }

    public static void showToast(String string) {
        show(string);
    }

    public static void showShort(String string) {
        show(string);
    }

}
