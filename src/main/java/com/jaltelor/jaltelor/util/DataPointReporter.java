/*
 * Builds analytics events as string maps and posts each one through MusicApi.sendDataPoint without
 * waiting for or acting on the answer. Most public methods start from buildCommonParams, which
 * gathers device, version, locale, login, time, install, preference and storage fields into a
 * fresh HashMap, then add a pointname and their own keys before calling sendDataPoint. A second
 * group goes through reportCalled, which also merges the shared calledParams map and sends its
 * arguments by position as v1, v2 and so on. calledParams and the cached StorageManager are the
 * only state these calls share: init fills idfa in calledParams, and setPageType and setSourceType
 * change only the events sent after them. reportIpCountry uses a separate MusicApi call and none
 * of these maps.
 */
package com.jaltelor.jaltelor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.SearchPoint;
import com.music.yizuu.data.bean.wwbtech_LineInfoBeans;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.util.NotificationChecker;
import com.music.yizuu.util.ScreenUtil;

import app.billing.MusicApi;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that each build one analytics event and send it through MusicApi. Every event
 * starts from buildCommonParams and adds a "pointname" from DataPoint plus its own keys. Values
 * built with + "" turn null into "null". Values put directly may stay null in the map.
 */
public class DataPointReporter {


    /**
     * Background task that asks Google Play services for the advertising id and stores it under
     * "idfa" in the map it was given. The context and the map are both held weakly, so if either
     * has been collected by the time doInBackground runs, the lookup is skipped. With
     * calledParams, a static final map, the map side is never collected. The task returns null and
     * overrides no result callback, so its only effect is the change to the map.
     */
    static class AdvertisingIdTask extends AsyncTask<String, Integer, String> {

        /**
         * Weak references mean a queued task does not keep the context or the map alive while it
         * waits for its turn on the AsyncTask executor.
         */
        private WeakReference<Context> contextRef;
        private WeakReference<Map> mapRef;

        public AdvertisingIdTask(Context context, Map map) {
            this.contextRef = new WeakReference<>(context);
            this.mapRef = new WeakReference<>(map);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Each reference is read once into a local, so the null check below and the later use
            // see the same object even if a collection happens in between.
            Context context = contextRef.get();
            Map map = mapRef.get();

            // When either referent is gone, the task ends without touching anything and still
            // returns null.
            if (context != null && map != null) {

                try {
                    // Availability is checked first, so devices without a usable Play services
                    // install skip the lookup; any result other than SUCCESS leaves the map
                    // unchanged.
                    if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                        // getAdvertisingIdInfo blocks while it talks to Play services and must not
                        // be called on the main thread, which is why the lookup runs in
                        // doInBackground.
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

                        if (adInfo != null) {
                            String adId = adInfo.getId();
                            // Writes into the shared map from the background thread; calledParams
                            // is a ConcurrentHashMap, so reportCalled may read it at the same
                            // time. ConcurrentHashMap rejects null values, so a null id makes put
                            // throw NullPointerException, which the catch below absorbs, and idfa
                            // stays absent.
                            map.put("idfa", adId);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the availability check, the lookup or the put is only
                    // printed, and the map keeps whatever idfa value it had before.
                    e.printStackTrace();
                }

            }
            // Every path returns null; callers of execute() get nothing back and depend only on
            // the change to the map.
            return null;
        }
    }



    /**
     * Returns a new HashMap on each call, so report methods can add or overwrite keys without
     * affecting any other event. Every value is read at call time from ScreenUtil, PrefsHelper,
     * PreferenceUtils, the package manager or the system clock, so each event carries a fresh
     * snapshot. Keys that a report method puts again later, such as musiccountry, fcm_id or idfa,
     * are replaced, because a map holds one value per key.
     */
    private static Map<String, String> buildCommonParams(Context context) {

        Map<String, String> map = new HashMap<>();

        map.put("xaid", ScreenUtil.getAndroidId(context));
        map.put("ver", ScreenUtil.getVersionName(context));
        // String.valueOf on the version code gives its decimal text, for example 120 becomes
        // "120".
        map.put("vercode", String.valueOf(ScreenUtil.getVersionCode(context)));
        map.put("mcc", ScreenUtil.getMcc(context) + "");
        map.put("cl", ScreenUtil.getCountryLanguage());
        map.put("osver", ScreenUtil.getOsVersion());
        map.put("apilevel", String.valueOf(ScreenUtil.getApiLevel()));

        map.put("brand", ScreenUtil.getBrand());
        map.put("model",ScreenUtil.getModel());


        // The IP-based country comes only from the n_ip_2_country preference with "" as default;
        // this method does no network lookup of its own.
        String country = PrefsHelper.getString(ResourceUtil.getContext(), "n_ip_2_country", "");

        // A stored null and a stored empty string both end as "", so ip_country is present on
        // every event built here and is never null.
        if (country != null && country.length() > 0) {
            map.put("ip_country", country);
        } else {
            map.put("ip_country", "");
        }

        map.put("display", String.valueOf(ScreenUtil.getDisplayInfo(context)));
        // The login state is concatenated with "", so whatever type getLoginState returns is sent
        // as its text form.
        map.put("login", ScreenUtil.getLoginState() + "");

        map.put("userid", ScreenUtil.getUserId());
        map.put("prodid", "1");
        map.put("tmzone", ScreenUtil.getTimeZone());

        // channel is added only when ShareHelper returns a non-empty string; for null or "" the
        // key is left out entirely, unlike ip_country, which is sent as "".
        if(!TextUtils.isEmpty(ShareHelper.getChannel())) {
            map.put("channel", ShareHelper.getChannel() + "");
        }

        // channel2 is a fixed "0" and is present on every event, independent of whether channel
        // was added above.
        map.put("channel2", "0");
        map.put("data", String.valueOf(ScreenUtil.getDataState(context) + ""));
        // Wall-clock time in whole seconds, using integer division on the millisecond value:
        // 12_345_999 ms becomes 12345, so the fraction is dropped rather than rounded.
        map.put("uptime", System.currentTimeMillis()/1000 + "");
        // install_len2 applies the same integer division by 1000 to ScreenUtil.getInstallLength().
        map.put("install_len2", ScreenUtil.getInstallLength()/1000 + "");
        try{
            // Looks up this app's own package; firstInstallTime is milliseconds since the epoch
            // and is reduced to whole seconds the same way as uptime.
            PackageInfo info=ResourceUtil.getContext().getPackageManager().getPackageInfo(ResourceUtil.getPackageName(),0);
            map.put("install_len", info.firstInstallTime/1000 + "");
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // reg_id and fcm_id default to "" when nothing has been stored, so both keys are present
        // on every event built here.
        map.put("reg_id",PrefsHelper.getString(context, "JPUSH_REGID", ""));
        map.put("app_id",AppConfig.APP_ID + "");
        map.put("musiccountry",PrefsHelper.getString(App.getContext(), "n_region", ""));

        // ext_sdcard is "1" or "0" from hasRemovableStorage, which also fills the static
        // storageManager cache on its first call.
        if (hasRemovableStorage(context)) {
            map.put("ext_sdcard", "1");
        } else {
            map.put("ext_sdcard", "0");
        }

        map.put("fcm_id", PrefsHelper.getString(ResourceUtil.getContext(), "FCM_REGID", ""));


        // PreferenceUtils.get returns an Object, so the stored value is cast to String; with
        // nothing stored the default "GB" is used.
        String _chooseLanguage = (String) PreferenceUtils.get(context,
                "INTEREST_CHOOSE", "GB");

        // Only a stored null or empty string drops the interest key; the "GB" default keeps it
        // present.
        if(!TextUtils.isEmpty(_chooseLanguage)) {
            map.put("interest", _chooseLanguage + "");
        }

        // idfa here is the value saved under the IDFA preference, "" if none. Events sent through
        // reportCalled overwrite it with the advertising id from init once that lookup has stored
        // one in calledParams.
        map.put("idfa", PrefsHelper.getString(App.getContext(),
                "IDFA", ""));

        return map;
    }

    /**
     * 上报信息
     */
    public static void sendDataPoint(Map<String, String> m) {
        // Passes the map and a Retrofit callback to MusicApi.sendDataPoint and returns without
        // waiting. The callbacks only log, so there is no retry or queueing, and an event whose
        // request fails is dropped.
        MusicApi.sendDataPoint(m, new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                // Retrofit calls onResponse for any HTTP reply, including error status codes, so
                // this log line does not mean the server accepted the event; the response body is
                // not read.
                Log.d("sendDataPoint", "sssss");
            }

            @Override
            public void onFailure(retrofit2.Call<String> d, Throwable t) {
                // onFailure covers network and conversion failures; the Throwable is neither
                // logged nor rethrown, so the event is lost.
                Log.d("sendDataPoint", "fffff");
            }
        });
    }
    /**
     * How long one back-end request took, as MusicApi measures it: the URL, the form body and the
     * seconds until the answer came.
     */
    public static void reportRequest(String url, String body, String seconds) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SERVER_LENGTH);
        map.put("url", url);
        map.put("body", body);
        // seconds is passed through as the caller formatted it; no unit conversion or parsing
        // happens here.
        map.put("length", seconds);
        sendDataPoint(map);
    }

    /**
     * Filled on the first call to hasRemovableStorage from whatever context that caller passed,
     * then reused by every later event; it is never reset.
     */
    private static StorageManager storageManager;

    /**
     * Returns true only on API 24 or higher when at least one volume from getStorageVolumes
     * reports isRemovable() and Environment.getExternalStorageState() is MEDIA_MOUNTED at that
     * moment. Below API 24 the volume list stays null and the result is false.
     */
    private static boolean hasRemovableStorage(Context context) {
        List<StorageVolume> storageVolumes = null;

        if (storageManager == null) {
            storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
        }

        // getStorageVolumes exists only from API 24, so on older devices storageVolumes stays null
        // and the loop below is skipped.
        if (Build.VERSION.SDK_INT >= 24) {
            storageVolumes = storageManager.getStorageVolumes();
        }

        if (storageVolumes != null) {
            for (StorageVolume value : storageVolumes) {
                if (Build.VERSION.SDK_INT >= 24) {
                    if (value.isRemovable() &&
                            Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // Returns at the first volume that passes both checks, so the order of
                        // volumes in the list does not change the result.
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Debug helper that writes each entry to logcat under the PointEvent tag as "key= value".
     * Entries come out in the map's iteration order, which for the HashMaps built in this class
     * follows no fixed order.
     */
    public static void logParams(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.d("PointEvent", entry.getKey() + "= " + entry.getValue());
        }
    }

    /**
     * One of three senders of MOVIE_ITEM_CLICK, along with reportMovieItemWord and
     * reportMovieItemSearchClick. This variant is the one that adds chart_name and chart_id, so
     * the server can tell the three apart only by which keys are present.
     */
    public static void reportChartMovieClick(String m_id, String m_type, String m_name, String kid, String chart_name, String chart_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_ITEM_CLICK);
        map.put("kid", kid);
        map.put("m_id", m_id);
        map.put("m_type", m_type);
        map.put("m_name", m_name);
        map.put("chart_name", chart_name);
        map.put("chart_id", chart_id);
        sendDataPoint(map);
    }

    /**
     * One of several senders of MOVIE_LIST_CLICK, together with reportMovieFilterClick,
     * reportMovieListTypeClick, reportMovieTypeWord and reportMovieListItemClick. m_id goes out as
     * movie_id, m_name as movie_name and m_type as movie_type. The overload of the same name that
     * takes an int first sends a different event through reportCalled, so the argument list
     * decides which event is sent.
     */
    public static void reportMovieListClick(String source, String movielist_id, int kid, String m_id, String m_name, String m_type, String list_type, String word, String mtab_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_LIST_CLICK);
        map.put("kid", kid + "");
        map.put("movielist_id", movielist_id);
        map.put("source", source);
        map.put("movie_id", m_id + "");
        map.put("movie_name", m_name);
        map.put("movie_type", m_type);
        map.put("word", word);
        map.put("list_type", list_type);
        map.put("mtab_name", mtab_name);
        sendDataPoint(map);
    }

    /**
     * Only the kid is added; 4 becomes "4". Other senders of the home-tab family are separate
     * methods with their own pointnames.
     */
    public static void reportMovieHomeTabClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_HOME_TAB_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportVideoQualityShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.VIDEO_QUALITY_SHOW);
        sendDataPoint(map);
    }

    /**
     * Carries the fullest PLAY_ERROR payload. reportPlayerErrorWithUrl adds play_url,
     * reportYoutubeErrorPlay drops process and page_load, and reportPlayErrorSimple and
     * reportYoutubePageError stop after suffix. lineName goes out as play_line, defin as
     * sharpness, episode_id as eps_id and err_type as page_load, so the wire keys differ from the
     * parameter names.
     */
    public static void reportPlayerError(String youtube_id, String page_type, String type,
                                         String error_info, String source, String suffix, int lineName, String defin, String episode_id, int process, int err_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_ERROR);
        map.put("youtubeid", youtube_id);
        map.put("page_type", page_type);
        map.put("type", type);
        map.put("error_info", error_info);
        map.put("source", source);
        map.put("suffix", suffix);
        map.put("play_line", lineName + "");
        map.put("sharpness", defin + "");
        map.put("eps_id", episode_id + "");
        map.put("process", process + "");
        map.put("page_load", err_type + "");
        sendDataPoint(map);
    }

    public static void reportMessageShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MESSAGE_SHOW);
        sendDataPoint(map);
    }

    public static void reportMovieItemShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_ITEM_SHOW);
        sendDataPoint(map);
    }

    /**
     * Same event and keys as reportMovieListClick plus the four filter fields. orderby, genres,
     * release and country are put under their own names, with word, list_type and mtab_name after
     * them.
     */
    public static void reportMovieFilterClick(String source, String movielist_id, int kid, String m_id, String m_name, String m_type,
                                              String orderby, String genres, String release, String country, String word,String list_type,String mtab_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_LIST_CLICK);
        map.put("kid", kid + "");
        map.put("movielist_id", movielist_id);
        map.put("source", source);
        map.put("movie_id", m_id + "");
        map.put("movie_name", m_name);
        map.put("movie_type", m_type);
        map.put("orderby", orderby);
        map.put("genres", genres);
        map.put("release", release);
        map.put("country", country);
        map.put("word", word);
        map.put("list_type", list_type);
        map.put("mtab_name", mtab_name);
        sendDataPoint(map);
    }

    /**
     * Sends MOVIE_HOME_SHOW with only the common fields; the name of the method and its pointname
     * describe different screens, so callers should be matched by pointname.
     */
    public static void reportHomeEntry() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_HOME_SHOW);
        sendDataPoint(map);
    }

    public static void reportSearchEntry() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_ENTRY);
        sendDataPoint(map);
    }

    /**
     * Same payload as reportPlayerError with one more key, play_url. Because the URL is
     * concatenated with "", play_url is present on every event sent by this method.
     */
    public static void reportPlayerErrorWithUrl(String youtube_id, String page_type, String type, String error_info, String source, String suffix, int lineName, String defin, String episode_id, int process, int err_type, String url) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_ERROR);
        map.put("youtubeid", youtube_id);
        map.put("page_type", page_type);
        map.put("type", type);
        map.put("error_info", error_info);
        map.put("source", source);
        map.put("suffix", suffix);
        map.put("play_line", lineName + "");
        map.put("sharpness", defin + "");
        map.put("eps_id", episode_id + "");
        map.put("process", process + "");
        map.put("page_load", err_type + "");
        map.put("play_url", url + "");
        sendDataPoint(map);
    }

    /**
     * Delegates to reportDownloadStart with zeros for download_button, type and bussiness_mode and
     * empty strings for source, youtube_id and playlist_id. For page_type 2, source1 5 and song
     * "x" the event carries page_type "2", source "", download_button "0", youtube_id "", type
     * "0", source1 "5", bussiness_mode "0", song_name "x", playlist_id "" and fcm_id "".
     */
    public static void reportDownloadStartSimple(int page_type, int source1, String song_name) {
        reportDownloadStart(page_type, "", 0, "", 0, source1, 0, song_name, "");
    }

    public static void reportMvMoreClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MV_MORE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Sends MOVIE_LIST_SHOW with arguments under keys that differ from their names: listid as
     * movielist_id, tabname as source, channelname as mtab_name and sources as list_type. Swapping
     * the first two arguments at a call site therefore swaps list_type and source on the server.
     */
    public static void reportListTabClick(String sources, String tabname, String listid, String channelname) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_LIST_SHOW);
        map.put("movielist_id", listid);
        map.put("source", tabname);
        map.put("mtab_name", channelname);
        map.put("list_type", sources);
        sendDataPoint(map);
    }

    /**
     * kid is already a String here and is put as given, unlike the many senders that take an int
     * kid and convert it.
     */
    public static void reportCollectionClick(String yg_id, String yg_name, String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COLLECTION_CLICK);
        map.put("yg_id", yg_id);
        map.put("yg_name", yg_name);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    /**
     * The argument is sent under keyword with SEARCH_KEYWORD_SUBMIT; reportKeywordQuery and
     * reportKeywordPlaylist use the same key under other pointnames.
     */
    public static void reportKeywordSearch(String asc) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_KEYWORD_SUBMIT);
        map.put("keyword", asc + "");
        sendDataPoint(map);
    }

    /**
     * Sends only the six base PLAY_ERROR keys, the same set as reportYoutubePageError, so two
     * callers with these arguments produce identical events.
     */
    public static void reportPlayErrorSimple(String youtube_id, String page_type, String type, String error_info,
                                             String extra, String source, String suffix) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_ERROR);
        map.put("youtubeid", youtube_id);
        map.put("page_type", page_type);
        map.put("type", type);
        map.put("error_info", error_info);
        map.put("source", source);
        map.put("suffix", suffix);
        sendDataPoint(map);
    }

    /**
     * Every int parameter is sent as its decimal text and source is put as given. fcm_id is reset
     * to "" after buildCommonParams filled it from the FCM_REGID preference, so DOWNLOAD_CLICK
     * events carry an empty fcm_id; reportDownloadPlay does the same for DOWNLOAD_PLAY.
     */
    public static void reportDownloadStart(int page_type, String source, int download_button, String youtube_id, int type, int source1,
                                           int bussiness_mode, String song_name, String playlist_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_CLICK);
        map.put("source", source);
        map.put("page_type", page_type + "");
        map.put("download_button", download_button + "");
        map.put("youtube_id", youtube_id + "");
        map.put("type", type + "");
        map.put("source1", source1 + "");
        map.put("bussiness_mode", bussiness_mode + "");
        map.put("song_name", song_name + "");
        map.put("playlist_id", playlist_id + "");
        map.put("fcm_id", "");
        sendDataPoint(map);
    }

    public static void reportRadioPlayerShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_PLAYER_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * kid and type are both ints and both sent as decimal text, for example kid 2 and type 1 give
     * "2" and "1".
     */
    public static void reportMovieTypeClick(int kid, int type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TYPE_CLICK);
        map.put("kid", kid + "");
        map.put("type", type + "");
        sendDataPoint(map);
    }

    /**
     * Uses the same yg_id and yg_name keys as reportCollectionClick, so show and click events for
     * one collection can be joined on them; the show event carries source where the click carries
     * kid.
     */
    public static void reportCollectionShow(String yg_id, String yg_name, String source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COLLECTION_SHOW);
        map.put("yg_id", yg_id);
        map.put("yg_name", yg_name);
        map.put("source", source);
        sendDataPoint(map);
    }

    /**
     * desc is sent as playlistid. SEARCH_HOT_CLICK is also the pointname of reportHotWordClick,
     * which sends positional v-keys through reportCalled instead of keyword and playlistid.
     */
    public static void reportKeywordPlaylist(String keyword, String desc) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_HOT_CLICK);
        map.put("keyword", keyword + "");
        map.put("playlistid", desc + "");
        sendDataPoint(map);
    }

    /**
     * Every argument is a String put as given under its own name, with PLAYLIST_SONG_CLICK as
     * pointname.
     */
    public static void reportPlaylistOrder(String source, String kid, String youtubeid, String playlistid, String order) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_SONG_CLICK);
        map.put("source", source);
        map.put("kid", kid);
        map.put("youtubeid", youtubeid);
        map.put("playlistid", playlistid);
        map.put("order", order);
        sendDataPoint(map);
    }

    /**
     * length is sent as given under PLAY_LENGTH; reportLengthLong sends a long under the same key
     * name with PLAYER_STAY_LENGTH.
     */
    public static void reportLengthEvent(String length) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_LENGTH);
        map.put("length", length);
        sendDataPoint(map);
    }

    public static void reportMovieFilterShow(int kid, int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_FILTER_SHOW);
        sendDataPoint(map);
    }

    /**
     * category is sent under the key lenth and song_cnt under songcnt, with type as its decimal
     * text.
     */
    public static void reportSongCount(int type, String category, int song_cnt) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_QUEUE_INFO);
        map.put("type", type + "");
        map.put("lenth", category + "");
        map.put("songcnt", song_cnt + "");
        sendDataPoint(map);
    }

    /**
     * wds is sent under keyword with SEARCH_HISTORY_CLICK.
     */
    public static void reportKeywordQuery(String wds) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_HISTORY_CLICK);
        map.put("keyword", wds + "");
        sendDataPoint(map);
    }

    /**
     * playlist_id is sent under playlistid with PLAYLIST_SHOW, while reportPlaylistSource2 uses
     * the key playlist_id.
     */
    public static void reportPlaylistSource(String source, String playlist_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_SHOW);
        map.put("source", source);
        map.put("playlistid", playlist_id);
        sendDataPoint(map);
    }

    public static void reportCleanClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CLEAN_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * The smallest of three MOVIE_TAB_CLICK senders; reportMovieTabSectionClick adds category and
     * section keys, and reportMovieTabFilterClick adds filter keys on top of those.
     */
    public static void reportMovieTabClick(String mtab_name, String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TAB_CLICK);
        map.put("mtab_name", mtab_name);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    /**
     * All three values are concatenated with "", so radio is present even when the caller passes
     * null.
     */
    public static void reportRadioListClick(int num, int kid, String radio) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_LIST_CLICK);
        map.put("num", num + "");
        map.put("kid", kid + "");
        map.put("radio", radio + "");
        sendDataPoint(map);
    }

    public static void reportGuideClick(String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.GUIDE_CLICK);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    public static void reportSearchInputShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_INPUT_SHOW);
        sendDataPoint(map);
    }

    /**
     * Uses the same episode_id and episode_name keys as reportPodcastEpisodeShow, with kid added.
     */
    public static void reportPodcastEpisodeClick(String episode_id, String episode_name, String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PODCAST_EPISODE_CLICK);
        map.put("episode_id", episode_id);
        map.put("episode_name", episode_name);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    public static void reportCleanShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CLEAN_SHOW);
        sendDataPoint(map);
    }

    /**
     * Adds c_id, c_name, ctype, secname, secid and secdisplayname to the tab name and kid of
     * reportMovieTabClick, all as given.
     */
    public static void reportMovieTabSectionClick(String mtab_name, String kid, String c_id, String c_name, String ctype,
                                                  String secname, String secid, String secdisplayname) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TAB_CLICK);
        map.put("mtab_name", mtab_name);
        map.put("kid", kid);
        map.put("c_id", c_id);
        map.put("c_name", c_name);
        map.put("ctype", ctype);
        map.put("secname", secname);
        map.put("secid", secid);
        map.put("secdisplayname", secdisplayname);
        sendDataPoint(map);
    }

    public static void reportRadioListShow(int num) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_LIST_SHOW);
        map.put("num", num + "");
        sendDataPoint(map);
    }

    public static void reportGuideShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.GUIDE_SHOW);
        sendDataPoint(map);
    }

    /**
     * listid is sent under playlistid with SEARCH_PLAYLIST_SHOW.
     */
    public static void reportListIdOnly(String listid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_PLAYLIST_SHOW);
        map.put("playlistid", listid + "");
        sendDataPoint(map);
    }

    public static void reportPodcastEpisodeShow(String episode_id, String episode_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PODCAST_EPISODE_SHOW);
        map.put("episode_id", episode_id);
        map.put("episode_name", episode_name);
        sendDataPoint(map);
    }

    public static void reportWidgetClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.WIDGET_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * The widest MOVIE_TAB_CLICK sender: the section fields of reportMovieTabSectionClick plus
     * orderby, genres, release and country.
     */
    public static void reportMovieTabFilterClick(String mtab_name, String kid, String c_id, String c_name, String ctype,
                                                 String secname, String secid, String secdisplayname,
                                                 String orderby, String genres, String release, String country) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TAB_CLICK);
        map.put("mtab_name", mtab_name);
        map.put("kid", kid);
        map.put("c_id", c_id);
        map.put("c_name", c_name);
        map.put("ctype", ctype);
        map.put("secname", secname);
        map.put("secid", secid);
        map.put("secdisplayname", secdisplayname);
        map.put("orderby", orderby);
        map.put("genres", genres);
        map.put("release", release);
        map.put("country", country);
        sendDataPoint(map);
    }

    /**
     * Logs the video id and source joined by "----" before sending, so videoId "abc" with source 2
     * logs "abc----2". The map carries youtubeid, error_info, type and source, each concatenated
     * with "", under DECRYPT_ERROR.
     */
    public static void reportPlayDecryptError(String videoId, String errorInfo, int type,
                                              String configType, int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DECRYPT_ERROR);
        map.put("youtubeid", videoId + "");
        map.put("error_info", errorInfo + "");
        map.put("type", type + "");
        map.put("source", source + "");

        Log.d("play_decrypts", videoId + "----" + source);
        sendDataPoint(map);
    }

    /**
     * Sends VIP_CLICK; source and kid are ints converted to decimal text.
     */
    public static void reportSourceKid(int source, int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.VIP_CLICK);
        map.put("source", source + "");
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Sends SEARCH_SHOW with source; the method name does not reflect the pointname, so callers
     * should be traced by pointname.
     */
    public static void reportSourceOnly(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * Sends LOCK_SCREEN_CLICK with kid; reportLockScreenShow sends the matching show event.
     */
    public static void reportKidEvent3(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LOCK_SCREEN_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Sends WIDGET_SHOW with only the common fields.
     */
    public static void reportHomeAction() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.WIDGET_SHOW);
        sendDataPoint(map);
    }

    /**
     * notify_status is read at send time from NotificationChecker: "1" when notifications are
     * enabled for the app context, otherwise "2". reportMovieTabLoadRecommend sends the same
     * MOVIE_TAB_LOAD payload with recommend added.
     */
    public static void reportMovieTabLoad(String loadsuccess, String errorinfo, String mtab_name, String length) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TAB_LOAD);
        map.put("loadsuccess", loadsuccess);
        map.put("errorinfo", errorinfo);
        map.put("mtab_name", mtab_name);
        map.put("length", length);
        map.put("notify_status", NotificationChecker.isNotificationEnabled(ResourceUtil.getContext()) ? "1" : "2");
        sendDataPoint(map);
    }

    public static void reportVipShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.VIP_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * success is sent under loadsuccess as decimal text, and tag_name as given, under
     * HOME_TAG_LOAD.
     */
    public static void reportTagLoad(int success, String tag_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.HOME_TAG_LOAD);
        map.put("loadsuccess", success + "");
        map.put("tag_name", tag_name);
        sendDataPoint(map);
    }

    public static void reportLockScreenShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LOCK_SCREEN_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends RINGTONE_RESULT; result_name is an int sent under result, and error_info is sent under
     * the key length, not error_info.
     */
    public static void reportKidResult(int kid, int result_name, String error_info) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RINGTONE_RESULT);
        map.put("kid", kid + "");
        map.put("result", result_name + "");
        map.put("length", error_info);
        sendDataPoint(map);
    }

    /**
     * Same keys as reportMovieTabLoad plus recommend; notify_status follows the same "1" or "2"
     * rule.
     */
    public static void reportMovieTabLoadRecommend(String loadsuccess, String errorinfo, String mtab_name, String length, String recommend) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TAB_LOAD);
        map.put("loadsuccess", loadsuccess);
        map.put("errorinfo", errorinfo);
        map.put("mtab_name", mtab_name);
        map.put("length", length);
        map.put("recommend", recommend);
        map.put("notify_status", NotificationChecker.isNotificationEnabled(ResourceUtil.getContext()) ? "1" : "2");
        sendDataPoint(map);
    }

    /**
     * The keys do not follow the parameter names: pocast_id goes out as podcast_type and
     * pocast_type as podcast_type_name, while podcast_id and podcast_name keep their names.
     */
    public static void reportPodcastTypeClick(String pocast_id, int kid, String pocast_type, String podcast_id, String podcast_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PODCAST_CLICK);
        map.put("kid", kid + "");
        map.put("podcast_type", pocast_id + "");
        map.put("podcast_type_name", pocast_type + "");
        map.put("podcast_id", podcast_id + "");
        map.put("podcast_name", podcast_name + "");
        sendDataPoint(map);
    }

    /**
     * Sends ADD_TO_LIST_CLICK with every argument a String put as given; cnt is not converted or
     * checked.
     */
    public static void reportListName(String source, String kid, String cnt, String listname, String youtubeid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ADD_TO_LIST_CLICK);
        map.put("source", source);
        map.put("kid", kid);
        map.put("cnt", cnt);
        map.put("listname", listname);
        map.put("youtubeid", youtubeid);
        sendDataPoint(map);
    }

    /**
     * One of several HOME_SHOW senders. times is the HOME_SH counter from PreferenceUtils, cast to
     * Integer with 1 when unset; this method only reads it. simcard is "1" or "0" from
     * ScreenUtil.hasSimCard, device_type comes from ScreenUtil.getDeviceType, and last_time is a
     * long sent as decimal text.
     */
    public static void reportLaunchInfo(int last_net, int last_net_access, long last_time) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.HOME_SHOW);
        map.put("times", ((Integer) PreferenceUtils.get(App.getInstance(), "HOME_SH", Integer.valueOf(1))).intValue() + "");
        map.put("last_net", last_net + "");
        map.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        map.put("last_net_access", last_net_access + "");
        map.put("device_type", ScreenUtil.getDeviceType(App.getContext()));
        map.put("last_time", last_time + "");
        sendDataPoint(map);
    }

    /**
     * playlist_id is concatenated with "", so the key is present on every PLAYLIST_ADD_SHOW event.
     */
    public static void reportPlaylistAddShow(String playlist_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_ADD_SHOW);
        map.put("playlist_id", playlist_id + "");
        sendDataPoint(map);
    }

    public static void reportRingtoneShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RINGTONE_SHOW);
        sendDataPoint(map);
    }

    /**
     * One of four MOVIE_HOME_CLICK senders, with reportMovieEpisode, reportMovieActorClick and
     * reportMovieFilter2; this one carries only kid and movie_type.
     */
    public static void reportMovieTypeKid(int kid, int movie_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_HOME_CLICK);
        map.put("kid", kid + "");
        map.put("movie_type", movie_type + "");
        sendDataPoint(map);
    }

    public static void reportPodcastShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PODCAST_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    public static void reportAddToListShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ADD_TO_LIST_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * HOME_SHOW with loadsuccess, tag_name and simcard. musiccountry is put again from the same
     * n_region preference buildCommonParams read, so the value is a second read of that
     * preference.
     */
    public static void reportHomeLoadTag(int loadsuccess, String tag_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.HOME_SHOW);
        map.put("loadsuccess", loadsuccess + "");
        map.put("tag_name", tag_name + "");
        map.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        map.put("musiccountry", PrefsHelper.getString(App.getContext(), "n_region", ""));
        sendDataPoint(map);
    }

    /**
     * The three playlist ids are numbered keys and each is concatenated with "", so all three keys
     * are present even when fewer ids are known.
     */
    public static void reportPlaylistIds(String youtube_id, String playlist_id_1, String playlist_id_2, String playlist_id_3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_IDS);
        map.put("youtube_id", youtube_id + "");
        map.put("playlist_id_1", playlist_id_1 + "");
        map.put("playlist_id_2", playlist_id_2 + "");
        map.put("playlist_id_3", playlist_id_3 + "");
        sendDataPoint(map);
    }

    /**
     * Shares PLAYLIST_SORT with reportPlaylistSortShow; this one carries playlistid and order, the
     * other only the common fields.
     */
    public static void reportPlaylistSort(String playlistid, String order) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_SORT);
        map.put("playlistid", playlistid);
        map.put("order", order);
        sendDataPoint(map);
    }

    /**
     * MOVIE_HOME_CLICK with the movie and episode fields; each value is concatenated with "", so
     * eps_id and eps_name appear even when unset.
     */
    public static void reportMovieEpisode(int kid, String movie_id, String movie_name, String eps_id,
                                          String eps_name, int movie_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_HOME_CLICK);
        map.put("kid", kid + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        sendDataPoint(map);
    }

    /**
     * Arguments arrive as podcast_type_name then podcast_type but are stored under their own
     * names, so the order of the parameters does not match the key order of
     * reportPodcastTypeEntry.
     */
    public static void reportPodcastKid(int kid, String podcast_type_name, String podcast_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PODCAST_TYPE_CLICK);
        map.put("kid", kid + "");
        map.put("podcast_type", podcast_type);
        map.put("podcast_type_name", podcast_type_name);
        sendDataPoint(map);
    }

    /**
     * Keys are home_ad, page_name and time_lenth; reportSingleAd sends the same shape with
     * single_ad in place of home_ad.
     */
    public static void reportHomeAd(int homead, String pagename, long timelen) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.HOME_AD);
        map.put("home_ad", homead + "");
        map.put("page_name", pagename + "");
        map.put("time_lenth", timelen + "");
        sendDataPoint(map);
    }

    /**
     * Delegates with an empty tag, and since reportHomeLoadWithTag adds tag_name only when it is
     * non-empty, these events carry no tag_name key at all.
     */
    public static void reportHomeLoad(int loadsource, String homeid, int loadsuccess) {
        reportHomeLoadWithTag(loadsource, homeid, loadsuccess, "");
    }

    /**
     * Sends THEME_CLICK; the kid is the only extra key.
     */
    public static void reportKidStatus(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.THEME_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Same pointname as reportPlaylistSort without playlistid or order, so the server can tell the
     * two apart only by those keys.
     */
    public static void reportPlaylistSortShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_SORT);
        sendDataPoint(map);
    }

    /**
     * MOVIE_HOME_CLICK with the episode fields plus section and actor keys; secdisplayname,
     * secname, actor_id and actor_name are put as given.
     */
    public static void reportMovieActorClick(int kid, String movie_id, String movie_name, String eps_id,
                                             String eps_name, int movie_type, String secname, String secdisplayname, String actor_id, String actor_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_HOME_CLICK);
        map.put("kid", kid + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("secdisplayname", secdisplayname);
        map.put("secname", secname);
        map.put("actor_id", actor_id);
        map.put("actor_name", actor_name);
        sendDataPoint(map);
    }

    /**
     * Keys swap relative to parameter names: podcast_types goes out as podcast_type, podcast_name
     * as podcast_type_name and podcast_play_name as podcast_name.
     */
    public static void reportPodcastDetail(int kid, String podcast_name, String podcast_types, String podcast_id, String podcast_play_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PODCAST_ITEM_CLICK);
        map.put("kid", kid + "");
        map.put("podcast_type", podcast_types);
        map.put("podcast_type_name", podcast_name);
        map.put("podcast_name", podcast_play_name);
        map.put("podcast_id", podcast_id);
        sendDataPoint(map);
    }

    /**
     * Same layout as reportHomeAd with single_ad in place of home_ad and SINGLE_AD as pointname;
     * timelen is a long sent as decimal text.
     */
    public static void reportSingleAd(int homead, String pagename, long timelen) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SINGLE_AD);
        map.put("single_ad", homead + "");
        map.put("page_name", pagename + "");
        map.put("time_lenth", timelen + "");
        sendDataPoint(map);
    }

    /**
     * HOME_SHOW with source, homeid, loadsuccess, simcard and musiccountry. tag_name is added only
     * when non-empty: with "news" the map gains tag_name "news", with "" or null the key is
     * absent.
     */
    public static void reportHomeLoadWithTag(int loadsource, String homeid, int loadsuccess, String tag_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.HOME_SHOW);
        map.put("source", loadsource + "");
        map.put("homeid", homeid);
        map.put("loadsuccess", loadsuccess + "");
        map.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        map.put("musiccountry", PrefsHelper.getString(App.getContext(), "n_region", ""));
        if (!TextUtils.isEmpty(tag_name)) {
            map.put("tag_name", tag_name + "");
        }
        sendDataPoint(map);
    }

    public static void reportThemeShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.THEME_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends LYRICS_CLICK; reportLyricsShow and reportLyricsResult cover the show and result
     * events.
     */
    public static void reportLyricsClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LYRICS_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Like reportMovieEpisode but movie_type is a String here, and order, genre and year are sent
     * as orderby, genres and release.
     */
    public static void reportMovieFilter2(int kid, String movie_id, String movie_name, String eps_id,
                                          String eps_name, String movie_type, String order, String genre, String year, String country) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_HOME_CLICK);
        map.put("kid", kid + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("orderby", order);
        map.put("genres", genre);
        map.put("release", year);
        map.put("country", country);
        sendDataPoint(map);
    }

    /**
     * pocast_id goes out as podcast_type and pocast_type as podcast_type_name, matching the key
     * pairing in reportPodcastTypeClick.
     */
    public static void reportPodcastTypeEntry(String pocast_id, String pocast_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PODCAST_TYPE_SHOW);
        map.put("podcast_type", pocast_id);
        map.put("podcast_type_name", pocast_type);
        sendDataPoint(map);
    }

    /**
     * The key is spelled bussiness, matching the parameter; error_info is concatenated with "".
     */
    public static void reportBussinessError(int bussiness, String error_info) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.BUSINESS_ERROR);
        map.put("bussiness", bussiness + "");
        map.put("error_info", error_info + "");
        sendDataPoint(map);
    }

    /**
     * HOME_SHOW with loadsuccess, errorinfo and pagename plus simcard and musiccountry;
     * reportPageLoadNotify adds a caller-supplied notify_status.
     */
    public static void reportPageLoadError(int loadsuccess, String errorinfo, String pagename) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.HOME_SHOW);
        map.put("loadsuccess", loadsuccess + "");
        map.put("errorinfo", errorinfo);
        map.put("pagename", pagename);
        map.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        map.put("musiccountry", PrefsHelper.getString(App.getContext(), "n_region", ""));
        sendDataPoint(map);
    }

    /**
     * kid is always the fixed text "1" here and only type varies; reportTypeOnly sends type alone
     * under PLAY_MODE_SWITCH.
     */
    public static void reportTypeKid(int type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_MODE_CLICK);
        map.put("type", type + "");
        map.put("kid", "1");
        sendDataPoint(map);
    }

    public static void reportKidNotify(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CHECK_IN_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Sends MOVIE_HOME_LOAD; movietype is sent under movie_type.
     */
    public static void reportMovieError(int loadsuccess, String errorinfo, int movietype) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_HOME_LOAD);
        map.put("loadsuccess", loadsuccess + "");
        map.put("errorinfo", errorinfo + "");
        map.put("movie_type", movietype + "");
        sendDataPoint(map);
    }

    public static void reportPodcastTypeList(String podcast_types, String podcast_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PODCAST_TYPE_LIST_SHOW);
        map.put("podcast_type", podcast_types);
        map.put("podcast_type_name", podcast_name);
        sendDataPoint(map);
    }

    /**
     * pageType is sent under pagetype with VIP_PAGE_CLICK.
     */
    public static void reportPageType(int pageType, int kid){
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.VIP_PAGE_CLICK);
        map.put("pagetype", pageType + "");
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Like reportPageLoadError, but notify_status comes from the caller instead of being read from
     * NotificationChecker.
     */
    public static void reportPageLoadNotify(int loadsuccess, String errorinfo, String pagename, int notify_status) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.HOME_SHOW);
        map.put("loadsuccess", loadsuccess + "");
        map.put("errorinfo", errorinfo);
        map.put("pagename", pagename);
        map.put("notify_status", notify_status + "");
        map.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        map.put("musiccountry", PrefsHelper.getString(App.getContext(), "n_region", ""));
        sendDataPoint(map);
    }

    /**
     * Sends PLAY_MODE_SWITCH with only type, as decimal text.
     */
    public static void reportTypeOnly(int type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_MODE_SWITCH);
        map.put("type", type + "");
        sendDataPoint(map);
    }

    public static void reportCheckInShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CHECK_IN_SHOW);
        sendDataPoint(map);
    }

    public static void reportMovieSearchClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_SEARCH_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * jobId is sent under the lower-case key jobid; flag and text are put as given.
     */
    public static void reportFeedbackText(String flag, String jobId, String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_TEXT);
        map.put("flag", flag);
        map.put("jobid", jobId);
        map.put("text", text);
        sendDataPoint(map);
    }

    /**
     * Sends COIN_EXCHANGE_RESULT with kid and result as decimal text.
     */
    public static void reportCoinExchangeResult(int kid, int result) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COIN_EXCHANGE_RESULT);
        map.put("kid", kid + "");
        map.put("result", result + "");
        sendDataPoint(map);
    }

    /**
     * Replaces the musiccountry that buildCommonParams read from preferences with the caller's
     * country, and adds notify_status, under HOME_SHOW.
     */
    public static void reportRegionNotify(String country, int status) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.HOME_SHOW);
        map.put("musiccountry", country);
        map.put("notify_status", status + "");
        sendDataPoint(map);
    }

    public static void reportCommentClick(int source, int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COMMENT_CLICK);
        map.put("source", source + "");
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportMovieSearchShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_SEARCH_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends RADIO_COUNTRY_CLICK; reportCountry sends RADIO_COUNTRY_SHOW with the same country key.
     */
    public static void reportCountryKid(int kid, String country) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_COUNTRY_CLICK);
        map.put("kid", kid + "");
        map.put("country", country);
        sendDataPoint(map);
    }

    public static void reportCoinRuleShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COIN_RULE_SHOW);
        sendDataPoint(map);
    }

    /**
     * youtubeid is concatenated with "", so the key is present on every PLAYER_MENU_CLICK event.
     */
    public static void reportPlayerMenuClick(int kid, String youtubeid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYER_MENU_CLICK);
        map.put("kid", kid + "");
        map.put("youtubeid", youtubeid + "");
        sendDataPoint(map);
    }

    /**
     * Replaces each & in a non-empty word with a space before sending, so "rock&roll" goes out as
     * "rock roll". An empty word stays "" and a null word passes through unchanged before the + ""
     * step. The same replace rule is used by reportSearchItemClick, reportSearchMovieClick,
     * reportPlaylistWord and reportArtistYoutube.
     */
    public static void reportSearchWord(int kid, int source, String word, int order, int type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String _word = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        map.put("pointname", DataPoint.SEARCH_WORD_CLICK);
        map.put("kid", kid + "");
        map.put("source", source + "");
        map.put("word", _word + "");
        map.put("order", order + "");
        map.put("type", type + "");
        sendDataPoint(map);
    }

    public static void reportCommentShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COMMENT_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * Sends RADIO_FILTER_CLICK; radio, genres and country are put as given.
     */
    public static void reportRadioFilterClick(int kid, String radio, String genres, String country) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_FILTER_CLICK);
        map.put("kid", kid + "");
        map.put("radio", radio);
        map.put("genres", genres);
        map.put("country", country);
        sendDataPoint(map);
    }

    public static void reportRadioShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends COIN_EARN with kid and coin as decimal text; reportCoinConsume uses the same coin key.
     */
    public static void reportCoinEarn(int kid, int coin) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COIN_EARN);
        map.put("kid", kid + "");
        map.put("coin", coin + "");
        sendDataPoint(map);
    }

    /**
     * Delegates to reportPlayerDownloadClick with an empty video id, so the event is
     * PLAYER_DOWNLOAD_CLICK with youtubeid "".
     */
    public static void reportKidForward(int kid) {
        reportPlayerDownloadClick(kid, "");
    }

    /**
     * Sends LYRICS_RESULT; info is concatenated with "", while result, source and type are ints.
     */
    public static void reportLyricsResult(int source, int result, String info, int type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LYRICS_RESULT);
        map.put("result", result + "");
        map.put("info", info + "");
        map.put("source", source + "");
        map.put("type", type + "");
        sendDataPoint(map);
    }

    public static void reportCountry(String country) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_COUNTRY_SHOW);
        map.put("country", country);
        sendDataPoint(map);
    }

    public static void reportRadioFavoriteShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_FAVORITE_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * Sends COIN_CONSUME with consume and coin as decimal text.
     */
    public static void reportCoinConsume(int consume, int coin) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COIN_CONSUME);
        map.put("consume", consume + "");
        map.put("coin", coin + "");
        sendDataPoint(map);
    }

    /**
     * Shared target of reportKidForward; youtubeid is concatenated with "", so an empty id goes
     * out as "".
     */
    public static void reportPlayerDownloadClick(int kid, String youtubeid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYER_DOWNLOAD_CLICK);
        map.put("kid", kid + "");
        map.put("youtubeid", youtubeid + "");
        sendDataPoint(map);
    }

    public static void reportLyricsShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LYRICS_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends RADIO_PAGE_CLICK; page and kid are ints, country, name and pagename are put as given.
     */
    public static void reportPageCountry(int page, String country, String pagename, int kid, String name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_PAGE_CLICK);
        map.put("page", page + "");
        map.put("kid", kid + "");
        map.put("country", country);
        map.put("name", name);
        map.put("pagename", pagename);
        sendDataPoint(map);
    }

    /**
     * Uses the same & rule as reportSearchWord, but word is put without + "", so a null word stays
     * null in the map. item_id is concatenated with "", and type, card_type, if_tags and order are
     * ints.
     */
    public static void reportSearchItemClick(int kid, String item_id, int type, String word, int card_type, int if_tags, int order) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String _word = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        map.put("pointname", DataPoint.SEARCH_ITEM_CLICK);
        map.put("kid", kid + "");
        map.put("item_id", item_id + "");
        map.put("type", type + "");
        map.put("word", _word);
        map.put("card_type", card_type + "");
        map.put("if_tags", if_tags + "");
        map.put("order", order + "");
        sendDataPoint(map);
    }

    public static void reportInvitePageClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.INVITE_PAGE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * length is a long sent as decimal text under PLAYER_STAY_LENGTH.
     */
    public static void reportLengthLong(long length) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYER_STAY_LENGTH);
        map.put("length", length + "");
        sendDataPoint(map);
    }

    public static void reportArtistKid(int kid, String artistId) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_ARTIST_CLICK);
        map.put("kid", kid + "");
        map.put("artist_id", artistId + "");
        sendDataPoint(map);
    }

    /**
     * Sends LINK_ERROR; error_info and link are concatenated with "" and source is an int.
     */
    public static void reportErrorLink(String errorinfo, int source, String link) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LINK_ERROR);
        map.put("error_info", errorinfo + "");
        map.put("source", source + "");
        map.put("link", link + "");
        sendDataPoint(map);
    }

    /**
     * pageId is sent under page with RADIO_PAGE_SHOW; reportPageCountry sends the matching click
     * with the same page, country and pagename keys.
     */
    public static void reportPageCountryName(int pageId, String pagename, String country) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_PAGE_SHOW);
        map.put("page", pageId + "");
        map.put("country", country);
        map.put("pagename", pagename);
        sendDataPoint(map);
    }

    /**
     * Same & rule as reportSearchWord, and word is concatenated with "". type is also written to
     * logcat under the search_result_cl_movies tag before sending.
     */
    public static void reportSearchMovieClick(int kid, String movie_id, String word, int type, int movie_type,
                                              String movie_name, int if_tags, int order) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String _word = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        map.put("pointname", DataPoint.SEARCH_MOVIE_CLICK);
        map.put("kid", kid + "");
        map.put("movie_id", movie_id + "");
        map.put("word", _word + "");
        map.put("type", type + "");
        map.put("movie_type", movie_type + "");
        map.put("movie_name", movie_name + "");
        map.put("if_tags", if_tags + "");
        map.put("order", order + "");
        Log.d("search_result_cl_movies", type + "");
        sendDataPoint(map);
    }

    public static void reportInvitePageShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.INVITE_PAGE_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    public static void reportPlayerShareClick(int kid, String youtubeid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYER_SHARE_CLICK);
        map.put("kid", kid + "");
        map.put("youtubeid", youtubeid + "");
        sendDataPoint(map);
    }

    public static void reportChannelKid(int kid, String channelId) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_CHANNEL_CLICK);
        map.put("kid", kid + "");
        map.put("channel_id", channelId + "");
        sendDataPoint(map);
    }

    /**
     * if_download is sent under if_down; the music and video counts, source and if_show are
     * decimal text.
     */
    public static void reportDownloadSummary(int if_download, int down_music_num, int down_video_num,
                                             int source, int if_show){
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_SUMMARY);
        map.put("if_down", if_download + "");
        map.put("down_music_num", down_music_num + "");
        map.put("down_video_num", down_video_num + "");
        map.put("source", source + "");
        map.put("if_show", if_show + "");
        sendDataPoint(map);
    }

    /**
     * Sends MOVIE_UPDATE_CLICK with kid and source; reportMovieUpdateShow sends the matching show
     * with source only.
     */
    public static void reportKidSource(int kid, int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_UPDATE_CLICK);
        map.put("kid", kid + "");
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * radioId is sent under radioid as given.
     */
    public static void reportRadioIdKid(int kid, String radioId) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_CLICK);
        map.put("kid", kid + "");
        map.put("radioid", radioId);
        sendDataPoint(map);
    }

    /**
     * cur_coin and rec_today arrive as Strings and are concatenated with "", so both keys are
     * present on every COIN_STATUS event.
     */
    public static void reportCoinSummary(String cur_coin, String rec_today) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COIN_STATUS);
        map.put("cur_coin", cur_coin + "");
        map.put("rec_today", rec_today + "");
        sendDataPoint(map);
    }

    public static void reportSearchClear() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_CLEAR);
        sendDataPoint(map);
    }

    /**
     * Same & rule as reportSearchWord; word is put without + "", so a null word stays null, and
     * playlistId is sent under playlist_id.
     */
    public static void reportPlaylistWord(int kid, String playlistId, String word) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String _word = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        map.put("pointname", DataPoint.SEARCH_PLAYLIST_CLICK);
        map.put("kid", kid + "");
        map.put("playlist_id", playlistId + "");
        map.put("word", _word);
        sendDataPoint(map);
    }

    /**
     * Sends MOVIE_MODULE_CLICK; reportMovieModuleShow sends the matching show with the same mo_id
     * and mo_name keys.
     */
    public static void reportMovieModuleClick(String mo_id, String mo_name, String type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_MODULE_CLICK);
        map.put("mo_id", mo_id);
        map.put("mo_name", mo_name);
        map.put("type", type);
        sendDataPoint(map);
    }

    /**
     * Sends LIST_SONG_CLICK with kid, youtube_id and list_id as given.
     */
    public static void reportListYoutube(String kid, String youtube_id, String list_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LIST_SONG_CLICK);
        map.put("kid", kid);
        map.put("youtube_id", youtube_id);
        map.put("list_id", list_id);
        sendDataPoint(map);
    }

    public static void reportInfoOnly(String info) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.VIP_INFO);
        map.put("info", info);
        sendDataPoint(map);
    }

    public static void reportInviteClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.INVITE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Same & rule as reportSearchWord, word put without + "". youtubeId goes out as youtube_id and
     * artistId as artist_id under SEARCH_SONG_CLICK.
     */
    public static void reportArtistYoutube(int kid, String youtubeId, String artistId, String word, int type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String _word = !TextUtils.isEmpty(word) ? word.replace("&", " ") : word;
        map.put("pointname", DataPoint.SEARCH_SONG_CLICK);
        map.put("kid", kid + "");
        map.put("youtube_id", youtubeId + "");
        map.put("artist_id", artistId + "");
        map.put("type", type + "");
        map.put("word", _word);
        sendDataPoint(map);
    }

    public static void reportMovieModuleShow(String mo_id, String mo_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_MODULE_SHOW);
        map.put("mo_id", mo_id);
        map.put("mo_name", mo_name);
        sendDataPoint(map);
    }

    /**
     * Each of the six per-action counts becomes a flag and a count: a count above zero sets the
     * flag to "1", zero or below to "2". With down 3 and like 0 the event carries if_down_music
     * "1", down_music_num "3", if_like_music "2" and like_music_num "0". word and type come from
     * the same SearchPoint, concatenated with "".
     */
    public static void reportSearchPoint(SearchPoint point) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_ACTIONS);

        map.put("if_down_music", point.getDown_music_num() > 0 ? "1" : "2");

        map.put("if_next_music", point.getNext_music_num() > 0 ? "1" : "2");

        map.put("if_playlist_music", point.getPlaylist_music_num() > 0 ? "1" : "2");

        map.put("if_like_music", point.getLike_music_num() > 0 ? "1" : "2");

        map.put("if_share_music", point.getShare_music_num() > 0 ? "1" : "2");

        map.put("down_music_num", "" + point.getDown_music_num());

        map.put("next_music_num", "" + point.getNext_music_num());

        map.put("playlist_music_num", "" + point.getPlaylist_music_num());

        map.put("like_music_num", "" + point.getLike_music_num());

        map.put("share_music_num", "" + point.getShare_music_num());

        // The play count follows the same rule but its flag and count keys are if_play_music and
        // play_music_num.
        map.put("if_play_music", point.getPlay_music() > 0 ? "1" : "2");
        map.put("play_music_num", "" + point.getPlay_music());
        map.put("word", "" + point.getWord());
        map.put("type", "" + point.getType());

        sendDataPoint(map);
    }

    /**
     * listnmame is sent under listname with CREATE_LIST_RESULT; reportSourceString sends the
     * matching show.
     */
    public static void reportListResult(String source, String kid, String result, String listnmame) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CREATE_LIST_RESULT);
        map.put("source", source);
        map.put("kid", kid);
        map.put("result", result);
        map.put("listname", listnmame);
        sendDataPoint(map);
    }

    public static void reportInviteShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.INVITE_SHOW);
        sendDataPoint(map);
    }

    /**
     * keyword has every & replaced with a space, so "a&b" is sent as "a b". Callers must pass a
     * non-null keyword, since replace is called on it directly. ifbestmatch is sent as
     * if_bestmatch and chartid as charts_no under SEARCH_RESULT.
     */
    public static void reportSearchBestMatch(String source, int pageid, String bestid, int result, String keyword, String errorinf, int ifbestmatch, int type, int chartid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String keyword2 = keyword.replace("&", " ");
        map.put("pointname", DataPoint.SEARCH_RESULT);
        map.put("source", source);
        map.put("pageid", pageid + "");
        map.put("bestid", bestid + "");
        map.put("result", result + "");
        map.put("keyword", keyword2 + "");
        map.put("errorinf", errorinf + "");
        map.put("if_bestmatch", ifbestmatch + "");
        map.put("type", type + "");
        map.put("charts_no", chartid + "");
        sendDataPoint(map);
    }

    public static void reportMovieUpdateShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_UPDATE_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * Sends LIST_ITEM_CLICK; the 13-argument overload of the same name instead sends the pointname
     * reportListItemClick through reportCalled, so the argument list decides which event goes out.
     */
    public static void reportListItemClick(int type, String youtubeid, String listid, int kid, String source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LIST_ITEM_CLICK);
        map.put("youtubeid", youtubeid);
        map.put("kid", kid + "");
        map.put("type", type + "");
        map.put("listid", listid);
        map.put("source", source);
        sendDataPoint(map);
    }

    public static void reportSourceString(String source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CREATE_LIST_SHOW);
        map.put("source", source);
        sendDataPoint(map);
    }

    public static void reportCoinTaskClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COIN_TASK_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportRateShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RATE_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends LIST_ITEM_SHOW with the same youtubeid, type, source and listid keys as
     * reportListItemClick, without kid.
     */
    public static void reportListSource(int type, String youtubeid, String listid, String source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LIST_ITEM_SHOW);
        map.put("youtubeid", youtubeid);
        map.put("type", type + "");
        map.put("source", source);
        map.put("listid", listid);
        sendDataPoint(map);
    }

    /**
     * The key is if_Check with a capital C; a server matching keys by exact case must use that
     * spelling.
     */
    public static void reportFilterCheck(int kid, int if_check) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_FILTER_CLICK);
        map.put("kid", kid + "");
        map.put("if_Check", if_check + "");
        sendDataPoint(map);
    }

    public static void reportCoinTaskShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COIN_TASK_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends SEARCH_PAGE_SHOW; playlistId goes under playlist_id here, while reportListIdOnly uses
     * playlistid.
     */
    public static void reportPlaylistSource2(int source, String playlistId) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SEARCH_PAGE_SHOW);
        map.put("source", source + "");
        map.put("playlist_id", playlistId);
        sendDataPoint(map);
    }

    public static void reportKidQuery(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_TYPE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportRadioHistoryClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_HISTORY_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportPlayerMoreClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYER_MORE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * send_inv_code is concatenated with "" and sent with kid under INVITE_CODE_SEND.
     */
    public static void reportInvCodeSend(int kid, String send_inv_code) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.INVITE_CODE_SEND);
        map.put("send_inv_code", send_inv_code + "");
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportScanLength(String length) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SCAN_LENGTH);
        map.put("length", length);
        sendDataPoint(map);
    }

    public static void reportFeedbackInputShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_INPUT_SHOW);
        sendDataPoint(map);
    }

    public static void reportRadioHistoryShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_HISTORY_SHOW);
        sendDataPoint(map);
    }

    /**
     * videoId is passed through IdCodec.getInstance().encode and the result is sent under
     * youtube_id, not the raw id. Keys differ from parameter names: reason goes as size, result as
     * type, type as suffix and source as VIP_state.
     */
    public static void reportPlayFileError(String videoId, String errorInfo, String reason, int result,
                                           String type, int source) {

        String hashStr = IdCodec.getInstance().encode(videoId);
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        // source is fixed to "1" here, while reportDownloadFile sends its own source2 under the
        // same key.
        map.put("source", "1");
        map.put("pointname", DataPoint.DOWNLOAD_RESULT);
        map.put("youtube_id", hashStr + "");
        map.put("error_info", errorInfo + "");
        map.put("size", reason + "");
        map.put("type", result + "");
        map.put("suffix", type + "");
        map.put("VIP_state", source + "");
        sendDataPoint(map);
    }

    /**
     * status is sent under act_status and inv_code is concatenated with "".
     */
    public static void reportInvCodeStatus(String inv_code, int status) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.INVITE_CODE_STATUS);
        map.put("inv_code", inv_code + "");
        map.put("act_status", status + "");
        sendDataPoint(map);
    }

    public static void reportRadioFavShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_FAV_SHOW);
        sendDataPoint(map);
    }

    /**
     * order, genre and year are sent as orderby, genres and release, the same names
     * reportMovieFilter2 uses; m_id and m_name go out as movie_id and movie_name.
     */
    public static void reportMovieActorFavorite(int kid, String m_id, String m_name, String actor_id,
                                                String actor_name, int type, String order, String genre, String year, String country) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ACTOR_MOVIE_CLICK);
        map.put("movie_id", m_id);
        map.put("movie_name", m_name);
        map.put("actor_id", actor_id);
        map.put("actor_name", actor_name);
        map.put("orderby", order);
        map.put("genres", genre);
        map.put("release", year);
        map.put("country", country);
        map.put("kid", kid + "");
        map.put("type", type + "");
        sendDataPoint(map);
    }

    /**
     * Sends MOVIE_TRAILER_CLICK with youtubeid under its own key; the other episode fields mirror
     * reportMovieEpisode.
     */
    public static void reportMovieEpisodeClick(int kid, String youtubeid, String movie_name, String eps_id,
                                               String eps_name, int movie_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TRAILER_CLICK);
        map.put("kid", kid + "");
        map.put("youtubeid", youtubeid + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        sendDataPoint(map);
    }

    public static void reportRadioMoreClick(int kid, String word) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_MORE_CLICK);
        map.put("kid", kid + "");
        map.put("word", word);
        sendDataPoint(map);
    }

    /**
     * Same encoding and key mapping as reportPlayFileError, with source2 sent as source, and
     * episodeId, episodeName, seriesId and seriesName sent as eps_id, eps_name, s_id and s_name.
     */
    public static void reportDownloadFile(String videoId, String errorInfo, String reason, int result,
                                          String type, int source, int source2, String episodeId, String episodeName, String seriesId, String seriesName) {

        String hashStr = IdCodec.getInstance().encode(videoId);
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_RESULT);
        map.put("youtube_id", hashStr + "");
        map.put("error_info", errorInfo + "");
        map.put("size", reason + "");
        map.put("type", result + "");
        map.put("suffix", type + "");
        map.put("VIP_state", source + "");
        map.put("source", source2 + "");
        map.put("eps_id", episodeId + "");
        map.put("eps_name", episodeName + "");
        map.put("s_id", seriesId + "");
        map.put("s_name", seriesName + "");
        sendDataPoint(map);
    }

    /**
     * Sends ARTIST_SONG_CLICK; youtubeId is concatenated with "" under youtubeid.
     */
    public static void reportKidYoutube(int kid, String youtubeId) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ARTIST_SONG_CLICK);
        map.put("kid", kid + "");
        map.put("youtubeid", youtubeId + "");
        sendDataPoint(map);
    }

    /**
     * kid is a String put as given under LOCAL_CLICK.
     */
    public static void reportKidString(String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LOCAL_CLICK);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    public static void reportActorShow(String actor_id, String actor_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ACTOR_SHOW);
        map.put("actor_id", actor_id);
        map.put("actor_name", actor_name);
        sendDataPoint(map);
    }

    /**
     * ccLang goes out as cc_lang and movie_type as decimal text; the other values are put as given
     * under SUBTITLE_DELAY.
     */
    public static void reportDelayTime(String movie_name, int movie_type, String youtubeid, String time, String delaytype, String source, String ccLang) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SUBTITLE_DELAY);
        map.put("movie_name", movie_name);
        map.put("youtubeid", youtubeid);
        map.put("time", time);
        map.put("movie_type", movie_type + "");
        map.put("delaytype", delaytype);
        map.put("source", source);
        map.put("cc_lang", ccLang);
        sendDataPoint(map);
    }

    public static void reportRadioMoreShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_MORE_SHOW);
        sendDataPoint(map);
    }

    public static void reportCoinPageShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.COIN_PAGE_SHOW);
        sendDataPoint(map);
    }

    public static void reportArtistPageShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ARTIST_PAGE_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    public static void reportLocalShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LOCAL_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends RADIO_SEARCH_CLICK with source, kid and type as decimal text and word as given.
     */
    public static void reportSourceKidWordType(int source, int kid, String word, int type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_SEARCH_CLICK);
        map.put("source", source + "");
        map.put("kid", kid + "");
        map.put("word", word);
        map.put("type", type + "");
        sendDataPoint(map);
    }

    /**
     * mId is sent under m_id; kid and the tab and chart values are Strings put as given.
     */
    public static void reportChartTab(String kid, String tab_id, String tab_name, String chart_id, String chart_name, String mId) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CHART_TAB_CLICK);
        map.put("kid", kid);
        map.put("tab_name", tab_name);
        map.put("tab_id", tab_id);
        map.put("chart_id", chart_id);
        map.put("chart_name", chart_name);
        map.put("m_id", mId);
        sendDataPoint(map);
    }

    /**
     * status is sent under logstatus with LIBRARY_CLICK; reportFavStats uses the same logstatus
     * key.
     */
    public static void reportLogStatus(int status, int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LIBRARY_CLICK);
        map.put("logstatus", status + "");
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportDownloadPageShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_PAGE_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends ALBUM_SONG_CLICK; playlistId is concatenated with "" under playlistid.
     */
    public static void reportPlaylistSourceKid(int source, int kid, String playlistId) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ALBUM_SONG_CLICK);
        map.put("source", source + "");
        map.put("kid", kid + "");
        map.put("playlistid", playlistId + "");
        sendDataPoint(map);
    }

    public static void reportLocalMoreClick(String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LOCAL_MORE_CLICK);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    public static void reportRadioSearchShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_SEARCH_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * Sends CHART_TAB_SHOW with the same tab and chart keys as reportChartTab, with source in
     * place of kid and m_id.
     */
    public static void reportChartTabSource(String source, String tab_id, String tab_name, String chart_id, String chart_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CHART_TAB_SHOW);
        map.put("source", source);
        map.put("tab_name", tab_name);
        map.put("tab_id", tab_id);
        map.put("chart_id", chart_id);
        map.put("chart_name", chart_name);
        sendDataPoint(map);
    }

    public static void reportPlaylistAddClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_ADD_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Passes App.getContext() to buildCommonParams, unlike most senders here; every other value is
     * a String put under its own name.
     */
    public static void reportHomePlaylistClick(String secname, String secdisplayname, String itemtype, String kid,
                                               String playlistid, String plname, String pldisplayname) {
        Map<String, String> map = buildCommonParams(App.getContext());
        map.put("pointname", DataPoint.HOME_PLAYLIST_CLICK);
        map.put("secname", secname);
        map.put("secdisplayname", secdisplayname);
        map.put("itemtype", itemtype);
        map.put("kid", kid);
        map.put("playlistid", playlistid);
        map.put("plname", plname);
        map.put("pldisplayname", pldisplayname);
        sendDataPoint(map);
    }

    public static void reportLocalMoreShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LOCAL_MORE_SHOW);
        sendDataPoint(map);
    }

    /**
     * word is put as given while youtubeid and radioname are concatenated with "".
     */
    public static void reportRadioResultClick(int source, int kid, String word, String youtubeid, String radioname) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_RESULT_CLICK);
        map.put("source", source + "");
        map.put("kid", kid + "");
        map.put("word", word);
        map.put("youtubeid", youtubeid + "");
        map.put("radioname", radioname + "");
        sendDataPoint(map);
    }

    public static void reportMovieMoreShow(String source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_MORE_SHOW);
        map.put("source", source);
        sendDataPoint(map);
    }

    public static void reportNoticeShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.NOTICE_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * Shares MUSIC_VIDEO_SWITCH with reportMusicVideoFlag; this one carries no is_music, is_video
     * or youtube_id keys.
     */
    public static void reportMusicVideoSwitchShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MUSIC_VIDEO_SWITCH);
        sendDataPoint(map);
    }

    public static void reportAlbumPageShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ALBUM_PAGE_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    public static void reportScanShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SCAN_SHOW);
        sendDataPoint(map);
    }

    public static void reportRadioResultShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_RESULT_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    public static void reportMovieAdClick(int type, String load_eng, String ad_id, String ad_name, String action, String rate) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_AD_CLICK);
        map.put("type", type + "");
        sendDataPoint(map);
    }

    /**
     * cardType is sent under cardtype and name is concatenated with "".
     */
    public static void reportCardClick(int source, int pagetype, int kid, int cardType, String name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CARD_CLICK);
        map.put("source", source + "");
        map.put("pagetype", pagetype + "");
        map.put("kid", kid + "");
        map.put("cardtype", cardType + "");
        map.put("name", name + "");
        sendDataPoint(map);
    }

    /**
     * isMusic and isVideo are ints sent as is_music and is_video, so a caller passes 0 or 1 style
     * values rather than booleans.
     */
    public static void reportMusicVideoFlag(int isMusic, int isVideo, String youtube_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MUSIC_VIDEO_SWITCH);
        map.put("is_music", isMusic + "");
        map.put("is_video", isVideo + "");
        map.put("youtube_id", youtube_id + "");
        sendDataPoint(map);
    }

    /**
     * Passes App.getContext() to buildCommonParams; secname, secdisplayname and itemtype are put
     * as given.
     */
    public static void reportHomeSectionShow(String secname, String secdisplayname, String itemtype) {
        Map<String, String> map = buildCommonParams(App.getContext());
        map.put("pointname", DataPoint.HOME_SECTION_SHOW);
        map.put("secname", secname);
        map.put("secdisplayname", secdisplayname);
        map.put("itemtype", itemtype);
        sendDataPoint(map);
    }

    /**
     * favcnt goes out as favlistcnt, selfcnt as selflistcnt, offmusic as offmusiccnt and offvideo
     * as offvideocnt; the others keep their names. Every count is an int sent as decimal text.
     */
    public static void reportFavStats( int logstatus, int favcnt, int selfcnt, int recentCnt, int favsongcnt, int offmusic, int offvideo, int notification) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LIBRARY_STATS);
        map.put("logstatus", logstatus + "");
        map.put("favlistcnt", favcnt + "");
        map.put("selflistcnt", selfcnt + "");
        map.put("recentcnt", recentCnt + "");
        map.put("favsongcnt", favsongcnt + "");
        map.put("offmusiccnt", offmusic + "");
        map.put("offvideocnt", offvideo + "");
        map.put("notification", notification + "");
        sendDataPoint(map);
    }

    /**
     * Sends MOVIE_PLAYER_CLICK; mtype is sent as movie_type and msource as source.
     */
    public static void reportMovieSource(int kid, String movie_id, String movie_name,
                                         String episode_id, String episode_name, int mtype, int msource) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_PLAYER_CLICK);
        map.put("kid", kid + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", episode_id + "");
        map.put("eps_name", episode_name + "");
        map.put("movie_type", mtype + "");
        map.put("source", msource + "");
        sendDataPoint(map);
    }

    public static void reportMovieAdShow(int type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_AD_SHOW);
        map.put("type", type + "");
        sendDataPoint(map);
    }

    /**
     * Shares BATCH_SHOW with reportPageTypeSource; this one sends type and source ints, the other
     * pagetype and source Strings.
     */
    public static void reportBatchShow(int type, int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.BATCH_SHOW);
        map.put("type", type + "");
        map.put("source", source + "");
        sendDataPoint(map);
    }

    public static void reportShareDialogClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SHARE_DIALOG_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportPlayerClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYER_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * Sends MOVIE_PLAYER_SHOW with the movie and episode fields, each concatenated with "".
     */
    public static void reportMoviePlayerShow(String movie_id, String movie_name, String eps_id, String eps_name, int movie_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_PLAYER_SHOW);
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        sendDataPoint(map);
    }

    /**
     * One of several MOVIE_PLAY_CLICK senders, with reportChartMovieSource, reportMovieSubtitle,
     * reportSeasonCount, reportArtistMovie and reportChartMovieSubtitle; this one carries the
     * fewest keys.
     */
    public static void reportMovieSourceKid(String movie_id, String movie_name, int source, int kid, int movie_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_PLAY_CLICK);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("kid", kid + "");
        map.put("movie_type", movie_type + "");
        sendDataPoint(map);
    }

    /**
     * pageType goes under pagetype and source as given, both Strings, under the BATCH_SHOW
     * pointname.
     */
    public static void reportPageTypeSource(String pageType, String source){
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.BATCH_SHOW);
        map.put("pagetype", pageType);
        map.put("source", source);
        sendDataPoint(map);
    }

    public static void reportShareDialogShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SHARE_DIALOG_SHOW);
        sendDataPoint(map);
    }

    public static void reportEqualizerClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.EQUALIZER_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportMenuClick(String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MENU_CLICK);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    /**
     * Keys differ from names: source is sent as device, movie_type as type and link_type as
     * result, under CAST_RESULT.
     */
    public static void reportDeviceMovieResult(String source, String movie_id, String movie_name, String movie_type, String kid, String link_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CAST_RESULT);
        map.put("device", source);
        map.put("movie_id", movie_id);
        map.put("movie_name", movie_name);
        map.put("type", movie_type);
        map.put("kid", kid);
        map.put("result", link_type);
        sendDataPoint(map);
    }

    /**
     * MOVIE_PLAY_CLICK with chart_name and chart_id put as given; there is no source key in this
     * variant.
     */
    public static void reportChartMovieSource(String movie_id, String movie_name, int kid, int movie_type, String chart_name, String chart_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_PLAY_CLICK);
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("kid", kid + "");
        map.put("movie_type", movie_type + "");
        map.put("chart_name", chart_name);
        map.put("chart_id", chart_id);
        sendDataPoint(map);
    }

    public static void reportTimerClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.TIMER_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportEqualizerShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.EQUALIZER_SHOW);
        sendDataPoint(map);
    }

    public static void reportMenuShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MENU_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends CAST_CONNECT with source under device and movie_type under type, the same mapping as
     * reportDeviceMovieResult.
     */
    public static void reportDeviceMovieType(String source, String movie_id, String movie_name, String movie_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CAST_CONNECT);
        map.put("device", source);
        map.put("movie_id", movie_id);
        map.put("movie_name", movie_name);
        map.put("type", movie_type);
        sendDataPoint(map);
    }

    /**
     * episode, an int, is sent under subtitle, and lname is put as given; movieid goes out as
     * movie_id.
     */
    public static void reportMovieSubtitle(String movieid, String movie_name, int source, int kid, String episode_id, String episode_name,
                                           int movietype, int episode, String lname) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_PLAY_CLICK);
        map.put("source", source + "");
        map.put("movie_id", movieid + "");
        map.put("movie_name", movie_name + "");
        map.put("kid", kid + "");
        map.put("eps_id", episode_id + "");
        map.put("eps_name", episode_name + "");
        map.put("movie_type", movietype + "");
        map.put("subtitle", episode + "");
        map.put("lname", lname);
        sendDataPoint(map);
    }

    public static void reportTimerShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.TIMER_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends LOGIN_RESULT; reportKidResultError sends the same kid, result and error_info keys with
     * ACCOUNT_RESULT.
     */
    public static void reportResultError(int kid, String result_name, String error_info) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LOGIN_RESULT);
        map.put("kid", kid + "");
        map.put("result", result_name);
        map.put("error_info", error_info);
        sendDataPoint(map);
    }

    /**
     * share_name is concatenated with ""; source and result are ints.
     */
    public static void reportShareResult(int source, String share_name, int result) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SHARE_RESULT);
        map.put("source", source + "");
        map.put("share_name", share_name + "");
        map.put("result", result + "");
        sendDataPoint(map);
    }

    public static void reportFeedbackPage(int pagetype) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_PAGE);
        map.put("pagetype", pagetype + "");
        sendDataPoint(map);
    }

    /**
     * season_count is sent under season, and subtitle, eps_cnt and season_cnt are ints, all on top
     * of the usual MOVIE_PLAY_CLICK movie fields.
     */
    public static void reportSeasonCount(String movie_id, String movie_name, int source, int kid, String eps_id,
                                         String eps_name, int movie_type, int subtitle, String season_count, int eps_cnt, int season_cnt) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_PLAY_CLICK);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("kid", kid + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("subtitle", subtitle + "");
        map.put("season", season_count + "");
        map.put("eps_cnt", eps_cnt + "");
        map.put("season_cnt", season_cnt + "");
        sendDataPoint(map);
    }

    public static void reportFeedbackEntryClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_ENTRY_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportSharePageClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SHARE_PAGE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportSoundClick(String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SOUND_CLICK);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    public static void reportShareShow(int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SHARE_SHOW);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    public static void reportMvClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MV_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * subtitle_state goes out as subtitle; artist, movielist_id and a_id are put as given.
     */
    public static void reportArtistMovie(String movie_id, String movie_name, int source, int kid, String eps_id,
                                         String eps_name, int movie_type, int subtitle_state, String artist, String movielist_id, String a_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_PLAY_CLICK);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("kid", kid + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("subtitle", subtitle_state + "");
        map.put("artist", artist);
        map.put("movielist_id", movielist_id);
        map.put("a_id", a_id);
        sendDataPoint(map);
    }

    public static void reportFeedbackEntryShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_ENTRY_SHOW);
        sendDataPoint(map);
    }

    public static void reportSharePageShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SHARE_PAGE_SHOW);
        sendDataPoint(map);
    }

    public static void reportSoundShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SOUND_SHOW);
        sendDataPoint(map);
    }

    /**
     * The argument is sent under the key an with ANNOUNCEMENT_CLICK.
     */
    public static void reportAnEvent(String an) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ANNOUNCEMENT_CLICK);
        map.put("an", an);
        sendDataPoint(map);
    }

    /**
     * Sends RADIO_GUIDE_CLICK with type fixed to "1"; reportRadioGuideShow sends the same fixed
     * type.
     */
    public static void reportkid(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_GUIDE_CLICK);
        map.put("type", "1");
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * language goes out as lname and subtitle_state as subtitle; chart_name and chart_id are put
     * as given.
     */
    public static void reportChartMovieSubtitle(String movie_id, String movie_name, int source, int kid, String eps_id,
                                                String eps_name, int movie_type, int subtitle_state, String language, String list_id, String chart_name, String chart_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_PLAY_CLICK);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("kid", kid + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("subtitle", subtitle_state + "");
        map.put("lname", language);
        map.put("chart_name", chart_name);
        map.put("chart_id", chart_id);
        sendDataPoint(map);
    }

    public static void reportFeedbackClick(String source, int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_CLICK);
        map.put("source", source);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportRecentClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RECENT_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportLoginShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LOGIN_SHOW);
        sendDataPoint(map);
    }

    public static void reportAnnouncementShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ANNOUNCEMENT_SHOW);
        sendDataPoint(map);
    }

    public static void reportRadioGuideShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RADIO_GUIDE_SHOW);
        map.put("type", "1");
        sendDataPoint(map);
    }

    /**
     * Keys differ from names: watch_time goes as watch_len, result as if_success, parselinks_len
     * as link_len, isback as is_back and islocal as is_local. Every long is sent as decimal text.
     * reportWatchStats takes the same kinds of values in the same order but sends them as v1 to
     * v16 through reportCalled.
     */
    public static void reportWatchLength(String movie_id, String movie_name, String episode_id, String episode_name,
                                         int movie_type, long watch_time, int result, long total_len, long parselinks_len,
                                         long m123_len, long flixer_len, long server_len, long cache_len, String lname, long isback, long islocal) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_WATCH);
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", episode_id + "");
        map.put("eps_name", episode_name + "");
        map.put("movie_type", movie_type + "");
        map.put("watch_len", watch_time + "");
        map.put("if_success", result + "");
        map.put("total_len", total_len + "");
        map.put("link_len", parselinks_len + "");
        map.put("m123_len", m123_len + "");
        map.put("flixer_len", flixer_len + "");
        map.put("server_len", server_len + "");
        map.put("cache_len", cache_len + "");
        map.put("lname", lname + "");
        map.put("is_back", isback + "");
        map.put("is_local", islocal + "");
        sendDataPoint(map);
    }

    public static void reportFeedbackShow(String source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_SHOW);
        map.put("source", source);
        sendDataPoint(map);
    }

    public static void reportRecentShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.RECENT_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends MESSAGE_CLICK; msgid is concatenated with "".
     */
    public static void reportMsgKid(String msgid, int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MESSAGE_CLICK);
        map.put("kid", kid + "");
        map.put("msgid", msgid + "");
        sendDataPoint(map);
    }

    public static void reportSortClick(String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SORT_CLICK);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    public static void reportFeedbackSubmit() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FEEDBACK_SUBMIT);
        sendDataPoint(map);
    }

    /**
     * One of five MOVIE_DETAIL_SHOW senders, with reportMovieDetailShow, reportMovieChart,
     * reportArtistMovieSource and reportArtistMovieChart; this one carries only the base movie and
     * episode fields.
     */
    public static void reportMovieEpisodeSource(int source, String movie_id, String movie_name, String eps_id,
                                                String eps_name, int movie_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_DETAIL_SHOW);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        sendDataPoint(map);
    }

    /**
     * check_end is an int and time a String put as given, under MOVIE_TIMER_CLICK.
     */
    public static void reportMovieTimerClick(int kid, int check_end, String time) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TIMER_CLICK);
        map.put("kid", kid + "");
        map.put("check_end", check_end + "");
        map.put("time", time);
        sendDataPoint(map);
    }

    public static void reportFavoriteClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FAVORITE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportNotificationEvent(int notification) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.NOTIFICATION);
        map.put("notification", notification + "");
        sendDataPoint(map);
    }

    public static void reportSortShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SORT_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends ERROR_DIALOG_CLICK; source and type are Strings put as given.
     */
    public static void reportKidSourceType(int kid, String source, String type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ERROR_DIALOG_CLICK);
        map.put("kid", kid + "");
        map.put("source", source);
        map.put("type", type);
        sendDataPoint(map);
    }

    /**
     * Adds eps_cnt, season_cnt and calendar to the base MOVIE_DETAIL_SHOW fields.
     */
    public static void reportMovieDetailShow(int source, String movie_id, String movie_name, String eps_id,
                                             String eps_name, int movie_type, int eps_cnt, int season_cnt, int calendar) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_DETAIL_SHOW);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("eps_cnt", eps_cnt + "");
        map.put("season_cnt", season_cnt + "");
        map.put("calendar", calendar + "");
        sendDataPoint(map);
    }

    public static void reportMovieTimerShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_TIMER_SHOW);
        sendDataPoint(map);
    }

    public static void reportFavoriteShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.FAVORITE_SHOW);
        sendDataPoint(map);
    }

    public static void reportLibraryShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.LIBRARY_SHOW);
        sendDataPoint(map);
    }

    /**
     * Same keys as reportResultError under ACCOUNT_RESULT.
     */
    public static void reportKidResultError(int kid, String result_name, String error_info) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ACCOUNT_RESULT);
        map.put("kid", kid + "");
        map.put("result", result_name);
        map.put("error_info", error_info);
        sendDataPoint(map);
    }

    public static void reportErrorDialogShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ERROR_DIALOG_SHOW);
        sendDataPoint(map);
    }

    /**
     * reportMovieDetailShow plus chart, chart_name and chart_id put as given.
     */
    public static void reportMovieChart(int source, String movie_id, String movie_name, String eps_id,
                                        String eps_name, int movie_type, int eps_cnt, int season_cnt, int calendar, String chart, String chart_name, String chart_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_DETAIL_SHOW);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("eps_cnt", eps_cnt + "");
        map.put("season_cnt", season_cnt + "");
        map.put("calendar", calendar + "");
        map.put("chart", chart);
        map.put("chart_name", chart_name);
        map.put("chart_id", chart_id);
        sendDataPoint(map);
    }

    /**
     * Sends SUBSCRIBE_STATUS; type is a String concatenated with "", status and source are ints.
     */
    public static void reportTypeStatus(String type, int status, int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SUBSCRIBE_STATUS);
        map.put("type", type + "");
        map.put("status", status + "");
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * storage goes out as if_storage and langth as type, under STORAGE_PERMISSION.
     */
    public static void reportStorageEvent(int source, int storage, int langth) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.STORAGE_PERMISSION);
        map.put("if_storage", storage + "");
        map.put("source", source + "");
        map.put("type", langth + "");
        sendDataPoint(map);
    }

    public static void reportAccountShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ACCOUNT_SHOW);
        sendDataPoint(map);
    }

    /**
     * youtube_id is written under both youtubeid and youtube_id, so either key can be read on
     * DOWNLOAD_ERROR events; reportYoutubeFull does the same.
     */
    public static void reportYoutubeError(String youtube_id, String name, String suffix, String type, String error_info, int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_ERROR);
        map.put("youtubeid", youtube_id);
        map.put("youtube_id", youtube_id);
        map.put("name", name);
        map.put("suffix", suffix);
        map.put("type", type);
        map.put("error_info", error_info);
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * MOVIE_DETAIL_SHOW with the base fields plus artist and movielist_id put as given.
     */
    public static void reportArtistMovieSource(int source, String movie_id, String movie_name, String eps_id,
                                               String eps_name, int movie_type, String artist, String movielist_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_DETAIL_SHOW);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("artist", artist);
        map.put("movielist_id", movielist_id);
        sendDataPoint(map);
    }

    /**
     * Sends ITEM_STATUS; error_info is concatenated with "" and the three ints are decimal text.
     */
    public static void reportItemStatus(int item, int type, int status, String error_info) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.ITEM_STATUS);
        map.put("item", item + "");
        map.put("type", type + "");
        map.put("status", status + "");
        map.put("error_info", error_info + "");
        sendDataPoint(map);
    }

    public static void reportQueueClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.QUEUE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportDownloadPageClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_PAGE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * kid and youtubeId are Strings put as given, under PLAYLIST_MORE_CLICK.
     */
    public static void reportPlaylistMoreClick(String kid, String youtubeId) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_MORE_CLICK);
        map.put("kid", kid);
        map.put("youtubeid", youtubeId);
        sendDataPoint(map);
    }

    /**
     * reportYoutubeError plus source2 under its own name and the episode and series fields as
     * eps_id, eps_name, s_id and s_name.
     */
    public static void reportYoutubeFull(String youtube_id, String name, String suffix, String type, String error_info, int source, int source2, String episode_id, String episode_name, String seriesId, String seriesName) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_ERROR);
        map.put("youtubeid", youtube_id);
        map.put("youtube_id", youtube_id);
        map.put("name", name);
        map.put("suffix", suffix);
        map.put("type", type);
        map.put("error_info", error_info);
        map.put("source", source + "");
        map.put("source2", source2 + "");
        map.put("eps_id", episode_id + "");
        map.put("eps_name", episode_name + "");
        map.put("s_id", seriesId + "");
        map.put("s_name", seriesName + "");
        sendDataPoint(map);
    }

    /**
     * reportArtistMovieSource plus chart, chart_name and chart_id put as given.
     */
    public static void reportArtistMovieChart(int source, String movie_id, String movie_name, String eps_id,
                                              String eps_name, int movie_type, String artist, String movielist_id,
                                              String chart, String chart_name, String chart_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_DETAIL_SHOW);
        map.put("source", source + "");
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name + "");
        map.put("eps_id", eps_id + "");
        map.put("eps_name", eps_name + "");
        map.put("movie_type", movie_type + "");
        map.put("artist", artist);
        map.put("movielist_id", movielist_id);
        map.put("chart", chart);
        map.put("chart_name", chart_name);
        map.put("chart_id", chart_id);
        sendDataPoint(map);
    }

    public static void reportMovieMoreClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_MORE_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * pagetype is a String here, while reportFeedbackPage sends an int under the same key.
     */
    public static void reportSettingPage(String pagetype) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SETTING_PAGE);
        map.put("pagetype", pagetype);
        sendDataPoint(map);
    }

    /**
     * Sends DOWNLOAD_COUNT; pageId goes under pageid and the counts under video_cnt and music_cnt.
     */
    public static void reportPageCounts(int pageId, int videoCnt, int musicCnt) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_COUNT);
        map.put("pageid", pageId + "");
        map.put("video_cnt", videoCnt + "");
        map.put("music_cnt", musicCnt + "");
        sendDataPoint(map);
    }

    public static void reportPlaylistMoreShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_MORE_SHOW);
        sendDataPoint(map);
    }

    /**
     * Passes App.getContext() to buildCommonParams. sourceButton goes as source_button, ifadd_list
     * as if_add_fav and ifadd_list2 as if_add_list; the other flags and counts keep their names.
     */
    public static void reportPlayerActions(int type, int source, int sourceButton, int ifdown_music,
                                           int ifdown_video, int ifadd_list, int ifadd_list2, int ifcreate_list, int add_list_num, int select_num) {
        Map<String, String> map = buildCommonParams(App.getContext());
        map.put("pointname", DataPoint.BATCH_ACTION);
        map.put("type", type + "");
        map.put("source", source + "");
        map.put("source_button", sourceButton + "");
        map.put("if_down_music", ifdown_music + "");
        map.put("if_down_video", ifdown_video + "");
        map.put("if_add_fav", ifadd_list + "");
        map.put("if_add_list", ifadd_list2 + "");
        map.put("if_create_list", ifcreate_list + "");
        map.put("add_list_num", add_list_num + "");
        map.put("select_num", select_num + "");
        sendDataPoint(map);
    }

    /**
     * Shares MOVIE_DOWNLOAD_STATUS with reportMovieDownloadStatusSource, which adds type and
     * source.
     */
    public static void reportMovieDownloadStatus(int status) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_DOWNLOAD_STATUS);
        map.put("status", status + "");
        sendDataPoint(map);
    }

    public static void reportMovieFavorite(String movie_id, String movie_name) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_FAVORITE);
        map.put("movie_id", movie_id);
        map.put("movie_name", movie_name);
        sendDataPoint(map);
    }

    /**
     * isMusic is a boolean concatenated with "", so it is sent as "true" or "false", not "1" or
     * "0".
     */
    public static void reportChartItemClick(int kid, String playlistid, String chartname, boolean isMusic, String youtubeid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.CHART_ITEM_CLICK);
        map.put("kid", kid + "");
        map.put("playlistid", playlistid + "");
        map.put("chartname", chartname + "");
        map.put("ismusic", isMusic + "");
        map.put("youtubeid", youtubeid + "");
        sendDataPoint(map);
    }

    /**
     * pageType goes as page_type and ifButton as if_button, under SELECT_COUNT.
     */
    public static void reportPageNum(int pageType, int num, int ifButton){
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SELECT_COUNT);
        map.put("page_type", pageType + "");
        map.put("num", num + "");
        map.put("if_button", ifButton + "");
        sendDataPoint(map);
    }

    /**
     * Passes App.getContext() to buildCommonParams, and the third value is sent under the key
     * souce_button, spelled as the code has it.
     */
    public static void reportTypeSourceButton(int type, int source, int souceButton){
        Map<String, String> map = buildCommonParams(App.getContext());
        map.put("pointname", DataPoint.BATCH_TYPE);
        map.put("type", type + "");
        map.put("source", source + "");
        map.put("souce_button", souceButton + "");
        sendDataPoint(map);
    }

    public static void reportMovieDownloadStatusSource(int status, int type, int source) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_DOWNLOAD_STATUS);
        map.put("status", status + "");
        map.put("type", type + "");
        map.put("source", source + "");
        sendDataPoint(map);
    }

    /**
     * Shares HOME_SECTION_CLICK with reportHomeSectionItemClick; this one carries only kid.
     */
    public static void reportHomeSectionClick(String kid) {
        Map<String, String> map = buildCommonParams(App.getContext());
        map.put("pointname", DataPoint.HOME_SECTION_CLICK);
        map.put("kid", kid);
        sendDataPoint(map);
    }

    /**
     * Both names are concatenated with "", so soundname and soundnameother are present on every
     * SOUND_EFFECT_SELECT event.
     */
    public static void reportSoundName(String soundname, String soundnameother) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SOUND_EFFECT_SELECT);
        map.put("soundname", soundname + "");
        map.put("soundnameother", soundnameother + "");
        sendDataPoint(map);
    }

    /**
     * Every int is decimal text, source and kid are put as given, and defin keeps its own key name
     * here, unlike the PLAY_ERROR senders that map it to sharpness. fcm_id is reset to "" after
     * buildCommonParams filled it, as in reportDownloadStart.
     */
    public static void reportDownloadPlay(String source, String kid, int download_button, int page_type,
                                          String youtube_id, String defin, int play_mode, int type, int source1, int bussiness_mode, String song_name, String playlist_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.DOWNLOAD_PLAY);
        map.put("source", source);
        map.put("source1", source1 + "");
        map.put("kid", kid);
        map.put("download_button", download_button + "");
        map.put("page_type", page_type + "");
        map.put("youtube_id", youtube_id + "");
        map.put("defin", defin + "");
        map.put("play_mode", play_mode + "");
        map.put("bussiness_mode", bussiness_mode + "");
        map.put("type", type + "");
        map.put("song_name", song_name + "");
        map.put("playlist_id", playlist_id + "");
        map.put("fcm_id", "");
        sendDataPoint(map);
    }

    public static void reportBatchEntryShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.BATCH_ENTRY_SHOW);
        sendDataPoint(map);
    }

    public static void reportMovieListTypeClick(int kid, String type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_LIST_CLICK);
        map.put("kid", kid + "");
        map.put("movie_type", type);
        sendDataPoint(map);
    }

    /**
     * Sent through MusicApi.sendDataPoint2 with its own arguments. None of the common parameters
     * from buildCommonParams are attached.
     */
    public static void reportIpCountry(String ip, String country_iso, String country_name, int allow){
        MusicApi.sendDataPoint2(ip, country_iso, country_name, allow, new TimedCallback<wwbtech_LineInfoBeans>() {
            @Override
            public void onResponse(retrofit2.Call<wwbtech_LineInfoBeans> call, retrofit2.Response<wwbtech_LineInfoBeans> response) {
                // Both callbacks only forward to TimedCallback's default handling, so this event has
                // no handling of its own.
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(retrofit2.Call<wwbtech_LineInfoBeans> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Passes App.getContext() to buildCommonParams and re-reads the n_region preference for
     * musiccountry, replacing the common value with a second read of the same key.
     */
    public static void reportHomeSectionItemClick(String pagecnt, String kid, String type, String secname, String secdisplayname,
                                                  String youtubeid, String pid, String plname, String pldisplayname) {
        Map<String, String> map = buildCommonParams(App.getContext());
        map.put("pointname", DataPoint.HOME_SECTION_CLICK);
        map.put("musiccountry", PrefsHelper.getString(App.getContext(), "n_region", ""));
        // An empty or null pagecnt becomes "0", so null gives "0" and "12" stays "12". The same
        // rule applies to youtubeid, pid and plname below, while kid, type, secname,
        // secdisplayname and pldisplayname go in as given.
        if (TextUtils.isEmpty(pagecnt)) {
            map.put("pagecnt", "0");
        } else {
            map.put("pagecnt", pagecnt);
        }
        map.put("kid", kid);
        map.put("type", type);
        map.put("secname", secname);
        map.put("secdisplayname", secdisplayname);
        if (TextUtils.isEmpty(youtubeid)) {
            map.put("youtubeid", "0");
        } else {
            map.put("youtubeid", youtubeid);
        }
        if (TextUtils.isEmpty(pid)) {
            map.put("pid", "0");
        } else {
            map.put("pid", pid);
        }
        if (TextUtils.isEmpty(plname)) {
            map.put("plname", "0");
        } else {
            map.put("plname", plname);
        }
        map.put("pldisplayname", pldisplayname);
        sendDataPoint(map);
    }

    public static void reportSoundEffectShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.SOUND_EFFECT_SHOW);
        sendDataPoint(map);
    }

    /**
     * Delegates to reportDownloadPlay with page_type fixed to 1 and every other value passed
     * through in the same order.
     */
    public static void reportDownloadPlayDefault(String source, String kid, int download_button, String youtube_id, String defin, int play_mode, int type, int source1, int bussiness_mode, String song_name,String playlist_id) {


        reportDownloadPlay(source, kid, download_button, 1, youtube_id, defin, play_mode, type, source1, bussiness_mode, song_name, playlist_id);

    }

    /**
     * MOVIE_ITEM_CLICK with only kid and word, the smallest of the three senders of that
     * pointname.
     */
    public static void reportMovieItemWord(String kid, String word) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_ITEM_CLICK);
        map.put("kid", kid);
        map.put("word", word);
        sendDataPoint(map);
    }

    /**
     * MOVIE_LIST_CLICK with kid, movie_type and word; type is a String here and put as given.
     */
    public static void reportMovieTypeWord(int kid, String type, String word) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_LIST_CLICK);
        map.put("kid", kid + "");
        map.put("movie_type", type);
        map.put("word", word);
        sendDataPoint(map);
    }

    public static void reportMovieSettingClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_SETTING_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    public static void reportPlayerMoreItemClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYER_MORE_ITEM_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    /**
     * The six base PLAY_ERROR keys, the same set reportPlayErrorSimple sends.
     */
    public static void reportYoutubePageError(String youtube_id, String page_type, String type, String error_info, String source, String suffix) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_ERROR);
        map.put("youtubeid", youtube_id);
        map.put("page_type", page_type);
        map.put("type", type);
        map.put("error_info", error_info);
        map.put("source", source);
        map.put("suffix", suffix);
        sendDataPoint(map);
    }

    /**
     * Every value is a String put as given under PLAYLIST_PLAY_LENGTH; no unit conversion is done
     * for length or songlength.
     */
    public static void reportPlaylistPlayLength(String plisttype, String youtubeid, String playlistid, String length, String songlength) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAYLIST_PLAY_LENGTH);
        map.put("plisttype", plisttype);
        map.put("youtubeid", youtubeid);
        map.put("playlistid", playlistid);
        map.put("length", length);
        map.put("songlength", songlength);
        sendDataPoint(map);
    }

    /**
     * MOVIE_ITEM_CLICK with the m_ fields and word; m_id, m_type and m_name keep their m_ prefixed
     * key names here.
     */
    public static void reportMovieItemSearchClick(String m_id, String m_type, String m_name, String word, String kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_ITEM_CLICK);
        map.put("kid", kid);
        map.put("m_id", m_id);
        map.put("m_type", m_type);
        map.put("m_name", m_name);
        map.put("word", word);
        sendDataPoint(map);
    }

    /**
     * Same keys as reportMovieListClick without word and mtab_name.
     */
    public static void reportMovieListItemClick(String source, String movielist_id, int kid, String movie_id, String movie_name,
                                                String movie_type, String list_type) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_LIST_CLICK);
        map.put("kid", kid + "");
        map.put("movielist_id", movielist_id);
        map.put("source", source);
        map.put("movie_id", movie_id + "");
        map.put("movie_name", movie_name);
        map.put("movie_type", movie_type);
        map.put("list_type", list_type);
        sendDataPoint(map);
    }

    public static void reportMovieSettingShow() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MOVIE_SETTING_SHOW);
        sendDataPoint(map);
    }

    /**
     * Sends VIDEO_QUALITY_CLICK with kid and vid as decimal text; reportVideoQualityShow sends the
     * show event.
     */
    public static void reportVideoQualityClick(int kid, int vid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.VIDEO_QUALITY_CLICK);
        map.put("kid", kid + "");
        map.put("vid", vid + "");
        sendDataPoint(map);
    }

    /**
     * reportPlayerError without process and page_load; play_line, sharpness and eps_id follow the
     * same mapping.
     */
    public static void reportYoutubeErrorPlay(String youtube_id, String page_type, String type, String error_info, String source, String suffix, int lineName, String defin, String episode_id) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.PLAY_ERROR);
        map.put("youtubeid", youtube_id);
        map.put("page_type", page_type);
        map.put("type", type);
        map.put("error_info", error_info);
        map.put("source", source);
        map.put("suffix", suffix);
        map.put("play_line", lineName + "");
        map.put("sharpness", defin + "");
        map.put("eps_id", episode_id + "");
        sendDataPoint(map);
    }

    public static void reportMessageListClick(int kid) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put("pointname", DataPoint.MESSAGE_LIST_CLICK);
        map.put("kid", kid + "");
        sendDataPoint(map);
    }

    // The following report methods send nothing.

    public static void reportLegacyListEvent(String first, String second, String third, int count) {}

    public static void reportLegacyPairEvent(String first, String second) {}

    public static void reportLegacyMovieEvent(String first, String second, String third) {}

    public static void reportLegacyMusicEvent(String first, String second, String third) {}

    public static void reportLegacyCountsEvent(int first, int second, int third, int fourth, int fifth, int sixth) {}

    public static void reportLegacySourceEvent(int source, String name, int type) {}

    public static void reportLegacyVideoEvent(String first, String second, String third) {}

    public static void reportLegacyOpenEvent() {}

    public static void reportLegacyCloseEvent() {}

    public static void reportLegacyKidEvent(int kid) {}

    public static void reportLegacyKidSourceEvent(int kid, int source) {}

    // The events below are reported under the names their callers use. Each sends its arguments,
    // in order, as v1, v2, ... under a pointname made from the method's name.

    /**
     * Extra fields every event of reportCalled carries: the advertising id once init() found it,
     * and the page and source types last set.
     */
    private static final Map<String, String> calledParams = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Shared sender for the positional events below. It builds the common map, merges
     * calledParams, sets pointname and then puts each argument as v1, v2 and so on in order. For
     * reportChartClick(2, 5, "x") the event carries pointname "chart_click", v1 "2", v2 "5" and v3
     * "x", plus idfa, page_type and source_type when calledParams holds them.
     */
    private static void reportCalled(String pointname, Object... values) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        // calledParams is merged after the common fields, so its idfa replaces the preference
        // value; pointname and the v-keys are put after it, so page_type and source_type can never
        // shadow them.
        map.putAll(calledParams);
        map.put("pointname", pointname);
        // Keys are 1-based, so the first argument becomes v1; with no arguments the loop does
        // nothing and only the common fields and pointname are sent.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // null, Strings, Numbers and Booleans go through String.valueOf, so null becomes
            // "null", 7 becomes "7", 3000000000L becomes "3000000000" and true becomes "true". Any
            // other object, such as the SongInfo from reportSong, is turned into JSON by
            // JsonUtil.toJson.
            map.put("v" + (i + 1), value == null || value instanceof String || value instanceof Number
                    || value instanceof Boolean ? String.valueOf(value) : JsonUtil.toJson(value));
        }
        sendDataPoint(map);
    }

    /**
     * Looks up the advertising id once; the events sent through reportCalled carry it as "idfa"
     * from then on.
     */
    public static void init() {
        // Each call starts a new background task, so calling init again repeats the lookup and
        // overwrites idfa with the latest id; events sent before the task finishes carry the
        // preference-based idfa.
        new AdvertisingIdTask(App.getInstance().getApplicationContext(), calledParams).execute();
    }

    /**
     * Sends pointname "report" with no v-keys. The nine overloads of report share that pointname
     * and differ only in how many v-values follow, so the argument list chosen decides which keys
     * are present.
     */
    public static void report() {
        reportCalled("report");
    }

    public static void report(String v1, String v2, String v3, String v4, String v5, String v6) {
        reportCalled("report", v1, v2, v3, v4, v5, v6);
    }

    public static void report(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        reportCalled("report", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    /**
     * Produces the same map as the six-String overload when the sixth String is the decimal text
     * of v6: 7 and "7" both become v6 "7".
     */
    public static void report(String v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("report", v1, v2, v3, v4, v5, v6);
    }

    public static void report(int v1) {
        reportCalled("report", v1);
    }

    public static void report(int v1, String v2, String v3) {
        reportCalled("report", v1, v2, v3);
    }

    public static void report(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("report", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void report(int v1, String v2, int v3, String v4, int v5, int v6, int v7) {
        reportCalled("report", v1, v2, v3, v4, v5, v6, v7);
    }

    /**
     * Two ints give v1 and v2 as decimal text, for example report(3, 4) sends v1 "3" and v2 "4".
     */
    public static void report(int v1, int v2) {
        reportCalled("report", v1, v2);
    }

    public static void reportAboutClick(String v1) {
        reportCalled("about_click", v1);
    }

    public static void reportAboutShow() {
        reportCalled("about_show");
    }

    public static void reportAction(int v1) {
        reportCalled("action", v1);
    }

    public static void reportAction(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("action", v1, v2, v3, v4, v5, v6);
    }

    public static void reportActionDetail(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("action_detail", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void reportActionForVideo(int v1, int v2) {
        reportCalled("action_for_video", v1, v2);
    }

    public static void reportActorClick(String v1, String v2) {
        reportCalled("actor_click", v1, v2);
    }

    public static void reportAdShow(int v1) {
        reportCalled("ad_show", v1);
    }

    /**
     * v4 is a boolean and goes out as "true" or "false".
     */
    public static void reportAdTime(int v1, String v2, String v3, boolean v4, String v5) {
        reportCalled("ad_time", v1, v2, v3, v4, v5);
    }

    public static void reportAdTrigger(int v1) {
        reportCalled("ad_trigger", v1);
    }

    public static void reportAddSong(String v1, String v2, String v3) {
        reportCalled("add_song", v1, v2, v3);
    }

    public static void reportAppShare(int v1, String v2, int v3) {
        reportCalled("app_share", v1, v2, v3);
    }

    public static void reportArtist(String v1, String v2) {
        reportCalled("artist", v1, v2);
    }

    public static void reportBack(int v1, int v2) {
        reportCalled("back", v1, v2);
    }

    public static void reportCastAction(String v1, String v2, String v3, String v4, String v5, String v6) {
        reportCalled("cast_action", v1, v2, v3, v4, v5, v6);
    }

    public static void reportCastSearch(String v1, String v2, String v3, String v4) {
        reportCalled("cast_search", v1, v2, v3, v4);
    }

    public static void reportCategoryClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        reportCalled("category_click", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportCategoryFilterClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10, String v11, String v12) {
        reportCalled("category_filter_click", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
    }

    public static void reportChartClick(int v1, int v2, String v3) {
        reportCalled("chart_click", v1, v2, v3);
    }

    public static void reportChartPlayback(int v1, String v2, String v3, boolean v4, String v5) {
        reportCalled("chart_playback", v1, v2, v3, v4, v5);
    }

    public static void reportCheckEnd(int v1, int v2, String v3) {
        reportCalled("check_end", v1, v2, v3);
    }

    /**
     * All eight click overloads share the pointname "click", so the server can tell them apart
     * only by how many v-keys arrive and what they hold.
     */
    public static void reportClick(String v1, String v2, String v3) {
        reportCalled("click", v1, v2, v3);
    }

    public static void reportClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        reportCalled("click", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportClick(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9) {
        reportCalled("click", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportClick(String v1, int v2) {
        reportCalled("click", v1, v2);
    }

    public static void reportClick(int v1) {
        reportCalled("click", v1);
    }

    public static void reportClick(int v1, int v2) {
        reportCalled("click", v1, v2);
    }

    public static void reportClick(int v1, int v2, String v3) {
        reportCalled("click", v1, v2, v3);
    }

    public static void reportClick(int v1, int v2, String v3, int v4, int v5) {
        reportCalled("click", v1, v2, v3, v4, v5);
    }

    public static void reportCoinEvent(int v1, int v2) {
        reportCalled("coin_event", v1, v2);
    }

    public static void reportComeFrom(int v1, int v2) {
        reportCalled("come_from", v1, v2);
    }

    public static void reportContentClick(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("content_click", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void reportCountryCode(String v1) {
        reportCalled("country_code", v1);
    }

    public static void reportCounts(int v1, int v2) {
        reportCalled("counts", v1, v2);
    }

    public static void reportDetailClick(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9, String v10, String v11) {
        reportCalled("detail_click", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }

    public static void reportDetailClick(int v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10) {
        reportCalled("detail_click", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void reportDetailPageShow(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8) {
        reportCalled("detail_page_show", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportDetailShow(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8) {
        reportCalled("detail_show", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportDialogClick(int v1, String v2, String v3, int v4, String v5) {
        reportCalled("dialog_click", v1, v2, v3, v4, v5);
    }

    public static void reportDialogShow(int v1, String v2, String v3, String v4) {
        reportCalled("dialog_show", v1, v2, v3, v4);
    }

    public static void reportDiscoveryClick(String v1, String v2, String v3) {
        reportCalled("discovery_click", v1, v2, v3);
    }

    public static void reportDownNotificationClick() {
        reportCalled("down_notification_click");
    }

    public static void reportDownload(String v1, String v2, String v3, int v4, String v5, int v6) {
        reportCalled("download", v1, v2, v3, v4, v5, v6);
    }

    public static void reportDownload(String v1, String v2, int v3, String v4, String v5, String v6, String v7) {
        reportCalled("download", v1, v2, v3, v4, v5, v6, v7);
    }

    public static void reportDownload(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("download", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void reportDownloadAction(int v1) {
        reportCalled("download_action", v1);
    }

    public static void reportDownloadButton(int v1, int v2, int v3, int v4, int v5) {
        reportCalled("download_button", v1, v2, v3, v4, v5);
    }

    public static void reportDownloadEntry(int v1, int v2) {
        reportCalled("download_entry", v1, v2);
    }

    public static void reportDownloadError(String v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("download_error", v1, v2, v3, v4, v5, v6);
    }

    /**
     * v3 is a long here and is sent as its decimal text, for example 1048576L becomes "1048576";
     * the other download_error overload takes a String in that slot.
     */
    public static void reportDownloadError(String v1, String v2, long v3, int v4, String v5, int v6) {
        reportCalled("download_error", v1, v2, v3, v4, v5, v6);
    }

    public static void reportDownloadEvent(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("download_event", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void reportDownloadOpen() {
        reportCalled("download_open");
    }

    public static void reportDownloadingBackChoice(int v1, int v2) {
        reportCalled("downloading_back_choice", v1, v2);
    }

    public static void reportDownloadingClick(int v1) {
        reportCalled("downloading_click", v1);
    }

    public static void reportEmailLogin(int v1, String v2, String v3) {
        reportCalled("email_login", v1, v2, v3);
    }

    public static void reportEmailLoginShow() {
        reportCalled("email_login_show");
    }

    public static void reportEntryB4() {
        reportCalled("entry_b4");
    }

    public static void reportEntryClick(int v1, int v2) {
        reportCalled("entry_click", v1, v2);
    }

    public static void reportEntryD1() {
        reportCalled("entry_d1");
    }

    public static void reportEntryE(int v1, int v2) {
        reportCalled("entry_e", v1, v2);
    }

    public static void reportEpisodePlay(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("episode_play", v1, v2, v3, v4, v5, v6);
    }

    public static void reportEpisodeSource(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("episode_source", v1, v2, v3, v4, v5, v6);
    }

    public static void reportEpisodes(int v1, String v2, String v3, String v4, String v5, int v6, int v7, int v8, int v9) {
        reportCalled("episodes", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportEpisodesLoaded(int v1, String v2, String v3, String v4, String v5, int v6, int v7, int v8, int v9) {
        reportCalled("episodes_loaded", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    /**
     * sendEvent shares the pointname "event" with these five overloads, so events from both method
     * names are indistinguishable except by their v-values.
     */
    public static void reportEvent(String v1, String v2, String v3, String v4, String v5, String v6) {
        reportCalled("event", v1, v2, v3, v4, v5, v6);
    }

    public static void reportEvent(int v1, String v2, String v3) {
        reportCalled("event", v1, v2, v3);
    }

    public static void reportEvent(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("event", v1, v2, v3, v4, v5, v6);
    }

    public static void reportEvent(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("event", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void reportEvent(int v1, String v2, String v3, boolean v4, String v5) {
        reportCalled("event", v1, v2, v3, v4, v5);
    }

    public static void reportExplore() {
        reportCalled("explore");
    }

    public static void reportExplore(String v1, String v2) {
        reportCalled("explore", v1, v2);
    }

    public static void reportExploreClick(String v1, String v2) {
        reportCalled("explore_click", v1, v2);
    }

    public static void reportFeatureClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        reportCalled("feature_click", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportFilterClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10, String v11, String v12) {
        reportCalled("filter_click", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
    }

    public static void reportFirstPlayGoDownloadShow() {
        reportCalled("first_play_go_download_show");
    }

    public static void reportGenreClick(String v1, String v2, String v3, String v4, String v5, String v6) {
        reportCalled("genre_click", v1, v2, v3, v4, v5, v6);
    }

    public static void reportGuideInviteClick(int v1) {
        reportCalled("guide_invite_click", v1);
    }

    public static void reportGuideInviteShow() {
        reportCalled("guide_invite_show");
    }

    public static void reportGuideLoad(String v1, String v2, String v3, String v4, String v5) {
        reportCalled("guide_load", v1, v2, v3, v4, v5);
    }

    public static void reportHistoryEvent(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("history_event", v1, v2, v3, v4, v5, v6);
    }

    public static void reportItemCardClick(int v1, String v2, int v3, String v4, int v5, int v6, int v7) {
        reportCalled("item_card_click", v1, v2, v3, v4, v5, v6, v7);
    }

    /**
     * sendItemClick sends the same pointname item_click with the same eight String arguments, so
     * this overload and sendItemClick produce identical events.
     */
    public static void reportItemClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        reportCalled("item_click", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportItemClick(String v1, String v2, int v3, String v4, String v5, String v6, String v7, String v8, String v9) {
        reportCalled("item_click", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportItemClick(String v1, String v2, int v3, int v4, String v5, String v6) {
        reportCalled("item_click", v1, v2, v3, v4, v5, v6);
    }

    public static void reportKeywordClick(String v1, String v2) {
        reportCalled("keyword_click", v1, v2);
    }

    public static void reportKidType(int v1, int v2) {
        reportCalled("kid_type", v1, v2);
    }

    public static void reportKidWord(int v1, String v2) {
        reportCalled("kid_word", v1, v2);
    }

    public static void reportLinkPlayError(String v1, String v2, String v3, String v4, String v5, String v6) {
        reportCalled("link_play_error", v1, v2, v3, v4, v5, v6);
    }

    public static void reportListIdPlayback(int v1, String v2, String v3, int v4, String v5) {
        reportCalled("list_id_playback", v1, v2, v3, v4, v5);
    }

    public static void reportListLoad(String v1, String v2, String v3, String v4) {
        reportCalled("list_load", v1, v2, v3, v4);
    }

    public static void reportLoadFailed() {
        reportCalled("load_failed");
    }

    public static void reportLoadResult(String v1, String v2, String v3, String v4) {
        reportCalled("load_result", v1, v2, v3, v4);
    }

    public static void reportLoadResultWithRecommend(String v1, String v2, String v3, String v4, String v5) {
        reportCalled("load_result_with_recommend", v1, v2, v3, v4, v5);
    }

    public static void reportLockScreenClick(int v1) {
        reportCalled("lock_screen_click", v1);
    }

    public static void reportLoginClick(String v1, int v2) {
        reportCalled("login_click", v1, v2);
    }

    public static void reportLoginMethod(String v1) {
        reportCalled("login_method", v1);
    }

    public static void reportLoginType(String v1) {
        reportCalled("login_type", v1);
    }

    public static void reportMessageAction(String v1, int v2) {
        reportCalled("message_action", v1, v2);
    }

    public static void reportMineClick(int v1) {
        reportCalled("mine_click", v1);
    }

    public static void reportMoodsClick(int v1, int v2, String v3) {
        reportCalled("moods_click", v1, v2, v3);
    }

    public static void reportMoreShare(int v1, String v2, int v3) {
        reportCalled("more_share", v1, v2, v3);
    }

    public static void reportMovieAction(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("movie_action", v1, v2, v3, v4, v5, v6);
    }

    /**
     * sendMovieClick sends movie_click as well, with ten arguments led by an int.
     */
    public static void reportMovieClick(String v1, String v2, String v3, String v4, String v5) {
        reportCalled("movie_click", v1, v2, v3, v4, v5);
    }

    public static void reportMovieClick(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9, String v10, String v11) {
        reportCalled("movie_click", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }

    public static void reportMovieDetailEvent(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9, String v10, String v11) {
        reportCalled("movie_detail_event", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }

    public static void reportMovieEpisodeMisc(String v1, String v2, String v3, String v4, int v5) {
        reportCalled("movie_episode_misc", v1, v2, v3, v4, v5);
    }

    public static void reportMovieEvent(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9, String v10, String v11, String v12) {
        reportCalled("movie_event", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
    }

    public static void reportMovieEvent(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("movie_event", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void reportMovieListEvent(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9, String v10, String v11, String v12) {
        reportCalled("movie_list_event", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
    }

    public static void reportMovieListType(String v1, String v2, int v3, String v4, String v5, String v6, String v7) {
        reportCalled("movie_list_type", v1, v2, v3, v4, v5, v6, v7);
    }

    public static void reportMovieMode(int v1) {
        reportCalled("movie_mode", v1);
    }

    public static void reportMovieSearch(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("movie_search", v1, v2, v3, v4, v5, v6);
    }

    public static void reportMovieTab(String v1, String v2) {
        reportCalled("movie_tab", v1, v2);
    }

    public static void reportMyVideoAction(int v1, int v2) {
        reportCalled("my_video_action", v1, v2);
    }

    public static void reportNeedCoinsAction(int v1) {
        reportCalled("need_coins_action", v1);
    }

    public static void reportNotificationPermission(int v1) {
        reportCalled("notification_permission", v1);
    }

    public static void reportNotificationShow() {
        reportCalled("notification_show");
    }

    public static void reportOutsideOpen(int v1, int v2, String v3) {
        reportCalled("outside_open", v1, v2, v3);
    }

    public static void reportPageClick(String v1, String v2) {
        reportCalled("page_click", v1, v2);
    }

    public static void reportPageLoad(String v1, String v2, String v3, String v4) {
        reportCalled("page_load", v1, v2, v3, v4);
    }

    public static void reportPageShow(String v1, String v2, String v3, String v4, String v5) {
        reportCalled("page_show", v1, v2, v3, v4, v5);
    }

    public static void reportPageShow(int v1) {
        reportCalled("page_show", v1);
    }

    public static void reportPageShow(int v1, String v2, int v3) {
        reportCalled("page_show", v1, v2, v3);
    }

    public static void reportPageView() {
        reportCalled("page_view");
    }

    public static void reportPageView(int v1) {
        reportCalled("page_view", v1);
    }

    public static void reportPageView(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("page_view", v1, v2, v3, v4, v5, v6);
    }

    public static void reportPassionVideoShown() {
        reportCalled("passion_video_shown");
    }

    public static void reportPipEnter(String v1) {
        reportCalled("pip_enter", v1);
    }

    public static void reportPlay(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("play", v1, v2, v3, v4, v5, v6);
    }

    public static void reportPlayDetail(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("play_detail", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    /**
     * v1 is a long and is sent as decimal text, so 90000L becomes "90000".
     */
    public static void reportPlayDuration(long v1) {
        reportCalled("play_duration", v1);
    }

    public static void reportPlayError(String v1, String v2, String v3, String v4, String v5, String v6, int v7, String v8, String v9) {
        reportCalled("play_error", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportPlayPageAction(int v1) {
        reportCalled("play_page_action", v1);
    }

    public static void reportPlayResult(String v1, String v2, String v3, String v4, String v5, String v6, int v7, String v8, String v9) {
        reportCalled("play_result", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportPlayback(String v1, String v2, String v3, String v4, String v5, String v6, int v7, String v8, String v9) {
        reportCalled("playback", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportPlayerAction(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9, int v10, int v11) {
        reportCalled("player_action", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }

    public static void reportPlayerShow(int v1, String v2, String v3, String v4, String v5, int v6, int v7, int v8, int v9) {
        reportCalled("player_show", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportPlaylist(String v1) {
        reportCalled("playlist", v1);
    }

    public static void reportPlaylistCollect(int v1, String v2, String v3) {
        reportCalled("playlist_collect", v1, v2, v3);
    }

    public static void reportPlaylistFailed() {
        reportCalled("playlist_failed");
    }

    public static void reportPlaylistFetchFailed() {
        reportCalled("playlist_fetch_failed");
    }

    public static void reportPlaylistOpen(int v1, String v2, String v3, boolean v4, String v5) {
        reportCalled("playlist_open", v1, v2, v3, v4, v5);
    }

    public static void reportPlaylistResult(String v1, int v2, String v3) {
        reportCalled("playlist_result", v1, v2, v3);
    }

    public static void reportPushEvent(String v1, String v2, String v3) {
        reportCalled("push_event", v1, v2, v3);
    }

    public static void reportPushJob(String v1, int v2) {
        reportCalled("push_job", v1, v2);
    }

    public static void reportRecommendClick(String v1) {
        reportCalled("recommend_click", v1);
    }

    public static void reportRecommendImpression(String v1, String v2, String v3, String v4) {
        reportCalled("recommend_impression", v1, v2, v3, v4);
    }

    public static void reportRecord(int v1, int v2) {
        reportCalled("record", v1, v2);
    }

    public static void reportRemoveAdClick(int v1) {
        reportCalled("remove_ad_click", v1);
    }

    public static void reportRemoveAdPageShow() {
        reportCalled("remove_ad_page_show");
    }

    public static void reportRequestResult(String v1, String v2, String v3, String v4) {
        reportCalled("request_result", v1, v2, v3, v4);
    }

    public static void reportResolutionOpen(int v1) {
        reportCalled("resolution_open", v1);
    }

    public static void reportResolutionOpen(int v1, int v2, int v3) {
        reportCalled("resolution_open", v1, v2, v3);
    }

    /**
     * Unlike its neighbours, this does not go through reportCalled: it delegates to reportRequest,
     * so the event is SERVER_LENGTH with url, body and length keys and without calledParams.
     */
    public static void reportResponseTime(String v1, String v2, String v3) {
        reportRequest(v1, v2, v3);
    }

    public static void reportResult(int v1, String v2, String v3) {
        reportCalled("result", v1, v2, v3);
    }

    public static void reportRewardedAdState(int v1) {
        reportCalled("rewarded_ad_state", v1);
    }

    public static void reportRewardedShow(int v1) {
        reportCalled("rewarded_show", v1);
    }

    public static void reportRewardedVideoShow(int v1) {
        reportCalled("rewarded_video_show", v1);
    }

    /**
     * Sends the pointname reportListItemClick through reportCalled; the five-argument overload of
     * the same name sends LIST_ITEM_CLICK with named keys instead.
     */
    public static void reportListItemClick(String v1, String v2, int v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10, String v11, String v12, String v13) {
        reportCalled("reportListItemClick", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13);
    }

    /**
     * Sends the pointname reportMovieListClick as v1 to v10; the overload that starts with a
     * String sends MOVIE_LIST_CLICK with named keys.
     */
    public static void reportMovieListClick(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("reportMovieListClick", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    /**
     * The no-argument reportSearchEntry sends SEARCH_ENTRY through buildCommonParams alone, while
     * these two overloads send the pointname reportSearchEntry with calledParams and v-keys.
     */
    public static void reportSearchEntry(String v1) {
        reportCalled("reportSearchEntry", v1);
    }

    public static void reportSearchEntry(int v1, String v2) {
        reportCalled("reportSearchEntry", v1, v2);
    }

    public static void reportSearch(String v1, String v2) {
        reportCalled("search", v1, v2);
    }

    public static void reportSearch(int v1, int v2, String v3, int v4, int v5) {
        reportCalled("search", v1, v2, v3, v4, v5);
    }

    public static void reportSearchAction(String v1, String v2) {
        reportCalled("search_action", v1, v2);
    }

    public static void reportSearchAction(int v1, String v2, String v3, String v4, int v5) {
        reportCalled("search_action", v1, v2, v3, v4, v5);
    }

    public static void reportSearchAction(int v1, int v2, String v3, int v4, int v5) {
        reportCalled("search_action", v1, v2, v3, v4, v5);
    }

    public static void reportSearchClick(int v1, int v2, String v3, int v4, int v5) {
        reportCalled("search_click", v1, v2, v3, v4, v5);
    }

    public static void reportSearchDetail(String v1, int v2, String v3, int v4, String v5, String v6, int v7, int v8, int v9) {
        reportCalled("search_detail", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportSearchEvent(String v1, String v2, String v3) {
        reportCalled("search_event", v1, v2, v3);
    }

    public static void reportSearchInput(String v1, String v2) {
        reportCalled("search_input", v1, v2);
    }

    public static void reportSearchPage(String v1, int v2, String v3, int v4, String v5, String v6, int v7, int v8, int v9) {
        reportCalled("search_page", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportSearchPageShow(int v1, String v2) {
        reportCalled("search_page_show", v1, v2);
    }

    /**
     * Three search_result overloads share this pointname with three, nine and eight arguments;
     * SEARCH_RESULT from reportSearchBestMatch is a separate event with named keys.
     */
    public static void reportSearchResult(String v1, int v2, String v3) {
        reportCalled("search_result", v1, v2, v3);
    }

    public static void reportSearchResult(String v1, int v2, String v3, int v4, String v5, String v6, int v7, int v8, int v9) {
        reportCalled("search_result", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportSearchResult(int v1, String v2, String v3, int v4, int v5, String v6, int v7, int v8) {
        reportCalled("search_result", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportSearchResultClick(int v1, String v2, String v3) {
        reportCalled("search_result_click", v1, v2, v3);
    }

    public static void reportSearchResultClick(int v1, String v2, String v3, int v4, int v5, String v6, int v7, int v8) {
        reportCalled("search_result_click", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportSearchShow(String v1, int v2, String v3, int v4, String v5, String v6, int v7, int v8, int v9) {
        reportCalled("search_show", v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }

    public static void reportSectionClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        reportCalled("section_click", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportSeriesItemClick(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("series_item_click", v1, v2, v3, v4, v5, v6);
    }

    public static void reportSettingClick(String v1) {
        reportCalled("setting_click", v1);
    }

    public static void reportShareApp(int v1, String v2, int v3) {
        reportCalled("share_app", v1, v2, v3);
    }

    public static void reportShareMore(int v1, String v2, int v3) {
        reportCalled("share_more", v1, v2, v3);
    }

    public static void reportShow(int v1) {
        reportCalled("show", v1);
    }

    /**
     * SongInfo is neither String, Number nor Boolean, so reportCalled sends it as JSON from
     * JsonUtil.toJson under v1.
     */
    public static void reportSong(app.billing.SongInfo v1) {
        reportCalled("song", v1);
    }

    public static void reportSource(String v1) {
        reportCalled("source", v1);
    }

    public static void reportSource(int v1, String v2) {
        reportCalled("source", v1, v2);
    }

    public static void reportSourceEvent(int v1) {
        reportCalled("source_event", v1);
    }

    public static void reportSourceG3(int v1) {
        reportCalled("source_g3", v1);
    }

    public static void reportSourceY(int v1) {
        reportCalled("source_y", v1);
    }

    public static void reportSpareUrl(int v1, String v2, String v3, String v4, String v5, int v6, int v7) {
        reportCalled("spare_url", v1, v2, v3, v4, v5, v6, v7);
    }

    public static void reportSpareUrlDialog(String v1, String v2, String v3, String v4, int v5) {
        reportCalled("spare_url_dialog", v1, v2, v3, v4, v5);
    }

    public static void reportStarClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        reportCalled("star_click", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void reportStep(int v1) {
        reportCalled("step", v1);
    }

    public static void reportSubscribe(String v1, int v2, int v3) {
        reportCalled("subscribe", v1, v2, v3);
    }

    public static void reportSubscribeAction(int v1, int v2) {
        reportCalled("subscribe_action", v1, v2);
    }

    public static void reportSubscription(String v1, int v2, int v3) {
        reportCalled("subscription", v1, v2, v3);
    }

    public static void reportSubtitleAction(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("subtitle_action", v1, v2, v3, v4, v5, v6);
    }

    public static void reportTabAction(String v1, String v2) {
        reportCalled("tab_action", v1, v2);
    }

    public static void reportTabAction(int v1, String v2, String v3, String v4, String v5, int v6) {
        reportCalled("tab_action", v1, v2, v3, v4, v5, v6);
    }

    public static void reportTabKid(String v1, String v2) {
        reportCalled("tab_kid", v1, v2);
    }

    public static void reportTabLoad(String v1, String v2, String v3, String v4) {
        reportCalled("tab_load", v1, v2, v3, v4);
    }

    public static void reportTabShow(int v1, String v2, int v3) {
        reportCalled("tab_show", v1, v2, v3);
    }

    public static void reportTabShown() {
        reportCalled("tab_shown");
    }

    public static void reportTagItemClick(String v1, String v2) {
        reportCalled("tag_item_click", v1, v2);
    }

    public static void reportTagPageShow() {
        reportCalled("tag_page_show");
    }

    public static void reportTimerDialogShow() {
        reportCalled("timer_dialog_show");
    }

    public static void reportTimerSelect(int v1, int v2, String v3) {
        reportCalled("timer_select", v1, v2, v3);
    }

    public static void reportToolbarClick(int v1, int v2, int v3, int v4, String v5) {
        reportCalled("toolbar_click", v1, v2, v3, v4, v5);
    }

    public static void reportTopClick(int v1, int v2) {
        reportCalled("top_click", v1, v2);
    }

    public static void reportTopListItemClick(String v1, String v2, int v3, int v4, String v5, String v6) {
        reportCalled("top_list_item_click", v1, v2, v3, v4, v5, v6);
    }

    public static void reportTopListTabItemClick(String v1, String v2, String v3, String v4, String v5, String v6) {
        reportCalled("top_list_tab_item_click", v1, v2, v3, v4, v5, v6);
    }

    public static void reportTopicListShow(String v1, String v2, String v3, String v4) {
        reportCalled("topic_list_show", v1, v2, v3, v4);
    }

    public static void reportTrailerEvent(String v1, String v2, String v3) {
        reportCalled("trailer_event", v1, v2, v3);
    }

    public static void reportTrailerOpen(String v1, String v2, String v3) {
        reportCalled("trailer_open", v1, v2, v3);
    }

    public static void reportTvClick(String v1, String v2, int v3, int v4, int v5) {
        reportCalled("tv_click", v1, v2, v3, v4, v5);
    }

    public static void reportTvDetailEvent(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9, int v10, int v11) {
        reportCalled("tv_detail_event", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }

    public static void reportTvSeriesEvent(String v1, String v2, int v3, int v4, String v5, String v6, int v7, int v8, String v9, int v10, int v11) {
        reportCalled("tv_series_event", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }

    public static void reportTypeOnlyP() {
        reportCalled("type_only_p");
    }

    public static void reportTypeSource(int v1, int v2) {
        reportCalled("type_source", v1, v2);
    }

    public static void reportVideoAction(int v1, String v2) {
        reportCalled("video_action", v1, v2);
    }

    public static void reportVideoClick(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("video_click", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void reportVideoEnter(int v1, String v2) {
        reportCalled("video_enter", v1, v2);
    }

    public static void reportVideoPlay(int v1, String v2) {
        reportCalled("video_play", v1, v2);
    }

    public static void reportVideoSource(int v1, String v2) {
        reportCalled("video_source", v1, v2);
    }

    public static void reportVideoTabShown() {
        reportCalled("video_tab_shown");
    }

    /**
     * Positional form of reportWatchLength's data: the sixteen values go out as v1 to v16 under
     * watch_stats, with longs as decimal text.
     */
    public static void reportWatchStats(String v1, String v2, String v3, String v4, int v5, long v6, int v7, long v8, long v9, long v10, long v11, long v12, long v13, String v14, long v15, long v16) {
        reportCalled("watch_stats", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16);
    }

    public static void reportYgClick(String v1, String v2, String v3) {
        reportCalled("yg_click", v1, v2, v3);
    }

    public static void reportYgSource(String v1, String v2, String v3) {
        reportCalled("yg_source", v1, v2, v3);
    }

    public static void reportYoutubeIds(String v1, String v2, String v3) {
        reportCalled("youtube_ids", v1, v2, v3);
    }

    /**
     * Shares the pointname "event" with the reportEvent overloads; two ints give v1 and v2.
     */
    public static void sendEvent(int v1, int v2) {
        reportCalled("event", v1, v2);
    }

    public static void sendEvent(int v1, int v2, String v3) {
        reportCalled("event", v1, v2, v3);
    }

    public static void sendItemClick(String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        reportCalled("item_click", v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public static void sendItemOpen(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("item_open", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void sendMovieClick(int v1, String v2, String v3, String v4, String v5, int v6, String v7, String v8, String v9, String v10) {
        reportCalled("movie_click", v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public static void sendTopListPageEvent(String v1, String v2, String v3, String v4, String v5) {
        reportCalled("top_list_page_event", v1, v2, v3, v4, v5);
    }

    public static void sendTopListTabEvent(String v1, String v2, String v3, String v4, String v5, String v6) {
        reportCalled("top_list_tab_event", v1, v2, v3, v4, v5, v6);
    }

    /**
     * Uses DataPoint.SEARCH_CLEAR, the same pointname as the no-argument reportSearchClear, but
     * adds calledParams and v1 to v8, so one pointname can arrive with or without those keys.
     */
    public static void reportSearchClear(int v1, String v2, String v3, int v4, int v5, String v6, int v7, int v8) {
        reportCalled(DataPoint.SEARCH_CLEAR, v1, v2, v3, v4, v5, v6, v7, v8);
    }

    /**
     * Uses DataPoint.SEARCH_HOT_CLICK, the pointname of reportKeywordPlaylist, but sends v1 to v5
     * through reportCalled instead of keyword and playlistid.
     */
    public static void reportHotWordClick(int v1, int v2, String v3, int v4, int v5) {
        reportCalled(DataPoint.SEARCH_HOT_CLICK, v1, v2, v3, v4, v5);
    }

    /**
     * The kind of list page being shown; sent as "page_type" with the events that follow.
     */
    public static void setPageType(int pageType) {
        // Stored as decimal text and kept until a later call replaces it; nothing in this class
        // removes it, so every reportCalled event after the first call carries the latest value.
        calledParams.put("page_type", String.valueOf(pageType));
    }

    /**
     * Where the user came from; sent as "source_type" with the events that follow.
     */
    public static void setSourceType(int sourceType) {
        // Same rule as setPageType: the value stays in calledParams for the process lifetime
        // unless a later call replaces it.
        calledParams.put("source_type", String.valueOf(sourceType));
    }
}
