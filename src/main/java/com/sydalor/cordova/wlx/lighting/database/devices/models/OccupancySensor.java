/*
 * Holds an occupancy sensor's settings and status: name, current status and sensitivity as
 * strings, a sensor state and test-mode flag, two hold times, occupied, unoccupied and energy
 * levels, and an Esm flag. StandaloneDeviceInfo keeps one as its occupancy part. Each value is a
 * plain field set through its setter with no checks, so numbers start at 0, flags at false and
 * strings at null.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

public class OccupancySensor {
    private String name;
    private String currentStatus;
    private String sensitivity;
    private boolean sensorState;
    private int holdTime;
    private int energyHoldTime;
    private boolean testMode;
    private int occupiedLevel;
    private int unoccupiedLevel;
    private boolean isEsmEnabled;
    private int energyLevel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

    public boolean isSensorState() {
        return sensorState;
    }

    public void setSensorState(boolean sensorState) {
        this.sensorState = sensorState;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    /**
     * Returns the int field boxed as an Integer, so it is never null; an unset value reads as 0.
     */
    public Integer getEnergyHoldTime() {
        return energyHoldTime;
    }

    public void setEnergyHoldTime(int energyHoldTime) {
        this.energyHoldTime = energyHoldTime;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public int getOccupiedLevel() {
        return occupiedLevel;
    }

    public void setOccupiedLevel(int occupiedLevel) {
        this.occupiedLevel = occupiedLevel;
    }

    public int getUnoccupiedLevel() {
        return unoccupiedLevel;
    }

    /**
     * Boxes a primitive field, so it returns false, never null, when setIsEsmEnabled was not
     * called.
     */
    public Boolean getIsEsmEnabled() {
        return isEsmEnabled;
    }

    public void setIsEsmEnabled(boolean isEsmEnabled) {
        this.isEsmEnabled = isEsmEnabled;
    }

    public void setUnoccupiedLevel(int unoccupiedLevel) {
        this.unoccupiedLevel = unoccupiedLevel;
    }

    /**
     * Boxed from an int in the same way as getEnergyHoldTime, so an unset level reads as 0 and
     * never as null.
     */
    public Integer getEnergyLevel() {
        return energyLevel;
    }

    public void setEnergyLevel(int energyLevel) {
        this.energyLevel = energyLevel;
    }
}
