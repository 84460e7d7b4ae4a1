package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2's DefaultHttpDataSource: its default timeouts. */
public class DefaultHttpDataSource implements DataSource {

    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8 * 1000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8 * 1000;

    private DefaultHttpDataSource() {
    }
}
