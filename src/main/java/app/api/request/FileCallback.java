package app.api.request;

import java.io.File;

/**
 * Receives the end of a download started by HttpHelper.downloadFile, on the main thread.
 */
public interface FileCallback {

    void onDownloaded(File file);

    void onFailed(String message);
}
