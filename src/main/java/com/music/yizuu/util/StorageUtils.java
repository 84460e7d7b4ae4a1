/*
 * Static helpers that create the app's storage folders and return their paths, plus shared string
 * slots and a helper that opens a URL. Download folders for music, movies and TV series sit under
 * the public Downloads folder and get a .nomedia file. Per-app folders come from the Context's
 * external files or cache directory. Most methods create the folder as a side effect and return a
 * fallback string instead of throwing. Several return paths relative to the storage root rather
 * than absolute ones, and the methods at the end forward to the core ones.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.jaltelor.jaltelor.R;

import java.io.File;

public class StorageUtils {

    public static final String appCode = "3721";
    public static final String mateMusicFolder = "/MateMusic";
    public static final String movieFolder="/MyMovies";
    public static final String tvSeriesFolder="/MyTVSeries";
    public static final String subtitleFolder="/MySubtitle";
    public static final String languageStringFolder="/MyLanguageString";
    public static final String packageName = "com.music.yizuu";
    /**
     * Read from the R.integer.APP_ID resource during class initialization, so the first use of
     * StorageUtils needs AppContextHolder to hold a context already.
     */
    public static final int appId= AppContextHolder.getContext().getResources().getInteger(R.integer.APP_ID);
    public static String languageFolder="";
    public static String languageFolderPath="";
    public static String cachedDir = "";
    public static String cachedPath = "";
    /** Texts the server sends for the invite and remove-ads screens. */
    public static String cachedDirK = "";
    public static String cachedDirL = "";
    /** Invite link parts the server sends. */
    public static String inviteUrl = "";
    public static String inviteText = "";
    public static String inviteParam2 = "";
    public static String inviteParam3 = "";

    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
    public static String getMyMoviesDownloadPath(Context context) {
        // Builds <storage root>/Download/MyMovies, creates it and a .nomedia file inside, then
        // returns only /Download/MyMovies without the root; the same string comes back whether
        // creation worked or threw.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File cacheDir = new File(root + "/" + Environment.DIRECTORY_DOWNLOADS + StorageUtils.movieFolder);//创建文件夹
        // createNewFile makes this an empty file, not a folder; the Android media scanner skips
        // folders that hold a .nomedia file.
        File noMediaDir = new File(root + "/" + Environment.DIRECTORY_DOWNLOADS + StorageUtils.movieFolder + "/.nomedia");//创建文件
        try {
            if (!cacheDir.exists()) {
                // The mkdirs result is ignored; if the folder could not be made, createNewFile
                // throws and control reaches the catch.
                cacheDir.mkdirs();
            }
            if (!noMediaDir.exists()) {
                noMediaDir.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + StorageUtils.movieFolder;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + StorageUtils.movieFolder;
        }
    }
    /**
     * 取得mateMusic路径
     */
    public static String getMateMusicDir(Context context) {
        // The base is the DIR_NAME string resource; unlike the download helpers, this returns the
        // absolute path and creates no .nomedia file.
        String path = AppContextHolder.getStringRes(R.string.DIR_NAME)+mateMusicFolder;
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory.getAbsolutePath();
    }

    public static String getMateMusicDownloadPath(Context context) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same scheme as the movie folder, for /Download/MateMusic; getMusicDownloadPath and
        // getDownloadPath both forward here.
        File cacheDir = new File(root + "/" + Environment.DIRECTORY_DOWNLOADS + mateMusicFolder);//创建文件夹
        File noMediaDir = new File(root + "/" + Environment.DIRECTORY_DOWNLOADS + mateMusicFolder + "/.nomedia");//创建文件
        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            if (!noMediaDir.exists()) {
                noMediaDir.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + mateMusicFolder;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + mateMusicFolder;

        }
    }

    public static String getExternalCachePath(Context context) {
        final File cacheFile;
        // The app cache directory is chosen only when external storage is both not mounted and
        // removable; otherwise the app's Downloads folder under its external files is used.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                Environment.isExternalStorageRemovable()) {
            cacheFile = context.getExternalCacheDir();
        } else {
            cacheFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        try {
            // If the directory call returned null, exists() throws and the catch leads to the
            // fallback below.
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            if (cacheFile != null) {
                return cacheFile.getAbsolutePath();
            }
        } catch (Exception e) {

        }
        // The fallback is the bare relative string /MateMusic, not an absolute path.
        return mateMusicFolder;
    }


    public static String getExternalMoviesPath(Context context) {
        final File cacheFile;
        // Same selection as getExternalCachePath, but with the app's Movies folder and the same
        // /MateMusic fallback.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                Environment.isExternalStorageRemovable()) {
            cacheFile = context.getExternalCacheDir();
        } else {
            cacheFile = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }
        try {
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            if (cacheFile != null) {
                return cacheFile.getAbsolutePath();
            }
        } catch (Exception e) {

        }
        return mateMusicFolder;
    }

    public static String getMateMusicExternalPath(Context context) {

        // Creates <storage root>/MateMusic but returns only /MateMusic, the same string on every
        // path.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File cacheDir = new File(root + mateMusicFolder);//创建文件夹
        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            return mateMusicFolder;
        } catch (Exception e) {

        }
        return mateMusicFolder;
    }

    public static String getCachePath(Context context) {
        // Always the app's external cache directory, with no mount check; a null directory or any
        // failure gives /MateMusic.
        final File cacheFile = context.getExternalCacheDir();
        try {
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            if (cacheFile != null) {
                return cacheFile.getAbsolutePath();
            }
        } catch (Exception e) {

        }
        return mateMusicFolder;
    }


    public static String getMyTvSeriesDownloadPath(Context context) {
        // Same pattern as the movie folder, for /Download/MyTVSeries; getDownloadDir forwards
        // here.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File cacheDir = new File(root + "/" + Environment.DIRECTORY_DOWNLOADS + StorageUtils.tvSeriesFolder);//创建文件夹
        File noMediaDir = new File(root + "/" + Environment.DIRECTORY_DOWNLOADS + StorageUtils.tvSeriesFolder + "/.nomedia");//创建文件
        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            if (!noMediaDir.exists()) {
                noMediaDir.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + StorageUtils.tvSeriesFolder;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + StorageUtils.tvSeriesFolder;
        }
    }

    public static String getLanguageStringDir() {
        // Resolves to <app external files>/Download plus File.separator plus "/MyLanguageString";
        // the doubled separator in the string is collapsed once java.io.File parses it.
        File cacheFile = AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String root =  Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            if (cacheFile != null) {
                return cacheFile.getAbsolutePath()+ File.separator+ StorageUtils.languageStringFolder;
            } else {
                // A null app directory makes exists() throw first, so the catch below returns this
                // same <storage root>/Download/MyLanguageString path.
                return   root + "/" + Environment.DIRECTORY_DOWNLOADS +
                        languageStringFolder;
            }
        } catch (Exception e) {
            return   root + "/" + Environment.DIRECTORY_DOWNLOADS +
                    languageStringFolder;
        }

    }


    public static String getSubtitleDir() {
        // On success this returns the app Downloads folder itself; subtitleFolder appears only in
        // the fallback paths.
        File cacheFile = AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String root =  Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            if (cacheFile != null) {
                return cacheFile.getAbsolutePath();
            } else {
                return   root + "/" + Environment.DIRECTORY_DOWNLOADS +
                        subtitleFolder;
            }
        } catch (Exception e) {
            return   root + "/" + Environment.DIRECTORY_DOWNLOADS +
                    subtitleFolder;
        }

    }
    public static void openUri(Context cxt, String url) {
        // Nothing is caught here, so an ActivityNotFoundException from an unhandled URL reaches
        // the caller.
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        cxt.startActivity(it);
    }

    /**
     * Root of the downloaded language files, the same folder as getLanguageStringDir: the main
     * screen saves the file where LanguageManager reads it.
     */
    public static String getRootDir() {
        return getLanguageStringDir();
    }

    /**
     * The music download folder relative to the storage root, as getMateMusicDownloadPath.
     */
    public static String getMusicDownloadPath(Context context) {
        return getMateMusicDownloadPath(context);
    }

    /**
     * Same as getMusicDownloadPath: both return the relative /Download/MateMusic.
     */
    public static String getDownloadPath(Context context) {
        return getMateMusicDownloadPath(context);
    }

    /**
     * The TV series download folder relative to the storage root.
     */
    public static String getDownloadDir(Context context) {
        return getMyTvSeriesDownloadPath(context);
    }

    public static String getPlayTempName() {
        // Only a bare name starting with a dot; it is not joined to any folder here.
        return ".playTemp";
    }

}
