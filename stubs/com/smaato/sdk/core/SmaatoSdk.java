package com.smaato.sdk.core;

/** Stand-in for the Smaato ad SDK (an ad service): the GPS setting is kept and never sent. */
public class SmaatoSdk {

    private static boolean gpsEnabled;

    private SmaatoSdk() {
    }

    public static void setGPSEnabled(boolean enabled) {
        gpsEnabled = enabled;
    }
}
