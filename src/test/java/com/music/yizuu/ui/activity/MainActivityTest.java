/*
 * Four Robolectric tests start the main activity with BackendStandIn in review or download mode
 * and check which layout and tabs it ends on. Each test builds the activity, then runs the main
 * looper with waitFor until a visible switch or a new /maininfo_content/ request shows the config
 * was handled. It then settles and inspects the views and the fragments of the page adapter. The
 * backend mode and AdConfig2's static movie mode are shared across tests and reset around each
 * one. The DOWNLOAD_MODE preference written by one start is read by the next start within the same
 * test.
 */
package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.shows;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.build.core.common.ad.config.AdConfig2;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.jaltelor.jaltelor.ui.x.MovieGridFragment;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;
import com.music.yizuu.ui.fragment.wwtech_ExploreFragment;
import com.music.yizuu.ui.fragment.wwtech_MovieTabFragment;
import com.music.yizuu.ui.fragment.wwtech_MyMusicNewFragment;
import com.music.yizuu.ui.fragment.wwtech_TVTabFragment;
import com.music.yizuu.ui.x.wwtech_ExamineNewHomePageY;
import com.music.yizuu.util.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen opens in review mode, and the stand-in's remote config in download mode switches
 * it to the normal tabs, as the activity's own code does it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
        // Movie mode is static, so clearing it here keeps a download-mode run in an earlier test
        // from changing this test's tabs.
        AdConfig2.getInstance().setMovieMode(false);
    }

    @After
    public void reviewModeAgain() {
        // Pending work finishes before the mode changes, so no late request is answered under the
        // next test's mode.
        settle();
        BackendStandIn.setMode("review");
        // the download-mode config turns the movie mode (a static) on
        AdConfig2.getInstance().setMovieMode(false);
    }

    /** A first start shows the review tabs; review config keeps them. */
    @Test
    public void firstStartShowsReviewTabs() {
        BackendStandIn.setMode("review");
        // Counting before the start lets waitFor tell this start's config request apart from
        // earlier ones.
        int asked = BackendStandIn.received("/maininfo_content/").size();
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        waitFor(() -> BackendStandIn.received("/maininfo_content/").size() > asked);
        settle();

        wwtech_MainActivity activity = controller.get();
        // dKrB shown and daMQ hidden is the review layout; assertNormalTabs checks the reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dKrB).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.daMQ).getVisibility());
        wwtech_MainPageAdapter tabs = (wwtech_MainPageAdapter) activity.mViewPager.getAdapter();
        // Review mode holds two tabs: the trailer grid first, then wwtech_ExamineNewHomePageY.
        assertEquals(2, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof MovieGridFragment);
        assertTrue(tabs.getItem(1) instanceof wwtech_ExamineNewHomePageY);
        assertFalse(PrefUtil.getBoolean(activity, "DOWNLOAD_MODE", false));
        // The trailer grid shows the stand-in's trailers.
        waitForText(tabs.getItem(0).getView(), "The Quiet Harbor");
    }

    /**
     * Download-mode config sets DOWNLOAD_MODE and recreates the activity on the Movies, TV,
     * Explore and Me tabs; a later start opens on them.
     */
    @Test
    public void downloadModeConfigSwitchesToNormalTabs() {
        BackendStandIn.setMode("download");
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        // daMQ turning visible is the sign that the download config was applied and the activity
        // rebuilt.
        waitFor(() -> controller.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        settle();

        wwtech_MainActivity activity = controller.get();
        assertTrue(PrefUtil.getBoolean(activity, "DOWNLOAD_MODE", false));
        assertNormalTabs(activity);

        int asked = BackendStandIn.received("/maininfo_content/").size();
        // This second start reads DOWNLOAD_MODE as the first start stored it, so after its own
        // config request it too must open on the normal tabs.
        ActivityController<wwtech_MainActivity> later = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        waitFor(() -> BackendStandIn.received("/maininfo_content/").size() > asked);
        settle();
        assertNormalTabs(later.get());
    }

    /**
     * Each tab of the normal mode, and each page of the Movies tab, shows what the stand-in serves
     * for it once it is selected.
     */
    @Test
    public void normalTabsShowTheStandInsContent() {
        BackendStandIn.setMode("download");
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        settle();
        wwtech_MainActivity activity = controller.get();
        wwtech_MainPageAdapter tabs = (wwtech_MainPageAdapter) activity.mViewPager.getAdapter();

        View movies = tabs.getItem(0).getView();
        // The Movies tab's inner pager and its adapter may not exist yet when the tab view does,
        // so both are waited for before pages are switched.
        waitFor(() -> movies.findViewById(R.id.vp) != null && ((ViewPager) movies.findViewById(R.id.vp)).getAdapter() != null);
        ViewPager moviePages = movies.findViewById(R.id.vp);
        String[] shownOnPage = {"Paper Lanterns", "Best rated", "Aiko Sato", "Northbound Express - trailer"};
        for (int page = 0; page < shownOnPage.length; page++) {
            // Pages switch without smooth scrolling, and page i must show shownOnPage[i]; for
            // example, page 1 must show Best rated.
            moviePages.setCurrentItem(page, false);
            waitForText(movies, shownOnPage[page]);
        }
        // Tabs 1 and 2 are checked the same way; tab 3 is not checked for content.
        activity.mViewPager.setCurrentItem(1, false);
        waitForText(tabs.getItem(1).getView(), "Harbor Lights");
        activity.mViewPager.setCurrentItem(2, false);
        waitForText(tabs.getItem(2).getView(), "Second Helping");
    }

    /** A network change heard by the main screen restarts the downloads once Wi-Fi is back. */
    @Test
    public void wifiComingBackRestartsTheDownloads() {
        BackendStandIn.setMode("review");
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        settle();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made active before the change is broadcast, because the
        // restart is expected once Wi-Fi is back.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the services the start itself asked for are left aside
        shadowOf(app).clearStartedServices();

        // The broadcast goes out from the activity's context, and settle delivers it to the
        // receivers the activity registered.
        controller.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        List<String> started = new ArrayList<>();
        // Only the actions are compared, and the list is printed in the failure message. ALL_START
        // must be among the services started after the clear.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            started.add(service.getAction());
        }
        assertTrue(started.toString(), started.contains("ALL_START"));
    }

    /** Runs the main looper until a text view under root shows text. */
    private static void waitForText(View root, String text) {
        waitFor(() -> shows(root, text));
    }

    /**
     * Normal mode shows daMQ, hides dKrB and holds four tabs in the order Movies, TV, Explore, Me.
     */
    private static void assertNormalTabs(wwtech_MainActivity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.daMQ).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dKrB).getVisibility());
        wwtech_MainPageAdapter tabs = (wwtech_MainPageAdapter) activity.mViewPager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof wwtech_MovieTabFragment);
        assertTrue(tabs.getItem(1) instanceof wwtech_TVTabFragment);
        assertTrue(tabs.getItem(2) instanceof wwtech_ExploreFragment);
        assertTrue(tabs.getItem(3) instanceof wwtech_MyMusicNewFragment);
    }
}
