package com.jaltelor.jaltelor.core.local;

import com.jaltelor.jaltelor.data.bean.DownloadItem;

import java.util.List;

import app.billing.DatabaseProvider;

/**
 * The movie download rows kept in the app database.
 */
public class LocalMovieStore {

    private LocalMovieStore() {
    }

    public static List<DownloadItem> queryDownloads() {
        return DatabaseProvider.get().query(DownloadItem.class);
    }

    /**
     * Stores each row, replacing the one with the same movie id.
     */
    public static void prepareDownloads(List<DownloadItem> downloads) {
        if (downloads == null) {
            return;
        }
        for (DownloadItem item : downloads) {
            DatabaseProvider.get().save(item);
        }
    }
}
