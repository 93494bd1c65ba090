/*
 * Serializable level entry for one zone in a template scene: the zone's id, name and type, its
 * level, whether it is selected, and an optional on/off flag.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import java.io.Serializable;

/**
 * The level of one zone in a scene of a networked template.
 */
public class SceneZoneTemplate implements Serializable {
    private String zoneId;
    private String zoneName;
    private int level;
    /**
     * Read through getSelected rather than isSelected; false until set.
     */
    private boolean selected;
    private String zoneType;
    /**
     * Boxed Boolean that can stay null. Java serialization keeps a null as null, and unboxing it
     * to boolean throws NullPointerException.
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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
