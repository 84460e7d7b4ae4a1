package com.music.yizuu.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers: sizes, listing of the download folders, reading and writing text, deleting,
 * unzipping, paths from content URIs and the request signature.
 */
public class FileUtil {

    /** URL of the init script the server names; set by the main screen. */
    public static String initJsUrl = "";
    /** Body of the init script once fetched. */
    public static String initJsSource = "";
    /** Share text the server sends. */
    public static String shareDesc = "";

    /** Format of the signed text, filled with the signed values. */
    public static final String SIGN_FORMAT = "%s";
    /** Key appended to the signed text. */
    public static final String SIGN_KEY = "YOUR_SECRET_KEY";
    public static final String signKeyName = SIGN_FORMAT;
    public static final String signKeyValue = SIGN_KEY;

    private FileUtil() {
    }

    // ---- sizes ----

    public static String formatFileSize(Context context, long bytes) {
        return Formatter.formatFileSize(context != null ? context : AppContextHolder.getContext(), bytes);
    }

    public static String formatSize(Context context, long bytes) {
        return formatFileSize(context, bytes);
    }

    public static String formatSize(long bytes) {
        return formatFileSize(AppContextHolder.getContext(), bytes);
    }

    /**
     * A play or view count in short form, as CountFormatUtils writes it.
     */
    public static String formatCount(long count) {
        return CountFormatUtils.formatNumber(count);
    }

    /**
     * Free bytes of the storage the downloads go to, or defValue when it can't be read.
     */
    public static long getLong(Context context, long defValue) {
        try {
            return new StatFs(getDownloadPath(context)).getAvailableBytes();
        } catch (Exception e) {
            return defValue;
        }
    }

    public static String getFreeSize(File dir) {
        try {
            return formatSize(new StatFs(existingDir(dir).getPath()).getAvailableBytes());
        } catch (Exception e) {
            return formatSize(0L);
        }
    }

    public static String getTotalSize(File dir) {
        try {
            return formatSize(new StatFs(existingDir(dir).getPath()).getTotalBytes());
        } catch (Exception e) {
            return formatSize(0L);
        }
    }

    private static File existingDir(File dir) {
        File d = dir;
        while (d != null && !d.exists()) {
            d = d.getParentFile();
        }
        return d != null ? d : Environment.getExternalStorageDirectory();
    }

    // ---- names and paths ----

    /**
     * The music download folder as an absolute path.
     */
    public static String getDownloadPath(Context context) {
        return Environment.getExternalStoragePublicDirectory(
                StorageUtils.getMusicDownloadPath(context != null ? context : AppContextHolder.getContext())).getAbsolutePath();
    }

    /**
     * The last path segment: "/a/b/song.mp3" gives "song.mp3".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /**
     * The name without the characters a file name can't hold (\ / : * ? " < > |), trimmed.
     */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        return name.replaceAll("[\\\\/:*?\"<>|]", "").trim();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * An existing file.
     */
    public static boolean isSupportedPath(String path) {
        return isValidPath(path);
    }

    /**
     * An existing music or video file.
     */
    public static boolean isPlayablePath(String path) {
        return isValidPath(path) && Utility.getFileType(path) != Utility.FileType.OTHER;
    }

    /**
     * The path of a file:// URI, or the _data column of a content:// URI; null when none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return queryData(context, uri);
    }

    /**
     * Like getPathFromUri, read through the MediaStore column.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = queryData(context, uri);
        return path != null ? path : uri.getPath();
    }

    private static String queryData(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // ---- listing ----

    /**
     * The files directly in a folder, none when it is missing.
     */
    public static List<File> listFiles(String dirPath) {
        List<File> list = new ArrayList<>();
        if (dirPath == null) {
            return list;
        }
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static void collect(File dir, List<File> out, boolean media) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, out, media);
            } else if (!media || Utility.getFileType(f.getName()) != Utility.FileType.OTHER) {
                out.add(f);
            }
        }
    }

    private static List<File> listTree(String relativeDir, boolean media) {
        List<File> list = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(relativeDir), list, media);
        return list;
    }

    /**
     * Every music and video file under the music download folder, subfolders included.
     */
    public static List<File> getDownloadFiles(Context context) {
        return listTree(StorageUtils.getMusicDownloadPath(context), true);
    }

    public static List<File> listMediaFiles(Context context) {
        return getDownloadFiles(context);
    }

    /**
     * Every file under the movie download folder.
     */
    public static List<File> listMovieFiles(Context context) {
        return listTree(StorageUtils.getMyMoviesDownloadPath(context), false);
    }

    /**
     * One audio file known to the MediaStore.
     */
    public static class MediaInfo {
        private String title;
        private String artist;
        private String album;
        private String filePath;
        private String size;
        private long duration;

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getAlbum() {
            return album;
        }

        public String getFilePath() {
            return filePath;
        }

        /** The size as text, for example "3.2 MB". */
        public String getSize() {
            return size;
        }

        /** In milliseconds. */
        public long getDuration() {
            return duration;
        }
    }

    /**
     * The audio files of the MediaStore; an empty list when it can't be read.
     */
    public static ArrayList<MediaInfo> getMediaList(Context context) {
        ArrayList<MediaInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                info.title = cursor.getString(0);
                info.artist = cursor.getString(1);
                info.album = cursor.getString(2);
                info.filePath = cursor.getString(3);
                info.size = formatFileSize(context, cursor.getLong(4));
                info.duration = cursor.getLong(5);
                list.add(info);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    // ---- reading and writing ----

    /**
     * The file's text in UTF-8, or "" when it can't be read.
     */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            char[] buf = new char[4096];
            int n;
            while ((n = reader.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString();
    }

    /**
     * Writes the text to dir + name in UTF-8, making the folder first; false on failure.
     */
    public static boolean writeFile(String content, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, name)), StandardCharsets.UTF_8)) {
            writer.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Saves the bitmap as JPEG in the app's cache folder and returns its path, or "" on failure.
     */
    public static String saveBitmap(Context context, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(context.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Unpacks the zip into destDir; entries that would land outside destDir are skipped. With
     * deleteZip the zip is removed afterwards.
     */
    public static void unzip(String zipPath, String destDir, boolean deleteZip) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        String destCanonical = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zin.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
        if (deleteZip) {
            new File(zipPath).delete();
        }
    }

    // ---- deleting ----

    /**
     * Deletes the file or folder and everything in it; false if anything stayed.
     */
    public static boolean deleteRecursive(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean deleteRecursively(String path) {
        return deleteRecursive(path);
    }

    public static boolean deleteDirectory(String path) {
        return deleteRecursive(path);
    }

    public static boolean deleteDir(String path) {
        return deleteRecursive(path);
    }

    // ---- signing ----

    /**
     * Lower-case hex MD5 of the format filled with the values, followed by the key.
     */
    public static String buildSignedUrl(Context context, String format, String key, Object[] values) {
        String text = String.format(format, values) + key;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String signWithKey(Context context, String format, String key, Object[] values) {
        return buildSignedUrl(context, format, key, values);
    }
}
