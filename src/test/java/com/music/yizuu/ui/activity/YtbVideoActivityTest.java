/*
 * Opens the in-app video screen on one video, then on a related video picked from its list, under
 * Robolectric. Each screen goes through open, which waits until the player reports BUFFERING and
 * at least one row with id daUC is found. The first row's shown name is compared with the bean
 * carried in the intent its tap starts. That bean opens the second screen, whose related list must
 * hold four videos and not the video itself.
 */
package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.newplayer.YoutubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The in-app video screen starts its video and lists the related videos; a tap on one opens it
 * in the same screen, which then plays it and lists the videos related to it.
 */
@RunWith(RobolectricTestRunner.class)
public class YtbVideoActivityTest {

    @Test
    public void relatedVideoOpensAndPlays() throws IOException {
        BackendStandIn.start();
        // Gson fills the bean from these keys, giving youtube_id yt0000001 and the name the screen
        // is opened with.
        wwbtech_TabVideoBean2.DataBean first = new Gson().fromJson(
                "{\"video_id\":1,\"youtube_id\":\"yt0000001\",\"name\":\"Morning Tide - The Harbor Band\",\"type\":1}",
                wwbtech_TabVideoBean2.DataBean.class);
        wwtech_YtbVideoActivity screen = open(first);
        assertEquals(4, screen.videoList.size());

        View row = rows(screen).get(0);
        // Read before the click so it can be matched against the bean the started intent carries.
        String name = ((TextView) row.findViewById(R.id.textinput_suffix_text)).getText().toString();
        row.performClick();
        // Robolectric records the started activity without launching it, so the second screen is
        // built by open from this bean.
        Intent next = shadowOf(screen).getNextStartedActivity();
        wwbtech_TabVideoBean2.DataBean chosen =
                (wwbtech_TabVideoBean2.DataBean) next.getSerializableExtra(wwtech_YtbVideoActivity.EXTRA_VIDEO_BEAN);
        assertEquals(name, chosen.getName());

        wwtech_YtbVideoActivity second = open(chosen);
        List<String> related = new ArrayList<>();
        for (wwbtech_TabVideoBean2.DataBean each : second.videoList) {
            related.add(each.getName());
        }
        assertEquals(4, related.size());
        // Shows the second list was loaded for the chosen video and not reused from the first
        // screen.
        assertFalse(related.contains(name));
    }

    /** Opens the screen on a video and waits until it plays and lists the related videos. */
    private static wwtech_YtbVideoActivity open(wwbtech_TabVideoBean2.DataBean video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), wwtech_YtbVideoActivity.class)
                .putExtra(wwtech_YtbVideoActivity.EXTRA_VIDEO_BEAN, video);
        wwtech_YtbVideoActivity screen = Robolectric.buildActivity(wwtech_YtbVideoActivity.class, intent).setup().get();
        YoutubePlayerView player = screen.findViewById(R.id.playerView);
        // Both must hold: playback started and the related rows are laid out, so the callers can
        // read videoList and rows at once.
        waitFor(() -> player.getPlaybackState() == YoutubePlayerView.BUFFERING && !rows(screen).isEmpty());
        return screen;
    }

    private static List<View> rows(wwtech_YtbVideoActivity screen) {
        // Collects every view with id daUC under the decor view into the list passed in.
        return find(screen.getWindow().getDecorView(), R.id.daUC, new ArrayList<>());
    }
}
