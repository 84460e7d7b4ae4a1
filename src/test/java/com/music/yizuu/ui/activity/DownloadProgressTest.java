package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.settleQuietly;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.util.DownloadHelper;
import com.music.yizuu.util.FileUtil;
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

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.billing.DatabaseProvider;

/**
 * An episode that the download service is fetching, on its season's progress screen: the row
 * shows its progress, a tap pauses and another resumes it, and the more dialog deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadProgressTest {
    private static final String SHOW = "Night Shift";
    private static final String LIST_ID = "301@@TV1";
    private static final String TV_ID = "e1@@301@@TV@@mp4";
    private static final int SIZE = 256 * 1024;

    private Application app;
    private HttpServer media;
    private ExecutorService mediaThreads;
    /** Keeps the first answer slow (a running download) until the test ends. */
    private final CountDownLatch gate = new CountDownLatch(1);
    private ServiceController<DownloadMovieFileService> service;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        BackendStandIn.start(0);
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the episode's host: the file slowly until the gate opens, then the rest; a request
        // for the rest (Range, after a pause) gets it at once
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mediaThreads = Executors.newCachedThreadPool();
        media.setExecutor(mediaThreads);
        media.createContext("/e1.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.sendResponseHeaders(from == 0 ? 200 : 206, SIZE - from);
            try (OutputStream out = exchange.getResponseBody()) {
                if (from > 0) {
                    out.write(new byte[SIZE - from]);
                    return;
                }
                int sent = 0;
                while (sent < SIZE - 1024 && !gate.await(100, TimeUnit.MILLISECONDS)) {
                    out.write(new byte[1024]);
                    out.flush();
                    sent += 1024;
                }
                out.write(new byte[SIZE - sent]);
            } catch (IOException | InterruptedException stopped) {
                // the app hung up
            }
        });
        media.start();
        service = Robolectric.buildService(DownloadMovieFileService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadMovieFileService.class), service.get().onBind(null));
    }

    /** The season is dropped as My Downloads' delete does, with its episode, task and files. */
    @After
    public void tearDown() {
        gate.countDown();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        FileMovieInfo episode = new FileMovieInfo();
        episode.movieId = TV_ID;
        service.withIntent(new Intent(app, DownloadMovieFileService.class).setAction("DELETE")
                .putExtra("FileMovieInfo", episode)).startCommand(0, 99);
        service.destroy();
        FileMovieInfo season = new FileMovieInfo();
        season.movieId = LIST_ID;
        DownMovieManager.getInstance().deleteDownload(season);
        DatabaseProvider.getDatabase().delete(TvDownloadManager.getInstance().getDownloadsByListId(LIST_ID));
        FileUtil.deleteDirectory(showFolder());
        media.stop(0);
        mediaThreads.shutdownNow();
        settleQuietly(500);
    }

    /**
     * The show in My Movies opens its progress screen; the running episode shows how far it got,
     * a tap pauses it (the service stops reading) and another resumes it from there to the end.
     */
    @Test
    public void aRunningEpisodeShowsItsProgressPausesAndResumes() {
        queueEpisode();
        startEpisode();
        wwtech_MoviesMyActivity movies = open(Robolectric.buildActivity(wwtech_MoviesMyActivity.class));
        RecyclerView shows = movies.findViewById(R.id.dgXX);
        waitFor(() -> find(shows, SHOW) != null);
        View cover = (View) find(shows, SHOW).getParent();
        ((View) cover.getParent()).findViewById(R.id.dgwN).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_MovieTvSeriesProgressActivity.class.getName(), intent.getComponent().getClassName());
        wwtech_MovieTvSeriesProgressActivity screen = open(Robolectric.buildActivity(wwtech_MovieTvSeriesProgressActivity.class, intent));
        RecyclerView list = screen.findViewById(R.id.dgXX);
        waitFor(() -> visible(list, R.id.tt_pangle_ad_content_layout));
        list.getChildAt(0).performClick();
        waitFor(() -> visible(list, R.id.search_go_btn) && status() == 300);
        long partial = new File(address() + ".octmp").length();
        assertTrue("" + partial, partial > 0 && partial < SIZE);

        list.getChildAt(0).performClick();
        waitFor(() -> visible(list, R.id.tt_video_reward_container));
        assertEquals(8, status());
        assertEquals(SIZE, new File(address()).length());
    }

    /** Delete in a running episode's more dialog takes its row off the screen, the store and the service. */
    @Test
    public void deletingARunningEpisodeDropsItsRowAndFile() {
        queueEpisode();
        startEpisode();
        // as the season's download screen's "manage tasks" opens it
        wwtech_MovieTvSeriesProgressActivity.launch(Robolectric.buildActivity(Activity.class).get(), LIST_ID, SHOW, 0);
        wwtech_MovieTvSeriesProgressActivity screen = open(Robolectric.buildActivity(
                wwtech_MovieTvSeriesProgressActivity.class, shadowOf(app).getNextStartedActivity()));
        RecyclerView list = screen.findViewById(R.id.dgXX);
        waitFor(() -> visible(list, R.id.tt_pangle_ad_content_layout));
        String folder = new File(address()).getParent();

        list.getChildAt(0).findViewById(R.id.dhMr).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.dKmq).performClick();
        // The row leaves the list at once; a progress message that reloads the list before the
        // store's delete has run may show it again for a moment, so the list is read here.
        assertEquals(0, list.getAdapter().getItemCount());
        deliverServiceCommands();
        waitFor(() -> TvDownloadManager.getInstance().getDownloadsByTvId(TV_ID).isEmpty() && !new File(folder).exists());
    }

    /** The season and its episode as the season's download hands them on, once the link is resolved. */
    private void queueEpisode() {
        wwbtech_DownMovieBean season = new wwbtech_DownMovieBean();
        season.setMovie_id(LIST_ID);
        season.videofrom = 2;
        season.setFileName(SHOW);
        season.setTitle(SHOW);
        season.type = 6;
        season.setDownStatus(8);
        season.setAddress(showFolder());
        DatabaseProvider.getDatabase().insert(season);
        wwbtech_DownMovieTVBean episode = new wwbtech_DownMovieTVBean();
        episode.setTvId(TV_ID);
        episode.setList_id(LIST_ID);
        episode.videofrom = 2;
        episode.setVideoType("mp4");
        episode.setFileName("Season 1 - Pilot");
        episode.setTitle("Season 1 - Pilot");
        episode.listTitle = SHOW;
        episode.type = 2;
        DatabaseProvider.getDatabase().insert(episode);
    }

    /** The resolved link goes to the download service, which starts fetching it. */
    private void startEpisode() {
        DownloadHelper.getInstance(app).downloadTvEpisode(app, "Season 1 - Pilot", TV_ID, "mp4",
                "http://127.0.0.1:" + media.getAddress().getPort() + "/e1.mp4");
        deliverServiceCommands();
    }

    /** Hands the service the commands the app sent it (the system would). */
    private void deliverServiceCommands() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getAction() != null) {
                service.withIntent(started).startCommand(0, 1);
            }
        }
    }

    private <T extends Activity> T open(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    private String showFolder() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + StorageUtils.getMyTvSeriesDownloadPath(app) + "/" + SHOW;
    }

    private static wwbtech_DownMovieTVBean episode() {
        return TvDownloadManager.getInstance().getDownloadsByTvId(TV_ID).get(0);
    }

    private static String address() {
        return episode().getAddress();
    }

    private static int status() {
        return episode().getDownStatus();
    }

    private boolean visible(RecyclerView list, int id) {
        deliverServiceCommands();
        return list.getChildCount() == 1 && list.getChildAt(0).findViewById(id).getVisibility() == View.VISIBLE;
    }
}
