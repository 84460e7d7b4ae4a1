/*
 * Declares the back-end endpoints as a Retrofit interface whose methods return RxJava Flowables,
 * built from the Retrofit instance in RetrofitClient. Each method except getGeniusBean posts a
 * form-encoded body. In that body each @Field parameter becomes a named field, and each @FieldMap
 * adds every entry of the map passed in, after the named fields that precede it. Paths start with
 * a slash, so Retrofit resolves them against the host of SERVER_URL and drops any path part of
 * that base. getGeniusBean uses a full URL and so ignores the base entirely.
 */
package com.music.yizuu.data.newnet;

import com.music.yizuu.data.bean.PodcastCategoryBean;
import com.music.yizuu.data.bean.PodcastListBean;
import com.music.yizuu.data.bean.wwbtech_CommonBeans;
import com.music.yizuu.data.bean.wwbtech_GeniusBean;
import com.music.yizuu.data.bean.wwbtech_GenresBean;
import com.music.yizuu.data.bean.wwbtech_InstallTimeBean;
import com.music.yizuu.data.bean.wwbtech_LrcBean;
import com.music.yizuu.data.bean.wwbtech_MoodsBean;
import com.music.yizuu.data.bean.wwbtech_RecomdBean;
import com.music.yizuu.data.bean.wwbtech_ShareDescBean;
import com.music.yizuu.data.bean.wwbtech_TabGenresBean;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.bean.wwbtech_VideoFavListBean;

import io.reactivex.Flowable;

import java.util.Map;

import app.api.request.HttpHelper;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

 /**
  * Base for every relative path below; Retrofit requires it to end in a slash. Read from the one
  * back-end setting (HttpHelper.backendUrl), the placeholder while it is unset.
  */
 public static final String SERVER_URL = HttpHelper.backendUrl("https://api.example/");

    /**
     * Resolved through the same HttpHelper call and the same default as SERVER_URL.
     */
    public static final String SERVER_URL_ALT = HttpHelper.backendUrl("https://api.example/");


    /**
     * The answer is wrapped in BaseResponse, so it suits ResponseSubscriber, which checks isError
     * before calling onSuccess.
     */
    @POST("/genres_show_detail/")
    @FormUrlEncoded
    Flowable<BaseResponse<wwbtech_GenresBean>> getGenresDatas(
            @Field("country") String country,
            @Field("prefer") String prefer,
            @Field("page") int page,
            @Field("page_size") int page_size,
            @FieldMap Map<String, Object> deviceInfo
    );

    /**
     * Absolute URL with its query already set; Retrofit appends q as a further URL-encoded query
     * parameter.
     */
    @GET("https://api.genius.com/search?access_token=YOUR_GENIUS_ACCESS_TOKEN")
    Flowable<wwbtech_GeniusBean> getGeniusBean(@Query("q") String q);


    /**
     * Same field layout as getGenresDatas, sent to moods_show_detail.
     */
    @POST("/moods_show_detail/")
    @FormUrlEncoded
    Flowable<BaseResponse<wwbtech_MoodsBean>> getMoodsDatas(
            @Field("country") String country,
            @Field("prefer") String prefer,
            @Field("page") int page,
            @Field("page_size") int page_size,
            @FieldMap Map<String, Object> deviceInfo
    );


    /**
     * Two long install times go out: installTime from the device and installTime_server from the
     * server's record.
     */
    @POST("/recommand_show_detail/")
    @FormUrlEncoded
    Flowable<BaseResponse<wwbtech_RecomdBean>> getRecomdDatas(
            @Field("installTime") long firstTime,
            @Field("country") String country,
            @Field("prefer") String prefer,
            @Field("page") int page,
            @Field("page_size") int page_size,
            @Field("installTime_server") long installTime_server,
            @FieldMap Map<String, Object> deviceInfo
    );

    //Podcast Category
    @POST("/podcast_genres_topic/")
    @FormUrlEncoded
    Flowable<PodcastCategoryBean> getPodcastCategoryDatas(
            @Field("country") String country,
            @Field("installTime") String installTime,
            @Field("sel_country") String sel_country,
            @Field("type") int type,
            @Field("app_id") int app_id,
            @FieldMap Map<String, Object> deviceInfo
    );


    // Podcast 每一个Categoryde 列表
    @POST("/podcast_playlist/")
    @FormUrlEncoded
    Flowable<PodcastListBean> getPodcastListDatas(
            @Field("country") String country,
            @Field("podcast_gid") String podcast_gid,
            @Field("app_id") int app_id,
            @FieldMap Map<String, Object> deviceInfo
    );

    @POST("/dealt_server_installtime/")
    @FormUrlEncoded
    Flowable<wwbtech_InstallTimeBean> getServerInstallTime(
            @Field("app_id") int app_id,
            @FieldMap Map<String, Object> deviceInfo
    );

    @POST("/take_part_info/")
    @FormUrlEncoded
    Flowable<wwbtech_ShareDescBean> getShareInterface(
            @Field("share_desc") String share_desc,
            @Field("resolution_e") String resolution_e,
            @FieldMap Map<String, Object> deviceInfo
    );


    /**
     * prefer here is whatever ApiRequests.getTabGenres reads from the INTEREST_CHOOSE preference.
     */
    @POST("/mainpage_genres_tab/")
    @FormUrlEncoded
    Flowable<wwbtech_TabGenresBean> getTabGenresBeans(
            @Field("country") String country,
            @Field("prefer") String prefer,
            @Field("app_id") int app_id,
            @FieldMap Map<String, Object> deviceInfo
    );

    /**
     * Returns wwbtech_TabVideoBean, while the other video lists return wwbtech_TabVideoBean2.
     */
    @POST("/mainpage_video/")
    @FormUrlEncoded
    Flowable<wwbtech_TabVideoBean> getTabVideoBeans(
            @Field("page") int page,
            @Field("app_id") int app_id,
            @FieldMap Map<String, Object> deviceParams
    );

    /**
     * Two field maps: Retrofit adds each map's entries independently, so a key found in both is
     * written twice.
     */
    @POST("/passion_video_list/")
    @FormUrlEncoded
    Flowable<wwbtech_TabVideoBean2> getNetVideos(
            @Field("page") int page,
            @Field("installTime") long installTime,
            @Field("examine") int examineFlag,
            @Field("installTime_server") long serverInstallTime,
            @FieldMap Map<String, Object> deviceParams,
            @FieldMap Map<String, Object> extParams
    );


    /**
     * The third field is named category here, not examine as in getNetVideos.
     */
    @POST("/passion_video_more/")
    @FormUrlEncoded
    Flowable<wwbtech_TabVideoBean2> getMorePassionVideos(
            @Field("page") int page,
            @Field("installTime") long installTime,
            @Field("category") int category,
            @Field("installTime_server") long installTimeServer,
            @FieldMap Map<String, Object> deviceParams,
            @FieldMap Map<String, Object> extParams
    );

    @POST("/video_recommand/")
    @FormUrlEncoded
    Flowable<wwbtech_TabVideoBean2> getVideoRecommend(
            @Field("youtube_id") String youtube_id,
            @Field("category_id") int category_id,
            @FieldMap Map<String, Object> deviceParams
    );

    @POST("/passion_video_feebback/")
    @FormUrlEncoded
    Flowable<wwbtech_CommonBeans> postFeedBack(
            @Field("video_id") int video_id,
            @Field("fdbk_type") int fdbkType,
            @Field("report_type") int reportType,
            @FieldMap Map<String, Object> deviceParams
    );

    /**
     * Every id is a String field, so callers pass appId already converted. sync_content is sent as
     * a plain form value, with no JSON encoding by Retrofit.
     */
    @POST("/save_regid_playlistid/")
    @FormUrlEncoded
    Flowable<wwbtech_CommonBeans> saveRagidAndPlaylist(
            @Field("sync_flag") int sync_flag,
            @Field("sync_content") String sync_content,
            @Field("reg_id") String reg_id,
            @Field("pl_name") String pl_name,
            @Field("pl_id") String pl_id,
            @Field("song_id") String song_id,
            @Field("app_id") String app_id,
            @Field("ytb_id") String ytb_id,
            @FieldMap Map<String, Object> deviceParams
    );

    /**
     * One of four endpoints here whose answer comes wrapped in BaseResponse.
     */
    @POST("/lyric_info/")
    @FormUrlEncoded
    Flowable<BaseResponse<wwbtech_LrcBean>> searchLrcBean(
            @Field("yid") String yid,
            @Field("song_name") String song_name,
            @FieldMap Map<String, Object> deviceParams
    );

    /**
     * The map parameter is named params, but ApiRequests passes the device map to it.
     */
    @POST("/video_fav_list/")
    @FormUrlEncoded
    Flowable<wwbtech_VideoFavListBean> videoFavList(
            @Field("user_id") String user_id,
            @FieldMap Map<String, Object> params
    );

    /**
     * vid is a String field; ApiRequests converts the int id before calling.
     */
    @POST("/video_fav_operation/")
    @FormUrlEncoded
    Flowable<wwbtech_CommonBeans> videoFavOperation(
            @Field("user_id") String user_id,
            @Field("vid") String vid,
            @Field("flag") int flag,
            @FieldMap Map<String, Object> deviceParams
    );

    /**
     * fav_video_info carries the favourites payload as one string field.
     */
    @POST("/video_login_sync/")
    @FormUrlEncoded
    Flowable<wwbtech_CommonBeans> videoLoginSync(
            @Field("fav_video_info") String fav_video_info,
            @Field("user_id") String user_id,
            @FieldMap Map<String, Object> params
    );


}
