package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's Timeline: the structure of the played media. */
public abstract class Timeline {
}
