package app.core.common.config;

import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DownloadHelper;

/**
 * Switches read without a Context at hand.
 */
public class FeatureConfig {

    private FeatureConfig() {
    }

    /**
     * Download mode, as DownloadHelper.isDownloadMode decides it.
     */
    public static boolean isDownloadMode() {
        return DownloadHelper.isDownloadMode(AppContextHolder.getContext());
    }
}
