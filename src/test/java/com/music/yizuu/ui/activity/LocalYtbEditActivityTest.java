package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.shows;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.util.DefaultPlaylists;
import com.music.yizuu.util.LanguageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.billing.DatabaseProvider;
import app.billing.MusicApi;
import app.billing.MusicRepository;

/**
 * The download list's edit screen: songs ticked there and added to a play list picked in its
 * add-to-playlist dialog are listed where the app shows that list.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalYtbEditActivityTest {

    private static final String[] SONGS = {"Morning Tide", "Lantern Song"};

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<wwbtech_DownVideoBean> rows = new ArrayList<>();

    /** Two songs as the download service leaves them: a file each and a finished row. */
    @Before
    public void setUp() throws IOException {
        BackendStandIn.start(0);
        for (int i = 0; i < SONGS.length; i++) {
            File file = new File(app.getFilesDir(), SONGS[i] + ".mp3");
            Files.write(file.toPath(), new byte[]{1});
            wwbtech_DownVideoBean row = new wwbtech_DownVideoBean();
            row.setAudio(true);
            row.setYoutubeId("yt000000" + (i + 1) + "mp3");
            row.setFileName(file.getName());
            row.setAddress(file.getPath());
            row.setDownStatus(8);
            DatabaseProvider.getDatabase().insert(row);
            rows.add(row);
        }
    }

    /** The rows, their files and the recently played list emptied, as the next test expects. */
    @After
    public void tearDown() {
        for (wwbtech_DownVideoBean row : rows) {
            new File(row.address).delete();
            MusicRepository.getInstance().deleteVideo(row).toBlocking().lastOrDefault(null);
        }
        if (MusicApi.downloadPlayList != null) {
            MusicApi.downloadPlayList.songs.clear();
            MusicRepository.getInstance().deletePlayList(MusicApi.downloadPlayList).toBlocking().first();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The picker names no stored key; both songs ticked and added to the recently played list are
     * stored in it and listed by the recent screen.
     */
    @Test
    public void addToPlaylistPutsTheTickedSongsInThePickedList() {
        // the app starts on its main screen
        Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        Activity edit = Robolectric.buildActivity(wwtech_LocalYtbEditActivity.class).setup().get();
        waitFor(() -> find(edit.getWindow().getDecorView(), R.id.dhLz, new ArrayList<>()).size() == 2);
        for (View row : find(edit.getWindow().getDecorView(), R.id.dhLz, new ArrayList<>())) {
            row.performClick();
        }
        edit.findViewById(R.id.dKgB).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ListView lists = (ListView) ((ViewGroup) picker.findViewById(R.id.custom)).getChildAt(0);
        for (int i = 0; i < lists.getChildCount(); i++) {
            View list = lists.getChildAt(i);
            String name = ((TextView) list.findViewById(R.id.triangle)).getText().toString();
            assertFalse(name, name.contains("_KEY_"));
            // the recently played list reads its screen's title
            if (LanguageManager.getInstance().getStringById(101).equals(name)) {
                list.findViewById(R.id.customPanel).performClick();
            }
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the songs are in the stored recent list, which the player service reads when it starts
        waitFor(() -> DefaultPlaylists.loadStored().contains(MusicApi.downloadPlayList) && MusicApi.downloadPlayList.songs.size() == SONGS.length);

        wwtech_PlayListRecentlyActivity2.start(edit);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity recent = Robolectric.buildActivity(wwtech_PlayListRecentlyActivity2.class, intent).setup().get();
        waitFor(() -> shows(recent.getWindow().getDecorView(), SONGS[0]) && shows(recent.getWindow().getDecorView(), SONGS[1]));
    }
}
