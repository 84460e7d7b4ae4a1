/*
 * Stores and reads the app's music library through a LiteOrm database and the device's download
 * folder, and wraps each operation in an RxJava 1 Observable whose body runs only when subscribed,
 * on the scheduler the caller picks. Play lists, local song lists, favourite channels and play
 * lists, search history, notices, red points, podcast subscriptions and download records each live
 * in their own mapped table. Several methods save the default favourite and recent play lists when
 * the play list table is empty. Favourite and download changes then store a red point through
 * MusicRepository, post an RxBus event and send a broadcast.
 */
package app.billing;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.LocalFileGroup;
import com.music.yizuu.data.bean.SyncData;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannel;
import com.music.yizuu.data.bean.wwbtech_FavYtbPlayList;
import com.music.yizuu.data.bean.wwbtech_LocalPlayList;
import com.music.yizuu.data.bean.wwbtech_LocalSongList;
import com.music.yizuu.data.bean.wwbtech_LocalSongNew;
import com.music.yizuu.data.bean.wwbtech_MessageBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_PodcastSubList;
import com.music.yizuu.data.bean.wwbtech_RadioTalkInfoBean;
import com.music.yizuu.data.bean.wwbtech_RedPointBean;
import com.music.yizuu.data.bean.wwbtech_SearchHistory;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.bean.SyncDataPush;
import com.music.yizuu.data.dbtable.YtbFavVideo;
import com.music.yizuu.ui.notifications.NotificationHelper;
import com.music.yizuu.util.Utility;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.BeanConverter;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.LogUtil;
import com.music.yizuu.util.DefaultPlaylists;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.StorageUtils;
import com.shapps.mintubeapp.utils.RxBus;

import app.billing.DatabaseProvider;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Apart from copyFile and the private saveFavVideo helper, each method returns a cold Observable.
 * Nothing touches the database or the file system until a subscriber arrives, and each new
 * subscription repeats the work. Results go to onNext and end with onCompleted. Failures are
 * reported inconsistently from method to method: some send onError, some emit false or null, and
 * some only complete. Check the method itself before relying on any particular failure signal.
 */
class AppLocalDataSource implements MusicDataSource {

    /**
     * Log tag used only for the messages written when the default favourite and recent play lists
     * are created.
     */
    private static final String TAG = "AppLocalDataSource";
    /**
     * Orders files by last-modified time, newest first. A file stamped 2000 ms sorts before one
     * stamped 1000 ms: the difference 1000 is positive, so -1 is returned. Only the sign of the
     * long difference is used, so gaps too large for an int cannot wrap around. Equal times return
     * 0, which keeps the comparator consistent and lets Collections.sort leave such files in their
     * input order.
     */
    private static final Comparator<File> NEWEST_FIRST = new Comparator<File>() {
        @Override
        public int compare(File file, File newFile) {
            long diff = file.lastModified() - newFile.lastModified();
            if (diff == 0) {
                return 0;
            } else if (diff > 0) {
                return -1;
            } else {
                return 1;
            }
        }
    };
    /**
     * Holds the path of the file handled by the latest downloadVideo call. It is written while the
     * finished file is renamed and read later inside the red-point completion callback to build
     * the notification. The field is shared by every download this instance processes, so it
     * always holds the value from the most recent one.
     */
    String localPath;
    /**
     * Passed to DefaultPlaylists to build the default lists, to PrefsUtil for favourite album
     * flags, and used to send the red-point broadcasts.
     */
    private Context context;
    /**
     * Database handle used by every table operation here, except the read-back in
     * saveLocalSongNew, which goes through DatabaseProvider instead.
     */
    private LiteOrm liteOrm;

    /**
     * Only stores both arguments. Nothing is queried until one of the returned Observables is
     * subscribed.
     */
    public AppLocalDataSource(Context context, LiteOrm liteOrm) {
        this.context = context;
        this.liteOrm = liteOrm;
    }

    /**
     * Reads all play lists. If the table is empty, it saves the favourite and recent defaults and
     * appends them to the list it returns, so the first subscriber gets exactly those two entries.
     * Later subscribers read the same two back from the table. The save results are only logged,
     * so a default whose save fails is still emitted from memory.
     */
    @Override
    public Observable<List<wwbtech_PlayList>> playLists() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_PlayList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_PlayList>> subscriber) {
                List<wwbtech_PlayList> playLists = liteOrm.query(wwbtech_PlayList.class);
                if (playLists.isEmpty()) {
                    wwbtech_PlayList favoritePlayList = DefaultPlaylists.createFavoritePlayList(context);
                    // The log counts a result of 1 as success and anything else as failure.
                    // Neither outcome changes what is emitted.
                    long saved = liteOrm.save(favoritePlayList);
                    Log.d(TAG, "Create default playlist(Favorite) with " + (saved == 1 ? "success" : "failure"));
                    playLists.add(favoritePlayList);
                    wwbtech_PlayList recentlyPlayedList = DefaultPlaylists.createRecentPlayList(context);
                    saved = liteOrm.save(recentlyPlayedList);
                    Log.d(TAG, "Create default playlist(recent) with " + (saved == 1 ? "success" : "failure"));
                    playLists.add(recentlyPlayedList);
                }
                subscriber.onNext(playLists);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stamps created and updated time from one shared Date, so both hold the same instant. It then
     * inserts with Abort, so a row that conflicts with an existing one is not written. A
     * non-positive row id becomes an error instead of the list.
     */
    @Override
    public Observable<wwbtech_PlayList> savePlayList(final wwbtech_PlayList playList) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_PlayList>() {
            @Override
            public void call(Subscriber<? super wwbtech_PlayList> subscriber) {
                Date date = new Date();
                playList.createdAt = date;
                playList.updatedAt = date;

                long rowNum = liteOrm.insert(playList, ConflictAlgorithm.Abort);  //成功返回新增成功的行号，否则返回-1

                if (rowNum > 0)
                    subscriber.onNext(playList);
                else
                    subscriber.onError(new Exception("Create play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the given play list and emits it. If deleting the object removes no row and the list
     * carries an album id, it scans every stored list for one with the same album id. It deletes
     * that stored row instead and emits the stored object rather than the argument.
     */
    @Override
    public Observable<wwbtech_PlayList> updatePlayList(final wwbtech_PlayList playList) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_PlayList>() {
            @Override
            public void call(Subscriber<? super wwbtech_PlayList> subscriber) {
                int rowNum = liteOrm.delete(playList);
                if (rowNum > 0)
                    subscriber.onNext(playList);
                else {
                    if (!TextUtils.isEmpty(playList.albumId)) {//删除专辑歌单
                        List<wwbtech_PlayList> queryPlayList = liteOrm.query(wwbtech_PlayList.class);
                        if (!queryPlayList.isEmpty()) {
                            // Only the first list with a matching album id is handled. The break
                            // stops there even when its delete fails. If no stored list matches,
                            // the subscriber only completes, with no value and no error.
                            for (int i = 0; i < queryPlayList.size(); i++) {
                                int albumFavoreme = -1;
                                if (!TextUtils.isEmpty(queryPlayList.get(i).albumId) && queryPlayList.get(i).albumId.equals(playList.albumId)) {
                                    albumFavoreme = liteOrm.delete(queryPlayList.get(i));
                                    if (albumFavoreme > 0)
                                        subscriber.onNext(queryPlayList.get(i));
                                    else
                                        subscriber.onError(new Exception("Delete play list failed"));
                                    break;
                                }
                            }
                        }
                    } else {
                        // Without an album id there is nothing to fall back on, so a delete that
                        // removes no row is an error.
                        subscriber.onError(new Exception("Delete play list failed"));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    // Refreshes the update time and stores the play list; the list is emitted either way
    @Override
    public Observable<wwbtech_PlayList> deletePlayList(final wwbtech_PlayList playList) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_PlayList>() {
            @Override
            public void call(Subscriber<? super wwbtech_PlayList> subscriber) {
                // The new time is written into the caller's object before the update, so the
                // caller keeps the new stamp even if no row changes.
                playList.updatedAt = new Date();
                long rowNum = liteOrm.update(playList, ConflictAlgorithm.Abort);
                if (rowNum > 0) {
                    subscriber.onNext(playList);
                } else {
                    subscriber.onNext(playList);
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stamps the last-modified time in milliseconds since the epoch and updates the stored row
     * with Abort. An update that touches no row becomes an error, so the list must already be
     * stored.
     */
    @Override
    public Observable<wwbtech_LocalSongList> saveLocalSongList(final wwbtech_LocalSongList localSongList) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_LocalSongList>() {
            @Override
            public void call(Subscriber<? super wwbtech_LocalSongList> subscriber) {
                localSongList.setLastModify(System.currentTimeMillis());
                long rowNum = liteOrm.update(localSongList, ConflictAlgorithm.Abort);
                if (rowNum > 0)
                    subscriber.onNext(localSongList);
                else
                    subscriber.onError(new Exception("Create play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stamps the time, then inserts the list as a new row with Abort rather than updating it. A
     * list whose key conflicts with a stored one is not written and produces an error; it is not
     * overwritten.
     */
    @Override
    public Observable<wwbtech_LocalSongList> renameLocalSongList(final wwbtech_LocalSongList localSongList) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_LocalSongList>() {
            @Override
            public void call(Subscriber<? super wwbtech_LocalSongList> subscriber) {
                localSongList.setLastModify(System.currentTimeMillis());
                long rowNum = liteOrm.insert(localSongList, ConflictAlgorithm.Abort);
                if (rowNum > 0)
                    subscriber.onNext(localSongList);
                else
                    subscriber.onError(new Exception("Create play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the given local song list and emits it when a row was removed. When nothing is
     * deleted, the subscriber only completes, with no value and no error.
     */
    @Override
    public Observable<wwbtech_LocalSongList> updateLocalSongList(final wwbtech_LocalSongList localSongList) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_LocalSongList>() {
            @Override
            public void call(Subscriber<? super wwbtech_LocalSongList> subscriber) {
                long rowNum = liteOrm.delete(localSongList);
                if (rowNum > 0)
                    subscriber.onNext(localSongList);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits every stored local song list in table order, unsorted. The list may be empty.
     */
    @Override
    public Observable<List<wwbtech_LocalSongList>> getLocalSongList() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_LocalSongList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_LocalSongList>> subscriber) {
                List<wwbtech_LocalSongList> queryAlbum = liteOrm.query(wwbtech_LocalSongList.class);
                subscriber.onNext(queryAlbum);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Inserts all the lists in one call and emits the argument list when the result is positive. A
     * non-positive result takes the error path.
     */
    @Override
    public Observable<List<wwbtech_LocalSongList>> createLocalSongList(final List<wwbtech_LocalSongList> localSongLists) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_LocalSongList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_LocalSongList>> subscriber) {
                long rowNum = liteOrm.insert(localSongLists);//成功返回新增成功的行号，否则返回-1
                if (rowNum > 0)
                    subscriber.onNext(localSongLists);
                else
                    subscriber.onError(new Exception("Create play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Rebuilds the single stored local play list from the download folder. It reuses the first
     * stored row, or creates a new object when the table is empty. It replaces that object's songs
     * with the downloaded files of the requested category, sorted newest first. Finally it clears
     * the table and inserts the result, so only that row remains.
     */
    @Override
    public Observable<wwbtech_LocalPlayList> getLocalPlayList(final String category, final Context _context) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_LocalPlayList>() {
            @Override
            public void call(Subscriber<? super wwbtech_LocalPlayList> subscriber) {
                List<wwbtech_LocalPlayList> queryAlbum = liteOrm.query(wwbtech_LocalPlayList.class);
                wwbtech_LocalPlayList localPlayList = null;
                if (queryAlbum.isEmpty() || queryAlbum.size() <= 0)
                    localPlayList = new wwbtech_LocalPlayList();
                else
                    if (queryAlbum != null && queryAlbum.size() > 0)
                        localPlayList = queryAlbum.get(0);

                // The category and each file name go through the same Utility.getFileType, so a
                // file is kept when its name maps to the same FileType as the category string.
                // Null entries and a null listing are skipped, which yields an empty song list.
                final List<File> localFiles = FileUtil.getDownloadFiles(_context);
                List<File> finalLocalFiles = new ArrayList<>();
                Utility.FileType type = Utility.getFileType(category);
                if (localFiles != null) {
                    for (int i = 0; i < localFiles.size(); i++) {
                        if (localFiles.get(i) != null && Utility.getFileType(localFiles.get(i).getName()) == type) {
                            finalLocalFiles.add(localFiles.get(i));
                        }
                    }
                }

                List<File> list = finalLocalFiles;
                // Sorting in place does not affect the folder listing, because finalLocalFiles is
                // a fresh list built just above.
                Collections.sort(list, NEWEST_FIRST);

                localPlayList.setSongs(BeanConverter.toLocalSongs(list));

                // The delete-all must run before the insert. In the other order it would wipe the
                // row that was just inserted.
                liteOrm.delete(wwbtech_LocalPlayList.class);
                liteOrm.insert(localPlayList);
                subscriber.onNext(localPlayList);
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Replaces the whole local play list table with the given object, using the same
     * delete-then-insert order as getLocalPlayList. Both results are ignored, and the argument is
     * emitted in every case.
     */
    @Override
    public Observable<wwbtech_LocalPlayList> updateLocalPlayList(final wwbtech_LocalPlayList localPlayList) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_LocalPlayList>() {
            @Override
            public void call(Subscriber<? super wwbtech_LocalPlayList> subscriber) {
                liteOrm.delete(wwbtech_LocalPlayList.class);
                liteOrm.insert(localPlayList);
                subscriber.onNext(localPlayList);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * No in-memory copy of the play lists is kept here, so callers always receive null from this
     * source.
     */
    @Override
    public List<wwbtech_PlayList> cachedPlayLists() {
        return null;
    }

    /**
     * Marks every song of the given play list as favourite or not, stamps each with a new
     * favourite time, and adds it to or removes it from the favourite play list. That list is the
     * first row whose favorite column equals the text true. If none exists, an unsaved default is
     * built and then written by the Replace insert below. On success, a red point is recorded for
     * the favourite list.
     */
    @Override
    public Observable<wwbtech_PlayList> setPlayListFavorite( final wwbtech_PlayList playList,final boolean favorite) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_PlayList>() {
            @Override
            public void call(Subscriber<? super wwbtech_PlayList> subscriber) {
                wwbtech_PlayList singleFavor = null;
                List<wwbtech_PlayList> playLists = liteOrm.query(QueryBuilder.create(wwbtech_PlayList.class).whereEquals("favorite",String.valueOf(true)));
                if (playLists.isEmpty()) {
                    playLists.add( DefaultPlaylists.createFavoritePlayList(context));
                }

                singleFavor = playLists.get(0);
                wwbtech_PlayList index = playList;
                // A null play list, or one without songs, skips the loop. The favourite list is
                // still re-stamped and written.
                if (index != null && index.songs != null && index.songs.size() > 0) {

                    for (int i = 0; i < index.songs.size(); i++) {

                        wwbtech_SongList song = index.songs.get(i);
                        song.favorite = favorite;
                        song.updatedfavouriteAt = new Date();
                        if (favorite) {
                            singleFavor.addSong(song, 0);
                        } else {
                            singleFavor.removeSong(song);
                        }
                    }
                }

                singleFavor.updatedAt = new Date();
                // Replace lets the same call create the favourite row the first time and overwrite
                // it on later calls.
                long rowNum = liteOrm.insert(singleFavor, ConflictAlgorithm.Replace);
                if (rowNum > 0) {

                    // A local, non-network red point named favorite is stored with its flag set to
                    // the new state. Favouriting sets the point and unfavouriting clears it.
                    wwbtech_RedPointBean redPointBean = new wwbtech_RedPointBean();
                    redPointBean.setPlaylistId("favorite");
                    redPointBean.setPointName("favorite");
                    redPointBean.setHasPoint(favorite);
                    redPointBean.setNet(false);

                    // The red-point write runs on the io scheduler. Its completion, on the main
                    // thread, posts RX_RED_POINT on the bus and sends the red-point broadcast.
                    // Errors are dropped, and the outer subscriber gets its value without waiting
                    // for this chain.
                    MusicRepository.getInstance().updateRedPoint(redPointBean).subscribeOn(Schedulers.io())//异步获取数据
                            .observeOn(AndroidSchedulers.mainThread())//Android UI线程执行
                            .subscribe(new Subscriber<wwbtech_RedPointBean>() {
                                @Override
                                public void onCompleted() {
                                    LogUtil.log("---------------onCompleted2");
                                    RxBus.getInstance().post("RX_RED_POINT");
                                    context.sendBroadcast(new Intent("com.music.yizuu.REDPOINT"));
                                }

                                @Override
                                public void onNext(wwbtech_RedPointBean redPointBean) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            });

                    subscriber.onNext(singleFavor);
                } else {
                    if (favorite)
                        subscriber.onError(new Exception("Set song as favorite failed"));
                    else
                        subscriber.onError(new Exception("Set song as unfavorite failed"));
                }
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Removes songs from the user-made play list named playListName, meaning the one that has no
     * album id, and emits that list's remaining songs. When the play list table is empty, the
     * favourite and recent defaults are saved first, so the lookup always has rows to scan.
     */
    @Override
    public Observable<List<wwbtech_SongList>> deleteSongsAtSelfCreateList(final List<wwbtech_SongList> removedSongs, final String playListName) {

        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SongList>>() {
            @Override
            public void call(final Subscriber<? super List<wwbtech_SongList>> subscriber) {
                wwbtech_PlayList singleRecent = null;
                List<wwbtech_PlayList> index = null;
                index = liteOrm.query(wwbtech_PlayList.class);
                if (index.isEmpty()) {
                    singleRecent = DefaultPlaylists.createFavoritePlayList(context);
                    long rowNum = liteOrm.save(singleRecent);
                    Log.d(TAG, "Create default playlist(Favorite) with " + (rowNum == 1 ? "success" : "failure"));
                    index.add(singleRecent);

                    singleRecent = DefaultPlaylists.createRecentPlayList(context);
                    rowNum = liteOrm.save(singleRecent);
                    Log.d(TAG, "Create default playlist(recent) with " + (rowNum == 1 ? "success" : "failure"));
                    index.add(singleRecent);
                }
                //先排序
                Collections.sort(index.get(0).songs, new Comparator<wwbtech_SongList>() {
                    @Override
                    public int compare(wwbtech_SongList o1, wwbtech_SongList o2) {
                        // A later updatedAt sorts first. Only the first list in query order is
                        // sorted, in memory. The sort reaches the database only if that list is
                        // the one written back below.
                        if (o1.updatedAt.after(o2.updatedAt))
                            return -1;
                        else
                            return 1;
                    }
                });

                for (int i = 0; i < index.size(); i++) {

                    // Requiring a null album id keeps album play lists that share the name from
                    // being matched.
                    if (index.get(i).albumId == null && index.get(i).name != null && index.get(i).name.equals(playListName)) {
                        List<wwbtech_SongList> dbSongs = index.get(i).songs;
                        // Songs are removed only if every requested song is present. If any one is
                        // missing, none are removed, though the list is still written back.
                        // Matching uses the song class's equals through containsAll and removeAll.
                        if (dbSongs.containsAll(removedSongs)) {
                            dbSongs.removeAll(removedSongs);
                        }
                        wwbtech_PlayList saveSinglePlayList = index.get(i);
                        saveSinglePlayList.songs = dbSongs;
                        // The list is written with its pruned songs. The break stops after the
                        // first list with that name, so duplicate names beyond it are untouched.
                        liteOrm.update(saveSinglePlayList, ConflictAlgorithm.Replace);
                        break;//删除一条数据
                    }
                }

                // The second pass finds the same list and emits its in-memory songs. If no list
                // matched, only completion is sent.
                for (int i = 0; i < index.size(); i++) {
                    if (index.get(i).albumId == null && index.get(i).name != null && index.get(i).name.equals(playListName)) {
                        subscriber.onNext(index.get(i).songs);
                        break;
                    }
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Removes each given song from the favourite play list, writes the list with Replace, then
     * reads the favourite row back. On a positive write it emits the songs of that fresh read, not
     * the in-memory copy. removedSongs must not be null, because its size is read directly.
     */
    @Override
    public Observable<List<wwbtech_SongList>> deleteSongsAtFavList(List<wwbtech_SongList> removedSongs) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SongList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SongList>> subscriber) {
                wwbtech_PlayList singleFavorite = null;
                List<wwbtech_PlayList> playLists = liteOrm.query(QueryBuilder.create(wwbtech_PlayList.class).whereEquals("favorite",String.valueOf(true)));
                if (playLists.isEmpty()) {
                    playLists.add( DefaultPlaylists.createFavoritePlayList(context));
                }

                singleFavorite = playLists.get(0);
                singleFavorite.updatedAt = new Date();
                for (int i = 0; i < removedSongs.size(); i++) {
                    singleFavorite.removeSong(removedSongs.get(i));
                }
                long songsNum = liteOrm.insert(singleFavorite, ConflictAlgorithm.Replace);

                // If the favourite row is still not found, an unsaved default takes its place, and
                // that default's songs are what gets emitted.
                List<wwbtech_PlayList> getFavortes = liteOrm.query(QueryBuilder.create(wwbtech_PlayList.class).whereEquals("favorite",String.valueOf(true)));
                if (getFavortes.isEmpty()) {
                    getFavortes.add(DefaultPlaylists.createFavoritePlayList(context));
                }
                singleFavorite = getFavortes.get(0);
                if (songsNum > 0) {
                    subscriber.onNext(singleFavorite.songs);
                } else
                    subscriber.onError(new Exception("Remove song as unfavorite failed"));
                subscriber.onCompleted();
            }
        }
        );
    }

    /**
     * Removes songs from the album play list with the given album id and emits that list's songs
     * after reading the table again. The defaults are saved first when the table is empty, and
     * only the first list in query order is sorted in memory, as in deleteSongsAtSelfCreateList.
     */
    @Override
    public Observable<List<wwbtech_SongList>> deleteSongsAtFavPlayList(final List<wwbtech_SongList> removedSongs,final String albumId) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SongList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SongList>> subscriber) {
                wwbtech_PlayList singleRecent = null;
                List<wwbtech_PlayList> index = null;

                index = liteOrm.query(wwbtech_PlayList.class);
                if (index.isEmpty()) {
                    singleRecent = DefaultPlaylists.createFavoritePlayList(context);
                    long rowNum = liteOrm.save(singleRecent);
                    Log.d(TAG, "Create default playlist(Favorite) with " + (rowNum == 1 ? "success" : "failure"));
                    index.add(singleRecent);

                    singleRecent = DefaultPlaylists.createRecentPlayList(context);
                    rowNum = liteOrm.save(singleRecent);
                    Log.d(TAG, "Create default playlist(recent) with " + (rowNum == 1 ? "success" : "failure"));
                    index.add(singleRecent);
                }
                //先排序
                Collections.sort(index.get(0).songs, new Comparator<wwbtech_SongList>() {
                    @Override
                    public int compare(wwbtech_SongList o1, wwbtech_SongList o2) {
                        if (o1.updatedAt.after(o2.updatedAt))
                            return -1;
                        else
                            return 1;
                    }
                });
                // Here the write happens only inside the containsAll branch. A partial match
                // leaves the list unchanged and unsaved, and the loop moves on to any later list
                // with the same album id.
                for (int i = 0; i < index.size(); i++) {

                    if (index.get(i).albumId != null && index.get(i).albumId.equals(albumId)) {
                        if (index.get(i).songs.containsAll(removedSongs)){
                            index.get(i).songs.removeAll(removedSongs);
                            liteOrm.update(index.get(i), ConflictAlgorithm.Replace);//删除一条数据
                            break;
                        }
                    }
                }
                index = liteOrm.query(wwbtech_PlayList.class);
                for (int i = 0; i < index.size(); i++) {
                    if (index.get(i).albumId != null && index.get(i).albumId.equals(albumId)) {
                        subscriber.onNext(index.get(i).songs);    //必须重新查，否则songs 为空
                        break;
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Inserts each song with Abort and ignores the per-song results, so a conflicting song is
     * skipped without an error. It then emits every song in the table, not only the ones passed
     * in.
     */
    @Override
    public Observable<List<wwbtech_SongList>> insert(final List<wwbtech_SongList> songs) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SongList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SongList>> subscriber) {
                for (wwbtech_SongList song : songs) {
                    liteOrm.insert(song, ConflictAlgorithm.Abort);
                }
                List<wwbtech_SongList> insertSongs = liteOrm.query(wwbtech_SongList.class);
                subscriber.onNext(insertSongs);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits all favourite channels sorted by ascending id. The comparator never returns 0 and
     * orders by id alone.
     */
    @Override
    public Observable<List<wwbtech_FavYtbChannel>> getYtbChannel() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbChannel>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbChannel>> subscriber) {
                List<wwbtech_FavYtbChannel> channels = liteOrm.query(wwbtech_FavYtbChannel.class);
                Collections.sort(channels, new Comparator<wwbtech_FavYtbChannel>() {
                    @Override
                    public int compare(wwbtech_FavYtbChannel o1, wwbtech_FavYtbChannel o2) {
                        if (o1.getId() > o2.getId())
                            return 1;
                        else
                            return -1;
                    }
                });
                subscriber.onNext(channels);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Inserts the channel with Abort. On a positive row id it emits the whole channel table,
     * unsorted, unlike getYtbChannel. A conflicting channel produces an error.
     */
    @Override
    public Observable<List<wwbtech_FavYtbChannel>> saveYtbChannel(final wwbtech_FavYtbChannel ytbChannel) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbChannel>>() {
            @Override
            public void call(final Subscriber<? super List<wwbtech_FavYtbChannel>> subscriber) {
                final long rowNum = liteOrm.insert(ytbChannel, ConflictAlgorithm.Abort);
                if (rowNum > 0) {
                    List<wwbtech_FavYtbChannel> channels = liteOrm.query(wwbtech_FavYtbChannel.class);
                    subscriber.onNext(channels);
                } else {
                    subscriber.onError(new Exception("Favorite Youtube Channel failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes every channel row. An already empty table deletes zero rows, which ends in an error
     * rather than an empty list. After a real clear, the re-query emits the empty table.
     */
    @Override
    public Observable<List<wwbtech_FavYtbChannel>> clearYtbChannel() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbChannel>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbChannel>> subscriber) {
                int rowNum = liteOrm.deleteAll(wwbtech_FavYtbChannel.class);
                if (rowNum > 0) {
                    List<wwbtech_FavYtbChannel> channels = liteOrm.query(wwbtech_FavYtbChannel.class);
                    subscriber.onNext(channels);
                } else {
                    subscriber.onError(new Exception("Clear Favorite Youtube Channel failed!"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the given channel and emits the channels that remain. A channel that is not stored
     * deletes nothing and produces an error.
     */
    @Override
    public Observable<List<wwbtech_FavYtbChannel>> updateYtbChannel(final wwbtech_FavYtbChannel ytbChannel) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbChannel>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbChannel>> subscriber) {
                int rowNum = liteOrm.delete(ytbChannel);
                if (rowNum > 0) {
                    List<wwbtech_FavYtbChannel> channels = liteOrm.query(wwbtech_FavYtbChannel.class);
                    subscriber.onNext(channels);
                } else {
                    subscriber.onError(new Exception("Remove Favorite Youtube Channel failed!"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits all favourite YouTube play lists sorted by ascending id, with the same comparator
     * shape as getYtbChannel.
     */
    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> getYtbPlayList() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbPlayList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbPlayList>> subscriber) {
                List<wwbtech_FavYtbPlayList> channels = liteOrm.query(wwbtech_FavYtbPlayList.class);
                Collections.sort(channels, new Comparator<wwbtech_FavYtbPlayList>() {
                    @Override
                    public int compare(wwbtech_FavYtbPlayList o1, wwbtech_FavYtbPlayList o2) {
                        if (o1.getId() > o2.getId())
                            return 1;
                        else
                            return -1;
                    }
                });
                subscriber.onNext(channels);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Scans the whole table for the first favourite play list whose playlist id equals playListId,
     * then deletes that row and emits what remains. A null id, or no match, completes with no
     * value and no error. A match whose delete affects no row is an error.
     */
    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> deleteYtbPlayList(final String playListId) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbPlayList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbPlayList>> subscriber) {

                ArrayList<wwbtech_FavYtbPlayList> query = liteOrm.query(wwbtech_FavYtbPlayList.class);
                wwbtech_FavYtbPlayList queryOne = null;
                for (int i = 0; i < query.size(); i++) {
                    if (query.get(i).getPlaylistId() != null && (playListId != null) && query.get(i).getPlaylistId().equals(playListId)) {
                        queryOne = query.get(i);
                        break;
                    }
                }

                if (queryOne != null) {
                    int rowNum = liteOrm.delete(queryOne);
                    if (rowNum > 0) {
                        List<wwbtech_FavYtbPlayList> playLists = liteOrm.query(wwbtech_FavYtbPlayList.class);
                        subscriber.onNext(playLists);
                    } else {
                        subscriber.onError(new Exception("Remove Favorite Youtube wwbtech_PlayList failed!"));
                    }

                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the given favourite play list object and emits the remaining rows. A delete that
     * affects no row becomes an error.
     */
    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> saveYtbPlayList(final wwbtech_FavYtbPlayList playList) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbPlayList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbPlayList>> subscriber) {
                int rowNum = liteOrm.delete(playList);
                if (rowNum > 0) {
                    List<wwbtech_FavYtbPlayList> favYouTubePlayLists = liteOrm.query(wwbtech_FavYtbPlayList.class);
                    subscriber.onNext(favYouTubePlayLists);
                } else {
                    subscriber.onError(new Exception("Remove Favorite Youtube wwbtech_PlayList failed!"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Inserts the play list with Abort. On a positive row id it emits the full table, and
     * otherwise it reports an error.
     */
    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> updateYtbPlayList(final wwbtech_FavYtbPlayList playList) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbPlayList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbPlayList>> subscriber) {
                final long rowNum = liteOrm.insert(playList, ConflictAlgorithm.Abort);
                if (rowNum > 0) {
                    List<wwbtech_FavYtbPlayList> favYouTubePlayLists = liteOrm.query(wwbtech_FavYtbPlayList.class);
                    subscriber.onNext(favYouTubePlayLists);
                } else {
                    subscriber.onError(new Exception("Favorite Youtube wwbtech_PlayList failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes every favourite play list. As in clearYtbChannel, an already empty table ends in an
     * error instead of an empty list.
     */
    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> clearYtbPlayList() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_FavYtbPlayList>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_FavYtbPlayList>> subscriber) {
                int rowNum = liteOrm.deleteAll(wwbtech_FavYtbPlayList.class);
                if (rowNum > 0) {
                    List<wwbtech_FavYtbPlayList> favYouTubePlayLists = liteOrm.query(wwbtech_FavYtbPlayList.class);
                    subscriber.onNext(favYouTubePlayLists);
                } else {
                    subscriber.onError(new Exception("Clear Favorite Youtube wwbtech_PlayList failed!"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stores or removes a radio track as a favourite. When favouring, the track's stream is
     * serialised with JsonUtil into the streams field, and the row is then inserted with Replace.
     * When unfavouring, the track row is deleted.
     */
    public Observable<wwbtech_RadioTalkInfoBean> updateRadioTalkInfo(final wwbtech_RadioTalkInfoBean track,final boolean favorite) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_RadioTalkInfoBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_RadioTalkInfoBean> subscriber) {
                List<wwbtech_RadioTalkInfoBean> singleFavor = null;
                List<wwbtech_RadioTalkInfoBean> playLists = liteOrm.query(wwbtech_RadioTalkInfoBean.class);

                if (playLists.isEmpty()) {
                    singleFavor = new ArrayList<>();
                }

                long rowNum = 0;
                if (favorite) {
                    String json = JsonUtil.toJson(track.stream);
                    track.streams = json;
                    rowNum = liteOrm.insert(track, ConflictAlgorithm.Replace);
                } else {
                    rowNum = liteOrm.delete(track);
                }
                // A positive count is success in both paths. Unfavouring a track that is not
                // stored gives an error whose message speaks of favouring.
                if (rowNum > 0) {
                    subscriber.onNext(track);
                } else {
                    subscriber.onError(new Exception("Set radio as favorite failed"));
                }
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Toggles one song in the favourite play list. It sets the song's flag, adds the song at
     * position 0 or removes it, and stamps the song and the list. Both rows are written with
     * Replace, and on success it records a favourite red point whose flag follows the new state.
     */
    @Override
    public Observable<wwbtech_SongList> updateSongFavorite(final wwbtech_SongList song,final boolean favorite) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_SongList>() {
            @Override
            public void call(final Subscriber<? super wwbtech_SongList> subscriber) {
                List<wwbtech_PlayList> index = liteOrm.query(QueryBuilder.create(wwbtech_PlayList.class).whereEquals("favorite",String.valueOf(true)));
                if (index.isEmpty())
                    index.add(DefaultPlaylists.createFavoritePlayList(context));

                wwbtech_PlayList singleFavorite = index.get(0);
                song.favorite = favorite;
                singleFavorite.updatedAt = new Date();

                if (favorite)
                    singleFavorite.addSong(song, 0);
                else
                    singleFavorite.removeSong(song);

                // For songs of type 1, album_name is set to the high-quality thumbnail address
                // built from the song's youtube id.
                if (song.getType() == 1)
                    song.setAlbum_name("https://i.ytimg.com/vi/" + song.getYoutube_id() + "/hqdefault.jpg");

                song.updatedAt = new Date();
                // The result of this song write is ignored. Success is judged only by the
                // favourite list write that follows.
                liteOrm.insert(song, ConflictAlgorithm.Replace);
                long rowNum = liteOrm.insert(singleFavorite, ConflictAlgorithm.Replace);
                if (rowNum > 0) {

                    wwbtech_RedPointBean redPointBean = new wwbtech_RedPointBean();
                    redPointBean.setPlaylistId("favorite");
                    redPointBean.setPointName("favorite");
                    redPointBean.setHasPoint(favorite);
                    redPointBean.setNet(false);

                    // Only completion of the red-point write triggers the bus post and the
                    // broadcast. If that write fails, other screens are not told, while the song
                    // is still emitted to the outer subscriber.
                    MusicRepository.getInstance().updateRedPoint(redPointBean).subscribeOn(Schedulers.io())//异步获取数据
                            .observeOn(AndroidSchedulers.mainThread())//Android UI线程执行
                            .subscribe(new Subscriber<wwbtech_RedPointBean>() {
                                @Override
                                public void onCompleted() {
                                    LogUtil.log("---------------onCompleted1");
                                    RxBus.getInstance().post("RX_RED_POINT");
                                    context.sendBroadcast(new Intent("com.music.yizuu.REDPOINT"));
                                }

                                @Override
                                public void onNext(wwbtech_RedPointBean redPointBean) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            });

                    subscriber.onNext(song);
                } else {
                    if (favorite)
                        subscriber.onError(new Exception("Set song as favorite failed"));
                    else
                        subscriber.onError(new Exception("Set song as unfavorite failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stamps updatedAt and updates the stored song. Zero affected rows becomes an error, so the
     * song must already exist in the table.
     */
    @Override
    public Observable<wwbtech_SongList> updateSong(final wwbtech_SongList song) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_SongList>() {
            @Override
            public void call(Subscriber<? super wwbtech_SongList> subscriber) {
                song.updatedAt = new Date();
                int rowNum = liteOrm.update(song);
                if (rowNum > 0)
                    subscriber.onNext(song);
                else
                    subscriber.onError(new Exception("Update song failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits every stored search in ascending id order.
     */
    @Override
    public Observable<List<wwbtech_SearchHistory>> getSearchHistory() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SearchHistory>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SearchHistory>> subscriber) {
                List<wwbtech_SearchHistory> query = liteOrm.query(wwbtech_SearchHistory.class);

                Collections.sort(query, new Comparator<wwbtech_SearchHistory>() {
                    @Override
                    public int compare(wwbtech_SearchHistory o1, wwbtech_SearchHistory o2) {
                        if (o1.getId() > o2.getId())
                            return 1;
                        else
                            return -1;
                    }
                });

                subscriber.onNext(query);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Wraps the text in a new history row and inserts it with Replace, so a conflicting row is
     * overwritten rather than rejected. It then emits the full history unsorted, unlike
     * getSearchHistory.
     */
    @Override
    public Observable<List<wwbtech_SearchHistory>> insertSearchHistory(final String string) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SearchHistory>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SearchHistory>> subscriber) {
                wwbtech_SearchHistory searchHistory = new wwbtech_SearchHistory();
                searchHistory.setText(string);
                final long rowNum = liteOrm.insert(searchHistory, ConflictAlgorithm.Replace);
                if (rowNum > 0) {
                    List<wwbtech_SearchHistory> histories = liteOrm.query(wwbtech_SearchHistory.class);
                    subscriber.onNext(histories);
                } else {
                    subscriber.onError(new Exception("insert History list failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes one search entry and emits the remaining history unsorted. An entry that is not
     * stored gives an error.
     */
    @Override
    public Observable<List<wwbtech_SearchHistory>> deleteSearchHistory(final wwbtech_SearchHistory searchHistory) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_SearchHistory>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_SearchHistory>> subscriber) {

                int rowNum = liteOrm.delete(searchHistory);
                if (rowNum > 0) {
                    List<wwbtech_SearchHistory> histories = liteOrm.query(wwbtech_SearchHistory.class);
                    subscriber.onNext(histories);
                } else {
                    subscriber.onError(new Exception("delete History failed!"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits true when at least one row was deleted and false when the table was already empty. A
     * clear that removes nothing is reported as false, not as an error.
     */
    @Override
    public Observable<Boolean> clearSearchHistory() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                int rowNum = liteOrm.deleteAll(wwbtech_SearchHistory.class);
                if (rowNum > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Gathers the local library into one SyncData. It collects favourite songs as JSON, the user
     * play lists without the recent and favourite ones, the ids of albums flagged favourite in
     * preferences, and the favourite YouTube channels and play lists. Each part gets a presence
     * flag of 0 or 1, and an empty string when the part is absent.
     */
    @Override
    public Observable<SyncData> getSyncDatas() {
        return Observable.create(new Observable.OnSubscribe<SyncData>() {
            @Override
            public void call(Subscriber<? super SyncData> subscriber) {
                SyncData datas = new SyncData();
                wwbtech_PlayList singleFavor = null;
                // If no favourite row exists, an unsaved default stands in, and its songs decide
                // the favourite flag.
                List<wwbtech_PlayList> playLists = liteOrm.query(QueryBuilder.create(wwbtech_PlayList.class).whereEquals("favorite",String.valueOf(true)));
                if (playLists.isEmpty()) {
                    playLists.add( DefaultPlaylists.createFavoritePlayList(context));
                }

                singleFavor = playLists.get(0);

                if (singleFavor != null && singleFavor.songs != null && singleFavor.songs.size() > 0) {
                    datas.setHasFavoriteSongs(1);
                    datas.setFavoriteSongsJson(BeanConverter.playListSongsToJson(singleFavor));
                } else {
                    datas.setHasFavoriteSongs(0);
                    datas.setFavoriteSongsJson("");
                }

                // The whole play list table is read again. If it is empty, both defaults are saved
                // so the name matching below finds them.
                playLists = liteOrm.query(wwbtech_PlayList.class);
                if (playLists.isEmpty()) {
                    wwbtech_PlayList singleFavorite = DefaultPlaylists.createFavoritePlayList(context);
                    long rowNum = liteOrm.save(singleFavorite);
                    Log.d(TAG, "Create default playlist(Favorite) with " + (rowNum == 1 ? "success" : "failure"));
                    playLists.add(singleFavorite);

                    singleFavor = DefaultPlaylists.createRecentPlayList(context);
                    rowNum = liteOrm.save(singleFavor);
                    Log.d(TAG, "Create default playlist(recent) with " + (rowNum == 1 ? "success" : "failure"));
                    playLists.add(singleFavor);
                }

                // Only the first row is sorted. Its new order reaches the JSON only when that row
                // is a user play list and not one of the removed defaults.
                Collections.sort(playLists.get(0).songs, new Comparator<wwbtech_SongList>() {
                    @Override
                    public int compare(wwbtech_SongList o1, wwbtech_SongList o2) {
                        if (o1.updatedAt.after(o2.updatedAt))
                            return -1;
                        else
                            return 1;
                    }
                });

                // Lists named _KEY_RECENTLY and _KEY_FAVORITE are stored in MusicApi's static
                // fields, which other code reads. Every stored list needs a non-null name, since
                // equals is called on it.
                for (wwbtech_PlayList playList : playLists) {
                    if (playList.name.equals("_KEY_RECENTLY")) {
                        MusicApi.downloadPlayList = playList;
                    } else if (playList.name.equals("_KEY_FAVORITE")) {
                        MusicApi.favoriteSongs = playList;
                    }
                }

                // Removing the two special lists leaves only user and album lists. When a name is
                // absent, the static field keeps its earlier value, and remove looks for that
                // older object instead.
                playLists.remove(MusicApi.downloadPlayList);
                playLists.remove(MusicApi.favoriteSongs);

                if (playLists != null && playLists.size() > 0) {
                    datas.setHasPlayLists(1);
                    datas.setPlayListsJson(BeanConverter.playListsToJson(playLists));
                } else {
                    datas.setHasPlayLists(0);
                    datas.setPlayListsJson("");
                }

                boolean isfavorite = false;
                String albumId = null;
                StringBuffer ids = new StringBuffer();

                // An album counts as favourite when the preference FAVORITE_ALBUM followed by its
                // id is true. Ids are joined with commas, so favourite albums 12 and 40 give the
                // text 12,40.
                for (int i = 0; i < playLists.size(); i++) {

                    albumId = playLists.get(i).albumId;

                    if (albumId != null) {
                        isfavorite = (boolean) PrefsUtil.get(context, "FAVORITE_ALBUM" + albumId, false);
                        if (isfavorite) {

                            if (ids.length() <= 0)
                                ids.append(albumId);
                            else
                                ids.append("," + albumId);

                        }
                    }
                }
                if (ids.toString().length() <= 0) {
                    datas.setHasFavoriteAlbums(0);
                    datas.setFavoriteAlbumIds("");
                } else {
                    datas.setHasFavoriteAlbums(1);
                    datas.setFavoriteAlbumIds(ids.toString());
                }

                //youtube play list
                List<wwbtech_FavYtbPlayList> ytbPlayList = liteOrm.query(wwbtech_FavYtbPlayList.class);
                if (ytbPlayList.isEmpty()) {
                    datas.setHasYtbPlayLists(0);
                    datas.setYtbPlayListsJson("");
                } else {
                    datas.setHasYtbPlayLists(1);
                    datas.setYtbPlayListsJson(BeanConverter.playlistsToJson(ytbPlayList));
                }

                //youtube channel
                List<wwbtech_FavYtbChannel> ytbChannelList = liteOrm.query(wwbtech_FavYtbChannel.class);
                if (ytbChannelList.isEmpty()) {
                    datas.setHasYtbChannels(0);
                    datas.setYtbChannelsJson("");
                } else {
                    datas.setHasYtbChannels(1);
                    datas.setYtbChannelsJson(BeanConverter.channelsToJson(ytbChannelList));
                }

                subscriber.onNext(datas);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Builds the same snapshot as getSyncDatas, but as objects ready for upload. It holds the
     * favourite songs converted to beans, the user play lists, and one push item per favourite
     * album. Songs and play lists are set only when present. The favourite album list is always
     * set, and it may be empty.
     */
    @Override
    public Observable<SyncDataPush> getSyncDatasPush() {
        return Observable.create(new Observable.OnSubscribe<SyncDataPush>() {
            @Override
            public void call(Subscriber<? super SyncDataPush> subscriber) {
                SyncDataPush datas = new SyncDataPush();
                wwbtech_PlayList singleFavor = null;
                List<wwbtech_PlayList> playLists = liteOrm.query(QueryBuilder.create(wwbtech_PlayList.class).whereEquals("favorite",String.valueOf(true)));
                if (playLists.isEmpty()) {
                    playLists.add( DefaultPlaylists.createFavoritePlayList(context));
                }

                singleFavor = playLists.get(0);

                if (singleFavor != null && singleFavor.songs != null && singleFavor.songs.size() > 0) {
                    datas.setFavoriteSongs(BeanConverter.songListsToBeans(singleFavor.songs));
                }

                playLists = liteOrm.query(wwbtech_PlayList.class);
                if (playLists.isEmpty()) {
                    wwbtech_PlayList singleFavorite = DefaultPlaylists.createFavoritePlayList(context);
                    long rowNum = liteOrm.save(singleFavorite);
                    Log.d(TAG, "Create default playlist(Favorite) with " + (rowNum == 1 ? "success" : "failure"));
                    playLists.add(singleFavorite);

                    singleFavor = DefaultPlaylists.createRecentPlayList(context);
                    rowNum = liteOrm.save(singleFavor);
                    Log.d(TAG, "Create default playlist(recent) with " + (rowNum == 1 ? "success" : "failure"));
                    playLists.add(singleFavor);
                }

                Collections.sort(playLists.get(0).songs, new Comparator<wwbtech_SongList>() {
                    @Override
                    public int compare(wwbtech_SongList o1, wwbtech_SongList o2) {
                        if (o1.updatedAt.after(o2.updatedAt))
                            return -1;
                        else
                            return 1;
                    }
                });

                // Uses the same name matching as getSyncDatas and overwrites the same MusicApi
                // static fields, so whichever method ran last decides their values.
                for (wwbtech_PlayList playList : playLists) {
                    if (playList.name.equals("_KEY_RECENTLY")) {
                        MusicApi.downloadPlayList = playList;
                    } else if (playList.name.equals("_KEY_FAVORITE")) {
                        MusicApi.favoriteSongs = playList;
                    }
                }

                playLists.remove(MusicApi.downloadPlayList);
                playLists.remove(MusicApi.favoriteSongs);

                if (playLists != null && playLists.size() > 0) {
                    datas.setPlayLists(BeanConverter.toPushPlayLists(playLists));
                }


                boolean isfavorite = false;
                String albumId = null;

                List<SyncDataPush.SyncPushItem> syncPushItems = new ArrayList<>();


                // A new item is created for each play list but added only for favourite albums.
                // Three lists, of which one is a favourite album, yield a single item.
                for (int i = 0; i < playLists.size(); i++) {
                    SyncDataPush.SyncPushItem syncPushItem = new SyncDataPush.SyncPushItem();
                    albumId = playLists.get(i).albumId;
                    if (albumId != null) {
                        isfavorite = (boolean) PrefsUtil.get(context, "FAVORITE_ALBUM" + albumId, false);
                        if (isfavorite) {
                            syncPushItem.setAlbumId("" + albumId);
                            syncPushItems.add(syncPushItem);
                        }
                    }
                }
                datas.setFavoriteAlbums(syncPushItems);

                subscriber.onNext(datas);
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Updates the download record with Replace and emits it. Zero affected rows becomes an error.
     */
    @Override
    public Observable<wwbtech_DownVideoBean> saveDownVideo(final wwbtech_DownVideoBean DownVideoBean) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_DownVideoBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_DownVideoBean> subscriber) {
                final long rowNum = liteOrm.update(DownVideoBean, ConflictAlgorithm.Replace);
                if (rowNum > 0)
                    subscriber.onNext(DownVideoBean);
                else
                    subscriber.onError(new Exception("updateDownVideo play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Inserts the download record with Replace, which creates it or overwrites an existing one,
     * and emits it when the row id is positive.
     */
    @Override
    public Observable<wwbtech_DownVideoBean> updateDownVideo(final wwbtech_DownVideoBean DownVideoBean) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_DownVideoBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_DownVideoBean> subscriber) {
                final long rowNum = liteOrm.insert(DownVideoBean, ConflictAlgorithm.Replace);
                if (rowNum > 0)
                    subscriber.onNext(DownVideoBean);
                else
                    subscriber.onError(new Exception("insertDownVideo play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the record once as an object and again by id. Only the first result decides the
     * emitted value, so a row removed only by the id delete still yields false.
     */
    @Override
    public Observable<Boolean> deleteDownVideo(final wwbtech_DownVideoBean DownVideoBean) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                long rowNum = liteOrm.delete(DownVideoBean);
                liteOrm.delete(new WhereBuilder(wwbtech_DownVideoBean.class, " id =? ", new String[]{DownVideoBean.getId() + ""}));
                if (rowNum > 0)
                    subscriber.onNext(true);
                else
                    subscriber.onNext(false);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Prunes records of finished downloads whose file no longer exists, then emits the remaining
     * records. Holding the lock on the passed context serialises concurrent calls that pass the
     * same context object.
     */
    @Override
    public Observable<List<wwbtech_DownVideoBean>> getDownloads(final Context _context) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_DownVideoBean>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_DownVideoBean>> subscriber) {
                ArrayList<wwbtech_DownVideoBean> queryUser = null;

                synchronized (_context) {

                    queryUser = liteOrm.query(wwbtech_DownVideoBean.class);
                    if (queryUser != null) {
                        List<wwbtech_DownVideoBean> delList = new ArrayList<>();
                        for (wwbtech_DownVideoBean bean : queryUser) {
                            // Each record needs a non-null address, since a File is built from it.
                            String path = bean.getAddress();
                            File file = new File(path);
                            // Only records marked successful are pruned. Pending or failed records
                            // stay even when their file is missing.
                            if (bean.downStatus == DownloadManager.STATUS_SUCCESSFUL && !file.exists()) {
                                delList.add(bean);
                            }
                        }
                        for (wwbtech_DownVideoBean bean : delList) {
                            liteOrm.delete(bean);
                            // Each stale record is removed both as an object and by id, the same
                            // pair of deletes used in deleteDownVideo.
                            liteOrm.delete(new WhereBuilder(wwbtech_DownVideoBean.class, " id =? ", new String[]{bean.getId() + ""}));
                        }
                    }
                    // The second query returns the table after pruning.
                    queryUser = liteOrm.query(wwbtech_DownVideoBean.class);
                    if (queryUser != null)
                        subscriber.onNext(queryUser);
                    else
                        subscriber.onError(new Exception("queryDownVideo play list failed"));
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Emits records whose videofrom is 1 and whose address path, with every occurrence of the play
     * temp suffix removed, equals videoIndex ignoring case. A null address becomes the text null
     * and so cannot match a real index.
     */
    @Override
    public Observable<List<wwbtech_DownVideoBean>> getPassionDownloads(final Context _context, final String videoIndex) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_DownVideoBean>>() {
            @Override
            public void call(Subscriber<? super List<wwbtech_DownVideoBean>> subscriber) {
                ArrayList<wwbtech_DownVideoBean> queryUser = liteOrm.query(wwbtech_DownVideoBean.class);
                List<wwbtech_DownVideoBean> table = null;
                if (queryUser != null) {
                    table = new ArrayList<>();
                    for (int i = 0; i < queryUser.size(); i++) {
                        String fileName = "" + queryUser.get(i).getAddress();//获取表中歌曲
                        Uri uri = Uri.parse(fileName);
                        String query_songname = uri.getPath().replace(StorageUtils.getPlayTempName(), "");
                        if (queryUser.get(i).getVideofrom() == 1 && query_songname.equalsIgnoreCase("" + videoIndex))
                            table.add(queryUser.get(i));
                    }
                }
                subscriber.onNext(table);
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Emits the first record whose youtube_id column equals video_id. If none is found, it reports
     * an error.
     */
    @Override
    public Observable<wwbtech_DownVideoBean> getDownVideo(final String video_id) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_DownVideoBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_DownVideoBean> subscriber) {
                ArrayList<wwbtech_DownVideoBean> queryUser = liteOrm.query(QueryBuilder.create(wwbtech_DownVideoBean.class).whereEquals("youtube_id", video_id));
                if (queryUser != null && queryUser.size() > 0)
                    subscriber.onNext(queryUser.get(0));
                else
                    subscriber.onError(new Exception("insertDownVideo play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Polls DownloadManager for the record's task id and copies status, title, byte counts and
     * progress into the record. On the first successful poll it also strips the temp suffix from
     * the file, notifies the user and records a download red point. The record is then written
     * with Replace and emitted. The lock is on the anonymous OnSubscribe instance, so it only
     * serialises subscriptions of this one returned Observable.
     */
    @Override
    public Observable<wwbtech_DownVideoBean> downloadVideo(final Context _context, final wwbtech_DownVideoBean DownVideoBean) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_DownVideoBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_DownVideoBean> subscriber) {
                synchronized (this) {
                    DownloadManager downloadManager = (DownloadManager) _context.getSystemService(Context.DOWNLOAD_SERVICE);
                    long taskId = DownVideoBean.getDownTagId();
                    try {
                        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(taskId));
                        if (cursor != null && cursor.moveToFirst()) {
                            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            DownVideoBean.setDownStatus(status);
                            DownVideoBean.setTitle(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)));
                            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));//保存的结果是URI通过Uri.parse()方法转化为Uri，再通过getPath获取真正路径
                            int byteDown = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            DownVideoBean.setByte_downed(byteDown);
                            int byteTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            DownVideoBean.setBytes_total(byteTotal);
                            // Progress is a whole percent: 512 of 2048 bytes gives 25.0, which
                            // truncates to 25. A total of 0 gives NaN or infinity as a double, and
                            // intValue turns those into 0 or Integer.MAX_VALUE.
                            Double forProgress = (byteDown * 100.00) / byteTotal;
                            int progress = forProgress.intValue();
                            DownVideoBean.setProgress(progress);
                            DownVideoBean.setRead(true);
                            // hasRenamed makes the rename, the notification and the red point run
                            // once per record. Later polls of an already finished download skip
                            // this block.
                            if (DownVideoBean.getDownStatus() == DownloadManager.STATUS_SUCCESSFUL && !DownVideoBean.isHasRenamed()) {

                                if (localUri == null)
                                    return;

                                Uri fileUri = Uri.parse(localUri);
                                localPath = fileUri.getPath();

                                File tempFile = new File(localPath);
                                if (tempFile.getName().endsWith(StorageUtils.getPlayTempName())) {//这里是播放后缀名
                                    String playTempName = StorageUtils.getPlayTempName();
                                    // Cutting the suffix length off the end gives the final path,
                                    // so a path ending in song.mp3 plus the suffix becomes one
                                    // ending in song.mp3.
                                    String musicPath = localPath.substring(0, localPath.length() - playTempName.length());
                                    DownVideoBean.setAddress(musicPath);
                                    File musicFile = new File(musicPath);
                                    if (musicFile.exists()) {//拼接当前时间
                                        // The millisecond time is placed before the last dot, so
                                        // song.mp3 becomes song, then the time, then .mp3, which
                                        // avoids overwriting the existing file.
                                        int lastDot = musicPath.lastIndexOf(".");
                                        String fileName = musicPath.substring(0, lastDot);
                                        String fileType = musicPath.substring(lastDot, musicPath.length());
                                        musicPath = fileName + System.currentTimeMillis() + fileType;
                                        musicFile = new File(musicPath);
                                    }
                                    tempFile.renameTo(musicFile);
                                    DownVideoBean.setHasRenamed(true);
                                    // localPath now names the renamed file, and the notification
                                    // built in the callback below uses that path.
                                    localPath = musicFile.getAbsolutePath();
                                }
                                // The file name without the suffix is the notification title. Its
                                // upper-cased extension is the reported type, so song.m4a gives
                                // M4A.
                                final String musicName = DownVideoBean.fileName.replace(StorageUtils.getPlayTempName(), "");
                                wwbtech_RedPointBean redPointBean = new wwbtech_RedPointBean();
                                redPointBean.setPlaylistId("download");
                                redPointBean.setPointName("download");
                                redPointBean.setHasPoint(true);
                                redPointBean.setNet(false);

                                final String fileType = musicName.substring(musicName.lastIndexOf(".") + 1, musicName.length()).toUpperCase();

                                // The active flag is checked before the user flag, and free status
                                // comes last, so exactly one of 3, 1, 5 or 4 is reported.
                                final int vipUser = ShareUtil.isGpVipActive() ? 3
                                        : ShareUtil.isGpVipUser() ? 1
                                        : DownVideoBean.isIsfree() ? 5 : 4;

                                // The success report, the notification, the bus event and the
                                // broadcast all wait for the red-point write to complete on the
                                // main thread. If the write fails, only a failure report is sent.
                                MusicRepository.getInstance().updateRedPoint(redPointBean).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<wwbtech_RedPointBean>() {
                                            @Override
                                            public void onCompleted() {

                                                DataPointReporter.reportDownload(DownVideoBean.getYoutubeId() + "", "success",
                                                        FileUtil.formatSize(App.getInstance(), DownVideoBean.getBytes_total()),
                                                        DownVideoBean.isAudio() ? 1 : 2, fileType, vipUser);

                                                NotificationHelper.getInstance(_context).showNotification(musicName, DownVideoBean.getId(), localPath);
                                                RxBus.getInstance().post("RX_RED_POINT");
                                                context.sendBroadcast(new Intent("com.music.yizuu.REDPOINT"));
                                            }
                                            @Override
                                            public void onNext(wwbtech_RedPointBean redPointBean) {
                                            }
                                            @Override
                                            public void onError(Throwable e) {
                                                String message = e.getMessage();
                                                DataPointReporter.reportDownload(DownVideoBean.getYoutubeId() + "", "数据库异常："+message,
                                                        FileUtil.formatSize(App.getInstance(), DownVideoBean.getBytes_total())
                                                        , DownVideoBean.isAudio() ? 1 : 2, fileType, vipUser);
                                            }
                                        });
                            }

                        }
                        cursor.close();

                    } catch (final Exception e) {

                        long bytesTotal = DownVideoBean.getBytes_total();
                        DataPointReporter.reportDownload(DownVideoBean.getYoutubeId() + "", "下载失败异常："+e.getMessage(), FileUtil.formatSize(App.getInstance(), bytesTotal), DownVideoBean.isAudio() ? 1 : 2, "",0);
                        e.printStackTrace();
                    }

                    // The write and onNext happen on every poll, not only at completion, so
                    // subscribers receive progress updates as they poll.
                    liteOrm.update(DownVideoBean, ConflictAlgorithm.Replace);
                    subscriber.onNext(DownVideoBean);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Passing Integer.MIN_VALUE for both sizes is Glide's original-size value, so the image is
     * fetched unscaled. get() blocks the calling thread until Glide finishes.
     */
    @Override
    public Observable<File> saveImageToLocal(final String id, final String where) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    // The thumbnail for this YouTube id is downloaded and copied into the
                    // directory where under the fixed name hqdefault.jpg, which getLocalCover
                    // reads.
                    File file = com.bumptech.glide.Glide.with(App.getInstance().getApplicationContext()).download("https://i.ytimg.com/vi/" + id + "/mqdefault.jpg").submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    copyFile(file.getAbsolutePath(), where);
                    file = new File(where + "/hqdefault.jpg");
                    // Success is judged by whether the copied file exists, because copyFile only
                    // prints its failures instead of throwing.
                    if (file.exists())
                        subscriber.onNext(file);
                    else
                        subscriber.onError(new Exception("Save Cover failed"));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Follows the same flow as saveImageToLocal, but for any image address, copying the image into
     * musicPath as hqdefault.jpg.
     */
    @Override
    public Observable<File> saveImageToLocal2(final String imgUrl, final String musicPath) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File file = com.bumptech.glide.Glide.with(App.getInstance().getApplicationContext()).
                            download(imgUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                    copyFile(file.getAbsolutePath(), musicPath);
                    file = new File(musicPath + "/hqdefault.jpg");
                    if (file.exists())
                        subscriber.onNext(file);
                    else
                        subscriber.onError(new Exception("Save Cover failed"));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Inserts with Replace, so a red point that conflicts with a stored one overwrites it. The
     * favourite and download flows chain their notifications on this call.
     */
    @Override
    public Observable<wwbtech_RedPointBean> updateRedPoint(final wwbtech_RedPointBean redPointBean) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_RedPointBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_RedPointBean> subscriber) {

                final long rowNum = liteOrm.insert(redPointBean, ConflictAlgorithm.Replace);
                if (rowNum > 0)
                    subscriber.onNext(redPointBean);
                else
                    subscriber.onError(new Exception("Insert Red Point Exception!"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the red points named column_fav_video for the given origin. It emits true both when
     * points existed and when there were none.
     */
    @Override
    public Observable<Boolean> deleteRedPoint(final boolean isNet, final boolean fullScreen) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                final List<wwbtech_RedPointBean> query = liteOrm.query(QueryBuilder.create(wwbtech_RedPointBean.class)
                        .whereEquals("pointname", "column_fav_video")
                        .whereAppendAnd()
                        .whereEquals("isNet", String.valueOf(isNet)));
                if (query.isEmpty() || query.size() <= 0) {
                    subscriber.onNext(true);//默认没红点
                } else {
                    liteOrm.delete(query);
                    subscriber.onNext(true);//有红点
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits true when any red point of the given origin has its flag set. For example, a single
     * local point with hasPoint true makes a local query emit true.
     */
    @Override
    public Observable<Boolean> selectAllRedPoint(final boolean isNet) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                final List<wwbtech_RedPointBean> query = liteOrm.query(QueryBuilder.create(wwbtech_RedPointBean.class)
                        .whereEquals("haspoint", String.valueOf(true))
                        .whereAppendAnd()
                        .whereEquals("isNet", String.valueOf(isNet)));
                if (query.isEmpty() || query.size() <= 0){
                    subscriber.onNext(false);
                }
                else {
                    subscriber.onNext(true);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Only reads the table. It emits the stored flag of the red point matching the given one, or
     * false when nothing matches. Local points are matched on name and play list id, network
     * points on play list id alone.
     */
    @Override
    public Observable<Boolean> insertRedPoint(final wwbtech_RedPointBean redPointBean) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (redPointBean == null)
                    subscriber.onNext(false);
                final List<wwbtech_RedPointBean> query;
                // A null name or play list id is matched as the text null, because each value is
                // concatenated with an empty string.
                if (!redPointBean.isNet()) {
                    // local points are matched by name and play list
                    query = liteOrm.query(QueryBuilder.create(wwbtech_RedPointBean.class)
                            .whereEquals("pointname", redPointBean.getPointName() + "")
                            .whereAppendAnd()
                            .whereEquals("playlistId", redPointBean.getPlaylistId() + "")
                            .whereAppendAnd()
                            .whereEquals("isNet", String.valueOf(redPointBean.isNet())));
                } else {
                    query = liteOrm.query(QueryBuilder.create(wwbtech_RedPointBean.class)
                            .whereEquals("playlistId", redPointBean.getPlaylistId() + "")
                            .whereAppendAnd()
                            .whereEquals("isNet", String.valueOf(redPointBean.isNet())));
                }
                if (query.isEmpty() || query.size() <= 0) {
                    subscriber.onNext(false);
                } else {
                    // Only the first match is read, so duplicate rows with other flags are
                    // ignored.
                    subscriber.onNext(query.get(0).isHasPoint());
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Reads without writing. It emits the stored flag of the first point with the same name and
     * origin, or false when none exists. Both branches build the same query from the bean's own
     * isNet.
     */
    @Override
    public Observable<Boolean> setRedPointRead(final wwbtech_RedPointBean redPointBean,final boolean isNet) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (redPointBean == null)
                    subscriber.onNext(false);
                if (!redPointBean.isNet()) {

                    final List<wwbtech_RedPointBean> query = liteOrm.query(QueryBuilder.create(wwbtech_RedPointBean.class)
                            .whereEquals("pointname", redPointBean.getPointName() + "")
                            .whereAppendAnd()
                            .whereEquals("isNet", String.valueOf(redPointBean.isNet())));

                    if (query.isEmpty() || query.size() <= 0) {
                        subscriber.onNext(false);
                    } else {
                        subscriber.onNext(query.get(0).isHasPoint());
                    }

                } else {

                    final List<wwbtech_RedPointBean> query = liteOrm.query(QueryBuilder.create(wwbtech_RedPointBean.class)
                            .whereEquals("pointname", redPointBean.getPointName() + "")
                            .whereAppendAnd()
                            .whereEquals("isNet", String.valueOf(redPointBean.isNet())));

                    if (query.isEmpty() || query.size() <= 0) {
                        subscriber.onNext(false);
                    } else {
                        subscriber.onNext(query.get(0).isHasPoint());
                    }
                }
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Deletes every download record but leaves the files on disk. It emits true when any row was
     * removed.
     */
    @Override
    public Observable<Boolean> clearVideo() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                int rowNum = liteOrm.deleteAll(wwbtech_DownVideoBean.class);
                if (rowNum > 0) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * An empty or missing folder listing is reported as an error rather than as an empty list.
     */
    @Override
    public Observable<List<File>> getLocalDownLoadFiles(final Context _context) {
        return Observable.create(new Observable.OnSubscribe<List<File>>() {
            @Override
            public void call(Subscriber<? super List<File>> subscriber) {
                List<File> downFiles = FileUtil.getDownloadFiles(_context);
                if (downFiles != null && downFiles.size() != 0) {
                    subscriber.onNext(downFiles);
                } else {
                    subscriber.onError(new Exception("Local has no downLoad videos"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Splits the files into a video group and then a music group, in that order, each sorted
     * newest first. Music whose path contains _Podcast/ is left out, and files of any other type,
     * or null entries, are dropped. Group names are looked up in LanguageManager by numeric id.
     */
    @Override
    public Observable<List<LocalFileGroup>> filterDownFiles(final Context _context, final List<File> localFiles) {

        return Observable.create(new Observable.OnSubscribe<List<LocalFileGroup>>() {
            @Override
            public void call(Subscriber<? super List<LocalFileGroup>> subscriber) {
                List<LocalFileGroup> result = new ArrayList<>(2);
                List<File> videos = new ArrayList<>();
                List<File> musics = new ArrayList<>();
                result.clear();
                videos.clear();
                musics.clear();

                LocalFileGroup videoGroup = new LocalFileGroup();
                videoGroup.setGroupName(LanguageManager.getInstance().getStringById(138));

                LocalFileGroup musicGroup = new LocalFileGroup();
                musicGroup.setGroupName(LanguageManager.getInstance().getStringById(461));

                if (localFiles != null) {
                    for (int i = 0; i < localFiles.size(); i++) {
                        if (localFiles.get(i) == null)
                            continue;
                        if (Utility.getFileType(localFiles.get(i).getName()) == Utility.FileType.VIDEO) {
                            videos.add(localFiles.get(i));

                        } else if (Utility.getFileType(localFiles.get(i).getName()) == Utility.FileType.MUSIC) {

                            if (localFiles.get(i).getPath().indexOf("_Podcast/") == -1) {
                                //非子目录
                                musics.add(localFiles.get(i));
                            }

                        }
                    }
                }


                Collections.sort(musics, NEWEST_FIRST);

                Collections.sort(videos, NEWEST_FIRST);

                videoGroup.setFiles(videos);
                musicGroup.setFiles(musics);

                result.add(videoGroup);
                result.add(musicGroup);

                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });

    }

    //分类需要加上播客
    @Override
    public Observable<List<LocalFileGroup>> filterDownFilesAll(final Context _context, final List<File> localFiles) {

        // Uses the same split as filterDownFiles, plus a third podcast group for music under
        // _Podcast/. The podcast list keeps its input order, because only the music and video
        // lists are sorted.
        return Observable.create(new Observable.OnSubscribe<List<LocalFileGroup>>() {
            @Override
            public void call(Subscriber<? super List<LocalFileGroup>> subscriber) {
                List<LocalFileGroup> result = new ArrayList<>(2);
                List<File> videos = new ArrayList<>();
                List<File> musics = new ArrayList<>();
                List<File> podcast = new ArrayList<>();
                result.clear();
                videos.clear();
                musics.clear();
                podcast.clear();

                LocalFileGroup videoGroup = new LocalFileGroup();
                videoGroup.setGroupName(LanguageManager.getInstance().getStringById(138));

                LocalFileGroup musicGroup = new LocalFileGroup();
                musicGroup.setGroupName(LanguageManager.getInstance().getStringById(461));

                LocalFileGroup podcastGroup = new LocalFileGroup();
                podcastGroup.setGroupName(LanguageManager.getInstance().getStringById(607));

                if (localFiles != null) {
                    for (int i = 0; i < localFiles.size(); i++) {
                        if (localFiles.get(i) == null)
                            continue;
                        if (Utility.getFileType(localFiles.get(i).getName()) == Utility.FileType.VIDEO) {
                            videos.add(localFiles.get(i));
                        } else if (Utility.getFileType(localFiles.get(i).getName()) == Utility.FileType.MUSIC) {
                            if (localFiles.get(i).getPath().indexOf("_Podcast/") == -1) {
                                //非子目录
                                musics.add(localFiles.get(i));
                            } else {
                                podcast.add(localFiles.get(i));
                            }

                        }
                    }
                }

                Collections.sort(musics, NEWEST_FIRST);

                Collections.sort(videos, NEWEST_FIRST);

                videoGroup.setFiles(videos);
                musicGroup.setFiles(musics);
                podcastGroup.setFiles(podcast);
                result.add(videoGroup);
                result.add(musicGroup);
                result.add(podcastGroup);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits only music files whose path contains _Podcast/, sorted newest first. The list passed
     * in is not changed.
     */
    @Override
    public Observable<List<File>> filterDownPodcastsFiles(final List<File> localFiles) {
        return Observable.create(new Observable.OnSubscribe<List<File>>() {
            @Override
            public void call(Subscriber<? super List<File>> subscriber) {
                List<File> podcast = new ArrayList<>();
                podcast.clear();

                if (localFiles != null) {
                    for (int i = 0; i < localFiles.size(); i++) {
                        if (localFiles.get(i) == null)
                            continue;
                        else if (Utility.getFileType(localFiles.get(i).getName()) == Utility.FileType.MUSIC) {
                            if (localFiles.get(i).getPath().indexOf("_Podcast/") != -1) {
                                podcast.add(localFiles.get(i));
                            }
                        }
                    }
                }

                Collections.sort(podcast, NEWEST_FIRST);
                subscriber.onNext(podcast);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Emits every stored local song row, unsorted.
     */
    @Override
    public Observable<List<wwbtech_LocalSongNew>> getLocalSongNewList() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_LocalSongNew>>() {

            @Override
            public void call(Subscriber<? super List<wwbtech_LocalSongNew>> subscriber) {
                List<wwbtech_LocalSongNew> query = liteOrm.query(wwbtech_LocalSongNew.class);
                subscriber.onNext(query);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stamps the time and inserts with Abort. It then reads back by name through the
     * DatabaseProvider handle and emits the first row with that name, so the subscriber gets the
     * stored row rather than the argument. If the read finds nothing, only completion is sent.
     */
    @Override
    public Observable<wwbtech_LocalSongNew> saveLocalSongNew(final wwbtech_LocalSongNew songNew) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_LocalSongNew>() {

            @Override
            public void call(Subscriber<? super wwbtech_LocalSongNew> subscriber) {
                songNew.setLastModify(System.currentTimeMillis());//获取当前系统时间进行更新操作

                long rowNum = liteOrm.insert(songNew, ConflictAlgorithm.Abort);
                if (rowNum > 0) {
                    ArrayList<wwbtech_LocalSongNew> query = DatabaseProvider.getLiteOrm().query(QueryBuilder.create(wwbtech_LocalSongNew.class).whereIn("name",songNew.getName()));
                    if (query != null && query.size() > 0)
                        subscriber.onNext(query.get(0));
                } else
                    subscriber.onError(new Exception("Create play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Both branches emit the argument, so an update that changes no row looks the same to the
     * subscriber as one that does.
     */
    @Override
    public Observable<wwbtech_LocalSongNew> updateLocalSongNew(final wwbtech_LocalSongNew songNew) {

        return Observable.create(new Observable.OnSubscribe<wwbtech_LocalSongNew>() {

            @Override
            public void call(Subscriber<? super wwbtech_LocalSongNew> subscriber) {
                songNew.setLastModify(System.currentTimeMillis());//获取当前系统时间进行更新操作

                long rowNum = liteOrm.update(songNew, ConflictAlgorithm.Abort);
                if (rowNum > 0)
                    subscriber.onNext(songNew);
                else
                    subscriber.onNext(songNew);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the song. When that removes a row, it also deletes every local song list entry whose
     * song id equals the song's id, then emits the remaining songs. If the song was not stored,
     * nothing is emitted.
     */
    @Override
    public Observable<List<wwbtech_LocalSongNew>> insertLocalSongNew(final wwbtech_LocalSongNew songNew) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_LocalSongNew>>() {

            @Override
            public void call(Subscriber<? super List<wwbtech_LocalSongNew>> subscriber) {

                long rowNum_1 = liteOrm.delete(songNew);

                if (rowNum_1 > 0) {

                    List<wwbtech_LocalSongList> queryalbum = liteOrm.query(wwbtech_LocalSongList.class);
                    if (queryalbum != null && queryalbum.size() > 0) {
                        for (int i = 0; i < queryalbum.size(); i++) {
                            if (queryalbum.get(i).getSongId() == songNew.getId()) {
                                long RowNumm = liteOrm.delete(queryalbum.get(i));
                                // Only a negative result counts as an error. A delete that removes
                                // zero rows passes silently.
                                if (RowNumm < 0)
                                    subscriber.onError(new Exception("Delete play list failed"));
                            }
                        }
                    }
                    List<wwbtech_LocalSongNew> queryAlbum_1 = liteOrm.query(wwbtech_LocalSongNew.class);
                    subscriber.onNext(queryAlbum_1);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits every podcast subscription row, unsorted.
     */
    @Override
    public Observable<List<wwbtech_PodcastSubList>> getPodcastSubList() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_PodcastSubList>>() {

            @Override
            public void call(Subscriber<? super List<wwbtech_PodcastSubList>> subscriber) {
                List<wwbtech_PodcastSubList> queryPodcast = liteOrm.query(wwbtech_PodcastSubList.class);
                subscriber.onNext(queryPodcast);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the subscription row. If that removes nothing and the id is set, it falls back to
     * the first stored row with the same id, following the same pattern as the album fallback in
     * updatePlayList.
     */
    @Override
    public Observable<wwbtech_PodcastSubList> insertPodcastSub(final wwbtech_PodcastSubList podcastSub) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_PodcastSubList>() {
            @Override
            public void call(Subscriber<? super wwbtech_PodcastSubList> subscriber) {
                long rowNum_1 = liteOrm.delete(podcastSub);

                if (rowNum_1 > 0)
                    subscriber.onNext(podcastSub);
                else {
                    if (!TextUtils.isEmpty(podcastSub.id)) {//删除专辑歌单
                        List<wwbtech_PodcastSubList> queryPlayList = liteOrm.query(wwbtech_PodcastSubList.class);
                        if (!queryPlayList.isEmpty()) {
                            for (int i = 0; i < queryPlayList.size(); i++) {
                                int albumFavoreme = -1;
                                if (!TextUtils.isEmpty(queryPlayList.get(i).id) && queryPlayList.get(i).id.equals(podcastSub.id)) {

                                    albumFavoreme = liteOrm.delete(queryPlayList.get(i));
                                    if (albumFavoreme > 0)
                                        subscriber.onNext(queryPlayList.get(i));
                                    else
                                        subscriber.onError(new Exception("Delete play list failed"));
                                    break;
                                }
                            }
                        }
                    } else {
                        subscriber.onError(new Exception("Delete play list failed"));
                    }
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stamps created and updated time from one Date and inserts with Abort. A conflicting
     * subscription produces an error instead of a value.
     */
    @Override
    public Observable<wwbtech_PodcastSubList> subscribePodcast(final wwbtech_PodcastSubList podcastSub) {

        return Observable.create(new Observable.OnSubscribe<wwbtech_PodcastSubList>() {
            @Override
            public void call(Subscriber<? super wwbtech_PodcastSubList> subscriber) {
                Date date = new Date();
                podcastSub.createdAt = date;
                podcastSub.updatedAt = date;
                long rowNum = liteOrm.insert(podcastSub, ConflictAlgorithm.Abort);//成功返回新增成功的行号，否则返回-1
                if (rowNum > 0)
                    subscriber.onNext(podcastSub);
                else
                    subscriber.onError(new Exception("Create play list failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Stamps the update time and emits the argument whether or not a row changed.
     */
    @Override
    public Observable<wwbtech_PodcastSubList> updatePodcastSub( final wwbtech_PodcastSubList podcastSub) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_PodcastSubList>() {
            @Override
            public void call(Subscriber<? super wwbtech_PodcastSubList> subscriber) {
                podcastSub.updatedAt = new Date();
                long rowNum = liteOrm.update(podcastSub, ConflictAlgorithm.Abort);
                if (rowNum > 0)
                    subscriber.onNext(podcastSub);
                else
                    subscriber.onNext(podcastSub);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Nothing is deleted here. It only reports whether a row with this podcast id exists.
     */
    @Override
    public Observable<Boolean> deletePodcastSub(final wwbtech_PodcastSubList podcastSub) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                final ArrayList<wwbtech_PodcastSubList> query = liteOrm.query(QueryBuilder.create(wwbtech_PodcastSubList.class).whereEquals("id", podcastSub.id));
                if (query.isEmpty() || query.size() <= 0)
                    subscriber.onNext(false);//不存在当前Id则表示未订阅此
                else
                    subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits null, not an empty list, when there are no notices. Otherwise the notices are sorted
     * newest push time first.
     */
    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> noticeList() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_MessageBean.DataBean>>() {

            @Override
            public void call(Subscriber<? super List<wwbtech_MessageBean.DataBean>> subscriber) {

                List<wwbtech_MessageBean.DataBean> systemBeans = liteOrm.query(wwbtech_MessageBean.DataBean.class);
                if (systemBeans.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                Collections.sort(systemBeans, new Comparator<wwbtech_MessageBean.DataBean>() {
                    @Override
                    public int compare(wwbtech_MessageBean.DataBean o1, wwbtech_MessageBean.DataBean o2) {
                        // A larger push_time sorts first, so a notice at 200 comes before one at
                        // 100.
                        if (o1.getPush_time() > o2.getPush_time())
                            return -1;
                        else
                            return 1;
                    }
                });

                subscriber.onNext(systemBeans);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Inserts each notice with Abort and ignores the per-row results, so notices that conflict are
     * skipped while new ones are added. It then emits the whole table, not only the notices passed
     * in.
     */
    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> insertNotices(final List<wwbtech_MessageBean.DataBean> systemBeans) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_MessageBean.DataBean>>() {

            @Override
            public void call(Subscriber<? super List<wwbtech_MessageBean.DataBean>> subscriber) {

                for (wwbtech_MessageBean.DataBean bean : systemBeans) {
                    long rowNum = liteOrm.insert(bean, ConflictAlgorithm.Abort);//成功返回新增成功的行号，否则返回-1
                }
                List<wwbtech_MessageBean.DataBean> systmpBeans = liteOrm.query(wwbtech_MessageBean.DataBean.class);
                if (systmpBeans != null && systmpBeans.size() > 0)
                    ;
                else {
                    subscriber.onError(new Exception("insert notice failed"));
                    Log.d("onGetNoticeList>", "failed2");
                }
                Log.d("onGetNoticeList>", "success2");
                subscriber.onNext(systmpBeans);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes each given notice. It sends no value, so subscribers only receive completion.
     */
    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> deleteNotice(final List<wwbtech_MessageBean.DataBean> systemBeans) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_MessageBean.DataBean>>() {

            @Override
            public void call(Subscriber<? super List<wwbtech_MessageBean.DataBean>> subscriber) {

                if (systemBeans != null && systemBeans.size() > 0) {

                    for (int i = 0; i < systemBeans.size(); i++) {
                        int rowNum = liteOrm.delete(systemBeans.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Sets unread to 0 on every stored notice, writes each one back with Replace, and emits the
     * table read again afterwards.
     */
    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> clearNoticesUnread() {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_MessageBean.DataBean>>() {

            @Override
            public void call(Subscriber<? super List<wwbtech_MessageBean.DataBean>> subscriber) {
                List<wwbtech_MessageBean.DataBean> systemBeans = liteOrm.query(wwbtech_MessageBean.DataBean.class);
                for (wwbtech_MessageBean.DataBean bean : systemBeans) {
                    bean.setUnread(0);
                    liteOrm.update(bean, ConflictAlgorithm.Replace);
                }
                List<wwbtech_MessageBean.DataBean> systmpBeans = liteOrm.query(wwbtech_MessageBean.DataBean.class);
                if (systmpBeans != null && systmpBeans.size() > 0) {

                } else {
                    subscriber.onError(new Exception("update notices failed"));
                }
                subscriber.onNext(systmpBeans);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Sets unread to 1 only on the notices passed in, writes them with Replace, and emits the
     * whole table.
     */
    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> updateNotices(final List<wwbtech_MessageBean.DataBean> systemBeans) {
        return Observable.create(new Observable.OnSubscribe<List<wwbtech_MessageBean.DataBean>>() {

            @Override
            public void call(Subscriber<? super List<wwbtech_MessageBean.DataBean>> subscriber) {

                for (wwbtech_MessageBean.DataBean bean : systemBeans) {
                    bean.setUnread(1);
                    liteOrm.update(bean, ConflictAlgorithm.Replace);
                }
                List<wwbtech_MessageBean.DataBean> systmpBeans = liteOrm.query(wwbtech_MessageBean.DataBean.class);
                if (systmpBeans != null && systmpBeans.size() > 0) {

                } else {
                    subscriber.onError(new Exception("update notices failed"));
                }
                subscriber.onNext(systmpBeans);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the notice and emits it. A delete that removes no row becomes an error.
     */
    @Override
    public Observable<wwbtech_MessageBean.DataBean> updateNotice(final wwbtech_MessageBean.DataBean systemBean) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_MessageBean.DataBean>() {

            @Override
            public void call(Subscriber<? super wwbtech_MessageBean.DataBean> subscriber) {

                long rowNum = liteOrm.delete(systemBean);
                if (rowNum > 0)
                    subscriber.onNext(systemBean);
                else
                    subscriber.onError(new Exception("Delete SystemBean  failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sets unread to 1 and updates the stored row. Zero affected rows becomes an error.
     */
    @Override
    public Observable<wwbtech_MessageBean.DataBean> saveNotice(final wwbtech_MessageBean.DataBean messageBean) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_MessageBean.DataBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_MessageBean.DataBean> subscriber) {
                messageBean.setUnread(1);
                long rowNum = liteOrm.update(messageBean);
                if (rowNum > 0)
                    subscriber.onNext(messageBean);
                else
                    subscriber.onError(new Exception("Update SystemBean failed"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Creates records for downloaded files that have none. Each file whose path is not yet an
     * address in the table gets a finished, already renamed record built from its name. The method
     * emits a single null as a done signal, and sends nothing at all when the folder listing is
     * null. The parameter context shadows the field of the same name.
     */
    @Override
    public Observable<wwbtech_DownVideoBean> refreshData(final Context context) {
        return Observable.create(new Observable.OnSubscribe<wwbtech_DownVideoBean>() {
            @Override
            public void call(Subscriber<? super wwbtech_DownVideoBean> subscriber) {

                final List<File> localFiles = FileUtil.getDownloadFiles(context);
                Log.d("Other", "  files    " + (localFiles == null ? 0 : localFiles.size()));
                if (localFiles != null) {

                    Collections.sort(localFiles, NEWEST_FIRST);
                    for (int i = 0; i < localFiles.size(); i++) {

                        if (localFiles.get(i) != null) {

                            // whereIn with a single value matches that exact address string.
                            ArrayList<wwbtech_DownVideoBean> downVideoBeans = liteOrm.query(QueryBuilder.create(wwbtech_DownVideoBean.class).whereIn("address", localFiles.get(i).getPath()));

                            Log.d("Other", "  downVideoBeans   " + downVideoBeans.size());

                            if (downVideoBeans != null && downVideoBeans.size() == 0) {

                                wwbtech_DownVideoBean downVideoBean = new wwbtech_DownVideoBean();
                                downVideoBean.setAddress(localFiles.get(i).getPath());
                                downVideoBean.setFileName(localFiles.get(i).getName());
                                // The title is the file name with the play temp suffix appended.
                                downVideoBean.setTitle(localFiles.get(i).getName() + StorageUtils.getPlayTempName());

                                if (Utility.getFileType(localFiles.get(i).getAbsolutePath()) == Utility.FileType.VIDEO) {
                                    downVideoBean.setAudio(false);
                                } else {
                                    downVideoBean.setAudio(true);
                                }
                                // The type is the last three characters of the name, so song.mp3
                                // gives mp3 and song.flac gives lac.
                                String fileType = localFiles.get(i).getName().substring(localFiles.get(i).getName().length() - 3, localFiles.get(i).getName().length());
                                downVideoBean.setVideoType(fileType);
                                downVideoBean.setDownStatus(DownloadManager.STATUS_SUCCESSFUL);
                                downVideoBean.setHasRenamed(true);
                                downVideoBean.setIsfree(false);

                                downVideoBean.setProgress(100);

                                // The extensions mp3, m4a and mp4 map to videoFormat 0, 1 and 3.
                                // Any other extension leaves the field at its default.
                                if (fileType.equals("mp3")) {
                                    downVideoBean.videoFormat = 0;
                                } else if (fileType.equals("m4a")) {
                                    downVideoBean.videoFormat = 1;
                                } else if (fileType.equals("mp4")) {
                                    downVideoBean.videoFormat = 3;
                                }
                                long rowNum = liteOrm.insert(downVideoBean, ConflictAlgorithm.Replace);
                            }

                        }
                    }
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }

            }
        });
    }

    /**
     * Looks for hqdefault.jpg inside coverPath, the same file name that copyFile writes for both
     * saveImageToLocal methods.
     */
    @Override
    public Observable<File> getLocalCover(final String coverPath) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {

                final File coverFile = new File(coverPath, "hqdefault.jpg");
                if (coverFile.exists())
                    subscriber.onNext(coverFile);
                else
                    subscriber.onError(new Exception("Not found cover file!"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the raw folder listing, possibly null or empty, without any filtering by type.
     */
    @Override
    public Observable<List<File>> getLocalVideos(final Context _context) {
        return Observable.create(new Observable.OnSubscribe<List<File>>() {
            @Override
            public void call(Subscriber<? super List<File>> subscriber) {
                subscriber.onNext(FileUtil.getDownloadFiles(_context));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Collects the DownloadManager task id of every record, in table order. It emits null only
     * when the query itself returns null.
     */
    @Override
    public Observable<List<Long>> getAllRemoveIds() {
        return Observable.create(new Observable.OnSubscribe<List<Long>>() {
            @Override
            public void call(Subscriber<? super List<Long>> subscriber) {
                ArrayList<wwbtech_DownVideoBean> queryUser = liteOrm.query(wwbtech_DownVideoBean.class);

                List<Long> table = null;

                if (queryUser != null) {
                    table = new ArrayList<Long>();
                    for (int i = 0; i < queryUser.size(); i++) {
                        table.add(queryUser.get(i).getDownTagId());
                    }
                }

                subscriber.onNext(table);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Copies the file at oldPath to newPath/hqdefault.jpg, creating the newPath directory first if
     * needed. A missing source does nothing. Any failure is printed and swallowed, so callers
     * check for the output file themselves.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int byteSum = 0;
            int byteRead = 0;
            File oldFile = new File(newPath);

            if (!oldFile.exists()) {
                //文件不存在时
                oldFile.mkdirs();//newPath是目录路径

            }

            File file = new File(oldPath);
            if (file.exists()) {
                //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath + "/hqdefault.jpg");

                byte[] buffer = new byte[1024];

                // Reads in 1024-byte chunks. byteSum is the running total printed after each
                // chunk, so a 2100-byte file prints 1024, 2048 and then 2100.
                while ((byteRead = inStream.read(buffer)) != -1) {
                    byteSum += byteRead;
                    System.out.println(byteSum);
                    fs.write(buffer, 0, byteRead);
                }

                fs.flush();
                fs.close();
                inStream.close();

            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            System.out.println("复制单个文件操作出错==" + e.getMessage());

        }

    }

    /**
     * Copies the listing fields of a tab video into a new favourite row and stores it through
     * saveFavVideo.
     */
    @Override
    public Observable<YtbFavVideo> saveTabVideo(final wwbtech_TabVideoBean.DataBean videoBean) {
        return Observable.create(new Observable.OnSubscribe<YtbFavVideo>() {
            @Override
            public void call(Subscriber<? super YtbFavVideo> subscriber) {
                YtbFavVideo favVideo = new YtbFavVideo();
                favVideo.setYoutubeid(videoBean.getYoutube_id());
                favVideo.setVideoId(videoBean.getVideo_id());
                favVideo.setName(videoBean.getName());
                favVideo.setCover(videoBean.getCover());
                favVideo.setCategory(videoBean.getCategory());
                favVideo.setBrowsercount(videoBean.getBrowser_count());
                saveFavVideo(favVideo, subscriber);
            }
        });
    }

    /**
     * Stores the favourite, replacing an earlier one of the same YouTube video, and emits it.
     */
    private void saveFavVideo(YtbFavVideo favVideo, Subscriber<? super YtbFavVideo> subscriber) {
        long rowNum = liteOrm.insert(favVideo, ConflictAlgorithm.Replace);
        if (rowNum > 0)
            subscriber.onNext(favVideo);
        else
            subscriber.onError(new Exception("Favorite video failed"));
        subscriber.onCompleted();
    }

    /**
     * Emits the stored favourite of this YouTube video, or null when it is not a favourite.
     */
    @Override
    public Observable<YtbFavVideo> queueFavYtbVideo(final String ytbVideoId) {
        return Observable.create(new Observable.OnSubscribe<YtbFavVideo>() {
            @Override
            public void call(Subscriber<? super YtbFavVideo> subscriber) {
                ArrayList<YtbFavVideo> query = liteOrm.query(QueryBuilder.create(YtbFavVideo.class).whereEquals("youtubeid", ytbVideoId));
                subscriber.onNext(query.isEmpty() ? null : query.get(0));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits every favourite video, unsorted.
     */
    @Override
    public Observable<List<YtbFavVideo>> queueFavYtbVideos() {
        return Observable.create(new Observable.OnSubscribe<List<YtbFavVideo>>() {
            @Override
            public void call(Subscriber<? super List<YtbFavVideo>> subscriber) {
                subscriber.onNext(liteOrm.query(YtbFavVideo.class));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes the favourite with this id and emits the favourites that remain.
     */
    @Override
    public Observable<List<YtbFavVideo>> deleteFavYtbVideos(final long ids) {
        return Observable.create(new Observable.OnSubscribe<List<YtbFavVideo>>() {
            @Override
            public void call(Subscriber<? super List<YtbFavVideo>> subscriber) {
                liteOrm.delete(WhereBuilder.create(YtbFavVideo.class).andEquals("id", ids));
                subscriber.onNext(liteOrm.query(YtbFavVideo.class));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes all favourite videos and emits the table read again afterwards.
     */
    @Override
    public Observable<List<YtbFavVideo>> clearFavYtbVideos() {
        return Observable.create(new Observable.OnSubscribe<List<YtbFavVideo>>() {
            @Override
            public void call(Subscriber<? super List<YtbFavVideo>> subscriber) {
                liteOrm.deleteAll(YtbFavVideo.class);
                subscriber.onNext(liteOrm.query(YtbFavVideo.class));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Uses the same field mapping as saveTabVideo, for the second tab bean type.
     */
    @Override
    public Observable<YtbFavVideo> favoriteVideo(final wwbtech_TabVideoBean2.DataBean dataBean) {
        return Observable.create(new Observable.OnSubscribe<YtbFavVideo>() {
            @Override
            public void call(Subscriber<? super YtbFavVideo> subscriber) {
                YtbFavVideo favVideo = new YtbFavVideo();
                favVideo.setYoutubeid(dataBean.getYoutube_id());
                favVideo.setVideoId(dataBean.getVideo_id());
                favVideo.setName(dataBean.getName());
                favVideo.setCover(dataBean.getCover());
                favVideo.setCategory(dataBean.getCategory());
                favVideo.setBrowsercount(dataBean.getBrowser_count());
                saveFavVideo(favVideo, subscriber);
            }
        });
    }

}
