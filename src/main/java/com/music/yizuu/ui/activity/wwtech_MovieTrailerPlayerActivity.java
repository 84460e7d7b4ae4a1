/*
 * Plays one movie trailer with ExoPlayer and lists the other trailers of the same set underneath
 * it. The trailer list either arrives as an intent extra or is fetched by movie id; after that,
 * the playing entry's video id is turned into a YouTube watch URL. ExtractorRxUtils resolves that
 * URL off the main thread, a 720p stream (or the first one) is chosen, and buildMediaSource picks
 * a DASH, SmoothStreaming, HLS or progressive source for it. Player state callbacks start and stop
 * a 500 ms timer that drives the seek bar and time labels. Rotation resizes the player container
 * and hides or shows the system bars.
 */
package com.music.yizuu.ui.activity;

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
import android.view.ViewGroup;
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
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.ShowDetail;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_TrailerBean;
import com.music.yizuu.ui.adapter.wwtech_MovieTrailerAdapter;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.CountFormatUtils;
import com.music.yizuu.util.ExtractorRxUtils;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ListUtils;
import com.music.yizuu.util.TimeFormatter;
import com.music.yizuu.util.UiTimer;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * The activity is itself the player event listener, the click listener for the control views and
 * the seek bar listener, so all playback and control callbacks land on this one instance.
 */
public class wwtech_MovieTrailerPlayerActivity extends BaseActivity implements Player.EventListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.dcIW)
    LinearLayout ly_screen_da;

    @BindView(R.id.dbPT)
    LinearLayout ly_button;

    @BindView(R.id.dbuG)
    LinearLayout ly_progress;

    @BindView(R.id.dfff)
    PlayerView player_view;

    @BindView(R.id.dGBe)
    ImageView iv_back;

    @BindView(R.id.dCdO)
    TextView end_time;

    @BindView(R.id.dBYM)
    TextView progressCurrentTime;

    @BindView(R.id.djEs)
    SeekBar progressSeekBar;

    @BindView(R.id.dBOE)
    ProgressBar control_progress_bar;

    @BindView(R.id.design_menu_item_action_area)
    ImageView startOrStop;

    @BindView(R.id.tt_video_current_time)
    TextView tv_tltle;

    @BindView(R.id.peekHeight)
    TextView tv_count;

    @BindView(R.id.digi)
    RecyclerView rv_trailer;

    @BindView(R.id.diBv)
    RelativeLayout rl_playerview_container;

    @BindView(R.id.dhOj)
    RelativeLayout rl_control;

    @BindView(R.id.chip_group)
    Button btn_retry;

    @BindView(R.id.startVertical)
    TextView tv_list_title;

    /**
     * Created in initPlayer and set back to null by releasePlayer; every method that touches it
     * checks for null first, so calls made before setup or after release do nothing.
     */
    private SimpleExoPlayer player;
    private String videoTitle;
    /**
     * Zero hides the view-count label instead of showing a formatted zero.
     */
    private int viewCount;
    /**
     * Used to build the YouTube watch URL and is sent with every reported trailer event.
     */
    private String videoId;

    /**
     * Window passed to ClickGuard so that two taps on the player view inside it toggle playback
     * instead of the controls.
     */
    protected static final int CLICK_INTERVAL_MS = 500;

    /**
     * Holds the interval subscription from startProgressTimer; it is non-null and undisposed
     * exactly while progress updates should run.
     */
    protected Disposable progressDisposable;

    private wwtech_MovieTrailerAdapter trailerAdapter;

    /**
     * Captured in initViews13 while the screen is still in portrait, then restored when rotating
     * back from the full-size landscape layout.
     */
    private LinearLayout.LayoutParams portraitLayoutParams;

    /**
     * After initViews13 runs, this holds every trailer except the one playing, and adapter
     * positions index into this reduced list.
     */
    ArrayList<wwbtech_TrailerBean.TrailerBean> trailerList;
    /**
     * Index of the playing trailer in the full list, taken from the "position" extra with a
     * default of 0.
     */
    int trailerPosition;
    private String movieId;
    /**
     * Set in onDestroy; network callbacks check it and return early so they never touch views of a
     * destroyed screen.
     */
    private boolean destroyed;
    /**
     * "1" selects string 741 as the list title and any other value, including null from a missing
     * extra, selects 732; the value is also reported and forwarded on relaunch.
     */
    private String playType = "1";

    /**
     * Full, unreduced trailer list, copied before the playing entry is removed, so a tapped
     * trailer can be relaunched with its original index.
     */
    ArrayList<wwbtech_TrailerBean.TrailerBean> originalTrailers = new ArrayList<>();

    /**
     * Hide controls after 5 seconds of inactivity
     */
    private void hideControlsDelayed() {
        UiTimer.cancel();

        UiTimer.start(5000L, 1, new UiTimer.AutoHideListener() {
            @Override
            public void onTick(long time) {
                // The visibility check skips the change when the user has already hidden the
                // controls by tapping within the five seconds.
                if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                    rl_control.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches stream info for the watch URL on the io scheduler and handles the result on the main
     * thread. Errors are only logged; the retry button calls this method again.
     */
    @SuppressLint("CheckResult")
    private void loadYoutubeStream() {
        String youtubeUrl = "https://www.youtube.com/watch?v=" + videoId;

        ExtractorRxUtils.getStreamInfo(
                        0,
                        youtubeUrl,
                        true
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StreamInfo>() {
                    @Override
                    public void accept(StreamInfo streamInfo) throws Exception {

                        Log.d("wtf", "accept: " + streamInfo.hlsUrl);

                        if (streamInfo != null) {
                            List<VideoStream> allAvailableVideoStreams = streamInfo.getVideoStreams();


                            String play720PUrl = "";

                            // Keeps the URL of the last stream whose resolution is exactly "720p".
                            // For streams 360p, 720p, 1080p the 720p URL wins; for 360p and 1080p
                            // only, the string stays empty and the first stream, 360p, is played.
                            for (int i = 0; i < allAvailableVideoStreams.size(); i++) {
                                VideoStream stream = allAvailableVideoStreams.get(i);
                                if (TextUtils.equals("720p", stream.resolution)) {
                                   play720PUrl = stream.getUrl();
                                }
                            }

                            // With no video streams nothing is prepared, so the player stays idle
                            // and shows no retry.
                            if (allAvailableVideoStreams != null && allAvailableVideoStreams.size() > 0) {
                                playUrl(TextUtils.isEmpty(play720PUrl) ? allAvailableVideoStreams.get(0).getUrl() : play720PUrl);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        Log.d("wtf", "accept: " + error.getMessage());

                    }
                });
    }

    /**
     * Creates the periodic playback progress subscription.
     */
    private Disposable startProgressTimer() {
        // Period 500 ms for updating seekbar
        long period = 500L;
        // Ticks arrive every 500 ms and are moved to the main thread because updateProgress reads
        // the player and writes views; the filter drops any tick that comes once
        // progressDisposable no longer counts as active.
        return Observable.interval(period, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(tick -> isProgressActive())
                        .subscribe(tick -> updateProgress());
    }

    /**
     * Must run before playUrl, which skips prepare while player is null. Adaptive track selection
     * uses a bandwidth meter to pick video tracks, and play-when-ready is set now so playback
     * starts as soon as a source is prepared later.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);

        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        player_view.setPlayer(player);
        player.addListener(this);
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
    }

    private void playUrl(String url) {
        // No override extension is passed, so the content type is inferred from the URL itself.
        MediaSource mediaSource = buildMediaSource(url, null);

        if (player != null) {
            player.prepare(mediaSource);
        }
    }

    /**
     * Needs trailerList non-null and trailerPosition inside it. It removes the playing entry from
     * trailerList, so it must run only once per freshly loaded list; onCreate, onNewIntent and
     * setupTrailers each call it once after filling the list, and it ends by starting the stream
     * load.
     */
    private void initViews13() {
        progressSeekBar.setOnSeekBarChangeListener(this);

        DataPointReporter.reportTrailerOpen(videoId, videoTitle, playType);

        if (TextUtils.equals("1", playType)) {
            tv_list_title.setText(LanguageManager.getInstance().getStringById(741));
        }else {
            tv_list_title.setText(LanguageManager.getInstance().getStringById(732));
        }

        // The cast requires the player container's parent to be a LinearLayout.
        portraitLayoutParams =
                (LinearLayout.LayoutParams) rl_playerview_container.getLayoutParams();

        ly_button.setVisibility(View.VISIBLE);
        ly_screen_da.setVisibility(View.VISIBLE);


        player_view.setOnClickListener(this);
        ly_button.setOnClickListener(this);
        ly_screen_da.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        tv_tltle.setText(videoTitle);
        if (viewCount == 0) {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            tv_count.setVisibility(View.INVISIBLE);
        } else {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(CountFormatUtils.formatNumber(viewCount));
        }

        // At first, retry reloads the stream for the current video; a failed trailer fetch in
        // loadMovieTrailers replaces this listener with one that refetches the list.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadYoutubeStream();
            }
        });

        // The copy must come before the removal below. For [A, B, C] at position 1,
        // originalTrailers stays [A, B, C] while trailerList becomes [A, C].
        originalTrailers.addAll(trailerList);

        rv_trailer.setLayoutManager(new LinearLayoutManager(this));
        trailerAdapter = new wwtech_MovieTrailerAdapter(this);
        rv_trailer.setAdapter(trailerAdapter);

        trailerList.remove(trailerPosition);
        trailerAdapter.setTrailers(trailerList);

        trailerAdapter.setOnItemClickListener(new wwtech_MovieTrailerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Maps the tapped entry back to its index in the full list by video id. In the
                // example above, tapping adapter position 1 (C) gives index 2; if nothing matches,
                // the index stays 0, and with duplicate ids the first match wins.
                int indexInOrginList = 0;
                if (originalTrailers != null) {
                    for (int i = 0; i < originalTrailers.size(); i++) {
                        if (TextUtils.equals(trailerList.get(position).getVideoId(), originalTrailers.get(i).getVideoId())) {
                            indexInOrginList = i;
                            break;
                        }
                    }
                    DataPointReporter.reportTrailerEvent(trailerList.get(position).getVideoId(), trailerList.get(position).getTitle(), "4");
                    // A tapped trailer is played by starting this activity again with the full
                    // list and the original index, not by swapping the media source in place.
                    wwtech_MovieTrailerPlayerActivity.launchWithList(wwtech_MovieTrailerPlayerActivity.this, indexInOrginList, originalTrailers, playType);

                }
            }
        });

        loadYoutubeStream();
    }

    private void loadMovieTrailers() {
        ly_progress.setVisibility(View.VISIBLE);

        // Only the first page of up to 30 items is requested. The loading indicator is hidden when
        // data arrives or when the request fails, which also offers a retry.
        MusicApi.getShowYtlistSeeAll(movieId, 1, 30, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // The early return keeps a response that arrives after onDestroy from building a
                // player and views for a dead screen.
                if (destroyed) return;
                ShowDetail showDetail = JsonUtil.fromJson(response, ShowDetail.class);
                if (showDetail != null && showDetail.getData() != null) {
                    LinearLayout lyProgress = wwtech_MovieTrailerPlayerActivity.this.ly_progress;
                    if (lyProgress != null) lyProgress.setVisibility(View.GONE);

                    List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> bean = showDetail.getData().getMovies20();
                    // An empty movie list hides the spinner and stops there, leaving nothing to
                    // play.
                    if (bean != null && bean.size() > 0) {
                        // The converted list goes to setupTrailers, which plays the entry at
                        // trailerPosition, the "position" extra or 0.
                        ArrayList<wwbtech_TrailerBean.TrailerBean> newList = ListUtils.toTrailerBeans(bean);
                        setupTrailers(newList);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (destroyed) return;
                LinearLayout lyProgress = wwtech_MovieTrailerPlayerActivity.this.ly_progress;
                if (lyProgress != null) lyProgress.setVisibility(View.GONE);
                if (btn_retry != null) {
                    // Each failure points the retry button at a new fetch; the button hides itself
                    // before refetching and shows again if that fails too.
                    btn_retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            btn_retry.setVisibility(View.GONE);
                            loadMovieTrailers();
                        }
                    });
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void releasePlayer() {
        if (player != null) {
            // The listener is removed before stop so the resulting idle state is not delivered
            // back to this activity. Setting the field to null makes later pause, resume and
            // prepare calls skip the player.
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    private void setupTrailers(ArrayList<wwbtech_TrailerBean.TrailerBean> list) {

        // On the fetch path trailerList starts as null, so a new list is created and the fetched
        // items are appended to it.
        if (trailerList == null) {
            trailerList = new ArrayList<>();
        }

        trailerList.addAll(list);

        // Reads the entry at trailerPosition from the fetched page; a position past the page's
        // size throws IndexOutOfBoundsException. The steps after this match onCreate's list path.
        videoTitle = trailerList.get(trailerPosition).getTitle();
        viewCount = trailerList.get(trailerPosition).getViewCount();
        videoId = trailerList.get(trailerPosition).getVideoId();

        initPlayer();

        initViews13();
    }

    /**
     * Toggle control visibility
     */
    private void toggleControls() {
        if (rl_control.getVisibility() == View.VISIBLE) {
            // Controls visible, hide them
            rl_control.setVisibility(View.GONE);
        } else {
            // Controls hidden, show them
            rl_control.setVisibility(View.VISIBLE);
            // Only start auto-hide timer in landscape
            if (getResources().getConfiguration().orientation
                    == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                hideControlsDelayed();
            }
        }
    }

    /**
     * Launch player activity with single trailer
     */
    public static void launch(Context context, int position, String mID, String playType) {
        // No list extra is passed, so the opened screen fetches the first page of trailers for mID
        // and plays the entry at position within that page.
        Intent intent = new Intent(context, wwtech_MovieTrailerPlayerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("playType", playType);
        intent.putExtra("mID", mID);
        context.startActivity(intent);
    }

    /**
     * Launch player activity with trailer list
     */
    public static void launchWithList(
            Context context,
            int position,
            ArrayList<wwbtech_TrailerBean.TrailerBean> trailers,
            String playType) {
        // The list travels as parcelables, and position indexes into this same list.
        Intent intent = new Intent(context, wwtech_MovieTrailerPlayerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("playType", playType);
        intent.putParcelableArrayListExtra("trailerBeanList", trailers);
        context.startActivity(intent);
    }

    /**
     * Updates progress indicators.
     */
    private void updateProgress() {
        // Seek bar units are milliseconds because the max is set to the duration. For a 120000 ms
        // trailer with 25% buffered at 45000 ms, the secondary progress is 30000 and the progress
        // is 45000.
        if (player != null) {
            int bufferPercent = player.getBufferedPercentage();
            long position = player.getContentPosition();
            long duration = player.getDuration();

            // Integer division truncates, so 45999 ms is shown as 45 seconds.
            String currentTime = TimeFormatter.formatDuration(position / 1000);

            progressCurrentTime.setText(currentTime);
            progressSeekBar.setMax((int) duration);
            progressSeekBar.setSecondaryProgress(
                    (int) (progressSeekBar.getMax() * ((float) bufferPercent / 100)));
            progressSeekBar.setProgress((int) position);
        }
    }

    public MediaSource buildMediaSource(String uri, String overrideExtension) {
        Uri noUri = Uri.parse(uri);
        // An override extension takes precedence over the URI. For example, "m3u8" becomes ".m3u8"
        // and is inferred as HLS, while a plain progressive file URL falls into TYPE_OTHER and
        // gets an extractor source.
        int type = !TextUtils.isEmpty(overrideExtension) ? Util.inferContentType("." + overrideExtension) : Util.inferContentType(noUri);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // HTTP source with a fixed user agent, 8000 ms connect and read timeouts and
        // cross-protocol redirects allowed; it also reports transfers to the bandwidth meter.
        DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory("ExoCastDemoPlayer", bandwidthMeter, 8000, 8000, true);
        // Wraps the HTTP factory so that non-HTTP URIs such as files or content URIs can also be
        // read.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, defaultHttpDataSourceFactory);

        MediaSource noVideoSource;
        switch (type) {
            case C.TYPE_DASH:
                // For DASH and SmoothStreaming, the manifest is loaded with the plain HTTP factory
                // and the media chunks through the wrapping factory.
                noVideoSource =
                        new DashMediaSource.Factory(
                                new DefaultDashChunkSource.Factory(dataSourceFactory),
                                defaultHttpDataSourceFactory).createMediaSource(noUri);
                break;
            case C.TYPE_SS:
                noVideoSource =
                        new SsMediaSource.Factory(
                                new DefaultSsChunkSource.Factory(dataSourceFactory),
                                defaultHttpDataSourceFactory)
                                .createMediaSource(noUri);
                break;
            case C.TYPE_HLS:
                noVideoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(noUri);
                break;
            case C.TYPE_OTHER:
                noVideoSource =
                        new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(noUri);
                break;
            default:
                {
                    // Any other inferred type ends here with an exception instead of a source.
                    throw new IllegalStateException("Unsupported type: " + type);
                }
        }

        WeakReference<MediaSource> weakReferenceMediaSource = new WeakReference<>(noVideoSource);
        MediaSource capturedMediaSource = weakReferenceMediaSource.get();
        return capturedMediaSource;
    }

    /**
     * Hide system UI
     */
    public void hideSystemUi() {

        // API levels 12 to 18 take the first branch, 19 and above get fullscreen, sticky immersive
        // mode and a hidden navigation bar, and 11 or lower changes nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // for new api versions.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            );
            getWindow().setFlags(1024, 1024);
        }
    }

    /**
     * Check if the player is currently playing
     */
    public boolean isPlaying() {
        // Buffering counts as not playing, so a toggle during buffering calls resumePlayback
        // rather than pausePlayback.
        return player != null
                && player.getPlaybackState() == Player.STATE_READY
                && player.getPlayWhenReady();
    }

    /**
     * Check if progress timer is active
     */
    public boolean isProgressActive() {
        // The interval's filter checks this on every tick, and it turns false as soon as
        // stopProgressUpdates runs.
        return progressDisposable != null && !progressDisposable.isDisposed();
    }

    private Handler handler = new Handler();

    private final Runnable progressRunnable =
            new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(this, 300L);
                }
            };

    /**
     * Pause playback and progress updates
     */
    public void pausePlayback() {
        // The event is reported even when the player is already released; only the player and icon
        // changes depend on it existing.
        DataPointReporter.reportTrailerEvent(videoId, videoTitle, "3");

        if (player != null) {
            player.setPlayWhenReady(false);
            startOrStop.setImageResource(R.drawable.tt_leftbackicon_selector_for_dark);
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Resume playback and progress updates
     */
    public void resumePlayback() {
        // Because onResume calls this, returning to the screen restarts playback and reports event
        // "2" every time, including the first resume right after onCreate.
        DataPointReporter.reportTrailerEvent(videoId, videoTitle, "2");
        if (player != null) {
            player.setPlayWhenReady(true);
            startOrStop.setImageResource(R.drawable.tt_leftbackicon_selector);

            handler.post(progressRunnable);
        }
    }

    /**
     * Restarts playback progress updates.
     */
    protected void startProgressUpdates() {
        // STATE_READY is reached again after each buffering, so the previous timer is disposed to
        // keep only one interval running.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        progressDisposable = startProgressTimer();
    }

    /**
     * Stops progress updates if currently running.
     */
    protected void stopProgressUpdates() {
        // Clearing the field makes isProgressActive false even before the disposed check would
        // run.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        progressDisposable = null;
    }

    /**
     * Left empty; view setup happens in initViews13 once a trailer list is available.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait, and a second back leaves the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id bound by the fields above.
        return R.layout.b22shewed_finished;
    }

    @Override
    public void onClick(View view) {
        // The ids match the bound fields: dbPT is ly_button, dcIW is ly_screen_da, dfff is
        // player_view and dGBe is iv_back.
        switch (view.getId()) {
            case R.id.dbPT:
                {
                    if (player != null) {
                        if (isPlaying()) {
                            pausePlayback();
                        } else {
                            resumePlayback();
                        }
                    }
                    break;
                }
            case R.id.dcIW:
                {
                    // Only the requested orientation changes here; resizing the container and
                    // changing the system bars happen in onConfigurationChanged.
                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Switch to portrait
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        // Switch to landscape
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    break;
                }
            case R.id.dfff:
                {
                    // Check for double-click to toggle play/pause
                    if (ClickGuard.isDoubleClickWithin(CLICK_INTERVAL_MS)) {
                        if (isPlaying()) {
                            pausePlayback();
                        } else {
                            resumePlayback();
                        }
                        return;
                    }
                    // Single click - toggle controls
                    toggleControls();
                    break;
                }
            case R.id.dGBe:
                {
                    // The back icon reports event "1" and then goes through onBackPressed, so in
                    // landscape it rotates instead of finishing.
                    DataPointReporter.reportTrailerEvent(videoId, videoTitle, "1");
                    onBackPressed();
                    break;
                }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Landscape makes the container fill its parent; portrait puts back the params saved
            // in initViews13.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rl_playerview_container.setLayoutParams(layoutParams);
                hideSystemUi();
            } else {
                rl_playerview_container.setLayoutParams(portraitLayoutParams);
                showSystemUi();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Show system UI
     */
    public void showSystemUi() {
        // Since setSystemUiVisibility replaces the whole flag set, setting only FULLSCREEN on API
        // 19 and above also clears the immersive and hide-navigation flags set by hideSystemUi.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // for new api versions.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown, whether or not a video is
        // playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        trailerList = getIntent().getParcelableArrayListExtra("trailerBeanList");
        trailerPosition = getIntent().getIntExtra("position", 0);
        movieId = getIntent().getStringExtra("mID");
        playType = getIntent().getStringExtra("playType");

        // A list extra plays at once; without one, the trailers are fetched by mID and play starts
        // in setupTrailers.
        if (trailerList != null) {
            videoTitle = trailerList.get(trailerPosition).getTitle();
            viewCount = trailerList.get(trailerPosition).getViewCount();
            videoId = trailerList.get(trailerPosition).getVideoId();
            initPlayer();
            initViews13();
        } else {
            loadMovieTrailers();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before release so pending API callbacks see it and return early.
        destroyed = true;
        stopProgressUpdates();
        releasePlayer();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Progress updates and the old player are released before the new extras are read. As in
        // onCreate, a new intent without a list fetches the trailers of its mID. trailerList is
        // still null while a screen opened by mID waits for its fetch.
        stopProgressUpdates();
        releasePlayer();

        // initViews13 appends the new list to originalTrailers, so without this clear the previous
        // screen's trailers would come first. The old trailerList is also the adapter's data and
        // is emptied here too.
        originalTrailers.clear();
        if (trailerList != null) {
            trailerList.clear();
        }

        trailerList = intent.getParcelableArrayListExtra("trailerBeanList");
        trailerPosition = intent.getIntExtra("position", 0);
        movieId = intent.getStringExtra("mID");
        playType = intent.getStringExtra("playType");

        if (trailerList != null) {
            videoTitle = trailerList.get(trailerPosition).getTitle();
            viewCount = trailerList.get(trailerPosition).getViewCount();
            videoId = trailerList.get(trailerPosition).getVideoId();
            initPlayer();
            initViews13();
        } else {
            loadMovieTrailers();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Hides the spinner and offers retry, which runs loadYoutubeStream again (or the trailer
        // fetch if a failed fetch replaced the listener) and prepares the same player once more.
        control_progress_bar.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
        System.out.println();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // For a 95000 ms trailer, READY shows 95 seconds, formatted, as the end time and restarts
        // the progress timer; ENDED stops the timer and leaves the last values on screen.
        switch (playbackState){

            // buffering
            case Player.STATE_BUFFERING:
                control_progress_bar.setVisibility(View.VISIBLE);
                System.out.println();
                break;

            // ready
            case Player.STATE_READY:
                btn_retry.setVisibility(View.GONE);
                control_progress_bar.setVisibility(View.GONE);
                if(player != null) {
                    long duration = player.getDuration();
                    long position = player.getContentPosition();
                    String time = TimeFormatter.formatDuration(duration / 1000);
                    end_time.setText(time);
                }
                startProgressUpdates();
                break;

            // ended
            case Player.STATE_ENDED:
                stopProgressUpdates();
                break;

            // Idle needs no UI change here; errors reach onPlayerError separately.
            case Player.STATE_IDLE:
                System.out.println();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the label, since the timer's setProgress calls arrive with
        // fromUser false. Dragging to 61500 shows 61 seconds.
        if (fromUser) {
            String futureTime = TimeFormatter.formatDuration(progress / 1000);
            progressCurrentTime.setText(futureTime);
        }
    }

    @Override
    protected void onResume() {
        // Together with onStop, this ties playback to the screen being visible: the player keeps
        // running after onPause until onStop.
        super.onResume();
        resumePlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePlayback();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is already in milliseconds because the max equals the duration, so it can be
        // passed straight to seekTo.
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }
}
