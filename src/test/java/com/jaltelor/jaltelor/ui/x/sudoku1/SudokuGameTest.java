/*
 * Drives the sudoku screens under Robolectric. The menu fragment's difficulty dialog produces the
 * intent that starts SudokuGameActivity. The test reads the activity's puzzle, solution, board and
 * cells arrays directly and fills each open cell through the number picker dialog. A second
 * activity launched with difficulty -1 must restore the board the first one left. MediaPlayer
 * creation is counted through Robolectric's shadow, and the default shared preferences turn music
 * and hints off.
 */
package com.jaltelor.jaltelor.ui.x.sudoku1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jaltelor.jaltelor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Review mode's sudoku: New game and a difficulty on the menu start a game at it, a right number
 * picked for an open cell fills it, a board filled right is recorded, and Continue opens the saved
 * game. Music and hints follow their settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SudokuGameTest {

    /** The picker's buttons for 1 to 9. */
    private static final int[] DIGIT_BUTTONS = {R.id.dkoF, R.id.dkPz, R.id.dkPm, R.id.dknE, R.id.dkMB,
            R.id.dkoE, R.id.dkNW, R.id.dktm, R.id.dkSU};

    /**
     * Every MediaPlayer created during a test, collected by the shadow's create listener.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void countPlayers() {
        // ShadowMediaPlayer needs media info for a data source before a player can be prepared;
        // every source here gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void newGameIsFilledAndRecorded() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SudokuMenuFragment menu = SudokuMenuFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        menu.getView().findViewById(R.id.dclH).performClick();
        // Clicking item 1 picks the second difficulty, which the title check below expects to be
        // Medium.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Robolectric records started activities without launching them, so the intent is taken
        // from the host and built by hand below.
        Intent started = shadowOf(host).getNextStartedActivity();

        ActivityController<SudokuGameActivity> controller =
                Robolectric.buildActivity(SudokuGameActivity.class, started).setup();
        SudokuGameActivity game = controller.get();
        assertEquals("Medium", ((TextView) game.findViewById(R.id.sudoku_title)).getText().toString());
        int open = 0;
        for (int i = 0; i < 81; i++) {
            // Counts blanks, stored as 0, among the 81 cells; each given cell must equal the
            // solution at the same index.
            if (game.puzzle[i] == 0) {
                open++;
            } else {
                assertEquals(game.solution[i], game.puzzle[i]);
            }
        }
        // The open-cell count for Medium is OPEN_CELLS at index 1, the same index as the dialog
        // item picked.
        assertEquals(SudokuGameActivity.OPEN_CELLS[1], open);
        // Music is on until the setting says otherwise.
        assertEquals(1, players.size());
        // One player exists and is already playing once setup has resumed the activity.
        assertTrue(players.get(0).isPlaying());

        for (int i = 0; i < 81; i++) {
            if (game.puzzle[i] != 0) {
                continue;
            }
            game.cells[i].performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            // Hints: a number given elsewhere in the cell's row is not offered.
            for (int col = 0; col < 9; col++) {
                // i / 9 * 9 is the first index of i's row: for i = 40, 40 / 9 is 4 and 4 * 9 is
                // 36, so indexes 36 to 44 are checked.
                int given = game.puzzle[i / 9 * 9 + col];
                if (given != 0) {
                    // A given digit d maps to DIGIT_BUTTONS[d - 1]; its button stays in the layout
                    // but is invisible.
                    assertEquals(View.INVISIBLE, picker.findViewById(DIGIT_BUTTONS[given - 1]).getVisibility());
                }
            }
            // Clicking the button for the solution's digit writes that digit into the cell's text.
            picker.findViewById(DIGIT_BUTTONS[game.solution[i] - 1]).performClick();
            assertEquals(String.valueOf(game.solution[i]), game.cells[i].getText().toString());
        }

        // Once the last open cell is filled, exactly one record exists, named Medium.
        List<SudokuRecord> records = SudokuGameActivity.getRecords(game);
        assertEquals(1, records.size());
        assertEquals("Medium", records.get(0).getName());
        // The record's file may be split over several lines; they are joined and compared with the
        // 81 solution digits in order.
        List<String> rows = Files.readAllLines(new File(records.get(0).getPath()).toPath());
        StringBuilder saved = new StringBuilder();
        for (String row : rows) {
            saved.append(row);
        }
        StringBuilder expected = new StringBuilder();
        for (int value : game.solution) {
            expected.append(value);
        }
        assertEquals(expected.toString(), saved.toString());
        controller.pause();
    }

    @Test
    public void continueOpensTheSavedGameWithMusicAndHintsOff() {
        // commit writes synchronously, so both settings are in place before the activity reads
        // them during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("music", false).putBoolean("hints", false).commit();
        // Difficulty 0 is the level the restored game shows as Easy.
        Intent easy = new Intent(RuntimeEnvironment.getApplication(), SudokuGameActivity.class).putExtra("difficulty", 0);
        ActivityController<SudokuGameActivity> first = Robolectric.buildActivity(SudokuGameActivity.class, easy).setup();
        SudokuGameActivity game = first.get();
        int cell = 0;
        // Stops at the first 0 in puzzle, the first open cell.
        while (game.puzzle[cell] != 0) {
            cell++;
        }
        // Without hints the picker hides nothing, and its numbers still work.
        game.cells[cell].performClick();
        ShadowDialog.getLatestDialog().findViewById(DIGIT_BUTTONS[game.solution[cell] - 1]).performClick();
        // The full teardown is where the saved game must come from, as when the user leaves the
        // screen.
        first.pause().stop().destroy();

        // Difficulty -1 is the Continue request: the saved game is loaded instead of a new one
        // being made.
        Intent resume = new Intent(RuntimeEnvironment.getApplication(), SudokuGameActivity.class).putExtra("difficulty", -1);
        SudokuGameActivity again = Robolectric.buildActivity(SudokuGameActivity.class, resume).setup().get();
        assertEquals("Easy", ((TextView) again.findViewById(R.id.sudoku_title)).getText().toString());
        for (int i = 0; i < 81; i++) {
            // The whole board must match the one the first activity left, including the cell just
            // filled, whose text is checked next.
            assertEquals(game.board[i], again.board[i]);
        }
        assertEquals(String.valueOf(game.solution[cell]), again.cells[cell].getText().toString());
        // Neither activity created a player, since music was off.
        assertEquals(0, players.size());
    }
}
