package com.music.yizuu.util;

import android.content.Context;

import com.music.yizuu.data.bean.wwbtech_PlayList;

import java.util.Date;
import java.util.List;

import app.billing.MusicApi;
import app.billing.MusicRepository;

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

    /**
     * Reads the stored play lists (which creates the default ones on a first run), keeps the
     * recently played and favourite lists where MusicApi adds to them, and returns them all.
     */
    public static List<wwbtech_PlayList> loadStored() {
        List<wwbtech_PlayList> stored = MusicRepository.getInstance().playLists().toBlocking().first();
        for (wwbtech_PlayList playList : stored) {
            if (RECENT_NAME.equals(playList.name)) {
                MusicApi.downloadPlayList = playList;
            } else if (FAVORITE_NAME.equals(playList.name)) {
                MusicApi.favoriteSongs = playList;
            }
        }
        return stored;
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
