/*
 * Turns app events into flat String maps and sends each one through MusicApi.sendDataPoint. Most
 * report methods first call buildCommonParams for a fresh HashMap of device, version, account and
 * preference fields, then put a "pointname" and their own keys, and finally call sendPoint. A
 * later put replaces an earlier one, so an event key such as "fcm_id" or "musiccountry" overrides
 * the common value. The lazily cached StorageManager is the only static state. Send outcomes are
 * only logged, some methods have empty bodies, reportLineInfo uses a separate MusicApi call, and a
 * nested AsyncTask can write "idfa" into a given map off the main thread.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_LineInfoBeans;
import com.music.yizuu.data.event.TimedCallback;

import app.billing.MusicApi;
import com.music.yizuu.data.bean.wwbtech_SongList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsReporter {
    /**
     * Null until hasExternalSdcard first runs, then reused for the rest of the process. The
     * Context passed on later calls is therefore not used for this lookup again.
     */
    private static StorageManager storageManager;

    /**
     * Puts the six String arguments unchanged. A null argument becomes a null value in the
     * HashMap, which accepts nulls, rather than the text "null". How nulls are encoded on the wire
     * is left to MusicApi.
     */
    public static void reportExploreChartClick(String mId, String mType, String mName, String kid, String chartName, String chartId) {
        // Builds the common fields from the application context of App's singleton. Each report
        // call repeats this work, including its preference reads and the storage volume query.
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        // EXPLORE_CLICK is also the point name of reportExploreWordClick and
        // reportExploreItemClick. Only the extra keys ("chart_name", "chart_id" here, "word"
        // there) tell these variants apart in the map.
        params.put("pointname", PointNames.EXPLORE_CLICK);
        params.put("kid", kid);
        params.put("m_id", mId);
        params.put("m_type", mType);
        params.put("m_name", mName);
        params.put("chart_name", chartName);
        params.put("chart_id", chartId);
        // sendPoint comes last so that the map is complete when it is handed over.
        sendPoint(params);
    }

    /**
     * The arguments are stored under keys with other spellings: movielistId goes to "movielist_id"
     * and mtabName to "mtab_name". No value is converted, so null Strings stay null.
     */
    public static void reportMovieListShow(String listType, String source, String movielistId, String mtabName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_LIST_SHOW);
        params.put("movielist_id", movielistId);
        params.put("source", source);
        params.put("mtab_name", mtabName);
        params.put("list_type", listType);
        sendPoint(params);
    }

    /**
     * id and name go under "yg_id" and "yg_name". kid is a String here and is put as given, while
     * many other methods take kid as an int and turn it into text.
     */
    public static void reportYgClick(String id, String name, String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.YG_CLICK);
        params.put("yg_id", id);
        params.put("yg_name", name);
        params.put("kid", kid);
        sendPoint(params);
    }

    /**
     * Unlike the raw puts above, this method builds its value with string concatenation.
     */
    public static void reportHomeGenresClick(String keyword) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_GENRES_CLICK);
        // Concatenating with "" turns a null keyword into the four-character text "null", so this
        // key never holds a null. For example, null gives "null" and "Jazz" stays "Jazz".
        params.put("keyword", "" + keyword);
        sendPoint(params);
    }

    /**
     * PLAY_RESULT is shared with reportPlayResult, reportPlayResultLine, reportPlayResultProcess
     * and reportPlayResultUrl. All of them put the same six basic keys, and the later variants add
     * "play_line", "sharpness", "eps_id", then "process", "page_load" and finally "play_url".
     */
    public static void reportPlayResultCompat(String youtubeId, String pageType, String type, String errorInfo, String extra, String source, String suffix) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAY_RESULT);
        params.put("youtubeid", youtubeId);
        params.put("page_type", pageType);
        params.put("type", type);
        params.put("error_info", errorInfo);
        params.put("source", source);
        params.put("suffix", suffix);
        sendPoint(params);
    }

    /**
     * source is a String put as given, while source1 is an int turned into text. They land under
     * the separate keys "source" and "source1".
     */
    public static void reportSongPlayShow(int pageType, String source, int downloadButton, String youtubeId, int type, int source1, int bussinessMode, String songName, String playlistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SONG_PLAY_SHOW);
        params.put("source", source);
        // An int becomes its decimal text through concatenation. For example, pageType 3 becomes
        // "3" and -1 becomes "-1"; nothing is range-checked.
        params.put("page_type", "" + pageType);
        params.put("download_button", "" + downloadButton);
        // A null youtubeId becomes the text "null" here. The same id under "youtubeid" in other
        // methods is put raw and can stay null.
        params.put("youtube_id", "" + youtubeId);
        params.put("type", "" + type);
        params.put("source1", "" + source1);
        params.put("bussiness_mode", "" + bussinessMode);
        params.put("song_name", "" + songName);
        params.put("playlist_id", "" + playlistId);
        // This replaces the "fcm_id" that buildCommonParams read from the "FCM_REGID" preference,
        // so this event always goes out with an empty value for that key.
        params.put("fcm_id", "");
        sendPoint(params);
    }

    /**
     * Sends only the common fields plus the point name; no event-specific key is added.
     */
    public static void reportExploreShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.EXPLORE_SHOW);
        sendPoint(params);
    }

    /**
     * Both ints are converted the same way. kid 0 is sent as "0", not left out.
     */
    public static void reportMyMoviesClick(int kid, int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MY_MOVIES_CLICK);
        params.put("kid", "" + kid);
        params.put("type", "" + type);
        sendPoint(params);
    }

    /**
     * Uses the same "yg_id" and "yg_name" keys as reportYgClick, but carries "source" in place of
     * "kid".
     */
    public static void reportYgShow(String id, String name, String source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.YG_SHOW);
        params.put("yg_id", id);
        params.put("yg_name", name);
        params.put("source", source);
        sendPoint(params);
    }

    /**
     * The key is "playlistid" with no underscore here, while reportRelatedPlaylistClick and others
     * use "playlist_id". When editing an event, copy that event's exact key.
     */
    public static void reportHomeGenresDetailClick(String keyword, String playlistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_GENRES_DETAIL_CLICK);
        params.put("keyword", "" + keyword);
        params.put("playlistid", "" + playlistId);
        sendPoint(params);
    }

    /**
     * order arrives as a String and is put without checks. youtubeId goes under "youtubeid",
     * without the underscore used by "youtube_id" in reportRelatedPlaylistShow.
     */
    public static void reportPlaylistClick(String source, String kid, String youtubeId, String playlistId, String order) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYLIST_CLICK);
        params.put("source", source);
        params.put("kid", kid);
        params.put("youtubeid", youtubeId);
        params.put("playlistid", playlistId);
        params.put("order", order);
        sendPoint(params);
    }

    /**
     * length is a String and is passed through untouched. No unit or number parsing happens here,
     * so the caller decides its format.
     */
    public static void reportSongPlaySumLength(String length) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SONG_PLAY_SUM_LENGTH);
        params.put("length", length);
        sendPoint(params);
    }

    /**
     * Only the converted kid is added. For example, kid 2 becomes "2".
     */
    public static void reportFavPageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.FAV_PAGE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportMyMoviesShow(int kid, int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MY_MOVIES_SHOW);
        sendPoint(params);
    }

    /**
     * type and songCount are ints, while length is already a String but is still concatenated, so
     * a null length becomes "null".
     */
    public static void reportLocalScanLength(int type, String length, int songCount) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_SCAN_LENGTH);
        params.put("type", "" + type);
        // The key is spelled "lenth" and must stay byte-for-byte as is for this event.
        params.put("lenth", "" + length);
        // songCount 42 is sent as "42" under "songcnt".
        params.put("songcnt", "" + songCount);
        sendPoint(params);
    }

    public static void reportHomeGenresDetailShow(String keyword) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_GENRES_DETAIL_SHOW);
        params.put("keyword", "" + keyword);
        sendPoint(params);
    }

    /**
     * Both Strings are put raw, so either can be null in the map.
     */
    public static void reportPlaylistShow(String source, String playlistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYLIST_SHOW);
        params.put("source", source);
        params.put("playlistid", playlistId);
        sendPoint(params);
    }

    /**
     * Pairs with reportStartVipGuideShow, which sends the same point family without a "kid".
     */
    public static void reportStartVipGuideClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.START_VIP_GUIDE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * The int source becomes text; source 0 is sent as "0".
     */
    public static void reportFullscreenShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.FULLSCREEN_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * radio is concatenated, so a null radio name is sent as "null" while num and kid become
     * decimal text.
     */
    public static void reportMyRadioClick(int num, int kid, String radio) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MY_RADIO_CLICK);
        params.put("num", "" + num);
        params.put("kid", "" + kid);
        params.put("radio", "" + radio);
        sendPoint(params);
    }

    /**
     * kid is a String here and is stored without conversion, so null stays null.
     */
    public static void reportAboutClick(String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ABOUT_CLICK);
        params.put("kid", kid);
        sendPoint(params);
    }

    public static void reportHomeGenresShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_GENRES_SHOW);
        sendPoint(params);
    }

    /**
     * episodeId and episodeName are stored raw alongside the String kid.
     */
    public static void reportPodcastEpisodeClick(String episodeId, String episodeName, String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PODCAST_EPISODE_CLICK);
        params.put("episode_id", episodeId);
        params.put("episode_name", episodeName);
        params.put("kid", kid);
        sendPoint(params);
    }

    public static void reportStartVipGuideShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.START_VIP_GUIDE_SHOW);
        sendPoint(params);
    }

    // Device, app and user fields sent with every point event.
    private static Map<String, String> buildCommonParams(Context context) {
        // A new map per call: the caller owns it, adds its event keys afterwards, and passes this
        // same instance to sendPoint. HashMap order is unspecified, so nothing may depend on key
        // order.
        Map<String, String> params = new HashMap<>();
        // "xaid" holds whatever ScreenUtil.getAndroidId returns for the context argument.
        params.put("xaid", ScreenUtil.getAndroidId(context));
        params.put("ver", ScreenUtil.getVersionName(context));
        // Converted with String.valueOf so that the map holds only String values.
        params.put("vercode", String.valueOf(ScreenUtil.getVersionCode(context)));
        // The "" prefix makes the stored mcc a String even when getMcc returns a number.
        params.put("mcc", "" + ScreenUtil.getMcc(context));
        params.put("cl", ScreenUtil.getLanguage());
        params.put("osver", ScreenUtil.getOsVersion());
        // String.valueOf on the API level gives its decimal text, for example 29 becomes "29".
        params.put("apilevel", String.valueOf(ScreenUtil.getApiLevel()));
        params.put("brand", ScreenUtil.getBrand());
        params.put("model", ScreenUtil.getModel());
        // Read from the "n_ip_2_country" preference through AppContextHolder's context, not the
        // context argument, with "" as the default.
        String ipCountry = PrefUtil.getString(AppContextHolder.getContext(), "n_ip_2_country", "");
        // Both branches leave a non-null value: a stored country is copied, and a null or empty
        // read is replaced by "". The key is therefore present in every map built here.
        if (ipCountry != null && ipCountry.length() > 0) {
            params.put("ip_country", ipCountry);
        } else {
            params.put("ip_country", "");
        }
        params.put("display", String.valueOf(ScreenUtil.getDisplay(context)));
        // The login state is concatenated, so whatever ScreenUtil.getLoginState returns is sent as
        // text.
        params.put("login", "" + ScreenUtil.getLoginState());
        params.put("userid", ScreenUtil.getUserId());
        // "prodid" is a fixed "1" on every event from this class.
        params.put("prodid", "1");
        params.put("tmzone", ScreenUtil.getTimeZone());
        // "channel" is left out entirely when ShareUtil.getChannel() is null or empty, so such
        // events carry no such key at all rather than an empty one.
        if (!TextUtils.isEmpty(ShareUtil.getChannel())) {
            params.put("channel", "" + ShareUtil.getChannel());
        }
        // "channel2" is a fixed "0", unlike "channel", which is conditional.
        params.put("channel2", "0");
        params.put("data", "" + ScreenUtil.getData(context));
        // Integer division gives whole seconds with the remainder dropped. For example, 1234567 ms
        // gives 1234.
        params.put("uptime", "" + System.currentTimeMillis() / 1000L);
        // Also integer division by 1000, so 59999 becomes 59. The result is concatenated into
        // text.
        params.put("install_len2", "" + ScreenUtil.getInstallDuration() / 1000L);
        // firstInstallTime is milliseconds since the epoch, divided by 1000 like "uptime". If
        // getPackageInfo throws NameNotFoundException, the trace is printed and "install_len" is
        // simply missing, while the rest of the map is still built and returned.
        try {
            params.put("install_len", "" + AppContextHolder.getContext().getPackageManager().getPackageInfo(AppContextHolder.getPackageName(), 0).firstInstallTime / 1000L);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Uses the context argument with the "JPUSH_REGID" preference key and an empty default.
        params.put("reg_id", PrefUtil.getString(context, "JPUSH_REGID", ""));
        // Read from the static StorageUtils.appId; concatenation turns a null into "null".
        params.put("app_id", "" + StorageUtils.appId);
        // Read from the "n_region" preference. Several report methods put "musiccountry" again
        // after this, and their later put replaces this value.
        params.put("musiccountry", PrefUtil.getString(App.getContext(), "n_region", ""));
        // The storage query runs on every event; only the StorageManager is cached. The result
        // becomes "1" or "0".
        if (hasExternalSdcard(context)) {
            params.put("ext_sdcard", "1");
        } else {
            params.put("ext_sdcard", "0");
        }
        // Several play events overwrite this with "" after the map is returned.
        params.put("fcm_id", PrefUtil.getString(AppContextHolder.getContext(), "FCM_REGID", ""));
        // SpUtil.get receives "GB" as its default, and the result is cast to String, so the stored
        // value must be a String. The key is added only for a non-empty result, so a stored ""
        // leaves "interest" out.
        String interest = (String) SpUtil.get(context, "INTEREST_CHOOSE", "GB");
        if (!TextUtils.isEmpty(interest)) {
            params.put("interest", "" + interest);
        }
        // Read from the "IDFA" preference. AdvertisingIdTask is a separate path that writes "idfa"
        // straight into a map it is given.
        params.put("idfa", PrefUtil.getString(App.getContext(), "IDFA", ""));
        return params;
    }

    /**
     * num becomes decimal text, for example 5 becomes "5".
     */
    public static void reportMyRadioShow(int num) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MY_RADIO_SHOW);
        params.put("num", "" + num);
        sendPoint(params);
    }

    public static void reportAboutShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ABOUT_SHOW);
        sendPoint(params);
    }

    /**
     * playlistId is concatenated, so null becomes "null" under "playlistid".
     */
    public static void reportHomePlaylistClick(String playlistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_PLAYLIST_CLICK);
        params.put("playlistid", "" + playlistId);
        sendPoint(params);
    }

    /**
     * Both episode fields are put raw. Unlike reportPodcastEpisodeClick, no "kid" is added.
     */
    public static void reportPodcastEpisodeShow(String episodeId, String episodeName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PODCAST_EPISODE_SHOW);
        params.put("episode_id", episodeId);
        params.put("episode_name", episodeName);
        sendPoint(params);
    }

    public static void reportSyncFailedPopClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SYNC_FAILED_POP_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * Base form of the HOME_TAB_CLICK event. reportHomeTabItemClick and reportHomeTabFilterClick
     * reuse the same point name with more keys.
     */
    public static void reportHomeTabClick(String mtabName, String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_TAB_CLICK);
        params.put("mtab_name", mtabName);
        params.put("kid", kid);
        sendPoint(params);
    }

    /**
     * detail is accepted but not placed in the map; only id, error, type and source are sent.
     */
    public static void reportPlayDecrypt(String youtubeId, String errorInfo, int type, String detail, int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAY_DECRYPT);
        params.put("youtubeid", "" + youtubeId);
        // A null errorInfo is sent as "null" because of the concatenation.
        params.put("error_info", "" + errorInfo);
        params.put("type", "" + type);
        params.put("source", "" + source);
        // Debug log of the id and source before the send. It does not touch the map.
        Log.d("play_decrypts", youtubeId + "----" + source);
        sendPoint(params);
    }

    /**
     * source and kid are ints turned into text under "source" and "kid".
     */
    public static void reportAccountExistClick(int source, int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ACCOUNT_EXIST_CLICK);
        params.put("source", "" + source);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * An int source, unlike reportPlaylistShow, where source is a String.
     */
    public static void reportHomePlaylistShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_PLAYLIST_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportRatingClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RATING_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportSyncFailedPopShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SYNC_FAILED_POP_SHOW);
        sendPoint(params);
    }

    /**
     * Same HOME_TAB_CLICK point name as reportHomeTabClick. The content and section keys added
     * below are what make this the item variant.
     */
    public static void reportHomeTabItemClick(String mtabName, String kid, String cId, String cName, String cType, String secName, String secId, String secDisplayName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_TAB_CLICK);
        params.put("mtab_name", mtabName);
        params.put("kid", kid);
        params.put("c_id", cId);
        params.put("c_name", cName);
        // The key is "ctype" without an underscore, while its neighbours are "c_id" and "c_name".
        params.put("ctype", cType);
        params.put("secname", secName);
        params.put("secid", secId);
        params.put("secdisplayname", secDisplayName);
        sendPoint(params);
    }

    public static void reportAccountExistShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ACCOUNT_EXIST_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * loadSuccess is an int, for example 1 becomes "1", while tagName is put raw.
     */
    public static void reportHomeRequest(int loadSuccess, String tagName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_REQUEST);
        params.put("loadsuccess", "" + loadSuccess);
        params.put("tag_name", tagName);
        sendPoint(params);
    }

    public static void reportRatingShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RATING_SHOW);
        sendPoint(params);
    }

    /**
     * length is a String put as given, next to two converted ints.
     */
    public static void reportSyncPopClick(int kid, int result, String length) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SYNC_POP_CLICK);
        params.put("kid", "" + kid);
        params.put("result", "" + result);
        params.put("length", length);
        sendPoint(params);
    }

    /**
     * Carries every key of reportHomeTabItemClick plus the four filter keys, under the same
     * HOME_TAB_CLICK point name.
     */
    public static void reportHomeTabFilterClick(String mtabName, String kid, String cId, String cName, String cType, String secName, String secId, String secDisplayName,
            String orderBy, String genres, String release, String country) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_TAB_CLICK);
        params.put("mtab_name", mtabName);
        params.put("kid", kid);
        params.put("c_id", cId);
        params.put("c_name", cName);
        params.put("ctype", cType);
        params.put("secname", secName);
        params.put("secid", secId);
        params.put("secdisplayname", secDisplayName);
        // The filter values are put raw, so any of them may be null in the map.
        params.put("orderby", orderBy);
        params.put("genres", genres);
        params.put("release", release);
        params.put("country", country);
        sendPoint(params);
    }

    /**
     * kid is an int here, while podcastType is a String. Each podcast String is concatenated, so
     * null becomes "null".
     */
    public static void reportPodcastClick(String podcastType, int kid, String podcastTypeName, String podcastId, String podcastName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PODCAST_CLICK);
        params.put("kid", "" + kid);
        params.put("podcast_type", "" + podcastType);
        params.put("podcast_type_name", "" + podcastTypeName);
        params.put("podcast_id", "" + podcastId);
        params.put("podcast_name", "" + podcastName);
        sendPoint(params);
    }

    /**
     * count is a String stored under the short key "cnt" without parsing.
     */
    public static void reportAddToClick(String source, String kid, String count, String listName, String youtubeId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ADD_TO_CLICK);
        params.put("source", source);
        params.put("kid", kid);
        params.put("cnt", count);
        params.put("listname", listName);
        params.put("youtubeid", youtubeId);
        sendPoint(params);
    }

    /**
     * Unlike the other HOME_SHOW senders, this one adds network and device keys rather than load
     * results.
     */
    public static void reportHomeShow(int lastNet, int lastNetAccess, long lastTime) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_SHOW);
        // The "HOME_SH" preference is read with Integer 1 as the default, then cast and unboxed,
        // so the stored value must be an Integer. For example, a stored 4 gives "4".
        params.put("times", "" + ((Integer) SpUtil.get(App.getInstance(), "HOME_SH", Integer.valueOf(1))).intValue());
        params.put("last_net", "" + lastNet);
        // "1" when ScreenUtil.hasSimCard() is true, otherwise "0".
        params.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        params.put("last_net_access", "" + lastNetAccess);
        params.put("device_type", ScreenUtil.getDeviceType(App.getContext()));
        // lastTime is a long, and its decimal text is sent unchanged; no unit conversion is done
        // here.
        params.put("last_time", "" + lastTime);
        sendPoint(params);
    }

    /**
     * Uses "playlist_id" with an underscore, unlike reportHomePlaylistClick's "playlistid".
     */
    public static void reportRelatedPlaylistClick(String playlistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RELATED_PLAYLIST_CLICK);
        params.put("playlist_id", "" + playlistId);
        sendPoint(params);
    }

    public static void reportSyncPopShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SYNC_POP_SHOW);
        sendPoint(params);
    }

    /**
     * All four arguments are Strings put raw. Only "notify_status" is computed here.
     */
    public static void reportHomeTabShow(String loadSuccess, String errorInfo, String mtabName, String length) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_TAB_SHOW);
        params.put("loadsuccess", loadSuccess);
        params.put("errorinfo", errorInfo);
        params.put("mtab_name", mtabName);
        params.put("length", length);
        // "1" when notifications are enabled and "2" otherwise, not "0", which matches the 1/2
        // convention of the conversion flags further down.
        params.put("notify_status", NotificationChecker.isNotificationEnabled(AppContextHolder.getContext()) ? "1" : "2");
        sendPoint(params);
    }

    public static void reportPodcastShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PODCAST_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportAddToShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ADD_TO_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * Shares HOME_SHOW with reportHomeShow, reportHomeShowSourceTag, reportHomeShowError,
     * reportHomeShowNotify and reportHomeShowCountry. The keys added decide which variant this map
     * represents.
     */
    public static void reportHomeShowTag(int loadSuccess, String tagName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_SHOW);
        params.put("loadsuccess", "" + loadSuccess);
        params.put("tag_name", "" + tagName);
        params.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        // Re-reads the same "n_region" preference as buildCommonParams, so the value matches
        // unless the preference changed between the two reads.
        params.put("musiccountry", PrefUtil.getString(App.getContext(), "n_region", ""));
        sendPoint(params);
    }

    /**
     * Each of the three ids is concatenated, so a missing one is sent as "null" rather than
     * dropped.
     */
    public static void reportRelatedPlaylistShow(String youtubeId, String playlistId1, String playlistId2, String playlistId3) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RELATED_PLAYLIST_SHOW);
        params.put("youtube_id", "" + youtubeId);
        params.put("playlist_id_1", "" + playlistId1);
        params.put("playlist_id_2", "" + playlistId2);
        params.put("playlist_id_3", "" + playlistId3);
        sendPoint(params);
    }

    /**
     * Both Strings are put raw. reportTagPlaylistShowEmpty sends the same point name without them.
     */
    public static void reportTagPlaylistShow(String playlistId, String order) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.TAG_PLAYLIST_SHOW);
        params.put("playlistid", playlistId);
        params.put("order", order);
        sendPoint(params);
    }

    /**
     * Same keys as reportHomeTabShow plus "recommend", which is put raw.
     */
    public static void reportHomeTabShowRecommend(String loadSuccess, String errorInfo, String mtabName, String length, String recommend) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_TAB_SHOW);
        params.put("loadsuccess", loadSuccess);
        params.put("errorinfo", errorInfo);
        params.put("mtab_name", mtabName);
        params.put("length", length);
        params.put("recommend", recommend);
        params.put("notify_status", NotificationChecker.isNotificationEnabled(AppContextHolder.getContext()) ? "1" : "2");
        sendPoint(params);
    }

    /**
     * kid is an int and is converted, while both podcast Strings are put raw here.
     */
    public static void reportPodcastSecondClick(int kid, String podcastTypeName, String podcastType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PODCAST_SECOND_CLICK);
        params.put("kid", "" + kid);
        params.put("podcast_type", podcastType);
        params.put("podcast_type_name", podcastTypeName);
        sendPoint(params);
    }

    /**
     * timeLength is a long stored under "time_lenth". For example, 1500 becomes "1500".
     */
    public static void reportBusinessHomeAdShow(int homeAd, String pageName, long timeLength) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.BUSINESS_HOME_AD_SHOW);
        params.put("home_ad", "" + homeAd);
        params.put("page_name", "" + pageName);
        params.put("time_lenth", "" + timeLength);
        sendPoint(params);
    }

    /**
     * Passes "" as the tag, and reportHomeShowSourceTag adds "tag_name" only for a non-empty tag,
     * so events sent from here never carry that key.
     */
    public static void reportHomeShowSource(int source, String homeId, int loadSuccess) {
        reportHomeShowSourceTag(source, homeId, loadSuccess, "");
    }

    public static void reportRemoveAdsVipGuideClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.REMOVE_ADS_VIP_GUIDE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * Same TAG_PLAYLIST_SHOW point name as reportTagPlaylistShow, but with neither "playlistid"
     * nor "order".
     */
    public static void reportTagPlaylistShowEmpty() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.TAG_PLAYLIST_SHOW);
        sendPoint(params);
    }

    /**
     * Base MOVIE_HOME_CLICK event. reportMovieHomeItemClick, reportMovieHomeActorClick and
     * reportMovieHomeFilterClick reuse the point name with more keys.
     */
    public static void reportMovieHomeClick(int kid, int movieType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_HOME_CLICK);
        params.put("kid", "" + kid);
        params.put("movie_type", "" + movieType);
        sendPoint(params);
    }

    /**
     * The podcast Strings are put raw, unlike reportPodcastClick, which concatenates them.
     */
    public static void reportPodcastThirdClick(int kid, String podcastTypeName, String podcastType, String podcastId, String podcastName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PODCAST_THIRD_CLICK);
        params.put("kid", "" + kid);
        params.put("podcast_type", podcastType);
        params.put("podcast_type_name", podcastTypeName);
        params.put("podcast_name", podcastName);
        params.put("podcast_id", podcastId);
        sendPoint(params);
    }

    /**
     * Same layout as reportBusinessHomeAdShow, with "single_ad" in place of "home_ad".
     */
    public static void reportBusinessSingleAdShow(int singleAd, String pageName, long timeLength) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.BUSINESS_SINGLE_AD_SHOW);
        params.put("single_ad", "" + singleAd);
        params.put("page_name", "" + pageName);
        params.put("time_lenth", "" + timeLength);
        sendPoint(params);
    }

    /**
     * Adds source, home id and load result, then the same simcard and region keys as the other
     * HOME_SHOW variants.
     */
    public static void reportHomeShowSourceTag(int source, String homeId, int loadSuccess, String tagName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_SHOW);
        params.put("source", "" + source);
        // homeId is put raw, so a null stays null.
        params.put("homeid", homeId);
        params.put("loadsuccess", "" + loadSuccess);
        params.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        params.put("musiccountry", PrefUtil.getString(App.getContext(), "n_region", ""));
        // TextUtils.isEmpty is true for null as well as "", so neither adds "tag_name".
        if (!TextUtils.isEmpty(tagName)) {
            params.put("tag_name", "" + tagName);
        }
        sendPoint(params);
    }

    public static void reportRemoveAdsVipGuideShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.REMOVE_ADS_VIP_GUIDE_SHOW);
        sendPoint(params);
    }

    public static void reportVipClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.VIP_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * The movie item variant of MOVIE_HOME_CLICK. Every String is concatenated, so nulls become
     * "null".
     */
    public static void reportMovieHomeItemClick(int kid, String movieId, String movieName, String epsId, String epsName, int movieType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_HOME_CLICK);
        params.put("kid", "" + kid);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        sendPoint(params);
    }

    /**
     * Both Strings are put raw.
     */
    public static void reportPodcastThirdShow(String podcastType, String podcastTypeName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PODCAST_THIRD_SHOW);
        params.put("podcast_type", podcastType);
        params.put("podcast_type_name", podcastTypeName);
        sendPoint(params);
    }

    /**
     * The int is stored under "bussiness" with that spelling; errorInfo null becomes "null".
     */
    public static void reportBusinessNetworkErrorShow(int business, String errorInfo) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.BUSINESS_NETWORK_ERROR_SHOW);
        params.put("bussiness", "" + business);
        params.put("error_info", "" + errorInfo);
        sendPoint(params);
    }

    /**
     * errorInfo and pageName are put raw, so they can be null, unlike the concatenated
     * loadSuccess.
     */
    public static void reportHomeShowError(int loadSuccess, String errorInfo, String pageName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_SHOW);
        params.put("loadsuccess", "" + loadSuccess);
        params.put("errorinfo", errorInfo);
        params.put("pagename", pageName);
        params.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        params.put("musiccountry", PrefUtil.getString(App.getContext(), "n_region", ""));
        sendPoint(params);
    }

    /**
     * "kid" is a fixed "1" here rather than an argument.
     */
    public static void reportScanResultClick(int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SCAN_RESULT_CLICK);
        params.put("type", "" + type);
        params.put("kid", "1");
        sendPoint(params);
    }

    public static void reportRewardPageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.REWARD_PAGE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * Actor variant of MOVIE_HOME_CLICK. The section and actor Strings are put raw, while the
     * movie fields are concatenated.
     */
    public static void reportMovieHomeActorClick(int kid, String movieId, String movieName, String epsId, String epsName, int movieType, String secName, String secDisplayName, String actorId,
            String actorName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_HOME_CLICK);
        params.put("kid", "" + kid);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("secdisplayname", secDisplayName);
        params.put("secname", secName);
        params.put("actor_id", actorId);
        params.put("actor_name", actorName);
        sendPoint(params);
    }

    public static void reportPodcastSecondShow(String podcastType, String podcastTypeName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PODCAST_SECOND_SHOW);
        params.put("podcast_type", podcastType);
        params.put("podcast_type_name", podcastTypeName);
        sendPoint(params);
    }

    /**
     * Uses "pagetype" without an underscore, while the song play events use "page_type".
     */
    public static void reportCloudMusicClick(int pageType, int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CLOUD_MUSIC_CLICK);
        params.put("pagetype", "" + pageType);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * notifyStatus comes from the caller here, not from NotificationChecker as in
     * reportHomeTabShow.
     */
    public static void reportHomeShowNotify(int loadSuccess, String errorInfo, String pageName, int notifyStatus) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_SHOW);
        params.put("loadsuccess", "" + loadSuccess);
        params.put("errorinfo", errorInfo);
        params.put("pagename", pageName);
        params.put("notify_status", "" + notifyStatus);
        params.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        params.put("musiccountry", PrefUtil.getString(App.getContext(), "n_region", ""));
        sendPoint(params);
    }

    /**
     * type becomes text, and no "kid" is added, unlike reportScanResultClick.
     */
    public static void reportScanResultShow(int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SCAN_RESULT_SHOW);
        params.put("type", "" + type);
        sendPoint(params);
    }

    public static void reportRewardPageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.REWARD_PAGE_SHOW);
        sendPoint(params);
    }

    /**
     * Filter variant of MOVIE_HOME_CLICK. movieType is a String here, while the other variants
     * take it as an int.
     */
    public static void reportMovieHomeFilterClick(int kid, String movieId, String movieName, String epsId, String epsName, String movieType, String orderBy, String genres, String release,
            String country) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_HOME_CLICK);
        params.put("kid", "" + kid);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("orderby", orderBy);
        params.put("genres", genres);
        params.put("release", release);
        params.put("country", country);
        sendPoint(params);
    }

    /**
     * All three Strings are put raw under "flag", "jobid" and "text".
     */
    public static void reportPushClick(String flag, String jobId, String text) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PUSH_CLICK);
        params.put("flag", flag);
        params.put("jobid", jobId);
        params.put("text", text);
        sendPoint(params);
    }

    /**
     * result is an int turned into text alongside kid.
     */
    public static void reportCheckInClick(int kid, int result) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CHECK_IN_CLICK);
        params.put("kid", "" + kid);
        params.put("result", "" + result);
        sendPoint(params);
    }

    /**
     * Unlike the other HOME_SHOW variants, this one takes the region from the caller.
     */
    public static void reportHomeShowCountry(String musicCountry, int notifyStatus) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_SHOW);
        // Replaces the "musiccountry" that buildCommonParams read from "n_region" with the
        // caller's value, which may be null.
        params.put("musiccountry", musicCountry);
        params.put("notify_status", "" + notifyStatus);
        sendPoint(params);
    }

    /**
     * Both ints are converted, for example source 2 and kid 7 become "2" and "7".
     */
    public static void reportVipPopClick(int source, int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.VIP_POP_CLICK);
        params.put("source", "" + source);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * errorInfo is concatenated, so a null error is sent as "null".
     */
    public static void reportMovieHomeShow(int loadSuccess, String errorInfo, int movieType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_HOME_SHOW);
        params.put("loadsuccess", "" + loadSuccess);
        params.put("errorinfo", "" + errorInfo);
        params.put("movie_type", "" + movieType);
        sendPoint(params);
    }

    /**
     * country is put raw, next to the converted kid.
     */
    public static void reportRadioCountryClick(int kid, String country) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_COUNTRY_CLICK);
        params.put("kid", "" + kid);
        params.put("country", country);
        sendPoint(params);
    }

    public static void reportCheckInShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CHECK_IN_SHOW);
        sendPoint(params);
    }

    /**
     * A null youtubeId becomes "null" under "youtubeid".
     */
    public static void reportPlayerClick(int kid, String youtubeId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYER_CLICK);
        params.put("kid", "" + kid);
        params.put("youtubeid", "" + youtubeId);
        sendPoint(params);
    }

    /**
     * word goes through the same "&" cleanup as the other search click senders before being
     * stored.
     */
    public static void reportSearchClick(int kid, int source, String word, int order, int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        // Each "&" becomes a space: "rock&roll" gives "rock roll" and "a&&b" gives "a  b" with two
        // spaces. A null or empty word passes through unchanged.
        String cleanWord = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        params.put("pointname", PointNames.SEARCH_CLICK);
        params.put("kid", "" + kid);
        params.put("source", "" + source);
        // Concatenation makes a null cleanWord the text "null" here, while some other search
        // senders put cleanWord raw and keep the null.
        params.put("word", "" + cleanWord);
        params.put("order", "" + order);
        params.put("type", "" + type);
        sendPoint(params);
    }

    public static void reportVipPopShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.VIP_POP_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportMovieTabClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_TAB_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportRadioCountryShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_COUNTRY_SHOW);
        sendPoint(params);
    }

    /**
     * Both ints are converted, for example coin 50 becomes "50".
     */
    public static void reportCoinEarn(int kid, int coin) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.COIN_EARN);
        params.put("kid", "" + kid);
        params.put("coin", "" + coin);
        sendPoint(params);
    }

    /**
     * Passes "", so "youtubeid" is sent empty rather than as "null".
     */
    public static void reportPlayerMenuClickSimple(int kid) {
        reportPlayerMenuClick(kid, "");
    }

    /**
     * info is concatenated, so null becomes "null"; result, source and type are ints turned into
     * text.
     */
    public static void reportVipPurchaseResult(int source, int result, String info, int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.VIP_PURCHASE_RESULT);
        params.put("result", "" + result);
        params.put("info", "" + info);
        params.put("source", "" + source);
        params.put("type", "" + type);
        sendPoint(params);
    }

    public static void reportMovieTabShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_TAB_SHOW);
        sendPoint(params);
    }

    public static void reportSecondaryPageShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SECONDARY_PAGE_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * consume and coin are both ints sent as decimal text.
     */
    public static void reportCoinConsume(int consume, int coin) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.COIN_CONSUME);
        params.put("consume", "" + consume);
        params.put("coin", "" + coin);
        sendPoint(params);
    }

    /**
     * Same key set as reportPlayerClick, under PLAYER_MENU_CLICK.
     */
    public static void reportPlayerMenuClick(int kid, String youtubeId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYER_MENU_CLICK);
        params.put("kid", "" + kid);
        params.put("youtubeid", "" + youtubeId);
        sendPoint(params);
    }

    public static void reportVipShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.VIP_SHOW);
        sendPoint(params);
    }

    /**
     * radio, genres and country are put raw, so any may be null.
     */
    public static void reportHomeRadioClick(int kid, String radio, String genres, String country) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_RADIO_CLICK);
        params.put("kid", "" + kid);
        params.put("radio", radio);
        params.put("genres", genres);
        params.put("country", country);
        sendPoint(params);
    }

    /**
     * The word is cleaned of "&" like in reportSearchClick, and the card and tag flags are ints
     * turned into text.
     */
    public static void reportSearchResultItemClick(int kid, String itemId, int type, String word, int cardType, int ifTags, int order) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        String cleanWord = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        params.put("pointname", PointNames.SEARCH_RESULT_CLICK_ITEM);
        params.put("kid", "" + kid);
        params.put("item_id", "" + itemId);
        params.put("type", "" + type);
        // cleanWord is put raw, so a null word stays null in the map.
        params.put("word", cleanWord);
        params.put("card_type", "" + cardType);
        params.put("if_tags", "" + ifTags);
        params.put("order", "" + order);
        sendPoint(params);
    }

    public static void reportInvitePageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INVITE_PAGE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * length is a long turned into text, for example 30000 becomes "30000"; no unit conversion is
     * done.
     */
    public static void reportPlayerStayLength(long length) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYER_STAY_LENGTH);
        params.put("length", "" + length);
        sendPoint(params);
    }

    /**
     * artistId null becomes "null" under "artist_id".
     */
    public static void reportSearchResultArtistClick(int kid, String artistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_RESULT_CLICK_ARTIST);
        params.put("kid", "" + kid);
        params.put("artist_id", "" + artistId);
        sendPoint(params);
    }

    /**
     * errorInfo and link are concatenated, so null values become "null".
     */
    public static void reportYoutubeListDecrypt(String errorInfo, int source, String link) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.YOUTUBE_LIST_DECRYPT);
        params.put("error_info", "" + errorInfo);
        params.put("source", "" + source);
        params.put("link", "" + link);
        sendPoint(params);
    }

    /**
     * country is put raw.
     */
    public static void reportHomeRadioShow(String country) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.HOME_RADIO_SHOW);
        params.put("country", country);
        sendPoint(params);
    }

    /**
     * The word is cleaned of "&", and all other fields are converted to text, including movieName.
     */
    public static void reportSearchResultMovieClick(int kid, String movieId, String word, int type, int movieType, String movieName, int ifTags, int order) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        String cleanWord = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        params.put("pointname", PointNames.SEARCH_RESULT_CLICK_MOVIE);
        params.put("kid", "" + kid);
        params.put("movie_id", "" + movieId);
        params.put("word", "" + cleanWord);
        params.put("type", "" + type);
        params.put("movie_type", "" + movieType);
        params.put("movie_name", "" + movieName);
        params.put("if_tags", "" + ifTags);
        params.put("order", "" + order);
        // Debug log of the type only; it does not affect the map.
        Log.d("search_result_cl_movies", "" + type);
        sendPoint(params);
    }

    public static void reportInvitePageShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INVITE_PAGE_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * Same key set as reportPlayerClick, under PLAYER_MORE_CLICK.
     */
    public static void reportPlayerMoreClick(int kid, String youtubeId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYER_MORE_CLICK);
        params.put("kid", "" + kid);
        params.put("youtubeid", "" + youtubeId);
        sendPoint(params);
    }

    /**
     * channelId null becomes "null" under "channel_id".
     */
    public static void reportSearchResultChannelClick(int kid, String channelId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_RESULT_CLICK_CHANNEL);
        params.put("kid", "" + kid);
        params.put("channel_id", "" + channelId);
        sendPoint(params);
    }

    /**
     * Five ints, each turned into decimal text.
     */
    public static void reportYoutubePageOp(int ifDown, int downMusicNum, int downVideoNum, int source, int ifShow) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.YOUTUBE_PAGE_OP);
        params.put("if_down", "" + ifDown);
        params.put("down_music_num", "" + downMusicNum);
        params.put("down_video_num", "" + downVideoNum);
        params.put("source", "" + source);
        params.put("if_show", "" + ifShow);
        sendPoint(params);
    }

    /**
     * country, name and pageName are put raw, while page and kid are converted.
     */
    public static void reportRadioListClick(int page, String country, String pageName, int kid, String name) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_LIST_CLICK);
        params.put("page", "" + page);
        params.put("kid", "" + kid);
        params.put("country", country);
        params.put("name", name);
        params.put("pagename", pageName);
        sendPoint(params);
    }

    public static void reportRadioItemClick(int kid, String radioId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_ITEM_CLICK);
        params.put("kid", "" + kid);
        params.put("radioid", radioId);
        sendPoint(params);
    }

    /**
     * Both values arrive as Strings and are still concatenated, so null becomes "null".
     */
    public static void reportCoinBalance(String curCoin, String recToday) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.COIN_BALANCE);
        params.put("cur_coin", "" + curCoin);
        params.put("rec_today", "" + recToday);
        sendPoint(params);
    }

    /**
     * Only the common fields and the point name are sent.
     */
    public static void reportPlayerShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYER_SHOW);
        sendPoint(params);
    }

    /**
     * The word is cleaned of "&" as in the other search senders.
     */
    public static void reportSearchResultPlaylistClick(int kid, String playlistId, String word) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        String cleanWord = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        params.put("pointname", PointNames.SEARCH_RESULT_CLICK_PLAYLIST);
        params.put("kid", "" + kid);
        params.put("playlist_id", "" + playlistId);
        // Put raw, so a null word stays null.
        params.put("word", cleanWord);
        sendPoint(params);
    }

    public static void reportRadioListShow(int page, String pageName, String country) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_LIST_SHOW);
        params.put("page", "" + page);
        params.put("country", country);
        params.put("pagename", pageName);
        sendPoint(params);
    }

    /**
     * All three Strings are put raw, including kid.
     */
    public static void reportSearchResultYoutubeClick(String kid, String youtubeId, String listId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_RESULT_CLICK_YOUTUBE);
        params.put("kid", kid);
        params.put("youtube_id", youtubeId);
        params.put("list_id", listId);
        sendPoint(params);
    }

    /**
     * info is put raw under "info".
     */
    public static void reportInfo(String info) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INFO_REPORT);
        params.put("info", info);
        sendPoint(params);
    }

    public static void reportInviteDialogClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INVITE_DIALOG_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * youtubeId and artistId are concatenated, so nulls become "null", while the cleaned word is
     * put raw.
     */
    public static void reportSearchResultSongClick(int kid, String youtubeId, String artistId, String word, int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        String cleanWord = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        params.put("pointname", PointNames.SEARCH_RESULT_CLICK_SONG);
        params.put("kid", "" + kid);
        params.put("youtube_id", "" + youtubeId);
        params.put("artist_id", "" + artistId);
        params.put("type", "" + type);
        params.put("word", cleanWord);
        sendPoint(params);
    }

    /**
     * Both ints are turned into text.
     */
    public static void reportMovieMenuClick(int kid, int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_MENU_CLICK);
        params.put("kid", "" + kid);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * song must not be null: each getter is called on it directly, and some are called twice, once
     * for the flag and once for the raw count.
     */
    public static void reportSearchResultConversion(wwbtech_SongList song) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_RESULT_CONVERSION);
        // Flag "1" when the count is positive and "2" otherwise. For example, 3 downloads give "1"
        // and 0 gives "2"; a negative count also gives "2".
        params.put("if_down_music", song.getDownMusicNum() > 0 ? "1" : "2");
        params.put("if_next_music", song.getNextMusicNum() > 0 ? "1" : "2");
        params.put("if_playlist_music", song.getPlaylistMusicNum() > 0 ? "1" : "2");
        params.put("if_like_music", song.getLikeMusicNum() > 0 ? "1" : "2");
        params.put("if_share_music", song.getShareMusicNum() > 0 ? "1" : "2");
        // The raw counts are sent next to the flags. A count of 3 sends "3" here and "1" for
        // "if_down_music".
        params.put("down_music_num", "" + song.getDownMusicNum());
        params.put("next_music_num", "" + song.getNextMusicNum());
        params.put("playlist_music_num", "" + song.getPlaylistMusicNum());
        params.put("like_music_num", "" + song.getLikeMusicNum());
        params.put("share_music_num", "" + song.getShareMusicNum());
        // The same rule written the other way round: a count of zero or less gives "2", and a
        // positive count gives "1".
        params.put("if_play_music", song.getPlayMusicNum() <= 0 ? "2" : "1");
        params.put("play_music_num", "" + song.getPlayMusicNum());
        // The word and type are concatenated without the "&" cleanup used by the search click
        // senders.
        params.put("word", "" + song.getWord());
        params.put("type", "" + song.getType());
        sendPoint(params);
    }

    /**
     * All four Strings are put raw.
     */
    public static void reportAddToResult(String source, String kid, String result, String listName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ADD_TO_RESULT);
        params.put("source", source);
        params.put("kid", kid);
        params.put("result", result);
        params.put("listname", listName);
        sendPoint(params);
    }

    public static void reportInviteDialogShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INVITE_DIALOG_SHOW);
        sendPoint(params);
    }

    /**
     * Unlike the other search senders, this one has no empty check before cleaning the keyword.
     */
    public static void reportSearchResultShow(String source, int pageId, String bestId, int result, String keyword, String errorInfo, int ifBestMatch, int type, int chartsNo) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        // replace is called on keyword directly, so keyword must not be null here. For example,
        // "a&b" becomes "a b".
        String cleanKeyword = keyword.replace("&", " ");
        params.put("pointname", PointNames.SEARCH_RESULT_SHOW);
        params.put("source", source);
        params.put("pageid", "" + pageId);
        params.put("bestid", "" + bestId);
        params.put("result", "" + result);
        params.put("keyword", "" + cleanKeyword);
        // The error key is spelled "errorinf" for this event.
        params.put("errorinf", "" + errorInfo);
        params.put("if_bestmatch", "" + ifBestMatch);
        params.put("type", "" + type);
        params.put("charts_no", "" + chartsNo);
        sendPoint(params);
    }

    public static void reportMovieMenuShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_MENU_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * type and kid are ints converted to text, while youtubeId, listId and source are put raw.
     */
    public static void reportPlayerListClick(int type, String youtubeId, String listId, int kid, String source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYER_LIST_CLICK);
        params.put("youtubeid", youtubeId);
        params.put("kid", "" + kid);
        params.put("type", "" + type);
        params.put("listid", listId);
        params.put("source", source);
        sendPoint(params);
    }

    /**
     * source is a String put raw.
     */
    public static void reportAddToEnter(String source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ADD_TO_ENTER);
        params.put("source", source);
        sendPoint(params);
    }

    public static void reportCoinCenterClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.COIN_CENTER_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * Only the common fields and the point name are sent.
     */
    public static void reportMainPageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MAIN_PAGE_SHOW);
        sendPoint(params);
    }

    // True when a removable storage volume exists and external storage is mounted.
    private static boolean hasExternalSdcard(Context mContext) {
        // Fetched lazily with the caller's context the first time only; later calls reuse the
        // cached manager whatever context they pass.
        if (storageManager == null) {
            storageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        }
        // Stays null below API 24, so older devices skip the loop and return false.
        List<StorageVolume> storageVolumes = null;
        // StorageManager.getStorageVolumes was added in API 24 (N), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            storageVolumes = storageManager.getStorageVolumes();
        }
        if (storageVolumes != null) {
            // Returns true at the first removable volume as long as
            // Environment.getExternalStorageState() reports MEDIA_MOUNTED. Otherwise the loop
            // continues to the end.
            for (StorageVolume storageVolume : storageVolumes) {
                // Matches the outer check; StorageVolume.isRemovable also needs API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (storageVolume.isRemovable()) {
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when the list is null or empty, or when no removable volume passes the mount
        // test.
        return false;
    }

    /**
     * Same key set as reportPlayerListClick minus "kid".
     */
    public static void reportPlayerListShow(int type, String youtubeId, String listId, String source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYER_LIST_SHOW);
        params.put("youtubeid", youtubeId);
        params.put("type", "" + type);
        params.put("source", source);
        params.put("listid", listId);
        sendPoint(params);
    }

    /**
     * The key is "if_Check" with a capital C, which differs from the lowercase keys elsewhere.
     */
    public static void reportSearchFilterClick(int kid, int ifCheck) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_FILTER_CLICK);
        params.put("kid", "" + kid);
        params.put("if_Check", "" + ifCheck);
        sendPoint(params);
    }

    public static void reportCoinCenterShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.COIN_CENTER_SHOW);
        sendPoint(params);
    }

    /**
     * Uses "playlist_id" with an underscore, and playlistId is put raw.
     */
    public static void reportPlaylistPageShow(int source, String playlistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYLIST_PAGE_SHOW);
        params.put("source", "" + source);
        params.put("playlist_id", playlistId);
        sendPoint(params);
    }

    public static void reportMorePageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MORE_PAGE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportLocalScanClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_SCAN_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * sendInvCode is concatenated, so null becomes "null".
     */
    public static void reportInviteCodeSend(int kid, String sendInvCode) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INVITE_CODE_SEND);
        params.put("send_inv_code", "" + sendInvCode);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * length is a String put raw.
     */
    public static void reportStayLength(String length) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.STAY_LENGTH);
        params.put("length", length);
        sendPoint(params);
    }

    /**
     * Writes one debug line per entry under the tag "PointEvent", formatted "key= value". HashMap
     * iteration order is unspecified, so the lines come out in any order. Nothing is sent.
     */
    public static void logParams(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.d("PointEvent", entry.getKey() + "= " + entry.getValue());
        }
    }

    public static void reportMorePageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MORE_PAGE_SHOW);
        sendPoint(params);
    }

    /**
     * Differs from reportDownloadFailedDetail by a fixed source and the absence of episode and
     * season keys.
     */
    public static void reportDownloadFailed(String id, String errorInfo, String size, int type, String suffix, int vipState) {
        // The id is mapped through YoutubeIdHelper before anything is built, so the value sent may
        // differ from the id passed in.
        String youtubeId = YoutubeIdHelper.getInstance().toYoutubeId(id);
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        // Fixed "1". Putting it before "pointname" has no effect on the result, because the keys
        // are distinct.
        params.put("source", "1");
        params.put("pointname", PointNames.DOWNLOAD_FAILED);
        params.put("youtube_id", "" + youtubeId);
        params.put("error_info", "" + errorInfo);
        params.put("size", "" + size);
        params.put("type", "" + type);
        params.put("suffix", "" + suffix);
        params.put("VIP_state", "" + vipState);
        sendPoint(params);
    }

    /**
     * invCode is concatenated; actStatus is an int turned into text.
     */
    public static void reportInviteCodeActivate(String invCode, int actStatus) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INVITE_CODE_ACTIVATE);
        params.put("inv_code", "" + invCode);
        params.put("act_status", "" + actStatus);
        sendPoint(params);
    }

    public static void reportGuidePageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.GUIDE_PAGE_SHOW);
        sendPoint(params);
    }

    public static void reportRateDialogClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RATE_DIALOG_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * Every field is concatenated, so null Strings become "null".
     */
    public static void reportMovieEpisodeClick(int kid, String youtubeId, String movieName, String epsId, String epsName, int movieType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_EPISODE_CLICK);
        params.put("kid", "" + kid);
        params.put("youtubeid", "" + youtubeId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        sendPoint(params);
    }

    public static void reportKeywordPageClick(int kid, String word) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.KEYWORD_PAGE_CLICK);
        params.put("kid", "" + kid);
        params.put("word", word);
        sendPoint(params);
    }

    /**
     * Same conversion of the id as reportDownloadFailed, but source comes from the caller.
     */
    public static void reportDownloadFailedDetail(String id, String errorInfo, String size, int type, String suffix, int vipState, int source, String epsId, String epsName,
            String seasonId, String seasonName) {
        String youtubeId = YoutubeIdHelper.getInstance().toYoutubeId(id);
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_FAILED);
        params.put("youtube_id", "" + youtubeId);
        params.put("error_info", "" + errorInfo);
        params.put("size", "" + size);
        params.put("type", "" + type);
        params.put("suffix", "" + suffix);
        params.put("VIP_state", "" + vipState);
        // Here "source" is the caller's int, for example 3 becomes "3", instead of the fixed "1".
        params.put("source", "" + source);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        // The season id and name go under the short keys "s_id" and "s_name".
        params.put("s_id", "" + seasonId);
        params.put("s_name", "" + seasonName);
        sendPoint(params);
    }

    public static void reportPlaylistMenuClick(int kid, String youtubeId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYLIST_MENU_CLICK);
        params.put("kid", "" + kid);
        params.put("youtubeid", "" + youtubeId);
        sendPoint(params);
    }

    /**
     * kid is a String put raw.
     */
    public static void reportLoginPageClick(String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOGIN_PAGE_CLICK);
        params.put("kid", kid);
        sendPoint(params);
    }

    public static void reportRateDialogShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RATE_DIALOG_SHOW);
        sendPoint(params);
    }

    /**
     * movieType is the only converted value; every other String is put raw.
     */
    public static void reportMoviePlayDelay(String movieName, int movieType, String youtubeId, String time, String delayType, String source, String ccLang) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_DELAY);
        params.put("movie_name", movieName);
        params.put("youtubeid", youtubeId);
        params.put("time", time);
        params.put("movie_type", "" + movieType);
        params.put("delaytype", delayType);
        params.put("source", source);
        params.put("cc_lang", ccLang);
        sendPoint(params);
    }

    public static void reportKeywordPageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.KEYWORD_PAGE_SHOW);
        sendPoint(params);
    }

    public static void reportDownloadPageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_PAGE_SHOW);
        sendPoint(params);
    }

    public static void reportPlaylistMenuShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYLIST_MENU_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportLoginPageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOGIN_PAGE_SHOW);
        sendPoint(params);
    }

    /**
     * The movie, actor and filter Strings are put raw, while kid and type are ints turned into
     * text.
     */
    public static void reportActorPageClick(int kid, String movieId, String movieName, String actorId, String actorName, int type, String orderBy, String genres, String release,
            String country) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ACTOR_PAGE_CLICK);
        params.put("movie_id", movieId);
        params.put("movie_name", movieName);
        params.put("actor_id", actorId);
        params.put("actor_name", actorName);
        params.put("orderby", orderBy);
        params.put("genres", genres);
        params.put("release", release);
        params.put("country", country);
        params.put("kid", "" + kid);
        params.put("type", "" + type);
        sendPoint(params);
    }

    /**
     * CHART_TAB is also used by reportChartTabShow. The click carries "kid" and "m_id", and the
     * show carries "source" instead.
     */
    public static void reportChartTabClick(String kid, String tabId, String tabName, String chartId, String chartName, String mId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CHART_TAB);
        params.put("kid", kid);
        params.put("tab_name", tabName);
        params.put("tab_id", tabId);
        params.put("chart_id", chartId);
        params.put("chart_name", chartName);
        params.put("m_id", mId);
        sendPoint(params);
    }

    /**
     * logStatus is stored under "logstatus", for example 1 becomes "1".
     */
    public static void reportSelfPageClick(int logStatus, int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SELF_PAGE_CLICK);
        params.put("logstatus", "" + logStatus);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportSearchPageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_PAGE_SHOW);
        sendPoint(params);
    }

    /**
     * playlistId is concatenated, so null becomes "null".
     */
    public static void reportPlaylistOptionClick(int source, int kid, String playlistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYLIST_OPTION_CLICK);
        params.put("source", "" + source);
        params.put("kid", "" + kid);
        params.put("playlistid", "" + playlistId);
        sendPoint(params);
    }

    public static void reportSignupLoginClick(String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SIGNUP_LOGIN_CLICK);
        params.put("kid", kid);
        sendPoint(params);
    }

    public static void reportActorPageShow(String actorId, String actorName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ACTOR_PAGE_SHOW);
        params.put("actor_id", actorId);
        params.put("actor_name", actorName);
        sendPoint(params);
    }

    /**
     * The same point name as reportChartTabClick, told apart by "source" in place of "kid".
     */
    public static void reportChartTabShow(String source, String tabId, String tabName, String chartId, String chartName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CHART_TAB);
        params.put("source", source);
        params.put("tab_name", tabName);
        params.put("tab_id", tabId);
        params.put("chart_id", chartId);
        params.put("chart_name", chartName);
        sendPoint(params);
    }

    public static void reportSearchPageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_PAGE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * Uses App.getContext() for the common fields rather than
     * App.getInstance().getApplicationContext().
     */
    public static void reportListClick(String secName, String secDisplayName, String itemType, String kid, String playlistId, String plName, String plDisplayName) {
        Map<String, String> params = buildCommonParams(App.getContext());
        params.put("pointname", PointNames.LIST_CLICK);
        params.put("secname", secName);
        params.put("secdisplayname", secDisplayName);
        params.put("itemtype", itemType);
        params.put("kid", kid);
        params.put("playlistid", playlistId);
        params.put("plname", plName);
        params.put("pldisplayname", plDisplayName);
        sendPoint(params);
    }

    public static void reportSignupLoginShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SIGNUP_LOGIN_SHOW);
        sendPoint(params);
    }

    /**
     * word is put raw and not cleaned of "&", unlike the music search senders.
     */
    public static void reportRadioSearchClick(int source, int kid, String word, int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_SEARCH_CLICK);
        params.put("source", "" + source);
        params.put("kid", "" + kid);
        params.put("word", word);
        params.put("type", "" + type);
        sendPoint(params);
    }

    public static void reportMovieEntryShow(String source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_ENTRY_SHOW);
        params.put("source", source);
        sendPoint(params);
    }

    public static void reportFaqShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.FAQ_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportDownloadOptionShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_OPTION_SHOW);
        sendPoint(params);
    }

    public static void reportPlaylistOptionShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAYLIST_OPTION_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportWelcomeShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.WELCOME_SHOW);
        sendPoint(params);
    }

    public static void reportRadioSearchShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_SEARCH_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportCastEntryClick(int type, String movieId, String movieName, String device, String kid, String result) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CAST_ENTRY_CLICK);
        params.put("type", "" + type);
        sendPoint(params);
    }

    /**
     * name is concatenated, so null becomes "null"; the four ints become text.
     */
    public static void reportCardClick(int source, int pageType, int kid, int cardType, String name) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CARD_CLICK);
        params.put("source", "" + source);
        params.put("pagetype", "" + pageType);
        params.put("kid", "" + kid);
        params.put("cardtype", "" + cardType);
        params.put("name", "" + name);
        sendPoint(params);
    }

    /**
     * Reuses DOWNLOAD_OPTION_SHOW from reportDownloadOptionShow; the "is_music", "is_video" and
     * "youtube_id" keys set this variant apart.
     */
    public static void reportDownloadOptionResult(int isMusic, int isVideo, String youtubeId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_OPTION_SHOW);
        params.put("is_music", "" + isMusic);
        params.put("is_video", "" + isVideo);
        params.put("youtube_id", "" + youtubeId);
        sendPoint(params);
    }

    /**
     * Also builds from App.getContext(), like reportListClick.
     */
    public static void reportListShow(String secName, String secDisplayName, String itemType) {
        Map<String, String> params = buildCommonParams(App.getContext());
        params.put("pointname", PointNames.LIST_SHOW);
        params.put("secname", secName);
        params.put("secdisplayname", secDisplayName);
        params.put("itemtype", itemType);
        sendPoint(params);
    }

    /**
     * Eight counters and flags, each turned into decimal text. For example, favListCount 0 is sent
     * as "0", not left out.
     */
    public static void reportSelfPageStats(int logStatus, int favListCount, int selfListCount, int recentCount, int favSongCount, int offMusicCount, int offVideoCount, int notification) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SELF_PAGE_STATS);
        params.put("logstatus", "" + logStatus);
        params.put("favlistcnt", "" + favListCount);
        params.put("selflistcnt", "" + selfListCount);
        params.put("recentcnt", "" + recentCount);
        params.put("favsongcnt", "" + favSongCount);
        params.put("offmusiccnt", "" + offMusicCount);
        params.put("offvideocnt", "" + offVideoCount);
        params.put("notification", "" + notification);
        sendPoint(params);
    }

    /**
     * word is put raw, while youtubeId and radioName are concatenated.
     */
    public static void reportRadioResultClick(int source, int kid, String word, String youtubeId, String radioName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_RESULT_CLICK);
        params.put("source", "" + source);
        params.put("kid", "" + kid);
        params.put("word", word);
        params.put("youtubeid", "" + youtubeId);
        params.put("radioname", "" + radioName);
        sendPoint(params);
    }

    public static void reportCastEntryShow(int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CAST_ENTRY_SHOW);
        params.put("type", "" + type);
        sendPoint(params);
    }

    /**
     * The int form of LOCAL_MUSIC_SHOW. reportLocalMusicShowPage sends the same point with a
     * String "pagetype" instead of "type".
     */
    public static void reportLocalMusicShow(int type, int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_MUSIC_SHOW);
        params.put("type", "" + type);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportMenuClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MENU_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportLocalMoreClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_MORE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportRadioResultShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RADIO_RESULT_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportMoviePlayClick(String movieId, String movieName, int source, int kid, int movieType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_CLICK);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("kid", "" + kid);
        params.put("movie_type", "" + movieType);
        sendPoint(params);
    }

    /**
     * Both Strings are put raw.
     */
    public static void reportLocalMusicShowPage(String pageType, String source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_MUSIC_SHOW);
        params.put("pagetype", pageType);
        params.put("source", source);
        sendPoint(params);
    }

    public static void reportMenuShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MENU_SHOW);
        sendPoint(params);
    }

    public static void reportSignoutClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SIGNOUT_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportAccountPageClick(String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ACCOUNT_PAGE_CLICK);
        params.put("kid", kid);
        sendPoint(params);
    }

    /**
     * Every String is concatenated, so nulls become "null".
     */
    public static void reportMovieDownloadClick(int kid, String movieId, String movieName, String epsId, String epsName, int movieType, int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_DOWNLOAD_CLICK);
        params.put("kid", "" + kid);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * A MOVIE_PLAY_CLICK variant with chart keys and no "source". The chart Strings are put raw.
     */
    public static void reportMoviePlayChartClick(String movieId, String movieName, int kid, int movieType, String chartName, String chartId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_CLICK);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("kid", "" + kid);
        params.put("movie_type", "" + movieType);
        params.put("chart_name", chartName);
        params.put("chart_id", chartId);
        sendPoint(params);
    }

    public static void reportInterestGuideClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INTEREST_GUIDE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportSignoutShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SIGNOUT_SHOW);
        sendPoint(params);
    }

    public static void reportAccountPageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ACCOUNT_PAGE_SHOW);
        sendPoint(params);
    }

    public static void reportMovieDownloadShow(String movieId, String movieName, String epsId, String epsName, int movieType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_DOWNLOAD_SHOW);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        sendPoint(params);
    }

    /**
     * A MOVIE_PLAY_CLICK variant that adds the subtitle flag and "lname", which is put raw.
     */
    public static void reportMoviePlayEpisodeClick(String movieId, String movieName, int source, int kid, String epsId, String epsName, int movieType, int subtitle, String lName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_CLICK);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("kid", "" + kid);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("subtitle", "" + subtitle);
        params.put("lname", lName);
        sendPoint(params);
    }

    public static void reportInterestGuideShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.INTEREST_GUIDE_SHOW);
        sendPoint(params);
    }

    /**
     * result and errorInfo are Strings put raw, next to the converted kid.
     */
    public static void reportSignupClick(int kid, String result, String errorInfo) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SIGNUP_CLICK);
        params.put("kid", "" + kid);
        params.put("result", result);
        params.put("error_info", errorInfo);
        sendPoint(params);
    }

    /**
     * shareName is concatenated, so null becomes "null".
     */
    public static void reportShareResult(int source, String shareName, int result) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SHARE_RESULT);
        params.put("source", "" + source);
        params.put("share_name", "" + shareName);
        params.put("result", "" + result);
        sendPoint(params);
    }

    /**
     * All six Strings, including type and kid, are put raw.
     */
    public static void reportCastClick(String device, String movieId, String movieName, String type, String kid, String result) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CAST_CLICK);
        params.put("device", device);
        params.put("movie_id", movieId);
        params.put("movie_name", movieName);
        params.put("type", type);
        params.put("kid", kid);
        params.put("result", result);
        sendPoint(params);
    }

    /**
     * A MOVIE_PLAY_CLICK variant that adds season fields. season is concatenated, while the two
     * counts are ints.
     */
    public static void reportMoviePlaySeasonClick(String movieId, String movieName, int source, int kid, String epsId, String epsName, int movieType, int subtitle, String season,
            int epsCount, int seasonCount) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_CLICK);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("kid", "" + kid);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("subtitle", "" + subtitle);
        params.put("season", "" + season);
        params.put("eps_cnt", "" + epsCount);
        params.put("season_cnt", "" + seasonCount);
        sendPoint(params);
    }

    public static void reportNoticePageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.NOTICE_PAGE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportDeviceStorageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DEVICE_STORAGE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportEnjoyClick(String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ENJOY_CLICK);
        params.put("kid", kid);
        sendPoint(params);
    }

    public static void reportShareShow(int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SHARE_SHOW);
        params.put("source", "" + source);
        sendPoint(params);
    }

    public static void reportCastShow(String device, String movieId, String movieName, String type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CAST_SHOW);
        params.put("device", device);
        params.put("movie_id", movieId);
        params.put("movie_name", movieName);
        params.put("type", type);
        sendPoint(params);
    }

    /**
     * A MOVIE_PLAY_CLICK variant for artist entries. The last three Strings are put raw.
     */
    public static void reportMoviePlayArtistClick(String movieId, String movieName, int source, int kid, String epsId, String epsName, int movieType, int subtitle, String artist,
            String movielistId, String artistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_CLICK);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("kid", "" + kid);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("subtitle", "" + subtitle);
        params.put("artist", artist);
        params.put("movielist_id", movielistId);
        // artistId goes under the short key "a_id".
        params.put("a_id", artistId);
        sendPoint(params);
    }

    public static void reportNoticePageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.NOTICE_PAGE_SHOW);
        sendPoint(params);
    }

    public static void reportDeviceStorageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DEVICE_STORAGE_SHOW);
        sendPoint(params);
    }

    public static void reportEnjoyShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.ENJOY_SHOW);
        sendPoint(params);
    }

    /**
     * The argument is put raw under the key "an".
     */
    public static void reportShareAppClick(String an) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SHARE_APP_CLICK);
        params.put("an", an);
        sendPoint(params);
    }

    public static void reportEmptyPageShow(int pageType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.EMPTY_PAGE_SHOW);
        params.put("pagetype", "" + pageType);
        sendPoint(params);
    }

    /**
     * A MOVIE_PLAY_CLICK variant with "lname" and chart keys, all put raw.
     */
    public static void reportMoviePlayListClick(String movieId, String movieName, int source, int kid, String epsId, String epsName, int movieType, int subtitle, String lName,
            String listId, String chartName, String chartId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_CLICK);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("kid", "" + kid);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("subtitle", "" + subtitle);
        params.put("lname", lName);
        params.put("chart_name", chartName);
        params.put("chart_id", chartId);
        sendPoint(params);
    }

    public static void reportUpgradeClick(String source, int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.UPGRADE_CLICK);
        params.put("source", source);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportDownloadSelectClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_SELECT_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportSignupShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SIGNUP_SHOW);
        sendPoint(params);
    }

    public static void reportShareAppShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SHARE_APP_SHOW);
        sendPoint(params);
    }

    public static void reportMyPageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MY_PAGE_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * Each length argument is a long turned into decimal text; for example, watchLength 90500
     * becomes "90500". No unit conversion is done here.
     */
    public static void reportMovieWatchLength(String movieId, String movieName, String epsId, String epsName, int movieType, long watchLength, int ifSuccess, long totalLength,
            long linkLength, long m123Length, long flixerLength, long serverLength, long cacheLength, String lName, long isBack, long isLocal) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_WATCH_LENGTH);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("watch_len", "" + watchLength);
        params.put("if_success", "" + ifSuccess);
        params.put("total_len", "" + totalLength);
        params.put("link_len", "" + linkLength);
        params.put("m123_len", "" + m123Length);
        params.put("flixer_len", "" + flixerLength);
        params.put("server_len", "" + serverLength);
        params.put("cache_len", "" + cacheLength);
        params.put("lname", "" + lName);
        params.put("is_back", "" + isBack);
        params.put("is_local", "" + isLocal);
        sendPoint(params);
    }

    public static void reportUpgradeShow(String source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.UPGRADE_SHOW);
        params.put("source", source);
        sendPoint(params);
    }

    public static void reportDownloadSelectShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_SELECT_SHOW);
        sendPoint(params);
    }

    /**
     * msgId is concatenated, so null becomes "null".
     */
    public static void reportReceivedMsgClick(String msgId, int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.RECEIVED_MSG_CLICK);
        params.put("kid", "" + kid);
        params.put("msgid", "" + msgId);
        sendPoint(params);
    }

    public static void reportLockScreenClick(String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCK_SCREEN_CLICK);
        params.put("kid", kid);
        sendPoint(params);
    }

    /**
     * "type" is a fixed "1" on both the click and the show of this page.
     */
    public static void reportTypePageClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.TYPE_PAGE_CLICK);
        params.put("type", "1");
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * Base MOVIE_PLAY_SHOW event. reportMoviePlayShowSeason, reportMoviePlayShowChart,
     * reportMoviePlayShowArtist and reportMoviePlayShowArtistChart add keys on top of it.
     */
    public static void reportMoviePlayShow(int source, String movieId, String movieName, String epsId, String epsName, int movieType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_SHOW);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        sendPoint(params);
    }

    /**
     * time is a String put raw.
     */
    public static void reportSleepTimerClick(int kid, int checkEnd, String time) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SLEEP_TIMER_CLICK);
        params.put("kid", "" + kid);
        params.put("check_end", "" + checkEnd);
        params.put("time", time);
        sendPoint(params);
    }

    public static void reportLocalPlaylistClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_PLAYLIST_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * notification is an int turned into text.
     */
    public static void reportNotificationStatus(int notification) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.NOTIFICATION_STATUS);
        params.put("notification", "" + notification);
        sendPoint(params);
    }

    public static void reportLockScreenShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCK_SCREEN_SHOW);
        sendPoint(params);
    }

    public static void reportTypePageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.TYPE_PAGE_SHOW);
        params.put("type", "1");
        sendPoint(params);
    }

    /**
     * Adds episode and season counts plus "calendar", each an int turned into text.
     */
    public static void reportMoviePlayShowSeason(int source, String movieId, String movieName, String epsId, String epsName, int movieType, int epsCount, int seasonCount, int calendar) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_SHOW);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("eps_cnt", "" + epsCount);
        params.put("season_cnt", "" + seasonCount);
        params.put("calendar", "" + calendar);
        sendPoint(params);
    }

    public static void reportSleepTimerShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SLEEP_TIMER_SHOW);
        sendPoint(params);
    }

    public static void reportLocalPlaylistShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_PLAYLIST_SHOW);
        sendPoint(params);
    }

    public static void reportPermissionShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PERMISSION_SHOW);
        sendPoint(params);
    }

    /**
     * result and errorInfo are put raw.
     */
    public static void reportLoginClick(int kid, String result, String errorInfo) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOGIN_CLICK);
        params.put("kid", "" + kid);
        params.put("result", result);
        params.put("error_info", errorInfo);
        sendPoint(params);
    }

    public static void reportPushShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PUSH_SHOW);
        sendPoint(params);
    }

    /**
     * The season variant's keys plus three chart Strings put raw.
     */
    public static void reportMoviePlayShowChart(int source, String movieId, String movieName, String epsId, String epsName, int movieType, int epsCount, int seasonCount, int calendar,
            String chart, String chartName, String chartId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_SHOW);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("eps_cnt", "" + epsCount);
        params.put("season_cnt", "" + seasonCount);
        params.put("calendar", "" + calendar);
        params.put("chart", chart);
        params.put("chart_name", chartName);
        params.put("chart_id", chartId);
        sendPoint(params);
    }

    /**
     * type is concatenated even though it is already a String, so null becomes "null".
     */
    public static void reportSubscribeResult(String type, int status, int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SUBSCRIBE_RESULT);
        params.put("type", "" + type);
        params.put("status", "" + status);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * ifStorage goes under "if_storage", for example 1 becomes "1".
     */
    public static void reportGetPermission(int source, int ifStorage, int type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.GET_PERMISSION);
        params.put("if_storage", "" + ifStorage);
        params.put("source", "" + source);
        params.put("type", "" + type);
        sendPoint(params);
    }

    public static void reportLoginShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOGIN_SHOW);
        sendPoint(params);
    }

    /**
     * source and type are Strings put raw.
     */
    public static void reportOptionDialogClick(int kid, String source, String type) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.OPTION_DIALOG_CLICK);
        params.put("kid", "" + kid);
        params.put("source", source);
        params.put("type", type);
        sendPoint(params);
    }

    /**
     * artist and movielistId are put raw.
     */
    public static void reportMoviePlayShowArtist(int source, String movieId, String movieName, String epsId, String epsName, int movieType, String artist, String movielistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_SHOW);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("artist", artist);
        params.put("movielist_id", movielistId);
        sendPoint(params);
    }

    /**
     * errorInfo is concatenated, so null becomes "null".
     */
    public static void reportTaskStatus(int item, int type, int status, String errorInfo) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.TASK_STATUS);
        params.put("item", "" + item);
        params.put("type", "" + type);
        params.put("status", "" + status);
        params.put("error_info", "" + errorInfo);
        sendPoint(params);
    }

    public static void reportLocalSortClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_SORT_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportSearchHistoryClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_HISTORY_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportSongMoreClick(String kid, String youtubeId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SONG_MORE_CLICK);
        params.put("kid", kid);
        params.put("youtubeid", youtubeId);
        sendPoint(params);
    }

    public static void reportOptionDialogShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.OPTION_DIALOG_SHOW);
        sendPoint(params);
    }

    /**
     * Combines the artist keys of reportMoviePlayShowArtist with the chart keys of
     * reportMoviePlayShowChart.
     */
    public static void reportMoviePlayShowArtistChart(int source, String movieId, String movieName, String epsId, String epsName, int movieType, String artist, String movielistId,
            String chart, String chartName, String chartId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_PLAY_SHOW);
        params.put("source", "" + source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", "" + movieName);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("movie_type", "" + movieType);
        params.put("artist", artist);
        params.put("movielist_id", movielistId);
        params.put("chart", chart);
        params.put("chart_name", chartName);
        params.put("chart_id", chartId);
        sendPoint(params);
    }

    public static void reportMovieDetailClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_DETAIL_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * pageType is a String put raw under "pagetype".
     */
    public static void reportTabShow(String pageType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.TAB_SHOW);
        params.put("pagetype", pageType);
        sendPoint(params);
    }

    /**
     * The counts go under "video_cnt" and "music_cnt".
     */
    public static void reportSearchResultCount(int pageId, int videoCount, int musicCount) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SEARCH_RESULT_COUNT);
        params.put("pageid", "" + pageId);
        params.put("video_cnt", "" + videoCount);
        params.put("music_cnt", "" + musicCount);
        sendPoint(params);
    }

    public static void reportSongMoreShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SONG_MORE_SHOW);
        sendPoint(params);
    }

    /**
     * youtubeId is put raw twice.
     */
    public static void reportDownloadTask(String youtubeId, String name, String suffix, String type, String errorInfo, int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_TASK);
        // The same id is stored under both "youtubeid" and "youtube_id", so the map carries two
        // keys with one value.
        params.put("youtubeid", youtubeId);
        params.put("youtube_id", youtubeId);
        params.put("name", name);
        params.put("suffix", suffix);
        params.put("type", type);
        params.put("error_info", errorInfo);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * Sends only the status. reportSubscribeStateDetail sends the same point name with type and
     * source.
     */
    public static void reportSubscribeState(int status) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SUBSCRIBE_STATUS);
        params.put("status", "" + status);
        sendPoint(params);
    }

    public static void reportMovieDetailShow(String movieId, String movieName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_DETAIL_SHOW);
        params.put("movie_id", movieId);
        params.put("movie_name", movieName);
        sendPoint(params);
    }

    /**
     * The boolean becomes "true" or "false", not the "1"/"0" or "1"/"2" flags used elsewhere in
     * this class.
     */
    public static void reportChartItemClick(int kid, String playlistId, String chartName, boolean isMusic, String youtubeId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.CHART_ITEM_CLICK);
        params.put("kid", "" + kid);
        params.put("playlistid", "" + playlistId);
        params.put("chartname", "" + chartName);
        params.put("ismusic", "" + isMusic);
        params.put("youtubeid", "" + youtubeId);
        sendPoint(params);
    }

    /**
     * Three ints, each turned into text.
     */
    public static void reportDownloadListShow(int pageType, int num, int ifButton) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_LIST_SHOW);
        params.put("page_type", "" + pageType);
        params.put("num", "" + num);
        params.put("if_button", "" + ifButton);
        sendPoint(params);
    }

    /**
     * Same double id keys as reportDownloadTask, plus "source2" and the episode and season fields.
     */
    public static void reportDownloadTaskDetail(String youtubeId, String name, String suffix, String type, String errorInfo, int source, int source2, String epsId, String epsName,
            String seasonId, String seasonName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.DOWNLOAD_TASK);
        params.put("youtubeid", youtubeId);
        params.put("youtube_id", youtubeId);
        params.put("name", name);
        params.put("suffix", suffix);
        params.put("type", type);
        params.put("error_info", errorInfo);
        params.put("source", "" + source);
        params.put("source2", "" + source2);
        params.put("eps_id", "" + epsId);
        params.put("eps_name", "" + epsName);
        params.put("s_id", "" + seasonId);
        params.put("s_name", "" + seasonName);
        sendPoint(params);
    }

    /**
     * Three ints turned into text under SUBSCRIBE_STATUS.
     */
    public static void reportSubscribeStateDetail(int status, int type, int source) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SUBSCRIBE_STATUS);
        params.put("status", "" + status);
        params.put("type", "" + type);
        params.put("source", "" + source);
        sendPoint(params);
    }

    /**
     * Final step of nearly every report method; it takes the finished map and adds nothing to it.
     */
    public static void sendPoint(Map<String, String> params) {
        // The map is handed to MusicApi.sendDataPoint with a Retrofit Callback. The callbacks only
        // log, so success and failure leave no other trace, and nothing is retried here.
        MusicApi.sendDataPoint(params, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit calls onResponse for any HTTP reply, including error statuses, so this
                // log does not by itself mean the server accepted the event.
                Log.d("sendDataPoint", "sssss");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached on a network or conversion failure. The event is dropped after this log
                // line.
                Log.d("sendDataPoint", "fffff");
            }
        });
    }

    /**
     * Builds from App.getContext(). reportHomeListClickDetail sends the same point name with more
     * keys.
     */
    public static void reportHomeListClick(String kid) {
        Map<String, String> params = buildCommonParams(App.getContext());
        params.put("pointname", PointNames.HOME_LIST_CLICK);
        params.put("kid", kid);
        sendPoint(params);
    }

    /**
     * Both names are concatenated, so nulls become "null".
     */
    public static void reportSoundSelect(String soundName, String soundNameOther) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SOUND_SELECT);
        params.put("soundname", "" + soundName);
        params.put("soundnameother", "" + soundNameOther);
        sendPoint(params);
    }

    /**
     * source and kid are Strings put raw, while the other fields are concatenated or converted.
     */
    public static void reportSongPlayClick(String source, String kid, int downloadButton, int pageType, String youtubeId, String defin, int playMode, int type, int source1,
            int bussinessMode, String songName, String playlistId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SONG_PLAY_CLICK);
        params.put("source", source);
        params.put("source1", "" + source1);
        params.put("kid", kid);
        params.put("download_button", "" + downloadButton);
        params.put("page_type", "" + pageType);
        params.put("youtube_id", "" + youtubeId);
        params.put("defin", "" + defin);
        params.put("play_mode", "" + playMode);
        params.put("bussiness_mode", "" + bussinessMode);
        params.put("type", "" + type);
        params.put("song_name", "" + songName);
        params.put("playlist_id", "" + playlistId);
        // Overwrites the stored "fcm_id" with "", as reportSongPlayShow does.
        params.put("fcm_id", "");
        sendPoint(params);
    }

    /**
     * Ten ints, each turned into text. For example, selectNum 12 becomes "12".
     */
    public static void reportMultiSelectResult(int type, int source, int sourceButton, int ifDownMusic, int ifDownVideo, int ifAddFav, int ifAddList, int ifCreateList, int addListNum,
            int selectNum) {
        Map<String, String> params = buildCommonParams(App.getContext());
        params.put("pointname", PointNames.MULTI_SELECT_RESULT);
        params.put("type", "" + type);
        params.put("source", "" + source);
        params.put("source_button", "" + sourceButton);
        params.put("if_down_music", "" + ifDownMusic);
        params.put("if_down_video", "" + ifDownVideo);
        params.put("if_add_fav", "" + ifAddFav);
        params.put("if_add_list", "" + ifAddList);
        params.put("if_create_list", "" + ifCreateList);
        params.put("add_list_num", "" + addListNum);
        params.put("select_num", "" + selectNum);
        sendPoint(params);
    }

    /**
     * movieType is a String put raw.
     */
    public static void reportMovieListClick(int kid, String movieType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_LIST_CLICK);
        params.put("kid", "" + kid);
        params.put("movie_type", movieType);
        sendPoint(params);
    }

    /**
     * Uses none of the common fields or sendPoint. The four arguments go to MusicApi.sendLineInfo
     * directly.
     */
    public static void reportLineInfo(String key, String value, String extra, int type) {
        // Both overrides only call super, so the outcome handling is whatever TimedCallback does.
        MusicApi.sendLineInfo(key, value, extra, type, new TimedCallback<wwbtech_LineInfoBeans>() {
            @Override
            public void onFailure(Call<wwbtech_LineInfoBeans> call, Throwable e) {
                super.onFailure(call, e);
            }

            @Override
            public void onResponse(Call<wwbtech_LineInfoBeans> call, Response<wwbtech_LineInfoBeans> response) {
                super.onResponse(call, response);
            }
        });
    }

    /**
     * Builds from App.getContext() and fills missing values with "0" for several keys.
     */
    public static void reportHomeListClickDetail(String pageCount, String kid, String type, String secName, String secDisplayName, String youtubeId, String pid, String plName,
            String plDisplayName) {
        Map<String, String> params = buildCommonParams(App.getContext());
        params.put("pointname", PointNames.HOME_LIST_CLICK);
        // Re-reads "n_region", which replaces the identical common value unless the preference
        // changed between reads.
        params.put("musiccountry", PrefUtil.getString(App.getContext(), "n_region", ""));
        // An empty or null count is sent as "0". For example, null gives "0" and "3" stays "3".
        if (TextUtils.isEmpty(pageCount)) {
            params.put("pagecnt", "0");
        } else {
            params.put("pagecnt", pageCount);
        }
        params.put("kid", kid);
        params.put("type", type);
        params.put("secname", secName);
        params.put("secdisplayname", secDisplayName);
        // The same "0" substitution applies to the id, pid and plname below.
        if (TextUtils.isEmpty(youtubeId)) {
            params.put("youtubeid", "0");
        } else {
            params.put("youtubeid", youtubeId);
        }
        if (TextUtils.isEmpty(pid)) {
            params.put("pid", "0");
        } else {
            params.put("pid", pid);
        }
        if (TextUtils.isEmpty(plName)) {
            params.put("plname", "0");
        } else {
            params.put("plname", plName);
        }
        // No substitution here, so a null display name stays null.
        params.put("pldisplayname", plDisplayName);
        sendPoint(params);
    }

    public static void reportSoundPageShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SOUND_PAGE_SHOW);
        sendPoint(params);
    }

    /**
     * Fills in pageType 1; every other argument is forwarded in order.
     */
    public static void reportSongPlayClickDefault(String source, String kid, int downloadButton, String youtubeId, String defin, int playMode, int type, int source1, int bussinessMode,
            String songName, String playlistId) {
        reportSongPlayClick(source, kid, downloadButton, 1, youtubeId, defin, playMode, type, source1, bussinessMode, songName, playlistId);
    }

    /**
     * The key is "souce_button", while reportMultiSelectResult writes "source_button", so the two
     * events use different spellings.
     */
    public static void reportMultiSelectShow(int type, int source, int sourceButton) {
        Map<String, String> params = buildCommonParams(App.getContext());
        params.put("pointname", PointNames.MULTI_SELECT_SHOW);
        params.put("type", "" + type);
        params.put("source", "" + source);
        params.put("souce_button", "" + sourceButton);
        sendPoint(params);
    }

    /**
     * word is put raw and not cleaned of "&".
     */
    public static void reportMovieListSearchClick(int kid, String movieType, String word) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_LIST_CLICK);
        params.put("kid", "" + kid);
        params.put("movie_type", movieType);
        params.put("word", word);
        sendPoint(params);
    }

    public static void reportGuideDialogClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.GUIDE_DIALOG_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportSettingsClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SETTINGS_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * The six basic PLAY_RESULT keys, all Strings put raw.
     */
    public static void reportPlayResult(String youtubeId, String pageType, String type, String errorInfo, String source, String suffix) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAY_RESULT);
        params.put("youtubeid", youtubeId);
        params.put("page_type", pageType);
        params.put("type", type);
        params.put("error_info", errorInfo);
        params.put("source", source);
        params.put("suffix", suffix);
        sendPoint(params);
    }

    /**
     * playlistType goes under "plisttype", and both lengths are Strings put raw.
     */
    public static void reportSongPlayLength(String playlistType, String youtubeId, String playlistId, String length, String songLength) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SONG_PLAY_LENGTH);
        params.put("plisttype", playlistType);
        params.put("youtubeid", youtubeId);
        params.put("playlistid", playlistId);
        params.put("length", length);
        params.put("songlength", songLength);
        sendPoint(params);
    }

    public static void reportLocalMusicEntryShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.LOCAL_MUSIC_ENTRY_SHOW);
        sendPoint(params);
    }

    /**
     * Adds movie and list fields to MOVIE_LIST_CLICK; movieId is concatenated and the rest are put
     * raw.
     */
    public static void reportMovieListItemClick(String source, String movielistId, int kid, String movieId, String movieName, String movieType, String listType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_LIST_CLICK);
        params.put("kid", "" + kid);
        params.put("movielist_id", movielistId);
        params.put("source", source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", movieName);
        params.put("movie_type", movieType);
        params.put("list_type", listType);
        sendPoint(params);
    }

    public static void reportGuideDialogShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.GUIDE_DIALOG_SHOW);
        sendPoint(params);
    }

    public static void reportVideoOptionClick(int kid, int vid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.VIDEO_OPTION_CLICK);
        params.put("kid", "" + kid);
        params.put("vid", "" + vid);
        sendPoint(params);
    }

    /**
     * Adds "play_line", "sharpness" and "eps_id" to the six basic PLAY_RESULT keys.
     */
    public static void reportPlayResultLine(String youtubeId, String pageType, String type, String errorInfo, String source, String suffix, int playLine, String sharpness, String epsId) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAY_RESULT);
        params.put("youtubeid", youtubeId);
        params.put("page_type", pageType);
        params.put("type", type);
        params.put("error_info", errorInfo);
        params.put("source", source);
        params.put("suffix", suffix);
        params.put("play_line", "" + playLine);
        params.put("sharpness", "" + sharpness);
        params.put("eps_id", "" + epsId);
        sendPoint(params);
    }

    public static void reportBackupPlayClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.BACKUP_PLAY_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    /**
     * EXPLORE_CLICK with only "kid" and "word".
     */
    public static void reportExploreWordClick(String kid, String word) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.EXPLORE_CLICK);
        params.put("kid", kid);
        params.put("word", word);
        sendPoint(params);
    }

    /**
     * The item variant's keys plus "word" and "mtab_name", both put raw.
     */
    public static void reportMovieListWordClick(String source, String movielistId, int kid, String movieId, String movieName, String movieType, String listType, String word,
            String mtabName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_LIST_CLICK);
        params.put("kid", "" + kid);
        params.put("movielist_id", movielistId);
        params.put("source", source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", movieName);
        params.put("movie_type", movieType);
        params.put("word", word);
        params.put("list_type", listType);
        params.put("mtab_name", mtabName);
        sendPoint(params);
    }

    public static void reportNoticeDialogClick(int kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.NOTICE_DIALOG_CLICK);
        params.put("kid", "" + kid);
        sendPoint(params);
    }

    public static void reportVideoOptionShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.VIDEO_OPTION_SHOW);
        sendPoint(params);
    }

    /**
     * Builds on reportPlayResultLine by adding "process" and "page_load", both ints turned into
     * text.
     */
    public static void reportPlayResultProcess(String youtubeId, String pageType, String type, String errorInfo, String source, String suffix, int playLine, String sharpness,
            String epsId, int process, int pageLoad) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAY_RESULT);
        params.put("youtubeid", youtubeId);
        params.put("page_type", pageType);
        params.put("type", type);
        params.put("error_info", errorInfo);
        params.put("source", source);
        params.put("suffix", suffix);
        params.put("play_line", "" + playLine);
        params.put("sharpness", "" + sharpness);
        params.put("eps_id", "" + epsId);
        params.put("process", "" + process);
        params.put("page_load", "" + pageLoad);
        sendPoint(params);
    }

    public static void reportBackupPlayShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.BACKUP_PLAY_SHOW);
        sendPoint(params);
    }

    /**
     * EXPLORE_CLICK with item fields and "word", all put raw.
     */
    public static void reportExploreItemClick(String mId, String mType, String mName, String word, String kid) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.EXPLORE_CLICK);
        params.put("kid", kid);
        params.put("m_id", mId);
        params.put("m_type", mType);
        params.put("m_name", mName);
        params.put("word", word);
        sendPoint(params);
    }

    /**
     * The widest MOVIE_LIST_CLICK variant, adding the four filter Strings, each put raw.
     */
    public static void reportMovieListFilterClick(String source, String movielistId, int kid, String movieId, String movieName, String movieType, String orderBy, String genres,
            String release, String country, String word, String listType, String mtabName) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.MOVIE_LIST_CLICK);
        params.put("kid", "" + kid);
        params.put("movielist_id", movielistId);
        params.put("source", source);
        params.put("movie_id", "" + movieId);
        params.put("movie_name", movieName);
        params.put("movie_type", movieType);
        params.put("orderby", orderBy);
        params.put("genres", genres);
        params.put("release", release);
        params.put("country", country);
        params.put("word", word);
        params.put("list_type", listType);
        params.put("mtab_name", mtabName);
        sendPoint(params);
    }

    public static void reportNoticeDialogShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.NOTICE_DIALOG_SHOW);
        sendPoint(params);
    }

    public static void reportSettingsShow() {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.SETTINGS_SHOW);
        sendPoint(params);
    }

    /**
     * Adds "play_url" to reportPlayResultProcess's keys; a null URL becomes "null".
     */
    public static void reportPlayResultUrl(String youtubeId, String pageType, String type, String errorInfo, String source, String suffix, int playLine, String sharpness, String epsId,
            int process, int pageLoad, String playUrl) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put("pointname", PointNames.PLAY_RESULT);
        params.put("youtubeid", youtubeId);
        params.put("page_type", pageType);
        params.put("type", type);
        params.put("error_info", errorInfo);
        params.put("source", source);
        params.put("suffix", suffix);
        params.put("play_line", "" + playLine);
        params.put("sharpness", "" + sharpness);
        params.put("eps_id", "" + epsId);
        params.put("process", "" + process);
        params.put("page_load", "" + pageLoad);
        params.put("play_url", "" + playUrl);
        sendPoint(params);
    }

    /**
     * Forwards defaults: source "", downloadButton 0, youtubeId "", type 0, bussinessMode 0 and
     * playlistId "".
     */
    public static void reportSongPlayShowSimple(int pageType, int source1, String songName) {
        // Because "" + "" is "", the "youtube_id" and "playlist_id" keys are sent empty rather
        // than as "null".
        reportSongPlayShow(pageType, "", 0, "", 0, source1, 0, songName, "");
    }

    /**
     * Empty body: nothing is built, logged or sent, whatever the arguments. The same holds for the
     * other NoOp methods below.
     */
    public static void reportPlayStateNoOp(String youtubeId, String name, String source, int type) {
    }

    public static void reportSearchWordNoOp(String word, String source) {
    }

    public static void reportSearchResultNoOp(String word, String source, String type) {
    }

    public static void reportSearchMethodNoOp(String word, String source, String type) {
    }

    /**
     * Takes six ints and ignores all of them.
     */
    public static void reportCountsNoOp(int first, int second, int third, int fourth, int fifth, int sixth) {
    }

    public static void reportItemStateNoOp(int kid, String name, int type) {
    }

    public static void reportSongEventNoOp(String kid, String youtubeId, String source) {
    }

    /**
     * Has neither parameters nor a body, so a call has no effect.
     */
    public static void reportPageShowNoOp() {
    }

    public static void reportPageCloseNoOp() {
    }

    public static void reportKidNoOp(int kid) {
    }

    public static void reportSourceNoOp(int source, int kid) {
    }

    // Reads the advertising id in the background and stores it under "idfa".
    static class AdvertisingIdTask extends AsyncTask<String, Integer, String> {
        /**
         * Weak references keep a pending task from holding the context or map alive. Either may
         * already be cleared when the background work runs.
         */
        private WeakReference<Context> contextRef;
        /**
         * Raw Map type, so the put below is unchecked.
         */
        private WeakReference<Map> paramsRef;

        /**
         * The task does nothing until the caller runs execute on it.
         */
        public AdvertisingIdTask(Context context, Map params) {
            contextRef = new WeakReference<>(context);
            paramsRef = new WeakReference<>(params);
        }

        @Override
        protected String doInBackground(String... args) {
            // get() returns null once the referent has been collected.
            Context context = contextRef.get();
            Map params = paramsRef.get();
            // If either reference was cleared, the task skips all work and returns null.
            if (context != null && params != null) {
                try {
                    // 0 is ConnectionResult.SUCCESS, so the id is fetched only when Google Play
                    // services is available.
                    if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == 0) {
                        // getAdvertisingIdInfo blocks and must not run on the main thread, which
                        // is why it runs here in doInBackground.
                        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (advertisingIdInfo != null) {
                            // Writes into the caller's map from the background thread. The caller
                            // should not read or send that map until the task has finished.
                            params.put("idfa", advertisingIdInfo.getId());
                        }
                    }
                } catch (Exception e) {
                    // Any exception is printed and the map is left as it was.
                    e.printStackTrace();
                }
            }
            // The result is always null, and no onPostExecute is defined, so the only effect is
            // the write into the map.
            return null;
        }
    }
}
