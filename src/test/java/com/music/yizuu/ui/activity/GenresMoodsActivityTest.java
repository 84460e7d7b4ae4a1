/*
 * Two Robolectric tests drive the genres and moods activity against BackendStandIn. Each test
 * starts the backend, builds the activity and runs the main looper with waitFor until exactly
 * three diLb cells are found, gathered into a list it reuses. The first test reads the cells'
 * names and taps one to check the intent sent to the player service. The second taps a mood's tag
 * and counts the tag-playlist requests made so far. It then opens the tag page from the started
 * intent and compares the page numbers asked for after that count.
 */
package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.shows;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The genres and moods page lists the mood playlists, and a tap on one plays it; a tap on a
 * mood's tag opens the tag page, which lists the playlists of that tag and stops asking for more
 * after the first page that holds none.
 */
@RunWith(RobolectricTestRunner.class)
public class GenresMoodsActivityTest {

    @Test
    public void listsMoodPlaylistsAndTapPlaysOne() throws IOException {
        BackendStandIn.start();
        wwtech_GenresMoodsActivity activity = Robolectric.buildActivity(wwtech_GenresMoodsActivity.class).setup().get();
        List<View> cells = new ArrayList<>();
        // The list is handed to find and read back after the wait, and waitFor may poll many
        // times, so clear empties it first. Without it, each retry would add the same cells again
        // and the size would pass 3.
        waitFor(() -> find(activity.getWindow().getDecorView(), R.id.diLb, clear(cells)).size() == 3);
        List<String> names = new ArrayList<>();
        for (View cell : cells) {
            names.add(((TextView) cell.findViewById(R.id.dESO)).getText().toString());
        }
        assertEquals(Arrays.asList("Morning Mix", "Road Trip", "Quiet Evening"), names);
        assertEquals(View.GONE, activity.findViewById(R.id.dJwe).getVisibility());

        // Index 1 is the second cell, Road Trip, so the play intent must carry pl302.
        cells.get(1).performClick();
        Intent play = shadowOf(activity).getNextStartedService();
        assertEquals("com.shapps.mintubeapp.PlayerService", play.getComponent().getClassName());
        assertEquals("pl302", play.getStringExtra("PLAYLIST_ID"));
    }

    @Test
    public void moodTagOpensItsPlaylists() throws IOException {
        BackendStandIn.start();
        wwtech_GenresMoodsActivity activity = Robolectric.buildActivity(wwtech_GenresMoodsActivity.class).setup().get();
        List<View> cells = new ArrayList<>();
        waitFor(() -> find(activity.getWindow().getDecorView(), R.id.diLb, clear(cells)).size() == 3);
        TextView tag = ((View) cells.get(0).getParent()).findViewById(R.id.tt_reward_playable_loading);
        assertEquals("Pop", tag.getText().toString());
        tag.performClick();
        // Only requests made by the tag page are compared, because the subList taken below starts
        // at this count.
        int asked = BackendStandIn.received("/show_tag_playlists/").size();

        Intent page = shadowOf(activity).getNextStartedActivity();
        wwtech_SimplePageActivity tagPage = Robolectric.buildActivity(wwtech_SimplePageActivity.class, page).setup().get();
        List<View> playlists = new ArrayList<>();
        waitFor(() -> find(tagPage.getWindow().getDecorView(), R.id.dESO, clear(playlists)).size() == 1);
        assertEquals("Morning Mix", ((TextView) playlists.get(0)).getText().toString());
        waitFor(() -> shows(tagPage.getWindow().getDecorView(), "No more"));
        // settle lets any further page request arrive, so a third page asked for after No more
        // would show up in the list below.
        settle();
        List<Map<String, String>> requests = BackendStandIn.received("/show_tag_playlists/");
        List<String> pages = new ArrayList<>();
        for (Map<String, String> request : requests.subList(asked, requests.size())) {
            pages.add(request.get("page"));
        }
        assertEquals(Arrays.asList("1", "2"), pages);
    }

    private static List<View> clear(List<View> list) {
        list.clear();
        return list;
    }
}
