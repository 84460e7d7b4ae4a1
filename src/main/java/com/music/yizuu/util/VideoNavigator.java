package com.music.yizuu.util;

import android.content.Context;

import java.io.Serializable;

/**
 * The navigator under the name the video screens use: the same methods as Navigator.
 */
public class VideoNavigator extends Navigator {

    public static void playPlaylist(Context context, Serializable playList, int type, int source, int mode, String from) {
        openPlayList(context, playList, type, source, mode, from);
    }
}
