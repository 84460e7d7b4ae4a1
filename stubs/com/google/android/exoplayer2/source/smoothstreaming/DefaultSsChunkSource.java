package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in for ExoPlayer 2's DefaultSsChunkSource. */
public class DefaultSsChunkSource implements SsChunkSource {

    public static final class Factory implements SsChunkSource.Factory {
        /**
         * Ignored; ExoPlayer reads chunks through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
