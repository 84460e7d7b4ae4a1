package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's common SDK set-up (an analytics service): nothing is contacted. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
