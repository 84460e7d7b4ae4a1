/*
 * Static-only holder; its private constructor stops anyone from creating an instance.
 */
package app.common.lib.api.util;

import com.music.yizuu.util.ToastUtils;

/**
 * Same as ToastUtils.show.
 */
public class ToastHelper {

    private ToastHelper() {
    }

    public static void show(String message) {
        ToastUtils.show(message);
    }
}
