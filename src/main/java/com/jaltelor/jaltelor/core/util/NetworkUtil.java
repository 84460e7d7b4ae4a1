package com.jaltelor.jaltelor.core.util;

import com.music.yizuu.util.NetworkUtils;

/**
 * Whether the device is online, as NetworkUtils reads it from the active network.
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }
}
