package com.mopub.nativeads;

/** Stand-in for MoPub's static native ad renderer (an ad service). */
public class MoPubStaticNativeAdRenderer extends LayoutRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }
}
