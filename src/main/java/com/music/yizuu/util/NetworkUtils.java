/*
 * Reads connection state: the active network's type or availability from ConnectivityManager, the
 * Wi-Fi IP address and SSID from WifiManager, and the names of up interfaces that have addresses
 * from NetworkInterface, where tun0 or ppp0 count as a VPN. The methods share no state. The
 * no-argument forms look up an application-wide context themselves. pingUrl sends one request on a
 * ThreadUtil background thread and reports no result.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.jaltelor.jaltelor.base.App;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NetworkUtils {
    /**
     * Returns 2 when there is no active or available network, otherwise the raw getType value,
     * such as TYPE_MOBILE (0) or TYPE_WIFI (1).
     */
    public static int getNetworkType(Context context) {
        int netType;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            netType = 2;
            Log.e("NETSTATUE", "无网络连接");
        } else {
            int nType = info.getType();
            netType = nType;
            if (nType == ConnectivityManager.TYPE_WIFI) {
                Log.e("NETSTATUE", "当前网络状态为-wifi");
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                Log.e("NETSTATUE", "当前网络状态为-mobile");
            }
        }
        return netType;
    }


    /**
     * getNetworkType for the application context.
     */
    public static int getNetworkType() {
        return getNetworkType(AppContextHolder.getContext());
    }

    /**
     * True when an active network is available.
     */
    public static boolean isConnected() {
        // A missing service counts as not connected; the network must be both available and
        // connected.
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isAvailable() && info.isConnected();
    }


    public static String getVpnInterfaceNames() {
        // Holds the names of up interfaces with at least one address, each followed by a comma, as
        // in "wlan0,tun0,"; it stays empty when there are none.
        String names = "";
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            if (nis == null) return names;
            List<NetworkInterface> intf = Collections.list(nis);
            for (NetworkInterface ni : intf) {
                // Down interfaces and interfaces with no address are skipped, so idle tun or ppp
                // entries don't show.
                if (!ni.isUp() || ni.getInterfaceAddresses().size() == 0) {
                   continue;
                }

                names += ni.getName() + ",";

                Log.d("isVpnUsed--", "isVpnUsed() NetworkInterface Name: " + ni.getName());
            }
        } catch (Throwable e) {
            // The names gathered before any failure, even an Error, are still returned.
            e.printStackTrace();
        }
        return names;
    }

    public static String getWifiIpAddress() {
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //若wifi开关在关闭状态，则IP先设置为空
        if (!wifiManager.isWifiEnabled()) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // getIpAddress packs the address with the first octet in the lowest byte, so 0x0101A8C0
        // gives 192.168.1.1.
        int wifi = info.getIpAddress();
        String ip = (wifi & 0xFF) + "." + ((wifi >> 8) & 0xFF) + "." + ((wifi >> 16) & 0xFF) + "."
                + (wifi >> 24 & 0xFF);
        return ip;
    }

    public static String getWifiSsid() {
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // The SSID is reported wrapped in double quotes when it is valid text, so every quote is
        // stripped: a quoted HomeNet becomes HomeNet.
        String wifiName = info.getSSID();
        wifiName = wifiName.replace("\"", "");
        return wifiName;
    }

    /**
     * Prefers the SSID of the saved configuration whose networkId matches the current connection.
     * It falls back to the SSID reported by the connection, also when the saved list can't be read
     * (null while Wi-Fi is off or when fetching it fails).
     */
    public static String getConfiguredWifiSsid() {
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String currentNetworkSSID = info.getSSID();
        final int currentNetworkIndex = info.getNetworkId();

        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        // A null list is read as empty, and with no matching networkId the connection's own SSID
        // is kept.
        for (WifiConfiguration configuredNetwork : configuredNetworks != null ? configuredNetworks : Collections.<WifiConfiguration>emptyList()) {
            int currentIndex = configuredNetwork.networkId;
            if (currentIndex == currentNetworkIndex) {
                currentNetworkSSID = configuredNetwork.SSID;
            }
        }
        // Quotes are stripped from whichever SSID was chosen.
        currentNetworkSSID = currentNetworkSSID.replace("\"", "");
        return currentNetworkSSID;
    }

    public static boolean isVpnUsed2() {
        // Returns true at the first up interface with an address named tun0 or ppp0, and false
        // when none match, the list is null or reading fails.
        boolean isVPN = false;
        try {
            Enumeration<NetworkInterface> niEnum = NetworkInterface.getNetworkInterfaces();
            if (niEnum == null) return isVPN;
            List<NetworkInterface> intf = Collections.list(niEnum);
            for (NetworkInterface ni : intf) {
                if (!ni.isUp() || ni.getInterfaceAddresses().size() == 0) {
                    continue;
                }
                Log.d("isVpnUsed--", "isVpnUsed() NetworkInterface Name: " + ni.getName());
                if ("tun0".equals(ni.getName()) || "ppp0".equals(ni.getName())) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isVPN;
    }

    public static void pingUrl(String url) {
        // The request runs on ThreadUtil's executor, so callers, including the UI thread, don't
        // wait for it.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL testUrl = new URL(url);
                    HttpURLConnection urlConn = (HttpURLConnection) testUrl.openConnection();
                    // connect opens the link and getResponseMessage waits for the response status,
                    // which is then dropped; any failure, including a malformed url, is only
                    // printed.
                    urlConn.connect();
                    urlConn.getResponseMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
