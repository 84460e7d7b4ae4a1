package com.music.yizuu.util.core.entity;

/**
 * One downloadable stream of a video: its format (file suffix, for example "mp4"), quality
 * (resolution or bitrate) and direct URL.
 */
public class StreamEntry {
    public String videoId;
    public String title;
    public String format;
    public String quality;
    public String url;
    public boolean audio;

    /**
     * What the format list shows, for example "MP4 720p" or "M4A 128kbps".
     */
    public String getLabel() {
        String f = format == null ? "" : format.toUpperCase();
        return quality == null || quality.isEmpty() ? f : f + " " + quality;
    }
}
