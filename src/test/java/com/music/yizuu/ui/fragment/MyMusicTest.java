package com.music.yizuu.ui.fragment;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.idle;
import static com.music.yizuu.MainLooperWaits.settleQuietly;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_MoviePlayerActivity;
import com.music.yizuu.ui.activity.wwtech_MovieTVSeriesPlayerActivity2;
import com.music.yizuu.ui.activity.wwtech_MoviesMyActivity;
import com.music.yizuu.ui.activity.wwtech_MylibraryActivity;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.build.core.common.ad.config.AdConfig2;

/**
 * The user's own things in the Me tab: a movie or a TV show marked favourite on its screen is
 * listed among the favourites of My Movies (a show with its latest episode, as the back end
 * tells it, and a dot on the Me tab's My Movies row until it is opened), opens again from there,
 * and leaves the list through its "more" sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMusicTest {

    private static final String MOVIE = "The Quiet Harbor";
    private static final String SHOW = "Harbor Lights";

    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ServiceController<DownloadMovieFileService> service;

    @Before
    public void setUp() throws IOException {
        BackendStandIn.start(0);
        AdConfig2.getInstance().setMovieMode(false);
        app = RuntimeEnvironment.getApplication();
        // the user allowed the app to keep files, so My Movies reads its lists
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // My Movies binds the download service, as the system would start it
        service = Robolectric.buildService(DownloadMovieFileService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadMovieFileService.class), service.get().onBind(null));
    }

    /**
     * The favourites marked here are unmarked as their screens do, the Me tab's dot is seen, and
     * review mode comes back.
     */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        service.destroy();
        for (String id : new String[]{"101", "201TV2"}) {
            if (DownMovieManager.getInstance().isFavorite(id)) {
                unmark(id);
            }
        }
        PrefUtil.putBoolean(app, "TV_DOWN_SAVE_RED_DOT", false);
        BackendStandIn.setMode("review");
        AdConfig2.getInstance().setMovieMode(false);
        // what was posted on the bus arrives before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void unmark(String id) {
        wwbtech_MovieFavoriteBean favorite = new wwbtech_MovieFavoriteBean();
        favorite.movieId = id;
        DownMovieManager.getInstance().toggleFavorite(favorite);
    }

    /** The movie player's favourite button puts the movie in My Movies, whence it opens again. */
    @Test
    public void aFavouriteMovieIsListedInMyMoviesAndOpensAgain() {
        Navigator.openMovieDetail(app, "101", "", 1, 9, "", "");
        wwtech_MoviePlayerActivity player = open(wwtech_MoviePlayerActivity.class, shadowOf(app).getNextStartedActivity());
        TextView title = player.findViewById(R.id.tt_top_layout_proxy);
        waitFor(() -> MOVIE.equals(title.getText().toString()));
        View favourite = player.findViewById(R.id.dEkC);
        assertFalse(favourite.isSelected());
        favourite.performClick();
        assertTrue(favourite.isSelected());

        int updates = BackendStandIn.received("/is_my_tt_update/").size();
        RecyclerView list = myMovies(open(wwtech_MylibraryActivity.class, null));
        waitFor(() -> find(list, MOVIE) != null);
        // the answer to the screen's update request rebinds the grid from the list it loaded, so
        // it is in before the delete, as when a user waits for the screen
        waitFor(() -> BackendStandIn.received("/is_my_tt_update/").size() > updates);
        settleQuietly(500);
        View cover = cover(list, MOVIE);
        cover.performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_MoviePlayerActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("101", again.getStringExtra("movie_id"));

        // the "more" sheet's delete takes it off the list and off the favourites
        ((View) cover.getParent()).findViewById(R.id.dIHs).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dKmq).performClick();
        // the row leaves the grid at its next layout
        waitFor(() -> find(list, MOVIE) == null);
        assertFalse(DownMovieManager.getInstance().isFavorite("101"));
    }

    /**
     * A show marked favourite on its detail is listed in My Movies with the latest episode the
     * back end reports for it.
     */
    @Test
    public void aFavouriteShowIsListedWithItsLatestEpisode() {
        BackendStandIn.setMode("download");
        ActivityController<wwtech_MainActivity> main = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        screens.add(main);
        waitFor(() -> main.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        Navigator.openTvDetail(main.get(), "201", "", "", 9, 2, "", 4, "", "");
        wwtech_MovieTVSeriesPlayerActivity2 detail = open(wwtech_MovieTVSeriesPlayerActivity2.class, shadowOf(main.get()).getNextStartedActivity());
        ListView episodes = detail.findViewById(R.id.dKUQ);
        waitFor(() -> episodes.getCount() > 0);
        detail.findViewById(R.id.dcHR).performClick();
        assertTrue(DownMovieManager.getInstance().isFavorite("201TV2"));

        // the Me tab's dot on My Movies tells of it until My Movies is opened
        ActivityController<wwtech_MylibraryActivity> me = Robolectric.buildActivity(wwtech_MylibraryActivity.class).setup();
        screens.add(me);
        View dot = me.get().findViewById(R.id.scrollIndicatorUp);
        assertEquals(View.VISIBLE, dot.getVisibility());
        RecyclerView list = myMovies(me.get());
        me.pause().resume();
        assertEquals(View.GONE, dot.getVisibility());
        waitFor(() -> find(list, SHOW) != null && find(list, "S2 E1") != null);
        List<Map<String, String>> asked = BackendStandIn.received("/is_my_tt_update/");
        assertEquals("201,", asked.get(asked.size() - 1).get("favttids"));

        // its cover opens the show's detail again, under the show's own id
        cover(list, SHOW).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_MovieTVSeriesPlayerActivity2.class.getName(), again.getComponent().getClassName());
        assertEquals("201", again.getStringExtra("movie_id"));
    }

    /** The Me tab's My Movies row opens My Movies; its list. */
    private RecyclerView myMovies(wwtech_MylibraryActivity me) {
        me.findViewById(R.id.dhXI).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_MoviesMyActivity.class.getName(), intent.getComponent().getClassName());
        wwtech_MoviesMyActivity movies = open(wwtech_MoviesMyActivity.class, intent);
        RecyclerView list = movies.findViewById(R.id.dgXX);
        assertNotNull(list);
        return list;
    }

    /** The cover of the favourite titled title, in the list. */
    private static View cover(View list, String title) {
        View row = find(list, title);
        while (row.findViewById(R.id.dgwN) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.dgwN);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }
}
