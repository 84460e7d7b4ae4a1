/*
 * Holds one process-wide set of in-memory lookups: download beans by downTagId, song info by path,
 * file info by path, a free-form extras map and one current path string. Callers reach it only
 * through getInstance, and the map getters return the live maps, so any change made through one is
 * seen by every other caller.
 */
package app.billing;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.downservice.FileInfo;

import java.util.HashMap;
import java.util.Map;

public class DataCache {
    private Map<String, Object> extras = new HashMap<>();
    private static DataCache instance;
    Map<Long, wwbtech_DownVideoBean> downVideoCache = new HashMap<>();
    Map<String, SongInfo> songCache = new HashMap<>();
    private String currentPath = "";
    Map<String, FileInfo> fileInfoCache = new HashMap<>();
    private DataCache() {
    }

    /**
     * Synchronized so two first calls can't each build an instance; the maps themselves have no
     * locking of their own.
     */
    public static synchronized DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public Map<Long, wwbtech_DownVideoBean> getDownVideoMap() {
        return downVideoCache;
    }

    public void putDownVideo(wwbtech_DownVideoBean info) {
        // Keyed by the bean's downTagId, so a later bean with the same id replaces the earlier
        // one.
        downVideoCache.put(info.downTagId, info);
    }

    public void putSong(SongInfo info) {
        songCache.put(info.getPath(), info);
    }

    /**
     * Lookup-or-insert: for an unseen path such as "a.mp3" it stores and returns a new SongInfo
     * with that path, and later calls return that same object.
     */
    public SongInfo getOrCreateSong(String path) {
        SongInfo songInfo = songCache.get(path);
        if (songInfo == null) {
            songInfo = new SongInfo();
            songInfo.setPath(path);
            songCache.put(path, songInfo);
        }
        return songInfo;
    }

    public void removeDownVideo(long id) {
        downVideoCache.remove(Long.valueOf(id));
    }

    public Map<String, SongInfo> getSongMap() {
        return songCache;
    }

    public Object getExtra(String key) {
        Object value = extras.get(key);
        return value == null ? null : value;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public void setCurrentPath(String path) {
        this.currentPath = path;
    }

    public Map<String, FileInfo> getFileInfoMap() {
        return fileInfoCache;
    }

    public int getFileInfoCount() {
        return fileInfoCache.size();
    }

    public void putFileInfo(String path) {
        // Always stores a fresh FileInfo, replacing any entry already under that path.
        fileInfoCache.put(path, new FileInfo());
    }

    public void removeFileInfo(String path) {
        fileInfoCache.remove(path);
    }

    public void removeSong(String key) {
        songCache.remove(key);
    }

    public void removeExtra(String key) {
        extras.remove(key);
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

}
