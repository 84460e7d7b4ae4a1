/*
 * Serves as the single app-wide entry point to local music storage. It implements MusicDataSource
 * by passing almost every call unchanged to one AppLocalDataSource, built when the singleton is
 * first created, and returns that source's Observable. Two methods add behavior: playLists copies
 * each emitted list into an in-memory cache that cachedPlayLists hands out without touching
 * storage, and insertNotices logs first. updateRadioTalkInfo and deleteVideo are public extras
 * outside the interface, so callers need the MusicRepository type to reach them.
 */
package app.billing;

import android.content.Context;

import app.billing.DatabaseProvider;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.LocalFileGroup;
import com.music.yizuu.data.bean.SyncData;
import com.music.yizuu.data.bean.SyncDataPush;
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
import com.music.yizuu.data.dbtable.YtbFavVideo;
import com.music.yizuu.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MusicRepository implements MusicDataSource {

    /**
     * volatile so a thread that reads a non-null instance outside the lock also sees it fully
     * built.
     */
    private static volatile MusicRepository instance;
    /**
     * Shared with every caller of cachedPlayLists; only playLists writes to it, and it starts
     * empty.
     */
    private List<wwbtech_PlayList> playListCache = new ArrayList<>();

    /**
     * Assigned once in the constructor and never replaced here, so every delegated call goes to
     * the same data source.
     */
    private AppLocalDataSource dataSource;

    private MusicRepository() {
        // Reads App.getInstance() and DatabaseProvider.get() at the moment the singleton is first
        // built, and keeps the resulting data source for as long as the static instance lives.
        this.dataSource = new AppLocalDataSource(App.getInstance(), DatabaseProvider.get());
    }

    public static MusicRepository getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both passed the first check from each building a repository.
        if (instance == null) {
            synchronized (MusicRepository.class) {
                if (instance == null) {
                    instance = new MusicRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<Boolean> insertRedPoint(wwbtech_RedPointBean bean) {
        // Like most methods below, this returns the data source's Observable with nothing added;
        // each call reaches the data source again, since only playLists keeps a copy.
        return dataSource.insertRedPoint(bean);
    }

    @Override
    public Observable<wwbtech_MessageBean.DataBean> saveNotice(wwbtech_MessageBean.DataBean bean) {
        return dataSource.saveNotice(bean);
    }

    @Override
    public Observable<wwbtech_PlayList> savePlayList(wwbtech_PlayList item) {
        // Saving a playlist does not touch playListCache, so cachedPlayLists keeps the older
        // contents until playLists emits again.
        return dataSource.savePlayList(item);
    }

    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> saveYtbPlayList(wwbtech_FavYtbPlayList bean) {
        return dataSource.saveYtbPlayList(bean);
    }

    @Override
    public Observable<List<wwbtech_FavYtbChannel>> saveYtbChannel(wwbtech_FavYtbChannel bean) {
        return dataSource.saveYtbChannel(bean);
    }

    @Override
    public Observable<wwbtech_DownVideoBean> saveDownVideo(wwbtech_DownVideoBean bean) {
        return dataSource.saveDownVideo(bean);
    }

    @Override
    public Observable<wwbtech_SongList> updateSongFavorite(wwbtech_SongList songs, boolean favorite) {
        return dataSource.updateSongFavorite(songs, favorite);
    }

    /**
     * Not part of MusicDataSource, so it is reachable only through a MusicRepository reference;
     * the flag is forwarded unchanged.
     */
    public Observable<wwbtech_RadioTalkInfoBean> updateRadioTalkInfo(wwbtech_RadioTalkInfoBean bean, boolean b) {
        return dataSource.updateRadioTalkInfo(bean, b);
    }

    @Override
    public Observable<List<wwbtech_LocalSongNew>> insertLocalSongNew(wwbtech_LocalSongNew songs) {
        return dataSource.insertLocalSongNew(songs);
    }

    @Override
    public Observable<wwbtech_LocalSongList> saveLocalSongList(wwbtech_LocalSongList object) {
        return dataSource.saveLocalSongList(object);
    }

    @Override
    public Observable<wwbtech_DownVideoBean> updateDownVideo(wwbtech_DownVideoBean downVideoBean) {
        return dataSource.updateDownVideo(downVideoBean);
    }

    @Override
    public java.util.List<wwbtech_PlayList> cachedPlayLists() {
        // Hands out the cache list object itself, so a caller holding it sees later refreshes from
        // playLists, and any change it makes alters what every other caller gets.
        return playListCache == null ? new ArrayList<wwbtech_PlayList>(0) : playListCache;
    }

    @Override
    public Observable<List<YtbFavVideo>> clearFavYtbVideos() {
        return dataSource.clearFavYtbVideos();
    }

    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> clearNoticesUnread() {
        return dataSource.clearNoticesUnread();
    }

    @Override
    public Observable<Boolean> clearSearchHistory() {
        return dataSource.clearSearchHistory();
    }

    @Override
    public Observable<Boolean> clearVideo() {
        return dataSource.clearVideo();
    }

    @Override
    public Observable<List<wwbtech_FavYtbChannel>> clearYtbChannel() {
        return dataSource.clearYtbChannel();
    }

    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> clearYtbPlayList() {
        return dataSource.clearYtbPlayList();
    }

    @Override
    public Observable<List<wwbtech_LocalSongList>> createLocalSongList(List<wwbtech_LocalSongList> lists) {
        return dataSource.createLocalSongList(lists);
    }

    @Override
    public Observable<wwbtech_PodcastSubList> insertPodcastSub(wwbtech_PodcastSubList sub) {
        return dataSource.insertPodcastSub(sub);
    }

    @Override
    public Observable<List<YtbFavVideo>> deleteFavYtbVideos(long id) {
        return dataSource.deleteFavYtbVideos(id);
    }

    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> deleteNotice(List<wwbtech_MessageBean.DataBean> notices) {
        return dataSource.deleteNotice(notices);
    }

    @Override
    public Observable<Boolean> deleteRedPoint(boolean b, boolean b1) {
        // Both flags go through in the same order; their meaning is set by the data source.
        return dataSource.deleteRedPoint(b, b1);
    }

    @Override
    public Observable<List<wwbtech_SongList>> deleteSongsAtFavList(List<wwbtech_SongList> songs) {
        return dataSource.deleteSongsAtFavList(songs);
    }

    @Override
    public Observable<List<wwbtech_SongList>> deleteSongsAtFavPlayList(List<wwbtech_SongList> bean, String playList) {
        return dataSource.deleteSongsAtFavPlayList(bean, playList);
    }

    @Override
    public Observable<List<wwbtech_SongList>> deleteSongsAtSelfCreateList(List<wwbtech_SongList> bean, String playList) {
        return dataSource.deleteSongsAtSelfCreateList(bean, playList);
    }

    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> deleteYtbPlayList(String playList) {
        return dataSource.deleteYtbPlayList(playList);
    }

    @Override
    public Observable<Boolean> deletePodcastSub(wwbtech_PodcastSubList playList) {
        return dataSource.deletePodcastSub(playList);
    }

    @Override
    public Observable<wwbtech_RedPointBean> updateRedPoint(wwbtech_RedPointBean notice) {
        return dataSource.updateRedPoint(notice);
    }

    @Override
    public Observable<List<LocalFileGroup>> filterDownFiles(Context context, List<File> fileList) {
        return dataSource.filterDownFiles(context, fileList);
    }

    @Override
    public Observable<List<LocalFileGroup>> filterDownFilesAll(Context context, List<File> fileList) {
        return dataSource.filterDownFilesAll(context, fileList);
    }

    @Override
    public Observable<List<File>> filterDownPodcastsFiles(List<File> fileList) {
        return dataSource.filterDownPodcastsFiles(fileList);
    }

    @Override
    public Observable<Boolean> deleteDownVideo(wwbtech_DownVideoBean download) {
        return dataSource.deleteDownVideo(download);
    }

    /**
     * The download presenters' name for deleteDownVideo: removes the record from the store.
     */
    public Observable<Boolean> deleteVideo(wwbtech_DownVideoBean download) {
        return dataSource.deleteDownVideo(download);
    }

    @Override
    public Observable<List<Long>> getAllRemoveIds() {
        return dataSource.getAllRemoveIds();
    }

    @Override
    public Observable<wwbtech_DownVideoBean> getDownVideo(String id) {
        return dataSource.getDownVideo(id);
    }

    @Override
    public Observable<List<wwbtech_DownVideoBean>> getDownloads(Context context) {
        // The Context comes from the caller each time; the repository stores none.
        return dataSource.getDownloads(context);
    }

    @Override
    public Observable<File> getLocalCover(String path) {
        return dataSource.getLocalCover(path);
    }

    @Override
    public Observable<List<File>> getLocalDownLoadFiles(Context context) {
        return dataSource.getLocalDownLoadFiles(context);
    }

    @Override
    public Observable<wwbtech_LocalPlayList> getLocalPlayList(String file, Context context) {
        return dataSource.getLocalPlayList(file, context);
    }

    @Override
    public Observable<List<wwbtech_LocalSongList>> getLocalSongList() {
        return dataSource.getLocalSongList();
    }

    @Override
    public Observable<List<wwbtech_LocalSongNew>> getLocalSongNewList() {
        return dataSource.getLocalSongNewList();
    }

    @Override
    public Observable<List<File>> getLocalVideos(Context context) {
        return dataSource.getLocalVideos(context);
    }

    @Override
    public Observable<List<wwbtech_DownVideoBean>> getPassionDownloads(Context context, String id) {
        // Both arguments are forwarded; the id is a String here, as in getDownVideo.
        return dataSource.getPassionDownloads(context, id);
    }

    @Override
    public Observable<List<wwbtech_PodcastSubList>> getPodcastSubList() {
        return dataSource.getPodcastSubList();
    }

    @Override
    public Observable<List<wwbtech_SearchHistory>> getSearchHistory() {
        return dataSource.getSearchHistory();
    }

    @Override
    public Observable<SyncData> getSyncDatas() {
        return dataSource.getSyncDatas();
    }

    @Override
    public Observable<SyncDataPush> getSyncDatasPush() {
        return dataSource.getSyncDatasPush();
    }

    @Override
    public Observable<List<wwbtech_FavYtbChannel>> getYtbChannel() {
        return dataSource.getYtbChannel();
    }

    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> getYtbPlayList() {
        return dataSource.getYtbPlayList();
    }

    @Override
    public Observable<wwbtech_MessageBean.DataBean> updateNotice(wwbtech_MessageBean.DataBean notice) {
        return dataSource.updateNotice(notice);
    }

    @Override
    public Observable<YtbFavVideo> favoriteVideo(wwbtech_TabVideoBean2.DataBean video) {
        return dataSource.favoriteVideo(video);
    }

    @Override
    public Observable<List<wwbtech_SongList>> insert(List<wwbtech_SongList> songs) {
        return dataSource.insert(songs);
    }

    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> insertNotices(List<wwbtech_MessageBean.DataBean> notices) {
        // The logging call runs when this method is called, not when the returned Observable is
        // subscribed, so it happens even if nothing subscribes.
        Logger.log("insertNotices==");
        return dataSource.insertNotices(notices);
    }

    @Override
    public Observable<List<wwbtech_SearchHistory>> insertSearchHistory(String keyword) {
        return dataSource.insertSearchHistory(keyword);
    }

    @Override
    public Observable<List<wwbtech_FavYtbPlayList>> updateYtbPlayList(wwbtech_FavYtbPlayList bean) {
        return dataSource.updateYtbPlayList(bean);
    }

    @Override
    public Observable<wwbtech_PodcastSubList> updatePodcastSub(wwbtech_PodcastSubList sub) {
        return dataSource.updatePodcastSub(sub);
    }

    @Override
    public Observable<wwbtech_SongList> updateSong(wwbtech_SongList song) {
        return dataSource.updateSong(song);
    }

    @Override
    public Observable<wwbtech_PlayList> updatePlayList(wwbtech_PlayList playList) {
        // Like savePlayList, updating does not refresh playListCache; subscribe to playLists
        // afterwards for cachedPlayLists to reflect the change.
        return dataSource.updatePlayList(playList);
    }

    @Override
    public Observable<wwbtech_DownVideoBean> downloadVideo(Context context, wwbtech_DownVideoBean bean) {
        return dataSource.downloadVideo(context, bean);
    }

    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> noticeList() {
        return dataSource.noticeList();
    }

    @Override
    public Observable<wwbtech_LocalSongNew> updateLocalSongNew(wwbtech_LocalSongNew songs) {
        return dataSource.updateLocalSongNew(songs);
    }

    @Override
    public Observable<List<wwbtech_SearchHistory>> deleteSearchHistory(wwbtech_SearchHistory keyword) {
        return dataSource.deleteSearchHistory(keyword);
    }

    @Override
    public Observable<List<wwbtech_PlayList>> playLists() {
        // keeps the in-memory copy in sync with each emitted list
        return dataSource.playLists().doOnNext(new Action1<List<wwbtech_PlayList>>() {
            // Runs once per list the data source emits, on the emitting thread, and only while
            // something is subscribed to the returned Observable; a call that is never subscribed
            // leaves the cache as it was.
            @Override
            public void call(List<wwbtech_PlayList> playLists) {
                // Clearing before adding makes each emission replace the cache rather than extend
                // it: a cache of 3 playlists followed by an emitted list of 2 leaves exactly those
                // 2.
                playListCache.clear();
                playListCache.addAll(playLists);
            }
        });
    }

    @Override
    public Observable<Boolean> setRedPointRead(wwbtech_RedPointBean marker, boolean isRead) {
        return dataSource.setRedPointRead(marker, isRead);
    }

    @Override
    public Observable<YtbFavVideo> queueFavYtbVideo(String id) {
        return dataSource.queueFavYtbVideo(id);
    }

    @Override
    public Observable<List<YtbFavVideo>> queueFavYtbVideos() {
        // Emits a list of favorites, whereas queueFavYtbVideo, given an id, emits a single item.
        return dataSource.queueFavYtbVideos();
    }

    @Override
    public Observable<YtbFavVideo> saveTabVideo(wwbtech_TabVideoBean.DataBean bean) {
        return dataSource.saveTabVideo(bean);
    }

    @Override
    public Observable<wwbtech_DownVideoBean> refreshData(Context context) {
        return dataSource.refreshData(context);
    }

    @Override
    public Observable<wwbtech_LocalSongNew> saveLocalSongNew(wwbtech_LocalSongNew song) {
        return dataSource.saveLocalSongNew(song);
    }

    @Override
    public Observable<File> saveImageToLocal(String url, String folder) {
        return dataSource.saveImageToLocal(url, folder);
    }

    @Override
    public Observable<File> saveImageToLocal2(String url, String folder) {
        return dataSource.saveImageToLocal2(url, folder);
    }

    @Override
    public Observable<Boolean> selectAllRedPoint(boolean isAllRead) {
        return dataSource.selectAllRedPoint(isAllRead);
    }

    @Override
    public Observable<wwbtech_LocalSongList> updateLocalSongList(wwbtech_LocalSongList list) {
        return dataSource.updateLocalSongList(list);
    }

    @Override
    public Observable<List<wwbtech_FavYtbChannel>> updateYtbChannel(wwbtech_FavYtbChannel bean) {
        return dataSource.updateYtbChannel(bean);
    }

    @Override
    public Observable<List<wwbtech_MessageBean.DataBean>> updateNotices(List<wwbtech_MessageBean.DataBean> notices) {
        return dataSource.updateNotices(notices);
    }

    @Override
    public Observable<wwbtech_LocalSongList> renameLocalSongList(wwbtech_LocalSongList list) {
        return dataSource.renameLocalSongList(list);
    }

    @Override
    public Observable<wwbtech_PlayList> setPlayListFavorite(wwbtech_PlayList songs, boolean isFavr) {
        // Changing a playlist's favorite flag also leaves playListCache untouched until playLists
        // emits again.
        return dataSource.setPlayListFavorite(songs, isFavr);
    }

    @Override
    public Observable<wwbtech_LocalPlayList> updateLocalPlayList(wwbtech_LocalPlayList bean) {
        return dataSource.updateLocalPlayList(bean);
    }

    @Override
    public Observable<wwbtech_PlayList> deletePlayList(wwbtech_PlayList list) {
        // Deleting a playlist leaves it in playListCache until playLists next emits, so
        // cachedPlayLists can still return it in the meantime.
        return dataSource.deletePlayList(list);
    }

    @Override
    public Observable<wwbtech_PodcastSubList> subscribePodcast(wwbtech_PodcastSubList sub) {
        // Delegates like the rest; it shares its argument and result type with insertPodcastSub
        // and updatePodcastSub, but each goes to its own data-source method.
        return dataSource.subscribePodcast(sub);
    }

}
