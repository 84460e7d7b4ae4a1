/*
 * Drives the app under Robolectric to record watch history, then checks the history screen.
 * watchBothAndOpenHistory plays movie 101 on the movie player, show 201 on the series player and
 * movie 101 again, with short sleeps so each save gets a later savedate. It then opens the history
 * screen from the Explore tab's strip. Each player it builds goes into the static players list,
 * which undoWhatTheTestLeft closes. forgetBoth runs before and after every test because the
 * history managers are reached through getInstance, so entries outlive a single test.
 */
package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;
import com.music.yizuu.util.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The watch-history screen, after a movie was watched on the movie player, a show on the series
 * player and the movie again: each title once, newest first, a tap opens the title again, and
 * edit mode deletes entries.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    /**
     * These ids are both the keys the history managers are queried with and the movie_id extra the
     * history screen puts on the intents it starts.
     */
    private static final String MOVIE = "101";
    private static final String SHOW = "201";
    /** The players a test opened, closed after it (their progress timers stop). */
    private static final List<ActivityController<?>> players = new ArrayList<>();

    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
        AdConfig2.getInstance().setMovieMode(false);
        // Clears entries left by an earlier test, so the counts and order asserted below come only
        // from this test's watching.
        forgetBoth();
    }

    /** Drops what this test watched, as the history screen's delete does, and leaves review mode on. */
    @After
    public void undoWhatTheTestLeft() {
        for (ActivityController<?> player : players) {
            // Stops each player's lifecycle in order, so none of them keeps running into the next
            // test.
            player.pause().stop().destroy();
        }
        // The list is static, so without clearing it the next test's teardown would destroy these
        // controllers a second time.
        players.clear();
        // Lets work posted by the closing players run before the entries are deleted.
        settle();
        forgetBoth();
        BackendStandIn.setMode("review");
        AdConfig2.getInstance().setMovieMode(false);
        settle();
    }

    /** The two titles' entries deleted as the history screen does. */
    private static void forgetBoth() {
        // getHistoryById is called again inside because deleteHistory takes the entry itself,
        // wrapped in a one-element list.
        if (DownMovieManager.getInstance().getHistoryById(MOVIE) != null) {
            DownMovieManager.getInstance().deleteHistory(Collections.singletonList(DownMovieManager.getInstance().getHistoryById(MOVIE)));
        }
        if (TvDownloadManager.getInstance().getHistory(SHOW) != null) {
            TvDownloadManager.getInstance().deleteHistory(Collections.singletonList(TvDownloadManager.getInstance().getHistory(SHOW)));
        }
    }

    /**
     * The movie watched twice is listed once, first, as it was watched last, the show after it;
     * tapping each opens it again.
     */
    @Test
    public void listsWhatWasWatchedNewestFirstAndOpensItAgain() {
        wwtech_MovieMixTVHistoryDetailActivity history = watchBothAndOpenHistory();
        RecyclerView grid = history.findViewById(R.id.ddXd);
        // The movie was watched twice, so a count of one shows the screen merges repeats.
        assertEquals(1, Collections.frequency(titles(grid), "The Quiet Harbor"));
        assertEquals("The Quiet Harbor", title(grid, 0));
        assertEquals("Harbor Lights", title(grid, 1));

        // getChildAt indexes laid-out children, which match adapter positions 0 and 1 only while
        // the grid sits unscrolled.
        grid.getChildAt(0).performClick();
        Intent movie = shadowOf(history).getNextStartedActivity();
        assertEquals(wwtech_MoviePlayerActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(MOVIE, movie.getStringExtra("movie_id"));
        grid.getChildAt(1).performClick();
        Intent show = shadowOf(history).getNextStartedActivity();
        assertEquals(wwtech_MovieTVSeriesPlayerActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(SHOW, show.getStringExtra("movie_id"));
    }

    /** In edit mode a tapped entry is deleted; deleting all that is left closes the screen. */
    @Test
    public void editModeDeletesTheSelectedEntriesAndClosesWhenNoneAreLeft() {
        wwtech_MovieMixTVHistoryDetailActivity history = watchBothAndOpenHistory();
        RecyclerView grid = history.findViewById(R.id.ddXd);
        // Kept so the count after one deletion can be checked as one less.
        int before = grid.getAdapter().getItemCount();
        history.findViewById(R.id.tt_install_btn_yes).performClick();
        settle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.dAyd).getVisibility());
        // Drops earlier starts, so the null below reflects only the tap made in edit mode.
        shadowOf(history).clearNextStartedActivities();
        grid.getChildAt(1).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());
        // The show's row at position 1 was the one tapped, so only it should be deleted.
        history.findViewById(R.id.dcXC).performClick();
        settle();
        assertNull(TvDownloadManager.getInstance().getHistory(SHOW));
        assertEquals(before - 1, grid.getAdapter().getItemCount());
        assertEquals("The Quiet Harbor", title(grid, 0));

        // After this selection and a second delete no entries remain, which is when the screen is
        // expected to finish.
        history.findViewById(R.id.dJur).performClick();
        history.findViewById(R.id.dcXC).performClick();
        settle();
        assertNull(DownMovieManager.getInstance().getHistoryById(MOVIE));
        assertTrue(history.isFinishing());
    }

    /**
     * Watches movie 101 on the movie player, show 201 on the series player and movie 101 again,
     * and opens the history from the Explore tab's history row, whose strip lists each title once.
     */
    private static wwtech_MovieMixTVHistoryDetailActivity watchBothAndOpenHistory() {
        // Set here for the whole flow; the teardown sets the mode back to review.
        BackendStandIn.setMode("download");
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        watchMovie(controller.get());
        waitFor(() -> DownMovieManager.getInstance().getHistoryById(MOVIE) != null);
        // Keeps the movie's first save and the show's save from sharing a millisecond, so savedate
        // comparisons can't tie.
        sleep(20);
        Navigator.openTvDetail(controller.get(), SHOW, "", "", 9, 1, "Harbor Lights", 4, "", "");
        // Robolectric only records the intent Navigator started, so the test builds the series
        // player from it.
        players.add(Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup());
        waitFor(() -> TvDownloadManager.getInstance().getHistory(SHOW) != null);
        sleep(20);
        watchMovie(controller.get());
        // Waits until the second movie save is strictly newer than the show's, which is what puts
        // the movie first on the screen.
        waitFor(() -> DownMovieManager.getInstance().getHistoryById(MOVIE).savedate.after(TvDownloadManager.getInstance().getHistory(SHOW).savedate));
        settle();

        wwtech_MainActivity main = controller.get();
        // Index 2 is the Explore tab, shown without animation so settle has nothing pending.
        main.mViewPager.setCurrentItem(2, false);
        settle();
        RecyclerView explore = ((wwtech_MainPageAdapter) main.mViewPager.getAdapter()).getItem(2).getView().findViewById(R.id.dgXX);
        // The history strip is the row at adapter position 3 of the Explore list, and it exists
        // only once that row is bound.
        waitFor(() -> explore.findViewHolderForAdapterPosition(3) != null);
        View strip = explore.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(1, Collections.frequency(titles(strip.findViewById(R.id.dgXX)), "The Quiet Harbor"));
        shadowOf(main).clearNextStartedActivities();
        // The click is expected to start the history screen, whose intent is captured next and
        // used to build it.
        strip.findViewById(R.id.tt_insert_dislike_icon_img).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        wwtech_MovieMixTVHistoryDetailActivity history = Robolectric.buildActivity(wwtech_MovieMixTVHistoryDetailActivity.class, intent).setup().get();
        settle();
        return history;
    }

    private static void watchMovie(wwtech_MainActivity main) {
        Navigator.openMovieDetail(main, MOVIE, "", 1, 9, "", "");
        players.add(Robolectric.buildActivity(wwtech_MoviePlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup());
    }

    /** The titles of all the list's rows, as each shows it once bound. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position, so rows not laid out on
            // screen are read too; with 2 items this binds 2 holders.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.tt_titlebar_close)).getText().toString());
        }
        return titles;
    }

    /**
     * Unlike titles, this reads a laid-out child, so position is a child index.
     */
    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tt_titlebar_close)).getText().toString();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure instead of letting the wait end early
            // unnoticed.
            throw new AssertionError(e);
        }
    }
}
