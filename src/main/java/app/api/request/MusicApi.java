/*
 * Static request builders for the app's backend, one per server endpoint. Most methods append an
 * endpoint path to HttpHelper.getBaseUrl(), fill an xUtils RequestParams with form fields, and
 * pass the params, the caller's ResultCallback and a label string to HttpHelper.post. A few take a
 * complete URL instead: one uses HttpHelper.get2, one downloads a file through a FileCallback, and
 * two run HttpHelper.testNetConnect on a ThreadUtil background thread. Nothing is stored between
 * calls, and every method returns void, so results reach the caller only through the callback. The
 * inputs the methods share are the base URL, stored preferences read through PrefUtil and SpUtil,
 * device facts from ScreenUtil and NetworkUtils, and the APP_ID integer resource.
 */
package app.api.request;

import android.text.TextUtils;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.PrefUtil;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.NetworkUtils;
import com.music.yizuu.util.SpUtil;
import com.jaltelor.jaltelor.R;

import java.util.List;

import org.xutils.http.RequestParams;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;

/**
 * Has no fields and no constructor logic, so no method depends on another having run first. Each
 * call builds a fresh RequestParams and hands it off immediately.
 */
public class MusicApi {

    /**
     * Sends the id and type exactly as the caller gives them, under the keys v_id and v_type.
     * Nothing here checks for null or empty input, so validation, if any, happens before the call
     * or on the server.
     */
    public static void getVideoSubtitle(String vId, String vType, ResultCallback callback) {
        // The path is appended to the base URL with no separator added, so it carries its own
        // leading and trailing slashes; the same pattern repeats in almost every method below.
        String path = "/video_subtitle/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("v_id", vId);
        params.addParameter("v_type", vType);
        HttpHelper.post(params, callback, "video_subtitle");
    }

    /**
     * Builds a feedback report where only the type, song id, source number and caption language
     * vary per call. The content text is fixed, so every report sent through this method carries
     * the same wording whatever fbType is.
     */
    public static void commitUserFeedback(int fbType, String yid, int msource, String cclang, ResultCallback callback) {
        String path = "/commit_user_feedback_new/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("fb_type", fbType);
        params.addParameter("yid", yid);
        // Fixed text, not a parameter: callers cannot supply their own message through this
        // method.
        params.addParameter("content", "Report subtitle time error");
        params.addParameter("msource", msource);
        params.addParameter("cclang", cclang);
        // The value is read from the IDFA preference on each call, and the empty default is sent
        // when nothing has been stored.
        params.addParameter("securitypatch", PrefUtil.getString(App.getContext(),"IDFA", ""));
        HttpHelper.post(params, callback, "commit_user_feedback_new");
    }

    /**
     * The caller supplies the path, which becomes both the URL suffix and the label passed to
     * HttpHelper.post. It therefore needs its own slashes, for example "/some_filter/". The fields
     * match filterMtv, so the two differ only in where the request goes.
     */
    public static void getFilteredByPath(String path, String orderby, String type, String genre, String pubdate,
                                         int page, int pageSize, String cntyno, ResultCallback callback) {
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("orderby", orderby);
        params.addParameter("type", type);
        params.addParameter("genre", genre);
        params.addParameter("pubdate", pubdate);
        params.addParameter("page", page);
        params.addParameter("cntyno", cntyno);
        params.addParameter("page_size", pageSize);
        // The same fixed comma-separated list is used by the other filter and search methods. The
        // paged feature methods use a shorter two-entry list.
        params.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        // Always 2 here; none of the methods in this class lets a caller choose stageflag.
        params.addParameter("stageflag", 2);
        HttpHelper.post(params, callback, path);
    }

    /**
     * Signed variant of getMDetail. It always sends api_ver 2, but it adds the unixtime and sig
     * pair only when sig has text. So a call with unixtime "123" and sig "" goes out with m_id,
     * detail_from and api_ver only.
     */
    public static void getMDetailSigned(String mId, String detailFrom, String unixtime,
                                        String sig, ResultCallback callback) {
        String path = "/mdetail/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("m_id", mId);
        params.addParameter("detail_from", detailFrom);
        params.addParameter("api_ver", 2);
        // TextUtils.isEmpty treats null and zero length alike, so both skip the pair. The time
        // stamp is never sent on its own, even when the caller passed one.
        if (!TextUtils.isEmpty(sig)) {//签名加上
            params.addParameter("unixtime", unixtime);
            params.addParameter("sig", sig);
        }
        // This label is reused by many unrelated requests in this class, so it does not identify
        // the endpoint on its own.
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * Same eight inputs and the same fixed sp_src and stageflag as getFilteredByPath, but with a
     * fixed path. The label passed to HttpHelper.post is "mmainpage_filter", the same label
     * filterMainPage uses.
     */
    public static void filterMtv(String orderby, String type, String genre, String pubdate,
                                 int page, int pageSize, String cntyno, ResultCallback callback) {
        String path = "/mtv_filter/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("orderby", orderby);
        params.addParameter("type", type);
        params.addParameter("genre", genre);
        params.addParameter("pubdate", pubdate);
        params.addParameter("page", page);
        params.addParameter("cntyno", cntyno);
        params.addParameter("page_size", pageSize);
        params.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        params.addParameter("stageflag", 2);
        HttpHelper.post(params, callback, "mmainpage_filter");
    }

    /**
     * Like filterMtv, but it sends no cntyno field, so results are not narrowed by country code
     * from this call.
     */
    public static void filterMainPage(String orderby, String type, String genre, String pubdate,
                                      int page, int pageSize, ResultCallback callback) {
        String path = "/mmainpage_filter/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("orderby", orderby);
        params.addParameter("type", type);
        params.addParameter("genre", genre);
        params.addParameter("pubdate", pubdate);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        params.addParameter("stageflag", 2);
        HttpHelper.post(params, callback, "mmainpage_filter");
    }

    /**
     * 主页推荐
     * @param page 当前页
     * @param pageSize 每页大小
     * @param callback 回调
     */
    public static void getMainPageRecommend(int page, int pageSize, ResultCallback callback) {
        // Unlike the filter methods, this one sends the two-entry sp_src list and no stageflag
        // field.
        String path = "/mmainpage_recommend/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("sp_src", "m_123,m_mflx");
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * Sends only the app id. It is read from the R.integer.APP_ID resource through the application
     * context on every call; nothing is cached.
     */
    public static void getAdStrategy(ResultCallback callback) {
        String path = "/ad_strategy/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("app_id", App.getContext().getResources().getInteger(R.integer.APP_ID));
        HttpHelper.post(params, callback, "getAdTimeTimesInfo");
    }

    /**
     * 专辑列表
     * @param mlistId 专辑id
     * @param page 当前页
     * @param pageSize 每页大小
     * @param callback 回调
     */
    public static void getShowMlist(String mlistId, int page, int pageSize, ResultCallback callback) {
        String path = "/show_mlist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("mlist_id", mlistId);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * Paged request with the two-entry sp_src list and stageflag 2. It differs from
     * getFeatureFlexT only in endpoint and label.
     */
    public static void getFeatureFlex180(int page, int pageSize, ResultCallback callback) {
        String path = "/feature_flex_180/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("sp_src", "m_123,m_mflx");
        params.addParameter("page_size", pageSize);
        params.addParameter("stageflag", 2);
        HttpHelper.post(params, callback, "feature_flex_180");
    }

    /**
     * Same field set as getFeatureFlex180; only the path and the label differ.
     */
    public static void getFeatureFlexT(int page, int pageSize, ResultCallback callback) {
        String path = "/feature_flex_t/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("sp_src", "m_123,m_mflx");
        params.addParameter("stageflag", 2);
        HttpHelper.post(params, callback, "feature_flex_t");
    }

    /**
     * 历史游览记录
     * @param uid 用户id
     * @param callback 回调
     */
    public static void getRecentlyPlayed(String uid, ResultCallback callback) {
        // The user id is the only field, so any paging or limits are decided by the server.
        String path = "/pull_recently_played/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        HttpHelper.post(params, callback, "getRecentlyPlayedInfo");
    }

    /**
     * @param uid 用户id
     * @param plName  pl_name
     * @param callback 回调
     */
    public static void createUserPlaylist(String uid, String plName, ResultCallback callback) {
        // Sends the owner uid and the new playlist name. The new playlist's id comes back only
        // through the callback.
        String path = "/user_create_playlist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("pl_name", plName);
        HttpHelper.post(params, callback, "toUserCreatePlaylist");
    }

    /**
     * 删除用户歌单
     * @param uid 用户id
     * @param plId 歌单id
     * @param callback 回调
     */
    public static void deleteUserPlaylist(String uid, String plId, ResultCallback callback) {
        // Posts uid and pl_id to the same endpoint that deleteUserCollections uses; the two
        // methods differ only in the label passed to HttpHelper.post.
        String path = "/user_del_collections/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("pl_id", plId);
        HttpHelper.post(params, callback, "toUserDeletePlaylist");
    }

    /**
     * 更新用户歌单
     * @param uid 用户id
     * @param plId 歌单id
     * @param plName 名称
     * @param callback 回调
     */
    public static void updateUserPlaylist(String uid, String plId, String plName, ResultCallback callback) {
        // Renames an existing playlist: pl_id selects it and pl_name carries the new name.
        String path = "/user_update_playlist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("pl_id", plId);
        params.addParameter("pl_name", plName);
        HttpHelper.post(params, callback, "toUserUpdatePlaylist");
    }

    /**
     * 添加歌曲--->歌单
     * @param uid 用户id
     * @param name 歌名
     * @param yid 歌id
     * @param plId 歌单id
     * @param plName 歌单name
     * @param singName 演唱者
     * @param coverUrl cover
     * @param callback 回调
     */
    public static void addSongToUserCollections(String uid, String name, String yid, String plId, String plName, String singName,
                                                String coverUrl, ResultCallback callback) {
        // The request body carries the user id, the song id and the target playlist id under uid,
        // yid and pl_id.
        String path = "/user_add_song_to_collections/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("yid", yid);
        params.addParameter("pl_id", plId);
        HttpHelper.post(params, callback, "toUserAddSongToCollections");
    }

    /**
     * 从歌单删除歌曲
     * @param uid 用户id
     * @param plId 歌单id
     * @param songId 歌曲id
     * @param callback 回调
     */
    public static void deleteUserPlaylistSong(String uid, String plId, String songId, String token, ResultCallback callback) {
        // The form fields are uid, pl_id and song_id, taken in that order from the first three
        // arguments.
        String path = "/user_del_playlist_song/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("pl_id", plId);
        params.addParameter("song_id", songId);
        HttpHelper.post(params, callback, "toUserDelPlaylistSong");
    }

    /**
     * @param uid 操作用户的id
     * @param favFlag 操作
     * @param dlName 名称
     * @param yid 操作的id
     * @param ctUrl 图片url
     * @param singName 演唱者
     */
    public static void userSongFavOperation(String uid, int favFlag, String dlName, String yid, String ctUrl,
                                            String singName, String token, ResultCallback callback) {
        // The integer favFlag is sent as fav_flag together with the user and song ids. Its meaning
        // is decided by the server, not by this class.
        String path = "/user_song_fav_operation/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("fav_flag", favFlag);
        params.addParameter("yid", yid);
        HttpHelper.post(params, callback, "toUserSongFavOperation");
    }

    /**
     * Pushes nine playlist values in one request. Each list arrives already flattened into a
     * String, since this method performs no encoding, joining or null filtering of its own.
     */
    public static void syncPlaylistDataToCloud(String uid, String favSongPl, String ownCreatePl, String favPlaylist,
                                               String favyplaylist, String favychannel, String favSongPlInfo, String ownCreatePlInfo,
                                               String favPlaylistInfo, ResultCallback callback) {
        String path = "/sync_playlist_data_2_cloud/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("fav_song_pl", favSongPl);
        params.addParameter("own_create_pl", ownCreatePl);
        params.addParameter("fav_playlist", favPlaylist);
        params.addParameter("favyplaylist", favyplaylist);
        params.addParameter("favychannel", favychannel);
        params.addParameter("fav_song_pl_info", favSongPlInfo);
        params.addParameter("own_create_pl_info", ownCreatePlInfo);
        params.addParameter("fav_playlist_info", favPlaylistInfo);
        HttpHelper.post(params, callback, "toSyncPlaylistData");
    }

    /**
     * 收藏的歌单列表
     * @param uid 用户id
     * @param callback 回调
     */
    public static void getUserAccountPlaylist(String uid, ResultCallback callback) {
        // Looks up a user's saved playlists by uid alone.
        String path = "/user_account_playlist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        HttpHelper.post(params, callback, "getUserPlaylistInfo");
    }

    /**
     * 用户信息
     * @param uid 用户id
     * @param callback 回调
     */
    public static void getUserInfo(String uid, ResultCallback callback) {
        // Fetches the profile for the given uid.
        String path = "/pull_user_info/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        HttpHelper.post(params, callback, "getUserInfo");
    }

    /**
     * 收藏
     * @param uid 收藏的用户id
     * @param plId 收藏歌单id
     * @param callback 回调
     */
    public static void addUserCollections(String uid, String plId, ResultCallback callback) {
        // Adds the playlist pl_id to the user's collections. The reverse call is
        // deleteUserCollections, which uses the same two fields.
        String path = "/user_add_collections/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("pl_id", plId);
        HttpHelper.post(params, callback, "toUserAddCollections");
    }

    /**
     * 取消收藏
     * @param uid 用户id
     * @param plId 歌单id
     * @param callback 回调
     */
    public static void deleteUserCollections(String uid, String plId, ResultCallback callback) {
        // Posts uid and pl_id to the same path as deleteUserPlaylist.
        String path = "/user_del_collections/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("pl_id", plId);
        HttpHelper.post(params, callback, "toUserDelCollections");
    }

    /**
     * 电台专栏 tab list
     * @param callback 回调
     */
    public static void getRadioCountry(ResultCallback callback) {
        // Sends no form fields at all; the request is just the endpoint URL.
        String path = "/radio_country/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * 电台流派推荐
     * @param type 类型
     * @param selCountry  选择国家
     * @param callback 回调
     */
    public static void getRadioGenresTopic(int type, String selCountry, ResultCallback callback) {
        // The integer type and the selected country code are the only fields.
        String path = "/radio_genres_topic/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("type", type);
        params.addParameter("sel_country", selCountry);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * 根据国家获取
     * @param selCountry 国家
     * @param callback 回调
     */
    public static void getRadioIconMainPage(String selCountry, ResultCallback callback) {
        // Country code only, under sel_country, the same key the other radio methods use.
        String path = "/radio_icon_mainpage/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("sel_country", selCountry);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * 收藏的电台列表
     * @param uid 用户id
     * @param callback 回调
     */
    public static void getFavRadioList(String uid, ResultCallback callback) {
        // Like the other user lookups, only uid is sent.
        String path = "/show_fav_radio_list/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * 获取电台对应的播放列表
     * @param page 当前页
     * @param pageSize 每页条数
     * @param type 类型
     * @param radioId 流派或专题id
     * @param selCountry 区域
     * @param callback 回调
     */
    public static void getRadioPlaylist(int page, int pageSize, String type,
                                        String radioId, String selCountry, ResultCallback callback) {
        // Takes paging first in the argument list but adds the filter fields first. The order in
        // which addParameter is called has no effect on which fields are present.
        String path = "/radio_playlist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("type", type);
        params.addParameter("radio_id", radioId);
        params.addParameter("sel_country", selCountry);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * 同步用户的电台收藏
     * @param uid 用户id
     * @param radioList 用户数据
     * @param callback 回调
     */
    public static void syncFavRadio(String uid, String radioList, ResultCallback callback) {
        // The radio list comes in as one String, already serialised by the caller, and is sent
        // unchanged under radio_list.
        String path = "/sync_fav_radio/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("radio_list", radioList);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * 电台搜索,是在我们的服务器搜索的
     * @param keyword 关键字
     * @param page 当前页
     * @param pageSize 每页条数
     * @param selCountry 区域
     * @param callback 回调
     */
    public static void searchRadio(String keyword, int page, int pageSize,
                                   String selCountry, ResultCallback callback) {
        // Keyword search with caller-chosen paging and a country filter.
        String path = "/search_radio/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("keyword", keyword);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("sel_country", selCountry);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * Sends the video id, track and video type under vid, track and vtype.
     */
    public static void shareTrack(String vid, String track, String vtype, ResultCallback callback) {
        String path = "/track_share/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("vid", vid);
        params.addParameter("track", track);
        params.addParameter("vtype", vtype);
        HttpHelper.post(params, callback, "track_share");
    }

    /**
     * The mId argument goes out as "mid", without the underscore that getMDetail's m_id field
     * uses. detail_from is fixed to "release5" rather than taken from the caller.
     */
    public static void shareMLink(String mlink, String mId, String mQuality, ResultCallback callback) {
        String path = "/mlink_share/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("mlink", mlink);
        params.addParameter("mid", mId);
        params.addParameter("m_quality", mQuality);
        params.addParameter("detail_from", "release5");
        HttpHelper.post(params, callback, "mlink_share");
    }

    /**
     * @param callback 回调
     */
    public static void getContentStrategy(ResultCallback callback) {
        // Bodiless request: the URL is the only input.
        String path = "/content_strategy/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "content_strategy");
    }

    /**
     * 多语言文本内容
     * @param callback 回调
     */
    public static void getMultiLangText(ResultCallback callback) {
        // Also sends no fields. It reuses the "content_strategy" label that getContentStrategy
        // passes to HttpHelper.post, though the path differs.
        String path = "/multi_lang_text/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "content_strategy");
    }

    /**
     * 校验分享链接
     * @param callback 回调
     */
    public static void verifyShareLink(ResultCallback callback) {
        // No fields; the URL alone selects the endpoint.
        String path = "/verify_sharelink/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "verify_sharelink");
    }

    /**
     * 获取发现页
     * @param callback 回调
     */
    public static void getDiscoveryPage(ResultCallback callback) {
        // No fields are sent.
        String path = "/discovery_page/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "discovery_page");
    }

    /**
     * No fields are sent. Only the path and label separate it from getDiscoveryPage.
     */
    public static void getDiscoveryPage2(ResultCallback callback) {
        String path = "/discovery_page_2/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "discovery_page_2");
    }

    /**
     * m tab flex 180
     * @param callback 回调
     */
    public static void getMTabFlex180(ResultCallback callback) {
        // No fields are sent.
        String path = "/m_tab_flex_180/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "m_tab_flex_180");
    }

    /**
     * @param yid 歌id
     * @param detailFrom 详情入口
     * @param callback 回调
     */
    public static void getMDetail(String yid, String detailFrom, ResultCallback callback) {
        // Unsigned form of getMDetailSigned. The song id goes into m_id and no api_ver is sent,
        // whereas the signed form always sends api_ver 2.
        String path = "/mdetail/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("m_id", yid);
        params.addParameter("detail_from", detailFrom);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * TV专栏 tab list
     * @param callback 回调
     */
    public static void getTTabFlex(ResultCallback callback) {
        // No fields are sent.
        String path = "/t_tab_flex/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "t_tab_flex");
    }

    /**
     * @param page 当前页
     * @param pageSize 每页条数
     * @param callback 回调
     */
    public static void getTtMainPageRecommend(int page, int pageSize, ResultCallback callback) {
        // Uses its own two-entry sp_src list and sends no stageflag field.
        String path = "/ttmainpage_recommend/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("sp_src", "tv_123,tv_mflx");
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "ttmainpage_recommend");
    }

    /**
     * @param mlistId 专辑id
     * @param page 当前页
     * @param pageSize 每页大小
     * @param callback 回调
     */
    public static void getShowMlistSp(String mlistId, int page, int pageSize, ResultCallback callback) {
        // Paged album listing keyed by mlist_id.
        String path = "/show_mlist_sp/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("mlist_id", mlistId);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "show_mlist_sp");
    }

    /**
     * @param mlistId 专辑id
     * @param orderby 排序
     * @param type 类型
     * @param genre 流派id
     * @param pubdate 发行时间
     * @param cntyno 国家码
     * @param page 当前页
     * @param pageSize 每页大小
     * @param callback 回调
     */
    public static void getShowMlistSp3(String mlistId, String orderby, String type, String genre, String pubdate,
                                       String cntyno, int page, int pageSize, ResultCallback callback) {
        // Adds filter fields to the paged mlist request. It reuses the "show_mlist_sp" label of
        // getShowMlistSp while posting to a different path.
        String path = "/show_mlist_sp_3/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("mlist_id", mlistId);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("orderby", orderby);
        params.addParameter("type", type);
        params.addParameter("genre", genre);
        params.addParameter("pubdate", pubdate);
        params.addParameter("cntyno", cntyno);
        HttpHelper.post(params, callback, "show_mlist_sp");
    }

    /**
     * @param ttlistId 列表id
     * @param page 当前页
     * @param pageSize 每页大小
     * @param callback 回调
     */
    public static void getShowTtlist(String ttlistId, int page, int pageSize, ResultCallback callback) {
        // Paged list keyed by ttlist_id.
        String path = "/show_ttlist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("ttlist_id", ttlistId);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }
    /**
     * @param tlistId 专辑id
     * @param orderby 排序
     * @param type 类型
     * @param genre 流派id
     * @param pubdate 发行时间
     * @param cntyno 国家码
     * @param page 当前页
     * @param pageSize 每页大小
     * @param callback 回调
     */
    public static void getShowTlistSp3(String tlistId, String orderby, String type, String genre, String pubdate,
                                       String cntyno, int page, int pageSize, ResultCallback callback) {
        // Mirrors getShowMlistSp3 but keys the list by tlist_id and posts to its own path and
        // label.
        String path = "/show_tlist_sp_3/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("tlist_id", tlistId);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("orderby", orderby);
        params.addParameter("type", type);
        params.addParameter("genre", genre);
        params.addParameter("pubdate", pubdate);
        params.addParameter("cntyno", cntyno);
        HttpHelper.post(params, callback, "show_tlist_sp_3");
    }

    /**
     * 我们的搜索
     * @param keyword 关键字
     * @param page 当前页
     * @param vType 类型
     * @param callback 回调
     */
    public static void searchMtt(String keyword, int page, int vType, ResultCallback callback) {
        // Search with the long sp_src list and stageflag 2. It sends no page_size, so page length
        // is left to the server.
        String path = "/search_mtt_123/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("keyword", keyword);
        params.addParameter("page", page);
        params.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        params.addParameter("stageflag", 2);
        params.addParameter("v_type", vType);
        HttpHelper.post(params, callback, "search_mtt");
    }

    /**
     * Same endpoint, fields and label as searchMtt, minus the v_type field.
     */
    public static void searchMttSimple(String keyword, int page, ResultCallback callback) {
        String path = "/search_mtt_123/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("keyword", keyword);
        params.addParameter("page", page);
        params.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        params.addParameter("stageflag", 2);
        HttpHelper.post(params, callback, "search_mtt");
    }

    /**
     * ytb歌单接口
     * @param plContent 歌单内容
     * @param plUrl 歌单url
     * @param callback 回调
     */
    public static void getYtPlaylist(String plContent, String plUrl, ResultCallback callback) {
        // Sends the playlist content and the playlist URL. It shares the "search_song_best" label
        // with searchSongBest.
        String path = "/yt_playlist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("pl_content", plContent);
        params.addParameter("pl_url", plUrl);
        HttpHelper.post(params, callback, "search_song_best");
    }

    /**
     * 我们的搜索
     * @param page 当前页
     * @param keyword 关键字
     * @param callback 回调
     */
    public static void searchSongBest(int page, String keyword, ResultCallback callback) {
        // Page number and keyword only; no page size is sent.
        String path = "/search_song_best/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("keyword", keyword);
        HttpHelper.post(params, callback, "search_song_best");
    }

    /**
     * @param pid 电影排行榜id
     * @param iid 地区id
     * @param callback 回调
     */
    public static void getMtCharts(String pid, String iid, ResultCallback callback) {
        // The first page only, fixed at 30 items, with pid sent as g1 and iid as g2. Use
        // getMtChartsPaging to request later pages or another size.
        String path = "/mt_charts/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("g1", pid);
        params.addParameter("g2", iid);
        params.addParameter("page", 1);
        params.addParameter("page_size", 30);
        HttpHelper.post(params, callback, "mt_charts");
    }

    /**
     * @param pid 电影排行榜id
     * @param iid 地区id
     * @param page 当前页
     * @param pageSize 每页大小
     * @param callback 回调
     */
    public static void getMtChartsPaging(String pid, String iid, int page, int pageSize, ResultCallback callback) {
        // Same g1 and g2 mapping as getMtCharts, but the caller chooses page and page_size.
        String path = "/mt_charts_paging/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("g1", pid);
        params.addParameter("g2", iid);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "mt_charts_paging");
    }

    /**
     * 添加电台专栏
     * @param uid 用户id
     * @param radioId 专栏id
     * @param callback 回调
     */
    public static void favRadioOper(String uid, String radioId, ResultCallback callback) {
        // The radio id goes out as "radioid", with no underscore, unlike radio_id in
        // getRadioPlaylist. The same key is used by the unfavourite and check calls below.
        String path = "/user_fav_radio_oper/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("radioid", radioId);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * 取消收藏
     * @param uid 用户id
     * @param radioId 专栏id
     * @param callback 回调
     */
    public static void unfavRadioOper(String uid, String radioId, ResultCallback callback) {
        // Reverse of favRadioOper, using the same uid and radioid fields.
        String path = "/user_unfav_radio_oper/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("radioid", radioId);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * 电台是否已收藏
     * @param uid 用户id
     * @param radioId 专栏id
     * @param callback 回调
     */
    public static void isFavRadio(String uid, String radioId, ResultCallback callback) {
        // Same two fields as favRadioOper. The yes or no answer arrives only through the callback.
        String path = "/is_fav_radio/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        params.addParameter("radioid", radioId);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * @param type 登录类型
     * @param email 邮箱
     * @param passwd 密码
     * @param thirdParty 第三方登录标记
     * @param callback 回调
     */
    public static void loginSignUp(int type, String email, String passwd, int thirdParty,
                                   String tpTpid, String tpFace, String tpName, ResultCallback callback) {
        // Sends the credentials together with a device profile gathered at call time: app id,
        // stored push and IDFA ids, phone model and brand. The third-party id, avatar and display
        // name follow. ispub is always 1, and the type and thirdParty integers pass through
        // unchanged.
        String path = "/login_signup/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("type", type);
        params.addParameter("email", email);
        params.addParameter("passwd", passwd);
        params.addParameter("appid", App.getContext().getResources().getInteger(R.integer.APP_ID));
        params.addParameter("ispub", 1);
        //极光的regis id
        params.addParameter("reg_id", PrefUtil.getString(ResourceUtil.getContext(),"JPUSH_REGID", ""));
        params.addParameter("idfa", PrefUtil.getString(App.getContext(), "IDFA", ""));
        //型号
        params.addParameter("model", ScreenUtil.getModel());
        //品牌
        params.addParameter("brand", ScreenUtil.getBrand());
        // bsins and dd both read the DOWNLOAD_Resolution preference, so the two fields always
        // carry the same value within one request.
        params.addParameter("bsins", PrefUtil.getString(App.getContext(), "DOWNLOAD_Resolution", ""));
        params.addParameter("dd", PrefUtil.getString(App.getContext(), "DOWNLOAD_Resolution", ""));
        // Field names are sent exactly as written, so changing a key's spelling here changes what
        // the server receives.
        params.addParameter("thridparty_g", thirdParty);
        params.addParameter("tp_tpid", tpTpid); //第三方登陆用户id
        params.addParameter("tp_face", tpFace); //第三方登陆用户头像
        params.addParameter("tp_name", tpName); //第三方登陆用户名称
        HttpHelper.post(params, callback, "toLoginSignUp");
    }

    /**
     * The caller's id list goes out as one string under favttids; no splitting or joining happens
     * here.
     */
    public static void isMyTTUpdate(String favTtIds, ResultCallback callback) {
        String path = "/is_my_tt_update/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("favttids", favTtIds);
        HttpHelper.post(params, callback, "is_my_tt_update");
    }

    /**
     * Sends the stored interest choice, falling back to "en" when unset. It also sends the install
     * time and the app id, and always asks for page 1 with 20 items.
     */
    public static void getNewPageGenres(ResultCallback callback) {
        String path = "/maininfo_newpage_genres/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        // Read through App.getInstance().getApplicationContext() with SpUtil, not through PrefUtil
        // like the IDFA reads.
        params.addParameter("prefer", SpUtil.getString(App.getInstance().getApplicationContext(), "INTEREST_CHOOSE", "en"));
        params.addParameter("installTime_server", ScreenUtil.getInstallTime());
        params.addParameter("appid", App.getContext().getResources().getInteger(R.integer.APP_ID));
        params.addParameter("page", 1);
        params.addParameter("page_size", 20);
        HttpHelper.post(params, callback, "maininfo_newpage_genres");
    }

    /**
     * Same profile fields as getNewPageGenres (prefer, install time, app id), but the caller sets
     * page and page_size, and stageflag 2 is added.
     */
    public static void getRadioPlaylistConfigurable(int page, int pageSize, ResultCallback callback) {
        String path = "/maininfo_newpage_configurable/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("prefer", SpUtil.getString(App.getInstance().getApplicationContext(), "INTEREST_CHOOSE", "en"));
        params.addParameter("installTime_server", ScreenUtil.getInstallTime());
        params.addParameter("appid", App.getContext().getResources().getInteger(R.integer.APP_ID));
        params.addParameter("page", page);
        params.addParameter("stageflag", 2);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    //忘记密码
    public static void resetPassword(String email, ResultCallback callback) {
        // Sends the app id along with the email, so the reset is scoped to this app's id.
        String path = "/forget_passwd/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("app_id", App.getContext().getResources().getInteger(R.integer.APP_ID));
        params.addParameter("email", email);
        HttpHelper.post(params, callback, "resetPassword");
    }

    /**
     * Collects device facts at call time: time zone, channel name, brand, model, device type, SIM
     * presence, network type and package name.
     */
    public static void getMainInfoContent(ResultCallback callback) {
        String path = "/maininfo_content/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        // Concatenating with "" turns the returned value into text. If getTimeZone returns a
        // reference that is null, the field would carry the word null.
        params.addParameter("timezone", ScreenUtil.getTimeZone() + "");
        params.addParameter("channel", ShareUtil.getChannelName());
        params.addParameter("brand", ScreenUtil.getBrand());
        params.addParameter("model", ScreenUtil.getModel());
        params.addParameter("device_type", ScreenUtil.getDeviceType(App.getContext()));
        // The boolean is mapped to the strings "1" and "0" rather than sent as true or false.
        params.addParameter("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        params.addParameter("net", NetworkUtils.getNetworkType(App.getContext()));
        params.addParameter("apk_name", App.getInstance().getPackageName() + "");
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * Page size is fixed at 30 and stageflag at 2; only the keyword and page vary.
     */
    public static void searchUnion(String keyword, int page, ResultCallback callback) {
        String path = "/search_union/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("keyword", keyword);
        params.addParameter("page", page);
        params.addParameter("page_size", 30);
        params.addParameter("stageflag", 2);
        HttpHelper.post(params, callback, "search_union");
    }

    /**
     * Unlike getFilteredByPath and getPagedByPath, this method wraps the bare path in slashes
     * itself. For path "top" the URL suffix is "/top/" and the label is
     * "getModuleLevelDetail--top". Passing "/top/" would therefore produce doubled slashes.
     */
    public static void getModuleLevelDetail(String path, String moduleKey, int page, int pageSize, ResultCallback callback) {
        String url = HttpHelper.getBaseUrl() + "/" + path + "/";
        RequestParams params = new RequestParams(url);
        // modulekey is left out entirely when the key is null or empty, rather than being sent
        // blank.
        if (!TextUtils.isEmpty(moduleKey)) {
            params.addParameter("modulekey", moduleKey);
        }
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "getModuleLevelDetail--" + path);
    }

    // 后台请求 url，结果回到主线程交给回调
    public static void fetchStringAsync(final String url, final ResultCallback callback) {
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                // The call sits inside the background runnable, so it never runs on the thread
                // that called fetchStringAsync.
                final String result = HttpHelper.testNetConnect(url);
                // Switching back to the UI thread is what lets callbacks touch views directly.
                // Dropping this hop would make the method behave like fetchStringAsyncDirect.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty counts null and "" alike, so an empty string result is
                        // treated as a connection failure, not as a successful empty reply.
                        if (TextUtils.isEmpty(result)) {
                            callback.onFailure(-1, "connect fail");
                        } else {
                            callback.onSuccess(0, result);
                        }
                    }
                });
            }
        });
    }

    // 后台请求 url，回调直接在后台线程执行
    public static void fetchStringAsyncDirect(final String url, final ResultCallback callback) {
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                final String result = HttpHelper.testNetConnect(url);
                if (TextUtils.isEmpty(result)) {
                    callback.onFailure(-1, "connect fail");
                } else {
                    callback.onSuccess(0, result);
                }
            }
        });
    }

    /**
     * The caller's path is used unchanged, both after the base URL and as the label, with the
     * two-entry sp_src list and stageflag 2.
     */
    public static void getSpPagedByPath(String path, int page, int pageSize, ResultCallback callback) {
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("sp_src", "m_123,m_mflx");
        params.addParameter("page_size", pageSize);
        params.addParameter("stageflag", 2);
        HttpHelper.post(params, callback, path);
    }

    /**
     * Uses HttpHelper.get2 with the caller's full URL and no added fields. It does not go through
     * the base URL.
     */
    public static void getTbSourceRaw(String url, ResultCallback callback) {
        RequestParams params = new RequestParams(url);
        HttpHelper.get2(params, callback, "tbsource");
    }

    /**
     * Posts the source name to the app's own /tbsource/ endpoint. It shares the "tbsource" label
     * with getTbSourceRaw.
     */
    public static void getTbSource(String source, ResultCallback callback) {
        String path = "/tbsource/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("source", source);
        HttpHelper.post(params, callback, "tbsource");
    }

    /**
     * Plainest paged request: only page and page_size, with the caller's path doubling as the
     * label.
     */
    public static void getPagedByPath(String path, int page, int pageSize, ResultCallback callback) {
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, path);
    }

    /**
     * 直接获取url的播放链接，单个
     * @param vId 歌曲id
     * @param vLink url
     * @param vType 类型
     */
    public static void getMflxRsrcLink(String vId, String vLink, int vType, ResultCallback callback) {
        // Asks for a play link for one item, sending its id, its link and the integer type.
        String path = "/mflx_rsrc_link/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("v_id", vId);
        params.addParameter("v_link", vLink);
        params.addParameter("v_type", vType);
        HttpHelper.post(params, callback, "mflx_rsrc_link");
    }

    /**
     * 直接获取url的播放链接，列表
     * @param content 歌曲id list
     * @param type 类型
     * @param source 来源
     */
    public static void getMflxSs3(String content, int type, String source, ResultCallback callback) {
        // Batch form of getMflxRsrcLink. The caller passes the id list already joined into one
        // content string.
        String path = "/mflx_ss3/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("content", content);
        params.addParameter("type", type);
        params.addParameter("source", source);
        HttpHelper.post(params, callback, "mflx_ss3");
    }

    /**
     * @param info 请求信息
     * @param callback 回调
     */
    public static void getMsrcLink(String info, ResultCallback callback) {
        // The whole request description travels as one opaque info string.
        String path = "/msrc_link/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("info", info);
        HttpHelper.post(params, callback, "getNewPageMainInfo");
    }

    /**
     * @param slistId 列表id
     * @param callback 回调
     */
    public static void getShowStarList(String slistId, int page, int pageSize, ResultCallback callback) {
        // Paged listing keyed by slist_id.
        String path = "/show_star_list/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("slist_id", slistId);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "show_star_list");
    }

    /**
     * 专辑list 分页内容
     * @param slistId 列表id
     * @param callback 回调
     */
    public static void getShowStarListMore(int page, int pageSize, String slistId, int type, ResultCallback callback) {
        // The argument named type is sent as filter_no. Paging comes first in this method's
        // argument order.
        String path = "/show_star_list_more/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("slist_id", slistId);
        params.addParameter("filter_no", type);
        HttpHelper.post(params, callback, "show_star_list_more");
    }

        /**
         * 演唱者信息
         * @param id 演唱者id
         * @param callback 回调
         */
    public static void getActorMtvInfo(String id, ResultCallback callback) {
        // The id is sent as castid. The label "show_cast_mlist" is the same one getShowCastMlist
        // uses.
        String path = "/show_actor_mtvinfo/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("castid", id);
        HttpHelper.post(params, callback, "show_cast_mlist");
    }

    /**
     * 演唱者list 分页内容
     * @param castId 演唱者id
     * @param callback 回调
     */
    public static void getActorMtvInfoFilter(int page, int pageSize, String castId, String type,
                                             String orderby, String genre, String pubdate, String cntyno,
                                             ResultCallback callback) {
        // Every filter value is passed through as a String, including type, which other methods
        // take as an int. Nothing is omitted when a value is empty.
        String path = "/show_actor_mtvinfo_filter/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("castid", castId);
        params.addParameter("type", type);
        params.addParameter("orderby", orderby);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("genre", genre);
        params.addParameter("pubdate", pubdate);
        params.addParameter("cntyno", cntyno);
        HttpHelper.post(params, callback, "show_actor_mtvinfo_filter");
    }

    /**
     * 歌手list
     * @param mId 歌手id
     * @param callback 回调
     */
    public static void getShowCastMlist(String mId, ResultCallback callback) {
        // The mId argument is sent as castid, matching getActorMtvInfo's field name.
        String path = "/show_cast_mlist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("castid", mId);
        HttpHelper.post(params, callback, "show_cast_mlist");
    }

    /**
     * 专辑list
     * @param mlistId 专辑id
     * @param callback 回调
     */
    public static void getShowMlistMore(int page, int pageSize, String mlistId, int filterNo, ResultCallback callback) {
        // Same field layout as getShowStarListMore and getShowTrendingMore, but keyed by mlist_id.
        String path = "/show_mlist_more/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("mlist_id", mlistId);
        params.addParameter("filter_no", filterNo);
        HttpHelper.post(params, callback, "show_mlist_more");
    }

    /**
     * @param id 列表id
     * @param callback 回调
     */
    public static void getShowYtlistSeeAll(String id, int page, int pageSize, ResultCallback callback) {
        // Paged listing keyed by the generic id field.
        String path = "/show_ytlist_seeall/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("id", id);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "show_ytlist_seeall");
    }

    /**
     * @param id 列表id
     * @param callback 回调
     */
    public static void getShowYtlistMore(int page, int pageSize, String id, int filterNo, ResultCallback callback) {
        // Posts to its own path but uses the "show_mlist_more" label shared with getShowMlistMore.
        String path = "/show_ytlist_more/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("id", id);
        params.addParameter("filter_no", filterNo);
        HttpHelper.post(params, callback, "show_mlist_more");
    }

    /**
     * randomradio数据请求
     * @param page
     * @param pageSize
     * @param callback 回调
     */
    public static void getRecommandShowDetail(int page, int pageSize, ResultCallback callback) {
        // Sends the same preference, install-time and app-id profile as getNewPageGenres, plus
        // caller paging, under its own label.
        String path = "/recommand_show_detail/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("prefer", SpUtil.getString(App.getInstance().getApplicationContext(), "INTEREST_CHOOSE", "en"));
        params.addParameter("installTime_server", ScreenUtil.getInstallTime());
        params.addParameter("appid", App.getContext().getResources().getInteger(R.integer.APP_ID));
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "getRecommandInfo");
    }

    /**
     * 每个 yids 元素以 data_序号 提交
     * @param mlistId id
     */
    public static void postYdSubstitution(String mlistId, List<String> yids, int type, ResultCallback callback) {
        // The list becomes numbered fields starting at zero: ["a","b"] yields data_0=a and
        // data_1=b, followed by yid set to mlistId and f_type. An empty list adds no data_ fields,
        // and a null list throws when size() is called.
        String path = "/yd_substitution/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        // The index-based loop keeps each field number equal to the element's position in the
        // list.
        for (int i = 0; i < yids.size(); i++) {
            String yid = yids.get(i);
            params.addParameter("data_" + i, yid);
        }
        params.addParameter("yid", mlistId);
        params.addParameter("f_type", type);
        HttpHelper.post(params, callback, "getAdTimeTimesInfo");
    }

    /**
     * 每个 dataids 元素以 data_序号 提交
     * @param yid id
     * @param yname sparams
     */
    public static void postYdContinue(String yid, List<String> dataids, String yname, ResultCallback callback) {
        // Same numbering rule as postYdSubstitution, with entries from data_0 upward. yname is
        // then sent as sparams, and yid goes out under its own name.
        String path = "/yd_continue/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        for (int i = 0; i < dataids.size(); i++) {
            String dataid = dataids.get(i);
            params.addParameter("data_" + i, dataid);
        }
        params.addParameter("sparams", yname);
        params.addParameter("yid", yid);
        HttpHelper.post(params, callback, "getAdTimeTimesInfo");
    }

    /**
     * 专辑list 分页内容
     * @param mlistId 专辑id
     * @param callback 回调
     */
    public static void getShowTrendingMore(int page, int pageSize, String mlistId, int type, ResultCallback callback) {
        // Same layout as getShowStarListMore: type becomes filter_no and the list is keyed by
        // mlist_id.
        String path = "/show_trending_more/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("mlist_id", mlistId);
        params.addParameter("filter_no", type);
        HttpHelper.post(params, callback, "show_trending_more");
    }

    /**
     * 专辑list
     * @param tvlistId 专辑id
     * @param callback 回调
     */
    public static void getShowTtlistMore(int page, int pageSize, String tvlistId, int filterNo, ResultCallback callback) {
        // Keyed by tvlist_id, a different field from the ttlist_id used by getShowTtlist.
        String path = "/show_ttlist_more/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("tvlist_id", tvlistId);
        params.addParameter("filter_no", filterNo);
        HttpHelper.post(params, callback, "show_ttlist_more");
    }

    /**
     * Fetches per-user data by uid alone.
     */
    public static void getMydlInfo(String uid, ResultCallback callback) {
        String path = "/pull_mydl_info/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("uid", uid);
        HttpHelper.post(params, callback, "getMydlInfo");
    }

    /**
     * Plain paged request with no sp_src or stageflag fields.
     */
    public static void getMFeatureSp3(int page, int pageSize, ResultCallback callback) {
        String path = "/mfeature_sp_3/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "mfeature_sp_3");
    }

    /**
     * Unlike getPagedByPath, the label here is always "mmainpage_filter", whatever path the caller
     * gives.
     */
    public static void getFilterPagedByPath(String path, int page, int pageSize, ResultCallback callback) {
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "mmainpage_filter");
    }

    /**
     * Plain paged request to a fixed path.
     */
    public static void getMyfTtMainPage(int page, int pageSize, ResultCallback callback) {
        String path = "/myf_ttmainpage/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "myf_ttmainpage");
    }

    /**
     * Unsigned detail lookup keyed by tvid.
     */
    public static void getMyfTtDetail(String tvId, ResultCallback callback) {
        String path = "/myf_ttdetail/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("tvid", tvId);
        HttpHelper.post(params, callback, "myf_ttdetail");
    }

    /**
     * Follows the same rule as getMDetailSigned: unixtime and sig are added only when sig has
     * text. It sends no api_ver field.
     */
    public static void getMyfTtDetailSigned(String tvId, String unixTime, String sig, ResultCallback callback) {
        String path = "/myf_ttdetail/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("tvid", tvId);
        if (!TextUtils.isEmpty(sig)) {
            params.addParameter("unixtime", unixTime);
            params.addParameter("sig", sig);
        }
        HttpHelper.post(params, callback, "myf_ttdetail");
    }

    /**
     * @param mId
     * @param callback 回调
     */
    public static void getTtDetail(String mId, ResultCallback callback) {
        // The mId argument is sent as season_id.
        String path = "/tt_detail/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("season_id", mId);
        HttpHelper.post(params, callback, "tt_detail");
    }

    /**
     * @param mId
     * @param callback 回调
     */
    public static void getTtDetailV1(String mId, ResultCallback callback) {
        // The same kind of id is sent under tt_id, not season_id.
        String path = "/tt_detail_v1/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("tt_id", mId);
        HttpHelper.post(params, callback, "tt_detail_v1");
    }

    /**
     * @param mId
     * @param callback 回调
     */
    public static void getTtOwnLink(String mId, ResultCallback callback) {
        // Unsigned link request with api_ver 2. getTtOwnLinkSigned uses the same path with api_ver
        // 1.
        String path = "/tt_own_link/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("tt_id", mId);
        params.addParameter("api_ver", 2);
        HttpHelper.post(params, callback, "tt_own_link");
    }

    /**
     * @param mId
     * @param unixtime
     * @param sig
     * @param callback 回调
     */
    public static void getTtOwnLinkSigned(String mId, String unixtime, String sig, ResultCallback callback) {
        // Unlike getMDetailSigned and getMyfTtDetailSigned, this adds unixtime and sig
        // unconditionally, so empty values are still sent as fields.
        String path = "/tt_own_link/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("tt_id", mId);
        params.addParameter("api_ver", 1);
        params.addParameter("unixtime", unixtime);
        params.addParameter("sig", sig);
        HttpHelper.post(params, callback, "tt_own_link");
    }

    /**
     * 收藏歌单的详情信息接口，id 为空时不请求
     * @param mlistId 歌单id
     * @param callback 回调
     */
    public static void getShowPlaylist(String mlistId, ResultCallback callback) {
        // The early return also skips the callback, so a caller waiting on it gets no success or
        // failure and must clear any loading state itself.
        if (TextUtils.isEmpty(mlistId)) {
            return;
        }
        String path = "/showplaylist/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("id", mlistId);
        HttpHelper.post(params, callback, "getSongPlayListInfo");
    }

    /**
     * @param mId
     * @param callback 回调
     */
    public static void getSsnDetail(String mId, ResultCallback callback) {
        // ssn_id carries the id, and the label "mflx_eps" is the same one getMflxEps2 uses.
        String path = "/ssn_detail/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("ssn_id", mId);
        HttpHelper.post(params, callback, "mflx_eps");
    }

    /**
     * @param mId
     * @param pId
     * @param callback 回调
     */
    public static void getMflxEps2(String mId, String pId, ResultCallback callback) {
        // Both ids go into season fields, with pId sent as season_eps.
        String path = "/mflx_eps2/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("season_id", mId);
        params.addParameter("season_eps", pId);
        HttpHelper.post(params, callback, "mflx_eps");
    }

    /**
     * @param callback 回调
     */
    public static void getSearchPage(ResultCallback callback) {
        // No fields are sent.
        String path = "/msearch_page/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "msearch_page");
    }

    /**
     * @param type 类型
     * @param callback 回调
     */
    public static void getSearchPage2(int type, ResultCallback callback) {
        // Adds an integer type but reuses the "msearch_page" label of getSearchPage.
        String path = "/msearch_page_2/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("type", type);
        HttpHelper.post(params, callback, "msearch_page");
    }

    /**
     * @param url
     * @param path
     * @param callback 回调
     */
    public static void downloadFile(String url, String path, FileCallback callback) {
        // Uses the caller's full URL rather than the base URL and saves to the given path.
        // Progress and outcome go to a FileCallback instead of a ResultCallback.
        RequestParams params = new RequestParams(url);
        HttpHelper.downloadFile(params, path, callback);
    }

    /**
     * @param callback 回调
     */
    public static void getTrailer(ResultCallback callback) {
        // No fields are sent.
        String path = "/trailer/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        HttpHelper.post(params, callback, "trailer");
    }

    /**
     * @param page 当前页
     * @param pageSize 每页条数
     * @param callback 回调
     */
    public static void getTrailerTrending(int page, int pageSize, ResultCallback callback) {
        // Paged request whose label is "mfeature_sp", not one derived from its own path.
        String path = "/trailer_trending/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        HttpHelper.post(params, callback, "mfeature_sp");
    }

    /**
     * @param ttLink 链接
     * @param ttId id
     * @param ttQuality 清晰度
     * @param callback 回调
     */
    public static void shareTtLink(String ttLink, String ttId, String ttQuality, ResultCallback callback) {
        // Like shareMLink, but it adds api_ver 1, and detail_from is again fixed to "release5".
        String path = "/tt_link_share/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("tt_link", ttLink);
        params.addParameter("tt_id", ttId);
        params.addParameter("api_ver", 1);
        params.addParameter("tt_quality", ttQuality);
        params.addParameter("detail_from", "release5");
        HttpHelper.post(params, callback, "tt_link_share");
    }

    /**
     * share_desc is always sent as an empty string; the caller has no way to set it.
     */
    public static void getTakePartInfo(ResultCallback callback) {
        String path = "/take_part_info/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("share_desc", "");
        HttpHelper.post(params, callback, "take_part_info");
    }

    /**
     * 分享外链
     * @param yid 歌曲id
     * @param link 分享的链接
     * @param type 类型
     * @param callback 回调
     */
    public static void linkShare(String yid, String link, int type, ResultCallback callback) {
        // Sends the id, the shared link and the integer type unchanged.
        String path = "/link_share/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("yid", yid);
        params.addParameter("link", link);
        params.addParameter("type", type);
        HttpHelper.post(params, callback, "link_share");
    }

    /**
     * The id is sent as m_id. The label "track_share" is the same one shareTrack uses.
     */
    public static void getMcastRecommend(String mId, ResultCallback callback) {
        String path = "/mcast_recommend/";
        String url = HttpHelper.getBaseUrl() + path;
        RequestParams params = new RequestParams(url);
        params.addParameter("m_id", mId);
        HttpHelper.post(params, callback, "track_share");
    }
}
