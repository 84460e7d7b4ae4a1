package com.adcolony.sdk;

import android.app.Activity;

/**
 * Stand-in for the AdColony ad SDK (an ad network, not rebuilt here): configuring it succeeds
 * and no ad is ever served.
 */
public class AdColony {

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }
}
