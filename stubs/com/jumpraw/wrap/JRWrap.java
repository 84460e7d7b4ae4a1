package com.jumpraw.wrap;

import android.content.Context;

/** Stand-in for the JRWrap ad SDK (an ad service): initialising it loads and shows nothing. */
public class JRWrap {

    private JRWrap() {
    }

    public static void initialize(Context context, String appId) {
    }
}
