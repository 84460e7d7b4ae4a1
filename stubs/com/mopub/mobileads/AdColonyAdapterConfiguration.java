package com.mopub.mobileads;

/** Stand-in for MoPub's AdColony mediation adapter configuration (an ad service): only its class name is used. */
public class AdColonyAdapterConfiguration {
}
