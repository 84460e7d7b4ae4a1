package com.mopub.common;

/** Stand-in for MoPub's SdkInitializationListener (an ad service). */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
