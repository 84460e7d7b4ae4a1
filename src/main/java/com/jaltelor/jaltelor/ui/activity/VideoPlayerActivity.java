/*
 * Plays one video full screen. The title and path arrive as intent extras written by start(). An
 * ExoPlayer instance is created with adaptive track selection and fed a media source chosen from
 * the URI's content type. Progress is refreshed in two ways: an Rx interval every 500 ms that
 * updates the time label, seek bar range and buffer mark, and a Handler runnable every 300 ms that
 * only moves the seek bar while playing. Swipe gestures change music volume, window brightness and
 * position, measured from baselines captured in onDown. A native ad requested at creation is shown
 * when the play button pauses and removed on resume or close.
 */
package com.jaltelor.jaltelor.ui.activity;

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
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ad.mopub.nativead.NativeAdManager;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.util.CountdownTimer;
import com.music.yizuu.util.TimeFormatter;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.ZipUtil;
import com.jaltelor.jaltelor.view.videogesture.BrightnessHelper;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * The activity registers itself as the seek bar, click, player event and gesture listener, so
 * every callback below runs against the same fields.
 */
public class VideoPlayerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, Player.EventListener, VideoGestureRelativeLayout.VideoGestureListener {

    @BindView(R.id.daUC)
    SeekBar progressSeekBar;
    @BindView(R.id.dcAG)
    TextView end_time;
    @BindView(R.id.dCcJ)
    ImageView tv_down;
    @BindView(R.id.dexB)
    Button btn_retry;
    @BindView(R.id.dHrT)
    TextView progressCurrentTime;
    @BindView(R.id.dFmq)
    View view_progress_bar;
    @BindView(R.id.dDyG)
    RelativeLayout rl_playerview_container;
    /**
     * While true, the control bar is hidden, the gesture listener is detached and the back key is
     * consumed. Only the lock button toggles it.
     */
    boolean screenLocked;
    @BindView(R.id.daaD)
    ShowChangeLayout scl;
    @BindView(R.id.deTa)
    ImageView startOrStop;
    @BindView(R.id.dEIF)
    ImageView iv_back2;


    @BindView(R.id.dDZz)
    PlayerView player_view;
    @BindView(R.id.dcfJ)
    ImageView iv_screen_da;
    @BindView(R.id.dAvw)
    RelativeLayout rl_control;
    @BindView(R.id.dcQx)
    ImageView iv_back;
    @BindView(R.id.dAyd)
    LinearLayout ly_button;
    @BindView(R.id.dCXi)
    ImageView ivScreenLock;
    @BindView(R.id.dJqW)
    ProgressBar control_progress_bar;
    @BindView(R.id.dHXU)
    ImageView iv_native_close;
    @BindView(R.id.dcuj)
    VideoGestureRelativeLayout ly_VG;

    private Window window;
    private AudioManager audioManager;
    private WindowManager.LayoutParams windowLayoutParams;
    private BrightnessHelper brightnessHelper;
    /**
     * Highest index of the music stream, read once in initPlayer. The volume gesture divides by
     * it.
     */
    private int maxVolume = 0;
    /**
     * Music volume captured at onDown. Volume swipes are applied relative to it.
     */
    private int startVolume = 0;
    // 拖动时的位置
    private long seekPosition = 0;
    /**
     * Content position captured at onDown and used as the base of the seek gesture. If the player
     * is null it keeps the value from the previous touch.
     */
    private long startContentPosition = 0;
    /**
     * Window brightness on a 0..1 scale used as the base of the brightness gesture. A value of -1
     * means the window follows the system setting, and onDown resolves that case.
     */
    private float startBrightness = 1f;
    /**
     * Set to 1 when the play button pauses and to 0 when it resumes. onResume skips resuming while
     * it is 1, so a pause made by the user survives leaving and returning.
     */
    private int pauseState;

    /**
     * Created with the activity and therefore bound to the main looper, so progressRunnable can
     * touch views.
     */
    private Handler handler = new Handler();
    @BindView(R.id.daCR)
    RelativeLayout rl_native_all;//把广告填充进去的父控件
    @BindView(R.id.dfUm)
    LinearLayout ll_ad_stop_view;
    @BindView(R.id.dKfb)
    TextView tv_title2;
    private String title;
    private SimpleExoPlayer player;
    /**
     * Path or URL from the intent. It may be re-encoded in initPlayer before it reaches the
     * player.
     */
    private String filePath;
    /**
     * Created once in loadNativeAd and reused. It is registered with the manager again from
     * showNativeAd.
     */
    MoPubNative nativeAdLoader;


    /**
     * Filled by the loader's success callback. While it is null, showNativeAd renders nothing.
     */
    NativeAd nativeAd;

    @Override
    protected int getLayoutResId() {
        return R.layout.k13trousseau_ratings;
    }

    @Override
    protected void refreshLabels() {

    }

    @Override
    protected String getToolbarSubtitle() {
        return null;
    }

    /**
     * 移除暂停广告并隐藏关闭按钮
     */
    private void clearNativeAd() {
        ll_ad_stop_view.removeAllViews();
        iv_native_close.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        setFullScreen();
        // These keys match the ones written by start(). A missing extra yields null, which skips
        // preparing a source.
        this.filePath = getIntent().getStringExtra("filePath");
        this.title = getIntent().getStringExtra("title");
        tv_title2.setText(title);
        // The player is set up before the ad request, so playback does not wait on the ad.
        initPlayer();
        loadNativeAd();
    }

    /**
     * Wires every clickable view to onClick and creates the player. It then captures the volume
     * range and the starting brightness. A source is prepared only when ZipUtil reports the path
     * as non-empty.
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
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The adaptive factory uses the bandwidth meter's estimates to switch between video tracks
        // of different bitrates.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        player_view.setPlayer(player);
        player.addListener(this);
        // With playWhenReady set before prepare, playback starts as soon as the first STATE_READY
        // arrives.
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
        ly_VG.setVideoGestureListener(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        brightnessHelper = new BrightnessHelper(this);
        window = getWindow();
        windowLayoutParams = window.getAttributes();
        // This can be -1 when the window has no brightness override. onDown converts that case
        // before a gesture uses it.
        startBrightness = windowLayoutParams.screenBrightness;
        if (ZipUtil.isNotEmpty(filePath)) {
            // Uri.encode escapes every character except letters, digits, the unreserved marks and
            // the allowed ':' and '/'. For example "a b 20%" becomes "a%20b%2020%25", while the
            // scheme and path separators stay intact.
            if (filePath.contains("20%"))
                filePath = Uri.encode(filePath, ":/");
            prepareSource(filePath);
        }
    }

    private void prepareSource(String filePath) {
        // Skips preparing when the activity is already closing, so no source is loaded for a
        // window that is going away.
        if (isFinishing()) {
            return;
        }
        MediaSource mediaSource = buildMediaSource(filePath, null);
        // The arguments reset the position to the default start and keep the player state rather
        // than clearing it.
        player.prepare(mediaSource, true, false);
    }

    /**
     * Removing the listener first stops state callbacks from touching views during stop and
     * release. Nulling the field makes every later null check skip, and makes a second call do
     * nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    private int getScreenWidth() {
        return ScreenUtil.getWidth(this);
    }

    /**
     * 有已加载的广告时，按屏幕宽度调整大小并展示暂停广告
     */
    private void showNativeAd(LinearLayout ll_ad_stop_view) {
        if (nativeAd != null) {
            // A fresh helper is built on each show and handed to the manager's renderer together
            // with the loaded ad.
            AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
            ll_ad_stop_view.removeAllViews();
            iv_native_close.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rl_native_all.getLayoutParams();
            // The ad box is half the screen width plus 50 px, at a 5:3 ratio. On a 1080 px screen
            // that is 50 + 540 = 590 wide and 590 * 3 / 5 = 354 high.
            layoutParams.width = 50 + (getScreenWidth() / 2);
            layoutParams.height = layoutParams.width * 3 / 5;
            rl_native_all.setLayoutParams(layoutParams);
            NativeAdManager.getInstance().renderAd(ll_ad_stop_view, nativeAd, adapterHelper);
        }
        // Runs whether or not an ad was available.
        NativeAdManager.getInstance().registerLoader(nativeAdLoader);
    }

    /**
     * Reposts itself every 300 ms until removed, and advances the seek bar only while isPlaying
     * holds. Positions are in milliseconds, matching the seek bar maximum set to the duration in
     * updateProgress. pausePlayback, STATE_BUFFERING and onDestroy remove it; resumePlayback and
     * STATE_READY post it.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                long currentPosition = player.getCurrentPosition();
                progressSeekBar.setProgress((int) currentPosition);
            }
            handler.postDelayed(this, 300);
        }
    };

    /**
     * 是否正在播放
     *
     * @return
     */
    public boolean isPlaying() {
        // Buffering or a paused state both count as not playing, even if playWhenReady is true.
        return player != null
                && player.getPlaybackState() == Player.STATE_READY
                && player.getPlayWhenReady();
    }

    /**
     * 暂停
     */
    public void pausePlayback() {
        // Does nothing before the player exists or after release. Only the Handler loop is stopped
        // here; the Rx updater keeps ticking.
        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.q24timeout_trigger));
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * 开始
     */
    public void resumePlayback() {
        if (player != null) {
            // The duration is formatted in whole seconds and compared with the displayed current
            // time to detect a finished video. For example, a duration of 125400 ms and a position
            // of 125100 ms both give 125 s, so playback restarts from 0.
            String end = TimeFormatter.formatDuration(player.getDuration() / 1000);
            if (TextUtils.equals(progressCurrentTime.getText(), end)) {
                player.seekTo(0);
            }
            player.setPlayWhenReady(true);
            startOrStop.setImageDrawable(getResources().getDrawable(R.drawable.g12frontiers_common));
            handler.post(progressRunnable);
        }
    }

    /*** 进度更新间隔（毫秒） */
    protected static final int PROGRESS_INTERVAL_MS = 500;

    /**
     * Non-null and not disposed means the Rx updater is live. startProgressUpdates replaces it and
     * stopProgressUpdates nulls it.
     */
    protected Disposable progressDisposable;

    /**
     * Writes the two extras under the keys that onCreate reads back.
     */
    public static void start(Context context, String title, String filePath) {
        Intent starter = new Intent(context, VideoPlayerActivity.class);
        starter.putExtra("filePath", filePath);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both progress loops are stopped before the player is released and nulled.
        handler.removeCallbacks(progressRunnable);
        stopProgressUpdates();
        releasePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While locked, back only reveals the lock button, so the user has to unlock before
            // leaving.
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

    public void setFullScreen() {
        // Android levels above 11 and below 19 take the first branch. From API 19 the status and
        // navigation bars are hidden with sticky immersive mode, so a swipe shows them only
        // briefly. Level 11 and lower are left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOption);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /*** 5秒后自动隐藏锁屏按钮和控制栏 */
    private void scheduleHideControls() {
        // Cancelling first keeps a single pending countdown, so each tap restarts the 5 second
        // wait.
        CountdownTimer.cancel();
        CountdownTimer.start(5000, 1, new CountdownTimer.TimerCallback() {
            @Override
            public void onTick(long timeMillis) {
                // The null checks keep the callback harmless if the views are no longer bound when
                // it fires.
                if (ivScreenLock != null) {
                    if (ivScreenLock.getVisibility() == View.VISIBLE) {
                        ivScreenLock.setVisibility(View.GONE);
                    }
                }
                if (rl_control != null) {
                    if (rl_control.getVisibility() == View.VISIBLE) {
                        rl_control.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    private Disposable createProgressUpdater() {
        // The interval emits off the main thread every 500 ms, first after 500 ms. It is moved to
        // the main thread because updateProgress writes to views. The filter drops ticks once the
        // stored disposable is disposed or replaced by null.
        return Observable.interval(
                PROGRESS_INTERVAL_MS,
                TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        return isProgressActive();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        updateProgress();
                    }
                });
    }

    /*** 如果进度更新可用 */
    public boolean isProgressActive() {
        return progressDisposable != null && !progressDisposable.isDisposed();
    }

    /*** 更新进度 */
    private void updateProgress() {
        if (player != null) {
            // The seek bar range is set to the duration in milliseconds, and the secondary bar
            // marks the buffered share. For example, a duration of 200000 ms with 40% buffered
            // gives a secondary progress of 80000.
            final int bufferedPercentage = player.getBufferedPercentage();
            final long currentPosition = player.getContentPosition();
            final long duration = player.getDuration();
            String currentTime = TimeFormatter.formatDuration(currentPosition / 1000);
            progressCurrentTime.setText(currentTime);
            progressSeekBar.setMax((int) duration);
            progressSeekBar.setSecondaryProgress((int) (progressSeekBar.getMax() * (bufferedPercentage / 100f)));
            progressSeekBar.setProgress((int) currentPosition);
        }
    }

    /*** 开始更新进度 */
    protected void startProgressUpdates() {
        // Disposing the old subscription first leaves at most one updater running.
        stopProgressUpdates();
        progressDisposable = createProgressUpdater();
    }

    /*** 停止更新进度 */
    protected void stopProgressUpdates() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        // Nulling the field makes isProgressActive return false.
        progressDisposable = null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /*** 恢复系统UI显示 */
    public void showSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOption = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOption);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            // Seek bar units are milliseconds, so the progress is passed straight to seekTo.
            player.seekTo(seekBar.getProgress());
        }
    }

    @Override
    public void onClick(View v) {
        // Cases match the ids of the bound views above.
        switch (v.getId()) {
            case R.id.dCXi:
                // Locking or unlocking also restarts the auto-hide countdown. Passing a null
                // listener makes the gesture layout ignore swipes while locked.
                scheduleHideControls();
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
                break;
            case R.id.dEIF:
                finish();
                break;
            case R.id.dcQx:
                finish();
                break;
            // Tapping the video while locked only toggles the lock button. Otherwise it toggles
            // the control bar, and also the lock button but only in landscape. The hide timer
            // restarts whenever something is shown.
            case R.id.dDZz:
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

            case R.id.deTa:
                if (player != null) {
                    if (isPlaying()) {
                        // Records a pause made by the user so onResume leaves playback paused.
                        pauseState = 1;
                        pausePlayback();
                        // 暂停状态的话 如果是有广告时 展出广告 没有广告就不展示
                        showNativeAd(ll_ad_stop_view);
                    } else {
                        pauseState = 0;
                        resumePlayback();
                        // 继续播放 把广告关闭掉
                        clearNativeAd();

                    }
                }
                break;
            case R.id.dexB:
                // The retry button only hides itself.
                btn_retry.setVisibility(View.GONE);
                break;
            case R.id.dHXU:
                clearNativeAd();
                break;


            default:
                break;

        }
    }

    @Override
    public void onVolumeGesture(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        // The full volume range spans twice the layout height. With a height of 1000 and a maximum
        // of 15, each step is 2000 / 15 = 133 px. A 400 px upward swipe from volume 5 gives 400 /
        // 133 + 5 = 8.
        int threshold = (int) (ly_VG.getHeight() * 2) / maxVolume;
        int volumeProgress = (int) ((firstEvent.getY() - currentEvent.getY()) / threshold + startVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeProgress, AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public void onBrightnessGesture(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        // A swipe across the full height changes brightness by 1.0, and the result is clamped to
        // 0..1. Starting at 0.4, a 300 px upward swipe on a 1000 px layout gives 0.7, shown as
        // 70%.
        float threshold = ((firstEvent.getY() - currentEvent.getY()) / ly_VG.getHeight());
        float brightnessValue = startBrightness + threshold;
        if (brightnessValue < 0) {
            brightnessValue = 0;
        } else if (brightnessValue > 1) {
            brightnessValue = 1;
        }
        windowLayoutParams.screenBrightness = brightnessValue;
        window.setAttributes(windowLayoutParams);
        int progress = (int) (brightnessValue * 100);
        scl.setProgress(progress);
        scl.setTvProgress(progress + "%");
        scl.setImageResource(R.drawable.y25event_tube);
        scl.show();
    }

    @Override
    public void onDown(MotionEvent ev) {
        if (player != null) {
            startContentPosition = player.getContentPosition();
        }
        // Resetting to the start position means a swipe that stays within 50 px seeks back to
        // where the touch began.
        seekPosition = startContentPosition;
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        startBrightness = windowLayoutParams.screenBrightness;
        // -1 means no override on the window. The system brightness is then read through the
        // helper and divided by 255 to get the 0..1 scale.
        if (startBrightness == -1) {
            startBrightness = brightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    public void onFF_REWGesture(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        // Beyond a 50 px dead zone each pixel moves 800 ms. A 100 px swipe right from 60000 ms
        // targets 140000 ms, capped at the duration, and swipes left stop at 0.
        float threshold = currentEvent.getX() - firstEvent.getX();
        // 快進
        if (threshold > 50) {
            scl.setImageResource(R.drawable.d0border_extension);
            seekPosition = (long) (startContentPosition + threshold * 800);
            if (player != null && seekPosition > player.getDuration()) {
                seekPosition = player.getDuration();
            }
        } else if (threshold < -50) {
            scl.setImageResource(R.drawable.w18billows_selected);
            seekPosition = (long) (startContentPosition + threshold * 800);
            if (seekPosition < 0) {
                seekPosition = 0;
            }
        }

        // Seeks on every move event, then shows the target time against the end-time label in the
        // overlay.
        if (player != null) {
            progressSeekBar.setProgress((int) seekPosition);
            player.seekTo(seekPosition);
            String currentTime = TimeFormatter.formatDuration(seekPosition / 1000);
            progressCurrentTime.setText(currentTime);


            scl.setTvProgress(currentTime + "/" + end_time.getText());
            scl.setProgressVisibility(View.GONE);
            scl.show();
        }
    }

    @Override
    public void onEndFF_REW(MotionEvent ev) {

    }

    @Override
    public void onDoubleTapGesture(MotionEvent ev) {

    }

    @Override
    public void onSingleTapGesture(MotionEvent ev) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_ENDED:
                stopProgressUpdates();
                System.out.println();
                break;
            case Player.STATE_READY:
                System.out.println();
                // 加载完成,缓冲完成 视频时长刷新
                control_progress_bar.setVisibility(View.GONE);
                startProgressUpdates();
                if (player != null) {
                    String end = TimeFormatter.formatDuration(player.getDuration() / 1000);
                    end_time.setText(end);
                    handler.post(progressRunnable);
                }
                break;
            case Player.STATE_BUFFERING:
                control_progress_bar.setVisibility(View.VISIBLE);
                System.out.println();
                handler.removeCallbacks(progressRunnable);
                break;
            case Player.STATE_IDLE:
                System.out.println();
                break;
        }
    }


    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }


    @Override
    public void onPositionDiscontinuity(int reason) {

    }


    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always pauses playback but leaves pauseState unchanged.
        pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate, which posts the Handler loop early.
        if (pauseState != 1) {
            resumePlayback();
        }
    }

    private void loadNativeAd() {
        // The loader is created once. Its success callback stores the ad, and failures are
        // ignored, so nativeAd keeps its previous value.
        if (nativeAdLoader == null) {
            nativeAdLoader = NativeAdManager.getInstance().createLoader(this, "YOUR_MOPUB_AD_UNIT_ID",
                    new MoPubNative.MoPubNativeNetworkListener() {
                        @Override
                        public void onNativeLoad(NativeAd moPubNativeAd) {
                            nativeAd = moPubNativeAd;
                        }

                        @Override
                        public void onNativeFail(NativeErrorCode errorCode) {
                        }
                    });
        }
        // Registration runs on every call, including when the loader already existed.
        NativeAdManager.getInstance().registerLoader(nativeAdLoader);

    }

    /**
     * The type is inferred from the URI unless an extension override is given; prepareSource
     * always passes null. The HTTP factory is wrapped in DefaultDataSourceFactory so file, asset
     * and content URIs work alongside http. DASH and SmoothStreaming load their manifest through
     * the plain HTTP factory and their chunks through the wrapped one. C.TYPE_OTHER covers
     * progressive files such as mp4, so the exception is reached only for a type outside the four
     * cases.
     */
    public MediaSource buildMediaSource(String uri, String overrideExtension) {
        Uri mUrl = Uri.parse(uri);
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(mUrl)
                : Util.inferContentType("." + overrideExtension);
        MediaSource mediaSource = null;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // 网络资源
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("ExoCastDemoPlayer", bandwidthMeter,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, dataSourceFactory);

        switch (type) {
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(defaultDataSourceFactory),
                        dataSourceFactory).createMediaSource(mUrl);
                break;
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(defaultDataSourceFactory),
                        dataSourceFactory).createMediaSource(mUrl);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(defaultDataSourceFactory)
                        .createMediaSource(mUrl);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory)
                        .createMediaSource(mUrl);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        // 弱引用
        return new WeakReference<>(mediaSource).get();
    }


}
