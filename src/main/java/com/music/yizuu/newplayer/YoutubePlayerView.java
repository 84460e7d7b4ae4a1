package com.music.yizuu.newplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the embedded YouTube player view, a renderer whose player page and video host
 * can't be had here. It is a web view that loads and draws nothing: it keeps the player's state
 * (the video, its playback state and position) and tells the screen about it the way the player
 * does, with the YouTube player's state codes: -1 unstarted, 0 ended, 1 playing, 2 paused,
 * 3 buffering, 5 cued. Nothing arrives to play, so a started video stays buffering.
 */
public class YoutubePlayerView extends WebView {

    public static final int UNSTARTED = -1;
    public static final int PAUSED = 2;
    public static final int BUFFERING = 3;
    public static final int CUED = 5;

    /** Receives a value the player reports: a time or a length in seconds, or a fraction. */
    public interface ValueListener {
        void onReceive(float value);
    }

    private ValueListener currentTimeListener;
    private ValueListener durationListener;
    private ValueListener loadedFractionListener;
    private Runnable onPlayerReady;
    private Runnable onPlaybackStateChange;
    private boolean ready;
    private int playbackState = UNSTARTED;
    private String videoId;
    private float currentTime;

    public YoutubePlayerView(Context context) {
        super(context);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The player is ready at once; the ready runnable runs on the next pass of the main thread. */
    public void initPlayer() {
        ready = true;
        post(() -> {
            if (onPlayerReady != null) {
                onPlayerReady.run();
            }
        });
    }

    public void setOnPlayerReadyRunnable(Runnable onPlayerReady) {
        this.onPlayerReady = onPlayerReady;
    }

    public void setOnPlaybackStateChange(Runnable onPlaybackStateChange) {
        this.onPlaybackStateChange = onPlaybackStateChange;
    }

    public void setCurrentTimeListener(ValueListener listener) {
        currentTimeListener = listener;
    }

    public void setDurationListener(ValueListener listener) {
        durationListener = listener;
    }

    public void setVideoLoadedFractionListener(ValueListener listener) {
        loadedFractionListener = listener;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** Cues the video from its start and starts it: nothing loads, so it buffers. */
    public void loadVideoById(String videoId) {
        if (!ready) {
            return;
        }
        this.videoId = videoId;
        currentTime = 0;
        report(currentTimeListener, 0);
        report(loadedFractionListener, 0);
        setState(CUED);
        playVideo();
    }

    public void playVideo() {
        if (videoId != null && (playbackState == CUED || playbackState == PAUSED)) {
            setState(BUFFERING);
        }
    }

    public void pauseVideo() {
        if (playbackState == BUFFERING) {
            setState(PAUSED);
        }
    }

    public void seekTo(float seconds, boolean allowSeekAhead) {
        if (videoId != null) {
            currentTime = Math.max(0, seconds);
            report(currentTimeListener, currentTime);
        }
    }

    /** The host screen went to the background or came back: the page has nothing to pause. */
    public void onHostPause() {
    }

    public void onHostResume() {
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            if (onPlaybackStateChange != null) {
                onPlaybackStateChange.run();
            }
        }
    }

    private static void report(ValueListener listener, float value) {
        if (listener != null) {
            listener.onReceive(value);
        }
    }
}
