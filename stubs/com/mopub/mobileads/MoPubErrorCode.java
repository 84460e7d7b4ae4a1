package com.mopub.mobileads;

/** Stand-in for MoPub's MoPubErrorCode (an ad service). */
public enum MoPubErrorCode {
    NO_FILL, NETWORK_NO_FILL, NETWORK_TIMEOUT, NETWORK_INVALID_STATE, ADAPTER_NOT_FOUND,
    AD_NOT_AVAILABLE, VIDEO_NOT_AVAILABLE, INTERNAL_ERROR, UNSPECIFIED
}
