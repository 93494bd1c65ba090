/*
 * Declares per-device configuration calls: reading and writing attributes, clearing a timer state
 * on exit, reading sensor occupancy status, and moving devices into a zone with a provisioning
 * binding type.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import android.content.Context;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.occupancy.OccupancyResponse;
import com.sydalor.cordova.wlx.lighting.actions.silabs.provision.ProvisioningBindingType;

public interface IDeviceConfig {
    public void getDeviceAttribute(String deviceId, String option, OnCallback success);

    public void clearDeviceDetailsHPOTimerOnExit(String deviceId, String deviceName, Object state, OnCallback success);

    /**
     * Only this method types its callback, with OccupancyResponse for both type arguments.
     */
    public void getSensorOccupancyStatus(String luminaireDeviceId, String sensorDeviceId, int deviceID, OnCallback<OccupancyResponse, OccupancyResponse> success);

    /**
     * This is the only method here that needs an Android Context.
     */
    public void moveDevicesToZone(Context context, String zoneId, String zoneType, ProvisioningBindingType bindingType, OnCallback success);

    public void setDeviceAttribute(String nodeId, String swVer, int attPlaceHolder, int attValue, OnCallback success);
}
