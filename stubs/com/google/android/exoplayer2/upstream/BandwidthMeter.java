package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2's BandwidthMeter: the measured network bandwidth. */
public interface BandwidthMeter {
    long getBitrateEstimate();
}
