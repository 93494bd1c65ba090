/*
 * Carries one pending zone action as five string fields, read and written through getters and
 * setters with no validation. Every field starts null until it is set. Nothing here limits action
 * or state to particular values.
 */
package com.sydalor.cordova.wlx.lighting.database.zones.models;

/**
 * A pending action on a zone (device movement), kept until the gateway confirms it.
 */
public class ZoneActionInfo {
    private String action;
    private String state;
    /**
     * newZoneId and newOccupancyId are independent fields; setting one leaves the other as it was,
     * null by default.
     */
    private String newZoneId;
    private String newOccupancyId;
    /**
     * The device the action applies to; unlike the other fields, its accessors spell the name with
     * a capital ID.
     */
    private String deviceID;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNewZoneId() {
        return newZoneId;
    }

    public void setNewZoneId(String newZoneId) {
        this.newZoneId = newZoneId;
    }

    public String getNewOccupancyId() {
        return newOccupancyId;
    }

    public void setNewOccupancyId(String newOccupancyId) {
        this.newOccupancyId = newOccupancyId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
