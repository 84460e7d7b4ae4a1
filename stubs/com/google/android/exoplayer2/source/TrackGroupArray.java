package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2's TrackGroupArray: the tracks of the played media. */
public final class TrackGroupArray {
}
