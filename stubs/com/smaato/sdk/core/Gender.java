package com.smaato.sdk.core;

/** Stand-in for the Smaato ad SDK's Gender (an ad service). */
public enum Gender {
    FEMALE, MALE, OTHER
}
