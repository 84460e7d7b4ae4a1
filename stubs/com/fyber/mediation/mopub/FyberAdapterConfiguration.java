package com.fyber.mediation.mopub;

/** Stand-in for Fyber's MoPub mediation adapter configuration (an ad service): only its class name is used. */
public class FyberAdapterConfiguration {
}
