package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

/**
 * A device movement into a zone, with the network the device joins.
 */
public class MoveUnassignDeviceToZoneRequest extends DeviceMovementRequest {
    private long networkId;

    public long getNetworkId() {
        return networkId;
    }

    public void setNetworkId(long networkId) {
        this.networkId = networkId;
    }
}
