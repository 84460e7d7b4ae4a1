package core.base.app.common.ads.banner;

import ads.mediation.BannerAdManager;

/**
 * The name one yizuu screen uses for the banner ad manager: the same class.
 */
public class AdMobManager extends BannerAdManager {

    private AdMobManager() {
    }
}
