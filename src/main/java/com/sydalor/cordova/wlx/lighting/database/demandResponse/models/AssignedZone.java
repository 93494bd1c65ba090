/*
 * Zone entry assigned to demand response, mapped to and from JSON with Gson.
 */
package com.sydalor.cordova.wlx.lighting.database.demandResponse.models;

import com.google.gson.annotations.SerializedName;

/**
 * A zone assigned to demand response.
 */
public class AssignedZone {
    /** Stored in the area document under DBConstant.DR_ASSIGNED_ZONE_ID ("id"). */
    @SerializedName(value = "zoneId", alternate = "id")
    private String zoneId;
    /**
     * Unlike zoneId, these fields carry no annotation, so Gson reads and writes them only under
     * their own field names.
     */
    private String zoneName;
    private String zoneType;
    /**
     * Primitive int, so a zone without an address reads as 0.
     */
    private int zoneAddress;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneType() {
        return zoneType;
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
