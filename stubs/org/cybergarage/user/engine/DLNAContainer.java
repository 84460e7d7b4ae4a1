package org.cybergarage.user.engine;

import org.cybergarage.upnp.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DLNA device list kept by CyberLink UPnP's helper layer (devices): DLNAService's
 * search adds the renderers it finds and removes those gone, and the listener hears of each change.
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

    public synchronized void addDevice(Device device) {
        if (!devices.contains(device)) {
            devices.add(device);
            changed(device);
        }
    }

    public synchronized void removeDevice(Device device) {
        if (devices.remove(device)) {
            changed(device);
        }
    }

    private void changed(Device device) {
        if (deviceChangeListener != null) {
            deviceChangeListener.onDeviceChange(device);
        }
    }
}
