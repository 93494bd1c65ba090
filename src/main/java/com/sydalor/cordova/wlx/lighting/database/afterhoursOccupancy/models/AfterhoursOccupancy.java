/*
 * After-hours occupancy settings for an area: an on/off state and the level used when the area is
 * unoccupied. The fields default to false and 0.
 */
package com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.models;

public class AfterhoursOccupancy {
    private boolean state;
    private int unOccupiedLevel;

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getUnOccupiedLevel() {
        return unOccupiedLevel;
    }

    public void setUnOccupiedLevel(int unOccupiedLevel) {
        this.unOccupiedLevel = unOccupiedLevel;
    }
}
