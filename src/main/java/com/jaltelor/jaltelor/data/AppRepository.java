/*
 * Each call wraps one LiteOrm read or write in an Observable that emits a single value and
 * completes, or signals an error when the returned row count shows nothing was stored or removed.
 * The favorite and search history writes re-read the table afterwards and emit the whole list, so
 * a screen can redraw from that one emission. All search history emissions go through
 * searchHistory(), which sorts the stored words by descending id.
 */
package com.jaltelor.jaltelor.data;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannel;
import com.music.yizuu.data.bean.wwbtech_FavYtbPlayList;
import com.music.yizuu.data.bean.wwbtech_LocalSongList;
import com.music.yizuu.data.bean.wwbtech_RedPointBean;
import com.music.yizuu.data.bean.wwbtech_SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.billing.DatabaseProvider;
import rx.Observable;
import rx.Subscriber;

/**
 * The app's local store: play list songs, red points, favorite YouTube lists and channels, and
 * the search history, kept in the LiteOrm database. Every call returns an Observable that does its
 * work when subscribed, so callers choose the thread.
 */
public class AppRepository {

    /**
     * Volatile so the double-checked lock below cannot hand another thread a half-built instance.
     */
    private static volatile AppRepository instance;

    public static AppRepository getInstance() {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up on each use rather than kept in a field, so every operation reaches the database
     * DatabaseProvider holds at that moment.
     */
    private LiteOrm db() {
        return DatabaseProvider.getInstance();
    }

    /**
     * Stores the red point of a play list. A point for the same playlistId replaces the stored
     * one.
     */
    public Observable<wwbtech_RedPointBean> insertOrUpdate(final wwbtech_RedPointBean point) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_RedPointBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_RedPointBean> subscriber) {
                // Replace drops any conflicting row before inserting, so saving a point for a
                // playlist that already has one succeeds instead of failing.
                long rowNum = db().insert(point, ConflictAlgorithm.Replace);
                if (rowNum > 0) {
                    subscriber.onNext(point);
                } else {
                    subscriber.onError(new Exception("Save play list point failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Adds one song to a local play list and emits it.
     */
    public Observable<wwbtech_LocalSongList> createLocalSongList(final wwbtech_LocalSongList localSong) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_LocalSongList>() {
            @Override
            public void call(Subscriber<? super wwbtech_LocalSongList> subscriber) {
                // Stamped before the insert so the stored row carries the time the song was added.
                localSong.setLastModify(System.currentTimeMillis());
                // Abort makes a conflicting insert fail, so adding a song that clashes with a
                // stored row ends in onError rather than overwriting it.
                long rowNum = db().insert(localSong, ConflictAlgorithm.Abort);
                if (rowNum > 0) {
                    subscriber.onNext(localSong);
                } else {
                    subscriber.onError(new Exception("Save song failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Adds the songs to their local play list in one go and emits them.
     */
    public Observable<List<wwbtech_LocalSongList>> createLocalSongList(final List<wwbtech_LocalSongList> localSongs) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_LocalSongList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_LocalSongList>> subscriber) {
                // One insert call for the whole list; a count of zero is reported as a failure of
                // all of them, and the same list object is emitted back on success.
                long rowNum = db().insert(localSongs);
                if (rowNum > 0) {
                    subscriber.onNext(localSongs);
                } else {
                    subscriber.onError(new Exception("Save songs failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Saves a favorite YouTube play list and emits all saved ones. Saving one that is already
     * there is an error.
     */
    public Observable<List<wwbtech_FavYtbPlayList>> insertFavYtbPlayList(final wwbtech_FavYtbPlayList playlist) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbPlayList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbPlayList>> subscriber) {
                long rowNum = db().insert(playlist, ConflictAlgorithm.Abort);
                if (rowNum > 0) {
                    // The full table is queried after the insert, so the emitted list already
                    // includes the new play list.
                    subscriber.onNext(db().query(wwbtech_FavYtbPlayList.class));
                } else {
                    subscriber.onError(new Exception("Favorite YouTube play list failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Saves a favorite YouTube channel and emits all saved ones. Saving one that is already there
     * is an error.
     */
    public Observable<List<wwbtech_FavYtbChannel>> insertFavYtbChannel(final wwbtech_FavYtbChannel channel) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbChannel>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbChannel>> subscriber) {
                long rowNum = db().insert(channel, ConflictAlgorithm.Abort);
                if (rowNum > 0) {
                    // As with play lists, the emitted list is the whole table read after the
                    // insert.
                    subscriber.onNext(db().query(wwbtech_FavYtbChannel.class));
                } else {
                    subscriber.onError(new Exception("Favorite YouTube channel failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The search words, newest first.
     */
    public Observable<List<wwbtech_SearchHistory>> getSearchHistory() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SearchHistory>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SearchHistory>> subscriber) {
                subscriber.onNext(searchHistory());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stores a search word. A word searched again moves to the front.
     */
    public Observable<List<wwbtech_SearchHistory>> insertSearchHistory(final String keyword) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SearchHistory>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SearchHistory>> subscriber) {
                // Earlier rows with the same text are removed first, so a word appears once and
                // its new row takes the place given by its new id.
                List<wwbtech_SearchHistory> same = db().query(QueryBuilder.create(wwbtech_SearchHistory.class)
                        .whereEquals("text", keyword));
                if (same != null && same.size() > 0) {
                    db().delete(same);
                }
                wwbtech_SearchHistory item = new wwbtech_SearchHistory();
                item.setText(keyword);
                // The new row gets a fresh id; it sorts to the front only if that id is higher
                // than the existing ones.
                long rowNum = db().insert(item, ConflictAlgorithm.Replace);
                if (rowNum > 0) {
                    subscriber.onNext(searchHistory());
                } else {
                    subscriber.onError(new Exception("Save search word failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Removes one search word and emits the words left.
     */
    public Observable<List<wwbtech_SearchHistory>> deleteSearchHistory(final wwbtech_SearchHistory item) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SearchHistory>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SearchHistory>> subscriber) {
                // A count of zero, for example when the item was never stored or was already
                // removed, is reported as an error.
                int rowNum = db().delete(item);
                if (rowNum > 0) {
                    subscriber.onNext(searchHistory());
                } else {
                    subscriber.onError(new Exception("Delete search word failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Removes every search word; emits false when there was none.
     */
    public Observable<Boolean> clearSearchHistory() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The count of removed rows decides the emitted flag: 0 rows gives false.
                int rowNum = db().deleteAll(wwbtech_SearchHistory.class);
                subscriber.onNext(rowNum > 0);
                subscriber.onCompleted();
            }
        });
    }

    private List<wwbtech_SearchHistory> searchHistory() {
        // LiteOrm may give null here, which becomes an empty list so subscribers never receive
        // null.
        List<wwbtech_SearchHistory> items = db().query(wwbtech_SearchHistory.class);
        if (items == null) {
            return new ArrayList<>();
        }
        Collections.sort(items, new Comparator<wwbtech_SearchHistory>() {
            @Override
            public int compare(wwbtech_SearchHistory o1, wwbtech_SearchHistory o2) {
                // Arguments reversed for descending order: ids 3, 7, 5 come out as 7, 5, 3.
                // Integer.compare avoids the overflow a subtraction of two large ids could cause.
                return Integer.compare(o2.getId(), o1.getId());
            }
        });
        return items;
    }
}
