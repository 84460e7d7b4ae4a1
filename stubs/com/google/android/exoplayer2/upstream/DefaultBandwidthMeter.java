package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2's DefaultBandwidthMeter: nothing is loaded, so nothing is measured. */
public class DefaultBandwidthMeter implements BandwidthMeter {

    @Override
    public long getBitrateEstimate() {
        return 0;
    }
}
