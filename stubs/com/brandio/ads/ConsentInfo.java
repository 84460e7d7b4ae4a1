package com.brandio.ads;

import com.brandio.ads.consent.CompliantState;

/** Stand-in for the display.io ad SDK's consent settings handed to init (an ad service). */
public class ConsentInfo {

    private boolean gdprApplies;
    private CompliantState compliantState = CompliantState.UNKNOWN;

    public void setGdprApplies(boolean applies) {
        gdprApplies = applies;
    }

    public void setCompliantState(CompliantState state) {
        compliantState = state;
    }
}
