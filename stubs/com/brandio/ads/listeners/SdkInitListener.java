package com.brandio.ads.listeners;

import com.brandio.ads.exceptions.DIOError;

/** Stand-in for the display.io ad SDK's SdkInitListener (an ad service). */
public interface SdkInitListener {
    void onInitError(DIOError error);

    void onInit();
}
