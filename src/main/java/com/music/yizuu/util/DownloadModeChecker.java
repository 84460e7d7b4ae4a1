/*
 * True when either the download-mode flag or the priority switch is set, each read from its own
 * preference store.
 */
package com.music.yizuu.util;

import android.content.Context;

public class DownloadModeChecker {
    public static boolean shouldUseDownloadPriority(Context context) {
        boolean isDownloadMode = PrefUtil.getBoolean(context, "DOWNLOAD_MODE", false);
        return isDownloadMode || (boolean) PrefsUtil.get(context, "PRIORITY_SWITCH_STATUS", false);
    }
}
