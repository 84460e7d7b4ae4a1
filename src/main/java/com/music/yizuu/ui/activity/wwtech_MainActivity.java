/*
 * Hosts the app's main tabbed screen. onCreate registers broadcast receivers. It then builds a
 * ViewPager of fragments in one of two layouts chosen by MusicApi.isReleaseMode: four tabs in
 * normal mode, two in examine mode. After that it starts a series of independent network fetches
 * whose callbacks write into AdConfig2, PrefsUtil and several static fields read elsewhere. Tab
 * changes, from bottom-bar clicks or swipes, go through onPageSelected into updateTabIcons and
 * updateTabForPage, which restyle the bottom bar and the toolbar. Remote config can switch movie,
 * mtt and download modes and then call recreate(). RxBus events and broadcasts update badges or
 * schedule a reward dialog, and launch and new intents pass through the deep-link, play and
 * push-extra handlers.
 */
package com.music.yizuu.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.brandio.ads.Controller;
import com.brandio.ads.consent.CompliantState;
import com.brandio.ads.exceptions.DIOError;
import com.facebook.CallbackManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.ironsource.mediationsdk.IronSource;
import com.jumpraw.wrap.JRWrap;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.AdColonyAdapterConfiguration;
import com.mopub.mobileads.IronSourceAdapterConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.PangleAdapterConfiguration;
import com.mopub.mobileads.SmaatoAdapterConfiguration;
import com.mopub.mobileads.VungleAdapterConfiguration;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.base.BaseMainActivity;
import com.music.yizuu.data.bean.MainInfoContentBean;
import com.music.yizuu.data.bean.PushMessageBean;
import com.music.yizuu.data.bean.wwbtech_AdTimeDateBean;
import com.music.yizuu.data.bean.wwbtech_CheckStatusBean;
import com.music.yizuu.data.bean.wwbtech_DefInvitedBean;
import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_LocalSong;
import com.music.yizuu.data.bean.wwbtech_MessageBean;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_Probability;
import com.music.yizuu.data.bean.wwbtech_RedPointBean;
import com.music.yizuu.data.bean.wwbtech_SelfGuideBean;
import com.music.yizuu.data.bean.wwbtech_ShareDescBean;
import com.music.yizuu.data.bean.wwbtech_YoutuebBaseUrlBean;
import com.music.yizuu.data.event.LoginEvent;
import com.music.yizuu.data.event.ProgressEvent;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.receiver.NetWorkReceiver;
import com.music.yizuu.receiver.RedPointReceiver;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;
import com.music.yizuu.ui.dialogs.wwtech_777Dialog;
import com.music.yizuu.ui.dialogs.wwtech_DownloaddingBackDialog;
import com.music.yizuu.ui.dialogs.wwtech_GuideInviteFriendsDialog;
import com.music.yizuu.ui.dialogs.wwtech_GuideNewAppDialog;
import com.music.yizuu.ui.dialogs.wwtech_InviteFriendsDialog;
import com.music.yizuu.ui.dialogs.wwtech_NoAdsDialog;
import com.music.yizuu.ui.fragment.wwtech_ExploreFragment;
import com.music.yizuu.ui.fragment.wwtech_MovieTabFragment;
import com.music.yizuu.ui.fragment.wwtech_MyMusicNewFragment;
import com.music.yizuu.ui.fragment.wwtech_SearchHomeTabFragment;
import com.music.yizuu.ui.fragment.wwtech_TVTabFragment;
import com.music.yizuu.ui.fragment.wwtech_YoutubeWebViewFragment;
import com.music.yizuu.ui.notifications.NotificationHelper;
import com.music.yizuu.ui.popwindow.DownloadDialog;
import com.music.yizuu.ui.popwindow.GuideDialog;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.ui.widget.NoScrollViewPager;
import com.jaltelor.jaltelor.ui.x.MovieGridFragment;
import com.music.yizuu.ui.x.wwtech_ExamineNewHomePageY;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.AppFileUtil;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.DebugLog;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.HandlerUtil;
import com.music.yizuu.util.InviteLinkUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.PushActionRouter;
import com.music.yizuu.util.SessionManager;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.TimeUtils;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.music.yizuu.view.ScrollTextView;
import com.shapps.mintubeapp.event.PlayEvent;
import com.shapps.mintubeapp.utils.RxBus;
import com.smaato.sdk.core.AdContentRating;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;

import app.billing.MusicApi;
import app.billing.MusicRepository;
import app.analytics.Analytics;
import app.build.core.common.ad.config.AdConfig2;
import ads.mediation.AdConfigManager;
import ads.mediation.BannerAdManager;
import ads.mediation.RewardedAdManager;
import app.api.request.ResultCallback;
import app.store.UserCache;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.LogUtil;
import com.jaltelor.jaltelor.listener.CallStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MainActivity extends BaseMainActivity {

    /**
     * Action string registered with HomeWatcherReceiver in onCreate. A broadcast carrying it sets
     * showRewardPending and showType, then recreates the activity.
     */
    public static String ACTION_REFRESH_UI = "Refresh_UI";
    //推送消息接收
    public static final String ACTION_MESSAGE_RECEIVED = "com.music.yizuu.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    /**
     * Index of the selected ViewPager page, written by both onPageSelected listeners.
     * goSearchMovie, onClickListener, onMainClick and the "download_editall" event read it to pick
     * reporting codes and icon visibility. Because it is static, it keeps its value across
     * recreate() and is shared by every instance.
     */
    public static int currentPageIndex = 0;//当前viewpager页码
    /**
     * Set true in onResume and false in onPause. It is static so that code outside this activity
     * can check whether the main screen is in front.
     */
    public static boolean isForeground = false;
    Toolbar toolbar2;
    /**
     * Retry button, bound to the chip_group id. Both callbacks of the multi-language text download
     * hide it, and so does its own click handler in onClickListener.
     */
    @BindView(com.jaltelor.jaltelor.R.id.chip_group)
    Button btn_retry;
    @BindView(com.jaltelor.jaltelor.R.id.dcTu)
    public View ly_toolbar_title2;
    Dialog dialog2;
    DownloadDialog loadingPopup;
    /**
     * Bound through a raw numeric resource id rather than an R constant. setupNormalMode and
     * setupExamineMode each give it a fresh adapter and page-change listener.
     */
    @BindView(2131298355)
    public NoScrollViewPager mViewPager;
    @BindView(com.jaltelor.jaltelor.R.id.daMQ)
    LinearLayout ll_normal;
    @BindView(com.jaltelor.jaltelor.R.id.test_radiobutton_app_button_tint)
    LinearLayout tv_movie_gosearch;
    @BindView(com.jaltelor.jaltelor.R.id.diKT)
    RelativeLayout mRlRight;
    @BindView(com.jaltelor.jaltelor.R.id.action_menu_divider)
    ImageView action_home_examine1;
    @BindView(com.jaltelor.jaltelor.R.id.action_mode_bar)
    ImageView action_home_movie;
    @BindView(com.jaltelor.jaltelor.R.id.ad_image_view)
    ImageView action_tv;


    @BindView(com.jaltelor.jaltelor.R.id.ad_container)
    ImageView action_setting;

    @BindView(com.jaltelor.jaltelor.R.id.spherical_view)
    TextView tv_home_examine1;
    @BindView(com.jaltelor.jaltelor.R.id.tt_image_layout)
    TextView tv_search_hint;
    @BindView(com.jaltelor.jaltelor.R.id.smaato_sdk_video_surface_holder_view_id)
    LinearLayout mTvGoSearch;
    @BindView(com.jaltelor.jaltelor.R.id.dDvA)
    FrameLayout fl_notice;
    @BindView(com.jaltelor.jaltelor.R.id.dIPv)
    ImageView iv_movie_tv_history;
    @BindView(com.jaltelor.jaltelor.R.id.dIMv)
    LinearLayout iv_movie_screen;

    @BindView(com.jaltelor.jaltelor.R.id.action_mode_close_button)
    ImageView me;
    @BindView(com.jaltelor.jaltelor.R.id.tag_key_data)
    TextView tv_mine;
    @BindView(com.jaltelor.jaltelor.R.id.split_action_bar)
    TextView tv_home_movie;
    @BindView(com.jaltelor.jaltelor.R.id.dheK)
    RelativeLayout rl_home_movie;
    @BindView(com.jaltelor.jaltelor.R.id.smaato_sdk_interstitial_close)
    TextView tv_filter;
    @BindView(com.jaltelor.jaltelor.R.id.surfaceView)
    TextView tv_main_search;
    @BindView(com.jaltelor.jaltelor.R.id.action_menu_presenter)
    ImageView action_home_examine2;
    @BindView(com.jaltelor.jaltelor.R.id.spline)
    TextView tv_home_examine2;
    @BindView(com.jaltelor.jaltelor.R.id.dKxh)
    LinearLayout ll_home_examine2;
    @BindView(com.jaltelor.jaltelor.R.id.dKxR)
    LinearLayout ll_home_examine1;
    @BindView(com.jaltelor.jaltelor.R.id.dKrB)
    LinearLayout ll_examine;
    @BindView(com.jaltelor.jaltelor.R.id.diVY)
    RelativeLayout mRlTv;
    @BindView(com.jaltelor.jaltelor.R.id.daWz)
    LinearLayout mLlSearch;
    @BindView(com.jaltelor.jaltelor.R.id.smaato_sdk_video_watermark_button_id)
    TextView tvMeDownedNew;
    @BindView(com.jaltelor.jaltelor.R.id.tab_host)
    TextView tv_message_size;

    @BindView(com.jaltelor.jaltelor.R.id.text_list_view)
    TextView mTvMsgBox;
    @BindView(com.jaltelor.jaltelor.R.id.exo_vr)
    public TextView toolbar_title2;
    @BindView(com.jaltelor.jaltelor.R.id.dCqf)
    ClearEditText mEtSearch;
    @BindView(com.jaltelor.jaltelor.R.id.daHB)
    RelativeLayout ll_me;
    @BindView(com.jaltelor.jaltelor.R.id.tt_native_video_img_cover_viewStub)
    TextView tv_setting;
    @BindView(com.jaltelor.jaltelor.R.id.dIEL)
    ImageView ivMine;

    private String className = wwtech_MainActivity.class.getSimpleName();
    @BindView(com.jaltelor.jaltelor.R.id.exo_track_selection_view)
    public TextView title;
    @BindView(com.jaltelor.jaltelor.R.id.daYn)
    RelativeLayout mLlSetting;
    @BindView(com.jaltelor.jaltelor.R.id.tt_video_traffic_continue_play_btn)
    TextView tv_tv;
    @BindView(com.jaltelor.jaltelor.R.id.dKqn)
    LinearLayout mIvIconTask;
    @BindView(com.jaltelor.jaltelor.R.id.dHVw)
    ImageView ivFeedback;
    @BindView(com.jaltelor.jaltelor.R.id.dHii)
    ImageView iv_icon_adtime;
    @BindView(com.jaltelor.jaltelor.R.id.tt_bu_video_icon)
    TextView tv_record_go;
    @BindView(com.jaltelor.jaltelor.R.id.tt_bu_video_name1)
    TextView tv_record_txt;
    @BindView(com.jaltelor.jaltelor.R.id.dHlH)
    ImageView iv_icon_setting;
    @BindView(com.jaltelor.jaltelor.R.id.diEw)
    RelativeLayout rl_radio_screen;
    @BindView(com.jaltelor.jaltelor.R.id.dhzj)
    RelativeLayout rl_no_ads;
    @BindView(com.jaltelor.jaltelor.R.id.dimensions)
    ScrollTextView sc_scrolltextview;
    @BindView(2131298348)
    View view_line;
    @BindView(2131298347)
    View view_down_dot;
    @BindView(com.jaltelor.jaltelor.R.id.dDvX)
    RelativeLayout fl_record;
    /**
     * Created and registered in registerRedPointReceiver for the "com.music.yizuu.REDPOINT"
     * action, and unregistered in onDestroy. The null check there covers a destroy that happens
     * before registration.
     */
    RedPointReceiver redPointReceiver;
    /**
     * Kept as a field so onDestroy can dismiss the invite guide dialog if it is still showing.
     */
    private wwtech_GuideInviteFriendsDialog guideInviteFriendsDialog;
    /**
     * Time in milliseconds of the back press that showed the exit toast. handleBackPress exits
     * only if the next press comes within 2000 ms of it.
     */
    private long lastBackPressTime2;
    /**
     * Set just before the settings screen is opened from the toolbar. The next onResume clears it.
     */
    private boolean resumeRefreshPending = false;
    /**
     * Tab index of the previous onAction click. Together with ClickGuard.isDoubleClick it detects
     * a quick second tap on the same tab.
     */
    private int lastActionIndex = 0;
    private boolean pendingGuideFlag = false;
    /**
     * Set by HomeWatcherReceiver and checked in onResume. When true, onResume calls
     * showRewardDialog, which clears it again so the dialog appears only once per request.
     */
    private boolean showRewardPending = false;
    /**
     * Share type taken from the broadcast's "showtype" extra, with 0 as the default.
     * showRewardDialog passes it to ShareUtil.shareWithType on confirm.
     */
    private int showType = 0;
    long timestamp = 0L;
    /**
     * Created in onCreate. onActivityResult forwards every result to it, so it has to exist before
     * any child activity returns.
     */
    private CallbackManager facebookCallbackManager;
    private HomeWatcherReceiver homeWatcherReceiver;
    private NetWorkReceiver networkReceiver;
    /**
     * Reporting source passed as the last argument of every reportResolutionOpen call. It is 1 by
     * default and becomes 2 once the retry button has been pressed.
     */
    private int sourceType = 1;
    /**
     * The fragment fields below are created lazily and then reused. Calling a setup method a
     * second time on the same instance therefore puts the same fragment objects back into the new
     * adapter.
     */
    private wwtech_ExamineNewHomePageY examineHomePageFragment;
    private MovieGridFragment examineMainMovieFragment;
    private wwtech_MovieTabFragment movieTabFragment;
    private wwtech_TVTabFragment tvTabFragment;
    private wwtech_MyMusicNewFragment myMusicFragment;
    private wwtech_ExploreFragment exploreFragment;
    private wwtech_SearchHomeTabFragment searchHomeTabFragment;
    private boolean flagged = false;

    /**
     * Last non-null head_link.link from the ad-strategy response. It is static, so it stays set
     * for the whole process after the first successful fetch.
     */
    public static String headLink;
    /**
     * Search entry source sent with the search intent. It is 1 normally and 6 when a quick-search
     * notification opened the screen. goSearch and goSearchMovie skip their entry reports for 6
     * and reset the value to 1 afterwards, so the 6 applies to a single search only.
     */
    private int searchSource = 1;
    /**
     * The three fields below come from the most recent intent in handleIntentAction. The notifier
     * runnables read them when they run.
     */
    String intentAction;
    wwbtech_PlayList playList;
    int playType;
    /**
     * Maps intent action strings to the runnables below. handleIntentAction re-puts the same three
     * keys before every lookup, so the map always holds exactly those three entries.
     */
    Map<String, Runnable> notifyActions = new HashMap<>();
    /**
     * Opens the playlist that came in the intent's PLAYLIST extra, using its TYPE extra. If the
     * intent had no playlist, it does nothing.
     */
    Runnable playerNotifier = new Runnable() {
        @Override
        public void run() {
            if (playList != null) {
                Navigator.openPlayList(wwtech_MainActivity.this, playList, playType, -2, false, 114, 1, null);
            }
        }
    };
    /**
     * Opens the message box in response to a NOTIFY_TO_MSG_BOX intent.
     */
    Runnable msgBoxNotifier = new Runnable() {
        @Override
        public void run() {
            Navigator.openMessageBox(wwtech_MainActivity.this);
        }
    };
    /**
     * Jumps to page 2 without animation; in the normal layout that page is the explore fragment.
     * ViewPager clamps an index past the last page, so in the two-page examine layout this selects
     * page 1.
     */
    Runnable downloadNotifier = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(2, false);
        }
    };

    /**
     * Filled by showRecordEntry with the first entry of each history list. recordType is 1 for the
     * movie, 2 for the series and 0 while neither is chosen, and the "go" click handler uses it to
     * decide which detail screen to open.
     */
    wwbtech_MovieHistoryBean movieHistory = null;
    wwbtech_MovieTVSeriesHistoryBean seriesHistory = null;
    int recordType = 0;

    /**
     * Fetches the main-info content and applies it. It stores the ad time, ad switch, webview
     * type, movie mode, mtt type and download mode into AdConfig2 and preferences. Along the way
     * it sets isNeedReload whenever a stored setting changes, and checkAndDownloadResources later
     * uses that flag to decide whether to recreate the activity. Each switch is on only when its
     * string equals one fixed marker value; any other value counts as off.
     */
    private void fetchAdConfig() {
        app.api.request.MusicApi.getMainInfoContent(new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                // A failed request leaves every previously stored setting in place.
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String body) {
                MainInfoContentBean mainInfoContentBean = JsonUtil.fromJson(body, MainInfoContentBean.class);
                // A bean that did not parse, or a code other than 200, ends the callback before
                // anything is written.
                if (mainInfoContentBean == null || mainInfoContentBean.getCode() != 200) {
                    return;
                }
                if (mainInfoContentBean == null || mainInfoContentBean.getData() == null) {
                    return;
                }
                if (mainInfoContentBean != null && mainInfoContentBean.getData() != null) {
                    //缓存最新时间到sp
                    if (mainInfoContentBean.getData() != null) {
                        // updateDownDot reads this value as a number of hours.
                        PrefsUtil.put(wwtech_MainActivity.this, "ADTIME_TIME_NEW4", mainInfoContentBean.getData().adTime);
                    }

                    AdConfig2.getInstance().adTimeValue = mainInfoContentBean.getData().adTimeValue;

                    if (mainInfoContentBean.getData().getAdSwitch() != null) {
                        // Ad switch: the marker value turns ads on, and any other value turns them
                        // off. A missing switch object leaves the current AdConfig2 state
                        // unchanged.
                        if (mainInfoContentBean.getData().getAdSwitch().value.equals("15712*174")) {
                            AdConfig2.getInstance().setAdSwitch(true);
                        } else {
                            AdConfig2.getInstance().setAdSwitch(false);
                        }
                    }

                    //webview广告切换
                    boolean isNeedReload = false;
                    // The webview type is reduced to 1 (marker) or 0 and compared with
                    // WEBVIEW_TYPE from preferences. For example, a stored 0 and a marker value
                    // give 1; the values differ, so 1 is stored and a reload is flagged. An
                    // unchanged type flags nothing.
                    if (mainInfoContentBean.getData().getWebviewSwitch() != null) {
                        int dlsType = 0;
                        if (mainInfoContentBean.getData().getWebviewSwitch().value.equals("15712*174")) {
                            dlsType = 1;
                        } else {
                            dlsType = 0;
                        }
                        int projectType = (int) PrefsUtil.get(wwtech_MainActivity.this, "WEBVIEW_TYPE", 0);
                        if (dlsType != projectType) {
                            isNeedReload = true;
                            PrefsUtil.put(wwtech_MainActivity.this, "WEBVIEW_TYPE", dlsType);
                        }
                    }

                    //Three toggle switches
                    if (mainInfoContentBean.getData().getMovieSwitch() != null) {
                        AdConfig2.getInstance().setMovieSwitch(mainInfoContentBean.getData().getMovieSwitch());
                    }
                    // Derives three flags as 0 or 1: resolution, resolutionTmp and mtt. Each is 1
                    // only when its string equals the marker.
                    if (mainInfoContentBean.getData().getMovieSwitch() != null) {
                        int dlsType = 0;
                        if (mainInfoContentBean.getData().getMovieSwitch().resolution.equals("15712*174")) {
                            dlsType = 1;
                        } else {
                            dlsType = 0;
                        }
                        int dlsTypeTmp = 0;
                        if (mainInfoContentBean.getData().getMovieSwitch().resolutionTmp.equals("15712*174")) {
                            dlsTypeTmp = 1;
                        } else {
                            dlsTypeTmp = 0;
                        }
                        int dlsTypeMtt = 0;
                        if (mainInfoContentBean.getData().getMovieSwitch().mtt.equals("15712*174")) {
                            dlsTypeMtt = 1;
                        } else {
                            dlsTypeMtt = 0;
                        }

                        // MOVIE_TYPE records whether movie mode has been switched on. The branches
                        // below change it only in the combinations described there.
                        boolean isFirst = (boolean) PrefsUtil.get(wwtech_MainActivity.this, "MOVIE_TYPE", false);
                        Log.d("main_resolution", "resolution==" + dlsType + "resolution_tmp==" + dlsTypeTmp + "MOVIE_TYPE==" + isFirst);
                        // Not yet switched on: movie mode turns on only when resolution and
                        // resolutionTmp are both 1 and the mode is not already active. In that
                        // case a reload is flagged and true is stored. Every other combination
                        // stores false and turns the mode off. For example, 1/1 turns it on, while
                        // 1/0 leaves it off and stores false.
                        if (!isFirst) {
                            if (dlsType == 1 && dlsTypeTmp == 1 && !AdConfig2.getInstance().isMovieMode()) {
                                //开启新tab
                                DataPointReporter.reportResolutionOpen(1, 2, sourceType);
                                isNeedReload = true;
                                AdConfig2.getInstance().setMovieMode(true);
                                PrefsUtil.put(wwtech_MainActivity.this, "MOVIE_TYPE", true);
                            } else {
                                //不开启
                                DataPointReporter.reportResolutionOpen(2, 2, sourceType);
                                AdConfig2.getInstance().setMovieMode(false);
                                PrefsUtil.put(wwtech_MainActivity.this, "MOVIE_TYPE", false);
                            }
                        } else if (dlsTypeTmp != 1) {
                            if (dlsType == 1) {
                                AdConfig2.getInstance().setMovieMode(true);
                            } else {
                                isNeedReload = true;
                                AdConfig2.getInstance().setMovieMode(false);
                                PrefsUtil.put(wwtech_MainActivity.this, "MOVIE_TYPE", false);
                            }
                        }

                        // A change of mtt type forces a reload because initViews reads MTT_TYPE to
                        // pick the search label text.
                        int projectTypeMtt = (int) PrefsUtil.get(wwtech_MainActivity.this, "MTT_TYPE", 0);
                        if (dlsTypeMtt != projectTypeMtt) {
                            isNeedReload = true;
                            PrefsUtil.put(wwtech_MainActivity.this, "MTT_TYPE", dlsTypeMtt);
                        }
                    }
                    // Only the first entry of the download list is used. If there is no download
                    // section or list, none of the checks below run, and checkAndDownloadResources
                    // is not called even when isNeedReload was set.
                    if (mainInfoContentBean.getData().getDownload() != null && mainInfoContentBean.getData().getDownload().getList() != null) {
                        // Download mode is not yet on. The first entry's resolution string is
                        // always saved. If it is the marker, download mode is switched on and
                        // checkAndDownloadResources(true) forces a recreate. Otherwise only an
                        // "off" report is sent, and isNeedReload is not acted on in this path.
                        if (!PrefUtil.getBoolean(wwtech_MainActivity.this, "DOWNLOAD_MODE", false)) {
                            int dlsType = 0;
                            if (mainInfoContentBean.getData().getDownload().getList().get(0).getResolution().equals("15712*174")) {
                                //开启
                                dlsType = 1;
                            } else {
                                //关闭
                                dlsType = 0;
                            }
                            Log.d("main_resolution", "isOpenDown==" + dlsType);
                            //保存分辨率类型
                            String type = mainInfoContentBean.getData().getDownload().getList().get(0).getResolution();
                            PrefUtil.putString(wwtech_MainActivity.this, "DOWNLOAD_Resolution", type);
                            if (dlsType == 1) {
                                //开启下载模式
                                DataPointReporter.reportResolutionOpen(1, 1, sourceType);
                                PrefUtil.putBoolean(wwtech_MainActivity.this, "DOWNLOAD_MODE", true);
                                checkAndDownloadResources(true);
                            } else {
                                DataPointReporter.reportResolutionOpen(2, 1, sourceType);
                            }
                        } else {
                            // Download mode is already on, so any reload flagged above is carried
                            // into the resource check and can recreate the activity.
                            checkAndDownloadResources(isNeedReload);
                        }
                    }

                }
            }
        });
    }

    /**
     * Runs the runnable registered for the current intent action. Actions missing from the map,
     * and a null action, fall through without doing anything.
     */
    private void runPendingAction() {
        Runnable action = notifyActions.get(intentAction);
        if (action != null) {
            action.run();
        }
    }

    /**
     * Fallback for the scrolling hint: a one-item list holding localized string 105.
     * fetchDiscovery calls it whenever the trending keywords cannot be used.
     */
    private void setupScrollHint() {
        String searchPreloadStr = LanguageManager.getInstance().getString(105);
        ArrayList<String> searchPreloadList = new ArrayList<>();
        searchPreloadList.add(searchPreloadStr);
        sc_scrolltextview.setList(searchPreloadList);
        sc_scrolltextview.start2();
    }

    /**
     * Asks the repository to recompute red points on the io scheduler, passing the stored IS_LOGIN
     * flag. The subscriber ignores the emitted value and swallows errors, so a failure causes no
     * visible change here. onCreate, onResume, onActivityResult and the red-point bus events all
     * call it.
     */
    private void refreshRedPoints() {
        boolean isLogin = App.prefs.getBoolean("IS_LOGIN", false);
        MusicRepository.getInstance().selectAllRedPoint(isLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Releases the two ad manager singletons. It is the first step of onDestroy, before
     * super.onDestroy.
     */
    private void releaseAds() {
        AdConfigManager.getInstance().release();
        BannerAdManager.getInstance().release();
    }

    /**
     * Puts every bottom tab icon and label of both layouts into the unselected style.
     * updateBottomTab and updateExamineTabs call it first and then highlight one tab, so exactly
     * one tab looks selected afterwards.
     */
    private void resetTabColors() {
        action_tv.setImageResource(com.jaltelor.jaltelor.R.drawable.mtrl_ic_cancel);
        action_home_examine1.setImageResource(com.jaltelor.jaltelor.R.drawable.n21separator_louisiana);
        me.setImageResource(com.jaltelor.jaltelor.R.drawable.ic_group_expand_15);
        action_home_examine2.setImageResource(com.jaltelor.jaltelor.R.drawable.ic_media_pause_light);
        action_home_movie.setImageResource(com.jaltelor.jaltelor.R.drawable.n21separator_louisiana);
        action_setting.setImageResource(com.jaltelor.jaltelor.R.drawable.mr_dialog_close_light);
        tv_setting.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.afB));
        tv_mine.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.afB));
        tv_setting.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.afB));
        tv_tv.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.afB));
        tv_home_movie.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.afB));
        tv_home_examine1.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.afB));
        tv_home_examine2.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.afB));
    }

    /**
     * Stores the first entry's probability under LOCK_SHOW_PERC_SP. A failed call, an error status
     * or an empty list leaves the previously stored value unchanged.
     */
    private void loadProbability() {
        MusicApi.getProbability(new TimedCallback<wwbtech_Probability>() {
            @Override
            public void onFailure(Call<wwbtech_Probability> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<wwbtech_Probability> call, Response<wwbtech_Probability> response) {
                super.onResponse(call, response);
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    return;
                }
                wwbtech_Probability probabilityBean = response.body();
                if (probabilityBean != null && probabilityBean.getData() != null && probabilityBean.getData().size() > 0) {
                    PrefsUtil.put(wwtech_MainActivity.this, "LOCK_SHOW_PERC_SP", probabilityBean.getData().get(0).getProbability());
                }
            }
        });
    }

    /**
     * Downloads the text at FileUtil.initJsUrl into the static FileUtil.initJsSource.
     * fetchAdTimeData calls it right after setting the URL. An empty URL skips the request, and a
     * failure keeps whatever source was loaded before.
     */
    private void fetchInitJs() {
        if (TextUtils.isEmpty(FileUtil.initJsUrl)) {
            return;
        }
        //请求数据
        app.api.request.MusicApi.getTbSourceRaw(FileUtil.initJsUrl, new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String body) {
                System.out.println();
                FileUtil.initJsSource = body;
            }
        });
    }

    /**
     * Fills the scrolling search hint with trending keywords, taking at most the first ten. For
     * example, 12 keywords give the first 10 and 5 give all 5. With fewer than 3 it returns
     * without calling the fallback, so the scroller keeps its current list.
     */
    private void showTrendingSearch(wwbtech_DiscoveryBean headBean) {
        if (headBean == null) return;
        List<wwbtech_DiscoveryBean.TrendingSearchBean> keyWords = headBean.getTrending_search();
        if (keyWords == null || keyWords.size() < 3) {
            return;
        }
        ArrayList<String> searchPreloadList = new ArrayList<>();
        if (keyWords.size() >= 10) {
            for (int i = 0; i < 10; i++) {
                wwbtech_DiscoveryBean.TrendingSearchBean s = keyWords.get(i);
                searchPreloadList.add(s.getKey_word());
            }
        } else {
            for (int i = 0; i < keyWords.size(); i++) {
                wwbtech_DiscoveryBean.TrendingSearchBean s = keyWords.get(i);
                searchPreloadList.add(s.getKey_word());
            }
        }
        sc_scrolltextview.setList(searchPreloadList);
        sc_scrolltextview.start2();
    }

    /**
     * Plays a downloaded item passed as the GO_MAIN_PLAY extra. MUSIC_TYPE is set to 0 for audio
     * and 1 for video, and the two flags below are set before the player starts. The item is
     * wrapped in a one-song local list for Navigator.playLocal. Any exception, such as an extra of
     * the wrong type failing the cast, is swallowed and nothing plays.
     */
    private void handleGoMainPlay(Intent data) {
        if (data == null) return;
        try {
            wwbtech_DownVideoBean mediaItem = (wwbtech_DownVideoBean) data.getSerializableExtra("GO_MAIN_PLAY");
            if (mediaItem != null) {
                if (mediaItem.isAudio) {
                    PrefsUtil.put(AppContextHolder.getContext(), "MUSIC_TYPE", 0);
                } else {
                    PrefsUtil.put(AppContextHolder.getContext(), "MUSIC_TYPE", 1);
                }
                PrefsUtil.put(AppContextHolder.getContext(), "MUSIC_TYPE2", true);
                PrefsUtil.put(AppContextHolder.getContext(), "MUSIC_TYPE_GO_BACK", true);
                List<wwbtech_LocalSong> localSongs = new ArrayList<>();
                wwbtech_LocalSong localSong = new wwbtech_LocalSong();
                localSong.setFileName(mediaItem.getFileName());
                localSong.setAbsPath(mediaItem.getAddress());
                localSong.setMusicId(mediaItem.getYoutubeId());
                localSong.setnId(mediaItem.getId());
                localSongs.add(localSong);


                Navigator.playLocal(wwtech_MainActivity.this, mediaItem.getAddress(), 3, mediaItem.getId(), 0, 106, 3, localSongs);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears showRewardPending before building the dialog, so a later onResume does not show it
     * again. Only confirm does something: it shares the app with the given showType. Cancel and
     * close just dismiss.
     */
    private void showRewardDialog(int showType) {
        showRewardPending = false;
        wwtech_777Dialog dialog = new wwtech_777Dialog(this, new wwtech_777Dialog.ActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onConfirm() {
                ShareUtil.shareWithType(wwtech_MainActivity.this, "app", showType, 3, "");
            }
        });
        dialog.show();
    }

    /**
     * The first time, shows the no-ads dialog and stores ADTIME_REWARDED_FIRST_SHOW, so later
     * calls go straight to the rewarded ad. In both paths the show report is sent only when MoPub
     * has a rewarded video loaded, but RewardedAdManager.show() is called either way.
     */
    private void showNoAdsOrReward(int showType) {
        boolean isFirst = (boolean) PrefsUtil.get(App.getAppContext(), "ADTIME_REWARDED_FIRST_SHOW", false);
        if (!isFirst) {
            wwtech_NoAdsDialog dialog = new wwtech_NoAdsDialog(this, new wwtech_NoAdsDialog.NoAdsListener() {
                @Override
                public void onClose() {
                }

                @Override
                public void onSubmit() {
                    if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")) {
                        DataPointReporter.reportRewardedShow(showType);
                    }
                    RewardedAdManager.getInstance().show();
                }
            });
            dialog.show();
            PrefsUtil.put(App.getAppContext(), "ADTIME_REWARDED_FIRST_SHOW", true);
            return;
        }
        if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")) {
            DataPointReporter.reportRewardedShow(showType);
        }
        RewardedAdManager.getInstance().show();

    }

    /**
     * Skips the dialog while the activity is finishing, because showing a dialog on a finishing
     * activity can fail with a bad window token.
     */
    private void showSelfGuide(wwbtech_SelfGuideBean.DataBean dataBean) {
        if (!isFinishing()) {
            GuideDialog dialog = new GuideDialog(this, dataBean);
            dialog.show();
        }
    }

    /**
     * Asks for confirmation before leaving while downloads are running. "Yes" calls the superclass
     * onBackPressed directly, which exits without this class's download check and without the
     * two-press toast. "No" keeps the activity open.
     */
    private void showDownloadingBackDialog() {
        wwtech_DownloaddingBackDialog dialog = new wwtech_DownloaddingBackDialog(this);
        dialog.setListener(new wwtech_DownloaddingBackDialog.DownloadChoiceListener() {
            @Override
            public void onYes2() {
                wwtech_MainActivity.super.onBackPressed();
            }

            @Override
            public void onNo() {
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Counts calls in show_guide_times. The first three calls (stored 0, 1 and 2) only increment
     * the counter and return. From the fourth call on, the stored value stays at 3 and the dialog
     * appears whenever release mode is on, the guide flag is still true, the full-invite flag is
     * false and AdConfigManager allows showing. Its listener opens the remove-ads screen.
     */
    private void maybeShowInviteGuide() {

        //显示次数检查
        int showTime = PrefUtil.getInt(this, "show_guide_times", 0);
        if (showTime < 3) {
            PrefUtil.putInt(this, "show_guide_times", ++showTime);
            return;
        }

        if (MusicApi.isReleaseMode() && PrefUtil.getBoolean(this, "IS_SHOW_GUIDE_INVITE_DIALOG", true) && !PrefUtil.getBoolean(this, "INVITE_FRIEND_FULL_NEW", false) && (AdConfigManager.canShow(this))) {
            guideInviteFriendsDialog = new wwtech_GuideInviteFriendsDialog(this);
            guideInviteFriendsDialog.setListener(() -> {
                Intent intent = new Intent(wwtech_MainActivity.this, wwtech_RemoveADActivity.class);
                startActivity(intent);
            });
            guideInviteFriendsDialog.show();
        }
    }

    /**
     * Shows a "continue watching" banner, but only in movie mode and only when localized string
     * 703 exists. When both a movie record and a series record exist, the one with the later
     * savedate wins. For example, a movie saved before a series selects the series (recordType 2),
     * and equal dates select the movie. The string is formatted with the record's title and its
     * play progress. Any exception leaves the banner hidden.
     */
    private void showRecordEntry() {
        if (!AdConfig2.getInstance().isMovieMode()) {
            return;
        }
        String recodeStr = LanguageManager.getInstance().getString(703);
        if (TextUtils.isEmpty(recodeStr)) {
            return;
        }
        try {
            ArrayList<wwbtech_MovieHistoryBean> movieList = DownMovieManager.getInstance().getHistory();
            ArrayList<wwbtech_MovieTVSeriesHistoryBean> seriesList = TvDownloadManager.getInstance().getHistoryList();

            if (movieList.size() > 0 || seriesList.size() > 0) {

                if (movieList.size() > 0) {
                    movieHistory = movieList.get(0);
                }
                if (seriesList.size() > 0) {
                    seriesHistory = seriesList.get(0);
                }
                if (movieHistory == null && seriesHistory != null) {
                    recordType = 2;
                    tv_record_txt.setText(StringFormatter.format(recodeStr, seriesHistory.title, TimeUtils.formatTime(seriesHistory.playProgress)));
                } else if (seriesHistory == null && movieHistory != null) {

                    recordType = 1;
                    tv_record_txt.setText(StringFormatter.format(recodeStr, movieHistory.title, TimeUtils.formatTime(movieHistory.playProgress)));
                } else if (movieHistory.savedate.before(seriesHistory.savedate)) {
                    recordType = 2;
                    tv_record_txt.setText(StringFormatter.format(recodeStr, seriesHistory.title, TimeUtils.formatTime(seriesHistory.playProgress)));
                } else {
                    recordType = 1;
                    tv_record_txt.setText(StringFormatter.format(recodeStr, movieHistory.title, TimeUtils.formatTime(movieHistory.playProgress)));
                }
                // The "go" button reports the click, opens the movie or series detail screen for
                // the chosen record and hides the banner. If recordType is still 0, it only hides
                // the banner.
                tv_record_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (movieTabFragment != null)
                            DataPointReporter.reportMovieTab(movieTabFragment.getCurrentTabId(), "9");
                        DataPointReporter.reportRecord(19, 3);
                        if (recordType == 1) {
                            Navigator.openMovieDetail(wwtech_MainActivity.this, movieHistory.movieId, movieHistory.title, 1, 5, "", "");
                        } else if (recordType == 2) {
                            Navigator.openSeriesDetail(wwtech_MainActivity.this, seriesHistory.movieId, "", "", 5, seriesHistory.videofrom, seriesHistory.title, 4, "", "");
                        }
                        fl_record.setVisibility(View.GONE);
                    }
                });
                // Tapping the text itself only reports and dismisses the banner; it opens nothing.
                tv_record_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (movieTabFragment != null)
                            DataPointReporter.reportMovieTab(movieTabFragment.getCurrentTabId(), "10");
                        DataPointReporter.reportRecord(20, 3);
                        fl_record.setVisibility(View.GONE);
                    }
                });
                fl_record.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the ad strategy. On failure ADTIME_TIME_NEW3 is reset to 0. On success the fields
     * are copied into AdConfig2, FileUtil, the static headLink and the extractor's regex list, and
     * fetchInitJs is started with the new URL. If data is null, nothing is written and the earlier
     * values stay.
     */
    private void fetchAdTimeData() {
        app.api.request.MusicApi.getAdStrategy(new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                PrefsUtil.put(wwtech_MainActivity.this, "ADTIME_TIME_NEW3", 0);
            }

            @Override
            public void onSuccess(int code, String body) {
                wwbtech_AdTimeDateBean baseData = JsonUtil.fromJson(body, wwbtech_AdTimeDateBean.class);
                wwbtech_AdTimeDateBean.DataBean data = baseData.data;
                if (data != null) {
                    FileUtil.initJsUrl = data.initjs;
                    fetchInitJs();
                    // Only the value 1 enables brand ads; any other value disables them.
                    if (data.brand_ad == 1) {
                        AdConfig2.getInstance().setBrandAd(true);
                    } else {
                        AdConfig2.getInstance().setBrandAd(false);
                    }
                    AdConfig2.getInstance().xcdAvailable = data.xcd_availble;
                    AdConfig2.getInstance().playlistRegex = data.playlist_reg;
                    AdConfig2.getInstance().bannerAdSecs = data.banner_ad_secs;
                    AdConfig2.getInstance().rewardAdSecs = data.mreward;
                    AdConfig2.getInstance().mbannerSecs = data.mbanner_secs;
                    AdConfig2.getInstance().mydConfig = data.myd;
                    if (data.whale_regular != null) {
                        AdConfig2.getInstance().setWhaleRegular(data.whale_regular);
                    }

                    // JRWrap is initialized only when hje_ad is 1, using a string resource as its
                    // key.
                    if (data.hje_ad == 1) {
                        JRWrap.initialize(wwtech_MainActivity.this, getString(2131755516));
                    }
                    PrefsUtil.put(wwtech_MainActivity.this, "ADTIME_TIME_NEW3", data.inter_screen_ad_secs);
                    wwbtech_AdTimeDateBean.HeadLink head_link = data.head_link;
                    if (head_link != null) {
                        String head_link_link = head_link.link;
                        if (head_link_link != null)
                            headLink = head_link_link;
                    }

                    // Replaces the static regex list that YoutubeStreamExtractor uses for every
                    // later extraction in this process. The value is assigned exactly as received.
                    YoutubeStreamExtractor.REGEXES = data.android_reg;
                }
            }
        });
    }

    /**
     * Shows or hides the search bar with a 200 ms scale animation centered on the view. Showing
     * scales only the width from 0 to 1 and hides the title and right-hand area. Hiding scales
     * both axes to 0 and brings those views back. The visibility checks make a repeated call a
     * no-op, so the animation never replays on a view that is already in the target state.
     */
    private void toggleSearchBar(boolean show) {
        if (show) {
            if (mLlSearch.getVisibility() != View.VISIBLE) {
                title.setVisibility(View.GONE);
                mRlRight.setVisibility(View.GONE);

                //创建ScaleAnimation对象
                ScaleAnimation sa = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                //设置动画执行的时间
                sa.setDuration(200);
                mLlSearch.startAnimation(sa);
                mLlSearch.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLlSearch.getVisibility() != View.GONE) {
                hideAdTimeIcon();
                title.setVisibility(View.VISIBLE);
                mRlRight.setVisibility(View.VISIBLE);

                //创建ScaleAnimation对象
                ScaleAnimation sa = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                //设置动画执行的时间
                sa.setDuration(200);
                mLlSearch.startAnimation(sa);
                mLlSearch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks page statuses and may show the self-guide. A failed request falls back to
     * fetchSelfGuide. A successful response needs at least two entries. The first entry with
     * status "0" and page "2" triggers fetchSelfGuide once, because the loop breaks there. An
     * error response or a short list shows no guide.
     */
    private void checkStatusAndGuide() {
        MusicApi.checkStatus(new TimedCallback<wwbtech_CheckStatusBean>() {
            @Override
            public void onFailure(Call<wwbtech_CheckStatusBean> call, Throwable t) {
                super.onFailure(call, t);
                fetchSelfGuide();
            }

            @Override
            public void onResponse(Call<wwbtech_CheckStatusBean> call, Response<wwbtech_CheckStatusBean> response) {
                super.onResponse(call, response);
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null || response.body().getData().size() < 2) {
                    return;
                }
                List<wwbtech_CheckStatusBean.DataBean> dataBeans = response.body().getData();
                for (int i = 0; i < dataBeans.size(); i++) {
                    wwbtech_CheckStatusBean.DataBean dataBean = dataBeans.get(i);
                    if (dataBean.getStatus().equals("0") && dataBean.getPage().equals("2")) {
                        fetchSelfGuide();
                        break;
                    }
                }

            }
        });
    }

    /**
     * Picks which bottom bar to restyle, based on the same mode flag that chose the page layout.
     */
    private void updateTabIcons(int position) {
        if (isExamineMode()) {
            updateExamineTabs(position);
        } else {
            updateBottomTab(position);
        }
    }

    /**
     * Loads trending search keywords for the scrolling hint. A failed request, an error response,
     * a null body or a status other than 200 all fall back to setupScrollHint.
     */
    private void fetchDiscovery() {
        MusicApi.fetchDiscovery(new TimedCallback<wwbtech_DiscoveryBean>() {
            @Override
            public void onFailure(Call<wwbtech_DiscoveryBean> call, Throwable t) {
                super.onFailure(call, t);
                setupScrollHint();
            }

            @Override
            public void onResponse(Call<wwbtech_DiscoveryBean> call, Response<wwbtech_DiscoveryBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    wwbtech_DiscoveryBean headBean = response.body();
                    if (headBean == null || headBean.status != 200) {
                        setupScrollHint();
                        return;
                    }
                    showTrendingSearch(headBean);
                } else {
                    setupScrollHint();
                }
            }
        });
    }

    /**
     * The null check covers an onDestroy that runs before registerRedPointReceiver has registered
     * anything.
     */
    private void unregisterRedPointReceiver() {
        if (redPointReceiver != null) {
            unregisterReceiver(redPointReceiver);
        }
    }


    /**
     * Click mapping for examine mode: dKxR selects page 0 and dKxh selects page 1. Any other id
     * returns the index passed in, which onAction sets to 0.
     */
    private int mapNoAdsViewToIndex(View view, int index) {
        switch (view.getId()) {
            case com.jaltelor.jaltelor.R.id.dKxR:
                index = 0;
                break;
            case com.jaltelor.jaltelor.R.id.dKxh:
                index = 1;
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * 检查并下载选项资源
     */
    private void checkAndDownloadResources(boolean isNeedReload) {
        String FILE_PATH = StorageUtils.getRootDir() + File.separator + AppFileUtil.getFolderName(AppContextHolder.getContext()) + File.separator;
        String FILE_NAME = AppFileUtil.getFolderName(AppContextHolder.getContext()) + DeviceUtil.getFileSuffix() + ".txt";
        String encryptDes = FileUtil.readFile(new File(FILE_PATH + FILE_NAME));
        if (TextUtils.isEmpty(encryptDes)) {
            app.api.request.MusicApi.getMultiLangText(new ResultCallback() {
                @Override
                public void onFailure(int code, String message) {
                    if (isNeedReload)
                        recreate();
                    dismissDialog();
                    btn_retry.setVisibility(View.GONE);
                    DataPointReporter.reportResolutionOpen(3, 3, sourceType);
                }

                @Override
                public void onSuccess(int code, String body) {
                    if (!TextUtils.isEmpty(body))
                        DataPointReporter.reportResolutionOpen(1, 3, sourceType);
                    else
                        DataPointReporter.reportResolutionOpen(2, 3, sourceType);
                    //关闭弹窗
                    dismissDialog();
                    //写入文件
                    FileUtil.writeFile(body, FILE_PATH, FILE_NAME);
                    //重启activity
                    LanguageManager.getInstance().reload();
                    if (isNeedReload || !TextUtils.isEmpty(body))
                        recreate();
                    btn_retry.setVisibility(View.GONE);
                }
            });
        } else {
            if (isNeedReload)
                recreate();
        }
    }

    /**
     * Fetches messages newer than a cursor time. The cursor is the stored LAST_NOTICE_TIME_NEW or,
     * if that is empty, FIRST_INSTALL_TIME. A non-empty result posts a ProgressEvent with the
     * count so the message badge appears. The first item's push_time is stored as the next cursor,
     * and the list is inserted through the repository on the io scheduler.
     */
    private void fetchNotices() {
        long savedInstallTime = (long) PrefsUtil.get(this, "FIRST_INSTALL_TIME", 0L);
        String oldTime = App.prefs.getString("LAST_NOTICE_TIME_NEW");
        long melonTime;
        if (oldTime != null && !TextUtils.isEmpty(oldTime)) {
            melonTime = Long.valueOf(oldTime);
        } else {
            melonTime = savedInstallTime;
        }
        MusicApi.getMessages(String.valueOf(melonTime), new TimedCallback<wwbtech_MessageBean>() {
            @Override
            public void onFailure(Call<wwbtech_MessageBean> call, Throwable t) {
                super.onFailure(call, t);

            }

            @Override
            public void onResponse(Call<wwbtech_MessageBean> call, Response<wwbtech_MessageBean> response) {
                super.onResponse(call, response);
                wwbtech_MessageBean messageBean = response.body();
                if (messageBean != null && messageBean.getData() != null && messageBean.getData().size() > 0) {
                    RxBus.getInstance().post(new ProgressEvent(messageBean.getData().size()));
                    //记录最后收到的消息时间
                    App.prefs.putString("LAST_NOTICE_TIME_NEW", String.valueOf(messageBean.getData().get(0).getPush_time()));
                    List<wwbtech_MessageBean.DataBean> MessageList = messageBean.getData();
                    MusicRepository.getInstance().insertNotices(MessageList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                }
            }
        });
    }

    /**
     * Click mapping for normal mode, matching the four-page order in setupNormalMode: dheK selects
     * 0 (movie), diVY selects 1 (TV), daYn selects 2 and daHB selects 3. Any other id keeps the
     * index passed in.
     */
    private int mapSettingViewToIndex(View view, int index) {
        switch (view.getId()) {
            case com.jaltelor.jaltelor.R.id.daHB:
                index = 3;
                break;
            case com.jaltelor.jaltelor.R.id.daYn:
                index = 2;
                break;
            case com.jaltelor.jaltelor.R.id.dheK:
                index = 0;
                break;
            case com.jaltelor.jaltelor.R.id.diVY:
                index = 1;
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * Copies the recognized push-extra keys from the bundle into a new PushMessageBean and ignores
     * unknown keys. "type" is read as an int and every other key as a string. Each key is handled
     * inside its own try, so an exception logs an error and the loop moves on to the next key. A
     * bundle with no recognized keys gives a bean that has only default values.
     */
    private PushMessageBean parseMessageExtras(Bundle b) {
        PushMessageBean jPushRecentExtras = new PushMessageBean();
        for (String key : b.keySet()) {
            if (key != null)
                try {
                    if (key.equals("flag")) {
                        jPushRecentExtras.setFlag(b.getString("flag"));
                    }
                    if (key.equals("pid")) {
                        jPushRecentExtras.setPid(b.getString("pid"));
                    }
                    if (key.equals("sid")) {
                        jPushRecentExtras.setSid(b.getString("sid"));
                    }
                    if (key.equals("songname")) {
                        jPushRecentExtras.setSongName(b.getString("songname"));
                    }
                    if (key.equals("type")) {
                        jPushRecentExtras.setType(b.getInt("type"));
                    }
                    if (key.equals("push_type")) {
                        jPushRecentExtras.setPushType(b.getString("push_type"));
                    }
                    if (key.equals("word")) {
                        jPushRecentExtras.setWord(b.getString("word"));
                    }
                    if (key.equals("url")) {
                        jPushRecentExtras.setUrl(b.getString("url"));
                    }
                    if (key.equals("mid")) {
                        jPushRecentExtras.setMid(b.getString("mid"));
                    }
                    if (key.equals("mname")) {
                        jPushRecentExtras.setMname(b.getString("mname"));
                    }
                    if (key.equals("TTid")) {
                        jPushRecentExtras.setTTid(b.getString("TTid"));
                    }
                    if (key.equals("TTeps")) {
                        jPushRecentExtras.setTTeps(b.getString("TTeps"));
                    }
                    if (key.equals("TTname")) {
                        jPushRecentExtras.setTTname(b.getString("TTname"));
                    }
                    if (key.equals("jobid")) {
                        jPushRecentExtras.setJobId(b.getString("jobid"));
                    }
                    if (key.equals("text")) {
                        jPushRecentExtras.setText(b.getString("text"));
                    }
                } catch (Exception e) {
                    Logger.error(className, "Get message extra JSON error!");
                }
        }
        return jPushRecentExtras;

    }

    /**
     * Runs only in release mode. It stores the share description in FileUtil.shareDesc and shows
     * the new-app guide dialog when the response's new-app status is non-zero.
     */
    private void fetchShareDesc() {
        if (!MusicApi.isReleaseMode()) {
            return;
        }
        app.api.request.MusicApi.getTakePartInfo(new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String body) {
                wwbtech_ShareDescBean bean = JsonUtil.fromJson(body, wwbtech_ShareDescBean.class);
                if (bean.getData() != null) {
                    FileUtil.shareDesc = bean.getData().getDesc();
                    wwbtech_ShareDescBean.ShareInfo.ShareAuthor shareAuthor = bean.getData().getNewApp();
                    if (shareAuthor != null && shareAuthor.getStatus() != 0) {
                        new wwtech_GuideNewAppDialog(wwtech_MainActivity.this, shareAuthor).show();
                    }
                }
            }
        });
    }

    /**
     * Replaces the web view fragment's static home URL, but only with a non-empty URL. Otherwise
     * the previous home URL stays in use.
     */
    private void fetchYoutubeBaseUrl() {
        app.api.request.MusicApi.getContentStrategy(new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String body) {
                wwbtech_YoutuebBaseUrlBean bean = JsonUtil.fromJson(body, wwbtech_YoutuebBaseUrlBean.class);
                if (bean != null && bean.data != null) {
                    String baseUrl = bean.data.url;
                    if (!TextUtils.isEmpty(baseUrl))
                        wwtech_YoutubeWebViewFragment.homeUrl = bean.data.url;
                }

            }
        });
    }

    /**
     * Requires two back presses within 2000 ms to exit. For example, a press at time t shows the
     * toast; a second press at t + 1500 exits, while one at t + 2500 shows the toast again and
     * restarts the window. Every press also stores is_first_in_app as false.
     */
    private void handleBackPress() {
        PrefsUtil.put(App.getInstance(), "is_first_in_app", false);
        if ((System.currentTimeMillis() - lastBackPressTime2) > 2000) {
            ToastUtils.show(wwtech_MainActivity.this, getString(2131755396));
            lastBackPressTime2 = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * URIs containing "page.link" only set PRIORITY_SWITCH_STATUS. For any other URI, the code
     * tries to resolve a file path, falling back to a second resolver when the first path is
     * neither supported nor playable. A playable path is reported and opened in the full-screen
     * player. Any exception is swallowed, and nothing opens.
     */
    private void handleDeepLink(Intent intent) {
        if (intent == null) return;
        Uri uri = intent.getData();
        if (uri != null) {
            if (uri.toString().contains("page.link")) {
                PrefsUtil.put(this, "PRIORITY_SWITCH_STATUS", true);
            } else {
                try {
                    String path = FileUtil.getPathFromUri(this, uri);
                    if (!FileUtil.isSupportedPath(path) && !FileUtil.isPlayablePath(path)) {
                        path = FileUtil.getRealPathFromUri(this, uri);
                    }
                    if (FileUtil.isPlayablePath(path)) {
                        DataPointReporter.reportOutsideOpen(2, 118, path);
                        BackgroundPlayerFullScreenActivity.start(this, FileUtil.getFileName(path), path);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Initializes the ad SDKs. IronSource, AdConfig2 and AdColony are set up first. Then MoPub
     * starts with the mediated networks configured below. When MoPub finishes, it handles consent
     * and loads a rewarded ad. The ad managers are initialized next, and the Controller SDK is
     * started only if it has not been initialized already. The same IronSource key string resource
     * serves both the direct init and the MoPub mediation config.
     */
    private void initAds() {
        IronSource.init(this, AppContextHolder.getString(2131755572), IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL);
        AdConfig2.getInstance().init(this);

        String ZONE_ID_INTERSTITIAL = AppContextHolder.getString(2131755010);
        String ZONE_ID_REWARDED_VIDEO = AppContextHolder.getString(2131755011);
        String ZONE_ID_REWARDED_AD = AppContextHolder.getString(2131755012);

        // The three AdColony zone ids go to AdColony.configure as an array. They also go to the
        // MoPub AdColony config as the Arrays.toString form, for example "[a, b, c]".
        String[] ZONE_ALL_IDS = new String[]{ZONE_ID_INTERSTITIAL, ZONE_ID_REWARDED_VIDEO, ZONE_ID_REWARDED_AD};

        com.adcolony.sdk.AdColony.configure(this, null, AppContextHolder.getString(2131755009), ZONE_ALL_IDS);

        Map<String, String> pangleMediatedNetworkConfigurations = new HashMap<>();
        pangleMediatedNetworkConfigurations.put("app_id", AppContextHolder.getString(2131755087));

        Map<String, String> mediatedNetworkConfigurations = new HashMap<>();
        mediatedNetworkConfigurations.put("\u200bapplicationKey\u200b", AppContextHolder.getString(2131755572));

        Map<String, String> fyberMediatedNetworkConfigurations = new HashMap<>();
        fyberMediatedNetworkConfigurations.put("appID", AppContextHolder.getString(2131755044));


        Map<String, String> zoneDictionaryConfig = new HashMap<>();
        zoneDictionaryConfig.put("appId", AppContextHolder.getString(2131755009));
        zoneDictionaryConfig.put("allZoneIds", Arrays.toString(ZONE_ALL_IDS));


        Map<String, String> vungleMediatedNetworkConfigurations = new HashMap<>();
        vungleMediatedNetworkConfigurations.put("appId", AppContextHolder.getString(2131755139));

        Map<String, String> smaatoPrivateConfiguration = new HashMap<>();
        smaatoPrivateConfiguration.put("enableLogging", String.valueOf(true));
        smaatoPrivateConfiguration.put("httpsOnly", String.valueOf(true));
        smaatoPrivateConfiguration.put("logLevel", String.valueOf(LogLevel.DEBUG));
        smaatoPrivateConfiguration.put("maxAdContentRating", String.valueOf(AdContentRating.MAX_AD_CONTENT_RATING_UNDEFINED));
        smaatoPrivateConfiguration.put("publisherId", AppContextHolder.getString(2131755105));

        // MoPub starts with extra adapters for Pangle, Fyber and Smaato. Configuration maps are
        // added for those networks and also for IronSource, AdColony and Vungle.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
                .withAdditionalNetwork(PangleAdapterConfiguration.class.getName())
                .withMediatedNetworkConfiguration(PangleAdapterConfiguration.class.getName(), pangleMediatedNetworkConfigurations)
                .withMediatedNetworkConfiguration(IronSourceAdapterConfiguration.class.getName(), mediatedNetworkConfigurations)
                .withAdditionalNetwork(com.fyber.mediation.mopub.FyberAdapterConfiguration.class.getName())
                .withMediatedNetworkConfiguration(com.fyber.mediation.mopub.FyberAdapterConfiguration.class.getName(), fyberMediatedNetworkConfigurations)
                .withMediatedNetworkConfiguration(AdColonyAdapterConfiguration.class.getName(), zoneDictionaryConfig)
                .withMediatedNetworkConfiguration(VungleAdapterConfiguration.class.getName(), vungleMediatedNetworkConfigurations)
                .withLogLevel(MoPubLog.LogLevel.DEBUG)

                .withAdditionalNetwork(SmaatoAdapterConfiguration.class.getName())
                .withMediatedNetworkConfiguration(SmaatoAdapterConfiguration.class.getName(), smaatoPrivateConfiguration)
                .build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                SmaatoSdk.setGPSEnabled(true);
                LogUtil.info(className, "MoPub SDK initialized.");
                final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
                // gdprApplies can return null when it is not yet known; null is treated like
                // false, so no consent dialog is loaded. The dialog loads only when GDPR applies
                // and the manager says a dialog should be shown. It is displayed once loading
                // succeeds, and a load failure is ignored.
                Boolean shouldAllowLegalWhaling = personalInfoManager.gdprApplies();
                if (shouldAllowLegalWhaling != null && shouldAllowLegalWhaling) {
                    if (personalInfoManager.shouldShowConsentDialog()) {
                        personalInfoManager.loadConsentDialog(new ConsentDialogListener() {
                            @Override
                            public void onConsentDialogLoadFailed(@NonNull MoPubErrorCode moPubErrorCode) {
                                System.out.println();
                            }

                            @Override
                            public void onConsentDialogLoaded() {
                                if (personalInfoManager != null) {
                                    personalInfoManager.showConsentDialog();
                                    MoPub.canCollectPersonalInformation();
                                }
                            }
                        });
                    }
                }

                // The rewarded ad loads only after the MoPub SDK has finished initializing, and
                // onResume loads again on every return to the screen.
                RewardedAdManager.getInstance().setListener(null);
                RewardedAdManager.getInstance().load();
            }
        });

        AdConfigManager.getInstance().init(this);
        BannerAdManager.getInstance().init();
        Controller controller = Controller.getInstance();
        // Because the Controller is a singleton, a recreated activity skips this block, and the
        // init listener and consent info from the first start remain in effect.
        if (!controller.isInitialized()) {
            controller.setInitListener(new com.brandio.ads.listeners.SdkInitListener() {
                @Override
                public void onInitError(DIOError dioError) {
                    System.out.println();
                }

                @Override
                public void onInit() {
                    System.out.println();
                }
            });
            com.brandio.ads.ConsentInfo consentInfo = new com.brandio.ads.ConsentInfo();

            consentInfo.setGdprApplies(false);
            consentInfo.setCompliantState(CompliantState.UNKNOWN);

            controller.init(this, consentInfo, AppContextHolder.getString(2131755029));
            controller.setDebugMode(true);
        }

    }

    /**
     * Builds the two-page examine layout: the movie grid first, then the examine home page. Page
     * 0's icon and label are set to the selected style. All fragments already in the
     * FragmentManager, such as those restored after recreate(), are removed in one transaction
     * before the new adapter is attached. The toolbar title click is deliberately given an empty
     * handler.
     */
    private void setupExamineMode() {
        ll_normal.setVisibility(View.GONE);
        ll_examine.setVisibility(View.VISIBLE);
        List<Fragment> fragmentList = new ArrayList<>();

        action_home_examine1.setImageResource(com.jaltelor.jaltelor.R.drawable.n20sensitive_operations);
        action_home_examine2.setImageResource(com.jaltelor.jaltelor.R.drawable.ic_media_pause_light);
        tv_home_examine1.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.tt_ssxinzi4));
        tv_home_examine1.setText(AppContextHolder.getString(2131755135));


        if (examineMainMovieFragment == null) {
            examineMainMovieFragment = new MovieGridFragment();
        }
        fragmentList.add(examineMainMovieFragment);

        if (examineHomePageFragment == null) {
            examineHomePageFragment = new wwtech_ExamineNewHomePageY();
        }
        fragmentList.add(examineHomePageFragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        // With the offscreen limit equal to the page count, every page stays alive and keeps its
        // state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new wwtech_MainPageAdapter(getSupportFragmentManager(), fragmentList));

        ly_toolbar_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        title.setVisibility(View.VISIBLE);
        // On every page change the listener hides the page-specific toolbar extras, stores
        // currentPageIndex and restyles the bottom bar and the toolbar.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                ly_toolbar_title2.setVisibility(View.GONE);
                iv_icon_setting.setVisibility(View.GONE);
                rl_radio_screen.setVisibility(View.GONE);
                view_line.setVisibility(View.VISIBLE);
                tv_movie_gosearch.setVisibility(View.GONE);
                iv_movie_screen.setVisibility(View.GONE);
                currentPageIndex = position;
                updateTabIcons(position);
                updateTabForPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener fires only on changes, so the state for the first page is applied here by
        // hand.
        updateTabForPage(0);
    }

    /**
     * Highlights tab 0 or tab 1 after resetting all tabs. Any other position leaves the tabs as
     * they are.
     */
    private void updateExamineTabs(int position) {

        switch (position) {
            case 0:
                resetTabColors();
                action_home_examine1.setImageResource(com.jaltelor.jaltelor.R.drawable.n20sensitive_operations);
                tv_home_examine1.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.tt_ssxinzi4));
                break;
            case 1:
                resetTabColors();
                action_home_examine2.setImageResource(com.jaltelor.jaltelor.R.drawable.ic_media_play_light);
                tv_home_examine2.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.tt_ssxinzi4));
                break;
        }
    }

    /**
     * Toolbar for examine mode: search and right-side icons are hidden, the mine icon is shown,
     * and the title is set for page 0 or 1. Other positions keep the previous title text.
     */
    private void setupOnlineToolbar(int position) {
        ivMine.setImageResource(com.jaltelor.jaltelor.R.drawable.ic_media_play_dark);
        tv_home_examine2.setText(AppContextHolder.getString(2131756070));
        toggleSearchBar(false);
        title.setVisibility(View.VISIBLE);
        mTvGoSearch.setVisibility(View.GONE);
        ivFeedback.setVisibility(View.GONE);
        mRlRight.setVisibility(View.GONE);
        mIvIconTask.setVisibility(View.GONE);
        rl_no_ads.setVisibility(View.GONE);
        ivMine.setVisibility(View.VISIBLE);
        hideAdTimeIcon();
        switch (position) {
            case 0:
                title.setText(AppContextHolder.getString(2131755135));
                break;
            case 1:
                title.setText(AppContextHolder.getString(2131756070));
                break;
        }
    }

    /**
     * Checks subscription state through Play Billing. After a successful connection (0 is the
     * library's OK code), it queries details for three subscription SKUs. In that callback it
     * queries cached "subs" purchases. One or more purchases mark the user as subscribed and
     * report each SKU. An empty list marks the user as not subscribed and reports "none". A null
     * result also clears the flag but sends no report.
     */
    private void checkBillingPurchases() {
        //初始化purchasesUpdatedListener监听器
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            // Purchase updates are not handled on this screen; the listener exists only because
            // the builder requires one.
            @Override
            public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
            }
        };

        final BillingClient billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();

                if (responseCode == 0) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(AppContextHolder.getString(2131755184));
                    skuList.add(AppContextHolder.getString(2131755182));
                    skuList.add(AppContextHolder.getString(2131755183));

                    SkuDetailsParams.Builder params =
                            SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType("subs");
                    //查询商品详情
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                              List<SkuDetails> skuDetailsList) {
                                    System.out.println();
                                    Purchase.PurchasesResult result = billingClient.queryPurchases("subs");
                                    if (result != null) {
                                        List<Purchase> list = result.getPurchasesList();
                                        if (list != null && list.size() > 0) {
                                            AdConfig2.getInstance().setSubscribed(true);
                                            for (int i = 0; i < list.size(); i++) {
                                                DataPointReporter.reportSubscription(list.get(i).getSku(), 1, 1);
                                            }
                                        } else {
                                            AdConfig2.getInstance().setSubscribed(false);
                                            DataPointReporter.reportSubscription("", 2, 1);
                                        }
                                    } else {
                                        AdConfig2.getInstance().setSubscribed(false);
                                    }
                                }
                            });
                } else {
                    DataPointReporter.reportSubscription("", 2, 1);
                }
            }

            // A lost connection is reported the same way as "no subscription", and AdConfig2 is
            // not changed.
            @Override
            public void onBillingServiceDisconnected() {
                DataPointReporter.reportSubscription("", 2, 1);
            }
        });
    }

    /**
     * Shows the self-guide for the first returned entry, and only when that entry's status is 1.
     * Failures and empty lists show nothing.
     */
    private void fetchSelfGuide() {
        MusicApi.getSelfGuide(new TimedCallback<wwbtech_SelfGuideBean>() {
            @Override
            public void onFailure(Call<wwbtech_SelfGuideBean> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<wwbtech_SelfGuideBean> call, Response<wwbtech_SelfGuideBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() == null || response.body().getData() == null) {
                        return;
                    }
                    List<wwbtech_SelfGuideBean.DataBean> dataBeans = response.body().getData();
                    if (dataBeans.size() > 0) {
                        wwbtech_SelfGuideBean.DataBean dataBean = dataBeans.get(0);
                        if (dataBean.getStatus() == 1) {
                            showSelfGuide(dataBeans.get(0));
                        }
                    }
                }
            }
        });
    }


    /**
     * Reads the launch extras. A MAIN_COME_FROM of 7 is reported. GO_MAIN_INDEX, the
     * MAIN_SHOW_CHARTS flag and the bundle are read and built but not used further in this method.
     * It builds the layout for the current mode and then handles a GO_MAIN_PLAY item from the
     * launch intent.
     */
    private void initMainPage() {

        int defaultComeFrom = 1;
        int comeFrom = getIntent().getIntExtra("MAIN_COME_FROM", defaultComeFrom);
        if (comeFrom == 7) {
            DataPointReporter.reportComeFrom(2, 5);
        }
        int defaultIndex = 0;
        int index = getIntent().getIntExtra("GO_MAIN_INDEX", defaultIndex);

        boolean isChartsFirstIn = (boolean) PrefsUtil.get(this, "MAIN_SHOW_CHARTS", true);
        Bundle bundle = new Bundle();
        bundle.putInt("MAIN_COME_FROM", comeFrom);
        bundle.putBoolean("MAIN_SHOW_CHARTS", isChartsFirstIn);

        if (isExamineMode()) {
            setupExamineMode();
        } else {
            setupNormalMode();
        }
        handleGoMainPlay(getIntent());
    }

    /**
     * Routes an intent: it stores the action and playlist extras and runs the matching notifier.
     * Every intent that has extras, not only push intents, is parsed and passed to
     * PushActionRouter. A NOTIFI_QUICK_SEARCH value of 1001 marks the search source as 6, reloads
     * movie mode from preferences and opens the movie search or the plain search. A value of 1002
     * opens settings.
     */
    private void handleIntentAction(Intent intent) {
        intentAction = intent.getAction();
        playList = (wwbtech_PlayList) intent.getSerializableExtra("PLAYLIST");
        playType = intent.getIntExtra("TYPE", 0);
        DebugLog.log("onNewIntent-->" + intentAction);
        notifyActions.put("NOTIFY_TO_PLAYER", playerNotifier);
        notifyActions.put("NOTIFY_TO_MSG_BOX", msgBoxNotifier);
        notifyActions.put("NOTIFY_TO_DOWNLOADDING", downloadNotifier);
        runPendingAction();

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            PushMessageBean extraBean = parseMessageExtras(bundle);
            PushActionRouter.route(this, extraBean);
        }
        if (intent.getIntExtra("NOTIFI_QUICK_SEARCH", -1) == 1001) {
            searchSource = 6;
            boolean isGet = (boolean) PrefsUtil.get(this, "MOVIE_TYPE", false);
            AdConfig2.getInstance().setMovieMode(isGet);
            if (AdConfig2.getInstance().isMovieMode()) {
                goSearchMovie();
            } else {
                goSearch();
            }
        } else if (intent.getIntExtra("NOTIFI_QUICK_SEARCH", -1) == 1002) {
            Navigator.openSettings(this);
        }

    }

    /**
     * Builds the four-page normal layout in the order movie, TV, explore, my music. This order is
     * what mapSettingViewToIndex and updateBottomTab rely on. Messages are fetched only in this
     * mode. Movie mode is loaded from MOVIE_TYPE into AdConfig2 before the fragments are created.
     * As in examine mode, existing fragments are removed before the new adapter is set.
     */
    private void setupNormalMode() {
        ll_normal.setVisibility(View.VISIBLE);
        ll_examine.setVisibility(View.GONE);
        fetchNotices();
        List<Fragment> fragmentList = new ArrayList<>();
        iv_movie_tv_history.setVisibility(View.VISIBLE);
        boolean isGet = (boolean) PrefsUtil.get(this, "MOVIE_TYPE", false);
        AdConfig2.getInstance().setMovieMode(isGet);


        rl_home_movie.setVisibility(View.VISIBLE);
        mRlTv.setVisibility(View.VISIBLE);
        mLlSetting.setVisibility(View.VISIBLE);

        if (movieTabFragment == null) {
            movieTabFragment = wwtech_MovieTabFragment.newInstance(true);
        }
        fragmentList.add(movieTabFragment);
        if (tvTabFragment == null) {
            tvTabFragment = wwtech_TVTabFragment.newInstance(false);
        }
        fragmentList.add(tvTabFragment); //添加列表
        if (exploreFragment == null) {
            exploreFragment = wwtech_ExploreFragment.newInstance(false);
        }
        fragmentList.add(exploreFragment); //添加列表
        if (myMusicFragment == null) {
            myMusicFragment = new wwtech_MyMusicNewFragment();
        }
        fragmentList.add(myMusicFragment); //添加列表

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new wwtech_MainPageAdapter(getSupportFragmentManager(), fragmentList)); //绑定适配器
        title.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                ly_toolbar_title2.setVisibility(View.GONE);
                iv_icon_setting.setVisibility(View.GONE);
                rl_radio_screen.setVisibility(View.GONE);
                view_line.setVisibility(View.VISIBLE);
                tv_movie_gosearch.setVisibility(View.GONE);
                iv_movie_screen.setVisibility(View.GONE);
                currentPageIndex = position;
                updateTabIcons(position);
                updateTabForPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Applies page 0's toolbar state, since the page listener does not fire for the initial
        // page.
        updateTabForPage(0);
    }

    /**
     * Highlights the selected one of the four normal tabs after resetting all of them. Positions
     * outside 0 to 3 leave every tab unselected.
     */
    private void updateBottomTab(int position) {

        switch (position) {
            case 0:
                resetTabColors();
                action_home_movie.setImageResource(com.jaltelor.jaltelor.R.drawable.n20sensitive_operations);
                tv_home_movie.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.tt_ssxinzi4));
                break;
            case 1:
                resetTabColors();
                action_tv.setImageResource(com.jaltelor.jaltelor.R.drawable.mtrl_ic_error);
                tv_tv.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.tt_ssxinzi4));
                break;
            case 2:
                resetTabColors();
                action_setting.setImageResource(com.jaltelor.jaltelor.R.drawable.mr_dialog_close_dark);
                tv_setting.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.tt_ssxinzi4));
                break;
            case 3:
                resetTabColors();
                me.setImageResource(com.jaltelor.jaltelor.R.drawable.ic_media_pause_dark);
                tv_mine.setTextColor(ContextCompat.getColor(wwtech_MainActivity.this, com.jaltelor.jaltelor.R.color.tt_ssxinzi4));
                break;
        }
    }

    /**
     * Configures the normal-mode toolbar per page. The notice area and the mine icon are hidden
     * first, so only page 3 shows them again. Page 0 shows the search entry. Pages 1 and 2 show
     * the movie search and right area, with the history icon only on page 1. Page 3 shows the
     * "mine" title, the notice area and the mine icon.
     */
    private void updateToolbarForPage(int position) {
        fl_notice.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
        switch (position) {
            case 0:
                toggleSearchBar(false);
                iv_movie_tv_history.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                mTvGoSearch.setVisibility(View.VISIBLE);
                title.setText(AppContextHolder.getString(2131755212));

                ivMine.setVisibility(View.GONE);
                mIvIconTask.setVisibility(View.GONE);
                mRlRight.setVisibility(View.VISIBLE);
                ivFeedback.setVisibility(View.GONE);
                rl_no_ads.setVisibility(View.GONE);
                hideAdTimeIcon();
                break;
        }
        if (position == 1 || position == 2) {
            ly_toolbar_title2.setVisibility(View.GONE);
            if (position == 2) {
                iv_movie_tv_history.setVisibility(View.GONE);
            } else {
                iv_movie_tv_history.setVisibility(View.VISIBLE);
            }

            mTvGoSearch.setVisibility(View.GONE);
            ivFeedback.setVisibility(View.GONE);
            mRlRight.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            rl_no_ads.setVisibility(View.GONE);
            if (searchHomeTabFragment != null) searchHomeTabFragment.reportTabShown();
            title.setVisibility(View.GONE);
            title.setText(LanguageManager.getInstance().getString(124));
            // mRlRight was hidden a few lines above, and this later VISIBLE is the state that
            // remains for pages 1 and 2.
            mRlRight.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            tv_movie_gosearch.setVisibility(View.VISIBLE);
            iv_movie_screen.setVisibility(View.GONE);
        }

        if (position == 3) {
            fl_notice.setVisibility(View.VISIBLE);
            tvMeDownedNew.setVisibility(View.GONE);
            iv_movie_tv_history.setVisibility(View.GONE);

            toggleSearchBar(false);
            title.setText(LanguageManager.getInstance().getString(539));
            title.setVisibility(View.VISIBLE);
            mTvGoSearch.setVisibility(View.GONE);
            ivFeedback.setVisibility(View.GONE);
            mRlRight.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            ivMine.setVisibility(View.VISIBLE);
            rl_no_ads.setVisibility(View.GONE);
            iv_icon_setting.setVisibility(View.GONE);
            hideAdTimeIcon();
        }
    }

    private void resetScanSize() {
        int size = -1;
        PrefUtil.getInt(App.getInstance().getApplicationContext(), "SCAN_SIZE", size);
    }

    /**
     * Each call registers a new receiver object in the field. onDestroy unregisters only the one
     * the field holds at that time.
     */
    private void registerRedPointReceiver() {
        redPointReceiver = new RedPointReceiver();
        IntentFilter filter = new IntentFilter("com.music.yizuu.REDPOINT");
        registerReceiver(redPointReceiver, filter);
    }

    private void updateTabForPage(int position) {
        if (isExamineMode()) {
            setupOnlineToolbar(position);

        } else {
            updateToolbarForPage(position);
        }
    }

    /**
     * The toolbar is looked up directly rather than bound, and installed as the action bar. Its
     * initial state matches page 0: title hidden, task icon hidden, search entry visible.
     */
    private void initToolbar() {
        //设置Toolbar
        toolbar2 = (Toolbar) findViewById(com.jaltelor.jaltelor.R.id.exo_shutter);
        setSupportActionBar(toolbar2);
        //设置Title
        title.setText(AppContextHolder.getString(2131755212));
        title.setVisibility(View.GONE);
        mIvIconTask.setVisibility(View.GONE);
        mTvGoSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Sets localized tab and search labels. When MTT_TYPE is 1 the main search label uses string
     * 184, otherwise 195; the movie tab label is string 124 in both cases. Hints for the search
     * field and the record button are set here as well.
     */
    @Override
    protected void initViews() {
        tv_setting.setText(LanguageManager.getInstance().getString(718));
        tv_mine.setText(LanguageManager.getInstance().getString(539));
        tv_tv.setText(LanguageManager.getInstance().getString(204));
        tv_filter.setText(LanguageManager.getInstance().getString(252));
        if (((Integer) PrefsUtil.get(this, "MTT_TYPE", Integer.valueOf(0))).intValue() == 1) {
            tv_home_movie.setText(LanguageManager.getInstance().getString(124));
            tv_main_search.setText(LanguageManager.getInstance().getString(184));
        } else {
            tv_main_search.setText(LanguageManager.getInstance().getString(195));
            tv_home_movie.setText(LanguageManager.getInstance().getString(124));
        }
        tv_search_hint.setText(LanguageManager.getInstance().getString(105));
        mEtSearch.setHint(LanguageManager.getInstance().getString(105));
        //临时
        tv_search_hint.setHint(LanguageManager.getInstance().getString(105));
        mEtSearch.setHint(LanguageManager.getInstance().getString(105));
        tv_record_go.setHint(LanguageManager.getInstance().getString(702));
    }

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.b11left_newest;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Examine mode is simply the opposite of release mode. It controls the layout, the toolbar
     * style, the click mapping and what the mine button opens.
     */
    private boolean isExamineMode() {
        return !MusicApi.isReleaseMode();
    }

    //隐藏广告时长图标
    private void hideAdTimeIcon() {
        iv_icon_adtime.setVisibility(View.GONE);
    }


    /**
     * 处理Rx事件
     */
    @Override
    protected Subscription createSubscription() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof PlayEvent) {

                        } else if (o instanceof ProgressEvent) {
                            int size = ((ProgressEvent) o).count;
                            // A count of 0 leaves the badges as they are; badges are hidden only
                            // when the user opens the message box.
                            if (size > 0) {
                                tv_message_size.setVisibility(View.VISIBLE);
                                tv_message_size.setText("" + size);
                                tvMeDownedNew.setVisibility(View.VISIBLE);
                            }
                        } else if (o.equals("islogin") || o instanceof LoginEvent) {

                        } else if (o.equals("RX_RED_POINT") || o.equals("HOME_RED_POINT")) {
                            refreshRedPoints();
                        } else if (o.equals("REFRESH_SCAN")) {
                            resetScanSize();
                        } else if (o.equals("TIME_SLEEP_TIME_START")) {

                        } else if (o.equals("DOWN_POINT")) {
                            // The downloads dot is suppressed while page 2 is on screen and shown
                            // on any other page. A red-point bean uses the same rule, but only
                            // when it says there is a point.
                            if (mViewPager != null && mViewPager.getCurrentItem() == 2) {
                                tvMeDownedNew.setVisibility(View.GONE);
                            } else {
                                tvMeDownedNew.setVisibility(View.VISIBLE);
                            }
                        } else if (o.equals("download_editall")) {
                            // The task icon appears only while page 1 is selected.
                            // "download_editall_no" hides it on any page.
                            if (currentPageIndex == 1) {
                                mIvIconTask.setVisibility(View.VISIBLE);
                            }
                        } else if (o.equals("download_editall_no")) {
                            mIvIconTask.setVisibility(View.GONE);
                        } else if (o.equals("double_finsh")) {
                            wwtech_MainActivity.this.finish();
                        } else if (o instanceof wwbtech_RedPointBean) {
                            if (((wwbtech_RedPointBean) o).isHasPoint()) {
                                if (mViewPager != null && mViewPager.getCurrentItem() == 2) {
                                    tvMeDownedNew.setVisibility(View.GONE);
                                } else {
                                    tvMeDownedNew.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Shows the reward dot when a rewarded video is loaded and the cooldown has passed.
     * ADTIME_TIME_NEW4 is the cooldown in hours. For example, 2 gives 2 × 1000 × 60 × 60 =
     * 7,200,000 ms; if the last reward ended at T and it is now T plus 3 hours, the dot may show.
     * A stored end time of 0 means no reward has ended yet, so only ad availability matters.
     */
    private void updateDownDot() {
        float orignTime = (float) PrefsUtil.get(this, "ADTIME_TIME_NEW4", 0f);
        long rewardEndTime = (long) PrefsUtil.get(this, "ADTIME_REWARDED_VIDEOS_END_TIME", 0L);
        Date now = new Date();
        boolean isComtime = now.getTime() - rewardEndTime >= orignTime * 1000 * 60 * 60;
        if (rewardEndTime != 0) {
            if (isComtime) {
                //显示小红点
                if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")) {
                    view_down_dot.setVisibility(View.VISIBLE);
                } else {
                    view_down_dot.setVisibility(View.GONE);
                }
            } else {
                view_down_dot.setVisibility(View.GONE);
            }
        } else {
            if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")) {
                view_down_dot.setVisibility(View.VISIBLE);
            } else {
                view_down_dot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves to page 1 (the TV tab in the normal layout) whenever the movie fragment exists. The
     * index argument does not change the target page.
     */
    public void switchToMovieTab(int index) {
        if (movieTabFragment != null) {
            mViewPager.setCurrentItem(1);
        }
    }

    //10秒后隐藏观看记录条
    public void hideRecordAfterDelay() {
        HandlerUtil.get(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fl_record != null && fl_record.getVisibility() != View.GONE) {
                    fl_record.setVisibility(View.GONE);
                }
            }
        }, 10000);
    }

    //stop all download service
    public void stopAllDownloads() {
        Intent stopIntent = new Intent(this, DownloadFileService.class);
        stopIntent.setAction("ALL_START");
        stopIntent.putExtra("downloadType", "ALL_STOP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(stopIntent);
        } else {
            startService(stopIntent);
        }
    }

    //检测邀请码是否激活
    public void checkInviteCode() {
        String code = PrefUtil.getString(this, "INVITE_CODE", "");
        if (!TextUtils.isEmpty(code)) {
            MusicApi.checkInviteCode(code, new TimedCallback<wwbtech_DefInvitedBean>() {
                @Override
                public void onFailure(Call<wwbtech_DefInvitedBean> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                public void onResponse(Call<wwbtech_DefInvitedBean> call, Response<wwbtech_DefInvitedBean> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful() && response != null) {
                        wwbtech_DefInvitedBean bean = response.body();
                        if (bean == null) return;
                        wwbtech_DefInvitedBean.DataBean data = bean.getData();
                        if (data == null) return;
                        //无论成功失败都缓存
                        int active_count = data.getHistory_active_count();
                        int realActive = data.getCoins_nows_active_count();

                        if (data != null && realActive > 0) {
                            ShareUtil.updateInviteCoins(true, realActive);
                        }
                        PrefUtil.putInt(wwtech_MainActivity.this, "INVITE_CODE_ACTIVE", active_count);
                    }
                }

            });
        }


    }

    /**
     * Shows a loading dialog, fetches the share info and dismisses the dialog in both outcomes. On
     * success the URL, text and parameter are stored in StorageUtils, a full link is saved, and
     * the invite dialog opens with share text that leaves out para3. For example, URL "u?id=",
     * IDFA "x", param2 "a" and param3 "b" save "u?id=x&para2=a&para3=b" and share text ending in
     * "u?id=x&para2=a". A failure shows toast string 275.
     */
    public void shareInvite(int source) {
        DownloadDialog loading = new DownloadDialog(this);
        loading.show();
        app.api.request.MusicApi.getTakePartInfo(new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {

                if (loading != null && loading.isShowing())
                    loading.dismiss();
                ToastUtils.show(wwtech_MainActivity.this, LanguageManager.getInstance().getString(275));
            }

            @Override
            public void onSuccess(int code, String body) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                wwbtech_ShareDescBean bean = JsonUtil.fromJson(body, wwbtech_ShareDescBean.class);
                if (bean.getData() != null) {
                    StorageUtils.inviteUrl = bean.getData().getUrl();
                    StorageUtils.inviteText = bean.getData().getText();
                    StorageUtils.inviteParam3 = bean.getData().getParam();

                    InviteLinkUtil.save(StorageUtils.inviteUrl + PrefUtil.getString(App.getAppContext(), "IDFA", "") + "&para2=" + StorageUtils.inviteParam2 + "&para3=" + StorageUtils.inviteParam3);
                    String shareInfo = bean.getData().getText()
                            + "\n" + bean.getData().getUrl() + PrefUtil.getString(App.getAppContext(), "IDFA", "") + "&para2=" + StorageUtils.inviteParam2;
                    wwtech_InviteFriendsDialog dialog = new wwtech_InviteFriendsDialog(wwtech_MainActivity.this, shareInfo, source);
                    dialog.show();
                }
            }
        });
    }

    @OnClick(2131298032)
    public void goSearch() {

        String searchPreloadStr = sc_scrolltextview.getText();
        Intent intent = new Intent(this, wwtech_SearchMainActivity.class);
        intent.putExtra(wwtech_SearchMainActivity.searchTextKey, searchPreloadStr);
        intent.putExtra("source", searchSource);
        startActivity(intent);
        RxBus.getInstance().post("SWITCH_TO_SEARCH");
        if (searchSource != 6) {
            DataPointReporter.reportSearchEntry("3");
        }

        searchSource = 1;
    }

    @OnClick(2131298093)
    public void goSearchMovie() {
        int index = mViewPager.getCurrentItem();
        int tabType = 0;
        PagerAdapter adapter = mViewPager.getAdapter();
        int loc = 0;
        if (adapter != null && adapter instanceof wwtech_MainPageAdapter) {
            Fragment fragment = ((wwtech_MainPageAdapter) adapter).getItem(index);
            if (fragment instanceof wwtech_ExploreFragment) {
                loc = 7;
            } else if (fragment instanceof wwtech_SearchHomeTabFragment) {
                loc = 4;
            } else {
                loc = 5;
            }
        }
        Navigator.openMovieSearch(this, loc);
        Log.d(className, "goSearchMovie: " + currentPageIndex);
        switch (currentPageIndex) {
            case 0:
            case 1:
                if (movieTabFragment != null) {
                    DataPointReporter.reportMovieTab(movieTabFragment.getCurrentTabId(), "1");
                    tabType = movieTabFragment.getCurrentItemIndex() == 0 ? 3 : 1;
                } else {
                    tabType = 3;
                }
                break;
            case 3:
                if (tvTabFragment != null) {
                    tabType = tvTabFragment.getCurrentPosition() == 0 ? 4 : 2;
                } else {
                    tabType = 3;
                }
                break;
            default:
                tabType = 3;
        }
        if (searchSource != 6) {
            DataPointReporter.reportMovieSearch(2, "", "", "", "", tabType);
        }
        searchSource = 1;

    }

    @OnClick({2131297065, 2131297086, 2131297472, 2131297515, 2131297053, 2131297054})
    public void onAction(View v) {
        //如果是审核模式的点击事件
        int index = 0;
        if (isExamineMode()) {
            index = mapNoAdsViewToIndex(v, index);
        } else {
            //如果是正常模式的点击事件
            index = mapSettingViewToIndex(v, index);
        }

        //0:首页，1：电视，2：设置，3：我的
        if (mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > index) {
            mViewPager.setCurrentItem(index, false);
        }
        // 同一个tab双击时通知刷新
        if (ClickGuard.isDoubleClick() && lastActionIndex == index) {
            Log.d(className, "onAction: DoubleClickUtil");
            org.greenrobot.eventbus.EventBus.getDefault().post("DOUBLE_CLICK_REFRESH");
        }
        lastActionIndex = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            Analytics.send("DownloadPageFra_Refresh_Fliter");
        }
        super.onActivityResult(requestCode, resultCode, data);
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        refreshRedPoints();
    }

    @Override
    public void onBackPressed() {

        boolean isDowning = YoutubeDownloadManager.getInstance().hasNonLocalItems();
        boolean isMovieDowning = DownMovieManager.getInstance().hasAnyDownload();
        boolean isTVDowning = TvDownloadManager.getInstance().hasActiveDownloads();
        if (isDowning || isMovieDowning || isTVDowning) {
            showDownloadingBackDialog();
            return;
        }
        handleBackPress();
    }

    @OnClick({2131296906, 2131296882, 2131296914, 2131296446, 2131296880, 2131296916})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case com.jaltelor.jaltelor.R.id.chip_group:
                //main_retry_btn
                sourceType = 2;
                showDialogWithResource(0);
                btn_retry.setVisibility(View.GONE);
                break;
            case com.jaltelor.jaltelor.R.id.dHjq:
                DataPointReporter.reportTopClick(!UserCache.isLoggedIn() ? 1 : 2, 21);
                Navigator.openMessageBox(this);
                tv_message_size.setVisibility(View.GONE);
                tvMeDownedNew.setVisibility(View.GONE);
                break;
            case com.jaltelor.jaltelor.R.id.dHlH:
                if (UserCache.isLoggedIn()) {
                    DataPointReporter.reportTopClick(2, 19);
                } else {
                    DataPointReporter.reportTopClick(1, 19);
                }
                resumeRefreshPending = true;
                Navigator.openSettings(this);
                break;
            case com.jaltelor.jaltelor.R.id.dIEL:
                //mine
                if (isExamineMode()) {
                    startActivity(new Intent(this, wwtech_RemoveADActivity.class));
                } else {
                    DataPointReporter.reportMineClick(1);
                    Navigator.openSettings(this);
                }
                break;
            case com.jaltelor.jaltelor.R.id.dIMv:
                if (movieTabFragment != null) {
                    wwtech_MovieOrTvScreenActivity.startPage(this, movieTabFragment.getCurrentItemIndex());
                }
                break;
            case com.jaltelor.jaltelor.R.id.dIPv:
                // History entry reports: pages 0 and 1 send (21, 1) plus a movie-tab report, page
                // 3 sends (21, 2) and page 2 sends nothing. The recent list opens in every case.
                if (currentPageIndex != 1 && currentPageIndex != 0) {
                    if (currentPageIndex == 3) {
                        DataPointReporter.reportRecord(21, 2);
                    }
                } else {
                    DataPointReporter.reportRecord(21, 1);
                    if (movieTabFragment != null) {
                        DataPointReporter.reportMovieTab(movieTabFragment.getCurrentTabId(), "3");
                    }
                }
                wwtech_PlayListRecentlyActivity2.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageManager.getInstance().reload();
        LanguageManager.getInstance().init();
        // 无标题栏
        getWindow().requestFeature(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 透明状态栏
            Window window = getWindow();
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        }
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        // Publishes this instance and the startup flags in global state that other components can
        // read.
        App.mainActivity = this;
        RewardedAdManager.showing = false;
        AdConfigManager.mainReady = true;
        ((TelephonyManager) getSystemService("phone")).listen(new CallStateListener(), 32);
        App.mainStarted = true;
        PrefsUtil.put(AppContextHolder.getContext(), "MUSIC_TYPE", 1);
        PrefsUtil.put(AppContextHolder.getContext(), "MUSIC_TYPE2", true);
        handleDeepLink(getIntent());
        ShareUtil.init(this);
        PrefsUtil.put(this, "SHOWED_INTEREST", true);
        PrefsUtil.put(AppContextHolder.getContext(), "MOVIE_FIRST_IN", true);
        // IS_NEW_INTERACTIVE is recorded only on the very first entry. ALREADYIN is set true a few
        // lines later, so every later start skips this.
        if (!App.prefs.getBoolean("ALREADYIN", false)) {
            PrefUtil.putLong(this, "IS_NEW_INTERACTIVE", new Date().getTime());
        }
        hideAdTimeIcon();
        App.prefs.putBoolean("ALREADYIN", Boolean.TRUE);
        // Created before any child activity can return, because onActivityResult uses it without a
        // null check.
        facebookCallbackManager = CallbackManager.Factory.create();
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeFilter.addAction(ACTION_REFRESH_UI);
        // onDestroy unregisters this receiver. It watches system-dialog closes (the home key) and
        // the refresh action that schedules the reward dialog.
        registerReceiver(homeWatcherReceiver, homeFilter);
        loadingPopup = new DownloadDialog(this);
        // The toolbar is set up before the pages, so the page-0 toolbar state applied during page
        // setup replaces the defaults set here.
        initToolbar();
        initMainPage();
        // These requests run independently and their callbacks can arrive in any order.
        // fetchAdConfig can recreate the activity while the others are still pending.
        fetchAdConfig();
        checkStatusAndGuide();
        registerRedPointReceiver();
        refreshRedPoints();
        loadProbability();
        checkInviteCode();
        fetchAdTimeData();
        fetchYoutubeBaseUrl();
        FirebaseAnalytics.getInstance(this);
        // A Firebase dynamic link sets the same PRIORITY_SWITCH_STATUS flag as a "page.link" URI
        // in handleDeepLink. A failure is ignored.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingLinkData) {
                        if (pendingLinkData != null && pendingLinkData.getLink() != null) {
                            PrefsUtil.put(wwtech_MainActivity.this, "PRIORITY_SWITCH_STATUS", true);
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
        // One receiver listens for screen on, screen off and connectivity changes at the highest
        // filter priority. onDestroy unregisters it.
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        screenFilter.setPriority(Integer.MAX_VALUE);
        screenFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetWorkReceiver();
        registerReceiver(networkReceiver, screenFilter);
        // Only in release mode: each of the three download managers first gets its reset call and
        // then its refresh call, in that order.
        if (MusicApi.isReleaseMode()) {
            YoutubeDownloadManager.getInstance().resetParsingTasks();
            DownMovieManager.getInstance().resetDownloadingToWaiting();
            TvDownloadManager.getInstance().resetInterruptedDownloads();
            YoutubeDownloadManager.getInstance().sendRefresh();
            DownMovieManager.getInstance().notifyDownloadChanged();
            TvDownloadManager.getInstance().refreshDownloads();
        }
        // Ads are initialized after the pages exist and after the earlier fetches have been
        // started.
        initAds();
        fetchDiscovery();
        // Intent routing runs after the adapter is set, because the download notifier changes the
        // current ViewPager page.
        handleIntentAction(getIntent());
        maybeShowInviteGuide();
        NotificationHelper.getInstance(this).show();
        fetchShareDesc();
        showRecordEntry();
        checkBillingPurchases();
    }

    @Override
    protected void onDestroy() {
        releaseAds();
        if (guideInviteFriendsDialog != null) {
            guideInviteFriendsDialog.dismiss();
        }
        super.onDestroy();
        unregisterRedPointReceiver();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (homeWatcherReceiver != null) {
            unregisterReceiver(homeWatcherReceiver);
        }
        SessionManager.getInstance().release();
        if (!(Boolean) PrefsUtil.get(App.getInstance(), "is_downloading_back", Boolean.TRUE)) {
            stopService(new Intent(this, DownloadFileService.class));
        }
    }

    @OnClick({2131296957, 2131297494})
    public void onMainClick(View v) {
        int id = v.getId();
        if (id != com.jaltelor.jaltelor.R.id.dJGu) {
            if (id == com.jaltelor.jaltelor.R.id.dhzj) {
                if (UserCache.isLoggedIn()) {
                    DataPointReporter.reportTopClick(2, 14);
                } else {
                    DataPointReporter.reportTopClick(1, 14);
                }
                showNoAdsOrReward(2);
            }
        } else {
            if (currentPageIndex == 0 || currentPageIndex == 1) {
                if (movieTabFragment != null) {
                    DataPointReporter.reportMovieTab(movieTabFragment.getCurrentTabId(), "2");
                }
            }
            ShareUtil.share(this, "app", "", 3, "");
            DataPointReporter.reportSearchEntry("1");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
        if (intent != null) {
            int index = intent.getIntExtra("GO_MAIN_INDEX", 0);
            if (index < mViewPager.getChildCount() && index != 0) {
                mViewPager.setCurrentItem(index, false);
            }
        }
        handleGoMainPlay(intent);
        handleIntentAction(intent);
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        MoPub.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        if (resumeRefreshPending) {
            resumeRefreshPending = false;
        }
        if (mViewPager != null && mViewPager.getCurrentItem() == 0) {
            RxBus.getInstance().post("home");
        }
        refreshRedPoints();
        MoPub.onResume(this);
        RewardedAdManager.getInstance().load();
        updateDownDot();
        hideRecordAfterDelay();
        if (showRewardPending) {
            showRewardDialog(showType);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    @OnClick(2131296879)
    public void onViewAdTime() {
        showDialogWithResource(0);
        DataPointReporter.reportAdTime(33, "0", "0", false, "0");
    }

    @OnClick(2131296860)
    public void onViewTask() {
        DataPointReporter.reportToolbarClick(1, 0, 7, 5, "");
        Analytics.send("DownloadPageFra_EditMore");
    }

    @OnClick(2131296863)
    public void onfeedBackClickd() {
        DataPointReporter.reportToolbarClick(1, 0, 5, 5, "");
        Intent intent = new Intent(this, wwtech_SimplePageActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", wwtech_SimpleBackPage.FEEDBACK.getValue());
        startActivity(intent);
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Non-static inner receiver so it can set the activity's fields and call recreate(). The
     * home-key branch currently does nothing. The refresh action stores the pending flag and
     * showtype (default 0) and then recreates the activity.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String KEY_REASON = "reason";
        private static final String KEY_HOMEKEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(KEY_REASON);
                if (TextUtils.equals(reason, KEY_HOMEKEY)) {
                    // 表示按了home键,程序到了后台

                }

            } else if (TextUtils.equals(ACTION_REFRESH_UI, action)) {
                showRewardPending = true;
                showType = intent.getIntExtra("showtype", 0);
                recreate();
            }
        }
    }

}
