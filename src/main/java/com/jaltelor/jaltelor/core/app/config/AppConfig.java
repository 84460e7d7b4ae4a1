package com.jaltelor.jaltelor.core.app.config;

import android.content.Context;

import com.jaltelor.jaltelor.core.ad.config.SwitchConfig;
import com.jaltelor.jaltelor.data.bean.ConfigResponse;
import com.jaltelor.jaltelor.data.bean.RegexConfig;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.StorageUtils;

import java.util.HashMap;

import app.build.core.common.ad.config.AdConfig2;

/**
 * The app's settings under the names this package uses: the app id and folders (StorageUtils),
 * stored preferences, and the remote switches and rules. The switches and the keyword test are
 * AdConfig2's, the stream-link patterns SwitchConfig's, so every screen reads one state.
 */
public class AppConfig {

    /** The id the server knows this app by. */
    public static final int appId = StorageUtils.appId;
    public static final int APP_ID = appId;
    /** The source tag of shared links (para4), the app id. */
    public static final int shareSource = appId;
    /** The invite text the share helpers last set. */
    public static String inviteText = "";
    /** The link row text of the home feed. */
    public static String linkText = "";

    private static final AppConfig INSTANCE = new AppConfig();

    /** The server's patterns for the YouTube pages; null until it sends them. */
    public RegexConfig regexConfig;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The named patterns for the pages the TV series screens parse.
     */
    public static class Config {
        /** Patterns of the series detail page: season_id, season_title, season_api. */
        public HashMap<String, String> tt_mflx;
    }

    public Config getConfig() {
        Config config = new Config();
        config.tt_mflx = AdConfig2.getInstance().getConfig().parseRules;
        return config;
    }

    public ConfigResponse.DataBean.Tab9Bean getTab9Bean() {
        return SwitchConfig.getInstance().getTab9();
    }

    public ConfigResponse.DataBean.Tab9Bean getMovieSources() {
        return getTab9Bean();
    }

    /**
     * True once the server switched the movie features on.
     */
    public boolean isFeatureEnabled() {
        return AdConfig2.getInstance().isEnabled();
    }

    public boolean isLoggedIn() {
        return isFeatureEnabled();
    }

    public boolean isPayOn() {
        return isFeatureEnabled();
    }

    /**
     * True when the typed text is the stored switch keyword.
     */
    public boolean isKeywordChanged(String text) {
        return AdConfig2.getInstance().matchesKeyword(text);
    }

    public boolean isSpecialKeyword(String keyword) {
        return AdConfig2.getInstance().isAdShown(keyword);
    }

    public boolean shouldRefresh(String keyword) {
        return isSpecialKeyword(keyword);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return PreferenceUtils.get(context, key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PrefsHelper.getString(context, key, defaultValue);
    }

    /**
     * DOWNLOAD_MODE as the player screens store it once the server opens downloads.
     */
    public static boolean isDownloadMode() {
        return PrefUtil.getBoolean(ResourceUtil.getContext(), "DOWNLOAD_MODE", false);
    }

    /**
     * The series download folder, relative to the storage root.
     */
    public static String getDownloadDir(Context context) {
        return StorageUtils.getDownloadDir(context);
    }

    public static String getSubtitleDir() {
        return StorageUtils.getSubtitleDir();
    }
}
