package com.jaltelor.jaltelor.ui.x.sudoku1;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * A static music player class. Simply call {@code play} and {@code stop}; the player is created
 * and released for you.
 */
public class MusicPlayer {
    private static MediaPlayer player;

    /**
     * Starts looping playback of music given a resource ID, if music is enabled.
     */
    public static void play(Context context, int resource) {
        // Releases any current player first, so repeated play calls replace the track instead of
        // stacking a second player.
        stop(context);

        if (SettingsPrefs.isMusicEnabled(context)) {
            player = MediaPlayer.create(context, resource);
            player.setLooping(true);
            player.start();
        }
    }

    /**
     * Stops all playback.
     */
    public static void stop(Context context) {
        if (player != null) {
            player.stop();
            player.release();
            // Cleared after release, so a later stop call is a no-op instead of touching a
            // released player.
            player = null;
        }
    }
}
