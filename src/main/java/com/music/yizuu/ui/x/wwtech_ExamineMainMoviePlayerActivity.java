/*
 * Plays a movie whose stream address is scraped from a web page. launch packs the page URL, a
 * regular expression and text details into the intent; onCreate reads them back, builds an
 * ExoPlayer and fills the views. fetchVideoSource downloads the page on a worker thread, pulls out
 * the stream URL with the expression and hands it to playUrl on the main thread, where
 * buildMediaSource picks a source type from the URL. Player state callbacks toggle the spinner and
 * retry button, and start or stop an Rx interval that refreshes the seek bar and time labels.
 */
package com.music.yizuu.ui.x;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.TimeFormatter;
import com.music.yizuu.util.UiTimer;
import com.jaltelor.jaltelor.R;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.jsoup.Jsoup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own player listener and click listener, so callbacks arrive on this instance;
 * releasePlayer removes the player listener before release.
 */
public class wwtech_ExamineMainMoviePlayerActivity extends BaseActivity implements Player.EventListener, View.OnClickListener {

    @BindView(R.id.dfff)
    PlayerView player_view;

    @BindView(R.id.djEs)
    SeekBar progressSeekBar;

    @BindView(R.id.dCdO)
    TextView end_time;

    @BindView(R.id.dBYM)
    TextView progressCurrentTime;

    @BindView(R.id.design_menu_item_action_area)
    ImageView startOrStop;

    @BindView(R.id.dhOj)
    RelativeLayout rl_control;

    @BindView(R.id.tt_video_current_time)
    TextView tv_tltle;

    @BindView(R.id.tt_reward_ad_appname_backup)
    TextView tv_sub;

    @BindView(R.id.smaato_sdk_video_icon_view_id)
    TextView tv_genres;

    @BindView(R.id.tt_bu_video_score)
    TextView tv_release;

    @BindView(R.id.scroll)
    TextView tv_description;

    @BindView(R.id.chip_group)
    Button btn_retry;

    @BindView(R.id.dbPT)
    LinearLayout ly_button;

    @BindView(R.id.dGBe)
    ImageView iv_back;

    @BindView(R.id.dBOE)
    ProgressBar control_progress_bar;

    /**
     * Window in milliseconds passed to ClickGuard to decide whether two taps on the video count as
     * a double click.
     */
    protected static final int CLICK_INTERVAL_MS = 500;
    /**
     * Subscription of the 500 ms progress interval; null or disposed means no updates are running.
     * startProgressTimer replaces it and stopProgressTimer disposes and clears it.
     */
    protected Disposable progressDisposable;
    private SimpleExoPlayer player;
    /**
     * Page to download; the stream URL is searched for inside its HTML.
     */
    private String htmlUrl;
    private String title;
    private String genres;
    /**
     * Regular expression whose group 1 holds the stream URL; when it is null or empty, nothing is
     * extracted.
     */
    private String vreg;
    private String release;
    private String description;


    private Handler progressHandler = new Handler();
    /**
     * Reposts itself every 300 ms; pausePlayback removes every pending copy from progressHandler.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            progressHandler.postDelayed(this, 300);
        }
    };

    /**
     * True only while media is ready and playWhenReady is set; buffering or idle counts as not
     * playing, so a tap during buffering calls startPlayback.
     */
    public boolean isPlaying() {
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    public boolean isProgressTimerActive() {
        return progressDisposable != null && !progressDisposable.isDisposed();
    }

    /**
     * Clears playWhenReady rather than stopping, so the prepared media and position stay and
     * startPlayback resumes from the same point.
     */
    public void pausePlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setImageResource(R.drawable.tt_leftbackicon_selector_for_dark);
            progressHandler.removeCallbacks(progressTask);
        }
    }

    public void startPlayback() {
        if (player != null) {
            player.setPlayWhenReady(true);
            startOrStop.setImageResource(R.drawable.tt_leftbackicon_selector);
            progressHandler.post(progressTask);
        }
    }

    /**
     * Disposes any running interval first, so at most one subscription updates the views; it is
     * called on every transition to READY, including after rebuffering.
     */
    protected void startProgressTimer() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        progressDisposable = startProgressUpdates();
    }

    protected void stopProgressTimer() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        progressDisposable = null;
    }

    @Override
    public void onClick(View v) {
        // One listener serves three views, told apart by id.
        switch (v.getId()) {
            // ly_button toggles playback; taps do nothing until the player exists.
            case R.id.dbPT:
                if (player != null) {
                    if (isPlaying())
                        pausePlayback();
                    else
                        startPlayback();
                }

                break;
            case R.id.dGBe:
                finish();
                break;
            // Taps on the video: when ClickGuard reports a double click, playback toggles;
            // otherwise the control bar is shown or hidden.
            case R.id.dfff:
                if (ClickGuard.isDoubleClickWithin(CLICK_INTERVAL_MS)) {
                    if (isPlaying()) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                } else {
                    toggleControls();
                }
                break;
        }
    }

    /**
     * The control bar hides on its own only in landscape; in portrait it stays until tapped again.
     */
    private void toggleControls() {
        if (rl_control.getVisibility() == View.VISIBLE) {
            rl_control.setVisibility(View.GONE);
        } else {
            rl_control.setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideControlsDelayed();
            }
        }
    }

    private void hideControlsDelayed() {
        // Cancels any earlier pending hide so the 5000 ms delay counts from the latest show.
        UiTimer.cancel();
        UiTimer.start(5000L, 1, new UiTimer.AutoHideListener() {
            @Override
            public void onTick(long timeLeftMillis) {
                // Checks null and visibility, because by the time the timer fires the bar may
                // already have been hidden by a tap.
                if (rl_control != null && rl_control.getVisibility() == View.VISIBLE)
                    rl_control.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b12change_positions;
    }

    @Override
    protected void initViews() {
        // Sets the label's starting text; the tv_sub click handler later compares against this and
        // one other string to flip between them.
        tv_sub.setText(AppContextHolder.getString(2131755853));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is shown, so the screen timeout does not
        // interrupt playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Keys match those written by launch; a missing extra leaves the field null.
        genres = getIntent().getStringExtra("genres");
        htmlUrl = getIntent().getStringExtra("htmlurl");
        title = getIntent().getStringExtra("title");
        release = getIntent().getStringExtra("release");
        description = getIntent().getStringExtra("description");
        vreg = getIntent().getStringExtra("vreg");

        // initPlayer runs before initViews21 because initViews21 starts the page fetch whose
        // result is prepared on the player; playUrl skips preparing while player is null.
        initPlayer();
        initViews21();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Preparing a new source replaces whatever was loaded before; since playWhenReady is set,
     * playback begins when the source is ready unless paused meanwhile.
     */
    private void playUrl(String url) {
        MediaSource mediaSource = buildMediaSource(url, null);
        if (player != null) {
            player.prepare(mediaSource);
        }
    }

    /**
     * Entry point for other screens; every value travels as a string extra, and url is stored
     * under the key htmlurl.
     */
    public static void launch(Context context, String url, String title, String genres, String release, String description, String vreg) {
        Intent intent = new Intent(context, wwtech_ExamineMainMoviePlayerActivity.class);
        intent.putExtra("genres", genres);
        intent.putExtra("htmlurl", url);
        intent.putExtra("title", title);
        intent.putExtra("release", release);
        intent.putExtra("description", description);
        intent.putExtra("vreg", vreg);
        context.startActivity(intent);
    }

    private void initViews21() {
        // player_view, ly_button and iv_back share this activity's onClick; the retry button and
        // the subtitle label get their own listeners.
        ly_button.setVisibility(View.VISIBLE);
        player_view.setOnClickListener(this);

        ly_button.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_tltle.setText(title);
        tv_genres.setText(genres);
        tv_release.setText(release);
        tv_description.setText(description);
        // Retry runs the whole fetch again, re-downloading the page instead of re-preparing the
        // last source.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchVideoSource();
            }
        });
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the label between two strings and colors, deciding by comparing its
                // current text with one of them.
                if (tv_sub.getText().toString().equals(AppContextHolder.getString(2131755852))) {
                    tv_sub.setText(AppContextHolder.getString(2131755853));
                    tv_sub.setTextColor(AppContextHolder.getColor(R.color.tt_ssxinzi9));
                } else {
                    tv_sub.setText(AppContextHolder.getString(2131755852));
                    tv_sub.setTextColor(AppContextHolder.getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
                }
            }
        });
        // First fetch on create; the retry button is hidden when a fetch starts and shown again
        // only on failure.
        fetchVideoSource();

    }

    // Loads the page in the background, extracts the stream URL with the vreg pattern
    // (cut at the last backslash, if any) and plays it on the main thread.
    private void fetchVideoSource() {
        // Hidden on the main thread while the fetch runs, so the same button cannot start a second
        // one.
        btn_retry.setVisibility(View.GONE);
        ThreadUtil.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    // requestPageHtml catches its own failures and returns an empty string, so a
                    // failed download reaches the regex as empty text instead of reaching this
                    // catch.
                    String rsp = requestPageHtml("GET", htmlUrl, null);
                    // Exceptions that reach the catch come from here or the next line: an invalid
                    // pattern, a pattern without group 1, or a match where group 1 took no part
                    // and came back null.
                    String urlregex = extractByRegex(vreg, rsp);

                    int lastBackslashIndex = urlregex.lastIndexOf("\\");
                    if (lastBackslashIndex != -1) {
                        final String firstPart = urlregex.substring(0, lastBackslashIndex);
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                playUrl(firstPart);
                            }
                        });
                    }
                    else {
                        String final_url = urlregex;
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                playUrl(final_url);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Switches to the main thread because the worker must not touch views; hides
                    // the spinner and offers retry.
                    ThreadUtil.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            control_progress_bar.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }


    /**
     * Adaptive selection uses the bandwidth meter to choose among video tracks. playWhenReady is
     * set before any source exists, so the first prepared source starts as soon as it is ready.
     */
    private void initPlayer() {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoT = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(videoT));
        player_view.setPlayer(player);
        player.addListener(this);
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
    }

    /**
     * Removes this listener before release so no callback reaches the activity afterwards; nulling
     * player turns later pause, start and progress calls into no-ops.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only pauses; the source and position stay until onDestroy releases the player.
        pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after onCreate, possibly while the page fetch is still
        // running.
        startPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interval is disposed before release, so no tick runs after the player is gone.
        stopProgressTimer();
        releasePlayer();
    }


    /**
     * These callbacks only forward to the interface defaults.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    /**
     * Drives the overlay from playback state: spinner on buffering; spinner and retry hidden on
     * ready, where progress updates start; updates stop at the end.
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
                btn_retry.setVisibility(View.GONE);
                control_progress_bar.setVisibility(View.GONE);

                if (player != null) {

                    final long duration = player.getDuration();
                    final long position = player.getContentPosition();

                    // Duration is in milliseconds and formatDuration receives whole seconds, e.g.
                    // 5400000 ms becomes 5400.
                    String str = TimeFormatter.formatDuration(duration / 1000);
                    end_time.setText(str);
                }

                // Restarting here gives each return to READY one fresh interval.
                startProgressTimer();
                break;

            case Player.STATE_ENDED:
                // Once stopped, the bar and labels keep their final values.
                stopProgressTimer();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Ends in the same state as a failed fetch: spinner gone and retry shown, and retry
        // fetches the page again.
        control_progress_bar.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
        System.out.println();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    private Disposable startProgressUpdates() {
        // Interval ticks arrive on a background scheduler and are moved to the main thread before
        // any view is touched.
        return Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    // Drops ticks once progressDisposable has been disposed or cleared.
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return isProgressTimerActive();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        updateProgress();
                    }
                });
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }

        // Bar units are milliseconds: max is the duration, progress the position, secondary the
        // buffered share of max. With 120000 ms duration, 30000 ms position and 40 percent
        // buffered, progress is 30000, secondary 48000, and the label shows 30 seconds.
        final int bufferPercentage = player.getBufferedPercentage();
        final long progress = player.getContentPosition();
        final long duration = player.getDuration();

        String str = TimeFormatter.formatDuration(progress / 1000);
        progressCurrentTime.setText(str);

        progressSeekBar.setMax((int) duration);
        progressSeekBar.setSecondaryProgress((int) (progressSeekBar.getMax() * (bufferPercentage / 100f)));
        progressSeekBar.setProgress((int) progress);
    }


    // Returns group 1 of the last match, or "" when there is no pattern or no match.
    private String extractByRegex(String regex, String string) {
        String extractedRes = "";
        if (regex != null && !regex.isEmpty()) {
            // Compiled on every call; vreg comes from the intent, so an invalid expression throws
            // PatternSyntaxException to the caller.
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(string);
            while (m.find()) {
                extractedRes = m.toMatchResult().group(1);
                System.out.println();
            }
        }
        return extractedRes;
    }


    /**
     * Returns the HTML as Jsoup re-serializes the parsed document, not the raw bytes, so the regex
     * runs on that output. maxBodySize(0) lifts the size limit. GET sends a fixed desktop user
     * agent with a 600000 ms timeout; POST uses the given headers with 10000 ms. Any failure gives
     * an empty string.
     */
    private String requestPageHtml(String method, String url, HashMap<String, String> headers) {
        try {
            if (method.equals("POST")) {
                return Jsoup.connect(url).headers(headers).maxBodySize(0).timeout(10000).post().html();
            } else {
                return Jsoup.connect(url).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(600000).get().html();
            }
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * Picks the source class from the URL's extension, or from overrideExtension when given: .mpd
     * gives DASH, .m3u8 HLS, .ism SmoothStreaming, and anything else the extractor source for
     * progressive files. Every supported branch sets the weak reference while the local variable
     * still holds the source, so get returns it.
     */
    public MediaSource buildMediaSource(String uri, @Nullable String overrideExtension) {
        Uri contentUri = Uri.parse(uri);
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(contentUri)
                : Util.inferContentType("." + overrideExtension);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The final true lets HTTP redirects switch between http and https.
        DefaultHttpDataSourceFactory httpDataSourceFactory =
                new DefaultHttpDataSourceFactory("ExoCastDemoPlayer",
                        bandwidthMeter,
                        DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                        DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                        true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, httpDataSourceFactory);
        WeakReference<MediaSource> mediaSourceWeakReference = null;
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), httpDataSourceFactory).createMediaSource(contentUri);
                mediaSourceWeakReference = new WeakReference<>(mediaSource);
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), httpDataSourceFactory).createMediaSource(contentUri);
                mediaSourceWeakReference = new WeakReference<>(mediaSource);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(contentUri);
                mediaSourceWeakReference = new WeakReference<>(mediaSource);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(contentUri);
                mediaSourceWeakReference = new WeakReference<>(mediaSource);
                break;
            default:
                // inferContentType returns only the four handled types, so this is reached only if
                // that changes; it stops a null reference from reaching get.
                throw new IllegalStateException("Unsupported type: " + type);
        }
        return mediaSourceWeakReference.get();
    }

    @Override
    protected String getPageTitle() {
        return null;
    }
}
