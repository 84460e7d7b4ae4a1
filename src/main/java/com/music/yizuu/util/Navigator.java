package com.music.yizuu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's screens. Each method builds the intent that its screen reads (the same extras as
 * the screen's own start method) and starts it. Screens are named by class name, so a caller
 * compiles without the screen it opens; a screen that is not built yet opens once it is added and
 * registered in the manifest.
 * <p>
 * The many names are kept as the callers use them. They fall into a few screens:
 * <ul>
 * <li>movie detail, 7 arguments: (id, title, type, source, artist, list id);</li>
 * <li>TV show detail, 10 arguments: (id, name, body, source, video source, title, type, artist,
 * list id); video source 1 opens the series player instead;</li>
 * <li>trailers of one movie, 3 arguments: (id, title);</li>
 * <li>the music player, with a playlist or a playlist's id.</li>
 * </ul>
 */
public class Navigator {

    private static final String ACTIVITY = "com.music.yizuu.ui.activity.";
    private static final String MVC = "com.music.yizuu.mvc.activity.";

    static final String MAIN = ACTIVITY + "wwtech_MainActivity";
    static final String MOVIE_DETAIL = ACTIVITY + "wwtech_MoviePlayerActivity";
    static final String TV_DETAIL = ACTIVITY + "wwtech_MovieTVSeriesPlayerActivity2";
    static final String TV_FULL_SCREEN = ACTIVITY + "wwtech_MovieTVSeriesPlayerFullScreenActivity";
    static final String TV_PLAYER = ACTIVITY + "wwtech_MovieTVSeriesPlayerActivity";
    static final String TRAILER = ACTIVITY + "wwtech_MovieTrailerPlayerActivity";
    static final String MOVIE_LIST = ACTIVITY + "wwtech_MovieTVTopicListActivity3";
    static final String ARTIST = ACTIVITY + "wwtech_MovieArtistActivity";
    static final String HISTORY = ACTIVITY + "wwtech_MovieMixTVHistoryDetailActivity";
    static final String RECENT = ACTIVITY + "wwtech_PlayListRecentlyActivity2";
    static final String MESSAGES = ACTIVITY + "wwtech_MessageActivity2";
    static final String SIMPLE_PAGE = ACTIVITY + "wwtech_SimplePageActivity";
    static final String WEB_PAGE = ACTIVITY + "wwtech_WebViewActivity";
    static final String MOVIE_SEARCH = ACTIVITY + "wwtech_MovieScreenSearchActivity";
    static final String SEARCH = ACTIVITY + "wwtech_SearchMainActivity";
    static final String MOVIE_SCREEN = ACTIVITY + "wwtech_MovieOrTvScreenActivity";
    static final String MY_MOVIES = ACTIVITY + "wwtech_MoviesMyActivity";
    static final String REMOVE_AD = ACTIVITY + "wwtech_RemoveADActivity";
    static final String GENRES_MOODS = ACTIVITY + "wwtech_GenresMoodsActivity";
    static final String LOCAL_PLAYER = ACTIVITY + "BackgroundPlayerFullScreenActivity";
    static final String VIDEO = ACTIVITY + "wwtech_YtbVideoActivity";
    static final String DLNA = ACTIVITY + "wwtech_TVDLANActivity";
    static final String LOGIN = MVC + "wwtech_LoginActivity";
    static final String SIGN_UP = MVC + "wwtech_SignUpActivity";
    /**
     * The music player, the service the code names as the player (BaseMainActivity,
     * app.billing.MusicApi). It takes the playlist under "PLAYLIST" and the play type under "TYPE",
     * the extras its notification hands back to the main screen.
     */
    static final String MUSIC_PLAYER = "com.shapps.mintubeapp.PlayerService";

    /** Page values of wwtech_SimpleBackPage that the methods here open. */
    private static final int PAGE_SETTING = 1;
    private static final int PAGE_POLICY = 4;
    private static final int PAGE_TAG = 6;

    static void start(Context context, String screen, Bundle extras) {
        Intent intent = new Intent().setClassName(context, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- movie detail ----

    private static void movieDetail(Context context, String id, String title, int type, int source, String artist, String listId) {
        Bundle b = new Bundle();
        b.putString("movie_id", id);
        b.putInt("Source", source);
        b.putString("title", title);
        b.putInt("movie_type", type);
        b.putString("artist", artist);
        b.putString("movielist_id", listId);
        start(context, MOVIE_DETAIL, b);
    }

    public static void openMovieDetail(Context context, String id, String title, int type, int source, String artist, String listId) {
        movieDetail(context, id, title, type, source, artist, listId);
    }

    public static void openDetail(Context context, String id, String title, int type, int source, String artist, String listId) {
        movieDetail(context, id, title, type, source, artist, listId);
    }

    public static void openMoviePage(Context context, String id, String title, int type, int source, String artist, String listId) {
        movieDetail(context, id, title, type, source, artist, listId);
    }

    public static void openMovie(Context context, String id, String title, int type, int source, String artist, String listId) {
        movieDetail(context, id, title, type, source, artist, listId);
    }

    /** A movie from the saved trailers: opened with its title, type 1 and no source. */
    public static void openMovie(Context context, String id, String title, String cover) {
        movieDetail(context, id, title, 1, 0, "", "");
    }

    public static void openDetailPage(Context context, String id, String title, int type, int source, String artist, String listId) {
        movieDetail(context, id, title, type, source, artist, listId);
    }

    public static void openListDetail(Context context, String id, String title, int type, int source, String artist, String listId) {
        movieDetail(context, id, title, type, source, artist, listId);
    }

    public static void startPlayer(Context context, String id, String title, int type, int source, String artist, String listId) {
        movieDetail(context, id, title, type, source, artist, listId);
    }

    /** From a push message; the last argument is not read by the detail screen. */
    public static void openMovieType(Context context, String id, String title, int type, int source, String artist, String listId, boolean fromPush) {
        movieDetail(context, id, title, type, source, artist, listId);
    }

    // ---- TV show detail ----

    /**
     * videoFrom tells where the show comes from, as the lists (m_type) and the history and
     * favourites (videofrom) give it: 1 opens the series player, which plays the show's episodes
     * from /tt_detail_v1/; the others the detail with its seasons.
     */
    private static void tvDetail(Context context, String id, int source, int videoFrom, String title, int type, String artist, String listId) {
        if (videoFrom == 1) {
            Bundle b = new Bundle();
            b.putString("movie_id", id);
            b.putInt("Source", source);
            start(context, TV_PLAYER, b);
            return;
        }
        Bundle b = new Bundle();
        b.putString("movie_id", id);
        b.putInt("Source", source);
        b.putString("title", title);
        b.putInt("movie_type", type);
        b.putString("movielist_id", listId);
        b.putString("artist", artist);
        start(context, TV_DETAIL, b);
    }

    public static void openTvDetail(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openSeriesDetail(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openSeries(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openTvPage(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openTvShow(Context context, String id, String page, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openPlayer(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openPlayDetail(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openVideoDetail(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openSourceDetail(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openMediaDetail(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openDetail(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openMovieDetail(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    public static void openListPage(Context context, String id, String name, String body, int source, int videoFrom, String title, int type, String artist, String listId) {
        tvDetail(context, id, source, videoFrom, title, type, artist, listId);
    }

    // ---- episode player ----

    public static void openTvSeriesFullScreenPlayer(Context context, String tvTitle, String title, String cover, String link, String tvId, String episodeId, String seasonId, int source, List<?> episodes, boolean autoPlayFirst, int progress, String ttSource) {
        Bundle b = new Bundle();
        b.putString("TVtitle", tvTitle);
        b.putString("title", title);
        b.putString("cover", cover);
        b.putString("link", link);
        b.putString("tv_id", tvId);
        b.putString("watch_id", episodeId);
        b.putString("season_id", seasonId);
        b.putInt("Source", source);
        if (episodes != null) {
            b.putSerializable("beanlist", new ArrayList<>(episodes));
        }
        b.putBoolean("isFirstShowVideo", autoPlayFirst);
        b.putInt("currentProgress", progress);
        b.putString("ttsource", ttSource);
        start(context, TV_FULL_SCREEN, b);
    }

    /** Plays the chosen episode from its start. */
    public static void openEpisodePlayer(Context context, String tvTitle, String title, String cover, String link, String tvId, String episodeId, String seasonId, int source, List<?> episodes, String ttSource) {
        openTvSeriesFullScreenPlayer(context, tvTitle, title, cover, link, tvId, episodeId, seasonId, source, episodes, true, 0, ttSource);
    }

    /** Plays a downloaded episode from its start. */
    public static void openMoviePlayer(Context context, String tvTitle, String title, String cover, String link, String tvId, String episodeId, String seasonId, int source, List<?> episodes, String ttSource) {
        openTvSeriesFullScreenPlayer(context, tvTitle, title, cover, link, tvId, episodeId, seasonId, source, episodes, true, 0, ttSource);
    }

    // ---- trailers, lists, artists ----

    private static void trailers(Context context, String movieId) {
        Bundle b = new Bundle();
        b.putInt("position", 0);
        // "1" is the trending list; any other type loads the trailers of mID.
        b.putString("playType", "2");
        b.putString("mID", movieId);
        start(context, TRAILER, b);
    }

    public static void openTrailerPage(Context context, String movieId, String title) {
        trailers(context, movieId);
    }

    public static void openDescription(Context context, String movieId, String title) {
        trailers(context, movieId);
    }

    public static void openMovieTrailer(Context context, String movieId, String title) {
        trailers(context, movieId);
    }

    public static void openTrailer(Context context, String movieId, String title) {
        trailers(context, movieId);
    }

    /** The movie list page (wwtech_MovieTVListActivity's extras). */
    static void movieList(Context context, String listId, String title, String videoType, String itemType, String source, String tabName) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("movieListID", listId);
        b.putString("videoType", videoType);
        b.putString("itemType", itemType);
        b.putString("source", source);
        b.putString("tabName", tabName);
        start(context, MOVIE_LIST, b);
    }

    /** A topic found by search: its movie list. */
    public static void openDetail(Context context, String id, String title) {
        movieList(context, id, title, "mtype", "1", "4", "");
    }

    public static void openSimpleDetail(Context context, String id, String title) {
        movieList(context, id, title, "mtype", "1", "4", "");
    }

    public static void openCollectionPage(Context context, String id, String name, String cover) {
        movieList(context, id, name, "mtype", "1", "1", "");
    }

    public static void openArtist(Context context, String artistId, String name, String cover) {
        Bundle b = new Bundle();
        b.putString("start_name", name);
        b.putString("artisttId", artistId);
        b.putString("cover", cover);
        start(context, ARTIST, b);
    }

    public static void openArtistPage(Context context, String artistId, String name, String cover) {
        openArtist(context, artistId, name, cover);
    }

    // ---- history, messages, account, pages ----

    public static void openHistory(Context context, int source, int index) {
        Bundle b = new Bundle();
        b.putInt("Source", source);
        start(context, HISTORY, b);
    }

    public static void openHistoryPage(Context context, int source, int index) {
        openHistory(context, source, index);
    }

    public static void openRecent(Context context) {
        start(context, RECENT, null);
    }

    public static void openMessageBox(Context context) {
        start(context, MESSAGES, null);
    }

    public static void openSettings(Context context) {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_PAGE", PAGE_SETTING);
        start(context, SIMPLE_PAGE, b);
    }

    /** The privacy policy page (the web page screen opens it when no url is given). */
    public static void openPolicy(Context context) {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_PAGE", PAGE_POLICY);
        start(context, SIMPLE_PAGE, b);
    }

    public static void openLogin(Context context, String source) {
        Bundle b = new Bundle();
        b.putString("source", source);
        start(context, LOGIN, b);
    }

    public static void openAccountPage(Context context, String source) {
        openLogin(context, source);
    }

    public static void openSignUp(Context context, String source) {
        Bundle b = new Bundle();
        b.putString("source", source);
        start(context, SIGN_UP, b);
    }

    /** From the sign-up screens: back to log in with the same origin. */
    public static void openPage(Context context, String source) {
        openLogin(context, source);
    }

    /** Page 3 is the coins and remove-ads page; the others are the movie/TV filter pages. */
    public static void openPage(Context context, int page) {
        if (page == 3) {
            start(context, REMOVE_AD, null);
            return;
        }
        Bundle b = new Bundle();
        b.putInt("pageType", page);
        start(context, MOVIE_SCREEN, b);
    }

    public static void openFavorites(Context context) {
        start(context, MY_MOVIES, null);
    }

    public static void openDownloads(Context context) {
        start(context, MY_MOVIES, null);
    }

    /** The playlists of a tag, on the tag page (the tag's name as its title). */
    public static void openTagPage(Context context, String tag, String tagId) {
        Bundle args = new Bundle();
        args.putString("KEY_TAGID", tagId);
        args.putString("BUNDLE_KEY_TITLE", tag);
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_PAGE", PAGE_TAG);
        b.putBundle("BUNDLE_KEY_ARGS", args);
        start(context, SIMPLE_PAGE, b);
    }

    public static void openTagDetail(Context context, String tag, String tagId) {
        openTagPage(context, tag, tagId);
    }

    public static void openGenresMood(Context context) {
        start(context, GENRES_MOODS, null);
    }

    // ---- main screen and search ----

    public static void openMainPage(Context context) {
        start(context, MAIN, null);
    }

    /** Back to the running main screen, closing the screens above it. */
    public static void backToMain(Activity activity) {
        Intent intent = new Intent().setClassName(activity, MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /** From a notification: the movie tab of the main screen. */
    public static void openMovieHome(Context context, int comeFrom) {
        Bundle b = new Bundle();
        b.putInt("MAIN_COME_FROM", comeFrom);
        b.putInt("GO_MAIN_INDEX", 0);
        start(context, MAIN, b);
    }

    /** From a notification: the main screen's first tab as well (the app has no music tab). */
    public static void openMusicHome(Context context, int comeFrom) {
        openMovieHome(context, comeFrom);
    }

    public static void openMovieSearch(Context context, int source) {
        Bundle b = new Bundle();
        b.putInt("type", 0);
        b.putInt("Source", source);
        start(context, MOVIE_SEARCH, b);
    }

    public static void openSearch(Context context, int source) {
        openMovieSearch(context, source);
    }

    /** The search screen with the word to search; the key is wwtech_SearchMainActivity.searchTextKey. */
    public static void openTagSearch(Context context, int source, String word) {
        Bundle b = new Bundle();
        b.putString("DEFAULT_SEARCH_TEXT", word);
        b.putInt("source", source);
        start(context, SEARCH, b);
    }

    /** From the notification's quick-search button. */
    public static void openQuickSearch(Context context) {
        Bundle b = new Bundle();
        b.putInt("source", 6);
        start(context, SEARCH, b);
    }

    // ---- playback ----

    /** A local file in the full-screen player. */
    public static void playLocal(Context context, String path, int type, long id, int position, int source, int mode, List<?> songs) {
        Bundle b = new Bundle();
        b.putString("filePath", path);
        b.putString("title", TextUtils.isEmpty(path) ? "" : new File(path).getName());
        start(context, LOCAL_PLAYER, b);
    }

    public static void playOnTv(Context context, String url, String title, String movieId) {
        Bundle b = new Bundle();
        b.putString("playUrl", url);
        b.putString("movieId", movieId);
        b.putString("movieName", title);
        start(context, DLNA, b);
    }

    /** One YouTube video; the item is the screen's EXTRA_VIDEO_BEAN. */
    public static void openVideo(Context context, Serializable item) {
        Bundle b = new Bundle();
        b.putSerializable("YTB_VIDEO_BEAN", item);
        start(context, VIDEO, b);
    }

    private static void musicPlayer(Context context, Serializable playList, int type, int source) {
        Intent intent = new Intent().setClassName(context, MUSIC_PLAYER);
        if (playList != null) {
            intent.putExtra("PLAYLIST", playList);
        }
        intent.putExtra("TYPE", type);
        intent.putExtra("Source", source);
        context.startService(intent);
    }

    /**
     * A playlist known by its id: the player plays it. The app has no separate playlist page, so
     * opening one plays it.
     */
    private static void playlistById(Context context, String name, String id, int type, String cover, int source) {
        Intent intent = new Intent().setClassName(context, MUSIC_PLAYER);
        intent.putExtra("PLAYLIST_ID", id);
        intent.putExtra("PLAYLIST_NAME", name);
        intent.putExtra("PLAYLIST_COVER", cover);
        intent.putExtra("TYPE", type);
        intent.putExtra("Source", source);
        context.startService(intent);
    }

    public static void openPlaylist(Context context, String name, String id, int type, String cover, int source) {
        playlistById(context, name, id, type, cover, source);
    }

    public static void openPlaylist(Context context, String name, String id, int type, int source) {
        playlistById(context, name, id, type, null, source);
    }

    public static void openPlaylistDetail(Context context, String name, String id, int type, String cover, int source) {
        playlistById(context, name, id, type, cover, source);
    }

    /** A recommended playlist, from the player's recommendations. */
    public static void openDetail(Context context, String name, String id, int type, String cover, int source) {
        playlistById(context, name, id, type, cover, source);
    }

    public static void openPlayList(Context context, Serializable playList, int type, int position, boolean shuffle, int source, int mode, String from) {
        musicPlayer(context, playList, type, source);
    }

    public static void openPlayList(Context context, Serializable playList, int type, int source, int mode, String from) {
        musicPlayer(context, playList, type, source);
    }

    public static void playPlayList(Context context, Serializable playList, int type, int position, boolean shuffle, int source, int mode, String from) {
        musicPlayer(context, playList, type, source);
    }

    public static void openPlayer(Context context, Serializable playList, int type, int source, int mode, String from) {
        musicPlayer(context, playList, type, source);
    }

    public static void startPlay(Context context, Serializable playList, int type, int source, int mode, String from) {
        musicPlayer(context, playList, type, source);
    }

    public static void playSongList(Context context, Serializable playList, int type) {
        musicPlayer(context, playList, type, 0);
    }

    /** The player with what it is playing. */
    public static void openPlaying(Context context, int source, int mode) {
        musicPlayer(context, null, 0, source);
    }

    public static void open(Context context, int source, int mode) {
        openPlaying(context, source, mode);
    }
}
