package com.jaltelor.jaltelor.core.util;

import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.FileUtil;

/**
 * Keeps the last answer of a screen as a file in the app's cache folder, named by its key.
 */
public class CacheUtil {

    private CacheUtil() {
    }

    public static void put(String key, String value) {
        FileUtil.writeFile(value, ResourceUtil.getContext().getCacheDir().getAbsolutePath(), key);
    }
}
