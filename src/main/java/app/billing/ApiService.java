/*
 * Declares the app's HTTP endpoints as a Retrofit interface, plus nested factories that turn it
 * into working services bound to different base URLs and converters. A caller gets an ApiService
 * from one factory and calls a method, which returns a Call. That Call resolves its path against
 * the factory's base URL, unless the method carries an absolute URL or takes an @Url argument.
 * DataApiFactory and ServerApiFactory parse bodies with Gson and deliver callbacks through
 * MainThreadExecutor. GeniusApiFactory and PornhubApiFactory keep bodies as text. Both Gson
 * factories configure the OkHttp builder that OkHttpBuilderHolder hands out rather than making
 * their own.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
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
import com.music.yizuu.data.bean.wwbtech_SyncMydlInfoResponseBean;
import com.music.yizuu.data.bean.wwbtech_TabSongBean;
import com.music.yizuu.data.bean.wwbtech_TagPlaylistBean;
import com.music.yizuu.data.bean.wwbtech_ThinkBeans;
import com.music.yizuu.data.newnet.OkHttpBuilderHolder;

import app.api.request.HttpHelper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Methods only describe requests. Each returns a Call that sends nothing until execute() or
 * enqueue() runs, and each Call can run once, so retrying needs clone(). A method whose response
 * type has no matching converter in the chosen factory throws IllegalArgumentException when it is
 * invoked.
 */
public interface ApiService {
    // Each host is read from the one back-end setting (HttpHelper.backendUrl); the placeholder
    // stays while it is unset.
    String ipBaseUrl = HttpHelper.backendUrl("http://203.0.113.10/");
    /**
     * Base URL for DataApiFactory. Paths starting with "/" replace any path it carries, so only
     * its scheme, host and port are used.
     */
    String dataBaseUrl = HttpHelper.backendUrl("http://data.musicservice.example/");
    /**
     * Base URL for ServerApiFactory, used the same way: leading-slash paths keep only its scheme,
     * host and port.
     */
    String serverBaseUrl = HttpHelper.backendUrl("https://server.musicservice.example/");

    /**
     * Built from the same placeholder as serverBaseUrl through the same HttpHelper call.
     */
    String serverBaseUrlAlt = HttpHelper.backendUrl("https://server.musicservice.example/");

    /**
     * Each map entry becomes one query parameter; a null map, a null key or a null value makes
     * Retrofit throw when the request is built.
     */
    @GET("/datapoint")
    Call<String> sendDataPoint(@QueryMap Map<String, String> mapJson);

    /**
     * Sends uid plus every entry of both maps as form fields, so a key in both maps is sent twice;
     * null values in either map throw, while a null uid is simply left out.
     */
    @FormUrlEncoded
    @POST("/sync_mydl_oper_add/")
    Call<wwbtech_SyncMydlInfoResponseBean> syncMydlOperAdd(@Field("uid") String uid,@FieldMap Map<String, String> map,@FieldMap Map<String, String> temp);


    /**
     * flag is sent as its decimal text, for example 1 becomes "1"; any String field passed as null
     * is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/favypl_channel/")
    Call<wwbtech_FavYtbChannelPl> favYtbPlChannel(@Field("ylink") String ylink,@Field("cover") String cover,@Field("title") String title,@Field("flag") int flag,@Field("user_id") String user_id,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/sync_mydl_oper_del/")
    Call<wwbtech_NoDataBean> syncMydlOperDel(@Field("uid") String uid,@FieldMap Map<String, String> map,@FieldMap Map<String, String> temp);

    /**
     * Posts page content both as text and as JSON text in two separate fields, along with the
     * integer app_id and the map's fields.
     */
    @FormUrlEncoded
    @POST("/yt_page_content/")
    Call<wwbtech_LineInfoBeans> sendDataPoint2(@Field("yid") String yid, @Field("page_content") String pd, @Field("page_content_json") String pdpcj,@Field("app_id") int app_id,@FieldMap Map<String, String> map);

    /**
     * The path is a full URL, so this request goes to that one page whatever base URL the service
     * was built with; it needs a String-capable converter such as the scalars one.
     */
    @GET("https://genius.com/Kendrick-lamar-humble-lyrics")
    Call<String> getInfos();

    /** Fetches the page at the given absolute URL as plain text. */
    @GET
    Call<String> getProhubInfos(@Url String url);

    @FormUrlEncoded
    @POST("/thirdPartLogin/")
    Call<wwbtech_LoginBean> onLogin(@Field("tpid") String tpid, @Field("visitor") String visitor, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/thirdPartLogin/")
    Call<wwbtech_LoginBean> onLogin(@Field("tpid") String tpid, @Field("visitor") String visitor);
    @FormUrlEncoded
    @POST("/note_device/")
    Call<wwbtech_SendBean> onSendDeviceToken(@FieldMap Map<String, String> map);

    /**
     * Shares /showplaylist/ with showPlayList, which also sends uid and tpid; this one identifies
     * the list by id alone.
     */
    @FormUrlEncoded
    @POST("/showplaylist/")
    Call<wwbtech_RecommendListData> getPlayList(@Field("id") String id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/showplaylist/")
    Call<wwbtech_RecommendListData> showPlayList(@Field("id") String id,@Field("uid") String uid,@Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/hot_word/")
    Call<wwbtech_HotWordBean> getHotword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/maininfo_new/")
    Call<wwbtech_HomeNewBean> getNewsDatas(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/maininfo_charts/")
    Call<wwbtech_ChartBeans> getChartDatas(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("/discovery_tab/")
    Call<wwbtech_DiscoveryBean> getDiscovery(@Field("country") String country, @Field("prefer") String prefer, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/search_song/")
    Call<wwbtech_TabSongBean> searchSongs(@Field("page") int page, @Field("keyword") String keyword, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/search_playlist/")
    Call<wwbtech_SearchPlayListsBean> searchPlayLists(@Field("page") int page, @Field("keyword") String keyword, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/best_match/")
    Call<wwbtech_SearchSongBestMatch> getSearchBestMatch(@Field("keyword") String keyword, @FieldMap Map<String, String> map);

    /**
     * The path is used exactly as written.
     */
    @FormUrlEncoded
    @POST("/user_info_playlist/ ")
    Call<wwbtech_CloudPlayListBean> onLoadUserInfoPlayList(@Field("uid") String uid,@Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_add_collections/")
    Call<wwbtech_CommonBeans> userAddCollections(@Field("pl_id") String pl_id,@Field("uid") String uid,@Field("tpid") String tpid, @FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("/user_del_collections/")
    Call<wwbtech_CommonBeans> userDelCollections(@Field("pl_id") String pl_id, @Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_create_playlist/")
    Call<wwbtech_CreateListBeans> userCreatePlaylist(@Field("pl_name") String pl_name,@Field("uid") String uid,@Field("tpid") String tpid, @FieldMap Map<String, String> map);

    /**
     * Overload that sends the song's name, length and view count with its yid, as text fields.
     */
    @FormUrlEncoded
    @POST("/user_song_fav_operation/")
    Call<wwbtech_CommonBeans> userSongFavOperation(@Field("pl_id") String pl_id,@Field("fav_flag") int fav_flag,@Field("yid") String yid,@Field("song_name") String song_name,@Field("song_length") String song_length,@Field("song_views") String song_views,@Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);

    /**
     * Overload that identifies the song by song_id as well as yid and sends no song metadata.
     */
    @FormUrlEncoded
    @POST("/user_song_fav_operation/")
    Call<wwbtech_CommonBeans> userSongFavOperation(@Field("pl_id") String pl_id,@Field("fav_flag") int fav_flag,@Field("song_id") String song_id,@Field("yid") String yid,@Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_update_playlist/")
    Call<wwbtech_CommonBeans> userUpdatePlaylist(@Field("pl_id") String pl_id,@Field("pl_name") String pl_name,@Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_del_playlist_song/")
    Call<wwbtech_CommonBeans> userDelPlaylistSong(@Field("pl_id") String pl_id, @Field("song_id") String song_id,@Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_add_song_to_collections/")
    Call<wwbtech_CommonBeans> userAddSongToCollections(@Field("pl_id") String pl_id, @Field("yid") String yid, @Field("song_name") String song_name,@Field("song_length") String song_length,@Field("song_views") String song_views,@Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);


    /**
     * Same endpoint as the overload above, but the song is named by song_id and yid instead of by
     * its metadata.
     */
    @FormUrlEncoded
    @POST("/user_add_song_to_collections/")
    Call<wwbtech_CommonBeans> userAddSongToCollections(@Field("pl_id") String pl_id, @Field("song_id") String song_id, @Field("yid") String yid,@Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);

    /**
     * The two getMainTabInfo overloads differ only in whether tpid is sent; page and page_size are
     * ints sent as text.
     */
    @FormUrlEncoded
    @POST("/mainpage_info_tab/")
    Call<wwbtech_HomeTabBean> getMainTabInfo(@Field("tpid") String tpid, @Field("installTime") String installTime, @Field("page") int page, @Field("page_size") int pageSize, @FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("/mainpage_info_tab/")
    Call<wwbtech_HomeTabBean> getMainTabInfo(@Field("installTime") String installTime, @Field("page") int page, @Field("page_size") int pageSize, @FieldMap Map<String, String> map);
    /**
     * Same field layout as getMainTabInfo, posted to the _3_ variant of the path.
     */
    @FormUrlEncoded
    @POST("/mainpage_info_3_tab/")
    Call<wwbtech_HomeTabBean> getMainTabInfo3(@Field("tpid") String tpid, @Field("installTime") String installTime, @Field("page") int page, @Field("page_size") int pageSize, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/mainpage_info_3_tab/")
    Call<wwbtech_HomeTabBean> getMainTabInfo3(@Field("installTime") String installTime, @Field("page") int page, @Field("page_size") int pageSize, @FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/show_new_category/")
    Call<wwbtech_CategoryBean> showNewCategory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/unshelf_guide/")
    Call<wwbtech_SelfGuideBean> unShelfGuide(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/personal_recommond_detail/")
    Call<wwbtech_RecommendListData> getPlayListToday(@Field("id") String id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/lock_screen_ads_probability/")
    Call<wwbtech_Probability> getProbability(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/invite_code_dealt/")
    Call<wwbtech_CommonData> getInviteCode(@Field("brand") String brand,@Field("model") String model,@Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/check_show_login/")
    Call<wwbtech_CheckStatusBean> checkStatus(@Field("app_id") int app_id,@FieldMap Map<String, String> map);

    /**
     * Not form-encoded and has no body parameter, so Retrofit posts an empty body.
     */
    @POST("/privacy_statement/")
    Call<wwbtech_PolicyData> getPolicy();

    /**
     * All the int fields are sent as decimal text, for example mcc 310 becomes "310".
     */
    @FormUrlEncoded
    @POST("/commit_user_feedback_new/")
    Call<IndexedText> goFeedBackNew(@Field("fb_type") int fb_type, @Field("mail") String mail, @Field("content") String content, @Field("mcc") int mcc,@Field("insttime") int insttime,@Field("app_id") int app_id,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/pull_recently_played/")
    Call<wwbtech_PullRecentlyPlayedResponseBean> pullRecentlyPlayed(@Field("uid") String uid,@FieldMap Map<String, String> map);

    /**
     * Asks the favourite status by song_id; isSongFavStatus2 below asks the same endpoint by yid.
     */
    @FormUrlEncoded
    @POST("/is_song_fav_status/")
    Call<wwbtech_FavStatusBean> isSongFavStatus(@Field("song_id") String song_id,@Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/is_song_fav_status/")
    Call<wwbtech_FavStatusBean> isSongFavStatus2(@Field("yid") String yid,@Field("uid") String uid,@Field("tpid") String tpid,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/forget_passwd/")
    Call<wwbtech_NoDataBean> forgetPasswd(@Field("app_id") String app_id,@Field("email") String email,@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/podcast_icon_mainpage/")
    Call<wwbtech_PodcastBean> getPodcastPage(@Field("app_id") int app_id,@Field("country") String country,@FieldMap Map<String, String> map);

    /**
     * As with the other two-map methods, both maps' entries are merged into one form, and repeated
     * keys are sent twice.
     */
    @FormUrlEncoded
    @POST("/sync_recently_played/")
    Call<wwbtech_NoDataBean> syncRecentlyPlayed(@Field("uid") String uid,@FieldMap Map<String, String> map,@FieldMap Map<String, String> temp);

    @FormUrlEncoded
    @POST("/check_invited_coins/")
    Call<wwbtech_DefInvitedBean> checkInvitedCoins(@Field("invite_code") String invite_code,@FieldMap Map<String, String> map);

    /**
     * Both long values are sent as decimal text, for example installTime 1700000000000 becomes
     * "1700000000000".
     */
    @FormUrlEncoded
    @POST("/maininfo_newpage/")
    Call<wwbtech_NewHomeBean> getHomeNewPage(@Field("installTime") long installTime,@Field("country") String country, @Field("prefer") String prefer,@Field("installTime_server") long installTime_server, @FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("/invite_active/")
    Call<wwbtech_DefBean> inviteActive(@Field("invite_code") String invite_code,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/show_tag_playlists/")
    Call<wwbtech_TagPlaylistBean> getTagPlaylist(@Field("tag_id") String tag_id, @FieldMap Map<String, String> map);

    /**
     * The first int argument fills the page field and the second fills page_size; the shorter
     * overload above sends only tag_id and the map.
     */
    @FormUrlEncoded
    @POST("/show_tag_playlists/")
    Call<wwbtech_TagPlaylistBean> getTagPlaylist(@Field("page") int installTime,@Field("page_size") int page_size, @Field("tag_id") String tag_id, @FieldMap Map<String, String> map);

    /**
     * The argument is sent under the field name yid.
     */
    @FormUrlEncoded
    @POST("/single_page_recommend/")
    Call<wwbtech_PlayingRecBean> getRecBeans(@Field("yid") String tag_id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/opening_app_switch/")
    Call<wwbtech_InterestBean> getAppSwitch(@Field("country") String country,@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/own_s3_bkup/")
    Call<ListBean> getYoutTtubeShare(@Field("yids") String yids, @FieldMap Map<String, String> map);

    /**
     * Sends device and install details; simcard and app_id are sent as decimal text and
     * installTime as decimal text of the long.
     */
    @FormUrlEncoded
    @POST("/download_conf_info/")
    Call<wwbtech_PlayOrDownBean> getDownLoadConfig(@Field("app_id") int app_id,@Field("channel") String channel, @Field("country") String country,@Field("installTime") long installTime,@Field("module") String module,@Field("timezone") String timezone, @Field("simcard") int simcard,@FieldMap Map<String, String> map);

    /**
     * A GET whose values travel in the query string; a null mail or content is left out of the URL
     * rather than sent empty.
     */
    @GET("/commit_user_feedback/")
    Call<IndexedText> goFeedBack(@Query("mail") String mail, @Query("content") String content, @Query("app_id") int app_id);

    @FormUrlEncoded
    @POST("/notices_list/")
    Call<wwbtech_MessageBean> getNoticeList(@Field("last_timestamp") String last_timestamp,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/rename_folder_name/")
    Call<wwbtech_NoDataBean> renameFolderName(@Field("uid") String uid, @Field("yid") String yid, @Field("newtitle") String newtitle,@Field("video_type") String video_type,@Field("definition") String definition,@FieldMap Map<String, String> map);

    /**
     * Every RequestBody in params becomes its own part, and a null file part is skipped. Each
     * String in temp goes through the request converter, so with the Gson-only factories it is
     * written as a JSON string part.
     */
    @Multipart
    @POST("/push_user_info/")
    Call<wwbtech_PushUserInfoBean> pushUserInfo(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file ,@PartMap Map<String, String> temp);


    /** The suggest service; HttpHelper.suggestUrl moves it to the host its own setting names. */
    String thinkWordsUrl = "http://sugg.search.yahoo.net/sg/?output=json&nresults=10";

    /**
     * command is appended to the query the URL already has. For example, with thinkWordsUrl and
     * command "abc", the request ends in output=json&nresults=10&command=abc. The reply is parsed
     * as wwbtech_ThinkBeans, so this needs a Gson-backed service.
     */
    @GET
    Call<wwbtech_ThinkBeans> getThinkWords(@Url String url, @Query("command") String command);

    /**
     * Hands Retrofit's answers to the main thread, as Retrofit does by itself on a device; on a
     * plain JVM host it would call back on its worker threads.
     */
    class MainThreadExecutor implements Executor {
        /**
         * Looper.getMainLooper() works from any thread, so an executor can be created off the main
         * thread and still target it.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post() queues the command behind the main thread's pending messages and returns at
            // once; if the main looper is quitting, the command is dropped.
            handler.post(command);
        }
    }

   class PornhubApiFactory {
       /**
        * Builds with only the scalars converter and Retrofit's default client and callback
        * executor, so only methods with text or primitive bodies, such as getProhubInfos, can be
        * used on this service.
        */
       static ApiService create3(){
           Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.pornhub.com/view_video.php").addConverterFactory(ScalarsConverterFactory.create()).build();
           ApiService service = retrofit.create(ApiService.class);
           return service;
       }

   }

   class GeniusApiFactory {
       static ApiService create2(){
           // Uses Retrofit's own OkHttp client with the scalars converter, so getInfos returns the
           // page as raw text; enqueue callbacks arrive on the main thread through
           // MainThreadExecutor.
           Retrofit retrofit = new Retrofit.Builder().baseUrl("https://genius.com/").addConverterFactory(ScalarsConverterFactory.create()).callbackExecutor(new MainThreadExecutor()).build();
           ApiService service = retrofit.create(ApiService.class);
           return service;
       }

   }


    class DataApiFactory {
        static ApiService create5() {
            // The settings below are applied to this shared-holder builder, and they must all be
            // set before builder.build() at the client step, because the built client copies the
            // builder's state.
            OkHttpClient.Builder builder = OkHttpBuilderHolder.getInstance().getBuilder();
            // Passes every request through unchanged
            builder.addInterceptor
                    (new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request().newBuilder().build();
                            return chain.proceed(request);
                        }
                    });
            // Keeps at most 10 idle connections for reuse and closes any that stay idle longer
            // than 5 minutes.
            builder.connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(dataBaseUrl);
            new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            // GsonConverterFactory.create() wraps a default Gson instance, and it accepts every
            // type, so it must be the last converter when others are added.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            // Bounds only connection setup to 15 seconds; read and write timeouts stay at whatever
            // the holder's builder already had.
            builder.connectTimeout(15, TimeUnit.SECONDS);
            retrofitBuilder.client(builder.build());
            // Affects only enqueue(): callbacks run on the main thread, while execute() still
            // blocks on and returns to the calling thread.
            retrofitBuilder.callbackExecutor(new MainThreadExecutor());
            Retrofit retrofit = retrofitBuilder.build();
            // Returns a proxy; each method's annotations are parsed and checked on its first call
            // rather than here.
            ApiService service = retrofit.create(ApiService.class);
            return service;
        }
    }

    class ServerApiFactory {
        /**
         * Mirrors DataApiFactory step for step, including the 10-connection, 5-minute pool and the
         * 15-second connect timeout; only the base URL differs.
         */
        static ApiService create4() {
            OkHttpClient.Builder builder = OkHttpBuilderHolder.getInstance().getBuilder();
            // Passes every request through unchanged
            builder.addInterceptor
                    (new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request().newBuilder().build();
                            return chain.proceed(request);
                        }
                    });
            builder.connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Relative endpoint paths from this service resolve against serverBaseUrl's host.
            retrofitBuilder.baseUrl(serverBaseUrl);
            new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            builder.connectTimeout(15, TimeUnit.SECONDS);
            retrofitBuilder.client(builder.build());
            // As in DataApiFactory, only enqueue callbacks are moved to the main thread.
            retrofitBuilder.callbackExecutor(new MainThreadExecutor());
            Retrofit retrofit = retrofitBuilder.build();
            ApiService service = retrofit.create(ApiService.class);
            return service;
        }
    }
}
