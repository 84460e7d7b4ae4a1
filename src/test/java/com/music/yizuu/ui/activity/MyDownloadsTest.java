package com.music.yizuu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.billing.DatabaseProvider;

/**
 * My movies, opened from the Me tab, is bound to the movie download service: a movie the service
 * finishes shows there and plays from its file.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {
    private static final String MOVIE_ID = "104";
    private static final String TITLE = "Second Helping";
    private static final int SIZE = 64 * 1024;

    private Application app;
    private HttpServer media;
    private ServiceController<DownloadMovieFileService> service;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        BackendStandIn.start(0);
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the user allowed the app to keep files
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the host of the movie's resolved link
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        media.createContext("/movie.mp4", exchange -> {
            exchange.sendResponseHeaders(200, SIZE);
            exchange.getResponseBody().write(new byte[SIZE]);
            exchange.close();
        });
        media.start();
        // bindService reaches the service that the system would start
        service = Robolectric.buildService(DownloadMovieFileService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadMovieFileService.class), service.get().onBind(null));
    }

    /** The download is undone as My movies' delete tells the service to. */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        for (wwbtech_DownMovieBean row : rows()) {
            if (row.getAddress() != null) {
                FileUtil.deleteDirectory(new File(row.getAddress()).getParent());
            }
        }
        FileMovieInfo info = new FileMovieInfo();
        info.movieId = MOVIE_ID;
        Intent delete = new Intent(app, DownloadMovieFileService.class).setAction("DELETE").putExtra("FileMovieInfo", info);
        service.withIntent(delete).startCommand(0, 99);
        service.destroy();
        media.stop(0);
        // what was posted on the bus arrives before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void finishedDownloadShowsInMyMoviesAndPlays() {
        wwtech_MylibraryActivity me = open(Robolectric.buildActivity(wwtech_MylibraryActivity.class));
        me.findViewById(R.id.dhXI).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_MoviesMyActivity.class.getName(), intent.getComponent().getClassName());
        wwtech_MoviesMyActivity movies = open(Robolectric.buildActivity(wwtech_MoviesMyActivity.class, intent));
        RecyclerView list = movies.findViewById(R.id.dgXX);
        // the first opening looks for movies on the storage and then lists the stored ones
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // and draws them, as it has before the user can queue anything: progress goes to drawn rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // the movie as the player's download button queues it, once the manager resolved its link
        wwbtech_DownMovieBean row = new wwbtech_DownMovieBean();
        row.setMovie_id(MOVIE_ID);
        row.setTitle(TITLE);
        row.setFileName(TITLE);
        row.setAddress(Environment.getExternalStorageDirectory().getAbsolutePath()
                + StorageUtils.getMyMoviesDownloadPath(app) + "/" + TITLE);
        row.type = 2;
        DatabaseProvider.getDatabase().insert(row);
        DownloadHelper.getInstance(app).saveMovieFile(app, TITLE, MOVIE_ID, "mp4",
                "http://127.0.0.1:" + media.getAddress().getPort() + "/movie.mp4");
        Intent started = shadowOf(app).getNextStartedService();
        // the first one is the screen's binding
        while (started != null && started.getAction() == null) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals("ACTION_NEW_TASK", started.getAction());
        service.withIntent(started).startCommand(0, 1);

        waitFor(() -> find(list, TITLE) != null);
        File file = new File(rows().get(0).getAddress());
        assertEquals(SIZE, file.length());
        View cover = (View) find(list, TITLE).getParent();
        ((View) cover.getParent()).findViewById(R.id.dgwN).performClick();

        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_MoviePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(MOVIE_ID, play.getStringExtra("movie_id"));
        wwtech_MoviePlayerActivity player = open(Robolectric.buildActivity(wwtech_MoviePlayerActivity.class, play));
        waitFor(() -> file.getPath().equals(player.currentUrl));
    }

    private <T extends Activity> T open(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    private static List<wwbtech_DownMovieBean> rows() {
        return DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_DownMovieBean.class).whereEquals("movie_id", MOVIE_ID));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
