/*
 * Full-screen ExoPlayer screen for TV-series episodes, with touch gestures, picture-in-picture and
 * ads timed to playback progress. onCreate reads the intent extras, setupPlayer builds the player,
 * and playEpisode either plays a downloaded file or asks the API for stream URLs, falling back to
 * MovieStreamScraper when the API gives none. Either way playUrl turns the URL into a MediaSource
 * through buildMediaSource and prepares the shared player. The player's own callbacks drive the
 * rest: READY starts the RxJava progress timer (updateProgress, then onProgressTick for ad
 * timing), ENDED moves to the next episode, and errors on an API URL switch to the scraper.
 * Per-episode state such as episodeId, title, link and adTriggerTimes is reset in playEpisodeAt,
 * and setupPlayer must run before any playUrl call.
 */
package com.music.yizuu.ui.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailShareBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.MovieStreamScraper;
import com.music.yizuu.mvc.utils.grantor.PermissionCallback;
import com.music.yizuu.mvc.utils.grantor.PermissionsUtil;
import com.music.yizuu.ui.adapter.wwtech_MovieTVSeriesPlayerFullScreenPopAdapter;
import com.music.yizuu.ui.dialogs.wwtech_TextOrButtonDialog;
import com.music.yizuu.ui.popwindow.CenterPopup;
import com.music.yizuu.ui.widget.MyTypeTextView;
import com.music.yizuu.util.SpUtil;
import com.music.yizuu.util.MainThreadHandler;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.util.TimeFormatter;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ExoCacheUtils;
import com.music.yizuu.util.UiTimer;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.music.yizuu.view.videogesture.BrightnessHelper2;
import com.jaltelor.jaltelor.R;

import app.billing.DatabaseProvider;
import app.build.core.common.ad.config.AdConfig2;
import ads.mediation.AdConfigManager;
import ads.mediation.BannerAdManager;
import ads.mediation.NativeAdManager;
import ads.mediation.RewardedAdManager;
import ads.mediation.ThumbnailAdManager;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * The activity is its own listener for both seek bars, all control clicks, player events and swipe
 * gestures, so onClick dispatches on view ids and the gesture callbacks share the touch-down
 * values that onDown stores.
 */
public class wwtech_MovieTVSeriesPlayerFullScreenActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, Player.EventListener, VideoGestureRelativeLayout.GestureListener {

    /**
     * Period of the RxJava progress timer. At 500 ms the same whole playback second usually
     * reaches onProgressTick on two ticks in a row, which is why adTriggerTimes records seconds
     * that already fired.
     */
    protected static final int DEFAULT_DELAY_MS = 500;
    /**
     * Views below are bound by ButterKnife from the layout that getLayoutId returns, and onClick
     * switches on the same ids.
     */
    @BindView(R.id.dfff)
    PlayerView player_view;
    @BindView(R.id.dGBe)
    ImageView iv_back;
    @BindView(R.id.dGCS)
    ImageView iv_back2;
    @BindView(R.id.dhyZ)
    RelativeLayout rl_native_all;
    @BindView(R.id.dKaW)
    LinearLayout ll_ad_stop_view;
    @BindView(R.id.dawn)
    VideoGestureRelativeLayout ly_VG;
    @BindView(R.id.dimo)
    ShowChangeLayout scl;
    @BindView(R.id.dhOj)
    RelativeLayout rl_control;
    @BindView(R.id.dBYM)
    TextView progressCurrentTime;
    @BindView(R.id.dBOE)
    ProgressBar control_progress_bar;
    @BindView(R.id.scroll_view)
    ImageView tv_down;
    @BindView(R.id.design_menu_item_action_area)
    ImageView startOrStop;
    @BindView(R.id.dJEv)
    ImageView ivScreenLock;
    @BindView(R.id.djEs)
    SeekBar progressSeekBar;
    @BindView(R.id.djHs)
    SeekBar progressSeekBarPip;
    @BindView(R.id.chip_group)
    Button btn_retry;
    @BindView(R.id.dINg)
    ImageView iv_movie_subtitle;
    @BindView(R.id.dcIW)
    LinearLayout ly_screen_da;
    @BindView(R.id.tt_reward_ad_icon)
    TextView tv_subtitle;
    @BindView(R.id.dIeO)
    ImageView iv_pip;
    @BindView(R.id.dCdO)
    TextView end_time;
    @BindView(R.id.tt_top_layout_proxy)
    TextView tv_title2;
    @BindView(R.id.dJBz)
    ImageView iv_screen_da;
    @BindView(R.id.dJDa)
    ImageView iv_screen_da2;
    @BindView(R.id.dbPT)
    LinearLayout ly_button;
    @BindView(R.id.denI)
    ImageButton next_player;
    @BindView(R.id.diBv)
    RelativeLayout rl_playerview_container;
    @BindView(R.id.wide)
    TextView tv_x_speed;
    @BindView(R.id.dKfR)
    LinearLayout ll_adcontainer;
    @BindView(R.id.dITZ)
    ImageView iv_native_close;
    @BindView(R.id.dGCe)
    ImageView iv_banner_close;
    @BindView(R.id.dhGD)
    RelativeLayout rl_banner_all;
    @BindView(R.id.mtrl_picker_title_text)
    MyTypeTextView tv_already_down;
    @BindView(R.id.dfuw)
    View view_progress_bar;
    /**
     * playUrl is the URL last handed to the player, link is the page link the scraper needs, and
     * episodeId is the sid of the episode now playing; playEpisodeAt reassigns title, link and
     * episodeId together.
     */
    private String playUrl, link, title, tvId, episodeId, cover;
    private String tvTitle;

    private String seasonId;
    /**
     * Set to 2 when a downloaded file is played and to 1 when a download record exists but its
     * file does not. When there is no record it keeps its previous value, which starts at 0. It is
     * only sent in play-result reports.
     */
    private int sourceType;
    /**
     * 1 once the API returned at least one URL, 5 once the scraper fallback has started.
     * onPlayerError retries with the scraper only while it is 1, so one episode falls back at most
     * once per API answer.
     */
    private int requestState;
    private AudioManager audioManager;
    /**
     * Range and touch-down value for the volume gesture; maxVolume is read once in setupPlayer
     * from the music stream.
     */
    private int maxVolume = 0, startVolume = 0;
    private int source;
    /**
     * Position in milliseconds that the horizontal swipe last sought to, computed from
     * gestureStartPosition.
     */
    private long seekTarget = 0;
    private String quality;
    private SimpleExoPlayer player;
    private MovieStreamScraper streamRequest;
    /**
     * Saved position in milliseconds from the "currentProgress" extra. seekToSavedPosition applies
     * it on the first READY only.
     */
    private int startPosition;
    private List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> episodes;
    /**
     * Guards the one-time seek to startPosition. Nothing sets it back to false, so episodes
     * started later from this screen begin at their default position.
     */
    private boolean seekedToStart;
    private long gestureStartPosition = 0;
    /**
     * Window brightness in the 0–1 range at touch-down. onBrightnessGesture adds the swipe offset
     * to it instead of to the live value, so one swipe maps to one absolute change.
     */
    private float startBrightness = 1.0f;
    private WindowManager.LayoutParams windowParams;
    private Window window;
    private BrightnessHelper2 brightnessHelper;
    /**
     * Episode id and URL of the current stream, sent by reportPlaySuccess to MusicApi.shareTtLink.
     * The url is cleared whenever a new episode starts, so nothing is shared until playUrl fills
     * it in again.
     */
    private PlaybackState playbackInfo = new PlaybackState();
    private String ttSource;
    /**
     * Speed last applied to the player. showSpeedPopup compares it against the same literals to
     * highlight the active choice.
     */
    private float playbackSpeed = 1;
    NativeAd nativeAd, bannerAd;
    /**
     * Pushes the player position into both seek bars every 300 ms for as long as it stays posted.
     * It reposts itself whether or not playback is running, so only removeCallbacks in
     * pausePlayback or on BUFFERING stops it, and that call removes every pending copy at once.
     */
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                long position = player.getCurrentPosition();
                progressSeekBar.setProgress((int) position);
                progressSeekBarPip.setProgress((int) position);
            }
            progressHandler.postDelayed(this, 300);
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so progressTicker runs there
     * and may touch views.
     */
    private Handler progressHandler = new Handler();
    /**
     * Broadcast action and extra key used by the PendingIntent that setPipAction attaches to the
     * picture-in-picture action.
     */
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int CONTROL_PLAY = 1;
    private static final int CONTROL_PAUSE = 2;
    /**
     * Request codes for PendingIntent.getBroadcast. The play and pause intents differ only in
     * their extra, so distinct codes keep them from being treated as the same PendingIntent.
     */
    private static final int REQUEST_PLAY = 1;
    private static final int REQUEST_PAUSE = 2;
    /**
     * Registered in onCreate for ACTION_CLOSE_SYSTEM_DIALOGS and unregistered in onDestroy.
     */
    private HomeKeyReceiver homeKeyReceiver4;
    private BroadcastReceiver pipActionReceiver;
    /**
     * URL for which success was last reported. A local file path is stored here before it plays,
     * so reportPlaySuccess sees the same URL and sends nothing for downloads.
     */
    private String lastPlayedUrl = "";
    MoPubNative nativeLoader, bannerLoader;
    /**
     * Play outcome sent with the watch statistics in onStop. It starts at 3 and becomes 2 when a
     * player error is not retried.
     */
    private int playState = 3;
    private long durationMs = 0;//视频的时长
    /**
     * Holds a start timestamp in milliseconds while the API request runs, and is overwritten with
     * the elapsed seconds when it succeeds. requestTimeSec and urlRequestSec follow the same
     * pattern for the scraper and for the player's own start.
     */
    private long loadTimeSec = 0;//开始请求服务器获取视频链接到获取到链接的时间  服务器链接
    private long bufferSec = 0;
    private long requestTimeSec = 0;
    private long stallSec = 0;
    private long urlRequestSec = 0;
    /**
     * While true, gestures are detached, taps on the video only toggle the lock icon, and the back
     * key is consumed.
     */
    boolean screenLocked;
    private boolean inPipMode;
    //总播放时长
    private long watchedSeconds = 0;
    private long resumeTimestamp = 0;
    protected Disposable progressSubscription;
    /**
     * 1 after the user paused with the play/pause button. onResume then leaves playback paused
     * instead of resuming it.
     */
    private int lastStopMode = 0;
    /**
     * The first onStop only sets this flag; every later onStop sends the watch statistics.
     */
    private boolean reportedOnce = false;
    /**
     * Playback seconds at which an interstitial or rewarded ad has already fired in this episode.
     * Keys and values are the same second; only presence matters, and playEpisodeAt clears the map
     * for each new episode.
     */
    private HashMap<Long, Long> adTriggerTimes = new HashMap<Long, Long>();
    /**
     * Comes from the "isFirstShowVideo" extra. While false, the first READY calls
     * showRewardAdPrompt and sets it to true; playEpisodeAt sets it back to false so every new
     * episode prompts once.
     */
    private boolean autoPlayFirst = false;
    /**
     * Becomes false when a rewarded ad is shown and true when the reward is earned. onResume only
     * resumes playback while it is true.
     */
    private boolean adUnlocked = true;
    private long lastRewardTime;
    /**
     * Read from preferences at construction time, in seconds. onCreate converts it to
     * milliseconds: a stored 0 becomes 30000 and a stored 45 becomes 45000. It is the minimum gap
     * after a reward before onProgressTick shows another rewarded ad.
     */
    int adIntervalMs = (Integer) SpUtil.get(AppContextHolder.getContext(), "ADTIME_TIME_NEW3", 0);
    /**
     * Set to 1 by onStop while in picture-in-picture, so onPictureInPictureModeChanged does not
     * reopen the full-screen player after the floating window was closed.
     */
    private int closedToPip = 0;
    /**
     * Passed unchanged to reportWatchStats; nothing in this class writes them.
     */
    private String rewardReportCode = "0";
    private long reportMetricA = 1;
    private long reportMetricB = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.browser_actions_context_menu_page;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {

    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {

    }

    /**
     * An upward drag gives a positive dY, which is turned into a fraction of the gesture view's
     * height. For example, with a view 1000 px high, dragging up 250 px from brightness 0.5 gives
     * 0.75, shown as 75%. The result is clamped to 0–1 because the window accepts only that range,
     * or -1.
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //step1 计算滑动距离
        float dY = e1.getY() - e2.getY();
        float offY = dY / ly_VG.getHeight();

        //step2 计算当前的亮度和目标亮度
        float currentBri = startBrightness;
        float targetBri = offY + currentBri;
        if (targetBri < 0) {
            targetBri = 0.f;
        } else if (targetBri > 1) {
            targetBri = 1.f;
        }

        // Writing into the shared windowParams and reapplying it changes this window only; the
        // system brightness setting is untouched.
        windowParams.screenBrightness = targetBri;
        window.setAttributes(windowParams);

        int per = (int) (targetBri * 100);
        scl.setProgress(per);
        scl.setTvProgress(per + "%");
        scl.setImageResource(R.drawable.c3updates_rest);
        scl.show();
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //step1 计算x轴的差值
        float dX = e2.getX() - e1.getX();
        //step2 按滑动距离换算跳转位置，每像素 800 毫秒
        if (dX > 50) {
            //快进
            scl.setImageResource(R.drawable.f23updated_scroll);
            // Each pixel of horizontal drag moves 800 ms from the position at touch-down. Dragging
            // 100 px right from 60 000 ms gives 140 000 ms, clamped to the duration. Within ±50
            // px, no seek is made.
            seekTarget = (long) (gestureStartPosition + dX * 800);
            if (player != null && seekTarget > player.getDuration()) {
                seekTarget = player.getDuration();
            }
        } else if (dX < -50) {
            //快退
            scl.setImageResource(R.drawable.f2publish_center);
            seekTarget = (long) (gestureStartPosition + dX * 800);
            if (seekTarget < 0) {
                seekTarget = 0;
            }
        } else {
            return;
        }

        // The target is computed before the null check so the preview stays consistent; the seek
        // itself and the label updates need a live player.
        if (player == null) return;
        progressSeekBar.setProgress((int) (seekTarget));
        player.seekTo(seekTarget);
        // seekTarget is in milliseconds, so it is divided by 1000 before formatting. The overlay
        // shows it against the total that onPlayerStateChanged wrote into end_time.
        String time = TimeFormatter.formatDuration(seekTarget / 1000);
        progressCurrentTime.setText(time);
        scl.setTvProgress(time + "/" + end_time.getText());
        scl.setProgressVisibility(View.GONE);//隐藏进度条
        scl.show();
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {

    }

    /**
     * One volume step per (2 × view height / maxVolume) pixels of vertical drag, counted from the
     * volume at touch-down. With a 1000 px view and 15 steps, a step is 133 px, so dragging up 400
     * px from volume 5 gives 5 + 3.0 = 8. FLAG_SHOW_UI makes the system volume panel appear.
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //音量步进值：控件高度*2 除以最大音量值
        int chazhi = ly_VG.getHeight() * 2 / maxVolume;
        int currentV = (int) ((e1.getY() - e2.getY()) / chazhi + startVolume);//移动距离 除 步进值，再加起始音量
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                currentV, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * Stores the position, volume and brightness at touch-down, since every gesture callback works
     * relative to these values rather than to the live ones.
     */
    @Override
    public void onDown(MotionEvent e) {
        if (player != null) {
            gestureStartPosition = player.getContentPosition();
        }
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = windowParams.screenBrightness;
        // A screenBrightness of -1 means the window follows the system setting. In that case the
        // helper's value is divided by 255 to fit the 0–1 range the brightness gesture uses.
        if (startBrightness == -1) {
            startBrightness = brightnessHelper.getBrightness() / (float) 255;
        }
    }


    @Override
    public void onClick(View v) {
        // Every control registered in setupPlayer lands here, and the branch is picked by view id.
        switch (v.getId()) {
            case R.id.dfff:
                // Tap on the video. When locked, only the lock icon toggles. Otherwise the whole
                // control bar toggles, the lock icon follows it only in landscape, and showing
                // either one starts the five-second auto-hide.
                if (screenLocked) {
                    if (ivScreenLock.getVisibility() == View.VISIBLE) {
                        ivScreenLock.setVisibility(View.GONE);
                    } else {
                        ivScreenLock.setVisibility(View.VISIBLE);
                        //单击屏幕，启动自动隐藏线程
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
                        //单击屏幕，启动自动隐藏线程
                        scheduleHideControls();
                    }
                }

                break;
            case R.id.dGBe:
            case R.id.dGCS:
                // Back buttons behave like the system back key, including the home-key redirect in
                // onBackPressed, and the action is reported afterwards.
                onBackPressed();
                DataPointReporter.reportPlayerAction(tvId, tvTitle, source, 1, "", title, 3, 2, "", 0, 0);
                break;


            case R.id.chip_group:
                // Retry calls playEpisode again, so it checks for a downloaded copy before
                // requesting a stream URL.
                btn_retry.setVisibility(View.GONE);
                playEpisode(episodeId);
                break;
            case R.id.denI:
                DataPointReporter.reportPlayerAction(tvId, tvTitle, source, 15, "", title, 3, 2, "", 0, 0);
                playNextEpisode();
                break;
            case R.id.dJEv:
                //单击屏幕，启动自动隐藏线程
                scheduleHideControls();
                if (screenLocked) {
                    screenLocked = false;
                    ivScreenLock.setImageResource(R.drawable.tt_splash_mute);
                    rl_control.setVisibility(View.VISIBLE);
                    ly_VG.setVideoGestureListener(this);
                } else {
                    screenLocked = true;
                    ivScreenLock.setImageResource(R.drawable.tt_skip_text_bg);
                    rl_control.setVisibility(View.GONE);
                    ly_VG.setVideoGestureListener(null);
                }
                break;
            case R.id.scroll_view:
                // The report call is wrapped so that a failure while reporting cannot undo the
                // download that was just queued.
                downloadCurrent();
                try {
                    DataPointReporter.reportPlayerAction(tvId, tvTitle, source, 6, "", title, 3, 2, "", 0, 0);
                } catch (Exception e) {
                }
                break;
            case R.id.design_menu_item_action_area:
                // Pausing from this button sets lastStopMode to 1, which stops onResume from
                // restarting playback, and shows the paused-state native ad. Resuming clears the
                // mode and removes that ad.
                if (player != null) {
                    if (isPlaying()) {
                        lastStopMode = 1;
                        pausePlayback();
                        showNativeAd(ll_ad_stop_view);
                        DataPointReporter.reportPlayerAction(tvId, tvTitle, source, 2, "", title, 3, 2, "", 0, 0);

                    } else {
                        lastStopMode = 0;
                        resumePlayback();
                        hideNativeAd();
                        DataPointReporter.reportPlayerAction(tvId, tvTitle, source, 3, "", title, 3, 2, "", 0, 0);

                    }
                }
                break;
            case R.id.dIeO:
                DataPointReporter.reportPlayerAction(tvId, tvTitle, source, 31, "", title, 3, 2, "", 0, 0);
                // Source "1" marks picture-in-picture requested by the button; HomeKeyReceiver
                // passes "2".
                enterPip("1");
                break;
            case R.id.dcIW:
                DataPointReporter.reportPlayerAction(tvId, tvTitle, source, 16, "", title, 3, 2, "", 0, 0);
                showEpisodePopup();
                // The control bar is hidden so it does not sit over the episode grid popup.
                rl_control.setVisibility(View.GONE);
                break;
            case R.id.wide:
                showSpeedPopup();
                break;
            case R.id.dITZ:
                hideNativeAd();
                break;
            case R.id.dGCe:
                iv_banner_close.setVisibility(View.GONE);
                hideBannerAd();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止屏幕休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered under the class name so that start can finish this instance before a new
        // player screen opens.
        com.music.yizuu.util.ActivityTracker.getInstance().addActivity("wwtech_MovieTVSeriesPlayerFullScreenActivity", this);
        hideSystemUi();
        link = getIntent().getStringExtra("link");
        episodeId = getIntent().getStringExtra("watch_id");
        playbackInfo.episodeId = episodeId;
        playbackInfo.url = "";
        seasonId = getIntent().getStringExtra("season_id");
        autoPlayFirst = getIntent().getBooleanExtra("isFirstShowVideo", false);
        tvId = getIntent().getStringExtra("tv_id");
        title = getIntent().getStringExtra("title");
        tvTitle = getIntent().getStringExtra("TVtitle");
        cover = getIntent().getStringExtra("cover");
        ttSource = getIntent().getStringExtra("ttsource");
        // The "Source" extra is read and then replaced by 2, so every report from this screen
        // carries 2.
        source = getIntent().getIntExtra("Source", 0);
        source = 2;
        startPosition = getIntent().getIntExtra("currentProgress", 0);
        episodes = (List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2>) getIntent().getSerializableExtra("beanlist");

        // setupPlayer must run before playEpisode, because a downloaded file goes straight to
        // playUrl, which prepares the player.
        setupPlayer();

        //请求播放地址
        playEpisode(episodeId);
        loadNativeAd();
        loadBannerAd();
        // Converts the preference value from seconds to milliseconds, with 30 s when nothing is
        // stored.
        if (adIntervalMs == 0) {
            adIntervalMs = 30000;
        } else {
            adIntervalMs = adIntervalMs * 1000;
        }
        initRewardedAds();
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" when Home is pressed;
        // HomeKeyReceiver uses it to switch into picture-in-picture.
        IntentFilter intentFilter_home = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeKeyReceiver4 = new HomeKeyReceiver();
        registerReceiver(homeKeyReceiver4, intentFilter_home);
        DataPointReporter.reportPlayerShow(source, tvId, title, "", "", 3, episodes != null ? episodes.size() : 0, 0, 2);

    }

    /**
     * Sets up control visibility and listeners, creates the player with adaptive track selection
     * and caches the audio, window and brightness handles the gestures need. The download button
     * starts hidden and is shown by playUrl once the stream type is known. The episode button and
     * next button are removed when no episode list was passed, since both need it.
     */
    private void setupPlayer() {

        tv_x_speed.setVisibility(View.VISIBLE);
        ly_button.setVisibility(View.VISIBLE);
        ly_screen_da.setVisibility(View.VISIBLE);
        iv_screen_da.setVisibility(View.GONE);
        iv_screen_da2.setVisibility(View.VISIBLE);
        iv_movie_subtitle.setVisibility(View.GONE);
        tv_down.setVisibility(View.GONE);
        next_player.setVisibility(View.VISIBLE);
        startOrStop.setVisibility(View.VISIBLE);
        if (episodes == null) {
            ly_screen_da.setVisibility(View.GONE);
            next_player.setVisibility(View.GONE);
        }

        progressSeekBar.setOnSeekBarChangeListener(this);
        progressSeekBarPip.setOnSeekBarChangeListener(this);
        player_view.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_back2.setOnClickListener(this);
        startOrStop.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        ivScreenLock.setOnClickListener(this);
        iv_movie_subtitle.setOnClickListener(this);
        tv_down.setOnClickListener(this);
        next_player.setOnClickListener(this);
        ly_screen_da.setOnClickListener(this);
        iv_native_close.setOnClickListener(this);
        iv_banner_close.setOnClickListener(this);
        tv_x_speed.setOnClickListener(this);
        iv_pip.setOnClickListener(this);
        iv_screen_da2.setImageDrawable(getResources().getDrawable(R.drawable.q20feller_head));
        ly_VG.setVideoGestureListener(this);
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(videoTrackSelectionFactory));

        player_view.setPlayer(player);
        player.addListener(this);
        // playWhenReady is set before any media is prepared, so playback starts as soon as playUrl
        // prepares a source and the player reaches READY.
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
        ly_VG.setVideoGestureListener(this);
        //得到audio管理器
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        brightnessHelper = new BrightnessHelper2(this);
        window = getWindow();
        windowParams = window.getAttributes();
        startBrightness = windowParams.screenBrightness;

        // The picture-in-picture button is only made visible on devices that report the feature;
        // otherwise it keeps its layout visibility.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            iv_pip.setVisibility(View.VISIBLE);
        }
    }


    private void playEpisode(String episodeId) {
        //播放
        List<String> ttList = TvDownloadManager.getInstance().splitUrls(title);
        if (ttList.size() == 4) {
            title = ttList.get(3);
        }
        tv_title2.setText(title);

        // Download records are keyed as "episodeId@@tvId@@TV@@mp4", the same key that
        // downloadCurrent writes with setTvId.
        ArrayList<wwbtech_DownMovieTVBean> aDownBeans = DatabaseProvider.getOrm()
                .query(QueryBuilder.create(wwbtech_DownMovieTVBean.class)
                        .whereIn("tv_id", episodeId + "@@" + tvId + "@@TV@@mp4"));

        //跳转全屏页面时，先判断是否已经下载过
        if (aDownBeans != null && aDownBeans.size() > 0 && !TextUtils.isEmpty(episodeId)) {
            sourceType = 2;
            String filePath = aDownBeans.get(0).local_address;
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    control_progress_bar.setVisibility(View.GONE);
                    lastPlayedUrl = filePath;
                    playUrl(filePath, episodeId);
                    showAlreadyDownloaded();
                } else {
                    sourceType = 1;
                    control_progress_bar.setVisibility(View.VISIBLE);
                    requestPlayUrl(episodeId);
                }
            } else {
                sourceType = 1;
                control_progress_bar.setVisibility(View.VISIBLE);
                requestPlayUrl(episodeId);
            }
        }
        // 未缓存  去请求
        else {
            requestPlayUrl(episodeId);
        }

    }

    /**
     * Asks the API for this episode's stream URLs. A failed request or an answer with all five URL
     * fields empty goes to the scraper fallback; otherwise requestState becomes 1 and the best
     * quality present is played.
     */
    private void requestPlayUrl(String episodeId) {
        control_progress_bar.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
        loadTimeSec = new Date().getTime();
        MusicApi.getTtOwnLink(episodeId, new ResultCallback() {
            @Override
            public void onFailure(int i, String s) {
                requestFallbackStream(episodeId);
                System.out.println();
            }

            @Override
            public void onSuccess(int i, String s) {
                loadTimeSec = (new Date().getTime() - loadTimeSec) / 1000;
                wwbtech_MovieTVSeriesMyflixerDetailShareBean movieTVSeriesMyflixerDetailShareBean = JsonUtil.fromJson(s, wwbtech_MovieTVSeriesMyflixerDetailShareBean.class);
                // All five fields must be empty to fall back, so even a single low-quality URL is
                // tried first. If that URL then fails in the player, onPlayerError still reaches
                // the scraper.
                if (TextUtils.isEmpty(movieTVSeriesMyflixerDetailShareBean.data.v_1080p) &&
                        TextUtils.isEmpty(movieTVSeriesMyflixerDetailShareBean.data.v_720p) &&
                        TextUtils.isEmpty(movieTVSeriesMyflixerDetailShareBean.data.v_360p) &&
                        TextUtils.isEmpty(movieTVSeriesMyflixerDetailShareBean.data.mflx_fast) &&
                        TextUtils.isEmpty(movieTVSeriesMyflixerDetailShareBean.data.mflx_vid)) {
                    requestFallbackStream(episodeId);
                } else {
                    requestState = 1;
                    playBestQuality(movieTVSeriesMyflixerDetailShareBean.data.v_720p, movieTVSeriesMyflixerDetailShareBean.data.v_360p,
                            movieTVSeriesMyflixerDetailShareBean.data.v_1080p, movieTVSeriesMyflixerDetailShareBean.data.mflx_fast,
                            movieTVSeriesMyflixerDetailShareBean.data.mflx_vid, episodeId);
                }
                System.out.println();
            }
        });
    }

    /**
     * Fallback that scrapes a stream URL from the episode's page link. Setting requestState to 5
     * first means a later player error is reported but not retried. Without a link there is
     * nothing to scrape, so the spinner gives way to the retry button straight away.
     */
    private void requestFallbackStream(String str1) {
        requestState = 5;
        if (TextUtils.isEmpty(link)) {
            control_progress_bar.setVisibility(View.GONE);
            btn_retry.setVisibility(View.VISIBLE);
            return;
        }
        requestTimeSec = new Date().getTime();
        streamRequest = new MovieStreamScraper();
        streamRequest.start(str1, "GET", link, ttSource, new MovieStreamScraper.ScrapeCallback() {

            @Override
            public void onFailed(String str) {
                requestTimeSec = (new Date().getTime() - requestTimeSec) / 1000;
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStage(int i) {
            }

            @Override
            public void onSuccess(String finalUrl) {
                requestTimeSec = (new Date().getTime() - requestTimeSec) / 1000;
                // The quality label only records the stream type for reports: an HLS playlist URL
                // is labelled like the API's mflx_vid and anything else like mflx_fast.
                if (finalUrl.contains(".m3u8")) {
                    quality = "mflx_vid";
                } else {
                    quality = "mflx_fast";
                }
                playUrl(finalUrl, str1);
            }
        });

    }

    /**
     * The listener is removed before stop so the state change caused by stopping is not delivered
     * back to this activity while it is being torn down.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    private void seekToSavedPosition() {
        if (!seekedToStart) {
            if (startPosition > 0) {
                if (player != null) {
                    player.seekTo(startPosition);
                }
            }
            seekedToStart = true;
        }
    }

    /**
     * Finds the current episode by sid and plays the one after it. If the current one is last, or
     * its sid is not in the list, the index stays 0. For example, in a five-episode list, ending
     * index 4 starts index 0 again. STATE_ENDED also calls this, so playback wraps around the
     * list.
     */
    private void playNextEpisode() {
        if (episodes == null || episodes.size() < 1) return;
        int currentIndex = 0;
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).sid.equals(episodeId)) {
                if (i != episodes.size() - 1) {
                    currentIndex = i + 1;
                }
                break;
            }
        }
        playEpisodeAt(currentIndex);
    }

    /**
     * Needs a non-null episodes list and a valid index. It resets the per-episode ad and prompt
     * state, switches id, title and link, stops the current stream and clears the shared URL
     * before playEpisode starts loading the new one.
     */
    private void playEpisodeAt(int ep) {
        autoPlayFirst = false;
        adTriggerTimes.clear(); // 每集开始时清空广告时间点旧数据
        episodeId = episodes.get(ep).sid;
        title = episodes.get(ep).title;
        link = episodes.get(ep).slink;
        player.stop();
        playbackInfo.episodeId = episodeId;
        playbackInfo.url = "";
        playEpisode(episodeId);
        DataPointReporter.reportPlayerShow(source, tvId, title, "", "", 3, episodes.size(), 0, 2);
    }

    private void setPlaybackSpeed(float speed) {
        if (player != null) {
            playbackSpeed = speed;
            // Only the speed changes; pitch stays at 1.0, so voices keep their normal pitch at
            // 2.0X. The value is stored only when a player exists.
            PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1.0f);
            player.setPlaybackParameters(playbackParameters);
        }
    }


    /**
     * Replaces the picture-in-picture action list with one action that broadcasts
     * ACTION_MEDIA_CONTROL with the given control type. The shared pipParamsBuilder keeps the
     * aspect ratio set by enterPip. It does nothing below Android O, where these APIs do not
     * exist.
     */
    void setPipAction(@DrawableRes int iconResId, String title, int controlType, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pipParamsBuilder == null) {
                pipParamsBuilder = new PictureInPictureParams.Builder();
            }
            ArrayList<RemoteAction> actions = new ArrayList<>();

            PendingIntent intent = PendingIntent.getBroadcast(this,
                    requestCode,
                    new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                    0);

            RemoteAction action = new RemoteAction(
                    Icon.createWithResource(this, iconResId),
                    title,
                    title,
                    intent);
            actions.add(action);
            pipParamsBuilder.setActions(actions);
            setPictureInPictureParams(pipParamsBuilder.build());
        }
    }


    /**
     * Sizes the ad frame to half the screen width plus 50 px and to 3/5 of that width in height.
     * For example, a 1080 px wide screen gives a 590 × 354 frame. A new request is started
     * afterwards whether or not an ad was shown, so a fresh ad can be ready for the next pause.
     */
    private void showNativeAd(LinearLayout container_layout) {
        if (nativeAd != null) {
            AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
            container_layout.removeAllViews();
            iv_native_close.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rl_native_all.getLayoutParams();
            int width_real = getScreenWidth() / 2 + 50;
            layoutParams.width = width_real;
            layoutParams.height = (width_real * 3) / 5;
            rl_native_all.setLayoutParams(layoutParams);
            NativeAdManager.getInstance().showNativeAd(container_layout, nativeAd, adapterHelper);
        }
        NativeAdManager.getInstance().startRequest(nativeLoader);
    }

    /**
     * Sets the banner frame to half the screen width and loads an ad into bannerAd. The loader is
     * created once and reused on later calls. Loading only stores the ad; onProgressTick shows it
     * later through showBannerAd.
     */
    public void loadBannerAd() {

        ViewGroup.LayoutParams layoutParams = rl_banner_all.getLayoutParams();
        layoutParams.width = getScreenWidth() / 2;
        rl_banner_all.setLayoutParams(layoutParams);

        rl_banner_all.setVisibility(View.VISIBLE);
        String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        if (bannerLoader == null) {
            bannerLoader = NativeAdManager.getInstance().createRequestWithListenerC(this, adUnitId,
                    new MoPubNative.MoPubNativeNetworkListener() {
                        @Override
                        public void onNativeLoad(NativeAd ad) {
                            bannerAd = ad;
                        }

                        @Override
                        public void onNativeFail(NativeErrorCode errorCode) {
                        }
                    });
        }
        NativeAdManager.getInstance().startRequest(bannerLoader);
    }

    private void showBannerAd() {

        // Nothing is shown until the loader callback has stored bannerAd; the close icon becomes
        // visible together with the ad.
        AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
        if (bannerAd != null) {
            ll_adcontainer.removeAllViews();
            iv_banner_close.setVisibility(View.VISIBLE);
            NativeAdManager.getInstance().showNativeAd(ll_adcontainer, bannerAd, adapterHelper);
        }
    }

    /**
     * Loads the native ad that is shown while paused. Like the banner loader, it is created once
     * and only stores the result.
     */
    private void loadNativeAd() {
        String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        if (nativeLoader == null) {
            nativeLoader = NativeAdManager.getInstance().createAltRequest(this, adUnitId,
                    new MoPubNative.MoPubNativeNetworkListener() {
                        @Override
                        public void onNativeLoad(NativeAd ad) {
                            nativeAd = ad;
                        }

                        @Override
                        public void onNativeFail(NativeErrorCode errorCode) {
                        }
                    });
        }
        NativeAdManager.getInstance().startRequest(nativeLoader);
    }

    /**
     * Clears the paused-state ad. It is called on resume, on the close icon and when entering
     * picture-in-picture.
     */
    private void hideNativeAd() {
        ll_ad_stop_view.removeAllViews();
        iv_native_close.setVisibility(View.GONE);
    }

    private void hideBannerAd() {
        ll_adcontainer.removeAllViews();
        iv_banner_close.setVisibility(View.GONE);
    }

    /**
     * 5 秒后自动隐藏锁屏按钮和控制栏
     */
    private void scheduleHideControls() {
        // Cancelling first means each tap restarts the five-second countdown instead of stacking
        // timers. The null checks cover a timer that fires after the views are gone.
        UiTimer.cancel();
        UiTimer.start(5000L, 1, new UiTimer.Callback() {
            @Override
            public void onTimer(long time) {
                if (ivScreenLock != null && ivScreenLock.getVisibility() == View.VISIBLE) {
                    ivScreenLock.setVisibility(View.GONE);
                }
                if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                    rl_control.setVisibility(View.GONE);
                }
            }
        });
    }


    private void showSpeedPopup() {
        // notification_template_part_time is androidx core's notification time; the speed pop-up
        // has a layout of its own.
        View popView = LayoutInflater.from(this).inflate(R.layout.integ_movies_speed_popup, null);
        CenterPopup centerPopup = new CenterPopup(popView, null);
        PopupWindow popupWindow = centerPopup.getPopupWindow();
        LinearLayout layout_always_hide = popView.findViewById(R.id.dagx);
        TextView speed_2 = popView.findViewById(R.id.tt_pangle_ad_score_num);
        TextView speed_15 = popView.findViewById(R.id.tt_pangle_ad_score);
        TextView speed_125 = popView.findViewById(R.id.tt_pangle_ad_root);
        TextView speed_1 = popView.findViewById(R.id.tt_pangle_ad_main_img);
        TextView speed_075 = popView.findViewById(R.id.tt_pangle_ad_title);
        // Exact float comparison works here because playbackSpeed only ever takes these literal
        // values, and 0.75, 1.25 and 1.5 are all exact in binary.
        if (playbackSpeed == 1) {
            speed_1.setTextColor(getResources().getColor(R.color.afM));
        } else if (playbackSpeed == 2) {
            speed_2.setTextColor(getResources().getColor(R.color.afM));
        } else if (playbackSpeed == 1.5) {
            speed_15.setTextColor(getResources().getColor(R.color.afM));
        } else if (playbackSpeed == 1.25) {
            speed_125.setTextColor(getResources().getColor(R.color.afM));
        } else if (playbackSpeed == 0.75) {
            speed_075.setTextColor(getResources().getColor(R.color.afM));
        }
        layout_always_hide.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        speed_2.setOnClickListener(v -> {
            setPlaybackSpeed(2);
            tv_x_speed.setText("2.0X");
            popupWindow.dismiss();
        });
        speed_15.setOnClickListener(v -> {
            tv_x_speed.setText("1.5X");
            setPlaybackSpeed(1.5f);
            popupWindow.dismiss();
        });
        speed_125.setOnClickListener(v -> {
            tv_x_speed.setText("1.25X");
            setPlaybackSpeed(1.25f);
            popupWindow.dismiss();
        });
        speed_1.setOnClickListener(v -> {
            tv_x_speed.setText("1.0X");
            setPlaybackSpeed(1f);
            popupWindow.dismiss();
        });
        speed_075.setOnClickListener(v -> {
            tv_x_speed.setText("0.75X");
            setPlaybackSpeed(0.75f);
            popupWindow.dismiss();
        });
    }


    /**
     * Registers the rewarded-ad listener and preloads ads. A completed reward sets adUnlocked to
     * true and stamps lastRewardTime, which onProgressTick uses to wait at least adIntervalMs
     * before the next rewarded ad. A close clears the pending flag and preloads the next ad so one
     * is ready at the next trigger point.
     */
    private void initRewardedAds() {
        MoPubRewardedAdListener listener = new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdStarted(@NotNull String adUnitId) {
                Log.d("initRewarded", "onRewardedVideoStarted..");
            }

            @Override
            public void onRewardedAdClicked(@NotNull String adUnitId) {
                RewardedAdManager.adShowPending = false;
                Log.d("initRewarded", "onRewardedVideoClicked..");
            }

            @Override
            public void onRewardedAdCompleted(@NotNull Set<String> adUnitIds, @NotNull MoPubReward reward) {
                lastRewardTime = System.currentTimeMillis();
                adUnlocked = true;
                Log.d("initRewarded", "onRewardedVideoCompleted..");
            }

            @Override
            public void onRewardedAdClosed(@NotNull String adUnitId) {
                RewardedAdManager.adShowPending = false;
                RewardedAdManager.getInstance().preloadRewardedAd();
            }

            @Override
            public void onRewardedAdLoadFailure(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
                Log.d("initRewarded", "onRewardedVideoLoadFailure..");
            }

            @Override
            public void onRewardedAdLoadSuccess(@NotNull String adUnitId) {
                Log.d("initRewarded", "onRewardedVideoLoadSuccess..");
            }

            @Override
            public void onRewardedAdShowError(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
                Log.d("initRewarded", "onRewardedVideoPlaybackError..");
            }
        };
        RewardedAdManager.getInstance().setListener(listener);
        RewardedAdManager.getInstance().preloadRewardedAd();
        ThumbnailAdManager.getInstance().loadThumbnailAd();
    }


    private void downloadCurrent() {
        // Both storage permissions are needed before files can be queued; a refusal leaves
        // everything unchanged.
        PermissionsUtil.requestPermission(this, new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {

                // Creates two records: one for the series, keyed tvId + "@@TV" + seasonId, and one
                // for this episode, keyed like the lookup in playEpisode. For example, episode
                // "e1" of series "t9", season "s2", gives "t9@@TVs2" and "e1@@t9@@TV@@mp4". The
                // series record is added only if it is new.
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + StorageUtils.getMyTvSeriesDownloadPath(wwtech_MovieTVSeriesPlayerFullScreenActivity.this) + "/" + tvTitle;
                wwbtech_DownMovieBean downMovieBean = new wwbtech_DownMovieBean();
                downMovieBean.setMovie_id(tvId + "@@TV" + seasonId);
                downMovieBean.videofrom = 2;
                downMovieBean.downPosterUrl = cover;
                downMovieBean.setFileName(tvTitle);
                downMovieBean.setTitle(tvTitle);
                downMovieBean.type = 6;
                downMovieBean.setDownStatus(8);
                downMovieBean.setAddress(filePath);
                DownMovieManager.getInstance().addDownloadIfNew(downMovieBean, wwtech_MovieTVSeriesPlayerFullScreenActivity.this);
                wwbtech_DownMovieTVBean downBean = new wwbtech_DownMovieTVBean();
                downBean.setTvId(episodeId + "@@" + tvId + "@@TV@@mp4");
                downBean.setList_id(tvId + "@@TV" + seasonId);
                downBean.videofrom = 2;
                downBean.downPosterUrl = cover;
                downBean.setVideoType("mp4");
                downBean.setFileName(title);
                downBean.setTitle(title);
                downBean.listTitle = tvTitle;
                TvDownloadManager.getInstance().insertDownloadBean(downBean, wwtech_MovieTVSeriesPlayerFullScreenActivity.this);
            }

            @Override
            public void onDenied(String[] permissions) {
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                false, null);
    }

    /**
     * Marks only the current episode as playing, then shows the list in a five-column grid. It
     * needs a non-null list; setupPlayer hides the button that opens it when there is none. The
     * adapter's position is used as the list index for playEpisodeAt.
     */
    private void showEpisodePopup() {
        for (int i = 0; i < episodes.size(); i++) {
            episodes.get(i).isPlaying = false;
        }
        for (int i = 0; i < episodes.size(); i++) {
            wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2 epsBean = episodes.get(i);
            if (epsBean.sid.equals(episodeId)) {
                epsBean.isPlaying = true;
                break;
            }
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.tt_backup_full_reward, null);
        CenterPopup centerPopup = new CenterPopup(popView, null);
        PopupWindow popupWindow = centerPopup.getPopupWindow();
        RecyclerView rv_fullScreenPopos = popView.findViewById(R.id.dgXX);
        LinearLayout layout_always_hide = popView.findViewById(R.id.bottom_line);
        rv_fullScreenPopos.setLayoutManager(new GridLayoutManager(this, 5));
        wwtech_MovieTVSeriesPlayerFullScreenPopAdapter fullScreenPopAdapter = new wwtech_MovieTVSeriesPlayerFullScreenPopAdapter(this);
        fullScreenPopAdapter.setListener((bean, position) -> {
            playEpisodeAt(position);
            DataPointReporter.reportPlayerAction(tvId, tvTitle, source, 25, "", title, 3, 2, "", 0, 0);
        });
        fullScreenPopAdapter.setEpisodes(episodes);
        rv_fullScreenPopos.setAdapter(fullScreenPopAdapter);

        // A tap on the popup's root closes it together with its banner and hides the system bars
        // again, since opening a popup can make them return.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAdManager.getInstance().hide();
                popupWindow.dismiss();
                hideSystemUi();
            }
        });
        BannerAdManager.getInstance().show(layout_always_hide);
    }

    public static void start(Context context, String tvTitle, String title, String cover, String link, String tv_id, String episodeId, String seasonId, int source, List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> list, boolean autoPlayFirst, int progress, String source1) {
        // Finishes any open instance first, so only one full-screen player runs at a time. The
        // extra keys must match the ones onCreate reads.
        com.music.yizuu.util.ActivityTracker.getInstance().finishActivity("wwtech_MovieTVSeriesPlayerFullScreenActivity");
        Intent intent = new Intent(context, wwtech_MovieTVSeriesPlayerFullScreenActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("watch_id", episodeId);
        intent.putExtra("tv_id", tv_id);
        intent.putExtra("title", title);
        intent.putExtra("TVtitle", tvTitle);
        intent.putExtra("season_id", seasonId);
        intent.putExtra("cover", cover);
        intent.putExtra("Source", source);
        intent.putExtra("currentProgress", progress);
        intent.putExtra("isFirstShowVideo", autoPlayFirst);
        intent.putExtra("beanlist", (Serializable) list);
        intent.putExtra("ttsource", source1);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // The scraper is cancelled before anything else so that its callback cannot call playUrl
        // on a player that is about to be released.
        if (streamRequest != null) {
            streamRequest.cancel();
        }
        super.onDestroy();
        stopTimer();
        releasePlayer();
        RewardedAdManager.adShowPending = false;
        if (homeKeyReceiver4 != null) {
            unregisterReceiver(homeKeyReceiver4);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the screen is locked, Back is consumed and only brings the lock icon back, so
            // the user has to unlock before leaving.
            if (screenLocked) {
                if (ivScreenLock != null) {
                    ivScreenLock.setVisibility(View.VISIBLE);
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isPlaying() {
        // Buffering or a paused player counts as not playing; only READY together with
        // playWhenReady does.
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    public boolean isProgressTimerActive() {
        return progressSubscription != null && !progressSubscription.isDisposed();
    }

    private int getScreenWidth() {
        return ScreenUtil.getScreenWidth(this);
    }

    public void pausePlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.k2innately_navigation));
            progressHandler.removeCallbacks(progressTicker);
        }
    }

    /**
     * Every branch resumes the player, restores the pause icon and restarts progressTicker. In
     * reward mode 1, with no earned reward, showRewardAdPrompt runs first and the player is set to
     * play after it, whatever the prompt did.
     */
    public void resumePlayback() {
        if (AdConfig2.getInstance().rewardMode == 1) {
            if (adUnlocked) {
                if (player != null) {
                    player.setPlayWhenReady(true);
                    startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.k22devotedly_command));
                    progressHandler.post(progressTicker);
                }
            } else {
                showRewardAdPrompt();
                if (player != null) {
                    player.setPlayWhenReady(true);
                    startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.k22devotedly_command));
                    progressHandler.post(progressTicker);
                }
            }
        } else {
            if (player != null) {
                player.setPlayWhenReady(true);
                startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.k22devotedly_command));
                progressHandler.post(progressTicker);
            }
        }

    }

    /**
     * The old subscription is disposed so that repeated READY states never leave two intervals
     * running.
     */
    protected void startTimer() {
        // Cancel any existing subscription.
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
        progressSubscription = startProgressTimer();
    }

    protected void stopTimer() {
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
        progressSubscription = null;
    }

    /**
     * Observable.interval emits on a background scheduler. The ticks are moved to the main thread
     * because updateProgress touches views, and the filter drops ticks that arrive after the
     * subscription was disposed.
     */
    private Disposable startProgressTimer() {
        return Observable.interval(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        return isProgressTimerActive();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long ignore) throws Exception {
                        updateProgress();
                    }
                });
    }

    private void updateProgress() {
        if (player != null) {
            int bufferedPercentage = player.getBufferedPercentage();
            long position = player.getContentPosition();
            long duration = player.getDuration();
            long currentTime = position / 1000;
            String currentTimeString = TimeFormatter.formatDuration(currentTime);
            progressCurrentTime.setText(currentTimeString);

            // The maximum is reset to the duration on every tick because the duration is only
            // known once the media is ready. Secondary progress is the buffered share of that
            // maximum: for example, a 3,600,000 ms episode that is 25% buffered gets 900,000. The
            // picture-in-picture bar uses the main bar's maximum, which is the same value.
            progressSeekBar.setMax((int) duration);
            progressSeekBarPip.setMax((int) duration);
            progressSeekBar.setSecondaryProgress(
                    (int) (progressSeekBar.getMax() * ((bufferedPercentage / 100f))));
            progressSeekBarPip.setSecondaryProgress(
                    (int) (progressSeekBar.getMax() * ((bufferedPercentage / 100f))));
            progressSeekBar.setProgress((int) position);
            progressSeekBarPip.setProgress((int) position);
            onProgressTick(currentTime);
        }
    }

    /**
     * Reports the trigger, then does nothing if the "INVITE_FRIEND_FULL_NEW" preference is set. In
     * reward mode 1 the first call pauses playback, stores FIRST_OPEN_M_OR_TT and shows a dialog
     * whose dismissal plays a rewarded ad if one is ready, otherwise resumes. Later calls pause
     * and show the ad at once, or only preload when none is ready. Any other mode asks
     * AdConfigManager for an interstitial.
     */
    private void showRewardAdPrompt() {

        DataPointReporter.reportAdTrigger(6);
        if (PrefUtil.getBoolean(AppContextHolder.getContext(), "INVITE_FRIEND_FULL_NEW", false)) {

        } else {
            if (AdConfig2.getInstance().rewardMode == 1) {
                boolean template = (Boolean) SpUtil.get(this, "FIRST_OPEN_M_OR_TT", Boolean.FALSE);
                if (template) {
                    if (MoPubRewardedVideos.hasRewardedVideo("YOUR_REWARDED_AD_UNIT_ID")) {
                        // adUnlocked goes to false before the ad shows, so onResume after the ad
                        // keeps playback paused unless the reward-completed callback has set it
                        // back to true.
                        adUnlocked = false;
                        pausePlayback();
                        RewardedAdManager.getInstance().showRewardedAd();
                    } else {
                        RewardedAdManager.getInstance().preloadRewardedAd();
                    }
                } else {
                    if (player != null) {
                        if (isPlaying()) {
                            pausePlayback();
                        }
                    }
                    SpUtil.put(this, "FIRST_OPEN_M_OR_TT", Boolean.TRUE);
                    wwtech_TextOrButtonDialog dialog = new wwtech_TextOrButtonDialog(this,
                            LanguageManager.getInstance().getStringById(205),
                            LanguageManager.getInstance().getStringById(473), new wwtech_TextOrButtonDialog.TextOrButtonDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onAlternate() {

                        }
                    }, getResources().getConfiguration().orientation);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (MoPubRewardedVideos.hasRewardedVideo("YOUR_REWARDED_AD_UNIT_ID")) {
                                adUnlocked = false;
                                RewardedAdManager.getInstance().showRewardedAd();
                            } else {
                                resumePlayback();
                                RewardedAdManager.getInstance().preloadRewardedAd();
                            }
                        }
                    });
                    dialog.show();
                }
            } else {
                if (AdConfigManager.getInstance().tryShowAd(AppContextHolder.getContext(), null)) {
                }
            }
        }
    }

    /**
     * Types out the already-downloaded notice, then hides it 3 seconds after typing ends. The null
     * check covers a view that is gone by then.
     */
    private void showAlreadyDownloaded() {
        tv_already_down.setVisibility(View.VISIBLE);
        tv_already_down.startTyping(LanguageManager.getInstance().getStringById(191));
        tv_already_down.setOnTypeViewListener(new MyTypeTextView.TypeViewListener() {
            @Override
            public void onTypingComplete() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tv_already_down != null) {
                            tv_already_down.setVisibility(View.GONE);
                        }

                    }
                }, 3000);
            }
        });
    }

    public void hideSystemUi() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // Immersive sticky mode hides both bars; a swipe brings them back briefly, and they
            // hide again on their own.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void showSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Both seek bars share this listener, and the seek only happens when the thumb is released, so
     * dragging does not issue a seek for every step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }


    private void updatePipAction() {
        if (isPlaying()) {
            setPipAction(R.drawable.k22devotedly_command, "", CONTROL_PAUSE, REQUEST_PAUSE);
        } else {
            setPipAction(R.drawable.k2innately_navigation, "", CONTROL_PLAY, REQUEST_PLAY);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // In picture-in-picture the slim progress bar replaces the normal controls and the
        // paused-state ad is removed, since it would not fit the small window.
        if (isInPictureInPictureMode) {
            progressSeekBarPip.setVisibility(View.VISIBLE);
            hideNativeAd();
            inPipMode = true;
        } else {
            inPipMode = false;
            progressSeekBarPip.setVisibility(View.GONE);
            pipActionReceiver = null;
            // closedToPip is still 0 when the user expanded the floating window instead of closing
            // it. In that case a fresh full-screen player is opened at the current seek-bar
            // position, with autoPlayFirst set to true so its first READY skips the reward prompt.
            // An interstitial attempt is then posted to the main thread.
            if (closedToPip == 0) {
                if (App.currentActivity != null) {
                    int progress = progressSeekBar != null ? progressSeekBar.getProgress() : 0;
                    Navigator.openTvSeriesFullScreenPlayer(App.currentActivity, tvTitle, title, cover, link, tvId, episodeId, seasonId, source, episodes, true, progress, ttSource);
                }
                MainThreadHandler.get(App.getContext()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (AdConfigManager.getInstance().tryShowAd(App.getContext(), null)) {
                            DataPointReporter.reportAdShow(8);
                        }
                    }
                });

            }

        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // requestState 1 means the failing URL came from the API, so the scraper is tried next.
        // requestFallbackStream sets the state to 5, and a second error then reaches the other
        // branch. Both branches report the error message together with the quality label.
        if (requestState == 1) {//如果自带播放地址有问题 => 切换第三方播放地址
            requestFallbackStream(episodeId);
            DataPointReporter.reportPlayResult(tvId, sourceType + "", "5", error.getMessage(), requestState + "", "", 0, quality, episodeId);
        } else {
            playState = 2;
            DataPointReporter.reportPlayResult(tvId, sourceType + "", "5", error.getMessage(), requestState + "", "", 0, quality, episodeId);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            // End of an episode stops the timer and moves on through playNextEpisode, which wraps
            // to the first episode after the last.
            case Player.STATE_ENDED:
                stopTimer();
                System.out.println();
                playNextEpisode();
                com.google.android.exoplayer2.util.Log.d("STATE_ENDED", "STATE_ENDED");
                break;
            // READY fires again after every buffering pause or seek, not only once. That is why
            // startTimer disposes the previous interval, reportPlaySuccess compares URLs and the
            // saved-position seek and first reward prompt are guarded by flags.
            case Player.STATE_READY:
                System.out.println();
                control_progress_bar.setVisibility(View.GONE);
                startTimer();
                if (player != null) {
                    long duration = player.getDuration();
                    player.getContentPosition();
                    String durationString = TimeFormatter.formatDuration(duration / 1000);
                    end_time.setText(durationString);
                    reportPlaySuccess();
                    seekToSavedPosition();
                    progressHandler.post(progressTicker);
                    if (playState == 0) {
                        playState = 1;
                    }
                    durationMs = duration;
                    if (!autoPlayFirst) {
                        autoPlayFirst = true;
                        showRewardAdPrompt();
                    }
                }
                break;
            case Player.STATE_BUFFERING:
                // The spinner returns and position updates from progressTicker stop until READY
                // posts it again.
                control_progress_bar.setVisibility(View.VISIBLE);
                System.out.println();
                progressHandler.removeCallbacks(progressTicker);
                break;
            case Player.STATE_IDLE:

                System.out.println();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    /**
     * Plays the first non-empty URL in the order 1080p, 720p, 360p, mflx_fast, mflx_vid, and keeps
     * its label in quality for reports. If all are empty nothing is played; requestPlayUrl only
     * calls it when at least one is set.
     */
    private void playBestQuality(String quality720, String quality360, String quality1080, String mflx_fast, String mflx_vid, String episodeId) {
        if (!TextUtils.isEmpty(quality1080)) {
            quality = "1080p";
            playUrl(quality1080, episodeId);
        } else if (!TextUtils.isEmpty(quality720)) {
            quality = "720p";
            playUrl(quality720, episodeId);
        } else if (!TextUtils.isEmpty(quality360)) {
            quality = "360p";
            playUrl(quality360, episodeId);
        } else if (!TextUtils.isEmpty(mflx_fast)) {
            quality = "mflx_fast";
            playUrl(mflx_fast, episodeId);
        } else if (!TextUtils.isEmpty(mflx_vid)) {
            quality = "mflx_vid";
            playUrl(mflx_vid, episodeId);
        }
    }


    /**
     * 播放成功时上报数据
     */
    private void reportPlaySuccess() {
        // Reports only a URL it has not reported yet, with a known quality, whose text contains
        // "http". A repeat READY on the same stream and local files are skipped. urlRequestSec
        // changes here from the start timestamp set in playUrl to elapsed seconds.
        if (!lastPlayedUrl.equals(playUrl) && !TextUtils.isEmpty(quality) && playUrl.contains("http")) {
            subscribeToTopic("tv_wchd_" + tvId);
            urlRequestSec = (new Date().getTime() - urlRequestSec) / 1000;
            lastPlayedUrl = playUrl;
            DataPointReporter.reportPlayResult(tvId, sourceType + "", "5", "success", requestState + "", "", 0, quality, episodeId);
            // The stream URL is shared back to the API only when both the episode id and URL are
            // set; playEpisodeAt clears the URL, so nothing stale is sent.
            if (!TextUtils.isEmpty(playbackInfo.episodeId) && !TextUtils.isEmpty(playbackInfo.url)) {
                MusicApi.shareTtLink(playbackInfo.url, playbackInfo.episodeId, quality, new ResultCallback() {
                    @Override
                    public void onFailure(int i, String s) {
                        System.out.println();
                    }

                    @Override
                    public void onSuccess(int i, String s) {
                        System.out.println();
                    }
                });
            }

        }
    }

    /**
     * @param link     播放地址
     */
    private void playUrl(String link, String playerId) {
        // Network callbacks can arrive after the user closed the screen; returning here keeps them
        // from preparing a player that is being torn down.
        if (isFinishing()) return;
        playUrl = link;
        urlRequestSec = new Date().getTime();
        // The download button is hidden for ".ts" stream segments and shown for any other URL.
        if (link.endsWith(".ts")) {
            tv_down.setVisibility(View.GONE);
        } else {
            tv_down.setVisibility(View.VISIBLE);
        }
        playbackInfo.episodeId = playerId;
        playbackInfo.url = link;
        MediaSource mediaSource = buildMediaSource(link, null);
        // resetPosition true starts the new source from its default position, and resetState false
        // keeps the player's other state. The saved start position is applied later by
        // seekToSavedPosition.
        player.prepare(mediaSource, true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the watch-time span that onStop closes.
        resumeTimestamp = new Date().getTime();
        // A user pause from the play/pause button survives leaving and returning, and a rewarded
        // ad that was not completed keeps playback locked.
        if (lastStopMode == 1) {

        } else {
            if (adUnlocked) {
                resumePlayback();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing on stop keeps audio from playing while the screen is not visible;
        // picture-in-picture finishes the activity here instead.
        pausePlayback();
        watchedSeconds = (new Date().getTime() - resumeTimestamp) / 1000;
        // The first stop only sets reportedOnce; every later stop reports the seconds watched
        // since the last onResume along with the timing fields.
        if (reportedOnce) {
            DataPointReporter.reportWatchStats(tvId, tvTitle, episodeId, title, 3, watchedSeconds, playState, durationMs, loadTimeSec, bufferSec, requestTimeSec, stallSec, urlRequestSec, rewardReportCode, reportMetricA, reportMetricB);
        }
        if (!reportedOnce) {
            reportedOnce = true;
        }
        // If the activity stops while in picture-in-picture, the floating window was closed.
        // closedToPip keeps the mode-change callback from reopening the player, and the activity
        // finishes.
        if (inPipMode) {
            closedToPip = 1;
            finish();
        }
    }

    /**
     * Runs on every timer tick with the current whole second. In reward mode 1, a rewarded ad is
     * shown at multiples of adIntervalSeconds, but only if at least adIntervalMs has passed since
     * the last reward and the second is not yet in adTriggerTimes. The second is recorded only
     * when an ad was available; otherwise one is preloaded. Other modes try an interstitial at the
     * same multiples. A triggered ad returns before the banner check.
     */
    private void onProgressTick(long currentTimeSec) {
        if (inPipMode) {
            return;
        }
        long currentMod = currentTimeSec % AdConfig2.getInstance().adIntervalSeconds;
        if (AdConfig2.getInstance().rewardMode == 1) {
            Log.d("ProgressUpdate", currentMod + "-----");
            Long triggeredTime = adTriggerTimes.get(currentTimeSec);
            if (currentTimeSec > 0 && currentMod == 0 && System.currentTimeMillis() - lastRewardTime > adIntervalMs && triggeredTime == null) {
                Log.d("ProgressUpdate", "start-----");
                if (MoPubRewardedVideos.hasRewardedVideo("YOUR_REWARDED_AD_UNIT_ID")) {
                    adTriggerTimes.put(currentTimeSec, currentTimeSec);
                    showRewardAdPrompt();
                    return;
                } else {
                    RewardedAdManager.getInstance().preloadRewardedAd();
                }
            }
        } else {
            Long currentTriggered = adTriggerTimes.get(currentTimeSec);
            if (currentTimeSec > 0 && currentMod == 0 && currentTriggered == null) {
                if (AdConfigManager.getInstance().tryShowAd(AppContextHolder.getContext(), null)) {
                    adTriggerTimes.put(currentTimeSec, currentTimeSec);
                    return;
                }
            }
        }

        // Second schedule, for the thumbnail ad and the landscape banner. For example, with
        // adIntervalSeconds 600, half is 300: seconds up to 300 hit only at 300; after that, (t −
        // 360) % 600 is zero at 360, 960, 1560 and so on. Seconds 301–359 give negative remainders
        // and never hit.
        long half = AdConfig2.getInstance().adIntervalSeconds / 2;
        long remainder;
        if (currentTimeSec <= half) {
            remainder = currentTimeSec % half;
        } else {
            remainder = (currentTimeSec - 360) % AdConfig2.getInstance().adIntervalSeconds;
        }
        Log.d("ProgressUpdate", remainder + "node2----");
        if (currentTimeSec > 0 && remainder == 0) {
            Log.d("ProgressUpdate", "start-----AdVideoBannerTool");

            ThumbnailAdManager.getInstance().loadThumbnailAd();
            // The banner is shown only when none is on screen (its close icon is gone) and only in
            // landscape.
            if (iv_banner_close.getVisibility() == View.GONE) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    showBannerAd();
                    Log.d("ProgressUpdate", "start-----showAD3");
                }
            }
        }


    }

    /**
     * Subscribes this device to the Firebase Cloud Messaging topic for the series; the completion
     * result is read and not acted on.
     */
    private void subscribeToTopic(String topic) {
        if (topic == null || !topic.isEmpty()) {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(topic)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        }
    }

    /**
     * Picks the ExoPlayer source type from the URL's extension, or from overrideExtension when one
     * is given, so SmoothStreaming, DASH, HLS and plain files each get the matching factory. The
     * HTTP factory uses 8 s connect and read timeouts and allows redirects between http and https.
     * Any other type throws IllegalStateException.
     */
    public MediaSource buildMediaSource(String url, @Nullable String overrideExtension) {
        Uri uri = Uri.parse(url);
        @C.ContentType int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri) : Util.inferContentType("." + overrideExtension);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("ExoCastDemoPlayer", bandwidthMeter, 8000, 8000, true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, httpDataSourceFactory);

        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory),
                        httpDataSourceFactory).createMediaSource(uri);
                Logger.debug(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_SS...");
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory),
                        httpDataSourceFactory).createMediaSource(uri);
                Logger.debug(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_DASH...");
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                Logger.debug(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_HLS...");
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                Logger.debug(ExoCacheUtils.TAG, "..buildMediaSource...TYPE_OTHER...");
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        WeakReference<MediaSource> weakReferenceMediaSource = new WeakReference<>(mediaSource);
        return weakReferenceMediaSource.get();
    }

    /**
     * Episode id and stream URL kept together for sharing after a successful play.
     */
    private class PlaybackState {
        private String episodeId;
        private String url;
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, a Home press seen earlier by HomeKeyReceiver sends the
        // user to the main screen instead, and the flag is cleared.
        super.onBackPressed();
        if (homeKeyPressed) {
            Navigator.backToMain(wwtech_MovieTVSeriesPlayerFullScreenActivity.this);
            homeKeyPressed = false;
        }
    }


    private boolean homeKeyPressed;

    /**
     * Reacts only to system dialog closes that carry reason "homekey", marks the Home press for
     * onBackPressed and tries to move playback into picture-in-picture.
     */
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    homeKeyPressed = true;
                    enterPip("2");
                }
            }
        }
    }


    /**
     * Returns true after asking the system to enter picture-in-picture. It gives up when the
     * loaded media has no positive duration, as before it is ready. It needs Android O and the
     * device feature, and uses a 16:9 window through the builder shared with setPipAction. Any
     * exception from the request is swallowed and gives false.
     */
    private boolean enterPip(String source) {
        try {
            if (player != null) {
                if (player.getDuration() <= 0) {
                    return false;
                }
            }
            PackageManager packageManager = getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                DataPointReporter.reportPipEnter(source);
                if (pipParamsBuilder == null) {
                    pipParamsBuilder = new PictureInPictureParams.Builder();
                }
                Rational rational = new Rational(16, 9);
                pipParamsBuilder.setAspectRatio(rational);
                enterPictureInPictureMode(pipParamsBuilder.build());
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private PictureInPictureParams.Builder pipParamsBuilder;

}
