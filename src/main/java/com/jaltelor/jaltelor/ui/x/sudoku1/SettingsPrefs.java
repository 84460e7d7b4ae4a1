/*
 * Reads the hints and music switches from the default shared preferences. Each getter returns true
 * when its key was never stored.
 */
package com.jaltelor.jaltelor.ui.x.sudoku1;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsPrefs {

    private static final String HINTS_KEY = "hints";
    private static final boolean HINTS_DEFAULT = true;

    private static final String MUSIC_KEY = "music";
    private static final boolean MUSIC_DEFAULT = true;

    public static boolean isHintsEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(HINTS_KEY, HINTS_DEFAULT);
    }


    /**
     * MusicPlayer.play checks this before creating a player, so false leaves playback stopped.
     */
    public static boolean isMusicEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUSIC_KEY, MUSIC_DEFAULT);
    }
}
