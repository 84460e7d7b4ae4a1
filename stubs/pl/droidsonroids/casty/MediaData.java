package pl.droidsonroids.casty;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for casty's MediaData (Chromecast, a device): what to play on the cast device. */
public class MediaData {

    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    public static final int MEDIA_TYPE_GENERIC = 0;
    public static final int MEDIA_TYPE_MOVIE = 1;

    final String url;
    int streamType = STREAM_TYPE_NONE;
    String contentType;
    int mediaType = MEDIA_TYPE_GENERIC;
    String title;
    final List<String> imageUrls = new ArrayList<>();

    private MediaData(String url) {
        this.url = url;
    }

    public static class Builder {
        private final MediaData data;

        public Builder(String url) {
            data = new MediaData(url);
        }

        public Builder setStreamType(int streamType) {
            data.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            data.contentType = contentType;
            return this;
        }

        public Builder setMediaType(int mediaType) {
            data.mediaType = mediaType;
            return this;
        }

        public Builder setTitle(String title) {
            data.title = title;
            return this;
        }

        public Builder addPhotoUrl(String url) {
            data.imageUrls.add(url);
            return this;
        }

        public MediaData build() {
            return data;
        }
    }
}
