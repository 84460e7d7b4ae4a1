package com.google.android.exoplayer2.source.dash;

/** Stand-in for ExoPlayer 2's DashChunkSource: loads the chunks of a DASH stream. */
public interface DashChunkSource {

    /** Makes chunk sources. */
    interface Factory {
    }
}
