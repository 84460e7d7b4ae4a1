package com.jaltelor.jaltelor.core.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * The full-screen (interstitial) ad between screens, over MoPub. One instance per process. The
 * yizuu screens reach the same class as ads.mediation.AdConfigManager.
 */
public class InterstitialAdManager {

    public static final String AD_UNIT_ID = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";

    private static InterstitialAdManager instance;

    /** True from a successful show until the ad is dismissed. */
    public static volatile boolean isShowing;
    /** False once ads are switched off for this run (as a push message can do). */
    public static volatile boolean adsEnabled = true;
    /** True while native ads must not be shown. */
    public static volatile boolean isNativeBlocked;
    /** Set when the main screen has been created. */
    public static volatile boolean mainReady;

    private MoPubInterstitial interstitial;
    private Runnable onDismissed;

    protected InterstitialAdManager() {
    }

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * Whether ads may be offered at all in this run.
     */
    public static boolean canShow(Context context) {
        return adsEnabled;
    }

    /**
     * The invite-friends offer (which removes ads) makes sense only while ads are on.
     */
    public static boolean canShowInvite(Context context) {
        return canShow(context);
    }

    /**
     * Creates the interstitial for activity and starts loading it; an earlier one is released.
     */
    public void init(Activity activity) {
        release();
        interstitial = new MoPubInterstitial(activity, AD_UNIT_ID);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial ad) {
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode errorCode) {
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial ad) {
                isShowing = true;
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial ad) {
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial ad) {
                isShowing = false;
                Runnable done = onDismissed;
                onDismissed = null;
                if (done != null) {
                    done.run();
                }
                // Load the next one for the next switch.
                ad.load();
            }
        });
        interstitial.load();
    }

    public void release() {
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        isShowing = false;
    }

    /**
     * Shows the loaded interstitial. False, and nothing shown, when ads are off, one is already
     * showing, or none is loaded. onDismissed (may be null) runs when the shown ad is closed.
     */
    public boolean showAd(Context context, Runnable onDismissed) {
        if (!adsEnabled || isShowing || interstitial == null || !interstitial.isReady()) {
            return false;
        }
        this.onDismissed = onDismissed;
        if (!interstitial.show()) {
            this.onDismissed = null;
            return false;
        }
        isShowing = true;
        return true;
    }

    public boolean tryShowAd(Context context, Runnable onDismissed) {
        return showAd(context, onDismissed);
    }

    public boolean shouldShowAd(Context context, Runnable onDismissed) {
        return showAd(context, onDismissed);
    }
}
