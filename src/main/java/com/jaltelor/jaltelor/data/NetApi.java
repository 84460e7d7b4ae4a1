package com.jaltelor.jaltelor.data;

import com.jaltelor.jaltelor.data.bean.AppSwitchResponse;
import com.jaltelor.jaltelor.data.bean.BestMatchResponse;
import com.jaltelor.jaltelor.data.bean.CategoryResponse;
import com.jaltelor.jaltelor.data.bean.ChartDataResponse;
import com.jaltelor.jaltelor.data.bean.CheckStatusResponse;
import com.jaltelor.jaltelor.data.bean.CollectionResponse;
import com.jaltelor.jaltelor.data.bean.CommonResponse;
import com.jaltelor.jaltelor.data.bean.CreatePlaylistResponse;
import com.jaltelor.jaltelor.data.bean.DataPointResponse;
import com.jaltelor.jaltelor.data.bean.DeviceTokenResponse;
import com.jaltelor.jaltelor.data.bean.DiscoveryResponse;
import com.jaltelor.jaltelor.data.bean.DownloadConfigResponse;
import com.jaltelor.jaltelor.data.bean.FavChannelResponse;
import com.jaltelor.jaltelor.data.bean.FeedBackResponse;
import com.jaltelor.jaltelor.data.bean.HomePageResponse;
import com.jaltelor.jaltelor.data.bean.HotwordResponse;
import com.jaltelor.jaltelor.data.bean.InviteActiveResponse;
import com.jaltelor.jaltelor.data.bean.InviteCodeResponse;
import com.jaltelor.jaltelor.data.bean.InvitedCoinsResponse;
import com.jaltelor.jaltelor.data.bean.LoginResponse;
import com.jaltelor.jaltelor.data.bean.MainTabInfoResponse;
import com.jaltelor.jaltelor.data.bean.MydlOperAddResponse;
import com.jaltelor.jaltelor.data.bean.NewsResponse;
import com.jaltelor.jaltelor.data.bean.NoticeListResponse;
import com.jaltelor.jaltelor.data.bean.PlayListDetailResponse;
import com.jaltelor.jaltelor.data.bean.PlayListResponse;
import com.jaltelor.jaltelor.data.bean.PodcastPageResponse;
import com.jaltelor.jaltelor.data.bean.PolicyResponse;
import com.jaltelor.jaltelor.data.bean.ProbabilityResponse;
import com.jaltelor.jaltelor.data.bean.PushUserInfoResponse;
import com.jaltelor.jaltelor.data.bean.RecentlyPlayedResponse;
import com.jaltelor.jaltelor.data.bean.RecommendResponse;
import com.jaltelor.jaltelor.data.bean.ShelfGuideResponse;
import com.jaltelor.jaltelor.data.bean.SongFavStatusResponse;
import com.jaltelor.jaltelor.data.bean.SongSearchResponse;
import com.jaltelor.jaltelor.data.bean.TagPlaylistResponse;
import com.jaltelor.jaltelor.data.bean.ThinkWordsResponse;
import com.jaltelor.jaltelor.data.bean.UserInfoPlayListResponse;
import com.jaltelor.jaltelor.data.bean.YoutubeShareResponse;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.request.HttpHelper;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The Retrofit interface of the app's back end, as DataSource calls it. Creator builds the client
 * of the API server, Creator2 the one of the statistics server, Create2 a plain-text client for
 * pages read whole. Each host comes from the one back-end setting (HttpHelper.backendUrl); the
 * placeholder stays while it is unset.
 */
public interface NetApi {

    String serverBaseUrl = HttpHelper.backendUrl("https://server.musicservice.example/");
    String dataBaseUrl = HttpHelper.backendUrl("http://data.musicservice.example/");
    String pageBaseUrl = HttpHelper.backendUrl("https://genius.com/");

    @GET("/datapoint")
    Call<String> sendDataPoint(@QueryMap Map<String, String> mapJson);

    @FormUrlEncoded
    @POST("/sync_mydl_oper_add/")
    Call<MydlOperAddResponse> syncMydlOperAdd(@Field("uid") String uid, @FieldMap Map<String, String> map, @FieldMap Map<String, String> temp);

    @FormUrlEncoded
    @POST("/favypl_channel/")
    Call<FavChannelResponse> favYtbPlChannel(@Field("ylink") String ylink, @Field("cover") String cover, @Field("title") String title, @Field("flag") int flag, @Field("user_id") String user_id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/sync_mydl_oper_del/")
    Call<CommonResponse> syncMydlOperDel(@Field("uid") String uid, @FieldMap Map<String, String> map, @FieldMap Map<String, String> temp);

    @FormUrlEncoded
    @POST("/yt_page_content/")
    Call<DataPointResponse> sendDataPoint2(@Field("yid") String yid, @Field("page_content") String pd, @Field("page_content_json") String pdpcj, @Field("app_id") int app_id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/thirdPartLogin/")
    Call<LoginResponse> onLogin(@Field("tpid") String tpid, @Field("visitor") String visitor, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/thirdPartLogin/")
    Call<LoginResponse> onLogin(@Field("tpid") String tpid, @Field("visitor") String visitor);

    @FormUrlEncoded
    @POST("/note_device/")
    Call<DeviceTokenResponse> onSendDeviceToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/showplaylist/")
    Call<PlayListDetailResponse> getPlayList(@Field("id") String id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/showplaylist/")
    Call<PlayListDetailResponse> showPlayList(@Field("id") String id, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/hot_word/")
    Call<HotwordResponse> getHotword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/maininfo_new/")
    Call<NewsResponse> getNewsDatas(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/maininfo_charts/")
    Call<ChartDataResponse> getChartDatas(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/discovery_tab/")
    Call<DiscoveryResponse> getDiscovery(@Field("country") String country, @Field("prefer") String prefer, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/search_song/")
    Call<SongSearchResponse> searchSongs(@Field("page") int page, @Field("keyword") String keyword, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/search_playlist/")
    Call<PlayListResponse> searchPlayLists(@Field("page") int page, @Field("keyword") String keyword, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/best_match/")
    Call<BestMatchResponse> getSearchBestMatch(@Field("keyword") String keyword, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_info_playlist/")
    Call<UserInfoPlayListResponse> onLoadUserInfoPlayList(@Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_add_collections/")
    Call<CollectionResponse> userAddCollections(@Field("pl_id") String pl_id, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_del_collections/")
    Call<CollectionResponse> userDelCollections(@Field("pl_id") String pl_id, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_create_playlist/")
    Call<CreatePlaylistResponse> userCreatePlaylist(@Field("pl_name") String pl_name, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_song_fav_operation/")
    Call<CollectionResponse> userSongFavOperation(@Field("pl_id") String pl_id, @Field("fav_flag") int fav_flag, @Field("yid") String yid, @Field("song_name") String song_name, @Field("song_length") String song_length, @Field("song_views") String song_views, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_song_fav_operation/")
    Call<CollectionResponse> userSongFavOperation(@Field("pl_id") String pl_id, @Field("fav_flag") int fav_flag, @Field("song_id") String song_id, @Field("yid") String yid, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_update_playlist/")
    Call<CollectionResponse> userUpdatePlaylist(@Field("pl_id") String pl_id, @Field("pl_name") String pl_name, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_del_playlist_song/")
    Call<CollectionResponse> userDelPlaylistSong(@Field("pl_id") String pl_id, @Field("song_id") String song_id, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_add_song_to_collections/")
    Call<CollectionResponse> userAddSongToCollections(@Field("pl_id") String pl_id, @Field("yid") String yid, @Field("song_name") String song_name, @Field("song_length") String song_length, @Field("song_views") String song_views, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user_add_song_to_collections/")
    Call<CollectionResponse> userAddSongToCollections(@Field("pl_id") String pl_id, @Field("song_id") String song_id, @Field("yid") String yid, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/mainpage_info_tab/")
    Call<MainTabInfoResponse> getMainTabInfo(@Field("tpid") String tpid, @Field("installTime") String installTime, @Field("page") int page, @Field("page_size") int pageSize, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/mainpage_info_tab/")
    Call<MainTabInfoResponse> getMainTabInfo(@Field("installTime") String installTime, @Field("page") int page, @Field("page_size") int pageSize, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/mainpage_info_3_tab/")
    Call<MainTabInfoResponse> getMainTabInfo3(@Field("tpid") String tpid, @Field("installTime") String installTime, @Field("page") int page, @Field("page_size") int pageSize, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/mainpage_info_3_tab/")
    Call<MainTabInfoResponse> getMainTabInfo3(@Field("installTime") String installTime, @Field("page") int page, @Field("page_size") int pageSize, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/show_new_category/")
    Call<CategoryResponse> showNewCategory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/unshelf_guide/")
    Call<ShelfGuideResponse> unShelfGuide(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/personal_recommond_detail/")
    Call<PlayListDetailResponse> getPlayListToday(@Field("id") String id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/lock_screen_ads_probability/")
    Call<ProbabilityResponse> getProbability(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/invite_code_dealt/")
    Call<InviteCodeResponse> getInviteCode(@Field("brand") String brand, @Field("model") String model, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/check_show_login/")
    Call<CheckStatusResponse> checkStatus(@Field("app_id") int app_id, @FieldMap Map<String, String> map);

    @POST("/privacy_statement/")
    Call<PolicyResponse> getPolicy();

    @FormUrlEncoded
    @POST("/commit_user_feedback_new/")
    Call<FeedBackResponse> goFeedBackNew(@Field("fb_type") int fb_type, @Field("mail") String mail, @Field("content") String content, @Field("mcc") int mcc, @Field("insttime") int insttime, @Field("app_id") int app_id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/pull_recently_played/")
    Call<RecentlyPlayedResponse> pullRecentlyPlayed(@Field("uid") String uid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/is_song_fav_status/")
    Call<SongFavStatusResponse> isSongFavStatus(@Field("song_id") String song_id, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/is_song_fav_status/")
    Call<SongFavStatusResponse> isSongFavStatus2(@Field("yid") String yid, @Field("uid") String uid, @Field("tpid") String tpid, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/forget_passwd/")
    Call<CommonResponse> forgetPasswd(@Field("app_id") String app_id, @Field("email") String email, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/podcast_icon_mainpage/")
    Call<PodcastPageResponse> getPodcastPage(@Field("app_id") int app_id, @Field("country") String country, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/sync_recently_played/")
    Call<CommonResponse> syncRecentlyPlayed(@Field("uid") String uid, @FieldMap Map<String, String> map, @FieldMap Map<String, String> temp);

    @FormUrlEncoded
    @POST("/check_invited_coins/")
    Call<InvitedCoinsResponse> checkInvitedCoins(@Field("invite_code") String invite_code, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/maininfo_newpage/")
    Call<HomePageResponse> getHomeNewPage(@Field("installTime") String installTime, @Field("country") String country, @Field("prefer") String prefer, @Field("installTime_server") String installTime_server, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/invite_active/")
    Call<InviteActiveResponse> inviteActive(@Field("invite_code") String invite_code, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/show_tag_playlists/")
    Call<TagPlaylistResponse> getTagPlaylist(@Field("tag_id") String tag_id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/show_tag_playlists/")
    Call<TagPlaylistResponse> getTagPlaylist(@Field("page") int page, @Field("page_size") int page_size, @Field("tag_id") String tag_id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/single_page_recommend/")
    Call<RecommendResponse> getRecBeans(@Field("yid") String tag_id, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/opening_app_switch/")
    Call<AppSwitchResponse> getAppSwitch(@Field("country") String country, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/own_s3_bkup/")
    Call<YoutubeShareResponse> getYoutTtubeShare(@Field("yids") String yids, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/download_conf_info/")
    Call<DownloadConfigResponse> getDownLoadConfig(@Field("app_id") int app_id, @Field("channel") String channel, @Field("country") String country, @Field("installTime") String installTime, @Field("module") String module, @Field("timezone") String timezone, @Field("simcard") int simcard, @FieldMap Map<String, String> map);

    @GET("/commit_user_feedback/")
    Call<FeedBackResponse> goFeedBack(@Query("mail") String mail, @Query("content") String content, @Query("app_id") int app_id);

    @FormUrlEncoded
    @POST("/notices_list/")
    Call<NoticeListResponse> getNoticeList(@Field("last_timestamp") String last_timestamp, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/rename_folder_name/")
    Call<CommonResponse> renameFolderName(@Field("uid") String uid, @Field("yid") String yid, @Field("newtitle") String newtitle, @Field("video_type") String video_type, @Field("definition") String definition, @FieldMap Map<String, String> map);

    @Multipart
    @POST("/push_user_info/")
    Call<PushUserInfoResponse> pushUserInfo(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file, @PartMap Map<String, String> temp);

    @GET("http://sugg.search.yahoo.net/sg/?output=json&nresults=10")
    Call<ThinkWordsResponse> getThinkWords(@Query("command") String command);

    @GET("Kendrick-lamar-humble-lyrics")
    Call<String> getInfos();

    /**
     * Fetches the page at the given absolute URL as plain text.
     */
    @GET
    Call<String> getProhubInfos(@Url String url);

    /**
     * The cinema requests carry the request time (ParamUtils.getApiParam) as a header and answer
     * with the raw body.
     */
    @GET("/cinemasNearby/")
    Call<ResponseBody> cinemasNearby(@Query("n") String n, @Header("device-datetime") String deviceDatetime);

    @GET("/filmDetails/")
    Call<ResponseBody> filmDetails(@Query("film_id") String filmId, @Header("device-datetime") String deviceDatetime, @Query("size") String size);

    @GET("/filmsNowShowing/")
    Call<ResponseBody> filmsNowShowing(@Query("n") String n, @Header("device-datetime") String deviceDatetime);

    class Creator {
        private static NetApi netApi;

        public static synchronized NetApi getNetApi() {
            if (netApi == null) {
                netApi = NetApi.create(serverBaseUrl, false);
            }
            return netApi;
        }
    }

    class Creator2 {
        private static NetApi netApi;

        public static synchronized NetApi getNetApi() {
            if (netApi == null) {
                netApi = NetApi.create(dataBaseUrl, true);
            }
            return netApi;
        }
    }

    class Create2 {
        private static NetApi netApi;

        public static synchronized NetApi getNetApi() {
            if (netApi == null) {
                netApi = NetApi.create(pageBaseUrl, true);
            }
            return netApi;
        }
    }

    /**
     * Plain-text clients answer Call<String> with the body as it came; the others parse JSON with
     * Gson (strings still pass as text).
     */
    static NetApi create(String baseUrl, boolean plainText) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        if (!plainText) {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        return builder.build().create(NetApi.class);
    }
}
