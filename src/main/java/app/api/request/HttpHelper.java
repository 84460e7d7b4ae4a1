package app.api.request;

import android.util.Log;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Sends the requests that MusicApi builds through xUtils and hands each answer back as text on the
 * main thread.
 * <p>
 * It is also the one place that reads the back end's address: the system property
 * {@value #BACKEND_PROPERTY} (for example "http://127.0.0.1:8080"). Every base URL of the app is
 * taken from backendUrl, so one setting moves all of them; while it is unset each keeps the
 * placeholder its own code names.
 */
public class HttpHelper {

    public static final String BACKEND_PROPERTY = "backend.url";
    public static final String SUGGEST_PROPERTY = "suggest.url";

    private static final String TAG = "HttpHelper";

    /**
     * The back end's address from the setting, or placeholder while the setting is unset. The
     * answer ends in a slash exactly when placeholder does, as Retrofit needs for its base URLs.
     */
    public static String backendUrl(String placeholder) {
        String url = System.getProperty(BACKEND_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            return placeholder;
        }
        url = url.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return placeholder.endsWith("/") ? url + "/" : url;
    }

    /**
     * The suggest service's url: url with its scheme and host taken from the setting
     * {@value #SUGGEST_PROPERTY} (for example "http://127.0.0.1:8080"), or url as it is while that
     * setting is unset. It is read on each call, so it may be given after the app has started.
     */
    public static String suggestUrl(String url) {
        String host = System.getProperty(SUGGEST_PROPERTY);
        if (host == null || host.trim().isEmpty()) {
            return url;
        }
        return host.trim().replaceAll("/+$", "") + url.replaceFirst("^\\w+://[^/]+", "");
    }

    /**
     * The host MusicApi joins its paths to. The paths start with a slash, so this has none at the
     * end.
     */
    public static String getBaseUrl() {
        return backendUrl("https://api.example");
    }

    public static void post(RequestParams params, ResultCallback callback, String tag) {
        x.http().post(params, new TextCallback(callback, tag));
    }

    public static void get2(RequestParams params, ResultCallback callback, String tag) {
        x.http().get(params, new TextCallback(callback, tag));
    }

    /**
     * Saves the answer of a GET to path, replacing a file already there.
     */
    public static void downloadFile(RequestParams params, String path, final FileCallback callback) {
        params.setSaveFilePath(path);
        params.setAutoRename(false);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                callback.onDownloaded(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onFailed(String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches url on the calling thread, which must not be the main thread. Returns the body, or
     * null when the address can't be reached or answers with an error.
     */
    public static String testNetConnect(String url) {
        try {
            return x.http().getSync(new RequestParams(url), String.class);
        } catch (Throwable e) {
            Log.d(TAG, "connect " + url + " failed: " + e);
            return null;
        }
    }

    /**
     * Turns xUtils' answer into ResultCallback's: the body with status 200, or the status and the
     * error body (-1 and the exception's message when no answer came).
     */
    private static class TextCallback implements Callback.CommonCallback<String> {
        private final ResultCallback callback;
        private final String tag;

        TextCallback(ResultCallback callback, String tag) {
            this.callback = callback;
            this.tag = tag;
        }

        @Override
        public void onSuccess(String result) {
            callback.onSuccess(200, result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            int code = -1;
            String message = ex.getMessage();
            if (ex instanceof HttpException) {
                HttpException httpException = (HttpException) ex;
                code = httpException.getCode();
                if (httpException.getResult() != null) {
                    message = httpException.getResult();
                }
            }
            Log.d(TAG, tag + " failed: " + code + " " + message);
            if (callback instanceof DetailedResultCallback) {
                ((DetailedResultCallback) callback).onFailureWithDetail(code, message, ex.getMessage());
            } else {
                callback.onFailure(code, message);
            }
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
