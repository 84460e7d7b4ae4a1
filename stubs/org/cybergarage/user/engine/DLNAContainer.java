package org.cybergarage.user.engine;

import org.cybergarage.upnp.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DLNA device list kept by CyberLink UPnP's helper layer (devices). The stand-in
 * search finds no renderer, so the list stays empty.
 */
public class DLNAContainer {

    public interface DeviceChangeListener {
        void onDeviceChange(Device device);
    }

    private static final DLNAContainer INSTANCE = new DLNAContainer();
    private final List<Device> devices = new ArrayList<>();
    private DeviceChangeListener deviceChangeListener;

    private DLNAContainer() {
    }

    public static DLNAContainer getInstance() {
        return INSTANCE;
    }

    public synchronized List<Device> getDevices() {
        return devices;
    }

    public void setDeviceChangeListener(DeviceChangeListener listener) {
        deviceChangeListener = listener;
    }
}
