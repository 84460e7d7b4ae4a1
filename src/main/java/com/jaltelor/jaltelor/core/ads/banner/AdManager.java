package com.jaltelor.jaltelor.core.ads.banner;

import ads.mediation.BannerAdManager;

/**
 * The name the jaltelor screens use for the banner ad manager: the same class.
 */
public class AdManager extends BannerAdManager {

    private AdManager() {
    }
}
