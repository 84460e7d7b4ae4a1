/*
 * Plays the episodes of one TV series in an ExoPlayer view, with an episode list, subtitles,
 * casting, favorites, downloads, ads and gesture controls around it. onCreate reads the movie id,
 * the optional episode id and the source code from the intent, builds the player in initViews,
 * then calls startPlayback, which either plays a downloaded file or loads the series detail and
 * hands the chosen episode to playEpisode. Links are searched for in stages kept in sourceStage: a
 * shared link (1), links scraped from the episode page by SourceParseTask (2), and links the
 * server returns for that page through SourceFetchTask and requestSources (3). setSourceUrls plays
 * the best link, and onPlayerError steps down through the qualities and then on to the next stage.
 * Player state callbacks drive the 500 ms progress timer and report each newly started link, and
 * episodeId decides whether a late result still applies.
 */
package com.jaltelor.jaltelor.ui.activity;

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

import com.avery.subtitle.b;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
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
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.core.ad.config.SwitchConfig;
import com.jaltelor.jaltelor.core.ads.banner.AdManager;
import com.jaltelor.jaltelor.core.ads.interstitial.InterstitialAdManager;
import ads.mediation.NativeAdManager;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.data.bean.CloudLinksResponse;
import com.jaltelor.jaltelor.data.bean.ConfigResponse;
import com.jaltelor.jaltelor.data.bean.DownloadItem;
import com.jaltelor.jaltelor.data.bean.FavoriteItem;
import com.jaltelor.jaltelor.data.bean.MovieDetailResponse;
import com.jaltelor.jaltelor.data.bean.MovieItem;
import com.jaltelor.jaltelor.data.bean.ResolutionBean;
import com.jaltelor.jaltelor.data.bean.SharedLinkResponse;
import com.jaltelor.jaltelor.data.bean.SubtitleResponse;
import com.jaltelor.jaltelor.data.bean.TvDownloadItem;
import app.billing.DatabaseProvider;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.ui.adapter.EpisodeAdapter;
import com.jaltelor.jaltelor.ui.dialogs.SourceDialog;
import com.jaltelor.jaltelor.ui.dialogs.SubtitleDialog;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.music.yizuu.util.ExoCacheUtils;
import com.jaltelor.jaltelor.util.CountdownTimer;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.TimeFormatter;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.RxBus2;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.ShareHelper;
import com.jaltelor.jaltelor.util.ZipUtil;
import com.jaltelor.jaltelor.view.videogesture.BrightnessHelper;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.casty.Casty;
import pl.droidsonroids.casty.MediaData;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import app.api.request.FileCallback;

public class MovieTvPlayerActivity extends BaseActivity implements
        Player.EventListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureRelativeLayout.VideoGestureListener {
    /**
     * Period of the progress timer in milliseconds, so the time label and seek bar refresh twice a
     * second while the timer runs.
     */
    protected static final int PROGRESS_INTERVAL_MS = 500;
    /**
     * Handle of the running progress timer. isTimerActive treats the timer as running only while
     * this is non-null and not disposed. startProgressTimer disposes any earlier timer before
     * replacing it, so these methods keep at most one timer alive.
     */
    protected io.reactivex.disposables.Disposable timerDisposable;
    private Casty castManager;
    private String episodeId;
    private boolean playerReady;
    private long resumeTimeMs;
    /**
     * Seconds between the last onResume and the following onPause, recomputed on every pause.
     */
    private long pauseDurationSec;
    private long playbackStartMs;
    private long lastTickTime = 0;
    /**
     * Holds the request start time in milliseconds while requestSources waits, then is overwritten
     * with the elapsed whole seconds when the server answers or fails.
     */
    private long fetchElapsedSec = 0;
    /**
     * Last link that reportPlaybackStart handled; that method returns at once when this equals
     * currentUrl. startPlayback sets it to the local file path, so a downloaded episode is neither
     * reported nor moved to the saved position.
     */
    private String lastLoadedUrl = null;
    private boolean hasPaused = false;
    /**
     * Which stored link is playing: 3 for url1080, 4 for url1080Alt, 1 for url720, 6 for
     * url720Alt, 2 for url360 and 5 for url360Alt. setSourceUrls picks the first one,
     * onPlayerError moves along 3, 4, 1, 6, 2, 5 (at stage 1 along 3, 1, 2), and
     * reportPlaybackStart maps it back to a link and a label.
     */
    private int qualityIndex;
    /**
     * Value of the "Source" intent extra, 0 when it is absent, passed to the action,
     * episode-source and movie-subtitle reports.
     */
    private int sourceFrom;
    /**
     * Code sent with error reports for the link source in use: 1 once a shared link is accepted, 4
     * once page parsing starts, 2 once the server request starts.
     */
    int reportSourceCode;
    private EpisodeAdapter episodeAdapter;
    private SimpleExoPlayer player;
    SubtitleDialog subtitleDialog;
    @BindView(R.id.ib_share)
    ImageView ib_share;
    @BindView(R.id.control_progress_bar)
    ProgressBar control_progress_bar;
    /**
     * Current link stage: 0 before any result, 1 while shared links play, 2 while the episode page
     * is parsed, 3 after the page text went to the server. Within one run it moves forward. The
     * retry button sets it back to 0, while startPlayback keeps it, so a restart goes on to the
     * next stage.
     */
    private int sourceStage;
    @BindView(R.id.rl_playerview_container)
    RelativeLayout rl_playerview_container;
    @BindView(R.id.player_view)
    PlayerView player_view;
    @BindView(R.id.progressCurrentTime)
    TextView progressCurrentTime;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.startOrStop)
    ImageView startOrStop;
    @BindView(R.id.progressSeekBar)
    SeekBar progressSeekBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_movie_subtitle)
    ImageView iv_movie_subtitle;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.rl_control)
    RelativeLayout rl_control;
    @BindView(R.id.ivScreenLock)
    ImageView ivScreenLock;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.iv_stars)
    ImageView iv_stars;
    @BindView(R.id.tv_stars_num)
    TextView tv_stars_num;
    @BindView(R.id.tv_movie_info1)
    TextView tv_movie_info1;
    @BindView(R.id.tv_movie_info2)
    TextView tv_movie_info2;
    @BindView(R.id.tv_movie_info3)
    TextView tv_movie_info3;
    @BindView(R.id.tv_movie_info4)
    TextView tv_movie_info4;
    @BindView(R.id.tv_movie_info5)
    TextView tv_movie_info5;

    @BindView(R.id.ly_movie_info)
    LinearLayout ly_movie_info;
    @BindView(R.id.ly_button)
    LinearLayout ly_button;
    @BindView(R.id.ly_screen_da)
    LinearLayout ly_screen_da;
    @BindView(R.id.ib_save_favorite)
    ImageView ib_save_favorite;
    @BindView(R.id.iv_screen_da)
    ImageView iv_screen_da;
    @BindView(R.id.ib_cast)
    ImageView ib_cast;
    @BindView(R.id.ib_tv)
    ImageView ib_tv;
    @BindView(R.id.iv_movie_back)
    ImageView iv_movie_back;
    @BindView(R.id.btn_retry)
    Button btn_retry;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.showChangeLayout)
    ShowChangeLayout showChangeLayout;
    @BindView(R.id.iv_movie_back2)
    ImageView iv_movie_back2;
    @BindView(R.id.ll_ad_view)
    LinearLayout ll_ad_view;
    @BindView(R.id.iv_banner_close)
    ImageView iv_banner_close;
    @BindView(R.id.ll_adcontainer)
    LinearLayout ll_adcontainer;
    @BindView(R.id.iv_native_close)
    ImageView iv_native_close;
    @BindView(R.id.ll_ad_stop_view)
    LinearLayout ll_ad_stop_view;
    @BindView(R.id.rl_banner_all)
    RelativeLayout rl_banner_all;
    @BindView(R.id.rl_native_all)
    RelativeLayout rl_native_all;
    @BindView(R.id.ll_down)
    RelativeLayout ll_down;
    @BindView(R.id.ly_VG)
    VideoGestureRelativeLayout ly_VG;
    @BindView(R.id.view_progress_bar)
    View view_progress_bar;
    private AudioManager audioManager;
    private Window window;

    String movieId;
    private LinearLayout.LayoutParams playerContainerParams;
    private RelativeLayout.LayoutParams progressParams;
    private RelativeLayout.LayoutParams progressBarParams;
    private int maxVolume = 0;
    private int startVolume = 0;
    private long seekTargetMs = 0;
    private long startPositionMs = 0;
    private float startBrightness = 1.0f;
    private WindowManager.LayoutParams windowParams;
    private BrightnessHelper brightnessHelper;
    /**
     * 2 when a downloaded episode is chosen (even if its file then turns out to be missing), 1 for
     * online playback; it is sent as a string in error reports.
     */
    int playbackMode;
    /**
     * Built-in patterns that SourceParseTask uses when no remote ones are configured. Each matches
     * a quoted label followed by ,"u":" and lazily captures 30 to 1000 characters up to the next
     * quote as group 1, which extractGroup returns and the task Base64-decodes.
     */
    String picasa720Regex = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    String picasa720Alt2Regex = "\"Picasaweb 720p #2\",\"u\":\"(.{30,1000}?)\"";
    String picasa360Regex = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    String picasa360Alt2Regex = "\"Picasaweb 360p #2\",\"u\":\"(.{30,1000}?)\"";
    String picasa1080Regex = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";
    String picasa1080Alt2Regex = "\"Picasaweb 1080p #2\",\"u\":\"(.{30,1000}?)\"";
    /**
     * Patterns for the three external links that are offered in the source dialog after every
     * quality has failed at stage 3.
     */
    String hydraxRegex = "\"Hydrax\",\"u\":\"(.{30,1000}?)\"";
    String hlsRegex = "\"HLS\",\"u\":\"(.{30,1000}?)\"";
    String uptoboxRegex = "\"Uptobox\",\"u\":\"(.{30,1000}?)\"";
    String movieTitle = "";
    /**
     * Attempt budget shared by SourceParseTask and SourceFetchTask, which decrement it on each
     * failed page request; startPlayback puts it back to 5.
     */
    int retriesLeft = 5;
    /**
     * Stream links of the current episode. setSourceUrls stores null as an empty string, so these
     * are never null after it runs, and onPlayerError reads them to fall back.
     */
    private String url720 = "";
    private String url360 = "";
    private String url1080 = "";
    private String url720Alt = "";
    private String url360Alt = "";
    private String url1080Alt = "";
    /**
     * Episode id from the "TVepsId" extra. It wins over the history entry when the episode to play
     * is chosen, and it is required for local playback.
     */
    private String initialEpisodeId;
    /**
     * External links, set either by SourceParseTask after decoding them from the page or by
     * requestSources from the server reply.
     */
    String hydraxUrl = "";
    String hlsUrl = "";
    String uptoboxUrl = "";
    private SubtitleResponse subtitleResponse;
    /**
     * Subtitle engine; applySubtitle attaches it to the player and shows its cues in tv_subtitle.
     */
    private b subtitleController = new b();
    /**
     * True while the screen lock is on: the gesture listener is detached, taps on the player only
     * toggle the lock icon, and the back key only reveals it. Switching to portrait clears it.
     */
    boolean screenLocked;
    /**
     * Media duration in milliseconds, as read the last time the player became ready.
     */
    private long durationMs = 0;
    /**
     * Milliseconds at the end of onCreate. It is converted to whole seconds on the first ready
     * state, and only if fallbackStage is 0 at that moment.
     */
    private long loadStartMs = 0;
    /**
     * Starts at 3. STATE_READY converts loadStartMs only while this is 0 and then sets it to 1;
     * opening the source dialog sets it to 4.
     */
    private int fallbackStage = 3;
    /**
     * Holds the time playEpisode started, in milliseconds, until getTtOwnLink answers, then the
     * elapsed whole seconds. For example, a start at 10000 and a reply at 12500 leave 2.
     */
    private long detailLoadSec = 0;
    /**
     * Works the same way for page parsing: the start time set in fetchSourcesFromParser is
     * replaced with elapsed seconds by SourceApplyTask, or by SourceParseTask when it gives up.
     */
    long parseStartMs = 0;
    /**
     * 1 when the user paused with the play button and 0 after they resume. onResume restarts
     * playback only while this is 0, so coming back to the app keeps a pause the user made.
     */
    private int pausedByUser;
    String gestureTag = "Gesture_my";

    /**
     * Builds the periodic progress update. The chain is given PROGRESS_INTERVAL_MS in
     * milliseconds, its test callback lets a tick through only while isTimerActive() holds, and
     * its accept callback calls updateProgress().
     */
    private io.reactivex.disposables.Disposable createProgressTimer() {
        return io.reactivex.w.I2(PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .A3(io.reactivex.l0.e.a.b())
                .J1(
                        new io.reactivex.n0.r<Long>() {
                            @Override
                            public boolean test(@io.reactivex.annotations.e_2 Long aLong) throws Exception {
                                return isTimerActive();
                            }
                        })
                .d5(
                        new io.reactivex.n0.g_2<Long>() {
                            @Override
                            public void accept(Long count) throws Exception {
                                updateProgress();
                            }
                        });
    }

    /**
     * Called from the ready state, which can occur many times; disposing the old timer first keeps
     * repeated calls from stacking timers.
     */
    protected void startProgressTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = createProgressTimer();
    }

    /**
     * Clearing the field also makes isTimerActive false, so any tick that still arrives is
     * filtered out.
     */
    protected void stopProgressTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }

    /**
     * The seek bar works in milliseconds: its max is the duration, its progress is the position
     * and its secondary progress is the buffered share. Example: a 600000 ms duration with 25
     * percent buffered and position 65000 gives secondary 150000, progress 65000 and a label built
     * from 65 seconds. It dereferences player, so the timer has to stop before releasePlayer sets
     * player to null.
     */
    private void updateProgress() {
        int buffer = player.getBufferedPercentage();
        long position = player.getContentPosition();
        long duration = player.getDuration();
        final String currentTime = TimeFormatter.formatDuration(position / 1000);
        progressCurrentTime.setText(currentTime);
        progressSeekBar.setMax((int) duration);
        progressSeekBar.setSecondaryProgress((int) (progressSeekBar.getMax() * (buffer / 100f)));
        progressSeekBar.setProgress((int) position);
    }

    private int getScreenHeight() {
        return ScreenUtil.getScreenHeight(this);
    }

    private int getScreenWidth() {
        return ScreenUtil.getScreenWidth(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.w3manage_middle;
    }

    @Override
    protected String getToolbarSubtitle() {
        return null;
    }

    @Override
    protected void refreshLabels() {
    }

    /**
     * Buffering with playWhenReady set counts as not playing, so a play-button tap during
     * buffering takes the resume branch.
     */
    public boolean isPlaying() {
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    public boolean isTimerActive() {
        return timerDisposable != null && !timerDisposable.isDisposed();
    }

    /**
     * Only requests a pause and swaps the button image; it does nothing while player is null.
     */
    public void pausePlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.q24timeout_trigger));
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.setPlayWhenReady(true);
            startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.g12frontiers_common));
        }
    }

    /**
     * Starts the player for a series. onCreate reads the "movie_id" and "Source" extras back, and
     * with no "TVepsId" the episode comes from history or is the first in the list.
     */
    public static void launch(Context context, String movieId, int source) {
        Intent intent = new Intent(context, MovieTvPlayerActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("Source", source);
        context.startActivity(intent);
    }

    /**
     * Like launch, but it also passes "TVepsId", so that episode plays first and a downloaded copy
     * of it can be used.
     */
    public static void launchWithEpisode(Context context, String movieId, String episodeId, int source) {
        Intent intent = new Intent(context, MovieTvPlayerActivity.class);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("TVepsId", episodeId);
        intent.putExtra("Source", source);
        context.startActivity(intent);
    }

    /**
     * Wires the views and creates the player. It has to run before startPlayback, which ends in
     * playUrl and needs player. It also keeps the portrait layout params of the player container
     * and the progress view, so onConfigurationChanged can restore them after landscape.
     */
    private void initViews() {
        progressSeekBar.setOnSeekBarChangeListener(this);
        ly_screen_da.setVisibility(View.VISIBLE);
        ly_button.setVisibility(View.VISIBLE);
        ly_screen_da.setOnClickListener(this);
        player_view.setOnClickListener(this);
        iv_movie_back.setOnClickListener(this);
        iv_movie_back2.setOnClickListener(this);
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

        playerContainerParams = (LinearLayout.LayoutParams) rl_playerview_container.getLayoutParams();
        progressParams = (RelativeLayout.LayoutParams) view_progress_bar.getLayoutParams();

        // Landscape params for the progress view: full width, the portrait height, pinned to the
        // bottom with a 5 px bottom margin.
        progressBarParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, progressParams.height);
        progressBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressBarParams.setMargins(0, 0, 0, 5);

        GridLayoutManager lm = new GridLayoutManager(this, 8);
        recyclerView.setLayoutManager(lm);
        episodeAdapter = new EpisodeAdapter(this);
        // The episode id has to be set before playEpisode runs: the link callbacks apply a result
        // only when getEpisodeId() equals that episode's id, so replies for an earlier click are
        // dropped.
        episodeAdapter.setOnEpisodeClickListener(new EpisodeAdapter.EpisodeClickListener() {
            @Override
            public void onEpisodeClick(MovieDetailResponse.MovieTVSeriesDetailBean2 item, int position) {
                pausePlayback();
                control_progress_bar.setVisibility(View.VISIBLE);
                setEpisodeId(item.id);
                playEpisode(item);
                reportAction(10);
            }
        });
        recyclerView.setAdapter(episodeAdapter);
        // Track selection adapts through a bandwidth meter. The player is created once here and
        // released only in onDestroy.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(MovieTvPlayerActivity.this, trackSelector);
        player_view.setPlayer(player);
        player.addListener(this);
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
        ly_VG.setVideoGestureListener(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        brightnessHelper = new BrightnessHelper(this);
        window = getWindow();
        windowParams = window.getAttributes();
        // This can be -1, the window value that follows the system setting; onDown replaces it
        // with the system brightness.
        startBrightness = windowParams.screenBrightness;
        castManager = Casty.n(this).F();
        castManager.z(new Casty.OnConnectChangeListener() {
            // The cast button is enabled on connect and disabled on disconnect.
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

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    /**
     * From API 19 on, this hides the status and navigation bars in sticky immersive mode, where a
     * swipe shows them only briefly. API 11 and lower are left unchanged.
     */
    public void hideSystemUi() {

        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    }

    /**
     * Undoes hideSystemUi for portrait. From API 19 on only the fullscreen flag stays set, so the
     * navigation bar comes back while the status bar stays hidden.
     */
    public void showSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Picks the ExoPlayer source by content type. The type is inferred from the URL, or from "."
     * plus overrideExtension when that is given; playUrl passes null, so there only the URL
     * counts. For example, a path ending in .m3u8 gives HLS, .mpd gives DASH and a plain .mp4
     * falls to the extractor source.
     */
    public MediaSource buildMediaSource(String url, String overrideExtension) {
        Uri uri = Uri.parse(url);
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);//type 0:dash 1:ss 2:hls 3:other
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // HTTP reads use the given user agent and 8000 ms connect and read timeouts, and they
        // follow redirects between http and https.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("ExoCastDemoPlayer", bandwidthMeter, 8000, 8000, true);
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, dataSourceFactory);
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), dataSourceFactory).createMediaSource(uri);
                Logger.log(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_SS...");
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory), dataSourceFactory).createMediaSource(uri);
                Logger.log(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_DASH...");
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(
                        mediaDataSourceFactory).createMediaSource(uri);
                Logger.log(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_HLS...");
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource.Factory(
                        mediaDataSourceFactory).createMediaSource(uri);
                Logger.log(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_OTHER...");
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        // The weak reference's get returns mediaSource itself, because the local variable still
        // holds it.
        return new WeakReference<>(mediaSource).get();
    }

    @Override
    public void onClick(View view) {
        // Dispatches the clicks wired in initViews by view id; most branches also send a report
        // through reportAction with a numeric action code.
        switch (view.getId()) {
            case R.id.ib_share:
                shareMovie();
                break;
            case R.id.ib_save_favorite:
                toggleFavorite();
                break;
            case R.id.ib_cast:
                // Action 14 is reported for the cast button. Nothing is sent while buildCastMedia
                // returns null, and exceptions while sending are swallowed.
                DataPointReporter.reportMovieSubtitle(movieId, movieTitle, sourceFrom, 14, "", "", 2, 0, "");
                try {
                    MediaData mediaInfo = buildCastMedia();
                    if (mediaInfo != null) {
                        castManager.s().i(mediaInfo);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.player_view:
                // With the lock on, taps only toggle the lock icon. Otherwise they toggle the
                // control bar, and in landscape the lock icon follows it. Each time something is
                // shown, the auto-hide countdown restarts.
                if (screenLocked) {
                    if (ivScreenLock.getVisibility() == View.VISIBLE) {
                        ivScreenLock.setVisibility(View.GONE);
                    } else {
                        ivScreenLock.setVisibility(View.VISIBLE);
                        scheduleHideControls();
                    }
                } else {
                    if (rl_control.getVisibility() == View.VISIBLE) {
                        rl_control.setVisibility(View.GONE);
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            ivScreenLock.setVisibility(View.GONE);
                        }
                    } else {
                        rl_control.setVisibility(View.VISIBLE);
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            ivScreenLock.setVisibility(View.VISIBLE);
                        }
                        scheduleHideControls();
                    }
                }
                break;
            case R.id.ly_button:
                if (player != null) {
                    // Pausing shows the cached pause ad in ll_ad_stop_view and sets pausedByUser,
                    // so onResume will not restart playback; resuming clears the ad.
                    if (isPlaying()) {
                        pausedByUser = 1;
                        reportAction(2);
                        pausePlayback();
                        showBottomNativeAd(ll_ad_stop_view);
                    } else {
                        pausedByUser = 0;
                        reportAction(3);
                        resumePlayback();
                        hideNativeAd();
                    }
                }
                break;
            case R.id.ly_screen_da:
                reportAction(5);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case R.id.iv_movie_back:
                reportAction(1);
                onBackPressed();
                break;
            case R.id.iv_movie_back2:
                reportAction(1);
                onBackPressed();
                break;
            case R.id.btn_retry:
                // Resets the stage and quality so the whole link search starts again from the
                // shared link, and fetches the remote switches again.
                btn_retry.setVisibility(View.GONE);
                sourceStage = 0;
                qualityIndex = 0;
                startPlayback();
                applyRemoteConfig();
                break;
            case R.id.iv_movie_subtitle:
                showSubtitlePicker();
                break;
            case R.id.ib_tv:
                // Hands the link to the TV player only once a link is known; with no link the tap
                // does nothing.
                if (TextUtils.isEmpty(currentUrl)) {

                } else {
                    DataPointReporter.reportMovieSubtitle(movieId, movieTitle, sourceFrom, 13, "", "", 2, 0, "");
                    MovieNavigator.openTvPlayer(this, currentUrl, movieTitle, movieId);
                }
                break;
            case R.id.iv_banner_close:
                // The banner comes back only through scheduleBannerReload, 15 minutes later and
                // only if the screen is still landscape then.
                ll_adcontainer.removeAllViews();
                iv_banner_close.setVisibility(View.GONE);
                scheduleBannerReload();
                break;
            case R.id.iv_native_close:
                hideNativeAd();
                break;
            case R.id.ll_down:
                downloadEpisode();
                break;
            case R.id.ivScreenLock:
                // Locking detaches the gesture listener, so swipes no longer change brightness,
                // volume or position; unlocking attaches it again and shows the controls.
                if (screenLocked) {
                    screenLocked = false;
                    ivScreenLock.setImageResource(R.drawable.n4origin_keywords);
                    rl_control.setVisibility(View.VISIBLE);
                    ly_VG.setVideoGestureListener(this);
                } else {
                    screenLocked = true;
                    ivScreenLock.setImageResource(R.drawable.j17prompt_options);
                    rl_control.setVisibility(View.GONE);
                    ly_VG.setVideoGestureListener(null);
                }
                scheduleHideControls();
                break;
        }

    }

    /**
     * Shows the dialog only once subtitles are loaded; otherwise fetchSubtitles(true) loads them
     * and calls back here. The dialog gets the current orientation and the player container
     * height. Picking an entry downloads that subtitle, while a null choice or cancel only closes
     * the dialog.
     */
    private void showSubtitlePicker() {
        if (subtitleResponse != null && subtitleResponse.data.subtitle != null && subtitleResponse.data.subtitle.size() > 0) {
            int oritation = Configuration.ORIENTATION_PORTRAIT;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                oritation = Configuration.ORIENTATION_LANDSCAPE;
            }
            ViewGroup.LayoutParams layoutParams = rl_playerview_container.getLayoutParams();
            subtitleDialog = new SubtitleDialog(MovieTvPlayerActivity.this, oritation, subtitleResponse.data.subtitle, layoutParams.height, new SubtitleDialog.SubtitleDialogListener() {
                @Override
                public void onSubtitleSelected(SubtitleResponse.MovieSubittleInfoBean2 bean) {
                    if (bean != null) {
                        downloadSubtitle(bean);
                    }
                    subtitleDialog.dismiss();
                }

                @Override
                public void onSubtitleToggle(boolean b) {

                }

                @Override
                public void onCancel() {
                    subtitleDialog.dismiss();
                }
            });
            subtitleDialog.show();
        } else {
            fetchSubtitles(true);
        }
    }

    /**
     * Shares the selected episode, not the series, under the "tv" kind, after reporting action 8.
     */
    private void shareMovie() {
        reportAction(8);
        ShareHelper.shareVideoWithResolution(this, "tv", getEpisodeId(), movieTitle, 3);
    }

    /**
     * Cancels the shared CountdownTimer and starts it again with 5000L, so earlier countdowns are
     * cancelled. Its onTick hides the lock icon and the control bar if they are visible; the null
     * checks cover views that are already gone.
     */
    private void scheduleHideControls() {
        CountdownTimer.cancel();
        CountdownTimer.start(5000L, 1, new CountdownTimer.TimerCallback() {
            @Override
            public void onTick(long leftTime) {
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
     * Returns null when the detail or the current link is missing, and also when the builder
     * throws. The link comes from currentUrl, and the title and cover come from the loaded detail.
     */
    private MediaData buildCastMedia() {
        try {
            if (movieDetail != null && movieDetail.data != null && !TextUtils.isEmpty(currentUrl)) {
                MediaData castMediaInfo = new MediaData.Builder(currentUrl)
                        .h(1)
                        .d("videos/*")
                        .e(1)
                        .j(movieDetail.data.title)
                        .a(movieDetail.data.cover)
                        .b();
                return castMediaInfo;
            }
        } catch (Exception e) {

        }
        return null;
    }

    MoPubNative topNativeLoader;
    NativeAd topNativeAd;
    MoPubNative bottomNativeLoader;
    NativeAd bottomNativeAd;

    /**
     * Each successful load renders the ad unless an interstitial is showing. showTopNativeAd then
     * asks the same loader for another ad, so the top container keeps being refreshed as ads
     * arrive. Failures are ignored.
     */
    private void loadTopNativeAd(final LinearLayout ll_ad_container) {
        topNativeLoader = NativeAdManager.getInstance().createNativeLoader(MovieTvPlayerActivity.this, "YOUR_MOPUB_NATIVE_AD_UNIT_ID",
                new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(NativeAd nativeAd) {
                        topNativeAd = nativeAd;
                        if (!InterstitialAdManager.isShowing) {
                            showTopNativeAd(ll_ad_container);
                        }
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {

                    }
                });
        NativeAdManager.getInstance().loadNative(topNativeLoader);
    }

    /**
     * The pause-ad loader is created once and reused. A load only caches the ad, and
     * showBottomNativeAd renders it when the user pauses.
     */
    private void loadBottomNativeAd(final LinearLayout ll_ad_container) {
        if (bottomNativeLoader == null) {
            bottomNativeLoader = NativeAdManager.getInstance().createPauseNativeLoader(MovieTvPlayerActivity.this, "YOUR_MOPUB_NATIVE_AD_UNIT_ID",
                    new MoPubNative.MoPubNativeNetworkListener() {
                        @Override
                        public void onNativeLoad(NativeAd nativeAd) {
                            bottomNativeAd = nativeAd;
                        }

                        @Override
                        public void onNativeFail(NativeErrorCode errorCode) {
                        }
                    });
        }
        NativeAdManager.getInstance().loadNative(bottomNativeLoader);
    }

    /**
     * Series detail from getTtDetail, null until it loads. playEpisode and getCurrentEpisodeTitle
     * read it without a null check, so they depend on it having loaded.
     */
    private MovieDetailResponse movieDetail;
    /**
     * Episode whose links were requested last; reportAction attaches its id and title.
     */
    private MovieDetailResponse.MovieTVSeriesDetailBean2 currentEpisode;
    /**
     * Link handed to playUrl last, either a file path or a URL. The TV and cast buttons use it,
     * and reportPlaybackStart compares against it.
     */
    private String currentUrl;

    /**
     * Fills the info panel and hides empty lines. It shows the rating only when the rate parses
     * above 0, saves a history entry for the series with the current episode id, and hands the
     * episode list to the adapter.
     */
    private void bindMovieInfo(MovieDetailResponse movieInfoResp) {
        ly_movie_info.setVisibility(View.VISIBLE);
        movieTitle = movieInfoResp.data.title;
        if (movieInfoResp.data.rate.isEmpty()
                ) {
            iv_stars.setVisibility(View.GONE);
            tv_stars_num.setVisibility(View.GONE);
        } else {
            // A rate such as "0" or "0.0" hides the stars, the same as an empty one.
            if (Double.parseDouble(movieInfoResp.data.rate) > 0) {
                tv_stars_num.setText(movieInfoResp.data.rate);
                iv_stars.setVisibility(View.VISIBLE);
            } else {
                iv_stars.setVisibility(View.GONE);
                tv_stars_num.setVisibility(View.GONE);
            }
        }
        tv_title.setText(movieInfoResp.data.title);
        tv_title2.setText(movieInfoResp.data.title);
        String info1 = movieInfoResp.data.pub_date + "  " + movieInfoResp.data.country + "  " + movieInfoResp.data.tags;
        String info2 = movieInfoResp.data.director;
        String info3 = movieInfoResp.data.writer;
        String info4 = movieInfoResp.data.stars;
        String info5 = movieInfoResp.data.description;

        if (info1.isEmpty()) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        if (info2.isEmpty()) {
            tv_movie_info2.setVisibility(View.GONE);
        }
        if (info3.isEmpty()) {
            tv_movie_info3.setVisibility(View.GONE);
        }
        if (info4.isEmpty()) {
            tv_movie_info4.setVisibility(View.GONE);
        }
        if (info5.isEmpty()) {
            tv_movie_info5.setVisibility(View.GONE);
        }
        tv_movie_info1.setText(info1);
        tv_movie_info2.setText(info2);
        tv_movie_info3.setText(info3);
        tv_movie_info4.setText(info4);
        tv_movie_info5.setText(info5);
        MovieItem movieItem = new MovieItem();
        movieItem.movieId = movieId;
        movieItem.postUrl = movieInfoResp.data.cover;
        movieItem.title = movieInfoResp.data.title;
        movieItem.rate = movieInfoResp.data.rate;
        movieItem.videofrom = 1;
        movieItem.listId = getEpisodeId();
        movieItem.eps_cnts = movieInfoResp.data.eps_cnts;
        // This history entry is what loadEpisodeList reads back later to find the last watched
        // episode.
        TvDownloadManager.getInstance().saveHistory(movieItem);
        episodeAdapter.setData(movieInfoResp.data.serie_info);
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the series detail and picks the episode: the intent episode id first, then the one
     * saved in history, then the first in the list. The matching episode is marked as playing and
     * passed to playEpisode. A failed request or an empty list hides the spinner and shows retry.
     * If the chosen id matches no episode, nothing plays but the info is still shown.
     */
    private void loadEpisodeList() {
        MusicApi.getTtDetail(movieId, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String json) {
                movieDetail = JsonUtil.fromJson(json, MovieDetailResponse.class);
                MovieItem movieItem = TvDownloadManager.getInstance().getHistory(movieId);
                if (initialEpisodeId != null && initialEpisodeId.length() > 0) {
                    setEpisodeId(initialEpisodeId);
                }
                if (movieItem != null) {
                    if (getEpisodeId() == null) {
                        setEpisodeId(movieItem.listId);
                    }
                }
                // The loop stops at the first episode it plays; once an id is set, it plays only
                // the exact match.
                for (int position = 0; movieDetail.data.serie_info != null && position < movieDetail.data.serie_info.size(); position++) {
                    MovieDetailResponse.MovieTVSeriesDetailBean2 tv = movieDetail.data.serie_info.get(position);

                    if (getEpisodeId() == null || getEpisodeId().length() < 1) {
                        tv.isPlaying = true;
                        setEpisodeId(tv.id);
                        playEpisode(tv);
                        break;
                    } else if (getEpisodeId().equals(tv.id)) {
                        tv.isPlaying = true;
                        playEpisode(tv);
                        break;
                    }
                }
                if (movieDetail.data.serie_info == null || movieDetail.data.serie_info.size() < 1) {

                } else {
                    bindMovieInfo(movieDetail);
                    return;
                }
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Time in milliseconds at which playUrl prepared the current link; reportPlaybackStart turns
     * it into whole seconds.
     */
    private long prepareStartMs = 0;

    private void startPlayback() {
        DataBase dataBase = DatabaseProvider.getInstance();
        ArrayList<DownloadItem> download = dataBase.query(QueryBuilder.create(DownloadItem.class).whereIn("movie_id", movieId + "@@TV"));
        if (download != null && download.size() > 0 && download.get(0).type == 6) {
            if (initialEpisodeId != null && !initialEpisodeId.isEmpty()) {
                // The episode was downloaded: play the local file if it still exists
                playbackMode = 2;
                ArrayList<TvDownloadItem> tvDownloads = dataBase.query(QueryBuilder.create(TvDownloadItem.class).whereIn("tv_id", initialEpisodeId + "@@" + movieId + "@@TV@@mp4"));
                String path = tvDownloads != null && tvDownloads.size() > 0 ? tvDownloads.get(0).local_address : "";
                // An empty path, when there is no episode record, also fails this check and falls
                // back to the online list.
                if (new File(path).exists()) {
                    lastLoadedUrl = path;
                    setEpisodeId(initialEpisodeId);
                    playUrl(path);
                } else {
                    control_progress_bar.setVisibility(View.VISIBLE);
                    retriesLeft = 5;
                    loadEpisodeList();
                }
                // History is saved from the download record with rate "0", so the series appears
                // in history even when played offline.
                DownloadItem item = download.get(0);
                MovieItem movieItem = new MovieItem();
                movieItem.movieId = movieId;
                movieItem.postUrl = item.downPosterUrl;
                movieItem.title = item.title;
                movieItem.rate = "0";
                movieItem.videofrom = 1;
                movieItem.listId = getEpisodeId();
                movieItem.eps_cnts = item.getStringSpare1();
                TvDownloadManager.getInstance().saveHistory(movieItem);
                return;
            }
        }
        playbackMode = 1;
        control_progress_bar.setVisibility(View.VISIBLE);
        retriesLeft = 5;
        loadEpisodeList();

    }

    /**
     * Without an episode id it tries again every 2000 ms until one is set. On success it inserts
     * an empty entry at index 0, which the picker shows as the first choice, and it opens the
     * picker when isShowPanel is true. Failures are ignored.
     */
    private void fetchSubtitles(boolean isShowPanel) {
        if (getEpisodeId() == null || getEpisodeId().isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchSubtitles(isShowPanel);
                }
            }, 2000);
            return;
        }
        MusicApi.getVideoSubtitle(getEpisodeId(), "tv", new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String json) {
                subtitleResponse = JsonUtil.fromJson(json, SubtitleResponse.class);
                SubtitleResponse.MovieSubittleInfoBean2 off = new SubtitleResponse().new MovieSubittleInfoBean2();
                subtitleResponse.data.subtitle.add(0, off);
                if (isShowPanel) {
                    showSubtitlePicker();
                }
                System.out.println();
            }
        });
    }

    /**
     * Downloads the subtitle archive to the subtitle folder as tv.<movieId>.<lang>.zip, shows the
     * status in tv_subtitle, unzips the archive there and applies the subtitle. applySubtitle
     * expects tv.<movieId>.<lang>.srt in that folder, for example tv.42.en.srt for series 42 in
     * "en", so the archive must hold a file of that name.
     */
    private void downloadSubtitle(SubtitleResponse.MovieSubittleInfoBean2 subittleInfoBean) {
        tv_subtitle.setText("loading");
        MusicApi.requestWithCallback(subittleInfoBean.sub, AppConfig.getSubtitleDir() + File.separator + "tv." + movieId + "." + subittleInfoBean.lang + ".zip", new FileCallback() {

            @Override
            public void onDownloaded(File saveFile) {
                tv_subtitle.setText("success");
                try {
                    ZipUtil.unzip(saveFile.getAbsolutePath(), AppConfig.getSubtitleDir(), true);
                    applySubtitle(subittleInfoBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println();
            }

            @Override
            public void onFailed(String message) {
                tv_subtitle.setText("failed__" + message);
                System.out.println();
            }
        });
    }

    /**
     * Attaches the engine to the player and points it at the .srt file named as in
     * downloadSubtitle. It starts the engine once the cues are prepared, shows each changed cue in
     * tv_subtitle, and clears the view when the cue is null.
     */
    private void applySubtitle(SubtitleResponse.MovieSubittleInfoBean2 subittleInfoBean) {
        final String srtPath = AppConfig.getSubtitleDir() + File.separator + "tv." + movieId + "." + subittleInfoBean.lang + ".srt";
        subtitleController.a(player);
        subtitleController.u(subittleInfoBean.forward, subittleInfoBean.delay);
        subtitleController.setSubtitlePath(srtPath);
        subtitleController.setOnSubtitlePreparedListener(new com.avery.subtitle.c.b() {
            @Override
            public void b(@Nullable List<com.avery.subtitle.i.c> subtitleCues) {
                subtitleController.start();
            }
        });
        subtitleController.setOnSubtitleChangeListener(new com.avery.subtitle.c.a() {
            @Override
            public void c(@Nullable com.avery.subtitle.i.c subtitleCue) {
                if (subtitleCue != null) {
                    tv_subtitle.setText(subtitleCue.e);
                } else {
                    tv_subtitle.setText("");
                }
                System.out.println();
            }
        });
    }

    /**
     * Starts the link search for one episode. It reports the episode, times the request in
     * detailLoadSec and asks getTtOwnLink for a shared link. On a reply at stage 0, any link moves
     * to stage 1 and plays. An empty reply, or any reply at stage 1, goes to page parsing, and
     * stages 2 and 3 go to the server path through fetchApiUrl.
     */
    private void playEpisode(MovieDetailResponse.MovieTVSeriesDetailBean2 episode) {
        detailLoadSec = new Date().getTime();
        currentEpisode = episode;
        DataPointReporter.reportMovieEpisode(1, movieId, movieDetail.data.title, episode.id, episode.title, 2);
        DataPointReporter.reportMovieEpisodeSource(sourceFrom, movieId, movieDetail.data.title, episode.id, episode.title, 2);
        MusicApi.getTtOwnLink(episode.id, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                detailLoadSec = (new Date().getTime() - detailLoadSec) / 1000;
                // A failed request at stage 0 or 1 goes to the parser, and at stage 2 or 3 to the
                // server request.
                if (sourceStage == 1 || sourceStage == 0) {
                    fetchSourcesFromParser(episode);
                } else if (sourceStage == 2 || sourceStage == 3) {
                    fetchApiUrl(episode);
                }

            }

            @Override
            public void onSuccess(int code, String json) {
                detailLoadSec = (new Date().getTime() - detailLoadSec) / 1000;
                String _360, _720, _1080 = "";
                SharedLinkResponse shareLinkResp = JsonUtil.fromJson(json, SharedLinkResponse.class);
                _360 = shareLinkResp.data.v_360p;
                _720 = shareLinkResp.data.v_720p;
                _1080 = shareLinkResp.data.v_1080p;
                // Stage 1 is reached again when onPlayerError runs out of shared qualities and
                // calls startPlayback, so the second pass skips the shared link and parses the
                // page instead.
                if (sourceStage == 0) {
                    if (_360.isEmpty() && _720.isEmpty() && _1080.isEmpty()) {
                        // No shared link: fall back to parsing the source page
                        fetchSourcesFromParser(episode);
                    } else {
                        sourceStage = 1;
                        reportSourceCode = 1;
                        // The links apply only if this episode is still the selected one, or if
                        // none is selected; otherwise the reply is dropped and the spinner stays
                        // for the newer request.
                        if (getEpisodeId() != null && getEpisodeId().equals(episode.id)) {
                            control_progress_bar.setVisibility(View.GONE);
                            setSourceUrls(_720, _360, _1080, "", "", "");
                        } else if (getEpisodeId() == null) {
                            control_progress_bar.setVisibility(View.GONE);
                            setSourceUrls(_720, _360, _1080, "", "", "");
                        }
                    }
                } else if (sourceStage == 1) {
                    fetchSourcesFromParser(episode);
                } else if (sourceStage == 2 || sourceStage == 3) {
                    fetchApiUrl(episode);
                }
            }
        });
    }

    /**
     * Title of the selected episode, or "" when no id is set or no episode matches.
     */
    private String getCurrentEpisodeTitle() {
        for (int position = 0; position < movieDetail.data.serie_info.size(); position++) {
            MovieDetailResponse.MovieTVSeriesDetailBean2 item = movieDetail.data.serie_info.get(position);
            if (getEpisodeId() != null && getEpisodeId().equals(item.id)) {
                return item.title;
            }
        }
        return "";
    }

    private void downloadEpisode() {
        reportAction(6);
        if (movieDetail != null) {
            String address = Environment.getExternalStorageDirectory().getAbsolutePath() + AppConfig.getDownloadDir(this) +
                    "/" + movieDetail.data.title;

            DownloadItem item2 = new DownloadItem();
            item2.setMovie_id(movieId + "@@TV");
            item2.videofrom = 1;
            item2.downPosterUrl = movieDetail.data.cover;
            item2.setFileName(movieDetail.data.title);
            item2.setTitle(movieDetail.data.title);
            item2.setStringSpare1(movieDetail.data.eps_cnts);
            item2.type = 6;
            item2.setDownStatus(8);
            item2.setAddress(address);
            DownMovieManager.getInstance().addDownload(item2, this);
            TvDownloadItem item = new TvDownloadItem();
            item.setTvId(getEpisodeId() + "@@" + movieId + "@@TV@@mp4");
            item.setList_id(movieId + "@@TV");
            item.videofrom = 1;
            item.downPosterUrl = movieDetail.data.cover;
            item.setVideoType("mp4");
            item.setFileName(movieDetail.data.title);
            item.setTitle(getCurrentEpisodeTitle());
            item.listTitle = movieDetail.data.title;
            TvDownloadManager.getInstance().addTvDownload(item, this);
        }
    }

    /**
     * Favorites are keyed by the movie id plus "TV1", for example "42TV1". The item is toggled and
     * then read back. If it is now saved, action 7 is reported, the red-dot flag is set and
     * "DOWN_POINT" is posted on the bus; otherwise action 9 is reported. The button's selected
     * state mirrors the result.
     */
    private void toggleFavorite() {
        if (movieDetail == null || movieDetail.data == null) {
            return;
        }
        FavoriteItem item = new FavoriteItem();
        item.videofrom = 1;
        item.movieId = movieId + "TV" + item.videofrom;
        item.postUrl = movieDetail.data.cover;
        item.title = movieDetail.data.title;
        item.eps_cnts = movieDetail.data.eps_cnts;
        DownMovieManager.getInstance().toggleFavorite(item);
        boolean isSaved = DownMovieManager.getInstance().isFavorite(item.movieId);
        if (isSaved) {
            reportAction(7);
            PrefsHelper.putBoolean(this, "TV_DOWN_SAVE_RED_DOT", true);
            RxBus2.getDefault().post("DOWN_POINT");
        } else {
            reportAction(9);
        }
        ib_save_favorite.setSelected(isSaved);
    }

    /**
     * Sends one action report; the codes used by callers are 1 back, 2 pause, 3 resume, 5
     * fullscreen, 6 download, 7 save, 8 share, 9 unsave and 10 episode choice. The current
     * episode's id and title are added when one is known.
     */
    private void reportAction(int actionType) {
        if (currentEpisode != null) {
            DataPointReporter.reportMovieSubtitle(movieId, movieTitle, sourceFrom, actionType, currentEpisode.id, currentEpisode.title, 2, 2, "");
        } else {
            DataPointReporter.reportMovieSubtitle(movieId, movieTitle, sourceFrom, actionType, "", "", 2, 2, "");
        }
    }

    /**
     * Renders the cached top ad if there is one, then requests another from the same loader.
     */
    private void showTopNativeAd(LinearLayout adContaner) {
        AdapterHelper adapterHelper = new AdapterHelper(MovieTvPlayerActivity.this, 0, 3);
        if (topNativeAd != null) {
            NativeAdManager.getInstance().renderNative(adContaner, topNativeAd, adapterHelper);
        }
        NativeAdManager.getInstance().loadNative(topNativeLoader);
    }

    /**
     * Sizes the pause-ad frame to half the screen width plus 50 px, with a height of three fifths
     * of that; a 1080 px wide screen gives 590 by 354. It then renders the cached ad and preloads
     * the next one. With no cached ad, only the preload happens.
     */
    private void showBottomNativeAd(LinearLayout adContaner) {
        if (bottomNativeAd != null) {
            AdapterHelper adapterHelper = new AdapterHelper(MovieTvPlayerActivity.this, 0, 3);
            adContaner.removeAllViews();
            iv_native_close.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rl_native_all.getLayoutParams();
            int width = getScreenWidth() / 2 + 50;
            int height = width * 3 / 5;
            layoutParams.width = width;
            layoutParams.height = height;
            rl_native_all.setLayoutParams(layoutParams);
            NativeAdManager.getInstance().renderNative(adContaner, bottomNativeAd, adapterHelper);
        }
        NativeAdManager.getInstance().loadNative(bottomNativeLoader);
    }

    /**
     * Clears the pause ad and its close button; the cached ad is kept for the next pause.
     */
    private void hideNativeAd() {
        ll_ad_stop_view.removeAllViews();
        iv_native_close.setVisibility(View.GONE);
    }

    /**
     * Runs the server path off the main thread. SourceFetchTask fetches the episode page, and its
     * result reaches requestSources on the main thread.
     */
    final void fetchApiUrl(MovieDetailResponse.MovieTVSeriesDetailBean2 episode) {
        ThreadUtil.runInBackground(new SourceFetchTask(this, episode));
    }

    /**
     * Returns group 1 of the last match, or "" when the pattern is null, empty or never matches;
     * the pattern is compiled on every call.
     */
    final String extractGroup(String regex, String input) {
        String result = "";
        if (regex != null && !regex.isEmpty()) {
            Matcher matcher = Pattern.compile(regex).matcher(input);
            while (matcher.find()) {
                result = matcher.toMatchResult().group(1);
                System.out.println();
            }
        }
        return result;
    }

    /**
     * Enters stage 2, sets report code 4, records the start time and runs SourceParseTask in the
     * background. The task gets the episode's tt_123_params, which it uses only on its POST
     * branch.
     */
    final void fetchSourcesFromParser(MovieDetailResponse.MovieTVSeriesDetailBean2 episode) {
        sourceStage = 2;
        reportSourceCode = 4;
        parseStartMs = new Date().getTime();
        HashMap<String, String> headers = episode.tt_123_params;
        ThreadUtil.runInBackground(new SourceParseTask(this, episode, headers));
    }

    /**
     * Enters stage 3 and posts the scraped page text to the server through getMsrcLink. A failure
     * hides the spinner and shows retry. A reply stores the external links and plays the returned
     * qualities if the episode is still selected. A reply with no link at all, or one that cannot
     * be parsed, is reported as "no_url".
     */
    final void requestSources(String json, MovieDetailResponse.MovieTVSeriesDetailBean2 episode) {
        sourceStage = 3;
        reportSourceCode = 2;
        fetchElapsedSec = new Date().getTime();
        MusicApi.getMsrcLink(json, new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                System.out.println();
                fetchElapsedSec = (new Date().getTime() - fetchElapsedSec) / 1000;
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String json) {
                fetchElapsedSec = (new Date().getTime() - fetchElapsedSec) / 1000;
                CloudLinksResponse cloudLinksResponse = JsonUtil.fromJson(json, CloudLinksResponse.class);
                String _360, _720, _1080;
                _360 = _720 = _1080 = null;
                String _360Alt, _720Alt, _1080Alt;
                _360Alt = _720Alt = _1080Alt = null;
                if (cloudLinksResponse != null) {
                    CloudLinksResponse.MovieCloudParsingBean1 bean = cloudLinksResponse.data;
                    _360 = bean.v_360p;
                    _720 = bean.v_720p;
                    _1080 = bean.v_1080p;
                    _360Alt = bean.v_360p_2;
                    _720Alt = bean.v_720p_2;
                    _1080Alt = bean.v_1080p_2;
                    hydraxUrl = cloudLinksResponse.data.Hydrax;
                    hlsUrl = cloudLinksResponse.data.HLS;
                    uptoboxUrl = cloudLinksResponse.data.Uptobox;
                    if (getEpisodeId() != null && getEpisodeId().equals(episode.id)) {
                        setSourceUrls(_720, _360, _1080, _720Alt, _360Alt, _1080Alt);
                    } else if (getEpisodeId() == null) {
                        setSourceUrls(_720, _360, _1080, _720Alt, _360Alt, _1080Alt);
                    }
                    if (_360 == null && _720 == null && _1080 == null && _360Alt == null && _720Alt == null && _1080Alt == null
                    ) {
                        DataPointReporter.reportYoutubeErrorPlay(movieId, playbackMode + "", String.valueOf(4), "no_url", reportSourceCode + "", "", 0, "", getEpisodeId());
                    }
                } else {
                    DataPointReporter.reportYoutubeErrorPlay(movieId, playbackMode + "", String.valueOf(4), "no_url", reportSourceCode + "", "", 0, "", getEpisodeId());
                }
                System.out.println();
            }
        });
    }

    /**
     * Reads the remote switches and stores them: prize_video_time under ADTIME_TIME_NEW4, a tab7
     * switch, WEBVIEW_TYPE from tab5 (written only when it changes), the tab9 bean that
     * SourceParseTask reads its patterns from, movie mode, and the download settings from tab1.
     * Each switch counts as on when its resolution string equals the literal "15712*174". Failed
     * requests and non-200 replies change nothing.
     */
    private void applyRemoteConfig() {
        MusicApi.getMainInfoContent(new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(int code, String json) {
                ConfigResponse configResp = JsonUtil.fromJson(json, ConfigResponse.class);
                if (configResp != null &&
                        configResp.getStatus() == 200 && configResp.getData() != null) {
                    if (configResp != null && configResp.getData() != null) {
                        if (configResp.getData() != null) {
                            PreferenceUtils.put(MovieTvPlayerActivity.this, "ADTIME_TIME_NEW4", configResp.getData().prize_video_time);
                        }
                        if (configResp.getData().getTab7() != null) {
                            if (configResp.getData().getTab7().resolution.equals("15712*174")) {
                                SwitchConfig.getInstance().setTab7Enabled(true);
                            } else {
                                SwitchConfig.getInstance().setTab7Enabled(false);
                            }
                        }
                        if (configResp.getData().getTab5() != null) {
                            int resolution_5 = configResp.getData().getTab5().resolution.equals("15712*174") ? 1 : 0;
                            if (resolution_5 != (Integer) PreferenceUtils.get(ResourceUtil.getContext(),
                                    "WEBVIEW_TYPE", 0)
                                    ) {
                                PreferenceUtils.put(ResourceUtil.getContext(),
                                        "WEBVIEW_TYPE", resolution_5);
                            }
                        }

                        if (configResp.getData().getTab9() != null) {
                            SwitchConfig.getInstance().setTab9(configResp.getData().getTab9());
                        }
                        if (configResp.getData().getTab9() != null) {
                            int resolution_9 = configResp.getData().getTab9().resolution.equals("15712*174") ? 1 : 0;
                            int resolution_9_Tmp = configResp.getData().getTab9().resolution_tmp.equals("15712*174") ? 1 : 0;
                            boolean isCan = (Boolean) PreferenceUtils.get(MovieTvPlayerActivity.this,
                                    "MOVIE_TYPE", false);
                            Log.d("main_resolution", "resolution==" + resolution_9 + "resolution_tmp==" + resolution_9_Tmp + "MOVIE_TYPE==" + isCan);
                            // Movie mode turns on only when both tab9 strings match and it is not
                            // already on; it is then remembered in MOVIE_TYPE and reported. When
                            // MOVIE_TYPE is already true, the mode stays unless resolution_tmp
                            // stops matching, which clears both the mode and the stored flag.
                            if (!isCan) {
                                if (resolution_9 == 1 && resolution_9_Tmp == 1 && (!SwitchConfig.getInstance().isMovieMode())) {
                                    DataPointReporter.reportMovieMode(1);
                                    SwitchConfig.getInstance().setMovieMode(true);
                                    PreferenceUtils.put(MovieTvPlayerActivity.this,
                                            "MOVIE_TYPE", true);
                                } else {
                                    SwitchConfig.getInstance().setMovieMode(false);
                                    PreferenceUtils.put(MovieTvPlayerActivity.this,
                                            "MOVIE_TYPE", false);
                                }
                            } else {
                                if (resolution_9_Tmp == 1) {
                                } else {
                                    if (resolution_9_Tmp == 1) {
                                        if (resolution_9 == 1) {
                                            SwitchConfig.getInstance().setMovieMode(true);
                                        } else {
                                            SwitchConfig.getInstance().setMovieMode(false);
                                            PreferenceUtils.put(MovieTvPlayerActivity.this,
                                                    "MOVIE_TYPE", false);
                                        }
                                    } else {
                                        SwitchConfig.getInstance().setMovieMode(false);
                                        PreferenceUtils.put(MovieTvPlayerActivity.this,
                                                "MOVIE_TYPE", false);
                                    }
                                }
                            }
                        }

                        // Download mode latches: once DOWNLOAD_MODE is true this block is skipped,
                        // so later configs cannot turn it off. Until then, every run stores the
                        // first tab1 entry's resolution in DOWNLOAD_Resolution.
                        if (configResp.getData().getTab1() != null && configResp.getData().getTab1().getData() != null
                                && !PrefsHelper.getBoolean(MovieTvPlayerActivity.this, "DOWNLOAD_MODE", false)) {
                            int count = ((ResolutionBean) configResp.getData().getTab1().getData().get(0)).getResolution().equals("15712*174") ? 1 : 0;
                            Log.d("main_resolution", "isOpenDown==" + count);
                            String isOpenDownStr = ((ResolutionBean) configResp.getData().getTab1().getData().get(0)).getResolution();
                            PrefsHelper.putString(MovieTvPlayerActivity.this, "DOWNLOAD_Resolution", isOpenDownStr);
                            if (count == 1) {
                                PrefsHelper.putBoolean(MovieTvPlayerActivity.this, "DOWNLOAD_MODE", true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores the six links and plays the first non-empty one in the order 1080, 1080 alt, 720, 720
     * alt, 360, 360 alt, setting qualityIndex to match. For example, with only 720 and 360 alt
     * present it plays 720 with index 1. If all six are empty, nothing plays and qualityIndex
     * keeps its old value.
     */
    final void setSourceUrls(String _720, String _360, String _1080, String _720Alt, String _360Alt, String _1080Alt) {
        url720 = _720 == null ? "" : _720;
        url360 = _360 == null ? "" : _360;
        url1080 = _1080 == null ? "" : _1080;
        url720Alt = _720Alt == null ? "" : _720Alt;
        url360Alt = _360Alt == null ? "" : _360Alt;
        url1080Alt = _1080Alt == null ? "" : _1080Alt;
        // Null links are stored as empty strings, then tested with isEmpty in that order.
        if (!url1080.isEmpty()) {
            qualityIndex = 3;
            playUrl(url1080);
        } else if (!url1080Alt.isEmpty()) {
            qualityIndex = 4;
            playUrl(url1080Alt);
        } else if (!url720.isEmpty()) {
            qualityIndex = 1;
            playUrl(url720);
        } else if (!url720Alt.isEmpty()) {
            qualityIndex = 6;
            playUrl(url720Alt);
        } else if (!url360.isEmpty()) {
            qualityIndex = 2;
            playUrl(url360);
        } else if (!url360Alt.isEmpty()) {
            qualityIndex = 5;
            playUrl(url360Alt);
        }
    }

    /**
     * currentUrl is updated even while the activity is finishing, but only a live activity
     * prepares the player. The prepare call resets the position to the start and keeps the
     * player's state, and resumePlayback then starts playback.
     */
    private void playUrl(String url) {
        currentUrl = url;
        if (isFinishing()) {

        } else {
            prepareStartMs = new Date().getTime();
            MediaSource mediaSource = buildMediaSource(url, null);
            player.prepare(mediaSource, true, false);
            resumePlayback();
        }
    }

    /**
     * The listener is removed first so that state and error callbacks do not run during stop and
     * release.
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
     * In landscape, back only returns to portrait; a second press leaves.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps the screen on, reads the intent extras, builds the views and the player, starts the
     * link search, starts loading both native ads and stamps loadStartMs; initViews must run
     * before startPlayback.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        movieId = getIntent().getStringExtra("movie_id");
        initialEpisodeId = getIntent().getStringExtra("TVepsId");
        sourceFrom = getIntent().getIntExtra("Source", 0);
        initViews();
        startPlayback();
        loadTopNativeAd(ll_ad_view);
        loadBottomNativeAd(ll_ad_stop_view);
        loadStartMs = new Date().getTime();
    }

    /**
     * Loads a banner into ll_adcontainer and shows its close button once the banner has loaded;
     * failures are ignored.
     */
    public void showBannerAd() {
        AdManager.getInstance().loadBanner(ll_adcontainer, new MoPubView.BannerAdListener() {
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
     * Waits 900000 ms, which is 15 minutes, and loads a banner only if the screen is still
     * landscape at that point.
     */
    private void scheduleBannerReload() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    showBannerAd();
                }
            }
        }, 900000);
    }

    /**
     * In landscape the player fills the screen, the details scroll view and the fullscreen button
     * hide, and the second back button and title show. The system bars hide, and the banner frame
     * gets half the screen width, with its first banner scheduled 15 minutes later. In portrait
     * the saved params return, the lock is cleared, and the banner is removed and hidden.
     * Exceptions are swallowed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                Log.i("qwe", "-------------横屏-------------");
                ivScreenLock.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
                scroll_view.setVisibility(View.GONE);
                ly_screen_da.setVisibility(View.GONE);
                iv_movie_back.setVisibility(View.GONE);
                iv_movie_back2.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams parentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                rl_playerview_container.setLayoutParams(parentLp);
                view_progress_bar.setLayoutParams(progressBarParams);
                hideSystemUi();
                ViewGroup.LayoutParams layoutParams = rl_banner_all.getLayoutParams();
                layoutParams.width = getScreenWidth() / 2;
                rl_banner_all.setLayoutParams(layoutParams);
                rl_banner_all.setVisibility(View.VISIBLE);
                scheduleBannerReload();
                // The pause-ad frame is half the width plus 50 px here and plus 40 px in portrait,
                // with a height of three fifths of that width.
                ViewGroup.LayoutParams layoutParams1 = rl_native_all.getLayoutParams();
                int width1 = getScreenWidth() / 2 + 50;
                int height1 = width1 * 3 / 5;
                layoutParams1.width = width1;
                layoutParams1.height = height1;
                rl_native_all.setLayoutParams(layoutParams1);

            } else {
                Log.i("qwe", "-------------竖屏-------------");
                ivScreenLock.setVisibility(View.GONE);
                screenLocked = false;
                ivScreenLock.setImageResource(R.drawable.n4origin_keywords);
                tv_title2.setVisibility(View.GONE);
                scroll_view.setVisibility(View.VISIBLE);
                ly_screen_da.setVisibility(View.VISIBLE);
                iv_movie_back.setVisibility(View.VISIBLE);
                iv_movie_back2.setVisibility(View.INVISIBLE);
                rl_playerview_container.setLayoutParams(playerContainerParams);
                view_progress_bar.setLayoutParams(progressParams);
                showSystemUi();
                ll_adcontainer.removeAllViews();
                rl_banner_all.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams1 = rl_native_all.getLayoutParams();
                int width = getScreenWidth() / 2 + 40;
                int height = width * 3 / 5;
                layoutParams1.width = width;
                layoutParams1.height = height;
                rl_native_all.setLayoutParams(layoutParams1);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Pauses on every activity pause and records how long the activity was in the foreground;
     * onResume decides whether to restart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePlayback();
        pauseDurationSec = (new Date().getTime() - resumeTimeMs) / 1000;
        if (!hasPaused) {
            hasPaused = true;
        }
    }

    /**
     * Restarts playback unless the user paused it with the play button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeTimeMs = new Date().getTime();
        if (pausedByUser == 1) {
        } else {
            resumePlayback();
        }
    }

    /**
     * The seek bar progress, in milliseconds, is saved into the series history before anything is
     * released, and reportPlaybackStart seeks to it the next time a link starts. The timer stops
     * before releasePlayer because updateProgress dereferences player.
     */
    @Override
    protected void onDestroy() {
        if (progressSeekBar.getProgress() > 0) {
            MovieItem movie = TvDownloadManager.getInstance().getHistory(movieId);
            if (movie != null) {
                movie.playProgress = progressSeekBar.getProgress();
                TvDownloadManager.getInstance().saveHistory(movie);
            }
        }
        super.onDestroy();
        stopProgressTimer();
        releasePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the screen is locked the back key only reveals the lock button
            if (screenLocked) {
                if (ivScreenLock != null) {
                    ivScreenLock.setVisibility(View.VISIBLE);
                }
                return true;
            }
            return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // READY hides the spinner, restarts the progress timer, shows the duration and calls
        // reportPlaybackStart. It can fire again after a seek or rebuffering, which is why that
        // method skips a link it already handled. BUFFERING shows the spinner and ENDED stops the
        // timer.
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
                startProgressTimer();
                long duration = player.getDuration();
                player.getContentPosition();
                String durationStr = TimeFormatter.formatDuration(duration / 1000);
                end_time.setText(durationStr);
                if (player != null) {
                    if (fallbackStage == 0) {
                        fallbackStage = 1;
                        loadStartMs = (new Date().getTime() - loadStartMs) / 1000;
                    }

                    durationMs = duration;
                }
                reportPlaybackStart();

                break;
            case Player.STATE_ENDED:
                stopProgressTimer();
                System.out.println();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label here; otherwise the timer updates it. The progress is
        // in milliseconds, so 125400 becomes 125 seconds before formatting.
        if (fromUser) {
            long progressTime = (long) (progress / 1000);
            String currentTime = TimeFormatter.formatDuration(progressTime);
            progressCurrentTime.setText(currentTime);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks when the drag ends, using the seek bar's millisecond value directly.
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }

    /**
     * Takes a snapshot of the position, volume and brightness at touch-down; the gesture handlers
     * compute from these starting values rather than adding up each event. A window brightness of
     * -1 is replaced by the system brightness, scaled from 0..255 to 0..1.
     */
    @Override
    public void onDown(MotionEvent e) {
        if (player != null) {
            startPositionMs = player.getContentPosition();
            seekTargetMs = startPositionMs;
        }
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = windowParams.screenBrightness;
        if (startBrightness == -1) {
            startBrightness = brightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {

    }

    /**
     * Dragging up raises the brightness by the dragged distance divided by the view height,
     * clamped to 0..1. Example: starting at 0.5 and dragging up 300 px on a 1200 px tall view
     * gives 0.75, shown as 75%.
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(gestureTag, "onBrightnessGesture: old" + startBrightness);
        float brightness = startBrightness + (e1.getY() - e2.getY()) / ly_VG.getHeight();
        Log.d(gestureTag, "onBrightnessGesture: new" + brightness);
        if (brightness < 0) {
            brightness = 0f;
        } else if (brightness > 1) {
            brightness = 1f;
        }
        windowParams.screenBrightness = brightness;
        window.setAttributes(windowParams);
        int percent = (int) (brightness * 100);
        showChangeLayout.setProgress(percent);
        showChangeLayout.setTvProgress(percent + "%");
        showChangeLayout.setImageResource(R.drawable.y25event_tube);
        showChangeLayout.show();
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d(gestureTag, "onVolumeGesture: oldVolume " + startVolume);
        // One volume step covers twice the view height divided by the maximum volume, in pixels.
        // With a 1080 px view and a maximum of 15, a step is 144 px, so dragging up 300 px from 5
        // sets 7. The value goes to the audio manager with the system volume UI shown.
        int step = ly_VG.getHeight() * 2 / maxVolume;
        int newVolume = (int) (startVolume + (e1.getY() - e2.getY()) / step);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Horizontal drags beyond 50 px seek 800 ms per pixel from the touch-down position,
        // clamped to 0 and to the duration; 100 px to the right from 60000 ms targets 140000 ms.
        // Within 50 px the target keeps its previous value, which is the touch-down position at
        // first. Every move event seeks and updates the label, the overlay and the seek bar.
        float offset = e2.getX() - e1.getX();
        Log.d(gestureTag, "onFF_REWGesture: offset " + offset);
        Log.d(gestureTag, "onFF_REWGesture: ly_VG.getWidth()" + ly_VG.getWidth());
        if (offset > 50) {
            showChangeLayout.setImageResource(R.drawable.d0border_extension);
            seekTargetMs = (long) (startPositionMs + offset * 800);
            if (player != null && seekTargetMs > player.getDuration()) {
                seekTargetMs = player.getDuration();
            }
        } else if (offset < -50) {
            showChangeLayout.setImageResource(R.drawable.w18billows_selected);
            seekTargetMs = (long) (startPositionMs + offset * 800);
            if (seekTargetMs < 0) {
                seekTargetMs = 0;
            }
        }
        if (player != null) {
            progressSeekBar.setProgress((int) seekTargetMs);
            player.seekTo(seekTargetMs);
            String sTime = TimeFormatter.formatDuration(seekTargetMs / 1000);
            progressCurrentTime.setText(sTime);
            showChangeLayout.setTvProgress(sTime + "/" + end_time.getText());
            showChangeLayout.setProgressVisibility(View.GONE);
            showChangeLayout.show();
        }
    }

    @Override
    public void onEndFF_REW(MotionEvent e1) {

    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * At stage 0, as with a local file, errors are ignored. Stage 1 steps through 1080, 720 and
     * 360, then calls startPlayback; with the stage still at 1, playEpisode then goes to page
     * parsing. Stages 2 and 3 step through 3, 4, 1, 6, 2, 5. Once those run out, stage 2 calls
     * startPlayback, whose stage-2 reply goes to fetchApiUrl and the server path, while stage 3
     * offers the external links. Reports carry the label of the link that just failed, with 1 for
     * a main link or 2 for an alternate.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Each stage falls back through the remaining qualities before giving up on the source
        if (sourceStage == 1) {
            if (qualityIndex == 3) {
                qualityIndex = 1;
                playUrl(url720);
            } else if (qualityIndex == 1) {
                qualityIndex = 2;
                playUrl(url360);
            } else {
                startPlayback();
            }
            if (!currentUrl.isEmpty()) {
                DataPointReporter.reportYoutubePageError(movieId, playbackMode + "", String.valueOf(4), error.getMessage(), reportSourceCode + "", "");
            }
        } else if (sourceStage == 2) {
            int sourceQuality = 0;
            String quality = "";
            if (qualityIndex == 3) {
                qualityIndex = 4;
                playUrl(url1080Alt);
                quality = "1080p";
                sourceQuality = 1;
            } else if (qualityIndex == 4) {
                qualityIndex = 1;
                playUrl(url720);
                quality = "1080p";
                sourceQuality = 2;
            } else if (qualityIndex == 1) {
                qualityIndex = 6;
                playUrl(url720Alt);
                quality = "720p";
                sourceQuality = 1;
            } else if (qualityIndex == 6) {
                qualityIndex = 2;
                playUrl(url360);
                quality = "720p";
                sourceQuality = 2;
            } else if (qualityIndex == 2) {
                qualityIndex = 5;
                playUrl(url360Alt);
                quality = "360p";
                sourceQuality = 1;
            } else {
                startPlayback();
                quality = "360p";
                sourceQuality = 2;
            }
            if (!currentUrl.isEmpty()) {
                DataPointReporter.reportYoutubeErrorPlay(movieId, playbackMode + "", String.valueOf(4),
                        error.getMessage(), reportSourceCode + "", "", sourceQuality, quality, getEpisodeId());
            }
        } else if (sourceStage == 3) {
            int sourceQuality = 0;
            String quality = "";
            if (qualityIndex == 3) {
                qualityIndex = 4;
                playUrl(url1080Alt);
                quality = "1080p";
                sourceQuality = 1;
            } else if (qualityIndex == 4) {
                qualityIndex = 1;
                playUrl(url720);
                quality = "1080p";
                sourceQuality = 2;
            } else if (qualityIndex == 1) {
                qualityIndex = 6;
                playUrl(url720Alt);
                quality = "720p";
                sourceQuality = 1;
            } else if (qualityIndex == 6) {
                qualityIndex = 2;
                playUrl(url360);
                quality = "720p";
                sourceQuality = 2;
            } else if (qualityIndex == 2) {
                qualityIndex = 5;
                playUrl(url360Alt);
                quality = "360p";
                sourceQuality = 1;
            } else {
                // All qualities failed: offer the external sources, if any
                if (hydraxUrl.isEmpty() && hlsUrl.isEmpty() && uptoboxUrl.isEmpty()) {
                    // With no external link, the handler returns here without sending an error
                    // report.
                    return;
                }
                // Choosing a source in the dialog opens that URL through MainActivity and reports
                // it; closing the dialog reports source 3.
                fallbackStage = 4;
                final SourceDialog sourceDialog = new SourceDialog(
                        MovieTvPlayerActivity.this, movieTitle, "", hlsUrl, uptoboxUrl, hydraxUrl, new SourceDialog.SourceListener() {
                    @Override
                    public void onSourceSelected(String url, int from) {
                        MainActivity.openUrl(MovieTvPlayerActivity.this, url, movieTitle, "8");
                        DataPointReporter.reportMovieSource(from, movieId, movieTitle, "", "", 1, 0);
                    }

                    @Override
                    public void onClose() {
                        DataPointReporter.reportMovieSource(3, movieId, movieTitle, getEpisodeId(), getCurrentEpisodeTitle(), 2, 0);
                    }
                }
                );
                sourceDialog.show();
                DataPointReporter.reportMovieEpisodeMisc(movieId, movieTitle, getEpisodeId(), getCurrentEpisodeTitle(), 2);
                quality = "360p";
                sourceQuality = 2;
            }
            if (!currentUrl.isEmpty()) {
                DataPointReporter.reportYoutubeErrorPlay(movieId, playbackMode + "", String.valueOf(4), error.getMessage(), reportSourceCode + "", "", sourceQuality, quality, getEpisodeId());
            }
        }
        System.out.println();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Returns at once when lastLoadedUrl equals currentUrl. Otherwise it turns prepareStartMs into
     * elapsed seconds and seeks to the saved history position when that is above 0. It then sends
     * the link for the current qualityIndex, with its label, through shareTtLink and stores that
     * link in lastLoadedUrl, so a later ready state for the same link is skipped.
     */
    private void reportPlaybackStart() {
        if (lastLoadedUrl != null && lastLoadedUrl.equals(currentUrl)) {
            return;
        }
        prepareStartMs = (new Date().getTime() - prepareStartMs) / 1000;
        MovieItem item = TvDownloadManager.getInstance().getHistory(movieId);
        if (item != null && item.playProgress > 0) {
            if (player != null) {
                player.seekTo(item.playProgress);
            }
        }
        String url = "";
        String quality = "";
        if (qualityIndex == 3) {
            url = url1080;
            quality = "1080p";
        } else if (qualityIndex == 4) {
            url = url1080Alt;
            quality = "1080p";
        } else if (qualityIndex == 1) {
            url = url720;
            quality = "720p";
        } else if (qualityIndex == 6) {
            url = url720Alt;
            quality = "720p";
        } else if (qualityIndex == 2) {
            url = url360;
            quality = "360p";
        } else if (qualityIndex == 5) {
            url = url360Alt;
            quality = "360p";
        }
        lastLoadedUrl = url;
        MusicApi.shareTtLink(url, getEpisodeId(), quality, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String json) {
                System.out.println();
            }
        });
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onSeekProcessed() {

    }

}
