package com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse;

/**
 * A zone as the demand response details list it.
 */
public class DRZone {
    private String zoneId;
    private String zoneName;
    private String zoneType;
    private int zoneAddress;

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public int getZoneAddress() {
        return zoneAddress;
    }

    public void setZoneAddress(int zoneAddress) {
        this.zoneAddress = zoneAddress;
    }
}
