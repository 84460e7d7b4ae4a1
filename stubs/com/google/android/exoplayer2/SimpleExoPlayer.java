package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (a media renderer, not served by any registry). It
 * keeps the player's state and tells listeners of it, but decodes and shows nothing. Once
 * prepared it is buffering while a loader thread opens the source: a local file must be there,
 * and an http(s) host must answer the request (with any status). Then it is ready, with an
 * unknown duration; else it goes idle and reports the error to onPlayerError.
 */
public class SimpleExoPlayer extends BasePlayer {

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    /** Calls back on the thread that made the player, as ExoPlayer does. */
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    /** Counts prepare, stop and release calls, so that a loader's late result is dropped. */
    private int loads;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private MediaSource mediaSource;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        setState(STATE_BUFFERING);
        final int load = ++loads;
        final Uri uri = mediaSource.getUri();
        Thread loader = new Thread(() -> {
            IOException failure = null;
            try {
                open(uri);
            } catch (IOException e) {
                failure = e;
            }
            final IOException error = failure;
            handler.post(() -> loaded(load, error));
        }, "exoplayer-loader");
        loader.setDaemon(true);
        loader.start();
    }

    /** Opens the media at uri and closes it again; throws when it can't be had. */
    private static void open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            if (!new File(uri.getPath()).canRead()) {
                throw new FileNotFoundException(uri.getPath());
            }
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS);
        connection.setReadTimeout(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS);
        try {
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private void loaded(int load, IOException error) {
        if (load != loads) {
            return;
        }
        if (error == null) {
            setState(STATE_READY);
            return;
        }
        setState(STATE_IDLE);
        ExoPlaybackException exception = new ExoPlaybackException("Source error: " + error, error);
        for (EventListener l : listeners) {
            l.onPlayerError(exception);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        for (EventListener l : listeners) {
            l.onSeekProcessed();
        }
    }

    @Override
    public void setPlaybackParameters(@Nullable PlaybackParameters parameters) {
        playbackParameters = parameters == null ? PlaybackParameters.DEFAULT : parameters;
        for (EventListener l : listeners) {
            l.onPlaybackParametersChanged(playbackParameters);
        }
    }

    @Override
    public void stop() {
        loads++;
        mediaSource = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        loads++;
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getContentPosition() {
        return positionMs;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }
}
