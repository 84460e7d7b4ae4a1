package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.build.core.common.ad.config.AdConfig2;

import com.google.android.exoplayer2.Player;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Browsing the catalogue beyond the tabs, each job started where the program offers it: a
 * section's "See all" on the Movies and TV tabs, the list's filters, the Filter pages, a top list
 * on the Movies tab, an actor from the Stars page, a genre of the Explore tab, and a trailer from
 * the Trailers page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseCatalogueTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The screens a test opened, closed after it (a playing trailer's progress timer stops). */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
        BackendStandIn.setMode("download");
        AdConfig2.getInstance().setMovieMode(false);
    }

    @After
    public void reviewModeAgain() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        settle(300);
        BackendStandIn.setMode("review");
        System.clearProperty("youtube.url");
        // the download-mode config turns the movie mode (a static) on
        AdConfig2.getInstance().setMovieMode(false);
        settle(300);
    }

    /** "See all" of the Drama section opens its list with the section's titles; a filter narrows it. */
    @Test
    public void seeAllOpensTheSectionsListAndAFilterNarrowsIt() {
        View movies = mainTab(0, 0);
        click(waitForView(movies, "See all"));
        wwtech_MovieTVTopicListActivity3 list = next(wwtech_MovieTVTopicListActivity3.class);
        waitForView(list.rvMovieTv, "Paper Lanterns");
        assertNotNull(find(list.rvMovieTv, "The Quiet Harbor"));
        assertNotNull(find(list.rvMovieTv, "Northbound Express"));
        assertEquals(null, find(list.rvMovieTv, "Second Helping"));

        list.ll_release.performClick();
        click(waitForView(list.gridListView, "2020"));
        waitFor(() -> find(list.rvMovieTv, "The Quiet Harbor") == null);
        assertNotNull(find(list.rvMovieTv, "Paper Lanterns"));
        assertEquals("2020", list.tv_release.getText().toString());
    }

    /** "See all" of the TV tab's Drama section lists that section's shows. */
    @Test
    public void tvSeeAllListsTheSectionsShows() {
        View tv = mainTab(1, 0);
        click(waitForView(tv, "See all"));
        wwtech_MovieTVTopicListActivity3 list = next(wwtech_MovieTVTopicListActivity3.class);
        waitForView(list.rvMovieTv, "Harbor Lights");
        assertNotNull(find(list.rvMovieTv, "Signal Fires"));
        assertNotNull(find(list.rvMovieTv, "The Long Coast"));
        assertEquals(null, find(list.rvMovieTv, "Kitchen Rules"));
    }

    /** A next page of the list that fails to load is asked for again on the next load-more. */
    @Test
    public void aFailedNextPageIsAskedForAgain() throws IOException {
        View movies = mainTab(0, 0);
        click(waitForView(movies, "See all"));
        wwtech_MovieTVTopicListActivity3 list = next(wwtech_MovieTVTopicListActivity3.class);
        waitForView(list.rvMovieTv, "Paper Lanterns");
        BackendStandIn.stop();
        list.onLoadMore(list.smartRefreshLayout);
        waitFor(() -> list.btnRetry.getVisibility() == View.VISIBLE);
        BackendStandIn.start();
        BackendStandIn.setMode("download");
        int asked = BackendStandIn.received("/show_mlist_sp_3/").size();
        list.onLoadMore(list.smartRefreshLayout);
        waitFor(() -> BackendStandIn.received("/show_mlist_sp_3/").size() > asked);
        assertEquals("2", BackendStandIn.received("/show_mlist_sp_3/").get(asked).get("page"));
    }

    /** On the Movies Filter page a genre and then a country narrow the list; a result opens as a movie. */
    @Test
    public void theMovieFilterPageNarrowsAndOpensAMovie() {
        View filter = page(mainTab(0, 1).findViewById(R.id.dKsl));
        waitForView(filter, "Second Helping");
        filter.findViewById(R.id.dKsl).performClick();
        click(waitForView(popup(), "Drama"));
        waitFor(() -> find(filter, "Second Helping") == null);
        assertNotNull(find(filter, "The Quiet Harbor"));
        filter.findViewById(R.id.dKkh).performClick();
        click(waitForView(popup(), "JP"));
        waitFor(() -> find(filter, "The Quiet Harbor") == null);

        click(find(filter, "Paper Lanterns"));
        wwtech_MoviePlayerActivity movie = next(wwtech_MoviePlayerActivity.class);
        waitFor(() -> !BackendStandIn.received("/mdetail/").isEmpty());
        List<Map<String, String>> asked = BackendStandIn.received("/mdetail/");
        assertEquals("102", asked.get(asked.size() - 1).get("m_id"));
        assertEquals("Paper Lanterns", movie.tv_title2.getText().toString());
    }

    /** A show on the TV Filter page opens its detail. */
    @Test
    public void aShowOnTheTvFilterPageOpensItsDetail() {
        View filter = page(mainTab(1, 1).findViewById(R.id.dKsl));
        click(waitForView(filter, "Signal Fires"));
        wwtech_MovieTVSeriesPlayerActivity2 detail = next(wwtech_MovieTVSeriesPlayerActivity2.class);
        waitFor(() -> "Signal Fires".contentEquals(detail.toolbar_title.getText()));
    }

    /** The top TV shows on the Movies tab open their list, best rated first; paging adds the rest. */
    @Test
    public void aTopListOpensRankedAndPagesOn() {
        View movies = mainTab(0, 0);
        click(row(waitForView(movies, "Top TV shows")).findViewById(R.id.tt_insert_express_ad_fl));
        wwtech_MovieTVTopListActivity top = next(wwtech_MovieTVTopListActivity.class);
        RecyclerView list = (RecyclerView) row(waitForView(top.findViewById(R.id.vp_content), "Harbor Lights")).getParent();
        List<String> ranked = ranked(list);
        assertEquals(List.of("1 Harbor Lights", "2 Signal Fires", "3 Kitchen Rules", "4 The Long Coast"), ranked.subList(0, 4));
        assertEquals(30, ranked.size());

        // Scrolled to its end, the list asks for the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 31);
        assertEquals("31 Old Mill Radio", ranked(list).get(30));
    }

    /** A next page that fails while the back end is out of reach comes on the next try. */
    @Test
    public void aTopListPageThatFailedComesNext() throws IOException {
        View movies = mainTab(0, 0);
        click(row(waitForView(movies, "Top TV shows")).findViewById(R.id.tt_insert_express_ad_fl));
        wwtech_MovieTVTopListActivity top = next(wwtech_MovieTVTopListActivity.class);
        RecyclerView list = (RecyclerView) row(waitForView(top.findViewById(R.id.vp_content), "Harbor Lights")).getParent();
        BackendStandIn.stop();
        list.scrollBy(0, 100000);
        waitFor(() -> page(list).findViewById(R.id.chip_group).getVisibility() == View.VISIBLE);
        BackendStandIn.start();
        BackendStandIn.setMode("download");
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 31);
        assertEquals("31 Old Mill Radio", ranked(list).get(30));
    }

    /** A top list whose answer lacks its lists offers the retry, which loads them. */
    @Test
    public void aTopListAnsweredWithoutItsListsOffersTheRetry() throws IOException {
        wwtech_MovieTVTopListActivity top = topListAnswered("{\"status\":\"500\",\"msg\":\"busy\"}",
                screen -> screen.btn_retry.getVisibility() == View.VISIBLE);
        click(top.btn_retry);
        waitForView(top.findViewById(R.id.vp_content), "Harbor Lights");
    }

    /** A top list answered with no lists opens empty. */
    @Test
    public void aTopListAnsweredWithNoListsOpensEmpty() throws IOException {
        topListAnswered("{\"data\":[],\"conf\":[]}", screen -> screen.fl_loading.getVisibility() == View.GONE);
    }

    /** A genre shortcut on the TV tab opens the list of that genre's TV shows. */
    @Test
    public void aTvShortcutOpensTheGenresShows() {
        View tv = mainTab(1, 0);
        click(waitForView(tv, "Comedy"));
        wwtech_MovieTVTopicListActivity3 list = next(wwtech_MovieTVTopicListActivity3.class);
        waitForView(list.rvMovieTv, "Kitchen Rules");
        assertEquals(null, find(list.rvMovieTv, "Harbor Lights"));
        List<Map<String, String>> asked = BackendStandIn.received("/show_tlist_sp_3/");
        assertEquals("comedy", asked.get(asked.size() - 1).get("tlist_id"));
    }

    /** The collections row of the Explore tab opens the collections; one opens its list. */
    @Test
    public void theExploreCollectionsRowOpensTheCollections() {
        View explore = mainTab(2, -1);
        waitForView(explore, "Drama");
        RecyclerView rows = explore.findViewById(R.id.dgXX);
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.daJn));
        wwtech_CollectionActivity collections = next(wwtech_CollectionActivity.class);
        View comedy = waitForView(collections.findViewById(R.id.dDqz), "Comedy TV shows");
        assertNotNull(find(row(comedy), "Kitchen Rules"));
        // The two taps are a second apart, as a user's are: a tap within a second of the last is
        // taken for a double tap and dropped.
        pause(1100);
        click(comedy);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals("comedy", list.getStringExtra("movieListID"));
        assertEquals("tttype", list.getStringExtra("videoType"));
    }

    /** A tap on a film's title in the middle of an Explore row doesn't open the row's first film. */
    @Test
    public void aMiddleTitleOnExploreDoesNotOpenTheRowsFirstFilm() {
        View explore = mainTab(2, -1);
        View movies = row(waitForView(explore, "Northbound Express"));
        // What the main screen started on its own (its permission request) is passed over.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // The tap goes to the nearest view of the row that takes clicks, as a touch does.
        View target = find(movies, "Paper Lanterns");
        while (!target.hasOnClickListeners() && target != movies) {
            target = (View) target.getParent();
        }
        if (target.hasOnClickListeners()) {
            target.performClick();
            settle(300);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An actor on the Stars page opens the actor's page with the films the actor plays in. */
    @Test
    public void anActorsPageListsTheActorsFilms() {
        View stars = mainTab(0, 2);
        click(waitForView(stars, "Owen Blake"));
        wwtech_MovieArtistActivity actor = next(wwtech_MovieArtistActivity.class);
        waitForView(actor.rl_rec, "Second Helping");
        assertNotNull(find(actor.rl_rec, "Northbound Express"));
        assertEquals(null, find(actor.rl_rec, "The Quiet Harbor"));
        assertEquals("Owen Blake", actor.tv_name.getText().toString());
    }

    /** A genre's "more" on the Explore tab opens the filter screen on that genre. */
    @Test
    public void anExploreGenreOpensTheFilterScreenOnIt() {
        View explore = mainTab(2, -1);
        click(row(waitForView(explore, "Drama")).findViewById(R.id.tt_insert_express_ad_fl));
        wwtech_MovieOrTvScreenActivity screen = next(wwtech_MovieOrTvScreenActivity.class);
        View content = screen.findViewById(R.id.dBCI);
        waitForView(content, "Paper Lanterns");
        assertEquals(null, find(content, "Second Helping"));
        assertEquals("Drama", BackendStandIn.received("/mtv_filter/").get(BackendStandIn.received("/mtv_filter/").size() - 1).get("genre"));
    }

    /** A trailer on the Trailers page starts playing it, its stream read from its watch page. */
    @Test
    public void aTrailerFromTheTrailersPageStartsPlaying() throws IOException {
        // The setting that points the stream extractor's site at the stand-in.
        System.setProperty("youtube.url", BackendStandIn.start());
        View trailers = mainTab(0, 3);
        // The trailer's poster takes the tap.
        click(row(waitForView(trailers, "Paper Lanterns - trailer")).findViewById(R.id.dGnk));
        wwtech_MovieTrailerPlayerActivity player = next(wwtech_MovieTrailerPlayerActivity.class);
        waitFor(() -> player.player_view.getPlayer() != null
                && player.player_view.getPlayer().getPlaybackState() == Player.STATE_READY);
        assertEquals("Paper Lanterns - trailer", player.tv_tltle.getText().toString());
        List<Map<String, String>> watched = BackendStandIn.received("/watch");
        assertEquals("trailer_102", watched.get(watched.size() - 1).get("v"));
        assertNotNull(find(player.rv_trailer, "Northbound Express - trailer"));
        assertEquals(null, find(player.rv_trailer, "Paper Lanterns - trailer"));
    }

    /** The Movies tab's top list, opened while the back end answers body, once done holds. */
    private wwtech_MovieTVTopListActivity topListAnswered(String body, Predicate<wwtech_MovieTVTopListActivity> done) throws IOException {
        click(row(waitForView(mainTab(0, 0), "Top TV shows")).findViewById(R.id.tt_insert_express_ad_fl));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        String running = System.getProperty(BackendStandIn.BACKEND_PROPERTY);
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            wwtech_MovieTVTopListActivity top = next(wwtech_MovieTVTopListActivity.class);
            System.setProperty(BackendStandIn.BACKEND_PROPERTY, running);
            waitFor(() -> done.test(top));
            return top;
        } finally {
            System.setProperty(BackendStandIn.BACKEND_PROPERTY, running);
            server.stop(0);
        }
    }

    /** Opens the main screen's normal tabs and returns the view of page sub of tab (-1: the tab). */
    private View mainTab(int tab, int sub) {
        // The download-mode config may recreate the activity: the controller holds the new one.
        ActivityController<wwtech_MainActivity> main = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        waitFor(() -> main.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        settle(300);
        wwtech_MainActivity activity = main.get();
        wwtech_MainPageAdapter tabs = (wwtech_MainPageAdapter) activity.mViewPager.getAdapter();
        activity.mViewPager.setCurrentItem(tab, false);
        View view = tabs.getItem(tab).getView();
        waitFor(() -> sub < 0 || pager(view) != null && pager(view).getAdapter() != null);
        if (sub >= 0) {
            pager(view).setCurrentItem(sub, false);
        }
        settle(300);
        return view;
    }

    /** The page of a tab's pager that holds view. */
    private static View page(View view) {
        while (!(view.getParent() instanceof ViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The filter choices the Filter page shows in its pop-up. */
    private View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Each row of a top list as it shows it: the rank, then the title. */
    private static List<String> ranked(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.tt_video_loading_retry)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.tt_video_retry_des)).getText());
        }
        return rows;
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity the last click started, created and resumed. */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Clicks view, or the nearest parent that takes clicks. */
    private static void click(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        assertTrue(target.performClick());
        settle(300);
    }

    /** The list row that holds view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View waitForView(View root, String text) {
        waitFor(() -> find(root, text) != null);
        return find(root, text);
    }

    /** The text view under root that shows text, laying lists out tall enough to show all rows. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView && view.getHeight() < 1920) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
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

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
