/*
 * Logs the system's available memory in whole megabytes under the debug tag "dirty". It reads
 * ActivityManager.MemoryInfo once per call and keeps nothing.
 */
package com.music.yizuu.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

public class MemoryLogger {
    public static final String token = "YOUR_API_TOKEN";
    public static void logMemoryInfo(Context wwbtech_context) {
        ActivityManager wwbtech_am = (ActivityManager) wwbtech_context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo wwbtech_mi = new ActivityManager.MemoryInfo();
        wwbtech_am.getMemoryInfo(wwbtech_mi);
        // Divides bytes by 1024 twice and truncates: 1,572,864,000 bytes logs as 1500.
        int wwbtech_availableMemory = (int) (wwbtech_mi.availMem / 1024 / 1024);
        Log.d("dirty", "initActivity: " + wwbtech_availableMemory);
    }

}
