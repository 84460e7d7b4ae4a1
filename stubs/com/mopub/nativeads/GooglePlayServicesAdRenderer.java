package com.mopub.nativeads;

/** Stand-in for MoPub's Google native ad renderer (an ad service). */
public class GooglePlayServicesAdRenderer extends LayoutRenderer {

    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }
}
