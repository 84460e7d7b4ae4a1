package com.google.android.exoplayer2.upstream.cache;

/** Stand-in for ExoPlayer 2's LeastRecentlyUsedCacheEvictor: a size bound for the media cache. */
public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {

    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
