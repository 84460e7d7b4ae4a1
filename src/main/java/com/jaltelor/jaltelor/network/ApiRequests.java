/*
 * Builds the app's server calls. Most methods join ApiClient.getBaseUrl() with a fixed path, or
 * with a path or type from the caller, fill an xUtils RequestParams with query values, and pass it
 * to ApiClient.request with the caller's ResponseCallback and a label string. The class keeps no
 * state between calls, and results reach the caller only through the callback. Two helpers read a
 * raw URL with ApiClient.fetchString on a worker thread; they differ only in which thread runs the
 * callback. Many calls read device data, stored preferences or the APP_ID resource at the moment
 * they are called, so each request reflects the settings in force at that time.
 */
package com.jaltelor.jaltelor.network;

import android.text.TextUtils;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.ShareHelper;
import com.music.yizuu.util.NetworkUtils;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Has no fields. Every method builds its own RequestParams, so no call can see parameters that
 * another call added.
 */
public class ApiRequests {

    // Fetches the url on a background thread and reports the result on that same thread.
    public static void fetchInBackground(final String url, final ResponseCallback callback) {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // fetchString runs on the worker thread, so a slow or stalled network does not
                // block the caller's thread.
                String result = ApiClient.fetchString(url);
                // TextUtils.isEmpty is true for both null and "". A missing body and an empty body
                // both become onFailure(-1, "connect fail"). Any non-empty text counts as success
                // with code 0, whatever its content.
                if(TextUtils.isEmpty(result)) {
                    callback.onFailure(-1, "connect fail");
                } else {
                    // The callback runs on the worker thread. A caller that updates views from it
                    // must post to the main thread itself, or use fetchOnMainThread instead.
                    callback.onSuccess(0, result);
                }
            }
        });
    }

    // Fetches the url on a background thread and reports the result on the main thread.
    public static void fetchOnMainThread(final String url, final ResponseCallback callback) {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // result is final so that the nested Runnable can capture it after this worker's
                // run method returns.
                final String result = ApiClient.fetchString(url);

                // Only the delivery of the result moves to the main thread. The network read has
                // already finished on the worker, so the main thread never waits on I/O here.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same empty rule as fetchInBackground: a null or "" body becomes
                        // onFailure(-1, "connect fail").
                        if(TextUtils.isEmpty(result)) {
                            callback.onFailure(-1, "connect fail");
                        } else {
                            callback.onSuccess(0, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds no query parameters, so the url is requested exactly as given. target and the
     * DownloadCallback go straight to ApiClient.download, which decides how progress and
     * completion are reported.
     */
    public static void requestWithCallback(String url, String target, DownloadCallback callback) {
        RequestParams p = new RequestParams(url);
        ApiClient.download(p, target, callback);
    }
    
    /**
     * Sends a device profile along with the main-info request. Every value is read at call time,
     * so a changed SIM or network state shows up on the next call.
     */
    public static void getMainInfoContent(ResponseCallback callback) {
        String url = ApiClient.getBaseUrl() + "/maininfo_content/";
        RequestParams params = new RequestParams(url);
        // Appending "" turns the timezone value returned by getTimezone into a String parameter.
        params.addParameter("timezone", ScreenUtil.getTimezone() + "");
        params.addParameter("channel", ShareHelper.getChannel());
        params.addParameter("brand", ScreenUtil.getBrand());
        params.addParameter("model", ScreenUtil.getModel());
        params.addParameter("device_type", ScreenUtil.getDeviceType(App.getContext()));
        // hasSimCard() is sent as the text "1" or "0", not as a boolean.
        params.addParameter("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        params.addParameter("net", NetworkUtils.getNetworkType());
        params.addParameter("apk_name", App.getInstance().getPackageName() + "");
        // Many unrelated endpoints in this class also pass the label "getNewPageMainInfo", so the
        // label does not identify this request on its own.
        ApiClient.request(params, callback, "getNewPageMainInfo");
    }
    
    /**
     * The unsigned form of the detail call. It sends only m_id and detail_from, with no api_ver.
     * getMDetailSigned uses the same /mdetail/ path.
     */
    public static void getMDetail(String mId, String detail_from, ResponseCallback callback) {
        String url = ApiClient.getBaseUrl() + "/mdetail/";
        RequestParams params = new RequestParams(url);
        params.addParameter("m_id", mId);
        params.addParameter("detail_from", detail_from);
        ApiClient.request(params, callback, "getNewPageMainInfo");
    }

    /**
     * api_ver 2 is always sent. unixtime and sig are added only when md5 is non-empty; with md5
     * null or "" the request differs from getMDetail only by api_ver. unixtime itself is not
     * checked, so a non-empty md5 sends unixtime even when it is empty.
     */
    public static void getMDetailSigned(String mId, String detail_from, String unixtime, String md5, ResponseCallback callback) {
        String url = ApiClient.getBaseUrl() + "/mdetail/";
        RequestParams params = new RequestParams(url);
        params.addParameter("m_id", mId);
        params.addParameter("detail_from", detail_from);
        params.addParameter("api_ver", 2);
        if(!TextUtils.isEmpty(md5)) {
            params.addParameter("unixtime", unixtime);
            params.addParameter("sig", md5);
        }
        ApiClient.request(params, callback, "getNewPageMainInfo");
    }

    /**
     * prefer comes from the stored INTEREST_CHOOSE value, with "en" as the default when nothing is
     * stored. appid comes from the R.integer.APP_ID resource. stageflag is fixed at 2, and page
     * and page_size come from the caller.
     */
    public static void maininfo_newpage_configurable(int page, int page_size, ResponseCallback callback){
        final String url = ApiClient.getBaseUrl() + "/maininfo_newpage_configurable/";
        RequestParams p = new RequestParams(url);
        p.addParameter("prefer", AppConfig.getString(App.getInstance().getApplicationContext(), "INTEREST_CHOOSE", "en"));
        p.addParameter("installTime_server", ScreenUtil.getInstallTime());
        p.addParameter("appid", App.getContext().getResources().getInteger(R.integer.APP_ID));
        p.addParameter("page", page);
        p.addParameter("stageflag", 2);
        p.addParameter("page_size", page_size);
        ApiClient.request(p, callback, "getNewPageMainInfo");        
    }
    
    /**
     * Sends an empty parameter set. The reply depends only on the URL and on whatever
     * ApiClient.request adds itself.
     */
    public static void verifyShareLink(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/verify_sharelink/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "verify_sharelink");
    }

    /**
     * Sends no parameters. getSearchPage2 uses a different path but the same msearch_page label.
     */
    public static void getSearchPage(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/msearch_page/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "msearch_page");
    }

    /**
     * debug_flag goes out under the name type.
     */
    public static void getSearchPage2(int debug_flag, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/msearch_page_2/";
        RequestParams p = new RequestParams(url);
        p.addParameter("type", debug_flag);
        ApiClient.request(p, callback, "msearch_page");
    }

    /**
     * Uses the same prefer, installTime_server and appid values as maininfo_newpage_configurable,
     * but paging is fixed at page 1 with 20 items. Callers cannot reach later genre pages through
     * this method.
     */
    public static void getNewPageGenres(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/maininfo_newpage_genres/";
        RequestParams p = new RequestParams(url);
        p.addParameter("prefer", AppConfig.getString(App.getInstance().getApplicationContext(), "INTEREST_CHOOSE", "en"));
        p.addParameter("installTime_server", ScreenUtil.getInstallTime());
        p.addParameter("appid", App.getContext().getResources().getInteger(R.integer.APP_ID));
        p.addParameter("page", 1);
        p.addParameter("page_size", 20);
        ApiClient.request(p, callback, "maininfo_newpage_genres");
    }

    /**
     * The filter strings are forwarded unchecked, so a null orderby or genre is passed to
     * addParameter as is. sp_src is the fixed list "m_123,m_mflx,m_123,tv_mflx" and stageflag is
     * 2. The mmainpage_filter label is shared with getMainPageFiltered and
     * getMainPageFilterByPath.
     */
    public static void getMtvFiltered(String orderby, String type, String genre, String pubdate, int page, int page_size, String cntyno, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mtv_filter/";
        RequestParams p = new RequestParams(url);
        p.addParameter("orderby", orderby);
        p.addParameter("type", type);
        p.addParameter("genre", genre);
        p.addParameter("pubdate", pubdate);
        p.addParameter("page", page);
        p.addParameter("cntyno", cntyno);
        p.addParameter("page_size", page_size);
        p.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        p.addParameter("stageflag", 2);

        ApiClient.request(p, callback, "mmainpage_filter");
    }

    /**
     * path is added to the base URL with no separator, so it must carry its own slashes. For
     * example "/show_x/" gives base + "/show_x/", the same shape as the fixed endpoints. The path
     * string is also used as the request label.
     */
    public static void getPagedPathList(final String path, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + path;
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, path);
    }

    /**
     * Sends the same parameter set as getMtvFiltered, but to a path the caller chooses, which is
     * also used as the label. If one filter list changes, the other should change with it.
     */
    public static void getPathFilteredPage(final String path, String orderby, String type, String genre, String pubdate, int page, int page_size, String cntyno, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + path;
        RequestParams p = new RequestParams(url);
        p.addParameter("orderby", orderby);
        p.addParameter("type", type);
        p.addParameter("genre", genre);
        p.addParameter("pubdate", pubdate);
        p.addParameter("page", page);
        p.addParameter("cntyno", cntyno);
        p.addParameter("page_size", page_size);
        p.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        p.addParameter("stageflag", 2);

        ApiClient.request(p, callback, path);
    }

    /**
     * info goes out as a single value and is not processed here. The label is the shared
     * getNewPageMainInfo.
     */
    public static void getMsrcLink(String info, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/msrc_link/";
        RequestParams p = new RequestParams(url);
        p.addParameter("info", info);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }
    
    /**
     * The server-side names differ from the argument names: vid is sent as v_id, reslink as v_link
     * and clickcache as v_type.
     */
    public static void getMflxRsrcLink(String vid, String reslink, int clickcache, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mflx_rsrc_link/";
        RequestParams p = new RequestParams(url);
        p.addParameter("v_id", vid);
        p.addParameter("v_link", reslink);
        p.addParameter("v_type", clickcache);

        ApiClient.request(p, callback, "mflx_rsrc_link");
    }

    /**
     * Sends content, the numeric type and source to /mflx_ss3/, under a label that matches the
     * path.
     */
    public static void searchMflx(String content, int type, String source, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mflx_ss3/";
        RequestParams p = new RequestParams(url);
        p.addParameter("content", content);
        p.addParameter("type", type);
        p.addParameter("source", source);

        ApiClient.request(p, callback, "mflx_ss3");
    }

    /**
     * sel_country is forwarded as given. Like the other radio calls here, this one uses the
     * getNewPageMainInfo label.
     */
    public static void getRadioIconMainPage(String sel_country, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/radio_icon_mainpage/";
        RequestParams p = new RequestParams(url);
        p.addParameter("sel_country", sel_country);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * type and radio_id are both always sent, even when empty or null, together with the country
     * and paging values.
     */
    public static void getRadioPlaylist(int page, int page_size, String type, String radio_id, String sel_country, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/radio_playlist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("type", type);
        p.addParameter("radio_id", radio_id);
        p.addParameter("sel_country", sel_country);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * This type is an int, unlike the String type in getRadioPlaylist.
     */
    public static void getRadioGenresTopic(int type, String  sel_country, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/radio_genres_topic/";
        RequestParams p = new RequestParams(url);
        p.addParameter("type", type);
        p.addParameter("sel_country",sel_country );

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * Sends no parameters of its own.
     */
    public static void getRadioCountry(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/radio_country/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }
    
    /**
     * Returns early on a null or empty id without calling the callback, so the caller gets neither
     * onSuccess nor onFailure. A caller that needs a reply must check the id before calling.
     */
    public static void getShowPlaylist(String id, ResponseCallback callback) {
        if(TextUtils.isEmpty(id)) {
            return;
        }
        final String url = ApiClient.getBaseUrl() + "/showplaylist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("id", id);
        
        ApiClient.request(p, callback, "getSongPlayListInfo");
    }

    /**
     * season_id is sent as ssn_id. This call and getMflxEps share the mflx_eps label.
     */
    public static void getSsnDetail(String season_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/ssn_detail/";
        RequestParams p = new RequestParams(url);
        p.addParameter("ssn_id", season_id);

        ApiClient.request(p, callback, "mflx_eps");
    }

    /**
     * Sends season_id and season_eps under their own names to /mflx_eps2/.
     */
    public static void getMflxEps(String season_id, String season_eps, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mflx_eps2/";
        RequestParams p = new RequestParams(url);
        p.addParameter("season_id", season_id);
        p.addParameter("season_eps", season_eps);

        ApiClient.request(p, callback, "mflx_eps");
    }

    /**
     * Lists the favourite radios for uid. The reply comes back under the getNewPageMainInfo label.
     */
    public static void getFavRadioList(String uid, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_fav_radio_list/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * radio_id is sent as radioid. favRadio, unfavRadio and isFavRadio send the same uid and
     * radioid pair and differ only in path.
     */
    public static void favRadio(String uid, String radio_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_fav_radio_oper/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("radioid", radio_id);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * Same parameters as favRadio, sent to the unfavourite path.
     */
    public static void unfavRadio(String uid, String radio_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_unfav_radio_oper/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("radioid", radio_id);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * Sends the same pair as favRadio to the path that checks favourite status.
     */
    public static void isFavRadio(String uid, String radio_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/is_fav_radio/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("radioid", radio_id);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * radio_list is a single string. If several ids are needed, the caller must join them before
     * this call.
     */
    public static void syncFavRadio(String uid, String radio_list, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/sync_fav_radio/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("radio_list", radio_list);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * favttids goes out as one string, unchanged.
     */
    public static void isMyTtUpdate(String favttids, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/is_my_tt_update/";
        RequestParams p = new RequestParams(url);
        p.addParameter("favttids", favttids);

        ApiClient.request(p, callback, "is_my_tt_update");
    }

    /**
     * Sends the list id first, then page and page_size.
     */
    public static void getShowMlist(String mlist_id, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_mlist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("mlist_id", mlist_id);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * The TV-list form of getShowMlist, with ttlist_id in place of mlist_id.
     */
    public static void getShowTtlist(String ttlist_id, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_ttlist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("ttlist_id", ttlist_id);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * Takes its arguments in the order page, page_size, list id, filter_no, which is not the order
     * getShowMlist uses. Swapped ints compile silently, so check argument order at call sites.
     */
    public static void getShowMlistMore(int page, int page_size, String mlist_id, int filter_no, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_mlist_more/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("mlist_id", mlist_id);
        p.addParameter("filter_no", filter_no);

        ApiClient.request(p, callback, "show_mlist_more");
    }

    public static void getShowMlistSp(String mlist_id, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_mlist_sp/";
        RequestParams p = new RequestParams(url);
        p.addParameter("mlist_id", mlist_id);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "show_mlist_sp");
    }

    /**
     * Uses the show_mlist_more label, the same as getShowMlistMore, although the path and the id
     * parameter name (id) differ.
     */
    public static void getShowYtlistMore(int page, int page_size, String id, int filter_no, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_ytlist_more/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("id", id);
        p.addParameter("filter_no", filter_no);

        ApiClient.request(p, callback, "show_mlist_more");
    }

    /**
     * Sends the id first, then paging, to /show_ytlist_seeall/.
     */
    public static void getShowYtlistSeeAll(String id, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_ytlist_seeall/";
        RequestParams p = new RequestParams(url);
        p.addParameter("id", id);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "show_ytlist_seeall");
    }
    
    /**
     * Same argument order and parameters as getShowMlistMore, sent to the trending path under its
     * own label.
     */
    public static void getShowTrendingMore(int page, int page_size, String mlist_id, int filter_no, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_trending_more/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("mlist_id", mlist_id);
        p.addParameter("filter_no", filter_no);

        ApiClient.request(p, callback, "show_trending_more");
    }
    
    /**
     * The list id goes out as tvlist_id, not ttlist_id as in getShowTtlist.
     */
    public static void getShowTtlistMore(int page, int page_size, String tvlist_id, int filter_no, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_ttlist_more/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("tvlist_id", tvlist_id);
        p.addParameter("filter_no", filter_no);

        ApiClient.request(p, callback, "show_ttlist_more");
    }
    
    /**
     * page_size is fixed at 30 and stageflag at 2, so only keyword and page vary.
     */
    public static void searchUnion(String keyword, int page, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/search_union/";
        RequestParams p = new RequestParams(url);
        p.addParameter("keyword", keyword);
        p.addParameter("page", page);
        p.addParameter("page_size", 30);
        p.addParameter("stageflag", 2);

        ApiClient.request(p, callback, "search_union");
    }
    
    /**
     * Sends the list id, paging and the five filter strings. It shares the show_mlist_sp label
     * with getShowMlistSp.
     */
    public static void getShowMlistSp3(String mlist_id, String orderby, String type, String genre, String pubdate, String cntyno, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_mlist_sp_3/";
        RequestParams p = new RequestParams(url);
        p.addParameter("mlist_id", mlist_id);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("orderby", orderby);
        p.addParameter("type", type);
        p.addParameter("genre", genre);
        p.addParameter("pubdate", pubdate);
        p.addParameter("cntyno", cntyno);

        ApiClient.request(p, callback, "show_mlist_sp");
    }
    
    /**
     * Always asks for page 1 with 30 entries. Use getMtChartsPaging for later pages or other
     * sizes.
     */
    public static void getMtCharts(String g1, String g2, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mt_charts/";
        RequestParams p = new RequestParams(url);
        p.addParameter("g1", g1);
        p.addParameter("g2", g2);
        p.addParameter("page", 1);
        p.addParameter("page_size", 30);

        ApiClient.request(p, callback, "mt_charts");
    }

    /**
     * The paged form of getMtCharts, with page and page_size supplied by the caller.
     */
    public static void getMtChartsPaging(String g1, String g2, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mt_charts_paging/";
        RequestParams p = new RequestParams(url);
        p.addParameter("g1", g1);
        p.addParameter("g2", g2);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "mt_charts_paging");
    }
    
    /**
     * type becomes the whole path segment and part of the label. For example, type "top_list"
     * gives base + "/top_list/" and the label "getModuleLevelDetail--top_list". modulekey is left
     * out completely when it is null or empty, rather than sent blank.
     */
    public static void getModuleLevelDetail(String type, String modulekey, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/" + type + "/";
        RequestParams p = new RequestParams(url);
        if(!TextUtils.isEmpty(modulekey)){
            p.addParameter("modulekey", modulekey);
        }
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "getModuleLevelDetail--" + type);
    }

    /**
     * Sends season_id. getTtDetailV1 uses a different path and a tt_id key.
     */
    public static void getTtDetail(String season_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/tt_detail/";
        RequestParams p = new RequestParams(url);
        p.addParameter("season_id", season_id);
        ApiClient.request(p, callback, "tt_detail");
    }
    
    /**
     * Sends tt_id to /tt_detail_v1/ under a label that matches the path.
     */
    public static void getTtDetailV1(String tt_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/tt_detail_v1/";
        RequestParams p = new RequestParams(url);
        p.addParameter("tt_id", tt_id);
        ApiClient.request(p, callback, "tt_detail_v1");
    }

    /**
     * Sends api_ver 2 with no signature. getTtOwnLinkSigned uses the same path with api_ver 1 plus
     * unixtime and sig.
     */
    public static void getTtOwnLink(String tt_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/tt_own_link/";
        RequestParams p = new RequestParams(url);
        p.addParameter("tt_id", tt_id);
        p.addParameter("api_ver", 2);
        ApiClient.request(p, callback, "tt_own_link");
    }

    /**
     * Unlike getMDetailSigned and getMyfTtDetailSigned, this method adds unixtime and sig without
     * any check, so they are sent even when md5 is empty.
     */
    public static void getTtOwnLinkSigned(String tt_id, String unixtime, String md5, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/tt_own_link/";
        RequestParams p = new RequestParams(url);
        p.addParameter("tt_id", tt_id);
        p.addParameter("api_ver", 1);
        p.addParameter("unixtime", unixtime);
        p.addParameter("sig", md5);
        ApiClient.request(p, callback, "tt_own_link");
    }
    
    /**
     * Sends slist_id first, then paging.
     */
    public static void getShowStarList(String slist_id, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_star_list/";
        RequestParams p = new RequestParams(url);
        p.addParameter("slist_id", slist_id);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "show_star_list");
    }

    /**
     * Takes page and page_size before slist_id and filter_no, like the other "more" calls.
     */
    public static void getShowStarListMore(int page, int page_size, String slist_id, int filter_no, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_star_list_more/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("slist_id", slist_id);
        p.addParameter("filter_no", filter_no);

        ApiClient.request(p, callback, "show_star_list_more");
    }
    
    /**
     * Sends no parameters.
     */
    public static void getTrailer(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/trailer/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "trailer");
    }
    
    /**
     * Uses the mfeature_sp label, not one named after the trailer_trending path.
     */
    public static void getTrailerTrending(int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/trailer_trending/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        ApiClient.request(p, callback, "mfeature_sp");
    }
    
    /**
     * Sends vid, track and vtype unchanged to /track_share/.
     */
    public static void track_share(String vid, String track, String vtype, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/track_share/";
        RequestParams params = new RequestParams(url);
        params.addParameter("vid", vid);
        params.addParameter("track", track);
        params.addParameter("vtype", vtype);

        ApiClient.request(params, callback, "track_share");
    }
    
    /**
     * detail_from is fixed at "release5" here and in tt_link_share. The other three values come
     * from the caller unchanged.
     */
    public static void mlink_share(String mlink, String mid, String m_quality, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mlink_share/";
        RequestParams params = new RequestParams(url);
        params.addParameter("mlink", mlink);
        params.addParameter("mid", mid);
        params.addParameter("m_quality", m_quality);
        params.addParameter("detail_from", "release5");
        ApiClient.request(params, callback, "mlink_share");
    }

    /**
     * mid is sent as tt_id and m_quality as tt_quality, with api_ver fixed at 1.
     */
    public static void tt_link_share(String ttLink, String mid, String m_quality, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/tt_link_share/";
        RequestParams params = new RequestParams(url);
        params.addParameter("tt_link", ttLink);
        params.addParameter("tt_id", mid);
        params.addParameter("api_ver", 1);
        params.addParameter("tt_quality", m_quality);
        params.addParameter("detail_from", "release5");
        ApiClient.request(params, callback, "tt_link_share");
    }
    
    /**
     * The arguments map to the server names shown below. The int type is sent as is.
     */
    public static void link_share(String link, String mid, int type, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/link_share/";
        RequestParams params = new RequestParams(url);
        params.addParameter("yid", link);
        params.addParameter("link", mid);
        params.addParameter("type", type);
        ApiClient.request(params, callback, "link_share");
    }
    
    /**
     * sp_src and stageflag are fixed and page_size is not sent, so the page size is left to the
     * server.
     */
    public static void searchMtt(String keyword, int page, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/search_mtt_123/";
        RequestParams params = new RequestParams(url);
        params.addParameter("keyword", keyword);
        params.addParameter("page", page);
        params.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        params.addParameter("stageflag", 2);

        ApiClient.request(params, callback, "search_mtt");
    }
    
    /**
     * The same as searchMtt plus v_type. Both use /search_mtt_123/ and the search_mtt label.
     */
    public static void searchMttWithType(String keyword, int page, int type, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/search_mtt_123/";
        RequestParams params = new RequestParams(url);
        params.addParameter("keyword", keyword);
        params.addParameter("page", page);
        params.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        params.addParameter("stageflag", 2);
        params.addParameter("v_type", type);
        ApiClient.request(params, callback, "search_mtt");
    }
    
    /**
     * Sends m_id to /mcast_recommend/ but reuses the track_share label.
     */
    public static void share_mcast_recommend(String mId, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mcast_recommend/";
        RequestParams params = new RequestParams(url);
        params.addParameter("m_id", mId);
        ApiClient.request(params, callback, "track_share");
    }

    /**
     * content goes out under the name source.
     */
    public static void reportTbSource(String content, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/tbsource/";
        RequestParams p = new RequestParams(url);
        p.addParameter("source", content);
        ApiClient.request(p, callback, "tbsource");
    }

    /**
     * Always sends share_desc with no content next to the request.
     */
    public static void getTakePartInfo(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/take_part_info/";
        RequestParams p = new RequestParams(url);
        p.addParameter("share_desc", "");
        ApiClient.request(p, callback, "take_part_info");
    }

    /**
     * Sends no parameters. Its label matches the path.
     */
    public static void getTTabFlex(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/t_tab_flex/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "t_tab_flex");
    }

    /**
     * Sends no parameters to /m_tab_flex_180/.
     */
    public static void getMTabFlex180(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/m_tab_flex_180/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "m_tab_flex_180");
    }

    /**
     * Sends no parameters. getMultiLangText shares its content_strategy label.
     */
    public static void getContentStrategy(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/content_strategy/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "content_strategy");
    }

    /**
     * Has its own path but reuses the content_strategy label from getContentStrategy.
     */
    public static void getMultiLangText(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/multi_lang_text/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "content_strategy");
    }

    /**
     * Its sp_src list is "tv_123,tv_mflx", which differs from the lists the movie calls send.
     */
    public static void getTtMainPageRecommend(int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/ttmainpage_recommend/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("sp_src", "tv_123,tv_mflx");
        p.addParameter("page_size", page_size);
        
        ApiClient.request(p, callback, "ttmainpage_recommend");
    }

    /**
     * Sends uid to /pull_mydl_info/ under the getMydlInfo label.
     */
    public static void pullMydlInfo(String uid, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/pull_mydl_info/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        
        ApiClient.request(p, callback, "getMydlInfo");
    }

    /**
     * The app id is sent as app_id here and in forgetPassword, while several other calls name it
     * appid.
     */
    public static void getAdStrategy(ResponseCallback callback) {
        String url = ApiClient.getBaseUrl() + "/ad_strategy/";
        RequestParams params = new RequestParams(url);
        params.addParameter("app_id", App.getContext().getResources().getInteger(R.integer.APP_ID));

        ApiClient.request(params, callback, "getAdTimeTimesInfo");
    }

    /**
     * dataList must not be null, because size() is called on it. For ["a", "b"] the request
     * carries data_0=a and data_1=b, then yid and f_type. An empty list sends no data_ keys.
     */
    public static void getYdSubstitution(String yid, List<String> dataList, int fType, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/yd_substitution/";
        RequestParams p = new RequestParams(url);
        // Each entry is sent as data_<index>
        for (int index = 0; index < dataList.size(); index++) {
            String data = dataList.get(index);
            p.addParameter("data_" + index, data);
        }
        p.addParameter("yid", yid);
        p.addParameter("f_type", fType);

        ApiClient.request(p, callback, "getAdTimeTimesInfo");
    }

    /**
     * Has the same null rule and data_ numbering as getYdSubstitution. sparams and yid are added
     * after the entries, and the getAdTimeTimesInfo label is shared.
     */
    public static void getYdContinue(String yid, List<String> dataList, String sparams, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/yd_continue/";
        RequestParams p = new RequestParams(url);
        // Each entry is sent as data_<index>
        for (int index = 0; index < dataList.size(); index++) {
            String data = dataList.get(index);
            p.addParameter("data_" + index, data);
        }
        p.addParameter("sparams", sparams);
        p.addParameter("yid", yid);

        ApiClient.request(p, callback, "getAdTimeTimesInfo");
    }

    /**
     * content is the full URL, not a parameter value. No base URL is added in front and no
     * parameters are set, and the request goes through ApiClient.requestUrl rather than request.
     */
    public static void reportTbSourceRaw(String content, ResponseCallback callback) {
        RequestParams p = new RequestParams(content);
        ApiClient.requestUrl(p, callback, "tbsource");
    }

    /**
     * Sends the app id (as app_id) together with the email.
     */
    public static void forgetPassword(String email, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/forget_passwd/";
        RequestParams p = new RequestParams(url);
        p.addParameter("app_id", App.getContext().getResources().getInteger(R.integer.APP_ID));
        p.addParameter("email", email);

        ApiClient.request(p, callback, "resetPassword");
    }

    /**
     * Like getPagedPathList, but it also sends sp_src "m_123,m_mflx" and stageflag 2. The path is
     * both the URL suffix and the label.
     */
    public static void getPagedListByPath(final String path, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + path;
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("sp_src", "m_123,m_mflx");
        p.addParameter("page_size", page_size);
        p.addParameter("stageflag", 2);

        ApiClient.request(p, callback, path);
    }

    /**
     * Reads stored preferences at call time and passes "" as the default for each. ispub is fixed
     * at 1, isThirdParty is sent as thridparty_g, spelled as shown, and the tp_ values go out
     * unchanged.
     */
    public static void loginOrSignUp(int type, String email, String passwd, int isThirdParty, String tp_tpid, String tp_face, String tp_name, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/login_signup/";
        RequestParams p = new RequestParams(url);
        p.addParameter("type", type);
        p.addParameter("email", email);
        p.addParameter("passwd", passwd);
        p.addParameter("appid", App.getContext().getResources().getInteger(R.integer.APP_ID));
        p.addParameter("ispub", 1);
        // reg_id is read through ResourceUtil.getContext(), while the other preference reads use
        // App.getContext().
        p.addParameter("reg_id", PrefsHelper.getString(ResourceUtil.getContext(), "JPUSH_REGID", ""));
        p.addParameter("idfa", PrefsHelper.getString(App.getContext(), "IDFA", ""));
        p.addParameter("model", ScreenUtil.getModel());
        p.addParameter("brand", ScreenUtil.getBrand());
        // bsins and dd are both read from the same DOWNLOAD_Resolution key, so they always carry
        // the same value.
        p.addParameter("bsins", PrefsHelper.getString(App.getContext(), "DOWNLOAD_Resolution", ""));
        p.addParameter("dd", PrefsHelper.getString(App.getContext(), "DOWNLOAD_Resolution", ""));
        p.addParameter("thridparty_g", isThirdParty);
        p.addParameter("tp_tpid", tp_tpid);
        p.addParameter("tp_face", tp_face);
        p.addParameter("tp_name", tp_name);
        ApiClient.request(p, callback, "toLoginSignUp");
    }

    /**
     * The TV-list form of getShowMlistSp3: tlist_id replaces mlist_id, and the label matches its
     * own path.
     */
    public static void getShowTlistSp3(String tlist_id, String orderby, String type, String genre, String pubdate, String cntyno, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_tlist_sp_3/";
        RequestParams p = new RequestParams(url);
        p.addParameter("tlist_id", tlist_id);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("orderby", orderby);
        p.addParameter("type", type);
        p.addParameter("genre", genre);
        p.addParameter("pubdate", pubdate);
        p.addParameter("cntyno", cntyno);

        ApiClient.request(p, callback, "show_tlist_sp_3");
    }

    /**
     * Sends sp_src "m_123,m_mflx" with paging, under the shared getNewPageMainInfo label.
     */
    public static void getMainPageRecommend(int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mmainpage_recommend/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("sp_src", "m_123,m_mflx");
        p.addParameter("page_size", page_size);
        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * The same parameters as getMtvFiltered except that cntyno is not sent.
     */
    public static void getMainPageFiltered(String orderby, String type, String genre, String pubdate, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mmainpage_filter/";
        RequestParams p = new RequestParams(url);
        p.addParameter("orderby", orderby);
        p.addParameter("type", type);
        p.addParameter("genre", genre);
        p.addParameter("pubdate", pubdate);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("sp_src", "m_123,m_mflx,m_123,tv_mflx");
        p.addParameter("stageflag", 2);
        ApiClient.request(p, callback, "mmainpage_filter");
    }

    /**
     * Unlike the other methods that take a path, this one keeps the fixed mmainpage_filter label
     * instead of using the path.
     */
    public static void getMainPageFilterByPath(final String path, int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + path;
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "mmainpage_filter");
    }

    /**
     * getFeatureFlexT sends the same four parameters, so only the path and label tell the two
     * apart.
     */
    public static void getFeatureFlex180(int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/feature_flex_180/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("sp_src", "m_123,m_mflx");
        p.addParameter("page_size", page_size);
        p.addParameter("stageflag", 2);
        ApiClient.request(p, callback, "feature_flex_180");
    }

    /**
     * Sends the same values as getFeatureFlex180, to the feature_flex_t path.
     */
    public static void getFeatureFlexT(int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/feature_flex_t/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("sp_src", "m_123,m_mflx");
        p.addParameter("stageflag", 2);
        ApiClient.request(p, callback, "feature_flex_t");
    }

    /**
     * Sends only paging, with no sp_src or stageflag.
     */
    public static void getMFeatureSp3(int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/mfeature_sp_3/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        ApiClient.request(p, callback, "mfeature_sp_3");
    }


    /**
     * Sends uid under the getRecentlyPlayedInfo label.
     */
    public static void getRecentlyPlayed(String uid, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/pull_recently_played/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        ApiClient.request(p, callback, "getRecentlyPlayedInfo");
    }

    /**
     * Uses the show_cast_mlist label, the same as getCastMlist, although its path differs.
     */
    public static void getActorMtvInfo(String castid, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_actor_mtvinfo/";
        RequestParams p = new RequestParams(url);
        p.addParameter("castid", castid);

        ApiClient.request(p, callback, "show_cast_mlist");
    }

    /**
     * Takes paging first, then castid and the filter strings. None of the filter strings is
     * checked before sending.
     */
    public static void getActorMtvInfoFiltered(int page, int page_size, String castid, String type, String orderby, String genre, String pubdate, String cntyno, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_actor_mtvinfo_filter/";
        RequestParams p = new RequestParams(url);
        p.addParameter("castid", castid);
        p.addParameter("type", type);
        p.addParameter("orderby", orderby);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("genre", genre);
        p.addParameter("pubdate", pubdate);
        p.addParameter("cntyno", cntyno);

        ApiClient.request(p, callback, "show_actor_mtvinfo_filter");
    }

    /**
     * Sends castid to /show_cast_mlist/.
     */
    public static void getCastMlist(String castid, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/show_cast_mlist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("castid", castid);

        ApiClient.request(p, callback, "show_cast_mlist");
    }

    /**
     * Sends a country along with keyword and paging, under the shared getNewPageMainInfo label.
     */
    public static void searchRadio(String keyword, int page, int page_size,String sel_country, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/search_radio/";
        RequestParams p = new RequestParams(url);
        p.addParameter("keyword", keyword);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        p.addParameter("sel_country", sel_country);

        ApiClient.request(p, callback, "getNewPageMainInfo");
    }

    /**
     * page comes before keyword in the arguments, and page_size is not sent.
     */
    public static void searchSongBest(int page, String keyword, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/search_song_best/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("keyword", keyword);

        ApiClient.request(p, callback, "search_song_best");
    }

    /**
     * Reuses the search_song_best label for the /yt_playlist/ path.
     */
    public static void getYtPlaylist(String pl_content, String pl_url, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/yt_playlist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("pl_content", pl_content);
        p.addParameter("pl_url", pl_url);

        ApiClient.request(p, callback, "search_song_best");
    }

    /**
     * Sends v_id and v_type as strings.
     */
    public static void getVideoSubtitle(String v_id, String v_type, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/video_subtitle/";
        RequestParams p = new RequestParams(url);
        p.addParameter("v_id", v_id);
        p.addParameter("v_type", v_type);

        ApiClient.request(p, callback, "video_subtitle");
    }

    /**
     * content is always the fixed text "Report subtitle time error", whatever fb_type is passed.
     * securitypatch carries the stored IDFA preference, with "" as the default.
     */
    public static void commitSubtitleFeedback(int fb_type, String yid, int msource, String cclang, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/commit_user_feedback_new/";
        RequestParams p = new RequestParams(url);
        p.addParameter("fb_type", fb_type);
        p.addParameter("yid", yid);
        p.addParameter("content", "Report subtitle time error");
        p.addParameter("msource", msource);
        p.addParameter("cclang", cclang);
        p.addParameter("securitypatch", PrefsHelper.getString(App.getContext(), "IDFA", ""));

        ApiClient.request(p, callback, "commit_user_feedback_new");
    }

    /**
     * Sends the same prefer, installTime_server and appid values as maininfo_newpage_configurable,
     * with paging from the caller.
     */
    public static void getRecommandShowDetail(int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/recommand_show_detail/";
        RequestParams p = new RequestParams(url);
        p.addParameter("prefer", AppConfig.getString(App.getInstance().getApplicationContext(), "INTEREST_CHOOSE", "en"));
        p.addParameter("installTime_server", ScreenUtil.getInstallTime());
        p.addParameter("appid", App.getContext().getResources().getInteger(R.integer.APP_ID));
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);

        ApiClient.request(p, callback, "getRecommandInfo");
    }

    /**
     * tv_id is sent as tvid.
     */
    public static void getMyfTtDetail(String tv_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/myf_ttdetail/";
        RequestParams p = new RequestParams(url);
        p.addParameter("tvid", tv_id);

        ApiClient.request(p, callback, "myf_ttdetail");
    }

    /**
     * Adds unixtime and sig only when md5 is non-empty, the same rule getMDetailSigned uses, so an
     * empty md5 gives the same request as getMyfTtDetail.
     */
    public static void getMyfTtDetailSigned(String tv_id, String unixtime, String md5, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/myf_ttdetail/";
        RequestParams p = new RequestParams(url);
        p.addParameter("tvid", tv_id);
        if(!TextUtils.isEmpty(md5)) {
            p.addParameter("unixtime", unixtime);
            p.addParameter("sig", md5);
        }

        ApiClient.request(p, callback, "myf_ttdetail");
    }
    
    /**
     * Sends only page and page_size.
     */
    public static void getMyfTtMainPage(int page, int page_size, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/myf_ttmainpage/";
        RequestParams p = new RequestParams(url);
        p.addParameter("page", page);
        p.addParameter("page_size", page_size);
        ApiClient.request(p, callback, "myf_ttmainpage");
    }

    /**
     * Sends no parameters. getDiscoveryPage2 uses the _2 path and its own label.
     */
    public static void getDiscoveryPage(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/discovery_page/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "discovery_page");
    }

    /**
     * Sends no parameters to /discovery_page_2/.
     */
    public static void getDiscoveryPage2(ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/discovery_page_2/";
        RequestParams p = new RequestParams(url);

        ApiClient.request(p, callback, "discovery_page_2");
    }

    /**
     * Sends uid and pl_name under the toUserCreatePlaylist label.
     */
    public static void createUserPlaylist(String uid, String pl_name, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_create_playlist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("pl_name", pl_name);
        
        ApiClient.request(p, callback, "toUserCreatePlaylist");
    }
    
    /**
     * new_pl_name is sent as pl_name, so the server gets the new name under the same key that
     * createUserPlaylist uses.
     */
    public static void updateUserPlaylist(String uid, String pl_id, String new_pl_name, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_update_playlist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("pl_id", pl_id);
        p.addParameter("pl_name", new_pl_name);
        
        ApiClient.request(p, callback, "toUserUpdatePlaylist");
    }
    
    /**
     * Uses /user_del_collections/, the same path and parameters as deleteUserCollections. Only the
     * label differs, so the server gets the same request from either method.
     */
    public static void deleteUserPlaylist(String uid, String pl_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_del_collections/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("pl_id", pl_id);
        
        ApiClient.request(p, callback, "toUserDeletePlaylist");
    }

    /**
     * collection_id is sent as pl_id.
     */
    public static void deleteUserCollections(String uid, String collection_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_del_collections/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("pl_id", collection_id);

        ApiClient.request(p, callback, "toUserDelCollections");
    }

    /**
     * collection_id is sent as pl_id, the same key the delete calls use.
     */
    public static void addUserCollections(String uid, String collection_id, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_add_collections/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("pl_id", collection_id);

        ApiClient.request(p, callback, "toUserAddCollections");
    }

    /**
     * Sends uid under the getUserInfo label.
     */
    public static void getUserInfo(String uid, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/pull_user_info/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        ApiClient.request(p, callback, "getUserInfo");
    }

    /**
     * Sends uid to /user_account_playlist/.
     */
    public static void getUserPlaylist(String uid, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_account_playlist/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        ApiClient.request(p, callback, "getUserPlaylistInfo");
    }
    
    /**
     * fav_flag is sent as an int next to uid and yid.
     */
    public static void setUserSongFavorite(String uid, int fav_flag, String ytitle, String yid, String ysinger, String ychannel, String yimgurl, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_song_fav_operation/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("fav_flag", fav_flag);
        p.addParameter("yid", yid);
        
        ApiClient.request(p, callback, "toUserSongFavOperation");
    }
    
    /**
     * The song is identified by yid and the target collection by pl_id.
     */
    public static void addSongToUserCollections(String uid, String collection_name, String yid, String pl_id, String ysinger, String ychannel, String yimgurl, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_add_song_to_collections/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("yid", yid);
        p.addParameter("pl_id", pl_id);
        
        ApiClient.request(p, callback, "toUserAddSongToCollections");
    }
    
    /**
     * collection_name is sent as pl_id and yid as song_id.
     */
    public static void deletePlaylistSong(String uid, String collection_name, String yid, String ytitle, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/user_del_playlist_song/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("pl_id", collection_name);
        p.addParameter("song_id", yid);
        
        ApiClient.request(p, callback, "toUserDelPlaylistSong");
    }

    /**
     * Every argument is a string that goes out unchanged under a server key. createPlaylist
     * becomes own_create_pl, youtubePlaylist becomes fav_playlist, sysPlaylist becomes
     * favyplaylist and uploadChannel becomes favychannel; each _info argument goes to the matching
     * _info key.
     */
    public static void syncPlaylistDataToCloud(String uid, String favSongList, String createPlaylist, String youtubePlaylist, String sysPlaylist, String uploadChannel, String favSongListInfo, String createPlaylistInfo, String youtubePlaylistInfo, ResponseCallback callback) {
        final String url = ApiClient.getBaseUrl() + "/sync_playlist_data_2_cloud/";
        RequestParams p = new RequestParams(url);
        p.addParameter("uid", uid);
        p.addParameter("fav_song_pl", favSongList);
        p.addParameter("own_create_pl", createPlaylist);
        p.addParameter("fav_playlist", youtubePlaylist);
        p.addParameter("favyplaylist", sysPlaylist);
        p.addParameter("favychannel", uploadChannel);
        p.addParameter("fav_song_pl_info", favSongListInfo);
        p.addParameter("own_create_pl_info", createPlaylistInfo);
        p.addParameter("fav_playlist_info", youtubePlaylistInfo);

        ApiClient.request(p, callback, "toSyncPlaylistData");
    }

}
