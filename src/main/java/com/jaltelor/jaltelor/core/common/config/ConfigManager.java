package com.jaltelor.jaltelor.core.common.config;

import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;

import app.build.core.common.ad.config.AdConfig2;

/**
 * The two choices the share helpers ask of the config.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * A subscriber shares the appm text, others the app text.
     */
    public boolean useAppmText() {
        return AdConfig2.getInstance().isVipUser();
    }

    /**
     * True once the invite quota was marked full (INVITE_FRIEND_FULL_NEW); the invite state is
     * then not asked for again.
     */
    public boolean skipInviteCheck() {
        return PrefsHelper.getBoolean(ResourceUtil.getContext(), "INVITE_FRIEND_FULL_NEW", false);
    }
}
