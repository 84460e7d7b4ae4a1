/*
 * Runs two checks on beans. The first steps wwbtech_PlayList through prepare, next, last, hasNext
 * and hasLast as a play queue. The second reads wwbtech_FeatureMovieBean's nested lists back after
 * JsonUtil has written and re-parsed them.
 */
package com.music.yizuu.data.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaltelor.jaltelor.core.json.JsonUtil;

import org.junit.Test;

public class PlayListAndBeanJsonTest {

    /** The player queue steps forward and back and knows its ends. */
    @Test
    public void theQueueStepsThroughItsSongs() {
        wwbtech_PlayList queue = new wwbtech_PlayList(new wwbtech_SongList("A", "", "", "", "a"));
        queue.addSong(new wwbtech_SongList("B", "", "", "", "b"));
        // Before prepare there is no current song.
        assertNull(queue.getCurrentSong());

        queue.prepare();
        assertEquals("a", queue.getCurrentSong().getYoutube_id());
        assertFalse(queue.hasLast());
        assertTrue(queue.hasNext(false));
        assertEquals("b", queue.next().getYoutube_id());
        // At the last song hasNext(false) is false, while hasNext(true) lets the end wrap back to
        // the start.
        assertFalse(queue.hasNext(false));
        assertTrue(queue.hasNext(true));
        // last steps back from b to a.
        assertEquals("a", queue.last().getYoutube_id());

        // Inserting at index 1 puts c right after a, the current song, so next goes to c rather
        // than b.
        queue.addSong(new wwbtech_SongList("C", "", "", "", "c"), 1);
        assertEquals("c", queue.next().getYoutube_id());
        // numOfSongs counts the insert too, giving 3.
        assertEquals(3, queue.numOfSongs);
    }

    /** A feature page the server sends survives JsonUtil's way out and back in. */
    @Test
    public void aFeaturePageSurvivesARoundTrip() {
        // Three levels deep, sections then items then their movies_20 list, with a shortcut list
        // beside the data.
        String json = "{\"data\":[{\"name\":\"New\",\"data_type\":\"1\",\"data\":[{\"id\":\"9\","
                + "\"new_conf_type\":3,\"movies_20\":[{\"id\":\"m1\",\"title\":\"Film\",\"M_type\":\"mv\","
                + "\"order\":2}]}]}],\"shortcut\":[{\"name\":\"Drama\",\"val\":\"12\"}]}";
        wwbtech_FeatureMovieBean parsed = JsonUtil.fromJson(json, wwbtech_FeatureMovieBean.class);
        wwbtech_FeatureMovieBean again = JsonUtil.fromJson(JsonUtil.toJson(parsed), wwbtech_FeatureMovieBean.class);

        wwbtech_FeatureMovieBean.DataBeanX section = again.getData().get(0);
        assertEquals("New", section.getName());
        assertEquals(3, section.getData().get(0).getNew_conf_type());
        wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie = section.getData().get(0).getMovies_20().get(0);
        assertEquals("Film", movie.getTitle());
        assertEquals("mv", movie.getM_type());
        assertEquals(2, movie.getOrder());
        assertEquals("12", again.getShortcut().get(0).getVal());
    }
}
