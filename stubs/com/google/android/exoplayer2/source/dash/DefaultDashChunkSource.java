package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in for ExoPlayer 2's DefaultDashChunkSource. */
public class DefaultDashChunkSource implements DashChunkSource {

    public static final class Factory implements DashChunkSource.Factory {
        /**
         * Ignored; ExoPlayer reads chunks through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
