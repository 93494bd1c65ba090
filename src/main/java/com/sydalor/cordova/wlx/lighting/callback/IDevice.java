/*
 * Declares device operations for a site: listing all, standalone, sensor, wall-station and area
 * devices, fetching details, and creating, updating, renaming, deleting or unprovisioning devices.
 * Every method reports through a raw OnCallback, so the result types are fixed only by the
 * implementations.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;

public interface IDevice {
    public void getDevices(String siteId, OnCallback success);

    public void getDeviceDetails(String id, OnCallback success);

    public void getStandaloneDevices(String siteId, OnCallback success);

    public void getSensorDevicesInArea(String sensorGroupId, String siteId, OnCallback success);

    public void getWSDevicesInArea(String sensorGroupId, OnCallback success);

    public void getDevicesInArea(String id, OnCallback success);

    /**
     * Create and update take a whole DeviceDetailsDB model rather than JSON text.
     */
    void createDevice(DeviceDetailsDB device, OnCallback callback);

    void updateDevice(DeviceDetailsDB device, OnCallback callback);

    void updateDeviceConfigurationStatus(String deviceUUID, String deviceControl, boolean value, OnCallback callback);

    void updateDeviceName(String id, String jsonArray, OnCallback callback);

    /**
     * Delete and unprovision share one signature, and the unprovision flag is passed as a String.
     */
    void deleteDevice(String id, String unProvisionFlag, OnCallback callback);

    void unProvisionDevice(String id, String unProvisionFlag, OnCallback callback);
}
