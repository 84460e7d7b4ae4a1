/*
 * Downloads movies and TV episodes through the shared download service, keeping their state in the
 * movie and episode tables. A request's FileMovieInfo is matched to its stored row by restore, and
 * on startup unfinished rebuilds every pending row the same way. Both go through toFileInfo, which
 * mixes the request's values with the row's. While a task runs, saveState writes each status
 * message back through DownMovieManager, and onTaskEnded hands control to the matching manager. A
 * finished task is also marked as downloaded (type 6) directly in the database.
 */
package com.music.yizuu.downservice.movieservice;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.downservice.DownloadQueue;
import com.music.yizuu.downservice.DownloadTask;
import com.music.yizuu.downservice.FileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.billing.DatabaseProvider;

/**
 * DownloadFileService for movies and TV episodes ("FileMovieInfo" extra). Rows are kept through
 * DownMovieManager (wwbtech_DownMovieBean by movie id, wwbtech_DownMovieTVBean by tv id), EventBus
 * messages carry arg1 1002, and when a download ends the movie or TV manager starts its next
 * queued one.
 */
public class DownloadMovieFileService extends DownloadFileService {

    @Override
    protected DownloadQueue createQueue() {
        // A copy-on-write list can be walked while tasks are added or removed from other threads,
        // without a ConcurrentModificationException.
        return new DownloadQueue(new CopyOnWriteArrayList<DownloadTask>(), 2);
    }

    @Override
    protected String extraKey() {
        return "FileMovieInfo";
    }

    @Override
    protected int eventTag() {
        return 1002;
    }

    @Override
    protected int notificationId() {
        return 0x6402;
    }

    @Override
    protected FileInfo restore(FileInfo info) {
        FileMovieInfo given = (FileMovieInfo) info;
        // Without a movie id neither table can be searched, so nothing is restored.
        if (given.movieId == null) {
            return null;
        }
        DataBase db = DatabaseProvider.getDatabase();
        // The movie table is searched before the episode table, so an id found in both restores as
        // a movie (videoFrom 0).
        List<wwbtech_DownMovieBean> movies = db.query(
                QueryBuilder.create(wwbtech_DownMovieBean.class).whereEquals("movie_id", given.movieId));
        if (movies != null && !movies.isEmpty()) {
            wwbtech_DownMovieBean row = movies.get(0);
            return toFileInfo(given, row.getAddress(), row.downUrl, row.downPosterUrl, row.getVideoType(), 0, row.getDownStatus());
        }
        List<wwbtech_DownMovieTVBean> episodes = db.query(
                QueryBuilder.create(wwbtech_DownMovieTVBean.class).whereEquals("tv_id", given.movieId));
        if (episodes != null && !episodes.isEmpty()) {
            wwbtech_DownMovieTVBean row = episodes.get(0);
            return toFileInfo(given, row.getAddress(), row.downUrl, row.downPosterUrl, row.getVideoType(), 1, row.getDownStatus());
        }
        return null;
    }

    /**
     * Builds the service's own copy of a stored download. It returns null when setTarget rejects
     * the stored address or when no url is known, so callers must skip null.
     */
    private FileMovieInfo toFileInfo(FileMovieInfo given, String address, String downUrl, String posterUrl,
                                     String videoType, int videoFrom, int status) {
        FileMovieInfo stored = new FileMovieInfo();
        if (!setTarget(stored, address, given)) {
            return null;
        }
        // The request's url wins over the stored one. If given.url is empty and the row's downUrl
        // is set, the row's url is used; if both are empty, the next check returns null.
        stored.url = given.url != null && !given.url.isEmpty() ? given.url : downUrl;
        if (stored.url == null || stored.url.isEmpty()) {
            return null;
        }
        stored.movieId = given.movieId;
        stored.posterUrl = posterUrl;
        stored.videoType = videoType;
        stored.videoFrom = videoFrom;
        stored.type = 3;
        stored.status = status;
        return stored;
    }

    @Override
    protected List<FileInfo> unfinished() {
        List<FileInfo> list = new ArrayList<>();
        DataBase db = DatabaseProvider.getDatabase();
        List<wwbtech_DownMovieBean> movies = db.query(wwbtech_DownMovieBean.class);
        for (wwbtech_DownMovieBean row : movies) {
            // Only movie rows with type 3, videofrom 0 and a status other than done are resumed.
            // Episode rows below are filtered by type and status alone.
            if (row.type == 3 && row.videofrom == 0 && row.getDownStatus() != DownloadTask.STATUS_DONE) {
                FileMovieInfo given = new FileMovieInfo();
                given.movieId = row.getMovie_id();
                FileInfo info = toFileInfo(given, row.getAddress(), row.downUrl, row.downPosterUrl, row.getVideoType(), 0, row.getDownStatus());
                if (info != null) {
                    list.add(info);
                }
            }
        }
        List<wwbtech_DownMovieTVBean> episodes = db.query(wwbtech_DownMovieTVBean.class);
        for (wwbtech_DownMovieTVBean row : episodes) {
            if (row.type == 3 && row.getDownStatus() != DownloadTask.STATUS_DONE) {
                FileMovieInfo given = new FileMovieInfo();
                // An episode is keyed by its tv id, the same id restore and saveState use to find
                // the row again.
                given.movieId = row.getTvId();
                FileInfo info = toFileInfo(given, row.getAddress(), row.downUrl, row.downPosterUrl, row.getVideoType(), 1, row.getDownStatus());
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    @Override
    protected void saveState(FileInfo info, int what, String error) {
        FileMovieInfo movie = (FileMovieInfo) info;
        // Failures and network interruptions store the error text. Every other message, including
        // done, stores the current status first, before the done branch below changes the row's
        // type.
        if (what == DownloadTask.MSG_FAILED || what == DownloadTask.MSG_INTERRUPTED) {
            DownMovieManager.getInstance().updateDownloadError(movie, error);
        } else {
            DownMovieManager.getInstance().updateDownloadStatus(movie);
        }
        if (what == DownloadTask.MSG_DONE) {
            // a finished file counts as downloaded (type 6); an episode's also names its file as
            // local_address, where the episode players look for it
            DataBase db = DatabaseProvider.getDatabase();
            if (movie.videoFrom == 0) {
                List<wwbtech_DownMovieBean> rows = db.query(
                        QueryBuilder.create(wwbtech_DownMovieBean.class).whereEquals("movie_id", movie.movieId));
                for (wwbtech_DownMovieBean row : rows) {
                    row.type = 6;
                    row.setProgress(100);
                    db.update(row, ConflictAlgorithm.Replace);
                }
            } else {
                List<wwbtech_DownMovieTVBean> rows = db.query(
                        QueryBuilder.create(wwbtech_DownMovieTVBean.class).whereEquals("tv_id", movie.movieId));
                for (wwbtech_DownMovieTVBean row : rows) {
                    row.type = 6;
                    row.local_address = row.getAddress();
                    db.update(row, ConflictAlgorithm.Replace);
                }
            }
        }
    }

    @Override
    protected void deleteRecord(FileInfo info) {
        // Removing the record goes through DownMovieManager, which takes the FileMovieInfo for
        // both movies and episodes.
        DownMovieManager.getInstance().deleteDownload((FileMovieInfo) info);
    }

    @Override
    protected void onTaskEnded(FileInfo info, int what) {
        // A videoFrom of 0 refreshes the movie manager; any other value goes to the TV manager,
        // mirroring the table the download was restored from.
        if (((FileMovieInfo) info).videoFrom == 0) {
            DownMovieManager.getInstance().notifyDownloadChanged();
        } else {
            TvDownloadManager.getInstance().refreshDownloads();
        }
    }
}
