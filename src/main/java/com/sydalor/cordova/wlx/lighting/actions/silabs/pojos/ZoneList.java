/*
 * Holds one zone's identifier, name, type and three separate levels. OccupancySet uses it as the
 * element type of its zone list.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

public class ZoneList {

    private String zoneId;
    /**
     * The three levels are independent ints, each starting at 0, and no range is checked when they
     * are set.
     */
    private int zoneLevelOCS;
    private int zoneLevelES;
    private int zoneLevelUOCS;
    private String zoneName;
    private String zoneType;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public int getZoneLevelOCS() {
        return zoneLevelOCS;
    }

    public void setZoneLevelOCS(int zoneLevelOCS) {
        this.zoneLevelOCS = zoneLevelOCS;
    }

    /**
     * Returns the int field boxed as an Integer, unlike the two other level getters, which return
     * int. The result is never null.
     */
    public Integer getZoneLevelES() {
        return zoneLevelES;
    }

    public void setZoneLevelES(int zoneLevelES) {
        this.zoneLevelES = zoneLevelES;
    }

    public int getZoneLevelUOCS() {
        return zoneLevelUOCS;
    }

    public void setZoneLevelUOCS(int zoneLevelUOCS) {
        this.zoneLevelUOCS = zoneLevelUOCS;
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
}
