package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads' NativeContentAd (an ad service): a loaded native ad; none ever loads. */
public abstract class NativeContentAd {
}
