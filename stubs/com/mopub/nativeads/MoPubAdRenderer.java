package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for MoPub's MoPubAdRenderer (an ad service): builds the view an ad is shown in. */
public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);
}
