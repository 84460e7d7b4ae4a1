package com.ironsource.mediationsdk;

import android.app.Activity;

/** Stand-in for the ironSource ad SDK (an ad service): initialising it loads and shows nothing. */
public class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }
}
