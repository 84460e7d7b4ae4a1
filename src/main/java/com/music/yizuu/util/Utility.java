package com.music.yizuu.util;

import java.util.Locale;

/**
 * Tells music from video files by their extension.
 */
public class Utility {

    public enum FileType {
        MUSIC, VIDEO, OTHER
    }

    private static final String[] MUSIC_EXTENSIONS = {"mp3", "m4a", "aac", "wav", "ogg", "flac", "wma", "amr", "opus"};
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "mkv", "webm", "avi", "mov", "flv", "ts", "m4v", "wmv"};

    private Utility() {
    }

    /**
     * The type of a file name or path by its extension, case-insensitive: "a.MP3" is MUSIC,
     * "b.mp4" VIDEO, anything else (or null) OTHER.
     */
    public static FileType getFileType(String name) {
        if (name == null) {
            return FileType.OTHER;
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return FileType.OTHER;
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.US);
        for (String e : MUSIC_EXTENSIONS) {
            if (e.equals(ext)) {
                return FileType.MUSIC;
            }
        }
        for (String e : VIDEO_EXTENSIONS) {
            if (e.equals(ext)) {
                return FileType.VIDEO;
            }
        }
        return FileType.OTHER;
    }
}
