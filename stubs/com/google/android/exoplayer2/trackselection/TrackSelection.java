package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2's TrackSelection (a media renderer, not served by any registry). */
public interface TrackSelection {

    /** Makes track selections. */
    interface Factory {
    }
}
