/*
 * Checks that AppLocalDataSource writes favourites, playlists, downloads, favourite channels,
 * podcast subscriptions and red points into a LiteOrm database file. It also checks that a data
 * source built over a separate handle to the same file reads them back. Each test starts from a
 * deleted file, writes through repositories made by newRepository and reads through others, so
 * nothing passes between them but the database. Observables are drained with first, which blocks
 * until a write has finished before the next step. errorsOf gathers failures without throwing, so
 * a test can count them.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannel;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_PodcastSubList;
import com.music.yizuu.data.bean.wwbtech_RedPointBean;
import com.music.yizuu.data.bean.wwbtech_SongList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * What AppLocalDataSource stores is read back by a new data source over a new database handle,
 * as a new repository instance after a restart would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLocalDataSourceTest {
    /**
     * One file name shared by every test here; startEmpty deletes it before each one.
     */
    private static final String DB = "storage-test.db";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startEmpty() {
        // Runs before each test; without it rows left by an earlier test, such as the two
        // favourites, would change the counts asserted later.
        context.deleteDatabase(DB);
    }

    private AppLocalDataSource newRepository() {
        // Each call opens its own LiteOrm instance on the same file, so a read through it goes by
        // what an earlier instance wrote to the file.
        return new AppLocalDataSource(context, LiteOrm.newSingleInstance(context, DB));
    }

    private static <T> T first(Observable<T> observable) {
        // Subscribes and blocks the test thread until the first item arrives; an error from the
        // observable is rethrown here and fails the test, and an observable that completes with no
        // item also throws.
        return observable.toBlocking().first();
    }

    private static <T> List<Throwable> errorsOf(Observable<T> observable) {
        // TestSubscriber records onError instead of throwing, so a test can assert that an
        // operation failed.
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // Read as soon as subscribe returns, with no wait, so the list holds only the errors
        // delivered by then.
        return subscriber.getOnErrorEvents();
    }

    /**
     * Linear search by name that returns null when no list matches; aSavedListCanBeDeleted relies
     * on that null to show a list is gone.
     */
    private static wwbtech_PlayList byName(List<wwbtech_PlayList> lists, String name) {
        for (wwbtech_PlayList list : lists) {
            // The call is made on the given name, so a stored list whose name is null is passed
            // over rather than throwing.
            if (name.equals(list.name))
                return list;
        }
        return null;
    }

    @Test
    public void favouritesComeBack() {
        AppLocalDataSource repository = newRepository();
        // Two favourites through one repository: A is added first, then B.
        first(repository.updateSongFavorite(new wwbtech_SongList("Song A", "", "1", "Artist", "a1"), true));
        first(repository.updateSongFavorite(new wwbtech_SongList("Song B", "", "2", "Artist", "b2"), true));

        // _KEY_FAVORITE is the name the favourites list is read back under among playLists.
        wwbtech_PlayList favorites = byName(first(newRepository().playLists()), "_KEY_FAVORITE");
        assertEquals(2, favorites.songs.size());
        // The later favourite comes first: B was added after A, so the list is expected newest
        // first.
        assertEquals("b2", favorites.songs.get(0).getYoutube_id());
        assertEquals("a1", favorites.songs.get(1).getYoutube_id());
        // The favourite flag is stored with each song, not only implied by the song being on the
        // list.
        assertTrue(favorites.songs.get(1).favorite);

        // Another copy of the same song (same YouTube id) takes it off the list.
        first(newRepository().updateSongFavorite(new wwbtech_SongList("Song A", "", "1", "Artist", "a1"), false));
        // Read through yet another repository, so the removal is checked in the file; taking A off
        // leaves only b2.
        favorites = byName(first(newRepository().playLists()), "_KEY_FAVORITE");
        assertEquals(1, favorites.songs.size());
        assertEquals("b2", favorites.songs.get(0).getYoutube_id());
    }

    @Test
    public void playListsComeBack() {
        // The constructor takes a first song and addSong appends a second; the name is set
        // afterwards and must still be stored.
        wwbtech_PlayList roadTrip = new wwbtech_PlayList(new wwbtech_SongList("Song A", "", "1", "Artist", "a1"));
        roadTrip.addSong(new wwbtech_SongList("Song B", "", "2", "Artist", "b2"));
        roadTrip.name = "Road trip";
        // savePlayList is expected to put the id it assigned on roadTrip itself, since stored.id
        // is compared with roadTrip.id below.
        first(newRepository().savePlayList(roadTrip));

        wwbtech_PlayList stored = byName(first(newRepository().playLists()), "Road trip");
        assertEquals(roadTrip.id, stored.id);
        // numOfSongs must come back as 2: the constructor's song plus the one added.
        assertEquals(2, stored.numOfSongs);
        // Song order is kept: index 1 is the song added with addSong.
        assertEquals("Song B", stored.songs.get(1).getSong_name());
        // Whatever createdAt the new list held must come back unchanged.
        assertEquals(roadTrip.createdAt, stored.createdAt);
    }

    @Test
    public void downloadRecordsComeBack() {
        wwbtech_DownVideoBean download = new wwbtech_DownVideoBean();
        download.setYoutubeId("abcmp3");
        download.setFileName("Song A.mp3");
        download.setAddress(context.getFilesDir() + "/Song A.mp3");
        // The status stored is Android's DownloadManager.STATUS_RUNNING, along with progress 40 of
        // 2048 bytes.
        download.setDownStatus(DownloadManager.STATUS_RUNNING);
        download.setProgress(40);
        download.setBytes_total(2048);
        download.setAudio(true);
        // updateDownVideo writes a row that did not exist before; in
        // savingAnUnknownDownloadAddsNothing, saveDownVideo refuses the same case.
        first(newRepository().updateDownVideo(download));

        // With one row stored, getDownloads must return exactly that row.
        List<wwbtech_DownVideoBean> downloads = first(newRepository().getDownloads(context));
        assertEquals(1, downloads.size());
        assertEquals(40, downloads.get(0).getProgress());
        assertEquals(2048, downloads.get(0).getBytes_total());
        assertTrue(downloads.get(0).isAudio());
        // getDownVideo finds the row by its YouTube id alone.
        assertEquals("Song A.mp3", first(newRepository().getDownVideo("abcmp3")).getFileName());
    }

    /** The id SQLite gives a new list is the key a later delete of that list goes by. */
    @Test
    public void aSavedListCanBeDeleted() {
        // Built with the no-argument constructor and no songs; savePlayList is expected to fill id
        // from the new row, so it is above 0 afterwards.
        wwbtech_PlayList list = new wwbtech_PlayList();
        list.name = "Gone";
        AppLocalDataSource repository = newRepository();
        first(repository.savePlayList(list));
        assertTrue(list.id > 0);

        // The test expects updatePlayList on a list that is already stored to remove it, going by
        // that id; a fresh repository then finds no list named Gone.
        first(repository.updatePlayList(list));
        assertNull(byName(first(newRepository().playLists()), "Gone"));
    }

    /** A favourite channel is stored once; favouriting it again is reported as an error. */
    @Test
    public void aChannelIsFavouredOnce() {
        wwbtech_FavYtbChannel channel = new wwbtech_FavYtbChannel();
        channel.setPlaylistId("UC1");
        channel.setTitle("Channel");
        // saveYtbChannel emits the stored channels, so after the first save the list holds one.
        assertEquals(1, first(newRepository().saveYtbChannel(channel)).size());

        wwbtech_FavYtbChannel again = new wwbtech_FavYtbChannel();
        again.setPlaylistId("UC1");
        // Same playlist id UC1, no title: the repository reports one error instead of adding a
        // second row.
        assertEquals(1, errorsOf(newRepository().saveYtbChannel(again)).size());
        // The first channel's title is still there, so the duplicate did not overwrite it.
        assertEquals("Channel", first(newRepository().getYtbChannel()).get(0).getTitle());
    }

    /** Saving a download goes by its stored row; one that was never stored is not added. */
    @Test
    public void savingAnUnknownDownloadAddsNothing() {
        wwbtech_DownVideoBean download = new wwbtech_DownVideoBean();
        download.setYoutubeId("zzzmp4");
        // A download with only a YouTube id that was never inserted: saveDownVideo emits one
        // error.
        assertEquals(1, errorsOf(newRepository().saveDownVideo(download)).size());
        // The table is still empty afterwards, so the failed save left no row behind.
        assertTrue(first(newRepository().getDownloads(context)).isEmpty());
    }

    @Test
    public void aPodcastSubscriptionIsFoundByItsId() {
        wwbtech_PodcastSubList podcast = new wwbtech_PodcastSubList();
        podcast.id = "p7";
        podcast.name = "Talk";
        podcast.url = "https://example.invalid/talk";
        // The subscription is stored under id p7.
        first(newRepository().subscribePodcast(podcast));

        // deletePodcastSub emits true when a subscription with that id was there to delete.
        assertTrue(first(newRepository().deletePodcastSub(podcast)));
        wwbtech_PodcastSubList other = new wwbtech_PodcastSubList();
        other.id = "p8";
        // p8 was never subscribed, so the delete emits false rather than an error.
        assertFalse(first(newRepository().deletePodcastSub(other)));
    }

    /** Red points are found by their flags: a local point does not show on the net side. */
    @Test
    public void redPointsAreFoundByTheirFlags() {
        wwbtech_RedPointBean point = new wwbtech_RedPointBean();
        point.setPlaylistId("download");
        point.setPointName("download");
        point.setHasPoint(true);
        // A local point, since net is false, with hasPoint set.
        point.setNet(false);
        first(newRepository().updateRedPoint(point));

        // Asked about local points, the repository finds this one; asked about net points with
        // true, it finds none.
        assertTrue(first(newRepository().selectAllRedPoint(false)));
        assertFalse(first(newRepository().selectAllRedPoint(true)));
    }
}
