package com.shapps.mintubeapp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_RecommendData;
import com.music.yizuu.data.bean.wwbtech_RecommendListData;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.notifications.NotificationConstants;
import com.music.yizuu.ui.notifications.NotificationHelper;
import com.music.yizuu.util.DefaultPlaylists;
import com.music.yizuu.util.ExtractorRxUtils;
import com.music.yizuu.util.PrefUtil;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;

import com.shapps.mintubeapp.event.ChangeSongEvent;
import com.shapps.mintubeapp.event.LastEvent;
import com.shapps.mintubeapp.event.NextEvent;
import com.shapps.mintubeapp.event.PlayEvent;
import com.shapps.mintubeapp.event.RecentChangeEvent;
import com.shapps.mintubeapp.utils.RxBus;

import java.util.List;

import app.billing.MusicApi;
import app.billing.MusicRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;
import rx.Subscription;

/**
 * The music player: plays the audio of a YouTube video in the background. startVid plays one
 * video; Navigator starts it with a whole play list (PLAYLIST), which becomes the current one.
 * Navigator opens a play list known only by its id (PLAYLIST_ID) here too: its songs are asked of
 * the back end (MusicApi.getPlayList) and it plays from its first song.
 * Each song's audio stream is read through the extractor and played with MediaPlayer; when a song
 * ends, the next one of the current play list follows. While it runs, the service keeps the
 * recently played list (MusicApi.downloadPlayList) stored whenever RecentChangeEvent says it
 * changed, shows the playing notification, and takes that notification's buttons (posted on RxBus
 * as 1 previous, 2 play/pause, 3 next). The sleep timer (wwtech_PlayerTimerDialog posts
 * "TIME_SLEEP_TIME_START" with TIME_SLEEP seconds stored, "TIME_SLEEP_TIME_STOP" when turned off)
 * pauses the song when its time is up, or at the song's end when "has_stop" is set.
 */
public class PlayerService extends Service {

    private static final String TAG = "PlayerService";
    private static final String WATCH_URL = "https://www.youtube.com/watch?v=";

    public static final String EXTRA_VIDEO_ID = "VID";
    public static final String EXTRA_PLAYLIST_ID = "PLAYLIST_ID";
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_COVER = "COVER";
    public static final String EXTRA_ARTIST = "ARTIST";

    /** The video now playing (or being prepared), null when none. */
    public static String playingVideoId;
    public static String playingTitle;
    public static String playingArtist;
    public static String playingCover;

    private MediaPlayer mediaPlayer;
    private Disposable loading;
    private Subscription events;
    /** The play list asked for by id, whose songs are on their way; null when none is. */
    private String loadingPlayListId;
    private final Handler sleepTimer = new Handler(Looper.getMainLooper());
    private final Runnable sleepTime = this::onSleepTime;
    /** The sleep timer's time is up and the playing song is the last one. */
    private boolean stopAtSongEnd;

    /**
     * Reads the stored play lists once (which creates the default ones on a first run) and keeps
     * the recently played and favourite lists where MusicApi adds to them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        DefaultPlaylists.loadStored();
        events = RxBus.getInstance().toObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onEvent, Throwable::printStackTrace);
    }

    private void onEvent(Object event) {
        if (event instanceof RecentChangeEvent) {
            if (MusicApi.downloadPlayList != null) {
                MusicRepository.getInstance().deletePlayList(MusicApi.downloadPlayList)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(list -> { }, Throwable::printStackTrace);
            }
        } else if ("TIME_SLEEP_TIME_START".equals(event) || "TIME_SLEEP_TIME_STOP".equals(event)) {
            sleepTimer.removeCallbacks(sleepTime);
            stopAtSongEnd = false;
            if ("TIME_SLEEP_TIME_START".equals(event)) {
                sleepTimer.postDelayed(sleepTime, PrefUtil.getLong(this, "TIME_SLEEP", 0L) * 1000);
            }
        } else if (event instanceof Integer) {
            int button = (Integer) event;
            if (button == NotificationConstants.BUTTON_PREVIOUS) {
                RxBus.getInstance().post(new LastEvent());
            } else if (button == NotificationConstants.BUTTON_NEXT) {
                RxBus.getInstance().post(new NextEvent());
            } else if (button == NotificationConstants.BUTTON_PLAY_PAUSE && mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                showNotification();
            }
        }
    }

    /** The sleep timer's time is up: the song stops now, or at its end when "has_stop" is set. */
    private void onSleepTime() {
        if (mediaPlayer != null && mediaPlayer.isPlaying() && PrefUtil.getBoolean(this, "has_stop", false)) {
            stopAtSongEnd = true;
            return;
        }
        stopForSleep();
    }

    /** Pauses the song and sets the timer back to off, as the dialog shows it next time. */
    private void stopForSleep() {
        stopAtSongEnd = false;
        PrefUtil.putInt(this, "timer_flag", 0);
        PrefUtil.putLong(this, "TIME_SLEEP", 0L);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            showNotification();
        }
    }

    public static void startVid(String videoId, String playlistId, String title, String cover, String artist) {
        Context context = App.getContext();
        Intent intent = new Intent(context, PlayerService.class);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        intent.putExtra(EXTRA_PLAYLIST_ID, playlistId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_COVER, cover);
        intent.putExtra(EXTRA_ARTIST, artist);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String videoId = intent.getStringExtra(EXTRA_VIDEO_ID);
        Object playList = intent.getSerializableExtra("PLAYLIST");
        String playListId = intent.getStringExtra(EXTRA_PLAYLIST_ID);
        if (TextUtils.isEmpty(videoId) && playList instanceof wwbtech_PlayList) {
            loadingPlayListId = null;
            startPlayList((wwbtech_PlayList) playList);
        } else if (TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(playListId)) {
            loadPlayList(playListId, intent.getStringExtra("PLAYLIST_NAME"), intent.getStringExtra("PLAYLIST_COVER"));
        } else if (!TextUtils.isEmpty(videoId)) {
            loadingPlayListId = null;
            play(videoId, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_ARTIST),
                    intent.getStringExtra(EXTRA_COVER));
        }
        return START_NOT_STICKY;
    }

    /**
     * Makes list the current play list and plays its chosen song (the first unless one is chosen),
     * announcing it the way MusicApi does for the songs it moves to.
     */
    private void startPlayList(wwbtech_PlayList list) {
        list.prepare();
        MusicApi.currentPlayList = list;
        wwbtech_SongList song = list.getCurrentSong();
        if (song == null) {
            return;
        }
        play(song.youtube_id, song.getSong_name(), song.getArtist_name(), list.cover);
        if (song.getType() == 1 && MusicApi.downloadPlayList != null) {
            MusicApi.downloadPlayList.addSong(song);
        }
        RxBus.getInstance().post(new RecentChangeEvent());
        RxBus.getInstance().post(new ChangeSongEvent());
    }

    /** Asks the back end for the play list's songs, then plays it. */
    private void loadPlayList(String id, String name, String cover) {
        loadingPlayListId = id;
        MusicApi.getPlayList(id, new TimedCallback<wwbtech_RecommendListData>() {
            @Override
            public void onResponse(Call<wwbtech_RecommendListData> call, Response<wwbtech_RecommendListData> response) {
                super.onResponse(call, response);
                wwbtech_RecommendData data = response.body() == null ? null : response.body().getData();
                if (!id.equals(loadingPlayListId) || data == null || data.getSongs_info() == null) {
                    return;
                }
                loadingPlayListId = null;
                wwbtech_PlayList list = new wwbtech_PlayList();
                list.albumId = id;
                list.name = TextUtils.isEmpty(name) ? data.getPlaylist_name() : name;
                list.cover = TextUtils.isEmpty(cover) ? data.getPlaylist_cover() : cover;
                list.addSong(data.getSongs_info(), 0);
                startPlayList(list);
            }

            @Override
            public void onFailure(Call<wwbtech_RecommendListData> call, Throwable t) {
                super.onFailure(call, t);
                Log.e(TAG, "no play list " + id, t);
            }
        });
    }

    private void play(String videoId, String title, String artist, String cover) {
        playingVideoId = videoId;
        playingTitle = title;
        playingArtist = artist;
        playingCover = cover;
        if (loading != null) {
            loading.dispose();
        }
        loading = ExtractorRxUtils.getStreamInfo(0, WATCH_URL + videoId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> playStream(videoId, info),
                        throwable -> Log.e(TAG, "no stream for " + videoId, throwable));
    }

    private void playStream(String videoId, StreamInfo info) {
        AudioStream best = null;
        for (AudioStream stream : info.getAudioStreams()) {
            if (best == null || stream.getAverageBitrate() > best.getAverageBitrate()) {
                best = stream;
            }
        }
        if (best == null || !videoId.equals(playingVideoId)) {
            return;
        }
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            RxBus.getInstance().post(new PlayEvent());
            showNotification();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (stopAtSongEnd) {
                stopForSleep();
            } else {
                RxBus.getInstance().post(new NextEvent());
            }
        });
        try {
            mediaPlayer.setDataSource(best.url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + videoId, e);
        }
    }

    private void showNotification() {
        NotificationHelper.getInstance(this).showPlayingNotification(mediaPlayer != null && mediaPlayer.isPlaying(),
                playingCover, playingTitle, playingArtist, wwtech_MainActivity.class);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        if (events != null) {
            events.unsubscribe();
        }
        sleepTimer.removeCallbacks(sleepTime);
        releasePlayer();
        NotificationHelper.getInstance(this).cancelPlayingNotification();
        playingVideoId = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
