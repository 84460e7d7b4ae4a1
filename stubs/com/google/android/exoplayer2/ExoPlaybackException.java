package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's ExoPlaybackException: a playback failure. */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
