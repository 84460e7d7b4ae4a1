package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2's TrackSelectionArray: the selected tracks. */
public final class TrackSelectionArray {
}
