package com.mopub.mobileads;

/** Stand-in for MoPub's Vungle mediation adapter configuration (an ad service): only its class name is used. */
public class VungleAdapterConfiguration {
}
