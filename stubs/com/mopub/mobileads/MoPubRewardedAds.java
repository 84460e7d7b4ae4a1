package com.mopub.mobileads;

/**
 * Stand-in for MoPub's MoPubRewardedAds (an ad service). No rewarded ad ever loads: load requests
 * stay unanswered, none is ever ready, and showing does nothing.
 */
public class MoPubRewardedAds {

    private static MoPubRewardedAdListener listener;

    private MoPubRewardedAds() {
    }

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static void loadRewardedAd(String adUnitId) {
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return false;
    }

    public static void showRewardedAd(String adUnitId) {
    }
}
