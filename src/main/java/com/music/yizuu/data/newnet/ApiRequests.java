/*
 * Wraps each back-end endpoint of ApiService in a static method that adds the request fields the
 * server expects and returns the Retrofit Flowable without subscribing. Nearly every method first
 * calls getDeviceParams, which refreshes one shared static map of device, locale and install
 * details that Retrofit sends as extra form fields. The two passion-video calls also add a fresh
 * getBaseParams map. Endpoint arguments come from the caller or from ScreenUtil, SpUtil and
 * StorageUtils. No request is sent until someone subscribes, for example with BaseSubscriber or
 * ResponseSubscriber.
 */
package com.music.yizuu.data.newnet;

import android.os.Build;
import android.text.TextUtils;

import com.jaltelor.jaltelor.base.App;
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
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.SpUtil;
import com.music.yizuu.util.StorageUtils;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ApiRequests {

    /**
     * Copy of StorageUtils.appId taken when the class loads; getDeviceParams reads
     * StorageUtils.appId directly instead.
     */
    private static final int appId = StorageUtils.appId;

    /**
     * Created when ApiRequests is first loaded, so the first use of any method here builds the
     * shared Retrofit instance through RetrofitClient.
     */
    private static ApiService apiService = RetrofitClient.getRetrofit().create(ApiService.class);

    /**
     * Single map reused by every request: getDeviceParams overwrites its entries in place and
     * returns this same instance, so keys are never removed and every caller holds the same
     * object.
     */
    public static Map<String, Object> deviceParams = new HashMap<>();

    /**
     * Builds a new map on each call, unlike getDeviceParams. simcard is the int 1 or 0 here but
     * the string "1" or "0" in getDeviceParams; both encode the same in a form body.
     */
    public static Map<String, Object> getBaseParams() {
        Map<String, Object> baseParam = new HashMap<>();
        baseParam.put("app_id", appId);
        baseParam.put("country", ScreenUtil.getCountryCode());
        baseParam.put("b_module", "bussiness_mode");
        baseParam.put("timezone", ScreenUtil.getTimeZone());
        baseParam.put("channel", ShareUtil.getChannelName());
        baseParam.put("brand", ScreenUtil.getBrand());
        baseParam.put("model", ScreenUtil.getModel());
        baseParam.put("simcard", ScreenUtil.hasSimCard() ? 1 : 0);

        return baseParam;
    }

    public static Map<String, Object> getDeviceParams() {

        deviceParams.put("device", "android");
        deviceParams.put("app_ver", "" + DeviceUtil.getAppVersion(App.getInstance()));
        deviceParams.put("os_ver", Build.VERSION.RELEASE);
        deviceParams.put("resolution", ScreenUtil.getResolution(App.getInstance()));
        deviceParams.put("deviceNo", ScreenUtil.getDeviceNo(App.getInstance()));
        deviceParams.put("lang", ScreenUtil.getLanguage());
        deviceParams.put("token", System.currentTimeMillis() + "");
        // mcc carries the same country code that getBaseParams sends as country, turned into a
        // string.
        deviceParams.put("mcc", ScreenUtil.getCountryCode() + "");
        deviceParams.put("securitypatch", "" + System.currentTimeMillis());
        deviceParams.put("launcherpkg", "com.music.yizuu");
        deviceParams.put("insttime", ScreenUtil.getInstTime() + "");
        // Empty string when no IDFA has been stored, so the idfa field is still sent.
        String idfa = PrefUtil.getString(App.getContext(), "IDFA", "");
        deviceParams.put("idfa", idfa);
        deviceParams.put("app_id", StorageUtils.appId);
        deviceParams.put("installTime", ScreenUtil.getInstallTime());
        deviceParams.put("country", ScreenUtil.getCountry(AppContextHolder.getContext()));
        String downloadResolution = PrefUtil.getString(App.getInstance(), "DOWNLOAD_Resolution", "");
        deviceParams.put("resolution_e", downloadResolution);
        // a stored token replaces the timestamp placeholder
        String token = (String) SpUtil.get(App.getInstance(),"token","");
        // isEmpty is true for null as well as a zero-length value, so a missing token falls back
        // to a new millisecond timestamp.
        if (!TextUtils.isEmpty(token)){
            deviceParams.put("token", token);
        }else {
            deviceParams.put("token", System.currentTimeMillis() + "");
        }
        deviceParams.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        deviceParams.put("brand", ScreenUtil.getBrand());
        deviceParams.put("model", ScreenUtil.getModel());

        return deviceParams;

    }

    /**
     * country and prefer are sent as named fields, then every deviceParams entry. The map's own
     * country entry, taken from ScreenUtil.getCountry, therefore goes out as a second country
     * field.
     */
    public static Flowable<BaseResponse<wwbtech_GenresBean>> getGenres(int page, int page_size) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService
                .getGenresDatas(ScreenUtil.getCountryCode(),
                        ScreenUtil.getPrefer(),
                        page,
                        page_size,
                        deviceParams);
    }

    /**
     * The only call here without device fields; the endpoint is a full URL, so it does not use
     * SERVER_URL.
     */
    public static Flowable<wwbtech_GeniusBean> getGenius(String q) {
        return apiService.getGeniusBean(q);
    }


    public static Flowable<BaseResponse<wwbtech_MoodsBean>> getMoods(int page, int page_size) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService
                .getMoodsDatas(ScreenUtil.getCountryCode(),
                        ScreenUtil.getPrefer(),
                        page,
                        page_size,
                        deviceParams);
    }


    /**
     * The examine argument is posted as ApiService's category field. Both maps are sent, so keys
     * they share, such as country, brand, model, simcard and app_id, go out twice. installTime
     * also appears both as a named field and as a map entry.
     */
    public static Flowable<wwbtech_TabVideoBean2> getMoreVideos(int page, int examine) {
        Map<String, Object> deviceParams = getDeviceParams();
        Map<String, Object> extParams = getBaseParams();
        return apiService.getMorePassionVideos(
                page,
                ScreenUtil.getInstallTime(),
                examine,
                ScreenUtil.getServerInstallTime(),
                deviceParams,
                extParams);
    }

    /**
     * Same fields as getMoreVideos, sent to passion_video_list, with the examine field fixed at 0.
     */
    public static Flowable<wwbtech_TabVideoBean2> getNetVideos(int page) {
        Map<String, Object> deviceParams = getDeviceParams();
        Map<String, Object> extParams = getBaseParams();
        return apiService.getNetVideos(
                page,
                ScreenUtil.getInstallTime(),
                0,
                ScreenUtil.getServerInstallTime(),
                deviceParams,
                extParams
        );
    }

    /**
     * Sends the install time as a string, an empty sel_country, type fixed at 4 and the app id.
     */
    public static Flowable<PodcastCategoryBean> getPodcastCategories() {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.getPodcastCategoryDatas(ScreenUtil.getCountryCode(),
                ScreenUtil.getInstallTime() + "",
                "",
                4,
                StorageUtils.appId,
                deviceParams);
    }

    public static Flowable<PodcastListBean> getPodcastList(String podcastGid) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.getPodcastListDatas(ScreenUtil.getCountryCode(),
                podcastGid,
                StorageUtils.appId,
                deviceParams);
    }


    /**
     * Sends both the local install time and the server install time from ScreenUtil, together with
     * the paging values.
     */
    public static Flowable<BaseResponse<wwbtech_RecomdBean>> getRecommend(int page, int page_size) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.getRecomdDatas(
                ScreenUtil.getInstallTime(),
                ScreenUtil.getCountryCode(),
                ScreenUtil.getPrefer(),
                page,
                page_size,
                ScreenUtil.getServerInstallTime(),
                deviceParams);
    }

    /**
     * Posts only app_id plus the device map to dealt_server_installtime.
     */
    public static Flowable<wwbtech_InstallTimeBean> getServerInstallTime() {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.getServerInstallTime(appId, deviceParams);
    }

    /**
     * resolution_e from the caller is sent as a named field and again from the device map, which
     * holds the stored DOWNLOAD_Resolution value.
     */
    public static Flowable<wwbtech_ShareDescBean> getShareDesc(String share_desc, String resolution_e) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.getShareInterface(
                share_desc,
                resolution_e,
                deviceParams
        );
    }

    public static Flowable<wwbtech_TabGenresBean> getTabGenres() {
        Map<String, Object> deviceParams = getDeviceParams();
        // Unlike getGenres, prefer comes from the INTEREST_CHOOSE preference, with an empty string
        // as default. The cast assumes SpUtil stored a String under that key.
        String prefer = (String) SpUtil.get(App.getInstance().getApplicationContext(), "INTEREST_CHOOSE", "");

        return apiService.getTabGenresBeans(ScreenUtil.getCountryCode() + "",
                prefer,
                appId,
                deviceParams
        );
    }

    /**
     * Paged main-page videos; only page and appId are sent besides the device map.
     */
    public static Flowable<wwbtech_TabVideoBean> getTabVideos(int page) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.getTabVideoBeans(page, appId, deviceParams);
    }

    public static Flowable<wwbtech_TabVideoBean2> getVideoRecommend(String youtubeId, int categoryId) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.getVideoRecommend(
                youtubeId,
                categoryId,
                deviceParams
        );
    }

    /**
     * Forwards the three ints unchanged as video_id, fdbk_type and report_type.
     */
    public static Flowable<wwbtech_CommonBeans> postFeedBack(int videoId, int fdbkType, int reportType) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.postFeedBack(
                videoId,
                fdbkType,
                reportType,
                deviceParams
        );
    }

    /**
     * Posts a single playlist or song change with an empty JSON object as sync_content. appId is
     * sent as a string because the endpoint's app_id field is a String.
     */
    public static Flowable<wwbtech_CommonBeans> saveRegIdAndPlaylist(int sync_flag, String reg_id, String pl_name,
                                                              String pl_id, String song_id, String ytb_id) {
        String sync_content = "{}";

        return postSaveRegIdAndPlaylist(
                sync_flag,
                sync_content,
                reg_id,
                pl_name,
                pl_id,
                song_id,
                appId + "",
                ytb_id);
    }

    /**
     * Shared by saveRegIdAndPlaylist and syncPlaylist; fetches the device map at the moment the
     * request is built.
     */
    private static Flowable<wwbtech_CommonBeans> postSaveRegIdAndPlaylist(int sync_flag, String sync_content, String reg_id, String pl_name,
                                                                   String pl_id, String song_id, String app_id, String ytb_id) {
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.saveRagidAndPlaylist(
                sync_flag,
                sync_content,
                reg_id,
                pl_name,
                pl_id,
                song_id,
                app_id,
                ytb_id,
                deviceParams
        );
    }

    /**
     * Full-playlist sync: sync_flag is fixed at 5 and the playlist, song and video ids are all
     * "0", so only sync_content and reg_id vary between calls.
     */
    public static Flowable<wwbtech_CommonBeans> syncPlaylist(String sync_content, String reg_id) {
        int sync_flag = 5;
        String pl_name = "0";
        String song_id = "0";
        String pl_id = "0";
        String ydb_id = "0";


        return postSaveRegIdAndPlaylist(
                sync_flag,
                sync_content,
                reg_id,
                pl_name,
                pl_id,
                song_id,
                appId + "",
                ydb_id
        );
    }


    /**
     * songId goes out as yid and q as song_name.
     */
    public static Flowable<BaseResponse<wwbtech_LrcBean>> searchLrc(String songId, String q) {
        Map<String, Object> deviceParams = getDeviceParams();

        return apiService.searchLrcBean(songId,q,deviceParams);
    }


    /**
     * The user id is read from ScreenUtil when this is called, so the list is for whichever user
     * is current then.
     */
    public static Flowable<wwbtech_VideoFavListBean> getVideoFavList(){
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.videoFavList(ScreenUtil.getUserId(),deviceParams);
    }


    /**
     * vid is sent as its decimal string; flag is forwarded unchanged.
     */
    public static Flowable<wwbtech_CommonBeans> operateVideoFav(int vid, int flag){
        Map<String, Object> deviceParams = getDeviceParams();
        return apiService.videoFavOperation(ScreenUtil.getUserId(),vid+"",flag,deviceParams);
    }

    /**
     * fav_video_info is posted exactly as given, together with the current user id.
     */
    public static Flowable<wwbtech_CommonBeans> syncVideoLogin(String fav_video_info) {

        Map<String, Object> deviceParams = getDeviceParams();

        return apiService.videoLoginSync(fav_video_info,ScreenUtil.getUserId(),deviceParams);
    }


}
