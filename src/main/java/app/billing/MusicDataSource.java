/*
 * Declares the local-storage operations the music screens use: red-point markers, notices,
 * playlists, favorited channels, playlists and videos, downloads, local songs and song lists,
 * podcast subscriptions, search history, sync payloads and local files. Every member except
 * cachedPlayLists returns an rx Observable, so results arrive through subscription rather than as
 * return values. MusicRepository in this package implements it by handing each call to its local
 * data source.
 */
package app.billing;

import android.content.Context;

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
import com.music.yizuu.data.bean.wwbtech_RedPointBean;
import com.music.yizuu.data.bean.wwbtech_SearchHistory;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.dbtable.YtbFavVideo;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Package-private, so code outside app.billing reaches these operations only through
 * MusicRepository's public methods.
 */
interface MusicDataSource {
    Observable<Boolean> insertRedPoint(wwbtech_RedPointBean bean);

    Observable<wwbtech_MessageBean.DataBean> saveNotice(wwbtech_MessageBean.DataBean bean);

    Observable<wwbtech_PlayList> savePlayList(wwbtech_PlayList bean);

    /**
     * Emits a list rather than the saved item; saveYtbChannel, updateYtbPlayList, updateYtbChannel
     * and the clear and delete calls for these favorites share that shape.
     */
    Observable<List<wwbtech_FavYtbPlayList>> saveYtbPlayList(wwbtech_FavYtbPlayList bean);

    Observable<List<wwbtech_FavYtbChannel>> saveYtbChannel(wwbtech_FavYtbChannel bean);

    Observable<wwbtech_DownVideoBean> saveDownVideo(wwbtech_DownVideoBean bean);

    Observable<wwbtech_SongList> updateSongFavorite(wwbtech_SongList item, boolean b);

    Observable<List<wwbtech_LocalSongNew>> insertLocalSongNew(wwbtech_LocalSongNew bean);

    Observable<wwbtech_LocalSongList> saveLocalSongList(wwbtech_LocalSongList bean);

    Observable<wwbtech_DownVideoBean> updateDownVideo(wwbtech_DownVideoBean bean);

    /**
     * The only synchronous member: it returns a list directly instead of an Observable, so it
     * gives whatever the implementation holds at call time.
     */
    List<wwbtech_PlayList> cachedPlayLists();

    Observable<List<YtbFavVideo>> clearFavYtbVideos();

    Observable<List<wwbtech_MessageBean.DataBean>> clearNoticesUnread();

    Observable<Boolean> clearSearchHistory();

    Observable<Boolean> clearVideo();

    Observable<List<wwbtech_FavYtbChannel>> clearYtbChannel();

    Observable<List<wwbtech_FavYtbPlayList>> clearYtbPlayList();

    /**
     * Takes and emits a whole list, unlike saveLocalSongList, which works on one list object.
     */
    Observable<List<wwbtech_LocalSongList>> createLocalSongList(List<wwbtech_LocalSongList> bean);

    Observable<wwbtech_PodcastSubList> insertPodcastSub(wwbtech_PodcastSubList bean);

    /**
     * Takes a numeric id, while getDownVideo and queueFavYtbVideo take String ids.
     */
    Observable<List<YtbFavVideo>> deleteFavYtbVideos(long id);

    Observable<List<wwbtech_MessageBean.DataBean>> deleteNotice(List<wwbtech_MessageBean.DataBean> bean);

    /**
     * The two flags are unnamed; callers must follow the implementation's reading of their order.
     */
    Observable<Boolean> deleteRedPoint(boolean b, boolean b1);

    Observable<List<wwbtech_SongList>> deleteSongsAtFavList(List<wwbtech_SongList> bean);

    Observable<List<wwbtech_SongList>> deleteSongsAtFavPlayList(List<wwbtech_SongList> bean, String playListId);

    Observable<List<wwbtech_SongList>> deleteSongsAtSelfCreateList(List<wwbtech_SongList> bean, String playListId);

    Observable<List<wwbtech_FavYtbPlayList>> deleteYtbPlayList(String playListId);

    Observable<Boolean> deletePodcastSub(wwbtech_PodcastSubList bean);

    Observable<wwbtech_RedPointBean> updateRedPoint(wwbtech_RedPointBean bean);

    /**
     * Both filter methods take a Context and a file list and emit groups of files;
     * filterDownPodcastsFiles needs no Context and emits plain files.
     */
    Observable<List<LocalFileGroup>> filterDownFiles(Context context, List<File> files);

    Observable<List<LocalFileGroup>> filterDownFilesAll(Context context, List<File> files);

    Observable<List<File>> filterDownPodcastsFiles(List<File> files);

    Observable<Boolean> deleteDownVideo(wwbtech_DownVideoBean bean);

    Observable<List<Long>> getAllRemoveIds();

    Observable<wwbtech_DownVideoBean> getDownVideo(String id);

    Observable<List<wwbtech_DownVideoBean>> getDownloads(Context context);

    Observable<File> getLocalCover(String path);

    Observable<List<File>> getLocalDownLoadFiles(Context context);

    Observable<wwbtech_LocalPlayList> getLocalPlayList(String name, Context context);

    Observable<List<wwbtech_LocalSongList>> getLocalSongList();

    Observable<List<wwbtech_LocalSongNew>> getLocalSongNewList();

    Observable<List<File>> getLocalVideos(Context context);

    Observable<List<wwbtech_DownVideoBean>> getPassionDownloads(Context context, String id);

    Observable<List<wwbtech_PodcastSubList>> getPodcastSubList();

    Observable<List<wwbtech_SearchHistory>> getSearchHistory();

    Observable<SyncData> getSyncDatas();

    Observable<SyncDataPush> getSyncDatasPush();

    Observable<List<wwbtech_FavYtbChannel>> getYtbChannel();

    Observable<List<wwbtech_FavYtbPlayList>> getYtbPlayList();

    Observable<wwbtech_MessageBean.DataBean> updateNotice(wwbtech_MessageBean.DataBean bean);

    Observable<YtbFavVideo> favoriteVideo(wwbtech_TabVideoBean2.DataBean bean);

    Observable<List<wwbtech_SongList>> insert(List<wwbtech_SongList> bean);

    Observable<List<wwbtech_MessageBean.DataBean>> insertNotices(List<wwbtech_MessageBean.DataBean> bean);

    Observable<List<wwbtech_SearchHistory>> insertSearchHistory(String keyword);

    Observable<List<wwbtech_FavYtbPlayList>> updateYtbPlayList(wwbtech_FavYtbPlayList bean);

    Observable<wwbtech_PodcastSubList> updatePodcastSub(wwbtech_PodcastSubList bean);

    Observable<wwbtech_SongList> updateSong(wwbtech_SongList bean);

    Observable<wwbtech_PlayList> updatePlayList(wwbtech_PlayList bean);

    /**
     * downloadVideo, getDownloads, getPassionDownloads, refreshData and getLocalVideos all need a
     * Context, unlike record calls such as saveDownVideo and deleteDownVideo.
     */
    Observable<wwbtech_DownVideoBean> downloadVideo(Context context, wwbtech_DownVideoBean bean);

    Observable<List<wwbtech_MessageBean.DataBean>> noticeList();

    Observable<wwbtech_LocalSongNew> updateLocalSongNew(wwbtech_LocalSongNew bean);

    Observable<List<wwbtech_SearchHistory>> deleteSearchHistory(wwbtech_SearchHistory bean);

    Observable<List<wwbtech_PlayList>> playLists();

    Observable<Boolean> setRedPointRead(wwbtech_RedPointBean bean, boolean b);

    Observable<YtbFavVideo> queueFavYtbVideo(String id);

    Observable<List<YtbFavVideo>> queueFavYtbVideos();

    Observable<YtbFavVideo> saveTabVideo(wwbtech_TabVideoBean.DataBean bean);

    Observable<wwbtech_DownVideoBean> refreshData(Context context);

    Observable<wwbtech_LocalSongNew> saveLocalSongNew(wwbtech_LocalSongNew bean);

    /**
     * The two image savers share one signature, and each emits a File.
     */
    Observable<File> saveImageToLocal(String url, String fileName);

    Observable<File> saveImageToLocal2(String url, String fileName);

    Observable<Boolean> selectAllRedPoint(boolean b);

    Observable<wwbtech_LocalSongList> updateLocalSongList(wwbtech_LocalSongList bean);

    Observable<List<wwbtech_FavYtbChannel>> updateYtbChannel(wwbtech_FavYtbChannel bean);

    Observable<List<wwbtech_MessageBean.DataBean>> updateNotices(List<wwbtech_MessageBean.DataBean> bean);

    Observable<wwbtech_LocalSongList> renameLocalSongList(wwbtech_LocalSongList bean);

    Observable<wwbtech_PlayList> setPlayListFavorite(wwbtech_PlayList bean, boolean b);

    Observable<wwbtech_LocalPlayList> updateLocalPlayList(wwbtech_LocalPlayList bean);

    Observable<wwbtech_PlayList> deletePlayList(wwbtech_PlayList bean);

    /**
     * subscribePodcast and insertPodcastSub both take and emit a single subscription bean, while
     * deletePodcastSub emits only a Boolean.
     */
    Observable<wwbtech_PodcastSubList> subscribePodcast(wwbtech_PodcastSubList bean);
}
