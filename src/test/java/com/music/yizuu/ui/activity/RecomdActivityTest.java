/*
 * Opens the recommended play-list screen against BackendStandIn and counts the name cells it
 * shows. It then refreshes, waits for the extra request and a settled looper, and checks that the
 * count is unchanged, so a refresh that appends its lists would fail.
 */
package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The recommended play lists come from the back end into the grid, and a pull to refresh replaces
 * them instead of adding them again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecomdActivityTest {

    @Test
    public void playListsLoadAndRefreshReplacesThem() throws IOException {
        BackendStandIn.start(0);
        // The request count taken before setup is the base that the refresh wait compares against.
        int asked = BackendStandIn.received("/recommand_show_detail/").size();
        wwtech_RecomdActivity activity = Robolectric.buildActivity(wwtech_RecomdActivity.class).setup().get();
        waitFor(() -> countNames(activity.getWindow().getDecorView()) > 0);
        int shown = countNames(activity.getWindow().getDecorView());

        activity.onRefresh();
        // Two more requests are needed, one from opening and one from the refresh: with asked 3,
        // it waits for 5. settle then lets the answer be drawn before counting.
        waitFor(() -> BackendStandIn.received("/recommand_show_detail/").size() >= asked + 2);
        settle();
        assertTrue(shown > 0);
        assertEquals(shown, countNames(activity.getWindow().getDecorView()));
    }

    /** The play-list cells on screen, counted by their name views. */
    private static int countNames(View view) {
        // Counts every view with this id in the tree, whether visible or not.
        int count = view.getId() == R.id.dESO ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countNames(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
