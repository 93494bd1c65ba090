/*
 * One zone's entry in a scene answer: the zone's identity and type, its level in the scene,
 * whether it is selected, and an optional on/off flag.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes.models;

/**
 * A zone's settings in one scene, as the scene details answer lists them.
 */
public class SceneZoneResponse {
    private String zoneId;
    private String zoneName;
    private String zoneType;
    private int level;
    private boolean selected;
    /**
     * Boxed Boolean that stays null when not set. isZoneOnOff returns it unchanged, so a caller
     * who unboxes it to boolean gets a NullPointerException on null.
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

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Boolean isZoneOnOff() {
        return isZoneOnOff;
    }

    public void setZoneOnOff(Boolean isZoneOnOff) {
        this.isZoneOnOff = isZoneOnOff;
    }
}
