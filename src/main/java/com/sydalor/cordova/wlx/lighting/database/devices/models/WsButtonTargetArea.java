/*
 * Pairs the id of the area a wallstation button targets with the level it applies there.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

/**
 * The area a wallstation button controls and the level it sets.
 */
public class WsButtonTargetArea {
    private String areaId;
    private int areaLevel;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(int areaLevel) {
        this.areaLevel = areaLevel;
    }

    /**
     * This is the only constructor, so the implicit no-argument one does not exist and every new
     * instance must be given both values.
     */
    public WsButtonTargetArea(String areaId, int areaLevel) {
        this.areaId = areaId;
        this.areaLevel = areaLevel;
    }
}
