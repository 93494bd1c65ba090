/*
 * Serializable record of one occupancy set: its id, name, mode, two hold times, flags, and the
 * zones it is assigned to, each with its own levels. It only stores values through getters and
 * setters. The flags mix primitive and wrapper types, so null handling differs from one accessor
 * to another.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import java.io.Serializable;
import java.util.List;

public class OccupancyTemplate implements Serializable {
    private String occupancySetId;
    private String occupancySetName;
    private String occupancyMode;
    private int holdTime;
    private int energyHoldTime;
    private boolean isEsmEnabled;
    /**
     * Wrapper type, so it is null until set; getTestMode maps that null to false.
     */
    private Boolean testMode;
    /**
     * Left null until set; getOccupancySetEnabled returns that null unchanged, so callers must
     * check for null before unboxing.
     */
    private Boolean isOccupancySetEnabled;
    private List<AssignedZone> assignedZones;

    public String getOccupancySetId() {
        return occupancySetId;
    }

    public void setOccupancySetId(String occupancySetId) {
        this.occupancySetId = occupancySetId;
    }

    public String getOccupancySetName() {
        return occupancySetName;
    }

    public void setOccupancySetName(String occupancySetName) {
        this.occupancySetName = occupancySetName;
    }

    public String getOccupancyMode() {
        return occupancyMode;
    }

    public void setOccupancyMode(String occupancyMode) {
        this.occupancyMode = occupancyMode;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public Integer getEnergyHoldTime() {
        return energyHoldTime;
    }

    public void setEnergyHoldTime(int energyHoldTime) {
        this.energyHoldTime = energyHoldTime;
    }

    public Boolean getIsEsmEnabled() {
        return isEsmEnabled;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setIsEsmEnabled(Boolean esmEnabled) {
        isEsmEnabled = esmEnabled;
    }

    public boolean getTestMode() {
        return Boolean.TRUE.equals(testMode);
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * Returns the stored list itself, or null if none was set; changes made through it change this
     * object.
     */
    public List<AssignedZone> getAssignedZones() {
        return assignedZones;
    }

    public void setAssignedZones(List<AssignedZone> assignedZones) {
        this.assignedZones = assignedZones;
    }

    public Boolean getOccupancySetEnabled() {
        return isOccupancySetEnabled;
    }

    public void setOccupancySetEnabled(Boolean occupancySetEnabled) {
        isOccupancySetEnabled = occupancySetEnabled;
    }
}
