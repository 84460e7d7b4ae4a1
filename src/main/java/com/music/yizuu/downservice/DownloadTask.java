package com.music.yizuu.downservice;

import com.music.yizuu.downservice.movieservice.FileMovieInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one FileInfo: a GET of its url into "<path>/<name>.octmp", renamed to <path>/<name>
 * when complete. A paused or interrupted task keeps the partial file, and the next run asks only
 * for the rest (HTTP Range). An HLS playlist (a url ending in ".m3u8") is saved as its segments
 * joined in order, resuming at the first segment not yet saved.
 */
public class DownloadTask implements Runnable {
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_DONE = 8;
    public static final int STATUS_FAILED = 16;
    public static final int STATUS_PAUSED = 300;
    public static final int STATUS_INTERRUPTED = 500;

    // what codes of the messages the service sends its clients
    public static final int MSG_DONE = 5;
    public static final int MSG_PAUSED = 6;
    public static final int MSG_FAILED = 7;
    public static final int MSG_STATE = 8;
    public static final int MSG_PROGRESS = 16;
    public static final int MSG_INTERRUPTED = 17;

    public static final String TEMP_SUFFIX = ".octmp";

    /**
     * Time between two progress reports.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public interface Listener {
        /**
         * Called on the download thread for every state change and progress report.
         */
        void onTaskChanged(DownloadTask task, int what);
    }

    final FileInfo info;
    private final Listener listener;
    private volatile boolean running;
    private volatile boolean stopRequested;
    private volatile boolean cancelled;
    private volatile int stopStatus;
    private volatile Call call;
    /**
     * Next playlist segment to fetch, and the temp file length before it.
     */
    private int hlsIndex;
    private long hlsBytes;
    /**
     * Retries asked for since the last success, and the last error text.
     */
    int retries;
    String error;

    public DownloadTask(FileInfo info, Listener listener) {
        this.info = info;
        this.listener = listener;
    }

    /**
     * Tasks are told apart by movie id, else YouTube id, else target file.
     */
    public static String keyOf(FileInfo info) {
        if (info instanceof FileMovieInfo) {
            return ((FileMovieInfo) info).movieId;
        }
        return info.youtubeId != null ? info.youtubeId : info.path + "/" + info.name;
    }

    public String getKey() {
        return keyOf(info);
    }

    public FileInfo getInfo() {
        return info;
    }

    public String getError() {
        return error;
    }

    public boolean isFinished() {
        return info.status == STATUS_DONE;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Waiting for a free download slot.
     */
    public boolean isWaiting() {
        return info.status == STATUS_WAITING && !running;
    }

    public File getFile() {
        return new File(info.path, info.name);
    }

    public File getTempFile() {
        return new File(info.path, info.name + TEMP_SUFFIX);
    }

    /**
     * Marks the task as waiting for a slot; the queue starts it.
     */
    synchronized void queue() {
        stopRequested = false;
        cancelled = false;
        info.status = STATUS_WAITING;
    }

    /**
     * Stops the task with the given status (300 paused). A running download stops at its next
     * read and reports MSG_PAUSED itself; a task that isn't running reports it here.
     */
    void stop(int status) {
        boolean report;
        synchronized (this) {
            stopStatus = status;
            if (running) {
                stopRequested = true;
                report = false;
            } else {
                info.status = status;
                info.speed = 0;
                report = true;
            }
        }
        Call c = call;
        if (c != null && !report) {
            c.cancel();
        }
        if (report) {
            listener.onTaskChanged(this, MSG_PAUSED);
        }
    }

    /**
     * Stops the task for good; nothing is reported. Its files are left to the caller, which
     * deletes the folder it finds them in.
     */
    void cancel() {
        synchronized (this) {
            cancelled = true;
            stopRequested = true;
        }
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    FileInfo snapshot() {
        synchronized (this) {
            return info.copy();
        }
    }

    /**
     * Hands a waiting task to the executor; false if it is already running or not waiting.
     */
    synchronized boolean startOn(Executor executor) {
        if (running || info.status != STATUS_WAITING) {
            return false;
        }
        running = true;
        executor.execute(this);
        return true;
    }

    @Override
    public void run() {
        synchronized (this) {
            running = true;
            if (stopRequested) {
                running = false;
                stopRequested = false;
                if (cancelled) {
                    return;
                }
                info.status = stopStatus;
            } else {
                info.status = STATUS_DOWNLOADING;
                info.speed = 0;
            }
        }
        if (info.status != STATUS_DOWNLOADING) {
            listener.onTaskChanged(this, MSG_PAUSED);
            return;
        }
        error = null;
        listener.onTaskChanged(this, MSG_STATE);
        int what;
        try {
            File temp = getTempFile();
            File parent = temp.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (isPlaylist(info.url)) {
                downloadPlaylist(temp);
            } else {
                downloadFile(temp);
            }
            File target = getFile();
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("rename failed: " + target);
            }
            synchronized (this) {
                info.totalSize = target.length();
                info.loadingLength = info.totalSize;
                info.progress = 100;
                info.speed = 0;
                info.status = STATUS_DONE;
                retries = 0;
            }
            what = MSG_DONE;
        } catch (StoppedException e) {
            what = stopped();
        } catch (IOException e) {
            if (stopRequested) {
                what = stopped();
            } else {
                error = e instanceof HttpStatusException ? e.getMessage() : "" + e;
                synchronized (this) {
                    info.speed = 0;
                    info.status = e instanceof HttpStatusException ? STATUS_FAILED : STATUS_INTERRUPTED;
                }
                what = e instanceof HttpStatusException ? MSG_FAILED : MSG_INTERRUPTED;
            }
        } catch (RuntimeException e) {
            // a url the client can't use
            error = "" + e;
            synchronized (this) {
                info.speed = 0;
                info.status = STATUS_FAILED;
            }
            what = MSG_FAILED;
        } finally {
            call = null;
            synchronized (this) {
                running = false;
                stopRequested = false;
            }
        }
        if (cancelled) {
            return;
        }
        listener.onTaskChanged(this, what);
    }

    private synchronized int stopped() {
        info.status = stopStatus;
        info.speed = 0;
        return MSG_PAUSED;
    }

    private static boolean isPlaylist(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed != null && parsed.encodedPath().toLowerCase().endsWith(".m3u8");
    }

    private Response execute(Request request) throws IOException {
        if (stopRequested) {
            throw new StoppedException();
        }
        Call c = client.newCall(request);
        call = c;
        if (stopRequested) {
            c.cancel();
        }
        Response response = c.execute();
        if (!response.isSuccessful() && response.code() != 416) {
            response.close();
            throw new HttpStatusException(response.code());
        }
        return response;
    }

    private void downloadFile(File temp) throws IOException {
        long have = temp.exists() ? temp.length() : 0;
        Request.Builder request = new Request.Builder().url(info.url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        try (Response response = execute(request.build())) {
            if (response.code() == 416) {
                // the partial file already holds every byte
                if (have == 0) {
                    throw new HttpStatusException(416);
                }
                return;
            }
            ResponseBody body = response.body();
            // a server that ignores Range sends the whole file again
            boolean append = have > 0 && response.code() == 206;
            if (!append) {
                have = 0;
            }
            long length = body.contentLength();
            synchronized (this) {
                info.loadingLength = have;
                info.totalSize = length < 0 ? 0 : have + length;
            }
            try (InputStream in = body.byteStream();
                 FileOutputStream out = new FileOutputStream(temp, append)) {
                copy(in, out, -1, 0);
            }
        }
    }

    private void downloadPlaylist(File temp) throws IOException {
        List<String> segments = readPlaylist(info.url);
        if (segments.isEmpty()) {
            throw new HttpStatusException(204);
        }
        if (hlsIndex > segments.size() || !temp.exists()) {
            hlsIndex = 0;
            hlsBytes = 0;
        }
        try (RandomAccessFile file = new RandomAccessFile(temp, "rw")) {
            file.setLength(hlsBytes);
        }
        synchronized (this) {
            info.loadingLength = hlsBytes;
        }
        try (FileOutputStream out = new FileOutputStream(temp, true)) {
            for (int i = hlsIndex; i < segments.size(); i++) {
                try (Response response = execute(new Request.Builder().url(segments.get(i)).build())) {
                    copy(response.body().byteStream(), out, i, segments.size());
                }
                out.flush();
                hlsIndex = i + 1;
                hlsBytes = temp.length();
            }
        }
    }

    /**
     * The segment urls of a media playlist. For a master playlist the variant with the highest
     * BANDWIDTH is read instead.
     */
    private List<String> readPlaylist(String url) throws IOException {
        String text;
        try (Response response = execute(new Request.Builder().url(url).build())) {
            text = response.body().string();
        }
        HttpUrl base = HttpUrl.parse(url);
        List<String> segments = new ArrayList<>();
        String bestVariant = null;
        long bestBandwidth = -1;
        long bandwidth = -1;
        boolean variantNext = false;
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                variantNext = true;
                bandwidth = 0;
                int at = line.indexOf("BANDWIDTH=");
                if (at >= 0) {
                    String rest = line.substring(at + 10).split(",")[0];
                    try {
                        bandwidth = Long.parseLong(rest.trim());
                    } catch (NumberFormatException ignored) {
                    }
                }
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                HttpUrl resolved = base.resolve(line);
                String absolute = resolved == null ? line : resolved.toString();
                if (variantNext) {
                    if (bandwidth > bestBandwidth) {
                        bestBandwidth = bandwidth;
                        bestVariant = absolute;
                    }
                    variantNext = false;
                } else {
                    segments.add(absolute);
                }
            }
        }
        if (bestVariant != null) {
            return readPlaylist(bestVariant);
        }
        return segments;
    }

    /**
     * Copies in to out, counting bytes and reporting progress. For a playlist, segment and count
     * give the progress; else it is the share of totalSize.
     */
    private void copy(InputStream in, FileOutputStream out, int segment, int count) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        long lastReport = System.currentTimeMillis();
        long bytesSinceReport = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (stopRequested) {
                throw new StoppedException();
            }
            out.write(buffer, 0, n);
            bytesSinceReport += n;
            long now = System.currentTimeMillis();
            synchronized (this) {
                info.loadingLength += n;
                if (segment >= 0) {
                    info.progress = segment * 100 / count;
                    info.totalSize = info.loadingLength * count / (segment + 1);
                } else if (info.totalSize > 0) {
                    info.progress = (int) (info.loadingLength * 100 / info.totalSize);
                }
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    info.speed = bytesSinceReport * 1000 / (now - lastReport);
                }
            }
            if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                lastReport = now;
                bytesSinceReport = 0;
                listener.onTaskChanged(this, MSG_PROGRESS);
            }
        }
        if (stopRequested) {
            throw new StoppedException();
        }
    }

    /**
     * The server answered with an error status; retrying the same url won't help.
     */
    static class HttpStatusException extends IOException {
        HttpStatusException(int code) {
            super("HTTP " + code);
        }
    }

    private static class StoppedException extends IOException {
    }
}
