package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Part of the ExoPlayer 2 stand-in: a media source that only holds its uri. */
public class UriMediaSource implements MediaSource {

    private final Uri uri;

    protected UriMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
