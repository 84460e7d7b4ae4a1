package com.music.yizuu.ui.activity;

import static com.music.yizuu.MainLooperWaits.find;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.downservice.DownloadQueue;
import com.music.yizuu.downservice.DownloadTask;
import com.music.yizuu.ui.fragment.wwtech_YoutubeWebViewFragment;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.YoutubeDownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.billing.DatabaseProvider;
import app.billing.MusicRepository;
import app.build.core.common.ad.config.AdConfig2;

/**
 * The in-app YouTube browser opens the page remote config names; on a watch page of the stand-in
 * its download button offers the video; songs chosen as mp3 and a video chosen as mp4 are parsed
 * from their pages, downloaded by the download service with the site's bytes and stored as
 * finished rows, each announced by its notification; the download list's edit screen shows the
 * finished rows while another download is queued, and deletes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = YoutubeDownloadTest.SystemDownloads.class)
public class YoutubeDownloadTest {
    private static final String YID = "yt0000001";
    private static final String SECOND = "yt0000003";
    private static final String VIDEO = "yt0000002";
    /** A video id the stand-in's site doesn't have. */
    private static final String MISSING = "zz000000000";
    private static final String HOME_URL = wwtech_YoutubeWebViewFragment.homeUrl;

    private Application app;
    private ServiceController<DownloadFileService> service;
    private int starts;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        System.setProperty("youtube.url", BackendStandIn.start());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PrefUtil.putBoolean(app, "DOWNLOAD_MODE", true);
        DownloadQueue.tasks.clear();
        AdConfig2.getInstance().setMovieMode(false);
    }

    @After
    public void tearDown() {
        wwtech_YoutubeWebViewFragment.homeUrl = HOME_URL;
        AdConfig2.getInstance().setMovieMode(false);
        System.clearProperty("youtube.url");
        PrefUtil.putBoolean(app, "DOWNLOAD_MODE", false);
        for (String id : new String[]{YID + "mp3", SECOND + "mp3", VIDEO + "mp4", MISSING + "mp3", YID}) {
            wwbtech_DownVideoBean row = row(id);
            if (row != null) {
                if (row.address != null) {
                    FileUtil.deleteDir(new File(row.address).getParent());
                }
                MusicRepository.getInstance().deleteVideo(row).toBlocking().lastOrDefault(null);
            }
        }
        DownloadQueue.tasks.clear();
        // what was posted on the bus arrives before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchPageSongsAndVideoAreDownloaded() throws IOException {
        WebView web = openBrowser();
        download(web, YID, "Morning Tide - The Harbor Band", 0);
        waitForDone(YID + "mp3");
        download(web, SECOND, "Slow River - Anna Vale", 0);
        waitForDone(SECOND + "mp3");
        download(web, VIDEO, "City of Glass - Neon Fields", 1);
        waitForDone(VIDEO + "mp4");

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String id : new String[]{YID + "mp3", SECOND + "mp3", VIDEO + "mp4"}) {
            wwbtech_DownVideoBean row = row(id);
            assertTrue(row.address, row.address.endsWith("." + id.substring(id.length() - 3)));
            try (InputStream site = new URL(row.downUrl).openStream()) {
                assertArrayEquals(id, readAll(site), Files.readAllBytes(new File(row.address).toPath()));
            }
            // its "download finished" notification
            waitFor(20000, () -> shadowOf(notifications).getNotification(row.getId()) != null);
        }
    }

    /** A browser opened on a given page leaves the next one, opened without, on the start page. */
    @Test
    public void aGivenPageLeavesTheNextBrowserOnTheStartPage() {
        String start = shadowOf(openBrowser()).getLastLoadedUrl();
        String given = System.getProperty("youtube.url") + "/watch?v=" + YID;
        assertEquals(given, shadowOf(browser(new Intent(app, wwtech_YoutubeWebViewActivity.class).putExtra("baseUrl", given))).getLastLoadedUrl());
        assertEquals(start, shadowOf(browser(new Intent(app, wwtech_YoutubeWebViewActivity.class))).getLastLoadedUrl());
    }

    /** While a video waits for its download, the edit screen lists the finished song, and deletes it. */
    @Test
    public void finishedSongsShowWhileAnotherDownloadIsQueued() {
        WebView web = openBrowser();
        download(web, YID, "Morning Tide - The Harbor Band", 0);
        waitForDone(YID + "mp3");
        download(web, VIDEO, "City of Glass - Neon Fields", 1);
        assertNotEquals(DownloadTask.STATUS_DONE, row(VIDEO + "mp4").getDownStatus());

        wwtech_LocalYtbEditActivity edit = Robolectric.buildActivity(wwtech_LocalYtbEditActivity.class).setup().get();
        waitFor(20000, () -> !find(edit.getWindow().getDecorView(), R.id.dhLz, new ArrayList<>()).isEmpty());
        List<View> items = find(edit.getWindow().getDecorView(), R.id.dhLz, new ArrayList<>());
        assertEquals(1, items.size());
        View item = items.get(0);
        assertEquals("Morning Tide - The Harbor Band", ((TextView) item.findViewById(R.id.tt_titlebar_close)).getText().toString().trim());
        File file = new File(row(YID + "mp3").address);
        item.performClick();
        edit.findViewById(R.id.dKnz).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(20000, () -> row(YID + "mp3") == null && !file.exists());
        waitForDone(VIDEO + "mp4");
    }

    /**
     * A video the site lacks: the page can't be parsed, the back end has no share link for it and
     * the second parse (the page read with the patterns remote config gives) finds nothing, so its
     * row is marked failed with the reason.
     */
    @Test
    public void videoTheSiteLacksFailsItsRow() {
        wwbtech_DownVideoBean bean = new wwbtech_DownVideoBean();
        bean.setAudio(true);
        bean.setYoutubeId(MISSING + "mp3");
        bean.setFileName("Gone");
        bean.videoFormat = 0;
        assertTrue(YoutubeDownloadManager.getInstance().addDownload(bean, app));

        waitFor(20000, () -> row(MISSING + "mp3") != null && row(MISSING + "mp3").type == 5);
        assertFalse(row(MISSING + "mp3").error_Analytical_Info.isEmpty());
        List<Map<String, String>> asked = BackendStandIn.received("/own_s3_bkup/");
        assertEquals(MISSING, asked.get(asked.size() - 1).get("yids"));
        List<Map<String, String>> pages = BackendStandIn.received("/watch");
        assertEquals(MISSING, pages.get(pages.size() - 1).get("v"));
    }

    /**
     * The quality screen, opened for a video: on a first visit its download button downloads the
     * chosen quality and keeps it as the default, and the next visit downloads that on its own.
     */
    @Test
    public void theQualityScreenDownloadsTheChosenThenTheKeptQuality() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, wwtech_DownLoadActivity.class).putExtra(wwtech_DownLoadActivity.EXTRA_YOUTUBE_ID, YID);
        wwtech_DownLoadActivity first = Robolectric.buildActivity(wwtech_DownLoadActivity.class, intent).setup().get();
        waitFor(20000, () -> first.downctn.getVisibility() == View.VISIBLE);
        first.mTvDownLoad.performClick();
        confirmDownload(first);
        // its row, which the app's download list shows
        assertNotNull(row(YID));
        confirmDownload(Robolectric.buildActivity(wwtech_DownLoadActivity.class, intent).setup().get());
    }

    /** Confirms the download off Wi-Fi: the screen hands the video to the download service and closes. */
    private void confirmDownload(wwtech_DownLoadActivity screen) {
        waitFor(20000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(20000, screen::isFinishing);
        assertEquals(DownloadFileService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** The main screen's start, then the in-app browser on the page remote config named. */
    private WebView openBrowser() {
        // the main screen's start reads the browser's first page from remote config
        Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        String trending = System.getProperty("youtube.url") + "/feed/trending";
        waitFor(20000, () -> trending.equals(wwtech_YoutubeWebViewFragment.homeUrl));

        WebView web = browser(new Intent(app, wwtech_YoutubeWebViewActivity.class).putExtra("source", "1"));
        assertEquals(trending, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    /** The in-app browser opened with intent: its web view. */
    private static WebView browser(Intent intent) {
        wwtech_YoutubeWebViewActivity screen = Robolectric.buildActivity(wwtech_YoutubeWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.webview);
    }

    /** Opens the watch page of a video and downloads it from the page's dialog as mp3 (0) or mp4 (1). */
    private static void download(WebView web, String yid, String title, int format) {
        web.loadUrl(System.getProperty("youtube.url") + "/watch?v=" + yid);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title + " - YouTube");
        shadowOf(Looper.getMainLooper()).idle();
        // the page's dialog: download, then the format list
        ShadowDialog.getLatestDialog().findViewById(R.id.search_button).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(format, null, list), format, format);
    }

    /** Runs the download service for what the app started it with, until the row is finished. */
    private void waitForDone(String youtubeId) {
        waitFor(20000, () -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (intent.getComponent().getClassName().equals(DownloadFileService.class.getName())) {
                    service = service == null ? Robolectric.buildService(DownloadFileService.class, intent).create() : service;
                    service.withIntent(intent).startCommand(0, ++starts);
                }
            }
            return row(youtubeId) != null && row(youtubeId).getDownStatus() == DownloadTask.STATUS_DONE;
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The system's download list as the host lacks it: a query also finds the files added to it as
     * completed downloads, as Android's DownloadManager does.
     */
    @Implements(DownloadManager.class)
    public static class SystemDownloads extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_TITLE,
                    DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
            for (long id : Shadow.<ShadowQuery>extract(query).getIds()) {
                CompletedDownload done = getCompletedDownload(id);
                if (done != null) {
                    cursor.addRow(new Object[]{DownloadManager.STATUS_SUCCESSFUL, done.getTitle(),
                            Uri.fromFile(new File(done.getPath())).toString(), done.getLength(), done.getLength()});
                }
            }
            return cursor;
        }
    }

    private static wwbtech_DownVideoBean row(String youtubeId) {
        List<wwbtech_DownVideoBean> rows = DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_DownVideoBean.class).whereEquals("youtube_id", youtubeId));
        return rows.isEmpty() ? null : rows.get(0);
    }
}
