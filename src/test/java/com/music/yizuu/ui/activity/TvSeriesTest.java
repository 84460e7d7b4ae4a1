package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.idle;
import static com.music.yizuu.MainLooperWaits.settleQuietly;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.DatabaseProvider;
import app.build.core.common.ad.config.AdConfig2;
import com.google.android.exoplayer2.Player;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.jaltelor.jaltelor.standin.PlayerPaths;
import com.jaltelor.jaltelor.standin.TvPaths;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.StorageUtils;
import com.sun.net.httpserver.HttpServer;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A TV show from the TV tab: its detail lists the seasons read from the show's page and a
 * season's episodes, an episode plays with the link the back end resolves for it, and one episode
 * or a whole season downloads, one task an episode, each file from its stream address, and plays
 * from that file. A show of the other kind opens the series player, which shows subtitles and
 * steps past a link that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class TvSeriesTest {

    /** The download list of season 1 of show 202. */
    private static final String SEASON_LIST_ID = "202@@TVt202s1";

    private ServiceController<DownloadMovieFileService> service;

    /** The players a test opened; they are closed after it, which stops their progress timers. */
    private static final List<ActivityController<?>> players = new ArrayList<>();

    /**
     * Movie mode is kept in a singleton that outlives a test: each test starts, and leaves it, as
     * a new start of the app finds it (off), so that the first download-mode config recreates the
     * main screen once.
     */
    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
        AdConfig2.getInstance().setMovieMode(false);
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // bindService reaches the download service that the system would start
        service = Robolectric.buildService(DownloadMovieFileService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadMovieFileService.class), service.get().onBind(null));
    }

    /**
     * Closes the players, lets the answers still on their way reach this test's screens, drops the
     * season download (its row in My Downloads, its episodes' tasks and files) as My Downloads'
     * delete does, and leaves review mode on.
     */
    @After
    public void reviewModeAgain() {
        for (ActivityController<?> player : players) {
            player.pause().stop().destroy();
        }
        players.clear();
        settleQuietly(1000);
        service.destroy();
        FileUtil.deleteDirectory(Environment.getExternalStorageDirectory().getAbsolutePath()
                + StorageUtils.getMyTvSeriesDownloadPath(RuntimeEnvironment.getApplication()) + "/Kitchen Rules");
        FileMovieInfo season = new FileMovieInfo();
        season.movieId = SEASON_LIST_ID;
        DownMovieManager.getInstance().deleteDownload(season);
        DatabaseProvider.getDatabase().delete(TvDownloadManager.getInstance().getDownloadsByListId(SEASON_LIST_ID));
        BackendStandIn.setMode("review");
        AdConfig2.getInstance().setMovieMode(false);
        // what the delete posted on the bus arrives before the next test
        settleQuietly(1000);
    }

    /**
     * Tapping a show of the detail kind (tt_mflx) in the TV tab opens its detail on its last
     * season; picking another season in the season list shows that season's episodes.
     */
    @Test
    public void aShowFromTheTvTabListsItsSeasonsAndEpisodes() {
        Intent intent = tapInTvTab("Harbor Lights");
        assertEquals(wwtech_MovieTVSeriesPlayerActivity2.class.getName(), intent.getComponent().getClassName());

        wwtech_MovieTVSeriesPlayerActivity2 detail = Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerActivity2.class, intent).setup().get();
        waitFor(() -> detail.listview.getCount() > 0);
        assertEquals("Harbor Lights", detail.toolbar_title.getText().toString());
        assertEquals("Season 2", detail.tv_Season_now.getText().toString());
        assertEquals(List.of("Episode 1: Storm Warning"), titles(detail.listview));

        detail.ly_season_select.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView seasons = popup.getContentView().findViewById(R.id.dfgx);
        assertEquals(2, seasons.getAdapter().getCount());
        seasons.performItemClick(seasons.getAdapter().getView(0, null, seasons), 0, 0);
        waitFor(() -> detail.listview.getCount() == 2);
        assertEquals("Season 1", detail.tv_Season_now.getText().toString());
        assertEquals(List.of("Episode 1: Arrival", "Episode 2: Low Tide"), titles(detail.listview));
    }

    /**
     * An episode tapped in the detail plays, full screen, from the link /tt_own_link/ gives, once
     * its host answers; the pause button pauses and resumes it.
     */
    @Test
    public void anEpisodeReachesThePlayerWithItsLink() {
        wwtech_MovieTVSeriesPlayerActivity2 detail = openDetail(startApp(), "202");
        detail.listview.performItemClick(detail.listview.getChildAt(1), 1, 1);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(wwtech_MovieTVSeriesPlayerFullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t202s1e2", intent.getStringExtra("watch_id"));

        ActivityController<wwtech_MovieTVSeriesPlayerFullScreenActivity> controller =
                Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerFullScreenActivity.class, intent).setup();
        players.add(controller);
        wwtech_MovieTVSeriesPlayerFullScreenActivity player = controller.get();
        waitFor(() -> ReflectionHelpers.getField(player, "playUrl") != null);
        String url = ReflectionHelpers.getField(player, "playUrl");
        assertTrue(url, url.endsWith("/media/t202s1e2/720p.mp4"));
        assertEquals("Episode 2: Burnt Toast", player.tv_title2.getText().toString());
        waitFor(player::isPlaying);
        View pause = player.findViewById(R.id.design_menu_item_action_area);
        pause.performClick();
        assertFalse(player.isPlaying());
        assertEquals(Player.STATE_READY, player.player_view.getPlayer().getPlaybackState());
        pause.performClick();
        assertTrue(player.isPlaying());
    }

    /**
     * An episode tapped in the season's download screen is fetched by its own id (its number):
     * its links come from /tt_own_link/ and its file from the stand-in. Tapped on the progress
     * screen, it then plays from that file, with the stand-in's media host gone.
     */
    @Test
    public void aSingleEpisodeDownloadsFromItsOwnLinkAndPlaysFromItsFile() throws IOException {
        wwtech_MovieTVSeriesDownloadManagerActivity downloads = openDownloads(openDetail(startApp(), "202"));
        downloads.rcyv.getChildAt(1).performClick();
        waitFor(() -> fetched(SEASON_LIST_ID) == 1);

        List<Map<String, String>> asked = BackendStandIn.received("/tt_own_link/");
        assertEquals("t202s1e2", asked.get(asked.size() - 1).get("tt_id"));
        wwbtech_DownMovieTVBean episode = TvDownloadManager.getInstance().getDownloadsByTvId("t202s1e2@@202@@TV@@mp4").get(0);
        assertHoldsItsStream(episode);

        downloads.tv_manage_task.performClick();
        wwtech_MovieTvSeriesProgressActivity progress = Robolectric.buildActivity(wwtech_MovieTvSeriesProgressActivity.class,
                shadowOf(downloads).getNextStartedActivity()).setup().get();
        RecyclerView list = progress.findViewById(R.id.dgXX);
        idle();
        HttpServer media = ReflectionHelpers.getStaticField(PlayerPaths.class, "pages");
        media.stop(0);
        try {
            list.getChildAt(0).performClick();
            ActivityController<wwtech_MovieTVSeriesPlayerFullScreenActivity> controller = Robolectric.buildActivity(
                    wwtech_MovieTVSeriesPlayerFullScreenActivity.class, shadowOf(progress).getNextStartedActivity()).setup();
            players.add(controller);
            waitFor(controller.get()::isPlaying);
            assertEquals(episode.getAddress(), ReflectionHelpers.getField(controller.get(), "playUrl"));
        } finally {
            // the next user of the page server starts it again
            ReflectionHelpers.setStaticField(PlayerPaths.class, "pages", null);
        }
    }

    /**
     * "Download all" in the season's download screen queues one task for each episode and
     * fetches them one after the other; "manage tasks" shows them done.
     */
    @Test
    public void downloadingASeasonFetchesEachEpisode() throws IOException {
        wwtech_MovieTVSeriesDownloadManagerActivity downloads = openDownloads(openDetail(startApp(), "202"));
        downloads.tv_download_all.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.path).performClick();
        waitFor(() -> fetched(SEASON_LIST_ID) == 2);

        List<wwbtech_DownMovieTVBean> tasks = TvDownloadManager.getInstance().getDownloadsByListId(SEASON_LIST_ID);
        List<String> episodes = new ArrayList<>();
        for (wwbtech_DownMovieTVBean task : tasks) {
            episodes.add(task.getTvId());
            assertHoldsItsStream(task);
        }
        assertEquals(2, tasks.size());
        assertTrue(episodes.toString(), episodes.contains("t202s1e1@@202@@TV@@mp4") && episodes.contains("t202s1e2@@202@@TV@@mp4"));

        downloads.tv_manage_task.performClick();
        wwtech_MovieTvSeriesProgressActivity progress = Robolectric.buildActivity(wwtech_MovieTvSeriesProgressActivity.class,
                shadowOf(downloads).getNextStartedActivity()).setup().get();
        RecyclerView list = progress.findViewById(R.id.dgXX);
        idle();
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.tt_video_reward_container).getVisibility());
        }
    }

    /**
     * The season's episodes can't be had when its download screen opens: "Download all" does
     * nothing then, and the retry button loads them.
     */
    @Test
    public void aSeasonThatFailedToLoadLoadsOnRetry() {
        wwtech_MovieTVSeriesPlayerActivity2 detail = openDetail(startApp(), "202");
        detail.findViewById(R.id.dHLa).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        String running = System.getProperty(BackendStandIn.BACKEND_PROPERTY);
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, "http://127.0.0.1:9");
        wwtech_MovieTVSeriesDownloadManagerActivity downloads;
        try {
            downloads = Robolectric.buildActivity(wwtech_MovieTVSeriesDownloadManagerActivity.class, intent).setup().get();
            waitFor(() -> downloads.btn_retry.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty(BackendStandIn.BACKEND_PROPERTY, running);
        }
        downloads.tv_download_all.performClick();
        assertTrue(TvDownloadManager.getInstance().getDownloadsByListId(SEASON_LIST_ID).isEmpty());

        downloads.btn_retry.performClick();
        waitFor(() -> downloads.rcyv.getChildCount() == 2);
        assertEquals(View.GONE, downloads.btn_retry.getVisibility());
    }

    /**
     * The show's page answers late and then drops the request, so no season is found: the detail,
     * laid out by then, offers its retry button.
     */
    @Test
    public void aShowWhosePageCantBeReadOffersRetry() {
        wwtech_MainActivity main = startApp();
        HttpServer pages = ReflectionHelpers.getStaticField(TvPaths.class, "pages");
        pages.removeContext("/");
        pages.createContext("/", exchange -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        try {
            Navigator.openTvDetail(main, "202", "", "", 9, 2, "", 4, "", "");
            wwtech_MovieTVSeriesPlayerActivity2 detail = Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerActivity2.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            waitFor(() -> detail.btn_retry.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, detail.control_progress_bar.getVisibility());
        } finally {
            // the next user of the page server starts it again
            pages.stop(0);
            ReflectionHelpers.setStaticField(TvPaths.class, "pages", null);
        }
    }

    /**
     * The remote rules find seasons by id but have no rule for their titles: the detail still
     * lists the last season's episodes, with no season selector.
     */
    @Test
    public void aShowWhoseRulesLackSeasonTitlesListsItsEpisodes() {
        wwtech_MainActivity main = startApp();
        Map<String, String> rules = AdConfig2.getInstance().getConfig().parseRules;
        String titleRule = rules.remove("season_title");
        try {
            wwtech_MovieTVSeriesPlayerActivity2 detail = openDetail(main, "202");
            assertEquals(List.of("Episode 1: First Day", "Episode 2: Burnt Toast"), titles(detail.listview));
            assertFalse(detail.ly_season_select.getVisibility() == View.VISIBLE);
        } finally {
            rules.put("season_title", titleRule);
        }
    }

    /**
     * Tapping a show of the series-player kind (m_123) in the TV tab opens the series player: it
     * plays the first episode from its own links, and the subtitle picked (the device's language)
     * comes as a zip, is unpacked and shows its cues.
     */
    @Test
    public void aShowOfTheOtherKindPlaysOnTheSeriesPlayerWithSubtitles() {
        wwtech_MovieTVSeriesPlayerActivity player = openSeriesPlayer("Signal Fires");
        String url = ReflectionHelpers.getField(player, "currentUrl");
        assertTrue(url, url.endsWith("/media/t203s1e1/720p.mp4"));

        player.findViewById(R.id.dINg).performClick();
        waitFor(() -> "Static".contentEquals(player.tv_subtitle.getText()));
        List<Map<String, String>> asked = BackendStandIn.received("/video_subtitle/");
        assertEquals("t203s1e1", asked.get(asked.size() - 1).get("v_id"));
    }

    /** The episode's best link (1080p) is on a host that is down: the player moves to the 720p one. */
    @Test
    public void aLinkWhoseHostIsDownGivesWayToTheNextQuality() {
        wwtech_MovieTVSeriesPlayerActivity player = openSeriesPlayer("The Long Coast");
        String best = ReflectionHelpers.getField(player, "url1080p");
        String url = ReflectionHelpers.getField(player, "currentUrl");
        assertTrue(best, best.endsWith("/media/t204s1e1/1080p.mp4"));
        assertTrue(url, url.endsWith("/media/t204s1e1/720p.mp4"));
    }

    /**
     * The main screen in download mode, once its remote config (with the rules the detail reads
     * a show's page by) has come. That config recreates the activity, so the screen is the
     * controller's current one, whenever the answer comes.
     */
    private static wwtech_MainActivity startApp() {
        BackendStandIn.setMode("download");
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        return controller.get();
    }

    /** Taps the show titled title in the TV tab of a started app; returns the screen it opens. */
    private static Intent tapInTvTab(String title) {
        wwtech_MainActivity main = startApp();
        main.mViewPager.setCurrentItem(1, false);
        View tvTab = ((wwtech_MainPageAdapter) main.mViewPager.getAdapter()).getItem(1).getView();
        waitFor(() -> find(tvTab, title) != null);
        View item = find(tvTab, title);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The series player a show tapped in the TV tab opens, once it plays. */
    private static wwtech_MovieTVSeriesPlayerActivity openSeriesPlayer(String title) {
        Intent intent = tapInTvTab(title);
        assertEquals(wwtech_MovieTVSeriesPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<wwtech_MovieTVSeriesPlayerActivity> controller =
                Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerActivity.class, intent).setup();
        players.add(controller);
        wwtech_MovieTVSeriesPlayerActivity player = controller.get();
        waitFor(player::isPlaying);
        return player;
    }

    private static wwtech_MovieTVSeriesPlayerActivity2 openDetail(wwtech_MainActivity main, String id) {
        Navigator.openTvDetail(main, id, "", "", 9, 2, "", 4, "", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        wwtech_MovieTVSeriesPlayerActivity2 detail = Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerActivity2.class, intent).setup().get();
        waitFor(() -> detail.listview.getChildCount() > 1);
        return detail;
    }

    /** The season's download screen, from the detail's download button, once it lists the episodes. */
    private static wwtech_MovieTVSeriesDownloadManagerActivity openDownloads(wwtech_MovieTVSeriesPlayerActivity2 detail) {
        detail.findViewById(R.id.dHLa).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(wwtech_MovieTVSeriesDownloadManagerActivity.class.getName(), intent.getComponent().getClassName());
        wwtech_MovieTVSeriesDownloadManagerActivity downloads = Robolectric.buildActivity(wwtech_MovieTVSeriesDownloadManagerActivity.class, intent).setup().get();
        waitFor(() -> downloads.rcyv.getChildCount() == 2);
        return downloads;
    }

    /**
     * How many of the list's episodes are done, handing the download service the commands the app
     * sent it (the system would) on the way.
     */
    private int fetched(String listId) {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getAction() != null && DownloadMovieFileService.class.getName().equals(started.getComponent().getClassName())) {
                service.withIntent(started).startCommand(0, 1);
            }
        }
        int done = 0;
        for (wwbtech_DownMovieTVBean task : TvDownloadManager.getInstance().getDownloadsByListId(listId)) {
            done += task.getDownStatus() == 8 ? 1 : 0;
        }
        return done;
    }

    /** The task's file holds what its stream address serves. */
    private static void assertHoldsItsStream(wwbtech_DownMovieTVBean task) throws IOException {
        try (InputStream stream = new URL(task.downUrl).openStream()) {
            assertArrayEquals(stream.readAllBytes(), Files.readAllBytes(new File(task.getAddress()).toPath()));
        }
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tt_titlebar_close)).getText().toString());
        }
        return titles;
    }
}
