package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for MoPub's AdapterHelper (an ad service): builds the view of a native ad placed in a
 * list. Without an ad the view is an empty, hidden one.
 */
public class AdapterHelper {

    private final Context context;
    private final int start;
    private final int interval;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
        this.start = start;
        this.interval = interval;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        if (nativeAd == null) {
            View empty = convertView != null ? convertView : new View(context);
            empty.setVisibility(View.GONE);
            return empty;
        }
        View view = convertView != null ? convertView : nativeAd.createAdView(context, parent);
        nativeAd.prepare(view);
        nativeAd.renderAdView(view);
        return view;
    }

}
