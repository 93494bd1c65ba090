/*
 * Holds a zone's type, device count, current level, minimum and maximum dim levels, and on/off
 * state as plain values with accessors.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

public class ZoneSet {

    private String zoneType;
    private int deviceCount;
    private int level;
    /**
     * The minimum and maximum dim levels are stored independently of level. Nothing here clamps
     * level between them or checks that the minimum does not exceed the maximum.
     */
    private int minDimLevel;
    private int maxDimLevel;
    private boolean isZoneOnOff;

    public int getMinDimLevel() {
        return minDimLevel;
    }

    public void setMinDimLevel(int minDimLevel) {
        this.minDimLevel = minDimLevel;
    }

    public int getMaxDimLevel() {
        return maxDimLevel;
    }

    public void setMaxDimLevel(int maxDimLevel) {
        this.maxDimLevel = maxDimLevel;
    }

    public String getZonetype() {
        return zoneType;
    }

    public void setZonetype(String zonetype) {
        this.zoneType = zonetype;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The accessors are spelled isOnoff and setOnoff, and the type accessors getZonetype and
     * setZonetype, which differ from the field names isZoneOnOff and zoneType.
     */
    public boolean isOnoff() {
        return isZoneOnOff;
    }

    public void setOnoff(boolean onoff) {
        this.isZoneOnOff = onoff;
    }
}
