package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.exoplayer2.Player;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.util.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Opening a movie through Navigator's movie detail loads its detail from the back end, finds the
 * stream in the movie's source page and hands the best link to the player, which plays it once
 * its host answers; the pause button pauses and resumes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayerActivityTest {

    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
    }

    @Test
    public void openedMoviesShowTheirDetailAndPlayTheLinkFromTheirSourcePage() {
        String[][] movies = {{"101", "The Quiet Harbor"}, {"102", "Paper Lanterns"}};
        for (String[] movie : movies) {
            Application app = RuntimeEnvironment.getApplication();
            Navigator.openMovieDetail(app, movie[0], "", 1, 9, "", "");
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(wwtech_MoviePlayerActivity.class.getName(), intent.getComponent().getClassName());

            wwtech_MoviePlayerActivity activity = Robolectric.buildActivity(wwtech_MoviePlayerActivity.class, intent).setup().get();
            waitFor(activity::isPlaying);

            List<Map<String, String>> asked = BackendStandIn.received("/mdetail/");
            assertEquals(movie[0], asked.get(asked.size() - 1).get("m_id"));
            assertEquals(movie[1], activity.tv_title2.getText().toString());
            // The page offers 720p and 360p; the better one plays.
            assertTrue(activity.currentUrl, activity.currentUrl.endsWith("/media/" + movie[0] + "/720p.mp4"));
            activity.ly_button.performClick();
            assertFalse(activity.isPlaying());
            assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
            activity.ly_button.performClick();
            assertTrue(activity.isPlaying());
        }
    }
}
