/*
 * Keeps signed-in account data in preferences as JSON strings. One string holds a map from uid to
 * UserInfo for every account that has signed in. A second holds the current uid, and a third its
 * favourite playlist id. Being logged in means the current uid is non-empty and present in that
 * map. Two more maps record, per playlist, whether its songs have been cached: one keyed by user
 * and playlist id, the other by online favourite playlist id. Each writer reads the whole map,
 * changes one entry and writes it back, falling back to a one-entry map if that fails.
 */
package app.store;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.util.GoogleSignInHelper;
import com.music.yizuu.util.PrefUtil;

import app.analytics.Analytics;
import app.model.UserInfo;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统缓存
 */
public class UserCache {
    /**
     * 保存 用户登录的 账号信息
     */
    public static void saveUserAccount(String uid, String fav_plid, UserInfo userInfo) {
        // Both ids are required. The caller's userInfo is then filled with them and stored, so the
        // caller's own object is changed too.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(fav_plid)) {// uid || fav_plid == null;
            Logger.logError("存储用户账户信息失败！uid 或者 fav_plid 为 null! [uid:" + uid + "],[fav_plid:" + fav_plid + "]");
            return;
        }
        userInfo.uid = uid;
        userInfo.favPlid = fav_plid;
        try {
            //从存储取出原始的Account Json数据，其中保存了所有登录过的用户相关的信息
            String oldAccountJson = PrefUtil.getString(App.getContext(), "All_PERSONAL_DATA", "");
            Logger.logDebug("存储前，All_PERSONAL_DATA：" + oldAccountJson);
            // Gson returns null for an empty string. On the very first save this map is therefore
            // null, containsKey throws, and the catch below writes a new map.
            Map<String, UserInfo> accountMap = loadAccountMap(oldAccountJson);// 获取已存在缓存

            // Cache flags are only carried forward. A flag already true for this uid stays true
            // even if the new userInfo has it false, and nothing here sets one back to false.
            if (accountMap.containsKey(uid)) {// 若已存在Uid对应的cache缓存 记录曾经使用过 将缓存标志保留
                UserInfo oldUserInfo = accountMap.get(uid);
                if (oldUserInfo.favCached) {
                    userInfo.favCached = true;
                }
                if (oldUserInfo.createdCached) {
                    userInfo.createdCached = true;
                }
                if (oldUserInfo.savedCached) {
                    userInfo.savedCached = true;
                }
            }
            //存入该uid对应的userInfo(歌曲Fav_pl)信息
            accountMap.put(uid, userInfo);
            //重新生成新的Account Json数据，将新的数据写入到存储中
            String newAccountJson = JsonUtil.toJson(accountMap);

            PrefUtil.putString(App.getContext(), "All_PERSONAL_DATA", newAccountJson);// 所有个人信息
            PrefUtil.putString(App.getContext(), "PERSONAL_UID", uid);// 个人Uid
            PrefUtil.putString(App.getContext(), "PERSONAL_FavPlid", fav_plid);//用户自己的 fav_plid
            Logger.logDebug("存储后[1]，All_PERSONAL_DATA：" + newAccountJson);
        } catch (Exception e) {
            // Runs when the stored map cannot be read or updated. It writes a map holding only
            // this account, so any accounts stored before no longer appear in the string.
            try {
                Map<String, UserInfo> accountMap = new HashMap<>();
                accountMap.put(uid, userInfo);
                String newAccountJson = JsonUtil.toJson(accountMap);
                PrefUtil.putString(App.getContext(), "All_PERSONAL_DATA", newAccountJson);
                PrefUtil.putString(App.getContext(), "PERSONAL_UID", uid);
                PrefUtil.putString(App.getContext(), "PERSONAL_FavPlid", fav_plid);
                Logger.logDebug("存储后[2]，All_PERSONAL_DATA：" + newAccountJson);
            } catch (Exception ee) {
            }
        }
    }

    /**
     * 删除已登录过的账号
     */
    public static void removeUserAccount(String uid) {
        try {
            String oldAccountJson = PrefUtil.getString(App.getContext(), "All_PERSONAL_DATA", "");
            Logger.logDebug("删除前，All_PERSONAL_DATA：" + oldAccountJson);
            Map<String, UserInfo> accountMap = loadAccountMap(oldAccountJson);
            // The current uid is cleared whichever account is removed, which also makes isLoggedIn
            // false. The stored fav playlist id is left as it was. With nothing stored the map is
            // null, remove throws, and only the error is logged.
            accountMap.remove(uid);
            String newAccountJson = JsonUtil.toJson(accountMap);
            PrefUtil.putString(App.getContext(), "All_PERSONAL_DATA", newAccountJson);
            PrefUtil.putString(App.getContext(), "PERSONAL_UID", "");
            Logger.logDebug("删除后，All_PERSONAL_DATA：" + newAccountJson);
        } catch (Exception e) {
            Logger.logError("删除账户，出现异常：" + e.toString());
        }
    }

    /**
     * 退出登录(SignOut)
     */
    public static void signOut(boolean tracking) {
        // Only the current uid and fav id are cleared; the account map stays. A later
        // saveUserAccount for the same uid therefore keeps that account's cache flags.
        PrefUtil.putString(App.getContext(), "PERSONAL_UID", "");// 个人Uid 設置為空
        PrefUtil.putString(App.getContext(), "PERSONAL_FavPlid", "");// fav id 設置為空 用戶自己的 fav_plid
        if (tracking) {
            Analytics.trackEvent("User_SignOut");
        }
        try {
            // Errors from the Google sign-out step are swallowed. The local sign-out above has
            // already been written by then.
            if (GoogleSignInHelper.getClient(null) != null && GoogleSignInHelper.getClient(null).isSignedIn()) {
                GoogleSignInHelper.getClient(null).signOut();
            }
        } catch (Exception ee) {
        }
    }

    /**
     * 获取当前的 用户uid
     */
    /**
     * Same as getCurrentUserUid.
     */
    public static String getUserId() {
        return getCurrentUserUid();
    }

    /**
     * Returns an empty string, not null, when no user is set.
     */
    public static String getCurrentUserUid() {
        return PrefUtil.getString(App.getContext(), "PERSONAL_UID", "");
    }

    /**
     * 获取当前 用戶信息(歌曲Fav_pl)
     */
    public static UserInfo getCurrentUserInfo() {
        try {
            // isLoggedIn first confirms that the uid is a key of the map. This method returns null
            // when logged out or when reading fails.
            if (isLoggedIn()) {
                String uid = PrefUtil.getString(App.getContext(), "PERSONAL_UID", "");// 个人Uid
                String oldAccountJson = PrefUtil.getString(App.getContext(), "All_PERSONAL_DATA", "");// 所有个人信息
                Logger.logDebug("获取用户个人信息，当前用户uid：" + uid + ", All_PERSONAL_DATA：" + oldAccountJson);
                Map<String, UserInfo> accountMap = loadAccountMap(oldAccountJson);
                return accountMap.get(uid);// 获取uid对应的键值对
            }
        } catch (Exception e) {
            Logger.logError("获取用户个人信息时，出现异常：" + e.toString());
        }
        return null;
    }

    /**
     * oldAccountJson -> Map
     */
    public static Map<String, UserInfo> loadAccountMap(String oldAccountJson) {
        Type typeOfT = new TypeToken<Map<String, UserInfo>>() {
        }.getType();
        Gson googleJson = new Gson();
        // Returns null for an empty string and throws on malformed JSON. Callers either guard
        // against empty input or rely on their catch blocks.
        return googleJson.fromJson(oldAccountJson, typeOfT);
    }

    /**
     * 是否登录了
     */
    public static boolean isLoggedIn() {
        try {
            String uid = PrefUtil.getString(App.getContext(), "PERSONAL_UID", "");// 个人Uid
            String oldAccountJson = PrefUtil.getString(App.getContext(), "All_PERSONAL_DATA", "");// 所有个人信息
            // Short-circuiting keeps loadAccountMap from being called on an empty string, where it
            // would give null. A current uid with no matching map entry, for example after the map
            // was replaced by the fallback, counts as logged out.
            return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(oldAccountJson) && loadAccountMap(oldAccountJson).containsKey(uid);
        } catch (Exception e) {
            Logger.logError("判断是否登录时，出现异常：" + e.toString());
        }
        return false;
    }

    /**
     * Example: uid "u1" and playlist "p9" give the key "u1 - p9".
     */
    private static String buildCacheKey(String uid, String playlist_id) {
        return uid + " - " + playlist_id;
    }

    /**
     * 保存自己创建的播放列表 用戶自己創建的
     */
    public static void saveUserPlaylistCache(String uid, String playlist_id, boolean status) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(playlist_id)) {// uid || playlist_id == null;
            Logger.logError("存储用户 自建歌单 信息失败！uid 或者 playlist_id 为 null! [uid:" + uid + "],[playlist_id:" + playlist_id + "]");
            return;
        }
        String mapKey = buildCacheKey(uid, playlist_id);
        try {
            String allData = PrefUtil.getString(App.getContext(), "User_CreatePlaylistId_SongInfo_IsCache", "");
            Logger.logDebug("存储前，User_CreatePlCache_DATA：" + allData);
            Type typeOfT = new TypeToken<Map<String, Boolean>>() {
            }.getType();
            Gson googleJson = new Gson();
            // As with the account map, an empty preference gives null here, so the first save goes
            // through the catch branch. Unlike the account flags, status overwrites the entry, so
            // false can clear an earlier true.
            Map<String, Boolean> accountMap = googleJson.fromJson(allData, typeOfT);
            accountMap.put(mapKey, status);
            allData = JsonUtil.toJson(accountMap);
            PrefUtil.putString(App.getContext(), "User_CreatePlaylistId_SongInfo_IsCache", allData);
            Logger.logDebug("存储后[1]，User_CreatePlCache_DATA：" + allData);
        } catch (Exception e) {
            try {
                Map<String, Boolean> accountMap = new HashMap<>();
                accountMap.put(mapKey, status);
                String allData = JsonUtil.toJson(accountMap);
                PrefUtil.putString(App.getContext(), "User_CreatePlaylistId_SongInfo_IsCache", allData);
                Logger.logDebug("存储后[2]，User_CreatePlCache_DATA：" + allData);
            } catch (Exception ee) {
            }
        }
    }

    /**
     * 保存 在线fav playlist 的songs的cache 信息
     */
    public static void saveOnlineFavCache(String playlist_id, boolean status) {
        // Keyed by playlist id alone, with no uid, so one flag serves every account on this
        // install.
        if (TextUtils.isEmpty(playlist_id)) {// playlist_id == null;
            Logger.logError("存储 在线fav歌单 信息失败！playlist_id 为 null! [playlist_id:" + playlist_id + "]");
            return;
        }
        try {
            String allData = PrefUtil.getString(App.getContext(), "OnlineFavPlaylistIdSongInfo_IsCache", "");
            Logger.logDebug("存储前，OnlineFavPlCache_DATA：" + allData);
            Type typeOfT = new TypeToken<Map<String, Boolean>>() {
            }.getType();
            Gson googleJson = new Gson();
            Map<String, Boolean> accountMap = googleJson.fromJson(allData, typeOfT);
            accountMap.put(playlist_id, status);
            allData = JsonUtil.toJson(accountMap);
            PrefUtil.putString(App.getContext(), "OnlineFavPlaylistIdSongInfo_IsCache", allData);
            Logger.logDebug("存储后[1]，OnlineFavPlCache_DATA：" + allData);
        } catch (Exception e) {
            try {
                Map<String, Boolean> accountMap = new HashMap<>();
                accountMap.put(playlist_id, status);
                String allData = JsonUtil.toJson(accountMap);
                PrefUtil.putString(App.getContext(), "OnlineFavPlaylistIdSongInfo_IsCache", allData);
                Logger.logDebug("存储后[2]，OnlineFavPlCache_DATA：" + allData);
            } catch (Exception ee) {
            }
        }
    }

    /**
     * 获取 在线fav歌单 的songs的cache 信息
     */
    public static boolean isOnlineFavSongsCached(String playlist_id) {
        boolean ret = false;
        try {
            String allData = PrefUtil.getString(App.getContext(), "OnlineFavPlaylistIdSongInfo_IsCache", "");
            Logger.logDebug("获取 在线fav歌单 音乐缓存信息，allData：" + allData);
            Type typeOfT = new TypeToken<Map<String, Boolean>>() {
            }.getType();
            Gson googleJson = new Gson();
            Map<String, Boolean> accountMap = googleJson.fromJson(allData, typeOfT);
            // A missing key, a stored false, an empty preference (null map, exception caught) and
            // unreadable JSON all give false.
            Boolean fav_status = accountMap.get(playlist_id);
            if (fav_status != null)
                ret = fav_status;
        } catch (Exception e) {
            Logger.logError("获取 在线fav歌单 音乐缓存信息时，出现异常：" + e.toString());
        }
        Logger.logDebug("获取 在线fav歌单 音乐缓存信息 是否已经缓存过：" + ret);
        return ret;
    }

    /**
     * 获取 用户自建歌单 的songs的cache 信息（是否曾经缓存过）
     */
    public static boolean isUserPlaylistSongsCached(String uid, String playlist_id) {
        boolean ret = false;
        try {
            String allData = PrefUtil.getString(App.getContext(), "User_CreatePlaylistId_SongInfo_IsCache", "");
            Logger.logDebug("获取用户 自建歌单 音乐缓存信息，当前用户uid：" + uid + ", allData：" + allData);
            Type typeOfT = new TypeToken<Map<String, Boolean>>() {
            }.getType();
            Gson googleJson = new Gson();
            Map<String, Boolean> accountMap = googleJson.fromJson(allData, typeOfT);
            // buildCacheKey is used here as in saveUserPlaylistCache, so both address the same
            // entry. A null uid turns into the text "null", for example "null - p9", which was
            // never saved, so the lookup gives false.
            Boolean fav_status = accountMap.get(buildCacheKey(uid, playlist_id));
            if (fav_status != null)
                ret = fav_status;
        } catch (Exception e) {
            Logger.logError("获取用户 自建歌单 音乐缓存信息时，出现异常：" + e.toString());
        }
        Logger.logDebug("获取用户 自建歌单 音乐缓存信息，当前用户uid：" + uid + ", 是否已经缓存过：" + ret);
        return ret;
    }
}
