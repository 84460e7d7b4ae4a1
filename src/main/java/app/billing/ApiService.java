package app.billing;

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

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.m;
import retrofit2.q.l;
import retrofit2.q.o;
import retrofit2.q.q;
import retrofit2.q.r;
import retrofit2.q.t;
import retrofit2.q.u;
import retrofit2.q.x;

public interface ApiService {
    String ipBaseUrl = "http://203.0.113.10/";
    String dataBaseUrl = "http://data.musicservice.example/";
    String serverBaseUrl = "https://server.musicservice.example/";

    String serverBaseUrlAlt = "https://server.musicservice.example/";

    @retrofit2.q.f_2("/datapoint")
    retrofit2.b<String> sendDataPoint(@u Map<String, String> mapJson);

    @retrofit2.q.e_2
    @o("/sync_mydl_oper_add/")
    retrofit2.b<wwbtech_SyncMydlInfoResponseBean> syncMydlOperAdd(@retrofit2.q.c("uid") String uid,@retrofit2.q.d_2 Map<String, String> map,@retrofit2.q.d_2 Map<String, String> temp);


    @retrofit2.q.e_2
    @o("/favypl_channel/")
    retrofit2.b<wwbtech_FavYtbChannelPl> favYtbPlChannel(@retrofit2.q.c("ylink") String ylink,@retrofit2.q.c("cover") String cover,@retrofit2.q.c("title") String title,@retrofit2.q.c("flag") int flag,@retrofit2.q.c("user_id") String user_id,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/sync_mydl_oper_del/")
    retrofit2.b<wwbtech_NoDataBean> syncMydlOperDel(@retrofit2.q.c("uid") String uid,@retrofit2.q.d_2 Map<String, String> map,@retrofit2.q.d_2 Map<String, String> temp);

    @retrofit2.q.e_2
    @o("/yt_page_content/")
    retrofit2.b<wwbtech_LineInfoBeans> sendDataPoint2(@retrofit2.q.c("yid") String yid, @retrofit2.q.c("page_content") String pd, @retrofit2.q.c("page_content_json") String pdpcj,@retrofit2.q.c("app_id") int app_id,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.f_2("https://genius.com/Kendrick-lamar-humble-lyrics")
    retrofit2.b<String> getInfos();

    /** Fetches the page at the given absolute URL as plain text. */
    @retrofit2.q.f_2
    retrofit2.b<String> getProhubInfos(@x String url);

    @retrofit2.q.e_2
    @o("/thirdPartLogin/")
    retrofit2.b<wwbtech_LoginBean> onLogin(@retrofit2.q.c("tpid") String tpid, @retrofit2.q.c("visitor") String visitor, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/thirdPartLogin/")
    retrofit2.b<wwbtech_LoginBean> onLogin(@retrofit2.q.c("tpid") String tpid, @retrofit2.q.c("visitor") String visitor);
    @retrofit2.q.e_2
    @o("/note_device/")
    retrofit2.b<wwbtech_SendBean> onSendDeviceToken(@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/showplaylist/")
    retrofit2.b<wwbtech_RecommendListData> getPlayList(@retrofit2.q.c("id") String id, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/showplaylist/")
    retrofit2.b<wwbtech_RecommendListData> showPlayList(@retrofit2.q.c("id") String id,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/hot_word/")
    retrofit2.b<wwbtech_HotWordBean> getHotword(@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/maininfo_new/")
    retrofit2.b<wwbtech_HomeNewBean> getNewsDatas(@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/maininfo_charts/")
    retrofit2.b<wwbtech_ChartBeans> getChartDatas(@retrofit2.q.d_2 Map<String, String> map);
    @retrofit2.q.e_2
    @o("/discovery_tab/")
    retrofit2.b<wwbtech_DiscoveryBean> getDiscovery(@retrofit2.q.c("country") String country, @retrofit2.q.c("prefer") String prefer, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/search_song/")
    retrofit2.b<wwbtech_TabSongBean> searchSongs(@retrofit2.q.c("page") int page, @retrofit2.q.c("keyword") String keyword, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/search_playlist/")
    retrofit2.b<wwbtech_SearchPlayListsBean> searchPlayLists(@retrofit2.q.c("page") int page, @retrofit2.q.c("keyword") String keyword, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/best_match/")
    retrofit2.b<wwbtech_SearchSongBestMatch> getSearchBestMatch(@retrofit2.q.c("keyword") String keyword, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/user_info_playlist/ ")
    retrofit2.b<wwbtech_CloudPlayListBean> onLoadUserInfoPlayList(@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/user_add_collections/")
    retrofit2.b<wwbtech_CommonBeans> userAddCollections(@retrofit2.q.c("pl_id") String pl_id,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid, @retrofit2.q.d_2 Map<String, String> map);
    @retrofit2.q.e_2
    @o("/user_del_collections/")
    retrofit2.b<wwbtech_CommonBeans> userDelCollections(@retrofit2.q.c("pl_id") String pl_id, @retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/user_create_playlist/")
    retrofit2.b<wwbtech_CreateListBeans> userCreatePlaylist(@retrofit2.q.c("pl_name") String pl_name,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/user_song_fav_operation/")
    retrofit2.b<wwbtech_CommonBeans> userSongFavOperation(@retrofit2.q.c("pl_id") String pl_id,@retrofit2.q.c("fav_flag") int fav_flag,@retrofit2.q.c("yid") String yid,@retrofit2.q.c("song_name") String song_name,@retrofit2.q.c("song_length") String song_length,@retrofit2.q.c("song_views") String song_views,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/user_song_fav_operation/")
    retrofit2.b<wwbtech_CommonBeans> userSongFavOperation(@retrofit2.q.c("pl_id") String pl_id,@retrofit2.q.c("fav_flag") int fav_flag,@retrofit2.q.c("song_id") String song_id,@retrofit2.q.c("yid") String yid,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/user_update_playlist/")
    retrofit2.b<wwbtech_CommonBeans> userUpdatePlaylist(@retrofit2.q.c("pl_id") String pl_id,@retrofit2.q.c("pl_name") String pl_name,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/user_del_playlist_song/")
    retrofit2.b<wwbtech_CommonBeans> userDelPlaylistSong(@retrofit2.q.c("pl_id") String pl_id, @retrofit2.q.c("song_id") String song_id,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/user_add_song_to_collections/")
    retrofit2.b<wwbtech_CommonBeans> userAddSongToCollections(@retrofit2.q.c("pl_id") String pl_id, @retrofit2.q.c("yid") String yid, @retrofit2.q.c("song_name") String song_name,@retrofit2.q.c("song_length") String song_length,@retrofit2.q.c("song_views") String song_views,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);


    @retrofit2.q.e_2
    @o("/user_add_song_to_collections/")
    retrofit2.b<wwbtech_CommonBeans> userAddSongToCollections(@retrofit2.q.c("pl_id") String pl_id, @retrofit2.q.c("song_id") String song_id, @retrofit2.q.c("yid") String yid,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/mainpage_info_tab/")
    retrofit2.b<wwbtech_HomeTabBean> getMainTabInfo(@retrofit2.q.c("tpid") String tpid, @retrofit2.q.c("installTime") String installTime, @retrofit2.q.c("page") int page, @retrofit2.q.c("page_size") int pageSize, @retrofit2.q.d_2 Map<String, String> map);
    @retrofit2.q.e_2
    @o("/mainpage_info_tab/")
    retrofit2.b<wwbtech_HomeTabBean> getMainTabInfo(@retrofit2.q.c("installTime") String installTime, @retrofit2.q.c("page") int page, @retrofit2.q.c("page_size") int pageSize, @retrofit2.q.d_2 Map<String, String> map);
    @retrofit2.q.e_2
    @o("/mainpage_info_3_tab/")
    retrofit2.b<wwbtech_HomeTabBean> getMainTabInfo3(@retrofit2.q.c("tpid") String tpid, @retrofit2.q.c("installTime") String installTime, @retrofit2.q.c("page") int page, @retrofit2.q.c("page_size") int pageSize, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/mainpage_info_3_tab/")
    retrofit2.b<wwbtech_HomeTabBean> getMainTabInfo3(@retrofit2.q.c("installTime") String installTime, @retrofit2.q.c("page") int page, @retrofit2.q.c("page_size") int pageSize, @retrofit2.q.d_2 Map<String, String> map);


    @retrofit2.q.e_2
    @o("/show_new_category/")
    retrofit2.b<wwbtech_CategoryBean> showNewCategory(@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/unshelf_guide/")
    retrofit2.b<wwbtech_SelfGuideBean> unShelfGuide(@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/personal_recommond_detail/")
    retrofit2.b<wwbtech_RecommendListData> getPlayListToday(@retrofit2.q.c("id") String id, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/lock_screen_ads_probability/")
    retrofit2.b<wwbtech_Probability> getProbability(@retrofit2.q.d_2 Map<String, String> map);


    @retrofit2.q.e_2
    @o("/invite_code_dealt/")
    retrofit2.b<wwbtech_CommonData> getInviteCode(@retrofit2.q.c("brand") String brand,@retrofit2.q.c("model") String model,@retrofit2.q.c("tpid") String tpid, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/check_show_login/")
    retrofit2.b<wwbtech_CheckStatusBean> checkStatus(@retrofit2.q.c("app_id") int app_id,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/privacy_statement/")
    retrofit2.b<wwbtech_PolicyData> getPolicy();

    @retrofit2.q.e_2
    @o("/commit_user_feedback_new/")
    retrofit2.b<IndexedText> goFeedBackNew(@retrofit2.q.c("fb_type") int fb_type, @retrofit2.q.c("mail") String mail, @retrofit2.q.c("content") String content, @retrofit2.q.c("mcc") int mcc,@retrofit2.q.c("insttime") int insttime,@retrofit2.q.c("app_id") int app_id,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/pull_recently_played/")
    retrofit2.b<wwbtech_PullRecentlyPlayedResponseBean> pullRecentlyPlayed(@retrofit2.q.c("uid") String uid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/is_song_fav_status/")
    retrofit2.b<wwbtech_FavStatusBean> isSongFavStatus(@retrofit2.q.c("song_id") String song_id,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/is_song_fav_status/")
    retrofit2.b<wwbtech_FavStatusBean> isSongFavStatus2(@retrofit2.q.c("yid") String yid,@retrofit2.q.c("uid") String uid,@retrofit2.q.c("tpid") String tpid,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/forget_passwd/")
    retrofit2.b<wwbtech_NoDataBean> forgetPasswd(@retrofit2.q.c("app_id") String app_id,@retrofit2.q.c("email") String email,@retrofit2.q.d_2 Map<String, String> map);


    @retrofit2.q.e_2
    @o("/podcast_icon_mainpage/")
    retrofit2.b<wwbtech_PodcastBean> getPodcastPage(@retrofit2.q.c("app_id") int app_id,@retrofit2.q.c("country") String country,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/sync_recently_played/")
    retrofit2.b<wwbtech_NoDataBean> syncRecentlyPlayed(@retrofit2.q.c("uid") String uid,@retrofit2.q.d_2 Map<String, String> map,@retrofit2.q.d_2 Map<String, String> temp);

    @retrofit2.q.e_2
    @o("/check_invited_coins/")
    retrofit2.b<wwbtech_DefInvitedBean> checkInvitedCoins(@retrofit2.q.c("invite_code") String invite_code,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/maininfo_newpage/")
    retrofit2.b<wwbtech_NewHomeBean> getHomeNewPage(@retrofit2.q.c("installTime") long installTime,@retrofit2.q.c("country") String country, @retrofit2.q.c("prefer") String prefer,@retrofit2.q.c("installTime_server") long installTime_server, @retrofit2.q.d_2 Map<String, String> map);
    @retrofit2.q.e_2
    @o("/invite_active/")
    retrofit2.b<wwbtech_DefBean> inviteActive(@retrofit2.q.c("invite_code") String invite_code,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/show_tag_playlists/")
    retrofit2.b<wwbtech_TagPlaylistBean> getTagPlaylist(@retrofit2.q.c("tag_id") String tag_id, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/show_tag_playlists/")
    retrofit2.b<wwbtech_TagPlaylistBean> getTagPlaylist(@retrofit2.q.c("page") int installTime,@retrofit2.q.c("page_size") int page_size, @retrofit2.q.c("tag_id") String tag_id, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/single_page_recommend/")
    retrofit2.b<wwbtech_PlayingRecBean> getRecBeans(@retrofit2.q.c("yid") String tag_id, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/opening_app_switch/")
    retrofit2.b<wwbtech_InterestBean> getAppSwitch(@retrofit2.q.c("country") String country,@retrofit2.q.d_2 Map<String, String> map);


    @retrofit2.q.e_2
    @o("/own_s3_bkup/")
    retrofit2.b<ListBean> getYoutTtubeShare(@retrofit2.q.c("yids") String yids, @retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/download_conf_info/")
    retrofit2.b<wwbtech_PlayOrDownBean> getDownLoadConfig(@retrofit2.q.c("app_id") int app_id,@retrofit2.q.c("channel") String channel, @retrofit2.q.c("country") String country,@retrofit2.q.c("installTime") long installTime,@retrofit2.q.c("module") String module,@retrofit2.q.c("timezone") String timezone, @retrofit2.q.c("simcard") int simcard,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.f_2("/commit_user_feedback/")
    retrofit2.b<IndexedText> goFeedBack(@t("mail") String mail, @t("content") String content, @t("app_id") int app_id);

    @retrofit2.q.e_2
    @o("/notices_list/")
    retrofit2.b<wwbtech_MessageBean> getNoticeList(@retrofit2.q.c("last_timestamp") String last_timestamp,@retrofit2.q.d_2 Map<String, String> map);

    @retrofit2.q.e_2
    @o("/rename_folder_name/")
    retrofit2.b<wwbtech_NoDataBean> renameFolderName(@retrofit2.q.c("uid") String uid, @retrofit2.q.c("yid") String yid, @retrofit2.q.c("newtitle") String newtitle,@retrofit2.q.c("video_type") String video_type,@retrofit2.q.c("definition") String definition,@retrofit2.q.d_2 Map<String, String> map);

    @l
    @o("/push_user_info/")
    retrofit2.b<wwbtech_PushUserInfoBean> pushUserInfo(@r Map<String, RequestBody> params, @q MultipartBody.Part file ,@r Map<String, String> temp);


    @retrofit2.q.f_2("http://sugg.search.yahoo.net/sg/?output=json&nresults=10")
    retrofit2.b<wwbtech_ThinkBeans> getThinkWords(@t("command") String command);

   class PornhubApiFactory {
       static ApiService create3(){
           m retrofit = new m.b().c("https://www.pornhub.com/view_video.php").b(retrofit2.p.b.c.a()).e();
           ApiService service = retrofit.g(ApiService.class);
           return service;
       }

   }

   class GeniusApiFactory {
       static ApiService create2(){
           m retrofit = new m.b().c("https://genius.com/").b(retrofit2.p.b.c.a()).e();
           ApiService service = retrofit.g(ApiService.class);
           return service;
       }

   }


    class DataApiFactory {
        static ApiService create5() {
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
            m.b retrofitBuilder = new m.b();
            retrofitBuilder.c(dataBaseUrl);
            new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            retrofitBuilder.b(retrofit2.p.a.a.a());
            builder.connectTimeout(15, TimeUnit.SECONDS);
            retrofitBuilder.h(builder.build());
            m retrofit = retrofitBuilder.e();
            ApiService service = retrofit.g(ApiService.class);
            return service;
        }
    }

    class ServerApiFactory {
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
            m.b retrofitBuilder = new m.b();
            retrofitBuilder.c(serverBaseUrl);
            new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            retrofitBuilder.b(retrofit2.p.a.a.a());
            builder.connectTimeout(15, TimeUnit.SECONDS);
            retrofitBuilder.h(builder.build());
            m retrofit = retrofitBuilder.e();
            ApiService service = retrofit.g(ApiService.class);
            return service;
        }
    }
}
