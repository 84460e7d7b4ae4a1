package com.mopub.nativeads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MoPub's native ad loader (an ad service): renderers are kept, requests stay
 * unanswered, so the listener never hears of an ad.
 */
public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void makeRequest() {
    }

    public void destroy() {
        listener = null;
        renderers.clear();
    }
}
