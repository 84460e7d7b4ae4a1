package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2's DataSource (a media renderer, not served by any registry). */
public interface DataSource {

    /** Makes data sources. */
    interface Factory {
    }
}
