package com.music.yizuu.util;

import android.content.Context;

import com.music.yizuu.data.bean.wwbtech_PlayList;

import java.util.Date;

/**
 * The two lists every database starts with: Favorite (favorite set) and Recently played, found
 * again by their names.
 */
public class DefaultPlaylists {

    public static final String FAVORITE_NAME = "_KEY_FAVORITE";
    public static final String RECENT_NAME = "_KEY_RECENTLY";

    private DefaultPlaylists() {
    }

    public static wwbtech_PlayList createFavoritePlayList(Context context) {
        wwbtech_PlayList playList = create(FAVORITE_NAME);
        playList.favorite = true;
        return playList;
    }

    public static wwbtech_PlayList createRecentPlayList(Context context) {
        return create(RECENT_NAME);
    }

    public static wwbtech_PlayList createFavoritePlaylist(Context context) {
        return createFavoritePlayList(context);
    }

    public static wwbtech_PlayList createRecentPlaylist(Context context) {
        return createRecentPlayList(context);
    }

    private static wwbtech_PlayList create(String name) {
        wwbtech_PlayList playList = new wwbtech_PlayList();
        playList.name = name;
        Date now = new Date();
        playList.createdAt = now;
        playList.updatedAt = now;
        return playList;
    }
}
