package org.schabi.newpipe.extractor;

/**
 * Stand-in for the NewPipe extractor's MediaFormat: the container formats of streams, with their
 * ids, file suffixes and mime types.
 */
public enum MediaFormat {
    MPEG_4(0x0, "MPEG-4", "mp4", "video/mp4"),
    v3GPP(0x10, "3GPP", "3gp", "video/3gpp"),
    WEBM(0x20, "WebM", "webm", "video/webm"),
    M4A(0x100, "m4a", "m4a", "audio/mp4"),
    WEBMA(0x200, "WebM", "webm", "audio/webm"),
    MP3(0x300, "MP3", "mp3", "audio/mpeg"),
    OPUS(0x400, "opus", "opus", "audio/opus");

    public final int id;
    public final String name;
    public final String suffix;
    public final String mimeType;

    MediaFormat(int id, String name, String suffix, String mimeType) {
        this.id = id;
        this.name = name;
        this.suffix = suffix;
        this.mimeType = mimeType;
    }

    public static MediaFormat getFormatById(int id) {
        for (MediaFormat format : values()) {
            if (format.id == id) {
                return format;
            }
        }
        return null;
    }

    /** The file suffix of the format with this id, or null. */
    public static String getSuffixById(int id) {
        MediaFormat format = getFormatById(id);
        return format == null ? null : format.suffix;
    }

    public static String getNameById(int id) {
        MediaFormat format = getFormatById(id);
        return format == null ? "" : format.name;
    }

    public static String getMimeById(int id) {
        MediaFormat format = getFormatById(id);
        return format == null ? null : format.mimeType;
    }

    /** The format whose mime type starts with mimeType's type/subtype part, or null. */
    public static MediaFormat getFromMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String bare = mimeType.split(";")[0].trim();
        for (MediaFormat format : values()) {
            if (format.mimeType.equals(bare)) {
                return format;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getMimeType() {
        return mimeType;
    }
}
