package com.google.android.exoplayer2.upstream.cache;

/** Stand-in for ExoPlayer 2's CacheEvictor: decides what leaves the media cache. */
public interface CacheEvictor {
}
