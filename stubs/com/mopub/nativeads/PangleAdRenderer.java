package com.mopub.nativeads;

/** Stand-in for MoPub's Pangle native ad renderer (an ad service). */
public class PangleAdRenderer extends LayoutRenderer {

    public PangleAdRenderer(PangleAdViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }
}
