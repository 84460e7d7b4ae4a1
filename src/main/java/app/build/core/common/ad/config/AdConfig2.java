package app.build.core.common.ad.config;

import android.content.Context;
import android.text.TextUtils;

import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.SearchConfig;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PreferenceKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The remote ad and feature values the server sends at start (switches, intervals, parse rules),
 * held for the running process. The screens that read a response set them; the rest of the app
 * reads them here.
 */
public class AdConfig2 {

    private static volatile AdConfig2 instance;

    /** Download mode the server picks; 2 resolves links on the server. */
    public int mode;
    /** 1 when rewarded ads are shown during movie playback. */
    public int rewardMode;
    /** Seconds between ads during movie playback. */
    public long adIntervalSeconds = 600;
    /** 1 when the remove-ads screen shows the free state. */
    public int freeMode;
    public int adTimeValue;
    public int xcdAvailable;
    public String playlistRegex;
    public int bannerAdSecs;
    public int rewardAdSecs;
    public int mbannerSecs;
    public String mydConfig;
    /** Regexes for pages the app parses; null until the server sends them. */
    public SearchConfig searchConfig;
    /** Named regexes for the movie pages, from the movie config's extras. */
    public HashMap<String, String> parseRules = new HashMap<>();

    private Context context;
    private boolean movieMode;
    private boolean movieType;
    private boolean subscribed;
    private boolean resolutionOpen;
    private boolean interstitialOpen;
    private boolean brandAd;
    private boolean adSwitch = true;
    private ResponseBean.DataBean.MovieInfo movieInfo;
    private List<List<String>> regexList = new ArrayList<>();

    private AdConfig2() {
    }

    public static AdConfig2 getInstance() {
        if (instance == null) {
            synchronized (AdConfig2.class) {
                if (instance == null) {
                    instance = new AdConfig2();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private Context context() {
        return context != null ? context : AppContextHolder.getContext();
    }

    public AdConfig2 getConfig() {
        return this;
    }

    // ---- movie config ----

    /**
     * Keeps the movie switch block of a config answer; its extras become parseRules.
     */
    public void setMovieSwitch(ResponseBean.DataBean.MovieInfo movieSwitch) {
        this.movieInfo = movieSwitch;
        if (movieSwitch != null && movieSwitch.extras != null) {
            parseRules = movieSwitch.extras;
        }
    }

    /**
     * The last movie switch block set, or an empty one.
     */
    public ResponseBean.DataBean.MovieInfo getMovieInfo() {
        if (movieInfo == null) {
            movieInfo = new ResponseBean.DataBean.MovieInfo();
        }
        return movieInfo;
    }

    public void setMovieMode(boolean movieMode) {
        this.movieMode = movieMode;
    }

    public boolean isMovieMode() {
        return movieMode;
    }

    /**
     * True once movie mode is on; the movie screens then use their movie titles.
     */
    public boolean isEnabled() {
        return movieMode;
    }

    public boolean shouldShowAltTitle() {
        return movieMode;
    }

    public void setMovieType(boolean movieType) {
        this.movieType = movieType;
    }

    public boolean isMovieType() {
        return movieType;
    }

    public void setResolutionOpen(boolean resolutionOpen) {
        this.resolutionOpen = resolutionOpen;
    }

    public boolean isResolutionOpen() {
        return resolutionOpen;
    }

    // ---- ads and subscription ----

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * A subscriber sees no ads.
     */
    public boolean isAdFree() {
        return subscribed;
    }

    public boolean isVipUser() {
        return subscribed;
    }

    public void setAdSwitch(boolean adSwitch) {
        this.adSwitch = adSwitch;
    }

    /**
     * The server's ad switch; on until the server turns it off.
     */
    public boolean isAdShowEnabled() {
        return adSwitch;
    }

    public void setInterstitialOpen(boolean interstitialOpen) {
        this.interstitialOpen = interstitialOpen;
    }

    public boolean isInterstitialOpen() {
        return interstitialOpen;
    }

    public void setBrandAd(boolean brandAd) {
        this.brandAd = brandAd;
    }

    public boolean isBrandAd() {
        return brandAd;
    }

    /**
     * True once the invite quota was marked full (INVITE_FRIEND_FULL_NEW).
     */
    public boolean isInviteFull() {
        Context c = context();
        return c != null && PrefUtil.getBoolean(c, PreferenceKeys.inviteFriendFullNew, false);
    }

    // ---- regexes and keywords ----

    public void setWhaleRegular(List<List<String>> whaleRegular) {
        this.regexList = whaleRegular != null ? whaleRegular : new ArrayList<List<String>>();
    }

    /**
     * Groups of regexes for the first link parse; the first entry of each group is used.
     */
    public List<List<String>> getRegexList() {
        return regexList;
    }

    /**
     * True when the text equals the keyword stored under SEARCH_KEYWORD, ignoring case and
     * surrounding blanks. Without a stored keyword nothing matches.
     */
    public boolean matchesKeyword(String text) {
        Context c = context();
        if (c == null || text == null) {
            return false;
        }
        String keyword = PrefUtil.getString(c, PreferenceKeys.searchKeyword, "");
        return !TextUtils.isEmpty(keyword) && keyword.trim().equalsIgnoreCase(text.trim());
    }

    public boolean isAdShown(String query) {
        return matchesKeyword(query);
    }
}
