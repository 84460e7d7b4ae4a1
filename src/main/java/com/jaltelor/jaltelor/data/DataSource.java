/*
 * Wraps a Retrofit service interface in static, callback-style request methods, one per server
 * endpoint, so callers never build calls themselves. A typical method reads device or login values
 * from preferences, builds a Call on sNetApi with the shared common parameter map, attaches a
 * response-time listener to the ICallback, and then enqueues the call with that same callback. The
 * common map is filled once in the static initializer. Its token entry is rewritten by resetToken
 * before account-related requests, so every later request that passes common carries the most
 * recent token. The same initializer subscribes to RxBus2 and keeps favoritePlayList in step with
 * posted FavoriteChangeEvent objects.
 */
package com.jaltelor.jaltelor.data;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jaltelor.jaltelor.base.App;
import app.store.UserCache;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.DataPointResponse;
import com.jaltelor.jaltelor.data.bean.DeviceTokenResponse;
import com.jaltelor.jaltelor.data.bean.InviteActiveResponse;
import com.jaltelor.jaltelor.data.bean.ThinkWordsResponse;
import com.jaltelor.jaltelor.data.bean.TagPlaylistResponse;
import com.jaltelor.jaltelor.data.bean.HomePageResponse;
import com.jaltelor.jaltelor.data.bean.MydlOperAddItem;
import com.jaltelor.jaltelor.data.bean.MainTabInfoResponse;
import com.jaltelor.jaltelor.data.bean.RecentlyPlayedItem;
import com.jaltelor.jaltelor.data.bean.HotwordResponse;
import com.jaltelor.jaltelor.data.bean.FavChannelResponse;
import com.jaltelor.jaltelor.data.bean.RecentlyPlayedResponse;
import com.jaltelor.jaltelor.data.bean.PlayListResponse;
import com.jaltelor.jaltelor.data.bean.RecommendResponse;
import com.jaltelor.jaltelor.data.bean.SongFavStatusResponse;
import com.jaltelor.jaltelor.data.bean.PlayListDetailResponse;
import com.jaltelor.jaltelor.data.bean.NewsResponse;
import com.jaltelor.jaltelor.data.bean.BestMatchResponse;
import com.jaltelor.jaltelor.data.bean.PolicyResponse;
import com.jaltelor.jaltelor.data.bean.MydlOperAddResponse;
import com.jaltelor.jaltelor.data.bean.FeedBackResponse;
import com.jaltelor.jaltelor.data.bean.CheckStatusResponse;
import com.jaltelor.jaltelor.data.bean.ChartDataResponse;
import com.jaltelor.jaltelor.data.bean.ProbabilityResponse;
import com.jaltelor.jaltelor.data.bean.InviteCodeResponse;
import com.jaltelor.jaltelor.data.bean.CategoryResponse;
import com.jaltelor.jaltelor.data.bean.NoticeListResponse;
import com.jaltelor.jaltelor.data.bean.CreatePlaylistResponse;
import com.jaltelor.jaltelor.data.bean.MydlOperDelItem;
import com.jaltelor.jaltelor.data.bean.UserInfoPlayListResponse;
import com.jaltelor.jaltelor.data.bean.PushUserInfoResponse;
import com.jaltelor.jaltelor.data.bean.YoutubeShareResponse;
import com.jaltelor.jaltelor.data.bean.PodcastPageResponse;
import com.jaltelor.jaltelor.data.bean.SongSearchResponse;
import com.jaltelor.jaltelor.data.bean.AppSwitchResponse;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.jaltelor.jaltelor.data.bean.DiscoveryResponse;
import com.jaltelor.jaltelor.data.bean.ShelfGuideResponse;
import com.jaltelor.jaltelor.data.bean.InvitedCoinsResponse;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.jaltelor.jaltelor.data.bean.LoginResponse;
import com.jaltelor.jaltelor.data.bean.CommonResponse;
import com.jaltelor.jaltelor.data.bean.CollectionResponse;
import com.jaltelor.jaltelor.data.bean.DownloadConfigResponse;
import com.jaltelor.jaltelor.data.event.FavoriteChangeEvent;
import com.jaltelor.jaltelor.data.event.ICallback;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.RxBus2;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.ShareHelper;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.util.ParamUtils;
import com.jaltelor.jaltelor.util.LogUtils;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.AppInfoUtils;
import com.music.yizuu.util.StringFormatter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds only static state and static methods, so no instance is ever needed. Static fields are
 * initialized in the order they appear, and the static block at the bottom runs last. By the time
 * any request method can run, sNetApi, PointsNetApi and the filled common map all exist.
 */
public class DataSource {

    /**
     * This is the template the timed requests below follow. startTime is taken before the Call is
     * built, and a listener that turns the later response time into a duration is attached. Only
     * then is the call enqueued, so the listener is already in place whichever thread delivers the
     * response.
     */
    public static void checkInvitedCoins(String queryString, final ICallback<InvitedCoinsResponse> callback) {
        final long startTime = System.currentTimeMillis();
        final Call<InvitedCoinsResponse> call = sNetApi.checkInvitedCoins(queryString, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            @Override
            public void onResponseTime(long responseTimeMs) {
                // The value handed to onResponseTime is treated as a clock time in milliseconds,
                // because startTime is subtracted from it. Example: startTime 10000 and a reported
                // 11250 give 1250.0 ms, which the next step divides by 1000 to get 1.25 seconds.
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                // In Java format syntax the pattern %.10f writes ten digits after the decimal
                // point, so 1.25 seconds is reported as 1.2500000000.
                String duration = StringFormatter.format("%.10f", result / 1000.0D);
                // Reports the full request URL, the request body rendered as text by ShareHelper,
                // and the duration string. call is declared final so the anonymous listener can
                // read it after this method has returned.
                DataPointReporter.reportResponseTime(call.request().url().toString(),
                        ShareHelper.requestBodyToString(call),
                        duration);
            }
        });
        // enqueue runs the request asynchronously and this method returns at once. Results and
        // failures reach callback, not the caller of checkInvitedCoins.
        call.enqueue(callback);
    }

    /**
     * Sends the configured AppConfig.appId together with the common parameters. Timing is reported
     * in the same way as in checkInvitedCoins.
     */
    public static void checkStatus(final ICallback<CheckStatusResponse> callback) {
        final long startTime = System.currentTimeMillis();
        final Call call = sNetApi.checkStatus(AppConfig.appId, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long paramAnonymousLong) {
                double result = paramAnonymousLong - (double) startTime;
                Double.isNaN(result);
                String duration = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(),
                        ShareHelper.requestBodyToString(call),
                        duration);
            }
        });
        call.enqueue(callback);
    }

    /**
     * type is passed through unchanged. devModel is read from ScreenUtil.getUniqueId at call time
     * and sent together with the channel id, title and thumbnail URL.
     */
    public static void favYtbPlOrChannel(String channelId, String title, String thumbUrl, int type, final ICallback<FavChannelResponse> callback) {
        String devModel = ScreenUtil.getUniqueId();
        // startTime is not declared final, but it is never reassigned. That makes it effectively
        // final, which is what lets the anonymous listener below capture it.
        long startTime = System.currentTimeMillis();
        final Call<FavChannelResponse> call = sNetApi.favYtbPlChannel(channelId, title, thumbUrl, type, devModel, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Both string arguments go straight to the endpoint along with common. Nothing is checked
     * here, so empty or null values are passed on to the NetApi call as given.
     */
    public static void forgetPasswd(String queryString, String s, final ICallback<CommonResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<CommonResponse> call = sNetApi.forgetPasswd(queryString, s, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * The country argument is read fresh from ScreenUtil.getCountry() on each call. It is separate
     * from the country key that common holds, which the static block took from getCountryCode.
     */
    public static void getAppSwitch(final ICallback<AppSwitchResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<AppSwitchResponse> call = sNetApi.getAppSwitch(ScreenUtil.getCountry(), common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0);
                DataPointReporter.reportResponseTime(call.request().url().toString(),
                        ShareHelper.requestBodyToString(call),
                        dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * The query string is sent unchanged with common, and the search endpoint's response time is
     * reported like the others.
     */
    public static void getBestMatch(String queryString, final ICallback<BestMatchResponse> callback) {
        final long startTime = System.currentTimeMillis();
        final Call<BestMatchResponse> call = sNetApi.getSearchBestMatch(queryString, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * resetToken runs first, so common holds the currently stored token, or a fresh timestamp if
     * none is stored, before the Call is created from it.
     */
    public static void getCategory(final ICallback<CategoryResponse> callback) {
        resetToken();
        final long startTime = System.currentTimeMillis();
        final Call<CategoryResponse> call = sNetApi.showNewCategory(common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Takes no arguments of its own; only the common map is sent.
     */
    public static void getChartDatas(final ICallback<ChartDataResponse> callback) {
        final long startTime = System.currentTimeMillis();
        final Call<ChartDataResponse> call = sNetApi.getChartDatas(common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Unlike most methods here, it sends ParamUtils.getApiParam() instead of common and attaches
     * no response-time listener. It hands the raw ResponseBody to the callback, so the caller must
     * read and parse the body itself.
     */
    public static void getCinemasNearby(String queryString, final ICallback<ResponseBody> callback) {
        sNetApi.cinemasNearby(queryString, ParamUtils.getApiParam()).enqueue(callback);
    }

    /**
     * INTEREST_CHOOSE falls back to "en" when it was never saved. The cast assumes any stored
     * value is a String, and a stored value of another type would throw ClassCastException here.
     */
    public static void getDiscovery(final ICallback<DiscoveryResponse> callback) {
        Context appCtx = App.getInstance().getApplicationContext();
        String interest = (String) PreferenceUtils.getParam(appCtx, "INTEREST_CHOOSE", "en");
        long startTime = System.currentTimeMillis();
        final Call<DiscoveryResponse> call = sNetApi.getDiscovery(ScreenUtil.getCountry(), interest, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Collects channel, install and device details at call time. simCardState is 1 when ScreenUtil
     * reports a SIM card and 0 otherwise. extra is the fixed tag "download_icon", sent together
     * with the app id and the ad id.
     */
    public static void getDownConfig(final ICallback<DownloadConfigResponse> callback) {
        String channelName = ShareHelper.getChannelName();
        long startTime = System.currentTimeMillis();
        String country = ScreenUtil.getCountry();
        String installLen = ScreenUtil.getInstallLen();
        String idFa = ScreenUtil.getAdId();
        int simCardState = ScreenUtil.hasSimCard() ? 1 : 0;
        String extra = "download_icon";
        final Call<DownloadConfigResponse> call = sNetApi.getDownLoadConfig(AppConfig.appId, channelName, country, installLen, extra, idFa, simCardState, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * A raw, untimed request like getCinemasNearby. The api parameter string goes between
     * queryString and s in the argument list.
     */
    public static void getFilmDetails(String queryString, String s, final ICallback<ResponseBody> callback) {
        String format = ParamUtils.getApiParam();
        sNetApi.filmDetails(queryString, format, s).enqueue(callback);
    }

    /**
     * Also untimed and raw: the caller receives the ResponseBody and parses it.
     */
    public static void getFilmsNowShowing(String queryString, final ICallback<ResponseBody> callback) {
        String format = ParamUtils.getApiParam();
        sNetApi.filmsNowShowing(queryString, format).enqueue(callback);
    }

    /**
     * Reads the same INTEREST_CHOOSE preference as getDiscovery, with the same "en" default. It
     * then logs the interest, country and install values and the common map before building the
     * request. The log calls do not change what is sent.
     */
    public static void getHomeNewPage(final ICallback<HomePageResponse> callback) {
        Context appCtx = App.getInstance().getApplicationContext();
        String interest = (String) PreferenceUtils.getParam(appCtx, "INTEREST_CHOOSE", "en");
        LogUtils.debug("prefer=====" + interest + "== DevicesUtils.getCountry()" + ScreenUtil.getCountry() + "=DevicesUtils.getInstallLen()" + ScreenUtil.getInstallLen() + "");
        DataPointReporter.logParams(common);
        long startTime = System.currentTimeMillis();
        String installLen = ScreenUtil.getInstallLen();
        // installLen is read once into a local variable and passed with country, interest and
        // device type, each read at call time rather than taken from common.
        final Call<HomePageResponse> call = sNetApi.getHomeNewPage(installLen, ScreenUtil.getCountry(), interest, ScreenUtil.getDeviceType(), common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Sends only common. The hot-word endpoint takes no arguments of its own.
     */
    public static void getHotword(final ICallback<HotwordResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<HotwordResponse> call = sNetApi.getHotword(common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Uses the separate NetApi.Create2 factory instead of sNetApi, and a plain Retrofit
     * Callback<String>. There is no common map and no timing. getNetApi is called each time
     * instead of being kept in a field.
     */
    public static void getInfo(Callback<String> paramCallback) {
        NetApi netApi = NetApi.Create2.getNetApi();
        Call<String> paramCall = netApi.getInfos();
        paramCall.enqueue(paramCallback);
    }

    /**
     * Brand, model and ScreenUtil.getUniqueId are sent with common. The local variable named
     * password holds that unique id.
     */
    public static void getInviteCode(final ICallback<InviteCodeResponse> callback) {
        long startTime = System.currentTimeMillis();
        String brand = ScreenUtil.getBrand();
        String model = ScreenUtil.getModel();
        String password = ScreenUtil.getUniqueId();
        final Call<InviteCodeResponse> call = sNetApi.getInviteCode(brand, model, password, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * A null or empty mainTabId selects the overload without it. For example, getMainTabPage(null,
     * "7", 20, 0, cb) sends only tabId "7", count 20 and offset 0. count and offset are passed
     * through without range checks.
     */
    public static void getMainTabPage(String mainTabId, String tabId, int count, int offset, final ICallback<MainTabInfoResponse> callback) {
        resetToken();
        final long startTime = System.currentTimeMillis();
        // call is not marked final, but each branch assigns it exactly once. That makes it
        // effectively final, so the listener may read it.
        Call<MainTabInfoResponse> call;
        if (!TextUtils.isEmpty(mainTabId)) {
            call = sNetApi.getMainTabInfo(mainTabId, tabId, count, offset, common);
        } else {
            call = sNetApi.getMainTabInfo(tabId, count, offset, common);
        }
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Uses the same branching rule as getMainTabPage, on a null or empty mainTabId, but against
     * the getMainTabInfo3 endpoints. It also resets the token first.
     */
    public static void getMainTabPage3(String mainTabId, String tabId, int count, int offset, final ICallback<MainTabInfoResponse> callback) {
        resetToken();
        final long startTime = System.currentTimeMillis();
        Call<MainTabInfoResponse> call;
        if ((!TextUtils.isEmpty(mainTabId))) {
            call = sNetApi.getMainTabInfo3(mainTabId, tabId, count, offset, common);
        } else {
            call = sNetApi.getMainTabInfo3(tabId, count, offset, common);
        }
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(),
                        ShareHelper.requestBodyToString(call),
                        dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Sends only common and reports timing like the other no-argument fetches.
     */
    public static void getNewsDatas(final ICallback<NewsResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<NewsResponse> call = sNetApi.getNewsDatas(common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * IS_LOGIN in App.preferences decides the path. When it is false, brand alone is sent to
     * getPlayList. When it is true, the stored tpid and user id are read and the request goes to
     * onShowPlayList, which resets the token and attaches its own timing listener.
     */
    public static void getPlayList(String brand, final ICallback<PlayListDetailResponse> callback) {
        if (!App.preferences.getBoolean("IS_LOGIN", false)) {
            long startTime = System.currentTimeMillis();
            final Call<PlayListDetailResponse> call = sNetApi.getPlayList(brand, common);
            callback.setListener(new ICallback.OnGetResponseTime() {
                public void onResponseTime(long responseTimeMs) {
                    double result = responseTimeMs - (double) startTime;
                    Double.isNaN(result);
                    String dur = StringFormatter.format("%.10f", result / 1000.0D);
                    DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
                }
            });
            call.enqueue(callback);
        } else {
            // Logged-in users load the play list bound to their account
            Context appCtx = App.getInstance().getApplicationContext();
            // A missing LOGIN_TPID or LOGIN_USERID becomes an empty string, which is then sent as
            // it is.
            String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
            appCtx = App.getInstance().getApplicationContext();
            String userId = (String) PreferenceUtils.getParam(appCtx, "LOGIN_USERID", "");
            onShowPlayList(brand, userId, tpid, callback);
        }
    }

    /**
     * queryString is sent unchanged with common. Unlike getPlayList, this path does not look at
     * the login state.
     */
    public static void getPlayListToday(String queryString, final ICallback<PlayListDetailResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<PlayListDetailResponse> call = sNetApi.getPlayListToday(queryString, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Logs common, then sends the app id and the country read at call time.
     */
    public static void getPodcastPage(final ICallback<PodcastPageResponse> callback) {
        DataPointReporter.logParams(common);
        long startTime = System.currentTimeMillis();
        String country = ScreenUtil.getCountry();
        final Call<PodcastPageResponse> call = sNetApi.getPodcastPage(AppConfig.appId, country, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Follows the same untimed Create2 path as getInfo, with s as the only argument, and the
     * String response goes to the plain Retrofit callback.
     */
    public static void getPorhubInfo(String s, Callback<String> paramCallback) {
        NetApi netApi = NetApi.Create2.getNetApi();
        Call<String> paramCall = netApi.getProhubInfos(s);
        paramCall.enqueue(paramCallback);
    }

    /**
     * Sends only common. The parsed ProbabilityResponse goes to the callback after timing is
     * reported.
     */
    public static void getProbability(final ICallback<ProbabilityResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<ProbabilityResponse> call = sNetApi.getProbability(common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(),
                        ShareHelper.requestBodyToString(call),
                        dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Calls the unShelfGuide endpoint with common only.
     */
    public static void getSelfGuide(final ICallback<ShelfGuideResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<ShelfGuideResponse> call = sNetApi.unShelfGuide(common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(),
                        ShareHelper.requestBodyToString(call),
                        dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * queryString is passed first and common second.
     */
    public static void getSingleRecommends(String queryString, final ICallback<RecommendResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<RecommendResponse> call = sNetApi.getRecBeans(queryString, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * There is a paged overload of this method further down that also takes page and size. This
     * form sends tags and common only.
     */
    public static void getTagPlaylist(String tags, final ICallback<TagPlaylistResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<TagPlaylistResponse> call = sNetApi.getTagPlaylist(tags, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Sends only queryString, without common, so no token or device fields go with it, but timing
     * is still reported.
     */
    public static void getThinkWords(String queryString, final ICallback<ThinkWordsResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<ThinkWordsResponse> call = sNetApi.getThinkWords(queryString);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Copies common into a new map and replaces its country with the n_ip_2_country preference, so
     * the shared map keeps its own country. If that preference was never saved, the country sent
     * is an empty string.
     */
    public static void getYoutubeShare(String queryString, final ICallback<YoutubeShareResponse> callback) {
        Map<String, String> params = new HashMap();
        params.putAll(common);
        Context context = ResourceUtil.getContext();
        String ipCountry = PrefsHelper.getString(context, "n_ip_2_country", "");
        params.put("country", ipCountry);
        // Logs the copied map, including the replaced country, not the shared common.
        DataPointReporter.logParams(params);
        long startTime = System.currentTimeMillis();
        final Call<YoutubeShareResponse> call = sNetApi.getYoutTtubeShare(queryString, params);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * No arguments reach the endpoint, not even common. Only the response time is reported.
     */
    public static void getpolicy(final ICallback<PolicyResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<PolicyResponse> call = sNetApi.getPolicy();
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * queryString is passed through unchanged with common.
     */
    public static void inviteActive(String queryString, final ICallback<InviteActiveResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<InviteActiveResponse> call = sNetApi.inviteActive(queryString, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Reads DOWNLOAD_MODE and returns false when it was never stored. onFeedBackNew reads the same
     * key into its download fields.
     */
    public static boolean isDowbload() {
        return PrefsHelper.getBoolean(App.getInstance(), "DOWNLOAD_MODE", false);
    }

    /**
     * A queryString that is non-empty and not "0" selects isSongFavStatus with that value. Null,
     * empty or "0" falls back to isSongFavStatus2 with s. For example, ("0", "abc") sends "abc".
     * Both paths send the stored user id and tpid.
     */
    public static void isSongFavStatus(String queryString, String s, final ICallback<SongFavStatusResponse> callback) {
        resetToken();
        Context appCtx = App.getInstance().getApplicationContext();
        String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
        appCtx = App.getInstance().getApplicationContext();
        String userId = (String) PreferenceUtils.getParam(appCtx, "LOGIN_USERID", "");
        long startTime = System.currentTimeMillis();
        final Call<SongFavStatusResponse> call;
        if (!TextUtils.isEmpty(queryString) && !queryString.equals("0")) {
            call = sNetApi.isSongFavStatus(queryString, userId, tpid, common);
        } else {
            call = sNetApi.isSongFavStatus2(s, userId, tpid, common);
        }

        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Sends the message, contact and app id without common, so no token or device fields go with
     * it.
     */
    public static void onFeedBack(String queryString, String contact, final ICallback<FeedBackResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<FeedBackResponse> call = sNetApi.goFeedBack(queryString, contact,  AppConfig.appId);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Builds its own parameter map instead of copying common. Every value in it is read fresh on
     * each call, so a change to common does not affect what feedback sends.
     */
    public static void onFeedBackNew(int type, String msg, String contact, final ICallback<FeedBackResponse> callback) {
        long startTime = System.currentTimeMillis();
        boolean isDownload = PrefsHelper.getBoolean(App.getInstance().getApplicationContext(), "DOWNLOAD_MODE", false);
        Map<String, String> params = new HashMap();
        params.put("device", "android");
        params.put("deviceNo", ScreenUtil.getDeviceNo(App.getInstance()));
        params.put("app_ver", AppInfoUtils.getVersionName(App.getInstance()) + "");
        params.put("os_ver", Build.VERSION.RELEASE + "");
        params.put("resolution", ScreenUtil.getResolution(App.getInstance()));
        params.put("lang", AppInfoUtils.getLanguage());
        // The token comes straight from the preference with an empty default. Unlike resetToken,
        // there is no timestamp fallback, so an unset token is sent as an empty string.
        String token = PreferenceUtils.getParam(App.getInstance(), "token", "").toString();
        params.put("token", token);
        params.put("country", ScreenUtil.getCountry());
        // The securitypatch key is filled from the IDFA preference, the same value common stores
        // under idfa.
        String idfa = PrefsHelper.getString(App.getContext(), "IDFA", "");
        params.put("securitypatch", idfa);
        params.put("launcherpkg", "com.jaltelor.jaltelor");
        params.put("brand", ScreenUtil.getBrand());
        params.put("model", ScreenUtil.getModel());
        // download and d_module both encode DOWNLOAD_MODE as "1" or "0", and xaid repeats the
        // deviceNo value.
        params.put("download", isDownload ? "1" : "0");
        params.put("d_module", isDownload ? "1" : "0");
        params.put("xaid", ScreenUtil.getDeviceNo(App.getInstance()));
        // The fourth argument is the literal 0, and the version code is narrowed to int by the
        // cast before it is sent.
        final Call<FeedBackResponse> call = sNetApi.goFeedBackNew(type, msg, contact, 0, (int) ScreenUtil.getVersionCode(), AppConfig.appId, params);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Untimed: the call is built with tpid and common and enqueued directly.
     */
    public static void onGetNoticeList(String tpid, final ICallback<NoticeListResponse> callback) {
        sNetApi.getNoticeList(tpid, common).enqueue(callback);
    }

    /**
     * resetToken runs first. tpid and userId come from the caller here rather than from the login
     * preferences.
     */
    public static void onLoadUserInfoPlayList(String tpid, String userId, final ICallback<UserInfoPlayListResponse> callback) {
        resetToken();
        long startTime = System.currentTimeMillis();
        final Call<UserInfoPlayListResponse> call = sNetApi.onLoadUserInfoPlayList(tpid, userId, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * A null head selects the overload without headers, and a non-null map is passed through as
     * given. common is not sent with a login request.
     */
    public static void onLogin(String url, String s, Map<String, String> head, final ICallback<LoginResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<LoginResponse> call;
        if (head != null) {
            call = sNetApi.onLogin(url, s, head);
        } else {
            call = sNetApi.onLogin(url, s);
        }

        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Does nothing when head is null. No request is made and callback is not invoked, so a caller
     * waiting on it gets no answer.
     */
    public static void onSendDeviceToken(Map<String, String> head, final ICallback<DeviceTokenResponse> callback) {
        if (head != null) {
            long startTime = System.currentTimeMillis();
            final Call<DeviceTokenResponse> call = sNetApi.onSendDeviceToken(head);
            callback.setListener(new ICallback.OnGetResponseTime() {
                public void onResponseTime(long responseTimeMs) {
                    double result = responseTimeMs - (double) startTime;
                    Double.isNaN(result);
                    String dur = StringFormatter.format("%.10f", result / 1000.0D);
                    DataPointReporter.reportResponseTime(call.request().url().toString(),
                            ShareHelper.requestBodyToString(call),
                            dur);
                }
            });
            call.enqueue(callback);
        }
    }

    /**
     * Also reached from getPlayList for logged-in users, with brand, user id and tpid. The token
     * is reset before the Call is built.
     */
    public static void onShowPlayList(String brand, String userId, String tpid, final ICallback<PlayListDetailResponse> callback) {
        resetToken();
        long startTime = System.currentTimeMillis();
        final Call<PlayListDetailResponse> call = sNetApi.showPlayList(brand, userId, tpid, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * queryString is passed first and common second. The parsed recently-played list goes to the
     * callback.
     */
    public static void pullRecentlyPlayed(String queryString, final ICallback<RecentlyPlayedResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<RecentlyPlayedResponse> call = sNetApi.pullRecentlyPlayed(queryString, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Sends the profile as multipart text parts named name, gender, birth, uid and faceflag. They
     * are filled from nickName, sex, password, brand and queryString, in that order.
     */
    public static void pushUserInfo(String nickName, String sex, String password, String brand, String product, int queryString, final ICallback<PushUserInfoResponse> callback) {
        long startTime = System.currentTimeMillis();
        HashMap<String, RequestBody> paramMap = new HashMap();
        // Passing null as the media type creates each text part with no content type, and OkHttp
        // encodes the string as UTF-8.
        paramMap.put("name", RequestBody.create(null, nickName));
        paramMap.put("gender", RequestBody.create(null, sex));
        paramMap.put("birth", RequestBody.create(null, password));
        paramMap.put("uid", RequestBody.create(null, brand));
        paramMap.put("faceflag", RequestBody.create(null, String.valueOf(queryString)));
        MultipartBody.Part part = null;
        // product is a file path. An empty path means no face part is attached and part stays
        // null. A null product throws NullPointerException at isEmpty.
        if (!product.isEmpty()) {
            File file = new File(product);
            String mediaType = "multipart/form-data";
            MediaType mt = MediaType.parse(mediaType);
            RequestBody requestBody = RequestBody.create(mt, file);
            // The part is named face and takes the file's own name as its filename. OkHttp reads
            // the file when the request body is written, not here.
            part = MultipartBody.Part.createFormData("face", file.getName(), requestBody);
        }
        final Call<PushUserInfoResponse> call = sNetApi.pushUserInfo(paramMap, part, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * All five folder fields go to the endpoint unchanged with common, with no local checks.
     */
    public static void renameFolderName(String folderId, String folderTitle, String artist, String label, String time, final ICallback<CommonResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<CommonResponse> call = sNetApi.renameFolderName(folderId, folderTitle, artist, label, time, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * The main service instance from NetApi.Creator, used by most request methods in this class.
     */
    private static NetApi sNetApi = NetApi.Creator.getNetApi();
    /**
     * A separate instance from NetApi.Creator2, used only by sendDataPoint.
     */
    private static NetApi PointsNetApi = NetApi.Creator2.getNetApi();

    /**
     * queryString is an int here and is sent first, followed by s and common.
     */
    public static void searchPlayList(int queryString, String s, final ICallback<PlayListResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<PlayListResponse> call = sNetApi.searchPlayLists(queryString, s, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Takes the same argument shape as searchPlayList, an int first and then s, but calls the song
     * search endpoint.
     */
    public static void searchSongs(int queryString, String s, final ICallback<SongSearchResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<SongSearchResponse> call = sNetApi.searchSongs(queryString, s, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Sends the caller's whole parameter map through PointsNetApi. There is no common and no
     * timing, and the reply arrives as a String.
     */
    public static void sendDataPoint(Map<String, String> queryString, final Callback<String> callback) {
        Call<String> paramCall = PointsNetApi.sendDataPoint(queryString);
        paramCall.enqueue(callback);
    }

    /**
     * Goes through sNetApi with common but attaches no timing listener. The four caller values are
     * passed in order.
     */
    public static void sendDataPoint2(String queryString, String name, String sex, int i, final ICallback<DataPointResponse> callback) {
        sNetApi.sendDataPoint2(queryString, name, sex, i, common).enqueue(callback);
    }

    /**
     * The whole list is serialized by JsonUtil.toJson into one form field named dl_list. An empty
     * list is sent as whatever JSON toJson produces for it.
     */
    public static void syncMydlOperAdd(String queryString, List<MydlOperAddItem> queryParams, final ICallback<MydlOperAddResponse> callback) {
        long startTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("dl_list", JsonUtil.toJson(queryParams));
        final Call<MydlOperAddResponse> call = sNetApi.syncMydlOperAdd(queryString, params, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * The delete list is serialized the same way as in syncMydlOperAdd, but into a field named
     * del_info, with inviteCode passed first.
     */
    public static void syncMydlOperDel(String inviteCode, List<MydlOperDelItem> data, final ICallback<CommonResponse> callback) {
        long startTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("del_info", JsonUtil.toJson(data));
        final Call<CommonResponse> call = sNetApi.syncMydlOperDel(inviteCode, params, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * recently_played_info is built with JsonUtil.toJsonArray, unlike the two sync methods above,
     * which use toJson.
     */
    public static void syncRecentlyPlayed(String userId, List<RecentlyPlayedItem> recentList, final ICallback<CommonResponse> callback) {
        long startTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("recently_played_info", JsonUtil.toJsonArray(recentList));
        final Call<CommonResponse> call = sNetApi.syncRecentlyPlayed(userId, params, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * The collection methods share this pattern: resetToken first, then LOGIN_TPID and
     * LOGIN_USERID read with empty defaults, then the timed call with songId, user id, tpid and
     * common.
     */
    public static void userAddCollections(String songId, final ICallback<CollectionResponse> callback) {
        resetToken();
        Context appCtx = App.getInstance().getApplicationContext();
        String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
        appCtx = App.getInstance().getApplicationContext();
        String userId = (String) PreferenceUtils.getParam(appCtx, "LOGIN_USERID", "");
        long startTime = System.currentTimeMillis();
        final Call<CollectionResponse> call = sNetApi.userAddCollections(songId, userId, tpid, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * A non-empty s other than "0" selects the short overload with songId, s and queryString.
     * Otherwise songId, queryString, source, title and artist are sent. For example, s "0" sends
     * the full descriptive set.
     */
    public static void userAddSongToCollections(String songId, String s, String queryString, String source, String title, String artist, final ICallback<CollectionResponse> callback) {
        resetToken();
        Context appCtx = App.getInstance().getApplicationContext();
        String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
        appCtx = App.getInstance().getApplicationContext();
        String userId = (String) PreferenceUtils.getParam(appCtx, "LOGIN_USERID", "");
        long startTime = System.currentTimeMillis();
        final Call<CollectionResponse> call;
        if (!TextUtils.isEmpty(s) && !s.equals("0")) {
            call = sNetApi.userAddSongToCollections(songId, s, queryString, userId, tpid, common);
        } else {
            call = sNetApi.userAddSongToCollections(songId, queryString, source, title, artist, userId, tpid, common);
        }
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * nickName is passed as the first argument to userCreatePlaylist, followed by the stored user
     * id and tpid.
     */
    public static void userCreatePlaylist(String nickName, final ICallback<CreatePlaylistResponse> callback) {
        resetToken();
        Context appCtx = App.getInstance().getApplicationContext();
        String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
        appCtx = App.getInstance().getApplicationContext();
        String userId = (String) PreferenceUtils.getParam(appCtx, "LOGIN_USERID", "");
        long startTime = System.currentTimeMillis();
        final Call<CreatePlaylistResponse> call = sNetApi.userCreatePlaylist(nickName, userId, tpid, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Mirrors userAddCollections exactly, calling the delete endpoint with the same stored ids.
     */
    public static void userDelCollections(String songId, final ICallback<CollectionResponse> callback) {
        resetToken();
        Context appCtx = App.getInstance().getApplicationContext();
        String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
        appCtx = App.getInstance().getApplicationContext();
        String userId = (String) PreferenceUtils.getParam(appCtx, "LOGIN_USERID", "");
        long startTime = System.currentTimeMillis();
        final Call<CollectionResponse> call = sNetApi.userDelCollections(songId, userId, tpid, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * The user id comes from UserCache here, not from the LOGIN_USERID preference that the other
     * collection calls read.
     */
    public static void userDelPlaylistSong(String queryString, String s, final ICallback<CollectionResponse> callback) {
        resetToken();
        Context appCtx = App.getInstance().getApplicationContext();
        String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
        String devId = UserCache.getUserId();
        long startTime = System.currentTimeMillis();
        final Call<CollectionResponse> call = sNetApi.userDelPlaylistSong(queryString, s, devId, tpid, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * s decides the overload. If it is non-empty and not "0", s and s1 are sent; otherwise s1
     * through s4 are sent. flag is passed unchanged in both cases, along with the stored user id
     * and tpid.
     */
    public static void userSongFavOperation(String queryString, int flag, String s, String s1, String s2, String s3, String s4, final ICallback<CollectionResponse> callback) {
        resetToken();
        Context appCtx = App.getInstance().getApplicationContext();
        String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
        appCtx = App.getInstance().getApplicationContext();
        String userId = (String) PreferenceUtils.getParam(appCtx, "LOGIN_USERID", "");
        long startTime = System.currentTimeMillis();
        final Call<CollectionResponse> call;
        if (!TextUtils.isEmpty(s) && !s.equals("0")) {
            call = sNetApi.userSongFavOperation(queryString, flag, s, s1, userId, tpid, common);
        } else {
            call = sNetApi.userSongFavOperation(queryString, flag, s1, s2, s3, s4, userId, tpid, common);
        }
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * Sends the playlist id and new title with the stored user id and tpid, after resetting the
     * token.
     */
    public static void userUpdatePlaylist(String playlistId, String title, final ICallback<CollectionResponse> callback) {
        resetToken();
        Context appCtx = App.getInstance().getApplicationContext();
        String tpid = (String) PreferenceUtils.getParam(appCtx, "LOGIN_TPID", "");
        appCtx = App.getInstance().getApplicationContext();
        String userId = (String) PreferenceUtils.getParam(appCtx, "LOGIN_USERID", "");
        long startTime = System.currentTimeMillis();
        final Call<CollectionResponse> call = sNetApi.userUpdatePlaylist(playlistId, title, userId, tpid, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * The paged form: page and size go first, then tags and common.
     */
    public static void getTagPlaylist(int page, int size, String tags, final ICallback<TagPlaylistResponse> callback) {
        long startTime = System.currentTimeMillis();
        final Call<TagPlaylistResponse> call = sNetApi.getTagPlaylist(page, size, tags, common);
        callback.setListener(new ICallback.OnGetResponseTime() {
            public void onResponseTime(long responseTimeMs) {
                double result = responseTimeMs - (double) startTime;
                Double.isNaN(result);
                String dur = StringFormatter.format("%.10f", result / 1000.0D);
                DataPointReporter.reportResponseTime(call.request().url().toString(), ShareHelper.requestBodyToString(call), dur);
            }
        });
        call.enqueue(callback);
    }

    /**
     * playList starts as an empty wwbtech_PlayList. favoritePlayList and recentPlayList stay null until
     * something outside this class assigns them.
     */
    public static wwbtech_PlayList playList = new wwbtech_PlayList();
    /**
     * The event handler in the static block calls addSong and removeSong on this field, so it must
     * be assigned before the first FavoriteChangeEvent is posted.
     */
    public static wwbtech_PlayList favoritePlayList;
    public static wwbtech_PlayList recentPlayList;

    /**
     * Holds the RxBus2 subscription made in the static block. Nothing in this class removes it, so
     * the listener stays attached for as long as the class is loaded.
     */
    private static CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * The field is set to null here and then replaced by the HashMap built in the static block,
     * which runs after this initializer because it appears later. If the block were moved above
     * this line, common would end up null.
     */
    public static Map<String, String> common = null;

    /**
     * A public flag that starts as true. Nothing in this class reads it.
     */
    public static boolean playBackground = true;

    /**
     * Rewrites the token key of the shared common map in place. A stored token such as "abc" is
     * copied as it is. With none stored, the current epoch milliseconds as a decimal string is
     * used, so two calls made a moment apart can write different values. The debug log prints only
     * "empty" or "present", not the token itself.
     */
    private static void resetToken() {
        Context appCtx = App.getInstance();
        String token = (String) PreferenceUtils.getParam(appCtx, "token", "");
        LogUtils.debug("token--reset---" + (TextUtils.isEmpty(token) ? "empty" : "present"));
        if (!TextUtils.isEmpty(token)) {
            common.put("token", token);
        } else {
            common.put("token", "" + System.currentTimeMillis());
        }
    }


    static {
        //最喜爱的变化监听 处理逻辑在这里统一处理了
        mSubscriptions.a(RxBus2.getDefault().toObservable()
                .Y2(AndroidSchedulers.c())
                .g1(new Action1<Object>() {
                    // Runs for every object posted on RxBus2. Only FavoriteChangeEvent is acted
                    // on, and every other type falls through without effect.
                    @Override
                    public void call(Object event) {
                        if (event instanceof FavoriteChangeEvent) {
                            wwbtech_SongList song = ((FavoriteChangeEvent) event).song;
                            // The direction comes from the song's own favorite flag, not from the
                            // event: true adds the song and false removes it. A repeated add, or a
                            // remove of a song that is absent, is left to wwbtech_PlayList to handle.
                            if (song.favorite) {
                                favoritePlayList.addSong(song);
                            } else {
                                favoritePlayList.removeSong(song);
                            }
                        }
                    }
                })
                .H4(RxBus2.defaultSubscriber()));

        // Builds the shared parameter map that most requests send. These values are fixed when the
        // class loads, except token, which resetToken overwrites later.
        common = new HashMap<>();
        common.put("device", "android");
        common.put("app_ver", AppInfoUtils.getVersionName(App.getInstance()) + "");
        common.put("os_ver", Build.VERSION.RELEASE + "");
        common.put("resolution", AppInfoUtils.getScreenSize(App.getInstance()));
        common.put("deviceNo", AppInfoUtils.getAndroidId(App.getInstance()));

        // The country here comes from getCountryCode with the resource context, while several
        // methods send ScreenUtil.getCountry() as a separate argument.
        common.put("country", ScreenUtil.getCountryCode(ResourceUtil.getContext()));

        LogUtils.debug("xaid2" + AppInfoUtils.getAndroidId(App.getInstance()));
        common.put("lang", AppInfoUtils.getLanguage());
        LogUtils.debug("language============>" + AppInfoUtils.getLanguage());
        Context appCtx = App.getInstance();
        String token = (String) PreferenceUtils.getParam(appCtx, "token", "");
        LogUtils.debug("token---common--" + (TextUtils.isEmpty(token) ? "empty" : "present"));
        // Uses the same fallback as resetToken, so the first request already has a token even
        // before resetToken has run.
        if (!TextUtils.isEmpty(token)) {
            common.put("token", token);
        } else {
            common.put("token", "" + System.currentTimeMillis());
        }

        // idfa and resolution_e are sent as empty strings when their preferences were never
        // written.
        String idfa = PrefsHelper.getString(App.getContext(), "IDFA", "");
        common.put("idfa", idfa);
        String res = PrefsHelper.getString(App.getInstance(), "DOWNLOAD_Resolution", "");
        common.put("resolution_e", res);

        // simcard is "1" or "0", by the same rule getDownConfig uses for its simCardState
        // argument.
        common.put("simcard", ScreenUtil.hasSimCard() ? "1" : "0");
        common.put("brand", ScreenUtil.getBrand());
        common.put("model", ScreenUtil.getModel());
        // app_id is stored as text by concatenating AppConfig.appId with an empty string.
        common.put("app_id", AppConfig.appId + "");
    }

}
