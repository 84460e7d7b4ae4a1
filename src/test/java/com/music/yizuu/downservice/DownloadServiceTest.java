/*
 * Runs the app's download services against an HttpServer on a loopback port and checks the files
 * on disk, the database rows and the EventBus messages they produce. setUp registers routes for a
 * full or ranged file, a file that stops halfway until the test lets go, a 404 and an HLS master
 * playlist with its variants. The test also subscribes itself to the bus and keeps a copy of each
 * Message. Service tests insert the row a download updates, build the service with Robolectric
 * from an intent carrying an action and a FileInfo or FileMovieInfo, then poll the row while
 * idling the main looper. tearDown stops the server, empties DownloadQueue.tasks and deletes the
 * rows and movie downloads under the ids the tests use.
 */
package com.music.yizuu.downservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.MainLooperWaits;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.ui.activity.wwtech_TaskActivity;
import com.music.yizuu.util.DownloadHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.billing.DatabaseProvider;
import app.billing.MusicRepository;

/**
 * Files served by a local HTTP server go through the download services into the download
 * folders, and their rows follow.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * A 300 KB body that every file route serves, large enough that half of it is a clear partial
     * file.
     */
    private static final byte[] CONTENT = new byte[300 * 1024];

    static {
        for (int i = 0; i < CONTENT.length; i++) {
            // A pattern that changes with position, so a byte written at the wrong offset fails
            // the array comparisons.
            CONTENT[i] = (byte) (i * 31 + i / 1024);
        }
    }

    private HttpServer server;
    /**
     * The server's root URL, built from the port the system chose.
     */
    private String base;
    /**
     * The Range header of each request to the file routes, empty when there was none; written from
     * server threads, hence a copy-on-write list.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Counted down only in tearDown; until then the first /slow.bin request holds for up to 20 s.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Copies of every Message posted on the bus, added from whichever thread delivers them.
     */
    private final List<Message> events = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() throws IOException {
        // The queue is static, so tasks left by another test are cleared first.
        DownloadQueue.tasks.clear();
        app = RuntimeEnvironment.getApplication();
        // Reports external storage as mounted, since the download folders lie under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Port 0 lets the system choose a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // the whole file, or the rest of it from a Range start
        server.createContext("/film.mp4", exchange -> serve(exchange, false));
        // sends half of the file, then holds the connection until the test lets go
        server.createContext("/slow.bin", exchange -> serve(exchange, true));
        server.createContext("/gone.mp4", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/hls/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.endsWith("master.m3u8")) {
                // The master names two variants; the higher bandwidth, 900000, is under high/.
                body = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=100000\nlow/index.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=900000\nhigh/index.m3u8\n".getBytes();
            } else if (path.endsWith("index.m3u8")) {
                // Each variant index names two segments relative to itself and a third as an
                // absolute URL, built from base and this path with seg2.ts in place of index.m3u8,
                // so both kinds of reference are covered.
                body = ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg0.ts\n#EXTINF:10,\nseg1.ts\n#EXTINF:10,\n"
                        + base + path.replace("index.m3u8", "seg2.ts") + "\n#EXT-X-ENDLIST\n").getBytes();
            } else {
                // A segment's body is its own path, so the joined file spells out which segments
                // were fetched and in what order.
                body = path.getBytes();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A cached pool, so a held /slow.bin request does not block the others.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Releases a /slow.bin handler still waiting before the server stops.
        release.countDown();
        EventBus.getDefault().unregister(this);
        server.stop(0);
        DownloadQueue.tasks.clear();
        // the rows a test stored outlive it in the database: deleted as the download lists do it
        for (String youtubeId : new String[]{"abc", "gone"}) {
            wwbtech_DownVideoBean row = videoRow(youtubeId);
            if (row != null) {
                // lastOrDefault(null) blocks until the delete finishes and also accepts an
                // observable that emits nothing.
                MusicRepository.getInstance().deleteVideo(row).toBlocking().lastOrDefault(null);
            }
        }
        for (String movieId : new String[]{"42", "7"}) {
            FileMovieInfo movie = new FileMovieInfo();
            movie.movieId = movieId;
            // Only movieId is set; that is all these deletes go by.
            DownMovieManager.getInstance().deleteDownload(movie);
        }
        // what was posted on the bus arrives before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void onEvent(Message message) {
        // Keeps a copy, so later changes to the posted object do not alter what was recorded.
        events.add(Message.obtain(message));
    }

    private void serve(HttpExchange exchange, boolean holdHalf) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(range == null ? "" : range);
        // Takes the start of a Range by dropping every non-digit, so bytes=153600- gives 153600;
        // this reads only the open-ended form the resume sends.
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        // 200 with the whole length, or 206 with the bytes from the start offset to the end.
        exchange.sendResponseHeaders(range == null ? 200 : 206, CONTENT.length - from);
        OutputStream out = exchange.getResponseBody();
        try {
            // Only the first request to /slow.bin: half the body, flushed so the client sees it,
            // then a wait for release or 20 s.
            if (holdHalf && from == 0) {
                out.write(CONTENT, 0, CONTENT.length / 2);
                out.flush();
                release.await(20, TimeUnit.SECONDS);
            }
            // Carries on after the held half or from the requested offset; if the client has gone,
            // the write fails and the catch drops it.
            int start = holdHalf && from == 0 ? CONTENT.length / 2 : from;
            out.write(CONTENT, start, CONTENT.length - start);
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
        exchange.close();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 20 s, idling the main looper each time so posted callbacks
        // and bus deliveries run.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle after success handles what the final step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static wwbtech_DownMovieBean movieRow(String movieId) {
        List<wwbtech_DownMovieBean> rows = DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_DownMovieBean.class).whereEquals("movie_id", movieId));
        // First row for that movie id, or null when there is none.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static wwbtech_DownVideoBean videoRow(String youtubeId) {
        List<wwbtech_DownVideoBean> rows = DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_DownVideoBean.class).whereEquals("youtube_id", youtubeId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * key is the extra name each service reads; the extra is left out when info is null.
     */
    private static Intent command(Class<?> service, String action, String key, FileInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), service);
        intent.setAction(action);
        if (info != null) {
            intent.putExtra(key, info);
        }
        return intent;
    }

    /** A song row as DownloadHelper leaves it, and the FileInfo it hands the service. */
    private FileInfo song(String youtubeId, String url) {
        // The target folder is songs/<id> under the app's external files, and the file name is the
        // id followed by =ytbsong.m4a.
        File dir = new File(app.getExternalFilesDir(null), "songs/" + youtubeId);
        FileInfo info = new FileInfo();
        info.url = url;
        info.path = dir.getAbsolutePath();
        info.name = youtubeId + "=ytbsong.m4a";
        info.youtubeId = youtubeId;
        info.isAudio = true;
        wwbtech_DownVideoBean row = new wwbtech_DownVideoBean();
        row.setYoutubeId(youtubeId);
        row.setFileName("song.m4a");
        row.setDownUrl(url);
        // The row's address is the full path the service writes to; it holds type 3 before the
        // download, and a finished row is expected to hold 6.
        row.address = info.path + "/" + info.name;
        row.type = 3;
        // Inserted directly; the service is expected to find this row by YouTube id and update it.
        DatabaseProvider.getDatabase().insert(row);
        return info;
    }

    private int countEvents(int arg1, int what) {
        int n = 0;
        for (Message m : events) {
            // Both fields must match: the tests count song events with 1001 and the movie event
            // with 1002.
            if (m.arg1 == arg1 && m.what == what) {
                n++;
            }
        }
        return n;
    }

    /** The movie job: a resolved link goes through DownloadHelper into the MyMovies folder. */
    @Test
    public void movieIsDownloadedIntoTheMoviesFolderAndMarkedDone() throws Exception {
        wwbtech_DownMovieBean queued = new wwbtech_DownMovieBean();
        queued.setMovie_id("42");
        queued.setTitle("My Film");
        queued.setFileName("My Film");
        queued.type = 2;
        DatabaseProvider.getDatabase().insert(queued);

        // Given title, id, extension and URL, saveMovieFile is expected to start
        // DownloadMovieFileService rather than download the file itself.
        DownloadHelper.getInstance(app).saveMovieFile(app, "My Film", "42", "mp4", base + "/film.mp4");

        // Robolectric records started services without creating them, so the intent is taken here
        // and the service built and started by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadMovieFileService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadMovieFileService.class, started).create().startCommand(0, 1);

        // The download runs on another thread; the row is polled until its status is STATUS_DONE.
        waitFor("the movie row to be done", () -> movieRow("42").getDownStatus() == DownloadTask.STATUS_DONE);
        wwbtech_DownMovieBean done = movieRow("42");
        assertEquals(6, done.type);
        File file = new File(done.getAddress());
        // The path is Download/MyMovies/<title>_MP4/<id>_Movie_<title>.mp4 under external storage,
        // built from the saveMovieFile arguments.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/MyMovies/My Film_MP4/42_Movie_My Film.mp4"), file);
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
        // Data goes to a name with TEMP_SUFFIX first, and no such file may remain once the
        // download is done.
        assertFalse(new File(file.getPath() + DownloadTask.TEMP_SUFFIX).exists());
        // Exactly one done message for the movie task.
        assertEquals(1, countEvents(1002, DownloadTask.MSG_DONE));
    }

    /**
     * A paused download keeps its partial file and resumes from there; a second ACTION_NEW_TASK
     * for a file already downloading starts nothing.
     */
    @Test
    public void pausedDownloadResumesWhereItStoppedAndDuplicatesAreIgnored() throws Exception {
        FileInfo info = song("abc", base + "/slow.bin");
        ServiceController<DownloadFileService> service = Robolectric.buildService(DownloadFileService.class,
                command(DownloadFileService.class, "ACTION_NEW_TASK", "fileInfo", info)).create().startCommand(0, 1);
        File temp = new File(info.path, info.name + DownloadTask.TEMP_SUFFIX);
        // The slow route has sent half and is holding, so the temp file grows to half the body.
        waitFor("half the file", () -> temp.length() >= CONTENT.length / 2);

        // The same file sent again leaves one task and one request to the server.
        service.withIntent(command(DownloadFileService.class, "ACTION_NEW_TASK", "fileInfo", info)).startCommand(0, 2);
        assertEquals(1, DownloadQueue.tasks.size());
        assertEquals(1, ranges.size());

        FileInfo pause = new FileInfo();
        pause.youtubeId = "abc";
        pause.status = DownloadTask.STATUS_DOWNLOADING;
        // STOP_OR_START goes by the status passed: DOWNLOADING pauses the task here and PAUSED
        // resumes it below.
        service.withIntent(command(DownloadFileService.class, "STOP_OR_START", "fileInfo", pause)).startCommand(0, 3);
        waitFor("the pause", () -> videoRow("abc").getDownStatus() == DownloadTask.STATUS_PAUSED);
        long kept = temp.length();
        // Pausing keeps the temp file with exactly the half that arrived.
        assertEquals(CONTENT.length / 2, kept);
        assertEquals(1, countEvents(1001, DownloadTask.MSG_PAUSED));

        FileInfo resume = new FileInfo();
        resume.youtubeId = "abc";
        resume.status = DownloadTask.STATUS_PAUSED;
        service.withIntent(command(DownloadFileService.class, "STOP_OR_START", "fileInfo", resume)).startCommand(0, 4);
        waitFor("the song row to be done", () -> videoRow("abc").getDownStatus() == DownloadTask.STATUS_DONE);

        // The first request had no Range; the resume asks from the kept length, bytes=153600- for
        // half of 307200 bytes.
        assertEquals(Arrays.asList("", "bytes=" + kept + "-"), ranges);
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(info.path, info.name).toPath()));
        wwbtech_DownVideoBean row = videoRow("abc");
        // A finished row holds type 6 and the full content length in bytes_total.
        assertEquals(6, row.type);
        assertEquals(CONTENT.length, row.getBytes_total());
        // The finished task stays in DownloadQueue.tasks, marked finished.
        assertTrue(DownloadQueue.tasks.get(0).isFinished());
    }

    /** An error answer fails the task and stores why; resuming with a renewed link downloads it. */
    @Test
    public void errorAnswerFailsTheTaskAndARenewedLinkResumesIt() throws Exception {
        FileInfo info = song("gone", base + "/gone.mp4");
        ServiceController<DownloadFileService> service = Robolectric.buildService(DownloadFileService.class,
                command(DownloadFileService.class, "ACTION_NEW_TASK", "fileInfo", info)).create().startCommand(0, 1);
        waitFor("the failure", () -> videoRow("gone").getDownStatus() == DownloadTask.STATUS_FAILED);
        // The row stores the failure reason as HTTP followed by the status code.
        assertEquals("HTTP 404", videoRow("gone").error_Analytical_Info);
        assertEquals(1, countEvents(1001, DownloadTask.MSG_FAILED));
        // A failed request leaves no final file.
        assertFalse(new File(info.path, info.name).exists());

        // the link was renewed: a retry with the new url downloads the file
        FileInfo renewed = new FileInfo();
        renewed.youtubeId = "gone";
        renewed.url = base + "/film.mp4";
        renewed.status = DownloadTask.STATUS_PAUSED;
        // A PAUSED status resumes the task, and the url in the intent takes the place of the one
        // that failed.
        service.withIntent(command(DownloadFileService.class, "STOP_OR_START", "fileInfo", renewed)).startCommand(0, 2);
        waitFor("the retry", () -> videoRow("gone").getDownStatus() == DownloadTask.STATUS_DONE);
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(info.path, info.name).toPath()));
    }

    /** Cancel-all on the running downloads screen clears the rows and their system downloads. */
    @Test
    public void cancelAllClearsTheRowsAndTheirSystemDownloads() throws Exception {
        BackendStandIn.start(0);
        DownloadManager system = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        song("abc", base + "/film.mp4");
        wwbtech_DownVideoBean row = videoRow("abc");
        // Enqueues a request in Android's DownloadManager and stores its id on the row, so the
        // clear must remove both.
        row.setDownTagId(system.enqueue(new DownloadManager.Request(Uri.parse(base + "/film.mp4")).setTitle("song")));
        DatabaseProvider.getDatabase().update(row);
        Activity tasks = Robolectric.buildActivity(wwtech_TaskActivity.class).setup().get();
        // The screen lists the row by its file name once it has loaded.
        waitFor("the row listed", () -> MainLooperWaits.shows(tasks.getWindow().getDecorView(), "song.m4a"));
        tasks.findViewById(R.id.check).performClick();
        // the records are read under the screen's lock: held here, the read is slower than the clear
        synchronized (tasks) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tt_reward_ad_icon_backup).performClick();
            Thread.sleep(500);
        }
        // Both the row and every request enqueued in the shadow DownloadManager must be gone.
        waitFor("the row and its system download gone", () -> videoRow("abc") == null && shadowOf(system).getRequestCount() == 0);
    }

    /** An HLS link is saved as the segments of its best variant, joined in order. */
    @Test
    public void playlistIsSavedAsItsSegmentsInOrder() throws Exception {
        FileMovieInfo info = new FileMovieInfo();
        info.movieId = "7";
        info.url = base + "/hls/master.m3u8";
        // The segments are joined into 7_Movie_Show.ts under movie7 in the app's external files.
        info.path = new File(app.getExternalFilesDir(null), "movie7").getAbsolutePath();
        info.name = "7_Movie_Show.ts";
        Robolectric.buildService(DownloadMovieFileService.class,
                command(DownloadMovieFileService.class, "ACTION_NEW_TASK", "FileMovieInfo", info)).create().startCommand(0, 1);
        File file = new File(info.path, info.name);
        // The file must appear only once fully joined, since its contents are read straight after.
        waitFor("the joined file", file::exists);
        // Only high/ paths appear, so the 900000 variant was chosen and seg2 was fetched through
        // its absolute URL.
        assertEquals("/hls/high/seg0.ts/hls/high/seg1.ts/hls/high/seg2.ts",
                new String(Files.readAllBytes(file.toPath())));
    }
}
