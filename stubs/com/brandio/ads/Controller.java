package com.brandio.ads;

import android.app.Activity;

import com.brandio.ads.listeners.SdkInitListener;

/**
 * Stand-in for the display.io ad SDK's Controller (an ad service): init finishes at once with no
 * ads to load.
 */
public class Controller {

    private static final Controller INSTANCE = new Controller();

    private SdkInitListener initListener;
    private boolean initialized;
    private boolean debugMode;

    private Controller() {
    }

    public static Controller getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitListener(SdkInitListener listener) {
        initListener = listener;
    }

    public void init(Activity activity, ConsentInfo consentInfo, String appId) {
        initialized = true;
        if (initListener != null) {
            initListener.onInit();
        }
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
