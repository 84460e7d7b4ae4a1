package com.mopub.mobileads;

/** Stand-in for MoPub's older MoPubRewardedVideos (an ad service): no rewarded video is ever ready. */
public class MoPubRewardedVideos {

    private MoPubRewardedVideos() {
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return MoPubRewardedAds.hasRewardedAd(adUnitId);
    }
}
