package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MusicRepository;
import app.build.core.common.ad.config.AdConfig2;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.ui.fragment.wwtech_NewSearchFragment;
import com.music.yizuu.ui.fragment.wwtech_SearchTabFragment;
import com.music.yizuu.ui.fragment.wwtech_SearchTendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/**
 * Search, opened from the main screen's search box: typing shows suggestions, a typed word shows
 * the catalogue's matching titles, songs and play lists and is kept in the history, a hot word
 * runs its search, the result tabs keep one kind of title, the recommended play lists show and
 * play; the TV tab's search icon opens the title search grid.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
        BackendStandIn.setMode("download");
        AdConfig2.getInstance().setMovieMode(false);
    }

    /** The search history is kept in a store that outlives a test: each test leaves it empty. */
    @After
    public void clearHistoryAndReviewMode() {
        settle();
        MusicRepository.getInstance().clearSearchHistory().toBlocking().single();
        BackendStandIn.setMode("review");
        // the download-mode config turns the movie mode (a static) on
        AdConfig2.getInstance().setMovieMode(false);
        settle();
    }

    /** A typed word, submitted from the keyboard, shows what matches it and goes into the history. */
    @Test
    public void queryShowsMatchingTitlesAndIsKeptInHistory() {
        wwtech_SearchMainActivity search = openSearch();
        submit(search, "harbor");

        View results = resultPage(search).getView();
        waitForText(results, "The Quiet Harbor");
        waitForText(results, "Harbor Lights");
        waitForText(results, "Morning Tide");
        assertFalse(shows(results, "Paper Lanterns"));
        assertFalse(shows(results, "Kitchen Rules"));
        assertFalse(shows(results, "City of Glass"));

        // Back from the results shows the history page, which holds the word.
        search.findViewById(R.id.daPU).performClick();
        waitFor(() -> search.findViewById(R.id.dDyG) != null && shows(search.findViewById(R.id.dDyG), "harbor"));
    }

    /**
     * Typing, before any search, lists the names that hold the typed letters under the typed word;
     * typing on replaces the rows shown with those of the longer word.
     */
    @Test
    public void typingShowsSuggestions() {
        wwtech_SearchMainActivity search = openSearch();
        EditText box = search.findViewById(R.id.dfnc);
        box.setText("harb");

        waitFor(() -> current(search) instanceof wwtech_SearchTendFragment && current(search).getView() != null);
        RecyclerView list = current(search).getView().findViewById(R.id.dKPe);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("harb", ((TextView) list.getChildAt(0).findViewById(R.id.tt_root_view)).getText().toString());
        for (String name : new String[]{"The Quiet Harbor", "Harbor Lights", "The Harbor Band"}) {
            assertNotNull(name, find(list, name));
        }

        box.setText("harbor l");
        waitFor(() -> list.getChildCount() == 2 && shows(list, "harbor l"));
        assertEquals("harbor l", ((TextView) list.getChildAt(0).findViewById(R.id.tt_root_view)).getText().toString());
        assertEquals("Harbor Lights", ((TextView) list.getChildAt(1).findViewById(R.id.tt_root_view)).getText().toString());
    }

    /** The history page's recommended play lists show the catalogue's; a tap plays one. */
    @Test
    public void recommendedPlaylistsShowAndPlay() {
        wwtech_SearchMainActivity search = openSearch();
        waitFor(() -> current(search) instanceof wwtech_NewSearchFragment && current(search).getView() != null);
        View page = current(search).getView();
        waitForText(page, "Morning Mix");
        waitForText(page, "Road Trip");
        waitForText(page, "Quiet Evening");

        page.findViewById(R.id.daPU).performClick();
        Intent play = shadowOf(search).getNextStartedService();
        assertEquals("com.shapps.mintubeapp.PlayerService", play.getComponent().getClassName());
        assertEquals("pl302", play.getStringExtra("PLAYLIST_ID"));
    }

    /** Leaving the search screen before its recommendations arrive closes it quietly. */
    @Test
    public void leavingBeforeRecommendationsArrive() {
        wwtech_MainActivity main = mainScreen();
        main.mTvGoSearch.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        int asked = BackendStandIn.received("/discovery_tab/").size();
        // the user leaves as soon as the screen has asked for them
        Robolectric.buildActivity(wwtech_SearchMainActivity.class, started).create().start().stop().destroy();

        waitFor(() -> BackendStandIn.received("/discovery_tab/").size() > asked);
        settle();
    }

    /** A matching play list shows on the all-results tab under its name; a tap plays it. */
    @Test
    public void matchingPlaylistShowsItsNameAndPlays() {
        wwtech_SearchMainActivity search = openSearch();
        submit(search, "road trip");
        View results = resultPage(search).getView();
        waitForText(results, "Road Trip");

        ((View) find(results, "Road Trip").getParent()).performClick();
        Intent play = shadowOf(search).getNextStartedService();
        assertEquals("pl302", play.getStringExtra("PLAYLIST_ID"));
        assertEquals("Road Trip", play.getStringExtra("PLAYLIST_NAME"));
    }

    /** A tap on a hot word of the history page searches it. */
    @Test
    public void hotWordRunsItsSearch() {
        wwtech_SearchMainActivity search = openSearch();
        waitFor(() -> search.findViewById(R.id.dDyc) != null && shows(search.findViewById(R.id.dDyc), "Northern Lights"));
        find(search.findViewById(R.id.dDyc), "Northern Lights").performClick();

        assertEquals("Northern Lights", ((EditText) search.findViewById(R.id.dfnc)).getText().toString());
        View results = resultPage(search).getView();
        waitForText(results, "Anna Vale");
        assertFalse(shows(results, "Slow River"));
        assertFalse(shows(results, "Morning Tide"));
    }

    /** A related word of the all-results tab runs its own search (the tabs hand on the search page). */
    @Test
    public void relatedWordRunsItsSearch() {
        wwtech_SearchMainActivity search = openSearch();
        submit(search, "harbor");
        wwtech_SearchTabFragment first = resultPage(search);
        waitFor(() -> relatedWord(first.getView(), "Harbor Lights") != null);
        relatedWord(first.getView(), "Harbor Lights").performClick();

        waitFor(() -> resultPage(search) != first);
        assertEquals("Harbor Lights", ((EditText) search.findViewById(R.id.dfnc)).getText().toString());
        View results = resultPage(search).getView();
        waitForText(results, "Harbor Lights");
        assertFalse(shows(results, "The Quiet Harbor"));
    }

    /** The second result tab shows the matching titles; its kind buttons keep movies or TV shows. */
    @Test
    public void resultTabsKeepOneKindOfTitle() {
        wwtech_SearchMainActivity search = openSearch();
        submit(search, "harbor");
        wwtech_SearchTabFragment tabs = resultPage(search);
        waitFor(() -> tabs.mViewPager != null);
        tabs.mViewPager.setCurrentItem(1, false);
        waitFor(() -> tabs.movieDetailFragment.getView() != null);
        View titles = tabs.movieDetailFragment.getView();
        waitForText(titles, "Harbor Lights");

        titles.findViewById(R.id.dgUS).performClick();
        waitFor(() -> shows(titles, "The Quiet Harbor") && !shows(titles, "Harbor Lights"));
        titles.findViewById(R.id.dgWJ).performClick();
        waitFor(() -> shows(titles, "Harbor Lights") && !shows(titles, "The Quiet Harbor"));
    }

    /** The TV tab's search icon opens the title search, a grid of the catalogue's titles. */
    @Test
    public void tvTabSearchIconOpensTitleSearch() {
        wwtech_MainActivity main = mainScreen();
        main.mViewPager.setCurrentItem(1, false);
        settle();
        main.tv_movie_gosearch.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(wwtech_MovieScreenSearchActivity.class.getName(), started.getComponent().getClassName());

        wwtech_MovieScreenSearchActivity screen = Robolectric.buildActivity(wwtech_MovieScreenSearchActivity.class, started).setup().get();
        View grid = screen.findViewById(R.id.dBCI);
        waitForText(grid, "Paper Lanterns");
        waitForText(grid, "Kitchen Rules");

        // A movie opens its player screen, a TV show its series screen.
        itemOf(find(grid, "Paper Lanterns")).performClick();
        Intent movie = shadowOf(screen).getNextStartedActivity();
        assertEquals(wwtech_MoviePlayerActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("102", movie.getStringExtra("movie_id"));
        itemOf(find(grid, "Kitchen Rules")).performClick();
        Intent show = shadowOf(screen).getNextStartedActivity();
        assertEquals(wwtech_MovieTVSeriesPlayerActivity2.class.getName(), show.getComponent().getClassName());
        assertEquals("202", show.getStringExtra("movie_id"));
    }

    /** The row of a list that holds view. */
    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The main screen in its normal mode, and the search screen its search box opens. */
    private static wwtech_SearchMainActivity openSearch() {
        wwtech_MainActivity main = mainScreen();
        main.mTvGoSearch.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        wwtech_SearchMainActivity search = Robolectric.buildActivity(wwtech_SearchMainActivity.class, started).setup().get();
        settle();
        return search;
    }

    /** Types word into the search box and submits it from the keyboard. */
    private static void submit(wwtech_SearchMainActivity search, String word) {
        EditText box = search.findViewById(R.id.dfnc);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Remote config in download mode recreates the main screen on its normal tabs. */
    private static wwtech_MainActivity mainScreen() {
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        settle();
        return controller.get();
    }

    private static wwtech_SearchTabFragment resultPage(wwtech_SearchMainActivity search) {
        waitFor(() -> current(search) instanceof wwtech_SearchTabFragment && current(search).getView() != null);
        return (wwtech_SearchTabFragment) current(search);
    }

    /** The page the search fragment shows now. */
    private static Fragment current(wwtech_SearchMainActivity search) {
        Fragment host = search.getSupportFragmentManager().findFragmentById(R.id.djpA);
        return host == null ? null : host.getChildFragmentManager().findFragmentById(R.id.djpA);
    }

    /** A word of the related words section: a text that is itself a row of its list. */
    private static View relatedWord(View view, String text) {
        if (view instanceof TextView && view.getParent() instanceof RecyclerView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = relatedWord(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitForText(View root, String text) {
        waitFor(() -> shows(root, text));
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
}
