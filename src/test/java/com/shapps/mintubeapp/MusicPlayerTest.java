package com.shapps.mintubeapp;

import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.ui.notifications.NotificationConstants;
import com.music.yizuu.util.Navigator;
import com.shapps.mintubeapp.event.LastEvent;
import com.shapps.mintubeapp.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.billing.MusicApi;
import app.billing.MusicRepository;
import app.store.MusicQueries;

/**
 * Opening a playlist plays its first song: the player asks the back end for the playlist, reads
 * the song's watch page through the extractor and plays the audio it names, with the playing
 * notification up. Its "next" button and LastEvent move through the playlist, and the songs played
 * are stored as recently played.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private final List<ShadowMediaPlayer> shadows = new ArrayList<>();
    private final List<ServiceController<PlayerService>> services = new ArrayList<>();

    private String backend;

    /** The back end and the watch pages are the stand-in's; every player made is kept. */
    @Before
    public void setUp() throws IOException {
        backend = BackendStandIn.start();
        System.setProperty("youtube.url", backend);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(player);
            shadows.add(shadow);
        });
    }

    /**
     * Stops the player (its bus subscription, notification and playing song), empties the recently
     * played list the way the recent screen does, and drops the setting.
     */
    @After
    public void tearDown() {
        for (ServiceController<PlayerService> service : services) {
            service.destroy();
        }
        if (MusicApi.downloadPlayList != null) {
            MusicApi.downloadPlayList.songs.clear();
            MusicRepository.getInstance().deletePlayList(MusicApi.downloadPlayList).toBlocking().first();
        }
        MusicApi.currentPlayList = new wwbtech_PlayList();
        System.clearProperty("youtube.url");
        // what was posted on the bus arrives before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ServiceController<PlayerService> startPlayer(Intent start) {
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, start).create().startCommand(0, 1);
        services.add(service);
        return service;
    }

    @Test
    public void openedPlaylistPlaysAndMovesThroughItsSongs() throws IOException {
        Application app = RuntimeEnvironment.getApplication();

        // "Morning Mix" (pl301) holds yt0000001, yt0000004 and yt0000003.
        Navigator.openPlaylist(app, "Morning Mix", "pl301", 0, null, 4);
        ServiceController<PlayerService> service = startPlayer(shadowOf(app).getNextStartedService());
        waitForPlaying("yt0000001", 1);
        assertEquals(DataSource.toDataSource(audioOf(backend, "yt0000001")), last().getDataSource());

        // The playing notification's "next" button.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        app.sendBroadcast(new Intent(NotificationConstants.ACTION_LOCAL_MUSIC)
                .putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_NEXT));
        deliver(service, app, 2);
        waitForPlaying("yt0000004", 2);
        assertEquals("Morning Mix", MusicApi.currentPlayList.name);
        assertEquals(1, MusicApi.currentPlayList.playingIndex);

        RxBus.getInstance().post(new LastEvent());
        deliver(service, app, 3);
        waitForPlaying("yt0000001", 3);

        waitFor(() -> ids(MusicQueries.getRecentlyPlayedSongs()).containsAll(java.util.Arrays.asList("yt0000001", "yt0000004")));
    }

    /** A play list handed over whole (a stored one, such as the favourites) plays from its first song. */
    @Test
    public void handedPlaylistPlaysItsFirstSong() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        wwbtech_PlayList favourites = new wwbtech_PlayList();
        favourites.addSong(new wwbtech_SongList("City of Glass", "", "1", "Neon Fields", "yt0000002"));
        favourites.addSong(new wwbtech_SongList("Morning Tide", "", "2", "The Harbor Band", "yt0000001"));

        Navigator.playSongList(app, favourites, 0);
        startPlayer(shadowOf(app).getNextStartedService());
        waitForPlaying("yt0000002", 1);
    }

    /** The playing notification is posted in a channel that the system holds, as Android 8 and later need. */
    @Test
    public void playingNotificationIsPostedInItsChannel() {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.openPlaylist(app, "Morning Mix", "pl301", 0, null, 4);
        startPlayer(shadowOf(app).getNextStartedService());
        waitForPlaying("yt0000001", 1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification playing = shadowOf(notifications).getAllNotifications().get(0);
        assertNotNull(playing.getChannelId());
        assertNotNull(notifications.getNotificationChannel(playing.getChannelId()));
    }

    /** What the song's watch page names as its audio. */
    private static String audioOf(String site, String yid) throws IOException {
        try (Scanner scanner = new Scanner(new URL(site + "/watch?v=" + yid).openStream(), "UTF-8")) {
            Matcher m = Pattern.compile("\"url\":\"([^\"]+)\"").matcher(scanner.useDelimiter("\\A").next());
            assertTrue(m.find());
            return m.group(1);
        }
    }

    /** Hands the service the start that the bus event asked for. */
    private static void deliver(ServiceController<PlayerService> service, Application app, int startId) {
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, startId);
    }

    /** Waits until the count-th player made plays the song. */
    private void waitForPlaying(String yid, int count) {
        waitFor(() -> yid.equals(PlayerService.playingVideoId) && shadows.size() == count
                && last().getState() == ShadowMediaPlayer.State.STARTED && players.get(players.size() - 1).isPlaying());
    }

    private ShadowMediaPlayer last() {
        return shadows.get(shadows.size() - 1);
    }

    private static List<String> ids(List<wwbtech_SongList> songs) {
        List<String> ids = new ArrayList<>();
        for (wwbtech_SongList song : songs) {
            ids.add(song.youtube_id);
        }
        return ids;
    }
}
