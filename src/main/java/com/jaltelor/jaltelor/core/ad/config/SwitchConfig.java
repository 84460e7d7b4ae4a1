package com.jaltelor.jaltelor.core.ad.config;

import com.jaltelor.jaltelor.data.bean.ConfigResponse;

import app.build.core.common.ad.config.AdConfig2;

/**
 * The switches the player screen takes from the remote config. tab9 keeps the stream-link
 * patterns for the movie pages; the on/off switches are the app's ones held in AdConfig2 (tab7
 * opens interstitials, movie mode is its resolution switch), so both halves of the app read the
 * same state.
 */
public class SwitchConfig {

    private static final SwitchConfig INSTANCE = new SwitchConfig();

    private ConfigResponse.DataBean.Tab9Bean tab9;

    private SwitchConfig() {
    }

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public void setTab7Enabled(boolean enabled) {
        AdConfig2.getInstance().setInterstitialOpen(enabled);
    }

    public void setTab9(ConfigResponse.DataBean.Tab9Bean tab9) {
        this.tab9 = tab9;
    }

    /**
     * The last tab9 set, or null before the remote config has come.
     */
    public ConfigResponse.DataBean.Tab9Bean getTab9() {
        return tab9;
    }

    public void setMovieMode(boolean movieMode) {
        AdConfig2.getInstance().setResolutionOpen(movieMode);
    }

    public boolean isMovieMode() {
        return AdConfig2.getInstance().isResolutionOpen();
    }
}
