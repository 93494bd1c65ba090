/*
 * Declares device discovery operations. They list devices for a site and area, start or refresh
 * discovery with a device block, type, access token and node UUID, feed in DeviceDiscoveryResponse
 * objects, and assign a module.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.norrovio.macaroon.DeviceDiscoveryResponse;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;

public interface IDeviceDiscovery {
    public void getDeviceList(String siteId, String areaId, OnCallback success);

    public void startDiscovery(String deviceBlockStr, String deviceType, String accessToken, String nodeUuid, OnCallback success);

    public void refreshDiscovery(String deviceBlockStr, String deviceType, String accessToken, String nodeUuid, OnCallback success);

    /**
     * Takes a response with no callback, so nothing is reported back to the caller.
     */
    public void addDiscoveryResponse(DeviceDiscoveryResponse discoveryResponse);

    public void assignedModule(String siteId, String deviceId, OnCallback success);

    /**
     * The occupancy, open loop and daylight set helpers are passed in as arguments by the caller.
     */
    void addDeviceAfterFactoryReset(String userId, String deviceId, Long timestamp, IOccupancySet iOccupancySet, IOpenLoopSet iOpenLoopSet, IDaylightSetDBHelper iDaylightSetDBHelper, OnCallback callback);
}
