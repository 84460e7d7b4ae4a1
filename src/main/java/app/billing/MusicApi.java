/*
 * Drives playback from bus events and sends the app's requests to backend services through
 * Retrofit. When the class loads, the first static block subscribes to RxBus on the Android main
 * thread. It turns five event types into playlist moves, PlayerService.startVid calls and
 * follow-up bus posts, and a second block fills the shared commonParams map. Most request methods
 * build a call on apiService with commonParams, attach a ResponseTimeListener that reports the
 * URL, body and elapsed seconds through DataPointReporter, then enqueue it. refreshLoginToken
 * rewrites the token inside commonParams, so every later request that passes the map sends the new
 * value.
 */
package app.billing;

import android.os.Build;
import android.text.TextUtils;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.IndexedText;
import com.music.yizuu.data.bean.ListBean;
import com.music.yizuu.data.bean.wwbtech_CategoryBean;
import com.music.yizuu.data.bean.wwbtech_ChartBeans;
import com.music.yizuu.data.bean.wwbtech_CheckStatusBean;
import com.music.yizuu.data.bean.wwbtech_CloudPlayListBean;
import com.music.yizuu.data.bean.wwbtech_CommonBeans;
import com.music.yizuu.data.bean.wwbtech_CommonData;
import com.music.yizuu.data.bean.wwbtech_CreateListBeans;
import com.music.yizuu.data.bean.wwbtech_DefBean;
import com.music.yizuu.data.bean.wwbtech_DefInvitedBean;
import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.bean.wwbtech_FavStatusBean;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannelPl;
import com.music.yizuu.data.bean.wwbtech_HomeNewBean;
import com.music.yizuu.data.bean.wwbtech_HomeTabBean;
import com.music.yizuu.data.bean.wwbtech_HotWordBean;
import com.music.yizuu.data.bean.wwbtech_InterestBean;
import com.music.yizuu.data.bean.wwbtech_LineInfoBeans;
import com.music.yizuu.data.bean.wwbtech_LoginBean;
import com.music.yizuu.data.bean.wwbtech_MessageBean;
import com.music.yizuu.data.bean.wwbtech_NewHomeBean;
import com.music.yizuu.data.bean.wwbtech_NoDataBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_PlayOrDownBean;
import com.music.yizuu.data.bean.wwbtech_PlayingRecBean;
import com.music.yizuu.data.bean.wwbtech_PodcastBean;
import com.music.yizuu.data.bean.wwbtech_PolicyData;
import com.music.yizuu.data.bean.wwbtech_Probability;
import com.music.yizuu.data.bean.wwbtech_PullRecentlyPlayedResponseBean;
import com.music.yizuu.data.bean.wwbtech_PushUserInfoBean;
import com.music.yizuu.data.bean.wwbtech_RecommendListData;
import com.music.yizuu.data.bean.wwbtech_SearchPlayListsBean;
import com.music.yizuu.data.bean.wwbtech_SearchSongBestMatch;
import com.music.yizuu.data.bean.wwbtech_SelfGuideBean;
import com.music.yizuu.data.bean.wwbtech_SendBean;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_SyncMydlInfoRequstBean;
import com.music.yizuu.data.bean.wwbtech_SyncMydlInfoResponseBean;
import com.music.yizuu.data.bean.wwbtech_SyncMydlOperDelRequestBean;
import com.music.yizuu.data.bean.wwbtech_SyncRecentlyPlayedRequstBean;
import com.music.yizuu.data.bean.wwbtech_TabSongBean;
import com.music.yizuu.data.bean.wwbtech_TagPlaylistBean;
import com.music.yizuu.data.bean.wwbtech_ThinkBeans;
import com.music.yizuu.data.event.SongListEvent;
import com.music.yizuu.data.event.SongListHolder;
import com.music.yizuu.data.event.SongListPositionEvent;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.SpUtil;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.util.StringFormatter;
import com.shapps.mintubeapp.PlayerService;
import com.shapps.mintubeapp.event.ChangeSongEvent;
import com.shapps.mintubeapp.event.LastEvent;
import com.shapps.mintubeapp.event.NextEvent;
import com.shapps.mintubeapp.event.RecentChangeEvent;
import com.shapps.mintubeapp.utils.RxBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jaltelor.jaltelor.core.json.JsonUtil;
import app.store.UserCache;
import app.api.request.HttpHelper;
import com.jaltelor.jaltelor.util.DataPointReporter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MusicApi {
    /**
     * Shared current playlist, created empty when the class loads. The bus handler below reads it
     * and moves its position, and since it is public any caller can update or replace it.
     */
    public static wwbtech_PlayList currentPlayList = new wwbtech_PlayList();
    /**
     * Each playback branch below calls addSong on this list directly for songs whose getType() is
     * 1, so it must be assigned before such a song is played through the bus.
     */
    public static wwbtech_PlayList downloadPlayList;
    /**
     * Holds the one bus subscription made in the static block below, so handling lasts for as long
     * as the class stays loaded.
     */
    private static CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The SongListEvent branch adds songs to and removes songs from this list directly, so it must
     * be assigned before such an event is posted.
     */
    public static wwbtech_PlayList favoriteSongs;

    public static boolean autoPlayEnabled = true;

    /**
     * Most request methods go through this service. statsService below is used only by sendDataPoint.
     */
    private static ApiService apiService =
            ApiService.ServerApiFactory.create4();
    private static ApiService statsService =
            ApiService.DataApiFactory.create5();

    static {

        //播放事件
        subscriptions.add(
            RxBus.getInstance()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Action1<Object>() {
                // Runs on the Android main thread for each object posted to RxBus, because
                // observeOn(mainThread) comes before doOnNext. The checks are tried in order, and
                // an object that matches none of the five types passes through with no effect.
                @Override
                public void call(Object o) {
                    if (o instanceof LastEvent) {
                        // Stepping back happens only when hasLast() reports an earlier entry.
                        // Otherwise the event is dropped, and neither the player nor the bus is
                        // touched.
                        if (currentPlayList.hasLast()) {
                            // last() runs first, and the title and artist are then read from
                            // getCurrentSong(), so they describe whatever the playlist treats as
                            // current after that call.
                            String last = currentPlayList.last().youtube_id;
                            String title = currentPlayList.getCurrentSong().getSong_name();
                            // The second argument is always null in this class, and the cover
                            // always comes from the playlist rather than from the song.
                            PlayerService.startVid(last, null, title,
                                    currentPlayList.cover, currentPlayList.getCurrentSong().getArtist_name());
                            // A type-1 song is passed to addSong each time it starts, so replaying
                            // the same song calls addSong again. Whether duplicates build up
                            // depends on addSong.
                            if(MusicApi.currentPlayList.getCurrentSong().getType() == 1){
                                downloadPlayList.addSong(MusicApi.currentPlayList.getCurrentSong());
                            }
                            // RecentChangeEvent is posted before ChangeSongEvent, both after the
                            // player has been told to start. They go onto the same bus this
                            // handler reads from.
                            RxBus.getInstance()
                                    .post(new RecentChangeEvent());
                            RxBus.getInstance().post(new ChangeSongEvent());
                        }
                    } else if (o instanceof NextEvent) {
                        // Same steps as the LastEvent branch but moving forward. hasNext is asked
                        // with false, and when it reports no next entry the event is dropped.
                        if (currentPlayList.hasNext(false)) {
                            String next = currentPlayList.next().youtube_id;
                            String title = currentPlayList.getCurrentSong().getSong_name();
                            PlayerService.startVid(next, null, title,
                                    currentPlayList.cover,currentPlayList.getCurrentSong().getArtist_name());
                            if(MusicApi.currentPlayList.getCurrentSong().getType() == 1){
                                downloadPlayList.addSong(MusicApi.currentPlayList.getCurrentSong());
                            }
                            RxBus.getInstance()
                                    .post(new RecentChangeEvent());
                            RxBus.getInstance().post(new ChangeSongEvent());
                        }
                    } else if (o instanceof SongListEvent) {
                        // The favorite flag on the song picks the action: true adds it to
                        // favoriteSongs and false removes it. This branch starts no playback and
                        // posts nothing.
                        wwbtech_SongList songList = ((SongListEvent) o).songList;
                        if (songList.favorite)
                            favoriteSongs.addSong(songList);
                        else
                            favoriteSongs.removeSong(songList);
                    } else if(o instanceof SongListHolder){
                        // Plays the held song directly without moving currentPlayList or its
                        // index. Only the cover comes from currentPlayList, so a song held from
                        // another list shows the current list's cover.
                        wwbtech_SongList songList = ((SongListHolder) o).getSongList();
                        String song_id = songList.youtube_id;
                        String title = songList.getSong_name();
                        PlayerService.startVid(song_id, null, title,
                                currentPlayList.cover,songList.getArtist_name());
                        // This check reads the held song, which is the one that was just started.
                        if(songList.getType() == 1){
                            downloadPlayList.addSong(songList);
                        }
                        RxBus.getInstance()
                                .post(new RecentChangeEvent());
                        RxBus.getInstance().post(new ChangeSongEvent());
                    } else if(o instanceof SongListPositionEvent) {
                        // Both branches below run the same steps. A selected event first writes
                        // position into playingIndex, then the song at the current index starts;
                        // an unselected event ignores position and restarts the current song. For
                        // example, position 4 with isSelected true plays whatever getCurrentSong
                        // returns once playingIndex is 4.
                        SongListPositionEvent songListPositionEvent = ((SongListPositionEvent) o);
                        songListPositionEvent.getSongList();
                        int position = songListPositionEvent.getPosition();
                        boolean isSelected = songListPositionEvent.isSelected();
                        if (currentPlayList.hasNext(false)) {
                            if (isSelected) {
                                // position is written with no range check, so it must already be a
                                // valid index when getCurrentSong is read two lines later.
                                currentPlayList.playingIndex = position;
                            }
                            String next = currentPlayList.getCurrentSong().youtube_id;
                            String title = currentPlayList.getCurrentSong().getSong_name();
                            PlayerService.startVid(next, null, title,
                                    currentPlayList.cover,currentPlayList.getCurrentSong().getArtist_name());
                        if (MusicApi.currentPlayList.getCurrentSong().getType() == 1) {
                            downloadPlayList.addSong(MusicApi.currentPlayList.getCurrentSong());
                        }
                            RxBus.getInstance()
                                    .post(new RecentChangeEvent());
                            // Unlike the other playback branches, ChangeSongEvent is posted only
                            // for selected events, while RecentChangeEvent is posted in either
                            // case.
                            if(isSelected)
                                RxBus.getInstance().post(new ChangeSongEvent());
                        }else{
                            // If no next song exists, a selected event jumps to position. An
                            // unselected event replays the current song.
                            if (isSelected) {
                                currentPlayList.playingIndex = position;
                            }
                            String next = currentPlayList.getCurrentSong().youtube_id;
                            String title = currentPlayList.getCurrentSong().getSong_name();
                            PlayerService.startVid(next, null, title,
                                    currentPlayList.cover,currentPlayList.getCurrentSong().getArtist_name());
                            if (MusicApi.currentPlayList.getCurrentSong().getType() == 1) {
                                downloadPlayList.addSong(MusicApi.currentPlayList.getCurrentSong());
                            }
                            RxBus.getInstance()
                                    .post(new RecentChangeEvent());
                            if(isSelected)
                                RxBus.getInstance().post(new ChangeSongEvent());
                        }
                    }
                }
            }).subscribe(RxBus.defaultSubscriber()));

    }

    // Shared parameters sent along with most requests
    public static Map<String, String> commonParams = new HashMap<>();
    static{
        // Values set in this block are read once when the class loads and stay fixed, except the
        // token, which refreshLoginToken overwrites in place.
        commonParams.put("device", "android");
        // Appending "" turns the app version into a string, whatever type getAppVersion returns.
        commonParams.put("app_ver", DeviceUtil.getAppVersion(App.getInstance())+"");
        commonParams.put("os_ver", Build.VERSION.RELEASE);
        commonParams.put("resolution", DeviceUtil.getResolution(App.getInstance()));
        commonParams.put("deviceNo", DeviceUtil.getDeviceNo(App.getInstance()));
        // This country comes from the context. fetchYoutubeShare sends a separately stored country, and only on
        // its own copy of the map.
        commonParams.put("country", ScreenUtil.getCountryFromContext(AppContextHolder.get()));
        Logger.log("xaid2"+DeviceUtil.getDeviceNo(App.getInstance()));
        commonParams.put("lang", DeviceUtil.getLanguage());
        Logger.log("language============>" + DeviceUtil.getLanguage());
        // The stored value is cast to String, so the token preference must hold a string or this
        // cast fails during class initialisation.
        String token = ((String) SpUtil.get(App.getInstance(),"token",""));
        Logger.log("token---common--" + !TextUtils.isEmpty(token));
        // An empty or missing token is replaced with the current time in milliseconds as text, so
        // the token key is never sent empty from this map.
        if(!TextUtils.isEmpty(token)){
            commonParams.put("token", token);
        }else{
            commonParams.put("token", ""+System.currentTimeMillis());
        }
        // IDFA and DOWNLOAD_Resolution default to empty strings, so idfa and resolution_e are
        // always present, even when nothing was ever stored.
        String idfa = PrefUtil.getString(App.getContext(), "IDFA","");
        commonParams.put("idfa", idfa);
        String resolution = PrefUtil.getString(App.getInstance(), "DOWNLOAD_Resolution","");
        commonParams.put("resolution_e", resolution);
        // SIM state is sent as the text "1" or "0" and fixed when the class loads. getDownConfig
        // reads it again at call time and sends it as an int.
        commonParams.put("simcard", ScreenUtil.isSimCardReady() ? "1" : "0");
        commonParams.put("brand", ScreenUtil.getBrand());
        commonParams.put("model", ScreenUtil.getModel());
    }

    /**
     * Copies commonParams into a fresh map so that the country override below changes only this
     * request and never the shared map used by other methods.
     */
    public static void fetchYoutubeShare(String videoId, TimedCallback<ListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.putAll(commonParams);
        // If n_ip_2_country was never stored, country goes out as an empty string, replacing the
        // context-derived value that was copied in.
        map.put("country", PrefUtil.getString(AppContextHolder.get(), "n_ip_2_country", ""));
        DataPointReporter.logParams(map);
        // start is taken before the call is built and enqueued, so the reported time runs from
        // here to the responseTime value that TimedCallback hands to the listener.
        final long start = System.currentTimeMillis();
        final retrofit2.Call<ListBean> call = apiService.getYoutTtubeShare(videoId, map);
        // The listener is attached before enqueue, so it is already in place when the response
        // comes back through the same callback object.
        listener.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                // responseTime is subtracted from start, so both must be millisecond clock values
                // of the same kind. For example, start 1000 and responseTime 3500 give 2500 ms,
                // then 2.5 seconds, formatted with ten decimals as "2.5000000000".
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                // Reports the request URL, the body text built by formBodyToString and the
                // formatted seconds. call.request() gives the request built for this call, so it
                // can be read after the response.
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        // enqueue returns at once, so the result reaches the caller only through the
        // TimedCallback.
        call.enqueue(listener);
    }

    /**
     * Sends no commonParams and refreshes no token; the only thing added to the request is the
     * timing report.
     */
    public static void getPolicy(TimedCallback<wwbtech_PolicyData> to) {
        final long start = System.currentTimeMillis();
        // Declared as a raw Call, so the compiler does not check that the service's response type
        // matches the callback's wwbtech_PolicyData.
        final retrofit2.Call call = apiService.getPolicy();
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * Builds a new service from GeniusApiFactory.create2 on each call instead of using apiService.
     * It hands the caller's plain Callback straight to enqueue, so there is no timing report and
     * no commonParams.
     */
    public static void getInfo(retrofit2.Callback<String> to) {
        ApiService.GeniusApiFactory.create2().getInfos()
                .enqueue(to);
    }

    /**
     * This has the same shape as getInfo but takes a video id. It sends no commonParams and no timing
     * report.
     */
    public static void fetchProhubInfos(String videoId, retrofit2.Callback<String> to) {
        ApiService.GeniusApiFactory.create2().getProhubInfos(videoId)
                .enqueue(to);
    }

    /**
     * Sends the device id, the whole list as one JSON string and commonParams. The token is not
     * refreshed first, so it carries whatever value commonParams last held.
     */
    public static void syncMydlOperAdd(String deviceId, List<wwbtech_SyncMydlInfoRequstBean> mydlInfoList, TimedCallback<wwbtech_SyncMydlInfoResponseBean> to) {
        final long start = System.currentTimeMillis();
        Map<String,String> param = new HashMap<>();
        String paramJson = JsonUtil.toJson(mydlInfoList);
        param.put("dl_list",paramJson);
        // The field map is built fresh for each call, while commonParams is the shared map itself,
        // not a copy.
        final retrofit2.Call syncMydlInfoBeansCall = apiService.syncMydlOperAdd(deviceId,param, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(syncMydlInfoBeansCall.request().url().toString(), ShareUtil.formBodyToString(syncMydlInfoBeansCall), format);
            }
        });
        syncMydlInfoBeansCall.enqueue(to);
    }

    /**
     * Deletions are sent as one JSON field, del_info, in the same shape as syncMydlOperAdd.
     */
    public static void syncMydlOperDel(String deviceId, List<wwbtech_SyncMydlOperDelRequestBean> delRequestBeanList, TimedCallback<wwbtech_NoDataBean> to) {
        final long start = System.currentTimeMillis();
        Map<String,String> param = new HashMap<>();
        String paramJson = JsonUtil.toJson(delRequestBeanList);
        param.put("del_info",paramJson);
        // As in the add call, the token is not refreshed. The response type here is
        // wwbtech_NoDataBean.
        final retrofit2.Call syncMydlInfoBeansCall = apiService.syncMydlOperDel(deviceId,param, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(syncMydlInfoBeansCall.request().url().toString(), ShareUtil.formBodyToString(syncMydlInfoBeansCall), format);
            }
        });
        syncMydlInfoBeansCall.enqueue(to);
    }


    /**
     * This uses toRecentlyPlayedJson, not toJson, so the recently-played fields serialise
     * differently from syncMydlOperAdd and syncMydlOperDel.
     */
    public static void syncRecentlyPlayed(String deviceId, List<wwbtech_SyncRecentlyPlayedRequstBean> syncRecentlyPlayedRequstBeanList, TimedCallback<wwbtech_NoDataBean> to) {
        final long start = System.currentTimeMillis();
        Map<String,String> param = new HashMap<>();
        String paramJson = JsonUtil.toRecentlyPlayedJson(syncRecentlyPlayedRequstBeanList);
        // The serialised list goes out as the single field recently_played_info, next to the
        // device id and commonParams.
        param.put("recently_played_info",paramJson);
        final retrofit2.Call syncMydlInfoBeansCall = apiService.syncRecentlyPlayed(deviceId,param, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(syncMydlInfoBeansCall.request().url().toString(), ShareUtil.formBodyToString(syncMydlInfoBeansCall), format);
            }
        });
        syncMydlInfoBeansCall.enqueue(to);
    }

    public static void pullRecentlyPlayed(String deviceId, TimedCallback<wwbtech_PullRecentlyPlayedResponseBean> to) {
        final long start = System.currentTimeMillis();
        // Only the device id and commonParams go out. There is no field map, and the token is not
        // refreshed.
        final retrofit2.Call syncMydlInfoBeansCall = apiService.pullRecentlyPlayed(deviceId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(syncMydlInfoBeansCall.request().url().toString(), ShareUtil.formBodyToString(syncMydlInfoBeansCall), format);
            }
        });
        syncMydlInfoBeansCall.enqueue(to);
    }

    public static void getMainTabPage3(String countryCode, String prefer, int pageNum, int pageSize, TimedCallback<wwbtech_HomeTabBean> to) {
        // The token is refreshed before the call is built, so the token entry in commonParams
        // holds the newest stored value, or a fresh timestamp if none is stored.
        refreshLoginToken();
        final long start = System.currentTimeMillis();
        final retrofit2.Call<wwbtech_HomeTabBean> call;
        // TextUtils.isEmpty treats null and "" the same, so either one selects the overload
        // without a country. For example, countryCode "IN" sends four values plus the map, while
        // null sends three.
        if (!TextUtils.isEmpty(countryCode)) {
            call = apiService.getMainTabInfo3(countryCode, prefer, pageNum, pageSize, commonParams);
        } else {
            call = apiService.getMainTabInfo3(prefer, pageNum, pageSize, commonParams);
        }
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * This matches getMainTabPage3 but calls getMainTabInfo instead of getMainTabInfo3. The same empty-country
     * rule applies.
     */
    public static void getMainTabPage(String countryCode, String prefer, int pageNum, int pageSize, TimedCallback<wwbtech_HomeTabBean> to) {
        refreshLoginToken();
        final long start = System.currentTimeMillis();
        final retrofit2.Call<wwbtech_HomeTabBean> call;
        if (!TextUtils.isEmpty(countryCode)) {
            // A non-empty country selects the overload that includes countryCode; otherwise only
            // prefer, page number and page size are sent with the map.
            call = apiService.getMainTabInfo(countryCode, prefer, pageNum, pageSize, commonParams);
        } else {
            call = apiService.getMainTabInfo(prefer, pageNum, pageSize, commonParams);
        }
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void getDownConfig(TimedCallback<wwbtech_PlayOrDownBean> to) {
        // Channel, country, install days, locale tag and SIM state are all read at call time, so
        // they can differ from the values fixed in commonParams when the class loaded.
        String channel = ShareUtil.getChannelName();
        final long start = System.currentTimeMillis();
        // Sends the fixed value "download_icon" and StorageUtils.appId. SIM readiness is passed as
        // the int 1 or 0, not as the text used in commonParams.
        final retrofit2.Call call =
                apiService.getDownLoadConfig(StorageUtils.appId, channel, ScreenUtil.getCountry(), ScreenUtil.getInstallDays(), "download_icon",
                        ScreenUtil.getLocaleTag(),  ScreenUtil.isSimCardReady() ? 1 : 0, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void getAppSwitch(TimedCallback<wwbtech_InterestBean> to) {
        final long start = System.currentTimeMillis();
        // Country is read at call time through ScreenUtil.getCountry, separately from the country
        // held in commonParams.
        final retrofit2.Call call = apiService.getAppSwitch(ScreenUtil.getCountry(), commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * This returns false when DOWNLOAD_MODE has never been stored. sendFeedBackNew reads the same preference.
     */
    public static boolean isReleaseMode() {
        return PrefUtil.getBoolean(App.getInstance(), "DOWNLOAD_MODE", false);
    }

    public static void getNewsDatas(TimedCallback<wwbtech_HomeNewBean> to) {
        final long start = System.currentTimeMillis();
        // Only commonParams go out, and no token refresh happens first.
        final retrofit2.Call call =
                apiService.getNewsDatas(commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * A missing IS_LOGIN counts as a guest. Logged-in users are delegated to onShowPlayList, which sets its own
     * timer and refreshes the token. Guests use getPlayList with no user identity.
     */
    public static void getPlayList(String playListId, TimedCallback<wwbtech_RecommendListData> to) {
        // IS_LOGIN is read from App.sharedStore, while tpId and the user id come from SpUtil. If
        // either id was never stored, an empty string is passed on to onShowPlayList.
        if (App.sharedStore.getBoolean("IS_LOGIN", false )){
            String tpId = (String) SpUtil.get(
                    App.getInstance().getApplicationContext(),
                    "LOGIN_TPID",
                    ""
            );
            String userId = (String) SpUtil.get(
                    App.getInstance().getApplicationContext(),
                    "LOGIN_USERID",
                    ""
            );
            onShowPlayList(playListId, userId, tpId, to);
        } else {
            // On the guest path no token refresh happens, so commonParams keeps whatever token it
            // already held.
            final long start = System.currentTimeMillis();
            final retrofit2.Call call = apiService.getPlayList(playListId, commonParams);
            to.setListener(new TimedCallback.ResponseTimeListener() {
                @Override
                public void onResponseTime(long responseTime) {
                    double time = responseTime - start;
                    double timeS = time / 1000;
                    String format = StringFormatter.format("%.10f", timeS);
                    DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
                }
            });
            call.enqueue(to);
        }
    }

    public static void getPlayListToday(String playListId, TimedCallback<wwbtech_RecommendListData> to) {
        final long start = System.currentTimeMillis();
        // Unlike getPlayList, there is no login check and no token refresh; only the playlist id
        // and commonParams go out.
        final retrofit2.Call call = apiService.getPlayListToday(playListId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void onShowPlayList(String playListId, String userId, String tpId, TimedCallback<wwbtech_RecommendListData> to) {
        // Callers may pass their own user id and tpId. Empty strings are sent as given, which is
        // what getPlayList passes when those preferences are missing.
        refreshLoginToken();
        final long start = System.currentTimeMillis();
        final retrofit2.Call call =
                apiService.showPlayList(playListId, userId, tpId, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void searchPlaylists(int pageNo, String keyword, TimedCallback<wwbtech_SearchPlayListsBean> to) {
        final long start = System.currentTimeMillis();
        // The page number and keyword are passed through unchanged, and no token refresh happens
        // first.
        final retrofit2.Call call =
                apiService.searchPlayLists(pageNo, keyword, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void searchSongs(int pageNo, String keyword, TimedCallback<wwbtech_TabSongBean> to) {
        final long start = System.currentTimeMillis();
        // Same steps as searchPlaylists, but the service method is searchSongs and the result is a
        // wwbtech_TabSongBean.
        final retrofit2.Call call =
                apiService.searchSongs(pageNo, keyword, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void getCategory(TimedCallback<wwbtech_CategoryBean> to) {
        // Refreshes the token first, like the main tab requests, then calls showNewCategory with
        // commonParams only.
        refreshLoginToken();
        final long start = System.currentTimeMillis();
        final retrofit2.Call call =
                apiService.showNewCategory(commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void getPodcastPage(TimedCallback<wwbtech_PodcastBean> to) {
        // Logs commonParams before the call. The country comes from ScreenUtil at call time and is
        // sent with StorageUtils.appId.
        DataPointReporter.logParams(commonParams);
        final long start = System.currentTimeMillis();
        String country = ScreenUtil.getCountry();
        final retrofit2.Call call =
                apiService.getPodcastPage(StorageUtils.appId, country, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void fetchDiscovery(TimedCallback<wwbtech_DiscoveryBean> to) {
        // The stored value is cast to String, so INTEREST_CHOOSE must hold a string; "en" is used
        // when it was never stored.
        String prefer = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "INTEREST_CHOOSE",
                "en"
        );
        final long start = System.currentTimeMillis();
        // Sends the call-time country and the preferred interest, with no token refresh.
        final retrofit2.Call call =
                apiService.getDiscovery(ScreenUtil.getCountry(), prefer, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * This uses the same "en" default as fetchDiscovery. It also sends install days and install type, read at
     * call time.
     */
    public static void getHomeNewPage(TimedCallback<wwbtech_NewHomeBean> to) {
        String prefer = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "INTEREST_CHOOSE",
                "en"
        );
        // Only logs. getInstallDays and getCountry are called again for the request below, so the
        // logged values and the sent values are read separately.
        Logger.log("prefer=====" + prefer + "== DevicesUtils.getCountry()" + ScreenUtil.getCountry()+
                "=DevicesUtils.getInstallLen()"+ScreenUtil.getInstallDays());
        DataPointReporter.logParams(commonParams);
        final long start = System.currentTimeMillis();
        // Install days, country and install type are read at call time and sent with prefer and
        // commonParams.
        final retrofit2.Call call =
                apiService.getHomeNewPage(ScreenUtil.getInstallDays(), ScreenUtil.getCountry(), prefer, ScreenUtil.getInstallType(), commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void checkInviteCode(String deviceId, TimedCallback<wwbtech_DefInvitedBean> to) {
        final long start = System.currentTimeMillis();
        // Only the device id and commonParams go out, with no token refresh.
        final retrofit2.Call call = apiService.checkInvitedCoins(deviceId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void getInviteCode(TimedCallback<wwbtech_CommonData> to) {
        final long start = System.currentTimeMillis();
        // Brand, model and unique id are read from ScreenUtil at call time. Brand and model are
        // also already in commonParams from class load.
        final retrofit2.Call call = apiService.getInviteCode(ScreenUtil.getBrand(),
                ScreenUtil.getModel(), ScreenUtil.getUniqueId(), commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * This takes the same arguments as checkInviteCode but calls inviteActive.
     */
    public static void inviteActive(String deviceId, TimedCallback<wwbtech_DefBean> to) {
        final long start = System.currentTimeMillis();
        // Sends the same device id and commonParams as checkInviteCode, but to inviteActive, with
        // a wwbtech_DefBean result.
        final retrofit2.Call call = apiService.inviteActive(deviceId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * This is the short getTagPlaylist overload. getTagPlaylists below adds sort order and page.
     */
    public static void getTagPlaylist(String property, TimedCallback<wwbtech_TagPlaylistBean> to) {
        final long start = System.currentTimeMillis();
        final retrofit2.Call call =
                apiService.getTagPlaylist(property, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * sort and pageNo are sent through the four-argument getTagPlaylist overload on the service,
     * with property and commonParams.
     */
    public static void getTagPlaylists(int sort, int pageNo, String property, TimedCallback<wwbtech_TagPlaylistBean> to) {
        final long start = System.currentTimeMillis();
        final retrofit2.Call call =
                apiService.getTagPlaylist(sort, pageNo, property, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void fetchRecBeans(String catId, TimedCallback<wwbtech_PlayingRecBean> to) {
        final long start = System.currentTimeMillis();
        // The category id is passed through unchanged to getRecBeans.
        final retrofit2.Call call =
                apiService.getRecBeans(catId, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void getSelfGuide(TimedCallback<wwbtech_SelfGuideBean> to) {
        final long start = System.currentTimeMillis();
        // Calls the service method unShelfGuide with commonParams only.
        final retrofit2.Call call = apiService.unShelfGuide(commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void getProbability(TimedCallback<wwbtech_Probability> to) {
        final long start = System.currentTimeMillis();
        // Sends commonParams only, with no token refresh.
        final retrofit2.Call call = apiService.getProbability(commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * Builds a multipart request. Each text field is a RequestBody with no media type, and the
     * face image is an optional file part.
     */
    public static void pushUserInfo(String name, String sex, String date, String userId, String imagePath, int is_refresh_face
            , TimedCallback<wwbtech_PushUserInfoBean> to) {
        final long start = System.currentTimeMillis();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("name", RequestBody.create(null, name));
        map.put("gender", RequestBody.create(null, sex));
        map.put("birth", RequestBody.create(null, date));
        map.put("uid", RequestBody.create(null, userId));
        MultipartBody.Part facePart = null;
        // The face flag is sent as the decimal text of is_refresh_face, so 1 becomes "1".
        map.put("faceflag", RequestBody.create(null, String.valueOf(is_refresh_face)));
        // imagePath must not be null, since isEmpty is called on it. An empty path leaves facePart
        // null, so no file part is built.
        if (!imagePath.isEmpty()) {
            File file = new File(imagePath);
            // OkHttp reads the file when the body is written, so the file must still exist when
            // the queued request is actually sent.
            RequestBody baseFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part is named "face" and uses the file's own name as its file name.
            facePart = MultipartBody.Part.createFormData("face", file.getName(), baseFile);
        }
        // The text fields, the optional face part and commonParams are passed separately to the
        // service.
        final retrofit2.Call call = apiService.pushUserInfo(map, facePart, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void isSongFavStatus(String id, String ids, TimedCallback<wwbtech_FavStatusBean> to) {
        // Refreshes the token, then reads tpId and the user id from preferences. Either one
        // becomes an empty string when it was never stored.
        refreshLoginToken();
        String tpId = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_TPID",
                ""
        );
        String user_id = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_USERID",
                ""
        );
        final long start = System.currentTimeMillis();
        final retrofit2.Call call;
        // A non-empty id other than "0" asks about that one id. Otherwise ids is sent through
        // isSongFavStatus2; for example, id "0" always takes the ids path.
        if (!TextUtils.isEmpty(id) && !id.equals("0")) {
            call = apiService.isSongFavStatus(id, user_id, tpId, commonParams);
        } else {
            call = apiService.isSongFavStatus2(ids, user_id, tpId, commonParams);
        }
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void userAddSongToCollections(String id, String operation, String ids, String name, String singerName, String coverUrl, TimedCallback<wwbtech_CommonBeans> to) {
        refreshLoginToken();
        String tpId = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_TPID",
                ""
        );
        String user_id = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_USERID",
                ""
        );

        final long start = System.currentTimeMillis();
        final retrofit2.Call call;
        // A non-empty operation other than "0" selects the short request with operation and ids.
        // Otherwise operation is dropped, and name, singerName and coverUrl describe the song; for
        // example, operation "" sends the long form.
        if (!TextUtils.isEmpty(operation) && !operation.equals("0")) {
            call = apiService.userAddSongToCollections(id, operation, ids, user_id, tpId, commonParams);
        } else {
            call = apiService.userAddSongToCollections(id, ids, name, singerName, coverUrl, user_id, tpId, commonParams);
        }
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void renameFolderName(String uid, String tpId, String playlistId, String playlistName, String playlistIntro, TimedCallback<wwbtech_NoDataBean> to) {
        final long start = System.currentTimeMillis();
        // uid and tpId come from the caller rather than preferences, and no token refresh happens
        // first.
        final retrofit2.Call call =
                apiService.renameFolderName(uid, tpId, playlistId, playlistName, playlistIntro, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void checkStatus(TimedCallback<wwbtech_CheckStatusBean> to) {
        final long start = System.currentTimeMillis();
        // Sends StorageUtils.appId with commonParams, without a token refresh.
        final retrofit2.Call call = apiService.checkStatus(StorageUtils.appId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * This feedback call sends no commonParams. sendFeedBackNew below builds its own device map instead.
     */
    public static void onFeedBack(String content, String phone, TimedCallback<IndexedText> to) {
        final long start = System.currentTimeMillis();
        final retrofit2.Call call = apiService.goFeedBack(content, phone, StorageUtils.appId);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void sendDataPoint2(String page, String request_id, String response_id, int time, final TimedCallback<wwbtech_LineInfoBeans> to) {
        // No start time is taken and no ResponseTimeListener is attached here, so this request
        // adds no timing report of its own.
        apiService.sendDataPoint2(page, request_id, response_id, time, commonParams).enqueue(to);
    }

    public static void sendDataPoint(final Map<String, String> params, retrofit2.Callback<String> to) {
        // Goes through statsService rather than apiService and sends only the given map, with no
        // commonParams and no timing report.
        statsService.sendDataPoint(params)
                .enqueue(to);
    }

    public static void userCreatePlaylist(String name, TimedCallback<wwbtech_CreateListBeans> to) {
        // Refreshes the token, then reads both ids from preferences; either one becomes an empty
        // string when missing.
        refreshLoginToken();
        String tpId = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_TPID",
                ""
        );
        String user_id = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_USERID",
                ""
        );
        final long start = System.currentTimeMillis();
        final retrofit2.Call userCreatePlaylist =
                apiService.userCreatePlaylist(name, user_id, tpId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(userCreatePlaylist.request().url().toString(), ShareUtil.formBodyToString(userCreatePlaylist), format);
            }
        });
        userCreatePlaylist.enqueue(to);
    }

    /**
     * This has the same identity handling as userCreatePlaylist. The id is sent unchecked.
     */
    public static void userDelCollections(String id, TimedCallback<wwbtech_CommonBeans> to) {
        refreshLoginToken();
        String tpId = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_TPID",
                ""
        );
        String user_id = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_USERID",
                ""
        );

        final long start = System.currentTimeMillis();
        // The id is passed with the stored user id, tpId and commonParams to userDelCollections.
        final retrofit2.Call call = apiService.userDelCollections(id, user_id, tpId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void userDelPlaylistSong(String playlistId, String ids, TimedCallback<wwbtech_CommonBeans> to) {
        refreshLoginToken();
        String tpId = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_TPID",
                ""
        );
        // The user id comes from UserCache.getUserId, while tpId still comes from the LOGIN_TPID
        // preference like in the other methods.
        String user_id = UserCache.getUserId();

        final long start = System.currentTimeMillis();
        final retrofit2.Call call =
                apiService.userDelPlaylistSong(playlistId, ids, user_id, tpId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * Renaming uses the same identity lookup as userCreatePlaylist.
     */
    public static void userUpdatePlaylist(String playlistId, String name, TimedCallback<wwbtech_CommonBeans> to) {
        refreshLoginToken();
        String tpId = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_TPID",
                ""
        );
        String user_id = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_USERID",
                ""
        );

        final long start = System.currentTimeMillis();
        // The playlist id and new name are sent with the stored user id, tpId and commonParams.
        final retrofit2.Call call =
                apiService.userUpdatePlaylist(playlistId, name, user_id, tpId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);

    }

    public static void userSongFavOperation(String op, int type, String id, String name, String singer, String genre, String album_id, TimedCallback<wwbtech_CommonBeans> to) {
        refreshLoginToken();
        String tpId = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_TPID",
                ""
        );
        String user_id = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_USERID",
                ""
        );

        final long start = System.currentTimeMillis();
        final retrofit2.Call call;
        // An id that is non-empty and not "0" sends op, type, id and name. Otherwise the id is
        // dropped, and name, singer, genre and album_id describe the song; for example, id "0"
        // sends the second form.
        if (!TextUtils.isEmpty(id) && !id.equals("0")) {
            call = apiService.userSongFavOperation(op, type, id, name, user_id, tpId, commonParams);
        } else {
            call = apiService.userSongFavOperation(op, type, name, singer, genre, album_id, user_id, tpId, commonParams);
        }
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void onSendDeviceToken(Map<String, String> k, TimedCallback<wwbtech_SendBean> to) {
        // When the map is null, no request is made and the callback is never invoked.
        if (k != null) {
            final long start = System.currentTimeMillis();
            // Sends only the given map, without commonParams, and no token refresh happens first.
            final retrofit2.Call call = apiService.onSendDeviceToken(k);
            to.setListener(new TimedCallback.ResponseTimeListener() {
                @Override
                public void onResponseTime(long responseTime) {
                    double time = responseTime - start;
                    double timeS = time / 1000;
                    String format = StringFormatter.format("%.10f", timeS);
                    DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
                }
            });
            call.enqueue(to);
        }
    }

    public static void getMessages(String prefer, TimedCallback<wwbtech_MessageBean> to) {
        // Neither a start time nor a listener is set, so this request is enqueued with no timing
        // report.
        final retrofit2.Call call = apiService.getNoticeList(prefer, commonParams);
        call.enqueue(to);
    }

    public static void onLoadUserInfoPlayList(String userId, String tpId, TimedCallback<wwbtech_CloudPlayListBean> to) {
        // Refreshes the shared token, but the user id and tpId come from the caller, not
        // preferences.
        refreshLoginToken();
        final long start = System.currentTimeMillis();
        final retrofit2.Call call = apiService.onLoadUserInfoPlayList(userId, tpId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void onLogin(String as, String s_pwd, Map<String, String> refer, TimedCallback<wwbtech_LoginBean> to) {
        final long start = System.currentTimeMillis();
        final retrofit2.Call call;
        // A non-null refer map selects the three-argument overload; otherwise only the two strings
        // go out. Neither form sends commonParams or refreshes the token.
        if (refer != null) {
            call = apiService.onLogin(as, s_pwd, refer);
        } else {
            call = apiService.onLogin(as, s_pwd);
        }
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * Identity is read from preferences after the token refresh.
     */
    public static void userAddCollections(String id, TimedCallback<wwbtech_CommonBeans> to) {
        refreshLoginToken();
        String tpId = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_TPID",
                ""
        );
        String user_id = (String) SpUtil.get(
                App.getInstance().getApplicationContext(),
                "LOGIN_USERID",
                ""
        );
        final long start = System.currentTimeMillis();
        // The id is sent with the stored user id, tpId and commonParams to userAddCollections.
        final retrofit2.Call call = apiService.userAddCollections(id, user_id, tpId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }


    public static void forgetPasswd(String ass, String sPwd, TimedCallback<wwbtech_NoDataBean> to) {

        final long start = System.currentTimeMillis();
        // Both strings are sent with commonParams, and no token refresh happens first.
        final retrofit2.Call call =
                apiService.forgetPasswd(ass, sPwd, commonParams);

        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }


    public static void favYtbPlChannel(String id, String op, String ids, int type, TimedCallback<wwbtech_FavYtbChannelPl> to) {
        // The unique id is read at call time. id, op, ids and type are passed through unchecked
        // with commonParams.
        final String uniqueId = ScreenUtil.getUniqueId();
        final long start = System.currentTimeMillis();
        final retrofit2.Call call = apiService.favYtbPlChannel(id, op, ids, type, uniqueId, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void fetchCharts(TimedCallback<wwbtech_ChartBeans> to) {
        final long start = System.currentTimeMillis();
        // Sends commonParams only, with no token refresh.
        final retrofit2.Call call = apiService.getChartDatas(commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void getBestMatch(String video_id, TimedCallback<wwbtech_SearchSongBestMatch> to) {
        final long start = System.currentTimeMillis();
        // The video id is sent with commonParams to getSearchBestMatch.
        final retrofit2.Call call = apiService.getSearchBestMatch(video_id, commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void fetchHotWords(TimedCallback<wwbtech_HotWordBean> to) {
        final long start = System.currentTimeMillis();
        // Sends commonParams only, with no token refresh.
        final retrofit2.Call call = apiService.getHotword(commonParams);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void fetchThinkWords(String query_words, TimedCallback<wwbtech_ThinkBeans> to) {
        final long start = System.currentTimeMillis();
        // The target URL is built at call time by HttpHelper.suggestUrl from
        // ApiService.thinkWordsUrl and passed with the query words. No commonParams are sent.
        final retrofit2.Call call = apiService.getThinkWords(HttpHelper.suggestUrl(ApiService.thinkWordsUrl), query_words);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    public static void sendFeedBackNew(int type, String content, String phone, TimedCallback<IndexedText> to) {
        final long start = System.currentTimeMillis();
        // DOWNLOAD_MODE is read fresh for each call and defaults to false, the same preference
        // that isReleaseMode reads.
        boolean downmode = PrefUtil.getBoolean(App.getInstance().getApplicationContext(), "DOWNLOAD_MODE", false);
        Map<String,String> param = new HashMap<>();
        param.put("device", "android");
        // This device number comes from ScreenUtil.getDeviceId, whereas commonParams uses
        // DeviceUtil.getDeviceNo. The xaid field below carries the same ScreenUtil value.
        param.put("deviceNo", ScreenUtil.getDeviceId(App.getInstance()));
        param.put("app_ver", DeviceUtil.getAppVersion(App.getInstance()) + "");
        param.put("os_ver", Build.VERSION.RELEASE + "");
        // Resolution comes from ScreenUtil.getScreenResolution at call time, not from the
        // DeviceUtil value stored in commonParams.
        param.put("resolution", ScreenUtil.getScreenResolution(App.getInstance()));
        param.put("lang", DeviceUtil.getLanguage());
        // The token is read fresh through toString with no timestamp fallback, so an empty stored
        // token goes out as an empty string.
        param.put("token", SpUtil.get(App.getInstance(), "token", "").toString());
        param.put("country", ScreenUtil.getCountry());
        // The securitypatch field carries the stored IDFA preference value, defaulting to an empty
        // string.
        param.put("securitypatch", PrefUtil.getString(App.getContext(), "IDFA", ""));
        param.put("launcherpkg", "com.music.yizuu");
        param.put("brand", ScreenUtil.getBrand());
        param.put("model", ScreenUtil.getModel());
        // download and d_module both come from the same DOWNLOAD_MODE flag, so they always match:
        // true gives "1" for both, and false or unset gives "0".
        param.put("download", downmode ? "1" : "0");
        String d_module = "0";
        if (downmode) {
            d_module = "1";
        }
        param.put("d_module", d_module);
        param.put("xaid", ScreenUtil.getDeviceId(App.getInstance()));
        // Passes type, content, phone, the literal 0, the ScreenUtil timestamp cast to int and the
        // app id, together with the field map built above.
        final retrofit2.Call call = apiService.goFeedBackNew(type, content, phone, 0, (int) ScreenUtil.getTimestamp(), StorageUtils.appId, param);
        to.setListener(new TimedCallback.ResponseTimeListener() {
            @Override
            public void onResponseTime(long responseTime) {
                double time = responseTime - start;
                double timeS = time / 1000;
                String format = StringFormatter.format("%.10f", timeS);
                DataPointReporter.reportRequest(call.request().url().toString(), ShareUtil.formBodyToString(call), format);
            }
        });
        call.enqueue(to);
    }

    /**
     * Writes into the shared commonParams, so the new token reaches every later request that
     * passes the map, including methods that never call this. With no stored token, each call puts
     * in the current milliseconds, so calls made at 1000000 and 1000005 ms leave "1000000" and
     * then "1000005".
     */
    private static void refreshLoginToken(){
        // The cast needs the token preference to hold a string; a missing value falls back to "".
        String token = ((String) SpUtil.get(App.getInstance(),"token",""));
        // Logs only whether a token exists, never its value.
        Logger.log("token--reset---" + !TextUtils.isEmpty(token));
        if(!TextUtils.isEmpty(token)) {
            commonParams.put("token", token);
        }else{
            commonParams.put("token", ""+System.currentTimeMillis());
        }
    }

}
