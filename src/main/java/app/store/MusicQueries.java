/*
 * Read-side queries over the ORM database for playlists, local songs and downloads, mostly
 * returning counts or filtered lists for display. Every playlist lookup goes through
 * queryPlaylists, which also writes. It makes sure the favourite and recently played default
 * playlists exist, saving whichever is missing, so a read can insert rows. Default playlists are
 * found by their reserved names, not by id. Callers get new lists they may change, except that
 * queryPlaylists returns the query's own list.
 */
package app.store;

import app.billing.DatabaseProvider;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_LocalSongList;
import com.music.yizuu.data.bean.wwbtech_LocalSongNew;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.util.DefaultPlaylists;

import app.download.DownloadStore;
import com.music.yizuu.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MusicQueries
{
    /**
     * Query Playlists
     */
    private static List<wwbtech_PlayList> queryPlaylists()
    {
        // The copy is only scanned by name. The list returned is the query result itself (or a new
        // list when the query returns null), with any newly created default playlists appended to it.
        List<wwbtech_PlayList> playlists = new ArrayList<>();
        DataBase db = DatabaseProvider.getDataBase();
        // A null result is treated like an empty table, so on a fresh database both defaults are
        // created in this one call.
        List<wwbtech_PlayList> dbPlaylist = db.query(wwbtech_PlayList.class);
        if (dbPlaylist == null)
            dbPlaylist = new ArrayList<>();
        if (dbPlaylist.size() > 0)
            playlists.addAll(dbPlaylist);
        boolean existDefaultPlaylist = false;
        // Both searches scan the copy, so a playlist added to dbPlaylist earlier in this call is
        // not seen. The two reserved names differ, so each search only needs to find rows already
        // stored.
        for (wwbtech_PlayList playList : playlists)
        {
            if (playList.name.equals("_KEY_FAVORITE"))
            {
                existDefaultPlaylist = true;
                break;
            }
        }

        //if not exist new wwbtech_Playlist (favorite)
        if (!existDefaultPlaylist)
        {
            wwbtech_PlayList playList = DefaultPlaylists.createFavoritePlaylist(App.getContext());
            // The new playlist is appended to the returned list even if saving fails. Callers then
            // see it this time, but the next call tries to create it again. The log reports
            // success only when save returns 1.
            long saveResult = db.save(playList);
            dbPlaylist.add(playList);// 默认的播放列表
            Logger.log("Create default playlist(Favorite) with " + (saveResult == 1 ? "success" : "failure"));
        }
        boolean existRecentPlaylist = false;
        for (wwbtech_PlayList playList : playlists)
        {
            if (playList.name.equals("_KEY_RECENTLY"))
            {
                existRecentPlaylist = true;
                break;
            }
        }
        //if not exist new wwbtech_Playlist (recent)
        if (!existRecentPlaylist)
        {
            wwbtech_PlayList playList = DefaultPlaylists.createRecentPlaylist(App.getContext());
            long saveResult = db.save(playList);
            dbPlaylist.add(playList);// 默认的最近播放列表
            Logger.log("Create default playlist(recent) with " + (saveResult == 1 ? "success" : "failure"));
        }
        return dbPlaylist;
    }

    /**
     * 得到所有专辑
     */
    public static List<wwbtech_PlayList> getAlbumPlaylists()
    {
        List<wwbtech_PlayList> playlists = new ArrayList<>();
        List<wwbtech_PlayList> allPlaylists = queryPlaylists();
        for (wwbtech_PlayList playList : allPlaylists)
        {
            // Only playlists with a non-null albumId count as albums, whatever their name.
            if (playList.albumId != null)
                playlists.add(playList);
        }
        return playlists;
    }

    /**
     * 获取所有专辑的总数量
     */
    public static int getAlbumPlaylistCount()
    {
        // Runs the full playlist query, including any default-playlist creation, only to count the
        // albums.
        List<wwbtech_PlayList> playlists = getAlbumPlaylists();
        return playlists.size();
    }

    /**
     * Query all songs
     */
    public static List<wwbtech_LocalSongNew> queryLocalSongs()
    {
        DataBase db = DatabaseProvider.getDataBase();
        List<wwbtech_LocalSongNew> songs = new ArrayList<>();
        ArrayList<wwbtech_LocalSongNew> queryResult = db.query(wwbtech_LocalSongNew.class);
        // Copying into a new list gives callers a non-null, modifiable result even when the query
        // returns null.
        if (queryResult != null && queryResult.size() > 0)
            songs.addAll(queryResult);
        return songs;
    }

    /**
     * 根据songId(本地songId)获取Song到多个List
     */
    public static List<wwbtech_LocalSongList> queryLocalSongListsBySongId(int songId)
    {
        DataBase db = DatabaseProvider.getDataBase();
        List<wwbtech_LocalSongList> lists = new ArrayList<>();
        // whereIn with a single value works as an equality match on songId, returning every list
        // entry that references this song.
        List<wwbtech_LocalSongList> queryResult = db.query(QueryBuilder.create(wwbtech_LocalSongList.class)
                .whereIn("songId", songId));
        if (queryResult != null && queryResult.size() > 0)
            lists.addAll(queryResult);

        return lists;
    }

    /**
     * Get Favorite Playlist
     */
    public static wwbtech_PlayList getFavoritePlaylist()
    {
        // queryPlaylists adds a favourite playlist when none is stored. Null is returned only if
        // no entry carries the reserved name, which depends on the name the factory gives a new
        // playlist.
        List<wwbtech_PlayList> playlists = queryPlaylists();
        wwbtech_PlayList favoritePlaylist = null;
        for (wwbtech_PlayList playlist : playlists)
        {
            if (playlist.name.equals("_KEY_FAVORITE"))
            {
                favoritePlaylist = playlist;
                break;
            }
        }
        return favoritePlaylist;// 默认最喜爱播放列表
    }

    /**
     * 获取favorite总数
     */
    public static int getFavoriteSongCount()
    {
        wwbtech_PlayList favoritePlaylist = getFavoritePlaylist();
        // A missing playlist and a null songs field both count as zero.
        return (favoritePlaylist != null && favoritePlaylist.songs != null) ? favoritePlaylist.songs.size() : 0;
    }

    /**
     * 获取 Cached Song 总数
     */
    public static int getCachedSongCount()
    {
        List<wwbtech_DownVideoBean> cached = DownloadStore.getAllDownloads();
        return cached.size();
    }

    /**
     * 获取 Saved Song 总数
     */
    public static int getSavedSongCount()
    {
        List<wwbtech_DownVideoBean> saved = DownloadStore.getFinishedDownloads();
        return saved.size();
    }

    /**
     * 获取Recent list
     */
    public static List<wwbtech_SongList> getRecentlyPlayedSongs()
    {
        // Same lookup as getRecentlyPlayedPlaylist, but the songs are copied into a new list.
        // Callers can change that list without touching the playlist object, and they get an empty
        // list when the playlist or its songs are missing.
        List<wwbtech_PlayList> playlists = queryPlaylists();
        wwbtech_PlayList recentlyPlayedPlaylist = null;
        for (wwbtech_PlayList playList : playlists)
        {
            if (playList.name.equals("_KEY_RECENTLY"))
            {
                recentlyPlayedPlaylist = playList;
                break;
            }
        }
        List<wwbtech_SongList> songs = new ArrayList<>();
        if (recentlyPlayedPlaylist != null && recentlyPlayedPlaylist.songs != null)
            songs.addAll(recentlyPlayedPlaylist.songs);
        return songs;
    }

    /**
     * 获得 RecentlyPlayed wwbtech_PlayList
     */
    public static wwbtech_PlayList getRecentlyPlayedPlaylist()
    {
        List<wwbtech_PlayList> playlists = queryPlaylists();
        wwbtech_PlayList recentlyPlayedPlaylist = null;
        for (wwbtech_PlayList playList : playlists)
        {
            if (playList.name.equals("_KEY_RECENTLY"))
            {
                recentlyPlayedPlaylist = playList;
                break;
            }
        }
        return recentlyPlayedPlaylist;
    }

    /**
     * 获取Recently总数
     */
    public static int getRecentlyPlayedSongCount()
    {
        wwbtech_PlayList recentlyPlayedPlaylist = getRecentlyPlayedPlaylist();
        return (recentlyPlayedPlaylist != null && recentlyPlayedPlaylist.songs != null) ? recentlyPlayedPlaylist.songs.size() : 0;
    }

    /**
     * 得到所有的Local 歌曲total
     */
    public static int getLocalSongCount()
    {
        // Counts by loading every local song row rather than by a count query.
        List<wwbtech_LocalSongNew> songs = queryLocalSongs();
        return songs.size();
    }

}
