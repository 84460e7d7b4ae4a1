package com.brandio.ads.consent;

/** Stand-in for the display.io ad SDK's CompliantState (an ad service): a user's consent answer. */
public enum CompliantState {
    UNKNOWN, YES, NO
}
