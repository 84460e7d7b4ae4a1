package com.smaato.sdk.core.log;

/** Stand-in for the Smaato ad SDK's LogLevel (an ad service). */
public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR
}
