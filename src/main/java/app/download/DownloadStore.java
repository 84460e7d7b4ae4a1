package app.download;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;

import java.util.List;

import app.billing.DatabaseProvider;

/**
 * The download records kept in the app database: music and video downloads, and movies.
 */
public class DownloadStore {

    /** downStatus of a finished download. */
    public static final int STATUS_FINISHED = 8;

    private DownloadStore() {
    }

    public static List<wwbtech_DownVideoBean> getAllDownloads() {
        return DatabaseProvider.get().query(wwbtech_DownVideoBean.class);
    }

    public static List<wwbtech_DownVideoBean> getFinishedDownloads() {
        return DatabaseProvider.get().query(QueryBuilder.create(wwbtech_DownVideoBean.class)
                .whereEquals("downStatus", STATUS_FINISHED));
    }

    /**
     * Every stored movie record.
     */
    public static List<wwbtech_DownMovieBean> loadAll() {
        return DatabaseProvider.get().query(wwbtech_DownMovieBean.class);
    }

    /**
     * Stores each record, replacing the one with the same key.
     */
    public static void saveAll(List<wwbtech_DownMovieBean> movies) {
        if (movies == null) {
            return;
        }
        for (wwbtech_DownMovieBean movie : movies) {
            DatabaseProvider.get().save(movie);
        }
    }
}
