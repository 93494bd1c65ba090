/*
 * Holds an area's after-hours occupancy settings: an on/off state, an unoccupied level and a
 * changed flag. AreaImpl fills one from the stored area and wraps it in an AhoMot for JSON output.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy;

public class AfterhoursOccupancyDetails {

    private boolean isChanged;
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

    public void setChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }
}
