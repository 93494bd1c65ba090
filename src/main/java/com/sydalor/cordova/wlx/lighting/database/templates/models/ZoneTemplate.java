/*
 * Serializable zone entry of a networked template: the zone's id, name and type, its level and the
 * bounds for it, and an optional on/off flag.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import java.io.Serializable;

/**
 * One zone of a networked template.
 */
public class ZoneTemplate implements Serializable {
    private String zoneId;
    private String zoneName;
    /**
     * Neither setter checks the order of maxLevel and minLevel or that level lies between them, so
     * a template can hold min 80 and max 20.
     */
    private int maxLevel;
    private int minLevel;
    private int level;
    private String zoneType;
    /**
     * Boxed Boolean, null until set; isZoneOnOff returns it unchanged.
     */
    private Boolean isZoneOnOff;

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

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public Boolean isZoneOnOff() {
        return isZoneOnOff;
    }

    public void setZoneOnOff(Boolean isZoneOnOff) {
        this.isZoneOnOff = isZoneOnOff;
    }
}
