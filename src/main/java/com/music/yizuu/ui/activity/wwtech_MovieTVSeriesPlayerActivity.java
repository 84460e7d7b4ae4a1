/*
 * Plays episodes of a TV series with ExoPlayer inside one activity. onCreate reads the series id,
 * an optional episode id and a source point from the intent, builds the views and the player, and
 * calls startPlayback. startPlayback either plays an already downloaded episode file or loads the
 * series detail. From the detail an episode is chosen, and playEpisode, tryAlternateSource or
 * loadCloudUrls fetch its links; playWithUrls plays the best link and onPlayerError steps down
 * through the rest. requestMode, currentResolution, the per-quality URL fields and a per-series
 * history record kept through TvDownloadManager carry state between these steps. Around playback
 * the activity also handles swipe gestures, screen lock, rotation layouts, favorites, downloads,
 * sharing, casting, subtitles, banner and native ads, and remote switches.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.avery.subtitle.DefaultSubtitleEngine;
import com.avery.subtitle.SubtitleEngine;
import com.avery.subtitle.model.Subtitle;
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
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.VideoItem;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieCloudParsingBean;
import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.data.bean.wwbtech_MovieSubittleInfoBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesSharedLinkBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.mvc.utils.grantor.PermissionCallback;
import com.music.yizuu.mvc.utils.grantor.PermissionsUtil;
import com.music.yizuu.ui.adapter.wwtech_MovieTVSeriesPlayerAdapter;
import com.music.yizuu.ui.dialogs.wwtech_MovieSpareUrlDialog;
import com.music.yizuu.ui.dialogs.wwtech_MovieSubtitleDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ExoCacheUtils;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.util.TimeFormatter;
import com.music.yizuu.util.UiTimer;
import com.music.yizuu.view.videogesture.BrightnessHelper2;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.shapps.mintubeapp.utils.RxBus;

import app.billing.DatabaseProvider;
import app.build.core.common.ad.config.AdConfig2;
import ads.mediation.AdConfigManager;
import ads.mediation.BannerAdManager;
import ads.mediation.NativeAdManager;
import app.api.request.FileCallback;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.casty.Casty;
import pl.droidsonroids.casty.MediaData;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * The activity is its own player listener, seek bar listener, click handler and gesture listener,
 * so all of these callbacks read and write the same fields. The player field becomes null after
 * releasePlayer, which is why most player calls below check it first.
 */
public class wwtech_MovieTVSeriesPlayerActivity extends BaseActivity implements Player.EventListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureRelativeLayout.GestureListener {
    /**
     * Retry button. It is shown when the detail or link lookup fails. Tapping it resets
     * requestMode and currentResolution and runs startPlayback again.
     */
    @BindView(com.jaltelor.jaltelor.R.id.chip_group)
    Button btn_retry;
    /**
     * Bottom progress strip. onConfigurationChanged swaps its layout params between progressParams
     * (portrait) and progressBarParams (landscape).
     */
    @BindView(com.jaltelor.jaltelor.R.id.dfuw)
    View view_progress_bar;
    @BindView(com.jaltelor.jaltelor.R.id.dfff)
    PlayerView player_view;

    @BindView(com.jaltelor.jaltelor.R.id.dJBz)
    ImageView iv_screen_da;
    @BindView(com.jaltelor.jaltelor.R.id.dKoM)
    RelativeLayout ll_down;
    @BindView(com.jaltelor.jaltelor.R.id.disM)
    ScrollView scroll_view;
    @BindView(com.jaltelor.jaltelor.R.id.dJIa)
    ImageView iv_stars;
    @BindView(com.jaltelor.jaltelor.R.id.tt_playable_pb_view)
    TextView tv_stars_num;
    @BindView(com.jaltelor.jaltelor.R.id.dBYM)
    TextView progressCurrentTime;
    @BindView(com.jaltelor.jaltelor.R.id.dCdO)
    TextView end_time;
    /**
     * Code for the stream now playing: 1 = 720p, 2 = 360p, 3 = 1080p, and 4, 5, 6 = the alternate
     * 1080p, 360p and 720p links; 0 before any pick. playWithUrls sets it, onPlayerError steps
     * through it and restorePlayback maps it back to a URL and label.
     */
    private int currentResolution;
    /**
     * Spinner shown while detail, links or buffering are pending. It is hidden on READY and on
     * lookup failures.
     */
    @BindView(com.jaltelor.jaltelor.R.id.dBOE)
    ProgressBar control_progress_bar;
    /**
     * Seek bar measured in milliseconds: max is the duration and progress is the content position.
     * Its progress also serves as the resume point saved in onDestroy.
     */
    @BindView(com.jaltelor.jaltelor.R.id.djEs)
    SeekBar progressSeekBar;
    @BindView(com.jaltelor.jaltelor.R.id.dGBe)
    ImageView iv_back;
    @BindView(com.jaltelor.jaltelor.R.id.dGCS)
    ImageView iv_back2;
    @BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
    TextView tv_title;

    @BindView(com.jaltelor.jaltelor.R.id.tt_top_layout_proxy)
    TextView tv_title2;

    /**
     * Lock toggle. It is visible in landscape only, and while locked it is the one control a tap
     * can bring back.
     */
    @BindView(com.jaltelor.jaltelor.R.id.dJEv)
    ImageView ivScreenLock;

    /**
     * Episode grid. Its adapter is filled from the detail's serie_info list in showMovieInfo.
     */
    @BindView(com.jaltelor.jaltelor.R.id.dgXX)
    RecyclerView rcyv;


    @BindView(com.jaltelor.jaltelor.R.id.dEiZ)
    ImageView ib_cast;
    @BindView(com.jaltelor.jaltelor.R.id.dEnu)
    ImageView ib_tv;
    @BindView(com.jaltelor.jaltelor.R.id.design_menu_item_action_area)
    ImageView startOrStop;
    @BindView(com.jaltelor.jaltelor.R.id.dEkC)
    ImageView ib_save_favorite;
    @BindView(com.jaltelor.jaltelor.R.id.dEkw)
    ImageView ib_share;
    /**
     * Banner container. It is emptied on portrait and on close, and filled by showBannerAd.
     */
    @BindView(com.jaltelor.jaltelor.R.id.dKfR)
    LinearLayout ll_adcontainer;
    @BindView(com.jaltelor.jaltelor.R.id.dGCe)
    ImageView iv_banner_close;
    /**
     * Overlay that shows feedback for brightness and seek gestures.
     */
    @BindView(com.jaltelor.jaltelor.R.id.dimo)
    ShowChangeLayout scl;
    @BindView(com.jaltelor.jaltelor.R.id.dITZ)
    ImageView iv_native_close;
    @BindView(com.jaltelor.jaltelor.R.id.dINg)
    ImageView iv_movie_subtitle;
    @BindView(com.jaltelor.jaltelor.R.id.tt_reward_ad_icon)
    TextView tv_subtitle;
    @BindView(com.jaltelor.jaltelor.R.id.dKef)
    LinearLayout ll_ad_view;
    @BindView(com.jaltelor.jaltelor.R.id.dKaW)
    LinearLayout ll_ad_stop_view;
    /**
     * Control bar. The lock hides it, and scheduleLockHide hides it after a pause.
     */
    @BindView(com.jaltelor.jaltelor.R.id.dhOj)
    RelativeLayout rl_control;
    @BindView(com.jaltelor.jaltelor.R.id.diBv)
    RelativeLayout rl_playerview_container;
    /**
     * Gesture area. Its listener is this activity when unlocked and null when locked, so locked
     * swipes do nothing.
     */
    @BindView(com.jaltelor.jaltelor.R.id.dawn)
    VideoGestureRelativeLayout ly_VG;
    @BindView(com.jaltelor.jaltelor.R.id.dbPT)
    LinearLayout ly_button;
    @BindView(com.jaltelor.jaltelor.R.id.dhGD)
    RelativeLayout rl_banner_all;
    @BindView(com.jaltelor.jaltelor.R.id.dhyZ)
    RelativeLayout rl_native_all;
    @BindView(com.jaltelor.jaltelor.R.id.dbhk)
    LinearLayout ly_movie_info;
    @BindView(com.jaltelor.jaltelor.R.id.dcIW)
    LinearLayout ly_screen_da;
    @BindView(com.jaltelor.jaltelor.R.id.text)
    TextView tv_movie_info1;
    @BindView(com.jaltelor.jaltelor.R.id.text2)
    TextView tv_movie_info2;
    @BindView(com.jaltelor.jaltelor.R.id.textEnd)
    TextView tv_movie_info3;
    @BindView(com.jaltelor.jaltelor.R.id.textSpacerNoButtons)
    TextView tv_movie_info4;
    @BindView(com.jaltelor.jaltelor.R.id.textSpacerNoTitle)
    TextView tv_movie_info5;


    protected static final int HIDE_DELAY_MS = 500;
    /**
     * Stage of the link lookup read by playEpisode and onPlayerError. Only the retry button sets
     * it back to 0.
     */
    private int requestMode;
    /**
     * Subscription of the 500 ms progress ticker. A non-null, undisposed value is what
     * isTimerRunning treats as running.
     */
    protected Disposable timerDisposable;
    private SimpleExoPlayer player;
    private boolean hasStarted;
    private long lastTimestamp;
    private long pauseTime;
    /**
     * Set to 1 when the user pauses with the play button, so onResume leaves the player paused; 0
     * after the user resumes.
     */
    private int pauseFlag;
    private int selectedIndex;

    /**
     * Portrait params captured in initViews9, before any rotation, so the portrait branch of
     * onConfigurationChanged can put the container back exactly.
     */
    private LinearLayout.LayoutParams portraitParams;
    private RelativeLayout.LayoutParams progressParams;
    /**
     * Landscape params for the progress strip, built once in initViews9 from the portrait height.
     */
    private RelativeLayout.LayoutParams progressBarParams;

    String movieId;
    /**
     * Selected episode. It stays null until set from the intent, the saved history or the first
     * episode. Link callbacks compare it with the episode they fetched for and drop results that
     * no longer match.
     */
    private String episodeId;

    /**
     * Parsed series detail, null until loadMovieDetail succeeds. Favorite, download and cast check
     * it before use.
     */
    private wwbtech_MovieTVSeriesDetailBean detailBean;
    /**
     * Entry point passed as the "Source" extra (0 when absent). It is forwarded with every report.
     */
    private int sourceId;


    private wwtech_MovieTVSeriesPlayerAdapter episodeAdapter;

    /**
     * Loader for the in-page native ad and, below it, the last ad it delivered. The ad stays null
     * until onNativeLoad runs.
     */
    MoPubNative bannerNative;
    NativeAd bannerNativeAd;
    /**
     * Loader for the pause-screen native ad and its last delivered ad, shown by showStopNativeAd.
     */
    MoPubNative stopNative;
    NativeAd stopNativeAd;
    /**
     * Episode id from the "TVepsId" extra. It is null when started with startWithMovie.
     */
    private String initialEpisodeId;
    /**
     * Episode whose links were last requested. reportEvent uses its id and title.
     */
    private wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 currentEpisode;

    wwtech_MovieSubtitleDialog subtitleDialog;
    private AudioManager audioManager;
    /**
     * Maximum music-stream volume, read once in initViews9. The volume gesture divides by it.
     */
    private int maxVolume = 0;
    /**
     * startVolume, seekTarget, startPosition and startBrightness are captured in onDown. Each move
     * event is then computed from where the touch began, not added up move by move.
     */
    private int startVolume = 0;
    private long seekTarget = 0L;
    private long startPosition = 0;
    private Window window;
    private WindowManager.LayoutParams windowParams;
    private float startBrightness = 1;
    private BrightnessHelper2 brightnessHelper;
    /**
     * Cast session helper with a mini controller. Its connect listener enables the cast button
     * only while connected.
     */
    private Casty castController;
    /**
     * True while the screen lock is on. The back key and taps on the player check it.
     */
    boolean screenLocked;
    /**
     * 2 when startPlayback found a downloaded series record, 1 when playing online. It is sent
     * with error reports.
     */
    int sourceType;
    /**
     * Which lookup produced the links: 1 shared links, 4 alternate source, 2 cloud parsing. It is
     * sent with error reports.
     */
    int sourceCategory;
    /**
     * Each of these regexes captures, as group 1, a quoted value of 30 to 1000 characters (matched
     * lazily) that follows a fixed label; extractFirstGroup applies one at a time.
     */
    String pattern720 = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    String pattern720Alt = "\"Picasaweb 720p #2\",\"u\":\"(.{30,1000}?)\"";
    String pattern360 = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    String pattern360Alt = "\"Picasaweb 360p #2\",\"u\":\"(.{30,1000}?)\"";
    String pattern1080 = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";
    String pattern1080Alt = "\"Picasaweb 1080p #2\",\"u\":\"(.{30,1000}?)\"";
    String hydraxPattern = "\"Hydrax\",\"u\":\"(.{30,1000}?)\"";
    String hlsPattern = "\"HLS\",\"u\":\"(.{30,1000}?)\"";
    String uptoboxPattern = "\"Uptobox\",\"u\":\"(.{30,1000}?)\"";
    String movieTitle = "";
    /**
     * Reset to 5 before each detail load.
     */
    int maxRetries = 5;
    /**
     * URL last given to playUrl, set even when the activity is finishing. Cast, the TV button and
     * error reports read it.
     */
    private String currentUrl;
    /**
     * Per-quality links stored by playWithUrls, so onPlayerError can move to the next one without
     * another lookup.
     */
    private String url720p = "";
    private String url360p = "";
    private String url1080p = "";
    private String url720pAlt = "";
    private String url360pAlt = "";
    private String url1080pAlt = "";
    /**
     * Spare links from the cloud response. When every cloud link fails, onPlayerError offers them
     * in a dialog.
     */
    String hydraxUrl = "";
    String hlsUrl = "";
    String uptoboxUrl = "";
    /**
     * Subtitle list for the current episode. loadSubtitles puts an empty item in front as its
     * first entry.
     */
    private wwbtech_MovieSubittleInfoBean subtitleInfo;
    /**
     * Subtitle engine. applySubtitle binds it to the player and feeds cues to tv_subtitle.
     */
    private DefaultSubtitleEngine subtitleController = new DefaultSubtitleEngine();
    /**
     * URL whose READY already ran restorePlayback's seek and share. A local file sets it up front,
     * so a downloaded episode skips both.
     */
    private String lastPlayedUrl = null;
    /**
     * Set to 4 when the spare-link dialog opens. STATE_READY converts firstFrameDelay only while
     * this is 0.
     */
    private int spareAttempts = 3;
    private long videoDuration = 0;


    /**
     * Each timing field first holds a start timestamp in ms and is later overwritten with elapsed
     * whole seconds. For example, a start at 10 000 ms and a callback at 13 500 ms leaves 3 after
     * integer division.
     */
    private long firstFrameDelay = 0;
    private long detailLoadTime = 0;
    long sourceLoadTime = 0;
    private long bufferReadyTime = 0;
    private long requestTime = 0;
    private long playStartTime = 0;

    /**
     * Seconds between the last onResume and onPause.
     */
    private long pauseDuration = 0;
    private boolean pauseRecorded = false;

    /**
     * Opens the player with only a series id. The episode then comes from the saved history or the
     * first episode in the list.
     */
    public static void startWithMovie(Context ctx, String id, int sourcePoint) {
        Intent intent = new Intent(ctx, wwtech_MovieTVSeriesPlayerActivity.class);
        intent.putExtra("movie_id", id);
        intent.putExtra("Source", sourcePoint);
        ctx.startActivity(intent);

    }

    /**
     * Opens the player on a given episode. startPlayback prefers a downloaded copy of that
     * episode.
     */
    public static void startWithEpisode(Context ctx, String movieId, String episodeId, int sourcePoint) {
        Intent intent = new Intent(ctx, wwtech_MovieTVSeriesPlayerActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("TVepsId", episodeId);
        intent.putExtra("Source", sourcePoint);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.b5pompous_noblemen;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Disposes any earlier ticker first, so only one subscription updates the seek bar.
     */
    protected void startTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = createProgressTimer();
    }

    /**
     * Emits every 500 ms, moves to the main thread, and updates the progress only while
     * isTimerRunning holds. Disposing in stopTimer ends it.
     */
    private Disposable createProgressTimer() {
        return Observable.interval(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {

                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        return wwtech_MovieTVSeriesPlayerActivity.this.isTimerRunning();
                    }
                })
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        updateProgress();
                    }
                });
    }

    /**
     * Maps the player onto the seek bar in milliseconds. Secondary progress is the buffered share
     * of max: with max 120 000 and 25 percent buffered it is 30 000.
     */
    private void updateProgress() {
        int percent = player.getBufferedPercentage();
        long currentPosition = player.getContentPosition();
        long duration = player.getDuration();
        progressCurrentTime.setText(TimeFormatter.formatDuration(currentPosition / 1000));
        progressSeekBar.setMax((int) duration);
        progressSeekBar.setSecondaryProgress((int) (progressSeekBar.getMax() * (percent / 100f)));
        progressSeekBar.setProgress((int) currentPosition);
    }

    public boolean isTimerRunning() {
        return (timerDisposable != null && !timerDisposable.isDisposed());
    }

    protected void stopTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }

    /**
     * On API 12 to 18 it sets the visible flag. On API 19 and later it sets only the fullscreen
     * flag, which drops the immersive and navigation flags that hideSystemUi added.
     */
    public void showSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * On API 19 and later it uses immersive sticky mode with fullscreen and hidden navigation, so
     * swiping shows the bars only briefly. Below API 12 it does nothing.
     */
    public void hideSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Chooses the source type from the URI, or from "." plus overrideExtension when given; a path
     * ending in .m3u8, for example, gives HLS. DASH, SS, HLS and other each get their factory, and
     * any other type code throws. HTTP connect and read time out after 8000 ms, and redirects
     * across protocols are allowed.
     */
    public MediaSource buildMediaSource(String uri, String overrideExtension) {
        Uri element = Uri.parse(uri);
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(element) : Util.inferContentType("." + overrideExtension);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("ExoCastDemoPlayer", bandwidthMeter, 8000, 8000, true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, httpDataSourceFactory);
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), httpDataSourceFactory).createMediaSource(element);
                Logger.debug(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_DASH...");
                break;

            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), httpDataSourceFactory).createMediaSource(element);
                Logger.debug(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_SS...");
                break;

            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(element);
                Logger.debug(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_HLS...");
                break;

            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(element);
                Logger.debug(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_OTHER...");
                break;

            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        return new WeakReference<>(mediaSource).get();
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    /**
     * Wires the listeners, captures the portrait params, builds the episode grid, player, audio,
     * brightness and cast state. onCreate must call it before startPlayback, which uses the player
     * and these views.
     */
    private void initViews9() {
        progressSeekBar.setOnSeekBarChangeListener(this);

        ly_screen_da.setVisibility(View.VISIBLE);
        ly_button.setVisibility(View.VISIBLE);

        ly_screen_da.setOnClickListener(this);
        player_view.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_back2.setOnClickListener(this);
        ly_button.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        ll_down.setOnClickListener(this);
        ib_save_favorite.setOnClickListener(this);
        ib_share.setOnClickListener(this);
        iv_banner_close.setOnClickListener(this);
        iv_native_close.setOnClickListener(this);
        iv_movie_subtitle.setOnClickListener(this);
        iv_movie_subtitle.setVisibility(View.GONE);
        ivScreenLock.setOnClickListener(this);
        ib_cast.setOnClickListener(this);
        ib_tv.setOnClickListener(this);

        portraitParams = (LinearLayout.LayoutParams) rl_playerview_container.getLayoutParams();
        progressParams = (RelativeLayout.LayoutParams) view_progress_bar.getLayoutParams();
        // Landscape strip: full width, same height as in portrait, pinned to the parent bottom
        // with a 5 px bottom margin.
        progressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                progressParams.height);
        progressBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressBarParams.setMargins(0, 0, 0, 5);

        // Episode grid with 8 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 8);
        rcyv.setLayoutManager(layoutManager);
        episodeAdapter = new wwtech_MovieTVSeriesPlayerAdapter(this);
        // Tapping an episode pauses the current stream, shows the spinner and loads the new
        // episode's links. requestMode is not reset, so the new episode continues from the current
        // lookup stage.
        episodeAdapter.setListener(new wwtech_MovieTVSeriesPlayerAdapter.PlayerEpisodeListener() {
            @Override
            public void onEpisodeClick(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode, int position) {
                pausePlayer();
                control_progress_bar.setVisibility(View.VISIBLE);
                setEpisodeId(episode.id);
                playEpisode(episode);
                reportEvent(10);
            }
        });
        rcyv.setAdapter(episodeAdapter);

        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeterA);
        // Adaptive track selection runs on its own bandwidth meter. Because playWhenReady starts
        // true, a later prepare begins playback by itself.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(videoTrackSelectionFactory));
        player_view.setPlayer(player);
        player.addListener(this);
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
        ly_VG.setVideoGestureListener(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        brightnessHelper = new BrightnessHelper2(this);
        window = this.getWindow();
        windowParams = window.getAttributes();
        // screenBrightness can be -1 (follow the system); onDown turns that into an actual level.
        startBrightness = windowParams.screenBrightness;
        // The cast button is enabled only while a cast session is connected.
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

    private void startPlayback() {
        DataBase dataBase = DatabaseProvider.getDatabase();
        List<wwbtech_DownMovieBean> list = dataBase.query(QueryBuilder.create(wwbtech_DownMovieBean.class).
                whereIn("movie_id", (movieId + "@@TV")));
        if (list != null && list.size() > 0) {
            wwbtech_DownMovieBean mtBean = list.get(0);
            if (mtBean.type == 6 && (initialEpisodeId != null && !initialEpisodeId.isEmpty())) {
                sourceType = 2;
                List<wwbtech_DownMovieTVBean> list2 = dataBase.query(QueryBuilder.create(wwbtech_DownMovieTVBean.class).
                        whereIn("tv_id", (initialEpisodeId + "@@" + movieId + "@@TV@@" + "mp4")));
                // With no row the path is empty, no file exists there, and the online branch runs.
                String url = list2 != null && list2.size() > 0 ? list2.get(0).local_address : "";
                File file = new File(url);
                if (file.exists()) {
                    // Setting lastPlayedUrl to the local path makes restorePlayback skip the
                    // resume seek and link share for this file.
                    lastPlayedUrl = url;
                    setEpisodeId(initialEpisodeId);
                    playUrl(url);
                } else {
                    control_progress_bar.setVisibility(View.VISIBLE);
                    maxRetries = 5;
                    loadMovieDetail();
                }
                // History is written from the downloaded record with rate "0", whether or not the
                // local file was found.
                wwbtech_DownMovieBean entity = list.get(0);
                wwbtech_MovieTVSeriesHistoryBean his = new wwbtech_MovieTVSeriesHistoryBean();
                his.movieId = movieId;
                his.postUrl = entity.downPosterUrl;
                his.title = entity.title;
                his.rate = "0";
                his.videofrom = 1;
                his.listId = getEpisodeId();
                his.eps_cnts = entity.getStringSpare1();
                TvDownloadManager.getInstance().saveHistory(his);
                return;
            }
        }
        // Online path: history and episode selection happen inside loadMovieDetail.
        sourceType = 1;
        control_progress_bar.setVisibility(View.VISIBLE);
        maxRetries = 5;
        loadMovieDetail();
    }

    /**
     * Records the URL before the finishing check, so error handling still sees it. Then it stamps
     * playStartTime, prepares with the position reset and state kept, and sets play-when-ready.
     */
    private void playUrl(String url) {
        currentUrl = url;
        if (isFinishing()) {
            return;
        }
        playStartTime = (new Date()).getTime();
        MediaSource mediaSource = buildMediaSource(url, null);
        player.prepare(mediaSource, true, false);
        resumePlayer();
    }

    /**
     * Fills the header, titles and info lines, hides lines whose text is empty, saves a history
     * record and gives the episode list to the adapter. Stars show only when the rate parses above
     * 0; an empty or zero rate hides both star and number.
     */
    private void showMovieInfo(wwbtech_MovieTVSeriesDetailBean detailBean) {
        ly_movie_info.setVisibility(View.VISIBLE);
        movieTitle = detailBean.data.title;
        if (detailBean.data.rate.isEmpty()) {
            iv_stars.setVisibility(View.GONE);
            tv_stars_num.setVisibility(View.GONE);
        } else if (Double.parseDouble(detailBean.data.rate) > 0) {
            tv_stars_num.setText(detailBean.data.rate);
            iv_stars.setVisibility(View.VISIBLE);
        } else {
            iv_stars.setVisibility(View.GONE);
            tv_stars_num.setVisibility(View.GONE);
        }
        tv_title.setText(detailBean.data.title);
        tv_title2.setText(detailBean.data.title);
        // The info line joins date, country and tags with two spaces between them.
        String info = detailBean.data.pub_date + "  " + detailBean.data.country + "  " + detailBean.data.tags;
        String director = detailBean.data.director;
        String writer = detailBean.data.writer;
        String actors = detailBean.data.stars;
        String description = detailBean.data.description;
        if (info.isEmpty()) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        if (director.isEmpty()) {
            tv_movie_info2.setVisibility(View.GONE);
        }
        if (writer.isEmpty()) {
            tv_movie_info3.setVisibility(View.GONE);
        }
        if (actors.isEmpty()) {
            tv_movie_info4.setVisibility(View.GONE);
        }
        if (description.isEmpty()) {
            tv_movie_info5.setVisibility(View.GONE);
        }
        tv_movie_info1.setText(info);
        tv_movie_info2.setText(director);
        tv_movie_info3.setText(writer);
        tv_movie_info4.setText(actors);
        tv_movie_info5.setText(description);
        // History saved here uses the detail's cover and rate, and the currently selected episode
        // as listId.
        wwbtech_MovieTVSeriesHistoryBean his = new wwbtech_MovieTVSeriesHistoryBean();
        his.movieId = movieId;
        his.postUrl = detailBean.data.cover;
        his.title = detailBean.data.title;
        his.rate = detailBean.data.rate;
        his.videofrom = 1;
        his.listId = getEpisodeId();
        his.eps_cnts = detailBean.data.eps_cnts;
        TvDownloadManager.getInstance().saveHistory(his);
        // The adapter gets the same list objects, so the isPlaying flag set in loadMovieDetail
        // reaches the grid.
        episodeAdapter.setEpisodes(detailBean.data.serie_info);
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the listener before stop and release, so no state callbacks arrive during teardown.
     * It then nulls the field, which the player guards elsewhere rely on.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * The favorite key is movieId + "TV" + videofrom; for series s9 that is s9TV1. After toggling,
     * the stored state picks the button's selected state and the event code; a saved favorite also
     * sets the red-dot flag and posts "DOWN_POINT" on RxBus.
     */
    private void toggleFavorite() {
        if (detailBean == null) {
            return;
        }
        wwbtech_MovieFavoriteBean mf = new wwbtech_MovieFavoriteBean();
        mf.videofrom = 1;
        mf.movieId = movieId + "TV" + mf.videofrom;
        mf.postUrl = detailBean.data.cover;
        mf.title = detailBean.data.title;
        mf.eps_cnts = detailBean.data.eps_cnts;
        DownMovieManager.getInstance().toggleFavorite(mf);
        boolean isSaved = DownMovieManager.getInstance().isFavorite(mf.movieId);
        if (isSaved) {
            reportEvent(7);
            PrefUtil.putBoolean(this, "TV_DOWN_SAVE_RED_DOT", true);
            RxBus.getInstance().post("DOWN_POINT");
        } else {
            reportEvent(9);
        }
        ib_save_favorite.setSelected(isSaved);
    }


    /**
     * Reports event 8 and shares the current episode id and title through ShareUtil.
     */
    private void shareMovie() {
        reportEvent(8);
        ShareUtil.share(this, "tv", getEpisodeId(), movieTitle, 3);
    }

    private void downloadMovie() {
        reportEvent(6);
        PermissionsUtil.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                if (detailBean != null) {
                    // Target folder: external storage root, then the app's download dir, then "/"
                    // and the series title.
                    String address = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + StorageUtils.getDownloadDir(wwtech_MovieTVSeriesPlayerActivity.this) + "/"
                            + detailBean.data.title;
                    wwbtech_DownMovieBean movieBean = new wwbtech_DownMovieBean();
                    movieBean.setMovie_id(movieId + "@@TV");
                    movieBean.videofrom = 1;
                    movieBean.downPosterUrl = detailBean.data.cover;
                    movieBean.setFileName(detailBean.data.title);
                    movieBean.setTitle(detailBean.data.title);
                    movieBean.setStringSpare1(detailBean.data.eps_cnts);
                    // Type 6 is the value startPlayback checks before looking for a local episode
                    // file.
                    movieBean.type = 6;
                    movieBean.setDownStatus(8);
                    movieBean.setAddress(address);
                    DownMovieManager.getInstance().addDownload(movieBean, wwtech_MovieTVSeriesPlayerActivity.this);
                    wwbtech_DownMovieTVBean tvBean = new wwbtech_DownMovieTVBean();
                    tvBean.setTvId(getEpisodeId() + "@@" + movieId + "@@TV@@mp4");
                    tvBean.setList_id(movieId + "@@TV");
                    tvBean.videofrom = 1;
                    tvBean.downPosterUrl = detailBean.data.cover;
                    tvBean.setVideoType("mp4");
                    tvBean.setFileName(detailBean.data.title);
                    tvBean.setTitle(getCurrentEpisodeTitle());
                    tvBean.listTitle = detailBean.data.title;
                    TvDownloadManager.getInstance().addDownload(tvBean, wwtech_MovieTVSeriesPlayerActivity.this);
                }
            }

            @Override
            public void onDenied(String[] permissions) {

            }
        }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, false, null);
    }

    /**
     * Linear search of the series list for episodeId. It returns "" when nothing matches or
     * episodeId is null, and needs detailBean to be loaded.
     */
    private String getCurrentEpisodeTitle() {
        for (int i = 0; i < detailBean.data.serie_info.size(); i++) {
            wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode = detailBean.data.serie_info.get(i);
            if (getEpisodeId() != null && getEpisodeId().equals(episode.id)) {
                return episode.title;
            }
        }
        return "";
    }

    /**
     * Renders the last loaded pause ad in a box half the screen height plus 50 px wide at a 5:3
     * ratio; a 1080 px height gives 590 by 354. It requests a fresh ad every time, for the next
     * pause.
     */
    private void showStopNativeAd(LinearLayout adView) {
        if (stopNativeAd != null) {
            AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
            adView.removeAllViews();
            iv_native_close.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = rl_native_all.getLayoutParams();
            params.width = getScreenHeight() / 2 + 50;
            params.height = params.width * 3 / 5;
            rl_native_all.setLayoutParams(params);
            NativeAdManager.getInstance().renderAd(adView, stopNativeAd, adapterHelper);
        }
        NativeAdManager.getInstance().requestAd(stopNative);
    }

    /**
     * Removes the pause ad and its close icon. Resuming and the close icon both call this.
     */
    private void hideNativeAd() {
        ll_ad_stop_view.removeAllViews();
        iv_native_close.setVisibility(View.GONE);
    }

    /**
     * Renders the last delivered in-page ad, if any, then requests another.
     */
    private void showNativeAd(LinearLayout adView) {
        AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
        if (bannerNativeAd != null) {
            NativeAdManager.getInstance().renderAd(adView, bannerNativeAd, adapterHelper);
        }
        NativeAdManager.getInstance().requestAd(bannerNative);
    }

    /**
     * Sends a click report with the current episode's id and title, or empty strings when no
     * episode has been requested yet.
     */
    private void reportEvent(int eventCode) {
        if (currentEpisode != null) {
            DataPointReporter.reportClick(movieId, movieTitle, sourceId, eventCode, currentEpisode.id, currentEpisode.title, 2, 2, "");
        } else {
            DataPointReporter.reportClick(movieId, movieTitle, sourceId, eventCode, "", "", 2, 2, "");
        }
    }


    /**
     * Creates the pause-ad loader only once and requests an ad. The result only lands in
     * stopNativeAd, which showStopNativeAd displays later.
     */
    private void loadStopNativeAd(LinearLayout adView) {
        if (stopNative == null) {
            stopNative = NativeAdManager.getInstance().prepareNative(this, "YOUR_MOPUB_NATIVE_AD_UNIT_ID", new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeLoad(NativeAd nativeAd) {
                    stopNativeAd = nativeAd;
                }

                @Override
                public void onNativeFail(NativeErrorCode errorCode) {

                }
            });
        }
        NativeAdManager.getInstance().requestAd(stopNative);
    }

    /**
     * True only when the player is READY and set to play. Buffering counts as not playing, so a
     * play-button tap then takes the resume branch.
     */
    public boolean isPlaying() {
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    /**
     * Pauses via playWhenReady and swaps the button icon. resumePlayer below does the reverse.
     */
    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setImageDrawable(getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.k2innately_navigation));

        }
    }

    public void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            startOrStop.setImageDrawable(getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.k22devotedly_command));
        }
    }

    private int getScreenWidth() {
        return ScreenUtil.getScreenWidth(this);
    }

    private int getScreenHeight() {
        return ScreenUtil.getScreenHeight(this);
    }

    /**
     * Dispatches taps by view id. Both back icons report event 1 and go through onBackPressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jaltelor.jaltelor.R.id.dGBe:
                reportEvent(1);
                onBackPressed();
                break;
            case com.jaltelor.jaltelor.R.id.dGCS:
                reportEvent(1);
                onBackPressed();
                break;
            case com.jaltelor.jaltelor.R.id.dcIW:
                reportEvent(5);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            // Locking hides the controls and detaches the gesture listener, so swipes no longer
            // change volume, brightness or position. Unlocking restores both, and either way the
            // auto-hide timer restarts.
            case com.jaltelor.jaltelor.R.id.dJEv:
                if (screenLocked) {
                    screenLocked = false;
                    ivScreenLock.setImageResource(com.jaltelor.jaltelor.R.drawable.tt_splash_mute);
                    rl_control.setVisibility(View.VISIBLE);
                    ly_VG.setVideoGestureListener(this);
                } else {
                    screenLocked = true;
                    ivScreenLock.setImageResource(com.jaltelor.jaltelor.R.drawable.tt_skip_text_bg);
                    rl_control.setVisibility(View.GONE);
                    ly_VG.setVideoGestureListener(null);
                }
                scheduleLockHide();
                break;
            // Sends the current URL, title and cover to the cast device. Any exception from
            // casting is caught and ignored.
            case com.jaltelor.jaltelor.R.id.dEiZ:
                DataPointReporter.reportClick(movieId, movieTitle, sourceId, 14, "", "", 2, 0, "");
                try {
                    MediaData castInfo = buildCastInfo();
                    if (castInfo != null) {
                        castController.getPlayer().loadMediaAndPlay(buildCastInfo());
                    }
                } catch (Exception e) {

                }
                break;
            // Skipped until something has been played, since currentUrl is empty before that.
            case com.jaltelor.jaltelor.R.id.dEnu:
                if (TextUtils.isEmpty(currentUrl)) {
                    break;
                }
                DataPointReporter.reportClick(movieId, movieTitle, sourceId, 13, "", "", 2, 0, "");
                Navigator.playOnTv(this, currentUrl, movieTitle, movieId);
                break;
            case com.jaltelor.jaltelor.R.id.dKoM:
                downloadMovie();
                break;
            case com.jaltelor.jaltelor.R.id.dEkC:
                toggleFavorite();
                break;
            case com.jaltelor.jaltelor.R.id.dEkw:
                shareMovie();
                break;
            // Closing the banner schedules it to come back after 15 minutes, if the screen is in
            // landscape at that time.
            case com.jaltelor.jaltelor.R.id.dGCe:
                ll_adcontainer.removeAllViews();
                iv_banner_close.setVisibility(View.GONE);
                scheduleBannerReshow();
                break;
            case com.jaltelor.jaltelor.R.id.dITZ:
                hideNativeAd();
                break;
            case com.jaltelor.jaltelor.R.id.dINg:
                showSubtitleDialog();
                break;
            // While locked, a tap only toggles the lock icon. Otherwise it toggles the control
            // bar, and in landscape the lock icon with it; showing them restarts the auto-hide.
            case com.jaltelor.jaltelor.R.id.dfff:
                if (screenLocked) {
                    if (ivScreenLock.getVisibility() == View.VISIBLE) {
                        ivScreenLock.setVisibility(View.GONE);
                    } else {
                        ivScreenLock.setVisibility(View.VISIBLE);
                        scheduleLockHide();
                    }
                } else if (rl_control.getVisibility() == View.VISIBLE) {
                    rl_control.setVisibility(View.GONE);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ivScreenLock.setVisibility(View.GONE);
                    }
                } else {
                    rl_control.setVisibility(View.VISIBLE);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ivScreenLock.setVisibility(View.VISIBLE);
                    }
                    scheduleLockHide();
                }
                break;
            // Resets the lookup stage and resolution, so the lookup starts again from shared
            // links, and also refreshes the remote config.
            case com.jaltelor.jaltelor.R.id.chip_group:
                btn_retry.setVisibility(View.GONE);
                requestMode = 0;
                currentResolution = 0;
                startPlayback();
                fetchAdConfig();
                break;
            // pauseFlag records a user pause so onResume respects it. Pausing shows the pause ad
            // and resuming removes it.
            case com.jaltelor.jaltelor.R.id.dbPT:
                if (player != null) {
                    if (isPlaying()) {
                        pauseFlag = 1;
                        reportEvent(2);
                        pausePlayer();
                        showStopNativeAd(ll_ad_stop_view);

                    } else {
                        pauseFlag = 0;
                        reportEvent(3);
                        resumePlayer();
                        hideNativeAd();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the detail and picks the episode: the intent's id first, then the history's listId if
     * still null, else the first in the list. The chosen one is marked isPlaying and its links are
     * loaded. If the chosen id matches no episode nothing plays, though info still shows; an empty
     * list shows retry instead.
     */
    private void loadMovieDetail() {
        MusicApi.getTtDetailV1(movieId, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                detailBean = JsonUtil.fromJson(response, wwbtech_MovieTVSeriesDetailBean.class);
                wwbtech_MovieTVSeriesHistoryBean his = TvDownloadManager.getInstance().getHistory(movieId);
                if (initialEpisodeId != null && initialEpisodeId.length() > 0) {
                    setEpisodeId(initialEpisodeId);
                }
                if (his != null) {
                    if (getEpisodeId() == null) {
                        setEpisodeId(his.listId);
                    }
                }
                for (int i = 0; detailBean.data.serie_info != null && i < detailBean.data.serie_info.size(); i++) {
                    wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode = detailBean.data.serie_info.get(i);
                    // An empty selection counts the same as null and takes the first episode.
                    if (getEpisodeId() == null || getEpisodeId().length() < 1) {
                        episode.isPlaying = true;
                        setEpisodeId(episode.id);
                        playEpisode(episode);
                        break;
                    } else {
                        if (getEpisodeId().equals(episode.id)) {
                            episode.isPlaying = true;
                            playEpisode(episode);
                            break;
                        }
                    }
                }
                if (detailBean.data.serie_info == null || detailBean.data.serie_info.size() < 1) {
                    control_progress_bar.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                } else {
                    showMovieInfo(detailBean);
                }
            }

            // Detail failure stops the spinner and offers retry. No episode is chosen.
            @Override
            public void onFailure(int code, String errorMsg) {
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Stamps detailLoadTime, reports the play and the source, and requests the shared links for
     * this episode. Both callbacks turn the stamp into whole seconds.
     */
    private void playEpisode(final wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode) {
        detailLoadTime = (new Date()).getTime();
        currentEpisode = episode;
        DataPointReporter.reportEpisodePlay(1, movieId, detailBean.data.title, episode.id, episode.title, 2);
        DataPointReporter.reportEpisodeSource(sourceId, movieId, detailBean.data.title, episode.id, episode.title, 2);
        MusicApi.getTtOwnLink(episode.id, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                detailLoadTime = (new Date()).getTime() - detailLoadTime;
                detailLoadTime /= 1000;
                wwbtech_MovieTVSeriesSharedLinkBean bean = JsonUtil.fromJson(response, wwbtech_MovieTVSeriesSharedLinkBean.class);
                String link_c = bean.data.c;
                String link_b = bean.data.b;
                String link_a = bean.data.a;
                // requestMode drives the source fallback. Mode 0 is a fresh lookup. Mode 1 means
                // shared links were already tried, so the next attempt goes to the alternate
                // source (mode 2). Modes 2 and 3 move on to the parsing task. loadCloudUrls sets
                // mode 3. The mode carries over between episodes, and only the retry button puts it
                // back to 0.
                if (requestMode == 0) {
                    // All three links empty means nothing was shared, so it moves straight to the
                    // alternate source.
                    if (link_c.isEmpty() && link_b.isEmpty() && link_a.isEmpty()) {
                        tryAlternateSource(episode);
                    } else {
                        requestMode = 1;
                        sourceCategory = 1;
                        // Links are played only if this episode is still selected or none is.
                        // Otherwise the response is dropped, but requestMode has already moved to
                        // 1.
                        if (getEpisodeId() != null && getEpisodeId().equals(episode.id)) {
                            control_progress_bar.setVisibility(View.GONE);
                            // The argument order puts b in the 720p slot, c in 360p and a in
                            // 1080p, so a plays first when it is present.
                            playWithUrls(link_b, link_c, link_a, "", "", "");
                        } else if (getEpisodeId() == null) {
                            control_progress_bar.setVisibility(View.GONE);
                            playWithUrls(link_b, link_c, link_a, "", "", "");
                        }
                    }
                } else if (requestMode == 1) {
                    tryAlternateSource(episode);
                } else if (requestMode == 2 || requestMode == 3) {
                    runParsingTask(episode);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                detailLoadTime = (new Date()).getTime() - detailLoadTime;
                detailLoadTime /= 1000;
                // On failure, stages 0 and 1 both fall to the alternate source, which skips the
                // shared links of stage 1.
                if (requestMode == 1 || requestMode == 0) {
                    tryAlternateSource(episode);
                } else if (requestMode == 2 || requestMode == 3) {
                    runParsingTask(episode);
                }
            }
        });
    }

    /**
     * Moves to stage 2 with category 4, stamps sourceLoadTime and runs PlayerSourceParseTask on a
     * background thread with the episode's parameter map.
     */
    final void tryAlternateSource(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode) {
        requestMode = 2;
        sourceCategory = 4;
        sourceLoadTime = (new Date()).getTime();

        HashMap<String, String> urlMap = episode.tt_123_params;

        ThreadUtil.execute(new PlayerSourceParseTask(this, episode, urlMap));
    }

    /**
     * Stores all six links, then plays the first non-empty one in the order 1080p, alt 1080p,
     * 720p, alt 720p, 360p, alt 360p, with currentResolution set to 3, 4, 1, 6, 2 or 5. With only
     * 720p and alt 360p present it plays 720p at resolution 1. If all are empty nothing plays and
     * currentResolution is left as it was. The arguments must not be null.
     */
    final void playWithUrls(String link_720, String link_360, String link_1080, String link_40, String link_50, String link_60) {
        url720p = link_720;
        url360p = link_360;
        url1080p = link_1080;
        url720pAlt = link_40;
        url360pAlt = link_50;
        url1080pAlt = link_60;
        if (!link_1080.isEmpty()) {
            currentResolution = 3;
            playUrl(link_1080);
        } else if (!link_60.isEmpty()) {
            currentResolution = 4;
            playUrl(link_60);
        } else if (!link_720.isEmpty()) {
            currentResolution = 1;
            playUrl(link_720);
        } else if (!link_40.isEmpty()) {
            currentResolution = 6;
            playUrl(link_40);
        } else if (!link_360.isEmpty()) {
            currentResolution = 2;
            playUrl(link_360);
        } else if (!link_50.isEmpty()) {
            currentResolution = 5;
            playUrl(link_50);
        }
    }

    /**
     * Scans every match and overwrites the result each time, so it returns group 1 of the last
     * match. It returns "" when the pattern is empty or nothing matches.
     */
    final String extractFirstGroup(String pattern, String inputStr) {
        String link = "";
        if (pattern == null || pattern.isEmpty()) {
            return link;
        }
        String patternStr = pattern;
        Pattern p = Pattern.compile(patternStr);
        Matcher matcher = p.matcher(inputStr);
        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            link = matchResult.group(1);
            System.out.println();
        }
        return link;
    }

    /**
     * Turns null into "" so playWithUrls can call isEmpty on each link.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Runs PlayerApiFetchTask on a background thread for an episode in stage 2 or 3.
     */
    final void runParsingTask(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode) {
        ThreadUtil.execute(new PlayerApiFetchTask(this, episode));
    }

    /**
     * Sets stage 3 and category 2 before the request, so onPlayerError then uses the stage-3 steps
     * that end in the spare-link dialog. On success it stores the spare links, plays the best link
     * if the episode is still selected, and reports no_url when all six links are null or the body
     * did not parse.
     */
    final void loadCloudUrls(final String id, final wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode) {
        requestMode = 3;
        sourceCategory = 2;
        requestTime = (new Date()).getTime();
        MusicApi.getMsrcLink(id, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                requestTime = (new Date()).getTime() - requestTime;
                requestTime /= 1000;
                wwbtech_MovieCloudParsingBean cloudParsingBean = JsonUtil.fromJson(response, wwbtech_MovieCloudParsingBean.class);
                if (cloudParsingBean != null) {
                    String link_360 = cloudParsingBean.data.v_360p;
                    String link_720 = cloudParsingBean.data.v_720p;
                    String link_1080 = cloudParsingBean.data.v_1080p;
                    // The fields ending in _2 fill the alternate slots: 360p_2 to link_50, 720p_2
                    // to link_40, 1080p_2 to link_60.
                    String link_50 = cloudParsingBean.data.v_360p_2;
                    String link_40 = cloudParsingBean.data.v_720p_2;
                    String link_60 = cloudParsingBean.data.v_1080p_2;
                    hydraxUrl = cloudParsingBean.data.Hydrax;
                    hlsUrl = cloudParsingBean.data.HLS;
                    uptoboxUrl = cloudParsingBean.data.Uptobox;
                    if (getEpisodeId() != null && getEpisodeId().equals(episode.id)) {
                        playWithUrls(nonNull(link_720), nonNull(link_360), nonNull(link_1080), nonNull(link_40), nonNull(link_50), nonNull(link_60));

                    } else if (getEpisodeId() == null) {
                        playWithUrls(nonNull(link_720), nonNull(link_360), nonNull(link_1080), nonNull(link_40), nonNull(link_50), nonNull(link_60));
                    }
                    if (link_360 == null && link_720 == null && link_1080 == null && link_50 == null && link_40 == null && link_60 == null) {
                        DataPointReporter.reportPlayError(movieId, sourceType + "", "4", "no_url", sourceCategory + "", "", 0, "", getEpisodeId());
                    }

                } else {
                    DataPointReporter.reportPlayError(movieId, sourceType + "", "4", "no_url", sourceCategory + "", "", 0, "", getEpisodeId());
                }
                System.out.println();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                System.out.println();
                requestTime = (new Date()).getTime() - requestTime;
                requestTime /= 1000;
                // A failed cloud request ends the chain and offers retry.
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setFullscreenFlag(boolean isEnter) {

    }

    /**
     * Buffering shows the spinner. READY hides it, starts the ticker, shows the total time and
     * calls restorePlayback; ENDED stops the ticker.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                System.out.println();
                break;
            case Player.STATE_BUFFERING:
                control_progress_bar.setVisibility(View.VISIBLE);
                System.out.println();
                break;
            case Player.STATE_READY:
                System.out.println();
                control_progress_bar.setVisibility(View.GONE);
                startTimer();
                long duration = player.getDuration();
                player.getContentPosition();
                String durationStr = TimeFormatter.formatDuration(duration / 1000);
                end_time.setText(durationStr);
                if (player != null) {
                    // Only while spareAttempts is 0: it flips to 1 and firstFrameDelay, a
                    // timestamp from onCreate, becomes elapsed seconds.
                    if (spareAttempts == 0) {
                        spareAttempts = 1;
                        firstFrameDelay = ((new Date()).getTime() - firstFrameDelay) / 1000;
                    }
                    videoDuration = duration;

                }
                restorePlayback();
                break;
            case Player.STATE_ENDED:
                stopTimer();
                System.out.println();
                break;
        }
    }

    /**
     * Runs on every READY but works once per new URL. It turns playStartTime into seconds, seeks
     * to the saved history progress, records lastPlayedUrl and reports the current link and
     * quality label to the server. The progress is looked up by series id, so it applies to
     * whichever episode is playing.
     */
    private void restorePlayback() {
        if (lastPlayedUrl != null && lastPlayedUrl.equals(currentUrl)) {
            return;
        }
        playStartTime = (new Date()).getTime() - playStartTime;
        playStartTime /= 1000;
        wwbtech_MovieTVSeriesHistoryBean his = TvDownloadManager.getInstance().getHistory(movieId);
        if (his != null && his.playProgress > 0) {
            if (player != null) {
                player.seekTo(his.playProgress);
            }
        }
        String url = "";
        String quality = "";
        // Alternate links are reported under the same label as their main quality, e.g. code 4
        // reports "1080p".
        if (currentResolution == 1) {
            url = url720p;
            quality = "720p";
        } else if (currentResolution == 2) {
            url = url360p;
            quality = "360p";
        } else if (currentResolution == 3) {
            url = url1080p;
            quality = "1080p";
        } else if (currentResolution == 4) {
            url = url1080pAlt;
            quality = "1080p";
        } else if (currentResolution == 5) {
            url = url360pAlt;
            quality = "360p";
        } else if (currentResolution == 6) {
            url = url720pAlt;
            quality = "720p";
        }
        lastPlayedUrl = url;
        MusicApi.shareTtLink(url, getEpisodeId(), quality, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                System.out.println();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                System.out.println();
            }
        });
    }

    /**
     * Steps down on failure according to the stage. Stage 1 goes 1080p to 720p to 360p, then
     * restarts the lookup. Stages 2 and 3 go 3, 4, 1, 6, 2, 5; a failing alt 720p (6), for
     * example, tries 360p (2). The local maxRetries is a count of 1 or 2 sent with the report and
     * does not touch the field.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        int maxRetries;
        if (requestMode == 1) {
            if (currentResolution == 3) {
                currentResolution = 1;
                playUrl(url720p);
            } else if (currentResolution == 1) {
                currentResolution = 2;
                playUrl(url360p);
            } else {
                // requestMode stays 1, so the fresh lookup's link callback goes to the alternate
                // source.
                startPlayback();
            }
            if (!currentUrl.isEmpty()) {
                DataPointReporter.reportLinkPlayError(movieId, sourceType + "", "4", error.getMessage(), sourceCategory + "", "");
            }
        } else if (requestMode == 2) {
            String quality;
            if (currentResolution == 3) {
                currentResolution = 4;
                playUrl(url1080pAlt);
                quality = "1080p";
                maxRetries = 1;
            } else if (currentResolution == 4) {
                currentResolution = 1;
                playUrl(url720p);
                quality = "1080p";
                maxRetries = 2;
            } else if (currentResolution == 1) {
                currentResolution = 6;
                playUrl(url720pAlt);
                quality = "720p";
                maxRetries = 1;
            } else if (currentResolution == 6) {
                currentResolution = 2;
                playUrl(url360p);
                quality = "720p";
                maxRetries = 2;
            } else if (currentResolution == 2) {
                currentResolution = 5;
                playUrl(url360pAlt);
                quality = "360p";
                maxRetries = 1;
            } else {
                // With requestMode 2 the fresh lookup goes on to the parsing task.
                startPlayback();
                quality = "360p";
                maxRetries = 2;
            }
            if (!currentUrl.isEmpty()) {
                DataPointReporter.reportPlayError(movieId, sourceType + "", "4", error.getMessage(), sourceCategory + "", "", maxRetries, quality, getEpisodeId());
            }
        } else if (requestMode == 3) {
            String quality;
            if (currentResolution == 3) {
                currentResolution = 4;
                playUrl(url1080pAlt);
                quality = "1080p";
                maxRetries = 1;
            } else if (currentResolution == 4) {
                currentResolution = 1;
                playUrl(url720p);
                quality = "1080p";
                maxRetries = 2;
            } else if (currentResolution == 1) {
                currentResolution = 6;
                playUrl(url720pAlt);
                quality = "720p";
                maxRetries = 1;
            } else if (currentResolution == 6) {
                currentResolution = 2;
                playUrl(url360p);
                quality = "720p";
                maxRetries = 2;
            } else if (currentResolution == 2) {
                currentResolution = 5;
                playUrl(url360pAlt);
                quality = "360p";
                maxRetries = 1;
            } else {
                // With no spare links, stage 3 stops here without a report.
                if (hydraxUrl.isEmpty() && hlsUrl.isEmpty() && uptoboxUrl.isEmpty()) {
                    return;
                }
                spareAttempts = 4;
                // Picking a spare link opens it in the web view activity. Closing the dialog only
                // reports it.
                wwtech_MovieSpareUrlDialog dialog = new wwtech_MovieSpareUrlDialog(this, movieTitle, "", hlsUrl, uptoboxUrl, hydraxUrl, new wwtech_MovieSpareUrlDialog.SpareUrlListener() {
                    @Override
                    public void onUrlChosen(String url, int urlIndex) {
                        wwtech_YoutubeWebViewActivity.startWithBaseUrlAndTitle(wwtech_MovieTVSeriesPlayerActivity.this, url, movieTitle, "8");
                        DataPointReporter.reportSpareUrl(urlIndex, movieId, movieTitle, "", "", 1, 0);
                    }

                    @Override
                    public void onClose() {
                        DataPointReporter.reportSpareUrl(3, movieId, movieTitle, getEpisodeId(), getCurrentEpisodeTitle(), 2, 0);
                    }
                });
                dialog.show();
                DataPointReporter.reportSpareUrlDialog(movieId, movieTitle, getEpisodeId(), getCurrentEpisodeTitle(), 2);
                quality = "360p";
                maxRetries = 2;
            }
            if (!currentUrl.isEmpty()) {
                DataPointReporter.reportPlayError(movieId, sourceType + "", "4", error.getMessage(), sourceCategory + "", "", maxRetries, quality, getEpisodeId());
            }
        }
        System.out.println();
    }

    /**
     * Loads a banner into the container. The close icon appears only after a load succeeds.
     */
    public void showBannerAd() {
        BannerAdManager.getInstance().loadBanner(this.ll_adcontainer, new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                iv_banner_close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });
    }

    /**
     * Posts a one-shot task on the main thread after 1000*60*15 = 900 000 ms. It shows the banner
     * only if the screen is in landscape then. Each call posts another task and none are
     * cancelled.
     */
    private void scheduleBannerReshow() {
        Handler mainHandler = new Handler();
        long time1 = 1000 * 60 * 15;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int i = getResources().getConfiguration().orientation;
                switch (i) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        showBannerAd();
                        break;
                    default:
                        break;
                }
            }
        }, time1);
    }

    /**
     * Landscape makes the player fill the parent, pins the strip to the bottom, hides the info
     * scroll, goes immersive, sizes the banner area to half the screen height and schedules the
     * banner. Portrait restores the captured params, clears the lock and removes the banner. The
     * pause-ad box is 50 px or 40 px wider than half the height, at 5:3. Any exception is caught
     * and ignored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            final int orientation = newConfig.orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    Log.i("qwe", "-------------横屏-------------");
                    ivScreenLock.setVisibility(View.VISIBLE);
                    tv_title2.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                    ly_screen_da.setVisibility(View.GONE);
                    iv_back.setVisibility(View.GONE);
                    iv_back2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    rl_playerview_container.setLayoutParams(params);
                    view_progress_bar.setLayoutParams(progressBarParams);
                    hideSystemUi();
                    ViewGroup.LayoutParams params2 = rl_banner_all.getLayoutParams();
                    params2.width = getScreenHeight() / 2;
                    rl_banner_all.setLayoutParams(params2);
                    rl_banner_all.setVisibility(View.VISIBLE);
                    scheduleBannerReshow();
                    ViewGroup.LayoutParams params3 = rl_native_all.getLayoutParams();
                    params3.width = getScreenHeight() / 2 + 50;
                    params3.height = params3.width * 3 / 5;
                    rl_native_all.setLayoutParams(params3);
                    break;
                default:
                    Log.i("qwe", "-------------竖屏-------------");
                    ivScreenLock.setVisibility(View.GONE);
                    screenLocked = false;
                    ivScreenLock.setImageResource(com.jaltelor.jaltelor.R.drawable.tt_splash_mute);
                    tv_title2.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.VISIBLE);
                    ly_screen_da.setVisibility(View.VISIBLE);
                    iv_back.setVisibility(View.VISIBLE);
                    iv_back2.setVisibility(View.INVISIBLE);
                    rl_playerview_container.setLayoutParams(portraitParams);
                    view_progress_bar.setLayoutParams(progressParams);
                    showSystemUi();
                    ll_adcontainer.removeAllViews();
                    rl_banner_all.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params4 = rl_native_all.getLayoutParams();
                    params4.width = getScreenHeight() / 2 + 40;
                    params4.height = params4.width * 3 / 5;
                    rl_native_all.setLayoutParams(params4);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * In landscape, back only rotates to portrait. In portrait it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        int i = getResources().getConfiguration().orientation;
        switch (i) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                super.onBackPressed();
        }
    }

    /**
     * Cancels any pending UiTimer run and starts one with 5000 and 1, so each call restarts the
     * countdown. Its tick hides the lock icon and control bar if shown.
     */
    private void scheduleLockHide() {
        UiTimer.cancel();
        UiTimer.start(5000, 1, new UiTimer.AutoHideListener() {
            @Override
            public void onTick(long bgTime) {
                if (ivScreenLock != null && ivScreenLock.getVisibility() == View.VISIBLE) {
                    ivScreenLock.setVisibility(View.GONE);
                }
                if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                    rl_control.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Creates the in-page loader and requests an ad. A delivered ad is kept and, unless
     * AdConfigManager.isNativeBlocked is set, rendered at once.
     */
    private void loadNativeAd(LinearLayout adView) {
        bannerNative = NativeAdManager.getInstance().loadNative(this, "YOUR_MOPUB_NATIVE_AD_UNIT_ID", new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                bannerNativeAd = nativeAd;
                if (!AdConfigManager.isNativeBlocked) {
                    showNativeAd(adView);
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {

            }
        });
        NativeAdManager.getInstance().requestAd(bannerNative);
    }

    /**
     * Captures the start position, volume and brightness for the gesture. A brightness of -1
     * (follow system) is replaced by the system level scaled from 0–255 to 0–1, so 128 gives about
     * 0.5.
     */
    @Override
    public void onDown(MotionEvent e) {
        if (player != null) {
            startPosition = player.getContentPosition();
        }
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = windowParams.screenBrightness;
        if (startBrightness == -1) {
            startBrightness = brightnessHelper.getBrightness() / 255f;
        }
    }

    String gestureTag = "Gesture_my";

    /**
     * ySpan is the pixels per volume step across twice the view height: height 600 and max 15 give
     * 80 px, so a swipe up of 160 px adds 2 steps to startVolume.
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(gestureTag, "onVolumeGesture: oldVolume " + startVolume);
        int ySpan = ly_VG.getHeight() * 2 / maxVolume;
        int newVolume = (int) ((e1.getY() - e2.getY()) / ySpan + startVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * A full-height swipe changes brightness by 1.0. Starting at 0.4, a swipe up of a quarter of
     * the height gives 0.65, shown as 65 percent; the result is clamped to 0–1.
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(gestureTag, "onBrightnessGesture: old" + startBrightness);
        //设置当前界面亮度参数
        float newBrightness = startBrightness + (e1.getY() - e2.getY()) / ly_VG.getHeight();
        Log.d(gestureTag, "onBrightnessGesture: new" + newBrightness);
        if (newBrightness < 0) {
            newBrightness = 0;
        } else if (newBrightness > 1) {
            newBrightness = 1;
        }
        //更新视图显示以及屏幕亮度
        windowParams.screenBrightness = newBrightness;
        window.setAttributes(windowParams);
        //设置progressbar显示形式
        int progress = (int) (newBrightness * 100);
        scl.setProgress(progress);
        scl.setTvProgress(progress + "%");
        scl.setImageResource(com.jaltelor.jaltelor.R.drawable.c3updates_rest);
        scl.show();
    }

    /**
     * Seeks on every move event, computed from startPosition captured in onDown, so the target
     * follows the finger instead of adding up moves.
     */
    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float offsetX = e2.getX() - e1.getX();
        Log.d(gestureTag, "onFF_REWGesture: offset " + offsetX);
        Log.d(gestureTag, "onFF_REWGesture: ly_VG.getWidth()" + ly_VG.getWidth());
        // Moves under 50 px either way make no seek.
        // Beyond that, each pixel is worth 800 ms; for example, 100 px right gives +80 s, capped
        // at the duration or at 0.
        if (offsetX > 50) {
            scl.setImageResource(com.jaltelor.jaltelor.R.drawable.f23updated_scroll);
            seekTarget = (long) (startPosition + 800f * offsetX);
            if (player != null && seekTarget > player.getDuration()) {
                seekTarget = player.getDuration();
            }

        } else if (offsetX < -50) {
            scl.setImageResource(com.jaltelor.jaltelor.R.drawable.f2publish_center);
            seekTarget = (long) (startPosition + 800f * offsetX);
            if (seekTarget < 0) {
                seekTarget = 0;
            }
        } else {
            return;
        }
        if (player != null) {
            progressSeekBar.setProgress((int) seekTarget);
            player.seekTo(seekTarget);
            String targetStr = TimeFormatter.formatDuration(seekTarget / 1000);
            progressCurrentTime.setText(targetStr);
            scl.setTvProgress(targetStr + "/" + end_time.getText());
            scl.setProgressVisibility(View.GONE);
            scl.show();
        }
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {

    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {

    }

    @Override
    public void onEndFF_REW(MotionEvent e) {

    }

    /**
     * Only user drags update the time label. The seek itself waits for onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            progressCurrentTime.setText(TimeFormatter.formatDuration(progress / 1000));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks once when the drag ends, to the bar's millisecond progress.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }

    /**
     * Without a loaded list it fetches one and reopens itself. Otherwise it opens the dialog with
     * orientation 2 for landscape and 1 otherwise, sized from the player container height.
     */
    private void showSubtitleDialog() {
        if (subtitleInfo == null || subtitleInfo.data.a == null || subtitleInfo.data.a.size() < 1) {
            loadSubtitles(true);
        } else {
            int orientation;
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    orientation = 2;
                    break;
                default:
                    orientation = 1;
            }
            ViewGroup.LayoutParams params = rl_playerview_container.getLayoutParams();
            wwtech_MovieSubtitleDialog.SubtitleListener handler = new wwtech_MovieSubtitleDialog.SubtitleListener() {
                @Override
                public void onSubtitleChosen(com.music.yizuu.data.bean.SubtitleItem chosen) {
                    if (chosen != null) {
                        downloadSubtitle(chosen);
                    }
                    subtitleDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    wwtech_MovieTVSeriesPlayerActivity.this.subtitleDialog.dismiss();
                }

                @Override
                public void onSubtitleSelectChanged(boolean isSelect) {

                }
            };
            subtitleDialog = new wwtech_MovieSubtitleDialog(this, orientation, subtitleInfo.data.a, params.height, handler);
            subtitleDialog.show();
        }
    }

    /**
     * Retries every 2 s until an episode id exists. On success it puts an empty SubtitleItem in
     * front as the first entry, then opens the dialog if show is true.
     */
    private void loadSubtitles(final boolean show) {
        if (getEpisodeId() == null || getEpisodeId().isEmpty()) {
            Handler hd = new Handler();
            hd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadSubtitles(show);
                }
            }, 2000);
            return;
        }
        MusicApi.getVideoSubtitle(getEpisodeId(), "tv", new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                subtitleInfo = JsonUtil.fromJson(response, wwbtech_MovieSubittleInfoBean.class);
                if (subtitleInfo.data.a == null) {
                    return;
                }
                wwbtech_MovieSubittleInfoBean temp = new wwbtech_MovieSubittleInfoBean();
                com.music.yizuu.data.bean.SubtitleItem closeItem = new com.music.yizuu.data.bean.SubtitleItem();
                subtitleInfo.data.a.add(0, closeItem);
                if (show) {
                    showSubtitleDialog();
                }
                System.out.println();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                System.out.println();
            }
        });
    }

    /**
     * The zip goes to tv.<movieId>.<a>.zip in the subtitle dir, e.g. tv.s9.x1.zip. It is refused
     * if the canonical path leaves that dir, so an item value such as ../x cannot write elsewhere.
     * Success unzips and applies the subtitle.
     */
    private void downloadSubtitle(final com.music.yizuu.data.bean.SubtitleItem chosen) {
        String zipPath = StorageUtils.getSubtitleDir() + File.separator + "tv." + movieId + "." + chosen.a + ".zip";
        if (!isInsideDir(StorageUtils.getSubtitleDir(), zipPath)) {
            return;
        }
        tv_subtitle.setText("loading");
        MusicApi.downloadFile(chosen.b, zipPath, new FileCallback() {
            @Override
            public void onDownloaded(File file) {
                tv_subtitle.setText("success");
                try {
                    FileUtil.unzip(file.getAbsolutePath(), StorageUtils.getSubtitleDir(), true);
                    applySubtitle(chosen);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println();
            }

            @Override
            public void onFailed(String errorMsg) {
                tv_subtitle.setText("failed__" + errorMsg);
                System.out.println();
            }
        });
    }

    /**
     * Expects the unzip to have produced tv.<movieId>.<a>.srt. It binds the engine to the player,
     * passes the item's d and e to setSubtitleDelay, and starts the engine once parsing finishes.
     * Each cue change sets the label, and a null cue clears it.
     */
    private void applySubtitle(final com.music.yizuu.data.bean.SubtitleItem chosen) {
        String filePath = StorageUtils.getSubtitleDir() + File.separator + "tv." + movieId + "." + chosen.a + ".srt";
        if (!isInsideDir(StorageUtils.getSubtitleDir(), filePath)) {
            return;
        }
        subtitleController.bindToMediaPlayer(player);
        subtitleController.setSubtitleDelay(chosen.d, chosen.e);
        subtitleController.setSubtitlePath(filePath);
        subtitleController.setOnSubtitlePreparedListener(new SubtitleEngine.OnSubtitlePreparedListener() {
            @Override
            public void onSubtitlePrepared(@Nullable List<Subtitle> subtitle) {
                subtitleController.start();
            }
        });
        subtitleController.setOnSubtitleChangeListener(new SubtitleEngine.OnSubtitleChangeListener() {
            @Override
            public void onSubtitleChanged(@Nullable Subtitle subtitleCue) {
                if (subtitleCue != null) {
                    tv_subtitle.setText(subtitleCue.content);
                } else {
                    tv_subtitle.setText("");
                }
                System.out.println();
            }
        });
    }

    /**
     * Compares canonical paths with a trailing separator, so /sub2 does not count as inside /sub,
     * and /sub/../x resolves to /x and is rejected. An IOException counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns null until details and a played URL exist, and also when building throws.
     */
    private MediaData buildCastInfo() {
        try {
            if (detailBean != null && detailBean.data != null) {
                if (!TextUtils.isEmpty(currentUrl)) {
                    MediaData castInfo = new MediaData.Builder(currentUrl)
                            .setStreamType(1)
                            .setContentType("videos/*")
                            .setMediaType(1)
                            .setTitle(detailBean.data.title)
                            .addPhotoUrl(detailBean.data.cover)
                            .build();
                    return castInfo;
                }
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Keeps the screen on and reads the extras. initViews9 must run before startPlayback, which
     * uses the player and views. firstFrameDelay starts as a timestamp here.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        movieId = getIntent().getStringExtra("movie_id");
        initialEpisodeId = getIntent().getStringExtra("TVepsId");
        sourceId = getIntent().getIntExtra("Source", 0);
        initViews9();
        startPlayback();
        loadNativeAd(ll_ad_view);
        loadStopNativeAd(ll_ad_stop_view);
        firstFrameDelay = (new Date()).getTime();
    }

    /**
     * Pauses with the activity. pauseDuration becomes the seconds since the last onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
        pauseDuration = (new Date()).getTime() - pauseTime;
        pauseDuration /= 1000;
        if (!pauseRecorded) {
            pauseRecorded = true;
        }
    }

    /**
     * Stamps pauseTime and resumes unless the user paused with the play button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pauseTime = (new Date()).getTime();
        if (pauseFlag != 1) {
            resumePlayer();
        }
    }

    /**
     * Saves the seek-bar progress as the series' history progress before teardown, only when it is
     * above 0 and a history record exists. restorePlayback seeks to it next time.
     */
    @Override
    protected void onDestroy() {
        if (progressSeekBar.getProgress() > 0) {
            wwbtech_MovieTVSeriesHistoryBean his = TvDownloadManager.getInstance().getHistory(movieId);
            if (his != null) {
                his.playProgress = progressSeekBar.getProgress();
                TvDownloadManager.getInstance().saveHistory(his);
            }
        }
        super.onDestroy();
        stopTimer();
        releasePlayer();
    }

    /**
     * Back while locked only shows the lock icon and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (screenLocked) {
                    if (ivScreenLock != null) {
                        ivScreenLock.setVisibility(View.VISIBLE);
                    }
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Fetched again on retry. A 200 response stores an ad timing value, the interstitial, webview
     * and movie switches, the resolution flag and the download settings. Each switch compares one
     * field with the same fixed string.
     */
    private void fetchAdConfig() {
        MusicApi.getMainInfoContent(new ResultCallback() {

            @Override
            public void onSuccess(int code, String response) {

                ResponseBean responseBean = JsonUtil.fromJson(response, ResponseBean.class);
                if (responseBean != null && responseBean.getCode() == 200 && responseBean.getData() != null) {
                    if (responseBean.getData() != null) {
                        PrefsUtil.put(wwtech_MovieTVSeriesPlayerActivity.this, "ADTIME_TIME_NEW4", responseBean.getData().h);
                    }
                    if (responseBean.getData().getInterstitialSwitch() != null) {
                        if (responseBean.getData().getInterstitialSwitch().a.equals("15712*174")) {
                            AdConfig2.getInstance().setInterstitialOpen(true);
                        } else {
                            AdConfig2.getInstance().setInterstitialOpen(false);
                        }
                    }
                    if (responseBean.getData().getWebviewSwitch() != null) {
                        int webviewType = 0;
                        if (responseBean.getData().getWebviewSwitch().c.equals("15712*174")) {
                            webviewType = 1;
                        }
                        int preType = ((Integer) PrefsUtil.get(AppContextHolder.getContext(), "WEBVIEW_TYPE", Integer.valueOf(0))).intValue();
                        if (webviewType != preType) {
                            PrefsUtil.put(AppContextHolder.getContext(), "WEBVIEW_TYPE", webviewType);
                        }
                    }
                    if (responseBean.getData().getMovieSwitch() != null) {
                        AdConfig2.getInstance().setMovieSwitch(responseBean.getData().getMovieSwitch());
                    }
                    if (responseBean.getData().getMovieSwitch() != null) {
                        int open = 0;
                        if (responseBean.getData().getMovieSwitch().a.equals("15712*174")) {
                            open = 1;
                        }
                        int open2 = 0;
                        if (responseBean.getData().getMovieSwitch().o.equals("15712*174")) {
                            open2 = 1;
                        }
                        // On the first run (MOVIE_TYPE false), resolution opens only if both flags
                        // are 1 and it is not open yet, and the result is saved. Once MOVIE_TYPE
                        // is true, a later o other than the fixed value turns it off and clears
                        // the flag, while a matching o leaves it untouched.
                        boolean b = (Boolean) PrefsUtil.get(wwtech_MovieTVSeriesPlayerActivity.this, "MOVIE_TYPE", Boolean.FALSE);
                        Log.d("main_resolution", "resolution==" + open + "resolution_tmp==" + open2 + "MOVIE_TYPE==" + b);
                        if (!b) {
                            if (open == 1 && open2 == 1 && !AdConfig2.getInstance().isResolutionOpen()) {
                                DataPointReporter.reportResolutionOpen(1);
                                AdConfig2.getInstance().setResolutionOpen(true);
                                PrefsUtil.put(wwtech_MovieTVSeriesPlayerActivity.this, "MOVIE_TYPE", Boolean.TRUE);
                            } else {
                                AdConfig2.getInstance().setResolutionOpen(false);
                                PrefsUtil.put(wwtech_MovieTVSeriesPlayerActivity.this, "MOVIE_TYPE", Boolean.FALSE);
                            }
                        } else if (open2 != 1) {
                            if (open2 == 1 && open == 1) {
                                AdConfig2.getInstance().setResolutionOpen(true);
                            } else {
                                AdConfig2.getInstance().setResolutionOpen(false);
                                PrefsUtil.put(wwtech_MovieTVSeriesPlayerActivity.this, "MOVIE_TYPE", Boolean.FALSE);
                            }
                        }
                    }
                    // Runs only until DOWNLOAD_MODE is set. It stores the first item's value as
                    // the download resolution and turns the mode on when that value matches the
                    // fixed string.
                    if (responseBean.getData().getDownloadSwitch() != null && responseBean.getData().getDownloadSwitch().getItems() != null
                            && !PrefUtil.getBoolean(wwtech_MovieTVSeriesPlayerActivity.this, "DOWNLOAD_MODE", false)) {
                        boolean isOpenDown = false;
                        if (((VideoItem) responseBean.getData().getDownloadSwitch().getItems().get(0)).getValue().equals("15712*174")) {
                            isOpenDown = true;
                        }
                        Log.d("main_resolution", "isOpenDown==" + (isOpenDown ? 1 : 0));
                        String downResolution = ((VideoItem) responseBean.getData().getDownloadSwitch().getItems().get(0)).getValue();
                        PrefUtil.putString(wwtech_MovieTVSeriesPlayerActivity.this, "DOWNLOAD_Resolution", downResolution);
                        if (isOpenDown) {
                            PrefUtil.putBoolean(wwtech_MovieTVSeriesPlayerActivity.this, "DOWNLOAD_MODE", true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }


}
