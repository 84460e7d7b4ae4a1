package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's BasePlayer: the common base of players. */
public abstract class BasePlayer implements Player {

    @Override
    public final void seekToDefaultPosition() {
        seekTo(0);
    }
}
