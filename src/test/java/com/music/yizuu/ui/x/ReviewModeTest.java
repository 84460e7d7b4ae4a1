package com.music.yizuu.ui.x;

import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;

import app.build.core.common.ad.config.AdConfig2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The review mode that a first start shows: its trailer grid, filtered by title, opens the review
 * player on the tapped trailer; its song page listens and says what the recogniser answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewModeTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
        BackendStandIn.setMode("review");
        AdConfig2.getInstance().setMovieMode(false);
    }

    /** Lets the answers on their way land, then closes the screens the test opened. */
    @After
    public void closeScreens() {
        settle();
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        settle();
        BackendStandIn.setMode("review");
        AdConfig2.getInstance().setMovieMode(false);
    }

    /** Tapping a trailer in the grid opens the review player, which plays the stream of its page. */
    @Test
    public void tappedTrailerPlaysTheStreamOfItsPage() throws Exception {
        View grid = reviewTab(0);
        waitFor(() -> shown(grid, "The Quiet Harbor") != null);
        int fetched = BackendStandIn.received("/trailer_page/101").size();

        View item = shown(grid, "The Quiet Harbor");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(wwtech_ExamineMainMoviePlayerActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<wwtech_ExamineMainMoviePlayerActivity> player =
                Robolectric.buildActivity(wwtech_ExamineMainMoviePlayerActivity.class, intent).setup();
        started.add(player);
        SimpleExoPlayer exo = (SimpleExoPlayer) ((PlayerView) player.get().findViewById(R.id.dfff)).getPlayer();
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);

        assertEquals(fetched + 1, BackendStandIn.received("/trailer_page/101").size());
        assertTrue(playing(exo), playing(exo).endsWith("/media/trailer_101.mp4"));
        assertTrue(exo.getPlayWhenReady());
        assertEquals("The Quiet Harbor", ((TextView) player.get().findViewById(R.id.tt_video_current_time)).getText().toString());
    }

    /** Text in the grid's search box keeps the titles that hold it; an empty box shows all again. */
    @Test
    public void searchBoxFiltersTheGridByTitle() {
        View grid = reviewTab(0);
        waitFor(() -> shown(grid, "The Quiet Harbor") != null);
        String other = "Paper Lanterns";
        waitFor(() -> shown(grid, other) != null);

        EditText box = grid.findViewById(R.id.dkYg);
        box.setText("quiet HAR");
        settle();
        assertNotNull(shown(grid, "The Quiet Harbor"));
        assertNull(shown(grid, other));

        box.setText("");
        waitFor(() -> shown(grid, other) != null);
    }

    /**
     * A tap on the song page listens; the recogniser, which finds no song here, answers "no
     * result", and the page says "not found" in its text and a dialog. The next tap listens again.
     */
    @Test
    public void songPageSaysNotFoundWhenNothingIsRecognised() {
        View page = reviewTab(1);

        for (int tap = 0; tap < 2; tap++) {
            page.findViewById(R.id.dkQE).performClick();
            assertEquals(View.VISIBLE, page.findViewById(R.id.d2Qy).getVisibility());
            settle();

            assertEquals("not found", ((TextView) page.findViewById(R.id.dgkB)).getText().toString());
            assertEquals("0 s", ((TextView) page.findViewById(R.id.d0Xz)).getText().toString());
            assertEquals(View.GONE, page.findViewById(R.id.d2Qy).getVisibility());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(shown(dialog.getWindow().getDecorView(), "not found"));
            dialog.dismiss();
        }
    }

    /** Opens the main screen in review mode and selects one of its two tabs by its button. */
    private View reviewTab(int index) {
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        started.add(controller);
        settle();
        wwtech_MainActivity activity = controller.get();
        activity.findViewById(index == 0 ? R.id.dKxR : R.id.dKxh).performClick();
        settle();
        assertEquals(index, activity.mViewPager.getCurrentItem());
        View tab = ((wwtech_MainPageAdapter) activity.mViewPager.getAdapter()).getItem(index).getView();
        assertNotNull(tab);
        return tab;
    }

    /** The address of the stream the player was prepared with. */
    private static String playing(SimpleExoPlayer exo) throws Exception {
        Field source = SimpleExoPlayer.class.getDeclaredField("mediaSource");
        source.setAccessible(true);
        return String.valueOf(((MediaSource) source.get(exo)).getUri());
    }

    /** The text view under root that shows text, if one is shown. */
    private static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
