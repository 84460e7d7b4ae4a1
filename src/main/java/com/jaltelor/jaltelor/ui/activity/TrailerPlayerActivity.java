/*
 * Full-screen trailer player screen that plays trailers for a movie and lists the remaining
 * trailers underneath. It gets the trailer list either from the launching Intent or, when only a
 * movie id is supplied, by fetching it. It then reads the selected entry's name, count and video
 * id, builds the ExoPlayer and wires the views. The video's watch-page URL is resolved to a direct
 * stream, and the stream URL is turned into a MediaSource for the player. Player state callbacks
 * drive the spinner, retry button and duration label, and a progress subscription held in
 * progressDisposable refreshes the seek bar while playback is ready.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.data.bean.TrailerListBean.TrailerBean;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.data.bean.HomeMoviesBean;
import com.jaltelor.jaltelor.ui.adapter.TrailerAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.CountdownTimer;
import com.jaltelor.jaltelor.util.DataConverter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.TimeFormatter;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.VideoStreamExtractor;
import com.jaltelor.jaltelor.util.CountFormatUtils;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.l0.e.a;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.w;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * Acts as its own player, click and seek-bar listener, so one instance receives every playback
 * state change, every button click and every drag of progressSeekBar.
 */
public class TrailerPlayerActivity extends BaseActivity implements Player.EventListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    @BindView(R.id.dDZz)
    PlayerView player_view;
    @BindView(R.id.dAyd)
    LinearLayout ly_button;
    @BindView(R.id.deTa)
    ImageView startOrStop;
    @BindView(R.id.daUC)
    SeekBar progressSeekBar;
    @BindView(R.id.dcAG)
    TextView end_time;
    @BindView(R.id.dIeT)
    RecyclerView rv_trailer;
    @BindView(R.id.dHrT)
    TextView progressCurrentTime;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;
    @BindView(R.id.dJqW)
    ProgressBar control_progress_bar;
    @BindView(R.id.dDyG)
    RelativeLayout rl_playerview_container;
    /**
     * Portrait layout of the player container, captured in setupViews and restored by
     * onConfigurationChanged when leaving landscape.
     */
    private LinearLayout.LayoutParams originalLayoutParams;
    @BindView(R.id.dduo)
    LinearLayout ly_screen_da;
    @BindView(R.id.deEv)
    TextView tv_tltle;
    @BindView(R.id.dJXM)
    TextView tv_count;
    @BindView(R.id.dgqY)
    TextView tv_list_title;
    @BindView(R.id.dexB)
    Button btn_retry;
    @BindView(R.id.dcQx)
    ImageView iv_back;
    @BindView(R.id.dAvw)
    RelativeLayout rl_control;
    private String trailerName;
    private int browseCount;
    private String videoId;
    private String movieId;
    /**
     * Set in onDestroy so that a trailer-list response arriving after the screen is gone returns
     * before touching views.
     */
    private boolean destroyed;
    /**
     * Trailers shown in the list below the player; setupViews removes the playing entry from it,
     * so its indices are shifted relative to playlistCopy.
     */
    ArrayList<TrailerBean> trailerList;
    /**
     * Index of the playing trailer in the full list as passed in the Intent; it is read before
     * setupViews removes that entry.
     */
    int position;
    private SimpleExoPlayer player;
    /**
     * Overwritten from the Intent in onCreate and onNewIntent, so it can become null when the
     * caller passed none.
     */
    private String playType = "1";
    /**
     * Unmodified copy of the full list including the playing trailer, used to translate a tapped
     * row back into a full-list index.
     */
    ArrayList<TrailerBean> playlistCopy = new ArrayList<>();
    private TrailerAdapter adapter;

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x21open_infinite;
    }

    @Override
    protected void initData() {

    }


    /**
     * Cancels any earlier countdown before starting a new one, so repeated taps never leave two
     * pending hide actions. The callback hides rl_control only while it is still visible.
     */
    private void scheduleHideControls() {
        CountdownTimer.cancel();
        CountdownTimer.start(5000, 1, new CountdownTimer.TimerCallback() {
            @Override
            public void onTick(long elapsed) {
                if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                    rl_control.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the watch-page URL from videoId and resolves it to direct streams through
     * VideoStreamExtractor. The success consumer picks a stream URL and hands it to playStream,
     * and failures are only logged.
     */
    @SuppressLint("CheckResult")
    private void loadStreamUrl() {
        String url = "https://www.youtube.com/watch?v=" + videoId;
        VideoStreamExtractor.getStreamInfo(0, url, true).O0(io.reactivex.r0.a.c())
                .u0(a.b())
                .M0(new Consumer<StreamInfo>() {
                    @Override
                    public void accept(StreamInfo streamInfo) throws Exception {
                        Log.d("wtf", "accept: " + streamInfo.hlsUrl);
                        if (streamInfo != null) {
                            List<VideoStream> videoStreams = streamInfo.getVideoStreams();
                            // prefer the 720p stream, otherwise fall back to the first one
                            String urlstream = "";
                            for (int i = 0; i < videoStreams.size(); i++) {
                                VideoStream videoStream = videoStreams.get(i);
                                if (TextUtils.equals("720p", videoStream.resolution)) {
                                    urlstream = videoStream.getUrl();
                                }
                            }
                            // An empty stream list plays nothing, leaving the spinner or retry
                            // button as they were.
                            if (videoStreams != null && videoStreams.size() > 0) {
                                if (TextUtils.isEmpty(urlstream)) {
                                    VideoStream selectedVideoStream = videoStreams.get(0);

                                    urlstream = selectedVideoStream.getUrl();
                                }
                                playStream(urlstream);
                            }


                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("wtf", "accept: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Emits values built from TRAILER_DELAY_MS in milliseconds and calls updateProgress for each
     * one that passes the filter. The filter lets values through only while progressDisposable is
     * live, so disposing it through stopProgressUpdates ends the updates.
     */
    private Disposable createProgressTimer() {
        return w.I2(TRAILER_DELAY_MS, TimeUnit.MILLISECONDS)
                .A3(a.b())
                .J1(new Predicate<Long>() {
                    @Override
                    public boolean test(Long ignored)
                            throws Exception {
                        return isProgressTimerActive();
                    }
                })
                .d5(new Consumer<Long>() {
                    @Override
                    public void accept(Long ignored)
                            throws Exception {
                        updateProgress();
                    }
                });
    }

    /**
     * Creates a new player with adaptive track selection and attaches it to player_view and to
     * this listener. Because play-when-ready is set here, playback starts on its own once
     * playStream prepares a source.
     */
    private void initPlayer() {
        DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        player_view.setPlayer(player);
        player.addListener(this);
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
    }

    /**
     * Nothing is prepared if the player has already been released, for example after onDestroy
     * while the stream lookup was still running.
     */
    private void playStream(String url) {

        MediaSource mediaSource = buildMediaSource(url, null);
        if (player != null) {
            player.prepare(mediaSource);
        }
    }

    /**
     * Must run after the fields from the selected trailer and initPlayer are set, because it
     * reports videoId, shows trailerName and ends by starting the stream lookup.
     */
    private void setupViews() {
        progressSeekBar.setOnSeekBarChangeListener(this);
        DataPointReporter.reportYgSource(videoId, trailerName, playType);
        // A null playType, possible when the Intent lacked the extra, fails this equality and
        // selects string 732.
        if (TextUtils.equals("1", playType)) {
            tv_list_title.setText(LocaleStrings.getInstance().getString(741));
        } else {
            tv_list_title.setText(LocaleStrings.getInstance().getString(732));
        }
        // Saved before any orientation change, so onConfigurationChanged can restore the portrait
        // layout.
        originalLayoutParams = (LinearLayout.LayoutParams) rl_playerview_container.getLayoutParams();
        ly_button.setVisibility(View.VISIBLE);
        ly_screen_da.setVisibility(View.VISIBLE);
        player_view.setOnClickListener(this);
        ly_button.setOnClickListener(this);
        ly_screen_da.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_tltle.setText(trailerName);
        // A count of zero hides the label but keeps its space (INVISIBLE rather than GONE), so the
        // layout does not shift.
        if (browseCount == 0) {
            tv_count.setVisibility(View.INVISIBLE);
        } else {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(CountFormatUtils.format(browseCount));
        }
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStreamUrl();
            }
        });
        // The copy is taken before the removal below, so it keeps the playing trailer at its
        // original index.
        playlistCopy.addAll(trailerList);
        rv_trailer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrailerAdapter(this);
        rv_trailer.setAdapter(adapter);
        trailerList.remove(position);
        adapter.setData(trailerList);
        adapter.setOnItemClickListener(new TrailerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (playlistCopy != null) {
                    int index = 0;
                    for (int i = 0; i < playlistCopy.size(); i++) {
                        TrailerBean trailerBean = playlistCopy.get(i);
                        if (TextUtils.equals(trailerList.get(position).getYid(), trailerBean.getYid())) {
                            index = i;
                            break;
                        }
                    }
                    DataPointReporter.reportYgClick(trailerList.get(position).getYid(), trailerList.get(position).getName(), "4");
                    // Relaunches this activity with the full list; if the existing instance
                    // receives it, onNewIntent resets the player and lists.
                    startWithList(TrailerPlayerActivity.this, index, playlistCopy, playType);
                }


            }
        });
        loadStreamUrl();
    }

    /**
     * Requests page 1 with up to 30 items for movieId. On success it converts the movies to
     * TrailerBean objects and continues through onTrailersLoaded. The progress view is hidden only
     * when the response parses with data, and the failure callback does nothing.
     */
    private void fetchTrailerList() {
        ly_progress.setVisibility(View.VISIBLE);
        MusicApi.getShowYtlistSeeAll(movieId, 1, 30, new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                if (destroyed) return;
                MovieListResponse movieListResponse = JsonUtil.fromJson(data, MovieListResponse.class);
                if (movieListResponse != null && movieListResponse.getData() != null) {
                    if (ly_progress != null) {
                        ly_progress.setVisibility(View.GONE);
                    }
                    List<HomeMoviesBean.DataBeanX.DataBean.Movies20Bean> movies_info = movieListResponse.getData().getMovies_info();
                    if (movies_info != null && movies_info.size() > 0) {
                        ArrayList<TrailerBean> trailerBeens = DataConverter.toTrailerBeans(movies_info);
                        onTrailersLoaded(trailerBeens);
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for the whole lifetime of the activity, not only while video
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        trailerList = getIntent().getParcelableArrayListExtra("trailerBeanList");
        position = getIntent().getIntExtra("position", 0);
        movieId = getIntent().getStringExtra("mID");
        playType = getIntent().getStringExtra("playType");
        // A list in the Intent means the caller used startWithList; otherwise start supplied only
        // a movie id and the list must be fetched first.
        if (trailerList != null) {
            trailerName = trailerList.get(position).getName();
            browseCount = trailerList.get(position).getBrowser_count();
            videoId = trailerList.get(position).getYid();
            initPlayer();
            setupViews();

        } else {
            fetchTrailerList();
        }
    }

    /**
     * Detaches the listener before release so that no state callbacks reach this activity for a
     * dead player. The field is then nulled, which the null checks elsewhere rely on.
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
     * Appends the fetched trailers and then reads the entry at position. This requires the fetched
     * list to be longer than position, or get throws.
     */
    private void onTrailersLoaded(ArrayList<TrailerBean> trailerBeens) {
        if (trailerList == null) {
            trailerList = new ArrayList<>();
        }
        trailerList.addAll(trailerBeens);
        trailerName = trailerList.get(position).getName();
        browseCount = trailerList.get(position).getBrowser_count();
        videoId = trailerList.get(position).getYid();
        initPlayer();
        setupViews();
    }

    /**
     * In landscape, showing the controls also schedules them to hide again; in portrait they stay
     * until tapped again.
     */
    private void toggleControls() {
        if (rl_control.getVisibility() == View.VISIBLE) {
            rl_control.setVisibility(View.GONE);
        } else {
            rl_control.setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                scheduleHideControls();
            }
        }
    }

    /**
     * Launches by movie id only, so the new screen takes the fetch path in onCreate or
     * onNewIntent.
     */
    public static void start(Context context, int position, String mID, String mplayType) {
        Intent intent = new Intent(context, TrailerPlayerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("playType", mplayType);
        intent.putExtra("mID", mID);
        context.startActivity(intent);
    }

    /**
     * Launches with a ready list; position must be a valid index into beanArrayList because the
     * receiver reads it directly.
     */
    public static void startWithList(Context context, int position, ArrayList<TrailerBean> beanArrayList
            , String mplayType) {
        Intent intent = new Intent(context, TrailerPlayerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("playType", mplayType);
        intent.putParcelableArrayListExtra("trailerBeanList", beanArrayList);
        context.startActivity(intent);
    }

    /**
     * Uses milliseconds for the seek bar and seconds for the label. For example, a 120000 ms
     * duration with 40 percent buffered gives max 120000, secondary progress 48000, and a position
     * of 65000 ms shows the label for 65 seconds.
     */
    private void updateProgress() {
        if (player != null) {
            int percent = this.player.getBufferedPercentage();
            long currentPosition = this.player.getContentPosition();
            long duration = this.player.getDuration();
            String progress = TimeFormatter.formatDuration(currentPosition / 1000);
            progressCurrentTime.setText(progress);
            progressSeekBar.setMax((int) (duration));
            progressSeekBar.setSecondaryProgress((int) (progressSeekBar.getMax() * (percent / 100.0f)));
            progressSeekBar.setProgress((int) (currentPosition));
        }
    }

    /**
     * Picks the source type from the URI, or from ".ext" when overrideExtension is given; for
     * example, "m3u8" forces HLS. Every type shares one HTTP factory with 8000 ms connect and read
     * timeouts and cross-protocol redirects allowed. Any type other than DASH, SmoothStreaming,
     * HLS or OTHER throws IllegalStateException.
     */
    public MediaSource buildMediaSource(String uri, @Nullable String overrideExtension) {
        Uri url = Uri.parse(uri);
        @C.ContentType
        int type =
                TextUtils.isEmpty(overrideExtension)
                        ? Util.inferContentType(url)
                        : Util.inferContentType("." + overrideExtension);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        MediaSource mediaSource;
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(
                "ExoCastDemoPlayer",
                bandwidthMeter, 8000, 8000, true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                bandwidthMeter,
                httpDataSourceFactory);
        switch (type) {
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory
                        (dataSourceFactory),
                        httpDataSourceFactory)
                        .createMediaSource(url);
                break;
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory
                        (dataSourceFactory),
                        httpDataSourceFactory)
                        .createMediaSource(url);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(url);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(url);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }


        final WeakReference<MediaSource> retval = new WeakReference<MediaSource>(mediaSource);
        return retval.get();
    }

    /**
     * Versions above Honeycomb and below 19 get a single visibility call, while 19 and newer use
     * sticky immersive flags plus the window fullscreen flag. Honeycomb itself and older versions
     * are left unchanged.
     */
    public void hideSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Buffering counts as not playing even with play-when-ready set, so a click during buffering
     * calls startPlayback rather than pausing.
     */
    public boolean isPlayerPlaying() {
        return player != null && player.getPlaybackState() == Player.STATE_READY
                && player.getPlayWhenReady();
    }

    /**
     * @return true if the progress update timer is not null and has not been disposed.
     */
    public boolean isProgressTimerActive() {
        return progressDisposable != null && !progressDisposable.isDisposed();
    }

    /**
     * Reports the event even when no player exists, since the report comes before the null check;
     * this also runs on every onStop.
     */
    public void pausePlayback() {
        DataPointReporter.reportYgClick(videoId, trailerName, "3");
        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setImageResource(R.drawable.y3fetched_article);
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Also runs on every onResume, including the first, so each resume is reported as a play
     * event.
     */
    public void startPlayback() {
        DataPointReporter.reportYgClick(videoId, trailerName, "2");
        if (player != null) {
            player.setPlayWhenReady(true);
            startOrStop.setImageResource(R.drawable.e2headers_storage);
            handler.post(progressRunnable);
        }
    }

    /**
     * Disposes any earlier subscription first, so repeated STATE_READY callbacks never leave more
     * than one subscription updating the seek bar.
     */
    protected void startProgressUpdates() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        progressDisposable = createProgressTimer();
    }

    /**
     * Nulling the field makes isProgressTimerActive false, which also stops any emission already
     * queued by the filter.
     */
    protected void stopProgressUpdates() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        progressDisposable = null;
    }

    /**
     * On 19 and newer only the fullscreen flag stays set, which drops the immersive navigation
     * hiding that hideSystemUi applied.
     */
    public void showSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions =  View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }



    /**
     * In landscape, back first rotates to portrait; only a back press in portrait leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, since one listener serves the play button, the player surface,
        // the screen-rotate area and the back icon.
        switch (v.getId()) {
            case R.id.dAyd:
                if (player != null) {

                    if (isPlayerPlaying()) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                }
                break;
            case R.id.dDZz:
                // When ClickGuard treats this as a double tap within 500 ms, it toggles playback
                // and returns without toggling the controls.
                if (ClickGuard.isDoubleClick(500)) {
                    if (isPlayerPlaying()) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                    return;
                }
                toggleControls();
                break;
            // Flips the requested orientation, and onConfigurationChanged then resizes the
            // container and system UI to match.
            case R.id.dduo:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.dcQx:
                DataPointReporter.reportYgClick(videoId, trailerName, "1");
                onBackPressed();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any exception while swapping layout params or system UI flags is swallowed, so a
        // rotation never crashes the screen.
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the container fills the parent; portrait restores the params saved
                // in setupViews.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rl_playerview_container.setLayoutParams(params);
                hideSystemUi();
            } else {
                rl_playerview_container.setLayoutParams(originalLayoutParams);
                showSystemUi();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Drives the spinner, retry button and progress subscription from player state; IDLE and
        // unknown states change nothing on screen.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                control_progress_bar.setVisibility(View.VISIBLE);
                System.out.println();
                break;
            case Player.STATE_ENDED:
                this.stopProgressUpdates();
                break;
            case Player.STATE_IDLE:
                System.out.println();
                break;
            // Each READY transition, including the one after a seek or buffering, refreshes the
            // duration label and restarts the progress subscription.
            case Player.STATE_READY:
                btn_retry.setVisibility(View.GONE);
                control_progress_bar.setVisibility(View.GONE);
                if (null != player) {
                    long duration = this.player.getDuration();
                    long currentPosition = this.player.getContentPosition();
                    // Duration is converted from milliseconds to seconds before formatting; for
                    // example, 95000 ms is formatted as 95 seconds.
                    String durationTime = TimeFormatter.formatDuration(duration / 1000);
                    end_time.setText(durationTime);
                }
                this.startProgressUpdates();


                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        control_progress_bar.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
        System.out.println();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        this.stopProgressUpdates();
        this.releasePlayer();
        // Both lists are cleared before setupViews runs again. That call appends to playlistCopy,
        // so without the clear the old entries would stay in front of the new ones. trailerList is
        // still null while a screen opened by movie id waits for its fetch.
        playlistCopy.clear();
        if (trailerList != null) {
            this.trailerList.clear();
        }

        // Replaces the list with the new extra, which is null for a movie-id launch and sends this
        // path to fetchTrailerList.
        trailerList = intent.getParcelableArrayListExtra("trailerBeanList");
        position = intent.getIntExtra("position", 0);
        movieId = intent.getStringExtra("mID");
        playType = intent.getStringExtra("playType");
        if (trailerList != null) {

            trailerName = trailerList.get(position).getName();
            browseCount = trailerList.get(position).getBrowser_count();
            videoId = trailerList.get(position).getYid();

            initPlayer();
            setupViews();

        } else {
            fetchTrailerList();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.startPlayback();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        this.stopProgressUpdates();
        this.releasePlayer();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label here; programmatic updates from updateProgress already
        // set it.
        if (fromUser) {
            String currentTime = TimeFormatter.formatDuration(progress / 1000);
            progressCurrentTime.setText(currentTime);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }

    private Handler handler = new Handler();
    /**
     * Reposts itself every 300 ms once posted by startPlayback; pausePlayback removes it from the
     * handler.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 300);
        }
    };
    /**
     * Current progress subscription; null or disposed means updates are stopped, and it is shared
     * by createProgressTimer, startProgressUpdates, stopProgressUpdates and isProgressTimerActive.
     */
    protected Disposable progressDisposable;
    /**
     * Millisecond value passed to the progress subscription in createProgressTimer.
     */
    protected static final int TRAILER_DELAY_MS = 500;
}
