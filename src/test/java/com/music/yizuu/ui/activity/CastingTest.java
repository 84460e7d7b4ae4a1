package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.idle;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.util.Navigator;

import org.cybergarage.upnp.Device;
import org.cybergarage.user.service.DLNAService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import pl.droidsonroids.casty.Casty;

/**
 * Casting a title: a movie's TV button lists the renderer the DLNA search finds and plays the
 * movie's link on it; the series player's cast button connects and loads the episode's link; with
 * no renderer on the network the TV screen says that no TV was found.
 */
@RunWith(RobolectricTestRunner.class)
public class CastingTest {

    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
        AdConfig2.getInstance().setMovieMode(false);
    }

    @After
    public void reviewModeAgain() {
        // refreshingWithNoTvAroundSaysSo turns this static off, so it is reset here for the next
        // test's search to find the renderer.
        DLNAService.rendererPresent = true;
        BackendStandIn.setMode("review");
        // Set back as in the setup, since the download-mode main screen of startApp can change
        // this static.
        AdConfig2.getInstance().setMovieMode(false);
    }

    @Test
    public void aMoviePlaysOnTheTvTheSearchFinds() {
        wwtech_MainActivity main = startApp();
        Navigator.openMovieDetail(main, "101", "", 1, 9, "", "");
        wwtech_MoviePlayerActivity player = Robolectric.buildActivity(wwtech_MoviePlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The player gets its link asynchronously, and the cast check later compares against this
        // value.
        waitFor(() -> !TextUtils.isEmpty(player.currentUrl));
        wwtech_TVDLANActivity tv = openTvScreen(player);
        waitFor(() -> tv.rvDevice.getCount() == 1);
        // The row is built straight from the adapter, since the list is never laid out in this
        // test.
        View row = tv.rvDevice.getAdapter().getView(0, null, tv.rvDevice);
        assertTrue(find(row, "Stand-in TV") != null);

        tv.rvDevice.performItemClick(row, 0, 0);
        waitFor(() -> "play success".equals(ShadowToast.getTextOfLatestToast()));
        Device renderer = (Device) tv.rvDevice.getAdapter().getItem(0);
        // The renderer keeps the link it was told to play, so equality proves the click sent the
        // player's own link.
        assertEquals(player.currentUrl, ReflectionHelpers.getField(renderer, "playing"));
    }

    @Test
    public void theCastButtonConnectsAndLoadsTheEpisode() {
        wwtech_MovieTVSeriesPlayerActivity player = openSeriesPlayer();
        String url = ReflectionHelpers.getField(player, "currentUrl");
        assertTrue(player.ib_cast.isEnabled());
        player.ib_cast.performClick();
        Casty cast = ReflectionHelpers.getField(player, "castController");
        // The cast player keeps its loaded media in "playing", and that media's url must be the
        // episode's link read above.
        Object media = ReflectionHelpers.getField(cast.getPlayer(), "playing");
        assertEquals(url, ReflectionHelpers.getField(media, "url"));

        cast.disconnect();
        // Disconnecting must disable the button again, so it cannot be tapped with no session.
        assertFalse(player.ib_cast.isEnabled());
    }

    @Test
    public void refreshingWithNoTvAroundSaysSo() {
        // Set before openTvScreen runs the search service, so that search finds no renderer and
        // the empty view shows.
        DLNAService.rendererPresent = false;
        wwtech_TVDLANActivity tv = openTvScreen(openSeriesPlayer());
        assertEquals(0, tv.rvDevice.getCount());
        View empty = tv.rvDevice.getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(find(empty, tv.getString(R.string.tv_no_tv_found)) != null);
    }

    /** The main screen in download mode, once its remote config has come. */
    private static wwtech_MainActivity startApp() {
        BackendStandIn.setMode("download");
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        // setup only resumes the screen; the remote config arrives later, and this view turns
        // visible once it has come.
        waitFor(() -> controller.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        return controller.get();
    }

    private static wwtech_MovieTVSeriesPlayerActivity openSeriesPlayer() {
        wwtech_MainActivity main = startApp();
        Navigator.openTvDetail(main, "202", "", "", 9, 1, "Kitchen Rules", 4, "", "");
        wwtech_MovieTVSeriesPlayerActivity player = Robolectric.buildActivity(wwtech_MovieTVSeriesPlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The series player's link is likewise read by reflection once its episode has loaded.
        waitFor(() -> ReflectionHelpers.getField(player, "currentUrl") != null);
        return player;
    }

    /** The player's TV button, then the TV screen's refresh, whose search service the host runs. */
    private static wwtech_TVDLANActivity openTvScreen(Activity player) {
        player.findViewById(R.id.dEnu).performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(wwtech_TVDLANActivity.class.getName(), intent.getComponent().getClassName());
        wwtech_TVDLANActivity tv = Robolectric.buildActivity(wwtech_TVDLANActivity.class, intent).setup().get();
        tv.findViewById(R.id.dIon).performClick();
        Intent search;
        // Other services may have been started before; the loop passes over them to the DLNA
        // search's intent.
        do {
            search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DLNAService.class.getName().equals(search.getComponent().getClassName()));
        // Robolectric records started services without running them, so the search is created and
        // started here.
        Robolectric.buildService(DLNAService.class, search).create().startCommand(0, 1);
        // Runs the main looper's queued work, so the device list reflects the search before the
        // screen is returned.
        idle();
        return tv;
    }
}
