/*
 * Robolectric tests of local playback: opening a video file, the lock screen's pause button and
 * menu, and the playing notification's close button. setUp points the youtube.url property at
 * BackendStandIn and turns movie mode off. It also makes the shadow MediaPlayer report fixed media
 * info and record each player it creates, so tests reach the newest one through last(). playSong
 * starts a one-song list and builds PlayerService from the intent that start queued. Screens and
 * services go into lists that tearDown destroys before it resets the static play lists.
 */
package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.jaltelor.jaltelor.ui.services.LockService;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.ui.notifications.NotificationConstants;
import com.music.yizuu.util.Navigator;
import com.shapps.mintubeapp.PlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.billing.MusicApi;
import app.billing.MusicRepository;
import app.build.core.common.ad.config.AdConfig2;

/**
 * Local playback: a video file opened with the app plays full screen; the lock screen's controls
 * and the playing notification's buttons reach the music player.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPlaybackTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private File video;

    @Before
    public void setUp() throws IOException {
        // The address returned by BackendStandIn.start is read through this property, and tearDown
        // clears it again.
        System.setProperty("youtube.url", BackendStandIn.start(0));
        // Movie mode is static and outlives a test, so it is set off both here and in tearDown.
        AdConfig2.getInstance().setMovieMode(false);
        // Every source reports a duration of 180000 ms (three minutes) and no preparation delay,
        // so a player prepares without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Closes the screens, stops the services (the player's song and notification with them) and
     * empties the recently played list the way the recent screen does.
     */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        // downloadPlayList is null-checked because it may be unset. Its songs are cleared before
        // the delete, and toBlocking().first() holds tearDown until the delete emits.
        if (MusicApi.downloadPlayList != null) {
            MusicApi.downloadPlayList.songs.clear();
            MusicRepository.getInstance().deletePlayList(MusicApi.downloadPlayList).toBlocking().first();
        }
        // A fresh empty list replaces the current one, so the next test does not start with this
        // test's song.
        MusicApi.currentPlayList = new wwbtech_PlayList();
        AdConfig2.getInstance().setMovieMode(false);
        System.clearProperty("youtube.url");
        if (video != null) {
            video.delete();
        }
        // what was posted on the bus arrives before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "Open with" on a video file starts the launcher, which hands the file to the full-screen player. */
    @Test
    public void openedVideoFilePlaysFullScreen() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        video = new File(app.getFilesDir(), "Harbor at Night.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/mp4");
        // Resolving the view intent checks that the manifest routes video/mp4 files to the main
        // activity, not just that the activity copes with the intent when started directly.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull(handler);
        assertEquals(wwtech_MainActivity.class.getName(), handler.activityInfo.name);

        // Setting up the main activity with the view intent is what starts the full-screen player.
        // startedActivity then picks that start out from any others queued.
        screens.add(Robolectric.buildActivity(wwtech_MainActivity.class, view).setup());
        Intent started = startedActivity(app, BackgroundPlayerFullScreenActivity.class);
        assertEquals(video.getPath(), started.getStringExtra("filePath"));

        ActivityController<BackgroundPlayerFullScreenActivity> controller =
                Robolectric.buildActivity(BackgroundPlayerFullScreenActivity.class, started).setup();
        screens.add(controller);
        BackgroundPlayerFullScreenActivity player = controller.get();
        assertEquals("Harbor at Night.mp4", player.tv_title2.getText().toString());
        Player exo = player.player_view.getPlayer();
        // The player reaches READY asynchronously, so the looper runs until it does. After that,
        // playWhenReady shows it plays without a tap, and the progress bar is hidden.
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        assertTrue(exo.getPlayWhenReady());
        assertEquals(View.GONE, player.control_progress_bar.getVisibility());
    }

    /** With a song playing, the screen going off opens the lock screen, whose pause button pauses and resumes it. */
    @Test
    public void lockScreenPausesAndResumesTheSong() {
        Application app = RuntimeEnvironment.getApplication();
        playSong(app);
        // LockService has to exist before the screen-off broadcast for the lock screen to be
        // opened.
        services.add(Robolectric.buildService(LockService.class).create());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so it is idled before the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = startedActivity(app, wwtech_LocalVideoLockScreenActivity.class);
        ActivityController<wwtech_LocalVideoLockScreenActivity> controller =
                Robolectric.buildActivity(wwtech_LocalVideoLockScreenActivity.class, started).setup();
        screens.add(controller);
        View pause = controller.get().findViewById(R.id.dIbx);

        pause.performClick();
        waitFor(() -> !last().isPlaying());
        // Idling between the taps lets the pause's queued work run before the second tap toggles
        // it back.
        shadowOf(Looper.getMainLooper()).idle();
        pause.performClick();
        waitFor(() -> last().isPlaying());
        // Exactly one player shows that resuming reuses the paused MediaPlayer rather than
        // preparing a new one.
        assertEquals(1, players.size());
    }

    /** Turning the lock screen off from its "more" menu closes it, and the screen going off no longer opens it. */
    @Test
    public void lockScreenTurnedOffStaysAway() {
        Application app = RuntimeEnvironment.getApplication();
        services.add(Robolectric.buildService(LockService.class).create());
        ActivityController<wwtech_LocalVideoLockScreenActivity> controller =
                Robolectric.buildActivity(wwtech_LocalVideoLockScreenActivity.class).setup();
        screens.add(controller);

        controller.get().findViewById(R.id.dIFe).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.chronometer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice in the dialog finishes the lock screen once the looper has run.
        assertTrue(controller.get().isFinishing());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // This lock screen was built directly, not started, so nothing is queued here. Any started
        // activity would mean the screen-off broadcast still opened it.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The playing notification's close button takes the notification down. */
    @Test
    public void notificationCloseButtonRemovesIt() throws PendingIntent.CanceledException {
        Application app = RuntimeEnvironment.getApplication();
        playSong(app);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // FLAG_NO_CREATE returns a PendingIntent only if one with this request code and an equal
        // intent is already registered, and null otherwise. A non-null result therefore shows the
        // notification set up this close broadcast, and send fires it as the button would.
        PendingIntent close = PendingIntent.getBroadcast(app, NotificationConstants.BUTTON_CLOSE,
                new Intent(NotificationConstants.ACTION_LOCAL_MUSIC), PendingIntent.FLAG_NO_CREATE);
        assertNotNull(close);
        close.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    /** Plays a one-song play list on the music player until its notification is up. */
    private void playSong(Application app) {
        wwbtech_PlayList list = new wwbtech_PlayList();
        list.addSong(new wwbtech_SongList("Morning Tide", "", "2", "The Harbor Band", "yt0000001"));
        Navigator.playSongList(app, list, 0);
        // Navigator only queues the service start. The service is built from that queued intent
        // and handed it through startCommand, as the system would.
        services.add(Robolectric.buildService(PlayerService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1));
        // Playback starts asynchronously. The wait ends once the service names the song and the
        // newest player is playing.
        waitFor(() -> "yt0000001".equals(PlayerService.playingVideoId) && !players.isEmpty() && last().isPlaying());
    }

    private MediaPlayer last() {
        return players.get(players.size() - 1);
    }

    /** The latest start of the given screen. */
    private static Intent startedActivity(Application app, Class<?> screen) {
        // Pops started intents until one names the given class; any popped before it are dropped.
        // fail throws, so the null return is never reached.
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        fail(screen.getSimpleName() + " was not started");
        return null;
    }
}
