package com.music.yizuu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.billing.DatabaseProvider;
import app.billing.MusicRepository;
import app.build.core.common.ad.config.AdConfig2;

/**
 * The in-app YouTube browser opens the page remote config names; on a watch page of the stand-in
 * its download button offers the video; the song chosen as mp3 is parsed from the page, downloaded
 * by the download service and stored as a finished row, which the download list's edit screen
 * shows and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeDownloadTest {
    private static final String YID = "yt0000001";
    /** A video id the stand-in's site doesn't have. */
    private static final String MISSING = "zz000000000";
    private static final String HOME_URL = wwtech_YoutubeWebViewFragment.homeUrl;

    private Application app;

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
        for (String id : new String[]{YID + "mp3", MISSING + "mp3"}) {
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
    public void watchPageSongIsDownloaded() {
        // the main screen's start reads the browser's first page from remote config
        Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        String trending = System.getProperty("youtube.url") + "/feed/trending";
        waitFor(() -> trending.equals(wwtech_YoutubeWebViewFragment.homeUrl));

        Intent intent = new Intent(app, wwtech_YoutubeWebViewActivity.class).putExtra("source", "1");
        wwtech_YoutubeWebViewActivity screen = Robolectric.buildActivity(wwtech_YoutubeWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = screen.findViewById(R.id.webview);
        assertEquals(trending, shadowOf(web).getLastLoadedUrl());
        String watch = System.getProperty("youtube.url") + "/watch?v=" + YID;
        web.loadUrl(watch);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Morning Tide - The Harbor Band - YouTube");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dHOa).getVisibility());

        // the page's dialog: download, then the format list: mp3
        ShadowDialog.getLatestDialog().findViewById(R.id.search_button).performClick();
        AlertDialog formats = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = formats.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadFileService.class, download).create().startCommand(0, 1);
        waitFor(() -> row() != null && row().getDownStatus() == DownloadTask.STATUS_DONE);
        File file = new File(row().address);
        assertTrue(file.getName(), file.length() > 0);

        // the download list's edit screen shows the song; checked and deleted there, it is gone
        wwtech_LocalYtbEditActivity edit = Robolectric.buildActivity(wwtech_LocalYtbEditActivity.class).setup().get();
        waitFor(() -> !find(edit.getWindow().getDecorView(), R.id.dhLz, new ArrayList<>()).isEmpty());
        View item = find(edit.getWindow().getDecorView(), R.id.dhLz, new ArrayList<>()).get(0);
        assertEquals("Morning Tide - The Harbor Band", ((TextView) item.findViewById(R.id.tt_titlebar_close)).getText().toString().trim());
        item.performClick();
        edit.findViewById(R.id.dKnz).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> row() == null && !file.exists());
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

        waitFor(() -> row(MISSING + "mp3") != null && row(MISSING + "mp3").type == 5);
        assertFalse(row(MISSING + "mp3").error_Analytical_Info.isEmpty());
        List<Map<String, String>> asked = BackendStandIn.received("/own_s3_bkup/");
        assertEquals(MISSING, asked.get(asked.size() - 1).get("yids"));
        List<Map<String, String>> pages = BackendStandIn.received("/watch");
        assertEquals(MISSING, pages.get(pages.size() - 1).get("v"));
    }

    private static List<View> find(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
        return into;
    }

    private static wwbtech_DownVideoBean row() {
        return row(YID + "mp3");
    }

    private static wwbtech_DownVideoBean row(String youtubeId) {
        List<wwbtech_DownVideoBean> rows = DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_DownVideoBean.class).whereEquals("youtube_id", youtubeId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
