package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2's TrackSelector (a media renderer, not served by any registry). */
public abstract class TrackSelector {
}
