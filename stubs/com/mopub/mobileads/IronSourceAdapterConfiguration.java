package com.mopub.mobileads;

/** Stand-in for MoPub's IronSource mediation adapter configuration (an ad service): only its class name is used. */
public class IronSourceAdapterConfiguration {
}
