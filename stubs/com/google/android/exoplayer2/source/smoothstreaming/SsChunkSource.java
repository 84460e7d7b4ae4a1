package com.google.android.exoplayer2.source.smoothstreaming;

/** Stand-in for ExoPlayer 2's SsChunkSource: loads the chunks of a SmoothStreaming stream. */
public interface SsChunkSource {

    /** Makes chunk sources. */
    interface Factory {
    }
}
