package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Part of the MoPub stand-in (an ad service): a renderer that inflates its binder's layout. */
abstract class LayoutRenderer implements MoPubAdRenderer {

    private final int layoutId;

    LayoutRenderer(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
