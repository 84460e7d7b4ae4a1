/*
 * Robolectric tests that send real requests through each HTTP layer to BackendStandIn and check
 * the parsed beans against the data it returns. The layers are xUtils through this package's
 * MusicApi, Retrofit through app.billing.MusicApi, and RxJava through RecommendPresenter. Each
 * test stores its asynchronous result in AtomicReferences and calls waitFor with up to 10,000 ms
 * for a condition on them. BackendStandIn.received gives the fields the server got on a path, so
 * the tests can check what was sent. The last test changes the backend system property and
 * restores it afterwards.
 */
package app.api.request;

import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.data.bean.ChartBean;
import com.music.yizuu.data.bean.ListBean;
import com.music.yizuu.data.bean.wwbtech_RecomdBean;
import com.music.yizuu.data.event.TimedCallback;

import app.presenter.RecommendPresenter;
import app.view.PlayListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each HTTP layer of the app reaches the back-end stand-in through the one setting, and the
 * answer comes back parsed into the bean its callers read.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendLayersTest {

    @Before
    public void startStandIn() throws IOException {
        // Runs before every test, so each test can rely on the server being up and serving the
        // same data, such as an explore page with four new movies.
        BackendStandIn.start();
    }

    /** The xUtils layer: the explore page, as wwtech_ExploreFragment reads it. */
    @Test
    public void xutilsRequestComesBackParsed() {
        // Stores either the body or a "failed code message" string, so the wait ends on both
        // outcomes and a failure shows up in the checks below.
        final AtomicReference<String> body = new AtomicReference<>();
        MusicApi.getDiscoveryPage2(new ResultCallback() {
            @Override
            public void onSuccess(int code, String answer) {
                body.set(answer);
            }

            @Override
            public void onFailure(int code, String message) {
                body.set("failed " + code + " " + message);
            }
        });
        waitFor(10000, () -> body.get() != null);

        ChartBean bean = JsonUtil.fromJson(body.get(), ChartBean.class);
        assertEquals("Explore", bean.getChartTitle());
        assertEquals(4, bean.getChartData().getNewMovies().getMovies().size());
        assertEquals("Drama", bean.getChartData().getGenre().getGenres().get(0));
    }

    /** The Retrofit layer: a song's fallback links, with the common device fields sent along. */
    @Test
    public void retrofitRequestComesBackParsed() {
        final AtomicReference<ListBean> links = new AtomicReference<>();
        // The song id picks the data that comes back: its name, two link groups, and a first link
        // ending in that id's media file.
        app.billing.MusicApi.fetchYoutubeShare("yt0000003", new TimedCallback<ListBean>() {
            @Override
            public void onResponse(Call<ListBean> call, Response<ListBean> response) {
                super.onResponse(call, response);
                links.set(response.body());
            }
        });
        waitFor(10000, () -> links.get() != null);

        assertEquals("Slow River", links.get().getName());
        assertEquals(2, links.get().getGroups().size());
        assertTrue(links.get().getGroups().get(0).getSubgroup().getUrl().endsWith("/media/yt0000003.m4a"));
        // The last entry recorded for this path is taken as this request's fields; its device
        // value shows that the common device fields were sent along.
        List<Map<String, String>> sent = BackendStandIn.received("/own_s3_bkup/");
        assertEquals("android", sent.get(sent.size() - 1).get("device"));
    }

    /** The RxJava layer: RecommendPresenter shows the second page of recommended playlists. */
    @Test
    public void rxRequestComesBackParsed() {
        // The presenter reports through either showPlaylists or showError. Waiting for either lets
        // an error appear as a message in assertNull instead of as a timeout.
        final AtomicReference<wwbtech_RecomdBean> shown = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        new RecommendPresenter(new PlayListView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showPlaylists(wwbtech_RecomdBean playlists) {
                shown.set(playlists);
            }

            @Override
            public void showError(String message) {
                error.set(message);
            }

            @Override
            public void onLoadEmpty() {
            }
        }).loadRecommend(2, 2);
        waitFor(10000, () -> shown.get() != null || error.get() != null);

        assertNull(error.get());
        // The returned bean carries back page 2, the page asked for in loadRecommend.
        assertEquals(2, shown.get().getPage());
        assertEquals(3, shown.get().getTotal());
        assertEquals("Quiet Evening", shown.get().getRecommend_playlist().get(0).getName());
    }

    /** A data point built by DataPointReporter arrives at /datapoint with its fields. */
    @Test
    public void dataPointArrives() {
        DataPointReporter.reportRequest("http://host/x/", "a=1", "0.5000000000");
        // Waits for the point with this exact url, because requests from other tests post their
        // own points to /datapoint.
        waitFor(10000, () -> pointFor("http://host/x/") != null);

        Map<String, String> point = pointFor("http://host/x/");
        // The url, body and length strings come back as given, while pointname and prodid are
        // added by DataPointReporter.
        assertEquals("server_length", point.get("pointname"));
        assertEquals("a=1", point.get("body"));
        assertEquals("0.5000000000", point.get("length"));
        assertEquals("1", point.get("prodid"));
    }

    /** The data point received for url; the other requests of a test report their own. */
    private static Map<String, String> pointFor(String url) {
        // Returns the first received point whose url matches, or null while it hasn't arrived,
        // which keeps the wait above polling.
        for (Map<String, String> point : BackendStandIn.received("/datapoint")) {
            if (url.equals(point.get("url"))) {
                return point;
            }
        }
        return null;
    }

    /**
     * A failed request reaches a DetailedResultCallback once, through onFailureWithDetail with the
     * status and the body the server sent.
     */
    @Test
    public void failureWithDetailGoesToTheDetailedCallbackOnly() {
        final AtomicReference<String> detail = new AtomicReference<>();
        final AtomicReference<String> plain = new AtomicReference<>();
        // Posts to a path the server lacks, expecting a 404 whose cause comes back in the message.
        HttpHelper.post(new org.xutils.http.RequestParams(HttpHelper.getBaseUrl() + "/no_such_path/"),
                new DetailedResultCallback() {
                    @Override
                    public void onFailureWithDetail(int code, String message, String cause) {
                        detail.set(code + " " + message);
                    }

                    @Override
                    public void onSuccess(int code, String body) {
                        plain.set("success");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        plain.set("failure");
                    }
                }, "test");
        waitFor(10000, () -> detail.get() != null || plain.get() != null);

        // plain must stay null: the failure must go only to onFailureWithDetail, not also to
        // onSuccess or onFailure.
        assertNull(plain.get());
        assertTrue(detail.get(), detail.get().startsWith("404 "));
        assertTrue(detail.get(), detail.get().contains("no such path"));
    }

    /**
     * The setting's address joins both kinds of base URL: MusicApi's paths start with a slash,
     * Retrofit's bases must end with one.
     */
    @Test
    public void settingGivesEachBaseItsSlash() {
        // Keeps the running address so the finally block can put it back for the other tests.
        String running = System.getProperty(HttpHelper.BACKEND_PROPERTY);
        try {
            System.setProperty(HttpHelper.BACKEND_PROPERTY, "http://127.0.0.1:9/");
            // getBaseUrl drops the setting's trailing slash because MusicApi paths begin with one,
            // while backendUrl returns the setting's address with the slash in place of the base
            // it is given.
            assertEquals("http://127.0.0.1:9", HttpHelper.getBaseUrl());
            assertEquals("http://127.0.0.1:9/", HttpHelper.backendUrl("https://server.musicservice.example/"));
            System.clearProperty(HttpHelper.BACKEND_PROPERTY);
            // With the property cleared, getBaseUrl falls back to its built-in address.
            assertEquals("https://api.example", HttpHelper.getBaseUrl());
        } finally {
            System.setProperty(HttpHelper.BACKEND_PROPERTY, running);
        }
    }
}
