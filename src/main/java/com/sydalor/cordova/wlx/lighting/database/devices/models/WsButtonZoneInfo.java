/*
 * Names the zone that a wallstation button targets and the level to use for it; the only
 * constructor sets both, and no range is enforced on the level.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

public class WsButtonZoneInfo {
    private String zoneId;
    private int zoneLevel;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public int getZoneLevel() {
        return zoneLevel;
    }

    public void setZoneLevel(int zoneLevel) {
        this.zoneLevel = zoneLevel;
    }

    public WsButtonZoneInfo(String zoneId, int zoneLevel) {
        this.zoneId = zoneId;
        this.zoneLevel = zoneLevel;
    }
}
