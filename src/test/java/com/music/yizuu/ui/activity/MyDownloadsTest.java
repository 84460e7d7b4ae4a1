/*
 * Runs one download from start to end on the main looper. setUp starts BackendStandIn and binds a
 * single DownloadMovieFileService instance by hand. The test switches the back end to download
 * mode and opens the main screen and then a movie's player. It taps a view and pumps the started
 * service intents into that instance until movie 104's database row reaches status 8. It then
 * checks the stored file against the bytes at the row's download URL, and opens My movies through
 * the library screen to play that file. Every activity goes through open(), so tearDown can
 * destroy it before removing the files and the row.
 */
package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.Navigator;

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
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.billing.DatabaseProvider;
import app.build.core.common.ad.config.AdConfig2;

/**
 * A movie downloaded from its player, from the README's start in download mode: the download
 * manager resolves its link from the back end's detail and source page, the download service
 * stores the stand-in's bytes, and My movies, opened from the Me tab, lists the file and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {
    /**
     * MOVIE_ID keys the database query in rows(), the navigation and the DELETE command in
     * tearDown. TITLE is the text looked for in the My movies list, so both must name the same
     * catalogue entry.
     */
    private static final String MOVIE_ID = "104";
    private static final String TITLE = "Second Helping";

    private Application app;
    /**
     * Built once per test, and both bound through the shadow and fed start commands, so
     * bindService and startCommand reach the same instance.
     */
    private ServiceController<DownloadMovieFileService> service;
    /**
     * Every activity opened through open(), in the order it was opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        BackendStandIn.start(0);
        AdConfig2.getInstance().setMovieMode(false);
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the user allowed the app to keep files
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // bindService reaches the service that the system would start
        service = Robolectric.buildService(DownloadMovieFileService.class).create();
        // The binder from onBind(null) is what any bindService to this component receives, so the
        // app talks to the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadMovieFileService.class), service.get().onBind(null));
    }

    /** The download is undone as My movies' delete does, and review mode is on again. */
    @After
    public void tearDown() {
        // Each opened activity is driven through pause, stop and destroy, in opening order.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The whole parent directory of each stored file is deleted, not just the file. Rows with
        // a null address are skipped.
        for (wwbtech_DownMovieBean row : rows()) {
            if (row.getAddress() != null) {
                FileUtil.deleteDirectory(new File(row.getAddress()).getParent());
            }
        }
        // The DELETE command carries only the movie id. It goes to the same service instance, with
        // start id 99, before that instance is destroyed.
        FileMovieInfo info = new FileMovieInfo();
        info.movieId = MOVIE_ID;
        Intent delete = new Intent(app, DownloadMovieFileService.class).setAction("DELETE").putExtra("FileMovieInfo", info);
        service.withIntent(delete).startCommand(0, 99);
        service.destroy();
        BackendStandIn.setMode("review");
        AdConfig2.getInstance().setMovieMode(false);
        // what was posted on the bus arrives before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMovieDownloadedFromItsPlayerShowsInMyMoviesAndPlaysFromItsFile() throws IOException {
        // The mode is set before the main screen is built, so the remote config it fetches is the
        // download one.
        BackendStandIn.setMode("download");
        ActivityController<wwtech_MainActivity> main = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        // the remote config (with its play order) has come
        waitFor(() -> main.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        // The context here is the main activity, so the player intent is read from that activity's
        // shadow rather than the application's.
        Navigator.openMovieDetail(main.get(), MOVIE_ID, "", 1, 9, "", "");
        wwtech_MoviePlayerActivity streaming = open(Robolectric.buildActivity(wwtech_MoviePlayerActivity.class,
                shadowOf(main.get()).getNextStartedActivity()));
        // The tap waits for currentUrl, so the player has resolved its stream link before the
        // download is asked for.
        waitFor(() -> !TextUtils.isEmpty(streaming.currentUrl));
        streaming.findViewById(R.id.dKoM).performClick();
        // Each poll drains the queued service starts into the service, so commands sent after the
        // tap get handled. The wait ends only once a row exists for the movie and its status is 8.
        waitFor(() -> {
            deliverServiceCommands();
            return !rows().isEmpty() && rows().get(0).getDownStatus() == 8;
        });
        // The whole content must match: the file at the row's address against everything the row's
        // downUrl serves.
        File file = new File(rows().get(0).getAddress());
        try (InputStream stream = new URL(rows().get(0).downUrl).openStream()) {
            assertArrayEquals(stream.readAllBytes(), Files.readAllBytes(file.toPath()));
        }

        // The library screen's tap only records the intent. The test reads it from the application
        // shadow and builds My movies itself.
        wwtech_MylibraryActivity me = open(Robolectric.buildActivity(wwtech_MylibraryActivity.class));
        me.findViewById(R.id.dhXI).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_MoviesMyActivity.class.getName(), intent.getComponent().getClassName());
        wwtech_MoviesMyActivity movies = open(Robolectric.buildActivity(wwtech_MoviesMyActivity.class, intent));
        RecyclerView list = movies.findViewById(R.id.dgXX);
        waitFor(() -> find(list, TITLE) != null);
        // The title's parent's parent holds the play view, which is found by id and clicked.
        View cover = (View) find(list, TITLE).getParent();
        ((View) cover.getParent()).findViewById(R.id.dgwN).performClick();

        // Playing a download starts the same player screen with the movie id. The wait ends when
        // currentUrl equals the local file path instead of a remote link.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_MoviePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(MOVIE_ID, play.getStringExtra("movie_id"));
        wwtech_MoviePlayerActivity player = open(Robolectric.buildActivity(wwtech_MoviePlayerActivity.class, play));
        waitFor(() -> file.getPath().equals(player.currentUrl));
    }

    /** Hands the download service the commands the app sent it (the system would). */
    private void deliverServiceCommands() {
        // Drains the whole started-service queue. Only intents that have an action and name this
        // service are delivered, each with start id 1; the others are dropped.
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getAction() != null && DownloadMovieFileService.class.getName().equals(started.getComponent().getClassName())) {
                service.withIntent(started).startCommand(0, 1);
            }
        }
    }

    /**
     * The controller is added before setup, so tearDown still sees it if setup fails part way.
     */
    private <T extends Activity> T open(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    /**
     * Queries afresh on each call, so it returns an empty list until the service has inserted a
     * row for the movie.
     */
    private static List<wwbtech_DownMovieBean> rows() {
        return DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_DownMovieBean.class).whereEquals("movie_id", MOVIE_ID));
    }
}
