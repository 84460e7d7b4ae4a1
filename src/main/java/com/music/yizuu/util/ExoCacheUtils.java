/*
 * Provides one ExoPlayer SimpleCache kept in an "ExoCache" folder under the app's cache directory,
 * with least-recently-used eviction once the cache passes MAX_CACHE_SIZE. clearCache empties that
 * folder in both the external and internal cache locations and blanks the CACHE_SP_KEY preference.
 */
package com.music.yizuu.util;

import android.os.Environment;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.jaltelor.jaltelor.base.App;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.music.yizuu.util.Logger;

public class ExoCacheUtils {
    public static String TAG = "ExoCacheTool";
    public static String CACHE_DIR_NAME = "ExoCache";
    /**
     * 512 * 1024 * 1000 = 524,288,000 bytes; the product fits in an int, so it does not overflow
     * before being widened to long.
     */
    public static long MAX_CACHE_SIZE = 512 * 1024 * 1000;
    public static String CACHE_SP_KEY = "CacheSpKey";
    private static Map<String, String> stringCache = new HashMap<>();
    private static Map<String, Integer> integerCache = new HashMap<>();


    public static void clearCache() {
        Logger.debug(TAG, "清空数据和缓存记录开始!");
        File externalCacheDir = App.getContext().getExternalCacheDir();
        // The external cache directory can be null when shared storage is unavailable, and then
        // only the internal path is cleared.
        String pathA = externalCacheDir == null ? null : externalCacheDir.getAbsolutePath() + File.separator + CACHE_DIR_NAME;
        String pathB = App.getContext().getCacheDir().getAbsolutePath() + File.separator + CACHE_DIR_NAME;
        if (pathA != null)
            deleteDirectory(pathA);
        deleteDirectory(pathB);
        PrefUtil.putString(App.getContext(), CACHE_SP_KEY, "");
        Logger.debug(TAG, "清空数据和缓存记录结束!");
    }

    /**
     * Deletes everything inside filePath recursively but keeps filePath itself; returns false only
     * when the directory does not exist.
     */
    private static boolean deleteDirectory(String filePath) {
        File dirFile = null;
        Logger.info(TAG, "删除的目录：" + filePath);
        dirFile = new File(filePath);
        if (!dirFile.exists()) {
            Logger.info(TAG, "The dir are not exists!");
            return false;
        }

        for (String file : dirFile.list()) {
            File f = new File(filePath, file);
            if (f.isDirectory()) {
                deleteDirectory(f.getAbsolutePath()); //递规的方式删除文件夹
                f.delete();//删除目录本身
            } else {
                if (!f.delete())
                    Logger.info(TAG, "Failed to delete " + file);
            }
        }
        return true;
    }


    /**
     * 获取原始缓存目录
     */
    private static File getCacheFolder() {

        File cacheFolder = null;
        String pathPrefix = null;
        //优先怕是sd卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pathPrefix = App.getContext().getExternalCacheDir().getAbsolutePath();
        } else {
            pathPrefix = App.getContext().getCacheDir().getAbsolutePath();
        }

        cacheFolder = new File(pathPrefix + File.separator + CACHE_DIR_NAME);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        return cacheFolder;

    }

    private static SimpleCache cache;
    /**
     * Built on the first call and reused afterwards; SimpleCache locks its folder, so a second
     * instance on the same directory is not allowed.
     */
    public static SimpleCache getSimpleCache() {
        if (cache == null) {
            File cacheFile = getCacheFolder();
            Logger.info(TAG, "[cacheFile path]:" + cacheFile.getAbsolutePath());
            cache = new SimpleCache(cacheFile, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE));
        }
        return cache;
    }
}
