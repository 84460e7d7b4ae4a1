package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for MoPub's NativeAd (an ad service): a loaded native ad. The stand-in never loads
 * one, so no instance reaches the app.
 */
public class NativeAd {

    private final MoPubAdRenderer renderer;
    private boolean destroyed;

    NativeAd(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
    }

    public void prepare(View view) {
    }

    public void clear(View view) {
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
