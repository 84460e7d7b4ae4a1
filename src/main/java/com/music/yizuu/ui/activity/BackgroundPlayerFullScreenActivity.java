/*
 * Full-screen ExoPlayer screen that plays one file path or URL passed in the launch intent, with a
 * seek bar, a play/pause button, a screen lock, swipe gestures for brightness, volume and seeking,
 * and a native ad shown while the user has paused. start() packs the extras, onCreate reads them,
 * and initPlayer wires every listener, creates the player and prepares a source from
 * buildMediaSource. Once the player reports READY, two loops keep the UI in step: the Rx interval
 * from createProgressTimer calls updateProgress, and the progressUpdater runnable moves the seek
 * bar. Both read the shared player and seekBarTracking fields. Gesture callbacks rely on onDown
 * first capturing the start position, volume and brightness, and onDestroy stops both loops before
 * releasing the player.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.util.TimeFormatter;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.UiTimer;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.music.yizuu.view.videogesture.BrightnessHelper2;
import com.jaltelor.jaltelor.R;

import ads.mediation.NativeAdManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * The activity passes itself as the seek bar, click, player and gesture listener, so all these
 * callbacks arrive on this one object.
 */
public class BackgroundPlayerFullScreenActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, Player.EventListener, VideoGestureRelativeLayout.VideoGestureListener {
    /**
     * Used as both the initial delay and the period of the Rx interval, so updateProgress runs
     * about every 500 ms while the timer lives.
     */
    protected static final int UI_DELAY_MS = 500;
    @BindView(R.id.dBOE)
    ProgressBar control_progress_bar;
    @BindView(R.id.dfuw)
    View view_progress_bar;
    @BindView(R.id.dCdO)
    TextView end_time;
    @BindView(R.id.dhOj)
    RelativeLayout rl_control;
    @BindView(R.id.dJEv)
    ImageView ivScreenLock;
    @BindView(R.id.dKaW)
    LinearLayout ll_ad_stop_view;
    @BindView(R.id.dITZ)
    ImageView iv_native_close;
    @BindView(R.id.dGBe)
    ImageView iv_back;
    @BindView(R.id.dGCS)
    ImageView iv_back2;
    @BindView(R.id.dfff)
    PlayerView player_view;
    @BindView(R.id.dJBz)
    ImageView iv_screen_da;
    @BindView(R.id.dhyZ)
    RelativeLayout rl_native_all;
    @BindView(R.id.diBv)
    RelativeLayout rl_playerview_container;
    /**
     * Although bound to the chip_group id, this is the retry button; a click on it only hides it.
     */
    @BindView(R.id.chip_group)
    Button btn_retry;

    @BindView(R.id.dbPT)
    LinearLayout ly_button;

    @BindView(R.id.tt_top_layout_proxy)
    TextView tv_title2;
    @BindView(R.id.dimo)
    ShowChangeLayout scl;
    @BindView(R.id.dawn)
    VideoGestureRelativeLayout ly_VG;
    @BindView(R.id.dBYM)
    TextView progressCurrentTime;
    @BindView(R.id.djEs)
    SeekBar progressSeekBar;
    /**
     * Play/pause toggle; pausePlayback and resumePlayback swap its drawable.
     */
    @BindView(R.id.design_menu_item_action_area)
    ImageView startOrStop;
    @BindView(R.id.scroll_view)
    ImageView tv_down;
    /**
     * Null when no timer is running; startProgressTimer replaces it and stopProgressTimer disposes
     * it and sets it back to null.
     */
    protected Disposable progressDisposable;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set neither
     * progressUpdater nor updateProgress overwrites the thumb the user is dragging.
     */
    private boolean seekBarTracking;

    /**
     * The second argument goes under the "title" extra and the third under "filePath", matching
     * the keys onCreate reads back.
     */
    public static void start(Context context, String title, String musicBg) {
        Intent intent = new Intent(context, BackgroundPlayerFullScreenActivity.class);
        intent.putExtra("filePath", musicBg);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Created in initPlayer and set to null by releasePlayer, which is why most callers check it
     * for null first.
     */
    private SimpleExoPlayer player;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so progressUpdater touches views on the UI thread.
     */
    private Handler handler = new Handler();

    private String title;
    /**
     * While true, gesture callbacks are detached, the control bar stays hidden, and the back key
     * is consumed.
     */
    boolean screenLocked;
    /**
     * Filled by the loader's onNativeLoad callback; stays null until a load succeeds, and
     * showNativeAd draws nothing while it is null.
     */
    NativeAd nativeAd;
    /**
     * Built lazily once in loadNativeAd and reused for every later request.
     */
    MoPubNative nativeAdLoader;

    /**
     * Reposts itself every 300 ms until removed with removeCallbacks, even while paused. It only
     * moves the seek bar when isPlaying() is true and the thumb is not held. Progress values are
     * milliseconds because updateProgress sets the bar's max to the duration.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            if (isPlaying() && !seekBarTracking) {
                long progressPosition = player.getCurrentPosition();
                progressSeekBar.setProgress((int) progressPosition);
            }

            handler.postDelayed(this, 300);
        }
    };
    /**
     * 用户点击暂停时为1，用户点击播放时为0
     */
    private int pausedByUser;

    @Override
    protected int getLayoutId() {
        // abc_screen_content_include is appcompat's own layout (every activity's content frame), so
        // this screen has a layout of its own.
        return com.jaltelor.jaltelor.R.layout.integ_movies_local_player;
    }

    /**
     * Left empty; view setup happens in initPlayer, called from onCreate.
     */
    @Override
    protected void initViews() {

    }

    /**
     * Clears the ad views and hides the close button; it does not stop any ad request already
     * sent.
     */
    private void hideNativeAd() {
        ll_ad_stop_view.removeAllViews();
        iv_native_close.setVisibility(View.GONE);
    }


    /**
     * Cancels the pending UiTimer before starting a new one with this listener; its tick hides the
     * lock icon and the control bar if either is visible, checking each view for null first.
     */
    private void scheduleHideControls() {
        UiTimer.cancel();
        UiTimer.start(5000, 1,
                new UiTimer.AutoHideListener() {

                    @Override
                    public void onTick(long restTime) {
                        if (ivScreenLock != null && ivScreenLock.getVisibility() == View.VISIBLE) {
                            ivScreenLock.setVisibility(View.GONE);
                        }
                        if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                            rl_control.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }


    private int getScreenWidth() {
        return ScreenUtil.getScreenWidth(this);
    }

    /**
     * Interval ticks are moved to the main thread and then filtered through isProgressTimerActive,
     * so updateProgress only runs on the UI thread while progressDisposable holds a live
     * subscription. The first tick comes 500 ms after subscribe returns, by which time
     * startProgressTimer has stored the disposable.
     */
    private Disposable createProgressTimer() {
        return Observable
                .interval(UI_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long tick) throws Exception {
                        return isProgressTimerActive();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        updateProgress();
                    }
                });
    }


    private int startVolume = 0;//刚开始调音量时的音量
    private int maxVolume = 0;//最大音量
    private AudioManager audioManager;

    private Window window;//Activity的window,为了得到屏幕亮度

    private WindowManager.LayoutParams windowParams;//窗口参数,里面有屏幕亮度

    private long seekTarget = 0;//视频播放的进度（只适合用于滑动）
    private long startPosition = 0;//开始滑动时候的进度（实际的播放进度）
    /**
     * Holds a 0..1 window brightness, or -1 when the window has none of its own; onDown replaces
     * -1 with the system value.
     */
    private float startBrightness = 1.0F;//开始时的亮度
    /**
     * Only read in onDown, whose division by 255 treats its value as a 0..255 brightness.
     */
    private BrightnessHelper2 brightnessHelper;

    /**
     * The loader is built on the first call only; a successful load stores the ad for the next
     * showNativeAd, and a failure is ignored, leaving nativeAd as it was. Every call sends a new
     * request through the same loader.
     */
    private void loadNativeAd() {
        if (nativeAdLoader == null) {
            nativeAdLoader = NativeAdManager.getInstance().createAltRequest(this, "YOUR_MOPUB_AD_UNIT_ID", new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeLoad(NativeAd ad) {
                    nativeAd = ad;
                }

                @Override
                public void onNativeFail(NativeErrorCode errorCode) {

                }
            }
            );
        }
        NativeAdManager.getInstance().startRequest(nativeAdLoader);
    }

    /**
     * Skips preparing once the activity is finishing. In this ExoPlayer API the two flags are
     * resetPosition = true and resetState = false, so playback starts from the default position.
     */
    private void prepareMedia(String filePath) {
        if (isFinishing()) {
            return;
        }
        MediaSource mediaSource = buildMediaSource(filePath, null);
        player.prepare(mediaSource, true, false);
    }

    /**
     * Read from the "filePath" extra in onCreate; initPlayer may replace it with an encoded form
     * before preparing.
     */
    private String filePath;

    /**
     * Needs the bound views to be non-null, and filePath must already be set because the prepare
     * step at the end reads it. setPlayWhenReady(true) comes before prepare, so playback starts as
     * soon as the source reaches READY.
     */
    private void initPlayer() {
        ly_button.setVisibility(View.VISIBLE);
        iv_screen_da.setVisibility(View.GONE);
        startOrStop.setVisibility(View.VISIBLE);
        progressSeekBar.setOnSeekBarChangeListener(this);
        player_view.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_back2.setOnClickListener(this);

        startOrStop.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        ivScreenLock.setOnClickListener(this);
        tv_down.setOnClickListener(this);
        iv_native_close.setOnClickListener(this);

        ly_VG.setVideoGestureListener(this);

        // Adaptive selection with its own bandwidth meter picks the track variant in streams that
        // offer several.
        TrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        player = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(adaptiveTrackSelectionFactory));

        player_view.setPlayer(player);
        player.addListener(this);

        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();

        ly_VG.setVideoGestureListener(this);
        // maxVolume feeds the step size in onVolumeGesture, and the window params are what
        // onBrightnessGesture writes back.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        brightnessHelper = new BrightnessHelper2(this);
        window = getWindow();
        windowParams = window.getAttributes();
        // Can be -1 here when the window sets no brightness; onDown handles that case before any
        // gesture.
        startBrightness = windowParams.screenBrightness;

        // An invalid path leaves the player idle with no source, and no error is shown.
        if (FileUtil.isValidPath(filePath)) {
            // Uri.encode escapes every character outside its unreserved set, including '%' and
            // '/', so for example "a%20b" becomes "a%2520b" before it is parsed.
            if (filePath.contains("20%"))
                filePath = Uri.encode(filePath);
            prepareMedia(filePath);
        }
    }

    /**
     * Removing the listener before stop() keeps the resulting state change out of
     * onPlayerStateChanged. Setting player to null makes a second call do nothing and makes later
     * null checks skip.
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
     * The content type comes from the URI unless an extension is given. For example, a path ending
     * in .m3u8 is inferred as HLS, .mpd as DASH, and a plain media file such as .mp3 as other,
     * which uses the extractor source. Any other inferred type throws.
     */
    public MediaSource buildMediaSource(@Nullable String uriPath, @Nullable String fileExtension) {

        Uri uri = Uri.parse(uriPath);
        @C.ContentType int type = TextUtils.isEmpty(fileExtension)
                ? Util.inferContentType(uri)
                : Util.inferContentType("." + fileExtension);

        // The default factory reads local file, content and asset URIs itself and hands http(s) to
        // httpFactory. httpFactory has 8000 ms connect and read timeouts, and its last argument
        // allows redirects between http and https.
        DefaultBandwidthMeter meter = new DefaultBandwidthMeter();
        DefaultHttpDataSourceFactory httpFactory =
                new DefaultHttpDataSourceFactory("ExoCastDemoPlayer", meter, 8 * 1000, 8 * 1000, true);
        DataSource.Factory factory = new DefaultDataSourceFactory(this, meter, httpFactory);

        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(factory), httpFactory).createMediaSource(uri);
                break;
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(factory), httpFactory).createMediaSource(uri);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(factory).createMediaSource(uri);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource.Factory(factory).createMediaSource(uri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        mediaSource = new WeakReference<MediaSource>(mediaSource).get();
        return mediaSource;
    }


    /**
     * The change is the upward drag as a fraction of the gesture layout height, added to the
     * brightness captured in onDown. For example, a start of 0.4 and a 300 px upward drag on a
     * 1200 px layout gives 0.4 + 0.25 = 0.65, shown as 65%. The result is clamped to 0..1.
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float brightness;
        float mBrightnessTouch = (e1.getY() - e2.getY()) / ly_VG.getHeight();

        float y = startBrightness + mBrightnessTouch;
        if (y < 0) {
            y = 0;
        } else if (y > 1) {
            y = 1;
        }

        brightness = y;
        windowParams.screenBrightness = brightness;
        window.setAttributes(windowParams);

        // The cast truncates, so 0.657 is shown as 65.
        int brightnessProgress = (int) (brightness * 100);
        scl.setProgress(brightnessProgress);
        scl.setTvProgress(brightnessProgress + "%");
        scl.setImageResource(R.drawable.c3updates_rest);
        scl.show();
    }

    /**
     * From KitKat on, the sticky immersive flags hide both the navigation and status bars, and a
     * swipe brings them back only briefly. FLAG_FULLSCREEN is set on the window as well.
     */
    public void setFullScreen() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion > Build.VERSION_CODES.HONEYCOMB &&
                currentApiVersion < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    /**
     * True only in READY with playWhenReady set. While buffering or ended this returns false, so a
     * tap on the play/pause button in those states goes to the resume branch.
     */
    public boolean isPlaying() {
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    public boolean isProgressTimerActive() {
        return progressDisposable != null && !progressDisposable.isDisposed();
    }


    /**
     * Only the handler runnable is removed; the Rx timer keeps running, so updateProgress still
     * refreshes the time label while paused.
     */
    public void pausePlayback() {
        if (player != null) {
            // Pausing player playback, and removing ui updater runnable
            player.setPlayWhenReady(false);
            startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.k2innately_navigation));
            handler.removeCallbacks(progressUpdater);
        }
    }

    /**
     * If the current-time label equals the formatted duration, playback is treated as finished and
     * restarts from 0. Both values are compared in whole seconds, so a position in the last second
     * of the track also restarts it.
     */
    public void resumePlayback() {
        if (player != null) {
            String time = TimeFormatter.formatDuration(player.getDuration() / 1000);
            if (TextUtils.equals(progressCurrentTime.getText(), time)) {
                player.seekTo(0);
            }

            // Starting player playback, and creating ui updater runnable
            player.setPlayWhenReady(true);
            startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.k22devotedly_command));
            // Posted at once, so the seek bar starts moving without waiting 300 ms.
            handler.post(progressUpdater);
        }
    }

    /**
     * Disposing the old subscription first keeps only one interval alive; this runs on every
     * transition to READY, including after each seek or rebuffer.
     */
    protected void startProgressTimer() {
        if (progressDisposable != null) {
            // Stopping any previous timers
            progressDisposable.dispose();
        }

        progressDisposable = createProgressTimer();
    }

    /**
     * Setting the field to null afterwards makes isProgressTimerActive return false.
     */
    protected void stopProgressTimer() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        progressDisposable = null;
    }

    /**
     * From KitKat on, this leaves only the fullscreen flag, which brings back the navigation bar
     * while the status bar stays hidden.
     */
    public void showSystemUi() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion > Build.VERSION_CODES.HONEYCOMB &&
                currentApiVersion < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Dispatches on the clicked view's id; each id matches a field bound above.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dGBe:
                finish();
                break;
            case R.id.dGCS:
                finish();
                break;
            case R.id.dITZ:
                hideNativeAd();
                break;
            // The hide timer is restarted first so the lock icon hides again later. Locking also
            // detaches the gesture listener, which turns off brightness, volume and seek swipes
            // until the screen is unlocked.
            case R.id.dJEv:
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
            // Pausing records the user's choice and shows the stored ad; resuming clears that
            // choice and removes the ad.
            case R.id.design_menu_item_action_area:
                if (player != null) {
                    if (isPlaying()) {
                        pausedByUser = 1;
                        pausePlayback();
                        showNativeAd(ll_ad_stop_view);
                    } else {
                        pausedByUser = 0;
                        resumePlayback();
                        hideNativeAd();
                    }
                }
                break;
            // When unlocked, a tap toggles the control bar, and the lock icon follows it only in
            // landscape. The hide timer starts only when the controls are shown. When locked, a
            // tap toggles just the lock icon.
            case R.id.dfff:
                if (!screenLocked) {

                    if (rl_control.getVisibility() == View.VISIBLE) {
                        rl_control.setVisibility(View.GONE);

                        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
                        int ori = mConfiguration.orientation; //获取屏幕方向
                        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                            ivScreenLock.setVisibility(View.GONE);
                        }
                    } else {
                        rl_control.setVisibility(View.VISIBLE);
                        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
                        int ori = mConfiguration.orientation; //获取屏幕方向
                        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                            ivScreenLock.setVisibility(View.VISIBLE);
                        }
                        scheduleHideControls();
                    }
                } else {
                    if (ivScreenLock.getVisibility() == View.VISIBLE) {
                        ivScreenLock.setVisibility(View.GONE);
                    } else {
                        ivScreenLock.setVisibility(View.VISIBLE);
                        scheduleHideControls();
                    }
                }
                break;
            case R.id.chip_group:
                btn_retry.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setFullScreen();

        // Read before initPlayer because initPlayer checks and prepares filePath.
        filePath = getIntent().getStringExtra("filePath");
        this.title = getIntent().getStringExtra("title");
        tv_title2.setText(title);

        // Initializing player playback ui
        initPlayer();
        // The first load starts only after playback does, so an early pause may find nativeAd
        // still null and only send another request.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // UI updates are stopped and the timer disposed before the player is released.
        handler.removeCallbacks(progressUpdater);
        stopProgressTimer();
        releasePlayer();
    }

    /**
     * Captures the baselines each drag measures from, so seek, volume and brightness changes stay
     * relative to where the finger went down.
     */
    @Override
    public void onDown(MotionEvent e) {
        if (player != null) {
            startPosition = player.getContentPosition();
        }
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = windowParams.screenBrightness;
        if (startBrightness == -1.0F) {//刚开始进未设置亮度时,亮度为-1,此时屏幕并非最亮而是自动调节的亮度,当滑动时重设为当前屏幕亮度
            // Converts the 0..255 system value to the window's 0..1 scale; for example, 128 gives
            // about 0.502.
            startBrightness = brightnessHelper.getBrightness() / 255.0F;
        }
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {

    }

    @Override
    public void onEndFF_REW(MotionEvent e) {

    }

    /**
     * Sideways drags within 50 px of the touch point are a dead zone and make no seek. Beyond
     * that, each pixel moves 800 ms from the position captured in onDown. For example, 100 px
     * right from 10 s gives 10 000 + 80 000 = 90 000 ms. The target is clamped to
     * the duration going forward and to 0 going back.
     */
    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float x = e2.getX() - e1.getX();
        if (x > 50) {//快进
            scl.setImageResource(R.drawable.f23updated_scroll);
            seekTarget = (long) (x * 800 + startPosition);
            if (player != null && seekTarget > player.getDuration()) {
                seekTarget = player.getDuration();
            }
        } else if (x < -50) {//快退
            scl.setImageResource(R.drawable.f2publish_center);
            seekTarget = (long) (x * 800 + startPosition);
            if (seekTarget < 0) {
                seekTarget = 0;
            }
        } else {
            return;
        }

        if (player != null) {
            // The seek bar and time label are updated at once instead of waiting for the next
            // timer tick.
            progressSeekBar.setProgress((int) seekTarget);
            player.seekTo(seekTarget);
            String time = TimeFormatter.formatDuration(seekTarget / 1000);
            progressCurrentTime.setText(time);
            // The overlay text joins the target time and the total duration from end_time with a
            // slash.
            time = time + "/" + end_time.getText();
            scl.setTvProgress(time);
            scl.setProgressVisibility(View.GONE);
            scl.show();
        }
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {

    }

    /**
     * Each volume step takes twice the layout height divided by the maximum, so a full-height drag
     * covers half the range. For example, a 1200 px layout with maximum 15 gives 160 px steps, and
     * a 480 px upward drag from volume 5 sets 8. FLAG_SHOW_UI shows the system volume panel.
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int heightPixels = ly_VG.getHeight();
        int stepPixels = heightPixels * 2 / maxVolume;
        int volumeTo = (int) ((e1.getY() - e2.getY()) / stepPixels + startVolume);//计算要改变的音量值
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeTo, AudioManager.FLAG_SHOW_UI);//修改音量
    }


    /**
     * While locked, back is consumed and only reveals the lock icon, so the screen must be
     * unlocked before back can leave it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (screenLocked) {
                if (ivScreenLock != null) {
                    ivScreenLock.setVisibility(View.VISIBLE);
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Pauses without touching pausedByUser, so onResume can tell a lifecycle pause from a user
        // pause.
        pausePlayback();
    }

    /**
     * Buffering shows the spinner and stops the runnable. READY hides the spinner, restarts the Rx
     * timer, fills in the end time and posts the runnable again. ENDED stops only the Rx timer;
     * the runnable keeps reposting, but isPlaying is then false, so it moves nothing.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING: {
                control_progress_bar.setVisibility(View.VISIBLE);
                System.out.println();
                handler.removeCallbacks(progressUpdater);
                break;
            }

            case Player.STATE_READY: {
                System.out.println();
                control_progress_bar.setVisibility(View.GONE);
                startProgressTimer();
                if (player != null) {
                    String time = TimeFormatter.formatDuration(player.getDuration() / 1000);
                    end_time.setText(time);
                    handler.post(progressUpdater);
                }
                break;
            }

            case Player.STATE_ENDED: {
                stopProgressTimer();
                System.out.println();
                break;
            }

            case Player.STATE_IDLE: {
                System.out.println();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        // Also runs on first launch right after onCreate, when pausedByUser is still 0, so
        // resumePlayback posts the updater there too.
        super.onResume();
        if (pausedByUser != 1) {
            resumePlayback();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBarTracking = true;
    }

    /**
     * The progress is already in milliseconds because updateProgress sets the bar's max to the
     * duration, so it is passed straight to seekTo.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBarTracking = false;
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }

    /**
     * The max is reset to the duration on each tick. Secondary progress scales the buffered
     * percentage onto that max; for example, a duration of 200000 ms with 40% buffered gives
     * 80000. The time label updates even while the thumb is held; only the thumb itself is left
     * alone.
     */
    private void updateProgress() {
        if (player != null) {

            int bufferedPercentage = player.getBufferedPercentage();
            long progressPosition = player.getContentPosition();
            long progressDuration = player.getDuration();

            String time = TimeFormatter.formatDuration(progressPosition / 1000);
            progressCurrentTime.setText(time);
            progressSeekBar.setMax((int) progressDuration);
            progressSeekBar.setSecondaryProgress((int) (progressSeekBar.getMax() * (bufferedPercentage / 100f)));
            if (!seekBarTracking) {
                progressSeekBar.setProgress((int) progressPosition);
            }
        }
    }


    /**
     * The remaining player callbacks are left empty; onPlayerStateChanged alone drives the UI.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Sizes the ad box to half the screen width plus 50 at a 5:3 ratio; for example, a 1080 px
     * wide screen gives 590 by 354. A fresh request is sent whether or not an ad was shown.
     */
    private void showNativeAd(LinearLayout nativeAdContainer) {
        if (nativeAd != null) {
            AdapterHelper helper = new AdapterHelper(BackgroundPlayerFullScreenActivity.this, 0, 3);
            nativeAdContainer.removeAllViews();
            iv_native_close.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = rl_native_all.getLayoutParams();
            lp.width = getScreenWidth() / 2 + 50;
            lp.height = lp.width * 3 / 5;
            rl_native_all.setLayoutParams(lp);
            NativeAdManager.getInstance().showNativeAd(nativeAdContainer, nativeAd, helper);
        }
        //发请求了
        NativeAdManager.getInstance().startRequest(nativeAdLoader);
    }

    @Override
    protected String getPageTitle() {
        return null;
    }
}
