/*
 * Describes an occupancy set: its current state string, the zones it drives with their levels, its
 * mode and hold-time settings in a ModeHoldTime, and an enabled flag. All fields are passed
 * through the accessors without checks.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import java.util.List;

public class OccupancySet {

    private String currentState;
    /**
     * Starts as null, not as an empty list, so callers must check getZoneList for null before
     * iterating it. The setter stores the caller's list object itself.
     */
    private List<ZoneList> zoneList = null;
    private ModeHoldTime modeHoldTime;
    /**
     * Its accessors drop the "is" prefix and are named getOccupancySetEnabled and
     * setOccupancySetEnabled. The value is false until set.
     */
    private boolean isOccupancySetEnabled;

    /**
     * 
     * @return
     *     The currentState
     */
    public String getCurrentState() {
        return currentState;
    }

    /**
     * 
     * @param currentState
     *     The currentState
     */
    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    /**
     * 
     * @return
     *     The zoneList
     */
    public List<ZoneList> getZoneList() {
        return zoneList;
    }

    /**
     * 
     * @param zoneList
     *     The zoneList
     */
    public void setZoneList(List<ZoneList> zoneList) {
        this.zoneList = zoneList;
    }

    /**
     * 
     * @return
     *     The modeHoldTime
     */
    public ModeHoldTime getModeHoldTime() {
        return modeHoldTime;
    }

    /**
     * 
     * @param modeHoldTime
     *     The modeHoldTime
     */
    public void setModeHoldTime(ModeHoldTime modeHoldTime) {
        this.modeHoldTime = modeHoldTime;
    }

  /**
     * 
     * @return
     * The isOccupancySetEnabled
     */
    public boolean getOccupancySetEnabled() {
        return isOccupancySetEnabled;
    }

    /**
     * 
     * @param isOccupancySetEnabled
     * The isOccupancySetEnabled
     */
    public void setOccupancySetEnabled(boolean isOccupancySetEnabled) {
        this.isOccupancySetEnabled = isOccupancySetEnabled;
    }

}
