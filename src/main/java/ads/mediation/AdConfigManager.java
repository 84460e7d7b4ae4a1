package ads.mediation;

import com.jaltelor.jaltelor.core.ads.interstitial.InterstitialAdManager;

/**
 * The name the yizuu screens use for the interstitial ad manager: the same class.
 */
public class AdConfigManager extends InterstitialAdManager {

    private AdConfigManager() {
    }
}
