package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin ad SDK (an ad service): initialising it shows and loads nothing. */
public class AppLovinSdk {

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }
}
