package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.nextStarted;
import static com.music.yizuu.MainLooperWaits.open;
import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RatingBar;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.mvc.activity.wwtech_SimpleWebViewActivity;
import com.music.yizuu.ui.dialogs.wwtech_PlayerTimerDialog;
import com.music.yizuu.ui.dialogs.wwtech_RateStarDialog;
import com.music.yizuu.ui.dialogs.wwtech_SettingCleanDialog;
import com.music.yizuu.util.ExoCacheUtils;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ShareUtil;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.billing.MusicApi;
import app.billing.MusicRepository;
import app.build.core.common.ad.config.AdConfig2;

/**
 * The settings of the main menu against the back-end stand-in: clearing the cache, the about and
 * privacy pages, the sleep timer of the music player and the rate dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every MediaPlayer created during a test, in creation order; the sleep-timer test treats
     * index 0 as the player of the song it queued.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Set only by the sleep-timer test; tearDown uses null to skip the service and playlist
     * cleanup.
     */
    private ServiceController<PlayerService> player;

    @Before
    public void setUp() throws IOException {
        String backend = BackendStandIn.start();
        System.setProperty("youtube.url", backend);
        // Movie mode lives in a singleton that outlives a test, so each test starts with it off.
        AdConfig2.getInstance().setMovieMode(false);
        // Every data source reports 3600000 ms (one hour) and no preparation delay, so playback
        // starts at once and a ten-minute timer fires well before the song would end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(mediaPlayer));
    }

    /** Timer off, no rating or reward kept, the player stopped and its recent list emptied. */
    @After
    public void tearDown() {
        PrefUtil.putInt(app, "timer_flag", 0);
        PrefUtil.putLong(app, "TIME_SLEEP", 0L);
        PrefUtil.putBoolean(app, "RATE_5_STAR", false);
        ShareUtil.clearGpVip();
        // The service is destroyed before its playlists are emptied, so it cannot act on them
        // while they are deleted.
        if (player != null) {
            player.destroy();
            if (MusicApi.downloadPlayList != null) {
                MusicApi.downloadPlayList.songs.clear();
                // toBlocking().first() waits for the delete to finish before the next test can
                // read the database.
                MusicRepository.getInstance().deletePlayList(MusicApi.downloadPlayList).toBlocking().first();
            }
            MusicApi.currentPlayList = new wwbtech_PlayList();
        }
        System.clearProperty("youtube.url");
        AdConfig2.getInstance().setMovieMode(false);
        // The bus delivers on the main looper: what was posted here arrives before the next test.
        settle();
    }

    /** The main menu's settings row opens the settings; clear cache empties the player's cache. */
    @Test
    public void clearCacheEmptiesThePlayerCache() throws IOException {
        // The file sits inside the player's cache directory and exists before settings open, so
        // its absence afterwards can only come from the clear action.
        File cached = new File(app.getCacheDir(), ExoCacheUtils.CACHE_DIR_NAME + "/song.part");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        Activity settings = openSettings();

        // This row opens a wwtech_SettingCleanDialog; settle lets it show before getLatestDialog
        // reads it.
        settings.findViewById(R.id.dhMt).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof wwtech_SettingCleanDialog);
        // Confirming must delete the cache, dismiss the dialog and post the "cache cleared" toast,
        // all checked below.
        dialog.findViewById(R.id.wrap_content).performClick();
        settle();
        assertFalse(cached.exists());
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    /** Settings lead to the about page, whose rows open the privacy policy and the terms. */
    @Test
    public void aboutPageOpensThePolicyAndTheTerms() {
        Activity settings = openSettings();
        settings.findViewById(R.id.dgtZ).performClick();
        // open builds and sets up the activity the click started, so its views can be read.
        Activity about = open(nextStarted());
        assertEquals(app.getString(R.string.page_about), text(about, R.id.simple_page_title));

        about.findViewById(R.id.dfkj).performClick();
        Activity policy = open(nextStarted());
        assertEquals(app.getString(R.string.page_policy), text(policy, R.id.simple_page_title));
        WebView web = policy.findViewById(R.id.dfgb);
        assertEquals(app.getString(R.string.accounts_request_password), shadowOf(web).getLastLoadedUrl());

        about.findViewById(R.id.dfly).performClick();
        // The terms page is only checked by its intent (target class and URL extra); it is never
        // built.
        Intent terms = nextStarted();
        assertEquals(wwtech_SimpleWebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(app.getString(R.string.privacy_url), terms.getStringExtra(wwtech_SimpleWebViewActivity.EXTRA_URL));
    }

    /** Ten minutes on the sleep timer: the playing song stops when they are up, not before. */
    @Test
    public void sleepTimerStopsThePlayer() {
        wwbtech_PlayList list = new wwbtech_PlayList();
        list.addSong(new wwbtech_SongList("Morning Tide", "", "1", "The Harbor Band", "yt0000001"));
        Navigator.playSongList(app, list, 0);
        // Navigator.playSongList only records a start request, so the service is built from that
        // intent and handed one start command.
        player = Robolectric.buildService(PlayerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Waits until the first player created for the queued song is actually playing.
        waitFor(() -> !players.isEmpty() && players.get(0).isPlaying());

        Activity host = openSettings();
        wwtech_PlayerTimerDialog timer = new wwtech_PlayerTimerDialog(host);
        timer.show();
        settle();
        timer.findViewById(R.id.dgGl).performClick();
        settle();
        assertFalse(timer.isShowing());
        // 600 seconds is the ten minutes the clicked option stands for.
        assertEquals(600L, PrefUtil.getLong(app, "TIME_SLEEP", 0L));

        // idleFor moves the main looper's clock forward and runs the tasks due: at nine minutes
        // the song still plays, at ten the timer stops it and clears timer_flag to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertTrue(players.get(0).isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(players.get(0).isPlaying());
        assertEquals(0, PrefUtil.getInt(app, "timer_flag", -1));
    }

    /**
     * The settings' rate row opens the store page. In the rate dialog fewer than five stars lead
     * to the feedback page; five to the store page and an hour's reward.
     */
    @Test
    public void rateDialogSendsLowRatingsToFeedbackAndHighOnesToTheStore() {
        Activity host = openSettings();
        // The store page is addressed by the app's own package name.
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        host.findViewById(R.id.diFG).performClick();
        assertEquals(store, nextStarted().getDataString());

        rate(host, 3);
        Intent low = nextStarted();
        assertEquals(wwtech_SimplePageActivity.class.getName(), low.getComponent().getClassName());
        assertEquals(wwtech_SimpleBackPage.FEEDBACK.getValue(), low.getIntExtra("BUNDLE_KEY_PAGE", 0));
        // A three-star rating grants no reward.
        assertFalse(PrefUtil.getBoolean(app, "GP_TIME_VIP", false));

        rate(host, 5);
        Intent high = nextStarted();
        assertEquals(Intent.ACTION_VIEW, high.getAction());
        assertEquals(store, high.getDataString());
        // A five-star rating records itself; tearDown resets this flag.
        assertTrue(PrefUtil.getBoolean(app, "RATE_5_STAR", false));
        assertTrue(PrefUtil.getBoolean(app, "GP_TIME_VIP", false));
    }

    /**
     * A new dialog is built for each rating because the confirm click dismisses it; the rating is
     * set on the bar before that click reads it.
     */
    private void rate(Activity host, int stars) {
        wwtech_RateStarDialog dialog = new wwtech_RateStarDialog(host);
        dialog.show();
        settle();
        ((RatingBar) dialog.findViewById(R.id.dgLF)).setRating(stars);
        dialog.findViewById(R.id.chip3).performClick();
        settle();
        assertFalse(dialog.isShowing());
    }

    /** The main screen's settings button, as the user opens it. */
    private Activity openSettings() {
        // setup runs create, start and resume; settle lets the remote config answers arrive before
        // the button is clicked.
        ActivityController<wwtech_MainActivity> main = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        settle();
        // Drops whatever the main screen started while loading, so nextStarted returns the
        // settings intent.
        shadowOf(app).clearNextStartedActivities();
        // the remote config may have recreated the main screen: the controller holds the current one
        main.get().findViewById(R.id.dHlH).performClick();
        Activity settings = open(nextStarted());
        assertEquals(app.getString(R.string.page_setting), text(settings, R.id.simple_page_title));
        return settings;
    }

    private static String text(Activity activity, int id) {
        // The view under id must be a TextView, or the cast fails.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
