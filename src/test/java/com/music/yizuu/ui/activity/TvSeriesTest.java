package com.music.yizuu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import app.billing.DatabaseProvider;
import app.build.core.common.ad.config.AdConfig2;
import com.google.android.exoplayer2.Player;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;
import com.music.yizuu.util.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A TV show from the TV tab: its detail lists the seasons read from the show's page and a
 * season's episodes, an episode plays with the link the back end resolves for it, and a whole
 * season goes to the download engine, one task an episode.
 */
@RunWith(RobolectricTestRunner.class)
public class TvSeriesTest {

    /** The download list of season 1 of show 202. */
    private static final String SEASON_LIST_ID = "202@@TVt202s1";

    /**
     * Movie mode is kept in a singleton that outlives a test: each test starts, and leaves it, as
     * a new start of the app finds it (off), so that the first download-mode config recreates the
     * main screen once.
     */
    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
        AdConfig2.getInstance().setMovieMode(false);
    }

    /**
     * Lets the answers still on their way reach this test's screens, drops the season download
     * (its row in My Downloads and its episodes' tasks) as My Downloads' delete does, and leaves
     * review mode on.
     */
    @After
    public void reviewModeAgain() {
        settle();
        FileMovieInfo season = new FileMovieInfo();
        season.movieId = SEASON_LIST_ID;
        DownMovieManager.getInstance().deleteDownload(season);
        DatabaseProvider.getDatabase().delete(TvDownloadManager.getInstance().getDownloadsByListId(SEASON_LIST_ID));
        BackendStandIn.setMode("review");
        AdConfig2.getInstance().setMovieMode(false);
        // what the delete posted on the bus arrives before the next test
        settle();
    }

    /**
     * Tapping a show in the TV tab opens its detail on its last season; picking another season
     * in the season list shows that season's episodes.
     */
    @Test
    public void aShowFromTheTvTabListsItsSeasonsAndEpisodes() {
        wwtech_MainActivity main = startApp();
        main.mViewPager.setCurrentItem(1, false);
        View tvTab = ((wwtech_MainPageAdapter) main.mViewPager.getAdapter()).getItem(1).getView();
        waitFor(() -> find(tvTab, "Harbor Lights") != null);
        View item = find(tvTab, "Harbor Lights");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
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

    /** An episode tapped in the detail plays, full screen, from the link /tt_own_link/ gives. */
    @Test
    public void anEpisodeReachesThePlayerWithItsLink() {
        wwtech_MovieTVSeriesPlayerActivity2 detail = openDetail(startApp(), "202");
        detail.listview.performItemClick(detail.listview.getChildAt(1), 1, 1);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(wwtech_MovieTVSeriesPlayerFullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t202s1e2", intent.getStringExtra("watch_id"));

        wwtech_MovieTVSeriesPlayerFullScreenActivity player = Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerFullScreenActivity.class, intent).setup().get();
        waitFor(() -> ReflectionHelpers.getField(player, "playUrl") != null);
        String url = ReflectionHelpers.getField(player, "playUrl");
        assertTrue(url, url.endsWith("/media/t202s1e2/720p.mp4"));
        assertEquals("Episode 2: Burnt Toast", player.tv_title2.getText().toString());
        assertEquals(Player.STATE_BUFFERING, player.player_view.getPlayer().getPlaybackState());
    }

    /** "Download all" in the season's download screen queues one task for each episode. */
    @Test
    public void downloadingASeasonQueuesEachEpisode() {
        wwtech_MovieTVSeriesPlayerActivity2 detail = openDetail(startApp(), "202");
        detail.findViewById(R.id.dHLa).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(wwtech_MovieTVSeriesDownloadManagerActivity.class.getName(), intent.getComponent().getClassName());

        wwtech_MovieTVSeriesDownloadManagerActivity downloads = Robolectric.buildActivity(wwtech_MovieTVSeriesDownloadManagerActivity.class, intent).setup().get();
        waitFor(() -> downloads.rcyv.getAdapter().getItemCount() == 2);
        downloads.tv_download_all.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.path).performClick();
        waitFor(() -> TvDownloadManager.getInstance().getDownloadsByListId(SEASON_LIST_ID).size() == 2);

        List<wwbtech_DownMovieTVBean> tasks = TvDownloadManager.getInstance().getDownloadsByListId(SEASON_LIST_ID);
        List<String> episodes = new ArrayList<>();
        for (wwbtech_DownMovieTVBean task : tasks) {
            episodes.add(task.getTvId());
        }
        assertEquals(2, tasks.size());
        assertTrue(episodes.toString(), episodes.contains("t202s1e1@@202@@TV@@mp4") && episodes.contains("t202s1e2@@202@@TV@@mp4"));
    }

    /**
     * A show of source 1 opens on the series player: it plays the first episode from its own
     * links, and the subtitle picked (the device's language) comes as a zip, is unpacked and shows
     * its cues.
     */
    @Test
    public void aShowOfSourceOnePlaysOnTheSeriesPlayerWithSubtitles() {
        wwtech_MainActivity main = startApp();
        Navigator.openTvDetail(main, "201", "", "", 9, 1, "Harbor Lights", 4, "", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(wwtech_MovieTVSeriesPlayerActivity.class.getName(), intent.getComponent().getClassName());

        wwtech_MovieTVSeriesPlayerActivity player = Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerActivity.class, intent).setup().get();
        waitFor(() -> ReflectionHelpers.getField(player, "currentUrl") != null);
        String url = ReflectionHelpers.getField(player, "currentUrl");
        assertTrue(url, url.endsWith("/media/t201s1e1/720p.mp4"));

        player.findViewById(R.id.dINg).performClick();
        waitFor(() -> "Arrival".contentEquals(player.tv_subtitle.getText()));
        List<Map<String, String>> asked = BackendStandIn.received("/video_subtitle/");
        assertEquals("t201s1e1", asked.get(asked.size() - 1).get("v_id"));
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

    private static wwtech_MovieTVSeriesPlayerActivity2 openDetail(wwtech_MainActivity main, String id) {
        Navigator.openTvDetail(main, id, "", "", 9, 2, "", 4, "", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        wwtech_MovieTVSeriesPlayerActivity2 detail = Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerActivity2.class, intent).setup().get();
        waitFor(() -> detail.listview.getChildCount() > 1);
        return detail;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tt_titlebar_close)).getText().toString());
        }
        return titles;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until nothing has come to it for a while. */
    private static void settle() {
        long quiet = System.currentTimeMillis();
        long end = quiet + 5000;
        while (System.currentTimeMillis() - quiet < 1000 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = System.currentTimeMillis();
            }
            idle();
        }
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the TV show's screen did not get there");
            }
            idle();
        }
    }
}
