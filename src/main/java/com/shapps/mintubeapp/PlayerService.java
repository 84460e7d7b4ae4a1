package com.shapps.mintubeapp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.util.ExtractorRxUtils;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;

import com.shapps.mintubeapp.event.NextEvent;
import com.shapps.mintubeapp.utils.RxBus;

import app.billing.MusicApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The music player: plays the audio of a YouTube video in the background. startVid plays one
 * video; Navigator starts it with a whole play list (PLAYLIST), which becomes the current one.
 * Each song's audio stream is read through the extractor and played with MediaPlayer; when a song
 * ends, the next one of the current play list follows.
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
        if (TextUtils.isEmpty(videoId) && playList instanceof wwbtech_PlayList) {
            wwbtech_PlayList list = (wwbtech_PlayList) playList;
            MusicApi.currentPlayList = list;
            wwbtech_SongList song = list.getCurrentSong();
            if (song != null) {
                play(song.youtube_id, song.getSong_name(), song.getArtist_name(), list.cover);
            }
        } else if (!TextUtils.isEmpty(videoId)) {
            play(videoId, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_ARTIST),
                    intent.getStringExtra(EXTRA_COVER));
        }
        return START_NOT_STICKY;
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
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> RxBus.getInstance().post(new NextEvent()));
        try {
            mediaPlayer.setDataSource(best.url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + videoId, e);
        }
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
        releasePlayer();
        playingVideoId = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
