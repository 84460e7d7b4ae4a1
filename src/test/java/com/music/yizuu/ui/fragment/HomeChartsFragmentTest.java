/*
 * Checks the charts page against the local back end that BackendStandIn starts. A host activity
 * lays out the charts, and the test waits until exactly three chart cells are shown. It then reads
 * their titles in order and clicks the parent of the third cell. Finally it checks that this click
 * started the player service with that chart's playlist id.
 */
package com.music.yizuu.ui.fragment;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.jaltelor.jaltelor.ui.activity.FragmentHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The charts page shows the global charts under the hot songs header, and a tap on a chart plays
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeChartsFragmentTest {

    @Test
    public void chartsListAndTapPlaysOne() throws IOException {
        BackendStandIn.start();
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        List<View> cells = new ArrayList<>();
        // waitFor re-runs this lookup on each poll, and clear empties cells first, so cells holds
        // only the latest lookup's views.
        waitFor(() -> find(host.getWindow().getDecorView(), R.id.diLb, clear(cells)).size() == 3);
        List<String> names = new ArrayList<>();
        for (View cell : cells) {
            names.add(((TextView) cell.findViewById(R.id.rounded)).getText().toString());
        }
        assertEquals(Arrays.asList("Morning Mix", "Road Trip", "Quiet Evening"), names);

        ((View) cells.get(2).getParent()).performClick();
        // Takes the oldest service start not yet read from the shadow. If nothing was started,
        // this gives null and the next line fails.
        Intent play = shadowOf(host).getNextStartedService();
        assertEquals("com.shapps.mintubeapp.PlayerService", play.getComponent().getClassName());
        // Cell index 2 is "Quiet Evening", so the click is expected to carry playlist pl303.
        assertEquals("pl303", play.getStringExtra("PLAYLIST_ID"));
    }

    /**
     * Returns the same list it emptied, so the call can sit inline as the lookup's argument.
     */
    private static List<View> clear(List<View> list) {
        list.clear();
        return list;
    }
}
