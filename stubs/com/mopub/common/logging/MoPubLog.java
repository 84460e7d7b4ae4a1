package com.mopub.common.logging;

/** Stand-in for MoPub's MoPubLog (an ad service): only its log levels. */
public class MoPubLog {

    public enum LogLevel {
        DEBUG, INFO, NONE
    }

    private MoPubLog() {
    }
}
