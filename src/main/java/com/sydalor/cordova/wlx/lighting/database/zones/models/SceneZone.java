/*
 * Holds one zone's setting within a scene as a mutable bean with plain getters and setters and no
 * checks. The level is not range-checked. The two primitive flags start false until they are set.
 */
package com.sydalor.cordova.wlx.lighting.database.zones.models;

/**
 * The level and on/off state of a zone in one scene.
 */
public class SceneZone {
    private String sceneId;
    private int level;
    /**
     * Boxed, so it can be null as well as true or false; it stays null until setZoneOnOff is
     * called.
     */
    private Boolean isZoneOnOff;
    private boolean selected;
    /**
     * Unboxed, so it starts false.
     */
    private boolean isLevelChanged;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Boolean isZoneOnOff() {
        return isZoneOnOff;
    }

    public void setZoneOnOff(Boolean isZoneOnOff) {
        this.isZoneOnOff = isZoneOnOff;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLevelChanged() {
        return isLevelChanged;
    }

    public void setLevelChanged(boolean isLevelChanged) {
        this.isLevelChanged = isLevelChanged;
    }
}
