/*
 * Every method is a static pass-through: it hands its arguments, unchanged and in the same order,
 * to a static method inherited from Navigator, so which screen opens and what it receives are
 * decided there. Several names share one target, so changing that target moves every alias at
 * once: two go to openArtist, five to openTvDetail and three to openSimpleDetail. Nothing here
 * keeps state or checks its input; null or empty values reach Navigator as given.
 */
package com.jaltelor.jaltelor.util;

import android.content.Context;

import com.music.yizuu.util.Navigator;

import java.io.Serializable;
import java.util.List;

/**
 * The navigator under the name the jaltelor screens use: Navigator, with the names only these
 * callers use mapped onto the same screens.
 */
public class MovieNavigator extends Navigator {

    /** A star's page. */
    public static void openStar(Context context, String artistId, String name, String cover) {
        // Same target and same four arguments as openDetail below.
        openArtist(context, artistId, name, cover);
    }

    /** A star's page, from a star row. */
    public static void openDetail(Context context, String artistId, String name, String cover) {
        openArtist(context, artistId, name, cover);
    }

    public static void openMovieList(Context context, String id, String title, int type, int source, String artist, String listId) {
        // The only alias of openMovieDetail; type, source, artist and listId pass through with no
        // range check here.
        openMovieDetail(context, id, title, type, source, artist, listId);
    }

    public static void openDetailByType(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        // First of five aliases of openTvDetail with identical ten-argument lists; keep their
        // parameter order matched to it, since swapping two String arguments would still compile.
        openTvDetail(context, id, name, body, source, videoFrom, title, type, artist, listId);
    }

    public static void openDetailWithExtras(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        openTvDetail(context, id, name, body, source, videoFrom, title, type, artist, listId);
    }

    public static void openMovieWithSource(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        openTvDetail(context, id, name, body, source, videoFrom, title, type, artist, listId);
    }

    public static void openExternalMovie(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        openTvDetail(context, id, name, body, source, videoFrom, title, type, artist, listId);
    }

    public static void openTvShow(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        openTvDetail(context, id, name, body, source, videoFrom, title, type, artist, listId);
    }

    public static void openEpisode(Context context, String tvTitle, String title, String cover, String link, String tvId, String episodeId, String seasonId, int source, List<?> episodes, String ttSource) {
        // episodes is a wildcard list, so a list of any element type is accepted here and handed
        // on as is.
        openEpisodePlayer(context, tvTitle, title, cover, link, tvId, episodeId, seasonId, source, episodes, ttSource);
    }

    /** A topic's movie list. */
    public static void openTopic(Context context, String id, String title) {
        openSimpleDetail(context, id, title);
    }

    public static void openList(Context context, String id, String title) {
        openSimpleDetail(context, id, title);
    }

    public static void openDetailPage(Context context, String id, String title) {
        openSimpleDetail(context, id, title);
    }

    public static void openDownloadDetail(Context context, String movieId, String title) {
        // Goes to openTrailer with movieId and title as given.
        openTrailer(context, movieId, title);
    }

    public static void openDownloadPage(Context context) {
        openDownloads(context);
    }

    public static void openSection(Context context, int page) {
        openPage(context, page);
    }

    public static void openTag(Context context, int source, String word) {
        openTagSearch(context, source, word);
    }

    public static void openTvPlayer(Context context, String url, String title, String movieId) {
        playOnTv(context, url, title, movieId);
    }

    public static void play(Context context, Serializable playList, int type, int source, int mode, String from) {
        // playList only has to be Serializable; mode and from pass through untouched to
        // openPlayList.
        openPlayList(context, playList, type, source, mode, from);
    }
}
