/*
 * One zone's scene settings matched from a template scene and tagged with the scene id; zoneId,
 * zoneName, isLevelChanged and zoneType can be set but have no getter here.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

/**
 * A zone's settings in a scene, matched from a template scene.
 */
public class SceneZoneMatch {
    private String sceneId;
    private String zoneId;
    private String zoneName;
    /**
     * Primitive int level, 0 until set.
     */
    private int level;
    private boolean selected;
    /**
     * Written only through setLevelChanged and never read here; false until set.
     */
    private boolean isLevelChanged;
    /**
     * Boxed Boolean, null until set; unboxing a null returned by isZoneOnOff throws
     * NullPointerException.
     */
    private Boolean isZoneOnOff;
    private String zoneType;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLevelChanged(boolean isLevelChanged) {
        this.isLevelChanged = isLevelChanged;
    }

    public Boolean isZoneOnOff() {
        return isZoneOnOff;
    }

    public void setZoneOnOff(Boolean isZoneOnOff) {
        this.isZoneOnOff = isZoneOnOff;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }
}
