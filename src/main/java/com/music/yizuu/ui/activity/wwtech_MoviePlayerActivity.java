/*
 * Shows one movie's detail and plays it with ExoPlayer, trying one stream source after another
 * until one plays. onCreate reads the intent extras, builds the player and asks for the detail.
 * The detail callback saves the watch history, takes the remote play order, and then either plays
 * a finished download or calls startPlayback. Every source path ends in playLinks or prepareMedia,
 * which fill playUrls. onPlayerError walks that list and, once it runs out, calls
 * startPlayback(true), which moves on to the cloud link, then to the spare-host dialog and the
 * retry button. Touch gestures and the seek bar drive volume, brightness and position, and onStop
 * saves the position that prepareMedia later seeks back to.
 */
package com.music.yizuu.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jaltelor.jaltelor.base.App;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieCloudParsingBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.WebMovieResolver;
import com.music.yizuu.mvc.utils.grantor.PermissionCallback;
import com.music.yizuu.mvc.utils.grantor.PermissionsUtil;
import com.music.yizuu.ui.dialogs.wwtech_MovieSpareUrlDialog;
import com.music.yizuu.ui.widget.MyTypeTextView;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.util.TimeFormatter;
import com.music.yizuu.util.UiTimer;
import com.music.yizuu.view.videogesture.BrightnessHelper2;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import app.billing.DatabaseProvider;
import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.util.DataPointReporter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

import pl.droidsonroids.casty.Casty;
import pl.droidsonroids.casty.MediaData;

/**
 * A movie's detail and player (Navigator's movie detail). The detail comes from /mdetail/; the
 * stream is then found, in the remote play order, from the detail's own links, its source page
 * (read here with ResolveTask, or by the server with /msrc_link/), the web player page
 * (WebMovieResolver on the bound WebView) and last its cloud link (a /tbsource/ manifest). A
 * downloaded copy plays instead when there is one.
 */
public class wwtech_MoviePlayerActivity extends BaseActivity implements Player.EventListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureRelativeLayout.GestureListener {

    /**
     * Views injected by ButterKnife. onClick compares raw ids such as R.id.dGBe against these same
     * ids, so changing an id in the layout means changing the matching onClick branch too.
     */
    @BindView(R.id.dfff)
    PlayerView player_view;
    @BindView(R.id.dhOj)
    RelativeLayout rl_control;
    @BindView(R.id.diBv)
    RelativeLayout rl_playerview_container;
    @BindView(R.id.dBYM)
    TextView progressCurrentTime;
    @BindView(R.id.djEs)
    SeekBar progressSeekBar;
    @BindView(R.id.dCdO)
    TextView end_time;
    @BindView(R.id.dJBz)
    ImageView iv_screen_da;
    @BindView(R.id.dcIW)
    LinearLayout ly_screen_da;
    @BindView(R.id.dGBe)
    ImageView iv_back;
    @BindView(R.id.dGCS)
    ImageView iv_back2;
    @BindView(R.id.design_menu_item_action_area)
    ImageView startOrStop;
    @BindView(R.id.dBOE)
    ProgressBar control_progress_bar;
    @BindView(R.id.chip_group)
    Button btn_retry;
    @BindView(R.id.dhvv)
    RelativeLayout rl_more_info;
    @BindView(R.id.tt_top_layout_proxy)
    TextView tv_title2;
    @BindView(R.id.dfuw)
    View view_progress_bar;
    @BindView(R.id.dbPT)
    LinearLayout ly_button;
    @BindView(R.id.dKoM)
    RelativeLayout ll_down;
    @BindView(R.id.dEkC)
    ImageView ib_save_favorite;
    @BindView(R.id.dEkw)
    ImageView ib_share;
    @BindView(R.id.dKfR)
    LinearLayout ll_adcontainer;
    @BindView(R.id.dhGD)
    RelativeLayout rl_banner_all;
    @BindView(R.id.dGCe)
    ImageView iv_banner_close;
    @BindView(R.id.dKaW)
    LinearLayout ll_ad_stop_view;
    @BindView(R.id.dITZ)
    ImageView iv_native_close;
    @BindView(R.id.dEiZ)
    ImageView ib_cast;
    @BindView(R.id.dEnu)
    ImageView ib_tv;
    @BindView(R.id.dhyZ)
    RelativeLayout rl_native_all;
    @BindView(R.id.dINg)
    ImageView iv_movie_subtitle;
    @BindView(R.id.dfeK)
    View player_mask;
    @BindView(R.id.tt_reward_ad_icon)
    TextView tv_subtitle;
    @BindView(R.id.tt_bu_img_1)
    TextView tv_progress_message;
    @BindView(R.id.mtrl_picker_title_text)
    MyTypeTextView tv_already_down;
    /**
     * The WebView that WebMovieResolver loads the web player page into while it looks for a
     * stream.
     */
    @BindView(R.id.wev_home)
    WebView webview;
    @BindView(R.id.dBPM)
    LinearLayout control_progress_bar2;
    @BindView(R.id.dawn)
    VideoGestureRelativeLayout ly_VG;
    @BindView(R.id.dimo)
    ShowChangeLayout scl;
    /**
     * Lock toggle shown only in landscape. While locked, taps on the player show or hide this icon
     * instead of the controls.
     */
    @BindView(R.id.dJEv)
    ImageView ivScreenLock;
    @BindView(R.id.dauU)
    RecyclerView lv_movie_more;

    /**
     * The built-in patterns for the links in a source page; the remote movie config replaces the
     * Picasaweb ones. Each captures the Base64 text after the host label, 30 to 1000 characters.
     */
    String patternPicasa720p = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    /**
     * Used with matchFirstGroup, which keeps group 1 of the last match. A page that lists a label
     * twice therefore yields its later link.
     */
    String patternPicasa720pAlt = "\"Picasaweb 720p #2\",\"u\":\"(.{30,1000}?)\"";
    String patternPicasa360p = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    String patternPicasa360pAlt = "\"Picasaweb 360p #2\",\"u\":\"(.{30,1000}?)\"";
    String patternPicasa1080p = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";
    String patternPicasa1080pAlt = "\"Picasaweb 1080p #2\",\"u\":\"(.{30,1000}?)\"";
    String patternHydrax = "\"Hydrax\",\"u\":\"(.{30,1000}?)\"";
    String patternHls = "\"HLS\",\"u\":\"(.{30,1000}?)\"";
    String patternUptobox = "\"Uptobox\",\"u\":\"(.{30,1000}?)\"";
    /**
     * Spare hosts found with the links; offered to open in the browser when nothing plays.
     */
    String urlHydrax = "";
    /**
     * Set by loadCloudSources only when the server returns a non-empty value, so an earlier value
     * survives an empty answer.
     */
    String urlHls = "";
    String urlUptobox = "";

    /**
     * True while a search for the stream is wanted; results that arrive after it is cleared are
     * dropped.
     */
    boolean autoPlayFlag;
    /** Start of the current search in ms; the posters turn it into elapsed seconds. */
    long m123StartTime;
    /** Source page reads left before the play order moves on. */
    int sourceStep = 3;
    /** The remote play order: "1" the web player page first, "2" the source page first. */
    String[] playerOrder = {"1", "2"};
    /** 1 while the stream comes from the network, 2 for a downloaded copy. */
    int downloadState = 1;
    /** How many searches were started for this movie. */
    int playAttempt;
    /** How many links failed in the player. */
    int errorCode;

    /**
     * From the intent extras. movieId keys the history, favourite and download lookups and every
     * report.
     */
    String movieId;
    String title;
    /**
     * Entry point code from the "Source" extra, 0 when absent; it is passed on unchanged to the
     * reports.
     */
    int source;
    int movieType;
    String artist;
    String movieListId;
    /**
     * Null until /mdetail/ answers. startPlayback(false) and playWebSource read detailBean.data
     * without a check, so they must run only after it is set.
     */
    wwbtech_MovieDetailBean detailBean;

    /**
     * Set to null in onDestroy; prepareMedia, the player controls and the gestures check for null
     * before use.
     */
    SimpleExoPlayer player;
    /** What is playing, and the links of the current search still to try, best first. */
    String currentUrl = "";
    /**
     * Candidate links of the current search in play order, with playUrlIndex marking the one
     * playing. onPlayerError advances the index, and playLinks and prepareMedia replace the list.
     */
    private final List<String> playUrls = new ArrayList<>();
    private int playUrlIndex;
    /**
     * Set once the source page has been read on the device. retry() then hands the page to the
     * server's parser instead of starting over.
     */
    private boolean pageTried;
    /**
     * Limits the cloud link to one request per round; retry() clears it so the next round can ask
     * again.
     */
    private boolean cloudLinkTried;
    /**
     * Set only by the play/pause button. It stops prepareMedia and onResume from starting playback
     * the user paused.
     */
    private boolean userPaused;
    private boolean screenLocked;
    private Casty castController;
    private AudioManager audioManager;
    private int maxVolume;
    private int startVolume;
    /**
     * Window brightness from 0 to 1 when the current drag began; stays 1 until the first onDown.
     */
    private float startBrightness = 1;
    private long gestureStartPosition;
    private BrightnessHelper2 brightnessHelper;
    /**
     * Captured in setupPlayer before any rotation, and restored when the screen returns to
     * portrait.
     */
    private ViewGroup.LayoutParams portraitParams;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Refreshes the time and seek bar, then reposts itself every 500 ms. pausePlayer, STATE_ENDED,
     * onStop and onDestroy remove it, and resumePlayer restarts it.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            progressHandler.postDelayed(this, 500);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.player_movie;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        movieId = intent.getStringExtra("movie_id");
        title = intent.getStringExtra("title");
        // "Source" defaults to 0 and "movie_type" to 1 when the caller leaves them out.
        source = intent.getIntExtra("Source", 0);
        movieType = intent.getIntExtra("movie_type", 1);
        artist = intent.getStringExtra("artist");
        movieListId = intent.getStringExtra("movielist_id");
        // The player must exist before loadMovieDetail, because the detail callback can reach
        // prepareMedia, which returns early while player is null.
        setupPlayer();
        tv_title2.setText(title);
        // The favourite state comes from local storage, so the icon is right before the detail
        // arrives.
        ib_save_favorite.setSelected(DownMovieManager.getInstance().isFavorite(movieId));
        DataPointReporter.reportDetailPageShow(source, movieId, title, "", "", movieType, artist, movieListId);
        loadMovieDetail();
    }

    void setupPlayer() {
        // Each view here routes its clicks to onClick, which tells them apart by id.
        View[] clickable = {player_view, iv_back, iv_back2, ly_button, btn_retry, ly_screen_da, ll_down, ib_save_favorite,
                ib_share, ib_cast, ib_tv, iv_banner_close, iv_native_close, ivScreenLock};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        progressSeekBar.setOnSeekBarChangeListener(this);
        iv_movie_subtitle.setVisibility(View.GONE);
        // Stores the portrait layout while the activity is still in its first layout, so
        // onConfigurationChanged can restore it.
        portraitParams = rl_playerview_container.getLayoutParams();

        // The track selector with an adaptive factory lets the player switch between renditions of
        // a multi-bitrate stream as bandwidth changes.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        player_view.setPlayer(player);
        player.addListener(this);
        // Starting with playWhenReady true makes the first prepared source play without a further
        // call.
        player.setPlayWhenReady(true);
        ly_VG.setVideoGestureListener(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        brightnessHelper = new BrightnessHelper2(this);
        // The cast button is enabled only while a cast device is connected; onClick sends
        // currentUrl to it.
        castController = Casty.create(this).withMiniController();
        castController.setOnConnectChangeListener(new Casty.OnConnectChangeListener() {
            @Override
            public void onConnected() {
                ib_cast.setEnabled(true);
            }

            @Override
            public void onDisconnected() {
                ib_cast.setEnabled(false);
            }
        });
    }

    // ---- the detail ----

    /**
     * Asks for the detail signed the way the download of a movie does: the device id joined with
     * the Unix time in seconds.
     */
    void loadMovieDetail() {
        showProgress(R.string.player_loading_detail);
        // The time is in seconds. The signed value is the device id followed by that number:
        // device id "abc" with time 1000 signs "abc1000".
        long time = System.currentTimeMillis() / 1000;
        String sign = FileUtil.buildSignedUrl(this, FileUtil.SIGN_FORMAT, FileUtil.SIGN_KEY,
                new Object[]{DeviceUtil.getDeviceId(App.getInstance()) + time});
        // The same time is sent as a parameter alongside the signature built from it.
        MusicApi.getMDetailSigned(movieId, "PlayerActivity_release", time + "", sign, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                wwbtech_MovieDetailBean bean = JsonUtil.fromJson(response, wwbtech_MovieDetailBean.class);
                // A closed screen, an unreadable body or a missing data block all end at the retry
                // button. Without this check, a late answer would act on a finished activity.
                if (isFinishing() || bean == null || bean.data == null) {
                    showRetry();
                    return;
                }
                detailBean = bean;
                showMovieDetail();
                ResponseBean.DataBean.MovieInfo config = AdConfig2.getInstance().getMovieInfo();
                // A play order of "2,1" becomes {"2","1"}. Only element 0 is read, and any value
                // other than exactly "1" there makes startPlayback read the source page first.
                if (config != null && !TextUtils.isEmpty(config.playOrder)) {
                    playerOrder = config.playOrder.split(",");
                }
                // A downloaded copy always wins over the network; the search starts only when none
                // is usable.
                if (!playDownloaded()) {
                    startPlayback(false, movieId);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showRetry();
            }
        });
    }

    void showMovieDetail() {
        // The server's title replaces the one from the intent only when it is not empty.
        if (!TextUtils.isEmpty(detailBean.data.title)) {
            title = detailBean.data.title;
        }
        tv_title2.setText(title);
        wwbtech_MovieHistoryBean history = new wwbtech_MovieHistoryBean();
        history.movieId = movieId;
        history.title = title;
        history.postUrl = detailBean.data.cover;
        DownMovieManager.getInstance().saveHistory(history);
    }

    /**
     * A finished download of this movie (status 8) whose file is still there plays instead of the
     * stream.
     */
    boolean playDownloaded() {
        // Only the first row returned for this movie id is examined.
        List<wwbtech_DownMovieBean> list = DatabaseProvider.getDatabase()
                .query(QueryBuilder.create(wwbtech_DownMovieBean.class).whereIn("movie_id", movieId));
        // Each condition must pass: a row exists, its status is 8 (finished), it has a path, and
        // the file is still on disk. Otherwise the stream is searched for.
        if (list == null || list.isEmpty() || list.get(0).getDownStatus() != 8
                || TextUtils.isEmpty(list.get(0).getAddress()) || !new File(list.get(0).getAddress()).exists()) {
            return false;
        }
        // downloadState 2 marks local playback in the error reports.
        downloadState = 2;
        prepareMedia(list.get(0).getAddress(), movieId);
        tv_already_down.setVisibility(View.VISIBLE);
        tv_already_down.startTyping(getString(R.string.player_already_downloaded));
        // The "already downloaded" notice hides itself after 3 seconds.
        progressHandler.postDelayed(() -> tv_already_down.setVisibility(View.GONE), 3000);
        return true;
    }

    // ---- finding the stream ----

    /**
     * Chooses how the stream is found. First (afterFailure false): the detail's own links, else
     * the first source of the play order. Once a search ran out (afterFailure true), what is left
     * is tried. Safe to call from a worker thread.
     */
    void startPlayback(boolean afterFailure, String movieId) {
        // Callers on a worker thread are reposted to the main thread, because the views and the
        // player below must be touched there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtil.runOnUiThread(() -> startPlayback(afterFailure, movieId));
            return;
        }
        if (afterFailure) {
            tryNextSource();
            return;
        }
        // A new search resets its state: the flag, three source-page tries, network mode and the
        // start time used to measure the search.
        autoPlayFlag = true;
        sourceStep = 3;
        downloadState = 1;
        m123StartTime = new Date().getTime();
        wwbtech_MovieDetailBean.MovieDetailBean1 data = detailBean.data;
        // If any of the detail's five direct links is present, they play straight away. For
        // example, with only v_720p and mflx_vid set, the list is [v_720p, mflx_vid].
        if (!TextUtils.isEmpty(data.v_1080p) || !TextUtils.isEmpty(data.v_720p) || !TextUtils.isEmpty(data.v_360p)
                || !TextUtils.isEmpty(data.mflx_fast) || !TextUtils.isEmpty(data.mflx_vid)) {
            setPlayUrls(data.v_720p, data.v_360p, data.v_1080p, "", "", "", data.mflx_fast, data.mflx_vid, movieId);
        } else if (playerOrder[0].equals("1")) {
            playWebSource(false, movieId, data.mflx_rq, data.mflx_url);
        } else {
            playViaApi(detailBean, movieId);
        }
    }

    /** Reads the source page here (ResolveTask), with sourceStep tries. */
    void playViaApi(wwbtech_MovieDetailBean bean, String movieId) {
        // Recorded before the background read, so a later retry sends the page to the server.
        pageTried = true;
        playAttempt++;
        ThreadUtil.runOnUiThread(() -> showProgress(R.string.player_finding_stream));
        // ResolveTask fetches and parses the page off the main thread; the progress text is posted
        // to the UI thread first.
        ThreadUtil.runInBackground(new ResolveTask(this, bean, bean.data.m123_params, movieId));
    }

    /**
     * Finds the stream through the web player page on the bound WebView. When it fails and the
     * source page was not read yet (afterApi false), the page is read once (FallbackResolveTask);
     * otherwise what is left is tried. Safe to call from a worker thread.
     */
    void playWebSource(boolean afterApi, String movieId, String rq, String url) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtil.runOnUiThread(() -> playWebSource(afterApi, movieId, rq, url));
            return;
        }
        playAttempt++;
        showProgress(R.string.player_finding_stream);
        // A null url is passed as "". The resolver reports back through the two callbacks below,
        // and each hops back to the main thread before acting.
        WebMovieResolver.getInstance().start(webview, movieId, rq, url == null ? "" : url, detailBean.data.source,
                new WebMovieResolver.WebMovieResolverCallback() {
                    @Override
                    public void onSourceFound(String found, int index) {
                        // The link found is played as the only candidate, because prepareMedia
                        // resets playUrls for a link that is not already in the list.
                        ThreadUtil.runOnUiThread(() -> prepareMedia(found, movieId));
                    }

                    @Override
                    public void onFailed(String error) {
                        ThreadUtil.runOnUiThread(() -> {
                            // afterApi true means the source page was already read, so the chain
                            // moves on to the cloud link.
                            if (afterApi) {
                                tryNextSource();
                            } else {
                                // Otherwise the search is restarted with a fresh start time and
                                // the source page is read once by FallbackResolveTask.
                                pageTried = true;
                                autoPlayFlag = true;
                                m123StartTime = new Date().getTime();
                                ThreadUtil.runInBackground(new FallbackResolveTask(wwtech_MoviePlayerActivity.this,
                                        detailBean, detailBean.data.m123_params, movieId));
                            }
                        });
                    }
                });
    }

    /**
     * The last sources: the cloud link's manifest (once), then the spare hosts in the browser;
     * with neither, the retry button.
     */
    void tryNextSource() {
        // The cloud manifest is requested only once per round, and only when the detail has a
        // cflink; LinkFetchCallback handles the answer.
        if (detailBean != null && !TextUtils.isEmpty(detailBean.data.cflink) && !cloudLinkTried) {
            cloudLinkTried = true;
            playAttempt++;
            showProgress(R.string.player_finding_stream);
            MusicApi.getTbSourceRaw(detailBean.data.cflink, new LinkFetchCallback(this, movieId));
        } else {
            showSpareHosts();
        }
    }

    /** Nothing left to play: the retry button, and the spare hosts to open in the browser if any. */
    void showSpareHosts() {
        // The retry button always appears. The dialog appears only when at least one spare host is
        // known.
        showRetry();
        if (!TextUtils.isEmpty(urlHls) || !TextUtils.isEmpty(urlUptobox) || !TextUtils.isEmpty(urlHydrax)) {
            new wwtech_MovieSpareUrlDialog(this, title, "", urlHls, urlUptobox, urlHydrax, new wwtech_MovieSpareUrlDialog.SpareUrlListener() {
                @Override
                public void onUrlChosen(String url, int src) {
                    // The chosen host opens in the web activity with the code "8".
                    wwtech_YoutubeWebViewActivity.startWithBaseUrlAndTitle(wwtech_MoviePlayerActivity.this, url, title, "8");
                }

                @Override
                public void onClose() {
                }
            }).show();
        }
    }

    /**
     * Sends the source page to the server's parser (/msrc_link/) and plays what it finds.
     */
    void loadCloudSources(String html, String movieId) {
        playAttempt++;
        MusicApi.getMsrcLink(html, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                wwbtech_MovieCloudParsingBean bean = JsonUtil.fromJson(response, wwbtech_MovieCloudParsingBean.class);
                // An unreadable answer counts as a failed source and moves the chain on.
                if (bean == null || bean.data == null) {
                    startPlayback(true, movieId);
                    return;
                }
                urlHls = TextUtils.isEmpty(bean.data.HLS) ? urlHls : bean.data.HLS;
                urlHydrax = TextUtils.isEmpty(bean.data.Hydrax) ? urlHydrax : bean.data.Hydrax;
                urlUptobox = TextUtils.isEmpty(bean.data.Uptobox) ? urlUptobox : bean.data.Uptobox;
                // The server's answer fills all six quality slots but no fast or plain link, so
                // its list runs from 1080p down to the second 360p link.
                setPlayUrls(bean.data.v_720p, bean.data.v_360p, bean.data.v_1080p, bean.data.v_720p_2, bean.data.v_360p_2,
                        bean.data.v_1080p_2, "", "", movieId);
            }

            @Override
            public void onFailure(int code, String message) {
                startPlayback(true, movieId);
            }
        });
    }

    /**
     * The links found, played best first: 1080p, 720p, 360p (each before its second link), then
     * the fast and the plain video link. A link that fails in the player gives way to the next;
     * with none, what is left is tried.
     */
    void setPlayUrls(String url720p, String url360p, String url1080p, String url720pAlt, String url360pAlt,
                     String url1080pAlt, String fastUrl, String videoUrl, String movieId) {
        // Arguments are reordered best first. For example, 720p "a", 1080p "b" and fast link "f",
        // with the rest empty, become the list [b, a, f].
        playLinks(movieId, url1080p, url1080pAlt, url720p, url720pAlt, url360p, url360pAlt, fastUrl, videoUrl);
    }

    /** Plays the first of urls (best first; empty ones are skipped) and keeps the rest. */
    void playLinks(String movieId, String... urls) {
        // The list is rebuilt from scratch, so links from an earlier search cannot be retried by
        // onPlayerError.
        playUrls.clear();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                playUrls.add(url);
            }
        }
        playUrlIndex = 0;
        // When every argument is empty, the search fails over at once, just as when a link fails.
        if (playUrls.isEmpty()) {
            startPlayback(true, movieId);
        } else {
            prepareMedia(playUrls.get(0), movieId);
        }
    }

    /** Plays url from its saved position. */
    void prepareMedia(String url, String movieId) {
        // A closing screen or a released player ignores links that arrive late.
        if (isFinishing() || player == null) {
            return;
        }
        // A link from outside the list, such as a download or a resolver result, becomes the only
        // candidate. A failure then moves to the next source instead of stepping into an old list.
        if (!playUrls.contains(url)) {
            playUrls.clear();
            playUrls.add(url);
            playUrlIndex = 0;
        }
        // currentUrl is what cast, TV, onResume and onStop work from.
        currentUrl = url;
        btn_retry.setVisibility(View.GONE);
        showProgress(R.string.player_loading_video);
        // Resets the position but keeps state. The saved position is then applied below, to every
        // link tried, including fallbacks.
        player.prepare(buildMediaSource(url), true, false);
        long position = savedPosition();
        if (position > 0) {
            player.seekTo(position);
        }
        // A movie the user paused stays paused when a new link is loaded.
        if (!userPaused) {
            resumePlayer();
        }
    }

    /**
     * The page at url, fetched with its method: "POST" sends params, anything else is a GET.
     */
    String fetchPageBody(String rq, String url, HashMap params) throws IOException {
        // POST sends params, or an empty map when params is null. maxBodySize(0) lifts Jsoup's
        // size limit and the timeout is 10 s. An IOException goes to the caller.
        if ("POST".equals(rq)) {
            return Jsoup.connect(url).data(params == null ? new HashMap<String, String>() : (HashMap<String, String>) params)
                    .maxBodySize(0).timeout(10000).post().html();
        }
        return Jsoup.connect(url).maxBodySize(0).timeout(10000).get().html();
    }

    /**
     * Group 1 of the last match of pattern in body; "" for an empty pattern or no match.
     */
    String matchFirstGroup(String pattern, String body) {
        String found = "";
        if (TextUtils.isEmpty(pattern)) {
            return found;
        }
        // The loop keeps overwriting found, so with two matches, "x" then "y", the result is "y".
        Matcher matcher = Pattern.compile(pattern).matcher(body);
        while (matcher.find()) {
            found = matcher.group(1);
        }
        return found;
    }

    MediaSource buildMediaSource(String url) {
        // Util.inferContentType picks the type from the path: ".mpd" is DASH, ".ism" Smooth
        // Streaming, ".m3u8" HLS, and anything else, such as a local file or ".mp4", is a
        // progressive extractor source.
        Uri uri = Uri.parse(url);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Connect and read timeouts are 8 s, and true lets redirects switch between http and
        // https.
        DefaultHttpDataSourceFactory httpFactory = new DefaultHttpDataSourceFactory("ExoCastDemoPlayer", bandwidthMeter, 8000, 8000, true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, httpFactory);
        switch (Util.inferContentType(uri)) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), httpFactory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), httpFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default:
                return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
    }

    // ---- the player ----

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            control_progress_bar.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            // Ready hides both progress views and the mask, and shows the duration in whole
            // seconds.
            control_progress_bar2.setVisibility(View.GONE);
            control_progress_bar.setVisibility(View.GONE);
            player_mask.setVisibility(View.GONE);
            end_time.setText(TimeFormatter.formatDuration(player.getDuration() / 1000));
        } else if (playbackState == Player.STATE_ENDED) {
            // At the end the ticker stops, so the time and seek bar stay where playback finished.
            progressHandler.removeCallbacks(progressTicker);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // errorCode counts every failed link for the lifetime of this activity; it is not reset
        // when a new search starts.
        errorCode++;
        DataPointReporter.reportPlayerErrorWithUrl(movieId, downloadState + "", "4", error.getMessage(), "", "", playUrlIndex,
                "", "", playAttempt, errorCode, currentUrl);
        // The next link in the list plays if there is one; after the last one, the chain moves on.
        // With 3 links and index 0, index 1 plays next.
        if (playUrlIndex + 1 < playUrls.size()) {
            playUrlIndex++;
            prepareMedia(playUrls.get(playUrlIndex), movieId);
        } else {
            startPlayback(true, movieId);
        }
    }

    boolean isPlaying() {
        // Buffering or idle counts as not playing, so tapping play/pause during buffering resumes
        // rather than pauses.
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setImageResource(R.drawable.k2innately_navigation);
            progressHandler.removeCallbacks(progressTicker);
        }
    }

    void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            startOrStop.setImageResource(R.drawable.k22devotedly_command);
            // Removing before posting keeps a single ticker running when resume is called twice.
            progressHandler.removeCallbacks(progressTicker);
            progressHandler.post(progressTicker);
        }
    }

    void updateProgress() {
        if (player == null) {
            return;
        }
        long position = player.getContentPosition();
        progressCurrentTime.setText(TimeFormatter.formatDuration(position / 1000));
        // Duration is checked first because an unknown duration is negative. The buffered mark is
        // duration × percent / 100, so 600000 ms at 50% gives 300000.
        if (player.getDuration() > 0) {
            progressSeekBar.setMax((int) player.getDuration());
            progressSeekBar.setSecondaryProgress((int) (player.getDuration() * player.getBufferedPercentage() / 100));
        }
        progressSeekBar.setProgress((int) position);
    }

    void showProgress(int messageId) {
        control_progress_bar2.setVisibility(View.VISIBLE);
        control_progress_bar.setVisibility(View.VISIBLE);
        tv_progress_message.setText(messageId);
        btn_retry.setVisibility(View.GONE);
    }

    void showRetry() {
        control_progress_bar2.setVisibility(View.GONE);
        control_progress_bar.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
    }

    /**
     * Retry: the detail when it did not come; after the source page was read here, the server's
     * parser reads it (HtmlFetchTask); otherwise the search starts again.
     */
    void retry() {
        // Each retry allows the cloud link to be asked for once more.
        cloudLinkTried = false;
        if (detailBean == null) {
            loadMovieDetail();
        } else if (pageTried && !TextUtils.isEmpty(detailBean.data.api_url)) {
            showProgress(R.string.player_finding_stream);
            ThreadUtil.runInBackground(new HtmlFetchTask(this, detailBean, movieId));
        } else {
            startPlayback(false, movieId);
        }
    }

    // ---- the buttons ----

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both back icons report event 1. In landscape, onBackPressed turns the screen to portrait
        // instead of leaving.
        if (id == R.id.dGBe || id == R.id.dGCS) {
            reportEvent(1);
            onBackPressed();
        } else if (id == R.id.dbPT) {
            if (isPlaying()) {
                userPaused = true;
                reportEvent(2);
                pausePlayer();
            } else {
                userPaused = false;
                reportEvent(3);
                resumePlayer();
            }
        } else if (id == R.id.chip_group) {
            retry();
        } else if (id == R.id.dcIW) {
            reportEvent(5);
            // Flips between portrait and sensor landscape; onConfigurationChanged then resizes the
            // player.
            boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (id == R.id.dKoM) {
            downloadMovie();
        } else if (id == R.id.dEkC) {
            toggleFavorite();
        } else if (id == R.id.dEkw) {
            reportEvent(8);
            ShareUtil.share(this, "movie", movieId, title, 1);
        } else if (id == R.id.dEiZ) {
            // Casting needs a loaded link and sends it with the title and, when the detail is
            // known, its cover.
            if (!TextUtils.isEmpty(currentUrl)) {
                castController.getPlayer().loadMediaAndPlay(new MediaData.Builder(currentUrl)
                        .setStreamType(MediaData.STREAM_TYPE_BUFFERED).setContentType("videos/mp4")
                        .setMediaType(MediaData.MEDIA_TYPE_MOVIE).setTitle(title)
                        .addPhotoUrl(detailBean == null ? "" : detailBean.data.cover).build());
            }
        } else if (id == R.id.dEnu) {
            if (!TextUtils.isEmpty(currentUrl)) {
                Navigator.playOnTv(this, currentUrl, title, movieId);
            }
        } else if (id == R.id.dGCe) {
            // Closing an ad area empties its container and hides its frame.
            ll_adcontainer.removeAllViews();
            rl_banner_all.setVisibility(View.GONE);
        } else if (id == R.id.dITZ) {
            ll_ad_stop_view.removeAllViews();
            iv_native_close.setVisibility(View.GONE);
        } else if (id == R.id.dJEv) {
            // Locking hides the controls and detaches the gesture listener so drags change
            // nothing; unlocking restores both.
            screenLocked = !screenLocked;
            ivScreenLock.setImageResource(screenLocked ? R.drawable.tt_skip_text_bg : R.drawable.tt_splash_mute);
            rl_control.setVisibility(screenLocked ? View.GONE : View.VISIBLE);
            ly_VG.setVideoGestureListener(screenLocked ? null : this);
            scheduleHideControls();
        } else if (id == R.id.dfff) {
            // A tap shows or hides only the lock icon while locked, and the full controls
            // otherwise. Either way, they hide again after 5 s.
            if (screenLocked) {
                ivScreenLock.setVisibility(ivScreenLock.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else {
                rl_control.setVisibility(rl_control.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            scheduleHideControls();
        }
    }

    /** The favourite of a movie is kept under its own id, videofrom 0. */
    void toggleFavorite() {
        wwbtech_MovieFavoriteBean favorite = new wwbtech_MovieFavoriteBean();
        favorite.videofrom = 0;
        favorite.movieId = movieId;
        favorite.title = title;
        favorite.postUrl = detailBean == null ? null : detailBean.data.cover;
        DownMovieManager.getInstance().toggleFavorite(favorite);
        // The stored state is read back after the toggle, so the event code and the icon follow
        // what was actually saved.
        boolean saved = DownMovieManager.getInstance().isFavorite(movieId);
        reportEvent(saved ? 7 : 9);
        ib_save_favorite.setSelected(saved);
    }

    /** Queues the movie with the download manager, which finds its stream the same way. */
    void downloadMovie() {
        reportEvent(6);
        // Downloads need storage permission; when it is refused nothing happens.
        PermissionsUtil.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                wwbtech_DownMovieBean bean = new wwbtech_DownMovieBean();
                bean.setMovie_id(movieId);
                bean.videofrom = 0;
                bean.downPosterUrl = detailBean == null ? null : detailBean.data.cover;
                bean.setFileName(title);
                bean.setTitle(title);
                // The file path is the external storage root, then the app's movie folder, then
                // "/" and the title.
                bean.setAddress(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + StorageUtils.getMyMoviesDownloadPath(wwtech_MoviePlayerActivity.this) + "/" + title);
                DownMovieManager.getInstance().addDownload(bean, wwtech_MoviePlayerActivity.this);
            }

            @Override
            public void onDenied(String[] permissions) {
            }
        }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, false, null);
    }

    /**
     * Event codes: 1 back, 2 pause, 3 play, 5 full screen, 6 download, 7 favourite added, 8 share,
     * 9 favourite removed.
     */
    void reportEvent(int event) {
        DataPointReporter.reportMovieDetailEvent(movieId, title, source, event, "", "", 1, 0, "", "", "");
    }

    private void scheduleHideControls() {
        // Cancelling first means only the most recent tap's 5-second countdown can hide the
        // controls.
        UiTimer.cancel();
        UiTimer.start(5000L, 1, new UiTimer.Callback() {
            @Override
            public void onTimer(long time) {
                if (ivScreenLock != null && screenLocked) {
                    ivScreenLock.setVisibility(View.GONE);
                }
                if (rl_control != null && !screenLocked) {
                    rl_control.setVisibility(View.GONE);
                }
            }
        });
    }

    // ---- seek bar and gestures ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            // Seek bar units are milliseconds, because updateProgress sets its max to the
            // duration.
            player.seekTo(seekBar.getProgress());
        }
    }

    @Override
    public void onDown(MotionEvent e) {
        if (player != null) {
            gestureStartPosition = player.getContentPosition();
        }
        // Volume, brightness and position are captured at finger down, and each drag is applied
        // relative to these values.
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = getWindow().getAttributes().screenBrightness;
        // A negative window brightness means the window follows the system setting, so the
        // helper's 0–255 value is scaled to 0–1.
        if (startBrightness < 0) {
            startBrightness = brightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // step is the number of pixels per volume level, so the full range spans twice the view's
        // height. With a height of 1000 and max 15, step is 133; dragging up 400 px from level 5
        // gives 5 + 3 = 8. The Math.max calls stop a division by zero.
        int step = Math.max(1, ly_VG.getHeight() * 2 / Math.max(1, maxVolume));
        int volume = (int) ((e1.getY() - e2.getY()) / step + startVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(maxVolume, volume)), AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // One full view height of vertical drag covers the whole 0–1 range. From 0.5, dragging up
        // 250 px on a 1000 px view gives 0.75, shown as 75%.
        float brightness = Math.max(0f, Math.min(1f, startBrightness + (e1.getY() - e2.getY()) / ly_VG.getHeight()));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = brightness;
        getWindow().setAttributes(params);
        scl.setProgress((int) (brightness * 100));
        scl.setTvProgress((int) (brightness * 100) + "%");
        scl.setImageResource(R.drawable.c3updates_rest);
        scl.show();
    }

    /** Each pixel of a sideways drag moves the position 800 ms. */
    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (player == null) {
            return;
        }
        float dx = e2.getX() - e1.getX();
        // From 60000 ms, a 50 px drag right targets 60000 + 40000 = 100000 ms. The result is
        // clamped at 0 and, when known, at the duration.
        long target = Math.max(0, (long) (gestureStartPosition + dx * 800));
        if (player.getDuration() > 0) {
            target = Math.min(target, player.getDuration());
        }
        scl.setImageResource(dx > 0 ? R.drawable.f23updated_scroll : R.drawable.f2publish_center);
        player.seekTo(target);
        progressSeekBar.setProgress((int) target);
        scl.setTvProgress(TimeFormatter.formatDuration(target / 1000) + "/" + end_time.getText());
        scl.setProgressVisibility(View.GONE);
        scl.show();
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
        // A single tap acts like tapping the player view, which shows or hides the controls.
        onClick(player_view);
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
        // A double tap acts like the play/pause button, including setting userPaused.
        onClick(ly_button);
    }

    // ---- screen ----

    /**
     * Landscape gives the player the whole screen and hides the movie's page; portrait brings it
     * back.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rl_playerview_container.setLayoutParams(params);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            rl_playerview_container.setLayoutParams(portraitParams);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // Returning to portrait always unlocks and reattaches the gesture listener, because
            // the lock button is hidden there.
            screenLocked = false;
            ly_VG.setVideoGestureListener(this);
        }
        if (rl_more_info != null) {
            rl_more_info.setVisibility(landscape ? View.GONE : View.VISIBLE);
        }
        // The lock and second back icons belong to the full-screen layout; the first back icon is
        // used in portrait.
        ivScreenLock.setVisibility(landscape ? View.VISIBLE : View.GONE);
        iv_back.setVisibility(landscape ? View.GONE : View.VISIBLE);
        iv_back2.setVisibility(landscape ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only when something is loaded and the user did not pause it.
        if (!userPaused && !TextUtils.isEmpty(currentUrl)) {
            resumePlayer();
        }
    }

    /** Leaving the screen pauses and keeps the position for the next time. */
    @Override
    protected void onStop() {
        super.onStop();
        // Nothing is saved before a link is loaded, so an empty position cannot overwrite the
        // history.
        if (player != null && !TextUtils.isEmpty(currentUrl)) {
            player.setPlayWhenReady(false);
            progressHandler.removeCallbacks(progressTicker);
            saveProgress(player.getContentPosition());
        }
    }

    /** Where the movie was left, in ms (its watch history); 0 from the start. */
    long savedPosition() {
        // With no history row, playback starts from 0.
        wwbtech_MovieHistoryBean history = DownMovieManager.getInstance().getHistoryById(movieId);
        return history == null ? 0 : history.playProgress;
    }

    void saveProgress(long position) {
        wwbtech_MovieHistoryBean history = new wwbtech_MovieHistoryBean();
        history.movieId = movieId;
        history.title = title;
        history.postUrl = detailBean == null ? null : detailBean.data.cover;
        // The position is stored in milliseconds as an int.
        history.playProgress = (int) position;
        DownMovieManager.getInstance().saveHistory(history);
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag drops late search results. The handler is emptied so no tick runs
        // after release, and nulling the player makes the guarded methods do nothing.
        autoPlayFlag = false;
        progressHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
