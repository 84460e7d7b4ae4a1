package com.mopub.nativeads;

/** Stand-in for MoPub's NativeErrorCode (an ad service). */
public enum NativeErrorCode {
    NETWORK_NO_FILL, NETWORK_TIMEOUT, NETWORK_INVALID_STATE, NATIVE_ADAPTER_NOT_FOUND, UNSPECIFIED
}
