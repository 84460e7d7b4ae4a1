/*
 * Plays one audio stream, given by the "playurl" and "title" intent extras, on a single player
 * screen. onCreate reads the extras, initPlayer creates an ExoPlayer and prepares the source that
 * buildMediaSource picks from the URL's inferred type, and then setupViews hides the unused
 * controls and wires play/pause, back and the seek bar. When the player reports STATE_READY, an Rx
 * interval timer starts on the main thread and refreshes the time label and seek bar every 500 ms.
 * The timer stops when playback ends or the activity is destroyed. Seek bar values are
 * milliseconds: dragging updates the label, and releasing the bar seeks the player.
 */
package com.music.yizuu.ui.x;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.music.yizuu.util.ImageSaver;
import com.music.yizuu.util.TimeFormatter;
import com.jaltelor.jaltelor.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class wwtech_ExamineMusicPlayerActivity extends AppCompatActivity
		implements Player.EventListener, SeekBar.OnSeekBarChangeListener {
	private int pendingIndex;
	private long savedPosition;
	/**
	 * Set from the "playurl" extra in onCreate before initPlayer runs, because both
	 * buildMediaSource and the cover loader read it.
	 */
	private String mediaUrl;
	private String title;

	/**
	 * Null until initPlayer and again after releasePlayer, so every use checks for null first.
	 */
	private SimpleExoPlayer player;
	@BindView(R.id.dBQf)
	ImageButton controlRepeat;
	@BindView(R.id.dBIY)
	ImageButton controlBackward;
	@BindView(R.id.dBKd)
	ImageButton controlForward;
	@BindView(R.id.dBTN)
	ImageButton controlShuffle;
	@BindView(R.id.dBMH)
	ImageButton controlPlaybackPitch;
	@BindView(R.id.djEs)
	SeekBar progressSeekBar;
	@BindView(R.id.dCdO)
	TextView end_time;
	@BindView(R.id.dBYM)
	TextView progressCurrentTime;
	@BindView(R.id.dBLo)
	ImageButton playPauseButton;
	@BindView(R.id.exo_track_selection_view)
	TextView toolbar_title;
	@BindView(R.id.dGnk)
	ImageView iv_cover;
	@BindView(R.id.dGBe)
	ImageView iv_back;
	@BindView(R.id.dfcd)
	RelativeLayout playback_controls;
	@BindView(R.id.dKgn)
	LinearLayout ll_bar;
	@BindView(R.id.dayv)
	LinearLayout ly_all;

	protected static final int updateIntervalMs = 500;
	/**
	 * Null when no refresh is running; startProgressUpdates replaces it and stopProgressUpdates
	 * disposes and clears it.
	 */
	protected Disposable progressTimer;

	/**
	 * The first tick comes one interval (500 ms) after subscribing. Ticks are moved to the main
	 * thread so updateProgress can touch views. The filter re-reads the progressTimer field, so a
	 * tick is dropped whenever that field is null or disposed.
	 */
	private Disposable startProgressTimer() {
		return Observable.interval(updateIntervalMs, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.filter(new Predicate<Long>() {
					@Override
					public boolean test(Long tick) throws Exception {
						return isProgressTimerActive();
					}
				}).subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long tick) throws Exception {
						updateProgress();
					}

				});
	}

	private android.os.Handler handler = new android.os.Handler();
	/**
	 * Reposts itself every 300 ms while it is queued; resumePlayback posts it, and pausePlayback
	 * and onDestroy remove it.
	 */
	private Runnable progressUpdater = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, 300);
		}
	};

	/**
	 * The activity registers as the player's listener so that onPlayerStateChanged can drive the
	 * progress timer. playWhenReady is set before prepare, so playback starts as soon as the
	 * source is ready; mediaUrl must already be set.
	 */
	private void initPlayer() {
		// Create a default TrackSelector
		// 创建带宽
		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
		// 创建轨道选择工厂
		AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
		// 创建轨道选择器
		DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
		player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
		player.addListener(this);

		player.setPlayWhenReady(true);
		player.seekToDefaultPosition();
		preparePlayback();
	}

	/**
	 * 构建媒体源并准备播放器
	 */
	private void preparePlayback() {
		// Passing a null type makes buildMediaSource infer the format from the URL itself.
		MediaSource mediaSource = buildMediaSource(mediaUrl, null);
		player.prepare(mediaSource);
	}

	/**
	 * Hides the pitch, repeat, skip and shuffle buttons and the ly_all container, and shows the
	 * title and back button. The cover is decoded from mediaUrl scaled to 200x200; when it returns
	 * null, the layout's default image stays.
	 */
	private void setupViews() {
		ly_all.setVisibility(View.GONE);
		controlPlaybackPitch.setVisibility(View.GONE);
		controlRepeat.setVisibility(View.GONE);
		controlBackward.setVisibility(View.GONE);
		controlForward.setVisibility(View.GONE);
		controlShuffle.setVisibility(View.GONE);

		playback_controls.setBackgroundColor(getResources().getColor(R.color.aFb));
		ll_bar.setBackgroundColor(getResources().getColor(R.color.aFb));
		toolbar_title.setText(title);

		iv_back.setVisibility(View.VISIBLE);
		iv_back.setImageResource(R.drawable.i23headers_aspect);

		Bitmap bitmap = ImageSaver.loadCoverScaled(mediaUrl, 200, 200);
		if (bitmap != null) {
			iv_cover.setImageBitmap(bitmap);
		}

		playPauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player != null) {
					// isPlaying is true only in STATE_READY with playWhenReady set, so a tap while
					// buffering or idle goes to resumePlayback.
					if (isPlaying()) {
						pausePlayback();
					} else {
						resumePlayback();
					}
				}
			}
		});

		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		progressSeekBar.setOnSeekBarChangeListener(this);
	}

	/**
	 * 生命周期
	 */
	@Override
	protected void onCreate(@Nullable Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.c21shovel_outsider);
		ButterKnife.bind(this);
		// These keys must match the ones start() writes.
		mediaUrl = getIntent().getStringExtra("playurl");
		title = getIntent().getStringExtra("title");
		// Must run before setupViews, so the player exists by the time the click and seek
		// listeners can fire.
		initPlayer();
		setupViews();
	}

	/**
	 * 退出销毁：停止进度更新并释放播放器
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Callbacks and the timer are removed before the player is released and nulled, so no
		// later tick or click reaches a released player.
		handler.removeCallbacks(progressUpdater);
		stopProgressUpdates();
		releasePlayer();
	}

	/**
	 * The listener is removed before stop(), so the state change from stopping is not delivered
	 * back here. Nulling the field makes a second call do nothing.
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
	 * 打开播放页面
	 */
	public static void start(Context context, String url, String title) {
		Intent intent = new Intent(context, wwtech_ExamineMusicPlayerActivity.class);
		intent.putExtra("playurl", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	// ExoPlayer.EventListener implementation

	/**
	 * 播放状态的改变
	 */
	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		// Every READY transition (first load, after a seek, after buffering) shows the total time
		// and restarts the timer, replacing any earlier one. ENDED stops it. For example, a 215000
		// ms duration is passed to formatDuration as 215 seconds.
		switch (playbackState) {
		case Player.STATE_BUFFERING:
			System.out.println();
			break;
		case Player.STATE_ENDED:
			stopProgressUpdates();
			break;
		case Player.STATE_IDLE:
			System.out.println();
			break;
		case Player.STATE_READY:
			if (player != null) {
				long duration = player.getDuration();
				long position = player.getContentPosition();
				String time = TimeFormatter.formatDuration(duration / 1000);
				end_time.setText(time);
			}
			startProgressUpdates();
			break;
		default:
			break;
		}
	}

	/**
	 * The seek bar uses milliseconds. max is the duration, secondary progress is the buffered
	 * share of max, and progress is the position. For example, duration 200000 with 40% buffered
	 * gives 80000 secondary; position 50000 gives progress 50000 and a label from 50 seconds.
	 */
	private void updateProgress() {
		if (player != null) {
			final int bufferedPercent = player.getBufferedPercentage();
			final long currentPos = player.getContentPosition();
			final long duration = player.getDuration();
			String currentTim = TimeFormatter.formatDuration(currentPos / 1000);
			progressCurrentTime.setText(currentTim);
			// The int cast holds up to 2147483647 ms, about 24.8 days.
			progressSeekBar.setMax((int) duration);
			progressSeekBar.setSecondaryProgress((int) (((float) progressSeekBar.getMax()) * (bufferedPercent / 100f)));
			progressSeekBar.setProgress((int) currentPos);
		}
	}

	/**
	 * Disposes any running timer first, so only one interval subscription updates the views at a
	 * time.
	 */
	protected void startProgressUpdates() {
		if (progressTimer != null) {
			progressTimer.dispose();
		}

		progressTimer = startProgressTimer();
	}

	/**
	 * Clearing the field makes isProgressTimerActive return false.
	 */
	protected void stopProgressUpdates() {
		if (progressTimer != null) {
			progressTimer.dispose();
		}
		progressTimer = null;
	}

	@Override
	public void onPlayerError(ExoPlaybackException e) {
		System.out.println();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only drags by the user update the label here; the timer's own setProgress calls arrive
		// with fromUser false, and updateProgress has already set the label for them.
		if (fromUser) {
			String time = TimeFormatter.formatDuration(progress / 1000);
			progressCurrentTime.setText(time);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (player != null) {
			// Seeks only when the drag ends, using the bar's millisecond value directly as the
			// player position.
			player.seekTo(seekBar.getProgress());
		}
	}

	/**
	 * 构造媒体对象
	 */
	public MediaSource buildMediaSource(String url, String type) {

		// With no type given, the URL's extension decides the format (for example .m3u8 is HLS and
		// .mpd is DASH). A given type such as "m3u8" is checked as ".m3u8". Anything else falls to
		// TYPE_OTHER and the extractor source.
		Uri mainUri = Uri.parse(url);
		int contentType;
		if (TextUtils.isEmpty(type)) {
			contentType = Util.inferContentType(mainUri);
		} else {
			contentType = Util.inferContentType("." + type);
		}

		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
		// HTTP factory with the library's default connect and read timeouts; the final true allows
		// redirects between http and https.
		DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("ExoCastDemoPlayer",
				bandwidthMeter, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
				DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);

		// Handles non-network URIs itself and hands http(s) to the HTTP factory above.
		DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter,
				httpDataSourceFactory);

		MediaSource videoSource;
		switch (contentType) {
		case C.TYPE_DASH:
			videoSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory),
					httpDataSourceFactory).createMediaSource(mainUri);
			break;
		case C.TYPE_HLS:
			videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mainUri);
			break;
		case C.TYPE_SS:
			videoSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory),
					httpDataSourceFactory).createMediaSource(mainUri);
			break;
		case C.TYPE_OTHER:
			videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(mainUri);
			break;
		default: {
			throw new IllegalStateException("Unsupported type: " + contentType);
		}
		}
		return new WeakReference<MediaSource>(videoSource).get();
	}

	public boolean isPlaying() {
		return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
	}

	/**
	 * True only while a timer exists and has not been disposed.
	 */
	public boolean isProgressTimerActive() {
		return !(progressTimer == null || progressTimer.isDisposed());
	}

	/**
	 * Pauses without releasing the player, so resumePlayback can continue from the same position.
	 */
	public void pausePlayback() {
		if (player != null) {
			player.setPlayWhenReady(false);
			playPauseButton.setImageResource(R.drawable.tt_leftbackicon_selector_for_dark);
			handler.removeCallbacks(progressUpdater); // 暂停进度条播放
		}
	}

	public void resumePlayback() {
		if (player != null) {
			player.setPlayWhenReady(true);
			playPauseButton.setImageResource(R.drawable.tt_leftbackicon_selector);
			handler.post(progressUpdater); // 开始进度条
		}
	}

}
